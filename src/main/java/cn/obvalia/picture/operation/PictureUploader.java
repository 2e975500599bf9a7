/*
 * Uploads a list of InnerPhoto items strictly one after another and gathers each result as JSON in
 * one static array. Each step puts an "n / total" message on a ProgressHUD or a given
 * LoadingDialog; a local photo is sent through RendavelPhotoUploader and the chain moves on from
 * its callback, while a remote photo is appended at once. After the last index the progress UI is
 * dismissed and the listener receives the array; a failed upload dismisses it, shows a toast and
 * ends the chain without calling the listener. Helpers also make compressed local copies with
 * thumbnails and delete them.
 */
package cn.obvalia.picture.operation;

import android.app.Activity;
import android.text.TextUtils;

import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.weldalor.im.picture.PictureUtil;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.InnerPhoto;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.file.RendavelPhotoUploader;
import com.obvalia.talk.baseui.StringResources;
import com.velraria.utils.AppDirManager;

import app.media2.BitmapUtil;

import loading.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 上传本地图片。可以指定从某个索引开始继续上传，继续上传时沿用上一次上传成功
 * 的列表；可以传入loadingDialog显示上传进度。
 * 不传入loadingDialog时，函数统一用activity的progressHUD弹出上传过渡动画
 */
public class PictureUploader {

    /**
     * index is the position of the photo in the list being uploaded, or 0 for a single upload.
     */
    public interface PhotoUploadListener {
        void onePhotoUploadSuccess(int index, InnerPhoto innerPhoto);
        void onPhotoUploadFailed(int index, String errMsg);
    }

    /**
     * photos is null when the list given to an entry method is null or empty.
     */
    public interface AllUploadedListener {
        void allPhotosUploaded(JSONArray photos);
    }

    private static final String TINY = "tiny";
    private static final String ORIGIN = "origin";
    private static final String URL = "url";
    private static final String URI = "uri";
    private static final String LINE = " / ";

    /**
     * Shared by every chain: replaced when a chain starts with isContinue false and appended to at
     * each step, so it holds the results of the latest chain.
     */
    private static JSONArray sPhotoList;

    static JSONArray getPhotoList() {
        return sPhotoList;
    }

    /**
     * Lets the anonymous listener below restart the chain at a given index; its own index
     * parameter hides the outer one, so it calls through this name.
     */
    static void uploadFromIndex(int index, Activity activity, ArrayList<InnerPhoto> photos,
                                              Object from, boolean isContinue, AllUploadedListener listener) {
        uploadInnerPhotos(index, activity, photos, from, isContinue, listener);
    }

    /**
     * Returns null for null or empty input and skips empty paths. Each path is compressed into the
     * app's file-save directory and a thumbnail is made beside it. The first failed compression or
     * thumbnail stops the loop and returns the photos built so far, which may be an empty list.
     */
    public static ArrayList<InnerPhoto> createLocalInnerPhotos(ArrayList<String> photos) {
        if (photos == null || photos.size() <= 0) {
            return null;
        }
        ArrayList<InnerPhoto> createdPhotos = new ArrayList<>();
        for (String photoStr : photos) {
            if (TextUtils.isEmpty(photoStr)) {
                continue;
            }
            long currentTime = System.currentTimeMillis();
            // The copy's path is the save directory with the current time in milliseconds
            // appended.
            String saveDir = AppDirManager.instance().fileSaveDir() + currentTime;
            boolean bCompress =
                    BitmapUtil.compressPicture(new File(photoStr), new File(saveDir), BitmapUtil.kPictureShortSideLen);
            if (!bCompress) {
                break;
            }
            // The thumbnail path is the copy's path plus "thumb", for example a copy at dir +
            // "123" gets dir + "123thumb".
            String thumb = saveDir + "thumb";
            boolean bThumb = PictureUtil.createThumbnail(BaseController.instance(), new File(saveDir), new File(thumb));
            if (!bThumb) break;
            // The thumbnail path is passed first and the compressed copy second.
            createdPhotos.add(new InnerPhoto(thumb, saveDir));
        }

        return createdPhotos;
    }

