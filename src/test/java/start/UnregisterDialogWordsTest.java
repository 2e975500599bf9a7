package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.view.ViewExtensionsKt;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Home, with no update to offer, shows no update tips; its account-deletion and log-out controls open their confirm
 * dialogs, which ask their question above the two buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class UnregisterDialogWordsTest {

    @Test
    public void accountDeletionDialogShowsItsWords() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(home.findViewById(R.id.appUpdateRoot).isShown());
            home.findViewById(R.id.ll_unregister).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UnRegisterConfirmDialog");
            TextView agree = dialog.requireDialog().findViewById(R.id.tv_agree);
            TextView cancel = dialog.requireDialog().findViewById(R.id.tv_cancel);
            assertEquals("agree", agree.getText().toString());
            assertEquals("Cancel", cancel.getText().toString());
            assertTrue(agree.isShown() && agree.getWidth() > 0);
            assertEquals("Delete this account?", ((TextView) dialog.requireDialog().findViewById(R.id.tv_tips_title)).getText().toString());
            dialog.dismiss();

            ViewExtensionsKt.setLastClickTime(0L);
            home.findViewById(R.id.tv_log_out).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment logout = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("LogoutConfirmDialog");
            assertEquals("Log out of this account?", ((TextView) logout.requireDialog().findViewById(R.id.tv_tips_title)).getText().toString());
        }
    }
}
