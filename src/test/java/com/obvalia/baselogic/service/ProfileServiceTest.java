package com.obvalia.baselogic.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import classroomtest.AppUnderTest;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.profile.account.CustomerAccountProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.StartRunner;

/** A module reaches the profile service by its ARouter path and opens a member's profile through it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileServiceTest {

    @Test
    public void theServiceFoundByPathOpensTeacherAndStudentProfiles() throws Exception {
        Application app = StartRunner.signedIn();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileService service = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();

        service.openProfile(activity, new MemberInfo(501, "Ms Lin", "", "", 2));
        Intent teacher = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("com.rendavel.profile.TeacherProfileActivity", teacher.getComponent().getClassName());
        assertEquals(501L, teacher.getLongExtra("teacher_id", 0));

        service.openProfile(activity, new MemberInfo(1001, "Amy", "", "", 1), true);
        Intent student = AppUnderTest.await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals("cn.obvalia.moments.profile.CustomerProfileActivity", student.getComponent().getClassName());
        assertEquals(1001L, ((MemberInfo) student.getSerializableExtra("memberInfo")).id());

        service.openProfile(activity, null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertSame(CustomerAccountProfile.instance(), service.getProfile());
    }
}
