/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads folder,
 * then opens the installer. downloadApkAndInstall is the only entry point: it checks its input,
 * wraps the caller's listener so that progress shows toasts and success starts installation, and
 * then calls download. download either reports an existing file at once or enqueues a request and
 * registers a broadcast receiver. The receiver looks up downloadId and, for a finished, failed or
 * vanished download, notifies the listener and unregisters itself. download and the receiver share
 * path, downloadId and downloadManager.
 */
package com.velraria.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.res.DrawableIds;
import app.res.StringResources;

import java.io.File;
import java.util.UUID;

public class ApkDownloader {

    private static final String INSTALL_STRING_TYPE = "application/vnd.android.package-archive";
    /**
     * -1 means this instance has not enqueued anything yet. The receiver filters its query by this
     * id.
     */
    private long downloadId = -1;
    private Context context;
    private String url;
    private String name;
    private DownloadListener2 listener;
    private DownloadManager downloadManager;
    /**
     * Absolute file path, set by download. It is reported to onSuccess both for an existing file
     * and from the receiver.
     */
    private String path;

    public interface DownloadListener2 {
        void onPrepare();
        void onFailed(Throwable e);
        void onSuccess(String path);
    }

    /**
     * Listener whose callbacks all do nothing.
     */
    public static class EmptyDownloadListener implements DownloadListener2 {

        @Override
        public void onPrepare() {

        }

        @Override
        public void onFailed(Throwable e) {

        }

        @Override
        public void onSuccess(String s) {

        }
    }

    private ApkDownloader(Context context, String url, String name) {
        this.context = context;
        this.url = url;
        this.name = name;
    }

    /**
     * The same URL always maps to the same file name, which lets download treat an existing file
     * as already downloaded. hashCode can be negative, which gives names like "-84712.apk".
     */
    private static String getFileNameByUrl(String url) {
        return String.format("%s.apk", url.hashCode());
    }

