package g1;

import android.content.Context;

import androidx.navigation.NavHostController;

/** Stand-in: Navigation's NavHostController under the shrinker's name; v is its navigator provider. */
public class E_2 extends NavHostController {
    public final Navigators v;

    public E_2(Context context) {
        super(context);
        this.v = new Navigators(getNavigatorProvider());
    }
}
