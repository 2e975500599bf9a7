/*
 * Wraps an ActivityResultLauncher that is supplied later through setLauncher and forwards launch
 * and unregister calls to it once it is set.
 */
package androidx.activity.compose;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

public final class ResultLauncherHolder {
    /**
     * Null until setLauncher is called; both launch and unregister throw IllegalStateException
     * while it is still null.
     */
    private ActivityResultLauncher launcher;

    public final ActivityResultLauncher getLauncher() {
        return this.launcher;
    }

    public final void launch(Object input, ActivityOptionsCompat options) {
        // Read into a local once, so the null check and the call act on the same launcher even if
        // setLauncher runs in between.
        ActivityResultLauncher resultLauncher = this.launcher;
        if (resultLauncher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        resultLauncher.launch(input, options);
    }

    public final void setLauncher(ActivityResultLauncher resultLauncher) {
        this.launcher = resultLauncher;
    }

    public final void unregister() {
        ActivityResultLauncher resultLauncher = this.launcher;
        if (resultLauncher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        resultLauncher.unregister();
    }
}