    /**
     * Both delete results are ignored, so a file that is already gone is passed over.
     */
    private static void deleteTemplateFile(InnerPhoto templatePhoto) {
        File originFile = new File(templatePhoto.getOriginStr());
        originFile.delete();
        File tinyFil = new File(templatePhoto.getTinyStr());
        tinyFil.delete();
    }

    /**
     * Meant for lists built by createLocalInnerPhotos; the list must not be null.
     */
    public static void deleteTemplateFiles(ArrayList<InnerPhoto> templatePhotos) {
        for (InnerPhoto templatePhoto : templatePhotos) {
            deleteTemplateFile(templatePhoto);
        }
    }

    /**
     * A null or empty list reports null at once. Otherwise a copy of the list is uploaded from
     * index 0, so changes the caller makes to its own list during the chain do not change which
     * photos are sent.
     */
    public static void uploadInnerPhotos(Activity activity, ArrayList<InnerPhoto> photos, Object from, AllUploadedListener listener) {
        if (photos == null || photos.size() == 0) {
            listener.allPhotosUploaded(null);
            return;
        }

        ArrayList<InnerPhoto> clonePhotos = new ArrayList<>(photos);
        uploadInnerPhotos(0, activity, clonePhotos, from, false, listener);
    }

    public static void uploadOneInnerPhoto(Object from, InnerPhoto photo, PhotoUploadListener listener) {
        // A single upload always reports index 0 to the listener.
        uploadOneInnerPhoto(0, from, photo, listener);
    }

    private static void uploadOneInnerPhoto(int index, Object from, InnerPhoto innerPhoto, PhotoUploadListener listener) {
        // Only local photos go to the server; any other photo is reported as a success unchanged.
        if (innerPhoto.isLocal()) {
            HashMap<String, String> post = new HashMap<>();
            ArrayList<HttpEngine.UploadFile> files = new ArrayList<>();
            // The file at getOriginStr is sent, not the thumbnail, as form field "data" with type
            // image/jpeg, and no other form fields are posted.
            HttpEngine.UploadFile tinyImage = new HttpEngine.UploadFile(new File(innerPhoto.getOriginStr()),
                    "data", "image/jpeg");
            files.add(tinyImage);
            RendavelPhotoUploader director = new RendavelPhotoUploader();
            director.upload(post, files, task -> {
                if (task.m_result._succ) {
                    InnerPhoto photo;
                    // from only chooses the response key: non-null reads "url" from the tiny and
                    // origin objects, null reads "uri".
                    if (from != null) {
                        photo = new InnerPhoto(task.m_result._data.optJSONObject(TINY).optString(URL),
                                task.m_result._data.optJSONObject(ORIGIN).optString(URL), false);
                    } else {
                        photo = new InnerPhoto(task.m_result._data.optJSONObject(TINY).optString(URI),
                                task.m_result._data.optJSONObject(ORIGIN).optString(URI), false);
                    }
                    if (listener != null) {
                        listener.onePhotoUploadSuccess(index, photo);
                    }
                } else {
                    if (listener != null) {
                        listener.onPhotoUploadFailed(index, task.m_result.errMsg());
                    }
                }
                return null;
            });
        } else {
            if (listener != null) {
                listener.onePhotoUploadSuccess(index, innerPhoto);
            }
        }
    }

