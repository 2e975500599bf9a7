/*
 * Contract for an order row. It exposes the row's root View and binds a JuniorOrder along with
 * display flags. The class-note and share-button toggles default to doing nothing.
 */
package cn.obvalia.junior.afterclass.order;

import android.view.View;

import cn.obvalia.junior.afterclass.order.model.JuniorOrder;

public interface OrderItemView {
    View getItemView();

    default void setShowClassNote(boolean showClassNote) {
    }

    /**
     * OrderListAdapter passes its tag flag as isFirst and its weekly-share guide flag as isGuide.
     */
    void setData(
            JuniorOrder order,
            boolean isFirst,
            boolean isGuide,
            String buttonText,
            int starCount,
            String abTestConfig
    );

    default void showShareBtn(boolean show) {
    }

    /**
     * Static counterparts of the two default methods, with empty bodies.
     */
    abstract class OrderItemViewDefaults {
        public static void setShowClassNote(OrderItemView orderItemView, boolean showClassNote) {

        }

        public static void showShareBtn(OrderItemView orderItemView, boolean show) {

        }
    }
}
