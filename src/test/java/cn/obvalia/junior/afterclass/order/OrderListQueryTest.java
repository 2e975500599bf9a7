package cn.obvalia.junior.afterclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvalia.junior.afterclass.order.model.JuniorOrder;
import cn.obvalia.junior.afterclass.order.model.OrderListQuery;
import cn.obvalia.junior.afterclass.order.model.UnitExamInfo;
import cn.obvalia.moments.StandInQuery;

import com.rendavel.rating.model.OrderType;

import devserver.StandInServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My course records are asked for by course filter and student, the teacher is joined from userinfos, a shown unit exam leads the list. */
@RunWith(RobolectricTestRunner.class)
public class OrderListQueryTest {

    @Test
    public void courseRecordsByFilterWithTeacherAndUnitExamRow() throws Exception {
        try (StandInServer server = StandInQuery.start("/order/student/list/all", "{\"ret\":1,\"data\":{"
                + "\"ext\":{\"userabinfo\":\"B\",\"userinfos\":[{\"id\":9,\"name\":\"Ms Li\"}]},"
                + "\"ent\":{\"items\":[{\"orderid\":100,\"teaid\":9,\"stuid\":5}]}}}")) {
            OrderListQuery records = new OrderListQuery(5);
            records.setKids(new ArrayList<>(Arrays.asList(3L)));

            assertTrue(StandInQuery.refresh(records));
            JuniorOrder order = (JuniorOrder) records.itemAt(0);
            assertEquals(100, order.getOrderId());
            assertEquals("Ms Li", order.getTeacher().showName());
            assertEquals("B", records.getMABTest());
            JSONObject sent = StandInQuery.sent(server, "/order/student/list/all");
            assertEquals(3, sent.getJSONArray("kids").getLong(0));
            assertEquals(5, sent.getLong("uid"));
            assertEquals(10, sent.getInt("limit"));

            records.setUnitExam(new UnitExamInfo(true, 4, 1, "/exam"));
            assertEquals(2, records.itemCount());
            assertEquals(OrderType.kUnitExam, ((JuniorOrder) records.itemAt(0)).getOrderType());
        }
    }

    @Test
    public void unitExamRowLeavesWhenNoLongerShown() throws Exception {
        try (StandInServer server = StandInQuery.start("/order/student/list/all",
                "{\"ret\":1,\"data\":{\"ent\":{\"items\":[{\"orderid\":100,\"teaid\":9,\"stuid\":5}]}}}")) {
            OrderListQuery records = new OrderListQuery(5);
            assertTrue(StandInQuery.refresh(records));

            records.setUnitExam(new UnitExamInfo(true, 4, 1, "/exam"));
            records.setUnitExam(new UnitExamInfo(false, 4, 1, "/exam"));
            assertEquals(1, records.itemCount());
            assertEquals(100, ((JuniorOrder) records.itemAt(0)).getOrderId());
        }
    }
}
