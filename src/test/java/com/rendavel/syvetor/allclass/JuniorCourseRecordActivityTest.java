package com.rendavel.syvetor.allclass;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import android.widget.TextView;

import com.obvalia.account.AccountImpl;
import com.rendavel.syvetor.R;
import com.rendavel.syvetor.home.HomeActivityTest;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
