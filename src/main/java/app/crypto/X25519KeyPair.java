/*
 * Derives the public key from a private key by running the Montgomery ladder on the base point,
 * then writes the resulting u-coordinate as 32 little-endian bytes; the field buffers are wiped in
 * a finally block even if the computation throws.
 */
package app.crypto;

import java.util.Arrays;

public final class X25519KeyPair {

    public final KeyBytes privateKey;

    public final KeyBytes publicKey;

    public X25519KeyPair(KeyBytes privateKey) {
        this.privateKey = privateKey;
        byte[] publicBytes = new byte[32];
        byte[] privateBytes = privateKey.bytes;
        byte[] scalar = Arrays.copyOf(privateBytes, privateBytes.length);
        Curve25519Field curve25519Field = new Curve25519Field();
        // The base point u = 9 goes in x1 and x3; the ladder starts from (1 : 0) in x2/z2 and (9 :
        // 1) in x3/z3.
        try {
            Arrays.fill(curve25519Field.x1, 0);
            curve25519Field.x1[0] = 9;
            Arrays.fill(curve25519Field.x2, 0);
            curve25519Field.x2[0] = 1;
            Arrays.fill(curve25519Field.z2, 0);
            System.arraycopy(curve25519Field.x1, 0, curve25519Field.x3, 0, curve25519Field.x1.length);
            Arrays.fill(curve25519Field.z3, 0);
            curve25519Field.z3[0] = 1;
            curve25519Field.scalarMultiply(scalar);
            // Turns projective x2/z2 into the affine u by multiplying with the inverse of z2.
            curve25519Field.invert(curve25519Field.z3, curve25519Field.z2);
            curve25519Field.mul(curve25519Field.x2, curve25519Field.x2, curve25519Field.z3);
            for (int i = 0; i < 32; i++) {
                int bitOffset = i * 8;
                int shift = bitOffset % 26;
                int limb = bitOffset / 26;
                // Byte i starts at bit 8i, in limb 8i/26; when shift ≤ 18 all eight bits lie in
                // one limb, otherwise the byte straddles two. Example: i = 3 gives bit 24, limb 0,
                // shift 24, so two bits come from limb 0 and six from limb 1.
                if (shift <= 18) {
                    publicBytes[i] = (byte) (curve25519Field.x2[limb] >> shift);
                } else {
                    int low = curve25519Field.x2[limb] >> shift;
                    limb++;
                    publicBytes[i] = (byte) ((curve25519Field.x2[limb] << (26 - shift)) | low);
                }
            }
        } finally {
            curve25519Field.clear();
        }
        this.publicKey = new KeyBytes(publicBytes);
    }
}
