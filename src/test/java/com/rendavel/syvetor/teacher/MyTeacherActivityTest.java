package com.rendavel.syvetor.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendavel.syvetor.R;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

            // saving asks for storage first: the tips lie over the whole screen and read the tip, then its buttons, on an opaque ground
            AppUnderTest.tap(teacher.findViewById(R.id.tvSave));
            ViewGroup decor = (ViewGroup) teacher.getWindow().getDecorView();
            View tips = AppUnderTest.await(() -> decor.findViewById(R.id.perRoot) != null ? decor.getChildAt(decor.getChildCount() - 1) : null);
            AppUnderTest.await(() -> tips.isLayoutRequested() ? null : true);
            AppUnderTest.png(decor, "storage-permission-tips");
            Bitmap alone = Bitmap.createBitmap(tips.getWidth(), tips.getHeight(), Bitmap.Config.ARGB_8888);
            tips.draw(new Canvas(alone));
            Rect box = new Rect();
            int last = -1;
            for (int id : new int[] {R.id.tv_desc, R.id.tvPerLeft, R.id.tvPerRight}) {
                Rect part = new Rect();
                tips.findViewById(id).getDrawingRect(part);
                ((ViewGroup) tips).offsetDescendantRectToMyCoords(tips.findViewById(id), part);
                assertTrue(tips.getResources().getResourceEntryName(id) + " below the view before it", part.top > last);
                last = part.top;
                box.union(part);
            }
            for (int x = box.left; x < box.right; x++) {
                for (int y = box.top; y < box.bottom; y++) {
                    assertEquals("opaque at " + x + "," + y, 255, Color.alpha(alone.getPixel(x, y)));
                }
            }
            AppUnderTest.tap(tips.findViewById(R.id.tvPerLeft));
            assertNull(decor.findViewById(R.id.perRoot));
        }
    }
}
