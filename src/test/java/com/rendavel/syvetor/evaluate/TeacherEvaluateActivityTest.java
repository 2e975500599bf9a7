package com.rendavel.syvetor.evaluate;

import static org.junit.Assert.assertTrue;

import classroomtest.AppUnderTest;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.rendavel.syvetor.R;
import com.rendavel.syvetor.allclass.model.UserRoomMetrics;
import com.rendavel.syvetor.home.model.TeacherInfo;

import devserver.StandInServer;
import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeacherEvaluateActivityTest {

    @Test
    public void starsOfTheServersTemplateAreSentForTheClass() throws Exception {
        StartRunner.consent();
        UserRoomMetrics room = new UserRoomMetrics();
        room.setRoomId(31);
        TeacherInfo teacher = new TeacherInfo();
        teacher.setTeacherName("Lin");
        Bundle extra = new Bundle();
        extra.putSerializable("activity_extra_params_key", room);
        extra.putSerializable("activity_extra_params_other_key", teacher);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherEvaluateActivity.class).putExtra("activity_extra", extra);
        try (StandInServer server = StartRunner.standIn("/schedule_evaluation/student_submit", "{\"ret\":1,\"data\":{}}",
                "/schedule_evaluation/student_submit_record", "{\"ret\":1,\"data\":{\"template\":[{\"item_type\":\"courseware\",\"item_type_alias\":\"Courseware\","
                        + "\"score_items\":[{\"score\":\"1\",\"score_alias\":\"ok\"},{\"score\":\"2\",\"score_alias\":\"great\",\"tags\":[\"Fun\"]}]}]}}")) {
            TeacherEvaluateActivity evaluate = Robolectric.buildActivity(TeacherEvaluateActivity.class, intent).setup().get();
            ViewGroup items = evaluate.findViewById(R.id.ll_evaluate_container);
            AppUnderTest.await(() -> items.getChildCount() > 0 ? true : null);

            assertTrue(StartRunner.texts(evaluate.getWindow().getDecorView()).contains("Teacher Lin"));
            // a finger's tap on the second star scores it (each star is one small picture), then on the screen's submit
            ViewGroup stars = items.getChildAt(0).findViewById(R.id.groupCourseware);
            AppUnderTest.tap(stars.getChildAt(1));
            assertTrue(stars.getChildAt(0).isSelected() && stars.getChildAt(1).isSelected());
            AppUnderTest.tap(evaluate.findViewById(R.id.tvSubmit));
            AppUnderTest.await(() -> evaluate.isFinishing() ? true : null);

            String sent = server.requests().stream().filter(r -> r.getPath().contains("/student_submit?")).findFirst().get().getBody().readUtf8();
            assertTrue(sent, sent.contains("\"schedule_id\":31") && sent.contains("\"score\":\"2\""));
            assertTrue(evaluate.isFinishing());
        }
    }
}
