package com.rendavel.rating.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import classroomtest.AppUnderTest;

import com.rendavel.rating.ViewIds;
import com.rendavel.rating.model.Order;
import com.rendavel.rating.teacher.widgets.RatingStarView;

import devserver.StandInServer;
import start.StartRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A teacher reviews the student of a lesson (remark with the star change) and replies to a student's rating. */
@RunWith(RobolectricTestRunner.class)
public class AdviceSingleClassActivityTest {

    private static final String TEMPLATES = "{\"ret\":1,\"data\":{\"ent\":{\"headtemp\":\"Hi\",\"tailtemp\":\"Bye\"}}}";
    private static final String WORDS = "one two three four five six seven eight nine ten eleven twelve thirteen fourteen fifteen sixteen seventeen eighteen nineteen twenty";

    private static AdviceSingleClassActivity open() throws Exception {
        return open(5);
    }

    private static AdviceSingleClassActivity open(int courseType) throws Exception {
        StartRunner.signedIn();
        Order order = new Order().parse(new JSONObject("{\"order_id\":11,\"lessonid\":12,\"roomid\":13,\"starcn\":3,"
                + "\"user_info\":{\"id\":7,\"name\":\"Kim\"},\"curriculum_info\":{\"kid\":1,\"ctype\":" + courseType + "}}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdviceSingleClassActivity.class).putExtra("order", order);
        AdviceSingleClassActivity opened = Robolectric.buildActivity(AdviceSingleClassActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static boolean sent(StandInServer server, String path) {
        return server.requests().stream().anyMatch(r -> r.getPath().contains(path));
    }

    @Test
    public void remarkOnTheStudentIsSentWithTheStarChange() throws Exception {
        try (StandInServer server = StartRunner.standIn("/teacherapi/evaluate/template/list", TEMPLATES, "/comment/remark", "{\"ret\":1,\"data\":{}}")) {
            AdviceSingleClassActivity activity = open();
            AppUnderTest.await(() -> sent(server, "/template/list") ? true : null);
            ((RatingStarView) activity.findViewById(ViewIds.view_rating_star)).setInitStar(5);
            ((EditText) activity.findViewById(ViewIds.edit_comment)).setText(WORDS);
            activity.findViewById(ViewIds.btn_confirm).performClick();
            AppUnderTest.await(() -> activity.isFinishing() ? true : null);

            JSONObject remark = new JSONObject(AppUnderTest.body(server, "/comment/remark"));
            assertEquals(11, remark.getLong("order_id"));
            assertEquals(WORDS, remark.getString("text"));
            assertEquals(2, remark.getInt("star"));
            assertEquals(13, remark.getLong("roomid"));
            assertEquals(7, remark.getLong("stuid"));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void remarkUnderTwentyWordsTellsTheShortfallAndIsNotSent() throws Exception {
        try (StandInServer server = StartRunner.standIn("/teacherapi/evaluate/template/list", TEMPLATES)) {
            AdviceSingleClassActivity activity = open();
            ((EditText) activity.findViewById(ViewIds.edit_comment)).setText("good work today");
            activity.findViewById(ViewIds.btn_confirm).performClick();

            assertEquals("Cancel appointment reason hint count tip: 17", ShadowToast.getTextOfLatestToast());
            assertFalse(sent(server, "/comment/remark"));
        }
    }

    /** An ordinary course's review: the lesson's words and sentences each stand under their title; no star picker. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wordsAndSentencesStandUnderTheirTitles() throws Exception {
        try (StandInServer server = StartRunner.standIn("/teacherapi/evaluate/template/list", TEMPLATES, "/ugc/curriculum/base/coursewarex/knowledge/get",
                "{\"ret\":1,\"data\":{\"ent\":{\"data\":[{\"type\":1,\"knowledges\":[\"apple\"]},{\"type\":2,\"knowledges\":[\"I like it.\"]}]}}}")) {
            AdviceSingleClassActivity activity = open(0);
            AppUnderTest.await(() -> StartRunner.texts(activity.getWindow().getDecorView()).contains("I like it.") ? true : null);
            shadowOf(Looper.getMainLooper()).idle();
            int[][] titled = {{ViewIds.text_good_word_title, ViewIds.flow_good_words}, {ViewIds.text_good_sentence_title, ViewIds.flow_good_sentences},
                    {ViewIds.text_bad_word_title, ViewIds.flow_bad_words}, {ViewIds.text_bad_sentence_title, ViewIds.flow_bad_sentences}};
            for (int[] pair : titled) {
                assertTrue(activity.findViewById(pair[0]).getBottom() <= activity.findViewById(pair[1]).getTop());
            }
            assertFalse(activity.findViewById(ViewIds.view_rating_star).isShown());
            AppUnderTest.png(activity.findViewById(ViewIds.advice_words_and_sentences), "advice-words");
        }
    }

    @Test
    public void pageClosesWithoutCommentTemplates() throws Exception {
        try (StandInServer server = StartRunner.standIn()) {
            AdviceSingleClassActivity activity = open();
            assertTrue(AppUnderTest.await(() -> activity.isFinishing() ? true : null));
        }
    }

    @Test
    public void replyToTheRatingIsPostedAndEmptyOneIsNot() throws Exception {
        try (StandInServer server = StartRunner.standIn("/comment/reply", "{\"ret\":1,\"data\":{}}")) {
            StartRunner.signedIn();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyActivity.class).putExtra("order_id", 11L);
            Activity activity = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(app.resources4.ViewIds.tvRight).performClick();
            assertEquals("Hint input something", ShadowToast.getTextOfLatestToast());
            assertFalse(sent(server, "/comment/reply"));

            ((EditText) activity.findViewById(ViewIds.etReply)).setText("Thank you");
            activity.findViewById(app.resources4.ViewIds.tvRight).performClick();
            AppUnderTest.await(() -> activity.isFinishing() ? true : null);

            JSONObject reply = new JSONObject(AppUnderTest.body(server, "/comment/reply"));
            assertEquals(11, reply.getLong("order_id"));
            assertEquals("Thank you", reply.getString("text"));
            assertTrue(activity.isFinishing());
        }
    }
}
