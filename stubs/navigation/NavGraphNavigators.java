package navigation;

import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;

/** Stand-in: makes navigation-compose's ComposeNavGraphNavigator, which is internal to Kotlin callers. */
public final class NavGraphNavigators {
    private NavGraphNavigators() {
    }

    public static Navigator<?> create(NavigatorProvider provider) {
        return new ComposeNavGraphNavigator(provider);
    }
}
