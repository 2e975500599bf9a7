/*
 * Turns a list of JuniorOrder items into order rows whose view types and views come from
 * OrderItemProviderFactory. It caches the index of the first order that is not a student absence
 * and is not a test, record or unit-exam lesson. Only that row gets the weekly-share guide, and
 * only when sharing is on. Each setter except showInPadMain stores display state and calls
 * notifyDataChanged, which recomputes the cached index before refreshing the rows.
 */
package cn.obvalia.junior.afterclass.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import cn.obvalia.junior.afterclass.order.model.JuniorOrder;

import com.rendavel.rating.model.OrderType;

public class OrderListAdapter extends BaseHeaderFooterAdapter {
    /**
     * -1 when no order qualifies, so no row gets the guide.
     */
    private int firstNonAbsentPosition;
    private boolean needWeeklyShare = false;
    private String abTestConfig = "";
    private int starCountShareStudyDiary;
    @Nullable
    private String buttonText;

    private boolean showClassNote = false;
    private boolean showShareBtn = true;

    private boolean showInPadMain = false;

    public OrderListAdapter(Context context, ListDataSource listDataSource) {
        super(context, listDataSource);
        calculateFirstNonAbsentPosition();
    }

    private void calculateFirstNonAbsentPosition() {
        firstNonAbsentPosition = -1;
        if (mList.itemCount() > 0) {
            for (int i = 0; i < mList.itemCount(); i++) {
                JuniorOrder item = (JuniorOrder) mList.itemAt(i);
                // The first match wins. Absent students and test, record or unit-exam lessons are
                // skipped.
                if (!item.isStudentAbsent() && item.getOrderType() != OrderType.kTestLesson && item.getOrderType() != OrderType.kRecordLesson && item.getOrderType() != OrderType.kUnitExam) {
                    firstNonAbsentPosition = i;
                    break;
                }
            }
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        return OrderItemProviderFactory.INSTANCE.getType((JuniorOrder) mList.itemAt(position));
    }

    @Override
    protected View getItemView(int position, ViewGroup parent) {
        // The position is passed to getItemProvider along with the pad flag that is current at
        // creation time.
        return OrderItemProviderFactory.INSTANCE
                .getItemProvider(position, mContext, parent, showInPadMain).getItemView();
    }

    @Override
    public int getViewTypeCount() {
        return OrderItemProviderFactory.INSTANCE.getTypeCount();
    }

    /**
     * Use this instead of notifyDataSetChanged alone after the list changes, or the cached guide
     * index becomes stale.
     */
    public void notifyDataChanged() {
        calculateFirstNonAbsentPosition();
        notifyDataSetChanged();
    }

    @Override
    protected void onBindViewHolder(int position, Object viewHolder) {
        OrderItemView holder = (OrderItemView) viewHolder;
        JuniorOrder order = (JuniorOrder) mList.itemAt(position);
        // && binds tighter than ||, so this is true at position 0 or 1 when that order is not an
        // absence. For example, position 1 with an absent student gives false.
        boolean displayTag = position == 0 && order.isStudentAbsent() == false || position == 1 && order.isStudentAbsent() == false;
        holder.setShowClassNote(showClassNote);
        holder.showShareBtn(showShareBtn);
        // Only the cached index gets the guide, and only while needWeeklyShare is true.
        holder.setData(order, displayTag,
                firstNonAbsentPosition == position && needWeeklyShare,
                buttonText, starCountShareStudyDiary, abTestConfig);
    }

    public void setABTest(String abTestConfig) {
        this.abTestConfig = abTestConfig;
        notifyDataChanged();
    }

    public void setNeedWeeklyShare(String buttonText, boolean share, int starCountShareStudyDiary) {
        needWeeklyShare = share;
        this.starCountShareStudyDiary = starCountShareStudyDiary;
        this.buttonText = buttonText;
        notifyDataChanged();
    }

    public void setShowClassNote(boolean showClassNote) {
        this.showClassNote = showClassNote;
        notifyDataChanged();
    }

    public void showInPadMain(boolean inMain) {
        // Nothing is refreshed here, so only views created afterwards see the new value.
        this.showInPadMain = inMain;
    }

    public void showShareBtn(Boolean showShareBtn) {
        this.showShareBtn = showShareBtn;
        notifyDataChanged();
    }
}
