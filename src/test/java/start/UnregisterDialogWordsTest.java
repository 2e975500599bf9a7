package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.view.ViewExtensionsKt;
import classroomtest.AppUnderTest;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Home, with no update to offer, shows no update tips; its account-deletion and log-out controls open their confirm
 * dialogs, which read their question, then cancel, then agree; a finger's cancel keeps the user.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnregisterDialogWordsTest {

    @Test
    public void accountDeletionDialogShowsItsWords() throws Exception {
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            HomeActivity home = (HomeActivity) StartRunner.home();

            assertFalse(home.findViewById(R.id.appUpdateRoot).isShown());
            View dialog = open(home, R.id.ll_unregister, "UnRegisterConfirmDialog", R.id.tv_tips_title, R.id.sv_desc);
            TextView agree = dialog.findViewById(R.id.tv_agree);
            TextView cancel = dialog.findViewById(R.id.tv_cancel);
            assertEquals("agree", agree.getText().toString());
            assertEquals("Cancel", cancel.getText().toString());
            assertTrue(agree.isShown() && agree.getWidth() > 0);
            assertEquals("Delete this account?", ((TextView) dialog.findViewById(R.id.tv_tips_title)).getText().toString());
            AppUnderTest.tap(cancel);
            assertNull(home.getSupportFragmentManager().findFragmentByTag("UnRegisterConfirmDialog"));
            assertFalse(AccountImpl.instance().isGuest());

            dialog = open(home, R.id.tv_log_out, "LogoutConfirmDialog", R.id.tv_tips_title);
            assertEquals("Log out of this account?", ((TextView) dialog.findViewById(R.id.tv_tips_title)).getText().toString());
        }
    }

    /** Taps Home's control as a finger does; checks that the dialog tagged tag reads the views above, then cancel, then agree, each below the one before. */
    private static View open(HomeActivity home, int control, String tag, int... above) throws Exception {
        View button = home.findViewById(control);
        button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true); // scrolled to, as a finger does
        ViewExtensionsKt.setLastClickTime(0L);
        AppUnderTest.tap(button);
        View root = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
        AppUnderTest.await(() -> root.isLayoutRequested() ? null : true);
        AppUnderTest.png(root, tag);
        int[] order = java.util.Arrays.copyOf(above, above.length + 2);
        order[above.length] = R.id.tv_cancel;
        order[above.length + 1] = R.id.tv_agree;
        AppUnderTest.assertReadDownward(root, order);
        return root;
    }
}
