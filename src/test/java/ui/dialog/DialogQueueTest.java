package ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lifecycle.ActivityStack;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogQueueTest {

    @Test
    public void popupsShowOneAtATimeAndClearedOnesNever() {
        ActivityStack.init((android.app.Application) RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> shown = new ArrayList<>();
        List<DismissListener> open = new ArrayList<>();

        DialogQueue.instance().push(302, (a, listener) -> { shown.add("leave"); open.add(listener); });
        DialogQueue.instance().push(true, 501, (a, listener) -> { shown.add("follow"); open.add(listener); });
        DialogQueue.instance().push(true, 501, (a, listener) -> shown.add("follow again"));
        DialogQueue.instance().push(302, (a, listener) -> shown.add("leave 2"));
        DialogQueue.instance().clearPopupList(302);
        assertEquals(List.of("leave"), shown);

        open.get(0).onDismiss();
        assertEquals(List.of("leave", "follow"), shown);
        open.get(1).onDismiss();
        assertEquals(2, shown.size());
        assertEquals(activity, ActivityStack.getInstance().getTopActivity());
    }
}
