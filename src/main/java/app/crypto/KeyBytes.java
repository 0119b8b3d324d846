/*
 * Holds a 32-byte key and converts it to and from the 44-character base64 form and 64-character
 * lowercase hex, using arithmetic masks instead of lookup tables or branches on key bytes.
 * fromBase64 accepts only a canonical string ending in '=', and equals compares contents.
 */
package app.crypto;

import wireguard.KeyFormatException;

import java.security.MessageDigest;
import java.util.Arrays;

public final class KeyBytes {

    /**
     * Filled from a copy in the constructor, so later changes to the caller's array do not reach
     * it; the encoders assume 32 bytes.
     */
    public final byte[] bytes;

    public KeyBytes(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    /** Branch-free decoding of four base64 characters into 24 bits; an invalid character sets the sign bit. */
    public static int decodeChunk(char[] chars, int offset) {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            char c = chars[i + offset];
            // Each term adds a value only when c lies in one character range, tested through the
            // sign of a product of two differences shifted down by 8. For a character in none of
            // the ranges the sum is -1, and shifting -1 left keeps bit 31 set.
            result |= (((((((64 - c) & (c - '[')) >>> 8) & (c - '@')) - 1) + ((((96 - c) & (c - '{')) >>> 8) & (c - 'F'))) + ((((47 - c) & (c - ':')) >>> 8) & (c + 5)) + ((((42 - c) & (c - ',')) >>> 8) & 63) + ((((c - '0') & ('.' - c)) >>> 8) & 64)) << (18 - (i * 6));
        }
        return result;
    }

    /**
     * Splits three bytes into four 6-bit values, most significant first.
     */
    public static void encodeChunk(byte[] bytes, int bytesOffset, char[] text, int textOffset) {
        byte[] sextets = new byte[4];
        byte first = bytes[bytesOffset];
        byte second = bytes[bytesOffset + 1];
        byte third = bytes[bytesOffset + 2];
        sextets[0] = (byte) ((first >>> 2) & 63);
        sextets[1] = (byte) ((((second & 255) >>> 4) | (first << 4)) & 63);
        sextets[2] = (byte) ((((third & 255) >>> 6) | (second << 2)) & 63);
        sextets[3] = (byte) (third & 63);
        for (int i = 0; i < 4; i++) {
            byte sextet = sextets[i];
            // Maps 0 to 63 onto A-Z, a-z, 0-9, '+' and '/' by adding corrections once the sextet
            // passes 25, 51, 61 and 62. Example: 26 gives 26+65+6 = 97, 'a'; 62 gives
            // 62+65+6-75-15 = 43, '+'.
            text[textOffset + i] = (char) (sextet + 65 + (((25 - sextet) >>> 8) & 6) - (((51 - sextet) >>> 8) & 75) - (((61 - sextet) >>> 8) & 15) + (((62 - sextet) >>> 8) & 3));
        }
    }

    public static KeyBytes fromBase64(String base64) throws KeyFormatException {
        char[] charArray = base64.toCharArray();
        // 32 bytes encode as 43 characters plus one '=' pad, so any other length or final
        // character is rejected before decoding.
        if (charArray.length != 44 || charArray[43] != '=') {
            throw new KeyFormatException();
        }
        byte[] decoded = new byte[32];
        int invalid = 0;
        int i = 0;
        while (i < 10) {
            int chunk = decodeChunk(charArray, i * 4);
            invalid |= chunk >>> 31;
            int offset = i * 3;
            decoded[offset] = (byte) ((chunk >>> 16) & 255);
            decoded[offset + 1] = (byte) ((chunk >>> 8) & 255);
            decoded[offset + 2] = (byte) (chunk & 255);
            i++;
        }
        int textOffset = i * 4;
        // The last three characters carry 16 key bits and 2 spare bits; padding them with 'A'
        // (value 0) lets decodeChunk handle them. The check below fails if a character anywhere
        // was invalid or if the spare bits or this chunk's low byte are not zero.
        int lastChunk = decodeChunk(new char[]{charArray[textOffset], charArray[textOffset + 1], charArray[textOffset + 2], 'A'}, 0);
        int offset = i * 3;
        decoded[offset] = (byte) ((lastChunk >>> 16) & 255);
        decoded[offset + 1] = (byte) ((lastChunk >>> 8) & 255);
        if (((lastChunk >>> 31) | (lastChunk & 255) | invalid) != 0) {
            throw new KeyFormatException();
        }
        return new KeyBytes(decoded);
    }

    public final String toBase64() {
        char[] text = new char[44];
        int chunk = 0;
        while (true) {
            byte[] key = this.bytes;
            // For 32 bytes, ten full chunks cover 30 bytes and 40 characters; the last two bytes
            // plus a zero byte fill characters 40 to 43, and '=' then overwrites the fourth.
            if (chunk >= key.length / 3) {
                int offset = chunk * 3;
                encodeChunk(new byte[]{key[offset], key[offset + 1], 0}, 0, text, chunk * 4);
                text[43] = '=';
                return new String(text);
            }
            encodeChunk(key, chunk * 3, text, chunk * 4);
            chunk++;
        }
    }

    public final String toHex() {
        char[] hex = new char[64];
        int i = 0;
        while (true) {
            if (i >= this.bytes.length) {
                return new String(hex);
            }
            int position = i * 2;
            byte value = this.bytes[i];
            int high = (value >> 4) & 15;
            // Below 10, (n-10)>>8 is all ones and -39 turns 87 into 48, giving '0' to '9';
            // otherwise 87 gives 'a' to 'f', e.g. 11 becomes 98, 'b'.
            int highChar = high + 87 + (((high - 10) >> 8) & (-39));
            int low = value & 15;
            int lowChar = low + 87 + (((low - 10) >> 8) & (-39));
            hex[position] = (char) highChar;
            hex[position + 1] = (char) lowChar;
            i++;
        }
    }

    @Override
    public final boolean equals(Object o) {
        // MessageDigest.isEqual compares the whole arrays, and its running time does not depend on
        // where they first differ.
        return o == this || (o != null && o.getClass() == KeyBytes.class && MessageDigest.isEqual(this.bytes, ((KeyBytes) o).bytes));
    }

    @Override
    public final int hashCode() {
        // XORs one value per four-byte group, so equal byte arrays always give equal hashes, as
        // equals requires.
        int hash = 0;
        for (int i = 0; i < this.bytes.length / 4; i++) {
            hash ^= ((this.bytes[i * 4] + (this.bytes[(i * 4) + 1] >> 8)) + (this.bytes[(i * 4) + 2] >> 16)) + (this.bytes[(i * 4) + 3] >> 24);
        }
        return hash;
    }
}
