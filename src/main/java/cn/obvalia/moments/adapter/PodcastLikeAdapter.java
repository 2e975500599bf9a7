/*
 * Renders each like as a circular avatar of the user who liked, looked up by user id through
 * MemberInfoManager. Tapping an avatar opens that user's profile through the profile service
 * obtained from ARouter. Row views are reused, and a small holder stored in each view's tag caches
 * the avatar view.
 */
package cn.obvalia.moments.adapter;

import app.image.ImageLoaderFactory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;
import cn.weldalor.im.chat.MemberInfoManager;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.MomentsDrawableIds;
import cn.obvalia.moments.ViewIds;
import cn.obvalia.moments.model.PodcastLike;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.image.MemberInfo;

public class PodcastLikeAdapter extends ListDataAdapter {

    /**
     * Caches the avatar ImageView so a recycled row does not have to call findViewById again.
     */
    private static class PodcastLikeViewHolder {
        private ImageView imvAvatar;
    }

    public PodcastLikeAdapter(Context context, ListDataSource dataSource) {
        super(context, dataSource);
    }

    @Override
    protected View getItemView(int i, View convertView, ViewGroup viewGroup) {
        // Only a fresh row needs inflating and its holder attached; later calls read the holder
        // back from the tag, so every row built here must carry one.
        if (convertView == null) {
            PodcastLikeViewHolder viewHolder = new PodcastLikeViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.moments_view_item_podcast_like, null);
            viewHolder.imvAvatar = convertView.findViewById(ViewIds.imvAvatar);
            convertView.setTag(viewHolder);
        }

        PodcastLike like = (PodcastLike) getItem(i);
        PodcastLikeViewHolder viewHolder = (PodcastLikeViewHolder) convertView.getTag();

        // Member info can be missing for this user id. The else branch resets the image and clears
        // the click listener, because a recycled row would otherwise keep the previous user's
        // avatar and profile target.
        MemberInfo memberInfo = MemberInfoManager.instance().getMemberInfo(like.getUserId());
        if (null != memberInfo) {
            ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(memberInfo.avatarStr(), viewHolder.imvAvatar, MomentsDrawableIds.default_avatar);
            viewHolder.imvAvatar.setOnClickListener(v -> ((ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation()).openProfile(mContext, memberInfo));
        } else {
            viewHolder.imvAvatar.setImageResource(MomentsDrawableIds.default_avatar);
            viewHolder.imvAvatar.setOnClickListener(null);
        }

        return convertView;
    }
}
