package com.mitenia.medialib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitenia.medialib.LayoutIds;

import java.util.ArrayList;
import java.util.List;

/**
 * One full-screen page per image url, for the paged multi-image preview.
 */
public class PreviewImageAdapter extends RecyclerView.Adapter<PreviewImageAdapter.PageHolder> {

    private final Context mContext;
    private final List<String> mUrlList;
    private final List<ImageView> mImageViews = new ArrayList<>();

    public PreviewImageAdapter(Context context, List<String> urlList) {
        mContext = context;
        mUrlList = urlList;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup page = (ViewGroup) LayoutInflater.from(mContext)
                .inflate(LayoutIds.item_media_multi_image_page, parent, false);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mImageViews.add(imageView);
        return new PageHolder(page, imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        Glide.with(mContext).load(mUrlList.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return mUrlList.size();
    }

    /** Stops the pages' loads and frees their images. */
    public void release() {
        for (ImageView imageView : mImageViews) {
            Glide.with(mContext.getApplicationContext()).clear(imageView);
        }
        mImageViews.clear();
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        PageHolder(ViewGroup page, ImageView imageView) {
            super(page);
            this.imageView = imageView;
        }
    }
}
