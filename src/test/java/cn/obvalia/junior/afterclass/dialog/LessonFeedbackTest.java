package cn.obvalia.junior.afterclass.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import app.router.PageRouter;
import app.router.RouteResult;

import classroomtest.AppUnderTest;

import cn.obvalia.junior.afterclass.R;

import com.app.log.JsonMap;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.router.Router;

import devserver.StandInServer;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.StartRunner;

/** The after-class feedback popup (route /improve/course/feedback) and the teacher rating popup (enjoy sets service). */
@RunWith(RobolectricTestRunner.class)
public class LessonFeedbackTest {

    private static final String HAVE = "/kidapi/ugc/curriculm/record/lesson/have/feedback";
    private static final String CREATE = "/kidapi/ugc/curriculm/record/lesson/feedback/create";
    private Activity host;

    @Before
    public void setUp() throws Exception {
        StartRunner.signedIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The main screen (HomeActivity sets it); the popup is shown over it.
        BaseController.mainActivty = host;
    }

    private static String have(boolean committed, int elapse, int correct) {
        return "{\"ret\":1,\"data\":{\"ent\":{\"data\":{\"committed\":" + committed + ",\"elapse\":" + elapse + ",\"correctcount\":" + correct + "}}}}";
    }

    /** Opens the route and gives the popup it shows within waitMs of the server's answer, or null. */
    private Dialog feedback(StandInServer server, long waitMs) throws Exception {
        assertTrue(Router.instance().openUrl(host, "/improve/course/feedback?questionCount=10&stamp=5&uid=7&secid=9&roomid=3"));
        AppUnderTest.await(() -> server.requests().isEmpty() ? null : true);
        long end = System.currentTimeMillis() + waitMs;
        return AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != null || System.currentTimeMillis() > end
                ? Optional.ofNullable(ShadowDialog.getLatestDialog()) : null).orElse(null);
    }

    @Test
    public void feedbackPopupSendsTheStarsAndComment() throws Exception {
        try (StandInServer server = StartRunner.standIn(HAVE, have(false, 400, 7), CREATE, "{\"ret\":1,\"data\":{}}")) {
            Dialog dialog = feedback(server, 30000);
            assertEquals("Great ！", ((TextView) dialog.findViewById(R.id.tvComment)).getText().toString());
            assertEquals("共答对了7道题，正确率达到70%", ((TextView) dialog.findViewById(R.id.tvCommentContent)).getText().toString());
            JSONObject asked = new JSONObject(AppUnderTest.body(server, HAVE));
            assertEquals(10, asked.getInt("questionCount"));
            assertEquals(3, asked.getLong("roomid"));

            dialog.findViewById(R.id.btnConfirm).performClick();
            dialog.findViewById(R.id.ivStar4).performClick();
            dialog.findViewById(R.id.btnConfirm).performClick();
            assertTrue("no star or no text: nothing is sent", dialog.isShowing());
            ((EditText) dialog.findViewById(R.id.etComment)).setText("Fun class");
            dialog.findViewById(R.id.btnConfirm).performClick();

            AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains(CREATE)) ? true : null);
            JSONObject sent = new JSONObject(AppUnderTest.body(server, CREATE));
            assertEquals(7, sent.getLong("uid"));
            assertEquals(5, sent.getLong("stamp"));
            assertEquals(9, sent.getLong("secid"));
            assertEquals("Fun class", sent.getString("content"));
            assertEquals(4, sent.getInt("level"));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void noPopupWhenAlreadyCommittedOrTooShort() throws Exception {
        try (StandInServer server = StartRunner.standIn(HAVE, have(true, 400, 7))) {
            assertNull(feedback(server, 1000));
        }
        try (StandInServer server = StartRunner.standIn(HAVE, have(false, 359, 7))) {
            assertNull(feedback(server, 1000));
        }
    }

    @Test
    public void ratingPopupReturnsTheChosenRatingOrNothing() throws Exception {
        try (StandInServer server = StartRunner.standIn("/rtc/multi/room/sync/basicusers/get", "{\"ret\":1,\"data\":{\"ent\":{\"starcoin\":12}}}")) {
            AtomicReference<JSONObject> rated = new AtomicReference<>();
            RouteResult result = PageRouter.INSTANCE.openUrl(host, "/junior_afterclass/service/show_enjoy_sets?lessonId=21&roomId=22", new JsonMap());
            result.setOnResult((confirm, json) -> { rated.set(json); return Unit.INSTANCE; });
            Dialog dialog = AppUnderTest.await(ShadowDialog::getLatestDialog);
            JSONObject asked = new JSONObject(AppUnderTest.body(server, "/basicusers/get"));
            assertEquals(21, asked.getLong("lessonid"));
            assertEquals(22, asked.getLong("roomid"));
            assertEquals("Talk junior receive love: 12", ((TextView) dialog.findViewById(R.id.tvStarCount)).getText().toString());

            dialog.findViewById(R.id.ivStar3).performClick();
            dialog.findViewById(R.id.btnConfirm).performClick();
            assertEquals(true, rated.get().get("confirm"));
            assertEquals(5, rated.get().getInt("teacherRating"));
            assertFalse(dialog.isShowing());

            // Confirm with no star only warns; a second tap closes it unrated.
            PageRouter.INSTANCE.openUrl(host, "/junior_afterclass/service/show_enjoy_sets?lessonId=21&roomId=22", new JsonMap())
                    .setOnResult((confirm, json) -> { rated.set(json); return Unit.INSTANCE; });
            Dialog second = AppUnderTest.await(() -> ShadowDialog.getLatestDialog() != dialog ? ShadowDialog.getLatestDialog() : null);
            second.findViewById(R.id.btnConfirm).performClick();
            assertTrue(second.isShowing());
            second.findViewById(R.id.btnConfirm).performClick();
            assertEquals(false, rated.get().get("confirm"));
            assertFalse(second.isShowing());
        }
    }
}
