/*
 * Shows a list of Homework entries, each row with a title, a class time and a status button. The
 * button's look and its click target depend on isFinished. A positive exercise id opens the
 * classroom through the router. Otherwise a non-empty route is handed to the half-click listener
 * if set, or to the router. Unfinished entries can also fall back to opening the picture book
 * reader. The optional listeners are read at click time, so setting them after binding still takes
 * effect.
 */
package com.obvalia.junior_homework;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import cn.cydevex.util.DateFormatter;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.obvalia.baselogic.fragment.HalfClickListener;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import app.router.PageRouter;
import config.ConfigManager;
import v2.ResourceUtils;

public class HomeworkAdapter extends BaseHeaderFooterAdapter {
    private static final String EVENT_PAD = "Pad";
    private static final String TAB_PAD = "pad-卡片-课后练习列表点击";
    /**
     * When set, it receives the route in place of a direct router call.
     */
    private HalfClickListener halfClickListener;
    /**
     * Told true after a finished entry's route is opened, and false after an unfinished entry's
     * route or book is opened. It is not called on the exercise-id path.
     */
    private ClickedViewStatusListener mClickedViewStatus;

    public interface ClickedViewStatusListener {
        void clickedViewStatus(boolean clicked);
    }

    public HomeworkAdapter(Context context, ListDataSource dataSource) {
        super(context, dataSource);
    }

    /**
     * Sends lessonId and the exercise id as homeworkId, with fixed position 2 and classroomType 3.
     * mContext is cast to Activity without a check, so this path needs an Activity context.
     */
    private void openHomeworkClassroom(Homework homework) {
        JsonMap extMap = new JsonMap();
        extMap.set("lessonId", homework.getLessonId());
        extMap.set("homeworkId", homework.getExerciseId());
        extMap.set("position", 2);
        extMap.set("classroomType", 3);

        PageRouter.INSTANCE.openUrl((Activity) mContext, "/classroom/service/open/classroom", extMap);
    }

