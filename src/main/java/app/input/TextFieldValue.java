package app.input;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextRangeKt;
import kotlin.ranges.RangesKt;
import N.q_2;
import N.r_2;

import r0.B_2;

/**
 * Holds text, a selection and an optional composition range. Each range is one long, with the
 * start in the high 32 bits and the end in the low 32 bits.
 */
public final class TextFieldValue {
    public final r0.e_2 input;

    public final long selection;

    public final B_2 composition;

    static {
        q_2 saver = r_2.a;
    }

    public TextFieldValue(r0.e_2 input, long selection, B_2 composition) {
        this.input = input;
        String text = input.a;
        int length = text.length();
        int companion = B_2.c;
        // Selection bounds are clamped to the text length
        int start = (int) (selection >> 32);
        int coercedStart = RangesKt.coerceIn(start, 0, length);
        // The mask keeps the low 32 bits. For (3L << 32) | 7 this gives end 7, and the shift above
        // gives start 3.
        int end = (int) (selection & 0xffffffffL);
        int coercedEnd = RangesKt.coerceIn(end, 0, length);
        // The original long is kept unless a bound changed, so an in-range selection passes
        // through bit for bit.
        this.selection = coercedStart != start || coercedEnd != end ? TextRangeKt.TextRange(coercedStart, coercedEnd) : selection;
        B_2 coercedComposition;
        // A null composition stays null. A present one is split, adjusted and repacked like the
        // selection.
        if (composition != null) {
            int textLength = text.length();
            long packed = composition.a;
            int compositionStart = (int) (packed >> 32);
            int coercedCompositionStart = RangesKt.coerceIn(compositionStart, 0, textLength);
            int compositionEnd = (int) (packed & 0xffffffffL);
            int coercedCompositionEnd = RangesKt.coerceIn(compositionEnd, 0, textLength);
            long coercedPacked = coercedCompositionStart != compositionStart || coercedCompositionEnd != compositionEnd
                    ? TextRangeKt.TextRange(coercedCompositionStart, coercedCompositionEnd) : packed;
            coercedComposition = new B_2(coercedPacked);
        } else {
            coercedComposition = null;
        }
        this.composition = coercedComposition;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextFieldValue)) {
            return false;
        }
        TextFieldValue textFieldValue = (TextFieldValue) other;
        int companion = B_2.c;
        return this.selection == textFieldValue.selection && Intrinsics.areEqual(this.composition, textFieldValue.composition) && Intrinsics.areEqual(this.input, textFieldValue.input);
    }

    @Override
    public final int hashCode() {
        // The hash combines the same three fields that equals compares, so equal values hash
        // alike. A null composition adds 0.
        int iHashCode = this.input.hashCode() * 31;
        int companion = B_2.c;
        int withSelection = j.h_2.d(this.selection, iHashCode, 31);
        B_2 compositionRange = this.composition;
        return withSelection + (compositionRange != null ? Long.hashCode(compositionRange.a) : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextFieldValue(text='");
        sb.append(this.input);
        sb.append("', selection=");
        sb.append(B_2.a(this.selection));
        sb.append(", composition=");
        sb.append(this.composition);
        sb.append(')');
        return sb.toString();
    }
}
