/*
 * Switches the app's launcher icon between two entry components and supplies theme images and
 * colors to views. init runs only after enableSupportChangeIcon. It registers activity lifecycle
 * callbacks and asks the server for theme items. An item becomes the current resource when its
 * time window covers now, its priority is at least the current one, and its unpacked folder holds
 * the home-tab icon; archives that are missing are downloaded and unzipped under a local resource
 * directory. The view setters read file names and color strings from that resource's payload JSON
 * and do nothing while no resource is set. EventBus messages carrying ChangeIconState report when
 * a download is needed, when a resource is found and when a download has finished.
 */
package com.obvalia.baselogic.skin;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obvalia.baselogic.constants.AppPreferences;
import com.app.log.TKLogReporter;
import com.obvalia.network.DownloadTask;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.DebugLog;
import com.velraria.utils.EventMessage;
import com.velraria.utils.Logger;

import app.image.ImageLoaderFactory;
import theme.ChangeFaceResource;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resources4.ViewIds;

public class ChangeIconHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Class names of the two launcher entry components; init pairs each with the application
     * context to build the ComponentName that gets enabled or disabled.
     */
    public static final String DESKTOP_ICON_DEFAULT_STATUS = "junior.DefaultStatus";
    public static final String DESKTOP_ICON_FESTIVAL_ONE = "junior.FestivalOne";
    /**
     * Keys looked up in a theme's payload JSON. Image keys give a file name without .png inside
     * the theme folder; color keys give a hex string with or without a leading #.
     */
    public static final String CLASS_LOG_TAB_ICON_CHOOSE = "class_log_tab_icon_choose";
    public static final String CLASS_LOG_TAB_SHARE_PHOTO = "class_log_tab_share_photo";
    public static final String HOME_TAB_ICON_CHOOSE = "home_tab_icon_choose";
    public static final String HOME_TAB_ICON_UNCHOOSE = "home_tab_icon_unchoose";
    public static final String HOME_TAB_TASK_BACKGROUNDCOLOR = "home_tab_task_backgroundcolor";
    public static final String HOME_TAB_TASK_BIG_TEXT_COLOR = "home_tab_task_big_text_color";
    public static final String HOME_TAB_TEXT_COLORT_CHOOSE = "home_tab_text_colort_choose";
    public static final String HOME_TAB_TEXT_COLOR_UNCHOOSE = "home_tab_text_color_unchoose";
    public static final String HOME_TAB_TOP_BAR_PHOTO = "home_tab_top_bar_photo";
    public static final String HOME_TAB_TOP_TASK_GO_ICON = "home_tab_top_task_GO_icon";
    public static final String HOME_TAB_TOP_TASK_GO_ICON_TOP = "home_tab_top_task_GO_icon_top";
    public static final String HOME_TAB_TOP_TASK_SMALL_TEXT_COLOR = "home_tab_top_task_small_text_color";
    public static final String CLASS_LOG_TAB_ICON_UNCHOOSE = "class_log_tab_icon_unchoose";
    public static final String STAR_SHOP_TAB_ICON_UNCHOOSE = "star_shop_tab_icon_unchoose";
    public static final String STAR_SHOP_TAB_ICON_CHOOSE = "star_shop_tab_icon_choose";
    public static final String MY_TAB_ICON_UNCHOOSE = "my_tab_icon_unchoose";
    public static final String MY_TAB_ICON_CHOOSE = "my_tab_icon_choose";
    public static final String MY_TAB_TOP_BAR_BACKGROUND = "my_tab_top_bar_background";
    public static final String MY_TAB_TOP_BAR_BACKGROUNDTOP = "my_tab_top_bar_backgroundtop";
    public static final String MY_TAB_TOP_NAME_TEXT_COLOR = "my_tab_top_name_text_color";
    public static final String MY_TAB_TOP_NEWS_STAR_COLOR = "my_tab_top_news_star_color";
    /**
     * FILELABEL and FILELABELPOINT cut the directory name out of a download link, as the text
     * between the last slash and the last dot; FILELABELPNG is appended to every payload image
     * name.
     */
    public static final String FILELABEL = "/";
    public static final String STRING = "_";
    public static final String FILELABELPOINT = ".";
    public static final String FILELABELPNG = ".png";
    private static final String TAG = "ChangeIconHelper";
    private static final String COLOR_SIGN = "#";

    /**
     * Theme picked by the latest fetch. It stays null until an item qualifies, and every setter
     * returns early while it is null.
     */
    private ChangeFaceResource currentChangeFaceResource;
    /**
     * Starts at 0, so an item with a negative priority is never picked. Because the comparison is
     * greater-or-equal, the last qualifying item among equal priorities wins.
     */
    private int currentThemePriority;
    private static volatile ChangeIconHelper mInstance;
    /**
     * Started minus stopped activities since the callbacks were registered; only onActivityStarted
     * and onActivityStopped change it.
     */
    private int activityCount;
    /**
     * Must be set through enableSupportChangeIcon before init; otherwise init, release and the
     * fetch all return without doing anything.
     */
    private boolean supportChangeIcon = false;
    private ComponentName defaultStatusComponent;
    private ComponentName festivalOneComponent;
    private Application application;

    private ChangeIconHelper() {

    }

    /**
     * 开启动态改变 icon 的支持
     */
    public void enableSupportChangeIcon() {
        this.supportChangeIcon = true;
    }

    /**
     * Double-checked lazy singleton. The volatile field lets other threads see only a fully built
     * instance, and the lock is taken only while the instance is still null.
     */
    public static ChangeIconHelper instance() {
        if (mInstance == null) {
            synchronized (ChangeIconHelper.class) {
                if (mInstance == null) {
                    mInstance = new ChangeIconHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Payloads of the EventMessage posts: kNeedDownload before an archive fetch starts,
     * kGetResourceSuccess when a theme is chosen, and kDownloadResourceSuccess after an archive is
     * unzipped.
     */
    public enum ChangeIconState {
        kGetResourceSuccess,
        kDownloadResourceSuccess,
        kNeedDownload
    }

    /**
     * Returns quietly on a null application or when support is off, so application and both
     * components remain null in that case.
     */
    public void init(Application application) {
        if (application == null) {
            return;
        }

        if (!supportChangeIcon) {
            return;
        }

        this.application = application;

        defaultStatusComponent = new ComponentName(this.application.getApplicationContext(),
                DESKTOP_ICON_DEFAULT_STATUS);
        festivalOneComponent = new ComponentName(this.application.getApplicationContext(),
                DESKTOP_ICON_FESTIVAL_ONE);

        // Callbacks are registered before the fetch starts, so the icon switch may run while
        // currentChangeFaceResource is still null; the default component is then chosen.
        this.application.registerActivityLifecycleCallbacks(this);
        this.getChangeFaceData();
    }

    /**
     * Only unregisters the callbacks, using the passed application rather than the stored one. The
     * current resource and the component states stay as they are.
     */
    public void release(Application application) {
        if (application == null) {
            return;
        }
        if (!supportChangeIcon) {
            return;
        }
        application.unregisterActivityLifecycleCallbacks(this);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        // The switch runs only when the counter equals -1, that is once the counted stops exceed
        // the counted starts by one.
        if (activityCount == -1) {
            PackageManager packageManager = this.application.getApplicationContext().getPackageManager();
            // Times are compared in seconds, with strict bounds. With st=100, et=200 and now=150
            // the festival component is enabled; at now=100 or now=200 the default component is
            // enabled.
            if (currentChangeFaceResource != null && System.currentTimeMillis() / 1000 > currentChangeFaceResource.getSt()
                    && System.currentTimeMillis() / 1000 < currentChangeFaceResource.getEt()) {
                // Either branch leaves exactly one of the two components enabled.
                disableComponent(packageManager, defaultStatusComponent);
                enableComponent(packageManager, festivalOneComponent);
            } else {
                disableComponent(packageManager, festivalOneComponent);
                enableComponent(packageManager, defaultStatusComponent);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private static void enableComponent(PackageManager packageManager, ComponentName componentName) {
        // Skips the write when the component is already enabled. DONT_KILL_APP asks the system to
        // keep the process running while the launcher entry changes.
        if (PackageManager.COMPONENT_ENABLED_STATE_ENABLED == packageManager.getComponentEnabledSetting(componentName)) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    private static void disableComponent(PackageManager packageManager, ComponentName componentName) {
        if (PackageManager.COMPONENT_ENABLED_STATE_DISABLED == packageManager.getComponentEnabledSetting(componentName)) {
            return;
        }
        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }


    private void getChangeFaceData() {
        if (!this.supportChangeIcon) {
            return;
        }

        // Posts an empty JSON body. All theme selection happens in the listener, and only when the
        // result reports success.
        new HttpRequestBuilder("/kidapi/kidstudentother/app/theme/get")
                .addParams(new JSONObject())
                .setListener(task -> {
                    if (task.m_result._succ) {
                        try {
                            JSONArray items = task.m_result._data.optJSONObject("ent").optJSONArray("items");
                            if (items == null)
                                return;

                            for (int i = 0; i < items.length(); i++) {

                                JSONObject itemObject = items.getJSONObject(i);
                                String themeName = itemObject.optString("theme_name");
                                String ver = itemObject.optString("ver");
                                // getInt throws when theme_priority is missing. The catch lies
                                // outside the loop, so that item and every later one are skipped.
                                int themePriority = itemObject.getInt("theme_priority");
                                long startTime = itemObject.optLong("st");
                                long endTime = itemObject.optLong("et");
                                String downLoad = itemObject.optString("download_link");

                                String directoryName;
                                // A link such as .../files/spring.zip yields directoryName
                                // "spring". With no dot after the last slash, or an empty link,
                                // directoryName stays null and no download is checked.
                                if (TextUtils.isEmpty(downLoad) || downLoad.lastIndexOf(".") <= downLoad.lastIndexOf("/")) {
                                    directoryName = null;
                                } else {
                                    directoryName = downLoad.substring(downLoad.lastIndexOf("/") + 1, downLoad.lastIndexOf("."));

                                    // A download is started only when the folder is absent and the
                                    // item's window is active; kNeedDownload is posted first.
                                    boolean needDown = checkIsNeedDown(directoryName, startTime, endTime);
                                    if (needDown) {
                                        EventBus.getDefault().post(new EventMessage(ChangeIconState.kNeedDownload));
                                        downChangeFaceResources(downLoad);
                                    }
                                }

                                String payload = itemObject.optString("payload");
                                // Payload text that is not a valid JSON object throws
                                // JSONException, which likewise ends the loop.
                                JSONObject jsonObject = new JSONObject(payload);

                                if ((themePriority >= currentThemePriority) &&
                                        System.currentTimeMillis() / 1000 > startTime && System.currentTimeMillis() / 1000 < endTime) {
                                    // An item is taken only if the home-tab selected icon already
                                    // exists on disk. The folder that holds that file becomes the
                                    // resource's directory path for all later image lookups.
                                    String imgPath = findResourcePath(jsonObject.optString(HOME_TAB_ICON_CHOOSE), directoryName);
                                    if (!TextUtils.isEmpty(imgPath)) {
                                        currentChangeFaceResource = new ChangeFaceResource(
                                                itemObject.optLong("id"),
                                                startTime,
                                                endTime,
                                                themeName,
                                                ver,
                                                downLoad,
                                                imgPath,
                                                themePriority,
                                                jsonObject
                                        );
                                        EventBus.getDefault().post(new EventMessage(ChangeIconState.kGetResourceSuccess));
                                        // Raising the bar here means later items in the same
                                        // response must have an equal or higher priority to
                                        // replace this one.
                                        currentThemePriority = themePriority;
                                    }
                                }
                            }

                            // Version tags have the form theme_name + "_" + ver. With "spring_1"
                            // stored and "spring_2" chosen, the archive is fetched again. On the
                            // first run nothing is stored yet, so the tag is only saved.
                            if (currentChangeFaceResource != null) {
                                if (!TextUtils.isEmpty(AppPreferences.INSTANCE.getResourseTheme_ver()) &&
                                        !TextUtils.equals(AppPreferences.INSTANCE.getResourseTheme_ver(), currentChangeFaceResource.getTheme_name() + "_" +
                                                currentChangeFaceResource.getVer())) {
                                    downChangeFaceResources(currentChangeFaceResource.getDownload_link());
                                }
                                AppPreferences.INSTANCE.setResourseTheme_ver(currentChangeFaceResource.getTheme_name() + "_" +
                                        currentChangeFaceResource.getVer());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            DebugLog.e(e.getMessage());
                        }
                    }
                }).build();
    }

    /**
     * 检测换肤资源是否需要下载
     */
    private boolean checkIsNeedDown(String directoryName, long startTime, long endTime) {
        // Returns true only when the theme folder is absent and now lies strictly between
        // startTime and endTime; an existing folder is never downloaded again here.
        File file = new File(getChangeFaceResourcePath(), File.separator + directoryName);

        if (!file.exists()) {
            if (System.currentTimeMillis() / 1000 > startTime && System.currentTimeMillis() / 1000 < endTime) {
                return true;
            }
        }
        return false;
    }


    /**
     * Searches the theme folder and one level of subfolders. It returns the parent folder of the
     * first file whose name ends with imgPath plus .png, and null when nothing matches or the
     * folder is missing. listFiles gives no guaranteed order.
     */
    private String findResourcePath(String imgPath, String directoryName) {
        File file = new File(getChangeFaceResourcePath(), File.separator + directoryName);
        String resourcePath;
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null)
                return null;

            for (File filePath : files) {
                if (filePath.exists()) {
                    if (filePath.isFile()) {
                        if (checkIsFile(filePath, imgPath)) {
                            resourcePath = filePath.getParent();
                            return resourcePath;
                        }
                    } else if (filePath.isDirectory()) {
                        File[] listFiles = filePath.listFiles();
                        if (listFiles != null) {
                            for (File currentFile : listFiles) {
                                if (currentFile.exists() && currentFile.isFile()) {
                                    if (checkIsFile(currentFile, imgPath)) {
                                        resourcePath = currentFile.getParent();
                                        return resourcePath;
                                    }
                                } else {
                                    continue;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * 下载换肤资源
     */
    private void downChangeFaceResources(String downLoad) {
        if (TextUtils.isEmpty(downLoad)) {
            return;
        }
        // The archive name comes from the link in the same way as in the fetch, for example
        // spring.zip unpacking into folder "spring".
        String rootPath = new File(this.getChangeFaceResourcePath()).getAbsolutePath();
        String directoryName = downLoad.substring(downLoad.lastIndexOf(FILELABEL) + 1, downLoad.lastIndexOf(FILELABELPOINT));
        // Both names must resolve to entries directly inside the resource root; a name containing
        // ".." or a separator fails and no download happens.
        if (!isDirectChild(new File(rootPath), directoryName)
                || !isDirectChild(new File(rootPath), directoryName + ".zip")) {
            return;
        }
        File file = new File(rootPath, directoryName + ".zip");
        // An old archive is removed first. If delete fails, for example because the path is a
        // directory, Logger.delFolder is tried instead.
        if (file.exists()) {
            boolean delete = file.delete();
            if (!delete) {
                Logger.delFolder(file.getAbsolutePath());
            }
        }
        new DownloadTask(downLoad, HttpEngine.getInstance(), file.getAbsolutePath(), task -> {
            if (task.m_result._succ) {
                try {
                    File newFile = new File(rootPath, directoryName);
                    // Any previous folder is removed before unzipping, so files from an older
                    // version of the theme are not mixed with new ones.
                    if (newFile.exists()) {
                        Logger.delFolder(newFile.getAbsolutePath());
                    }
                    // If the folder cannot be created, the callback returns without unzipping and
                    // without posting kDownloadResourceSuccess.
                    boolean mkdirs = newFile.mkdirs();
                    if (!mkdirs) {
                        return;
                    }
                    Logger.unzip(file.getAbsolutePath(), newFile.getAbsolutePath());
                    EventBus.getDefault().post(new EventMessage(ChangeIconState.kDownloadResourceSuccess));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).execute();

    }

    /**
     * Returns true only when the theme supplied an image for type; on false the view keeps
     * whatever it showed and its visibility is unchanged.
     */
    public boolean setImage(ImageView imageView, String type) {
        String imgPath = getImgPath(type);
        if (!TextUtils.isEmpty(imgPath)) {
            ImageLoaderFactory.INSTANCE.getInstance().displayImage(imgPath, imageView);
            imageView.setVisibility(View.VISIBLE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The navigation view's first child is the menu view and icon is the item index, so 0 is the
     * leftmost tab; digInfo is the payload key of the image.
     */
    public void setBottomIcon(int icon, String digInfo, BottomNavigationView bottomNavigationView) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(icon);
        ImageView imgImageView = itemView.findViewById(ViewIds.icon);
        setImage(imgImageView, digInfo);
    }

    private String getImgPath(String type) {
        if (currentChangeFaceResource == null || currentChangeFaceResource.getPayloadObject() == null
                || currentChangeFaceResource.getDirPath() == null) {
            return null;
        }
        String fileName = currentChangeFaceResource.getPayloadObject().optString(type);
        File file = new File(currentChangeFaceResource.getDirPath());
        if (file.exists()) {
            return "file://" + currentChangeFaceResource.getDirPath() + File.separator + fileName + FILELABELPNG;
        }
        return null;
    }

    /**
     * A payload value "FF5500" becomes "#FF5500" before parsing. A missing key or an unparsable
     * color is caught, and the view is left unchanged.
     */
    public void setBackgroundColor(View view, String colorName) {
        if (currentChangeFaceResource == null || currentChangeFaceResource.getPayloadObject() == null) {
            return;
        }
        try {
            String colorString = currentChangeFaceResource.getPayloadObject().getString(colorName);
            if (!TextUtils.isEmpty(colorString)) {
                if (!colorString.startsWith(COLOR_SIGN)) {
                    colorString = COLOR_SIGN + colorString;
                }
                view.setBackgroundColor(Color.parseColor(colorString));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same lookup and # normalization as setBackgroundColor, applied to the text color.
     */
    public void setTextColor(TextView tvText, String digInfo) {
        if (currentChangeFaceResource == null || currentChangeFaceResource.getPayloadObject() == null) {
            return;
        }
        try {
            String colorString = currentChangeFaceResource.getPayloadObject().getString(digInfo);
            if (!TextUtils.isEmpty(colorString)) {
                if (!colorString.startsWith(COLOR_SIGN)) {
                    colorString = COLOR_SIGN + colorString;
                }
                tvText.setTextColor(Color.parseColor(colorString));
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Colors the passed drawable and installs it as the layout background; nothing happens when
     * the drawable is null or the color string is empty.
     */
    public void setGradientDrawable(ViewGroup layout, GradientDrawable gradientDrawable, String digInfo) {
        if (currentChangeFaceResource == null || currentChangeFaceResource.getPayloadObject() == null) {
            return;
        }

        try {
            String colorString = currentChangeFaceResource.getPayloadObject().getString(digInfo);
            if (!TextUtils.isEmpty(colorString) && gradientDrawable != null) {
                if (!colorString.startsWith(COLOR_SIGN)) {
                    colorString = COLOR_SIGN + colorString;
                }
                gradientDrawable.setColor(Color.parseColor(colorString));
                layout.setBackground(gradientDrawable);
            }
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Both tab text colors are read first. If either key is missing, getString throws and the
     * catch also skips the icon updates below.
     */
    public void changeFace(BottomNavigationView mNavigationView) {
        if (currentChangeFaceResource == null || currentChangeFaceResource.getPayloadObject() == null) {
            return;
        }
        try {
            String textColorUnchoose = currentChangeFaceResource.getPayloadObject().getString(HOME_TAB_TEXT_COLOR_UNCHOOSE);
            String textColortChoose = currentChangeFaceResource.getPayloadObject().getString(HOME_TAB_TEXT_COLORT_CHOOSE);
            if (!TextUtils.isEmpty(textColorUnchoose)
                    && !TextUtils.isEmpty(textColortChoose)) {

                if (!textColorUnchoose.startsWith(COLOR_SIGN)) {
                    textColorUnchoose = COLOR_SIGN + textColorUnchoose;
                }

                if (!textColortChoose.startsWith(COLOR_SIGN)) {
                    textColortChoose = COLOR_SIGN + textColortChoose;
                }

                // Selected and pressed items use the choose color; every other state falls back to
                // the unchoose color.
                mNavigationView.setItemTextColor(createColorStateList(textColortChoose, textColortChoose, textColorUnchoose));
            }

            // Tab order 0 to 3 is home, class log, star shop, my; each tab gets its
            // unselected-state image from the theme.
            setBottomIcon(0, HOME_TAB_ICON_UNCHOOSE, mNavigationView);
            setBottomIcon(1, CLASS_LOG_TAB_ICON_UNCHOOSE, mNavigationView);
            setBottomIcon(2, STAR_SHOP_TAB_ICON_UNCHOOSE, mNavigationView);
            setBottomIcon(3, MY_TAB_ICON_UNCHOOSE, mNavigationView);
        } catch (JSONException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * ColorStateList uses the first state set that matches, so the empty set must come last as the
     * default. A string Color.parseColor cannot read throws IllegalArgumentException to the
     * caller.
     */
    private ColorStateList createColorStateList(String color, String checked, String unchecked) {
        int[] colors = new int[]{Color.parseColor(color), Color.parseColor(checked), Color.parseColor(unchecked)};
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_pressed};
        states[2] = new int[]{};
        return new ColorStateList(states, colors);
    }

    /**
     * 判断文件名是否以指定图片名加 .png 结尾
     */
    private boolean checkIsFile(File file, String imgPath) {
        // The match is by suffix, so a file named "xhome_tab_icon_choose.png" also matches
        // "home_tab_icon_choose".
        return !TextUtils.isEmpty(file.getName()) && file.getName().endsWith(imgPath + FILELABELPNG);

    }

    /**
     * Appends "resource" directly to the data directory string and creates that folder if needed.
     * A failed mkdirs is only logged, and the path is still returned.
     */
    private String getChangeFaceResourcePath() {
        String resourcePath = AppDirManager.instance().compatDataDir() + "resource";
        File dirFile = new File(resourcePath);
        if (!dirFile.exists()) {
            boolean mkdirs = dirFile.mkdirs();
            if (!mkdirs) {
                TKLogReporter.e(TAG, dirFile.getAbsolutePath());
            }
        }
        return new File(resourcePath).getAbsolutePath();
    }

    /**
     * Resolves both paths canonically, so "." and ".." segments are applied before the parent is
     * compared; empty names and IOException give false.
     */
    private static boolean isDirectChild(File root, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        try {
            File child = new File(root, name).getCanonicalFile();
            return root.getCanonicalFile().equals(child.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * True only when the permission check result equals PERMISSION_DENIED for the stored
     * application's context.
     */
    private boolean lacksPermission(String strPerMission) {
        return ContextCompat.checkSelfPermission(application.getApplicationContext(),
                strPerMission) == PackageManager.PERMISSION_DENIED;
    }

}
