package layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.ProgressHUD;

import com.app.log.JsonMap;
import com.jalroria.classroom.old.ClassRoomActivity;
import com.rendavel.syvetor.R;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.StartRunner;

import usercolor.UserColorManager;

/** The portrait old classroom (a single class with one student), in a JVM of its own: no earlier room is left joined. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitOldClassroomTest {

    /** Zoom and refresh say their words; once the room is entered, a finger's tap on paint opens the colour row, zoom, tapped, says its word, and a student's help opens the help dialog, which closes once its question is sent. */
    @Test
    public void controlsTakeAFingersTapAndSayTheirWords() throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/class/lesson/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"lessonid\":31,\"roomid\":41,\"uid\":7},"
                        + "\"suids\":[1001]},\"ext\":{\"users\":[{\"id\":7,\"name\":\"Ann\"}],\"curriculum\":{\"ctype\":5}}}}",
                "/rtc/agora/key", "{\"ret\":1,\"data\":{\"ent\":{\"key\":\"k1\"}}}",
                "/rtc/multi/room/enter", "{\"ret\":1,\"data\":{}}",
                "/rtc/multi/room/tick", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[]},\"ext\":{\"colorlist\":[16711680,65280]}}}")) {
            PageRouter.INSTANCE.openUrl(host, "/classroom/enter/31/2", new JsonMap());
            ClassRoomActivity room = StartRunner.open(ClassRoomActivity.class);
            // Once the room is entered its connecting HUD, which takes every touch, is gone.
            assertNotNull(AppUnderTest.await(() -> ProgressHUD.isShowing(room) ? null : true));
            ImageView zoom = room.findViewById(R.id.img_white_board_control_zoom);
            // before any tap, zoom and refresh (a student's refresh is never given another picture) say their words
            assertTrue(AppUnderTest.isWord(zoom.getDrawable()));
            assertTrue(AppUnderTest.isWord(((ImageView) room.findViewById(R.id.img_white_board_control_refresh)).getDrawable()));
            ViewGroup colours = room.findViewById(R.id.ll_white_board_colors_outer);
            assertNotNull(AppUnderTest.await(() -> colours.getChildCount() == 2 ? true : null));
            AppUnderTest.tap(room.findViewById(R.id.ccb_white_board_control_paint));
            assertTrue(colours.isShown());
            // each swatch can be seen, and a finger's tap on the second chooses its colour as the pen's and closes the row
            float dp = room.getResources().getDisplayMetrics().density;
            for (int i = 0; i < 2; i++) {
                assertTrue(colours.getChildAt(i).getWidth() >= 24 * dp && colours.getChildAt(i).getHeight() >= 24 * dp);
            }
            // a finger's swipe on the room brings the row, below the window's foot, into view, and a tap on it stops its fling
            View scroll = (View) colours.getParent().getParent().getParent();
            AppUnderTest.swipe(scroll, scroll.getHeight() / 2f - AppUnderTest.inWindow(colours).top);
            AppUnderTest.tap(scroll);
            AppUnderTest.png(room.getWindow().getDecorView(), "laid-out-old-classroom-portrait-colours");
            AppUnderTest.tap(colours.getChildAt(1));
            assertEquals(65280, UserColorManager.instance().getSpecifiedColor(1001, 0));
            assertFalse(colours.isShown());
            AppUnderTest.tap(zoom);
            AppUnderTest.png((View) zoom.getParent(), "laid-out-old-classroom-portrait-zoomed");
            assertTrue(AppUnderTest.isWord(zoom.getDrawable()));
            // a student's help, tapped, shows the help dialog, its confirm saying its word
            View help = room.findViewById(R.id.tvHelp);
            AppUnderTest.tap(help);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog != null && dialog.isShowing());
            View root = dialog.getWindow().getDecorView();
            assertEquals(room.getString(R.string.ask_for_help_button), ((TextView) root.findViewById(R.id.bnConfirm)).getText().toString());
            AppUnderTest.png(root, "old-classroom-student-help");
            // a question typed and confirmed sends the feedback once, and the form closes
            AppUnderTest.tap(root.findViewById(R.id.etQuestion));
            ((EditText) root.findViewById(R.id.etQuestion)).setText("I cannot hear the teacher");
            AppUnderTest.tap(root.findViewById(R.id.bnConfirm));
            assertNotNull(AppUnderTest.await(() -> server.requests().stream().anyMatch(r -> r.getPath().contains("/teacherapi/feedback/up")) ? true : null));
            assertEquals(1, server.requests().stream().filter(r -> r.getPath().contains("/teacherapi/feedback/up")).count());
            assertFalse(dialog.isShowing());
            AppUnderTest.png(room.getWindow().getDecorView(), "old-classroom-student-help-sent");
        }
    }
}
