/*
 * Holds an immutable snapshot of editable text: the annotated text, a selection range and an
 * optional composition range. Each range is packed into one long, with the start in the high 32
 * bits and the end in the low 32. The constructor clamps both ranges into the text's bounds, so no
 * stored offset lies past the end. Equality, hashing and the string form are all built from these
 * three fields.
 */
package app.input;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.text.TextRangeKt;
import kotlin.ranges.RangesKt;
import compose.FunctionSaver;
import compose.AutoSaver;

import text.TextRangeBox;

public final class TextFieldValue {
    public final text.AnnotatedText input;

    public final long selection;

    public final TextRangeBox composition;

    static {
        FunctionSaver saver = AutoSaver.INSTANCE;
    }

    public TextFieldValue(text.AnnotatedText input, long selection, TextRangeBox composition) {
        this.input = input;
        String text = input.text;
        int length = text.length();
        int companion = TextRangeBox.COMPANION;
        // Selection bounds are clamped to the text length
        int start = (int) (selection >> 32);
        // Start and end are clamped separately and may stay reversed: for "abc" with start 5 and
        // end 1, the stored range becomes start 3, end 1.
        int coercedStart = RangesKt.coerceIn(start, 0, length);
        int end = (int) (selection & 0xffffffffL);
        int coercedEnd = RangesKt.coerceIn(end, 0, length);
        // A new packed value is built only when clamping changed an end; otherwise the caller's
        // long is kept as it is.
        this.selection = coercedStart != start || coercedEnd != end ? TextRangeKt.TextRange(coercedStart, coercedEnd) : selection;
        TextRangeBox coercedComposition;
        // A null composition stays null; otherwise its range is clamped the same way and rewrapped
        // in a new box.
        if (composition != null) {
            int textLength = text.length();
            long packed = composition.packed;
            int compositionStart = (int) (packed >> 32);
            int coercedCompositionStart = RangesKt.coerceIn(compositionStart, 0, textLength);
            int compositionEnd = (int) (packed & 0xffffffffL);
            int coercedCompositionEnd = RangesKt.coerceIn(compositionEnd, 0, textLength);
            long coercedPacked = coercedCompositionStart != compositionStart || coercedCompositionEnd != compositionEnd
                    ? TextRangeKt.TextRange(coercedCompositionStart, coercedCompositionEnd) : packed;
            coercedComposition = new TextRangeBox(coercedPacked);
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
        int companion = TextRangeBox.COMPANION;
        // Selection compares as raw packed longs, while composition and text go through their own
        // equals, so two null compositions match.
        return this.selection == textFieldValue.selection && Intrinsics.areEqual(this.composition, textFieldValue.composition) && Intrinsics.areEqual(this.input, textFieldValue.input);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.input.hashCode() * 31;
        int companion = TextRangeBox.COMPANION;
        int withSelection = hashing.HashCodes.withLong(this.selection, iHashCode, 31);
        TextRangeBox compositionRange = this.composition;
        // An absent composition adds zero to the hash.
        return withSelection + (compositionRange != null ? Long.hashCode(compositionRange.packed) : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TextFieldValue(text='");
        sb.append(this.input);
        sb.append("', selection=");
        sb.append(TextRangeBox.toString(this.selection));
        sb.append(", composition=");
        sb.append(this.composition);
        sb.append(')');
        return sb.toString();
    }
}
