/*
 * Feeds a grid of square photo tiles from a private copy of the given photo list, optionally with
 * a blank-whiteboard tile inserted at index 0. Call setData before the grid first asks for views,
 * because getView applies the tile side length it computes when a tile view is inflated. Each bind
 * loads the photo's tiny image through the shared image loader. It also attaches tap handlers that
 * report the photo and its index in the caller's list, so the blank tile reports -1.
 */
package cn.obvalia.picture.remote;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoaderFactory;
import cn.obvalia.picture.IdRes;
import cn.obvalia.picture.LayoutIds;

import com.velraria.utils.DeviceUtils;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.image.InnerPhoto;

import java.util.ArrayList;

public class PhotoGridAdapter extends BaseAdapter {
    private final ArrayList<InnerPhoto> mPhotos;
    /**
     * Optional; taps do nothing while it is null.
     */
    private PhotoItemClickListener mOnItemClickListener;
    private final boolean bNeedBlankWhiteBoard;
    private final Context mContext;
    /**
     * Side length in pixels of every square tile, computed by setData; it stays 0 until setData
     * runs.
     */
    private int mItemScale = 0;

    public interface PhotoItemClickListener {
        void onItemClicked(InnerPhoto item, int position);
    }

    public PhotoGridAdapter(Context context, ArrayList<InnerPhoto> photos, boolean needBlankWhiteBoardUrl) {
        mContext = context;
        // Copying means the blank tile inserted below never changes the caller's list; a null list
        // throws here.
        mPhotos = new ArrayList<>(photos);
        bNeedBlankWhiteBoard = needBlankWhiteBoardUrl;
        if (needBlankWhiteBoardUrl) {
            // The blank tile uses the configured whiteboard URL for both string fields and shifts
            // every real photo up by one index.
            mPhotos.add(0, new InnerPhoto(OnlineConfig.getInstance().getBlankWhiteBoardUrl(), OnlineConfig.getInstance().getBlankWhiteBoardUrl(), false));
        }
    }

    @Override
    public int getCount() {
        if (null == mPhotos) {
            return 0;
        }
        return mPhotos.size();
    }

    @Override
    public Object getItem(int position) {
        return mPhotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView;
        PhotoViewHolder viewHolder;
        // Tile size is applied only here, on first inflation; recycled views keep the size they
        // were given then.
        if (convertView == null) {
            viewHolder = new PhotoViewHolder();
            rootView = LayoutInflater.from(mContext).inflate(LayoutIds.view_remote_photo, null);
            viewHolder.imvPhoto = rootView.findViewById(IdRes.imvPhoto);
            viewHolder.tvBlankWhiteBoard = rootView.findViewById(IdRes.tvBlankWhiteBoard);
            rootView.setTag(viewHolder);
            AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) rootView.getLayoutParams();
            // Inflating with a null parent leaves the view without layout params, so this branch
            // builds square params from mItemScale.
            if (null == layoutParams) {
                layoutParams = new AbsListView.LayoutParams(mItemScale, mItemScale);
            } else {
                layoutParams.height = mItemScale;
                layoutParams.width = mItemScale;
            }
            rootView.setLayoutParams(layoutParams);
        } else {
            rootView = convertView;
            viewHolder = (PhotoViewHolder) rootView.getTag();
        }

        final InnerPhoto photo = (InnerPhoto) getItem(position);
        // The blank tile is recognised by index alone, so it must stay at position 0.
        if (bNeedBlankWhiteBoard && position == 0) {
            viewHolder.imvPhoto.setVisibility(View.GONE);
            viewHolder.tvBlankWhiteBoard.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvBlankWhiteBoard.setVisibility(View.GONE);
            viewHolder.imvPhoto.setVisibility(View.VISIBLE);
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(photo.getTinyStr(), viewHolder.imvPhoto);
        }

        // Listeners are reset on every bind because a recycled view must report the photo and
        // position it shows now; subtracting one when the blank tile is present maps back to the
        // caller's list, e.g. grid position 3 reports 2 and the blank tile reports -1.
        viewHolder.imvPhoto.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(photo, bNeedBlankWhiteBoard ? position - 1 : position);
            }
        });
        viewHolder.tvBlankWhiteBoard.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClicked(photo, bNeedBlankWhiteBoard ? position - 1 : position);
            }
        });
        return rootView;
    }

    private static class PhotoViewHolder {
        private ImageView imvPhoto;
        private TextView tvBlankWhiteBoard;
    }


    /**
     * @param numColumns          每行的列数
     * @param horizontalDistance 水平距离
     */
    public void setData(int numColumns, int horizontalDistance) {

        // In landscape the screen height is divided instead of the width. Example: width 1080 px,
        // 3 columns and 9 px gaps give (1080 - 2*9) / 3 = 354 px, with integer division dropping
        // any remainder; numColumns of 0 divides by zero.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mItemScale = (DeviceUtils.getDeviceScreenHeight(mContext) - (numColumns - 1) * horizontalDistance)
                    / numColumns;
        } else {
            mItemScale = (DeviceUtils.getDeviceScreenWidth(mContext) - (numColumns - 1) * horizontalDistance)
                    / numColumns;
        }
    }

    public void setOnItemClickListener(PhotoItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
