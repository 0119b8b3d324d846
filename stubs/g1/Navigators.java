package g1;

import androidx.navigation.Navigator;
import androidx.navigation.NavigatorProvider;

/** Stand-in: Navigation's NavigatorProvider; a adds the navigator a holder carries. */
public final class Navigators {
    public final NavigatorProvider provider;

    public Navigators(NavigatorProvider provider) {
        this.provider = provider;
    }

    public void a(NavigatorHolder holder) {
        provider.addNavigator(holder.navigator);
    }

    /** A navigator as the shrinker's names make it. */
    public abstract static class NavigatorHolder {
        public final Navigator<?> navigator;

        protected NavigatorHolder(Navigator<?> navigator) {
            this.navigator = navigator;
        }
    }
}
