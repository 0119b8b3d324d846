/*
 * Implements the field arithmetic of an X25519 Montgomery ladder on values held as int[10] limbs.
 * A caller loads x1, x2/z2 and x3/z3, runs scalarMultiply, then inverts z2 and multiplies to get
 * the result, and finally calls clear to zero all sixteen buffers. The ladder's intermediate
 * values live in the named fields, and product and wide are scratch buffers shared by mul, reduce
 * and normalize, so one instance cannot serve two computations at the same time.
 */
package app.crypto;

import java.util.Arrays;

/**
 * Field arithmetic modulo 2^255 - 19 on ten limbs: nine of 26 bits and a top limb of 21 bits.
 */
public final class Curve25519Field {
    /**
     * x1 holds the input u-coordinate, while (x2, z2) and (x3, z3) are the two projective points
     * the ladder carries; the other int arrays hold intermediate values of one ladder step.
     */
    public final int[] x1 = new int[10];
    public final int[] x2 = new int[10];
    public final int[] x3 = new int[10];
    public final int[] z2 = new int[10];
    public final int[] z3 = new int[10];
    public final int[] sum2 = new int[10];
    public final int[] diff2 = new int[10];
    public final int[] sum3 = new int[10];
    public final int[] diff3 = new int[10];
    public final int[] sqDiff = new int[10];
    public final int[] sum2Sq = new int[10];
    public final int[] diff2Sq = new int[10];
    public final int[] diff3Sum2 = new int[10];
    public final int[] sum3Diff2 = new int[10];
    /**
     * Holds the partial sums of a 10-by-10 limb product in positions 0 to 18; mul never writes
     * index 19, so it stays zero and wide[19] receives only the final carry.
     */
    public final long[] product = new long[20];
    /**
     * Twenty 26-bit limbs of an unreduced value; normalize also overwrites it as scratch, so its
     * contents must be consumed before normalize runs.
     */
    public final int[] wide = new int[20];

    /** Swaps x and y without branching when swap is 1. */
    public static void cswap(int swap, int[] x, int[] y) {
        // Negating 1 gives an all-ones mask and negating 0 gives zero, so swap must be exactly 0
        // or 1; the same XOR work is done either way.
        int mask = -swap;
        for (int i = 0; i < 10; i++) {
            int xValue = x[i];
            int delta = (y[i] ^ xValue) & mask;
            x[i] = xValue ^ delta;
            y[i] ^= delta;
        }
    }

    /**
     * Computes x - y modulo p limb by limb, carrying the borrow as bit 26 of the running
     * difference.
     */
    public static void sub(int[] result, int[] x, int[] y) {
        int value = 0;
        for (int i = 0; i < 10; i++) {
            value = x[i] - y[i] - (value >> 26 & 1);
            result[i] = value & 0x3ffffff;
        }
        // A borrow out of the top means the difference was negative; masking limb 9 to 21 bits
        // below adds 2^255, and subtracting 19 here completes adding p = 2^255 - 19. Example: 0 -
        // 1 leaves all-ones limbs, which is 2^255 - 1 after masking, and minus 19 gives p - 1.
        int borrow = result[0] - (-(value >> 26 & 1) & 0x13);
        result[0] = borrow & 0x3ffffff;
        for (int i = 1; i < 10; i++) {
            borrow = result[i] - (borrow >> 26 & 1);
            result[i] = borrow & 0x3ffffff;
        }
        result[9] &= 0x1fffff;
    }

    /**
     * Adds limb by limb with carries, letting the top limb keep 26 bits; normalize then subtracts
     * p when the sum has reached p.
     */
    public final void add(int[] result, int[] x, int[] y) {
        int sum = x[0] + y[0];
        result[0] = sum & 0x3ffffff;
        for (int i = 1; i < 10; i++) {
            sum = (sum >> 26) + x[i] + y[i];
            result[i] = sum & 0x3ffffff;
        }
        normalize(result);
    }

