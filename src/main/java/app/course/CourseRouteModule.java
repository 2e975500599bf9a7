package app.course;

import android.app.Activity;

import com.app.log.JsonMap;
import com.obvalia.course.base.Course;
import com.obvalia.course.detail.CourseDetailOption;
import com.obvalia.course.detail.single.oridinary.CourseDetailActivity;
import com.obvalia.router.Router;
import com.obvalia.talk.baseservice.course.Channel;

public class CourseRouteModule implements app.modules.ModuleLoader {

    @Override
    public void load() {
        Router.instance().register("/course/:type/:id", new Router.RouteHandler() {
            @Override
            public boolean handle(Activity activity, JsonMap params) {
                long id = params.getLong("id");
                // Other course paths of this shape, such as /course/activity/drawback, carry no numeric id: they go on to ARouter.
                if (id == 0) return false;
                CourseDetailOption option = new CourseDetailOption();
                option.mChannel = Channel.fromValue(params.getInt("channel", Channel.kUnKnown.value()));
                CourseDetailActivity.open(activity, new Course(id, params.getInt("type", 0)), option);
                return true;
            }
        });
    }
}
