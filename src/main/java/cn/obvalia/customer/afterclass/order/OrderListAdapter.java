/*
 * Shows Order rows through OrderItemView, building a new row only when no recycled view is given
 * and otherwise taking the row from the view's tag. Each bind passes the optional voice-player
 * listener to the row. With the two-argument constructor that listener stays null.
 */
package cn.obvalia.customer.afterclass.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.rendavel.rating.model.Order;

public class OrderListAdapter extends ListDataAdapter {

    public OrderListAdapter(Context context, ListDataSource list) {
        super(context, list);
    }

    public OrderListAdapter(Context context, ListDataSource list, VoicePlayerListener listener) {
        this(context, list);
        // The listener is stored after the base setup and reaches rows only when they are bound.
        mListener = listener;
    }

    @Override
    protected View getItemView(int index, View view, ViewGroup viewGroup) {
        OrderItemView itemView;
        if (null != view) {
            itemView = (OrderItemView) view.getTag();
        } else {
            itemView = new OrderItemView(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
        }

        Order item = (Order)mList.itemAt(index);
        itemView.setData(item);
        // This is set on every bind, including recycled rows, so each row ends up with the current
        // listener or with null.
        itemView.setOnVoicePlayerActionListener(mListener);

        return itemView.getLayoutView();
    }

    interface VoicePlayerListener {
        void onStart(String voiceUrl);
    }

    private VoicePlayerListener mListener;

}
