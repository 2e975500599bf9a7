/*
 * Shows one album row: inflates a layout holding a thumbnail, a name and a count, and acts as its
 * own thumbnail listener. setData records the album, clears the image, asks the shared loader for
 * the album's last media item, fills the text and picks a background by comparing bucket ids. When
 * the loader reports back, onThumbnailLoadFinish compares the cookie with the current album before
 * showing a rounded copy of the bitmap.
 */
package app.picture.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.gallery.AlbumInfo;
import app.media2.BitmapUtil;
import cn.obvalia.picture.utils.AsyncThumbnailLoader;
import com.velraria.utils.DeviceUtils;
import com.obvalia.talk.baseui.BasePictureDrawableIds;
import app.resources4.ViewIds;
import com.obvalia.talk.baseui.DrawableIds;
import com.obvalia.talk.baseui.LayoutIds;

import java.util.Locale;

public class PictureBucketItemView extends LinearLayout implements AsyncThumbnailLoader.ThumbnailLoadListener {

	public PictureBucketItemView(Context context, AsyncThumbnailLoader loader) {
		super(context);
		// Passing true attaches the inflated children directly under this LinearLayout, which is
		// what lets the findViewById calls below find them.
		LayoutInflater.from(context).inflate(LayoutIds.base_item_picture_catalog, this, true);
		imgThumbnail = findViewById(ViewIds.imgThumbnail);
		textCatalogName = findViewById(ViewIds.textCatalogName);
		textPictureCount = findViewById(ViewIds.textPictureCount);
		mAsyncThumbnailLoader = loader;		
	}

	public void setData(AlbumInfo catalogInfo, int selectedBucketId, boolean bIsSelectImages) {
		bucket = catalogInfo;
		// Clearing first keeps a recycled row from showing the previous album's picture until the
		// new thumbnail arrives.
		imgThumbnail.setImageBitmap(null);
		mAsyncThumbnailLoader.load(bucket, bIsSelectImages, bucket.getLastMediaId(), bucket.getLastMediaPath(), this);
		textCatalogName.setText(bucket.getDisplay());
		// A count of 12, for example, is shown as "(12)".
		textPictureCount.setText(String.format(Locale.getDefault(),"(%d)", bucket.getPictureCount()));
		
		// Only the row whose bucket id equals the selected id gets the fixed pressed-look
		// background; all others get the selector drawable.
		if (selectedBucketId == bucket.getBucketId()) {
			setBackgroundResource(BasePictureDrawableIds.bg_picture_catalog_pressed);
		} else {
			setBackgroundResource(DrawableIds.base_selector_picture_catalog);
		}
	}

	@Override
	public void onThumbnailLoadFinish(Object cookie, Bitmap bmp) {
		// Ignore results that arrive after this view was rebound to another bucket
		if (bmp != null && bucket == cookie) {
			// The corner radius is 3 dp converted to pixels for the current device.
			imgThumbnail.setImageBitmap(BitmapUtil.toRoundCorner(bmp, DeviceUtils.dpToPx(3.f, getContext()), false));
		}
	}

	private ImageView imgThumbnail;
	private TextView textCatalogName;
	private TextView textPictureCount;
	private AlbumInfo bucket;
	private AsyncThumbnailLoader mAsyncThumbnailLoader;
}
