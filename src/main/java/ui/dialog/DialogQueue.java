package ui.dialog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lifecycle.ActivityStack;

/**
 * Shows queued popups one at a time on the front activity. A popup's task must call the listener
 * when the popup closes, or nothing further is shown; pop runs again whenever a screen resumes.
 */
public class DialogQueue {

    public interface DialogTask {
        void show(Activity activity, DismissListener listener);
    }

    private static class Entry {
        final int type;
        final DialogTask task;

        Entry(int type, DialogTask task) {
            this.type = type;
            this.task = task;
        }
    }

    private static final DialogQueue sInstance = new DialogQueue();

    private final List<Entry> entries = new ArrayList<>();
    private boolean showing;

    public static DialogQueue instance() {
        return sInstance;
    }

    public void push(int type, DialogTask task) {
        push(false, type, task);
    }

    /**
     * With unique set, a popup of a type already waiting is not queued again.
     */
    public synchronized void push(boolean unique, int type, DialogTask task) {
        if (unique) {
            for (Entry entry : entries) {
                if (entry.type == type) {
                    return;
                }
            }
        }
        entries.add(new Entry(type, task));
        pop();
    }

    /**
     * Drops the waiting popups of a type; one already showing stays.
     */
    public synchronized void clearPopupList(int type) {
        Iterator<Entry> it = entries.iterator();
        while (it.hasNext()) {
            if (it.next().type == type) {
                it.remove();
            }
        }
    }

    public synchronized void pop() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (showing || entries.isEmpty() || activity == null || activity.isFinishing()) {
            return;
        }
        Entry entry = entries.remove(0);
        showing = true;
        entry.task.show(activity, () -> {
            synchronized (DialogQueue.this) {
                showing = false;
            }
            pop();
        });
    }
}
