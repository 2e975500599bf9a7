package layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import app.router.PageRouter;
import app.view.ViewExtensionsKt;
import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.obvalia.junior.appointment.databinding.AppointmentListHeaderGlobalBinding;
import cn.obvalia.junior.appointment.header.MyAppointmentHeaderView;
import cn.rendavel.push.client.PushManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.app.log.JsonMap;
import com.jalroria.classroom.old.ClassRoomActivity;
import com.jalroria.classroom.old.widgets.ClassRoomUserView;
import com.obvalia.baselogic.advertise.AdvertisePopupDialog;
import com.obvalia.baselogic.advertise.model.Advertise;
import com.obvalia.baselogic.base.UiStyle;
import com.obvalia.course.base.Course;
import com.obvalia.course.schedule.OfficialClassScheduleTableActivity;
import com.obvalia.talk.baseservice.service.ClassRoomService;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.device.DeviceCheckActivity;
import com.rendavel.syvetor.home.HomeActivity;
import com.velraria.utils.TimeUtils;
import com.weldalor.utils.PreferenceUtils;

import devserver.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import start.StartRunner;

/**
 * Screens and dialogs reached from the app's start (AppContext, consent, signed in) and laid
 * out (the main looper idles after setup), so a layout that does not match its code fails here. Each writes
 * target/laid-out-NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaidOutScreensTest {

    private Application app;
    private Activity host;

    @Before
    public void signedIn() throws Exception {
        app = StartRunner.signedIn();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The screen the last tap or route started, set up and laid out. */
    private Activity openStarted() throws Exception {
        Intent started = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void png(View root, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AppUnderTest.png(root, "laid-out-" + name);
    }

    /** The classroom's web page fills the room and no view of the room's layout stands over its middle. */
    private static void assertPageFillsTheRoom(Activity room) {
        ViewGroup root = room.findViewById(R.id.rootView);
        View page = room.findViewById(R.id.webview);
        assertEquals(root.getHeight(), page.getHeight());
        for (int i = root.indexOfChild(page) + 1; i < root.getChildCount(); i++) {
            View over = root.getChildAt(i);
            Rect bounds = new Rect(over.getLeft(), over.getTop(), over.getRight(), over.getBottom());
            // Views the room adds itself (its loading mark) carry no id.
            assertFalse(over.getId() != View.NO_ID && over.isShown() && bounds.contains(page.getWidth() / 2, page.getHeight() / 2));
        }
    }

    @Test
    public void classroomRoomsShowTheirPageOverTheWholeRoom() throws Exception {
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/multiroom/lesson/improvedclass/basecheck",
                "{\"ret\":1,\"data\":{\"ent\":{\"status\":0}}}")) {
            AppUnderTest.offlinePackage(app, "recording", "rtc/recording/index.html");
            PageRouter.INSTANCE.openUrl(host, "/prepareclass/enter?kid=5&secid=6&roomid=7", new JsonMap());
            Activity prepare = openStarted();
            assertPageFillsTheRoom(prepare);
            png(prepare.getWindow().getDecorView(), "prepare-room");
            PageRouter.INSTANCE.openUrl(host, "/recordingclass/enter?lessonid=10&roomid=20", new JsonMap());
            assertPageFillsTheRoom(openStarted());
        }
    }

    @Test
    public void oldClassroomPlacesTheTeachersAndStudentsViews() throws Exception {
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/class/lesson/detail", "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"lessonid\":31,\"roomid\":41,\"title\":\"Colours\","
                        + "\"uid\":7},\"suids\":[1001]},\"ext\":{\"users\":[{\"id\":7,\"name\":\"Ann\"},{\"id\":1001,\"name\":\"Bo\"}]}}}",
                "/rtc/agora/key", "{\"ret\":1,\"data\":{\"ent\":{\"key\":\"k1\"}}}",
                "/rtc/multi/room/enter", "{\"ret\":1,\"data\":{}}",
                "/rtc/multi/room/tick", "{\"ret\":1,\"data\":{}}",
                "/rtc/multi/room/users", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"uid\":7},{\"uid\":1001}]},\"ext\":{\"colorlist\":[255]}}}")) {
            PageRouter.INSTANCE.openUrl(host, "/classroom/enter/31/2", new JsonMap());
            ClassRoomActivity room = (ClassRoomActivity) openStarted();
            ViewGroup users = room.findViewById(R.id.vgUserViews);
            AppUnderTest.await(() -> users.getChildCount() == 2 ? true : null);
            assertTrue(users.getChildAt(0) instanceof ClassRoomUserView && users.getChildAt(1) instanceof ClassRoomUserView);
            // In this landscape room the whiteboard's own paint control draws and says its word; the room's paint button
            // (served in portrait only) and the colour rows, which only the paint taps open, are not shown.
            ImageView paint = room.findViewById(R.id.imvPaint);
            assertTrue(paint.isShown() && AppUnderTest.isWord(paint.getDrawable()));
            for (int id : new int[] {R.id.ccb_white_board_control_paint, R.id.img_white_board_control_select_picture,
                    R.id.img_white_board_control_zoom, R.id.img_white_board_control_refresh,
                    R.id.ll_white_board_colors_outer, R.id.ll_white_board_colors}) {
                assertFalse(room.findViewById(id).isShown());
            }
            // a room update push: the room fetches its state, fills the palette and shows the pen picture tinted, still its word
            LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(PushManager.getActionPush()).putExtra("aid", 31L).putExtra("msg_id", 32L)
                    .putExtra("dt", 2).putExtra("data", "{\"mid\":1001,\"type\":1012,\"data\":{\"roomid\":41}}".getBytes()));
            assertNotNull(AppUnderTest.await(() -> ((ViewGroup) room.findViewById(R.id.ll_white_board_colors)).getChildCount() > 0 ? true : null));
            assertTrue(AppUnderTest.isWord(paint.getDrawable()));
            png((View) room.findViewById(R.id.imvPaint).getParent(), "old-classroom-controls");
            png(room.getWindow().getDecorView(), "old-classroom");
            // the user tiles stand clear of back, and a finger's tap on back asks whether to leave
            View back = room.findViewById(R.id.imvBack);
            assertFalse(Rect.intersects(AppUnderTest.inWindow(users), AppUnderTest.inWindow(back)));
            // once the room is entered (its connecting HUD takes every touch), a finger's swipe on the room brings back,
            // below the window's foot, into view, and a tap on it stops its fling
            View scroll = (View) back.getParent().getParent();
            assertNotNull(AppUnderTest.await(() -> ProgressHUD.isShowing(room) ? null : true));
            AppUnderTest.swipe(scroll, AppUnderTest.inWindow(scroll).centerY() - AppUnderTest.inWindow(back).centerY());
            AppUnderTest.tap(scroll);
            AppUnderTest.tap(back);
            assertTrue(AlertDialogView.isShowing(room));
        }
    }

    @Test
    public void leavingALessonShowsTheTeachersPoster() throws Exception {
        String image = System.getProperty("devserver.url") + "/p.png";
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/leave/class/student", "{\"ret\":1,\"data\":{\"ent\":[]}}",
                "/market/introduction/poster/get/tea", "{\"ret\":1,\"data\":{\"ent\":{\"imgurl\":\"" + image + "\",\"title\":\"Well done\"}}}")) {
            ((ClassRoomService) ARouter.getInstance().build("/classroom/service/classroom").navigation()).leaveClassroom(31, 41, 7, 0, 0, null);
            AppUnderTest.servePicture(server, "/p.png", 300, 400);
            Dialog poster = AppUnderTest.await(ShadowDialog::getLatestDialog);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Well done", ((TextView) poster.findViewById(R.id.text_dialog_title)).getText().toString());
            View share = ((ViewGroup) poster.findViewById(R.id.ll_share_button_container)).getChildAt(0);
            assertTrue(share instanceof ImageView && AppUnderTest.isWord(((ImageView) share).getDrawable()));
            png(poster.getWindow().getDecorView(), "poster");
            // the share button stands within the window, and a finger's tap on it shares the poster (no WeChat here, it says so), the poster staying
            assertTrue(share.getHeight() > 0 && AppUnderTest.inWindow(share).bottom <= poster.getWindow().getDecorView().getHeight());
            AppUnderTest.tap(share);
            assertEquals("No weixin available share", AppUnderTest.await(ShadowToast::getTextOfLatestToast));
            assertTrue(poster.isShowing());
        }
    }

    @Test
    public void marketingPopupSizesItsImageOnceLoaded() throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        try (StandInServer server = StartRunner.standIn()) {
            AppUnderTest.servePicture(server, "/ad.png", 60, 90);
            // The app's only caller builds it after a shared study diary; the popup is built the same way here.
            new AdvertisePopupDialog(host, new Advertise().parse(new JSONObject().put("url", url + "ad.png").put("route", "/web")), clicked -> { }).show();
            ImageView image = AppUnderTest.await(() -> {
                ImageView shown = ShadowDialog.getLatestDialog().findViewById(R.id.img_advertise);
                return shown.getDrawable() != null ? shown : null;
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(image.getWidth() * 90 / 60, image.getHeight());
        }
    }

    @Test
    public void officialTimetableOffersBothTeacherKinds() throws Exception {
        long tomorrow = TimeUtils.dayBeginningOf(System.currentTimeMillis()) / 1000 + 86400 + 10 * 3600;
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/section/time/table",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"stamp\":" + tomorrow + "},{\"stamp\":" + (tomorrow + 1800) + ",\"ishold\":true}]},\"ext\":{\"desccn\":\"Chinese teachers\",\"descen\":\"Foreign teachers\"}}}")) {
            OfficialClassScheduleTableActivity.open(host, new Course(5, 0), 1);
            Activity table = openStarted();
            TextView tip = table.findViewById(R.id.tvChineseTeacherTip);
            assertNotNull(AppUnderTest.await(() -> "Chinese teachers".contentEquals(tip.getText()) ? tip : null));
            // The day's row names its weekday.
            String day = "Tomorrow(" + new java.text.SimpleDateFormat("EEEE", java.util.Locale.ENGLISH).format(new java.util.Date(tomorrow * 1000)) + ")";
            assertNotNull(day, AppUnderTest.await(() -> StartRunner.texts(table.getWindow().getDecorView()).contains(day) ? day : null));
            // The day's label stands above its slots; the slot held (its avatar shown) keeps its time inside the grid.
            ViewGroup slots = table.findViewById(R.id.gvSchedule);
            assertNotNull(AppUnderTest.await(() -> slots.getChildCount() == 2 ? slots : null));
            assertTrue(table.findViewById(R.id.tvWeekDay).getBottom() <= slots.getTop());
            for (int i = 0; i < 2; i++) {
                View time = slots.getChildAt(i).findViewById(R.id.tvItem);
                Rect shownAt = new Rect(0, 0, time.getWidth(), time.getHeight());
                slots.offsetDescendantRectToMyCoords(time, shownAt);
                assertTrue(shownAt + " in " + slots.getHeight(), shownAt.bottom <= slots.getHeight());
            }
            table.findViewById(R.id.vgForeignTeacher).performClick();
            assertTrue(table.findViewById(R.id.foreignTeacherSelector).isSelected());
            png(table.getWindow().getDecorView(), "official-timetable");
        }
    }

    @Test
    public void firstOpeningOfABookShowsTheGuideUntilConfirmedThenThePagePicture() throws Exception {
        String pages = "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"bookid\":88,\"pageid\":1,\"picture\":{\"origin\":\""
                + System.getProperty("devserver.url") + "/p1.png\"}}]},"
                + "\"ext\":{\"bookinfo\":{\"bookid\":88,\"title\":\"Frog\"},\"productinfo\":{\"productid\":5,\"bookid\":88}}}}";
        try (StandInServer server = StartRunner.standIn("/ugc/picturebook/product/bookid/page/list", pages,
                "/ugc/picturebook/official/product/bookid/page/list", pages)) {
            AppUnderTest.servePicture(server, "/p1.png", 40, 30);
            PictureBookPagesActivity.openReadBook(host, 88, PictureBook.Orientation.Vertical);
            Activity reader = openStarted();
            View guide = AppUnderTest.await(() -> reader.findViewById(R.id.vgGuideRoot));
            assertTrue(guide.isShown());
            png(reader.getWindow().getDecorView(), "book-guide");
            reader.findViewById(R.id.btnConfirm).performClick();
            assertFalse(guide.isShown());
            // The page's picture is fitted to its container's laid-out size (the page's picture area), then shown.
            var picture = AppUnderTest.await(() -> reader.<ImageView>findViewById(R.id.imvPage).getDrawable());
            assertTrue(picture.getIntrinsicWidth() * 2 >= reader.findViewById(R.id.viewPager).getWidth());
            png(reader.findViewById(R.id.viewPager), "book-page");
        }
    }

    @Test
    public void aScoredPageColoursEachWordWhereItStands() throws Exception {
        String words = Arrays.stream("The cat sat at the mat".split(" "))
                .map(w -> "{\"content\":\"" + w + "\",\"rank\":" + (w.equals("at") ? 0 : 3) + "}").collect(Collectors.joining(","));
        String pages = "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"bookid\":88,\"pageid\":1,\"text\":\"The cat sat at the mat\","
                + "\"picture\":{\"origin\":\"" + System.getProperty("devserver.url") + "/p1.png\"}}]},"
                + "\"ext\":{\"bookinfo\":{\"bookid\":88,\"title\":\"Frog\",\"version\":1},\"productinfo\":{\"productid\":5,\"bookid\":88},"
                + "\"records\":[{\"recordid\":7,\"pageid\":1,\"url\":\"r7.aac\"}],"
                + "\"evaluations\":[{\"recordid\":7,\"totalscore\":{\"rank\":3,\"score\":90},\"wordscore\":[" + words + "]}]}}}";
        try (StandInServer server = StartRunner.standIn("/ugc/picturebook/product/bookid/page/list", pages)) {
            AppUnderTest.servePicture(server, "/p1.png", 40, 30);
            PictureBookPagesActivity.openReadBook(host, 88, PictureBook.Orientation.Vertical);
            Activity reader = openStarted();
            Spanned text = AppUnderTest.await(() -> reader.<TextView>findViewById(R.id.tvText) != null
                    && reader.<TextView>findViewById(R.id.tvText).getText() instanceof Spanned s
                    && s.getSpans(0, s.length(), ForegroundColorSpan.class).length > 0 ? s : null);
            // every scored word is coloured where it stands: "at" after "sat", not the "at" inside it
            assertEquals(Arrays.asList(0, 4, 8, 12, 15, 19), Arrays.stream(text.getSpans(0, text.length(), ForegroundColorSpan.class))
                    .map(text::getSpanStart).sorted().collect(Collectors.toList()));
        } finally {
            // the preferences outlive this test: the book's first-run guide stays unseen for the others
            PreferenceUtils.remove(PictureBookPagesActivity.K_SHARE_PREFERENCE_KEY_HAS_SHOW_INTERPRETE_GUIDE);
        }
    }

    @Test
    public void editSheetListsEveryItemAndReportsTheTappedOne() throws Exception {
        AtomicInteger tapped = new AtomicInteger();
        EditSheet.show(host, "Comment", new ArrayList<>(Arrays.asList(new EditSheet.EditItem(1, "Copy"), new EditSheet.EditItem(2, "Delete"))), tapped::set);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup items = host.findViewById(R.id.vgActionContainer);
        assertEquals(2, items.getChildCount());
        assertTrue(items.getChildAt(1).getTop() >= items.getChildAt(0).getBottom());
        png(host.getWindow().getDecorView(), "edit-sheet");
        AppUnderTest.tap(items.getChildAt(1));
        assertEquals(2, tapped.get());
    }

    @Test
    public void postCreateShowsItsWholeTitleBar() throws Exception {
        PageRouter.INSTANCE.openUrl(host, "/moments/moments/create", new JsonMap());
        Activity create = openStarted();
        for (int id : new int[] {R.id.tvLeft, R.id.tvRight}) {
            View shown = create.findViewById(id);
            Rect visible = new Rect();
            assertTrue(shown.getGlobalVisibleRect(visible) && visible.height() == shown.getHeight());
        }
        // Its back says its word; the right images and badge, which the screen never sets, stay hidden.
        assertTrue(AppUnderTest.isWord(create.<ImageView>findViewById(R.id.ivBack).getDrawable()));
        for (int id : new int[] {R.id.ivRight, R.id.ivRight2, R.id.ivRightBadge}) {
            assertFalse(create.findViewById(id).isShown());
        }
        png(create.getWindow().getDecorView(), "post-create");
    }

    @Test
    public void deviceCheckShowsOnlyTheNetworkStepFirst() throws Exception {
        DeviceCheckActivity check = Robolectric.buildActivity(DeviceCheckActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(check.findViewById(R.id.cl_net_check_container).isShown());
        // The later steps' answers and the result buttons wait in their hidden steps.
        for (int id : new int[] {R.id.cl_camera_check_container, R.id.cl_mic_check_container, R.id.cl_speaker_check_container,
                R.id.cl_device_check_ok_container, R.id.cl_device_check_error_container, R.id.btn_quit, R.id.btn_retry,
                R.id.tv_camera_ok, R.id.tv_mic_error, R.id.tv_speaker_ok, R.id.tv_device_check_ok}) {
            assertFalse(check.getResources().getResourceEntryName(id), check.findViewById(id).isShown());
        }
        png(check.getWindow().getDecorView(), "device-check");
    }

    @Test
    public void readingListShowsItsBooksInsideTheRefreshLayout() throws Exception {
        try (StandInServer server = StartRunner.standIn("/readcampapiv2/classroom/reading/pre_check", "{\"ret\":1,\"data\":{\"class_info\":{\"class_id\":1,\"level\":1}}}",
                "/readcampapiv2/classroom/picture_book_lib/level/list", "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"bookid\":1,\"title\":\"The Cat\"},"
                        + "{\"bookid\":2,\"title\":\"The Dog\"}]},\"ext\":{\"difficulty_infos\":[]}}}")) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ViewExtensionsKt.setLastClickTime(0L);
            home.findViewById(R.id.ll_my_reading).performClick();
            Activity reading = openStarted();
            ViewGroup books = reading.findViewById(R.id.rvList);
            assertNotNull(AppUnderTest.await(() -> books.getChildCount() > 0 ? books : null));
            // A refresh layout without its list says its content view is empty.
            String shown = StartRunner.texts(reading.getWindow().getDecorView());
            assertFalse(shown, shown.contains("SmartRefreshLayout"));
            // The title bar's back word and its title stand side by side.
            ViewGroup bar = reading.findViewById(R.id.backTitle);
            assertTrue(bar.getChildAt(0).getRight() <= bar.getChildAt(1).getLeft());
            png(reading.getWindow().getDecorView(), "reading-list");
        }
    }

    @Test
    public void aFingersSwipesPastTheReadingListsEndBringItsSecondPageToBook18() throws Exception {
        try (StandInServer server = StartRunner.standIn("/readcampapiv2/classroom/reading/pre_check", "{\"ret\":1,\"data\":{\"class_info\":{\"class_id\":1,\"level\":4}}}")) {
            // each level holds 12 books and more, then 6, then none; the dialog offers difficulties 3 and 7
            server.answer("/readcampapiv2/classroom/picture_book_lib/level/list", request -> {
                String asked = request.getBody().clone().readUtf8();
                int from = asked.contains("\"offset\":0") ? 0 : asked.contains("\"offset\":12") ? 12 : 18;
                int to = from == 0 ? 12 : 18;
                String books = IntStream.rangeClosed(from + 1, to).mapToObj(i -> "{\"bookid\":" + i + "}").collect(Collectors.joining(","));
                return "{\"ret\":1,\"data\":{\"ent\":{\"items\":[" + books + "],\"more\":" + (from == 0) + ",\"offset\":" + to + "},"
                        + "\"ext\":{\"difficulty_infos\":[{\"difficulty\":7,\"name\":\"G\"},{\"difficulty\":3,\"name\":\"C\"}]}}}";
            });
            Activity home = StartRunner.home();
            // a finger scrolls Home till its reading entry shows, and taps it
            View window = home.getWindow().getDecorView();
            for (int i = 0; i < 10 && AppUnderTest.inWindow(home.findViewById(R.id.ll_my_reading)).bottom > window.getHeight(); i++) {
                AppUnderTest.swipe(window, -200);
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            }
            ViewExtensionsKt.setLastClickTime(0L);
            AppUnderTest.tap(home.findViewById(R.id.ll_my_reading));
            Activity reading = openStarted();
            RecyclerView books = AppUnderTest.await(() -> reading.<RecyclerView>findViewById(R.id.rvList).getChildCount() > 0 ? reading.findViewById(R.id.rvList) : null);
            // swipes bring book 12 to the right end, and one more pulls past it: the list asks for the next books
            for (int i = 0; i < 30 && books.canScrollHorizontally(1); i++) {
                AppUnderTest.swipeLeft(books, true);
            }
            AppUnderTest.swipeLeft(books, true);
            assertNotNull(AppUnderTest.await(() -> books.getAdapter().getItemCount() == 18 ? true : null));
            for (int i = 0; i < 30 && books.canScrollHorizontally(1); i++) {
                AppUnderTest.swipeLeft(books, true);
            }
            assertTrue(wholeInWindow(books.getLayoutManager().findViewByPosition(17)));
            png(reading.getWindow().getDecorView(), "reading-list-book-18");
            // a level-4 reader's page 1 asks difficulty 5 (E), and so does page 2; the label names it
            assertEquals("[5]", difficultiesAsked(server).toString());
            assertEquals("E级", reading.<TextView>findViewById(R.id.tvLevel).getText().toString());
            // the dialog's second level (difficulty 7) fills page 1 again, and page 2 asks the same
            AppUnderTest.tap(reading.findViewById(R.id.ll_level_select));
            RecyclerView levels = AppUnderTest.await(() -> {
                RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_levels);
                return rows.getChildCount() == 2 ? rows : null;
            });
            AppUnderTest.tap(levels.getChildAt(1));
            assertNotNull(AppUnderTest.await(() -> books.getAdapter().getItemCount() == 12 ? true : null));
            for (int i = 0; i < 30 && books.canScrollHorizontally(1); i++) {
                AppUnderTest.swipeLeft(books, true);
            }
            AppUnderTest.swipeLeft(books, true);
            assertNotNull(AppUnderTest.await(() -> books.getAdapter().getItemCount() == 18 ? true : null));
            assertEquals("[5, 7]", difficultiesAsked(server).toString());
            assertEquals("G级", reading.<TextView>findViewById(R.id.tvLevel).getText().toString());
            png(reading.getWindow().getDecorView(), "reading-list-level-g");
        }
    }

    /** The difficulties the reading list's requests asked, each once, in the order first asked. */
    private static List<String> difficultiesAsked(StandInServer server) {
        return server.requests().stream().filter(r -> r.getPath().contains("/picture_book_lib/level/list"))
                .map(r -> r.getBody().clone().readUtf8().replaceAll(".*\"difficulty\":(\\d+).*", "$1")).distinct().collect(Collectors.toList());
    }

    private static boolean wholeInWindow(View view) {
        return view != null && AppUnderTest.inWindow(view).left >= 0 && AppUnderTest.inWindow(view).right <= view.getRootView().getWidth();
    }

    @Test
    public void topicPostsShowTheirPhotosWithoutABlankBlock() throws Exception {
        String photo = "{\"tiny\":\"" + System.getProperty("devserver.url") + "/t.png\",\"origin\":\"" + System.getProperty("devserver.url") + "/t.png\"}";
        try (StandInServer server = StartRunner.standIn("/ugc/live/recomm/honor/list", "{\"ret\":1,\"data\":{\"ext\":{\"users\":[{\"id\":8}]},"
                + "\"ent\":{\"items\":[{\"lid\":21,\"uid\":8,\"ltype\":3,\"activity\":7,\"pictures\":[" + photo + "," + photo + "]}]}}}")) {
            AppUnderTest.servePicture(server, "/t.png", 40, 40);
            JsonMap topic = new JsonMap();
            topic.set("labelId", "7");
            PageRouter.INSTANCE.openUrl(host, "/moments/topicList", topic);
            Activity topics = openStarted();
            ViewGroup photos = AppUnderTest.await(() -> {
                ViewGroup grid = topics.findViewById(R.id.gridViewPhotos);
                return grid != null && grid.getChildCount() == 2 ? grid : null;
            });
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(photos.getChildAt(1).getBottom() + photos.getPaddingBottom(), photos.getHeight());
            png(topics.getWindow().getDecorView(), "topic-posts");
        }
    }

    @Test
    public void globalAppointmentHeaderHoldsTheCoursePlanCard() throws Exception {
        UiStyle.setUiStyle(1);
        assertNotNull(new MyAppointmentHeaderView(host).findViewById(R.id.tvNextCoursePlan));
    }

    /** Running the global header's pending bindings runs those of its included course plan card. */
    @Test
    public void globalAppointmentHeaderRunsTheCardsPendingBindings() throws Exception {
        UiStyle.setUiStyle(1);
        ViewGroup header = new MyAppointmentHeaderView(host);
        AppointmentListHeaderGlobalBinding binding = DataBindingUtil.getBinding(header.getChildAt(0));
        binding.level.invalidateAll();
        binding.executePendingBindings();
        assertFalse(binding.level.hasPendingBindings());
    }
}
