/*
 * Reports analytics events for the home screen, its more-functions menu, the device-check page and
 * the all-courses list, one call per exposure or tap. Each method fixes an event id string and
 * builds a JSON payload with DataUtils.getJsonString. The arguments to that call alternate key and
 * value and always end with a third_party_analytics_name label. The method then passes the id and
 * payload to EventReporter.reportBuriedLog along with JuniorHelper.getContext(). Exposure events
 * pass 1 as the third argument and click events pass 2. Nothing is stored between calls, so the
 * methods can run in any order and each call reports once.
 */
package home.tracking

import cn.cydevex.util.JuniorHelper
import com.obvalia.data.DataUtils
import com.obvalia.data.EventReporter

/**
 * A Kotlin object with no fields, so callers use HomeTrackingReporter.showX() or clickX()
 * directly. Each method is the same fixed recipe of id, payload and report call.
 */
object HomeTrackingReporter {

    //    debug: "28.2_A4810037_page.2_Default_area.2_A4990064_ele" 课程卡片模块曝光
    fun showHomeCardModule(roomScene: String,roomType:Int) {
        // The card module exposure and its click use different ids but send the same room_scene
        // and room_type keys, so the two can be matched per scene.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990064_ele"
        // Keys and values alternate, so a new field needs its key and value inserted together.
        // Inserting only one would pair every later key with the wrong value. Here roomScene goes
        // in as a string and roomType as an int.
        val jsonString =
            DataUtils.getJsonString("room_scene",roomScene,"room_type",roomType,"third_party_analytics_name","首页_首页-课程卡片-场景-曝光")
        // 1 marks this as an exposure, as in every show method here. New exposure methods should
        // pass 1 and new click methods 2, to match the rest of this object.
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 1, jsonString, eventId)
    }
    //    debug: "28.2_A4810037_page.2_Default_area.2_A5170020_ele" 课程卡片模块点击
    fun clickHomeCardModule(roomScene: String, roomType:Int) {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A5170020_ele"
        val jsonString =
            DataUtils.getJsonString("room_scene",roomScene,"room_type",roomType,"third_party_analytics_name","首页_首页-课程卡片-场景-点击")
        // Same payload shape as the exposure above, but with 2 and the click label.
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)
    }

    //   debug: "28.2_A4810037_page.2_Default_area.2_A4990017_ele"  小班课曝光  "third_party_analytics_name":"首页_首页-课程卡片-曝光"
    fun showHomeClassCard(roomScene: String, roomType:Int) {
        // Has its own id and label, distinct from showHomeCardModule, although it sends the same
        // two room fields.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990017_ele"
        val jsonString =
            DataUtils.getJsonString("room_scene",roomScene,"room_type",roomType,"third_party_analytics_name","首页_首页-课程卡片-曝光")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 1, jsonString, eventId)

    }

    //    debug:"28.2_A4810037_page.2_Default_area.2_A4990029_ele"  小班课 点击  "third_party_analytics_name":"首页_首页-课程卡片btn-点击"
    fun clickHomeClassCard(roomStatus: Int) {
        // Unlike showHomeClassCard, this click carries only room_status, passed as an int, and no
        // room scene or type.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990029_ele"
        val jsonString =
            DataUtils.getJsonString("room_status",roomStatus,"third_party_analytics_name","首页_首页-课程卡片btn-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //    debug:"28.2_A4810037_page.2_Default_area.2_A4990027_ele"  小班课模块曝光  "third_party_analytics_name":"首页_首页-小班课-曝光"
    fun showHomePage() {
        // Takes no parameters, so the payload holds only the label. It still passes 1 because it
        // is an exposure.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990027_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-小班课-曝光")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 1, jsonString, eventId)

    }

    //    debug:"28.2_A4810037_page.2_Default_area.2_A4990010_ele"  昵称点击  "third_party_analytics_name":"首页_首页-昵称-点击"
    fun clickNickName() {
        // This method and the other parameterless click methods below share one shape: a unique
        // id, a payload with only the label, and 2 as the third argument.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990010_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-昵称-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //        debug:"28.2_A4810037_page.2_Default_area.2_A4990011_ele"  uid点击  "third_party_analytics_name":"首页_首页-uid-点击"
    fun clickCopyUid() {
        // Nothing here reads or copies the uid; only the tap itself is reported.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990011_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-uid-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }
    //    debug: "28.2_A4810037_page.2_Default_area.2_A4990012_ele" 磨耳朵点击。 "third_party_analytics_name":"首页_首页-磨耳朵-点击"
    fun clickMrd() {
        // Every id in this object differs from the others. Reusing one would make two different
        // taps count as the same event.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990012_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-磨耳朵-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)
    }

    //        debug:"28.2_A4810037_page.2_Default_area.2_A4990013_ele"  原版阅读点击。 "third_party_analytics_name":"首页_首页-原版阅读-点击"
    fun clickOriginReading() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990013_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-原版阅读-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //   debug:  "28.2_A4810037_page.2_Default_area.2_A4990014_ele" 我的老师点击  "third_party_analytics_name":"首页_首页-我的老师-点击"
    fun clickMyTeacher() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990014_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-我的老师-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //    debug:"28.2_A4810037_page.2_Default_area.2_A4990015_ele" 更多功能点击"third_party_analytics_name":"首页_首页-更多功能-点击"
    fun clickMoreFunction() {
        // Entry to the more-functions menu. The menu item methods that follow use labels starting
        // with 首页_首页-更多功能-.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990015_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //          debug:28.2_A4810037_page.2_Default_area.2_A4990018_ele  我的课时点击  "third_party_analytics_name":"首页_首页-更多功能-我的课时-点击"
    fun clickMyClassTime() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990018_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-我的课时-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)


    }

    //          debug:28.2_A4810037_page.2_Default_area.2_A4990019_ele  帮助中心点击  "third_party_analytics_name":"首页_首页-更多功能-帮助中心-点击"
    fun clickHelpCenter() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990019_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-帮助中心-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)
    }

    //          "third_party_analytics_name":"首页_首页-更多功能-学习设置-点击"
    fun clickStudySetting() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990022_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-学习设置-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //    debug:28.2_A4810037_page.2_Default_area.2_A4990023_ele隐私协议点击  "third_party_analytics_name":"首页_首页-更多功能-隐私协议-点击"
    fun clickPrivacy() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990023_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-隐私协议-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)
    }

    //    debug:  28.2_A4810037_page.2_Default_area.2_A4990024_ele当前版本点击
