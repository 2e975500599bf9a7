package com.rendavel.syvetor.classtime;

import static org.junit.Assert.assertEquals;

import classroomtest.AppUnderTest;

import android.widget.TextView;

import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassTimeActivityTest {

    @Test
    public void balanceShowsUsedAndRemainingClassHours() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/classroom/user/balance/get", "{\"ret\":1,\"data\":{\"phi_balance\":1200,\"phi_used_num\":300}}")) {
            ClassTimeActivity classTime = Robolectric.buildActivity(ClassTimeActivity.class).setup().get();
            TextView remain = classTime.findViewById(R.id.tv_junior_remain_value);
            AppUnderTest.await(() -> remain.getText().toString().equals("12") ? true : null);

            assertEquals("12", remain.getText().toString());
            assertEquals("3", ((TextView) classTime.findViewById(R.id.tv_junior_used_value)).getText().toString());
        }
    }
}
