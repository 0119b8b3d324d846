package theme;

import compose.Composer;

import kotlin.jvm.functions.Function2;

/** The app's theme composable, as the content lambda calls it: (darkTheme, dynamicColor, content). */
public final class Themes {
    private Themes() {
    }

    public static void appTheme(boolean darkTheme, boolean dynamicColor, Function2 content, Composer composer, int changed, int defaults) {
        AppThemeKt.AppTheme(content, composer.a, 0);
    }
}
