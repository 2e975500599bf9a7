package cn.obvalia.customer.afterclass.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.obvalia.customer.afterclass.order.model.MyOrderListModel;
import cn.obvalia.moments.StandInQuery;

import com.rendavel.rating.model.Order;

import devserver.StandInServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A customer's untreated lesson orders with a teacher, the page counts, and a rating applied to its order. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListModelTest {

    @Test
    public void untreatedOrdersAndARatingReachesItsOrder() throws Exception {
        try (StandInServer server = StandInQuery.start("/order/getmylist/v2", "{\"ret\":1,\"data\":{"
                + "\"ent\":{\"unfinishworksum\":3,\"starcn\":5,\"items\":[{\"orderid\":70},{\"orderid\":71}]}}}")) {
            MyOrderListModel orders = new MyOrderListModel(MyOrderListModel.K_FILTER_UN_TREATED, 44);

            assertTrue(StandInQuery.refresh(orders));
            assertEquals(2, orders.itemCount());
            assertEquals(3, orders.getUnfinishedHomeworkCount());
            assertEquals(5, orders.getStarAwardForEach());
            JSONObject sent = StandInQuery.sent(server, "/order/getmylist/v2");
            assertEquals(1, sent.getInt("filt"));
            assertEquals(44, sent.getLong("touid"));

            orders.handleOrderRateSucc(71, 4);
            assertEquals(4.0, ((Order) orders.itemAt(1)).score(), 0);
            assertEquals(0.0, ((Order) orders.itemAt(0)).score(), 0);
        }
    }

    @Test
    public void orderWithNullCourseInfoIsListed() throws Exception {
        try (StandInServer server = StandInQuery.start("/order/getmylist/v2", "{\"ret\":1,\"data\":{"
                + "\"ent\":{\"items\":[{\"orderid\":72,\"curriculum_info\":null}]}}}")) {
            MyOrderListModel orders = new MyOrderListModel(MyOrderListModel.K_FILTER_UN_TREATED, 44);

            assertTrue(StandInQuery.refresh(orders));
            assertEquals(1, orders.itemCount());
            assertEquals(72, ((Order) orders.itemAt(0)).id());
        }
    }
}
