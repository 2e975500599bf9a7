package com.rendavel.syvetor.teacher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import android.widget.ImageView;

import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTeacherActivityTest {

    @Test
    public void myTeacherLoadsTheQrCodeOnceTheServerNamesIt() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn()) {
            server.answer("/user/teacher/qrcode/get", "{\"ret\":1,\"data\":{\"has_assigned\":true,\"qrcode\":\"" + server.url() + "/files/qr.png\"}}");
            MyTeacherActivity teacher = Robolectric.buildActivity(MyTeacherActivity.class).setup().get();
            ImageView qrcode = teacher.findViewById(R.id.iv_qrcode);
            AppUnderTest.await(() -> qrcode.getDrawable() != null
                    && server.requests().stream().anyMatch(r -> r.getPath().contains("/user/teacher/qrcode/get")) ? true : null);

            assertTrue(server.requests().stream().anyMatch(r -> r.getPath().contains("/user/teacher/qrcode/get")));
            assertNotNull(qrcode.getDrawable());
        }
    }
}
