package com.obvalia.course.create;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import category.SubCategoryRegistry;

import classroomtest.AppUnderTest;

import com.obvalia.course.R;
import com.obvalia.course.base.Course;
import com.obvalia.course.category.model.SubCategory;
import com.obvalia.course.create.model.CreateType;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Teacher course authoring: saving a course sends its title, text, category, price and duration to the server and closes with OK. */
@RunWith(RobolectricTestRunner.class)
public class CourseCreateActivityTest {

    private static final String SAVED = "{\"ret\":1,\"data\":{\"ent\":{\"info\":{\"kid\":63,\"title\":\"Story Time\"}},"
            + "\"ext\":{\"users\":[{\"id\":905,\"name\":\"Ms Lee\"}]}}}";

    @Test
    public void savedCourseReachesTheServer() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/change", SAVED)) {
            CourseCreateActivity edit = editAndSave(null);

            JSONObject sent = new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/change"));
            assertEquals(63, sent.getLong("kid"));
            assertEquals("Story Time", sent.getString("title"));
            assertEquals("Read along", sent.getString("text"));
            assertEquals(7, sent.getInt("subcategory2"));
            assertEquals(3000, sent.getInt("price"));
            assertEquals(1800, sent.getInt("duration"));
            assertEquals(6, sent.getJSONArray("pictures").length());
            assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        }
    }

    /** A price typed with two decimals reaches the server to the cent: 2.10 yuan is 210 cents, not 209. */
    @Test
    public void typedPriceReachesTheServerToTheCent() throws Exception {
        StartRunner.consent();
        try (StandInServer server = StartRunner.standIn("/ugc/curriculum/change", SAVED)) {
            editAndSave("2.10");

            assertEquals(210, new JSONObject(AppUnderTest.body(server, "/ugc/curriculum/change")).getInt("price"));
        }
    }

    /** Opens course 63 for editing, types the price if one is given, saves and waits for the screen to close. */
    private static CourseCreateActivity editAndSave(String typedPrice) throws Exception {
        SubCategoryRegistry.instance().addItem(new SubCategory().parse(new JSONObject("{\"csid\":7,\"title\":\"Reading\"}")));
        Course course = new Course().parse(new JSONObject("{\"kid\":63,\"uid\":905,\"title\":\"Story Time\",\"text\":\"Read along\",\"price\":3000,"
                + "\"duration\":1800,\"category2\":2,\"subCategory2\":7,\"cover\":{\"photoid\":1},\"pictures\":[{\"photoid\":2},{\"photoid\":3},"
                + "{\"photoid\":4},{\"photoid\":5},{\"photoid\":6},{\"photoid\":7}]}"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CourseCreateActivity.open(caller, course, CreateType.kOrdinaryCourse, 0);
        CourseCreateActivity edit = Robolectric.buildActivity(CourseCreateActivity.class, shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        if (typedPrice != null) {
            ((EditText) edit.findViewById(R.id.etPrice)).setText(typedPrice);
        }
        edit.onNavBarRightViewClick();
        AppUnderTest.await(() -> edit.isFinishing() ? true : null);
        return edit;
    }
}