    public final void clear() {
        Arrays.fill(this.x1, 0);
        Arrays.fill(this.x2, 0);
        Arrays.fill(this.x3, 0);
        Arrays.fill(this.z2, 0);
        Arrays.fill(this.z3, 0);
        Arrays.fill(this.sum2, 0);
        Arrays.fill(this.diff2, 0);
        Arrays.fill(this.sum3, 0);
        Arrays.fill(this.diff3, 0);
        Arrays.fill(this.sqDiff, 0);
        Arrays.fill(this.sum2Sq, 0);
        Arrays.fill(this.diff2Sq, 0);
        Arrays.fill(this.diff3Sum2, 0);
        Arrays.fill(this.sum3Diff2, 0);
        Arrays.fill(this.product, 0L);
        Arrays.fill(this.wide, 0);
    }

    /** Montgomery ladder: multiplies the point with x-coordinate x1 by the scalar, leaving the result in x2/z2. */
    public final void scalarMultiply(byte[] scalar) {
        // The scalar is read little-endian from byte 31 down. OR-ing 0x40 into the top byte forces
        // bit 254 on, and starting at bitIndex 6 skips bit 255, so exactly 255 bits, 254 down to
        // 0, are processed.
        int byteIndex = 31;
        int currentByte = scalar[31] | 0x40;
        int bitIndex = 6;
        int previousBit = 0;
        while (true) {
            int bit = currentByte >> bitIndex & 1;
            // Swaps are deferred: the point pairs are exchanged only when the current bit differs
            // from the previous one, and the final swap after bit 0 restores their order.
            int swap = previousBit ^ bit;
            cswap(swap, this.x2, this.x3);
            cswap(swap, this.z2, this.z3);
            add(this.sum2, this.x2, this.z2);
            mul(this.sum2Sq, this.sum2, this.sum2);
            sub(this.diff2, this.x2, this.z2);
            mul(this.diff2Sq, this.diff2, this.diff2);
            sub(this.sqDiff, this.sum2Sq, this.diff2Sq);
            add(this.sum3, this.x3, this.z3);
            sub(this.diff3, this.x3, this.z3);
            mul(this.diff3Sum2, this.diff3, this.sum2);
            mul(this.sum3Diff2, this.sum3, this.diff2);
            add(this.x3, this.diff3Sum2, this.sum3Diff2);
            mul(this.x3, this.x3, this.x3);
            sub(this.z3, this.diff3Sum2, this.sum3Diff2);
            mul(this.z3, this.z3, this.z3);
            mul(this.z3, this.z3, this.x1);
            mul(this.x2, this.sum2Sq, this.diff2Sq);
            // Multiplies sqDiff by the constant 121665 in one pass into eleven 26-bit limbs; a
            // product with such a small constant spills into one extra limb at most, so reduce is
            // asked to fold only wide[10].
            long carry = 0L;
            for (int i = 0; i < 10; i++) {
                long value = this.sqDiff[i] * 121665L + carry;
                this.wide[i] = (int) value & 0x3ffffff;
                carry = value >> 26;
            }
            this.wide[10] = (int) carry & 0x3ffffff;
            reduce(1, this.z2, this.wide);
            // z2 becomes sqDiff × (sum2Sq + 121665·sqDiff), while x2 already holds sum2Sq ×
            // diff2Sq, which together form the doubled point.
            add(this.z2, this.z2, this.sum2Sq);
            mul(this.z2, this.z2, this.sqDiff);
            if (bitIndex > 0) {
                bitIndex--;
            } else {
                if (byteIndex == 0) {
                    cswap(bit, this.x2, this.x3);
                    cswap(bit, this.z2, this.z3);
                    return;
                }
                // The lowest byte is masked with 0xf8, so the three lowest scalar bits are always
                // treated as zero.
                if (byteIndex == 1) {
                    byteIndex--;
                    currentByte = scalar[byteIndex] & 0xf8;
                } else {
                    byteIndex--;
                    currentByte = scalar[byteIndex];
                }
                bitIndex = 7;
            }
            previousBit = bit;
        }
    }

