/*
 * Contract for an order row: setData binds an order and its display flags, and getItemView returns
 * the view to show.
 */
package cn.obvalia.customer.afterclass.order;

import android.view.View;

import cn.obvalia.junior.afterclass.order.model.JuniorOrder;

public interface OrderItemView2 {
    void setData(JuniorOrder order, boolean canPlayPracticeRecording, boolean allowShare, String buttonText,
                 int starCount, String abTestConfig);

    View getItemView();
}