    /**
     * Converts density-independent pixels to pixels and drops the fraction. At density 2.0, 8 dp
     * becomes 16 px.
     */
    private static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources()
                        .getDisplayMetrics());
    }

    /**
     * Shows a short toast near the top, with a custom white rounded card holding a check icon and
     * the downloading text.
     */
    private static void showDownloadToast(Context context) {
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, dp2px(context, 8));

        LinearLayout linearLayout = new LinearLayout(context);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(dp2px(context, 4));
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setMinimumHeight(dp2px(context, 40));
        linearLayout.setMinimumWidth(dp2px(context, 300));
        linearLayout.setGravity(Gravity.CENTER);

        ImageView imageView = new ImageView(context);
        // Tints the check drawable with this opaque ARGB color.
        imageView.setColorFilter(0xFF4CAF50);

        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(dp2px(context, 16), dp2px(context, 16));
        layoutParams.rightMargin = dp2px(context, 8);

        imageView.setLayoutParams(layoutParams);
        imageView.setImageDrawable(context.getDrawable(DrawableIds.ic_check));
        linearLayout.addView(imageView);

        TextView textView = new TextView(context);
        textView.setText(
                context.getResources().getString(StringResources.view_download_manager_downloading_app));
        textView.setTextColor(0xFF000000);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        linearLayout.addView(textView);

        toast.setView(linearLayout);
        toast.show();
    }

    /**
     * Runs on every download-complete broadcast but reads only the row for downloadId. A broadcast
     * for some other download finds this one still running and leaves the receiver registered.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            DownloadManager downloadManager = getDownloadManager();
            Cursor cursor = downloadManager.query(query);

            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Pending, running and paused downloads keep the receiver registered, so a later
                // broadcast can report the outcome. Every other status ends by unregistering.
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        cursor.close();
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // Reports the path computed in download, not a location read from the
                        // cursor.
                        if (listener != null) {
                            listener.onSuccess(path);
                        }
                        cursor.close();
                        context.unregisterReceiver(receiver);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        if (listener != null) {
                            listener.onFailed(new Exception(context.getResources()
                                    .getString(StringResources.view_download_manager_failure)));
                        }
                        cursor.close();
                        context.unregisterReceiver(receiver);
                        break;
                    default:
                        cursor.close();
                        context.unregisterReceiver(receiver);
                        break;
                }
            } else {
                // There is no row for downloadId, so there is nothing to report and the receiver
                // just detaches.
                cursor.close();
                context.unregisterReceiver(receiver);
            }
        }
    };

    /**
     * Order matters here. path is set first so that both the early-return branch and the receiver
     * report it. The receiver is registered only after enqueue, so it has an id to query.
     */
    private void download() {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                getFileNameByUrl(url));

        path = file.getAbsolutePath();

        // An existing file with this URL's name counts as a finished download. No request is made
        // and the receiver is not registered.
        if (file.exists()) {
            if (listener != null) {
                listener.onSuccess(path);
            }
            return;
        }

        // Creates the Downloads directory, if needed, before the download manager writes into it.
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(true);
        request.setAllowedOverMetered(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(name);
        request.setMimeType(INSTALL_STRING_TYPE);
        request.setDescription(
                context.getResources().getString(StringResources.view_download_manager_downloading));
        int sdkVersion = Build.VERSION.SDK_INT;

        // With no idle or charging constraint, the download can start right away.
        request.setRequiresDeviceIdle(false);
        request.setRequiresCharging(false);

        // Media scanning is requested only on versions before Android Q.
        if (sdkVersion < Build.VERSION_CODES.Q) {
            request.allowScanningByMediaScanner();
        }

        // The destination is the same file whose path was stored above, so the success report
        // points at the downloaded APK.
        request.setDestinationUri(Uri.fromFile(file));

        if (downloadManager == null) {
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        }

        if (downloadManager != null) {
            if (listener != null) {
                listener.onPrepare();
            }

            // Reached only when this instance has already enqueued a request. The earlier request
            // is removed so the receiver tracks only the new id.
            if (downloadId != -1) {
                downloadManager.remove(downloadId);
            }
            downloadId = downloadManager.enqueue(request);
        }

        // Exported so that the completion broadcast, which the download manager sends from another
        // process, can reach the receiver.
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                null, null, Context.RECEIVER_EXPORTED);
    }

    /**
     * Exposes the file through FileProvider with authority packageName + ".fileProvider" and
     * grants read access so the installer can open it. NEW_TASK allows starting from a
     * non-activity context. getUriForFile throws if the file lies outside the provider's
     * configured paths, and the wrapper's onSuccess catches that.
     */
    private static void installAPK(Context context, String path) {
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        Uri contentUri = FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileProvider", file);
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.setDataAndType(contentUri, INSTALL_STRING_TYPE);
        context.startActivity(install);
    }

    private DownloadManager getDownloadManager() {
        return downloadManager;
    }

    private ApkDownloader setListener(DownloadListener2 listener) {
        this.listener = listener;
        return this;
    }

    public static void downloadApkAndInstall(Context context, String url,
                                             String name,
                                             final DownloadListener2 listener) {

        // A null url fails at once with the localized failure message, and no download is started.
        if (url == null) {
            if (listener != null) {
                listener.onFailed(new Exception(
                        context.getResources().getString(StringResources.view_download_manager_failure)));
            }
            return;
        }

        if (name == null || name.isEmpty()) {
            // A blank title becomes the decimal hash of a random UUID string, for example
            // "-1502937211".
            name = String.valueOf(UUID.randomUUID().toString().hashCode());
        }

        // The downloader keeps the application context, while the wrapper below uses the caller's
        // context for toasts and installation.
        new ApkDownloader(context.getApplicationContext(), url, name).setListener(
                new DownloadListener2() {
                    @Override
                    public void onPrepare() {
                        showDownloadToast(context);
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // The caller hears about the failure first, and then the message is shown
                        // as a toast.
                        if (listener != null) {
                            listener.onFailed(e);
                        }
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String path) {
                        // The caller's onSuccess runs only after the installer activity was
                        // started. If starting it throws, the caller gets onFailed instead.
                        try {
                            installAPK(context, path);
                            if (listener != null) {
                                listener.onSuccess(path);
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.onFailed(e);
                            }
                        }
                    }
                }).download();
    }
}
