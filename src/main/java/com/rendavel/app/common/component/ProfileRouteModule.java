/*
 * Registers the "/user/:type/:id" route, which builds a MemberInfo from the route parameters and
 * opens that member's profile through ProfileNavigator, passing a channel, a junior flag and a
 * referrer label.
 */
package com.rendavel.app.common.component;

import android.app.Activity;

import com.rendavel.app.common.utils.ProfileNavigator;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.router.Router;
import com.obvalia.talk.baseservice.course.Channel;

public class ProfileRouteModule implements app.modules.ModuleLoader {

    private void registerRoutes() {
        Router.instance().register("/user/:type/:id", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                int type = 1;
                // Any exception while reading type is swallowed and leaves the default 1, so a
                // malformed type still opens the profile as type 1.
                try {
                    type = params.getInt("type", 1);
                } catch (Exception ex) {
                }
                long id = params.getLong("id");

                boolean isJunior = params.getBool("junior", false);
                int channel = params.getInt("channel", Channel.kUnKnown.value());

                // A zero id, or a type given explicitly as 0, rejects the route before any
                // navigation.
                if (id == 0 || type == 0) return false;
                MemberInfo memberInfo = new MemberInfo(id, type);
                // Without refer_url the referrer falls back to the fixed label "其他".
                String href = params.getString("refer_url", "其他");

                ProfileNavigator.startProfileWithChannel(activity, memberInfo, Channel.fromValue(channel), isJunior, href);
                return true;
            }
        });
    }

    @Override
    public void load() {
        registerRoutes();
    }
}
