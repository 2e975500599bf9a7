/*
 * Registers this app's router paths, each with a handler that reads named parameters from the
 * route's parameter map and opens an activity or a web page. Most handlers start an activity
 * directly and pass their data in an "activity_extra" bundle. The two classroom handlers go
 * through WebManager.openOfflineClassRoom, which hands the resolved URL to a callback. The
 * "/camp/task_module_list" handler instead fetches extend-function details asynchronously. It
 * jumps straight to a task's configured link only when the data narrows down to exactly one task,
 * and otherwise falls back to the list screen built by startHomeExtendFunctionActivity.
 */
package com.rendavel.syvetor.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.modules.ModuleLoader
import app.net.server.ServerApi as ExtendFunctionApi
import com.app.log.JsonMap as LogParams
import cn.cydevex.ui.widget.ProgressHUD
import com.obvalia.baselogic.country.CountryActivity
import com.obvalia.router.Router
import com.obvalia.utils.toast.ToastManager
import com.rendavel.base.service.HttpCallback
import com.rendavel.syvetor.home.HomeActivity
import com.rendavel.syvetor.home.HomeExtendFunctionActivity
import com.rendavel.syvetor.home.model.ExtendFunctionDetailInfo
import com.rendavel.syvetor.home.model.ExtendFunctionInfo
import com.rendavel.syvetor.home.model.ModuleInfo
import com.rendavel.syvetor.home.model.UserRoomInfo
import com.rendavel.syvetor.resource.ClassResourceActivity
import com.rendavel.syvetor.classroom.ClassRoomActivity
import com.rendavel.syvetor.replay.RecordVideoPlayActivity
import com.rendavel.syvetor.reading.ReadingDetailActivity
import com.rendavel.syvetor.homework.HomeWorkPicActivity
import com.rendavel.syvetor.web.helper.WebManager
import org.json.JSONObject
import java.net.URLDecoder

class AppModule : ModuleLoader {

