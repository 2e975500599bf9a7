package cn.cydevex.offlinepackage;

import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Pair;

import cn.cydevex.web.WebUrlUtils;
import cn.rendavel.offlinepackage.OfflinePkgConfig;
import cn.rendavel.offlinepackage.OfflinePkgEventType;
import cn.rendavel.offlinepackage.OfflinePkgUpdate;

import com.obvalia.data.EventReporter;
import com.app.log.LogIndex;
import com.app.log.TKLogReporter;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.network.NetworkChangeReceiver;
import com.obvalia.network.NetworkUtils;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FileUtils;
import com.velraria.utils.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lifecycle.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static-only holder; keys in every map are the project name followed by the lane string, so
 * "course" with lane "t1" becomes "courset1", while an empty lane leaves the plain name.
 */
public class OfflinePackageManager {

  /**
   * 离线包输出类型码： -1：本地无匹配的包 -2:本地包和增量包都不存在
   * -3：本地包加载失败并且没有备用地址 -4:更新成功但是却没有本地资源 -5.相同资源等待更新 -6.传入的url不正确
   */
  private final static int PKG_NO_MATCH_EXITS = -1;
  private final static int PKG_OLD_NOT_EXITS = -2;
  private final static int PKG_NO_USEFUL_RESOURCE = -3;
  private final static int PKG_UPD_SUC_NO_PATH_EXITS = -4;
  private final static int PKG_RESOURCE_UPDATING = -5;
  private final static int PKG_NO_URL = -6;
  private final static int PKG_CREATE_DIR_FAILE = -7;
  /**
   * Failure codes below are stored on an OfflinePkgUpdate with setUpdateCode during validation,
   * download and unzip, and reach plain listeners through onUpdateFinish.
   */
  private final static int PKG_REPLACE_PKG_FAILED = -8;
  private final static int PKG_WRITE_FILE_FAILED = -9;
  private final static int PKG_RES_VALID_FAILED = -10;
  private final static int PKG_RES_DOWNLOAD_FAILED = -11;
  private final static int PKG_LOCAL_PATH_ERROR = -12;
  private final static int PKG_RES_TYPE_ERROR = -13;
  //解压zip文件出错
  private final static int PKG_RES_UNZIP_ERROR = -14;
  private final static int PKG_RES_INCREMENT_ERROR = -15;

  /**
   * 非强制请求更新列表的最小间隔5分钟
   **/
  private final static int REQUEST_INTERVAL = 1000 * 60 * 5;

  /**
   * Written after every request attempt that passes the interval and readiness checks, including
   * forced ones and ones whose body building threw.
   */
  private static long lastRequestTime;
  /**
   * Handle of the in-flight list request; getProject cancels it before registering a class package
   * listener, and checkUpdates clears it once a response has been processed.
   */
  private static HttpEngine.HttpRequest request;
  private static final String OFFLINE_TAG = "offline_package";

  /**
   * Package entries from the applied list: the cached oplist.json at startup, plus each package
   * handleValidPackage has installed.
   */
  private static Map<String, OfflinePkgUpdate> packageInfos
      = new ConcurrentHashMap<>();
  /**
   * Project configs of the applied list, used for downgrade URLs, for id/version pairs in the
   * request body and for lookups by project id.
   */
  private static Map<String, OfflinePkgConfig> projectInfos = new ConcurrentHashMap<>();

  /**
   * Package entries from the latest server response, replaced wholesale by parseOPJson;
   * checkUpdates may remove entries the bundled config disables.
   */
  private static Map<String, OfflinePkgUpdate> newPackageInfos
      = new ConcurrentHashMap<>();
  /**
   * Project configs from the latest server response; their download policy decides silent download
   * (0) or preload on first request (1).
   */
  private static Map<String, OfflinePkgConfig> newProjectInfos = new ConcurrentHashMap<>();

  /**
   * 业务项目与版本对应
   */
  private final static Map<String, Integer> PROJECTS = new ConcurrentHashMap<>();
  /**
   * 正在使用的业务项目与版本对应
   */
  private final static Map<String, Integer> USING_PROJECTS = new ConcurrentHashMap<>();
  /**
   * One worker thread, so the startup scan and every unzip/validation run one after another, never
   * in parallel.
   */
  private static final ExecutorService THREAD_POOL = Executors.newSingleThreadExecutor();
  /**
   * Root directory for the current lane: filesDir/ops with no lane, filesDir/ops/<lane> otherwise;
   * recomputed by initDir whenever the lane changes.
   */
  private static String opPath;
  /**
   * Listeners waiting for an upgradeType 2 package, at most one per key; notifyUpdateFinish
   * answers and removes them.
   */
  private static final Map<String, OfflinePackageListener> LISTENERS
      = new ConcurrentHashMap<>();

  /**
   * Listeners from class or teacher package requests; each is removed once answered through
   * onAvailable, onUpdateFinish or onProjectNotExist.
   */
  private static final Map<String, ClassIdListener> CLASS_ID_LISTENERS
      = new ConcurrentHashMap<>();

  /**
   * Asset holding a JSON object keyed by app package name, whose inner object maps project names
   * to booleans; a false value stops that project from being downloaded.
   */
  private final static String JALRORIA_OFFLINE_CONFIG_PATH = "jalroria_offline_apk_classid_config.json";

  /**
   * Status codes passed to onUpdating for the download (2), unzip (3) and resource check (4)
   * phases.
   */
  private static final int JALRORIA_OFFLINE_PKG_DOWNLOADING = 2;
  private static final int JALRORIA_OFFLINE_PKG_UNZIPING = 3;
  private static final int JALRORIA_OFFLINE_PKG_CHECKING = 4;

  /**
   * Single slot: adding replaces any earlier listener, and it fires only after an upgradeType 3
   * package has been installed.
   */
  private static EmergencyListener emergencyListener;

  //内置离线包的项目与项目id对应
  private final static Map<String, String> LOCAL_PROJECT_IDS = new ConcurrentHashMap<>();

  /**
   * Parsed from the asset config during init; it is set to null at the end of the first
   * checkUpdates pass that completes, so only that pass filters by it.
   */
  private static JSONObject sConfigJson;

  /**
   * Set by the background startup task once bundled packages are unpacked (or at once when
   * unpacking is skipped); list requests return early until then. Volatile because it is written
   * on the worker thread and read on others.
   */
  private static volatile boolean isReady;

  /**
   * Current lane suffix, empty by default; appended to project names to form map keys and used as
   * a subdirectory of ops.
   */
  private static String rendaVelLane = "";

  /**
   * 添加紧急更新通知，仅紧急更新时生效
   */
  public static void addEmergencyListener(String rendaVelLane, EmergencyListener listener) {
    // Both an empty lane and a null listener are ignored; beyond that check the lane argument is
    // not stored.
    if (TextUtils.isEmpty(rendaVelLane) || listener == null) {
      return;
    }
    OfflinePackageManager.emergencyListener = listener;
  }

  /**
   * Free space on the data partition in whole megabytes; for example 4096-byte blocks times 262144
   * free blocks gives 1073741824 bytes, so "1024 MB". Only used in the unzip error log.
   */
  public static String availableRomSize() {
    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
    long blockSize = statFs.getBlockSizeLong();
    long blocks = statFs.getAvailableBlocksLong();
    long readableRomSize = (blockSize * blocks) / 1024 / 1024;
    return readableRomSize + " MB";
  }

