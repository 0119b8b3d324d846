package Z1;

import kotlin.jvm.functions.Function2;

/** The app's theme composable, as the content lambda calls it: (darkTheme, dynamicColor, content). */
public final class d_2 {
    private d_2() {
    }

    public static void a(boolean darkTheme, boolean dynamicColor, Function2 content, E.m_2 composer, int changed, int defaults) {
        AppThemeKt.AppTheme(content, composer.a, 0);
    }
}
