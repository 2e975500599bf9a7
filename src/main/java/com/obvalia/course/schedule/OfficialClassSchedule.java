/*
 * Holds one bookable time slot parsed from JSON: its stamp in seconds and whether the current user
 * holds it. It converts the stamp to milliseconds to give the start of that day and an HH:mm
 * label.
 */
package com.obvalia.course.schedule;

import com.velraria.utils.TimeUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class OfficialClassSchedule implements Serializable {
    private long mStamp;
    private boolean isMeHold;

    /**
     * A null object leaves the fields unchanged. The method returns this so it can be chained
     * after the constructor.
     */
    public OfficialClassSchedule parse(JSONObject jsonObject) {
        if (null != jsonObject) {
            mStamp = jsonObject.optLong("stamp");
            isMeHold = jsonObject.optBoolean("ishold");
        }
        return this;
    }

    /**
     * 获取预约日期的凌晨时间戳
     */
    public long getDayBeginning() {
        // mStamp is in seconds, so it is multiplied by 1000 before the day-start lookup.
        // getDayBeginning values are what getByDay compares against.
        return TimeUtils.dayBeginningOf2(mStamp * 1000);
    }

    public boolean isMeHold() {
        return isMeHold;
    }

    public void setMeHold(boolean meHold) {
        isMeHold = meHold;
    }

    public long getStamp() {
        return mStamp;
    }

    public String reserveTime() {
        return TimeUtils.getTimeStr(mStamp * 1000, "HH:mm");
    }
}