    /**
     * Schoolbook product: row 0 initialises product, and each later row adds into positions row to
     * row+8 and sets position row+9, which no earlier row has written. The carry pass then splits
     * the sums into 26-bit limbs in wide before reduction.
     */
    public final void mul(int[] result, int[] x, int[] y) {
        long x0 = x[0];
        for (int i = 0; i < 10; i++) {
            this.product[i] = y[i] * x0;
        }
        for (int row = 1; row < 10; row++) {
            long xValue = x[row];
            for (int column = 0; column < 9; column++) {
                int position = row + column;
                long previous = this.product[position];
                this.product[position] = y[column] * xValue + previous;
            }
            this.product[row + 9] = xValue * y[9];
        }
        long value = this.product[0];
        this.wide[0] = (int) value & 0x3ffffff;
        for (int i = 1; i < 20; i++) {
            value = (value >> 26) + this.product[i];
            this.wide[i] = (int) value & 0x3ffffff;
        }
        reduce(10, result, this.wide);
    }

    /** Computes the multiplicative inverse of x into result. */
    public final void invert(int[] result, int[] x) {
        // Uses sum2 as scratch, so it overwrites the ladder's sum2, and result must be a different
        // array from both x and sum2; the sequence of squarings and multiplications is fixed and
        // does not depend on x.
        int[] scratch = this.sum2;
        mul(scratch, x, x);
        for (int i = 0; i < 9; i++) {
            mul(scratch, scratch, scratch);
        }
        mul(result, scratch, x);
        for (int i = 0; i < 23; i++) {
            for (int j = 0; j < 10; j++) {
                mul(scratch, scratch, scratch);
            }
            mul(result, result, scratch);
        }
        mul(scratch, result, result);
        mul(result, result, scratch);
        for (int i = 0; i < 8; i++) {
            mul(scratch, scratch, scratch);
            mul(result, result, scratch);
        }
        mul(result, result, result);
        mul(result, result, result);
        mul(result, result, x);
        mul(result, result, result);
        mul(result, result, result);
        mul(result, result, x);
        mul(result, result, result);
        mul(result, result, x);
    }

    /**
     * Folds bits at and above 2^255 back in as multiples of 19, since 2^255 ≡ 19 mod p. shifted
     * realigns high limb i by 5 bits so that it starts at bit 255 + 26i, and that part is
     * multiplied by 19 and added to limb i; only the first `limbs` high limbs are read, and input
     * is changed in place.
     */
    public final void reduce(int limbs, int[] result, int[] input) {
        int top = input[9];
        int high = top >> 21;
        input[9] = top & 0x1fffff;
        int carry = 0;
        for (int i = 0; i < limbs; i++) {
            int shifted = high + (input[i + 10] << 5);
            int value = (shifted & 0x3ffffff) * 19 + input[i] + carry;
            input[i] = value & 0x3ffffff;
            high = shifted >> 26;
            carry = value >> 26;
        }
        // When only some limbs were folded, the carry still has to run through the rest.
        if (limbs < 10) {
            for (; limbs < 10; limbs++) {
                int value = carry + input[limbs];
                input[limbs] = value & 0x3ffffff;
                carry = value >> 26;
            }
        }
        // The pass above can push limb 9 past 21 bits again, so its excess is folded a second
        // time.
        int last = input[9];
        int fold = (last >> 21) * 19;
        input[9] = last & 0x1fffff;
        for (int i = 0; i < 10; i++) {
            int value = fold + input[i];
            result[i] = value & 0x3ffffff;
            fold = value >> 26;
        }
        normalize(result);
    }

    /**
     * Adds 19 into scratch: the sum reaches bit 255 exactly when value ≥ p, and in that case value
     * + 19 - 2^255 = value - p is selected limb by limb through the mask, with no branch. Example:
     * value = p gives 2^255 in wide, the bit is set, and value becomes 0.
     */
    public final void normalize(int[] value) {
        int carry = 19;
        for (int i = 0; i < 10; i++) {
            int sum = carry + value[i];
            this.wide[i] = 0x3ffffff & sum;
            carry = sum >> 26;
        }
        int top = this.wide[9];
        int mask = -(top >> 21 & 1);
        int keep = ~mask;
        this.wide[9] = top & 0x1fffff;
        for (int i = 0; i < 10; i++) {
            value[i] = value[i] & keep | this.wide[i] & mask;
        }
    }
}
