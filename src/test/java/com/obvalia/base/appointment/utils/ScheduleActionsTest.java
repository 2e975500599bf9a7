package com.obvalia.base.appointment.utils;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import classroomtest.AppUnderTest;

import com.obvalia.base.appointment.module.Schedule;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** A teacher closes an open slot; with no chance or score lost it closes without asking. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActionsTest {

    @Test
    public void slotWithoutPenaltyClosesAtOnce() throws Exception {
        String url = System.getProperty("devserver.url");
        try (StandInServer server = new StandInServer()
                .answer("/reserve/time/close/tips", "{\"ret\":1,\"data\":{\"ent\":{\"leftchance\":3,\"tipinfos\":{\"10\":{\"reducechance\":0,\"reducescore\":0}}}}}")
                .answer("/reserve/close", "{\"ret\":1,\"data\":{}}")
                .start(okhttp3.HttpUrl.parse(url).port())) {
            StartRunner.signedIn();
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Schedule slot = new Schedule();
            slot.setStamp(1700000000);
            AtomicBoolean closed = new AtomicBoolean();
            ScheduleActions.checkChanceAndScore(activity, 10, slot, false, "", "", () -> closed.set(true));

            assertTrue(AppUnderTest.await(() -> closed.get() ? true : null));
            String body = AppUnderTest.body(server, "/reserve/close");
            assertTrue(body, body.contains("\"stamp\":1700000000") && body.contains("\"roll\":10"));
        }
    }
}
