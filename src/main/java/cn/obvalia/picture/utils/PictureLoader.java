/*
 * Reads the system media store on a background task, querying either images or videos. Only rows
 * whose path is non-empty and exists on disk are kept, and each kept row is grouped into one
 * AlbumInfo per bucket id. doInBackground fills both lists, sorts pictures newest first and moves
 * the first camera bucket to the front. onPostExecute then hands both lists to the listener.
 * cancel() sets a flag that stops the row loop, skips sorting and suppresses the callback.
 */
package cn.obvalia.picture.utils;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;

import com.obvalia.network.NetworkAsyncTask;
import com.obvalia.talk.baseservice.picture.Picture;
import app.gallery.AlbumInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 系统图库图片加载类
 */
public class PictureLoader extends NetworkAsyncTask {
    /**
     * Filled only by doInBackground and never cleared; the listener receives this same list
     * instance.
     */
    private final ArrayList<Picture> pictures;
    private final ArrayList<AlbumInfo> mBuckets;
    private PictureLoadListener listener;
    private boolean mIsSelectImage;
    private ContentResolver resolver;
    /**
     * Checked after each cursor row, before sorting, and again before the callback.
     */
    private boolean isCancelled = false;

    public interface PictureLoadListener {
        /**
         * 图片加载完成后回调
         *
         * @param pictures 所有图片信息
         * @param buckets  所有图片文件夹信息
         */
        void onLoadPictureFinish(ArrayList<Picture> pictures, ArrayList<AlbumInfo> buckets);
    }

    /**
     * 构造方法
     *
     * @param resolver    内容解析器
     * @param selectImage 为true时查询图片，否则查询视频
     * @param listener    回调接口
     */
    public PictureLoader(ContentResolver resolver, boolean selectImage, PictureLoadListener listener) {
        this.pictures = new ArrayList<Picture>();
        this.mBuckets = new ArrayList<AlbumInfo>();
        this.resolver = resolver;
        this.listener = listener;
        this.mIsSelectImage = selectImage;
    }


    /**
     * 排序
     */
    private void sort() {
        //按添加时间倒序排序
        Collections.sort(
                pictures,
                (lhs, rhs) -> {
                    // Sorts by DATE_ADDED, newest first. With lhs 100 and rhs 200 the comparator
                    // returns 1, so 200 is placed first. Equal dates return 0 and keep their query
                    // order, since Collections.sort is stable.
                    if (lhs.getDateAdded() == rhs.getDateAdded()) {
                        return 0;
                    }
                    return lhs.getDateAdded() < rhs.getDateAdded() ? 1 : -1;
                }
        );
        //相机文件夹添至文件夹集合首位
        for (AlbumInfo dir : mBuckets) {
            // Only the first camera bucket moves to index 0. The break leaves the for-each loop
            // right after the list is changed, so its iterator is never advanced over the modified
            // list.
            if (dir.isCamera()) {
                mBuckets.remove(dir);
                mBuckets.add(0, dir);
                break;
            }
        }
    }

    /**
     * The base cancel runs first, then the local flag is raised for doInBackground and
     * onPostExecute to see.
     */
    @Override
    public void cancel() {
        super.cancel();
        isCancelled = true;
    }

    @Override
    protected void doInBackground() {
        // Keyed by bucket id so each bucket gets one AlbumInfo. mBuckets keeps buckets in the
        // order they were first seen.
        SparseArray<AlbumInfo> idSet = new SparseArray<AlbumInfo>();
        boolean isSelectImage = mIsSelectImage;

        String[] projection = new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.MIME_TYPE
        };
        //根据选择类型查询图片或视频
        Uri externalContentUri = isSelectImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // No selection or sort order is given, so every row of the chosen collection is read, and
        // ordering is left to sort().
        Cursor cursor = resolver.query(externalContentUri, projection,
                null,
                null,
                null
        );
        // A null cursor or an empty result skips the loop. Both lists then stay empty, and the
        // listener still receives them unless the task was cancelled.
        if (cursor != null && cursor.moveToFirst()) {
            // Column indices are looked up once and reused for every row.
            int idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
            int pathColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            int dateColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED);
            int bucketIdColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID);
            int bucketDisplayNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME);
            int mimeTypeColumn = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);

            do {
                int bucketId = cursor.getInt(bucketIdColumn);
                Picture pic = new Picture();
                pic.setMediaID(cursor.getInt(idColumn));
                pic.setBucketID(bucketId);
                pic.setPath(cursor.getString(pathColumn));
                pic.setMimeType(cursor.getString(mimeTypeColumn));
                // Rows with an empty path, or whose file no longer exists, are dropped and counted
                // in no bucket.
                if (!TextUtils.isEmpty(pic.getPath()) ){
                    File file = new File(pic.getPath());
                    if(file.exists()){
                        // The date is read only for kept rows, which are the only ones sort()
                        // compares.
                        pic.setDateAdded(cursor.getLong(dateColumn));

                        pictures.add(pic);

                        // Example: with three kept rows in bucket 7, the first row creates the
                        // AlbumInfo with count 1 and the next two raise it to 3.
                        AlbumInfo dir = idSet.get(bucketId);
                        if (dir == null) {
                            //创建文件夹
                            dir = new AlbumInfo();
                            dir.setBucketId(bucketId);
                            dir.setDisplay(cursor.getString(bucketDisplayNameColumn));
                            idSet.put(bucketId, dir);
                            mBuckets.add(dir);
                        }
                        dir.setPictureCount(dir.getPictureCount() + 1);
                        //更新当前文件夹中最后一个图片id和路径
                        dir.setLastMediaId(pic.getMediaID());
                        dir.setLastMediaPath(pic.getPath());

                    }

                }
            } while (!isCancelled && cursor.moveToNext());
        }
        // The cursor is closed whether the loop finished or was stopped by cancellation.
        if (cursor != null) {
            cursor.close();
        }
        // A cancelled run leaves the lists partly filled and unsorted.
        if (!isCancelled) {
            sort();
        }

    }

    @Override
    protected void onPostExecute() {
        // A cancel that arrives after the background work has finished still suppresses the
        // callback.
        if (isCancelled) {
            return;
        }
        // The loader's own lists are passed, not copies.
        listener.onLoadPictureFinish(pictures, mBuckets);
    }
}
