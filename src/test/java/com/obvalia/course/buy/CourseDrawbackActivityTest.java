package com.obvalia.course.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import app.router.PageRouter;

import classroomtest.AppUnderTest;

import com.app.log.JsonMap;
import com.obvalia.course.R;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Refunding a purchase: the refundable amount and the server's reason are shown, a reason under 15 words is refused, a full one is sent. */
@RunWith(RobolectricTestRunner.class)
public class CourseDrawbackActivityTest {

    @Test
    public void refundShowsTheAmountAndSendsOnlyAFullReason() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn(
                "/ugc/curriculum/refund/amount/query", "{\"ret\":1,\"data\":{\"ent\":{\"amount\":12950,\"coupon\":0},\"ext\":{\"autoreason\":\"too short a reason\"}}}",
                "/ugc/curriculum/applyrefund", "{\"ret\":1,\"data\":{\"ent\":{\"amount\":12950,\"coupon\":0}}}")) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            JsonMap params = new JsonMap();
            params.set("purchase_id", 77L);
            PageRouter.INSTANCE.openUrl(caller, "/course/activity/drawback", params);
            CourseDrawbackActivity refund = Robolectric.buildActivity(CourseDrawbackActivity.class, AppUnderTest.nextStarted(caller)).setup().get();
            TextView tip = refund.findViewById(R.id.tvRefundTip);
            EditText reason = refund.findViewById(R.id.etComment);
            AppUnderTest.await(() -> tip.getText().toString().contains("129.50") ? true : null);
            assertEquals("too short a reason", reason.getText().toString());

            refund.findViewById(R.id.bnConfirm).performClick();
            assertTrue(server.requests().stream().noneMatch(r -> r.getPath().contains("/applyrefund")));

            reason.setText("the lesson times no longer fit my school week so I would like my money back please thank you");
            refund.findViewById(R.id.bnConfirm).performClick();
            AppUnderTest.await(() -> StartRunner.texts(refund.getWindow().getDecorView()).contains("success") ? true : null);

            assertTrue(tip.getText().toString().contains("129.50"));
            JSONObject body = new JSONObject(AppUnderTest.body(server, "/applyrefund"));
            assertEquals(77, body.getLong("sid"));
            assertTrue(body.getString("reason").startsWith("the lesson times"));
            assertEquals(1, body.getInt("version"));
        }
    }
}
