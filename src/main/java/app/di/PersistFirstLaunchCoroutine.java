/*
 * Records that the app has launched. invoke builds a fresh instance bound to the same activity and
 * runs its body at once, which writes true into the launched preference of the activity's
 * ProtocolStorage. The body has no suspension point, so invoke returns Unit as soon as the write
 * is queued.
 */
package app.di;

import android.content.SharedPreferences;

import com.dogwifhat.app.MainActivity;

import continuations.ResumeHandle;
import coroutines.SuspendBlock;
import kotlin.jvm.functions.Function2;
import generated.RuntimeSupport;
import prefs.BooleanPreference;
import app.vpn.observer.PreferenceEntry;
import scopes.CoroutineScopeHolder;
import scoping.ProvisionChecks;
import app.store.ProtocolStorage;
import kotlin.Unit;

public final class PersistFirstLaunchCoroutine extends SuspendBlock implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public PersistFirstLaunchCoroutine(MainActivity activity, ResumeHandle continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call gets a new instance from create, tied to the continuation passed in.
        PersistFirstLaunchCoroutine persistFirstLaunchCoroutine = (PersistFirstLaunchCoroutine) create((CoroutineScopeHolder) obj, (ResumeHandle) obj2);
        Unit unit = Unit.INSTANCE;
        persistFirstLaunchCoroutine.resumeWith(unit);
        return unit;
    }

    @Override
    public final ResumeHandle create(Object obj, ResumeHandle continuation) {
        return new PersistFirstLaunchCoroutine(this.activity, continuation);
    }

    @Override
    public final Object resumeWith(Object obj) {
        ProvisionChecks.throwOnFailure(obj);
        ProtocolStorage appStorage = activity.basedStorage;
        // basedStorage is set by ActivityContextListener once the context is ready, so running
        // this earlier ends in the uninitialized-property error for basedStorage.
        if (appStorage == null) {
            RuntimeSupport.throwUninitialized("basedStorage");
            throw null;
        }
        Boolean bool = Boolean.TRUE;
        BooleanPreference preference = appStorage.launchedPreference;
        PreferenceEntry entry = preference.entry;
        SharedPreferences.Editor editor = entry.preferences.edit();
        String key = entry.key;
        // The entry's writer puts the value into the editor under the entry's key. apply then
        // updates the in-memory preferences at once and writes to disk in the background.
        entry.writer.write(editor, key, bool);
        editor.apply();
        return Unit.INSTANCE;
    }
}
