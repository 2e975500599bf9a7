package com.rendavel.syvetor.home.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;

import devserver.StandInServer;
import start.StartRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateControllerTest {

    @Test
    public void forcedUpdateShowsItsNotesWithoutAClose() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        try (StandInServer server = StartRunner.standIn("/appconfig/version_check",
                "{\"ret\":1,\"data\":{\"update\":true,\"ver\":\"2.0\",\"detail\":\"New reading camp\",\"link\":\"http://127.0.0.1/a.apk\",\"action\":\"force\"}}")) {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View tips = home.findViewById(R.id.appUpdateRoot);
            TextView notes = tips.findViewById(R.id.tv_update_desc);
            AppUnderTest.await(() -> notes.getText().length() > 0 ? true : null);

            assertEquals(View.VISIBLE, tips.getVisibility());
            assertEquals("New reading camp", notes.getText().toString());
            // it opens with its title word above the notes
            assertEquals(home.getString(R.string.update_force_tips), ((TextView) tips.findViewById(R.id.tv_update_name)).getText().toString());
            assertEquals(View.GONE, tips.findViewById(R.id.tv_close_update).getVisibility());
        }
    }

    /** "Current version", at the bottom of Home's scrolled content, shows the version prompt over the screen, within the window. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void currentVersionCheckedFromTheBottomShowsItsPromptInTheWindow() throws Exception {
        try (StandInServer server = StartRunner.standIn("/appconfig/version_check", "{\"ret\":1,\"data\":{\"update\":false}}")) {
            Activity home = StartRunner.home();
            View window = home.getWindow().getDecorView();
            View version = home.findViewById(R.id.ll_cur_version);
            for (int i = 0; i < 10 && AppUnderTest.inWindow(version).bottom > window.getHeight(); i++) {
                AppUnderTest.swipe(window, -window.getHeight() / 2f);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the fling settles before the finger taps
            }
            AppUnderTest.tap(version);
            View tips = AppUnderTest.await(() -> home.findViewById(R.id.appUpdateRoot).isShown() ? home.findViewById(R.id.appUpdateRoot) : null);
            AppUnderTest.png(window, "update-current-version");
            View button = tips.findViewById(R.id.tv_start_update);
            assertTrue("prompt at " + AppUnderTest.inWindow(tips).top + ", its button at " + AppUnderTest.inWindow(button).top,
                    AppUnderTest.inWindow(tips).top >= 0 && AppUnderTest.inWindow(button).bottom <= window.getHeight());
        }
    }}
