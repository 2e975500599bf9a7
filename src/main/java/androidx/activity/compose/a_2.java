package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.Unit;

public final class a_2 {
    private ActivityResultLauncher launcher;

    public final ActivityResultLauncher getLauncher() {
        return this.launcher;
    }

    /**
     * Forwards to the launcher. Throws IllegalStateException if setLauncher has not supplied one.
     */
    public final void launch(Object obj, ActivityOptionsCompat activityOptionsCompat) {
        Unit unit;
        ActivityResultLauncher resultLauncher = this.launcher;
        if (resultLauncher != null) {
            resultLauncher.launch(obj, activityOptionsCompat);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when launcher was null, so this is the not-initialized check.
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }

    /**
     * Passing null makes later launch and unregister calls throw.
     */
    public final void setLauncher(ActivityResultLauncher resultLauncher) {
        this.launcher = resultLauncher;
    }

    /**
     * Same rule as launch: unregistering before setLauncher throws instead of doing nothing.
     */
    public final void unregister() {
        Unit unit;
        ActivityResultLauncher resultLauncher = this.launcher;
        if (resultLauncher != null) {
            resultLauncher.unregister();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
