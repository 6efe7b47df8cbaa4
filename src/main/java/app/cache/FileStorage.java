/*
 * Reads and writes files under ROOT on external storage and reads text from the app's assets
 * through MainActivity.instance, which must be set before any asset method runs. The writers and
 * SD-card readers build the path as ROOT plus a relative path and create missing parent folders
 * when writing. Before touching storage, most of them check ParseUtil.isSdCardMounted. When
 * storage is not mounted they post menu 2131362832 through GameView and then return -5, null or
 * nothing. readTable and parseTable decode one binary layout into a Hashtable keyed by Integer: an
 * int count, then for each record an int key, an int length and that many bytes.
 */
package app.cache;

import game.GameView;

import game.ParseUtil;

import callback.ProgressCallback;

import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;

import com.zendarel.game.resources.MainActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Helpers for assets and the game's folder ROOT on external storage. Status ints: 0 success, -3
 * bad argument or failure, -5 storage not mounted.
 */
public final class FileStorage {
	/**
	 * Used only to turn backslashes in zip entry names into forward slashes.
	 */
	private static String separator = "/";
	/** The game's folder: what is unpacked, downloaded and saved (config, music, maps) lives here. */
	public static final String ROOT = Environment.getExternalStorageDirectory() + "/.com.example.game/";

	/**
	 * Returns 0 once every entry is written, and -3 for a null argument or any IOException.
	 * destPrefix is joined to the entry name with no separator, so "x/" plus "a/b.txt" gives
	 * x/a/b.txt, but "x" gives xa/b.txt. The callback gets onMessage with each entry's file name
	 * and onStart once after success. On failure it gets onProgress(2131364063).
	 */
	public static int extractZipAsset(String assetPath, String destPrefix,
			ProgressCallback callback) {
		if (assetPath == null) {
			return -3;
		}
		if (destPrefix == null) {
			return -3;
		}
		byte[] buffer = new byte[1024];
		FileOutputStream fos = null;
		ZipInputStream zis = null;
		try {
			AssetManager assets = MainActivity.instance.getAssets();
			InputStream stream = assets.open(assetPath);
			zis = new ZipInputStream(new BufferedInputStream(stream));
			while (true) {
				ZipEntry entry = zis.getNextEntry();
				if (entry == null) {
					break;
				}
				// The regex "\\\\" matches one backslash, so an entry named a\b.txt becomes
				// a/b.txt before the File is built.
				String entryName = entry.getName().replaceAll("\\\\",
						separator);
				File outFile = new File(destPrefix + entryName);
				if (callback != null) {
					callback.onMessage(outFile.getName());
				}
				if (!entry.isDirectory()) {
					// Parent folders are created here because a file entry can arrive before, or
					// without, an entry for its folder.
					File parentDir = outFile.getParentFile();
					if (!parentDir.exists()) {
						parentDir.mkdirs();
					}
					// fos holds the stream of the entry being written, so the cleanup after a
					// failure can close whichever one was open.
					fos = new FileOutputStream(outFile);
					while (true) {
						int bytesRead = zis.read(buffer);
						// ZipInputStream.read returns -1 at the end of the current entry, so this
						// loop copies exactly one entry.
						if (bytesRead <= 0) {
							break;
						}
						fos.write(buffer, 0, bytesRead);
					}
					fos.close();
				} else {
					outFile.mkdirs();
				}
				// Closing the entry finishes it, so the next getNextEntry starts at the following
				// header.
				zis.closeEntry();
			}
			zis.close();
			if (callback != null) {
				callback.onStart();
			}
			return 0;
		} catch (IOException e) {
			if (callback != null) {
				callback.onProgress(2131364063);
			}
		}
		// Reached only after an IOException, since success returns above; errors from these closes
		// are swallowed so the method still returns -3.
		try {
			if (fos != null) {
				fos.close();
			}
			if (zis != null) {
				zis.close();
			}
		} catch (IOException e) {
		}
		return -3;
	}

