/*
 * Declares the read side of an account profile: counters, balance, call duration and IP region
 * data. It also declares update and reload calls and a listener hook that is notified when profile
 * data changes.
 */
package com.obvalia.talk.profile.account;

import org.json.JSONObject;

public interface AccountProfileSource {

    int followers();

    int followings();

    int talkedStudentCount();

    double getBalance();

    long inCallDuration();

    int appointments();

    int orderCount();

    int directBroadcastingCount();

    int podcastCount();

    int getFollowingTeachers();

    int getFollowingStudents();

    int getCoupon();

    JSONObject getIpRegionInfo();

    void update();

    void reload();

    void registerOnProfileUpdateListener(OnProfileUpdateListener listener);

    void unregisterOnProfileUpdateListener(OnProfileUpdateListener listener);

    interface OnProfileUpdateListener {
        void onProfileUpdate();
    }

}
