/*
 * Queries MediaStore on an io thread for images, videos or both, as chosen by the view's media
 * type, and builds MediaInfo entries newest first. The entries are grouped into albums keyed by
 * their parent directory. The first successful load is cached, and later loadMediaList calls hand
 * the view copies of the cached lists without querying again. release disposes an in-flight query.
 */
package com.mitenia.medialib.presenter;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.media3.MediaAlbum;
import com.mitenia.medialib.utils.CommonUtils;
import com.rendavel.base.service.model.MediaInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MediaPresenterImpl implements MediaPresenter {

    private final Activity mContext;
    private final MediaView mediaView;

    /**
     * Column order matters: index 0 is the path, 1 the display name and 2 the date, which
     * queryMediaData reads by position; later entries are located through QueryConfig indices.
     */
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_ADDED};

    private static final String[] VIDEO_PROJECTION = {
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.DISPLAY_NAME,
            MediaStore.Video.VideoColumns.DATE_ADDED,
            MediaStore.Video.VideoColumns.DURATION};

    /**
     * Index 3 is duration and index 4 is media type, matching the indices passed for the mixed
     * query.
     */
    private static final String[] MIXED_PROJECTION = {
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.MEDIA_TYPE};

    public MediaPresenterImpl(Activity context, MediaView view) {
        mContext = context;
        mediaView = view;
    }

    /**
     * The album and media caches are only written on the main thread, inside the subscriber.
     */
    private final ArrayList<MediaAlbum> mResultFolder = new ArrayList<>();
    private final ArrayList<MediaInfo> mCachedMediaList = new ArrayList<>();
    /**
     * Set only after a successful delivery, so a query that throws is retried on the next call.
     */
    private boolean hasLoadedMedia = false;

    private Disposable mediaLoadDisposable;

    @Override
    public void loadMediaList() {
        if (hasLoadedMedia) {
            // Copies are passed so the view cannot change the cached lists.
            mediaView.showMediaList(new ArrayList<>(mCachedMediaList));
            mediaView.showFolderList(new ArrayList<>(mResultFolder));
            return;
        }
        // Disposes any earlier in-flight load first, so overlapping calls deliver one result.
        CommonUtils.dispose(mediaLoadDisposable);
        mediaLoadDisposable = Observable.fromCallable(() -> queryMediaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    hasLoadedMedia = true;
                    mCachedMediaList.clear();
                    mCachedMediaList.addAll(result.mediaList);
                    mResultFolder.clear();
                    mResultFolder.addAll(result.folderList);
                    mediaView.showMediaList(new ArrayList<>(mCachedMediaList));
                    mediaView.showFolderList(new ArrayList<>(mResultFolder));
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Runs on the io thread. The finally block closes the cursor on every path, including
     * exceptions thrown while reading rows.
     */
    private QueryResult queryMediaData() {
        Cursor cursor = null;
        try {
            QueryConfig queryConfig = createQueryConfig();
            cursor = mContext.getContentResolver().query(
                    queryConfig.uri,
                    queryConfig.projection,
                    queryConfig.selection,
                    queryConfig.selectionArgs,
                    queryConfig.sortOrder
            );

            // A null or empty cursor yields two empty lists, which the subscriber still caches as
            // a completed load.
            if (cursor == null || !cursor.moveToFirst()) {
                return new QueryResult(new ArrayList<>(), new ArrayList<>());
            }

            // Capacity is at least 16 even for very small cursors.
            final ArrayList<MediaInfo> imageList = new ArrayList<>(Math.max(cursor.getCount(), 16));
            final LinkedHashMap<String, MediaAlbum> folderMap = new LinkedHashMap<>();
            final int dataIndex = cursor.getColumnIndexOrThrow(queryConfig.projection[0]);
            final int nameIndex = cursor.getColumnIndexOrThrow(queryConfig.projection[1]);
            final int dateIndex = cursor.getColumnIndexOrThrow(queryConfig.projection[2]);
            // An index of -1 means the projection has no such column; for the image-only query
            // both are -1, so duration stays 0 and isVideo is never set.
            final int durationIndex = queryConfig.durationColumnIndex >= 0
                    ? cursor.getColumnIndexOrThrow(queryConfig.projection[queryConfig.durationColumnIndex])
                    : -1;
            final int mediaTypeIndex = queryConfig.mediaTypeColumnIndex >= 0
                    ? cursor.getColumnIndexOrThrow(queryConfig.projection[queryConfig.mediaTypeColumnIndex])
                    : -1;

            // A do-while loop is used because moveToFirst already positioned the cursor on the
            // first row. The continue in it still advances through moveToNext.
            do {
                MediaInfo mediaInfo = buildMediaInfo(
                        cursor,
                        dataIndex,
                        nameIndex,
                        dateIndex,
                        durationIndex,
                        mediaTypeIndex
                );
                // Rows without a path are skipped, so they appear neither in the list nor in any
                // album.
                if (mediaInfo == null) {
                    continue;
                }
                imageList.add(mediaInfo);
                appendFolder(folderMap, mediaInfo);
            } while (cursor.moveToNext());

            return new QueryResult(imageList, new ArrayList<>(folderMap.values()));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    // media type 2: videos only, 3: images and videos, anything else: images only
    private QueryConfig createQueryConfig() {
        switch (mediaView.getMediaType()) {
            case 2:
                // Video query: duration sits at projection index 3, and there is no media type
                // column.
                return new QueryConfig(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION,
                        null,
                        null,
                        VIDEO_PROJECTION[2] + " DESC",
                        3,
                        -1
                );
            case 3:
                // Files query filtered to image and video media types, with duration at index 3
                // and media type at index 4.
                return new QueryConfig(
                        MediaStore.Files.getContentUri("external"),
                        MIXED_PROJECTION,
                        MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",
                        new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE), String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)},
                        MIXED_PROJECTION[2] + " DESC",
                        3,
                        4
                );
            default:
                // Image query: neither duration nor media type is read.
                return new QueryConfig(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        null,
                        null,
                        IMAGE_PROJECTION[2] + " DESC",
                        -1,
                        -1
                );
        }
    }

    private MediaInfo buildMediaInfo(Cursor cursor,
                                     int dataIndex,
                                     int nameIndex,
                                     int dateIndex,
                                     int durationIndex,
                                     int mediaTypeIndex) {
        String pathUrl = cursor.getString(dataIndex);
        if (TextUtils.isEmpty(pathUrl)) {
            return null;
        }
        long duration = 0L;
        // Duration is read in milliseconds and divided by 1000 with truncation, so 90500 becomes
        // 90. A read failure falls back to 0.
        if (durationIndex >= 0) {
            try {
                duration = cursor.getLong(durationIndex);
            } catch (Exception e) {
                duration = 0L;
            }
        }
        MediaInfo photoInfo = new MediaInfo(
                pathUrl,
                cursor.getString(nameIndex),
                cursor.getLong(dateIndex),
                (int) (duration / 1000)
        );
        // isVideo is assigned only for the mixed query; the video-only query leaves it as the
        // constructor set it.
        if (mediaTypeIndex >= 0) {
            photoInfo.isVideo = cursor.getInt(mediaTypeIndex) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        return photoInfo;
    }

    /**
     * Albums are keyed by everything before the last separator. For example,
     * /storage/emulated/0/DCIM/Camera/a.jpg goes into /storage/emulated/0/DCIM/Camera with the
     * name Camera.
     */
    private void appendFolder(LinkedHashMap<String, MediaAlbum> folderMap, MediaInfo photoInfo) {
        String path = photoInfo.pathUrl;
        int end = path.lastIndexOf(File.separatorChar);
        // A path with no separator, or only a leading one such as /a.jpg, is left out of every
        // album but stays in the media list.
        if (end <= 0) {
            return;
        }
        String albumPath = path.substring(0, end);
        MediaAlbum album = folderMap.get(albumPath);
        if (album == null) {
            album = new MediaAlbum();
            album.path = albumPath;
            int albumNameIndex = albumPath.lastIndexOf(File.separatorChar);
            // If the directory path has no separator, or ends with one, the whole path becomes the
            // album name.
            String albumName = albumNameIndex < 0 || albumNameIndex >= albumPath.length() - 1
                    ? albumPath
                    : albumPath.substring(albumNameIndex + 1);
            album.name = albumName;
            // Rows arrive newest first, so the cover is the newest item in the album. The
            // LinkedHashMap keeps albums ordered by their newest item.
            album.cover = photoInfo;
            album.images = new ArrayList<>();
            folderMap.put(albumPath, album);
        }
        album.images.add(photoInfo);
    }

    /**
     * Does nothing; the given list is ignored.
     */
    @Override
    public void loadVideoThumb(List<MediaInfo> mediaItemList) {

    }

    @Override
    public void release() {
        CommonUtils.dispose(mediaLoadDisposable);
    }

    /**
     * Describes one MediaStore query. The column indices are positions in projection, or -1 when
     * that column is not requested.
     */
    private static final class QueryConfig {
        final Uri uri;
        final String[] projection;
        final String selection;
        final String[] selectionArgs;
        final String sortOrder;
        final int durationColumnIndex;
        final int mediaTypeColumnIndex;

        QueryConfig(Uri uri,
                    String[] projection,
                    String selection,
                    String[] selectionArgs,
                    String sortOrder,
                    int durationColumnIndex,
                    int mediaTypeColumnIndex) {
            this.uri = uri;
            this.projection = projection;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            this.sortOrder = sortOrder;
            this.durationColumnIndex = durationColumnIndex;
            this.mediaTypeColumnIndex = mediaTypeColumnIndex;
        }
    }

    /**
     * Carries both lists from the io thread to the main-thread subscriber in one emission.
     */
    private static final class QueryResult {
        final List<MediaInfo> mediaList;
        final List<MediaAlbum> folderList;

        QueryResult(List<MediaInfo> mediaList, List<MediaAlbum> folderList) {
            this.mediaList = mediaList;
            this.folderList = folderList;
        }
    }
}
