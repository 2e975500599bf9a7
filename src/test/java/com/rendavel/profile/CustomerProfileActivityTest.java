package com.rendavel.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import cn.cydevex.ui.widget.ProgressHUD;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.image.MemberInfo;
import com.rendavel.profile.photo.ServicerPhotoActivity;
import com.rendavel.profile.photo.ServicerPhotoBigPictureActivity;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Student profile: another student's page loads that student and shows name, followers, check-ins and the message entry; a role, photos or badges it has not show no parts; its voice introduction's row shows length and play count; with photos it opens and a finger reaches them, more and the posts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerProfileActivityTest {

    @Test
    public void otherStudentIsLoadedAndShown() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn("/profile/stu/other", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":7,\"name\":\"Kim\"},"
                + "\"followers\":12,\"sign_rtc_info\":{\"cn\":5},\"private_letter_switch\":true}}")) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerProfileActivity.class)
                    .putExtra("memberInfo", new MemberInfo(7, "", "", "", 1));
            CustomerProfileActivity activity = Robolectric.buildActivity(CustomerProfileActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String shown = AppUnderTest.await(() -> {
                String texts = StartRunner.texts(activity.getWindow().getDecorView());
                return texts.contains("Kim") && !ProgressHUD.isShowing(activity) ? texts : null;
            });

            assertTrue(shown, shown.contains("12"));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ivMessage).getVisibility());
            assertEquals(7, new JSONObject(AppUnderTest.body(server, "/profile/stu/other")).getLong("user_id"));
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // tall enough for the profile's pager, where the header sits
    public void studentWithNoRolePhotosOrBadgesShowsNoneOfTheirParts() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn("/profile/stu/other", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":7,\"name\":\"Kim\"}}}")) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerProfileActivity.class)
                    .putExtra("memberInfo", new MemberInfo(7, "", "", "", 1));
            CustomerProfileActivity activity = Robolectric.buildActivity(CustomerProfileActivity.class, intent).setup().get();
            AppUnderTest.await(() -> activity.findViewById(R.id.vgPhotos).getVisibility() == View.GONE
                    && StartRunner.texts(activity.getWindow().getDecorView()).contains("Kim") && !ProgressHUD.isShowing(activity) ? activity : null);

            AppUnderTest.png(activity.getWindow().getDecorView(), "student-profile-sections");
            assertTrue(activity.findViewById(R.id.vgLabel).isShown());
            for (int part : new int[] {R.id.tvPhoto, R.id.gvPhoto, R.id.tvBadge, R.id.vgCourseTitle, R.id.lisCourse, R.id.imvRole, R.id.tvRole}) {
                assertFalse(activity.getResources().getResourceEntryName(part), activity.findViewById(part).isShown());
            }
        }
    }

    /** A student's voice introduction: its row (35 dp, VoicePlayView) shows the length and the play count. */
    @Test
    @Config(qualifiers = "h2000dp") // tall enough for the profile's pager, where the header sits
    public void voiceIntroductionShowsItsLengthAndPlayCount() throws Exception {
        StartRunner.signedIn();
        String voice = System.getProperty("devserver.url") + "/intro.mp3";
        try (StandInServer server = StartRunner.standIn("/profile/stu/other", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":7,\"name\":\"Kim\","
                + "\"audiobrief\":\"" + voice + "\",\"audiolength\":75},\"playcn\":42}}")) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerProfileActivity.class)
                    .putExtra("memberInfo", new MemberInfo(7, "", "", "", 1));
            CustomerProfileActivity activity = Robolectric.buildActivity(CustomerProfileActivity.class, intent).setup().get();
            View row = AppUnderTest.await(() -> activity.findViewById(R.id.viewVoicePlay).isShown() ? activity.findViewById(R.id.viewVoicePlay) : null);
            shadowOf(Looper.getMainLooper()).idle();

            AppUnderTest.png(row, "student-voice-introduction");
            for (int part : new int[] {R.id.tvDuration, R.id.tvPlayTimes}) {
                View shown = row.findViewById(part);
                assertTrue(shown.isShown() && shown.getBottom() <= row.getHeight() && shown.getRight() <= row.getWidth());
            }
            assertEquals("42", ((TextView) row.findViewById(R.id.tvPlayTimes)).getText().toString());
        }
    }

    /** The nav bar's more lies below the header's rows: a finger swipes up to it, and its tap opens the set-alias / block / report sheet. */
    @Test
    public void navBarsMoreIsReachedBySwipingAndOpensItsSheet() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn("/profile/stu/other", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":7,\"name\":\"Kim\"}}}")) {
            ARouter.getInstance().build("/profile/activity/student").withSerializable("memberInfo", new MemberInfo(7, "", "", "", 1)).navigation();
            CustomerProfileActivity activity = StartRunner.open(CustomerProfileActivity.class);
            View window = activity.getWindow().getDecorView();
            AppUnderTest.await(() -> StartRunner.texts(window).contains("Kim") && !ProgressHUD.isShowing(activity) ? activity : null);
            View more = activity.findViewById(R.id.navBar).findViewById(app.resources4.ViewIds.img_right);
            for (int i = 0; i < 10 && AppUnderTest.inWindow(more).bottom > window.getHeight(); i++) {
                AppUnderTest.swipe(activity.findViewById(R.id.rootView), -window.getHeight() / 2f);
            }
            AppUnderTest.png(window, "student-profile-more");
            assertTrue("more at " + AppUnderTest.inWindow(more).bottom + " in " + window.getHeight(), AppUnderTest.inWindow(more).bottom <= window.getHeight());

            AppUnderTest.tap(more);
            String sheet = StartRunner.texts(window.findViewById(app.resources4.ViewIds.viewActionSheet));
            for (int item : new int[] {R.string.set_alias, R.string.block, R.string.report}) {
                assertTrue(sheet, sheet.contains(activity.getString(item)));
            }
        }
    }

    /** With two photos the profile settles within a bounded number of looper tasks (its header's focusable grid took focus from the list on every layout, and the grid asks for a layout on each focus change): a finger then reaches a photo, the photos' more, a post and the nav bar's more. */
    @Test
    public void profileWithPhotosOpensAndAFingerReachesPhotosMoreAndPosts() throws Exception {
        StartRunner.signedIn();
        CountDownLatch photosAsked = new CountDownLatch(1);
        try (StandInServer server = StartRunner.standIn("/profile/stu/other", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":7,\"name\":\"Kim\"}}}",
                "/kidapi/ugc/live/get", "{\"ret\":1,\"data\":{\"ent\":{\"more\":false,\"offset\":1,\"items\":[{\"lid\":5,\"uid\":7,\"text\":\"A cat\",\"ltype\":3}]},"
                        + "\"ext\":{\"users\":[{\"id\":7,\"name\":\"Kim\"}]}}}")) {
            server.answer("/media/photo/get", request -> {
                try {
                    photosAsked.await(30, TimeUnit.SECONDS); // answered once the profile is open: the looper then runs a bounded number of tasks
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return "{\"ret\":1,\"data\":{\"ent\":{\"more\":true,\"items\":[{\"pid\":3,\"uid\":7,\"tiny\":\"t.jpg\"},{\"pid\":4,\"uid\":7,\"tiny\":\"u.jpg\"}]}}}";
            });
            ARouter.getInstance().build("/profile/activity/student").withSerializable("memberInfo", new MemberInfo(7, "", "", "", 1)).navigation();
            CustomerProfileActivity activity = StartRunner.open(CustomerProfileActivity.class);
            View window = activity.getWindow().getDecorView();
            AbsListView photos = activity.findViewById(R.id.gvPhoto);
            photosAsked.countDown();
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            int tasks = 0;
            boolean settled = false; // read once: the network's answers may post to the looper between two reads
            for (long end = System.currentTimeMillis() + 30000; tasks < 1000 && System.currentTimeMillis() < end && !(settled = photos.getChildCount() == 2 && looper.isIdle()); ) {
                if (looper.isIdle()) {
                    Thread.sleep(20);
                } else {
                    looper.runOneTask();
                    tasks++;
                }
            }
            assertTrue("still laying out after " + tasks + " tasks", settled);

            AppUnderTest.png(window, "student-profile-photos-open");
            reach(window, photos.getChildAt(1), "student-profile-photos");
            assertEquals(ServicerPhotoBigPictureActivity.class.getName(), AppUnderTest.nextStarted(activity).getComponent().getClassName());
            reach(window, activity.findViewById(R.id.tvPhotoMore), "student-profile-photos-more");
            assertEquals(ServicerPhotoActivity.class.getName(), AppUnderTest.nextStarted(activity).getComponent().getClassName());
            reach(window, activity.findViewById(cn.obvalia.moments.ViewIds.rlItemContainer), "student-profile-photos-post");
            assertEquals(cn.obvalia.moments.detail.PodcastDetailActivity.class.getName(), AppUnderTest.nextStarted(activity).getComponent().getClassName());
            reach(window, activity.findViewById(R.id.navBar).findViewById(app.resources4.ViewIds.img_right), "student-profile-photos-nav");
            String sheet = StartRunner.texts(window.findViewById(app.resources4.ViewIds.viewActionSheet));
            assertTrue(sheet, sheet.contains(activity.getString(R.string.report)));
        }
    }

    /** A student with no fans: a finger on the profile's followers opens their list, which opens at its top and says in the window that there are none. */
    @Test
    public void studentWithNoFansSaysSoInTheWindow() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn("/profile/stu/other", "{\"ret\":1,\"data\":{\"user_info\":{\"id\":7,\"name\":\"Kim\"}}}",
                "/ugc/live/follower/list", "{\"ret\":1,\"data\":{\"ent\":{\"more\":0,\"items\":[]}}}")) {
            ARouter.getInstance().build("/profile/activity/student").withSerializable("memberInfo", new MemberInfo(7, "", "", "", 1)).navigation();
            CustomerProfileActivity activity = StartRunner.open(CustomerProfileActivity.class);
            View window = activity.getWindow().getDecorView();
            AppUnderTest.await(() -> StartRunner.texts(window).contains("Kim") && !ProgressHUD.isShowing(activity) ? activity : null);
            reach(window, activity.findViewById(R.id.vgFollowers), "student-profile-followers");
            com.rendavel.profile.follow.FollowersActivity fans = StartRunner.open(com.rendavel.profile.follow.FollowersActivity.class);
            View prompt = AppUnderTest.await(() -> fans.findViewById(R.id.tvEmptyPrompt) != null && fans.findViewById(R.id.tvEmptyPrompt).isShown() ? fans.findViewById(R.id.tvEmptyPrompt) : null);
            AppUnderTest.png(fans.getWindow().getDecorView(), "fans-none");
            assertEquals(0, AppUnderTest.inWindow(fans.findViewById(R.id.navBar)).top); // opens at its top: neither ScrollView scrolled to the list
            Rect seen = AppUnderTest.inWindow(prompt);
            assertTrue(seen.toString(), seen.top >= 0 && seen.bottom <= fans.getWindow().getDecorView().getHeight());
        }
    }

    @Test
    public void failedLoadHidesTheMessageEntry() throws Exception {
        StartRunner.signedIn();
        try (StandInServer server = StartRunner.standIn()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerProfileActivity.class)
                    .putExtra("memberInfo", new MemberInfo(7, "", "", "", 1));
            CustomerProfileActivity activity = Robolectric.buildActivity(CustomerProfileActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(Integer.valueOf(View.GONE), AppUnderTest.await(() -> activity.findViewById(R.id.ivMessage).getVisibility() == View.GONE ? View.GONE : null));
        }
    }

    /** A finger swipes the profile until part lies within the window and taps it; after each swipe it waits for the fling to run out (Robolectric draws no frames, so a ScrollView's fling moves only when the window is drawn: three draws a second apart). */
    private static void reach(View window, View part, String png) throws Exception {
        for (int i = 0; i < 10 && (AppUnderTest.inWindow(part).top < 0 || AppUnderTest.inWindow(part).bottom > window.getHeight()); i++) {
            AppUnderTest.swipe(window, AppUnderTest.inWindow(part).top < 0 ? window.getHeight() / 4f : -window.getHeight() / 4f);
            for (int frame = 0; frame < 3; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                AppUnderTest.png(window, png);
            }
        }
        assertTrue(png + " at " + AppUnderTest.inWindow(part), AppUnderTest.inWindow(part).top >= 0 && AppUnderTest.inWindow(part).bottom <= window.getHeight());
        AppUnderTest.tap(part);
    }
}