  /**
   * 本地项目可能不完整，校验当前项目的有效性
   */
  private static void checkCurVersion() {
    // Runs at startup after PROJECTS has been filled from disk, and drops any project whose
    // appinfo.json is missing or whose listed files are absent or of the wrong size.
    try {
      // Removing entries from PROJECTS while iterating is allowed here because ConcurrentHashMap
      // iterators are weakly consistent and never throw ConcurrentModificationException.
      Iterator<String> iterator = PROJECTS.keySet().iterator();
      File appInfoFile;
      JSONObject appInfoJson;
      JSONArray resources;

      while (iterator.hasNext()) {
        String projectName = iterator.next();
        String lane = "";
        String n = "";
        // A key ending in "t" plus one digit is read as name plus lane: "courset3" gives n = "t3"
        // and name "course", so the file looked up is ops/t3/course/<version>/appinfo.json. Any
        // other key of three or more characters sets n to null and uses ops/<name>/<version>. A
        // key of two characters or fewer keeps n empty, so the key itself is used unchanged.
        if (projectName.length() > 2) {
          n = projectName.substring(projectName.length() - 2);
          if (n.matches("^[t]+[0-9]$")) {
            projectName = projectName.substring(0, projectName.length() - 2);
          } else {
            n = null;
          }
        }
        appInfoFile = new File(AppContextHolder.getContext().getFilesDir().getAbsolutePath()
            + File.separator + "ops"
            + ((n == null) ? "" : (File.separator + n)) + File.separator
            + projectName + File.separator
            + PROJECTS.get(projectName + ((n == null) ? lane : n)) + File.separator
            + "appinfo.json");
        // A null result (file missing or not parseable) deletes the whole version directory and
        // forgets the project, so it is neither served nor reported in list requests.
        appInfoJson = FileUtils.loadFromFile(appInfoFile, "utf-8");
        if (appInfoJson == null) {
          deleteFilesByDirectory(appInfoFile.getParentFile());
          LOCAL_PROJECT_IDS.remove(projectName + ((n == null) ? lane : n));
          PROJECTS.remove(projectName + ((n == null) ? lane : n));
          continue;
        }
        resources = appInfoJson.optJSONArray("resources");
        // A project whose appinfo lists no resources is kept as valid.
        if (resources == null || resources.length() <= 0) {
          continue;
        }
        List<ResourceInfo> list = new ArrayList<>();
        for (int index = 0; index < resources.length(); index++) {
          JSONObject jsonObject = resources.optJSONObject(index);
          if (jsonObject != null) {
            ResourceInfo resourceInfo = new ResourceInfo();
            String name = jsonObject.optString("name");
            int size = jsonObject.optInt("size");
            String md5 = jsonObject.optString("md5");
            String key = jsonObject.optString("key");
            resourceInfo.setName(name);
            resourceInfo.setSize(size);
            resourceInfo.setMd5(md5);
            resourceInfo.setKey(key);
            list.add(resourceInfo);
          }
        }
        String projectPath = appInfoFile.getParent();
        // Only existence and byte size are checked at startup; MD5 comparison happens in
        // checkValid after each unzip.
        if (!checkFileList(projectPath, list)) {
          PROJECTS.remove(projectName + ((n == null) ? lane : n));
          if (projectPath != null) {
            deleteFilesByDirectory(new File(projectPath));
          }
          LOCAL_PROJECT_IDS.remove(projectName + ((n == null) ? lane : n));
          TKLogReporter
              .e(OFFLINE_TAG, "启动后校验不通过 projectName " + projectName);
          reportOfflineBehavior(projectName, "启动后校验不通过");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns false at the first resource whose file is missing or whose length differs from the
   * declared size, and true for an empty list.
   */
  private static boolean checkFileList(String projectPath, List<ResourceInfo> resourceInfos) {
    if (!resourceInfos.isEmpty()) {
      for (ResourceInfo resourceInfo : resourceInfos) {
        String name = resourceInfo.getName();
        String localPath = projectPath + File.separator + name;
        File file = new File(localPath);
        // The double negation reads as "exists and has the expected length", which moves on to the
        // next resource.
        if (!(!file.exists() || file.length() != resourceInfo.getSize())) {
          continue;
        }
        return false;
      }
    }
    return true;
  }

  /**
   * Walks the freshly received packages, answers pending class listeners that can already be
   * served, and collects the packages to download silently before starting them.
   */
  private static void checkUpdates(Map<String, OfflinePkgUpdate> newPackageInfos) {
    try {
      List<OfflinePkgUpdate> downloadNeedList = new ArrayList<>();
      for (String key : newPackageInfos.keySet()) {
        OfflinePkgUpdate packageInfo = newPackageInfos.get(key);
        if (packageInfo == null) {
          continue;
        }
        int newVersion = packageInfo.getLatestVersion();
        // Local version is looked up by package name plus the current lane; -1 stands for "not
        // installed", so any server version of 0 or more counts as newer.
        Integer version = PROJECTS.get(packageInfo.getName() + rendaVelLane);
        int oldVersion = version != null ? version : -1;
        // Example: a config of {"<app package>": {"course": false}} removes "course" from the new
        // list and skips it; a missing project entry or a true value lets it through.
        if (sConfigJson != null
            && sConfigJson.has(AppContextHolder.getContext().getPackageName())) {
          JSONObject packageNameConfig = sConfigJson
              .getJSONObject(AppContextHolder.getContext().getPackageName());
          if (!(!packageNameConfig.has(packageInfo.getName())
              || packageNameConfig
              .optBoolean(packageInfo.getName()))) {
            OfflinePackageManager.newPackageInfos.remove(key);
            continue;
          }
        }

        // A class listener waits on this key: any version difference, even an older server
        // version, queues a download when the policy is 0, while an equal version is answered at
        // once with the local path and recorded as in use.
        if (CLASS_ID_LISTENERS.get(key) != null) {
          if (newVersion != oldVersion) {
            OfflinePkgConfig newInfo = OfflinePackageManager.newProjectInfos
                .get(packageInfo.getName() + rendaVelLane);
            //下载策略为0时静默下载
            if (newInfo != null && newInfo.getDownloadPolicy() == 0) {
              downloadNeedList.add(packageInfo);
            }
          } else {
            ClassIdListener classIdListener = CLASS_ID_LISTENERS.get(key);
            if (classIdListener != null) {
              classIdListener.getOPListener().onAvailable(packageInfo.getName(),
                  getAvailableProjectPath(packageInfo.getName(), classIdListener.getEntrys(),
                      rendaVelLane));
              USING_PROJECTS.put(key, PROJECTS.get(key));
              CLASS_ID_LISTENERS.remove(key);
            }
          }
        } else {
          // Without a class listener, only a strictly newer server version with download policy 0
          // is queued; policy 1 packages are fetched on first request in getProject instead.
          if (newVersion > oldVersion) {
            OfflinePkgConfig newInfo = OfflinePackageManager.newProjectInfos
                .get(packageInfo.getName() + rendaVelLane);
            //下载策略为0时静默下载
            if (newInfo != null && newInfo.getDownloadPolicy() == 0) {
              downloadNeedList.add(packageInfo);
            }
          }
        }
      }

      // Each pending class listener with nothing queued is served from disk. If PROJECTS lacks it,
      // the ops tree is rescanned, because deleteOldVersions refills PROJECTS and prunes older
      // versions. If it is still missing, the listener gets PKG_OLD_NOT_EXITS and is dropped.
      if (!CLASS_ID_LISTENERS.isEmpty()) {
        for (String key : CLASS_ID_LISTENERS.keySet()) {
          int count = 0;
          for (OfflinePkgUpdate info : downloadNeedList) {
            if ((info.getName() + rendaVelLane).equals(key)) {
              count += 1;
            }
          }
          if (count == 0) {
            if (PROJECTS.get(key) != null) {
              notifyLocalPkgStatus(key);
            } else {
              deleteOldVersions(new File(AppContextHolder.getContext().getFilesDir()
                  .getAbsolutePath() + File.separator + "ops"));
              if (PROJECTS.get(key) != null) {
                notifyLocalPkgStatus(key);
              } else {
                ClassIdListener classIdListener = CLASS_ID_LISTENERS.get(key);
                CLASS_ID_LISTENERS.remove(key);
                USING_PROJECTS.remove(key);
                if (classIdListener != null) {
                  classIdListener.getOPListener().onUpdateFinish(classIdListener.getProjectName(),
                      OfflinePackageManager.PKG_OLD_NOT_EXITS);
                }
                reportOfflineBehavior(key, "PKG_OLD_NOT_EXITS");
              }
            }
          }
        }
      }
      // Cleared so a later class request does not cancel a request that has already been handled.
      OfflinePackageManager.request = null;
      // The counter is seeded with this batch's size only when it is zero; each finished download
      // or unzip then decrements it, and kEventOfflineUpdateDone is posted when it reaches zero.
      // An empty batch leaves it at zero, and downloadOP posts kEventOfflineNoUpdate instead.
      synchronized (OfflinePackageManager.class) {
        if (sDownloadingCount == 0) {
          sDownloadingCount = downloadNeedList.size();
        }
      }
      downloadOP(downloadNeedList, opPath);
      // Cleared so later passes run without the bundled enable/disable filter.
      OfflinePackageManager.sConfigJson = null;
    } catch (Exception e) {
      e.printStackTrace();
      OfflinePackageManager.request = null;
      TKLogReporter.e(OFFLINE_TAG, " checkUpdates error " + e.getMessage(), null);
    }
  }

  /**
   * Checks every resource listed in the extracted appinfo.json against its MD5. Incremental
   * packages omit unchanged files, so a missing file is copied from the installed version when
   * that copy's MD5 matches. Any mismatch or missing old file returns false and, in the old-file
   * cases, sets an update code.
   */
  private static boolean checkValid(String projectDir, String project, OfflinePkgUpdate packageInfo
      , String rootDir, String lane) {
    String appInfoPath = projectDir + File.separator + "appinfo.json";
    File appInfoJsonFile = new File(appInfoPath);
    if (!appInfoJsonFile.exists()) {
      TKLogReporter.e(OFFLINE_TAG, " checkValid 校验失败  appInfo不存在 ");
      return false;
    }
    try {
      // An appinfo that loads as null or lacks a resources array leaves resourceArray null, and
      // the method returns true.
      JSONObject appInfoJson = FileUtils.loadFromFile(appInfoJsonFile, "utf-8");
      JSONArray resourceArray = null;
      if (appInfoJson != null) {
        resourceArray = appInfoJson.optJSONArray("resources");
      }
      if (resourceArray != null) {
        for (int index = 0; index < resourceArray.length(); index++) {
          JSONObject jsonObject = resourceArray.optJSONObject(index);
          String resourceName = jsonObject.optString("name");
          String md5 = jsonObject.optString("md5");
          String localPath = projectDir + File.separator + resourceName;
          File resourceFile = new File(localPath);
          if (resourceFile.exists()) {
            String localMd5 = FileUtils.MD5(resourceFile);
            // A null MD5 from FileUtils is treated as a match; only a computed, different digest
            // fails.
            if (localMd5 != null && !localMd5.equals(md5)) {
              TKLogReporter
                  .e(OFFLINE_TAG, " checkValid 校验失败  md5不相同 " + resourceFile
                      .getAbsolutePath());
              return false;
            }
          } else {
            // The old copy lives at rootDir/project/<installed version>/name; with no installed
            // version the path contains the text "null" and the file is not found.
            File oldResFile = new File(
                rootDir + File.separator + project + File.separator
                    + PROJECTS.get(project + lane) + File.separator + resourceName);
            if (oldResFile.exists()) {
              String localMd5 = FileUtils.MD5(oldResFile);
              // The copy runs when the old file's digest matches or could not be computed, with
              // parent directories created first so nested resource paths can be written.
              if (localMd5 == null || localMd5.equals(md5)) {
                File validFile = new File(localPath).getParentFile();
                if (validFile != null && !validFile.exists()) {
                  validFile.mkdirs();
                }
                boolean copyFileSuc = FileUtils.copyFile(oldResFile,
                    new File(localPath));
                if (!copyFileSuc) {
                  packageInfo.setUpdateCode(PKG_REPLACE_PKG_FAILED);
                  return false;
                }
              } else {
                TKLogReporter
                    .e(OFFLINE_TAG,
                        " checkValid 校验失败  老版本文件存在但是md5不相同 " + oldResFile
                            .getAbsolutePath());
                packageInfo.setUpdateCode(PKG_RES_VALID_FAILED);
                return false;
              }
            } else {
              TKLogReporter
                  .e(OFFLINE_TAG,
                      " checkValid 校验失败  老版本文件不存在 " + oldResFile
                          .getAbsolutePath());
              //更新的情况下，增量包缺少老版本资源
              packageInfo.setUpdateCode(PKG_OLD_NOT_EXITS);
              return false;
            }
          }
          // Sent once per resource; the text always carries the total count rather than the
          // current index.
          reportOfflineBehavior(OFFLINE_TAG,
              "project Name: " + project + ", has check " + resourceArray.length() + " files");
          // Progress is index/(length-1)*100: with 5 resources, index 2 gives 2/4*100 = 50 and the
          // last index gives 100. With a single resource, 0.0/0 is NaN, which casts to 0.
          notifyUpdating(packageInfo,
              (int) (index * 1.0 / (resourceArray.length() - 1) * 100.0),
              JALRORIA_OFFLINE_PKG_CHECKING, lane);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      TKLogReporter.e(OFFLINE_TAG, " checkValid error " + e);
      return false;
    }
    return true;
  }

  /**
   * 删除所有缓存的文件
   */
  public static void deleteAllFiles() {
    // Removes the whole ops tree, every lane included; the in-memory maps are left as they are.
    String filesPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath();
    File opsFile = new File(filesPath + File.separator + "ops");
    deleteFilesByDirectory(opsFile);
  }

  /**
   * Depth-first delete: children go first because File.delete removes a directory only when it is
   * empty. Null or missing directories are a no-op, and delete results are not checked.
   */
  private static void deleteFilesByDirectory(File directory) {
    if (directory == null || !directory.exists()) {
      return;
    }
    File[] files = directory.listFiles();
    if (files != null && files.length > 0) {
      for (File file : files) {
        if (file.isFile()) {
          file.delete();
        } else if (file.isDirectory()) {
          deleteFilesByDirectory(file);
        }
      }
    }
    directory.delete();
  }

  /**
   * 删除指定业务线缓存的文件
   */
  public static void deleteFilesByLane(String lane) {
    // Deletes filesDir/ops/<lane> through FileUtils; an empty lane returns without deleting.
    if (TextUtils.isEmpty(lane)) {
      return;
    }
    String filesPath = AppContextHolder.getContext().getFilesDir().getAbsolutePath();
    FileUtils.deleteFolder(filesPath + File.separator + "ops"
        + File.separator + lane, true);
  }

  /**
   * Walks the ops root: children named like a lane ("t"s then one digit, e.g. "t1" or "tt2") hold
   * project directories keyed with that lane suffix, and any other child is treated as a project
   * with no suffix.
   */
  private static void deleteOldVersions(File file) {
    if (file.exists()) {
      File[] files = file.listFiles();
      if (files == null) {
        return;
      }
      for (File subFile : files) {
        if (subFile.getName().matches("^[t]+[0-9]$")) {
          File[] subLaneFiles = subFile.listFiles();
          if (subLaneFiles != null) {
            for (File laneFile : subLaneFiles) {
              setUpProjectWhenInit(laneFile, subFile.getName());
            }
          }
        } else {
          setUpProjectWhenInit(subFile, "");
        }
      }
    }
  }

  /**
   * 项目使用完毕后移除其使用记录
   */
  public static void doneUseProject(String project, String rendaVelLane) {
    // Dropping the record changes the pushversion sent for that project, which then falls back to
    // PROJECTS.
    if (!TextUtils.isEmpty(project) && USING_PROJECTS.containsKey(project + rendaVelLane)) {
      USING_PROJECTS.remove(project + rendaVelLane);
    }
  }

  /**
   * Downloads plus unzips still outstanding in the current batch; writes go through static
   * synchronized methods or a block on OfflinePackageManager.class, so all share one monitor,
   * while getProject reads it through the volatile field.
   */
  private static volatile int sDownloadingCount = 0;

  /**
   * True only for the decrement that lands on zero: 1 becomes 0 and returns true, while 0 becomes
   * -1 and returns false, so no extra event is posted.
   */
  private static synchronized boolean decrementDownloadingCount() {
    return --sDownloadingCount == 0;
  }

  private static synchronized void incrementDownloadingCount() {
    sDownloadingCount++;
  }

  /**
   * 下载
   */
  private static void downloadOP(List<OfflinePkgUpdate> packageInfos, final String opPath) {
    // With nothing to fetch, subscribers are told there is no update.
    if (packageInfos == null || packageInfos.isEmpty()) {
      sendDownloadListStateEv(OfflinePkgEventType.kEventOfflineNoUpdate);
      return;
    }
    for (final OfflinePkgUpdate offlinePackageInfo : packageInfos) {
      String url;
      // The incremental URL is preferred over the full one; an entry with neither is skipped.
      if (!TextUtils.isEmpty(offlinePackageInfo.getIncrementalUrl())) {
        url = offlinePackageInfo.getIncrementalUrl();
      } else if (!TextUtils.isEmpty(offlinePackageInfo.getFullUrl())) {
        url = offlinePackageInfo.getFullUrl();
      } else {
        continue;
      }
      final String project = offlinePackageInfo.getName();
      // Temp directory is opPath/<name>/<version>_temp. One that already exists means a download
      // for that version is already under way or was left behind, so it is skipped; getFiles
      // removes such leftovers during the startup scan.
      final File projectDir = new File(opPath + File.separator + project + File.separator
          + offlinePackageInfo.getLatestVersion() + "_temp");
      if (projectDir.exists()) {
        continue;
      }
      projectDir.mkdirs();
      reportOfflineBehavior("downloadOP",
          " projectDir mkdirs ?  " + projectDir.exists() + " projectDir " + projectDir
              .getAbsolutePath());
      reportOfflineBehavior("downloadOP", " downloadOP  start  " + offlinePackageInfo.getName());
      // For example "course_12.zip" inside "course/12_temp".
      final File zipFile = new File(projectDir,
          project + "_" + offlinePackageInfo.getLatestVersion() + ".zip");
      // The lane is captured at scheduling time, so callbacks use it even if rendaVelLane changes
      // before the download ends.
      final String lane = rendaVelLane;
      final String finalUrl = url;
      DownloadTask task = new DownloadTask(url,
          HttpEngine.getHttpEngine(AppContextHolder.getContext()),
          zipFile.getAbsolutePath(), result -> {
            // Either URL may have been used, so the archive MD5 is accepted if it equals the full
            // or the incremental digest; a null digest fails the check.
            if (result.m_result._succ) {
              reportOfflineBehavior(OFFLINE_TAG, " downloadOP success  " + offlinePackageInfo
                  .getName() + " tempZip exist ? " + zipFile.exists() + " temZip path  " + zipFile
                  .getAbsolutePath());
              String md5 = "";
              File destZipFile = new File(zipFile.getAbsolutePath());
              if (destZipFile.exists()) {
                md5 = FileUtils.MD5(destZipFile);
              }
              String fullMd5 = offlinePackageInfo.getFullMd5();
              String incrementalMd5 = offlinePackageInfo.getIncrementalMd5();
              if (md5 != null && (md5.equals(fullMd5) || md5.equals(incrementalMd5))) {
                unZip(zipFile.getAbsolutePath(),
                    projectDir.getAbsolutePath(), offlinePackageInfo, opPath, lane);
                // Usage status 1 marks a verified download; the old version is sent as 0.
                reportUsage(1, offlinePackageInfo.getProjectId(), 0,
                    offlinePackageInfo.getLatestVersion());
              } else {
                //删除文件
                deleteFilesByDirectory(projectDir);

                // On a digest mismatch the temp directory is removed, listeners are told the
                // update finished, and the batch counter is decremented.
                TKLogReporter
                    .e(OFFLINE_TAG, " checkValid 校验失败  zipPath " + zipFile
                        .getAbsolutePath());
                notifyUpdateFinish(offlinePackageInfo, opPath, lane);
                reportOfflineBehavior(offlinePackageInfo.getName(),
                    " checkValid 校验失败  zipPath "
                        + zipFile.getAbsolutePath());
                if (decrementDownloadingCount()) {
                  sendDownloadListStateEv(OfflinePkgEventType.kEventOfflineUpdateDone);
                }
              }
            } else {
              TKLogReporter.e(OFFLINE_TAG, " downloadOP error " + result.m_result
                  .errMsg() + " url " + finalUrl);
              reportOfflineBehavior(finalUrl, " downloadOP error " + result.m_result
                  .errMsg());
              // Download failures report PKG_RES_DOWNLOAD_FAILED to listeners before the temp
              // directory is removed and the counter decremented.
              offlinePackageInfo.setUpdateCode(PKG_RES_DOWNLOAD_FAILED);
              notifyUpdateFinish(offlinePackageInfo, opPath, lane);
              deleteFilesByDirectory(projectDir);
              if (decrementDownloadingCount()) {
                sendDownloadListStateEv(OfflinePkgEventType.kEventOfflineUpdateDone);
              }
            }
          });
      task.setProgressListener((maxLength, offset) -> {
        // For example 512 of 2048 bytes gives 0.25 * 100 = 25.
        final int progress = ((int) ((offset * 1.0) / maxLength * 100.0));
        try {
          notifyUpdating(offlinePackageInfo, progress,
              JALRORIA_OFFLINE_PKG_DOWNLOADING, lane);
        } catch (Exception e) {
          TKLogReporter.e(OFFLINE_TAG,
              " downloadOP error on calculating download process url " + finalUrl);
          reportOfflineBehavior(finalUrl,
              " downloadOP error on calculating download process ");
        }
      });
      // Each package downloads as its own task; completion order is not fixed.
      task.execute();
    }
  }

  private static String getAvailableProjectPath(String project, String entry) {
    return getAvailableProjectPath(project, entry, "");
  }

  /**
   * Builds opPath/project/<installed version> followed by the entry, which keeps its leading
   * slash: "course", version 12 and "/index.html" give ".../ops/course/12/index.html". opPath
   * follows the current lane; the lane argument only selects the version key.
   */
  private static String getAvailableProjectPath(String project, String entry, String rendaVelLane) {
    return opPath + File.separator + project + File.separator + PROJECTS.get(project + rendaVelLane)
        + entry;
  }

  /**
   * Uses the applied config; a policy base "cdn/h5" becomes "cdn/h5/" and yields
   * "cdn/h5/course/index.html". A missing config or empty policy yields "".
   */
  private static String getDowngradeUrl(String projectName, String entry) {
    OfflinePkgConfig projectInfo = projectInfos
        .get(projectName + rendaVelLane);
    String downgradePolicy
        = projectInfo == null
        ? "" : projectInfo.getDowngradePolicy();
    if (TextUtils.isEmpty(downgradePolicy)) {
      return "";
    }
    downgradePolicy
        = downgradePolicy.endsWith("/") ? downgradePolicy
        : downgradePolicy + "/";
    return downgradePolicy + projectName + entry;
  }

  /**
   * Deletes any child whose name contains "temp" (an unfinished download) and collects children
   * with purely numeric names as version directories; other names are ignored.
   */
  private static List<File> getFiles(String realpath, List<File> files) {
    File realFile = new File(realpath);
    if (realFile.isDirectory()) {
      File[] subfiles = realFile.listFiles();
      if (subfiles != null) {
        for (File file : subfiles) {
          if (file.getName().contains("temp")) {
            deleteFilesByDirectory(file);
          } else if (file.getName().matches("[0-9]+")) {
            files.add(file);
          }
        }
      }
    }
    return files;
  }

  /**
   * Produces the (project id, version) pairs sent with list requests: the id comes from the
   * applied config when one exists, otherwise from the id recorded for a bundled package; projects
   * with neither are left out.
   */
  private static List<Pair<String, Integer>> getIdAndVersion() {
    List<Pair<String, Integer>> pairs = new ArrayList<>();
    for (String name : PROJECTS.keySet()) {
      if (projectInfos.containsKey(name)) {
        OfflinePkgConfig projectInfo = projectInfos.get(name);
        if (projectInfo == null) {
          continue;
        }
        pairs.add(
            new Pair<>(projectInfo.getProjectId(),
                PROJECTS.get(projectInfo.getName() + rendaVelLane)));
      } else if (LOCAL_PROJECT_IDS.containsKey(name)) {
        pairs.add(new Pair<>(LOCAL_PROJECT_IDS.get(name), PROJECTS.get(name)));
      }
    }
    return pairs;
  }

  /**
   * Returns -1 when the directory is missing or holds no numeric version directory, otherwise the
   * largest version, since getVersions sorts descending. Scanning also deletes leftover temp
   * directories.
   */
  private static int getLocalNewestVersions(File projectFile) {
    if (!projectFile.exists()) {
      return -1;
    }
    List<File> versionFiles = getVersions(projectFile.getAbsolutePath());
    if (versionFiles != null && !versionFiles.isEmpty()) {
      return Integer.parseInt(versionFiles.get(0).getName());
    }
    return -1;
  }

  public static void getProject(String url, OfflinePackageListener listener) {
    getProject(url, rendaVelLane, listener);
  }

  /**
   * Same as getDowngradeUrl but reads the latest server configs, for projects not yet applied.
   */
  private static String getNewDowngradeUrl(String projectName, String entry) {
    OfflinePkgConfig projectInfo = OfflinePackageManager.newProjectInfos
        .get(projectName + rendaVelLane);
    String downgradePolicy
        = projectInfo == null
        ? "" : projectInfo.getDowngradePolicy();
    if (TextUtils.isEmpty(downgradePolicy)) {
      return "";
    }
    downgradePolicy
        = downgradePolicy.endsWith("/") ? downgradePolicy
        : downgradePolicy + "/";
    return downgradePolicy + projectName + entry;
  }

  /**
   * 将palfishoffline://协议转化为file://的文件访问路径
   *
   * @return 离线包本地文件路径
   */
  public static String getPathFromRoute(String route) {
    // Accepts only routes with the offline scheme prefix; for example "course/index.html?clsId=1"
    // after the prefix gives project "course", entry "/index.html" and query "?clsId=1". The
    // lookup always uses ops/<project> with no lane level.
    if (TextUtils.isEmpty(route) || !route.startsWith("palfishoffline://")) {
      return "";
    }
    //palfishoffline://asd/asd.html?clsId=def
    String url = route.replace("palfishoffline://", "");
    int index = url.indexOf("/");
    if (index < 0) {
      return "";
    }
    // Without a query string the entry runs to the end and the appended query is empty.
    int indexStub = url.indexOf("?");
    // 没有参数时入口取到末尾
    if (indexStub < 0) {
      indexStub = url.length();
    }
    String project = url.substring(0, index);
    String entry = url.substring(index, indexStub);
    String clsPar = url.substring(indexStub);
    String path = AppContextHolder.getContext().getFilesDir().getAbsolutePath()
        + File.separator + "ops" + File.separator + project;
    // The newest numeric version directory on disk is used, whatever PROJECTS says; -1 means
    // nothing is installed and returns "".
    int maxVersion = getLocalNewestVersions(new File(path));
    if (maxVersion == -1) {
      return "";
    }
    String opsRoot = AppContextHolder.getContext().getFilesDir().getAbsolutePath()
        + File.separator + "ops";
    File versionDir = new File(opsRoot + File.separator + project + File.separator + maxVersion);
    path = AppContextHolder.getContext().getFilesDir().getAbsolutePath()
        + File.separator
        + "ops" + File.separator + project + File.separator + maxVersion
        + entry;
    File accurateFile = new File(path);
    if (!accurateFile.exists()) {
      return "";
    }
    // After resolving canonical paths, the version directory must sit inside ops and the file
    // inside that version directory, so entries like "/../x" that resolve elsewhere return "".
    if (!isInsideDir(new File(opsRoot), versionDir) || !isInsideDir(versionDir, accurateFile)) {
      return "";
    }
    return "file://" + accurateFile.getAbsolutePath() + clsPar;
  }

  /**
   * Compares canonical paths; appending the separator keeps "/a/b12" from counting as inside
   * "/a/b1". Any IOException counts as outside.
   */
  private static boolean isInsideDir(File dir, File file) {
    try {
      String dirPath = dir.getCanonicalPath();
      String filePath = file.getCanonicalPath();
      // Equality also counts, so a directory is inside itself.
      return filePath.equals(dirPath) || filePath.startsWith(dirPath + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * 根据业务名称及入口获取子项目可用的路径
   * 业务线参数为空时，默认取线正式版的
   *
   * @param projectUrl 项目名称及入口文件
   * @param lane 业务线
   * @param listener 当前离线包状态的监听
   */
  public static void getProject(String projectUrl, String lane, OfflinePackageListener listener) {
    // Resolves an offline URL for a caller. Class or teacher URLs force a list request and wait
    // for the result. Other URLs also force a request but answer from the maps as they stand now,
    // before the asynchronous response replaces them.
    reportOfflineBehavior(OFFLINE_TAG, " getProject " + projectUrl);

    if (listener == null) {
      return;
    }

    // Calls without a listener return before any check; malformed URLs are answered through
    // onProjectNotExist.
    if (TextUtils.isEmpty(projectUrl) || !projectUrl.startsWith("palfishoffline://")) {
      listener.onProjectNotExist(" url wrong ! " + projectUrl,
          PKG_NO_URL);
      reportOfflineBehavior(projectUrl, "PKG_NO_URL");
      return;
    }
    String url = projectUrl.replace("palfishoffline://", "");
    int index = url.indexOf("/");
    if (index < 0) {
      listener.onProjectNotExist(" url wrong ! " + url
          , PKG_LOCAL_PATH_ERROR);
      reportOfflineBehavior(url, "PKG_LOCAL_PATH_ERROR");
      return;
    }

    // The class and teacher ids are read before the query is stripped; either one being present
    // marks a class package.
    final String classId = WebUrlUtils.getParamFromUrl(url, "classId");
    final String teaId = WebUrlUtils.getParamFromUrl(url, "teaId");


    // Strips the query: "course/index.html?x=1" becomes "course/index.html", giving project
    // "course" and entry "/index.html".
    int indexStub = url.indexOf("?");
    if (indexStub > 0) {
      url = url.substring(0, indexStub);
    }
    String projectName = url.substring(0, index);
    String entry = url.substring(index);

    boolean isClassPkg = !TextUtils.isEmpty(classId) || !TextUtils.isEmpty(teaId);

    if (isClassPkg) {
      ClassIdListener classIdListener = new ClassIdListener(projectName, listener, entry, lane);

      reportOfflineBehavior(OFFLINE_TAG, "  onUpdating project " + projectName);
      // A list request in flight is cancelled, and every earlier class listener is discarded
      // without a callback before this one is registered.
      if (OfflinePackageManager.request != null) {
        OfflinePackageManager.request.cancel();
        CLASS_ID_LISTENERS.clear();
      }
      CLASS_ID_LISTENERS.put(projectName + lane, classIdListener);
      listener.onUpdating(projectName, JALRORIA_OFFLINE_PKG_DOWNLOADING, 0);
      // A batch is still running, the package is in the latest list and nothing is installed yet,
      // so the caller just waits; handleValidPackage or notifyUpdateFinish answers it later.
      if (sDownloadingCount != 0 && newPackageInfos.containsKey(projectName + lane)
          && !PROJECTS
          .containsKey(projectName + lane)) {
        reportOfflineBehavior(OFFLINE_TAG, "  onUpdating project " + projectName);
        return;
      }
      // The teacher id is sent only when no class id is present.
      requestPackagesList(true, lane, TextUtils.isEmpty(classId) ? teaId : classId);
    } else {
      requestPackagesList(true, lane, "");
      //校验正在更新列表中是否有该项目
      OfflinePkgUpdate packageInfo = newPackageInfos.get(projectName + lane);
      // The project is absent from the latest list: an installed copy is served, a known config
      // gives a downgrade URL, and otherwise the caller gets PKG_NO_USEFUL_RESOURCE.
      if (packageInfo == null) {
        if (PROJECTS.containsKey(projectName + lane)) {
          reportOfflineBehavior(OFFLINE_TAG, "  3 onAvailable project " + projectName);
          listener.onAvailable(projectName,
              getAvailableProjectPath(projectName, entry, lane));
          USING_PROJECTS.put(projectName + lane, PROJECTS.get(projectName + lane));
        } else if (projectInfos.containsKey(projectName + lane)) {
          reportOfflineBehavior(OFFLINE_TAG, "  2 onDowngrade project " + projectName);
          listener.onDowngrade(projectName, getDowngradeUrl(projectName, entry));
        } else {
          reportOfflineBehavior(OFFLINE_TAG, " onProjectNotExist 3 " + projectName);
          listener.onProjectNotExist(projectName, PKG_NO_USEFUL_RESOURCE);
        }
        return;
      }
      Integer localVersion = PROJECTS.get(projectName + lane);
      // The server version is not newer than the installed one, so the local copy is served.
      if (localVersion != null && packageInfo.getLatestVersion() <= localVersion) {
        reportOfflineBehavior(OFFLINE_TAG, " 2 onAvailable project " + projectName);
        listener.onAvailable(projectName, getAvailableProjectPath(projectName, entry, lane));
        USING_PROJECTS.put(projectName + lane, PROJECTS.get(projectName + lane));
      } else {
        if (localVersion != null) {
          reportOfflineBehavior(OFFLINE_TAG

              , "   newInfo.getLatestVersion() > projects.get(project + lane)  "
                  + (packageInfo.getLatestVersion() > localVersion) +
                  "   newInfo.getLatestVersion() " + packageInfo.getLatestVersion() +
                  "   projects.get(project) " + PROJECTS.get(projectName + lane));
        } else {
          reportOfflineBehavior(OFFLINE_TAG, " !projects.containsKey(project+ lane)  true");
        }
        // A newer package with no config in the latest list cannot be placed, so the caller gets
        // PKG_OLD_NOT_EXITS.
        if (!OfflinePackageManager.newProjectInfos.containsKey(projectName + lane)) {
          reportOfflineBehavior(OFFLINE_TAG, " onProjectNotExist 2 " + projectName);
          listener.onProjectNotExist(projectName, PKG_OLD_NOT_EXITS);
          return;
        }

        OfflinePkgConfig tempProjectInfo
            = OfflinePackageManager.newProjectInfos
            .get(projectName + lane);
        int policy = 0;
        if (tempProjectInfo != null) {
          policy = tempProjectInfo.getDownloadPolicy();
        }
        //preload
        if (policy == 1) {
          // Policy 1 fetches on first request: the download starts unless its temp directory
          // already exists, and the counter is raised by one for it.
          int temLatestVersion = packageInfo.getLatestVersion();
          File file = new File(opPath + File.separator + projectName + File.separator
              + temLatestVersion + "_temp");
          if (!file.exists()) {
            incrementDownloadingCount();
            downloadOP(Collections.singletonList(packageInfo), opPath);
          }
        }

        // upgradeType 2 makes the caller wait for the new version, and only the first listener per
        // key is registered. upgradeType 1 serves the old copy or a downgrade URL right away.
        // Other types get no callback here.
        if (packageInfo.getUpgradeType() == 2 && !LISTENERS.containsKey(projectName + lane)) {
          LISTENERS.put(projectName + lane, listener);
          reportOfflineBehavior(OFFLINE_TAG, "  onUpdating project " + projectName);
          listener.onUpdating(projectName, JALRORIA_OFFLINE_PKG_DOWNLOADING, 0);
        } else if (packageInfo.getUpgradeType() == 1) {
          if (!PROJECTS.containsKey(projectName + lane)) {
            reportOfflineBehavior(OFFLINE_TAG, " 1 onDowngrade project " + projectName);
            listener.onDowngrade(projectName,
                getNewDowngradeUrl(projectName, entry));
          } else {
            reportOfflineBehavior(OFFLINE_TAG, " 1 onAvailable project " + projectName);
            listener.onAvailable(projectName, getAvailableProjectPath(projectName, entry, lane));
            USING_PROJECTS.put(projectName + lane, PROJECTS.get(projectName + lane));
          }
        }
      }
    }
  }

  /**
   * Linear scan of the applied configs; returns "" when no config carries the given project id.
   */
  private static String getProjectNameById(String pushProjectId) {
    for (String projectName : projectInfos.keySet()) {
      OfflinePkgConfig projectInfo = projectInfos.get(projectName);
      if (projectInfo != null && projectInfo.getProjectId().equals(pushProjectId)) {
        return projectInfo.getName();
      }
    }
    return "";
  }

  /**
   * Returns version directories sorted by numeric value, newest first: "9", "12" and "10" become
   * 12, 10, 9, where a string sort would put 9 first. Returns null when the directory is missing
   * or holds no versions.
   */
  private static List<File> getVersions(String projectPath) {
    File file = new File(projectPath);
    if (file.exists() && file.isDirectory()) {
      List<File> files = getFiles(projectPath, new ArrayList<>());
      if (files.size() > 0) {
        Collections.sort(files, (o1, o2) -> {
          int version1 = Integer.parseInt(o1.getName());
          int version2 = Integer.parseInt(o2.getName());
          if (version1 < version2) {
            return 1;
          } else if (version1 == version2) {
            return 0;
          }
          return -1;
        });
        return files;
      }
    }
    return null;
  }

  /**
   * 将临时目录中的项目直接变成正式目录
   */
  private static void handleValidPackage(String tempPath, String root,
      OfflinePkgUpdate packageInfo, String rootDir, String lane) {
    // Posted to the main thread so the rename and map updates happen in one step on that thread.
    // "<v>_temp" is renamed to "<v>" without checking the result; the version, package and the new
    // config then become the applied ones.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      new File(tempPath).renameTo(new File(root));
      reportOfflineBehavior(OFFLINE_TAG, "  desc exist ?  " + new File(root).exists());
      reportOfflineBehavior(OFFLINE_TAG, "  projects update project  " + packageInfo
          .getName() + "  version " + packageInfo.getLatestVersion());
      PROJECTS.put(packageInfo.getName() + lane, packageInfo.getLatestVersion());
      OfflinePackageManager.packageInfos.put(packageInfo.getName() + lane, packageInfo);
      OfflinePackageManager.projectInfos.put(packageInfo.getName() + lane,
          OfflinePackageManager.newProjectInfos
              .get(packageInfo.getName() + lane));
      // Only upgradeType 3 packages reach the emergency listener, and only if one is set.
      if (packageInfo.getUpgradeType() == 3 && emergencyListener != null) {
        emergencyListener.onEmergencyUpdate(packageInfo.getName());
      }
      ClassIdListener listener = CLASS_ID_LISTENERS.get(packageInfo.getName() + lane);
      // rootDir holds the lane as a path segment, so the check passes for that lane; with an empty
      // lane contains("") is always true.
      if (listener != null && rootDir.contains(lane)) {
        listener.getOPListener().onAvailable(packageInfo.getName(),
            getAvailableProjectPath(packageInfo.getName(), listener.getEntrys(), lane));
        CLASS_ID_LISTENERS.remove(packageInfo.getName() + lane);
      }
    });
  }

  /**
   * 离线包资源初始化
   */
  public static void init(boolean canUnzipLocal) {
    init(canUnzipLocal, "");
  }

  public static void init(boolean canUnzipLocal, String rendaVelLane) {
    // The lane must be set before initDir, because opPath depends on it. A missing or unparsable
    // asset config leaves sConfigJson null, which disables the download filter.
    OfflinePackageManager.rendaVelLane = rendaVelLane;
    initDir();
    if (!TextUtils.isEmpty(load())) {
      try {
        sConfigJson = new JSONObject(load());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Order matters on the worker thread: bundled packages are unpacked first, then PROJECTS is
    // filled from disk, then validated, and the cached list is loaded before the main thread sends
    // the first request.
    THREAD_POOL.execute(() -> {
      if (canUnzipLocal) {
        unZipLocalPackage();
      } else {
        isReady = true;
      }
      deleteOldVersions(new File(AppContextHolder.getContext().getFilesDir().getAbsolutePath()
          + File.separator + "ops"));
      checkCurVersion();
      parseOPList();
      new Handler(Looper.getMainLooper()).post(() -> initData());
    });
  }

  /**
   * Sends a non-forced request, so the five-minute throttle applies. Another non-forced request
   * goes out each time the app returns to the foreground.
   */
  private static void initData() {
    requestPackagesList(false, rendaVelLane, "");
    ActivityStack.getInstance().addFrontBackgroundListener(
        new ActivityStack.FrontBackgroundListener() {
          @Override
          public void backgroundToFront() {
            OfflinePackageManager.requestPackagesList(false, getRendaVelLane(), "");
          }

          @Override
          public void frontToBackground() {

          }
        });
    // Only when there is no network at startup, a listener is registered that forces a request
    // when its first argument is true, using the lane current at that moment.
    if (!NetworkUtils.isNetWorkConnected(AppContextHolder.getContext())) {
      NetworkChangeReceiver.registerNetworkChangeListener(
          (isType, oldType, newType) -> {
            if (isType) {
              OfflinePackageManager.requestPackagesList(true, rendaVelLane, "");
            }
          });
    }
  }

  private static void initDir() {
    try {
      // Built from the current lane; the directory is created if missing, and any error is only
      // logged.
      opPath = AppContextHolder.getContext().getFilesDir()
          .getAbsolutePath() + File.separator
          + "ops" + (TextUtils.isEmpty(rendaVelLane) ? "" : File.separator + rendaVelLane);
      File opFile = new File(opPath);
      if (!opFile.exists()) {
        opFile.mkdirs();
      }
    } catch (Exception e) {
      TKLogReporter.e(OFFLINE_TAG, " initDir error " + e);
      reportOfflineBehavior(opPath, " initDir error " + e);
      e.printStackTrace();
    }
  }

  /**
   * Reads the bundled config with lines concatenated without separators, which is fine for JSON; a
   * missing asset is caught and yields "".
   */
  public static String load() {
    AssetManager assetManager = AppContextHolder.getContext().getAssets();
    if (assetManager == null) {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    try (BufferedReader bufferedReader = new BufferedReader(
        new InputStreamReader(assetManager.open(JALRORIA_OFFLINE_CONFIG_PATH)))) {
      String line;
      while ((line = bufferedReader.readLine()) != null) {
        sb.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return sb.toString();
  }

  /**
   * Answers a pending class listener with the installed path for its own lane and marks the
   * project in use; the key is removed whether or not a listener existed.
   */
  private static void notifyLocalPkgStatus(String project) {
    ClassIdListener classIdListener = CLASS_ID_LISTENERS.get(project);
    if (classIdListener != null) {
      String availablePath
          = getAvailableProjectPath(
          classIdListener.getProjectName(),
          classIdListener.getEntrys(),
          classIdListener.getLane()
      );
      classIdListener.getOPListener().onAvailable(
          classIdListener.getProjectName(), availablePath
      );
      USING_PROJECTS.put(project, PROJECTS.get(project));
    }
    CLASS_ID_LISTENERS.remove(project);
  }

  private static void notifyUpdateFinish(OfflinePkgUpdate packageInfo, String rootDir,
      String lane) {
    Handler handler = new Handler(Looper.getMainLooper());
    // Plain listeners receive the package's update code; class listeners always receive 0. After a
    // successful install, handleValidPackage's post runs first because main-looper posts run in
    // order, so a class listener is already answered and removed by then.
    handler.post(() -> {
      if (LISTENERS.containsKey(packageInfo.getName() + lane)) {
        OfflinePackageListener listener = LISTENERS.get(packageInfo.getName() + lane);
        if (listener == null) {
          return;
        }
        reportOfflineBehavior(OFFLINE_TAG,
            " onUpdateFinish project " + packageInfo.getName() + lane);
        listener.onUpdateFinish(packageInfo.getName(),
            packageInfo.getUpdateCode());
        LISTENERS.remove(packageInfo.getName() + lane);
      }

      ClassIdListener listener = CLASS_ID_LISTENERS.get(packageInfo.getName() + lane);
      if (listener != null && rootDir.contains(lane)) {
        listener.getOPListener().onUpdateFinish(packageInfo.getName(), 0);
        CLASS_ID_LISTENERS.remove(packageInfo.getName() + lane);
      }
    });
  }

  /**
   * Progress is posted to the main thread for both listener kinds; exceptions are only reported.
   */
  private static void notifyUpdating(OfflinePkgUpdate packageInfo, int progress,
      int updateStatus, String lane) {
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      try {
        if (LISTENERS.containsKey(packageInfo.getName() + lane)) {
          OfflinePackageListener listener = LISTENERS.get(packageInfo.getName() + lane);
          if (listener == null) {
            return;
          }
          reportOfflineBehavior(OFFLINE_TAG,
              "onUpdating project " + packageInfo.getName() + "updateStatus: " + updateStatus);
          listener.onUpdating(packageInfo.getName(),
              updateStatus, progress);
        }

        ClassIdListener classIdListener = CLASS_ID_LISTENERS.get(packageInfo.getName() + lane);
        if (classIdListener != null) {
          classIdListener.getOPListener().onUpdating(
              packageInfo.getName(), updateStatus, progress);
        }

      } catch (Exception e) {
        reportOfflineBehavior(OFFLINE_TAG,
            "on notifyUpdating project " + packageInfo.getName() + lane);
      }
    });
  }

  /**
   * Package-private accessor; the foreground listener calls it so each request uses the lane
   * current at that moment.
   */
  static String getRendaVelLane() {
    return rendaVelLane;
  }

  /**
   * JSON解析，加载本地离线包，或者初始化更新包列表
   *
   * @param isNewList 是否是更新列表
   */
  private static void parseOPJson(JSONObject jsonObject, boolean isNewList) {
    // Reads "ent.items" into package entries and "ext.projectinfos" into configs, both keyed by
    // name plus the current lane. Missing fields take the opt defaults ("" or 0), and a repeated
    // name overwrites the earlier entry. A null object returns before any map is changed.
    if (jsonObject == null) {
      return;
    }
    JSONObject entJsonObject = jsonObject.optJSONObject("ent");
    Map<String, OfflinePkgUpdate> tempPackageInfos = new ConcurrentHashMap<>();
    Map<String, OfflinePkgConfig> tempProjectInfos = new ConcurrentHashMap<>();
    if (entJsonObject != null) {
      JSONArray items = entJsonObject.optJSONArray("items");
      if (items != null && items.length() > 0) {
        for (int index = 0; index < items.length(); index++) {
          JSONObject itemJsonObject = items.optJSONObject(index);
          if (itemJsonObject != null) {
            OfflinePkgUpdate packageInfo = new OfflinePkgUpdate();
            String projectId = itemJsonObject.optString("projectid");
            String projectName = itemJsonObject.optString("name");
            int latestVersion = itemJsonObject.optInt("latestversion");
            int upgradeType = itemJsonObject.optInt("upgradetype");
            String fullUrl = itemJsonObject.optString("fullurl");
            String fullMd5 = itemJsonObject.optString("fullmd5");
            String incrementalUrl = itemJsonObject.optString("incrementalurl");
            String incrementalMd5 = itemJsonObject.optString("incrementalmd5");
            packageInfo.setProjectId(projectId);
            packageInfo.setName(projectName);
            packageInfo.setLatestVersion(latestVersion);
            packageInfo.setUpgradeType(upgradeType);
            packageInfo.setFullUrl(fullUrl);
            packageInfo.setFullMd5(fullMd5);
            packageInfo.setIncrementalUrl(incrementalUrl);
            packageInfo.setIncrementalMd5(incrementalMd5);
            tempPackageInfos.put(projectName + rendaVelLane, packageInfo);
          }
        }
      }
    }
    JSONObject extJsonObject = jsonObject.optJSONObject("ext");
    if (extJsonObject != null) {

      JSONArray projectInfoArray = extJsonObject.optJSONArray("projectinfos");
      if (projectInfoArray != null && projectInfoArray.length() > 0) {

        for (int index = 0; index < projectInfoArray.length(); index++) {
          JSONObject projectInfoObject = projectInfoArray.optJSONObject(index);
          if (projectInfoObject != null) {
            OfflinePkgConfig projectInfo = new OfflinePkgConfig();
            String projectId = projectInfoObject.optString("projectid");
            String name = projectInfoObject.optString("name");
            String root = projectInfoObject.optString("root");
            int downloadPolicy = projectInfoObject.optInt("downloadpolicy");
            String downgradePolicy = projectInfoObject.optString("downgradepolicy");
            projectInfo.setProjectId(projectId);
            projectInfo.setName(name);
            projectInfo.setRoot(root);
            projectInfo.setDownloadPolicy(downloadPolicy);
            projectInfo.setDowngradePolicy(downgradePolicy);
            tempProjectInfos.put(name + rendaVelLane, projectInfo);
          }
        }
      }
    }
    // A server list replaces the latest maps. Each class listener whose key has no config is told
    // onProjectNotExist with code 0 and removed, and then the update check runs. A cached list
    // replaces the applied maps instead.
    if (isNewList) {
      OfflinePackageManager.newProjectInfos = tempProjectInfos;
      OfflinePackageManager.newPackageInfos
          = tempPackageInfos;
      if (CLASS_ID_LISTENERS.size() > 0) {
        for (String key : CLASS_ID_LISTENERS.keySet()) {
          boolean exit = OfflinePackageManager.newProjectInfos
              .containsKey(key);
          if (!exit) {
            ClassIdListener classIdListener = CLASS_ID_LISTENERS.get(key);

            if (classIdListener != null) {
              String projectName = classIdListener.getProjectName();
              classIdListener.getOPListener().onProjectNotExist(projectName, 0);
            }

            CLASS_ID_LISTENERS.remove(key);
          }
        }
      }
      checkUpdates(OfflinePackageManager.newPackageInfos);
    } else {
      projectInfos = tempProjectInfos;
      packageInfos = tempPackageInfos;
    }
  }

  /**
   * Loads the copy of the last successful server response, stored under the current lane's opPath.
   */
  private static void parseOPList() {
    File file = new File(opPath + File.separator + "oplist.json");
    if (file.exists()) {
      JSONObject jsonObject = FileUtils.loadFromFile(file, "utf-8");
      parseOPJson(jsonObject, false);
    }
  }

  private static void parseResult(HttpEngine.Result result) {
    try {
      // On success the response is parsed first and then written to oplist.json, replacing the old
      // copy so the next startup can load it.
      if (result._succ) {
        JSONObject jsonObject = result._data;
        reportOfflineBehavior(OFFLINE_TAG,
            " offline package list success " + jsonObject.toString());
        parseOPJson(jsonObject, true);
        File file = new File(opPath + File.separator + "oplist.json");
        if (file.exists()) {
          file.delete();
        }
        FileUtils.saveToFile(jsonObject, file, "utf-8");
      } else {
        // Failures are logged unless the code is 0 or means the network is down; in every failure
        // case each pending class listener gets onUpdateFinish, with its map key as the name and
        // code 0, and is removed.
        if (result._errorCode != 0
            && result._errorCode != HttpEngine.Result.kErrorNetworkDisconnected) {
          TKLogReporter.e(OFFLINE_TAG, " offline package list fail " + result._respondStr
              + " errorCode " + result._errorCode + " errMsg " + result.errMsg());
        }
        for (String key : CLASS_ID_LISTENERS.keySet()) {
          ClassIdListener classIdListener = CLASS_ID_LISTENERS.get(key);
          if (classIdListener != null) {
            classIdListener.getOPListener().onUpdateFinish(key, 0);
          }
          CLASS_ID_LISTENERS.remove(key);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
      TKLogReporter.e(OFFLINE_TAG, " parseResult error " + e);
    }
  }

  /**
   * 收到推送之后，检测是否需要更新离线包资源
   *
   * @param pushType 推送类型
   * @param pushDataInfo 推送数据
   */
  public static void receivePushMessage(int pushType, JSONObject pushDataInfo) {
    // Push type 41001 with a project id forces a request that carries that id as pushprojectid,
    // and no lane field, since an empty lane is passed.
    if (pushDataInfo == null) {
      return;
    }
    if (pushType == 41001) {
      String projectId = pushDataInfo.optString("projectid");
      if (!TextUtils.isEmpty(projectId)) {
        OfflinePackageManager.requestPackagesList(true, projectId, "", "");
      }
    }
  }

  public static void removeEmergencyListener() {
    OfflinePackageManager.emergencyListener = null;
  }

  /**
   * Uses the current lane without changing it; a non-forced call is subject to the five-minute
   * throttle.
   */
  public static void requestPackagesList(boolean isForce) {
    requestPackagesList(isForce, "", rendaVelLane, "");
  }

  /**
   * Sends one analytics event with the given module and text; any exception is logged at debug
   * level and ignored.
   */
  static void reportOfflineBehavior(String classIdName, String behavior) {
    try {
      LogIndex index = new LogIndex();
      index.setModule(classIdName);
      index.setCustom(behavior);
      EventReporter
          .reportEventWithIndex("offline_sdk", "offline_package", index);
    } catch (Exception e) {
      DebugLog.d("reportOfflineBehavior error");
      return;
    }
  }

  /**
   * Skipped when the project id is empty or the new version is 0. Status 1 is sent after a
   * verified download and status 2 after a validated install; the response is ignored.
   */
  private static void reportUsage(final int status, final String id,
      final int oldVersion, final int newVersion) {

    if (TextUtils.isEmpty(id) || newVersion == 0) {
      return;
    }
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(() -> {
      final String refer = AppContextHolder.getContext().getPackageName() + "_android";
      String url = "/statistics/report?uid=" + AppStatus.getAccount().getUserId(); //唯一标识

      //渠道
      url += "&src=" + AppStatus.getAppHelper().getAppSrc();
      url += "&dt=0"; //客户端类型
      url += "&did=" + AppStatus.getAppHelper().deviceID(); //设备ID
      url += "&product="
          + refer; //包名_android
      url += "&projectid=" + id;
      url += "&obsoleteversion=" + oldVersion;
      url += "&currentversion=" + newVersion;
      url += "&business=app_h5package";
      url += "&status=" + status;

      HttpEngine engine = HttpEngine.getHttpEngine(AppContextHolder.getContext());
      engine.httpGetAsync(url, null, result -> {
      });
    });
  }

  public static void requestPackagesList(boolean isForce, String lane, String classId) {
    // A lane change updates the field and recomputes opPath before the request; PROJECTS is not
    // rescanned for the new lane.
    if (OfflinePackageManager.rendaVelLane != null && !OfflinePackageManager.rendaVelLane.equals(lane)) {
      OfflinePackageManager.rendaVelLane = lane;
      initDir();
    }
    requestPackagesList(isForce, "", OfflinePackageManager.rendaVelLane, classId);
  }

  /**
   * Skips non-forced calls inside the throttle window and every call before startup is ready. The
   * body carries product, a projects array of id/version pairs, optional push id and version, lane
   * and class id, e.g.
   * {"product":"<pkg>_android","projects":[{"projectid":"p1","version":12}],"lane":"t1"}.
   */
  private static void requestPackagesList(final boolean checkImmediate,
      String pushProject, String lane, String classid) {
    if (!checkImmediate && System.currentTimeMillis() - lastRequestTime < REQUEST_INTERVAL) {
      return;
    }
    if (!isReady) {
      return;
    }
    HttpEngine engine = HttpEngine.getHttpEngine(AppContextHolder.getContext());
    try {
      JSONObject jsonObject = new JSONObject();
      String refer = AppContextHolder.getContext().getPackageName() + "_android";
      jsonObject.put("product", refer);
      JSONArray jsonArray = new JSONArray();
      List<Pair<String, Integer>> pairs = getIdAndVersion();
      for (Pair<String, Integer> pair : pairs) {
        JSONObject item = new JSONObject();
        item.put("projectid", pair.first);
        item.put("version", pair.second);
        jsonArray.put(item);
      }
      if (!TextUtils.isEmpty(pushProject)) {
        String pushName = getProjectNameById(pushProject);
        int version = 0;
        if (!TextUtils.isEmpty(pushName)) {
          // The version sent for a pushed project prefers the in-use record over the installed
          // one, and is 0 when neither is known.
          if (USING_PROJECTS.containsKey(pushName + rendaVelLane)) {
            Integer in = USING_PROJECTS.get(pushName + rendaVelLane);
            version = in == null ? 0 : in;
          } else if (PROJECTS.containsKey(pushName + rendaVelLane)) {
            Integer in = PROJECTS.get(pushName + rendaVelLane);
            version = in == null ? 0 : in;
          }
        }
        jsonObject.put("pushprojectid", pushProject);
        jsonObject.put("pushversion", version);
      }
      if (!TextUtils.isEmpty(lane)) {
        jsonObject.put("lane", lane);
      }

      if (!TextUtils.isEmpty(classid)) {
        jsonObject.put("classid", classid);
      }
      jsonObject.put("projects", jsonArray);
      reportOfflineBehavior("requestPackagesList", "start request");
      OfflinePackageManager.request =
          engine
              .httpPostAsync("/base/app/h5/package/list", jsonObject, OfflinePackageManager::parseResult);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Written after forced requests too, so a following non-forced call waits the full interval.
    lastRequestTime = System.currentTimeMillis();
  }

  /**
   * Posts on the default EventBus with the class's simple name as data, so subscribers can tell
   * where the event came from.
   */
  private static void sendDownloadListStateEv(OfflinePkgEventType evType) {
    EventMessage message = new EventMessage(evType);
    message.setData(OfflinePackageManager.class.getSimpleName());
    EventBus.getDefault().post(message);
  }

  /**
   * Keeps only the newest version directory and deletes the rest: lane "t1" with "course" versions
   * 12 and 10 deletes 10 and records PROJECTS["courset1"] = 12. A non-numeric version name throws
   * and is only logged.
   */
  private static void setUpProjectWhenInit(File subFile, String prefix) {
    try {
      List<File> versions = getVersions(subFile.getAbsolutePath());
      if (versions != null) {
        for (int i = 0; i < versions.size(); i++) {
          File file = versions.get(i);
          if (i != 0) {
            deleteFilesByDirectory(file);
          } else {
            if (!TextUtils.isEmpty(prefix)) {
              PROJECTS.put(subFile.getName() + prefix, Integer.parseInt(file.getName()));
            } else {
              PROJECTS.put(subFile.getName(), Integer.parseInt(file.getName()));
            }
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private static void unZip(final String filePath, final String unZipDir,
      final OfflinePkgUpdate packageInfo, final String rootDir, final String lane) {
    // Runs on the single worker, so archives are extracted one at a time. Each early exit
    // decrements the counter itself and returns before the shared decrement at the end.
    THREAD_POOL.execute(() -> {
      try {
        File unZipDirFile = new File(unZipDir);
        if (!unZipDirFile.exists()) {
          if (decrementDownloadingCount()) {
            sendDownloadListStateEv(OfflinePkgEventType.kEventOfflineUpdateDone);
          }
          return;
        }
        File tempZipFile = new File(filePath);
        if (!tempZipFile.exists()) {
          if (decrementDownloadingCount()) {
            sendDownloadListStateEv(OfflinePkgEventType.kEventOfflineUpdateDone);
          }
          return;
        }
        // The final directory is the temp path without "_temp"; if that version is already
        // installed, the extraction is dropped.
        String path = unZipDir.replace("_temp", "");
        if (new File(path).exists()) {
          deleteFilesByDirectory(unZipDirFile);
          if (decrementDownloadingCount()) {
            sendDownloadListStateEv(OfflinePkgEventType.kEventOfflineUpdateDone);
          }
          return;
        }
        reportOfflineBehavior(OFFLINE_TAG,
            "  unzip start filePath " + filePath + "  unZipDir " + unZipDir);
        Logger.unzip(filePath, unZipDir, (current, total) -> {
          int progress = (int) ((current * 1.0) / total * 100.0);
          try {
            notifyUpdating(packageInfo, progress,
                JALRORIA_OFFLINE_PKG_UNZIPING, lane);
          } catch (Exception e) {
            TKLogReporter.e(OFFLINE_TAG,
                " downloadOP error on calculating unzip process" + packageInfo
                    .getFullUrl());
            e.printStackTrace();
          }
        });
        // The archive is removed from the temp directory before validation, so only extracted
        // resources remain.
        File tempZip = new File(filePath);
        if (tempZip.exists()) {
          tempZip.delete();
        }

        // On success the previous version directory is deleted (".../0" when none is recorded)
        // before the promotion is posted to the main thread.
        if (checkValid(unZipDir, packageInfo.getName(), packageInfo, rootDir, lane)) {
          reportOfflineBehavior(OFFLINE_TAG, "  checkValid true ");
          Integer oldVersionInt = PROJECTS.get(packageInfo.getName() + lane);
          int oldVersion = oldVersionInt != null ? oldVersionInt : 0;
          reportUsage(2, packageInfo.getProjectId(), oldVersion,
              packageInfo.getLatestVersion());
          File oldFile = new File(
              rootDir + File.separator + packageInfo.getName() + File.separator
                  + (oldVersion));
          deleteFilesByDirectory(oldFile);
          handleValidPackage(unZipDir, path, packageInfo, rootDir, lane);
        } else {
          deleteFilesByDirectory(new File(unZipDir));
          TKLogReporter.e(OFFLINE_TAG,
              " checkValid 校验失败  filePath " + filePath + "  unZipDir  " + unZipDir);
        }
        // Posted after handleValidPackage's own post on success, so listeners see the new version
        // installed before being told the update finished.
        notifyUpdateFinish(packageInfo, rootDir, lane);
      } catch (Exception e) {
        e.printStackTrace();
        // Any exception during extraction or validation marks PKG_RES_UNZIP_ERROR, removes the
        // temp directory and notifies listeners.
        packageInfo.setUpdateCode(PKG_RES_UNZIP_ERROR);
        deleteFilesByDirectory(new File(unZipDir));
        notifyUpdateFinish(packageInfo, rootDir, lane);
        TKLogReporter.e(OFFLINE_TAG, " unZip error " + e + "  unZipDir " + unZipDir +
            "  filePath " + filePath + " RomAvailableSize  " + availableRomSize());
      }
      // Reached once per non-early path, so every scheduled unzip lowers the counter exactly once.
      if (decrementDownloadingCount()) {
        sendDownloadListStateEv(OfflinePkgEventType.kEventOfflineUpdateDone);
      }
    });
  }

  /**
   * Walks assets at offlinepackage/<project>/<id>/<version>/<zip>, taking the first entry at each
   * level; for example ".../course/p1/12/course.zip" with local newest 10 is copied and unzipped
   * straight into opPath/course/12.
   */
  private static void unZipLocalPackage() {
    AssetManager assetManager = AppContextHolder.getContext().getAssets();
    try {
      String[] projects = assetManager.list("offlinepackage");
      for (String project : projects) {
        String[] ids = assetManager.list("offlinepackage/" + project);
        // An empty level makes this index throw, which stops the remaining projects, though
        // readiness is still set in finally.
        String id = ids[0];
        String[] versions = assetManager.list("offlinepackage/" + project + "/" + id);
        String version = versions[0];
        String[] zipNames = assetManager
            .list("offlinepackage/" + project + "/" + id + "/" + version);

        String zipName = zipNames[0];
        String assetPath = "offlinepackage/" + project + "/" + id + "/" + version + "/" + zipName;

        int oldVersion = getLocalNewestVersions(
            new File(opPath + File.separator + project));
        if (oldVersion < Integer.parseInt(version)) {
          File oldFile = new File(opPath + File.separator + project + File.separator + version);
          if (!oldFile.exists()) {
            oldFile.mkdirs();
          }
          File unzipFile = new File(oldFile, project + "_" + version + ".zip");
          FileUtils.copyAssets(assetManager, assetPath, unzipFile);
          Logger.unzip(unzipFile.getAbsolutePath(), oldFile.getAbsolutePath());
          // The bundled id is recorded so list requests can report this project before any server
          // config is known.
          LOCAL_PROJECT_IDS.put(project + OfflinePackageManager.rendaVelLane, id);
          if (unzipFile.exists()) {
            unzipFile.delete();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      isReady = true;
    }
  }

  /**
   * Called on the main thread with the project name after an upgradeType 3 package has been
   * installed.
   */
  public interface EmergencyListener {
    void onEmergencyUpdate(String project);
  }
}