    override fun load() {
        //注册国家代码Activity
        Router.instance().register(
            "/account/register/phone/countries",
            CountryRouteHandler(CountryActivity::class.java)
        )

        Router.instance().register(
            "/camp/material",
            ClassResourceRouteHandler(HomeActivity::class.java)
        )

        // Returns true as soon as the request is sent; navigation happens later in the callback,
        // or not at all if the response is unusable.
        Router.instance().register("/camp/task_module_list", object: Router.RouteHandler(HomeActivity::class.java){
            override fun handle(activity: Activity, param: LogParams): Boolean {
                val schedule_id = param.getLong("schedule_id")
                val scene_type = param.getInt("scene_type")
                val roomName = param.getString("room_name")

                ExtendFunctionApi.getClassExtendFunctionDetail(schedule_id, null, object : HttpCallback.SimpleHttpCallback<ExtendFunctionDetailInfo>(){
                    override fun onResponse(result: ExtendFunctionDetailInfo?) {
                        super.onResponse(result)

                        // A null result or null room list ends the flow with no navigation and no
                        // message.
                        if (result == null) {
                            return
                        }
                        val userRoomInfos: List<UserRoomInfo> = result.userRoomInfos ?: return
                        // The route values are copied onto the result because
                        // startHomeExtendFunctionActivity builds its screen parameters from these
                        // three fields.
                        result.roomName = roomName
                        result.targetSceneType = scene_type
                        result.scheduleId = schedule_id
                        //结果为空
                        if (userRoomInfos.isEmpty()) {
                            return
                        }

                        //单个房间
                        if (userRoomInfos.size == 1) {

                            // The direct jump needs one room, then exactly one module whose
                            // sceneType equals scene_type, then exactly one task. For example, a
                            // room with modules of scene types 1, 2 and 2 and a scene_type of 2
                            // leaves two modules, so the list screen opens.
                            var moduleInfos: List<ModuleInfo>? = userRoomInfos[0].moduleInfos?.toMutableList() ?: null

                            // 只保留与 scene_type 相同的模块
                            moduleInfos = moduleInfos?.filter {
                                it.sceneType == scene_type
                            }

                            if (moduleInfos != null && moduleInfos.size == 1) {
                                // 1个
                                val moduleInfo = moduleInfos[0];
                                val taskInfos = moduleInfo.taskInfos
                                if (taskInfos != null && taskInfos.size == 1) {
                                    // 1个
                                    val taskinfo = moduleInfo.taskInfos!!.get(0)
                                    //解析配置数据
                                    val taskConf = runCatching { JSONObject(taskinfo.conf) }.getOrNull()
                                    val routerConf = taskConf?.optJSONObject("router_conf")
                                    if (taskConf == null || routerConf == null) {
                                        startHomeExtendFunctionActivity(activity, result)
                                        return
                                    }
                                    val action = routerConf.optString("action")
                                    val routerParam = routerConf.optString("router")
                                    // Adds task_id with the right separator: router "/a/b" with
                                    // task 7 becomes "/a/b?task_id=7", and "/a/b?x=1" becomes
                                    // "/a/b?x=1&task_id=7".
                                    val builder = StringBuilder(routerParam)
                                    if (!builder.contains("?")) {
                                        builder.append("?task_id=" + taskinfo.taskId)
                                    } else {
                                        builder.append("&task_id=" + taskinfo.taskId)
                                    }
                                    // Sums issue_num over all prizes; prizes of issue_num 2 and 3
                                    // add "&star_count=5". If prizes is missing or an entry is not
                                    // an object, the exception is swallowed and star_count is left
                                    // out, since the append comes after the loop.
                                    runCatching {
                                        var itemCount = 0
                                        //遍历 奖励信息
                                        val itemCountArray = taskConf.getJSONArray("prizes")
                                        for (i in 0 until itemCountArray.length()) {
                                            itemCount += itemCountArray.getJSONObject(i).optInt(
                                                "issue_num"
                                            )
                                        }
                                        builder.append("&star_count=" + itemCount)
                                    }
                                    // The whole assembled URL is percent-decoded before opening.
                                    // An action other than h5_link or app_link opens nothing.
                                    if (action == "h5_link") {
                                        val url =
                                            URLDecoder.decode(builder.toString(), "utf-8")
                                        WebManager.openRouterWeb(activity, url)
                                    } else if (action == "app_link") {
                                        val url = URLDecoder.decode(builder.toString(), "utf-8")
                                        Router.instance().openUrl(activity, url)
                                    }
                                } else if (moduleInfo.taskInfos?.isEmpty() == true) {
                                    ToastManager.showLENGTH_SHORT("未找到配置模块")
                                } else {
                                    startHomeExtendFunctionActivity(activity,result)
                                }
                            } else {
                                startHomeExtendFunctionActivity(activity,result)
                            }
                        } else {
                            startHomeExtendFunctionActivity(activity,result)
                        }
                    }
                })
                return true
            }
        })
        //进入训练营教室
        Router.instance().register(
            "/camp/enter_classroom",
            ClassroomEnterRouteHandler(HomeActivity::class.java)
        )
        // 绘本阅读路由注册
        Router.instance().register(
            "/camp/ext_picturebook",
            ReadingDetailRouteHandler(HomeActivity::class.java)
        )

        // 作业拍照
        Router.instance().register(
            "/camp/homework_shot",
            HomeWorkPicRouteHandler(HomeActivity::class.java)
        )

        // 课堂回放
        Router.instance().register(
            "/camp/class_replay",
            ClassReplayRouteHandler(HomeActivity::class.java)
        )

    }

    /**
     * Opens the country picker with the page code and the request code taken from the route.
     */
    class CountryRouteHandler : Router.RouteHandler {
        constructor(cls: Class<*>) : super(cls)

        override fun handle(activity: Activity, logParams: LogParams): Boolean {
            val requestCode = logParams.getInt("request_code")
            val page = logParams.getString("select_code")
            CountryActivity.openByRoute(activity, page, requestCode)
            return true
        }
    }

    /**
     * Passes the whole parameter map as its string form for ClassResourceActivity to parse.
     */
    class ClassResourceRouteHandler : Router.RouteHandler {

        constructor(cls: Class<*>?) : super(cls)

