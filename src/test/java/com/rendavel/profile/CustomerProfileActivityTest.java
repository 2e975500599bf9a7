package com.rendavel.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.image.MemberInfo;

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

/** Student profile: another student's page loads that student and shows name, followers, check-ins and the message entry; a role, photos or badges it has not show no parts; its voice introduction's row shows length and play count. */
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
                return texts.contains("Kim") ? texts : null;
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
                    && StartRunner.texts(activity.getWindow().getDecorView()).contains("Kim") ? activity : null);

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
            AppUnderTest.await(() -> StartRunner.texts(window).contains("Kim") ? activity : null);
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
}
