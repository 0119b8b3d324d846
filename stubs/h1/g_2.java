package h1;

import androidx.navigation.compose.ComposeNavGraphNavigator;

import g1.Navigators;

/** Stand-in: navigation-compose's ComposeNavGraphNavigator for the given provider. */
public final class g_2 extends Navigators.NavigatorHolder {
    public g_2(Navigators navigators) {
        super(new ComposeNavGraphNavigator(navigators.provider));
    }
}
