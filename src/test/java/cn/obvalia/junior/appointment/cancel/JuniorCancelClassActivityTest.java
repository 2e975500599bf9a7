package cn.obvalia.junior.appointment.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.router.PageRouter;
import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.rendavel.syvetor.R;

import devserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.StartRunner;

/** Cancelling a class lists the server's reasons; picking one folds the list away and shows the pick. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JuniorCancelClassActivityTest {

    @Test
    public void pickedReasonFoldsTheReasonList() throws Exception {
        try (StandInServer server = StartRunner.standIn("/classroom/cancel/time/try",
                "{\"ret\":1,\"data\":{\"ent\":{\"showreasons\":[{\"reasontype\":2,\"showreason\":\"Sick\"}]}}}")) {
            JsonMap lesson = new JsonMap();
            lesson.set("stamp", 1900000000L);
            lesson.set("lessonid", 9L);
            PageRouter.INSTANCE.openUrl(StartRunner.home(), "/junior_appointment/cancel", lesson);
            JuniorCancelClassActivity cancel = StartRunner.open(JuniorCancelClassActivity.class);
            RecyclerView reasons = AppUnderTest.await(() -> {
                RecyclerView list = cancel.findViewById(R.id.rvReason);
                return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1 ? list : null;
            });
            reasons.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            reasons.layout(0, 0, 1000, reasons.getMeasuredHeight());

            reasons.getChildAt(0).findViewById(R.id.tvCancelReason).performClick();
            AppUnderTest.png(cancel.getWindow().getDecorView(), "cancel-reason-picked");
            assertEquals("Sick", ((TextView) cancel.findViewById(R.id.tvReasonContent)).getText().toString());
            assertFalse(reasons.isShown());
        }
    }
}
