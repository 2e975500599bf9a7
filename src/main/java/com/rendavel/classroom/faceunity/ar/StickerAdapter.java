/*
 * Adapts the list of effects to square grid cells, each showing a thumbnail, its download state
 * and a highlight when selected. Each bind asks StickerConfigManager whether the effect is
 * downloaded and checks mDownloadingEffects to choose between the hidden, spinner and
 * download-icon states. A tap selects the effect, marks it as downloading if needed, and requests
 * its bundle. On completion it clears the downloading mark, reports the selection to the listener
 * and refreshes the whole grid. Selection and downloading state are kept in the adapter and
 * survive setEffects.
 */
package com.rendavel.classroom.faceunity.ar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.effect.Effect;
import app.face.EffectCallback;
import app.image.ImageLoaderFactory;
import app.layout.AnimResources;
import app.layout.DrawableResources;
import layout.IdResources;
import app.layout.LayoutIds;

import com.obvalia.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import sticker.StickerConfigManager;

class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    private final Context mContext;
    private List<Effect> mEffects;
    /**
     * This is the cell side in px; 0 leaves the cell at its layout size.
     */
    private final int mItemScale;
    private EffectCallback mOnFaceUnityControlListener;
    /**
     * Compared by reference with ==, so only the same Effect object counts as selected.
     */
    private Effect selectedEffect;
    /**
     * Effects whose bundle download was requested but has not completed; contains and remove match
     * by equals.
     */
    private final ArrayList<Effect> mDownloadingEffects = new ArrayList<>();
    private final ImageLoader imageLoader;

    public StickerAdapter(final Context context, List<Effect> effects, int itemWidth, EffectCallback listener) {
        mOnFaceUnityControlListener = listener;
        mEffects = effects;
        mContext = context;
        mItemScale = itemWidth;
        imageLoader = ImageLoaderFactory.INSTANCE.getInstance();
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.item_sticker, parent, false);
        return new StickerViewHolder(view);
    }

    private void startAnimation(final View view) {
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, AnimResources.loading_animation);
        view.startAnimation(operatingAnim);
    }

    private void stopAnimation(final View view) {
        view.clearAnimation();
    }

    class StickerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        ImageView imgDownloadProcess;
        ImageView imgDownloadIcon;

        StickerViewHolder(View itemView) {
            super(itemView);
            imgThumb = itemView.findViewById(IdResources.img_thumb);
            imgDownloadProcess = itemView.findViewById(IdResources.img_download_process);
            imgDownloadIcon = itemView.findViewById(IdResources.img_download_icon);
            // Width and height are both set to mItemScale, making each cell square.
            if (mItemScale != 0) {
                itemView.findViewById(IdResources.cv_item).setLayoutParams(new RelativeLayout.LayoutParams(mItemScale, mItemScale));
            }
        }
    }


    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // An empty icon URL shows the placeholder drawable instead of loading an image.
        if (mEffects.get(position).iconUrl().isEmpty()) {
            holder.imgThumb.setImageResource(DrawableResources.filter_none_sticker);
        } else {
            imageLoader.displayImage(mEffects.get(position).iconUrl(), holder.imgThumb);
        }
        boolean isStickerDownloaded;
        Effect effect = mEffects.get(position);
        // The download state is queried on every bind rather than cached, so a refresh picks up
        // finished downloads.
        isStickerDownloaded = StickerConfigManager.instance().isEffectDownloaded(effect);
        if (isStickerDownloaded) {
            holder.imgDownloadIcon.setVisibility(View.GONE);
            holder.imgDownloadProcess.setVisibility(View.GONE);

        } else {
            if (mDownloadingEffects.contains(effect)) {
                holder.imgDownloadIcon.setVisibility(View.GONE);
                holder.imgDownloadProcess.setVisibility(View.VISIBLE);
                startAnimation(holder.imgDownloadProcess);
            } else {
                holder.imgDownloadIcon.setVisibility(View.VISIBLE);
                holder.imgDownloadProcess.setVisibility(View.GONE);
                // Clearing the animation matters because holders are recycled and may still spin
                // from an item that was downloading.
                stopAnimation(holder.imgDownloadProcess);
            }
        }

        // isStickerDownloaded is captured at bind time, so a tap uses the state from the last
        // refresh.
        holder.imgThumb.setOnClickListener(view -> {
            // Tapping the already selected effect is ignored, so it triggers no second download or
            // callback.
            if (selectedEffect == effect) {
                return;
            }
            selectedEffect = effect;
            // Only effects not yet downloaded get the spinner; the contains check keeps the list
            // free of duplicates.
            if(!isStickerDownloaded) {
                if(!mDownloadingEffects.contains(effect)) {
                    mDownloadingEffects.add(effect);
                }
            }
            // The bundle is requested for downloaded effects too, and the listener is told of a
            // selection only inside this completion callback.
            StickerConfigManager.instance().downloadEffectBundle(effect, () -> {
                mDownloadingEffects.remove(effect);
                if(mOnFaceUnityControlListener != null) {
                    mOnFaceUnityControlListener.onEffectSelected(effect);
                }
                notifyDataSetChanged();
            });
            //将RV的选中刷新，并更新下载状态
            StickerAdapter.this.notifyDataSetChanged();
        });

        // The background is reset to 0 for other items because recycled holders may carry the
        // highlight from a selected item.
        if (selectedEffect == effect) {
            holder.imgThumb.setBackgroundResource(DrawableResources.sticker_selected);
        } else {
            holder.imgThumb.setBackgroundResource(0);
        }
    }

    @Override
    public int getItemCount() {
        return mEffects.size();
    }

    /**
     * Replacing the list keeps selectedEffect and mDownloadingEffects, so they match new items
     * only if they are the same objects or equal ones.
     */
    public void setEffects(List<Effect> stickers) {
        mEffects = stickers;
        notifyDataSetChanged();
    }

    public void setOnFaceUnityControlListener(EffectCallback listener) {
        mOnFaceUnityControlListener = listener;
    }
}
