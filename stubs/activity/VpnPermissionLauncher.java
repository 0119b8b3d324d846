package activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

/** Stand-in: the activity-result launcher that asks for the VPN permission; hands on to it. */
public final class VpnPermissionLauncher {
    private final ActivityResultLauncher<Intent> launcher;

    public VpnPermissionLauncher(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public void launch(Intent intent) {
        launcher.launch(intent);
    }
}
