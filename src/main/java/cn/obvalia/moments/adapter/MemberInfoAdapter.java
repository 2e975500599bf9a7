/*
 * Shows the users behind a list of PodcastLike items as 65dp rows, each with a circular avatar and
 * display name, and tapping a row opens that user's profile. getItemView inflates a row and keeps
 * a view holder on it as its tag. The untyped onBindViewHolder casts that holder and forwards to
 * the typed overload. The typed overload fetches MemberInfo for the item's user id, fills the row,
 * sets the divider margins by position and attaches the click handler.
 */
package cn.obvalia.moments.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.BaseHeaderFooterAdapter;
import cn.weldalor.im.chat.MemberInfoManager;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.MomentsDrawableIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.model.PodcastLike;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.image.MemberInfo;

public class MemberInfoAdapter extends BaseHeaderFooterAdapter {
    /**
     * Created once from mContext in the constructor and reused for every row inflation.
     */
    private LayoutInflater mInflater;

    public MemberInfoAdapter(Context context, ListDataSource list) {
        super(context, list);
        mInflater = LayoutInflater.from(mContext);
    }

    static class MemberInfoViewHolder {
        public ImageView pvAvatar;
        public TextView tvName;
        public View viewDivider;
        public View root;
    }

    @Override
    protected View getItemView(int index, ViewGroup parent) {
        MemberInfoViewHolder viewHolder = new MemberInfoViewHolder();
        // The row is inflated with no parent, so its root layout params are not kept. That is why
        // the next steps set full width and 65dp height explicitly.
        View itemView = mInflater.inflate(LayoutIds.moments_view_item_member_info, null);
        viewHolder.pvAvatar = itemView.findViewById(ViewIds.pvAvatar);
        viewHolder.tvName = itemView.findViewById(ViewIds.tvName);
        viewHolder.viewDivider = itemView.findViewById(ViewIds.viewDivider);
        viewHolder.root = itemView.findViewById(ViewIds.root);

        // The tag keeps the holder with its view, so a bind does not need findViewById lookups.
        itemView.setTag(viewHolder);
        itemView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DeviceUtils.dpToPx(65.0f, mContext)));
        return itemView;
    }

    /**
     * The holder must be a MemberInfoViewHolder, or this cast throws.
     */
    @Override
    protected void onBindViewHolder(int index, Object viewHolder) {
        this.onBindViewHolder(index, (MemberInfoViewHolder) viewHolder);
    }

    protected void onBindViewHolder(int index, MemberInfoViewHolder viewHolder) {
        // A null holder leaves the row unbound instead of failing.
        if (viewHolder == null) {
            return;
        }

        // Each list item must be a PodcastLike, or this cast throws ClassCastException.
        PodcastLike item = (PodcastLike) mList.itemAt(index);
        final MemberInfo memberInfo = MemberInfoManager.instance().getMemberInfo(item.getUserId());
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(memberInfo.avatarStr(),
                viewHolder.pvAvatar, MomentsDrawableIds.default_avatar);
        viewHolder.tvName.setText(memberInfo.showName());
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.viewDivider.getLayoutParams();
        // If the divider has no layout params yet, a full-width, 1px-high fallback is used.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
        // Only the last row's divider spans the full width. Every other row is inset 15dp on the
        // left and right.
        if (index == mList.itemCount() - 1) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(com.velraria.utils.DeviceUtils.dpToPx(15.0f, mContext), 0, com.velraria.utils.DeviceUtils.dpToPx(15.0f, mContext), 0);
        }
        viewHolder.viewDivider.setLayoutParams(layoutParams);

        // Each bind replaces the previous listener. The handler captures this position's
        // memberInfo, so a recycled row opens the right profile.
        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile service is resolved by route path on every click.
                ProfileService service = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                service.openProfile(mContext, memberInfo);
            }
        });


    }
}
