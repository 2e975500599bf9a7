package com.obvalia.network;

/** The app's requests as a test sees them. */
public final class HttpTasks {

    /** Whether no request is running: each executed HttpTask has had its reply handled or was cancelled (both clear its pool). */
    public static boolean noneRunning() {
        for (Object task : HttpTask.getTasks().keySet()) {
            if (HttpTask.getPool((HttpTask) task) != null) {
                return false;
            }
        }
        return true;
    }
}
