/*
 * Adds and removes events in the device calendar through the CalendarContract content provider.
 * insert checks a controller flag and builds an RRULE from the repeat style and count. It then
 * asks for calendar permission, and only after a grant does it resolve a calendar id and write the
 * event plus one alert reminder. The calendar id is the first existing calendar, or a local
 * calendar created under a fixed account when none exists. The outcome goes to the result
 * callback. delete scans every event and removes those whose title matches, and it does not
 * request permission itself.
 */
package calendar

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import android.text.TextUtils
import com.obvalia.baselogic.base.BaseController
import com.obvalia.baselogic.utils.permission.PermissionManager
import java.util.TimeZone

object CalendarHelper {
    /**
     * Creates a local calendar under a fixed account name and type, and returns the new row id
     * parsed from the inserted URI, or -1 when the provider returns null.
     */
    private fun addCalendarAccount(context: Context): Long {
        val tz: TimeZone = TimeZone.getDefault()

        val value = ContentValues()
        value.put(CalendarContract.Calendars.NAME, "anonymous")
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, "anonymous@calendar.example")
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, "anonymous")
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "")
        value.put(CalendarContract.Calendars.VISIBLE, 1)
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, -0xffff01)
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, tz.id)
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "anonymous@calendar.example")
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

        // The Calendars table takes inserts from sync adapters, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the same account name and type used in the values.
        var calendarUri = CalendarContract.Calendars.CONTENT_URI
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "anonymous@calendar.example")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "anonymous")
                .build()
        val result = context.contentResolver.insert(calendarUri, value) ?: return -1

        return ContentUris.parseId(result)
    }

    /**
     * Inserts one event into the calendar picked by checkAndAddCalendarAccount, then one alert
     * reminder tied to the new event id. It returns true only when both inserts yield a URI, and
     * the event row stays even if the reminder insert fails.
     */
    private fun addCalendarEvent(context: Context?, title: String?, description: String?,
                                 startEventTime: Long, endEventTime: Long,
                                 location: String?, rrule: String, minutes: Int): Boolean {
        context ?: return false

        val calID: Int = checkAndAddCalendarAccount(context)
        if (calID < 0) {
            // 获取账户id失败直接返回，添加日历事件失败
            return false
        }

        val event = ContentValues()
        event.put(CalendarContract.Events.TITLE, title)
        event.put(CalendarContract.Events.DESCRIPTION, description)
        event.put(CalendarContract.Events.EVENT_LOCATION, location)
        // This id is the first calendar row the provider returns, which may belong to any account.
        event.put(CalendarContract.Events.CALENDAR_ID, calID)
        event.put(CalendarContract.Events.DTSTART, startEventTime)
        event.put(CalendarContract.Events.DTEND, endEventTime)
        event.put(CalendarContract.Events.HAS_ALARM, 1)
        event.put(CalendarContract.Events.RRULE, rrule)
        // DTSTART and DTEND are millisecond timestamps, and the default zone id tells the provider
        // how to lay out local times and recurrences.
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

        val newEvent = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false

        // parseId reads the trailing numeric path segment of the returned URI as the event id.
        val eventID: Long = ContentUris.parseId(newEvent)
        //添加提醒
        val values = ContentValues()
        values.put(CalendarContract.Reminders.EVENT_ID, eventID)
        values.put(CalendarContract.Reminders.MINUTES, minutes / 60)
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        val uri = context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values)
        return uri != null
    }

    /**
     * 检查是否有现有账户，存在则直接返回账户id，否则添加一个账户再去获取
     */
    private fun checkAndAddCalendarAccount(context: Context): Int {
        val oldId = checkCalendarAccount(context)
        return if (oldId >= 0) {
            oldId
        } else {
            // After a successful insert, the id is re-read through checkCalendarAccount instead of
            // using addId, so the caller gets whatever calendar row comes first at that point.
            val addId = addCalendarAccount(context)
            if (addId >= 0) {
                checkCalendarAccount(context)
            } else {
                -1
            }
        }
    }

    /**
     * 检查是否存在日历账户
     */
    private fun checkCalendarAccount(context: Context): Int {
        // Queries every calendar with no projection, filter or sort, and treats a null cursor as
        // no calendar; cursor.use closes it on both branches.
        val cursor = context.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, null, null, null, null) ?: return -1

        return cursor.use { cur ->
            // 存在现有账户，取第一个账户的id返回
            if (cur.count > 0) {
                cur.moveToFirst()
                cur.getInt(cur.getColumnIndex(CalendarContract.Calendars._ID))
            } else {
                -1
            }
        }
    }

    /**
     * Removes every event, across all calendars, whose title equals title exactly. An empty title
     * matches nothing, although the whole event table is still scanned.
     */
    fun delete(context: Context?, title: String) {
        context ?: return

        val eventCursor = context.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, null, null, null)
        eventCursor?.use { cursor ->
            cursor.run {
                // 遍历所有事件，找到title跟需要查询的title一样的项
                if (count > 0) {
                    moveToFirst()
                    do {
                        val eventTitle = getString(getColumnIndex(CalendarContract.Events.TITLE))
                        if (!TextUtils.isEmpty(title) && title == eventTitle) {
                            val id = getInt(getColumnIndex(CalendarContract.Events._ID)) //取得id
                            val deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id.toLong())
                            val rows = context.contentResolver.delete(deleteUri, null, null)
                            // A result of -1 ends the whole scan, so later matching events are
                            // left; any other row count lets the loop continue.
                            if (rows == -1) {
                                //事件删除失败
                                return
                            }
                        }
                    } while (moveToNext())
                }
            }
        }
    }

    /**
     * 添加日历事件
     * activity 上下文
     * title 日历事件的标题
     * note 日历事件的备注描述
     * location 事件地址
     * startEventTime 事件开始时间
     * endEventTime 事件结束时间
     * repeatStyle 重复方式，1：每天 2：每周 3：每月
     */
    fun insert(activity: Activity?, title: String, note: String, location: String,
               startEventTime: Long, endEventTime: Long, repeatStyle: Int, dateCount: Int,
               reminderMinutes: Int, result: (Boolean) -> Unit) {
        // A null activity, or a controller that disallows calendar access, reports false at once
        // without asking for permission.
        if (activity == null || !BaseController.controller().supportCalendarAccess()) {
            result(false)
            return
        }

        var byDay = ""
        // Values 1, 2 and 3 map to daily, weekly and monthly frequencies; any other value leaves
        // byDay and rrule empty, and dateCount is then ignored.
        when (repeatStyle) {
            1 -> byDay = "FREQ=DAILY"
            2 -> byDay = "FREQ=WEEKLY"
            3 -> byDay = "FREQ=MONTHLY"
        }
        var rrule = ""
        if (byDay.isNotEmpty()) {
            // Example: repeatStyle 2 with dateCount 4 gives WKST=SU;FREQ=WEEKLY;COUNT=4, and a
            // dateCount of 0 or less omits COUNT.
            rrule = "WKST=SU;${byDay}"
            if (dateCount > 0) {
                rrule += ";COUNT=$dateCount"
            }
        }

        // Everything below runs inside the permission callback, so result may fire after insert
        // returns; a denied permission reports false.
        PermissionManager.requestPermission(activity, PermissionManager.K_PERMISSION_CALENDAR, permissionCallBack@{
            if (it) {
                // The calendar lookup happens here and again inside addCalendarEvent, and either
                // call may create the local calendar.
                val accountId = checkAndAddCalendarAccount(activity)
                if (accountId > 0) {
                    val success: Boolean = addCalendarEvent(activity, title, note,
                            startEventTime, endEventTime, location, rrule, reminderMinutes)
                    result(success)
                } else {
                    result(false)
                }
            } else {
                result(false)
            }
        })

    }
}
