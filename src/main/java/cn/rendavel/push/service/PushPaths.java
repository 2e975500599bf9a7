package cn.rendavel.push.service;

import com.weldalor.utils.StorageConfig;

public interface PushPaths {

    /**
     * Evaluated once when the interface is first loaded; ends with a slash.
     */
    String BASE_FOLDER = StorageConfig.instance().dataDir() + "/.xc/";

    String MSG_ID_DIR = "msg_id";
}
