/*
 * Serves moment lists through the router path on the class. It wraps an id in a paged query, and
 * builds an adapter whose item clicks report an event and open the podcast detail page. It also
 * pushes an edited Podcast back into a matching list.
 */
package app.moments;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.cydevex.data.list.PagedQueryList;
import cn.cydevex.data.list.ListDataSource;
import cn.cydevex.ui.ListDataAdapter;
import cn.obvalia.moments.adapter.MomentsAdapter;
import cn.obvalia.moments.model.JuniorMomentsQuery;
import cn.obvalia.moments.model.MyPodcastListQuery;
import cn.obvalia.moments.model.Podcast;

import com.app.log.JsonMap;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.fragment.FragmentNavigator;
import com.obvalia.baselogic.fragment.FragmentTransactorOwner;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.service.MomentService;
import app.router.PageRouter;

@Route(path = "/moments/service/moment")
public class MomentServiceImpl implements MomentService {
    @Override
    public void init(Context context) {

    }

    @Override
    public PagedQueryList getQueryList(long l) {
        // The long argument is handed to the query unchanged, and no state on this service is
        // touched.
        return new JuniorMomentsQuery(l);
    }

    @Override
    public ListDataAdapter getQueryListAdapter(
        Context context,
        boolean eventsOnPlay,
        ListDataSource dataSource, 
        boolean eventsOnStop, 
        boolean noEvent, 
        boolean noEventTwo
        ) {
        // noEvent turns on both the user info and the follow control, while noEventTwo alone
        // controls the check-status display.
        MomentsAdapter momentsAdapter = new MomentsAdapter.MomentsAdapterBuilder(context, dataSource).setMomentsAdapterOption(new MomentsAdapter.MomentsAdapterOption().setShowUserInfo(noEvent).setNeedFollow(noEvent).setShowCheckStatus(noEventTwo)).build();
        momentsAdapter.setOnItemClickEventHandler((l, show_soft) -> {
            EventReporter.reportEvent(BaseController.instance(), "teacher_profile", "\u70b9\u51fb\u52a8\u6001\u8fdb\u5165\u8be6\u60c5");
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("showsoft", show_soft);
            jsonMap.set("podcastId", l);
            // A host that owns a fragment transactor opens the detail page in place, and nothing
            // opens if that transactor is null. Any other context falls back to PageRouter with
            // the same path and arguments.
            if (context instanceof FragmentTransactorOwner) {
                FragmentNavigator fragmentTransactor = ((FragmentTransactorOwner)context).getFragmentTransactor();
                if (fragmentTransactor != null) {
                    fragmentTransactor.transactActivity("/moments/podcast/detail", jsonMap);
                }
            } else {
                PageRouter router = PageRouter.INSTANCE;
                router.openUrl(null, "/moments/podcast/detail", jsonMap);
            }
        });
        // The voice-start report is attached only when eventsOnPlay is true.
        if (eventsOnPlay) {
            momentsAdapter.setOnVoiceStart(() -> EventReporter.reportEvent(BaseController.instance(), "teacher_profile", ""));
        }

        return momentsAdapter;
    }


    @Override
    public void updateItem(PagedQueryList pagedQueryList, Object o) {
        // Only a MyPodcastListQuery given a Podcast is updated; any other pairing, null included,
        // is ignored.
        if (pagedQueryList instanceof MyPodcastListQuery) {
            if (o instanceof Podcast) {
                ((MyPodcastListQuery)pagedQueryList).updateItem((Podcast) o);
            }
        }
    }
}