    @Override
    protected View getItemView(int i, ViewGroup viewGroup) {
        // Each inflated row gets a new holder, stored as the view's tag.
        ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_item_homework,
                viewGroup, false);
        ViewHolder.setTvTitle(holder, view.findViewById(R.id.tvTitle));
        ViewHolder.setTvFinished(holder, view.findViewById(R.id.tvFinished));
        ViewHolder.setTvTeachTime(holder, view.findViewById(R.id.tvTeachTime));
        view.setTag(holder);
        return view;
    }

    @Override
    protected void onBindViewHolder(int i, Object o) {
        // An object that is not a ViewHolder throws ClassCastException here. A null passes and is
        // ignored by the overload.
        onBindViewHolder(i, (ViewHolder) o);
    }

    public void setClickedViewStatusMonitor(ClickedViewStatusListener listener) {
        mClickedViewStatus = listener;
    }

    public void setHalfClickListener(HalfClickListener halfClickListener) {
        this.halfClickListener = halfClickListener;
    }

    protected void onBindViewHolder(int i, ViewHolder viewHolder) {
        if (viewHolder == null) {
            return;
        }
        // Items must be Homework, as HomeworkListQuery.parseItem produces.
        final Homework homework = (Homework) getItem(i);
        ViewHolder.getTvTitle(viewHolder).setText(homework.getTitle());
        // Seconds become milliseconds, e.g. 1600000000 becomes 1600000000000.
        ViewHolder.getTvTeachTime(viewHolder).setText(DateFormatter.generalTime(homework.getClassTime() * 1000));
        if (homework.isFinished()) {
            ViewHolder.getTvFinished(viewHolder).setText(R.string.my_homework_done);
            ViewHolder.getTvFinished(viewHolder).setTextColor(ResourceUtils.getColor(mContext, R.color.text_color_92));
            ViewHolder.getTvFinished(viewHolder).setBackgroundResource(R.drawable.bg_corner_white_b2_30);
            ViewHolder.getTvFinished(viewHolder).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_review_homework,
                    0, 0, 0);
            // A new listener is set on every bind, so a reused row always acts on its current
            // item.
            ViewHolder.getTvFinished(viewHolder).setOnClickListener(v -> {
                if(homework.getExerciseId() > 0){
                    openHomeworkClassroom(homework);
                }
                else if(!TextUtils.isEmpty(homework.getHomeWorkRoute())){
                    // Unlike the unfinished branch, a non-Activity context with a route does
                    // nothing and does not fall through to another case.
                    if(mContext instanceof Activity){
                        if(halfClickListener != null)
                            halfClickListener.onHalfClick(homework.getHomeWorkRoute(),new JsonMap(),"");
                        else
                            PageRouter.INSTANCE.openUrl((Activity) mContext, homework.getHomeWorkRoute(),new JsonMap());
                        if(mClickedViewStatus != null)
                            mClickedViewStatus.clickedViewStatus(true);
                    }
                }
                //Pad模式下上报点击事件
                if (ConfigManager.Companion.getInstance().getUsePad()) {
                    EventReporter.reportEvent(mContext, EVENT_PAD, TAB_PAD);
                }
            });

        } else {
            ViewHolder.getTvFinished(viewHolder).setText(R.string.order_go_do_homework);
            ViewHolder.getTvFinished(viewHolder).setBackgroundResource(R.drawable.bg_corner_white_orange_30);
            ViewHolder.getTvFinished(viewHolder).setTextColor(ResourceUtils.getColor(mContext, R.color.main_orange));
            ViewHolder.getTvFinished(viewHolder).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_finish_homework, 0, 0, 0);
            ViewHolder.getTvFinished(viewHolder).setOnClickListener(v -> {
                // mUMAnalyticsKey and mUMAnalyticsTag come from the base adapter. The event is
                // reported first, and only when the key is non-empty.
                if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                    EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
                }
                if(homework.getExerciseId() > 0){
                    openHomeworkClassroom(homework);
                }
                else if(!TextUtils.isEmpty(homework.getHomeWorkRoute()) && mContext instanceof Activity){
                    if(halfClickListener != null)
                        halfClickListener.onHalfClick(homework.getHomeWorkRoute(),new JsonMap(),"");
                    else
                        PageRouter.INSTANCE.openUrl((Activity) mContext, homework.getHomeWorkRoute(),new JsonMap());
                    if(mClickedViewStatus != null)
                        mClickedViewStatus.clickedViewStatus(false);
                }
                else if(homework.getPictureBook()!= null) {
                    if(homework.getPictureBook().getBookId() > 0){
                        PictureBookPagesActivity.openReadBook(mContext,
                                homework.getPictureBook().getBookId(), homework.getPictureBook().getOrientation());
                        if(mClickedViewStatus != null)
                            mClickedViewStatus.clickedViewStatus(false);
                    }
                }
                //Pad模式下上报点击事件
                if (ConfigManager.Companion.getInstance().getUsePad()) {
                    EventReporter.reportEvent(mContext, EVENT_PAD, TAB_PAD);
                }
            });
        }
    }


    /**
     * Caches the three row TextViews so binding avoids repeated findViewById calls. It is reached
     * only through the static accessors.
     */
    static class ViewHolder {
        private TextView tvTitle;
        private TextView tvFinished;
        private TextView tvTeachTime;


        private ViewHolder() {
        }


        static TextView getTvFinished(ViewHolder viewHolder) {
            return viewHolder.tvFinished;
        }

        static TextView getTvTeachTime(ViewHolder viewHolder) {
            return viewHolder.tvTeachTime;
        }

        static TextView getTvTitle(ViewHolder viewHolder) {
            return viewHolder.tvTitle;
        }

        static void setTvFinished(ViewHolder viewHolder, TextView textView) {
            viewHolder.tvFinished = textView;
        }

        static void setTvTeachTime(ViewHolder viewHolder, TextView textView) {
            viewHolder.tvTeachTime = textView;
        }

        static void setTvTitle(ViewHolder viewHolder, TextView textView) {
            viewHolder.tvTitle = textView;
        }
    }
}
