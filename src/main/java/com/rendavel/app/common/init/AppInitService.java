/*
 * Runs application start-up work when the router service at "/app_common/application/init" is
 * started with the method "init". It configures the chat manager on the calling thread. It then
 * queues the following tasks on a background executor: the hidden-API warning flag, dialog
 * back-press handling, host switching, site checking, gray config, the helper context and screen
 * adaptation. The user-change listener and the host, site and gray set-up run only in the current
 * application process. A "destroy" call returns success and runs an empty step.
 */
package com.rendavel.app.common.init;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import app.router.RouteResult;
import cn.cydevex.gray.GrayConfigManager;
import cn.cydevex.ui.ActivityViewUtils;
import cn.cydevex.ui.widget.ActionSheetView;
import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.ui.widget.InputAlertDialogView;
import cn.cydevex.ui.widget.ProgressHUD;
import cn.cydevex.ui.widget.TipsDialog;
import cn.cydevex.util.JuniorHelper;
import cn.weldalor.im.chat.ChatManager;
import cn.weldalor.im.chat.ChatMessage;
import cn.weldalor.im.chat.ChatMessageType;
import com.obvalia.baselogic.comment.Comment;
import cn.weldalor.im.comment.NoticeManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.rendavel.app.common.StringResources;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.base.LoginRouter;
import com.obvalia.baselogic.constants.BaseBackPressedManager;
import com.obvalia.baselogic.device.DeviceInfo;
import com.obvalia.baselogic.serverconfig.OnlineConfig;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.utils.FunctionNotify;
import com.obvalia.network.NetworkAsyncTask;
import com.obvalia.network.hostswitcher.HostSwitcher;
import com.obvalia.talk.baseservice.service.BaseServiceProvider;

import app.sitecheck.SiteChecker;
import autosize.AppAutoAdaptStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.utils.AutoSizeLog;
import me.jessyan.autosize.utils.ScreenUtils;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

@Route(path = "/app_common/application/init")
public class AppInitService extends BaseServiceProvider {
    /**
     * Uses reflection to set the hidden mHiddenApiWarningShown flag on the current ActivityThread
     * to true, so the platform treats its hidden-API warning as already shown. Any failure, such
     * as the field being absent on a given Android version, is printed and ignored.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = aClass.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts screen adaptation across processes and installs a listener that, before each
     * adaptation, chooses the screen size to scale against. The chained settings turn off library
     * logging, install AppAutoAdaptStrategy, ignore the system font scale and ask for the device
     * size to be used.
     */
    private void configAutoSize(Application application) {

        AutoSize.initCompatMultiProcess(application);

        AutoSizeConfig.getInstance().setOnAdaptListener(new onAdaptListener() {
            @Override
            public void onAdaptBefore(Object target, Activity activity) {
                final int[] screenRawSize = ScreenUtils.getRawScreenSize(activity);
                final int[] screenSize = ScreenUtils.getScreenSize(activity);
                int screenWidth;
                int screenHeight;
                // For models whose Build.MODEL appears as a substring of this online config value,
                // the size is rebuilt from the raw screen size, so the full physical length is
                // used in the current orientation.
                if (OnlineConfig.getInstance()
                        .getString("android_autosize_instead_screen")
                        .contains(Build.MODEL)) {
                    int widthAfter = screenRawSize[0];
                    int heightAfter = screenRawSize[1];
                    int widthBefore = screenSize[0];
                    int heightBefore = screenSize[1];
                    // Example: usable 1080x2200 with raw 2400x1080 gives width 1080 (neither of
                    // the first two tests matches, so widthBefore is used) and height 2400
                    // (widthBefore equals heightAfter, so widthAfter is used). Usable 1080x2200
                    // with raw 1080x2400 gives 1080x2400.
                    if (widthAfter == heightBefore) {
                        screenWidth = heightAfter;
                    } else if (heightBefore == heightAfter) {
                        screenWidth = widthAfter;
                    } else {
                        screenWidth = widthBefore;
                    }
                    screenHeight = widthBefore == widthAfter ? heightAfter : widthBefore == heightAfter ? widthAfter : heightBefore;
                    AutoSizeConfig.getInstance().setScreenWidth(screenWidth);
                    AutoSizeConfig.getInstance().setScreenHeight(screenHeight);
                } else {
                    // All other models scale against the usable size exactly as reported.
                    AutoSizeConfig.getInstance().setScreenWidth(screenSize[0]);
                    AutoSizeConfig.getInstance().setScreenHeight(screenSize[1]);
                }

                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptBefore!", target.getClass().getName()));
            }

            @Override
            public void onAdaptAfter(Object target, Activity activity) {
                AutoSizeLog.d(String.format(Locale.ENGLISH, "%s onAdaptAfter!", target.getClass().getName()));
            }
        }).setLog(false)
                .setAutoAdaptStrategy(new AppAutoAdaptStrategy())
                .setExcludeFontScale(true)
                .setUseDeviceSize(true);
    }

    @Override
    public void parseData(JsonMap jsonMap) {

    }

    /**
     * Dispatches on the router method name. "init" and "destroy" report success with an empty JSON
     * object; any other method reports failure.
     */
    @Override
    public RouteResult startService(Activity act) {
        if ("init".equals(getMethod())) {
            // BaseController.instance() is passed where an Application is expected, so it serves
            // as the application for all the set-up below.
            initBefore(BaseController.instance());
            return new RouteResult(true, new JSONObject());
        } else if ("destroy".equals(getMethod())) {
            destroyBefore();
            return new RouteResult(true, new JSONObject());
        }
        return new RouteResult(false, new JSONObject());
    }

    private void destroyBefore() {

    }

