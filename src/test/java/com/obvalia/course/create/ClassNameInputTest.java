package com.obvalia.course.create;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.resources4.ViewIds;

import classroomtest.AppUnderTest;
import classroomtest.ClassPage;

import cn.cydevex.ui.widget.InputAlertDialogView;

import com.obvalia.course.base.Lesson;

import devserver.StandInServer;
import start.StartRunner;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Teacher course authoring: the class name's input dialog lies over the lesson times and reads its title, the input, then cancel and confirm. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassNameInputTest {

    @Test
    public void classNameInputReadsTitleInputThenButtons() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn()) {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CreateCourseClassLessonTimeActivity.open(caller, 63, 8, "Class A", 1800, new ArrayList<>(Collections.singletonList(new Lesson())), 1);
            CreateCourseClassLessonTimeActivity times = Robolectric.buildActivity(CreateCourseClassLessonTimeActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
            AppUnderTest.await(() -> times.getWindow().getDecorView().isLayoutRequested() ? null : true);
            AppUnderTest.tap(times.findViewById(ViewIds.tvTitle));
            InputAlertDialogView input = AppUnderTest.await(() -> ClassPage.find(times.getWindow().getDecorView(), InputAlertDialogView.class));
            AppUnderTest.await(() -> input.isLayoutRequested() ? null : true);
            AppUnderTest.png(times.getWindow().getDecorView(), "class-name-input");
            AppUnderTest.assertReadDownward(input, ViewIds.title, ViewIds.etInput, ViewIds.bnCancel, ViewIds.bnConfirm);
        }
    }
}
