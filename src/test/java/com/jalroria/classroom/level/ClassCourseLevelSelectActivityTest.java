package com.jalroria.classroom.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.jalroria.classroom.ViewIds;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import start.StartRunner;

/** Level select: the chosen level goes back to the caller; tapping the current one again or having no levels returns nothing. */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseLevelSelectActivityTest {

    private static ClassCourseLevel level(int value, String name) throws Exception {
        return new ClassCourseLevel().parse(new JSONObject().put("level", value).put("leveltext", name).put("desc", name + " words"));
    }

    private static Intent opened(ArrayList<ClassCourseLevel> levels) throws Exception {
        StartRunner.signedIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClassCourseLevelSelectActivity.open(host, levels.isEmpty() ? null : levels.get(0), levels, 3);
        return shadowOf(host).getNextStartedActivityForResult().intent;
    }

    @Test
    public void aTappedLevelIsReturnedAndTheCurrentOneTappedAgainKeepsTheScreenOpen() throws Exception {
        ArrayList<ClassCourseLevel> levels = new ArrayList<>();
        levels.add(level(1, "Starter"));
        levels.add(level(2, "Mover"));
        ClassCourseLevelSelectActivity select = Robolectric.buildActivity(ClassCourseLevelSelectActivity.class, opened(levels)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = select.findViewById(ViewIds.lvLevels);

        list.getAdapter().getView(0, null, list).findViewById(ViewIds.rootView).performClick();
        assertFalse(select.isFinishing());

        list.getAdapter().getView(1, null, list).findViewById(ViewIds.rootView).performClick();
        ShadowActivity shadow = shadowOf(select);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(2, ((ClassCourseLevel) shadow.getResultIntent().getSerializableExtra("selected_course_level")).getLevel());
    }

    @Test
    public void noLevelsCloseTheScreen() throws Exception {
        ClassCourseLevelSelectActivity select = Robolectric.buildActivity(ClassCourseLevelSelectActivity.class, opened(new ArrayList<>())).create().get();

        assertTrue(select.isFinishing());
    }
}
