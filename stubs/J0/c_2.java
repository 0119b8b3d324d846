package J0;

import android.app.AppOpsManager;
import android.content.Context;

/** Stand-in: AndroidX's AppOpsManagerCompat (API 29 part); hands on to AppOpsManager. */
public final class c_2 {
    private c_2() {
    }

    public static AppOpsManager c(Context context) {
        return context.getSystemService(AppOpsManager.class);
    }

    public static int a(AppOpsManager appOps, String op, int uid, String packageName) {
        return appOps.checkOpNoThrow(op, uid, packageName);
    }

    public static String b(Context context) {
        return context.getOpPackageName();
    }
}
