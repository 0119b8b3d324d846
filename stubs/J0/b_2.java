package J0;

import android.app.AppOpsManager;
import android.content.Context;

/** Stand-in: AndroidX's AppOpsManagerCompat (API 23 part); hands on to AppOpsManager. */
public final class b_2 {
    private b_2() {
    }

    public static String d(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T a(Context context, Class<T> service) {
        return context.getSystemService(service);
    }

    public static int c(AppOpsManager appOps, String op, String packageName) {
        return appOps.noteProxyOpNoThrow(op, packageName);
    }
}
