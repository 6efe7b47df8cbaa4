/*
 * Holds a 128-bit key and enciphers int arrays in place, with helpers that move bytes into and out
 * of ints in big-endian order. packBytes fills ints from index 1 and encipher works on pairs from
 * index 1, so index 0 is left to the caller.
 */
package game;

public final class XteaCipher {
    private int[] key = new int[4];

    public XteaCipher(byte[] keyBytes) {
        int offset = 0;
        if (keyBytes != null) {
            byte[] keyBuf = keyBytes;
            // A key shorter than 16 bytes is padded with zeros, and only the first 16 bytes of a
            // longer key are used; each group of four is read low byte first.
            if (keyBytes.length < 16) {
                keyBuf = new byte[16];
                System.arraycopy(keyBytes, 0, keyBuf, 0, keyBytes.length);
            }

            for(int i = 0; i < 4; ++i) {
                int b0 = keyBuf[offset++] & 255;
                int b1 = keyBuf[offset++] & 255;
                int b2 = keyBuf[offset++] & 255;
                int b3 = keyBuf[offset++] & 255;
                this.key[i] = b0 | b1 << 8 | b2 << 16 | b3 << 24;
            }
        }

    }

    // 32-round TEA encryption of each int pair, starting at index 1
    final void encipher(int[] data) {
        ParseUtil.assertTrue(data.length % 2 == 1, "bug 3");

        for(int offset = 1; offset < data.length; offset += 2) {
            int delta = 32;
            int sum = data[offset];
            int totalSum = data[offset + 1];

            // delta counts down the 32 rounds, and sumVal drops by 1640531527 each round. Each
            // round mixes the second word into the first with key[0] and key[1], then the first
            // word into the second with key[2] and key[3].
            for(int sumVal = 0; delta-- > 0; ) {
                sumVal -= 1640531527;
                sum += ((totalSum << 4) + this.key[0] ^ totalSum) + (totalSum >>> 5 ^ sumVal) + this.key[1];
                totalSum += ((sum << 4) + this.key[2] ^ sum) + (sum >>> 5 ^ sumVal) + this.key[3];
            }

            data[offset] = sum;
            data[offset + 1] = totalSum;
        }

    }

    static byte[] unpackBytes(int[] data, int startIndex, int length) {
        ParseUtil.assertTrue(length <= data.length * 4, "bug 6");
        byte[] result = new byte[length];
        int idx = 0;
        int index = startIndex;

        for(int i = 0; i < length; ++i) {
            // Byte i comes from data[startIndex + i / 4], most significant byte first, so
            // 0x11223344 at startIndex gives 11 22 33 for length 3.
            result[i] = (byte)(data[index] >> 24 - idx * 8 & 255);
            ++idx;
            if (idx == 4) {
                ++index;
                idx = 0;
            }
        }

        return result;
    }

    static void packBytes(byte[] data, int[] buf, int dataOffset) {
        ParseUtil.assertTrue(data.length / 4 + 1 <= buf.length, "bug 5");
        int bufOffset = 1;
        buf[bufOffset] = 0;
        int idx = 0;
        for(int i = idx; i < data.length; ++i) {
            // Fills each int from its high byte down and zeroes the next slot before use, so 0A 0B
            // 0C 0D 0E give buf[1] = 0x0A0B0C0D and buf[2] = 0x0E000000.
            buf[bufOffset] |= (data[i] & 255) << 24 - idx * 8;
            if (idx == 3) {
                ++bufOffset;
                if (bufOffset < buf.length) {
                    buf[bufOffset] = 0;
                }
                idx = 0;
            } else {
                ++idx;
            }
        }
    }
}
