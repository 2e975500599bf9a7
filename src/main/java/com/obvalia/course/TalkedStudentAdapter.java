/*
 * Binds each CoursePurchase row to a single circular avatar image that opens the buyer's profile
 * when tapped and may report an analytics event.
 */
package com.obvalia.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.data.EventReporter;

import app.image.ImageLoaderFactory;
import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

public class TalkedStudentAdapter extends ListDataAdapter {

    public TalkedStudentAdapter(Context context, ListDataSource dataSource) {
        super(context, dataSource);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {

        // A holder and its avatar reference are created only for a fresh view; recycled views keep
        // theirs in the tag.
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(
                    LayoutIds.view_item_talked_student, null);

            ViewHolder.setAvatar(holder, convertView.findViewById(CourseResourceIds.imvAvatar));

            convertView.setTag(holder);
        }

        final CoursePurchase student = (CoursePurchase) getItem(position);
        final ViewHolder tag = (ViewHolder) convertView.getTag();
        // Every bind rewrites both the image and the click listener, because a recycled view still
        // carries the previous row's.
        if (student.getMemberInfo() != null) {
            ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(student.getMemberInfo().avatarStr(),
                    ViewHolder.getAvatar(tag), DrawableIds.default_avatar);
            ViewHolder.getAvatar(tag).setOnClickListener(view -> {
                // The profile service is looked up on each tap. If it is null, opening the profile
                // is skipped, but the event can still be reported.
                ProfileService service = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (null != service) {
                    service.openProfile(mContext, student.getMemberInfo());
                }
                // The event is reported only when the inherited analytics key is non-empty.
                if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                    EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
                }
            });
        } else {
            // Rows without member info fall back to the default avatar and clear the listener, so
            // taps do nothing.
            ViewHolder.getAvatar(tag).setImageResource(DrawableIds.default_avatar);
            ViewHolder.getAvatar(tag).setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Static accessors read and write the avatar reference stored once per item view.
     */
    private static class ViewHolder {
        private ImageView imvAvatar;

        static ImageView getAvatar(ViewHolder viewHolder) {
            return viewHolder.imvAvatar;
        }

        static void setAvatar(ViewHolder viewHolder, ImageView avatar) {
            viewHolder.imvAvatar = avatar;
        }
    }
}
