/*
 * Keeps a queue of log records in one file through a RandomAccessFile. appendLog adds at the end,
 * readLogsAtFirst reads from the start, and removeLogsAtFirst drops leading records by rewriting
 * the rest. Because isOptimizeLog returns true, each record is written with writeUTF as a
 * LogItemCodec text block and is accepted on read only if it starts with '{' and ends with '}'; a
 * bad record wipes the whole file. Most operations close and reopen the handle, and each
 * successful open recomputes mOldestLogTime from the first record, which moves the file pointer.
 * extractAllLogsFromLogStore moves another store's whole file into this one.
 */
package com.app.log;

import android.text.TextUtils;

import com.velraria.utils.AppStatus;
import com.velraria.utils.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 日志存储格式:
 * log item format:
 * short		version
 * String		type
 * int			log length
 * byte[]		log content
 */
public class LogStore {
    static final String TAG = "LogStore";
    private static final String CLOSE_ERROR_MESSAGE = "close() error: ";
    private static final String COPY_REMAIN_ERROR_MESSAGE = "copyRemain() error: ";
    private static final String REMOVE_LOGS_ERROR_MESSAGE = "removeLogsAtFirst() error: ";
    private static final String EXTRACT_LOGS_ERROR_MESSAGE = "extractAllLogsFromLogStore() error: ";
    private static final String EXTRACT_LOGS_TOO_LARGE_MESSAGE = "extractAllLogsFromLogStore, too large";
    private static final String FILE_EXISTS_MESSAGE = "!mFile.exists() ";
    private static final String OTHER_FILE_EXISTS_MESSAGE = "!otherFile.exists()";
    private static final String OTHER_HANDLE_NULL_MESSAGE = "otherHandle == null ";
    private static final String FD_READ_ERROR_MESSAGE = "fd read error";

    private static final int BUFFER_SIZE = 4096;
    private static final short LOG_VERSION = 1;

    /**
     * Evaluates to 1048576 and bounds the int length field of the binary record layout when
     * reading or skipping records.
     */
    private static final int MAX_LOG_LEN = 2097152 / 2;
    /**
     * Headroom above mSizeLimit allowed when merging another store's file; with the default limit
     * the merged total may reach 26214400 + 1048576 bytes.
     */
    private static final int EXTRA_SIZE_LIMIT = 1024 * 1024;

    public static final String FILE_MODE_RW = "rw";

    /**
     * Byte threshold checked before each append, 1024 * 1024 * 25 = 26214400 by default. It is a
     * soft limit: the file may exceed it by one record before trimming.
     */
    private int mSizeLimit;
    private File mFile;
    private RandomAccessFile mHandle;

    /**
     * Time of the first record in the file, or 0 when the file is empty or that record is
     * unreadable; appendLog refills it when it is still 0.
     */
    private long mOldestLogTime;


    public LogStore(String filename) {
        mSizeLimit = 1024 * 1024 * 25;
        mFile = new File(filename);
        mOldestLogTime = 0;
        open();
    }

    public LogStore(File file) {
        mSizeLimit = 1024 * 1024 * 25;
        mFile = file;
        mOldestLogTime = 0;
        open();
    }

    /**
     * Trims the oldest 200 records first when the file is over mSizeLimit. It reopens the handle
     * and seeks to the end, because open() has just read the first record and left the pointer
     * there. writeUTF stores a 2-byte length and then the text, and throws an IOException (caught
     * here) if the encoded block exceeds 65535 bytes.
     */
    public void appendLog(LogEntry log) {
        DebugLog.debug("appendLog");
        if (log == null) {
            return;
        }

        if (mFile.length() > mSizeLimit) {
            removeLogsAtFirst(200);
        }

        if (mHandle == null) {
            reportLogInfo("append log but handler is null ");
            return;
        }

        try {
            close();
            open();
            mHandle.seek(mHandle.length());
            if (isOptimizeLog()) {
                String itemBlock = LogItemCodec.createItemBlock(LOG_VERSION, log);
                if (!TextUtils.isEmpty(itemBlock)) {
                    mHandle.writeUTF(itemBlock.trim());
                }
            } else {
                byte[] bytes = new LogItemCodec(LOG_VERSION, log).getBlock();
                if (bytes != null) {
                    mHandle.write(bytes);
                }
            }
            if (mOldestLogTime == 0) {
                mOldestLogTime = readOldestLogTime();
            }
        } catch (IOException e) {
            logE("appendLog() error: " + e);
            reportLogInfo("appendLog() error:  " + e);
        } catch (NullPointerException e) {
            logE("appendLog() error:" +  e);
            reportLogInfo("appendLog() error:  " + e);
        }
    }

