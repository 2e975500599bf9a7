/*
 * Exposes a DeleteDataStub from onBind; a deleteData call kills the requesting process,
 * recursively deletes each path it was given, then stops the service and ends its own process.
 */
package com.obvalia.log.safe;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.Iterator;
import java.util.List;

/**
 * description: 执行数据清理任务
 */

public class DeleteDataService extends Service{


    private final DeleteDataInterface.DeleteDataStub binder = new DeleteDataInterface.DeleteDataStub() {

        @Override
        public void deleteData(int pid, List<String> paths) throws RemoteException {

            //kill清除数据的进程
            android.os.Process.killProcess(pid);
            //遍历删除数据文件夹下的目录
            Iterator<String> iterator = paths.iterator();
            // The requesting process has already been killed by now, so its folders are removed
            // while it is no longer running.
            while (iterator.hasNext()){
                String path = iterator.next();
                DataCleaner.deleteFilesByDirectory(path);
            }
            //退出当前进程
            stopSelf();
            // Ends this process right after stopSelf, so the binder reply may never be delivered.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
