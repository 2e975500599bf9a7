/*
 * Shared constants: a hidden base folder under app data, and a name.
 */
package cn.rendavel.push.service;

import com.velraria.utils.AppDirManager;

public interface PushPaths {

    String BASE_FOLDER = AppDirManager.instance().dataDir() + "/.xc/";

    String MSG_ID_DIR = "msg_id";
}
