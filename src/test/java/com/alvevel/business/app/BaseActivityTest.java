package com.alvevel.business.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityTest {

    public static class StepsActivity extends BaseActivity {
        static boolean dataReady = true;
        final List<String> steps = new ArrayList<>();

        @Override
        protected int getLayoutResId() {
            return DEFAULT_LAYOUT_ID;
        }

        @Override
        protected void prepare() {
            steps.add("prepare");
        }

        @Override
        protected void getViews() {
            steps.add("getViews");
        }

        @Override
        protected void initViews() {
            steps.add("initViews");
        }

        @Override
        protected boolean initData() {
            steps.add("initData");
            return dataReady;
        }

        @Override
        protected void registerListeners() {
            steps.add("registerListeners");
        }

        @Override
        protected boolean isForceLandscape() {
            return true;
        }
    }

    @Test
    public void screenRunsItsStepsInOrderAndTracksTheFront() {
        StepsActivity.dataReady = true;
        ActivityController<StepsActivity> controller = Robolectric.buildActivity(StepsActivity.class).setup();
        StepsActivity activity = controller.get();

        assertEquals(List.of("prepare", "initData", "getViews", "initViews", "registerListeners"), activity.steps);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(activity, BaseActivity.getFrontActivity());
        controller.pause();
        assertNull(BaseActivity.getFrontActivity());
    }

    @Test
    public void screenWithoutDataFinishesBeforeListening() {
        StepsActivity.dataReady = false;
        StepsActivity activity = Robolectric.buildActivity(StepsActivity.class).create().get();

        assertTrue(activity.isFinishing());
        assertEquals(List.of("prepare", "initData"), activity.steps);
    }
}
