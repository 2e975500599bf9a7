package tasks;

/** Hears about every finished account request. */
public interface TaskWatcher {
    void onTaskFinished(String url, boolean success);
}
