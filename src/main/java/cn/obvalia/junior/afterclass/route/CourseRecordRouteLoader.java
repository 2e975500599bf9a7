/*
 * Registers a handler for the course record route that opens either the junior course page or the
 * customer order screen, depending on the app type.
 */
package cn.obvalia.junior.afterclass.route;

import android.app.Activity;

import cn.obvalia.customer.afterclass.order.CustomerOrderActivtiy;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obvalia.baselogic.base.BaseController;
import com.app.log.JsonMap;
import com.obvalia.router.Router;

import app.modules.ModuleLoader;

/**
 * 我的课程记录界面路由加载
 */
public class CourseRecordRouteLoader implements ModuleLoader {

    @Override
    public void load() {
        Router.instance().register("/course/record", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                // Junior apps go to the ARouter my-course page with back press allowed. Other apps
                // open the customer order screen for the user_id parameter, or for -1 when that
                // parameter is absent.
                if (BaseController.isJunior()) {
                    ARouter.getInstance()
                            .build("/junior_afterclass/activity/mycourse")
                            .withBoolean("can_back_press", true)
                            .navigation();
                } else {
                    long userId = params.getLong("user_id", -1);
                    CustomerOrderActivtiy.Companion.open(activity, userId);
                }
                // The route is reported as handled in both branches.
                return true;
            }
        });
    }
}
