/*
 * Reports fixed analytics events for the course list, original reading and 磨耳朵 pages. Every method
 * makes one EventReporter.reportBuriedLog call with the JuniorHelper context, false, an event
 * kind, a JSON string from DataUtils.getJsonString and its own distinct element string. Exposure
 * events, whose labels end in 曝光, pass kind 1. Click events, whose labels end in 点击, pass kind 2.
 * The object holds no state, so its methods can be called in any order and any number of times,
 * and each call sends one more event.
 */
package app.tracking

import cn.cydevex.util.JuniorHelper
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter

object ClassAnalytics {

    /**
     * This is the first of ten events that share the A4990007 page segment in the element string;
     * it is an exposure, so the kind is 1.
     */
    fun showMyClassSchedule() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            1,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "全部课程_全部课程-我的课表-曝光"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170023_ele"
        )
    }

    /**
     * This no-argument overload reports the 上课记录 exposure without room_list_location, and it uses
     * a different element string from the String overload below.
     */
    fun showAllClassTime() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            1,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "全部课程_全部课程-上课记录-曝光"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170024_ele"
        )
    }

    /**
     * This is the exposure counterpart of clickStateEvaluate; the two differ only in kind (1
     * versus 2), label and element string.
     */
    fun showStateEvaluate() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            1,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "全部课程_全部课程-阶段测评-曝光"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170025_ele"
        )
    }

    /**
     * This is a click event, so the kind is 2, and the JSON carries only the
     * third_party_analytics_name key.
     */
    fun click1v1Class() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "全部课程_全部课程-菲教课程-点击"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170026_ele"
        )
    }

    /**
     * It has the same shape as click1v1Class; only the label and the last segment of the element
     * string change.
     */
    fun clickNotJoinClass() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "全部课程_全部课程-缺课回放-点击"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170027_ele"
        )
    }

    /**
     * getJsonString receives two alternating key/value pairs here, so the JSON carries
     * room_list_location alongside the label.
     */
    fun showAllClassTime(roomListLocation: String) {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            1,
            DataUtils.getJsonString(
                "room_list_location", roomListLocation,
                "third_party_analytics_name",
                "全部课程_全部课程-上课记录-回放-曝光"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170028_ele"
        )
    }

    /**
     * This is the click partner of showAllClassTime(String): it passes the same room_list_location
     * pair first and then the label, with kind 2.
     */
    fun clickAllClassTime(roomListLocation: String) {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "room_list_location", roomListLocation,
                "third_party_analytics_name",
                "全部课程_全部课程-上课记录-回放-点击"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170029_ele"
        )
    }

    /**
     * This is the exposure of the 评价 entry in the class record; clickClassEvaluate sends the
     * matching click with kind 2.
     */
    fun showClassEvaluate() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            1,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "全部课程_全部课程-上课记录-评价-曝光"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170030_ele"
        )
    }

    /**
     * It is a click on the same 评价 entry, so kind 2 marks it apart from showClassEvaluate.
     */
    fun clickClassEvaluate() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "全部课程_全部课程-上课记录-评价-点击"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170031_ele"
        )
    }

    /**
     * This is the last event in the A4990007 group; unlike showStateEvaluate, its label adds a 测评
     * level under 阶段测评.
     */
    fun clickStateEvaluate() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "全部课程_全部课程-阶段测评-测评-点击"
            ),
            "28.2_A4990007_page.2_Default_area.2_A5170032_ele"
        )
    }

    /**
     * This starts the 原版阅读 group, whose element strings all share the A5170017 page segment; it is
     * an exposure, so the kind is 1.
     */
    fun showOriginReading() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            1,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "原版阅读_原版阅读-曝光"
            ),
            "28.2_A5170017_page.2_Default_area.2_A5170042_ele"
        )
    }

    /**
     * This is a click on a 绘本 in the reading list, so the kind is 2.
     */
    fun clickOriginReading() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "原版阅读_原版阅读-绘本-点击"
            ),
            "28.2_A5170017_page.2_Default_area.2_A5170043_ele"
        )
    }

    /**
     * This is a click on the level switcher; like the other reading events, the label is its only
     * JSON key.
     */
    fun clickOriginReadingLevel() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "原版阅读_原版阅读-级别切换-点击"
            ),
            "28.2_A5170017_page.2_Default_area.2_A5170044_ele"
        )
    }

    /**
     * This is a click on the level explanation; it differs from clickOriginReadingLevel only in
     * label and element string.
     */
    fun clickOriginReadingLevelInfo() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "原版阅读_原版阅读-级别说明-点击"
            ),
            "28.2_A5170017_page.2_Default_area.2_A5170045_ele"
        )
    }

    /**
     * This is an exposure of the book detail view, and it is the only reading event besides
     * showOriginReading that passes kind 1.
     */
    fun showOriginReadingDetail() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            1,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "原版阅读_原版阅读-绘本详情-曝光"
            ),
            "28.2_A5170017_page.2_Default_area.2_A5170046_ele"
        )
    }

    /**
     * This is a click inside the book detail; its label prefix pairs it with
     * showOriginReadingDetail.
     */
    fun clickOriginReadingDetail() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "原版阅读_原版阅读-绘本详情-点击"
            ),
            "28.2_A5170017_page.2_Default_area.2_A5170047_ele"
        )
    }

    /**
     * It stays in the A5170017 group even though its label names 拓展阅读 instead of 原版阅读.
     */
    fun clickExtendReading() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "原版阅读_拓展阅读-绘本详情-点击"
            ),
            "28.2_A5170017_page.2_Default_area.2_A5170048_ele"
        )
    }

    /**
     * This starts the 磨耳朵 group, which shares the A5170016 page segment; it is the only exposure
     * in that group, with kind 1.
     */
    fun showMrdPage() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            1,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "磨耳朵_磨耳朵-曝光"
            ),
            "28.2_A5170016_page.2_Default_area.2_A5170035_ele"
        )
    }

    /**
     * One event covers both play and pause; because the method takes no parameter, the report
     * cannot tell them apart.
     */
    fun clickMrdPauseOrStart() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "磨耳朵_磨耳朵-播放暂停-点击"
            ),
            "28.2_A5170016_page.2_Default_area.2_A5170036_ele"
        )
    }

    /**
     * This is a click on an audio item; the item itself is not recorded, since only the label is
     * sent.
     */
    fun clickMrdItem() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "磨耳朵_磨耳朵-音频-点击"
            ),
            "28.2_A5170016_page.2_Default_area.2_A5170037_ele"
        )
    }

    /**
     * This is a click on the timed-close control, sent with kind 2 and label-only JSON.
     */
    fun clickMrdCountDownClose() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "磨耳朵_磨耳朵-定时关闭-点击"
            ),
            "28.2_A5170016_page.2_Default_area.2_A5170039_ele"
        )
    }

    /**
     * This is a click on the play-order control; the chosen order is not part of the event.
     */
    fun clickMrdPlayOrder() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "磨耳朵_磨耳朵-播放顺序-点击"
            ),
            "28.2_A5170016_page.2_Default_area.2_A5170038_ele"
        )
    }

    /**
     * This is a click on the speed control; the selected speed is not sent.
     */
    fun clickMrdSpeed() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "磨耳朵_磨耳朵-倍速-点击"
            ),
            "28.2_A5170016_page.2_Default_area.2_A5170040_ele"
        )
    }

    /**
     * One event covers both previous and next, so the direction is lost, just as play and pause
     * are in clickMrdPauseOrStart.
     */
    fun clickMrdPreOrNext() {
        EventReporter.reportBuriedLog(
            JuniorHelper.getContext(),
            false,
            2,
            DataUtils.getJsonString(
                "third_party_analytics_name",
                "磨耳朵_磨耳朵-上下首-点击"
            ),
            "28.2_A5170016_page.2_Default_area.2_A5170041_ele"
        )
    }
}
