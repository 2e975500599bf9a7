package com.obvalia.junior_homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvalia.moments.StandInQuery;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** G40: the unfinished homework of a course is asked for, with the count of unfinished work from the answer. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkListQueryTest {

    @Test
    public void unfinishedHomeworkOfACourse() throws Exception {
        try (StandInServer server = StandInQuery.start("/rtc/generalexam/homework/list", "{\"ret\":1,\"data\":{"
                + "\"ent\":{\"unfinishwork\":2,\"items\":[{\"sectiontitle\":\"Unit 1\",\"finish\":false}]}}}")) {
            HomeworkListQuery homework = new HomeworkListQuery(true, -1L);

            assertTrue(StandInQuery.refresh(homework));
            assertEquals(1, homework.itemCount());
            assertEquals(2, homework.getUnfinishedCount());
            JSONObject sent = StandInQuery.sent(server, "/homework/list");
            assertTrue(sent.getBoolean("unfinishedonly"));
            assertTrue(sent.getBoolean("onlyuncompleted"));
            assertEquals(0, sent.getLong("kid"));
        }
    }
}