	/**
	 * Always opens the file in append mode, so earlier content is kept. Elements must be Strings
	 * or the cast throws ClassCastException. Null and empty elements are skipped, so ["a", "",
	 * null, "b"] adds two lines. Returns -3 for a null argument, -5 when not mounted and 0 after
	 * writing.
	 */
	public static int appendLines(List lines, String relativePath, boolean append)
			throws IOException {
		if (lines == null) {
			return -3;
		}
		if (relativePath == null) {
			return -3;
		}
		if (!ParseUtil.isSdCardMounted()) {
			GameView.postMenu(2131362832, null);
			return -5;
		}
		File targetFile = new File(new StringBuffer()
				.append(ROOT).append(relativePath)
				.toString());
		File parentDir = targetFile.getParentFile();
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		FileOutputStream fos = new FileOutputStream(targetFile, true);
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(fos));
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.get(i);
			if (line != null) {
				if (!"".equals(line)) {
					writer.println(line);
				}
			}
		}
		// The PrintWriter buffers its text, so it must be flushed before the file stream closes or
		// pending lines are lost.
		writer.flush();
		fos.close();
		writer.close();
		return 0;
	}

	/**
	 * Same as appendLines but truncates the file, so afterwards it holds only the non-null,
	 * non-empty entries of the array.
	 */
	public static int writeLines(String[] lines, String relativePath)
			throws IOException {
		if (lines == null) {
			return -3;
		}
		if (relativePath == null) {
			return -3;
		}
		if (!ParseUtil.isSdCardMounted()) {
			GameView.postMenu(2131362832, null);
			return -5;
		}
		File targetFile = new File(new StringBuffer()
				.append(ROOT).append(relativePath)
				.toString());
		File parentDir = targetFile.getParentFile();
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		FileOutputStream fos = new FileOutputStream(targetFile);
		PrintWriter writer = new PrintWriter(new OutputStreamWriter(fos));
		for (int i = 0; i < lines.length; i++) {
			if (lines[i] == null) {
			} else {
				if ("".equals(lines[i])) {
				} else {
					writer.println(lines[i]);
				}
			}
		}
		writer.flush();
		fos.close();
		writer.close();
		return 0;
	}

	/**
	 * Free blocks times block size in bytes, divided by 1024. For example, 1000 blocks of 4096
	 * bytes give 4000 KB. The product is a long, so large volumes do not overflow an int. Returns
	 * 0 when there is no external storage directory.
	 */
	public static long availableSpaceKb() {
		File sdcardDir = Environment.getExternalStorageDirectory();
		if (sdcardDir == null) {
			return 0L;
		}
		StatFs stat = new StatFs(sdcardDir.getPath());
		long blockSize = stat.getBlockSize();
		long availBlocks = stat.getAvailableBlocks();
		long availableKb = availBlocks * blockSize / 1024L;
		return availableKb;
	}

	/**
	 * The path is ROOT plus subDir plus fileName with no separator added, so subDir needs a
	 * trailing slash. This method never returns null. A missing or malformed file gives an empty
	 * table, and records read before the error are dropped.
	 */
	public static Hashtable readTable(String subDir, String fileName) {
		Hashtable table;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(new StringBuffer()
					.append(ROOT).append(subDir)
					.append(fileName).toString());
			DataInputStream dis = new DataInputStream(fis);
			table = new Hashtable();
			int count = dis.readInt();
			for (int i = 0; i < count; i++) {
				int key = dis.readInt();
				int length = dis.readInt();
				// Rejects a negative length or one longer than the remaining bytes before
				// allocating. For example, count 1, key 7 and length 3 with 3 bytes left gives {7:
				// those 3 bytes}.
				if (length < 0 || length > dis.available()) {
					throw new IOException("invalid entry length " + length);
				}
				byte[] data = new byte[length];
				dis.read(data);
				// If a key repeats, the later record replaces the earlier one.
				table.put(new Integer(key), data);
			}
			fis.close();
			dis.close();
		} catch (Exception e) {
			table = new Hashtable();
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException ignored) {
				}
			}
		}
		return table;
	}

	/**
	 * Decodes the same layout as readTable from memory. Null or empty input, or any decode error,
	 * gives an empty table. For example, the ints 1, 5, 2 followed by bytes AA BB give {5: [AA,
	 * BB]}.
	 */
	public static Hashtable parseTable(byte[] data) {
		if (data == null || data.length <= 0) {
			return new Hashtable();
		}
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream(data);
			DataInputStream dis = new DataInputStream(bais);
			Hashtable table = new Hashtable();
			int count = dis.readInt();
			for (int i = 0; i < count; i++) {
				int key = dis.readInt();
				int length = dis.readInt();
				if (length < 0 || length > dis.available()) {
					throw new IOException("invalid entry length " + length);
				}
				byte[] value = new byte[length];
				dis.read(value);
				table.put(new Integer(key), value);
			}
			return table;
		} catch (Exception e) {
			return new Hashtable();
		}
	}

	/**
	 * Always appends. Data goes out in 2048-byte blocks, each flushed, with GameView.sleepMin
	 * pauses between them. For example, 5000 bytes are written as 2048, 2048 and 904. Null
	 * arguments or unmounted storage make it return without writing.
	 */
	public static void writeBytes(String relativePath, byte[] data)
			throws IOException {
		if (relativePath == null) {
			return;
		}
		if (data == null) {
			return;
		}
		if (!ParseUtil.isSdCardMounted()) {
			GameView.postMenu(2131362832, null);
			return;
		}
		File targetFile = new File(new StringBuffer()
				.append(ROOT).append(relativePath)
				.toString());
		File parentDir = targetFile.getParentFile();
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		GameView.sleepMin(20L);
		FileOutputStream fos = new FileOutputStream(targetFile, true);
		int totalLen = data.length;
		// The shared chunk serves full blocks. The last partial block gets an exactly sized array
		// because write(byte[]) writes the whole array.
		byte[] chunk = new byte[2048];
		GameView.sleepMin(20L);
		int offset = 0;
		while (offset < totalLen) {
			byte[] blockData;
			int remaining = totalLen - offset;
			if (remaining > 2048) {
				System.arraycopy(data, offset, chunk, 0, 2048);
				offset += 2048;
				blockData = chunk;
			} else {
				blockData = new byte[remaining];
				System.arraycopy(data, offset, blockData, 0, remaining);
				offset += remaining;
			}
			fos.write(blockData);
			fos.flush();
			GameView.sleepMin(10L);
		}
		fos.close();
	}

	/**
	 * Writes the whole array in one call. append chooses between adding to the file and replacing
	 * it.
	 */
	public static void writeBytesChunked(String relativePath, byte[] data,
			boolean append) throws IOException {
		if (relativePath == null) {
			return;
		}
		if (data == null) {
			return;
		}
		if (!ParseUtil.isSdCardMounted()) {
			GameView.postMenu(2131362832, null);
			return;
		}
		File targetFile = new File(new StringBuffer()
				.append(ROOT).append(relativePath)
				.toString());
		File parentDir = targetFile.getParentFile();
		if (!parentDir.exists()) {
			parentDir.mkdirs();
		}
		FileOutputStream fos = new FileOutputStream(targetFile, append);
		fos.write(data);
		fos.flush();
		fos.close();
	}

	/**
	 * Lines are decoded with the platform default charset and have their terminators stripped. A
	 * missing asset throws IOException.
	 */
	public static String[] readAssetLines(String assetPath) throws IOException {
		AssetManager assets = MainActivity.instance.getAssets();
		InputStream stream = assets.open(assetPath);
		DataInputStream dis = new DataInputStream(stream);
		InputStreamReader reader = new InputStreamReader(dis);
		BufferedReader bufReader = new BufferedReader(reader);
		ArrayList lines = new ArrayList();
		while (true) {
			String line = bufReader.readLine();
			if (line == null) {
				break;
			}
			lines.add(line);
		}
		// Closing the outer stream also closes the asset stream beneath it.
		dis.close();
		bufReader.close();
		int size = lines.size();
		String[] result = new String[size];
		return (String[]) lines.toArray(result);
	}

	/**
	 * Returns null when storage is not mounted. Otherwise the buffer is sized from available() and
	 * filled by one read.
	 */
	public static byte[] readSdcardBytes(String relativePath) throws IOException {
		byte[] data;
		if (!ParseUtil.isSdCardMounted()) {
			GameView.postMenu(2131362832, null);
			data = null;
		} else {
			FileInputStream fis = new FileInputStream(
					new StringBuffer().append(ROOT)
							.append(relativePath).toString());
			int size = fis.available();
			data = new byte[size];
			fis.read(data);
			fis.close();
		}
		return data;
	}

	/**
	 * Reads the first two lines of asset zip/res.txt as GBK integers, using -1 as the parse
	 * fallback. A second value of zero or below, including that fallback, becomes 50. That default
	 * applies only when the file has at least one line. A missing or empty asset leaves {-1, -1},
	 * and the lines ["3", "0"] give {3, 50}.
	 */
	public static int[] readResConfig() {
		int[] config = { -1, -1 };
		String[] lines = readAssetLinesEncoded("zip/res.txt", "GBK");
		if (lines != null) {
			if (lines.length != 0) {
				if (lines.length > 0) {
					if (lines[0] != null) {
						config[0] = ParseUtil.parseIntSafe(lines[0], -1);
					}
				}
				if (lines.length >= 2) {
					if (lines[1] != null) {
						config[1] = ParseUtil.parseIntSafe(lines[1], -1);
					}
				}
				if (config[1] <= 0) {
					config[1] = 50;
				}
			}
		}
		return config;
	}

	/**
	 * Any exception, such as a missing asset or an unknown encoding, gives an empty array instead
	 * of propagating.
	 */
	private static String[] readAssetLinesEncoded(String assetPath,
			String encoding) {
		String[] emptyResult;
		try {
			AssetManager assets = MainActivity.instance.getAssets();
			InputStream stream = assets.open(assetPath);
			InputStreamReader reader = new InputStreamReader(stream, encoding);
			BufferedReader bufReader = new BufferedReader(reader);
			ArrayList lines = new ArrayList();
			while (true) {
				String line = bufReader.readLine();
				if (line == null) {
					break;
				}
				lines.add(line);
			}
			bufReader.close();
			int size = lines.size();
			String[] result = new String[size];
			return (String[]) lines.toArray(result);
		} catch (Exception e) {
			emptyResult = new String[0];
		}
		return emptyResult;
	}

	/**
	 * Returns null after posting the menu when storage is not mounted. A missing file throws
	 * IOException, and lines use the default charset.
	 */
	public static String[] readSdcardLines(String relativePath)
			throws IOException {
		if (ParseUtil.isSdCardMounted()) {
			FileInputStream fis = new FileInputStream(new StringBuffer()
					.append(ROOT).append(relativePath)
					.toString());
			InputStreamReader reader = new InputStreamReader(fis);
			BufferedReader bufReader = new BufferedReader(reader);
			ArrayList lines = new ArrayList();
			while (true) {
				String line = bufReader.readLine();
				if (line == null) {
					break;
				}
				lines.add(line);
			}
			fis.close();
			bufReader.close();
			int size = lines.size();
			String[] result = new String[size];
			return (String[]) lines.toArray(result);
		} else {
			GameView.postMenu(2131362832, null);
			return null;
		}
	}

	/**
	 * Deletes everything inside path but not path itself. Returns false when path does not exist
	 * or cannot be listed. Otherwise it returns true, even if some deletes failed.
	 */
	public static boolean deleteRecursive(String path) {
		boolean result;
		File dir = new File(path);
		if (!dir.exists()) {
			result = false;
		} else {
			File[] entries = dir.listFiles();
			if (entries == null) {
				result = false;
			} else {
				int i = 0;
				while (i < entries.length) {
					File entry = entries[i];
					if (entry != null) {
						if (entry.isDirectory()) {
							// Each subfolder is emptied first because File.delete fails on a
							// folder that still has entries.
							deleteRecursive(entry.getAbsolutePath());
							entry.delete();
						} else {
							entry.delete();
						}
					}
					i++;
				}
				result = true;
			}
		}
		return result;
	}

	/**
	 * Decodes the asset as GBK and returns an empty array on any failure.
	 */
	public static String[] readAssetLinesGbk(String assetPath) {
		return readAssetLinesEncoded(assetPath, "GBK");
	}
}