    private static void uploadInnerPhotos(int index, final Activity activity, final ArrayList<InnerPhoto> photos,
                                         final Object from, boolean isContinue, final AllUploadedListener listener) {
        // A new chain gets an empty result array; continued steps keep appending to the array from
        // earlier steps.
        if (!isContinue) {
            sPhotoList = new JSONArray();
        }

        // The list is non-empty here because the public caller returns early on an empty list.
        final InnerPhoto photo = photos.get(index);
        // Shows the 1-based position over the total, so index 2 of 5 photos shows "3 / 5".
        ProgressHUD.updateMessage(
                activity,
                activity.getString(StringResources.uploading, String.valueOf(index + 1) + LINE + String.valueOf(photos.size())));
        if (photo.isLocal()) {
            uploadOneInnerPhoto(index, from, photo, new PhotoUploadListener() {
                @Override
                public void onePhotoUploadSuccess(int index, InnerPhoto innerPhoto) {
                    try {
                        // Results go into the array in list order, because the next upload starts
                        // only from this callback.
                        getPhotoList().put(innerPhoto.toJson());
                        int nextIndex = index + 1;
                        // With 3 photos, after index 2 nextIndex is 3, the size is not greater, so
                        // the HUD is dismissed and the array delivered.
                        if (photos.size() > nextIndex) {
                            uploadFromIndex(nextIndex, activity, photos, from, true, listener);
                        } else {
                            ProgressHUD.dismiss(activity);
                            listener.allPhotosUploaded(getPhotoList());
                        }
                    } catch (JSONException e) {
                        // When toJson throws, the exception is printed and neither the next step
                        // nor the listener runs.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPhotoUploadFailed(int index, String errMsg) {
                    // A failure ends the chain: the toast shows the 1-based position and the
                    // server message, and allPhotosUploaded is not called.
                    ProgressHUD.dismiss(activity);
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(activity.getString(StringResources.photo_upload_failed_message,
                            index + 1, errMsg));
                }
            });
        } else {
            try {
                sPhotoList.put(photo.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // For a remote photo the finally block moves on even when toJson throws, so that
                // photo is just left out of the array.
                int nextIndex = index + 1;
                if (photos.size() > nextIndex) {
                    // Remote photos advance by direct recursion, so each one in a row adds a stack
                    // frame until a local upload or the end is reached.
                    uploadInnerPhotos(nextIndex, activity, photos, from, true, listener);
                } else {
                    ProgressHUD.dismiss(activity);
                    listener.allPhotosUploaded(sPhotoList);
                }
            }
        }
    }

    /**
     * Public step that can start at any index and show progress in a LoadingDialog; with dialog
     * null it uses ProgressHUD like the private version. Passing isContinue true keeps the results
     * gathered so far, so after a failure at index k a caller can resume from k without resending
     * earlier photos.
     */
    public static void uploadInnerPhotos(int index, final Activity activity, final ArrayList<InnerPhoto> photos,
                                         final Object from, boolean isContinue, final LoadingDialog dialog, final AllUploadedListener listener) {
        if (photos == null || photos.size() == 0) {
            listener.allPhotosUploaded(null);
            return;
        }

        if (!isContinue) {
            sPhotoList = new JSONArray();
        }

        // index must be below photos.size(), or get throws IndexOutOfBoundsException.
        final InnerPhoto photo = photos.get(index);
        if (dialog == null) {
            ProgressHUD.updateMessage(
                    activity,
                    activity.getString(StringResources.uploading, String.valueOf(index + 1) + LINE + String.valueOf(photos.size())));
        } else {
            dialog.updateMessage(activity.getString(StringResources.uploading, String.valueOf(index + 1) + LINE + String.valueOf(photos.size())));
        }
        if (photo.isLocal()) {
            uploadOneInnerPhoto(index, from, photo, new PhotoUploadListener() {
                @Override
                public void onePhotoUploadSuccess(int index, InnerPhoto innerPhoto) {
                    try {
                        getPhotoList().put(innerPhoto.toJson());
                        int nextIndex = index + 1;
                        if (photos.size() > nextIndex) {
                            // Recurses into this same method so the dialog is carried through
                            // every step.
                            uploadInnerPhotos(nextIndex, activity, photos, from, true, dialog, listener);
                        } else {
                            if (dialog == null) {
                                ProgressHUD.dismiss(activity);
                            } else {
                                dialog.dismiss();
                            }
                            listener.allPhotosUploaded(getPhotoList());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPhotoUploadFailed(int index, String errMsg) {
                    // The dismissed UI is the same one chosen for the progress message above.
                    if (dialog == null) {
                        ProgressHUD.dismiss(activity);
                    } else {
                        dialog.dismiss();
                    }
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(activity.getString(StringResources.photo_upload_failed_message,
                            index + 1, errMsg));
                }
            });
        } else {
            try {
                sPhotoList.put(photo.toJson());
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                int nextIndex = index + 1;
                if (photos.size() > nextIndex) {
                    // Remote photos do not wait for a callback, so the chain goes straight on to
                    // the next index.
                    uploadInnerPhotos(nextIndex, activity, photos, from, true, dialog, listener);
                } else {
                    if (dialog == null) {
                        ProgressHUD.dismiss(activity);
                    } else {
                        dialog.dismiss();
                    }
                    listener.allPhotosUploaded(sPhotoList);
                }
            }
        }
    }
}
