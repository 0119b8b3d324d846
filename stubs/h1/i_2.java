package h1;

import androidx.navigation.compose.ComposeNavigator;

import g1.Navigators;

/** Stand-in: navigation-compose's ComposeNavigator. */
public final class i_2 extends Navigators.NavigatorHolder {
    public i_2() {
        super(new ComposeNavigator());
    }
}
