/*
 * Binds each MemberInfo from the list data source to a reusable row that shows a circular avatar,
 * a display name and a follow button. Each row is inflated once and then reused through a
 * ViewHolder stored in the view's tag. The button's look comes from FollowManager's follow state
 * through setRelation. Tapping the button shows a progress HUD and asks FollowManager to flip the
 * status. When that finishes, the adapter dismisses the HUD, shows a toast, and repaints the
 * button only if the row still shows the same member.
 */
package com.rendavel.profile.follow.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import app.toast.ToastActivityTracker;
import app.follow.FollowManager;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;
import cn.cydevex.ui.widget.ProgressHUD;

import com.velraria.utils.DeviceUtils;
import com.rendavel.profile.ColorRes;
import com.rendavel.profile.ProfileDrawables;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileDrawables;
import com.rendavel.profile.ProfileViewIds;
import com.rendavel.profile.StringResourceIds;
import com.obvalia.image.MemberInfo;

import v2.ResourceUtils;

public class FollowListAdapter extends ListDataAdapter {

    private final Activity mActivity;
    private final LayoutInflater mInflater;

    public FollowListAdapter(Activity context, ListDataSource list) {
        super(context, list);
        mActivity = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            // The row is inflated without a parent, so its root gets no list layout params; the
            // AbsListView params set below give it full width and a fixed 65 dp height.
            v = mInflater.inflate(LayoutIds.view_item_member_info, null);
            holder.pvAvatar = v.findViewById(ProfileViewIds.pvAvatar);
            holder.tvName = v.findViewById(ProfileViewIds.tvName);
            holder.tvFollow = v.findViewById(ProfileViewIds.tvFollow);
            v.setTag(holder);
            v.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceUtils.dpToPx(65.0F, mContext)));
            // Visibility is set only when the row is created; reused rows keep it from their first
            // bind.
            holder.tvFollow.setVisibility(View.VISIBLE);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        final MemberInfo memberInfo = (MemberInfo) mList.itemAt(position);
        // Records which member this row now shows, so the asynchronous follow callback can tell
        // whether the row was reused for someone else.
        holder.memberInfo = memberInfo;

        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(memberInfo.avatarStr(), holder.pvAvatar,
                ProfileDrawables.default_avatar);
        holder.tvName.setText(memberInfo.showName());

        final FollowManager followManager = FollowManager.getFollowManager();
        // The button state is read from FollowManager's shared follow status, not from the member
        // data, so every bind reflects the latest known relation.
        setRelation(followManager.isFollowed(memberInfo.id()), holder.tvFollow);

        // The listener is replaced on every bind so that it captures the current member and
        // holder, not those of an earlier use of the row.
        holder.tvFollow.setOnClickListener(v1 -> {
            ProgressHUD.showProgressHUB(mActivity, true);
            followManager.changeFollowStatus(mActivity, memberInfo.id(), new FollowManager.FollowActionListener() {
                @Override
                public void onActionFailure(long userId, boolean isfollow, String errmsg) {
                    ProgressHUD.dismiss(mActivity);
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(errmsg);
                }

                @Override
                public void onActionSuccess(long userId, boolean isfollow) {
                    ProgressHUD.dismiss(mActivity);
                    // An unfollow gets a short toast and a follow gets a long one.
                    if (!isfollow) {
                        ToastActivityTracker.INSTANCE.showLENGTH_SHORT(
                                mContext.getString(StringResourceIds.servicer_unfollow_success));
                    } else {
                        ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                                mContext.getString(StringResourceIds.servicer_follow_success));
                    }
                    // This is a reference comparison: if the row was rebound to another member
                    // before the callback arrived, the button is left alone, because that later
                    // bind has already painted it.
                    if (holder.memberInfo == memberInfo) {
                        // The state is read back from FollowManager, not from the isfollow
                        // argument, so the button matches the shared state.
                        setRelation(followManager.isFollowed(memberInfo.id()), holder.tvFollow);
                    }
                }
            });
        });
        return v;
    }

    private static class ViewHolder {
        public ImageView pvAvatar;
        public TextView tvName;
        public TextView tvFollow;
        public MemberInfo memberInfo;
    }

    /**
     * A true value paints the followed look (light-blue background, already-followed text,
     * light-blue text colour); false paints the follow look with white text.
     */
    private void setRelation(boolean isFavorited, TextView tvFollow) {
        if (isFavorited) {
            tvFollow.setBackgroundResource(ProfileDrawables.bg_corner_32d2ff_10_15);
            tvFollow.setText(mContext.getString(StringResourceIds.already_followed2));
            tvFollow.setTextColor(ResourceUtils.getColor(mContext, ColorRes.c_32d1ff));
        } else {
            tvFollow.setBackgroundResource(ProfileDrawables.bg_teacher_selected_normal);
            tvFollow.setText(mContext.getString(StringResourceIds.favourite2));
            tvFollow.setTextColor(ResourceUtils.getColor(mContext, ColorRes.white));
        }
    }
}
