/*
 * Displays JuniorOrder rows as OrderItemView2 views and picks each row's view type through
 * OrderItemTypes. It reuses recycled views by reading the row view from their tag. Each data
 * change recomputes the index of the first order whose student was not absent, and only that row
 * may get the weekly-share option. The setters store the share and A/B values, then call
 * notifyDataSetChanged, so the recount and the rebind run with the new settings.
 */
package cn.obvalia.customer.afterclass.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;
import cn.obvalia.junior.afterclass.order.model.JuniorOrder;

public class JuniorOrderListAdapter extends ListDataAdapter {

    private boolean needWeeklyShare = false;
    private int starCountShareStudyDiary;
    private String buttonText;
    private int firstNonAbsentPosition;
    private String abTestConfig = "";

    /**
     * Scans from the start and keeps -1 when the list is missing, empty or holds only absent
     * orders; for absent, absent, present the result is 2.
     */
    private void calculateFirstNonAbsentPosition() {
        firstNonAbsentPosition = -1;
        if (mList == null) {
            return;
        }
        if (mList.itemCount() <= 0) {
            return;
        }

        for (int index = 0; index < mList.itemCount(); ++index) {
            JuniorOrder order = (JuniorOrder) mList.itemAt(index);
            if (!order.isStudentAbsent()) {
                firstNonAbsentPosition = index;
                return;
            }
        }
    }

    public JuniorOrderListAdapter(Context context, ListDataSource list) {
        super(context, list);
        calculateFirstNonAbsentPosition();
    }

    @Override
    protected View getItemView(int index, View view, ViewGroup viewGroup) {
        JuniorOrder order = (JuniorOrder) mList.itemAt(index);
        OrderItemView2 itemView;
        // A recycled view carries its row view in its tag, so no new row is built.
        if (view != null) {
            itemView = (OrderItemView2) view.getTag();
        } else {
            itemView = OrderItemTypes.INSTANCE.getItemProvider(
                    OrderItemTypes.INSTANCE.getType(order), mContext, viewGroup);
        }
        // Playback is allowed only on rows 0 and 1 when the student attended, and sharing only on
        // the first attended row while weekly sharing is on.
        itemView.setData(order,
                (index == 0 && !order.isStudentAbsent()) || (index == 1 && !order.isStudentAbsent()),
                firstNonAbsentPosition == index && needWeeklyShare,
                buttonText, starCountShareStudyDiary, abTestConfig);
        return itemView.getItemView();
    }

    @Override
    public int getItemViewType(int position) {
        return OrderItemTypes.INSTANCE.getType((JuniorOrder) mList.itemAt(position));
    }

    @Override
    public int getViewTypeCount() {
        return OrderItemTypes.INSTANCE.getTypeCount();
    }

    @Override
    public void notifyDataSetChanged() {
        // The recount runs before super, so rows bound during the refresh see the new first
        // attended index.
        calculateFirstNonAbsentPosition();
        super.notifyDataSetChanged();
    }

    public void setABTest(String value) {
        abTestConfig = value;
        notifyDataSetChanged();
    }

    public void setNeedWeeklyShare(String buttonText, boolean need, int starCountGained) {
        needWeeklyShare = need;
        starCountShareStudyDiary = starCountGained;
        this.buttonText = buttonText;
        notifyDataSetChanged();
    }
}
