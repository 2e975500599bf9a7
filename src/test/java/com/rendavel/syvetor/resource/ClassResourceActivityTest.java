package com.rendavel.syvetor.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import classroomtest.AppUnderTest;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvalia.router.Router;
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
public class ClassResourceActivityTest {

    @Test
    public void materialRouteListsTheClassPdfsAndOpensOneInTheViewer() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn()) {
            server.answer("/course_resource/list", "{\"ret\":1,\"data\":{\"list\":[{\"resource_id\":7,\"name\":\"Lesson 3 slides\","
                    + "\"content\":{\"type\":\"pdf\",\"pdf\":{\"url\":\"" + server.url() + "/files/l3.pdf\"}}}]}}")
                    .download("/files/l3.pdf", "%PDF-1.4\n%%EOF\n".getBytes());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/material?course_id=11&lecutre_id=12&room_id=13&room_name=Phonics");
            ClassResourceActivity materials = Robolectric.buildActivity(ClassResourceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            AppUnderTest.await(() -> materials.findViewById(R.id.tvName) != null ? true : null);

            assertEquals("Lesson 3 slides", ((TextView) materials.findViewById(R.id.tvName)).getText().toString());
            // The empty prompt is for an empty list only.
            assertFalse(materials.findViewById(R.id.i_empty_view).isShown());
            AppUnderTest.png(materials.getWindow().getDecorView(), "camp-materials");
            String asked = server.requests().stream().filter(r -> r.getPath().contains("/course_resource/list")).findFirst().get().getBody().readUtf8();
            assertTrue(asked, asked.contains("\"lecture_id\":12"));
            materials.findViewById(R.id.tvAction).performClick();
            AppUnderTest.await(() -> shadowOf(materials).peekNextStartedActivity() != null ? true : null);
            Intent viewer = shadowOf(materials).getNextStartedActivity();
            assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
            Robolectric.buildActivity(PdfViewerActivity.class, viewer).setup();
        }
    }

    /** A list answer with no data: the screen says there is nothing, and its back arrow, tapped by a finger, closes it. */
    @Test
    public void anAnswerWithNoDataShowsTheEmptyScreenAndLetsTheUserLeave() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/course_resource/list", "{\"ret\":1}")) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Router.instance().openUrl(host, "/camp/material?course_id=11&lecutre_id=12&room_id=13&room_name=Phonics");
            ClassResourceActivity materials = Robolectric.buildActivity(ClassResourceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            assertNotNull(AppUnderTest.await(() -> materials.findViewById(R.id.i_empty_view).isShown() ? true : null));
            AppUnderTest.tap(((ViewGroup) materials.findViewById(R.id.backTitle)).getChildAt(0));
            assertTrue(materials.isFinishing());
        }
    }
}
