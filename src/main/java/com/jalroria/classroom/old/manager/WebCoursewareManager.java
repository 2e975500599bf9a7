/*
 * Keeps a queue of web courseware pages and downloads them one at a time into a local courseware
 * directory, skipping pages already on disk. Static helpers derive every path from RootPath, which
 * is set once when the class loads: installed resource and logic folders, a tmp folder for zips,
 * and an extraction folder. A single instance, created through instance(), makes these folders,
 * registers on the EventBus and drives CourseWareDownloader. kFinishDownloadTask and
 * kCancelDownloadTask events, delivered on the main thread, clear the in-flight flag and start the
 * next queued page.
 */
package com.jalroria.classroom.old.manager;

import android.text.TextUtils;

import com.jalroria.classroom.old.model.CourseWareDownloader;
import com.jalroria.classroom.old.model.WebEvent;
import com.obvalia.baselogic.whiteboard.model.InnerWeb;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.EventMessage;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebCoursewareManager {
    private static WebCoursewareManager sWVCoursewareManager;


    /**
     * Name of the temp subfolder under RootPath; changing it moves every zip and extraction path.
     */
    public static String tmpFileName = "tmp";

    public static String RootPath;

    private static void initRootPath() {
        AppDirManager manager = AppDirManager.instance();
        String mainDir = manager.fileSaveDir();
        if (TextUtils.isEmpty(mainDir)) {
            mainDir = manager.dataDir();
        }
        // Falls back to dataDir when fileSaveDir is empty. The suffix is appended with no
        // separator, so mainDir must already end with one.
        RootPath = mainDir + "package/courseware";
    }

    static {
        initRootPath();
    }

    /**
     * Creates the root and tmp folders if absent, then registers for events; logTag is passed on
     * to the shared downloader.
     */
    private WebCoursewareManager(String logTag) {
        String rootPath = getRootPath();
        File f = new File(rootPath);
        if (!f.exists()) {
            f.mkdirs();
        }
        rootPath = getTmp();
        f = new File(rootPath);
        if (!f.exists()) {
            f.mkdirs();
        }

        EventBus.getDefault().register(this);
        mBackWorker = CourseWareDownloader.instance();
        mBackWorker.setTKLogTag(logTag);
    }

    /**
     * A page counts as present only when all three exist: the file its filepath points to, its
     * install folder and its logic folder.
     */
    public static boolean checkExits(InnerWeb innerWeb) {
        String filePath = getFilePathFromUri(getUriFromUrl(innerWeb.getFilepath()));
        if (!new File(filePath).exists()) {
            return false;
        } else {

            if (!checkResourceExits(innerWeb)) {
                return false;
            }

            return checkLogicExits(innerWeb);
        }
    }

    public static boolean checkLogicExits(InnerWeb innerWeb){
        String logicDirPath = getLogicFilePath(innerWeb);
        File logicDir = new File(logicDirPath);
        return logicDir.exists();
    }

    private static boolean checkResourceExits(InnerWeb innerWeb) {
        String resourceDir = getRootFilePath(innerWeb.getInstallDir());
        File resourceDirF = new File(resourceDir);
        return resourceDirF.exists();
    }

    /**
     * Builds two linked items: the returned resource item points through downloadItem to the logic
     * item, whose own downloadItem is null. Both use the tmp extraction folder, and each zip is
     * named after the last segment of its folder.
     */
    private CourseWareDownloader.DownloadItem getDownloadItem(InnerWeb innerWeb) {


        CourseWareDownloader.DownloadItem logicItem = new CourseWareDownloader.DownloadItem();
        logicItem.downloadUrl = innerWeb.getLogicUrl();
        logicItem.zipDir = getDownloadedZipPath(innerWeb.getLogicDir());
        logicItem.extDir = getExtDirPath();
        logicItem.installDir = getLogicFilePath(innerWeb);
        logicItem.innerWeb = innerWeb;

        CourseWareDownloader.DownloadItem resourceItem = new CourseWareDownloader.DownloadItem();
        resourceItem.downloadUrl = innerWeb.getPackageUrl();
        resourceItem.zipDir = getDownloadedZipPath(innerWeb.getInstallDir());
        resourceItem.extDir = getExtDirPath();
        resourceItem.installDir = getResourceFilePath(innerWeb);
        resourceItem.innerWeb = innerWeb;

        resourceItem.downloadItem = logicItem;
        logicItem.downloadItem = null;
        return resourceItem;
    }

    public static String getDownloadedZipPath(String zipDir) {
        // Takes the last path segment, e.g. "pages/lesson1" gives getTmp() + "lesson1.zip"; with
        // no separator, lastIndexOf is -1 and the whole string is used.
        int index = zipDir.lastIndexOf(File.separator);
        return getTmp() + zipDir.substring(index + 1) + ".zip";
    }

    public static String getExtDirPath(){
        return getTmp() + "extDir" ;
    }

    public static String getFilePathFromUri(String filePath) {
        filePath = filePath.replace("file:///", File.separator);
        if (filePath.contains("?")) {
            filePath = filePath.substring(0, filePath.indexOf("?"));
        }
        return filePath;
    }

    public static String getLogicFilePath(InnerWeb innerWeb) {
        return getRootFilePath(innerWeb.getLogicDir());
    }

    public static String getResourceFilePath(InnerWeb innerWeb) {
        return getRootPath() + innerWeb.getInstallDir();
    }

    public static String getRootFilePath(String path) {
        return getRootPath() + path;
    }

    public static String getRootPath() {
        return RootPath;
    }

    public static String getTmp() {
        return getTmpWithoutSep() + File.separator;
    }

    public static String getTmpWithoutSep() {
        return getRootPath() + File.separator + tmpFileName;
    }

    public static String getUriFromUrl(String path) {
        path = URLDecoder.decode("file://" + getRootPath() + path);
        return path;
    }

    private void destroy() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The log tag matters only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static WebCoursewareManager instance(String logTag) {
        if (sWVCoursewareManager == null) {
            sWVCoursewareManager = new WebCoursewareManager(logTag);
        }
        return sWVCoursewareManager;
    }

    private void postDownloadTask() {
        // throttle keeps downloads to one at a time. A head page already on disk is not
        // downloaded; a finish event carrying it is posted instead, and the handler below uses
        // that event to drop the page and move on.
        if (!throttle && mDownloadTasks.size() > 0) {
            InnerWeb innerWeb = mDownloadTasks.get(0);
            if (!checkExits(innerWeb)) {
                throttle = true;
                mBackWorker.download(getDownloadItem(mDownloadTasks.get(0)));
            } else {
                EventMessage eventMessage = new EventMessage(WebEvent.kFinishDownloadTask);
                eventMessage.setData(innerWeb);
                EventBus.getDefault().post(eventMessage);
            }

        }
    }

    /**
     * Set while a download is in flight; only the finish or cancel events clear it.
     */
    private boolean throttle = false;
    /**
     * Pending pages, head first; postDownloadTask only ever downloads or checks the head.
     */
    private final List<InnerWeb> mDownloadTasks = new ArrayList<>();
    private final CourseWareDownloader mBackWorker;

    public void addDownloadTasks(List<InnerWeb> pages) {
        if (pages.size() == 0) {
            return;
        } else {
            // If a download was in flight, throttle stays set until the cancel or finish event
            // arrives, so postDownloadTask below starts nothing before then.
            mBackWorker.cancel();
        }

        // New pages go ahead of older pending ones and keep their given order.
        mDownloadTasks.addAll(0, pages);
        postDownloadTask();
    }

    /**
     * 添加一个优先下载的任务，立即执行
     */
    public void addPriorDownloadTask(InnerWeb properPage) {


        if (mDownloadTasks.size() > 0) {
            InnerWeb count = mDownloadTasks.get(0);
            // Only the head is compared, by install folder. A match means the page is already
            // first in line, so nothing is cancelled or added.
            if (properPage.getInstallDir().equals(count.getInstallDir())) {
                return;
            } else {
                mBackWorker.cancel();
            }
        }


        mDownloadTasks.add(0, properPage);

        postDownloadTask();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.getEventType() == WebEvent.kFinishDownloadTask) {
            throttle = false;

            // Removes the page the event carries; without one, the head is removed.
            Object finished = eventMessage.getData();
            if (finished instanceof InnerWeb) {
                mDownloadTasks.remove(finished);
            } else {
                mDownloadTasks.remove(0);
            }
            postDownloadTask();

        } else if (eventMessage.getEventType() == WebEvent.kCancelDownloadTask) {
            // A cancel leaves the queue intact, and the current head, which may be a newly
            // inserted page, is started next.
            throttle = false;
            postDownloadTask();
        }
    }

    public void setRoomId(long mRoomId) {
        if(mBackWorker != null){
            mBackWorker.setRoomId(mRoomId);
        }

    }
}
