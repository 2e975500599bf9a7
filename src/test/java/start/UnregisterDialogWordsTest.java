package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's account-deletion control opens its confirm dialog, whose two buttons show their words. */
@RunWith(RobolectricTestRunner.class)
public class UnregisterDialogWordsTest {

    @Test
    public void accountDeletionDialogShowsItsWords() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            home.findViewById(R.id.ll_unregister).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("UnRegisterConfirmDialog");
            TextView agree = dialog.requireDialog().findViewById(R.id.tv_agree);
            TextView cancel = dialog.requireDialog().findViewById(R.id.tv_cancel);
            assertEquals("agree", agree.getText().toString());
            assertTrue(cancel.getText().toString(), cancel.getText().toString().toLowerCase().contains("cancel"));
            assertTrue(agree.isShown() && agree.getWidth() > 0);
        }
    }
}