        override fun handle(activity: Activity, logParams: LogParams): Boolean {
            ProgressHUD.dismiss(activity)
            val bundle = Bundle()
            bundle.putString("activity_extra_params_key", logParams.toString())
            val intent = Intent(activity, ClassResourceActivity::class.java)
            intent.putExtra("activity_extra", bundle)
            activity.startActivity(intent)
            return true

        }
    }

    class ClassroomEnterRouteHandler : Router.RouteHandler {

        constructor(cls: Class<*>?) : super(cls)

        override fun handle(activity: Activity, logParams: LogParams): Boolean {
            ProgressHUD.dismiss(activity)
            val lessionId = logParams.getLong("lessionid")
            val roomId = logParams.getLong("room_id")
            // Parameters are appended to CAMP_CLASSROOM_URL with "&"; the callback receives the
            // URL that openOfflineClassRoom resolved and opens it in a landscape classroom web
            // view.
            WebManager.openOfflineClassRoom(activity, WebManager.CAMP_CLASSROOM_URL + "&lessionid=$lessionId&room_id=$roomId", roomId) {
                ClassRoomActivity.openLandWebView(activity, it, roomId)
            }
            return true

        }
    }

    class ReadingDetailRouteHandler : Router.RouteHandler {
        constructor(cls: Class<*>?) : super(cls)

        override fun handle(activity: Activity, logParams: LogParams): Boolean {
            ProgressHUD.dismiss(activity)
            // Book ids travel as one string and task_id as a long, under two separate bundle keys.
            val bookIds = logParams.getString("book_ids")
            val task_id = logParams.getLong("task_id")
            val bundle = Bundle()
            bundle.putString("activity_extra_params_key", bookIds)
            bundle.putLong("activity_extra_params_other_key", task_id)
            val intent = Intent(activity, ReadingDetailActivity::class.java)
            intent.putExtra("activity_extra", bundle)
            activity.startActivity(intent)
            return true
        }
    }

    class HomeWorkPicRouteHandler : Router.RouteHandler {
        constructor(cls: Class<*>?) : super(cls)

        /**
         * Like the resource handler, this forwards the full parameter map as a string to the
         * homework photo screen.
         */
        override fun handle(activity: Activity, logParams: LogParams): Boolean {
            ProgressHUD.dismiss(activity)
            val bundle = Bundle()
            bundle.putString("activity_extra_params_key", logParams.toString())
            val intent = Intent(activity, HomeWorkPicActivity::class.java)
            intent.putExtra("activity_extra", bundle)
            activity.startActivity(intent)
            return true
        }
    }

    /**
     * Uses the same classroom URL and parameters as ClassroomEnterRouteHandler but opens the
     * replay player with the resolved URL instead.
     */
    class ClassReplayRouteHandler : Router.RouteHandler {
        constructor(cls: Class<*>?) : super(cls)

        override fun handle(activity: Activity, logParams: LogParams): Boolean {
            ProgressHUD.dismiss(activity)
            val lessionId = logParams.getLong("lessionid")
            val roomId = logParams.getLong("room_id")
            // The package listener takes the spinner down once the page is found or refused.
            ProgressHUD.showProgressHUB(activity)
            WebManager.openOfflineClassRoom(activity, WebManager.CAMP_CLASSROOM_URL + "&lessionid=$lessionId&room_id=$roomId", roomId) {
                RecordVideoPlayActivity.openLandWebView(activity, it)
            }
            return true
        }
    }

    /**
     * Dismisses any progress HUD, then opens the extend-function list with the room name, scene
     * type and schedule id stored on the result as a parcelable extra.
     */
    fun startHomeExtendFunctionActivity(activity: Activity,result: ExtendFunctionDetailInfo) {
        ProgressHUD.dismiss(activity)
        val params  = ExtendFunctionInfo(result.roomName, result.targetSceneType, result.scheduleId)
        val bundle = Bundle().apply {
            putParcelable("activity_extra_params_key",params)
        }
        val intent = Intent(activity, HomeExtendFunctionActivity::class.java)
        intent.putExtra("activity_extra", bundle)
        activity.startActivity(intent)
    }

}
