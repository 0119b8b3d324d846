/*
 * Robolectric tests for Crashlytics helpers, in four parts. One seeds the activity manager with
 * processes and checks which ones ProcessUtils reports and how it builds records. One checks which
 * log levels reach the log under its tag. One checks that DeferredNativeSessionController answers
 * with a no-op until a native component is supplied, then replays the deferred open. The last runs
 * the text layout and intent helpers against the platform classes.
 */
package app.crashlytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.text.LineBreakConfig;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.util.Log;


import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import firebase.OptionalProvider;
import firebase.ProcessDetails;
import firebase.StaticSessionData;

@RunWith(RobolectricTestRunner.class)
public class CrashlyticsTest {
    /**
     * Builds a process entry with the given name, pid and uid, with a fixed importance for every
     * entry.
     */
    private static ActivityManager.RunningAppProcessInfo process(String name, int pid, int uid) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        info.importance = 100;
        return info;
    }

    @Test
    public void listsTheProcessesOfTheAppsUidAndMarksItsOwn() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        int uid = context.getApplicationInfo().uid;
        String own = context.getApplicationInfo().processName;
        List<ActivityManager.RunningAppProcessInfo> running = new ArrayList<>();
        running.add(process(own, 10, uid));
        running.add(process(own + ":service", 11, uid));
        running.add(process("other.app", 12, uid + 1));
        // Two entries share the app's uid and the third uses a different one, so the uid filter
        // can be seen.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(running);

        // Only the same-uid processes are expected, in the order they were seeded, with the app's
        // own process name marked as the default.
        ArrayList<?> processes = ProcessUtils.getSameUidProcesses(context);
        assertEquals(2, processes.size());
        ProcessDetails first = (ProcessDetails) processes.get(0);
        ProcessDetails second = (ProcessDetails) processes.get(1);
        assertEquals(own, first.processName);
        assertTrue(first.defaultProcess);
        assertEquals(own + ":service", second.processName);
        assertEquals(11, second.pid);
        assertFalse(second.defaultProcess);

        // The test expects a fourth argument of 4 to give importance 0, while with 0 the 300
        // passed in is kept.
        ProcessDetails record = ProcessUtils.createProcessInfo("worker", 42, 300, 4);
        assertEquals("worker", record.processName);
        assertEquals(42, record.pid);
        assertEquals(0, record.importance);
        assertFalse(record.defaultProcess);
        assertEquals(300, ProcessUtils.createProcessInfo("worker", 42, 300, 0).importance);
    }

    @Test
    public void logsOnlyAtTheLevelsItChecks() {
        // At the default loggable level the debug line is dropped and the warning written, so the
        // tag has one entry.
        ProcessUtils.instance.logDebug("hidden");
        ProcessUtils.instance.logWarning("shown", null);
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
        // Lowering the level to verbose lets the next call through, and it lands as the tag's
        // second entry.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.VERBOSE);
        ProcessUtils.instance.logVerbose("now shown");
        assertEquals("now shown", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(1).msg);
    }

    /**
     * A fake native component that remembers the last session id it was asked to open and reports
     * only that one as active.
     */
    static final class NativeComponent implements NativeSessionComponent {
        final firebase.MissingNativeSessionFileProvider session = new firebase.MissingNativeSessionFileProvider("files");
        String opened;

        @Override
        public firebase.MissingNativeSessionFileProvider getSession(String sessionId) {
            return session;
        }

        @Override
        public boolean hasOpenSession() {
            return opened != null;
        }

        @Override
        public boolean isSessionActive(String sessionId) {
            return sessionId.equals(opened);
        }

        @Override
        public void deferOpenSession(String sessionId, String generator, long startedAt, StaticSessionData sessionData) {
            opened = sessionId;
        }
    }

    @Test
    public void nativeSessionsWaitForTheDeferredComponent() {
        OptionalProvider provider = new OptionalProvider();
        DeferredNativeSessionController controller = new DeferredNativeSessionController(provider);
        // With the provider still empty, the controller hands out its no-op session and reports
        // nothing open.
        assertSame(DeferredNativeSessionController.NO_OP_SESSION, controller.getSession("s1"));
        assertFalse(controller.hasOpenSession());
        // The open is recorded but not yet carried out, so the session is not active.
        controller.deferOpenSession("s1", "generator", 1L, new StaticSessionData());
        assertFalse(controller.isSessionActive("s1"));

        NativeComponent component = new NativeComponent();
        // Supplying the component replays the deferred open on it, and the controller then answers
        // from the component.
        provider.set(component);
        assertEquals("s1", component.opened);
        assertTrue(controller.hasOpenSession());
        assertTrue(controller.isSessionActive("s1"));
        assertSame(component.session, controller.getSession("s1"));
    }

    @Test
    public void makesThePlatformTextLayoutCalls() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(20f);
        // A short single-line text is expected to be boring, so metrics come back and feed the
        // boring layout.
        BoringLayout.Metrics metrics = LayoutCompat.isBoring("Hello", paint, TextDirectionHeuristics.LTR);
        assertNotNull(metrics);
        BoringLayout boring = LayoutCompat.createBoringLayout("Hello", paint, 500, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, metrics, false, null, 500, true);
        assertEquals("Hello", boring.getText().toString());

        // A strict line-break style and line-spacing fallbacks are applied to the builder before
        // it is built.
        LineBreakConfig config = LayoutCompat.newLineBreakConfigBuilder().setLineBreakStyle(LineBreakConfig.LINE_BREAK_STYLE_STRICT).build();
        StaticLayout.Builder builder = StaticLayout.Builder.obtain("Hello world", 0, 11, paint, 500);
        LayoutCompat.setLineBreakConfig(builder, config);
        LineSpacingCompat.setLineSpacingFallbacks(builder, true);
        StaticLayout layout = builder.build();
        assertEquals("Hello world", layout.getText().toString());

        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()));
        // The messenger is read back from the ClientCallbackMessenger extra, and an intent without
        // that extra gives null.
        Intent intent = new Intent().putExtra("ClientCallbackMessenger", messenger);
        assertEquals(messenger, LayoutCompat.getClientCallbackMessenger(intent));
        assertEquals(null, LayoutCompat.getClientCallbackMessenger(new Intent()));
    }
}
