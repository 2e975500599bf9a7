package cn.obvalia.moments;

import cn.cydevex.data.list.PagedQueryList;

import classroomtest.AppUnderTest;

import devserver.StandInServer;

import start.StartRunner;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/** The stand-in server on devserver.url's port for the app as its own start leaves it, user 1001 signed in, and one list query run against it. */
public final class StandInQuery {

    public static StandInServer start(String... pathsAndAnswers) throws Exception {
        StandInServer server = StartRunner.standIn(pathsAndAnswers);
        StartRunner.signedIn();
        return server;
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
