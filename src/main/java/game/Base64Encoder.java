/*
 * Turns a byte array into text using a 64-character alphabet of A-Z, a-z, 0-9, '-' and '_'.
 * encodeBase64 first writes the array length as four characters. It then packs each group of three
 * bytes through encodeTriplet into four 6-bit values and maps each value with toBase64Char. A
 * final group of one or two bytes is padded with zero bytes and still yields four characters, so
 * the output length is always a multiple of four.
 */
package game;

public final class Base64Encoder
{

    public Base64Encoder()
    {
    }

    /**
     * Maps a 6-bit value to its character: 0-25 give 'A'-'Z', 26-51 give 'a'-'z' and 52-61 give
     * '0'-'9'; for example 46 gives 'u' and 55 gives '3'.
     */
    private static char toBase64Char(byte byte0)
    {
        if (byte0 <= 25)
            return (char)(byte0 + 65);
        if (byte0 <= 51)
            return (char)((byte0 + 97) - 26);
        if (byte0 <= 61)
            return (char)((byte0 + 48) - 52);
        if (byte0 == 62)
            return '-';
        if (byte0 == 63)
            return '_';
        else
            return ' ';
    }

    public static String encodeBase64(byte abyte0[])
    {
        if (abyte0 == null)
            return null;
        StringBuffer stringbuffer = new StringBuffer();
        // Only the low 24 bits of the length fit in the four-character prefix; a 5-byte input gets
        // the prefix AAAF, and an empty array yields just AAAA.
        int i = abyte0.length;
        // four characters of length prefix
        stringbuffer.append(toBase64Char((byte)(i >> 18 & 0x3f)));
        stringbuffer.append(toBase64Char((byte)(i >> 12 & 0x3f)));
        stringbuffer.append(toBase64Char((byte)(i >> 6 & 0x3f)));
        stringbuffer.append(toBase64Char((byte)(i & 0x3f)));
        // j is the leftover byte count and k the length covered by whole triplets; for 5 bytes j
        // is 2 and k is 3, so one triplet runs in the loop and the tail encodes bytes 3 and 4 plus
        // a zero.
        int j = abyte0.length % 3;
        int k = abyte0.length - j;
        for (int l = 0; l < k; l += 3)
        {
            if (l + 2 >= i)
            {
                System.err.println((new StringBuilder("BUG: len3 is wrong? len3=")).append(k).append("  len=").append(i).append("  i=").append(l).toString());
                break;
            }
            byte abyte1[] = encodeTriplet(abyte0[l], abyte0[l + 1], abyte0[l + 2]);
            stringbuffer.append(toBase64Char(abyte1[0]));
            stringbuffer.append(toBase64Char(abyte1[1]));
            stringbuffer.append(toBase64Char(abyte1[2]));
            stringbuffer.append(toBase64Char(abyte1[3]));
        }

        if (j == 0)
            return stringbuffer.toString();
        if (j == 1)
        {
            byte abyte3[] = encodeTriplet(abyte0[k], (byte)0, (byte)0);
            stringbuffer.append(toBase64Char(abyte3[0]));
            stringbuffer.append(toBase64Char(abyte3[1]));
            stringbuffer.append(toBase64Char(abyte3[2]));
            stringbuffer.append(toBase64Char(abyte3[3]));
        } else
        {
            byte abyte2[] = encodeTriplet(abyte0[k], abyte0[k + 1], (byte)0);
            stringbuffer.append(toBase64Char(abyte2[0]));
            stringbuffer.append(toBase64Char(abyte2[1]));
            stringbuffer.append(toBase64Char(abyte2[2]));
            stringbuffer.append(toBase64Char(abyte2[3]));
        }
        return stringbuffer.toString();
    }

    /**
     * Joins the three bytes big-endian into 24 bits, masking with 0xff so negative bytes add no
     * sign bits, then splits them into four 6-bit values; 0x4D 0x61 0x6E gives 19, 22, 5, 46.
     */
    private static byte[] encodeTriplet(byte byte0, byte byte1, byte byte2)
    {
        int i = ((byte0 & 0xff) << 16) + ((byte1 & 0xff) << 8) + (byte2 & 0xff);
        return (new byte[] {
            (byte)(i >> 18 & 0x3f), (byte)(i >> 12 & 0x3f), (byte)(i >> 6 & 0x3f), (byte)(i & 0x3f)
        });
    }
}
