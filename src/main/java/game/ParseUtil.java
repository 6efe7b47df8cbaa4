/*
 * Gathers static helpers for the game client: lenient number parsing that falls back to a default,
 * byte, hex and integer conversions, UTF-8 and UTF-16BE transcoding in both directions, HTML
 * font-tag builders whose output feeds Html.fromHtml, and lookups of drawable and string ids by
 * name through reflection on R. Several methods share static state. One Random feeds
 * randomInRange, randomBelow and shuffleParts. setFlag writes flagBytes, which maskFromBytes turns
 * into a bit mask through bitMasks, and loadVersionCode writes appVersion and
 * GameProtocol.fileName. Text helpers read labels from StringTable through stringAt, and the label
 * arrays built at class initialisation keep whatever StringTable held at that moment.
 */
package game;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;

import map.MapLayer;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ParseUtil {
	/**
	 * Packed version number. loadVersionCode replaces it with the major part in the high 16 bits
	 * and the minor part in the low 16 bits, and it stays 1 when the version name is not of the
	 * form major.minor.
	 */
	public static int appVersion = 1;

    private static byte tierLowLimit = 3;
    private static byte tierMidLimit = 3;
    private static byte tierHighLimit = 3;
    private static byte tierStep = 5;
    public static byte flagByte;
    public static String[] attrNames;
    public static String[] attrLabels;
    public static String[] attrKeys;
    public static int magicCode = 1069188;
    /**
     * Percentage used by computeRatio. Values outside 1..99 make computeRatio return {0, 0};
     * otherwise the level base is 100 / ratioPercent, which is 20 for the default 5.
     */
    public static byte ratioPercent = 5;
    public static int maxLevelValue = 99;
    public static int maxCountValue = 99;

    /**
     * One entry per row of bitMasks. Each entry holds the index of the choice made for that slot;
     * setFlag keeps it inside the row, and maskFromBytes ORs the chosen bits together.
     */
    public static byte[] flagBytes = {0, 0, 0, 0};
    private static int slotCounterA;
    private static int slotCounterB;
    private static int slotCounterC;
    private static int slotCounterD;
    private static int slotCounterE;
    private static int slotCounterF;
    public static long lastTimeA;
    public static long lastTimeB;
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static Item[] cellEntries;
    public static String statusText = "";
    public static byte lastResult = -1;
    private static String cacheTextA = null;
    private static String cacheTextB = null;
    private static String cacheTextC = null;
    /**
     * Set by assertTrue to the text of the last failed check; assertTrue only writes it and never
     * clears it.
     */
    public static String assertMessage = "";
    /**
     * Single generator shared by randomInRange and randomBelow, and through them by shuffleParts.
     */
    public static Random random = new Random();
    public static String prefixText = "";
    public static String suffixText = "";
    public static byte modeByte = 0;
    public static int selectedIndex = -1;
    private static int counterExtra;
    private static short noneValue = -1;
    private static short zeroValue = 0;
    private static short oneValue = 1;
    private static short twoValue = 2;
    private static short threeValue = 3;
    private static short fourValue = 4;
    private static short fiveValue = 5;
    public static String hintTextA = "";
    public static String hintTextB = "";

    /**
     * Returns false for a null context and when there is no active network; otherwise returns
     * whether the active network reports itself available.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo info = ((ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    /**
     * Trims s and parses it as a decimal short. Null, blank, non-numeric or out-of-range text such
     * as "40000" returns def.
     */
    public static short parseShortOrKeep(String s, short def) {
        if (s != null) {
            String trimmed = s.trim();
            if (trimmed.length() != 0) {
                try {
                    return Short.parseShort(trimmed);
                }
                catch (NumberFormatException ex) {
                }
            }
        }
        return def;
    }

    /**
     * Null passes through as null. Other text is wrapped by ColorTextParser with the same colour
     * number colorBlue uses, then parsed as HTML into styled text.
     */
    public static Spanned toSpanned(String input) {
    	if (input==null) return null;
    	String str = ColorTextParser.wrapWithColor(input, 8437759); 	
    	return Html.fromHtml(str);
    }
    
    // Converts UTF-8 bytes to UTF-16BE bytes.
    public static final byte[] decodeUtf8Bytes(byte[] input) {
        // Input must end on a complete sequence, since a lead byte in the last one, two or three
        // positions reads past the array. Decoding stops at the first byte of the form 10xxxxxx
        // and keeps what was produced so far.
        if (input != null) {
            // The output needs at most twice the input length: one-, two- and three-byte sequences
            // each yield two bytes, and four-byte sequences yield four.
            int i = input.length;
            byte[] _tempBytes = new byte[i << 1];
            int index = 0;
            for (int j = 0; j < i; j++) {
                // The lead-byte tests run from the longest form to the shortest because a
                // four-byte lead also passes the three-byte mask and a three-byte lead also passes
                // the two-byte mask.
                if ((input[j] & 0xf8) == 0xf0) {
                    // Four-byte form becomes a surrogate pair.
                    int cp = ((input[j] & 7) << 18) | ((input[j + 1] & 0x3f) << 12)
                            | ((input[j + 2] & 0x3f) << 6) | (input[j + 3] & 0x3f);
                    // Example: F0 9F 98 80 gives cp 0x1F600, which becomes 0xF600 after the
                    // subtraction. hi is then 0xD800 | 0x3D = 0xD83D and lo is 0xDC00 | 0x200 =
                    // 0xDE00, so the output is D8 3D DE 00.
                    cp -= 0x10000;
                    int hi = 0xd800 | (cp >> 10);
                    int lo = 0xdc00 | (cp & 0x3ff);
                    _tempBytes[index] = (byte) ((hi >> 8) & 0xff);
                    _tempBytes[index + 1] = (byte) (hi & 0xff);
                    _tempBytes[index + 2] = (byte) ((lo >> 8) & 0xff);
                    _tempBytes[index + 3] = (byte) (lo & 0xff);
                    index += 4;
                    j += 3;
                } else if ((input[j] & 0xe0) == 224) {
                    // Three-byte example: E4 B8 AD. The first output byte is 0x40 | (0x38 >> 2) =
                    // 0x4E and the second is 0x00 | 0x2D = 0x2D, giving 4E 2D.
                    int num_char_1 = input[j] & 0xff;
                    int num_char_2 = input[j + 1] & 0xff;
                    int num_char_3 = input[j + 2] & 0xff;
                    _tempBytes[index] = (byte) ((num_char_1 << 4) & 0xff);
                    _tempBytes[index] =
                            (byte) (_tempBytes[index] | (byte) (((num_char_2 & 0x3c) >> 2) & 0xff));
                    _tempBytes[index + 1] = (byte) (((num_char_2 & 3) << 6) & 0xff);
                    _tempBytes[index + 1] = (byte) (_tempBytes[index + 1] | (byte) ((num_char_3 &
                            0x3f) & 0xff));
                    index += 2;
                    j += 2;
                } else if ((input[j] & 0xc0) == 192) {
                    // Two-byte example: C3 A9. The high byte is (0xC3 >> 2) & 7 = 0 and the low
                    // byte is 0xC0 | 0x29 = 0xE9, giving 00 E9. The & 7 also removes the sign bits
                    // left by shifting the negative byte.
                    byte tmp = input[j];
                    byte tmp2 = input[j + 1];
                    _tempBytes[index] = (byte) ((tmp >> 2) & 7);
                    _tempBytes[index + 1] = (byte) (((tmp & 3) << 6) & 0xff);
                    _tempBytes[index + 1] = (byte) (_tempBytes[index + 1] | (byte) (tmp2 & 0x3f));
                    index += 2;
                    j++;
                } else if ((input[j] & 0x80) == 0) {
                    // ASCII bytes keep their value with a zero high byte, so 41 becomes 00 41.
                    _tempBytes[index] = 0;
                    _tempBytes[index + 1] = input[j];
                    index += 2;
                } else {
                    break;
                }
            }
            byte[] _out_bytes = new byte[index];
            System.arraycopy(_tempBytes, 0, _out_bytes, 0, index);
            return _out_bytes;
        }
        return null;
    }

    /**
     * True only when external storage reports the mounted state. A read-only mount reports a
     * different state and gives false.
     */
    public static boolean isSdCardMounted() {
        String sd_state = Environment.getExternalStorageState();
        if (sd_state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * These three arrays are built once, during class initialisation. They hold StringTable's
     * labels as they were then, or stringAt's T4_ and T5_ placeholders if the tables were not yet
     * loaded.
     */
    private static String[] labelsPrimary = {stringAt(3), stringAt(18), stringAt(19), stringAt(20)};
    private static String[] labelsSecondary = {stringAt(54), stringAt(55)};
    private static String[] labelsTertiary = {stringAt(55), stringAt(54)};
    public static byte levelLimit = 30;
    /**
     * Row k lists the bit contributed by each choice for flag slot k, and index 0 in every row
     * contributes nothing. The rows have 3, 4, 5 and 2 entries, which bound the values setFlag
     * accepts for each slot.
     */
    private static int[][] bitMasks = {{0, 0x8, 0x4}, {0, 0x100, 0x200, 0x400}, {0, 0x10, 0x20, 0x40, 0x80}, {0, 0x10000}};
    public static int pingCount = 10;
    private static int pingInterval = 2;
    public static int pingRetries = 10;
    private static int pingTimeoutMs = 5000;

    /**
     * Runs the system ping command against host and averages the reply times it prints. A blank
     * host, a run with no reply times, or any exception gives Float.MAX_VALUE.
     */
    public static float pingAverage(String host) {
        if (host == null || "".equals(host.trim())) {
            return Float.MAX_VALUE;
        }
        // Host is passed as a single argument so it cannot add options to the command
        String[] cmd = {"ping", "-c", "10", "-i", "0.2", host.trim()};
        Runtime runtime = Runtime.getRuntime();
        float total = 0.0F;
        int count = 0;
        try {
            // The reads below block until ping closes its output, and waitFor then waits for the
            // process to end, so the call lasts as long as the whole ping run.
            Process p = runtime.exec(cmd);
            BufferedInputStream bufIn = new BufferedInputStream(p.getInputStream());
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(bufIn));
            String msg = null;
            // The first output line is skipped, since it is ping's header and not a reply.
            boolean skip = true;
            while ((msg = bufReader.readLine()) != null) {
                if (skip) {
                    skip = false;
                    continue;
                }
                // A reply line splits on spaces into tokens, one of which looks like "time=12.3";
                // that token adds 12.3 to total and 1 to count.
                String[] results = splitString(msg, " ");
                for (int i = 0; i < results.length; i++) {
                    if (results[i] != null && results[i].startsWith("time")) {
                        String[] resultTime = splitString(results[i], "=");
                        // A bare "time" token with no "=" splits into a single part and is
                        // ignored, so only tokens of the form time=<value> count.
                        if (resultTime != null && resultTime.length == 2) {
                            // An unparsable value adds Float.MAX_VALUE to total, which makes the
                            // returned average very large.
                            float time = parseFloatOrMax(resultTime[1], Float.MAX_VALUE);
                            total = total + time;
                            count = count + 1;
                        }
                    }
                }
            }
            int status = p.waitFor();
            if (status != 0) {
                status = p.exitValue();
            }
            bufReader.close();
            bufIn.close();
            // With no reply times counted, the result is the same Float.MAX_VALUE used for a blank
            // host and for exceptions.
            if (count == 0) {
                return Float.MAX_VALUE;
            }
            return (float) (total / count);
        }
        catch (Exception ex) {
        }
        return Float.MAX_VALUE;
    }

    /**
     * Trims s and parses it as a float. Null, blank or unparsable text gives Float.MAX_VALUE.
     */
    private static float parseFloatOrMax(String s, float def) {
        if (s == null) {
            return Float.MAX_VALUE;
        }
        String trimmed = s.trim();
        if (trimmed.length() == 0) {
            return Float.MAX_VALUE;
        }
        float result = Float.MAX_VALUE;
        try {
            result = Float.parseFloat(trimmed);
        }
        catch (NumberFormatException ex) {
        }
        return result;
    }

    /**
     * Maps types 0..5 to 4, 5, 8, 9, 6 and 7, which are the six slot values slotNameId recognises;
     * any other type gives -1.
     */
    public static byte mapIndex(byte type) {
        if ((type < 0) || (type >= 6)) {
            return -1;
        }
        if (type == 0) {
            return 4;
        }
        if (type == 1) {
            return 5;
        }
        if (type == 2) {
            return 8;
        }
        if (type == 3) {
            return 9;
        }
        if (type == 4) {
            return 6;
        }
        if (type == 5) {
            return 7;
        }
        return -1;
    }

    /**
     * Collects drawable ids named aura_<id>_0 up to aura_<id>_9 and stops at the first missing
     * name, so a gap at _1 hides _2 onwards. The result holds 0 to 10 ids in frame order.
     */
    public static int[] auraFrames(int auraId) {
        int max = 10;
        int[] temp = new int[max];
        String name = "aura_" + auraId + "_";
        int index = 0;
        for (int i = 0; i < max; i++) {
            int id = drawableId(name + i);
            if (id == 0) {
                break;
            }
            temp[index++] = id;
        }
        int[] out = new int[index];
        for (int i = 0; i < index; i++) {
            out[i] = temp[i];
        }
        return out;
    }

    public static int[] rangeA = {16, 2};
    public static int[] rangeB = {15, 500};
    public static int[] rangeC = {15, 500};

    /**
     * Chooses a coloured prefix by band: 1..3999, 5000..9999 and 10000..59999 each use their own
     * string table text, and the last two are followed by a colon. Any other level, including 0
     * and 4000..4999, gives "". The level number never appears in the output.
     */
    public static String formatRomanLevel(int level) {
        if ((level > 0) && (level <= 3999)) {
            return "" + colorOrange(StringTable.getString(2131363661) +
                    StringTable.getString(2131363652));
        }
        if ((level > 4999) && (level <= 9999)) {
            return colorOrange(StringTable.getString(2131363677)) + ":";
        }
        if (level > 9999 && level <= 59999) {
            return colorOrange(StringTable.getString(2131363678)) + ":";
        }
        return "";
    }

    /**
     * Uses the same colour number that toSpanned passes to ColorTextParser.
     */
    public static String colorBlue(String text) {
        return "<font color=8437759>" + text + "</font>";
    }

    /**
     * Indices outside flagBytes are ignored and leave every slot unchanged.
     */
    public static void setFlag(int k, byte fg) {
        if ((k < 0) || (k >= flagBytes.length)) {
            return;
        }
        // Values outside this slot's row of bitMasks become 0, which keeps maskFromBytes(flagBytes)
        // in bounds.
        if ((fg >= 0) && (fg < bitMasks[k].length)) {
            flagBytes[k] = fg;
        } else {
            flagBytes[k] = 0;
        }
    }

    /**
     * Both ends are included: range is max - min + 1, so randomInRange(3, 6) takes the absolute
     * value of a random int modulo 4 and adds 3, giving 3, 4, 5 or 6.
     */
    public static final int randomInRange(int min, int max) {
        int range = max - min + 1;
        int temp = random.nextInt();
        if (temp < 0)
            temp = -temp;
        temp %= range;
        return temp + min;
    }

    /**
     * When a exceeds b, returns c - origin limited to the range b - a .. 0; otherwise returns the
     * centred value (b - a) / 2. Example: a = 500, b = 300 and c - origin = -250 is below -200, so
     * the result is -200; c - origin = 10 gives 0.
     */
    public static int clampScroll(int origin, int a, int b, int c) {
        if (a > b) {
            if (c - origin > 0) {
                return 0;
            }
            if (c - origin < b - a) {
                return (b - a);
            }
            return (c - origin);
        } else {
            return (b - a) / 2;
        }
    }

    /**
     * m is a 1-based bit position: isBitSet(3, 4) tests the bit of value 4 and returns true.
     */
    public static boolean isBitSet(int m, int n) {
        return (n & (1 << (m - 1))) != 0;
    }

    /**
     * Moves current one third of the way toward target per call, for example 0 to 30 to 50 toward
     * 90. When integer division stops progress, as with 89 toward 90 (30 + 59 = 89), it jumps to
     * target. With flag set, any gap under 24 snaps straight to target.
     */
    public static final int smoothValue(int current, int target, boolean flag) {
        if (current != target) {
            if (flag && (Math.abs(current - target) < 24)) {
                return target;
            }
            int ret = (target / 3) + ((current * 2) / 3);
            if (current == ret) {
                ret = target;
            }
            return ret;
        } else {
            return current;
        }
    }

    /**
     * Increments val and wraps, so nextWrapped(0x7ffffffe) returns 0 because the sum equals the
     * modulus.
     */
    public static final int nextWrapped(int val) {
        int r = val + 1;
        return r % 0x7fffffff;
    }

    /**
     * Returns the first index whose element equals value. Null or empty arrays, a null value and
     * no match all give -1, and null elements are skipped.
     */
    public static byte indexOfString(String[] array, String value) {
        if (array != null && array.length > 0) {
            if (value != null) {
                for (byte i = 0; i < array.length; i = (byte) (i + 1)) {
                    if (array[i] != null && value.equals(array[i])) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Every element must be a Byte, or the cast throws. A null list gives an empty array.
     */
    public static byte[] listToBytes(List list) {
        if (list == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = ((Byte) list.get(i)).byteValue();
        }
        return bytes;
    }

    /**
     * Same trimming and fallback rules as parseShortOrKeep, for the byte range -128..127, so "200"
     * returns def.
     */
    public static byte parseByteSafe(String s, byte def) {
        if (s != null) {
            String trimmed = s.trim();
            if (trimmed.length() != 0) {
                try {
                    return Byte.parseByte(trimmed);
                }
                catch (NumberFormatException ex) {
                }
            }
        }
        return def;
    }

    /**
     * Same trimming and fallback rules as parseShortOrKeep, for the int range.
     */
    public static int parseIntSafe(String s, int def) {
        if (s != null) {
            String trimmed = s.trim();
            if (trimmed.length() != 0) {
                try {
                    return Integer.parseInt(trimmed);
                }
                catch (NumberFormatException ex) {
                }
            }
        }
        return def;
    }

    /**
     * DataOutputStream.writeUTF writes a two-byte big-endian length followed by modified UTF-8, so
     * "A" gives 00 01 41. A null input, or text whose encoding exceeds 65535 bytes, throws; the
     * catch then returns 00 00, which reads back as an empty string.
     */
    public static final byte[] toModifiedUtf(String input, boolean bigEndian) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        byte[] data = null;
        try {
            dos.writeUTF(input);
            data = bos.toByteArray();
            dos.close();
            bos.close();
        }
        catch (Exception ex) {
            data = new byte[2];
            data[0] = 0;
            data[1] = 0;
        }
        return data;
    }

    /**
     * Reads pairs of hex digits in either case into bytes; null gives an empty array.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes;
        int len = 0;
        if (hex != null) {
            len = hex.length();
        } else {
            bytes = new byte[0];
            return bytes;
        }
        // An odd-length input is padded on the right, so "abc" is read as "abc0" and gives AB C0.
        if (len % 2 == 1) {
            hex = hex + "0";
            len++;
        }
        bytes = new byte[len / 2];
        int attr = 0;
        for (int i = 0; i < bytes.length; i++) {
            try {
                bytes[i] = (byte) Integer.parseInt(hex.substring(attr, attr + 2), 16);
            }
            catch (NumberFormatException ex) {
                // The first invalid pair stops parsing and leaves that byte and all later bytes at
                // 0, so "zz11" gives 00 00.
                break;
            }
            attr += 2;
        }
        return bytes;
    }

    /**
     * Returns the byte's unsigned value, so -1 gives 255.
     */
    public static short byteToUnsigned(byte value) {
        return (short) (value & 0xff);
    }

    /**
     * Reads code as unsigned 16 bits, so (short) 0x8000 counts as 32768. The powers of two 8 to
     * 256 give 1, and 512 to 32768 give 0. Every other value gives 2, including 0, combined bits
     * and 1 to 4.
     */
    public static byte classifyCode(short code) {
        int value = code & 0xFFFF;
        if ((value == 8) || (value == 16) || (value == 32) || (value == 64) || (value == 128) ||
                (value == 256)) {
            return 1;
        } else if ((value == 1024) || (value == 2048) || (value == 4096) || (value == 8192) ||
                (value == 16384) ||
                (value == 512) || (value == 32768)) {
            return 0;
        }
        return 2;
    }

    /**
     * Big-endian: {0x12, 0x34, 0x56, 0x78} gives 0x12345678. A null array gives -1 and any length
     * other than 4 gives -2.
     */
    public static int bytesToInt(byte[] bytes) {
        if (bytes == null) {
            return -1;
        }
        if (bytes.length != 4) {
            return -2;
        }
        int num = ((bytes[0] & 0xff) << 24) | ((bytes[1] & 0xff) << 16) | ((bytes[2] & 0xff) << 8) |
                (bytes[3] & 0xff);
        return num;
    }

    /**
     * Inverse of bytesToInt: splits num into four big-endian bytes, most significant first.
     */
    public static byte[] intToBytes(int num) {
        int firstByte = (num >> 24) & 0xff;
        int secondByte = (num >> 16) & 0xff;
        int thirdByte = (num >> 8) & 0xff;
        int fourthByte = num & 0xff;
        byte[] bytes = {(byte) firstByte, (byte) secondByte, (byte) thirdByte, (byte) fourthByte};
        return bytes;
    }

    /**
     * Shifts value left by 8 and ORs in b. b is sign-extended first, so only a non-negative b
     * leaves value's bits intact; b = 1 and value 0x12 give 0x1201.
     */
    public static int packShortBytes(int value, byte b) {
        return (value << 8) | b;
    }

    /**
     * Keeps the low 24 bits of value and places b in the top byte: value 0x123456 with b = 2 gives
     * 0x02123456.
     */
    public static final Integer packIntByte(int value, byte b) {
        return new Integer((0xffffff & value) | (b << 24));
    }

    /**
     * Reads until length bytes have arrived and returns the final offset, not a count. Example:
     * offset 10 and length 8 read as 5 then 3 bytes return 18; a length of zero or less returns
     * offset untouched.
     */
    public static final int readFully(DataInputStream in, byte[] buffer, int offset, int length)
            throws IOException {
        if (length <= 0) {
            return offset;
        }
        int read;
        // A read of -1 at end of stream, or 0, ends the loop early; a caller detects a short read
        // only by comparing the result with offset + length.
        while ((read = in.read(buffer, offset, length)) > 0) {
            length = (int) (length - read);
            offset = (int) (offset + read);
            if (length <= 0) {
                break;
            }
        }
        return offset;
    }

    /**
     * Unlike parseIntSafe, this tests emptiness before trimming and catches every exception. Blank
     * text still returns defaultValue because the trimmed empty string fails to parse.
     */
    public static final int parseIntOrKeep(String text, int defaultValue) {
        if ((text != null) && (text.length() > 0)) {
            try {
                return Integer.parseInt(text.trim());
            } catch (Exception ex) {

            }
        }
        return defaultValue;
    }

    /**
     * True only when appHid is 0x5b and aphType is one of the consecutive values 0x55 to 0x59.
     */
    public static final boolean isSpecialCode(int aphType, int appHid) {
        if (appHid == 0x5b) {
            if (aphType == 0x55) {
                return true;
            } else if (aphType == 0x56) {
                return true;
            } else if (aphType == 0x57) {
                return true;
            } else if (aphType == 0x58) {
                return true;
            } else if (aphType == 0x59) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the 16-bit unsigned value, so -1 gives 65535.
     */
    public static int unsignedShort(short value) {
        if (value < 0) {
            return (65536 + value);
        }
        return value;
    }

    /**
     * 0..9 map to '0'..'9' and 10..15 map to 'A'..'F'; anything else gives '?'.
     */
    private static char hexDigit(int aphType) {
        if (aphType < 0) {
            return '?';
        }
        if (aphType <= 9) {
            return (char) (aphType + '0');
        }
        if (aphType < 10) {
            return '?';
        }
        if (aphType <= 15) {
            return (char) ((aphType + 'A') - 10);
        }
        return '?';
    }

    /**
     * Two uppercase digits per byte, with negative bytes taken as unsigned, so {-1, 5} gives
     * "FF05". A null array gives "".
     */
    public static final String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        String hex = "";
        for (int i = 0; i < bytes.length; i++) {
            int num = bytes[i];
            if (num < 0) {
                num += 256;
            }
            String str = Integer.toHexString(num).toUpperCase();
            if (str.length() < 2) {
                str = "0" + str;
            }
            hex += str;
        }

        return hex;
    }

    /**
     * Writes each byte as a signed decimal followed by split, including after the last one, so {1,
     * -2} with "," gives "1,-2,". A null array gives "".
     */
    public static final String bytesToJoinedString(byte[] bytes, String split) {
        StringBuffer root = new StringBuffer();
        if (bytes == null) {
            return "";
        }
        for (int i = 0; i < bytes.length; i++) {
            root.append(bytes[i]);
            root.append(split);
        }
        return root.toString();
    }

    /**
     * Writes only the low 16 bits of each int as four hex digits, high nibble first, so 0x12ABC
     * gives "2ABC".
     */
    public static final String intsToHex(int[] ints) {
        StringBuffer root = new StringBuffer();
        for (int i = 0; i < ints.length; i++) {
            int b3 = (ints[i] >> 12) & 0xf;
            int b2 = (ints[i] >> 8) & 0xf;
            int b0 = (ints[i] >> 0) & 0xf;
            int b1 = (ints[i] >> 4) & 0xf;
            root.append(hexDigit(b3));
            root.append(hexDigit(b2));
            root.append(hexDigit(b1));
            root.append(hexDigit(b0));
        }
        return root.toString();
    }

    /**
     * Reads the installed package's version name and, for two dot-separated numbers, packs them
     * into appVersion. Any failure, such as a non-numeric part, is swallowed and leaves appVersion
     * as it was.
     */
    public static void loadVersionCode() {
        try {
            PackageInfo pinfo = MainActivity.instance.getPackageManager()
                    .getPackageInfo(MainActivity.instance.getPackageName(), 0);
            if ((pinfo.versionName != null) && (pinfo.versionName.length() > 0)) {
                // The name is stored before parsing, so fileName keeps it even when the packing
                // below fails or the name has other than two parts.
                GameProtocol.fileName = pinfo.versionName;
                String[] infos = GameProtocol.fileName.split("\\.");
                if (infos != null && infos.length == 2) {
                    // Example: "2.5" gives (2 << 16) | 5 = 131077.
                    int num1 = Integer.parseInt(infos[0]) << 16 & 0xFFFF0000;
                    int num2 = Integer.parseInt(infos[1]) & 0xFFFF;
                    appVersion = num1 | num2;
                }
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * False for levels above levelLimit or when there is no row for kind; otherwise true as soon
     * as any byte in the row is above 0.
     */
    public static boolean hasPositiveBytes(int level, byte kind) {
        if (level > levelLimit) {
            return false;
        }
        byte[] amounts = getResourceBytes(kind);
        if (amounts != null) {
            for (int i = 0; i < amounts.length; i++) {
                if (amounts[i] > 0) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    // Converts UTF-16BE bytes to UTF-8, skipping FE FF byte-order marks.
    public static final byte[] decodeUtf8Like(byte[] input) {
        if (input == null) {
            return null;
        }
        int len = input.length;
        // Four bytes of room per input byte is more than the three output bytes at most that each
        // two-byte unit needs.
        byte[] tmps = new byte[len << 2];
        // A trailing odd byte cannot form a code unit and is dropped.
        if ((len & 1) == 1) {
            len--;
        }
        int pos = 0;
        for (int i = 0; i < len; i += 2) {
            int high = input[i] & 0xff;
            int low = input[i + 1] & 0xff;
            // FE FF units are skipped wherever they appear, not only at the start.
            if (high == 0xfe && low == 0xff) {
                continue;
            }
            // Code units below 0x0080 take one byte, below 0x0800 two bytes, and from 0x0800 up
            // three bytes. For example, 4E 2D becomes E4 B8 AD. Surrogate halves are encoded one
            // at a time.
            if ((high == 0) && (low <= 0x7f)) {
                tmps[pos++] = (byte) (low & 0xff);
            } else if (high < 8) {
                int temp1 = (high & 7) << 2;
                tmps[pos++] = (byte) ((temp1 | 0xc0 | (low & 0xc0) >> 6) & 0xff);
                tmps[pos++] = (byte) ((low & 0x3f | 0x80) & 0xff);
            } else {
                tmps[pos++] = (byte) ((0xe0 | high >> 4 & 0xf) & 0xff);
                tmps[pos++] = (byte) ((((high & 0xf) << 2 | low >> 6) | 0x80) & 0xff);
                tmps[pos++] = (byte) ((low & 0x3f | 0x80) & 0xff);
            }
        }
        byte[] out = new byte[pos];
        System.arraycopy(tmps, 0, out, 0, pos);
        return out;
    }

    /**
     * Tests two axis-aligned rectangles for overlap, with touching edges not counting: a at x 0
     * with width 10 and b at x 10 give false.
     */
    public static final boolean overlaps(int ax, int ay, int aw, int ah, int bx, int by, int bw,
                                         int bh) {
        if (ax + aw <= bx) {
            return false;
        }
        if (ax >= bx + bw) {
            return false;
        }
        if (ay + ah <= by) {
            return false;
        }
        return ay < by + bh;
    }

    /**
     * For positive num, returns 0 to num - 1. num of 0 returns 0 instead of dividing by zero.
     */
    public static final int randomBelow(int num) {
        if (num == 0) {
            return 0;
        }
        return Math.abs(random.nextInt() % num);
    }

    /**
     * Fills sinTable with Math.sin(i) for i from 0 to 359; sinTable stays null until this runs.
     */
    public static void initSinTable() {
        sinTable = new double[360];
        for (int i = 0; i < 360; i++) {
            sinTable[i] = Math.sin(i);
        }
    }

    /**
     * True for 50 to 99.
     */
    public static boolean isMidRange(byte pos) {
        if (pos < 50) {
            return false;
        }
        return pos < 100;
    }

    /**
     * True for 0 to 49.
     */
    public static boolean isLowRange(byte pos) {
        if (pos < 0) {
            return false;
        }
        return pos < 50;
    }

    /**
     * Same behaviour as parseIntOrKeep, for the byte range.
     */
    public static final byte parseByteOrKeep(String text, byte defaultValue) {
        byte value = defaultValue;
        if ((text == null) || (text.length() <= 0)) {
            return defaultValue;
        }
        try {
            value = Byte.parseByte(text.trim());
        } catch (Exception ex) {
        }
        return value;
    }

    /**
     * Splits on sep, drops empty pieces, rejoins with newSep and keeps one trailing separator if
     * input had one, so "a,,b," with "," and ";" gives "a;b;". input must not be null, since
     * endsWith is called on it.
     */
    public static String joinSplit(String input, String sep, String newSep) {
        String[] elem = splitNonEmpty(input, sep);
        int i = 0;
        String out = "";
        for (; i < elem.length; i++) {
            if (i != 0) {
                out += newSep;
            }
            out += elem[i];
        }
        if (input.endsWith(sep)) {
            return out + newSep;
        }
        return out;
    }

    private static double[] sinTable;

    /**
     * True for 10000 to 59999, the same band as the third case of formatRomanLevel.
     */
    public static boolean isInRange9999(int itemId) {
        return (itemId > 9999) && (itemId <= 59999);
    }

    /**
     * Indexes below 1000 read StringTable.customLabels, and indexes of 1000 or more read
     * extraLabels at index - 1000, so stringAt(1090) reads extraLabels[90]. Missing tables give
     * T4_<n> or T5_<n>, and an index past the end gives TA4_<n> or TA5_<n>.
     */
    private static String stringAt(int index) {
        String result = "T4_" + index;
        if (StringTable.customLabels == null) {
            return result;
        }
        if (StringTable.extraLabels == null) {
            result = "T5_" + index;
            return result;
        }
        if (index >= 1000) {
            index -= 1000;
            if (index < StringTable.extraLabels.length) {
                return StringTable.extraLabels[index];
            }
            return "TA5_" + index;
        }
        if (index >= 0 && index < StringTable.customLabels.length) {
            return StringTable.customLabels[index];
        }
        return "TA4_" + index;
    }

    /**
     * Returns the row itself from Unit.slotTable, so writes to the result change the table; a
     * missing table or an index out of range gives null.
     */
    public static byte[] getResourceBytes(byte index) {
        if (Unit.slotTable == null) {
            return null;
        }
        if ((index < 0) || (index >= Unit.slotTable.length)) {
            return null;
        }
        return Unit.slotTable[index];
    }

    /**
     * Only types 1 to 4, 6 and 7 have an icon; every other type gives -1.
     */
    public static int iconForType(byte type) {
        if ((type <= 0) || (type > 7) || (type == 5)) {
            return -1;
        }
        switch (type) {
            case 1:
                return 2130837935;
            case 2:
                return 2130837937;
            case 3:
                return 2130837934;
            case 4:
                return 2130837936;
            case 6:
                return 2130837932;
            case 7:
                return 2130837933;
        }
        return -1;
    }

    /**
     * Looks up drawable i_<id>, falling back to a fixed default icon when id is not positive or
     * the drawable is missing.
     */
    public static int iconForId(int id) {
        if (id > 0) {
            int tid = drawableId("i_" + id);
            if (tid != 0) {
                return tid;
            }
        }
        return 2130837682;
    }

    /**
     * Same lookup pattern as iconForId, using the icon_item_ name prefix and its own default.
     */
    public static int iconForItem(int id) {
        if (id > 0) {
            int tid = drawableId("icon_item_" + id);
            if (tid != 0) {
                return tid;
            }
        }
        return 2130837875;
    }

    /**
     * Same lookup pattern, using the icon_pet_ name prefix and its own default.
     */
    public static int iconForPet(int id) {
        if (id > 0) {
            int tid = drawableId("icon_pet_" + id);
            if (tid > 0) {
                return tid;
            }
        }
        return 2130837956;
    }

    /**
     * Tries drawable icon_skill_<id> first. When that is missing, falls back to an icon chosen by
     * type1, where type 3 and unknown types share one icon.
     */
    public static int iconForSkill(int id, int type1) {
    	int tid;
        if (id > 0) {
            tid = drawableId("icon_skill_" + id);
            if (tid != 0) {
                return tid;
            }
        }
        switch (type1) {
            case 1:
                tid = 2130838111;
                break;
            case 2:
                tid = 2130838112;
                break;
            case 3:
                tid = 2130838107;
                break;
            case 4:
                tid = 2130838113;
                break;
            default:
                tid = 2130838107;
        }
        return tid;
    }

    /**
     * Same icon_skill_ lookup as iconForSkill but with a single fixed fallback instead of one per
     * type.
     */
    public static int iconForSkillDefault(int id) {
        if (id > 0) {
            int d = drawableId("icon_skill_" + id);
            if (d > 0) {
                return d;
            }
        }
        return 2130837944;
    }

    /**
     * Delegates to splitNonEmpty, so empty pieces are dropped here too.
     */
    public static String[] splitString(String s, String delim) {
        String src = s;
        return splitNonEmpty(src, delim);
    }

    /**
     * Splits on the literal delimiter, with no regular expression involved, and drops empty
     * pieces, so "a,,b," gives {"a", "b"}. Null or empty src or delim gives an empty array, never
     * null.
     */
    public static final String[] splitNonEmpty(String src, String delim) {
        if ((src == null) || ("".equals(src)) || (delim == null) || ("".equals(delim))) {
            return new String[0];
        }
        Vector stores = new Vector();
        String tmp = src;
        // Each pass cuts off the text before the next delimiter; the remainder after the last
        // delimiter is added after the loop.
        for (int index = tmp.indexOf(delim); index >= 0; index = tmp.indexOf(delim)) {
            stores.addElement(tmp.substring(0, index));
            tmp = tmp.substring(index + delim.length());
        }
        stores.addElement(tmp);
        String[] out2 = new String[stores.size()];
        int count = 0;
        for (int i = 0; i < stores.size(); i++) {
            String item = (String) stores.elementAt(i);
            if ((item != null) && (!"".equals(item))) {
                out2[(count++)] = item;
            }
        }
        String[] out3 = new String[count];
        System.arraycopy(out2, 0, out3, 0, count);
        return out3;
    }

    /**
     * Pieces that do not parse as trimmed ints are skipped, so "1, x,3" with "," gives {1, 3}.
     */
    public static int[] splitToInts(String src, String delim) {
        String[] strs = splitNonEmpty(src, delim);
        if (strs == null) {
            return null;
        }
        int[] nums = new int[strs.length];
        int count = 0;
        for (int i = 0; i < strs.length; i++) {
            int v;
            try {
                v = Integer.parseInt(strs[i].trim());
            } catch (Exception ex) {
                continue;
            }
            nums[(count++)] = v;
        }
        int[] out = new int[count];
        for (int i = 0; i < count; i++) {
            out[i] = nums[i];
        }
        return out;
    }

    /**
     * Copies characters until 40 characters outside tags have been copied, and cuts only where
     * tags are balanced. num4 marks being inside a tag and num3 counts characters copied there, so
     * num2 - num3 is the visible count. num1 flips at each '>' and is 1 only after an even number
     * of tags, which prevents a cut between an opening and a closing tag. Plain text of 50
     * characters gives its first 40.
     */
    public static String truncateTags(String s, int length, int unused) {
        if ((s == null) || (s.length() == 0)) {
            return "";
        }
        char[] chars = s.toCharArray();
        StringBuffer out = new StringBuffer();
        int num1 = 1;
        int num2 = 0;
        int num3 = 0;
        int num4 = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '<') {
                num4 = 1;
            }
            if (chars[i] == '>') {
                num4 = 0;
                if (num1 == 1) {
                    num1 = 0;
                } else {
                    num1 = 1;
                }
            }
            if ((num2 - num3 >= 40) && (num1 == 1)) {
                break;
            }
            if (num4 == 1) {
                num3++;
            }
            out.append(chars[i]);
            num2++;
        }
        return out.toString();
    }

    /**
     * Signs input with HMAC-SHA1 keyed by a fixed string followed by "&" and returns the Base64
     * digest, or null if signing fails.
     */
    public static String signWithKey(String input) {
        String secret = "YOUR_HMAC_SECRET";
        return hmacSha1(input, secret + "&");
    }

    /**
     * getBytes without a charset uses the platform default, which on Android is UTF-8. Any
     * exception leaves result null.
     */
    private static String hmacSha1(String value, String encryptKey) {
        String result = null;
        try {
            SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "HmacSHA1");
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(key);
            byte[] rawHmac = mac.doFinal(value.getBytes());
            result = Base64Encoder.encodeBase64(rawHmac);
        }
        catch (Exception ex) {
        }
        return result;
    }

    /**
     * Null gives "". Otherwise the value is form-encoded as UTF-8, so "a b&c" becomes "a+b%26c".
     */
    public static String urlEncode(String value) {
        String encoded = "";
        try {
            if (value == null) {
                return "";
            }
            encoded = URLEncoder.encode(value, "utf8");
        }
        catch (UnsupportedEncodingException ex) {
        }
        return encoded;
    }

    /**
     * A failed check only records its text in assertMessage; the exception is caught at once, so
     * nothing reaches the caller and execution continues.
     */
    public static final void assertTrue(boolean flag, String msg) {
        if (!flag) {
            try {
                assertMessage = "Assert err: " + msg;
                throw new Exception("Assert error: " + msg);
            }
            catch (Exception ex) {
            }
        }
    }

    /**
     * Reads the static field named name from R.drawable by reflection; a missing name or any other
     * failure gives 0.
     */
    public static int drawableId(String name) {
        try {
            java.lang.reflect.Field field = R.drawable.class.getDeclaredField(name);
            return field.getInt(R.drawable.class);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Same reflective lookup as drawableId, against R.string.
     */
    private static int stringResourceId(String name) {
        try {
            java.lang.reflect.Field field = R.string.class.getDeclaredField(name);
            return field.getInt(R.string.class);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Builds a description from the TEXT_ATTR_<aphType> string template. A non-positive aphType, a
     * missing template or a blank one gives a fixed fallback string. After "(P)" becomes "%",
     * templates containing (S) get Unit.describeMask(num), templates with (+) pick a side by sign,
     * and the rest get a signed value.
     */
    public static String formatTextAttr(byte aphType, int num) {
        String msg = "?";
        int id = (aphType <= 0) ? -1 : stringResourceId("TEXT_ATTR_" + aphType);
        if (id <= 0) {
            msg = StringTable.getString(2131362764);
        } else {
            msg = StringTable.getStyledString(id, -1);
            if ((msg == null) || ("".equals(msg.trim()))) {
                msg = StringTable.getString(2131362764);
            } else {
                msg = msg.replace("(P)", "%");
                if (msg.indexOf("S") >= 0) {
                    msg = msg.replace("(S)", Unit.describeMask(num));
                } else if (msg.indexOf("(+)") >= 0) {
	                    // The template is split around "(+)". The part before serves negative
	                    // numbers and the part after serves the rest, with (T) replaced by the
	                    // magnitude. "lose (T)(+)gain (T)" gives "lose 5" for -5 and "gain 5" for
	                    // 5, and a template without two parts gives aphType_num.
	                    String[] split = TextUtils.split(msg, "\\(\\+\\)");
	                    if ((split == null) || (split.length < 2) || (split[0] == null) || (split[1] == null)) {
	                        msg = "" + aphType + "_" + num;
	                    } else if (num < 0) {
	                      msg = split[0].replace("(T)", String.valueOf(-num));
	                    } else {
	                        msg = split[1].replace("(T)", String.valueOf(num));
	                    }
                } else {
                    // Non-negative values get an explicit plus sign, so 7 fills (V) as "+7" and -3
                    // as "-3".
                    String n = String.valueOf(num);
                    if (num >= 0) {
                      n = "+" + n;
                    }
                    msg = msg.replace("(V)", n);
                }
            }
        }
        return msg;
    }

    /**
     * Appends the event name for nType, then "+n" for positive values and the value with its minus
     * sign for negative ones; 0 adds nothing.
     */
    public static String formatAttr(byte nType, int nValue) {
        String str = StringTable.getEventName(nType);
        StringBuffer ret = new StringBuffer();
        ret.append(str);
        if (nValue == 0) {
        } else if (nValue > 0) {
            ret.append("+");
            ret.append(nValue);
        } else {
            ret.append(nValue);
        }
        return ret.toString();
    }

    /**
     * Turns a markup where "/c" alternately opens and closes a colour and "/i" ends the colour
     * value into HTML font tags. Two fixed colour codes are swapped first: "adff2f" becomes
     * "640189" and "96ffff" becomes "6325f5".
     */
    public static String fixColorTags(String input) {
    	int defaultColor = 0x640189;
    	int partnerColor = 0x6325f5;
        if (input == null) {
            return "";
        }
        String text = input.replace("adff2f", Integer.toHexString(defaultColor));
        text = text.replace("96ffff", Integer.toHexString(partnerColor));
        int count = 0;
        // Odd occurrences of "/c" open a tag and even ones close it, so "/cff0000/iHi/c" becomes
        // "<font color='#ff0000'>Hi</font>". The do-while runs once even without "/c", and that
        // harmless replaceFirst then changes nothing.
        do {
            ++count;
            if (count % 2 == 1) {
                text = text.replaceFirst("/c", "<font color=\'#");
            } else {
                text = text.replaceFirst("/c", "</font>");
            }

        } while (text.indexOf("/c") != -1);

        text = text.replace("/i", "\'>");
        text = text.replace("\n", "<br>");
        return text;
    }

    /**
     * Splits nLevel into whole multiples of the base 100 / ratioPercent and a scaled remainder.
     * With ratioPercent 5 the base is 20, so nLevel 45 and nRatio 300 give {2, (5 * 1000 + 300) *
     * 5 / 100} = {2, 265}.
     */
    public static int[] computeRatio(int nLevel, int nRatio) {
        int nLvl_x = 0;
        int nCompRatio = nRatio;

        if ((ParseUtil.ratioPercent <= 0) || (ParseUtil.ratioPercent >= 100)) {
            return new int[]{0, 0};
        }

        int nBase = 100 / ratioPercent;

        if (nLevel >= nBase) {
            nLvl_x = nLevel / nBase;
        }

        nLevel = nLevel % nBase;

        long n = (long) (nLevel * 1000 + nCompRatio) * ratioPercent / 100L;

        if (nLvl_x > Integer.MAX_VALUE) {
            nLvl_x = Integer.MAX_VALUE;
        }

        // A negative product becomes 1 rather than 0, and values above the int range are held at
        // Integer.MAX_VALUE before the cast.
        if (n < 0) {
            n = 1;
        }
        if (n >= Integer.MAX_VALUE) {
            n = Integer.MAX_VALUE;
        }

        int[] result = new int[2];

        result[0] = (int) nLvl_x;
        result[1] = (int) n;

        return result;
    }

    /**
     * Lists up to three counts, each with its own colour and string table unit, in the order
     * count1, count2, count3. Commas go only between non-zero parts, and order puts the number
     * before its unit. When every count is zero or less, the output shows 0 with the third unit.
     */
    public static String formatCounts(int count1, int count2, int count3, String space_txt,
                                      String comma_txt, boolean order) {
        StringBuffer msg = new StringBuffer();
        if (count1 > 0) {
            if (order) {
                msg.append(colorize("" + count1, 15790120));
                msg.append(space_txt);
                msg.append(colorize(StringTable.getString(2131363507), 15790120));
            } else {
                msg.append(colorize(StringTable.getString(2131363507), 15790120));
                msg.append(space_txt);
                msg.append(colorize("" + count1, 15790120));
            }
            if ((count2 > 0) || (count3 > 0)) {
                msg.append(comma_txt);
            }
        }
        if (count2 > 0) {
            if (order) {
                msg.append(colorize("" + count2, 9231580));
                msg.append(space_txt);
                msg.append(colorize(StringTable.getString(2131363508), 9231580));
            } else {
                msg.append(colorize(StringTable.getString(2131363508), 9231580));
                msg.append(space_txt);
                msg.append(colorize("" + count2, 9231580));
            }
            if (count3 > 0) {
                msg.append(comma_txt);
            }
        }
        if (count3 > 0) {
            if (order) {
                msg.append(colorize("" + count3, 15759420));
                msg.append(space_txt);
                msg.append(colorize(StringTable.getString(2131363509), 15759420));
            } else {
                msg.append(colorize(StringTable.getString(2131363509), 15759420));
                msg.append(space_txt);
                msg.append(colorize("" + count3, 15759420));
            }
        }
        if (msg.length() == 0) {
            if (order) {
                msg.append(colorize("0", 15759420));
                msg.append(space_txt);
                msg.append(colorize(StringTable.getString(2131363509), 15759420));
            } else {
                msg.append(colorize(StringTable.getString(2131363509), 15759420));
                msg.append(space_txt);
                msg.append(colorize("0", 15759420));
            }
        }
        return msg.toString();
    }

    /**
     * Picks a styled template for tip and fills (V) and (V2) from the character's stats. Unknown
     * tips give "". Finally square brackets become angle brackets and (P) becomes %, turning
     * bracketed markup into HTML.
     */
    public static String buildMessage(Character character, int tip) {
        String msg = "";
        switch (tip) {
            case 2:
                msg = StringTable.getStyledString(2131364177, 0);
                break;
            case 3:
                msg = StringTable.getStyledString(2131364178, 0);
                break;
            case 41:
                msg = StringTable.getStyledString(2131364182, 0);
                break;
            case 48:
                msg = StringTable.getStyledString(2131364179, 0);
                break;
            case 49:
                msg = StringTable.getStyledString(2131364183, 0);
                break;
            case 50:
                msg = StringTable.getStyledString(2131364184, 0);
                break;
            case 51:
                msg = StringTable.getStyledString(2131364185, 0);
                break;
            case 52:
                // Stat 52 is scaled by 150 / 100 and divided by stat 10, which must not be 0.
                // Example: 200 and 3 give 30000 / 100 = 300, then 300 / 3 = 100.
                msg =
                        StringTable.getStyledString(2131364186, 0).replace("(V)",
                                String.valueOf(character.getStat2((byte) 52) * 150/100 /
                                        character.getStat2((byte) 10)));
                break;
            case 53:
                msg =
                        StringTable.getStyledString(2131364187, 0).replace("(V)",
                                String.valueOf(character.getStat2((byte) 53) * 150/100 /
                                        character.getStat2((byte) 10)));
                break;
            case 55:
                msg = StringTable.getStyledString(2131364193, 0);
                break;
            case 56:
                msg = StringTable.getStyledString(2131364190, 0);
                break;
            case 57:
                msg = StringTable.getStyledString(2131364194, 0);
                break;
            case 58:
                msg = StringTable.getStyledString(2131364188, 0);
                break;
            case 59:
                msg = StringTable.getStyledString(2131364189, 0);
                break;
            case 61:
                int v1 = character.getStat2((byte) 61) / 10;
                msg = StringTable.getStyledString(2131364195, 0).replace("(V)",
                                String.valueOf(v1)).replace("(V2)", String.valueOf(v1));
                break;
            case 62:
                msg =
                        StringTable.getStyledString(2131364196, 0).replace("(V)",
                                String.valueOf(character.getStat2((byte) 62)));
                break;
            case 72:
                msg = StringTable.getStyledString(2131364191, 0);
                break;
            case 73:
                msg = StringTable.getStyledString(2131364192, 0);
                break;
            case 74:
                // v2 is v0 plus 50 except when v0 is 0, so stat 74 = 120 fills (V) with 12 and
                // (V2) with 62.
                int v0 = character.getStat2((byte) 74) / 10;
                int v2;
                if (v0 != 0) {
                    v2 = v0 + 50;
                } else {
                    v2 = 0;
                }
                msg = StringTable.getStyledString(2131364197, 0).replace("(V)",
                                String.valueOf(v0)).replace("(V2)", String.valueOf(v2));
                break;
            case 75:
                msg =
                        StringTable.getStyledString(2131364180, 0).replace("(V)",
                                String.valueOf(character.getStat2((byte) 75)));
                break;
            case 76:
                msg =
                        StringTable.getStyledString(2131364181, 0).replace("(V)",
                                String.valueOf(character.getStat2((byte) 76)));
                break;
        }
        // replaceAll takes regular expressions, so the brackets and the parentheses of (P) are
        // escaped.
        msg = msg.replaceAll("\\[", "<").replaceAll("\\]", ">").replaceAll("\\(P\\)", "%");
        return msg;
    }

    /**
     * Maps full-width forms to ASCII: U+3000 becomes a space, and U+FF01..U+FF5E move down by
     * 0xFEE0, so 'Ａ' (65313) becomes 'A' (65). Other characters stay as they are, and null or
     * empty text gives "".
     */
    public static String fullWidthToHalf(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        char c[] = text.toCharArray();
        if (c == null) {
            return "";
        }
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375) {
                c[i] = (char) (c[i]-65248);
            }
        }

        return new String(c);
    }

    /**
     * Encodes src as UTF-8, converts it to UTF-16BE through decodeUtf8Bytes and returns the hex,
     * so "A" gives "0041" and "中" gives "4E2D".
     */
    public static final String toHexUtf8(String src) {
        byte[] buffer = null;
        try {
            buffer = src.getBytes("UTF-8");
        } catch (Exception exception) {
            return "";
        }
        return bytesToHex(decodeUtf8Bytes(buffer));
    }

    /**
     * Turns each short into two characters from a 64-symbol alphabet: 0-9, A-Z, a-z, '-' and '_'.
     * The low six bits come first, then the next six, and bits above 12 are dropped.
     */
    public static final String encodeShorts(short[] values) {
        int i = 0 + values.length;
        byte[] bytes = new byte[i << 1];
        int j1 = 0, j2 = 0;
        do {
            if (j1 >= i) {
                break;
            }
            // Example: 100 has low bits 36 and next bits 1, which become 'a' and '1', so {100}
            // encodes as "a1".
            bytes[j2 + 0] = (byte) (values[j1] & 63);
            bytes[j2 + 1] = (byte) (values[j1] >> 6 & 63);
            j1++;
            j2 += 2;
        } while (true);
        int j = 0;
        int k = bytes.length;
        char chars[] = new char[k];
        short startIndex = 0;

        for (j1 = startIndex; j1 < k; j1++) {
            j2 = 0xff & (char) (bytes[j1 + j] & 0xff);
            if (j2 <= 9) {
                chars[j1] = (char) (j2 + 48);
            } else
            if (j2 <= 35) {
                chars[j1] = (char) ((j2 + 65) - 10);
            } else
            if (j2 <= 61) {
                chars[j1] = (char) ((j2 + 97) - 36);
            } else
            if (j2 == 62) {
                chars[j1] = (char) 45;
            } else
            if (j2 == 63) {
                chars[j1] = (char) 95;
            } else {
                chars[j1] = (char) 48;
            }
        }
        return new String(chars);
    }

    /**
     * ORs together the bit chosen by each slot, so {1, 2, 0, 1} gives 0x8 | 0x200 | 0 | 0x10000 =
     * 0x10208. levels must have at most four entries, each inside its row of bitMasks, which is
     * what setFlag ensures for flagBytes.
     */
    public static final int maskFromBytes(byte[] levels) {
        int mask = 0;
        for (int i = 0; i < levels.length; i++) {
            mask |= bitMasks[i][levels[i]];
        }
        return mask;
    }

    /**
     * Maps known result codes to labels stored in extraLabels. Any other code gives the general
     * label for -1 followed by ":" and the code, so -7 yields that label plus ":-7".
     */
    public static final String errorMessage(int code) {
        return code == 0 ? stringAt(1089)
                : code == -1 ? stringAt(1090)
                : code == -2 ? stringAt(1091)
                : code == -3 ? stringAt(1092)
                : code == -4 ? stringAt(1093)
                : code == -5 ? stringAt(1094)
                : code == -6 ? stringAt(1095)
                : code == -9 ? stringAt(1096)
                : code == -10 ? stringAt(1097)
                : code == -11 ? stringAt(1098)
                : code == -45 ? stringAt(1101)
                : code == -46 ? stringAt(1102)
                : code == -47 ? stringAt(1075)
                : code == -48 ? stringAt(1103)
                : code == -49 ? stringAt(1104)
                : code == -50 ? stringAt(1105)
                : code == -51 ? stringAt(1106)
                : code == -52 ? stringAt(1107)
                : code == -53 ? stringAt(1108)
                : code == -54 ? stringAt(1109)
                : code == -55 ? stringAt(1110)
                : stringAt(1090) + ":" + code;
    }

    // Randomly reorders the "&"-separated parts of a query string
    public static String shuffleParts(String query) {
        if (query == null || "".equals(query)) {
            return "";
        }
        String[] parts = query.split("&");
        if (parts != null && parts.length != 0) {
            // Makes between n and 2n random swaps for n parts; a swap may pick the same position
            // twice and then changes nothing.
            int swaps = randomInRange(parts.length, parts.length << 1);
            for (int i = 0; i < swaps; i++) {
                int first = randomBelow(parts.length);
                int second = randomBelow(parts.length);
                String tmp = parts[first];
                parts[first] = parts[second];
                parts[second] = tmp;
            }
        }
        if (parts == null) {
            return "";
        }
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < parts.length; i++) {
            out.append(parts[i]);
            if (i < parts.length - 1) {
                out.append("&");
            }
        }
        return out.toString();
    }

    /**
     * For each non-null building on the current map, refreshes it and then applies its current
     * state again.
     */
    public static void refreshUnits() {
        MapLayer layer = GameProtocol.currentMap;
        if (layer != null) {
            Npc[] sprites = layer.buildings;
            if (sprites != null) {
                for (int i = 0; i < sprites.length; i++) {
                    Npc sprite = sprites[i];
                    if (sprite != null) {
                        sprite.refresh();
                        sprite.setState(sprite.state);
                    }
                }
            }
        }
    }

    /**
     * Writes color as a decimal number in the font tag, the same form the fixed colour helpers
     * below use.
     */
    public static String colorize(String text, int color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    public static int colorForTier(byte quality) {
        if (quality == 15) {
            // These three colours equal those of colorWhite, colorGray and colorDarkGreen and those
            // used in formatCounts.
            return 15790120;
        }
        if (quality == 16) {
            return 9231580;
        }
        if (quality == 17) {
            return 15759420;
        }
        // Any other quality gets the same number that colorTeal uses.
        return 16448200;
    }

    /**
     * flag 0 picks one colour and every other value picks the second.
     */
    public static String colorState(String text, int flag) {
        if (flag == 0) {
            return "<font color=6599931>" + text + "</font>";
        }
        return "<font color=15756991>" + text + "</font>";
    }

    /**
     * False when name contains a space, '.', '/', '%', '&', '*', '#', '<', '>' or '\', or one of
     * the full-width space, full stop or angle brackets. name must not be null.
     */
    public static final boolean hasNoSeparators(String name) {
        String[] forbidden = {" ", "\u3000", ".", "\u3002", "/", "%", "&", "*", "#", "<", ">", "\\", "\uff1c", "\uff1e"};
        for (int i = 0; i < forbidden.length; i++) {
            if (name.indexOf(forbidden[i]) >= 0) {
                return false;
            }
        }
        return true;
    }

    public static String colorTeal(String text) {
        return "<font color=16448200>" + text + "</font>";
    }

    /**
     * Returns the low 16 bits as a signed short: 40000 gives -(65536 - 40000) = -25536.
     */
    public static short intToShort(int value) {
        int low = 0xffff & value;
        return (short) (low > 32767 ? -(65536 - low) : low);
    }

    /**
     * Uses at most the two largest units, with units from the string table. 90 gives 1 minute and
     * 30 seconds, 3725 gives 1 hour and 2 minutes with the seconds dropped, and zero or negative
     * input gives "".
     */
    public static final String formatDuration(int seconds) {
        String text;
        if (seconds <= 0) {
            text = "";
        } else if (seconds < 60) {
            text = seconds + StringTable.getString(2131363715);
        } else if (seconds < 3600) {
            text = seconds / 60 + StringTable.getString(2131363714);
            if (seconds % 60 > 0) {
                text = text + seconds % 60 + StringTable.getString(2131363715);
            }
        } else if (seconds < 86400) {
            text = seconds / 3600 + StringTable.getString(2131363713);
            int minutes = seconds % 3600 / 60;
            if (minutes > 0) {
                text = text + minutes + StringTable.getString(2131363714);
            }
        } else {
            text = seconds / 86400 + StringTable.getString(2131363712);
            int hours = seconds % 86400 / 3600;
            if (hours > 0) {
                text = text + hours + StringTable.getString(2131363713);
            }
        }
        return text;
    }

    public static String colorOrange(String text) {
        return "<font color=16435280>" + text + "</font>";
    }

    public static String colorGreen(String text) {
        return "<font color=3993740>" + text + "</font>";
    }

    public static String colorHighlight(String text) {
        return "<font color=16409650>" + text + "</font>";
    }

    public static String colorWhite(String text) {
        return "<font color=15790120>" + text + "</font>";
    }

    public static String colorGray(String text) {
        return "<font color=9231580>" + text + "</font>";
    }

    public static String colorDarkGreen(String text) {
        return "<font color=15759420>" + text + "</font>";
    }

    /** Underlines text that is given its own click listener, such as the page links. */
    public static String link(String text) {
        return "<u>" + text + "</u>";
    }

    /**
     * Qualities 1 or below and above 5 share one colour, and 3 and 4 share another.
     */
    public static int borderForLevel(int quality) {
        if (quality <= 1) {
            return -1597983819;
        }
        if (quality <= 2) {
            return -1610377728;
        }
        if (quality <= 3) {
            return -1610559745;
        }
        if (quality <= 4) {
            return -1610559745;
        }
        if (quality <= 5) {
            return -1596639744;
        }
        return -1597983819;
    }

    /**
     * Returns a string id for slots 4 to 9, the values mapIndex produces; any other slot gives 0.
     */
    public static int slotNameId(int slot) {
        if (slot == 4) {
            return 2131362959;
        }
        if (slot == 5) {
            return 2131362960;
        }
        if (slot == 8) {
            return 2131362963;
        }
        if (slot == 9) {
            return 2131362964;
        }
        if (slot == 6) {
            return 2131362961;
        }
        if (slot == 7) {
            return 2131362962;
        }
        return 0;
    }
}
