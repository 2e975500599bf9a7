/*
 * Shows a list of photos as square thumbnails in a grid, where getCount and getItem map grid cells
 * to photos and getView binds each cell through a ViewHolder. When there are exactly four photos,
 * a blank cell is inserted at position 2, and getRawPosition undoes that shift when a tap opens
 * the full-size viewer. A tap either goes to the caller's OnItemClickListener or opens
 * ShowBigPictureActivity with every photo's original image. Corner radius, cell size and the extra
 * icon come from the constructors and setImageCorner and are read on each bind.
 */
package cn.obvalia.picture.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;

import cn.obvalia.picture.ShowBigPictureActivity;

import com.velraria.utils.DeviceUtils;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption;
import app.resources4.ViewIds;
import com.obvalia.talk.baseui.LayoutIds;
import com.obvalia.talk.baseui.widgets.CornerImageView;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<InnerPhoto> mPhotos;
    private final int mSmallPhotoScaleDp;
    private final int mExtraBitmapResourceId;
    private final OnItemClickListener mOnItemClick;
    private int mImageCorner;


    /**
     * Turns a grid position into an index in mPhotos, skipping the blank cell used for four
     * photos. Positions at or after it shift back by one: position 4 maps to photo 3. Other sizes
     * pass through unchanged.
     */
    private int getRawPosition(int position) {
       if (mPhotos != null && mPhotos.size() == 4) {
           if (position >= 3) {
               return position - 1;
           }
       }

       return position;
    }

    @Override
    public int getCount() {
        if (null == mPhotos) {
            return 0;
        }

        // Four photos fill five cells so that a blank cell sits at position 2.
        if (mPhotos.size() == 4) {
            return 5;
        }

        return mPhotos.size();
    }

    @Override
    public Object getItem(int position) {
        // Same mapping as getRawPosition: with four photos, position 2 is the blank cell and
        // yields null, and position 3 yields photo 2. mPhotos is not null here, because a null
        // list makes getCount return 0.
        if (mPhotos.size() == 4) {
            if (position == 2) {
                return null;
            } else if (position > 2) {
                return mPhotos.get(position - 1);
            }
        }

        return mPhotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        public CornerImageView imgImage;
        public ImageView imvExtraIcon;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(LayoutIds.view_item_podcast_photo, null);
            holder.imgImage = convertView.findViewById(ViewIds.img_image);
            holder.imvExtraIcon = convertView.findViewById(ViewIds.imvExtraIcon);
            convertView.setTag(holder);

            // Size is set only when the view is inflated, so a recycled view keeps its first size.
            // A lone photo gets a fixed 108dp cell, and any other count uses mSmallPhotoScaleDp.
            if (getCount() == 1) {
                convertView.setLayoutParams(new AbsListView.LayoutParams(DeviceUtils.dpToPx(108, mContext),
                        DeviceUtils.dpToPx(108, mContext)));
            } else {
                convertView.setLayoutParams(new AbsListView.LayoutParams(DeviceUtils.dpToPx(mSmallPhotoScaleDp, mContext),
                        DeviceUtils.dpToPx(mSmallPhotoScaleDp, mContext)));
            }

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Object item = getItem(position);
        // A null item is the blank cell. Hiding its image also leaves nothing there to tap.
        if (item != null) {
            holder.imgImage.setVisibility(View.VISIBLE);
            holder.imgImage.setCorner(mImageCorner, mImageCorner, mImageCorner, mImageCorner);
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(((InnerPhoto)item).getTinyStr(),
                    holder.imgImage);
        } else {
            holder.imgImage.setVisibility(View.GONE);
        }

        holder.imvExtraIcon.setImageResource(mExtraBitmapResourceId);

        // A caller-supplied listener takes over the tap completely, and the full-size viewer is
        // not opened.
        holder.imgImage.setOnClickListener(v -> {

            if (null != mOnItemClick) {
                mOnItemClick.onItemClick();
                return;
            }

            if (null == mPhotos) {
                return;
            }

            ArrayList<Picture> pictures = new ArrayList<>();

            // The viewer gets every photo, not only the tapped one, so the user can swipe through
            // them. Each Picture is flagged as local when the image loader already has a cache
            // path for the original.
            for (InnerPhoto lv : mPhotos) {
                boolean isLoadFromLocal = !TextUtils.isEmpty(ImageLoaderFactory.INSTANCE.getInstance()
                        .getCachePath(lv.getOriginStr()));
                pictures.add(new Picture(lv.getOriginStr(), isLoadFromLocal));
            }

            ShowBigPictureActivity.Companion.open(mContext, pictures,
                    null,
                    new ShowBigPictureOption()
                            .setCurrentIndex(getRawPosition(position)), 0);
        });

        return convertView;
    }

    public PhotoGridAdapter(Context context, ArrayList<InnerPhoto> photos) {
        this(context, photos, 106);
    }

    /**
     * 指定每个 item 的 fixed width
     * @param context context
     * @param photos photo list
     * @param smallPhotoScaleDp item size
     */
    public PhotoGridAdapter(Context context, ArrayList<InnerPhoto> photos, int smallPhotoScaleDp) {
        this(context, photos, smallPhotoScaleDp, 0, null);
    }

    public PhotoGridAdapter(Context context,
                            ArrayList<InnerPhoto> photos,
                            int smallPhotoScaleDp,
                            int extraBitmapResourceId,
                            OnItemClickListener onItemClick) {
        mContext = context;
        mPhotos = photos;
        // A size of 0, which the three-argument constructor can pass, falls back to the same 106dp
        // default as the two-argument constructor.
        if (smallPhotoScaleDp == 0) {
            mSmallPhotoScaleDp = 106;
        } else {
            mSmallPhotoScaleDp = smallPhotoScaleDp;
        }
        mExtraBitmapResourceId = extraBitmapResourceId;
        mOnItemClick = onItemClick;
        this.mImageCorner = 0;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    public void setImageCorner(int imageCorner) {
        mImageCorner = imageCorner;
    }
}
