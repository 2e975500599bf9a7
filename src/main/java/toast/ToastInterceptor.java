/*
 * Declares a hook that inspects toast parameters and returns a boolean verdict.
 */
package toast;

import com.weldalor.utils.toast.ToastParams;

public interface ToastInterceptor {

    boolean intercept(ToastParams params);
}
