package g1;

import android.os.Bundle;

import androidx.navigation.NavBackStackEntry;

/** Stand-in: Navigation's NavBackStackEntry under the shrinker's name; d() is its arguments. */
public final class l_2 {
    public final NavBackStackEntry entry;

    public l_2(NavBackStackEntry entry) {
        this.entry = entry;
    }

    public Bundle d() {
        return entry.getArguments();
    }
}
