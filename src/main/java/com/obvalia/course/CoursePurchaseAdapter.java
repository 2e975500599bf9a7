/*
 * Shows course purchase records as rows with the buyer's avatar and name, progress text, a divider
 * and, for servicer users, an expiry label. getItemView inflates a row and stores a
 * CoursePurchaseViewHolder as the view's tag. onBindViewHolder(int, Object) casts the holder it
 * receives and hands it to the typed overload. The typed overload reads the CoursePurchase at that
 * position from mList and picks lesson-count strings or completed/duration strings by course type.
 * It then sets the divider inset by row position and uses getExpiredTime to turn the expiry
 * timestamp into text.
 */
package com.obvalia.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;

import com.velraria.utils.DeviceUtils;
import com.velraria.utils.TimeUtils;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;

/**
 * 购买用户列表适配器
 */
public class CoursePurchaseAdapter extends BaseHeaderFooterAdapter {
    /**
     * Created once in the constructor and reused for every row inflation.
     */
    private final LayoutInflater mInflater;

    public CoursePurchaseAdapter(Context context, ListDataSource list) {
        super(context, list);
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 购买用户列表信息holder
     */
    static class CoursePurchaseViewHolder {
        public ImageView pvAvatar;
        public TextView tvName;
        public TextView tvTotal;
        public TextView tvComplete;
        public View viewDivider;
        public TextView tvPeriod;
    }

    /**
     * Every call inflates a new row and builds a new holder, so no views are reused here.
     * Inflating with parent but attachToRoot false gives the row the parent's layout params
     * without adding it to the parent.
     */
    @Override
    protected View getItemView(int position, ViewGroup parent) {
        View view = null;
        CoursePurchaseViewHolder holder = new CoursePurchaseViewHolder();
        view = mInflater.inflate(R.layout.view_item_course_member_info, parent, false);
        holder.pvAvatar = view.findViewById(R.id.pvAvatar);
        holder.tvName = view.findViewById(R.id.tvName);
        holder.tvTotal = view.findViewById(R.id.tvTotal);
        holder.tvPeriod = view.findViewById(R.id.tvPeriod);
        holder.tvComplete = view.findViewById(R.id.tvComplete);
        holder.viewDivider = view.findViewById(R.id.viewDivider);
        view.setTag(holder);
        return view;
    }

    /**
     * vh must be the CoursePurchaseViewHolder that getItemView stored, because the cast throws for
     * any other type.
     */
    @Override
    protected void onBindViewHolder(int position, Object vh) {
        onBindViewHolder(position, (CoursePurchaseViewHolder) vh);
    }

    protected void onBindViewHolder(int position, CoursePurchaseViewHolder holder) {
        if (null == holder) {
            return;
        }
        // The list must hold CoursePurchase items at every bound position, or this cast throws.
        CoursePurchase coursePurchase = (CoursePurchase) mList.itemAt(position);
        MemberInfo avatar = coursePurchase.getMemberInfo();
        // A null MemberInfo yields an empty image URL and an empty name instead of being
        // dereferenced. default_avatar is passed with the URL to the image loader.
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(null == avatar ? "" : avatar.avatarStr(), holder.pvAvatar,
                R.drawable.default_avatar);
        holder.tvName.setText(null != avatar ? avatar.showName() : "");

        // Official and single classes count lessons. The plural string is used only when a count
        // is above 1, so 0 and 1 both take the singular form: 3 sections selects
        // class_course_lesson_counts with 3, and 1 selects class_course_lesson_count with 1.
        if (coursePurchase.courseType() == CourseType.kOfficialClass || coursePurchase.courseType() == CourseType.kSingleClass) {
            if (coursePurchase.getSectionCount() > 1) {
                holder.tvTotal.setText(mContext.getResources().getString(R.string.class_course_lesson_counts, coursePurchase.getSectionCount()));
            } else {
                holder.tvTotal.setText(mContext.getResources().getString(R.string.class_course_lesson_count, coursePurchase.getSectionCount()));
            }
            if (coursePurchase.getCompletedSectionCount() > 1) {
                holder.tvComplete.setText(mContext.getResources().getString(R.string.class_course_lesson_completeds, coursePurchase.getCompletedSectionCount()));
            } else {
                holder.tvComplete.setText(mContext.getResources().getString(R.string.class_course_lesson_completed, coursePurchase.getCompletedSectionCount()));
            }
        } else {
            // All other course types show completed() and getDuration() in the buy_course strings
            // instead of lesson counts.
            holder.tvComplete.setText(mContext.getResources().getString(R.string.buy_course_completed, coursePurchase.completed()));
            holder.tvTotal.setText(mContext.getResources().getString(R.string.buy_course_buy_total, coursePurchase.getDuration()));
        }

        // The cast assumes the divider's parent gives it margin-capable params. When there are
        // none, new ones are built at MATCH_PARENT width and 1 px height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.viewDivider.getLayoutParams();
        if (null == layoutParams) {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        // The last row gets a full-width divider, and every other row is inset by 15 dp on both
        // sides.
        if (position == mList.itemCount() - 1) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(DeviceUtils.dpToPx(15, mContext),
                    0, DeviceUtils.dpToPx(15, mContext), 0);
        }
        holder.viewDivider.setLayoutParams(layoutParams);

        // The label shows only for servicer users on purchases that have an expiry time and no
        // finish time (both tested against 0). In every other case it is hidden.
        if (BaseController.isServicer() && coursePurchase.getExpireTime() != 0
                && coursePurchase.getFinishTime() == 0) {
            holder.tvPeriod.setVisibility(View.VISIBLE);
            holder.tvPeriod.setText(
                    getExpiredTime(coursePurchase.getExpireTime()));
        } else {
            holder.tvPeriod.setVisibility(View.GONE);
        }
    }

    /**
     * endTime is compared with System.currentTimeMillis(), so both are epoch milliseconds. An
     * endTime equal to now is not yet expired and falls through to the interval branches.
     */
    private static String getExpiredTime(long endTime) {
        long currentTime = System.currentTimeMillis();
        Context mContext = BaseController.instance();
        if (currentTime > endTime) {
            return mContext.getString(R.string.buy_course_expired);
        } else if (TimeUtils.dayIntervalBetween(currentTime,
                endTime) < 1) {
            // Under one day, minutes are shown as fractional hours: 90 minutes gives 1.5.
            float hours = TimeUtils.minuteIntervalBetween(currentTime,
                    endTime) / 60.0f;
            return mContext.getString(R.string.buy_course_expired_in_hours2, hours);
        } else {
            int days = TimeUtils.dayIntervalBetween(currentTime,
                    endTime);
            return mContext.getString(R.string.buy_course_expired_in_days2, days);
        }
    }
}
