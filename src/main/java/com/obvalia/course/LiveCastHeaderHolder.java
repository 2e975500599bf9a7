/*
 * Builds a header view that shows recommended live rooms for one user, plus a link to that user's
 * full room list. The constructor inflates the layout and tags it with this holder. getViews then
 * asks a LiveCastService, found through ARouter, for a query that fills the grid and reports
 * through a callback whether rooms were found. setData later switches the user, reruns that lookup
 * when the id differs, and then refreshes the query or hides the title depending on the count.
 */
package com.obvalia.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.baseservice.service.LiveCastService;

public class LiveCastHeaderHolder {

    /**
     * Passed as the display limit argument to getRecommendLiveCast.
     */
    private static final int K_SERVER_PROFILE_LIVE_CAST_LIST_DISPLAY_LIMIT = 2;
    /**
     * 本页面的设计方案
     * <p>
     * layoutView  view_header_servicer_profile_course
     * vgLiveCastTitle LinearLayout 直播间标题
     * gvLiveCast GridView 直播间列表
     * <p>
     * <p>
     * 当向服务器请求数据时，如果是0则隐藏vgLiveCastTitle，如果大于0并列表也有数据则显示出来
     */
    private final Context mContext;
    private final View layoutView;
    private View vgLiveCastTitle;
    /**
     * Stays 0 until setData runs, so a title filled by the constructor's lookup shows a count of
     * 0.
     */
    private int mServerLiveCastCount = 0;
    private TextView tvLiveCastTitle;
    private TextView tvLiveMore;
    private long userID;
    private int liveCastCount;
    private BaseListQuery recommendLiveCast;

    LiveCastHeaderHolder(Context context, long userID, int liveCastCount) {
        this.mContext = context;
        layoutView = LayoutInflater.from(context).inflate(LayoutIds.view_header_servicer_profile_course,
                null);
        layoutView.setTag(this);
        this.userID = userID;
        this.liveCastCount = liveCastCount;
        // getViews must run first, because setListeners dereferences tvLiveMore and only getViews
        // assigns it.
        getViews();
        setListeners();
    }

    private void getViews() {
        vgLiveCastTitle = layoutView.findViewById(
                CourseResourceIds.vgLiveCastTitle);
        GridView gvLiveCast =
                layoutView.findViewById(CourseResourceIds.gvLiveCast);
        tvLiveCastTitle = layoutView.findViewById(CourseResourceIds.tvLiveCastTitle);
        tvLiveMore = layoutView.findViewById(CourseResourceIds.tvLiveMore);

        // When no service is found, recommendLiveCast stays null, the grid gets no query, and
        // setLiveCastCount skips the refresh.
        LiveCastService liveCastService = (LiveCastService) ARouter.getInstance().build("/livecast/service/live").navigation();
        if (null != liveCastService) {
            // The callback receives a Boolean: true shows the title and writes the current server
            // count into it, false hides it.
            recommendLiveCast = liveCastService.getRecommendLiveCast(mContext, gvLiveCast, userID, K_SERVER_PROFILE_LIVE_CAST_LIST_DISPLAY_LIMIT, o -> {
                Boolean result = (Boolean) o;
                if (result) {
                    vgLiveCastTitle.setVisibility(View.VISIBLE);
                    setRoomInfoToAdapter();
                } else {
                    vgLiveCastTitle.setVisibility(View.GONE);
                }
            });
        }
    }

    private void setListeners() {
        tvLiveMore.setOnClickListener(v -> {
            ARouter.getInstance().build("/livecast/directbroadcasting/teacher")
                    .withLong("uid", userID)
                    .withBoolean("start_from_profile", true).navigation();
        });
    }

    private void setLiveCastCount(int count) {
        mServerLiveCastCount = count;

        if (mServerLiveCastCount > 0) {
            if (null != recommendLiveCast) {
                recommendLiveCast.refresh();
            }
        } else {
            vgLiveCastTitle.setVisibility(View.GONE);
        }
    }

    private void setRoomInfoToAdapter() {
        tvLiveCastTitle.setText(mContext.getString(
                StringIds.direct_broadcasting_recommend_list, mServerLiveCastCount));
    }

    public View getLayoutView() {
        return layoutView;
    }

    /**
     * The id is compared before it is overwritten. Repeated calls such as setData(7, 3) therefore
     * only refresh the existing query, while a new id first builds a fresh one through getViews.
     */
    public void setData(long userID, int liveCastCount) {
        boolean userChanged = this.userID != userID;
        this.userID = userID;
        this.liveCastCount = liveCastCount;
        if (userChanged) {
            getViews();
        }
        setLiveCastCount(liveCastCount);
    }
}
