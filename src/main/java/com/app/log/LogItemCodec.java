package com.app.log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * One LogStore record. The compact form is the entry's JSON line (written with writeUTF); the
 * block form is version (short), id (UTF), JSON length (int) and the UTF-8 JSON bytes.
 */
public class LogItemCodec {
    private final short mVersion;
    private final LogEntry mLog;

    public LogItemCodec(short version, LogEntry log) {
        mVersion = version;
        mLog = log;
    }

    public static String createItemBlock(short version, LogEntry log) {
        return log == null ? null : log.toJson();
    }

    public static LogEntry createLogItem(String line) {
        return LogEntry.fromJson(line);
    }

    public byte[] getBlock() {
        String json = mLog.toJson();
        if (json == null) {
            return null;
        }
        try {
            byte[] content = json.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.writeShort(mVersion);
            data.writeUTF(String.valueOf(mLog.getId()));
            data.writeInt(content.length);
            data.write(content);
            data.flush();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
