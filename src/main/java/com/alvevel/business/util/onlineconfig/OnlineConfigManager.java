package com.alvevel.business.util.onlineconfig;

import com.obvalia.baselogic.serverconfig.OnlineConfig;

/**
 * The business modules' name for the app's online config.
 */
public class OnlineConfigManager {

    public static OnlineConfig getInstance() {
        return OnlineConfig.getInstance();
    }
}
