/*
 * Logs lines to Logcat and appends them, timestamped, to a per-day file written on one background
 * handler thread. v builds the line and posts it; the handler first makes sure the static writer
 * points at today's file, reopening it and pruning old files when the day changes, then writes and
 * flushes.
 */
package cn.rendavel.push.service;

import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import cn.rendavel.push.client.PushManager;

import com.velraria.utils.AppDirManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Logger {

    private static FileWriter sWriter;
    private static String sWriterPath;

    static FileWriter currentWriter() {
        return sWriter;
    }

    private static void asyncWriteLog(String logText) {
        WRITE_HANDLER.sendMessage(WRITE_HANDLER.obtainMessage(0, logText));
    }

    // Writes log lines to the daily log file on a background thread
    private static final Handler WRITE_HANDLER =
            new Handler(new HandlerThread("write_log") {{
                // Started inside its initializer because getLooper returns null for a thread that
                // is not alive, which would leave the handler without a looper.
                start();
            }}.getLooper()){

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            try {
                // A runtime failure while preparing the file drops the writer, so this line is
                // discarded instead of being written.
                checkWriterSafe();
            } catch (DeadObjectException | RuntimeException e) {
                setWriter(null);
            }

            if (currentWriter() != null) {
                try {
                    currentWriter().write(
                            MD_HMS.format(new Date()) + " : " + msg.obj + '\n'
                    );
                    currentWriter().flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    static final SimpleDateFormat MD = new SimpleDateFormat("MM-dd");

    static final SimpleDateFormat MD_HMS = new SimpleDateFormat("MM-dd HH:mm:ss");


    static void setWriter(FileWriter writer) {
        sWriter = writer;
    }

    static void checkWriterSafe() throws DeadObjectException {
        checkWriter();
    }

    private static void checkWriter() throws DeadObjectException {
        final String dirPath = AppDirManager.instance().fileSaveDir() + PushManager.sLogTag;
        final File destDir = new File(dirPath);
        destDir.mkdirs();

        String path = dirPath + "/" + MD.format(new Date()) + ".log";
        // Same name and an open writer mean keep appending; a new day changes the MM-dd part of
        // the name, which closes the old writer and prunes the folder to its seven newest files.
        if (sWriter != null && path.equals(sWriterPath)) {
            return;
        }

        PushUtils.closeQuiteCompat(sWriter);
        PushUtils.deleteExceededFiles(destDir, 7);

        try {
            sWriterPath = path;
            sWriter = new FileWriter(path, true);
        } catch (IOException e) {
            e.printStackTrace();
            sWriter = null;
        }
    }

    public static void exception(Throwable t) {
        v(Log.getStackTraceString(t));
    }

    public static void v(String fmt, Object ... args) {
        // The switch gates Logcat output too, not just the file.
        if (!PushManager.sLogToFile) {
            return;
        }

        String msg = Thread.currentThread().getId() + " ";

        try {
            // A pattern that does not fit its arguments, such as %d given a String, throws here
            // and the raw pattern is logged instead.
            msg += String.format(fmt, args);
        } catch (Exception ignored) {
            msg += fmt;
        }

        Log.i(PushManager.sLogTag, msg);

        asyncWriteLog(msg);
    }
}
