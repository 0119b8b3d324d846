package app.vpn.ui;

import compose.Composer;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

import widgets.TextWidgets;

/** Stand-in: Material's Text without minLines, as the shrinker named it; hands on to it. */
public final class MaterialText {
    private MaterialText() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, FontWeight fontWeight, FontFamily fontFamily,
                         long letterSpacing, TextDecoration textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap,
                         int maxLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // The same arguments with minLines (bit 14) defaulted; onTextLayout and style move up one.
        int mask = (defaults & 0x3fff) | (1 << 14) | ((defaults & 0xc000) << 1);
        TextWidgets.text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
                overflow, softWrap, maxLines, 1, onTextLayout, style, composer.a, 0, 0, mask);
    }
}
