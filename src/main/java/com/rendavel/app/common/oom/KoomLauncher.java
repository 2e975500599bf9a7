/*
 * Starts KOOM heap monitoring based on which process is running. In the process named after the
 * package plus ":heap_analysis", KOOM is only initialised. In the main process, startup waits for
 * the "monitor_memory_leak" gray value and also installs an uploader that sends each heap report's
 * text through TKLogReporter. Any other process, or an empty process name, gets no KOOM setup.
 */
package com.rendavel.app.common.oom;

import android.app.Application;
import android.text.TextUtils;

import cn.cydevex.gray.GrayValueCallback;
import cn.cydevex.gray.GrayValues;

import com.kwai.koom.javaoom.KOOM;
import com.app.log.TKLogReporter;
import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FileUtils;

import java.io.File;

public class KoomLauncher {

    static void startKoomMonitor(Application app) {
        launcherKOOMImpl(app);
    }

    public static void launcherKOOM(Application app) {
        String processName = DeviceUtils.getProcessName(android.os.Process.myPid());

        if (!TextUtils.isEmpty(processName)) {
            String packageName = app.getPackageName();
            // The process name is matched exactly, so a process whose name only starts with the
            // package name takes neither branch.
            if (processName.equals(packageName + ":heap_analysis")) {
                DebugLog.d("init in analyze process");
                KOOM.init(app);
            } else if (processName.equals(packageName)) {
                launcherKOOMInMainProcess(app);
            }
        }
    }

    private static void launcherKOOMImpl(Application app) {
        DebugLog.d("init in main process");
        KOOM.init(app);
        // The uploader reads the whole report file as UTF-8 text and passes it to reportLmkInfo
        // with a null second argument.
        KOOM.getInstance().setHeapReportUploader((File file) -> {
            TKLogReporter.reportLmkInfo(FileUtils.stringFromFile(file, "UTF-8"), null);
        });
    }

    private static void launcherKOOMInMainProcess(Application application) {
        GrayValues.getValue("monitor_memory_leak", new GrayValueCallback() {
            @Override
            public void onSuccess(String keyName, boolean isHit) {
                // Both the immediate and the later success callbacks start monitoring, each only
                // when the key is hit and matches. The error callbacks do nothing, so monitoring
                // stays off.
                if (isHit && "monitor_memory_leak".equals(keyName)) {
                    startKoomMonitor(application);
                }
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onLaterSuccess(String keyName, boolean isHit) {
                if (isHit && "monitor_memory_leak".equals(keyName)) {
                    startKoomMonitor(application);
                }
            }

            @Override
            public void onLaterError(String message) {
            }
        });
    }


}
