package cn.obvalia.moments;

import android.app.Application;

import cn.cydevex.data.list.PagedQueryList;

import classroomtest.AppUnderTest;

import com.obvalia.account.AccountBase;
import com.obvalia.network.HttpEngine;
import com.velraria.utils.AppContextHolder;
import com.velraria.utils.AppDirManager;

import devserver.StandInServer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.HttpUrl;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** The stand-in server on devserver.url's port with the app's http set-up, and one list query run against it. */
public final class StandInQuery {

    public static StandInServer start(String... pathsAndAnswers) throws Exception {
        HttpUrl url = HttpUrl.parse(System.getProperty("devserver.url"));
        StandInServer server = new StandInServer();
        for (int i = 0; i < pathsAndAnswers.length; i += 2) {
            server.answer(pathsAndAnswers[i], pathsAndAnswers[i + 1]);
        }
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
        AppDirManager.instance().init(app);
        HttpEngine.getHttpEngine(app).setBaseUrl(url.toString());
        AccountBase.createInstance(true);
        return server.start(url.port());
    }

    /** Refreshes query and waits for its answer; gives whether it succeeded. */
    public static boolean refresh(PagedQueryList<?> query) throws InterruptedException {
        AtomicReference<Boolean> done = new AtomicReference<>();
        query.registerOnQueryFinishListener((succ, refresh, error) -> done.set(succ));
        query.refresh();
        return AppUnderTest.await(done::get);
    }

    /** The JSON body of the first request whose path holds path. */
    public static JSONObject sent(StandInServer server, String path) throws Exception {
        return new JSONObject(AppUnderTest.body(server, path));
    }
}
