/*
 * Shows photos as square grid cells, each loading the photo's tiny image. setData works out the
 * cell side from screen width, column count and spacing and stores it in mItemScale. getView
 * applies mItemScale only when it inflates a new cell, so setData must run before cells are first
 * created; otherwise they are sized 0 by 0. Recycled convertViews keep their holder and their
 * existing size.
 */
package com.obvalia.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;

import com.velraria.utils.DeviceUtils;
import com.obvalia.image.InnerPhoto;

import java.util.ArrayList;

/**
 * 照片墙
 */
public class PhotoGridAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<InnerPhoto> photos;
    /**
     * Cell width and height in pixels, 0 until setData runs.
     */
    private int mItemScale = 0;

    public PhotoGridAdapter(Context context, ArrayList<InnerPhoto> photos) {
        mContext = context;
        this.photos = photos;
    }

    @Override
    public int getCount() {
        // A null photo list counts as empty, so the grid shows no cells.
        if (null == photos) {
            return 0;
        } else {
            return photos.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder photoViewHolder = null;
        View viewRet = null;

        if (null == convertView) {
            photoViewHolder = new PhotoViewHolder();
            // Inflating with a null parent leaves the root without layout params, so the branch
            // below normally builds new AbsListView params.
            viewRet = LayoutInflater.from(mContext).inflate(R.layout.view_servicer_photo, null);

            photoViewHolder.setPvPicture(viewRet.findViewById(R.id.pvPicture));
            photoViewHolder.setImvFlag(viewRet.findViewById(R.id.imvFlag));

            viewRet.setTag(photoViewHolder);

            AbsListView.LayoutParams params = (AbsListView.LayoutParams) viewRet.getLayoutParams();
            if (null == params) {
                params = new AbsListView.LayoutParams(mItemScale, mItemScale);
            } else {
                params.height = mItemScale;
                params.width = mItemScale;
            }
            viewRet.setLayoutParams(params);
        } else {
            photoViewHolder = (PhotoViewHolder) convertView.getTag();
            viewRet = convertView;
        }

        InnerPhoto photo = (InnerPhoto) getItem(position);
        // The flag is hidden on every bind, whether the cell is new or recycled.
        photoViewHolder.getImvFlag().setVisibility(View.GONE);
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(photo.getTinyStr(), photoViewHolder.getPvPicture());
        return viewRet;
    }

    /**
     * Spacing is counted numColumns + 1 times, once per gap plus both outer edges, and the integer
     * division truncates. A 1080 px screen with 3 columns and spacing 15 gives (1080 - 60) / 3 =
     * 340. numColumns must be positive, because 0 divides by zero.
     */
    public void setData(int numColumns, int horizontalSpacing) {
        int ScreenWidth = DeviceUtils.getDeviceScreenWidth(mContext);
        mItemScale = (ScreenWidth - (horizontalSpacing) * (numColumns + 1)) / numColumns;
    }

    private static class PhotoViewHolder {
        private ImageView pvPicture;
        private ImageView imvFlag;

        public ImageView getPvPicture() {
            return pvPicture;
        }

        public void setPvPicture(ImageView pvPicture) {
            this.pvPicture = pvPicture;
        }

        public ImageView getImvFlag() {
            return imvFlag;
        }

        public void setImvFlag(ImageView imvFlag) {
            this.imvFlag = imvFlag;
        }
    }
}
