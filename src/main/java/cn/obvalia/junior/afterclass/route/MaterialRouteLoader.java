/*
 * Registers a route that forwards to the lesson material page and passes the course ware id along
 * unchanged.
 */
package cn.obvalia.junior.afterclass.route;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.obvalia.router.Router;

import app.modules.ModuleLoader;

/**
 * 材料中心路由
 */
public class MaterialRouteLoader implements ModuleLoader {

    private final static String COURSE_WARE_ID = "course_ware_id";

    @Override
    public void load() {
        Router.instance().register("/class/lesson/material", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                // The id is read from the incoming params and passed on under the same
                // course_ware_id key.
                ARouter.getInstance()
                        .build("/junior_afterclass/material/lesson")
                        .withLong(COURSE_WARE_ID, params.getLong(COURSE_WARE_ID))
                        .navigation();
                // Always reports the route as handled.
                return true;
            }
        });
    }
}
