/*
 * Renders a ranked list of users, each row showing a 1-based rank, avatar, name, formatted
 * duration and a progress bar scaled to the largest duration seen. The first three positions also
 * get a crown icon and yellow duration text. onListUpdate scans the data source for that maximum
 * before calling the superclass, so anything the superclass triggers on update already sees the
 * new scale. getItemView inflates a row and stores a ViewHolder as its tag; the Object overload of
 * onBindViewHolder casts its argument to that ViewHolder, so only holders created here may be
 * passed. Tapping a row opens that user's profile through a routed service.
 */
package com.rendavel.profile.students;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.image.ImageLoaderFactory;

import cn.cydevex.util.DateFormatter;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import cn.cydevex.data.list.ListDataSource;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rendavel.profile.ColorRes;
import com.rendavel.profile.DrawableResources;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileDrawables;
import com.rendavel.profile.ProfileViewIds;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.talk.profile.profile.UserInfo;

import v2.ResourceUtils;

import java.util.Locale;

public class TalkedStudentAdapter extends BaseHeaderFooterAdapter {

    /**
     * Largest duration in seconds seen in any update, used as the maximum of every progress bar.
     * It only ever grows and is not reset when the list changes.
     */
    private int mMaxTimeLength = 0;

    public TalkedStudentAdapter(Context context, ListDataSource dataSource) {
        super(context, dataSource);
    }

    @Override
    protected View getItemView(int position, ViewGroup vg) {
        ViewHolder viewHolder = new ViewHolder();
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // without adding the view to it yet.
        View convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_profile_talk_student, vg, false);
        ViewHolder.setImvAvatar(viewHolder, convertView.findViewById(ProfileViewIds.imvAvatar));
        ViewHolder.setImvCrown(viewHolder, convertView.findViewById(ProfileViewIds.imvCrown));
        ViewHolder.setTvTimeLength(viewHolder, convertView.findViewById(ProfileViewIds.tvTimeLength));
        ViewHolder.setTvName(viewHolder, convertView.findViewById(ProfileViewIds.tvName));
        ViewHolder.setTvSeries(viewHolder, convertView.findViewById(ProfileViewIds.tvSeries));
        ViewHolder.setPbProgress(viewHolder, convertView.findViewById(ProfileViewIds.pbProgress));
        ViewHolder.setItemRootView(viewHolder, convertView.findViewById(ProfileViewIds.itemRootView));
        convertView.setTag(viewHolder);

        return convertView;
    }

    @Override
    protected void onBindViewHolder(int position, Object holder) {
        onBindViewHolder(position, (ViewHolder) holder);
    }

    @Override
    public void onListUpdate() {
        // 更新最大的课程时长
        for (int i = 0; i < mList.itemCount(); i++) {
            // Each item is assumed to be a UserInfo. For durations 120, 300 and 90 the loop leaves
            // the maximum at 300.
            UserInfo info = (UserInfo) mList.itemAt(i);
            if (info.getDurationSecs() > mMaxTimeLength) {
                mMaxTimeLength = info.getDurationSecs();
            }
        }

        super.onListUpdate();
    }

    protected void onBindViewHolder(int position, ViewHolder holder) {
        // A null holder means there are no views to fill, so binding is skipped.
        if (holder == null) {
            return;
        }

        final UserInfo item = (UserInfo) getItem(position);

        // The rank is the position plus one, so position 0 shows "1", with digits formatted for
        // the default locale.
        ViewHolder.getTvSeries(holder).setText(String.format(Locale.getDefault(), "%d", position + 1));

        // The maximum is set before the progress because ProgressBar clamps progress to the
        // current max. With a max of 300, an item of 90 seconds fills about 30% of the bar.
        ViewHolder.getPbProgress(holder).setMax(mMaxTimeLength);
        ViewHolder.getPbProgress(holder).setProgress(item.getDurationSecs());

        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(item.avatarStr(), ViewHolder.getImvAvatar(holder), DrawableResources.default_avatar);
        ViewHolder.getTvName(holder).setText(item.showName());
        ViewHolder.getTvTimeLength(holder).setText(DateFormatter.secondToMinuteWithMax(mContext, item.getDurationSecs(), 60));
        // The listener is re-created on each bind so it captures this position's item rather than
        // one bound earlier.
        ViewHolder.getItemRootView(holder).setOnClickListener(v -> {
            ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
            if (null != profileService) {
                profileService.openProfile(mContext, item);
            }
        });
        // Positions 0, 1 and 2 get golden, blue and brown crowns respectively, and all three use
        // yellow duration text. The else branch clears the crown with resource 0 and sets grey
        // text, so a row bound again at a lower rank does not keep the earlier styling.
        if (position == 0) {
            ViewHolder.getImvCrown(holder).setImageResource(ProfileDrawables.crown_golden);
            ViewHolder.getTvTimeLength(holder).setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_yellow));
        } else if (position == 1) {
            ViewHolder.getImvCrown(holder).setImageResource(ProfileDrawables.crown_blue);
            ViewHolder.getTvTimeLength(holder).setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_yellow));
        } else if (position == 2) {
            ViewHolder.getImvCrown(holder).setImageResource(ProfileDrawables.crown_brown);
            ViewHolder.getTvTimeLength(holder).setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_yellow));
        } else {
            ViewHolder.getImvCrown(holder).setImageResource(0);
            ViewHolder.getTvTimeLength(holder).setTextColor(ResourceUtils.getColor(mContext, ColorRes.c_666666));
        }
    }

    /**
     * Holds the row's child views so binding does not search the layout each time. It is filled
     * only through the static setters called in getItemView.
     */
    static class ViewHolder {
        private ImageView imvAvatar;
        private ImageView imvCrown;
        private TextView tvName;
        private TextView tvTimeLength;
        private TextView tvSeries;
        private ProgressBar pbProgress;
        private View itemRootView;

        private static ImageView getImvAvatar(ViewHolder holder) {
            return holder.imvAvatar;
        }

        private static void setImvAvatar(ViewHolder holder, ImageView imvAvatar) {
            holder.imvAvatar = imvAvatar;
        }

        private static ImageView getImvCrown(ViewHolder holder) {
            return holder.imvCrown;
        }

        private static void setImvCrown(ViewHolder holder, ImageView imvCrown) {
            holder.imvCrown = imvCrown;
        }

        private static TextView getTvName(ViewHolder holder) {
            return holder.tvName;
        }

        private static void setTvName(ViewHolder holder, TextView tvName) {
            holder.tvName = tvName;
        }

        private static TextView getTvTimeLength(ViewHolder holder) {
            return holder.tvTimeLength;
        }

        private static void setTvTimeLength(ViewHolder holder, TextView tvTimeLength) {
            holder.tvTimeLength = tvTimeLength;
        }

        private static TextView getTvSeries(ViewHolder holder) {
            return holder.tvSeries;
        }

        private static void setTvSeries(ViewHolder holder, TextView tvSeries) {
            holder.tvSeries = tvSeries;
        }

        private static ProgressBar getPbProgress(ViewHolder holder) {
            return holder.pbProgress;
        }

        private static void setPbProgress(ViewHolder holder, ProgressBar pbProgress) {
            holder.pbProgress = pbProgress;
        }

        private static View getItemRootView(ViewHolder holder) {
            return holder.itemRootView;
        }

        private static void setItemRootView(ViewHolder holder, View itemRootView) {
            holder.itemRootView = itemRootView;
        }
    }
}
