/*
 * Supplies album rows to a list widget, creating or reusing one PictureBucketItemView per album
 * and handing it the selected bucket id and the image-mode flag. setBuckets and
 * setSelectedBucketId replace that shared state and call notifyDataSetChanged, so visible rows are
 * bound again through getView.
 */
package app.picture.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.gallery.AlbumInfo;
import cn.obvalia.picture.utils.AsyncThumbnailLoader;

import java.util.ArrayList;

public class PictureBucketAdapter extends BaseAdapter {

	public PictureBucketAdapter(Context context, ArrayList<AlbumInfo> buckets, AsyncThumbnailLoader loader,
								int selectedBucketId, boolean bIsSelectImage) {
		mContext = context;
		mBuckets = buckets;
		mAsyncThumbnailLoader = loader;
		mSelectedBucketId = selectedBucketId;
		mIsSelectImage = bIsSelectImage;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getView and getItem are not asked for positions of a
		// missing list.
		if (mBuckets == null) {
			return 0;
		} else {
			return mBuckets.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return mBuckets.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so rows are not told apart by id.
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PictureBucketItemView view;
		// The cast holds because this adapter only ever creates PictureBucketItemView rows.
		if (convertView != null) {
			view = (PictureBucketItemView) convertView;
		} else {
			view = new PictureBucketItemView(mContext, mAsyncThumbnailLoader);
		}
		AlbumInfo info = (AlbumInfo)getItem(position);
		// Binding on every call resets a recycled row's thumbnail, text and background for the
		// album now at this position.
		view.setData(info, mSelectedBucketId, mIsSelectImage);
		return view;
	}

	public void setBuckets(ArrayList<AlbumInfo> buckets) {
		mBuckets = buckets;
		notifyDataSetChanged();
	}

	public void setSelectedBucketId (int bucketId) {
		mSelectedBucketId = bucketId;
		notifyDataSetChanged();
	}
	
	
	
	private ArrayList<AlbumInfo> mBuckets;
	private Context mContext;
	private AsyncThumbnailLoader mAsyncThumbnailLoader;
	private int mSelectedBucketId;
	private boolean mIsSelectImage;

}
