/*
 * Shows a list of photos, each loaded asynchronously by its origin string and sized to the screen
 * width minus margins while keeping its aspect ratio. Row views are recycled, so each holder
 * records the position it is bound to, and a finished load is applied only if that position still
 * matches. Tapping a photo opens a full-screen viewer over the whole list, starting at the tapped
 * photo.
 */
package com.obvalia.course.detail.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.image.ImageLoaderFactory;
import cn.obvalia.picture.ShowBigPictureActivity;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.utils.FlexibleHeightImageView;
import com.obvalia.image.InnerPhoto;
import com.obvalia.imageloader.ImageLoader;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;

public class OfficialPhotoAdapter extends BaseAdapter {
    private final ArrayList<InnerPhoto> mPhotos;
    private final Context mContext;

    public OfficialPhotoAdapter(Context context, ArrayList<InnerPhoto> photos) {
        mContext = context;
        mPhotos = photos;
    }

    @Override
    public int getCount() {
        return mPhotos == null ? 0 : mPhotos.size();
    }

    @Override
    public Object getItem(int position) {
        return mPhotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            final PhotoViewHolder finalHolder = new PhotoViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_official_class_desc_photo, null);

            finalHolder.imvPhoto = convertView.findViewById(CourseResourceIds.imvPhoto);
            finalHolder.imvPhoto.setEnableFlexibility(true);

            convertView.setTag(finalHolder);
        }
        final PhotoViewHolder finalHolder = (PhotoViewHolder) convertView.getTag();
        InnerPhoto item = (InnerPhoto) getItem(position);
        // Updated on each bind so that a load started for an earlier position of this recycled
        // view is dropped in the callback.
        finalHolder.boundPosition = position;

        ImageLoaderFactory.INSTANCE.getInstance().loadImage(item.getOriginStr(), new ImageLoader.LoadCompleteCallback() {
            final ImageView photoView = finalHolder.imvPhoto;
            @Override
            public void onLoadComplete(boolean success, Bitmap bitmap, String path) {
                if (success && bitmap != null && finalHolder.boundPosition == position) {
                    // Width is the screen width less 15dp on each side, and height scales with the
                    // bitmap. For example, a width of 1000px and an 800x600 bitmap give
                    // 1000*600/800 = 750.
                    int width = DeviceUtils.getDeviceScreenWidth(mContext) - DeviceUtils.dpToPx(15 * 2, mContext);
                    int height = width * bitmap.getHeight() / bitmap.getWidth();
                    photoView.setImageBitmap(bitmap);
                    photoView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                }
            }
        });

        // Builds the full list of origin strings on each tap so the viewer can page through all
        // photos from the tapped index.
        finalHolder.imvPhoto.setOnClickListener(v -> {
            ArrayList<String> photos = new ArrayList<>();
            for (int i = 0; i < mPhotos.size(); i++) {
                photos.add(mPhotos.get(i).getOriginStr());
            }

            ShowBigPictureActivity.Companion.open(mContext, photos, position);
        });

        return convertView;
    }


    private static class PhotoViewHolder {
        private FlexibleHeightImageView imvPhoto;
        /**
         * -1 marks a holder that has not yet been bound to any row.
         */
        private int boundPosition = -1;
    }

}
