/*
 * Holds one schedule time slot: a fixed stamp and hold flag, a display time formatted once at
 * construction, and a mutable selection flag.
 */
package cn.obvalia.junior.appointment.model;

import com.velraria.utils.TimeUtils;

public final class ScheduleTimeItem {

    public static final int $stable = 8;

    private final long stamp;
    private String formatTime;

    public final long getStamp() {
        return this.stamp;
    }

    public final boolean getIshold() {
        return this.ishold;
    }

    private final boolean ishold;

    public ScheduleTimeItem(long stamp, boolean ishold)
    {
        this.stamp = stamp;
        this.ishold = ishold;
        // Formatted once as hours and minutes, e.g. "09:30"; the stamp is final, so only
        // setFormatTime can change the text afterwards.
        formatTime = TimeUtils.getTimeStr(stamp, "HH:mm");
    }

    public final String getFormatTime() {
        return this.formatTime;
    }

    public final void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    private boolean selected;
}
