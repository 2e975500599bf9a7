/*
 * Backs a photo grid with a BaseListQuery of PictureInfo items and shows no more than mColumn of
 * them. getView inflates each cell once and sizes it as a square, splitting the screen width (less
 * side margins and gaps) across the columns. It then loads the item's tiny image into the cell. A
 * tap reports an analytics event under the given id, then passes the position to the listener set
 * by setOnPhotoClick, if there is one.
 */
package com.rendavel.profile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;
import com.rendavel.profile.LayoutIds;
import com.rendavel.profile.ProfileViewIds;
import com.obvalia.data.EventReporter;
import com.obvalia.image.PictureInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.velraria.utils.DeviceUtils;

public class PhotoGridAdapter extends BaseAdapter {
    private final BaseListQuery mPhotos;
    private final String mUMAnalyticsId;
    private OnPhotoClickListener mOnPhotoClick;
    /**
     * Number of columns; it caps getCount and divides the width in getView.
     */
    private int mColumn;

    public PhotoGridAdapter(BaseListQuery photos, String umAnalyticsId, int column) {
        mPhotos = photos;
        mUMAnalyticsId = umAnalyticsId;
        mColumn = column;
    }

    // Shows at most one row of photos.
    @Override
    public int getCount() {
        if (mPhotos == null) {
            return 0;
        } else {
            // For example, 7 photos with mColumn 3 give 3, and 2 photos give 2.
            if (mPhotos.itemCount() > mColumn) {
                return mColumn;
            } else {
                return mPhotos.itemCount();
            }
        }
    }

    @Override
    public Object getItem(int i) {
        return mPhotos.itemAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final Context context = viewGroup.getContext();
        PhotoViewHolder holder = null;
        // Sizing and holder setup run only for a newly inflated view; a recycled view reuses the
        // holder stored in its tag.
        if (null == view) {
            holder = new PhotoViewHolder();
            view = LayoutInflater.from(context).inflate(LayoutIds.view_profile_page_photo, null);

            holder.setPvPicture(view.findViewById(ProfileViewIds.pvPicture));
            view.setTag(holder);

            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) view.getLayoutParams();
            // Width left after 15dp margins on both sides; with a 1080px screen at 3x density that
            // is 1080 - 90 = 990px.
            int screenWidth = DeviceUtils.getDeviceScreenWidth(context) - DeviceUtils.dpToPx(15, context) * 2;
            int spaceWidth = DeviceUtils.dpToPx(5, context);
            // Gaps of 5dp sit only between columns, so 3 columns at 3x density give (990 - 2*15) /
            // 3 = 320px per side.
            int itemWidth = (screenWidth - spaceWidth * (mColumn - 1)) / mColumn;
            // Inflating with a null parent can leave no layout params, so a new square pair is
            // created here.
            if (layoutParams == null) {
                layoutParams = new AbsListView.LayoutParams(itemWidth, itemWidth);
            } else {
                layoutParams.height = itemWidth;
                layoutParams.width = itemWidth;
            }
            view.setLayoutParams(layoutParams);
        } else {
            holder = (PhotoViewHolder) view.getTag();
        }
        final PictureInfo item = (PictureInfo) getItem(i);
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(item.getTiny(), holder.getPvPicture());
        // The listener is replaced on every bind, so a recycled view reports its current position.
        // mOnPhotoClick is read at tap time, so a listener set later still applies.
        view.setOnClickListener(v -> {
            EventReporter.reportEvent(context, mUMAnalyticsId, "点击相册-外部图片");
            if (mOnPhotoClick != null) {
                mOnPhotoClick.onPhotoClick(i);
            }
        });
        return view;
    }

    public void setOnPhotoClick(OnPhotoClickListener onPhotoClick) {
        mOnPhotoClick = onPhotoClick;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int position);
    }

    private static class PhotoViewHolder {
        private ImageView pvPicture;

        public PhotoViewHolder() {
        }

        public ImageView getPvPicture() {
            return this.pvPicture;
        }

        public void setPvPicture(ImageView pvPicture) {
            this.pvPicture = pvPicture;
        }
    }
}
