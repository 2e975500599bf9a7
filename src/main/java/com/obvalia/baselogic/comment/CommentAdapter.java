/*
 * Binds Comment items from a list data source into recycled list rows. Each row shows the text, a
 * voice player and the first photo when present, a reply label for replies, the author's avatar
 * and name, and the creation time, optionally followed by an IP region. Tapping the photo opens
 * all non-empty photos in a picture viewer service found through ARouter, and tapping the avatar
 * opens a profile service. showIpRegion toggles the region suffix for rows bound afterwards.
 */
package com.obvalia.baselogic.comment;

import app.region.IpRegion;

import app.image.ImageLoaderFactory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.TimeUtils;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baselogic.DrawableIds;
import com.obvalia.talk.baselogic.LayoutIds;
import com.obvalia.talk.baselogic.StringResources;
import com.obvalia.talk.baselogic.ViewIds;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption;
import com.obvalia.talk.baseservice.service.PictureService;
import com.obvalia.talk.baseui.utils.voice.view.VoicePlayView;

import java.util.ArrayList;
import java.util.Locale;

public class CommentAdapter extends ListDataAdapter {

    private boolean showIpRegion = false;

    private static class ViewHolder {
        public ImageView pvAvatar;
        public VoicePlayView viewVoicePlay;
        public TextView tvNickname;
        public TextView tvReplyName;
        public TextView tvCreateTime;
        public TextView tvComment;
        public ImageView imvReply;
        public ImageView ivPhoto;
    }

    public CommentAdapter(Context context, ListDataSource source) {
        super(context, source);
    }

    /**
     * Rows are inflated without a parent and reuse a ViewHolder stored as the view tag, so the
     * view lookups happen once per inflated row.
     */
    @SuppressLint("InflateParams")
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_comment, null);

            holder.pvAvatar = convertView.findViewById(ViewIds.pvAvatar);
            holder.imvReply = convertView.findViewById(ViewIds.imvReply);
            holder.viewVoicePlay = convertView.findViewById(ViewIds.viewVoicePlay);
            holder.tvNickname = convertView.findViewById(ViewIds.tvNickname);
            holder.tvReplyName = convertView.findViewById(ViewIds.tvReplyName);
            holder.tvCreateTime = convertView.findViewById(ViewIds.tvCreateTime);
            holder.tvComment = convertView.findViewById(ViewIds.tvComment);
            holder.ivPhoto = convertView.findViewById(ViewIds.ivPhoto);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The data source must hold Comment objects, because any other item fails this cast.
        final Comment comment = (Comment) getItem(position);

        // Hide every optional part first, because a recycled row may still show another comment's
        // text, voice or photo.
        holder.tvComment.setVisibility(View.GONE);
        holder.viewVoicePlay.setVisibility(View.GONE);
        holder.ivPhoto.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(comment.text())) {
            holder.tvComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(comment.text());
        }

        if (!TextUtils.isEmpty(comment.audio())) {
            holder.viewVoicePlay.setVisibility(View.VISIBLE);
            holder.viewVoicePlay.setData(comment.audio(), comment.audioDuration());
        }

        if (comment.getPhotos().size() > 0) {
            holder.ivPhoto.setVisibility(View.VISIBLE);
            // Only the first photo's tiny form is shown here; the click below opens all of them.
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(comment.getPhotos().get(0).getTinyStr(), holder.ivPhoto);

            holder.ivPhoto.setOnClickListener(view -> {
                ArrayList<Picture> pictureArrayList = new ArrayList<>();
                for (InnerPhoto photo : comment.getPhotos()) {
                    // Each Picture is flagged by whether the image loader already has a cache path
                    // for the original. Empty photos are skipped, and the viewer always opens at
                    // index 0.
                    if (!photo.isEmpty()) {
                        pictureArrayList.add(new Picture(photo.getOriginStr(), !TextUtils.isEmpty(ImageLoaderFactory.INSTANCE.getInstance().getCachePath(photo.getOriginStr()))));
                    }
                }

                PictureService pictureService = (PictureService) ARouter.getInstance().build("/image_select/service/picture/operation").navigation();
                pictureService.openPicture(mContext, pictureArrayList,null, new ShowBigPictureOption().setCurrentIndex(0), 0);
            });
        } else {
            // Clears the listener so a recycled row does not open a previous comment's photos.
            holder.ivPhoto.setOnClickListener(null);
        }
        // The label is hidden when repliedId is 0. Otherwise it shows the reply_to_title string
        // for the reply member's name, followed by a colon.
        if (comment.repliedId() == 0 || comment.replyMember() == null) {
            holder.tvReplyName.setVisibility(View.GONE);
        } else {
            holder.tvReplyName.setVisibility(View.VISIBLE);
            holder.tvReplyName.setText(String.format(Locale.getDefault(), "%s:", mContext.getString(StringResources.reply_to_title, comment.replyMember().showName())));
        }

        holder.pvAvatar.setOnClickListener(view -> {
            if (comment.memberInfo() != null) {
                ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                profileService.openProfile(mContext, comment.memberInfo());
            }
        });
        String url = comment.memberInfo() == null ? "" : comment.memberInfo().avatarStr();
        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(url, holder.pvAvatar, DrawableIds.default_avatar);
        holder.tvNickname.setText(comment.memberInfo() == null ? "" : comment.memberInfo().showName());
        // createTime is already in milliseconds, and setText here resets any region suffix
        // appended the last time this row was bound.
        holder.tvCreateTime.setText(TimeUtils.getDateXCFormat(comment.createTime()));
        IpRegion region = IpRegion.Companion.getRegionInfo(comment.getIpRegionInfo());
        // The region text depends on the creation time as well as on the stored region JSON; an
        // empty result adds nothing.
        String regionStr = region.getRegion(comment.createTime());
        if (showIpRegion && !TextUtils.isEmpty(regionStr)) {
            holder.tvCreateTime.append("  " + regionStr);
        }

        return convertView;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their current suffix.
     */
    public void showIpRegion(boolean show) {
        this.showIpRegion = show;
    }
}
