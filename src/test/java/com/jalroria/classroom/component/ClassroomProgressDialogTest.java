package com.jalroria.classroom.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.jalroria.classroom.R;
import com.obvalia.talk.baseservice.service.ClassRoomProgressDialogService;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.StartRunner;

/** Classroom progress dialog: a page's two-button dialog shows its texts, title, text, then buttons, and reports the right button as idx 2. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassroomProgressDialogTest {

    @Test
    public void rightButtonIsReportedAsSecondChoice() throws Exception {
        StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClassroomProgressDialog service = (ClassroomProgressDialog) ARouter.getInstance().build("/classroom/class/progress/dialog").navigation();
        AtomicReference<JsonMap> closed = new AtomicReference<>();
        service.showDialog(activity, new JSONObject("{\"title\":\"Class over\",\"content\":\"Well done\",\"btns\":[\"Stay\",\"Leave\"]}"), map -> {
            closed.set(map);
            return null;
        });
        Dialog root = AppUnderTest.await(ShadowDialog::getLatestDialog);

        assertEquals("Class over", ((TextView) root.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Stay", ((TextView) root.findViewById(R.id.btnLeft)).getText().toString());
        AppUnderTest.png(root.getWindow().getDecorView(), "classroom-progress-dialog");
        // It reads its title, its text, then its buttons, left before right.
        AppUnderTest.assertReadDownward(root.getWindow().getDecorView(), R.id.tvTitle, R.id.tvContent, R.id.btnLeft, R.id.btnRight);
        AppUnderTest.tap(root.findViewById(R.id.btnRight));
        assertEquals(2, closed.get().getInt("idx"));
    }
}
