package appops;

import android.app.AppOpsManager;
import android.content.Context;

/** Stand-in: AndroidX's AppOpsManagerCompat (API 29 part); hands on to AppOpsManager. */
public final class Api29Impl {
    private Api29Impl() {
    }

    public static AppOpsManager getSystemService(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    /**
     * A null appOps throws here, whereas AndroidX returns MODE_IGNORED.
     */
    public static int checkOpNoThrow(AppOpsManager appOps, String op, int uid, String packageName) {
        return appOps.checkOpNoThrow(op, uid, packageName);
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }
}
