package callback;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * HTTP downloads of the client update (apk) and of resource patches (zip). A url without a scheme
 * gets "http://" in front, as BackgroundFetcher does.
 */
public final class Downloader {

	private static HttpURLConnection open(String url) throws Exception {
		String fullUrl = url.startsWith("http://") || url.startsWith("https://") ? url : "http://" + url;
		HttpURLConnection connection = (HttpURLConnection) new URL(fullUrl).openConnection();
		connection.setRequestProperty("Connection", "close");
		return connection;
	}

	/**
	 * Size in bytes announced by the server for url, 0 when it gives none or cannot be reached.
	 */
	public static int contentLength(String url) {
		HttpURLConnection connection = null;
		try {
			connection = open(url);
			connection.setRequestMethod("HEAD");
			if (connection.getResponseCode() != 200) {
				return 0;
			}
			int length = connection.getContentLength();
			return length < 0 ? 0 : length;
		} catch (Exception e) {
			return 0;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Saves url to destPath on a thread of its own. Progress goes to onProgressRange(bytes read,
	 * total). With unzip set, the file is a resource patch: its entries are written beside it
	 * (onMessage per entry) and the zip is deleted. onStart reports the finished job; a failure is
	 * reported through onProgress with the same string id that FileStorage uses for a failed unzip.
	 */
	public static void download(final ProgressCallback cb, final String url, final String destPath,
			final boolean unzip) {
		new Thread() {
			public void run() {
				if (fetch(cb, url, destPath) && (!unzip || extract(cb, destPath))) {
					cb.onStart();
				} else {
					cb.onProgress(2131364063);
				}
			}
		}.start();
	}

	private static boolean fetch(ProgressCallback cb, String url, String destPath) {
		HttpURLConnection connection = null;
		InputStream in = null;
		FileOutputStream out = null;
		try {
			connection = open(url);
			if (connection.getResponseCode() != 200) {
				return false;
			}
			int total = connection.getContentLength();
			File file = new File(destPath);
			if (file.getParentFile() != null && !file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			in = new BufferedInputStream(connection.getInputStream());
			out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int done = 0;
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
				done += count;
				cb.onProgressRange(done, total);
			}
			return total < 0 || done >= total;
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private static boolean extract(ProgressCallback cb, String zipPath) {
		File zipFile = new File(zipPath);
		String destPrefix = zipFile.getParent() + "/";
		byte[] buffer = new byte[1024];
		ZipInputStream zis = null;
		try {
			zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
			ZipEntry entry;
			while ((entry = zis.getNextEntry()) != null) {
				File outFile = new File(destPrefix + entry.getName().replaceAll("\\\\", "/"));
				if (!outFile.getCanonicalPath().startsWith(new File(destPrefix).getCanonicalPath() + File.separator)) {
					throw new IOException("Zip entry outside target directory: " + entry.getName());
				}
				cb.onMessage(outFile.getName());
				if (entry.isDirectory()) {
					outFile.mkdirs();
				} else {
					if (!outFile.getParentFile().exists()) {
						outFile.getParentFile().mkdirs();
					}
					FileOutputStream fos = new FileOutputStream(outFile);
					try {
						int count;
						while ((count = zis.read(buffer)) > 0) {
							fos.write(buffer, 0, count);
						}
					} finally {
						fos.close();
					}
				}
				zis.closeEntry();
			}
			zis.close();
			zipFile.delete();
			return true;
		} catch (Exception e) {
			try {
				if (zis != null) {
					zis.close();
				}
			} catch (Exception e2) {
			}
			return false;
		}
	}
}