//       "third_party_analytics_name":"首页_首页-更多功能-当前版本-点击"
    fun clickCurVersion() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990024_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-当前版本-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //        debug: 28.2_A4810037_page.2_Default_area.2_A4990025_ele注销账号点击  "third_party_analytics_name":"首页_首页-更多功能-注销账号-点击"
    fun clickUnRegisterAccount() {
        // Only the tap is reported; this method starts no account action.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990025_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-注销账号-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //        debug:"28.2_A4810037_page.2_Default_area.2_A4990026_ele" 退出登录点击  "third_party_analytics_name":"首页_首页-更多功能-退出登录-点击"
    fun clickLogOut() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990026_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-退出登录-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //        debug:28.2_A4810037_page.2_Default_area.2_A4990020_ele更多功能设备检测点击  "third_party_analytics_name":"首页_首页-更多功能-设备检测-点击"
    fun clickDeviceCheck() {
        // This is the menu tap. Results from the device-check page itself go through
        // uploadDeviceCheckPageAndResult instead.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990020_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-设备检测-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //         debug:28.2_A4810037_page.2_Default_area.2_A4990021_ele更多功能上传日志点击  "third_party_analytics_name":"首页_首页-更多功能-上传日志-点击"
    fun clickUploadLog() {
        val eventId = "28.2_A4810037_page.2_Default_area.2_A4990021_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-上传日志-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

    //    28.2_A4990008_page.2_Default_area.2_A5170049_ele  设备检测页级曝光结果  "third_party_analytics_name":"设备检测_设备检测-曝光"
    fun uploadDeviceCheckPageAndResult(deviceStatus: String, pageNo: Int) {
        // This id begins differently from the home-screen ids. Despite the method name, it passes
        // 1 like the other exposures, sending device_status as a string and page_no as an int.
        val eventId =  "28.2_A4990008_page.2_Default_area.2_A5170049_ele"
        val jsonString =
            DataUtils.getJsonString("device_status",deviceStatus,"page_no",pageNo,"third_party_analytics_name","设备检测_设备检测-曝光")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 1, jsonString, eventId)

    }

    // 全部课程模块曝光   28.2_A4990007_page.2_Default_area.2_A5170033_ele
    fun showAllClassModule( roomListLocation:String,roomScene:String) {
        // Both values are strings, with room_list_location placed before room_scene.
        // clickAllClassModule sends the same two keys, so exposures and clicks can be compared per
        // location and scene.
        val eventId = "28.2_A4990007_page.2_Default_area.2_A5170033_ele"
        val jsonString =
            DataUtils.getJsonString("room_list_location",roomListLocation,"room_scene",roomScene,"third_party_analytics_name","全部课程_全部课程-场景-曝光")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 1, jsonString, eventId)

    }

    // 全部课程模块点击   28.2_A4990007_page.2_Default_area.2_A5170034_ele
    fun clickAllClassModule(roomListLocation:String,roomScene:String) {
        val eventId = "28.2_A4990007_page.2_Default_area.2_A5170034_ele"
        val jsonString =
            DataUtils.getJsonString("room_list_location",roomListLocation,"room_scene",roomScene,"third_party_analytics_name","全部课程_全部课程-场景-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }
//28.2_A4810037_page.2_Default_area.2_A5170050_ele 全部课程埋点
//"third_party_analytics_name":"首页_首页-更多功能-全部课程-点击"
    fun clickCardAllClass(){
        // Two all-courses clicks exist: this one from the menu, and clickHomeAllClass from the
        // home card. Each has its own id and label, so the source of the tap stays
        // distinguishable.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A5170050_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-更多功能-全部课程-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }
//28.2_A4810037_page.2_Default_area.2_A5170051_ele   首页全部课程模块点击埋点
//"third_party_analytics_name":"首页_首页-首页卡片-全部课程-点击"
    fun clickHomeAllClass(){
        // Label-only click under its own id, passing 2 like the other clicks.
        val eventId = "28.2_A4810037_page.2_Default_area.2_A5170051_ele"
        val jsonString =
            DataUtils.getJsonString("third_party_analytics_name","首页_首页-首页卡片-全部课程-点击")
        EventReporter.reportBuriedLog(JuniorHelper.getContext(), false, 2, jsonString, eventId)

    }

}
