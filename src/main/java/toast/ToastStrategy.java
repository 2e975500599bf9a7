/*
 * Declares showing and cancelling toasts, building toast windows, deriving display duration from
 * text, and registering against the application.
 */
package toast;

import android.app.Application;

import com.weldalor.utils.toast.ToastParams;

public interface ToastStrategy {
    void showToast(ToastParams params);

    void cancelToast();

    ToastWindow createToast(ToastParams params);

    int computeShowDuration(CharSequence text);

    void registerStrategy(Application application);
}
