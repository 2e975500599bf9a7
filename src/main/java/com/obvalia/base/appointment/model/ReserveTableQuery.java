/*
 * Loads the reservation table from /reserve/table with rank 1 and serves it day by day. It can
 * hide slots for which ChinaTimeUtils.isStamp8To24InChina is false. The hiding is applied only
 * when reading through getByDay, so switchTimeSliceHide just flips the flag and notifies list
 * listeners, without sending a new request.
 */
package com.obvalia.base.appointment.model;

import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.velraria.utils.ChinaTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class ReserveTableQuery extends BaseListQuery {

    private boolean bHideTimeSliceFrom0To8;

    private static final int K_REQUESE_ON_WEEK = 0;
    private static final int K_REQUEST_TOW_WEEKS = 1;

    private ArrayList<Long> days = new ArrayList<>();

    public ReserveTableQuery(boolean initTimeSliceHide) {
        bHideTimeSliceFrom0To8 = initTimeSliceHide;
    }

    /**
     * Rebuilds the day list from the loaded items on every call, so it matches mItems whatever
     * parseItem collected. The hide flag is not applied here, so a listed day can give an empty
     * getByDay result.
     */
    public ArrayList<Long> days() {
        days.clear();
        for (Schedule pos : (ArrayList<Schedule>) mItems) {
            if (!days.contains(pos.getDayBeginning())) {
                days.add(pos.getDayBeginning());
            }
        }
        Collections.sort(days);
        return days;
    }

    @Override
    protected String getQueryUrlSuffix() {
        return "/reserve/table";
    }

    @Override
    protected void fillQueryBody(JSONObject jsonBody) throws JSONException {
        super.fillQueryBody(jsonBody);
        jsonBody.put("rank", K_REQUEST_TOW_WEEKS);
    }

    public ArrayList<Schedule> getByDay(long day) {
        ArrayList<Schedule> schedules = new ArrayList<>();
        for (Schedule pos : (ArrayList<Schedule>) mItems) {
            if (pos.getDayBeginning() == day) {
                // The stamp is in seconds and is converted to milliseconds before the China-time
                // check.
                if (bHideTimeSliceFrom0To8 && !ChinaTimeUtils.INSTANCE.isStamp8To24InChina(pos.getStamp() * 1000L)) {
                    continue;
                }

                schedules.add(pos);
            }
        }

        // Sorts by hour*100+minute in the device time zone: 08:30 gives 830 and comes before
        // 20:15, which gives 2015.
        Collections.sort(schedules, (o1, o2) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(o1.getStamp() * 1000L);
            int minute1 = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
            calendar.setTimeInMillis(o2.getStamp() * 1000L);
            int minute2 = calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE);
            return minute1 - minute2;
        });

        return schedules;
    }

    @Override
    protected Schedule parseItem(JSONObject jsonItem) {
        Schedule schedule = new Schedule().parse(jsonItem);
        if (!days.contains(schedule.getDayBeginning())) {
            days.add(schedule.getDayBeginning());
        }

        return schedule;
    }

    public boolean isTimeSliceHide() {
        return bHideTimeSliceFrom0To8;
    }

    public void switchTimeSliceHide() {
        bHideTimeSliceFrom0To8 = !bHideTimeSliceFrom0To8;
        notifyListUpdate();
    }
}
