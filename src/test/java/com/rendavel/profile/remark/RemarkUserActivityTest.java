package com.rendavel.profile.remark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.weldalor.im.chat.MemberInfoManager;

import com.obvalia.image.MemberInfo;
import com.rendavel.profile.ProfileViewIds;

import classroomtest.AppUnderTest;
import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A remark name saved with the title bar's Save is kept (and handed back) only after the server takes it. */
@RunWith(RobolectricTestRunner.class)
public class RemarkUserActivityTest {

    private static RemarkUserActivity remark(String name) {
        MemberInfo teacher = new MemberInfo(77, "Ann", "", "", MemberInfo.CATE_SERVICER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemarkUserActivity.class).putExtra("member_info", teacher);
        RemarkUserActivity activity = Robolectric.buildActivity(RemarkUserActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(ProfileViewIds.etRemarkName)).setText(name);
        TextView save = activity.findViewById(ProfileViewIds.tvRight);
        assertEquals("Save", save.getText().toString());
        save.performClick();
        return activity;
    }

    @Test
    public void acceptedRemarkIsReturnedAndCachedRefusedOneIsNot() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/account/set/remark", "{\"ret\":1,\"data\":{}}")) {
            RemarkUserActivity accepted = remark("Teacher Ann");
            AppUnderTest.await(() -> accepted.isFinishing() ? true : null);

            assertEquals(Activity.RESULT_OK, shadowOf(accepted).getResultCode());
            assertEquals("Teacher Ann", shadowOf(accepted).getResultIntent().getStringExtra("remark"));
            assertEquals("Teacher Ann", MemberInfoManager.instance().getMemberInfo(77).showName());
            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/account/set/remark"));
            assertEquals(77, sent.getLong("peer"));
            assertEquals("Teacher Ann", sent.getString("name"));
        }
        try (StandInServer server = StartRunner.standIn("/account/set/remark", "{\"ret\":5,\"msg\":\"no\"}")) {
            RemarkUserActivity refused = remark("Nope");
            // The refusal is told in a toast with the server's message, and the screen stays.
            AppUnderTest.await(() -> "no".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

            assertFalse(refused.isFinishing());
            assertEquals("Teacher Ann", MemberInfoManager.instance().getMemberInfo(77).showName());
        }
    }
}
