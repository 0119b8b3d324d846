package r0;

import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: Compose's AnnotatedString (a final class) under an obfuscated name; a is its text. */
public final class e_2 {
    public final String a;
    public final AnnotatedString string;

    public e_2(String text, List spanStyles, List paragraphStyles, List annotations) {
        this.a = text;
        this.string = new AnnotatedString(text, spanStyles == null ? CollectionsKt.emptyList() : spanStyles,
                paragraphStyles == null ? CollectionsKt.emptyList() : paragraphStyles);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e_2 && string.equals(((e_2) other).string);
    }

    @Override
    public int hashCode() {
        return string.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
