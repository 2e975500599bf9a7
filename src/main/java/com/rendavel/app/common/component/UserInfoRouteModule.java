/*
 * Registers the "/userinfo/:cate" route, which opens one of three account-info pages through
 * PageRouter, chosen by the current user's role.
 */
package com.rendavel.app.common.component;

import android.app.Activity;

import app.router.PageRouter;
import com.obvalia.baselogic.base.BaseController;
import com.app.log.JsonMap;
import com.obvalia.router.Router;

public class UserInfoRouteModule implements app.modules.ModuleLoader {

    private void registerRoutes() {
        Router.instance().register("/userinfo/:cate", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                // The servicer check comes first, so a user who is both servicer and junior gets
                // the teacher page. cate and all other params are ignored, and the route always
                // returns true.
                if (BaseController.isServicer()) {
                    PageRouter.INSTANCE.openUrl(activity, "/teacher_setting/teacher/account/info", new JsonMap());
                } else if (BaseController.isJunior()) {
                    PageRouter.INSTANCE.openUrl(activity, "/junior_setting/junior/account/info", new JsonMap());
                } else {
                    PageRouter.INSTANCE.openUrl(activity, "/junior_setting/student/account/info", new JsonMap());
                }
                return true;
            }
        });
    }

    @Override
    public void load() {
        registerRoutes();
    }
}
