/*
 * Deletes the app's data: deleteAllData removes its external-storage folders recursively and then
 * asks ActivityManager to clear the app's user data. The recursive deletion is done by
 * deleteFilesByDirectory, which DeleteDataService also calls. getDeleteDirs lists internal folders
 * and records the app data root in dataDir as it does so. deleteSp hands the shared_prefs folder
 * to DeleteDataService over a binder, so the deletion runs there after this process is killed.
 */
package com.obvalia.log.safe;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataCleaner {

    /**
     * Assigned only inside getDeleteDirs, so getDataDir returns null until that method has run;
     * once set, it ends with a separator.
     */
    private static String dataDir;

    static String getDataDir(){
        return dataDir;
    }

    /**
     * 删除所有数据
     * @param context
     */
    public static synchronized void deleteAllData(Context context){

        //1. 外存数据 sdcard文件数据 cache>files>obd>private
        deleteSdcardData(context);

        //2. 直接rom数据清除
        deleteRomData(context);

    }

    public static void deleteFilesByDirectory(String path){
        deleteFilesByDirectory(new File(path));
    }


    private static void deleteRomData(Context context){
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        try{
            // External folders are removed before this step because clearing user data through
            // ActivityManager ends the app process, so nothing placed after it can be relied on to
            // run.
            am.clearApplicationUserData();
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 删除sdcard的数据
     * @param context
     */
    private static void deleteSdcardData(Context context){
        //1. 外存数据 sdcard文件数据 cache>files>obd>private
        File cacheFile = context.getExternalCacheDir();
        File fileFile = context.getExternalFilesDir(null);
        File obdFile = context.getObbDir();

        // Three more paths sit directly under the external storage root: two fixed folder names
        // and one named after the package, such as root + "/" + packageName.
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        String sampleAppDir = sdcardPath + "sampleapp";
        String xcDir = sdcardPath + ".xc";
        String packageDir = sdcardPath + context.getPackageName();

        // The context folder getters can return null when storage is unavailable;
        // deleteFilesByDirectory skips null and missing folders, so each of these steps stands
        // alone.
        deleteFilesByDirectory(cacheFile);
        deleteFilesByDirectory(fileFile);
        deleteFilesByDirectory(obdFile);
        deleteFilesByDirectory(sampleAppDir);
        deleteFilesByDirectory(xcDir);
        deleteFilesByDirectory(packageDir);
    }

    /**
     * sp清理通过子进程处理
     * @param context
     */
    private static void deleteSp(Context context){
        // Binding with BIND_AUTO_CREATE creates DeleteDataService if it is not already running.
        Intent intent = new Intent(context,DeleteDataService.class);
        ServiceConnection serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

                DeleteDataInterface deleteDataInterface = DeleteDataInterface.DeleteDataStub.asInterface(service);
                try {
                    String path = new File(getDataDir() + "shared_prefs").getAbsolutePath();
                    // Sends this process's pid with the single path; the service kills that pid
                    // before deleting, so this process does not outlive the call.
                    deleteDataInterface.deleteData(android.os.Process.myPid(), Collections.singletonList(path));

                } catch (RemoteException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };

        //服务的启动
        context.bindService(intent,serviceConnection,Context.BIND_AUTO_CREATE);

    }

    private static void deleteUserData(Context context){
        //2. 用户目录数据删除
        List<String> dirs = getDeleteDirs(context);

        // Each entry is removed recursively, including the folder itself.
        for(String d:dirs){
            deleteFilesByDirectory(new File(d));
        }
    }

    private static List<String> getDeleteDirs(Context context) {

        String cacheDataDir = context.getCacheDir().getAbsolutePath();
        String fileDataDir = context.getFilesDir().getAbsolutePath();
        // Strips the last path segment of the files folder: "/data/user/0/pkg/files" gives
        // "/data/user/0/pkg/", to which databases and code_cache are appended without another
        // separator.
        dataDir = fileDataDir.substring(0, fileDataDir.lastIndexOf(File.separator)) + File.separator;

        // getDir creates each of these four folders if absent, so building the list can create
        // folders that are then deleted.
        String buglyDir = context.getDir("bugly", Context.MODE_PRIVATE).getAbsolutePath();
        String crashRecordDir = context.getDir("crashrecord", Context.MODE_PRIVATE).getAbsolutePath();
        String textureDir = context.getDir("textures", Context.MODE_PRIVATE).getAbsolutePath();
        String webviewDir = context.getDir("webview", Context.MODE_PRIVATE).getAbsolutePath();
        String databaseDir = dataDir + "databases";

        String codeCacheDir = dataDir + "code_cache";

        List<String> dirs = new ArrayList<>();
        dirs.add(cacheDataDir);
        dirs.add(fileDataDir);
        dirs.add(buglyDir);
        dirs.add(crashRecordDir);
        dirs.add(textureDir);
        dirs.add(webviewDir);
        dirs.add(databaseDir);
        dirs.add(codeCacheDir);

        return dirs;
    }

    public static void deleteFilesByDirectory(File directory) {
        // Depth-first: files go first, subfolders are recursed into, and then the folder itself is
        // removed, so "/a" holding "x" and "b/y" is removed as x, y, b, then a; delete() results
        // are ignored, so anything that fails stays in place silently.
        if (directory != null && directory.exists()) {
            File[] items = directory.listFiles();
            // listFiles() returns null for plain files or unreadable directories
            if (items != null && items.length > 0) {
                for (File item : items) {
                    if (item.isFile()) {
                        item.delete();
                    } else if (item.isDirectory()) {
                        deleteFilesByDirectory(item);
                    }
                }
            }
            // Also runs when directory is a plain file, since listFiles gives null for it, so
            // passing a file path deletes that file.
            directory.delete();
        }
    }

}