    private void initBefore(Application application) {
        // Computed once and captured by the background task below, so every check in this method
        // agrees on the process.
        boolean isCurrentProcess = DeviceUtils.isCurrentApplicationProcess(application);

        if (isCurrentProcess) {
            setUserChangeListener();
        }

        // Runs inline, before any background task is queued, so chat set-up is done by the time
        // startService returns.
        initChatManager();
        // Each block is handed to the executor as its own task, and startService does not run them
        // itself.
        executeInit(() -> {
            closeAndroidPDialog();
        });

        executeInit(() -> {
            initDialogBackPressedHandler();
        });


        //仅当前进程可用
        executeInit(() -> {
            // Host switching, site checking and gray config start only in the current application
            // process.
            if (isCurrentProcess) {
                HostSwitcher.instance().init(application);
                SiteChecker.startCheck("app init");
                GrayConfigManager.getInstance().init(application);
            }
        });

        executeInit(() -> {
            JuniorHelper.setContext(application);
        });

        executeInit(() -> {
            configAutoSize(application);
        });
    }

    private void executeInit(Runnable runnable) {
        NetworkAsyncTask.getExecuterService().execute(runnable);
    }

    /**
     * Configures the shared ChatManager before calling init, so the moment flag, the top ids, the
     * notification option and the notice checker are all set when init receives them.
     */
    private void initChatManager() {
        final ChatManager manager = ChatManager.instance();
        manager.setShowMoment(false);

        // These ids are passed to setTopIds unchanged, in the order they are added.
        List<Long> topIds = new ArrayList<>();
        topIds.add(1L);
        topIds.add(2L);
        topIds.add(3L);
        topIds.add(4L);
        topIds.add(3059704775L);

        manager.setTopIds(topIds);


        List<ChatMessageType> noticeMessageList = new ArrayList<>();
        noticeMessageList.add(ChatMessageType.kPodcastCommentMessage);
        noticeMessageList.add(ChatMessageType.kNoteCommentMessage);
        noticeMessageList.add(ChatMessageType.kProgramComment);
        noticeMessageList.add(ChatMessageType.kDirectBroadcastingComment);
        noticeMessageList.add(ChatMessageType.kCourseComment);
        noticeMessageList.add(ChatMessageType.kFollowMessage);
        noticeMessageList.add(ChatMessageType.kLikeMessage);
        noticeMessageList.add(ChatMessageType.kGeneralComment);

        ChatManager.NotifyOption notifyOption = new ChatManager.NotifyOption();
        notifyOption.setAppName(
                BaseController.instance().getString(StringResources.app_name));
        notifyOption.setSmallIcon(BaseController.controller().appNotifyIconResId());
        // If the main-activity class named by LoginRouter cannot be loaded, the stack trace is
        // printed and the option is left without a launch class.
        try {
            notifyOption.setLaunchClass(
                    Class.forName(LoginRouter.INSTANCE.getMainActivity()));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        // Decides which chat messages count as notices. The type list above is captured by this
        // checker.
        NoticeManager.NoticeSupportChecker noticeSupportChecker = new NoticeManager.NoticeSupportChecker() {
            @Override
            public boolean isSupportedNoticeMessageType(ChatMessageType type) {
                return noticeMessageList.contains(type);
            }

            @Override
            public boolean isSupportedNoticeMessage(ChatMessage message, JSONObject content) {
                // General comments count as notices only when their content's commenttype equals
                // the mini-course or topic value; a missing key reads as 0 through optInt. Every
                // other message is judged by its type alone.
                if (message.type() == ChatMessageType.kGeneralComment) {
                    int commentType = content.optInt("commenttype");
                    return commentType == Comment.CommentType.kMiniCourse.value() || commentType == Comment.CommentType.kTopic.value();
                }
                return isSupportedNoticeMessageType(message.type());
            }

        };

        manager.init(BaseController.instance(), AccountManager.INSTANCE.getAccount(), notifyOption, noticeSupportChecker);
    }

    /**
     * Installs one shared back-press handler that lets the dialogs on the root activity take the
     * press. It returns true when one of them did.
     */
    private void initDialogBackPressedHandler() {
        BaseBackPressedManager.INSTANCE.setBaseBackPressedHandler((object) -> {
            Activity activity = (Activity) object;

            // A null object returns false, meaning nothing was handled. Any other object must be
            // an Activity.
            if (activity == null) {
                return false;
            }

            Activity rootActivity = ActivityViewUtils.getRootActivity(activity);

            // Checks stop at the first call that returns true, so a later dialog is asked only
            // when the earlier ones did not take the press. A progress HUD that is showing takes
            // the press without being told to close.
            if (AlertDialogView.onBackPressed(rootActivity) ||
                    ProgressHUD.isShowing(rootActivity) ||
                    ActionSheetView.onBackPressed(rootActivity)) {
                return true;
            }

            if (EditSheet.onBackPressed(rootActivity)) {
                return true;
            } else if (InputAlertDialogView.onBackPressed(rootActivity)) {
                return true;
            } else if (TipsDialog.onBackPressed(rootActivity)) {
                return true;
            }

            return false;
        });
    }


    /**
     * Registers on the account object current at start-up. On each change to a non-guest user, it
     * reloads the profile (when the profile service route resolves), reloads chat, loads function
     * notices and reports device info. Changes to a guest user do nothing.
     */
    private void setUserChangeListener() {
        AccountManager.INSTANCE.getAccount().registerOnUserChangedListener(() -> {
            if (!AccountManager.INSTANCE.getAccount().isGuest()) {
                ProfileService service = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (service != null) {
                    service.getProfile().reload();
                }
                ChatManager.instance().reload();
                FunctionNotify.instance().loadFunctionNotify();

                DeviceInfo.getInstance(BaseController.instance()).reportInfo();
            }
        });
    }
}
