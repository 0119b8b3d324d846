package h1;

import androidx.navigation.compose.DialogNavigator;

import g1.Navigators;

/** Stand-in: navigation-compose's DialogNavigator. */
public final class n_2 extends Navigators.NavigatorHolder {
    public n_2() {
        super(new DialogNavigator());
    }
}
