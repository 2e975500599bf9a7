/*
 * Grid adapter that shows at most mColumn photos from a list query, each in a square cell with
 * rounded corners whose width fills the screen width. A tap on a cell logs an analytics event
 * under the given id and passes the cell position to the listener, if one is set.
 */
package cn.obvalia.moments.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import app.image.ImageLoaderFactory;
import cn.obvalia.moments.LayoutIds;
import cn.obvalia.moments.ViewIds;

import com.velraria.utils.DeviceUtils;
import com.obvalia.data.EventReporter;
import com.obvalia.image.PictureInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.baseui.widgets.CornerImageView;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PhotoGridAdapter extends BaseAdapter {
    private BaseListQuery mPhotos;
    private String mUMAnalyticsId;
    private int mColumn;
    private OnPhotoClickListener mOnPhotoClick;

    private class ViewHolder {
        private CornerImageView pvPicture;
    }

    public interface OnPhotoClickListener {
        void onPhotoClick(int index);
    }

    public PhotoGridAdapter(BaseListQuery photos, String umAnalyticsId, int column) {
        mPhotos = photos;
        mUMAnalyticsId = umAnalyticsId;
        mColumn = column;
    }

    /**
     * Caps the count at mColumn, so a query with more items still fills only one row. A null query
     * gives 0.
     */
    @Override
    public int getCount() {
        if (null == mPhotos) {
            return 0;
        }

        if (mPhotos.itemCount() > mColumn) {
            return mColumn;
        }
        return mPhotos.itemCount();
    }

    @Override
    public Object getItem(int position) {
        return mPhotos.itemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        ViewHolder holder;
        // Size is set only when a cell is first inflated. Reused cells already have their square
        // params.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(LayoutIds.moments_item_profile_page_photo, null);

            holder.pvPicture = convertView.findViewById(ViewIds.pvPicture);
            convertView.setTag(holder);
            AbsListView.LayoutParams clp = (AbsListView.LayoutParams) convertView.getLayoutParams();
            // Screen width minus 20 dp on each side and 5 dp between columns, divided among the
            // columns. E.g. 1080 px, density 3, 4 columns: (1080 - 120 - 45) / 4 = 228 px.
            int width = (DeviceUtils.getDeviceScreenWidth(context) - DeviceUtils.dpToPx(20, context) * 2
                    - DeviceUtils.dpToPx(5, context) * (mColumn - 1)) / mColumn;
            if (clp == null) {
                clp = new AbsListView.LayoutParams(width, width);
            } else {
                clp.height = width;
                clp.width = width;
            }
            convertView.setLayoutParams(clp);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PictureInfo info = (PictureInfo) getItem(position);

        ImageLoaderFactory.INSTANCE.getInstance().displayImage(info.getTiny(), holder.pvPicture);

        int radius = AutoSizeUtils.dp2px(context, 8.0F);
        holder.pvPicture.setCorner(radius, radius, radius, radius);

        // The click listener is set on every bind, so a reused cell reports its current position.
        convertView.setOnClickListener(v -> {
            EventReporter.reportEvent(context, mUMAnalyticsId, "点击相册-外部图片");
            if (null != mOnPhotoClick) {
                mOnPhotoClick.onPhotoClick(position);
            }
        });
        return convertView;
    }

    public void setOnPhotoClick(OnPhotoClickListener onPhotoClick) {
        mOnPhotoClick = onPhotoClick;
    }
}
