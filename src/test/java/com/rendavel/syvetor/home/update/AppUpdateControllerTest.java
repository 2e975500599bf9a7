package com.rendavel.syvetor.home.update;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import android.view.View;
import android.widget.TextView;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivity;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
            assertEquals(View.GONE, tips.findViewById(R.id.tv_close_update).getVisibility());
        }
    }
}
