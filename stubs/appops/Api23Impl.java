package appops;

import android.app.AppOpsManager;
import android.content.Context;

/** Stand-in: AndroidX's AppOpsManagerCompat (API 23 part); hands on to AppOpsManager. */
public final class Api23Impl {
    private Api23Impl() {
    }

    public static String permissionToOp(String permission) {
        return AppOpsManager.permissionToOp(permission);
    }

    public static <T> T getSystemService(Context context, Class<T> service) {
        return context.getSystemService(service);
    }

    public static int noteProxyOpNoThrow(AppOpsManager appOps, String op, String packageName) {
        return appOps.noteProxyOpNoThrow(op, packageName);
    }
}
