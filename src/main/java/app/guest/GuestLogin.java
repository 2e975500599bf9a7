/*
 * Static entry points that forward guest-login actions to a service found by route path. Each
 * method looks the service up again on every call and calls it only when the result is an
 * IGuestLoginService.
 */
package app.guest;

import androidx.fragment.app.FragmentActivity;

import com.alvevel.business.guest.OnAction;
import com.alvevel.business.guest.OnMockTabClick;
import com.alvevel.business.guest.service.IGuestLoginService;

import app.router.ServiceRouter;

public class GuestLogin {
    public static void showGuestDialog(FragmentActivity activity, boolean showSkip, OnAction action) {
        Object service = ServiceRouter.getService("/login/guest/login");
        // instanceof is false for null, so when no service is registered for the route the call
        // silently does nothing.
        if (service instanceof IGuestLoginService) {
            ((IGuestLoginService) service).showGuestDialog(activity, showSkip, action);
        }
    }

    /**
     * Like showGuestDialog, but also hands over a callback for mock tab clicks.
     */
    public static void showGuestDialogAtTabPage(FragmentActivity activity, boolean showSkip, OnAction action, OnMockTabClick onMockTabClick) {
        Object service = ServiceRouter.getService("/login/guest/login");
        if (service instanceof IGuestLoginService) {
            ((IGuestLoginService) service).showGuestDialogAtTabPage(activity, showSkip, action, onMockTabClick);
        }
    }

    public static void clear() {
        Object service = ServiceRouter.getService("/login/guest/login");
        if (service instanceof IGuestLoginService) {
            ((IGuestLoginService) service).clear();
        }
    }
}
