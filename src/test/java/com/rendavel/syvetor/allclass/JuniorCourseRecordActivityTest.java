package com.rendavel.syvetor.allclass;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import android.widget.TextView;

import app.view.ViewExtensionsKt;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class JuniorCourseRecordActivityTest {

    @Test
    public void myClassesListTheBookedClassesOfTheServer() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass())) {
            JuniorCourseRecordActivity records = Robolectric.buildActivity(JuniorCourseRecordActivity.class).setup().get();
            AppUnderTest.await(() -> records.findViewById(R.id.tvTeacherName) != null ? true : null);

            assertEquals("Phonics Level 2", ((TextView) records.findViewById(R.id.tvCourseTitle)).getText().toString());
            assertEquals("Ms Lin", ((TextView) records.findViewById(R.id.tvTeacherName)).getText().toString());
        }
    }

    /** Records (a lesson whose playback is ready) and back to my classes: the booked class's button offers the cancel again, not the playback. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backOnMyClassesTheCancelButtonNoLongerSaysPlayback() throws Exception {
        StartRunner.consent();
        AccountImpl.instance().setAccountData(false, 1001, "", "token-1001");
        try (StandInServer server = StartRunner.standIn("/reserve/my", HomeActivityTest.nextClass(), "/order/student/list/all", "{\"ret\":1,\"data\":{"
                + "\"ext\":{\"userinfos\":[{\"id\":501,\"name\":\"Ms Lin\"}]},"
                + "\"ent\":{\"items\":[{\"orderid\":100,\"lessonid\":8001,\"teaid\":501,\"stuid\":1001,\"kid\":746291202965762,\"title\":\"Phonics Level 1\",\"videostatus\":2}]}}}")) {
            JuniorCourseRecordActivity records = Robolectric.buildActivity(JuniorCourseRecordActivity.class).setup().get();
            AppUnderTest.await(() -> records.findViewById(R.id.tvTeacherName) != null ? true : null);

            ViewExtensionsKt.setLastClickTime(0L); // each tap is the user's next, not a double tap
            records.findViewById(R.id.btnRecord).performClick();
            assertEquals("回放", AppUnderTest.await(() -> records.findViewById(R.id.tvCourseTitle) != null
                    && "Phonics Level 1".equals(((TextView) records.findViewById(R.id.tvCourseTitle)).getText().toString())
                    ? ((TextView) records.findViewById(R.id.tv_cancel_class)).getText().toString() : null));

            ViewExtensionsKt.setLastClickTime(0L);
            records.findViewById(R.id.btnSchedule).performClick();
            AppUnderTest.await(() -> records.findViewById(R.id.tvCourseTitle) != null
                    && "Phonics Level 2".equals(((TextView) records.findViewById(R.id.tvCourseTitle)).getText().toString()) ? true : null);
            AppUnderTest.png(records.getWindow().getDecorView(), "records-back-on-my-classes");
            assertEquals(records.getString(R.string.tv_cancel_class), ((TextView) records.findViewById(R.id.tv_cancel_class)).getText().toString());
        }
    }
}
