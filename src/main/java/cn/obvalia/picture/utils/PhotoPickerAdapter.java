/*
 * Backs an editable grid of picked photos, or of one video, that ends with an "add" cell until
 * mNewPhotoMaxLimit items are held. getCount and getItem expose the add cell as an empty
 * InnerPhoto, and getView checks for that to decide between the picker launcher and a thumbnail
 * with a delete button. Tapping the add cell routes through ARouter to the picture selector with a
 * request code, and the calling Activity is expected to hand the results back through addPhotos.
 * Deleting and adding both change mPhotos and then call notifyDataSetChanged, and the optional
 * OnPhotoActionListener is told about adds and deletes.
 */
package cn.obvalia.picture.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.image.ImageLoaderFactory;
import app.toast.ToastActivityTracker;

import cn.obvalia.picture.MipmapIds;
import cn.obvalia.picture.IdRes;
import cn.obvalia.picture.LayoutIds;
import cn.obvalia.picture.ShowBigPictureActivity;
import cn.obvalia.picture.StringResources;
import cn.obvalia.picture.model.SelectLocalPictureOption;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velraria.utils.DebugLog;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.InnerPhoto;
import com.obvalia.talk.baseservice.picture.Picture;
import com.obvalia.talk.baseservice.picture.ShowBigPictureOption;
import com.obvalia.talk.baseui.widgets.CornerImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class PhotoPickerAdapter extends BaseAdapter {
    static class ViewHolder {
        public ImageView delete;
        public CornerImageView image;
        public ImageView ivPlay;
    }

    private static final String VIDEO_PATH = "video_path";
    private static final String OPTION = "option";
    private static final String PERMISSION = "permission_message";

    private final LayoutInflater mLayoutInflater;

    public interface OnPhotoActionListener {
        void onClickAdd();
        void onItemDelete();
    }

    private ArrayList<InnerPhoto> mPhotos;
    private final int mNewPhotoMaxLimit;
    private final Context mContext;
    private boolean isVideo;
    private String videoUrl;
    private OnPhotoActionListener mOnItemClick;
    private String permissionMessage;

    /**
     * Picture mode: isVideo stays false and videoUrl stays null.
     */
    public PhotoPickerAdapter(Context context, ArrayList<InnerPhoto> photos, int newPhotoMaxLimit) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mPhotos = photos;
        this.mNewPhotoMaxLimit = newPhotoMaxLimit;
    }

    /**
     * videoUrl is used for playback when a video cell is tapped, and any delete clears it.
     */
    public PhotoPickerAdapter(Context context, ArrayList<InnerPhoto> photos, int newPhotoMaxLimit, boolean isVideo, String videoUrl) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.mPhotos = photos;
        this.mNewPhotoMaxLimit = newPhotoMaxLimit;
        this.isVideo = isVideo;
        this.videoUrl = videoUrl;
    }

    public void setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
    }

    /**
     * 选择图片
     */
    private void selPicture() {
        SelectLocalPictureOption option = new SelectLocalPictureOption();
        // Asks the selector only for the slots left, so with a limit of 9 and 7 held it asks for
        // 2. The Activity is taken from the inflater's context, so that context must be an
        // Activity. The result comes back with request code 0.
        option.mSelectCount = mPhotos == null ? mNewPhotoMaxLimit : mNewPhotoMaxLimit - mPhotos.size();
        option.mType = SelectLocalPictureOption.PictureSelectType.kInnerPhoto;

        ARouter.getInstance().build("/image_select/activity/select/picture")
                .withSerializable(OPTION, option)
                .withString(PERMISSION, permissionMessage)
                .navigation((Activity) mLayoutInflater.getContext(), 0);

        if (null != mOnItemClick) {
            mOnItemClick.onClickAdd();
        }
    }

    /**
     * 选择视频
     */
    private void selVideo() {
        // Video mode picks exactly one item with image selection turned off. The result comes back
        // with request code 1001, which lets the caller tell it apart from a photo pick.
        SelectLocalPictureOption option = new SelectLocalPictureOption();
        option.mSelectCount = 1;
        option.mType = SelectLocalPictureOption.PictureSelectType.kDefault;
        option.bJustTakePhoto = false;
        option.bIsSelectImage = false;

        ARouter.getInstance().build("/image_select/activity/select/picture")
                .withSerializable(OPTION, option)
                .withString(PERMISSION, permissionMessage)
                .navigation((Activity) mLayoutInflater.getContext(), 1001);
    }

    public void addPhotos(ArrayList<InnerPhoto> photos) {
        if (photos == null || photos.size() < 1) {
            return;
        }

        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }

        // Keeps only as many new photos as fit and shows a toast when some are dropped. With a
        // limit of 9, 7 held and 5 offered, count is 2, so the first 2 are added and the toast
        // appears.
        int count = Math.min(photos.size(), mNewPhotoMaxLimit - mPhotos.size());
        if (count < photos.size()) {
            ToastActivityTracker.INSTANCE
                    .showLENGTH_LONG(
                            mContext.getString(StringResources.select_x_pics_at_most, mNewPhotoMaxLimit));
        }

        List<InnerPhoto> subList = photos.subList(0, count);
        mPhotos.addAll(subList);
        notifyDataSetChanged();
    }

    public void clear() {
        if (mPhotos != null) {
            mPhotos.clear();
            notifyDataSetChanged();
        }
    }

    public ArrayList<InnerPhoto> getPhotos() {
        if (mPhotos == null) {
            // A null list yields a new empty list that the adapter does not keep, so adding to it
            // does not change the grid.
            return new ArrayList<>();
        }
        return mPhotos;
    }

    @Override
    public int getCount() {
        // A null list still shows the add cell.
        if (null == mPhotos) {
            return 1;
        }

        // Below the limit, one extra trailing cell is the add cell. At the limit, no add cell is
        // shown.
        if (mPhotos.size() < mNewPhotoMaxLimit) {
            return mPhotos.size() + 1;
        }

        return mPhotos.size();
    }

    @Override
    public Object getItem(int position) {
        // Any position past the real photos, which is the add cell, gets a new empty InnerPhoto.
        // getView relies on isEmpty() to recognise it.
        if (null == mPhotos || mPhotos.isEmpty()) {
            return new InnerPhoto();
        }
        if (position < mPhotos.size()) {
            return mPhotos.get(position);
        }
        return new InnerPhoto();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public JSONArray getPhotoList() {
        JSONArray jsonArray = new JSONArray();
        if (mPhotos != null) {
            for (InnerPhoto photo : mPhotos) {
                // A photo that fails to serialize is left out of the array and the rest are still
                // written.
                try {
                    jsonArray.put(photo.toJson());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ViewHolder holder = new ViewHolder();

            convertView = mLayoutInflater.inflate(LayoutIds.view_item_innerphoto_thumbnail, null);
            holder.delete = convertView.findViewById(IdRes.delete);
            holder.image = convertView.findViewById(IdRes.image);
            holder.ivPlay = convertView.findViewById(IdRes.ivPlay);
            convertView.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The delete icon is chosen on every bind, depending on BaseController.isJunior().
        if (BaseController.isJunior()) {
            holder.delete.setImageResource(MipmapIds.delete_photo);
        } else {
            holder.delete.setImageResource(MipmapIds.moments_ic_delete);
        }

        if (isVideo) {
            holder.ivPlay.setVisibility(View.VISIBLE);
            // The play overlay plays the first non-empty item's original path and falls back to
            // videoUrl only when that entry is null.
            holder.ivPlay.setOnClickListener(v -> {
                if (mPhotos == null) {
                    return;
                }

                ArrayList<Picture> pictures = new ArrayList<>();

                for (InnerPhoto lv : mPhotos) {
                    if (lv.isEmpty()) {
                        continue;
                    }

                    boolean isLoadFromLocal = !TextUtils.isEmpty(ImageLoaderFactory.INSTANCE.getInstance()
                            .getCachePath(lv.getOriginStr()));
                    pictures.add(new Picture(lv.getOriginStr(), isLoadFromLocal));
                }
                Picture picture = pictures.get(0);
                if (picture != null) {
                    ARouter.getInstance().build("/media/video/play")
                            .withString(VIDEO_PATH, picture.getPath())
                            .navigation();
                } else if (videoUrl != null) {
                    ARouter.getInstance().build("/media/video/play")
                            .withString(VIDEO_PATH, videoUrl)
                            .navigation();
                }
            });
        } else {
            holder.ivPlay.setVisibility(View.GONE);
        }

        InnerPhoto innerPhoto = (InnerPhoto) getItem(position);
        // The add cell shows the add icon and hides play and delete. Its delete listener is
        // cleared because a recycled thumbnail view could still hold one bound to a real photo.
        if (innerPhoto.isEmpty()) {
            ImageLoaderFactory.INSTANCE.getInstance().displayLocalImage(MipmapIds.moments_ic_add, holder.image);
            holder.ivPlay.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.delete.setOnClickListener(null);

            holder.image.setOnClickListener(v -> {
                if (isVideo) {
                    selVideo();
                } else {
                    selPicture();
                }
            });

            return convertView;
        }

        holder.delete.setVisibility(View.VISIBLE);
        String imageURL = innerPhoto.getTinyStr();
        // For a local photo, the tiny string is a file path, so it becomes a file URI before being
        // passed to the image loader.
        if (innerPhoto.isLocal()) {
            imageURL = Uri.fromFile(new File(innerPhoto.getTinyStr())).toString();
        }

        ImageLoaderFactory.INSTANCE.getInstance().displayImage(imageURL, holder.image);

        holder.delete.setOnClickListener(v -> {
            // Removes the exact InnerPhoto bound to this cell. The listener runs before
            // notifyDataSetChanged rebuilds the grid, which brings the add cell back if the list
            // was full.
            mPhotos.remove(innerPhoto);
            videoUrl = null;

            if (null != mOnItemClick) {
                mOnItemClick.onItemDelete();
            }
            notifyDataSetChanged();
        });

        holder.image.setOnClickListener(v -> {
            if (null == mPhotos) {
                return;
            }

            ArrayList<Picture> pictures = new ArrayList<>();

            // Empty entries are skipped so that only real items go to the viewer or the player.
            for (InnerPhoto lv : mPhotos) {
                if (lv.isEmpty()) {
                    continue;
                }

                boolean isLoadFromLocal = !TextUtils.isEmpty(ImageLoaderFactory.INSTANCE.getInstance()
                        .getCachePath(lv.getOriginStr()));
                pictures.add(new Picture(lv.getOriginStr(), isLoadFromLocal));
            }

            if (isVideo) {
                Picture picture = pictures.get(0);
                if (picture != null) {
                    ARouter.getInstance().build("/media/video/play")
                            .withString(VIDEO_PATH, picture.getPath())
                            .navigation();
                } else if (videoUrl != null) {
                    ARouter.getInstance().build("/media/video/play")
                            .withString(VIDEO_PATH, videoUrl)
                            .navigation();
                } else {
                    DebugLog.e("VideoPlayActivity.getVideoUrl");
                }
            } else {
                // The viewer opens at the tapped position, which matches the index in pictures as
                // long as mPhotos holds no empty entries.
                ShowBigPictureActivity.Companion.open(mContext, pictures,
                        null,
                        new ShowBigPictureOption()
                                .setCurrentIndex(position), 0);
            }
        });
        return convertView;
    }

    public void setOnItemClick(OnPhotoActionListener onItemClick) {
        mOnItemClick = onItemClick;
    }

}
