package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.web.WebBridgeImpl;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalroria.classroom.R;
import com.obvalia.account.AccountImpl;
import com.obvalia.image.MemberInfo;
import com.obvalia.web.RendaVelWebView;
import com.obvalia.web.ui.WebViewActivity;
import com.rendavel.profile.CustomerProfileActivity;
import com.rendavel.profile.ProfileViewIds;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Services the code navigates to and casts, joined: badge detail (an alert dialog over the profile: title, then text, then buttons, on an opaque ground), finish-class progress dialog (one-key sign-in: OneKeySignInTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JoinedServicesTest {

    @Test
    public void tappedBadgeShowsItsDetailAndShareAsksForItsPicture() throws Exception {
        try (StandInServer server = StartRunner.standIn("/profile/stu/other", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":7,\"name\":\"Kim\"},"
                + "\"badges\":[{\"key\":\"reader\",\"title\":\"Keen Reader\",\"desc\":\"Read ten books\",\"cn\":1}]}}")) {
            StartRunner.consent();
            AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // another student's page (ProfileNavigator's route for a student)
            ARouter.getInstance().build("/profile/activity/student").withSerializable("memberInfo", new MemberInfo(7, "", "", "", 1)).navigation(host);
            CustomerProfileActivity profile = Robolectric.buildActivity(CustomerProfileActivity.class, AppUnderTest.nextStarted(host)).setup().get();
            android.view.View badge = AppUnderTest.await(() -> profile.findViewById(ProfileViewIds.innerRootView));
            // the badge's picture lies in the cell the code sizes and taps
            assertTrue(badge.findViewById(ProfileViewIds.pvBadge) != null);

            badge.performClick();
            AlertDialogView detail = AppUnderTest.await(() -> AlertDialogView.isShowing(profile) ? findDialog(profile) : null);
            String shown = StartRunner.texts(detail);
            assertTrue(shown, shown.contains("Keen Reader") && shown.contains("Read ten books"));
            AppUnderTest.await(() -> detail.isLayoutRequested() ? null : true);
            AppUnderTest.png(profile.getWindow().getDecorView(), "alert-dialog");
            int[] ids = {app.resources4.ViewIds.title, app.resources4.ViewIds.textMessage, app.resources4.ViewIds.bnCancel, app.resources4.ViewIds.bnConfirm};
            AppUnderTest.assertReadDownward(detail, ids);
            // the dialog lies over the profile: from its title to its confirm button it draws an opaque ground, so no word of the screen shows through
            Bitmap alone = Bitmap.createBitmap(detail.getWidth(), detail.getHeight(), Bitmap.Config.ARGB_8888);
            detail.draw(new Canvas(alone));
            Rect box = new Rect();
            for (int id : ids) {
                Rect part = new Rect();
                detail.findViewById(id).getDrawingRect(part);
                detail.offsetDescendantRectToMyCoords(detail.findViewById(id), part);
                box.union(part);
            }
            for (int x = box.left; x < box.right; x++) {
                for (int y = box.top; y < box.bottom; y++) {
                    assertEquals("opaque at " + x + "," + y, 255, Color.alpha(alone.getPixel(x, y)));
                }
            }
            detail.findViewById(app.resources4.ViewIds.bnConfirm).performClick();
            assertTrue(AppUnderTest.await(() -> server.requests().stream()
                    .anyMatch(r -> r.getPath().contains("/honour/badge/info/share/img/v2")) ? true : null));
        }
    }

    @Test
    public void webPagesFinishClassDialogShowsAndAnswersTheChosenButton() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a banner's link opens the in-app web page (Action.doAction)
        ARouter.getInstance().build("/webview/web/webview").withString("url", "https://www.host01.example/class").navigation(host);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, AppUnderTest.nextStarted(host)).setup().get();
        WebBridgeImpl bridge = (WebBridgeImpl) AppUnderTest.await(() -> ClassPage.find(web.getWindow().getDecorView(), RendaVelWebView.class)).getWebBridge();
        bridge.javascriptInterfaceImpl.call("{\"callId\":\"7\",\"module\":\"dialog\",\"method\":\"liftrate\",\"param\":{\"params\":"
                + "\"{\\\"title\\\":\\\"Class over\\\",\\\"content\\\":\\\"Three in a row\\\",\\\"btns\\\":[\\\"Later\\\",\\\"Punch in\\\"]}\"}}");

        Dialog dialog = AppUnderTest.await(ShadowDialog::getLatestDialog);
        assertEquals("Class over", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        dialog.findViewById(R.id.btnRight).performClick();
        String answer = AppUnderTest.await(() -> {
            String last = shadowOf(StartRunner.webView(web)).getLastEvaluatedJavascript();
            return last != null && last.contains("\"callId\":\"7\"") ? last : null;
        });
        assertTrue(answer, answer.contains("\"idx\":2"));
    }

    private static AlertDialogView findDialog(Activity activity) {
        return ClassPage.find(activity.getWindow().getDecorView(), AlertDialogView.class);
    }
}
