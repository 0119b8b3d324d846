/*
 * Builds process descriptors and writes Crashlytics log messages. createProcessInfo makes one
 * descriptor from given values; getSameUidProcesses asks ActivityManager for running processes,
 * keeps those sharing the app's uid and turns each into a descriptor whose d flag marks the app's
 * own default process. The logging methods share one level gate: levels 4 and above always log,
 * lower levels only when enabled for the "FirebaseCrashlytics" tag.
 */
package app.crashlytics;

import kotlin.jvm.internal.Intrinsics;
import collections.CollectionFunctions;
import collections.EmptyItems;

import firebase.ProcessDetails;

import firebase.ValueBuilder;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {
    public static final ProcessUtils instance = new ProcessUtils();

    public static ProcessDetails createProcessInfo(String processName, int pid, int importance, final int defaultsMask) {
        // Bit 4 of defaultsMask forces importance to 0: mask 6 gives 0 for any importance, mask 3
        // keeps the given value.
        int resolvedImportance = (defaultsMask & 4) != 0 ? 0 : importance;
        ValueBuilder builder = new ValueBuilder(12);
        builder.a = processName;
        builder.b = pid;
        builder.c = resolvedImportance;
        // Here d is fixed to false, unlike getSameUidProcesses, which computes it by comparing
        // names.
        builder.d = false;
        return builder.build();
    }

    public static ArrayList getSameUidProcesses(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        List list;
        final int uid = context.getApplicationInfo().uid;
        final String processName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager = systemService instanceof ActivityManager ? (ActivityManager) systemService : null;
        // A missing activity service and a null process list both fall back to an empty list, so
        // the method returns an empty result instead of throwing.
        if (activityManager == null || (list = activityManager.getRunningAppProcesses()) == null) {
            list = EmptyItems.INSTANCE;
        }
        // Null entries are dropped before their uid is read.
        Iterable processes = CollectionFunctions.filterNotNull(list);
        ArrayList sameUid = new ArrayList();
        for (Object obj : processes) {
            if (((ActivityManager.RunningAppProcessInfo) obj).uid == uid) {
                sameUid.add(obj);
            }
        }
        ArrayList result = new ArrayList(collections.CollectionSizes.collectionSizeOrDefault(sameUid));
        Iterator it = sameUid.iterator();
        while (true) {
            if (!it.hasNext()) {
                return result;
            }
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
            ValueBuilder builder = new ValueBuilder(12);
            String name = runningAppProcessInfo.processName;
            // One entry without a name aborts the whole call with NullPointerException rather than
            // being skipped.
            if (name == null) {
                throw new NullPointerException("Null processName");
            }
            builder.a = name;
            builder.b = runningAppProcessInfo.pid;
            builder.c = runningAppProcessInfo.importance;
            // True only for the entry whose name equals the application's process name.
            builder.d = Intrinsics.areEqual(runningAppProcessInfo.processName, processName);
            result.add(builder.build());
        }
    }

    public boolean isLoggable(int level) {
        // Example: logWarning at 5 always logs, while logDebug at 3 and logVerbose at 2 log only
        // when Log.isLoggable allows it for the tag.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
