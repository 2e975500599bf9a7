/*
 * Abstract account contract: user id, category and token, kick-out handling for push messages,
 * registration of user-change listeners, and whether guest use is supported.
 */
package com.velraria.utils;

import org.json.JSONObject;

public abstract class Account {

    public abstract long getUserId();

    public abstract int getCate();


    public abstract String getToken();


    public abstract void handlePushMessageKickOut(JSONObject message);

    public abstract void registerOnUserChangedListener(UserChangedListener listener);

    public abstract void unregisterOnUserChangedListener(UserChangedListener listener);

    public abstract boolean supportGuest();

    public interface UserChangedListener {
        void onUserChanged();
    }

}
