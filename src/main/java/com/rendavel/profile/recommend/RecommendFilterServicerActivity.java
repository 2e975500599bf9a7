/*
 * Lists servicers that match one user label in a three-column grid. open passes a UserLabel,
 * initData builds a ServicerRecommendList filtered by that label, and initViews titles the nav bar
 * with the label's name and wires the list into a query grid that loads more when the last item
 * shows. initViews reads mUserLabel without a null check, so it relies on initData having set it.
 */
package com.rendavel.profile.recommend;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryGridView2;

import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileViewIds;
import com.rendavel.profile.adapter.ServicerListAdapter;
import com.rendavel.profile.model.ServicerRecommendList;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;
import com.obvalia.talk.profile.filter.UserLabel;
import com.velraria.utils.DeviceUtils;

import org.json.JSONArray;

import widget.refresh.GridRecyclerView;

public class RecommendFilterServicerActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {

    private static final String K_OBJECT_USER_LABEL = "label";
    private QueryGridView2 qvServicerRecommend;
    private ServicerRecommendList myFavouriteServicerList;
    private   UserLabel      mUserLabel            = null;

    public static void open(Context context, UserLabel label) {
        Intent intent = new Intent(context, RecommendFilterServicerActivity.class);
        // A null label is left out of the intent, and initData then finds no label and returns
        // false.
        if (label != null) {
            intent.putExtra(K_OBJECT_USER_LABEL, label);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_servicer_list;
    }

    @Override
    protected void getViews() {
        qvServicerRecommend = findViewById(ProfileViewIds.qvServicerRecommend);
    }

    @Override
    protected boolean initData() {
        mUserLabel = (UserLabel) getIntent().getSerializableExtra(K_OBJECT_USER_LABEL);
        if (mUserLabel == null) {
            return false;
        }
        // The list filter takes a JSON array of labels; here it holds only this one.
        JSONArray array = new JSONArray();
        array.put(mUserLabel.label());
        myFavouriteServicerList = new ServicerRecommendList();
        myFavouriteServicerList.setLabels(array);
        return true;
    }

    @Override
    protected void initViews() {
        getMNavBar().setLeftText(mUserLabel.name());
        getMNavBar().setRightImageResource(0);
        getMNavBar().setBackViewVisible(true);
        getMNavBar().getBackView().setOnClickListener(v -> {
            // The soft keyboard is hidden before going back so it is not left open.
            DeviceUtils.hideSoftInput(RecommendFilterServicerActivity.this);
            onBackPressed();});
        // 2 dp in pixels for this device, used for both the horizontal and the vertical gap.
        int spacing = DeviceUtils.dpToPx(2.0f, this);
        GridRecyclerView rv =
                (GridRecyclerView) qvServicerRecommend.getRefreshableView();
        rv.setNumColumns(3);
        rv.setHorizontalSpacing(spacing);
        rv.setVerticalSpacing(spacing);
        final ServicerListAdapter adapter = new ServicerListAdapter(this, myFavouriteServicerList);
        // Analytics tags that the adapter is given for its items.
        adapter.setUMAnalytics("teacher_tab", "点击老师");
        adapter.hideTopDecoration();
        qvServicerRecommend.init(myFavouriteServicerList, adapter);
        // Further pages are requested when the last grid item becomes visible.
        qvServicerRecommend.setLoadMoreOnLastItemVisible(true);
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}
