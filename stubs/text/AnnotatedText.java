package text;

import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: Compose's AnnotatedString (a final class) under an invented name; text is its text. */
public final class AnnotatedText {
    public final String text;
    public final AnnotatedString string;

    /**
     * The annotations argument is ignored here; Compose's AnnotatedString keeps annotations and
     * compares them in equals.
     */
    public AnnotatedText(String text, List spanStyles, List paragraphStyles, List annotations) {
        this.text = text;
        this.string = new AnnotatedString(text, spanStyles == null ? CollectionsKt.emptyList() : spanStyles,
                paragraphStyles == null ? CollectionsKt.emptyList() : paragraphStyles);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedText && string.equals(((AnnotatedText) other).string);
    }

    @Override
    public int hashCode() {
        return string.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