    /**
     * Appends one at a time, so each entry gets its own size check and reopen; a null list throws.
     */
    public void appendLogs(List<LogEntry> logs) {
        int size = logs.size();
        for (int i = 0; i < size; ++i) {
            appendLog(logs.get(i));
        }
    }

    /**
     * Moves all of otherStore's bytes into this store and leaves otherStore empty at its original
     * path. If this file is empty or missing, the other file is renamed onto it, falling back to a
     * byte copy. Otherwise the other file is appended in 4096-byte chunks, unless the combined
     * size exceeds mSizeLimit + EXTRA_SIZE_LIMIT, in which case nothing moves.
     */
    public void extractAllLogsFromLogStore(LogStore otherStore) {
        File otherFile = otherStore.mFile;
        if (!otherFile.exists() || otherFile.length() == 0) {
            DebugLog.debug(OTHER_FILE_EXISTS_MESSAGE);
            return;
        }

        if (!mFile.exists() || mFile.length() == 0) {
            this.close();
            this.clearFileContent(mFile);
            String otherPath = otherFile.getAbsolutePath();
            otherStore.close();
            // When renaming fails, a fresh handle starts at position 0, so copyRemain copies the
            // whole other file before it is cleared.
            if (!otherFile.renameTo(mFile)) {
                RandomAccessFile handle = null;
                try {
                    handle = new RandomAccessFile(otherFile, FILE_MODE_RW);
                    copyRemain(handle, mFile);
                    handle.close();
                    clearFileContent(otherFile);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            // A new File at the old path lets otherStore reopen there; "rw" mode creates an empty
            // file in place of the one renamed away.
            otherStore.mFile = new File(otherPath);
            otherStore.open();
            this.open();
            DebugLog.debug(FILE_EXISTS_MESSAGE);
            return;
        }

        if (otherFile.length() + mFile.length() > mSizeLimit + EXTRA_SIZE_LIMIT) {
            logE(EXTRACT_LOGS_TOO_LARGE_MESSAGE);
            reportLogInfo(EXTRACT_LOGS_TOO_LARGE_MESSAGE);
            return;
        }
        // Reopening otherStore also reads its first record, which is why otherHandle is sought
        // back to 0 before copying.
        resetRandomAccessFile(otherStore, otherFile);

        RandomAccessFile otherHandle = otherStore.mHandle;
        if (otherHandle == null || mHandle == null) {
            DebugLog.debug(OTHER_HANDLE_NULL_MESSAGE);
            return;
        }

        byte[] buf = new byte[BUFFER_SIZE];
        try {
            int n;
            this.mHandle.seek(mHandle.length());
            otherHandle.seek(0);
            while ((n = otherHandle.read(buf, 0, buf.length)) >= 0) {
                mHandle.write(buf, 0, n);
                // Stops the copy, reporting an error, when both handles show the same length and
                // that length is above mSizeLimit; otherStore is then left untouched.
                if (this.mHandle.length() == otherHandle.length() &&
                        this.mHandle.length() > mSizeLimit) {
                    reportLogInfo(FD_READ_ERROR_MESSAGE);
                    return;
                }
            }
        } catch (Exception e) {
            reportLogInfo(EXTRACT_LOGS_ERROR_MESSAGE + e);
            logE(EXTRACT_LOGS_ERROR_MESSAGE + e);
            return;
        }
        otherStore.close();

        String otherFilePath = otherFile.getAbsolutePath();
        this.clearFileContent(otherFile);
        otherStore.mFile = new File(otherFilePath);
        otherStore.open();
    }

    public long getFileLen() {
        return this.mFile.length();
    }

    public String getFilePath() {
        return this.mFile.getPath();
    }

    public int getSizeLimit() {
        return mSizeLimit;
    }

    public long logSize() {
        return mFile.length();
    }

    public long oldestLogTime() {
        return mOldestLogTime;
    }

    /**
     * Reads up to limit records from the start without removing them. It returns null without a
     * handle and an empty list when limit is 0 or negative. It stops early at end of file or when
     * readLog hits a bad record, which also wipes the file.
     */
    public List<LogEntry> readLogsAtFirst(int limit) {
        DebugLog.debug("readLogsAtFirst");
        if (mHandle == null) {
            return null;
        }

        int count = limit;
        List<LogEntry> logs = new ArrayList<>(count);

        if (count > 0) {
            try {
                mHandle.seek(0);
                while (count-- > 0) {
                    LogEntry log = readLog();
                    if (log == null) {
                        break;
                    }
                    logs.add(log);
                }
            } catch (IOException e) {
                logE("readLogsAtFirst() error: " + e);
                reportLogInfo(" readLogsAtFirst() error: " + e);
            }
        }
        return logs;
    }

    /**
     * Skips limit records from the start, then keeps only what follows. Example: with 350 records
     * and limit 200, records 201 to 350 are copied to a ".tmp" file that replaces the original. If
     * the file holds fewer than limit records, the failed read at end of file counts as an invalid
     * record, so the whole file is cleared.
     */
    public void removeLogsAtFirst(int limit) {
        if (mHandle == null) {
            return;
        }
        try {
            mHandle.seek(0);
            int size = limit;
            try {
                while (size > 0) {
                    int contentLen;
                    if (isOptimizeLog()) {
                        String line = null;
                        try {
                            line = mHandle.readUTF();
                        } catch (Throwable ignore) {
                            logE("readLog() error catched: " + ignore);
                        }
                        if (!isLogValid(line)) {
                            this.close();
                            this.clearFileContent(mFile);
                            this.open();
                            return;
                        }
                    } else {
                        mHandle.readShort();
                        mHandle.readUTF();
                        contentLen = mHandle.readInt();

                        if (contentLen <= 0 || contentLen > MAX_LOG_LEN) {
                            TKLogReporter.error(TAG, "removeLogsAtFirst(): log length invalid: " + contentLen);
                            this.close();
                            if (mFile.exists()) {
                                mFile.delete();
                            }
                            this.open();
                            return;
                        }

                        mHandle.seek(mHandle.getFilePointer() + contentLen);
                    }
                    --size;
                }
            } catch (IOException e) {
                reportLogInfo("removeLogsAtFirst() inner error: " + e);
                logE("removeLogsAtFirst() inner error: " + e);
            }

            // The remainder is copied from wherever the pointer stopped. If it is empty, the main
            // file stays deleted, and the close/open below recreates it empty.
            File tempFile = new File(mFile.getAbsolutePath() + ".tmp");
            clearFileContent(tempFile);
            copyRemain(mHandle, tempFile);
            clearFileContent(mFile);
            if (tempFile.length() > 0) {
                if (!tempFile.renameTo(mFile)) {
                    RandomAccessFile inHandle = new RandomAccessFile(tempFile, FILE_MODE_RW);
                    copyRemain(inHandle, mFile);
                    inHandle.close();
                }
            }
            this.close();
            this.open();
        } catch (IOException e) {
            reportLogInfo(REMOVE_LOGS_ERROR_MESSAGE + e);
            logE(REMOVE_LOGS_ERROR_MESSAGE + e);
        }
    }

    public void setSizeLimit(int sizeLimit) {
        mSizeLimit = sizeLimit;
    }

    /**
     * Deletes the file and truncates it to zero length only when deletion fails; a null or missing
     * file is left alone and errors are printed, not thrown.
     */
    private void clearFileContent(File file)
    {
        FileWriter writer = null;
        try {
            if (file != null && file.exists() && !file.delete())
            {
                // writer对象：将""写入文件，即文件内容为空，相当于清空了
                writer = new FileWriter(file);
                writer.write("");
                writer.flush();
                writer.close();
            }
        } catch (Throwable e)  {
            e.printStackTrace();
        }

    }

    /**
     * Copies from the handle's current position to its end into tempFile, after clearing it. The
     * caller therefore controls what gets copied by positioning inHandle first.
     */
    private void copyRemain(RandomAccessFile inHandle, File tempFile) {
        DebugLog.debug("copyRemain");
        clearFileContent(tempFile);
        try {
            byte[] buf = new byte[BUFFER_SIZE];
            try (RandomAccessFile outHandle = new RandomAccessFile(tempFile, FILE_MODE_RW)) {
                int nRead = 0;
                while ((nRead = inHandle.read(buf)) > 0) {
                    outHandle.write(buf, 0, nRead);
                }
            }
        } catch (IOException e) {
            logE(COPY_REMAIN_ERROR_MESSAGE + e);
            reportLogInfo(COPY_REMAIN_ERROR_MESSAGE + e);
        }
    }

    /**
     * mHandle is set to null only after a successful close, so a failed close leaves the old
     * handle in place.
     */
    private void close() {
        DebugLog.debug("cloe");
        if (mHandle != null) {
            try {
                mHandle.close();
                mHandle = null;
            } catch (IOException e) {
                logE(CLOSE_ERROR_MESSAGE + e);
                reportLogInfo(CLOSE_ERROR_MESSAGE + e);
            }
        }
    }

    private boolean isOptimizeLog() {
        return true;
    }

    /**
     * Only the first and last characters are checked, so truncated or partly overwritten records
     * can still pass when the braces survive.
     */
    private boolean isLogValid(String line) {
        if (line == null) return false;
        if (line.startsWith("{") && line.endsWith("}")) {
            return true;
        }
        return false;
    }

    /**
     * A FileNotFoundException leaves mHandle null, which makes later reads and appends return
     * early.
     */
    private void open() {
        DebugLog.debug("open");
        try {
            mHandle = new RandomAccessFile(mFile, FILE_MODE_RW);
            mOldestLogTime = readOldestLogTime();
        } catch (FileNotFoundException e) {
            logE("open() error: " + e);
            reportLogInfo("open() error: " + e);
        }
    }

    /**
     * Reads the record at the current pointer. It returns null for an empty file, at end of file,
     * or on a record that fails isLogValid, in which case the file is cleared and reopened.
     */
    private LogEntry readLog() {
        try {
            if (mHandle != null && mHandle.length() > 0) {
                if (isOptimizeLog()) {
                    if (mHandle.getFilePointer() == mHandle.length()) {
                        return null;
                    }
                    String line = null;
                    try {
                        line = mHandle.readUTF();
                    } catch (Throwable ignore) {
                    }
                    if (!isLogValid(line)) {
                        reportLogInfo(" readLog() is log error " + line);
                        close();
                        clearFileContent(mFile);
                        open();
                        return null;
                    }
                    return LogItemCodec.createLogItem(line);
                } else {
                    mHandle.readShort();
                    mHandle.readUTF();
                    int contentLen = mHandle.readInt();

                    if (contentLen < 0 || contentLen > MAX_LOG_LEN) {
                        TKLogReporter.error(TAG, "readLog() error: log length invalid: " + contentLen);
                        close();
                        if (mFile.exists()) {
                            mFile.delete();
                        }
                        open();
                        return null;
                    }
                    byte[] buffer = new byte[contentLen];
                    mHandle.read(buffer);
                    return LogEntry.fromJson(new String(buffer, "utf-8"));
                }
            }
        } catch (IOException e) {
            logE("readLog() error: " + e);
            reportLogInfo("readLog() error: " + e);
        }
        return null;
    }

    /**
     * Leaves the file pointer just after the first record, so every caller of open must seek
     * before reading or writing.
     */
    private long readOldestLogTime() {
        try {
            mHandle.seek(0);
            LogEntry log = readLog();
            return log == null ? 0 : log.time();
        } catch (IOException e) {
            logE("readOldestLogTime() error: " + e);
            return 0;
        }
    }

    private void resetRandomAccessFile(LogStore otherStore, File otherFile) {
        otherStore.close();
        otherStore.mFile = new File(otherFile.getAbsolutePath());
        otherStore.open();
    }


    /**
     * Adds the file name, path and this object's hashCode so reports from different store
     * instances can be told apart. Any exception is swallowed.
     */
    void reportLogInfo(String msg) {
        try {
            LogIndex logIndex = new LogIndex();
            logIndex.setModule("Log");
            logIndex.setBizdomain("LogStore");
            JSONObject json = new JSONObject();
            json.put("current_time", System.currentTimeMillis());
            if (mFile != null) {
                json.put("name", mFile.getName());
                json.put("path", mFile.getPath());
            }
            json.put("hash_code", this.hashCode());
            json.put("content", msg);
            json.put("usrid", AppStatus.getAccount().getUserId());
            logIndex.setCustom(json.toString());
            ReportSdk.reportSDKMessage(logIndex);
        } catch (Exception e) {
        }
    }

    private static void logE(String s) {
        DebugLog.error(String.valueOf(s));
    }
}
