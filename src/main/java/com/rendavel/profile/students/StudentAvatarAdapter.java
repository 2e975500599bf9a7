/*
 * Binds each entry of a list data source to a circular avatar in a reusable row, and turns a tap
 * on that avatar into opening the user's profile. A row is inflated once and its ImageView is
 * cached in a holder stored as the view's tag, so later calls only rebind it. A null entry shows
 * the default drawable and has no click action. When a tap happens, an analytics event is reported
 * first if the inherited analytics key is non-empty.
 */
package com.rendavel.profile.students;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileDrawables;
import com.rendavel.profile.ProfileViewIds;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.profile.profile.UserInfo;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

public class StudentAvatarAdapter extends ListDataAdapter {

    public StudentAvatarAdapter(Context context, ListDataSource dataSource) {
        super(context, dataSource);
    }

    /**
     * Caches the avatar view found at inflation so rebinding a recycled row needs no further
     * findViewById.
     */
    private static class AvatarViewHolder {
        private ImageView imvAvatar;

        private static ImageView getImvAvatar(AvatarViewHolder holder) {
            return holder.imvAvatar;
        }

        private static void setImvAvatar(AvatarViewHolder holder, ImageView imvAvatar) {
            holder.imvAvatar = imvAvatar;
        }
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(int position, View convertView, ViewGroup vg) {
        // A null convertView means no row is being reused, so the layout is inflated here with no
        // parent, which is what the lint suppression covers.
        if (null == convertView) {
            AvatarViewHolder viewHolder = new AvatarViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_talked_student, null);
            AvatarViewHolder.setImvAvatar(viewHolder, convertView.findViewById(ProfileViewIds.imvAvatar));
            convertView.setTag(viewHolder);
        }

        // The cast assumes every item in the data source is a UserInfo; any other type throws
        // ClassCastException here.
        final UserInfo item = (UserInfo) getItem(position);
        AvatarViewHolder tag = (AvatarViewHolder) convertView.getTag();
        if (item != null) {
            ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(item.avatarStr(), AvatarViewHolder.getImvAvatar(tag), ProfileDrawables.default_avatar);
            // The listener is replaced on every bind and captures this row's item, so a recycled
            // row opens the profile of the user it now shows.
            AvatarViewHolder.getImvAvatar(tag).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(mUMAnalyticsKey)) {
                    EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
                }
                // The profile service is looked up by route on each tap; if it resolves to null
                // the tap does nothing beyond the optional event.
                ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (null != profileService) {
                    profileService.openProfile(mContext, item);
                }
            });
        } else {
            // Resetting both the image and the listener stops a reused row from keeping the
            // previous user's avatar and tap action.
            AvatarViewHolder.getImvAvatar(tag).setImageResource(ProfileDrawables.default_avatar);
            AvatarViewHolder.getImvAvatar(tag).setOnClickListener(null);
        }

        return convertView;
    }

}
