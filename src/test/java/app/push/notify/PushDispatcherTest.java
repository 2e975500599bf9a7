package app.push.notify;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;

import com.obvalia.account.AccountImpl;

import java.util.ArrayList;
import java.util.List;

import start.StartRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PushDispatcherTest {

    @Test
    public void pushForThisAccountReachesHandlersAndShowsItsRoutedAlert() throws Exception {
        Context context = StartRunner.signedIn();
        List<Integer> received = new ArrayList<>();
        Object owner = new Object();
        PushDispatcher.registerMessageHandler(owner, (type, data) -> received.add(data.getInt("n")));
        long me = AccountImpl.instance().getUserId();

        PushDispatcher.handleMessage(context, "{\"mid\":" + me + ",\"type\":5,\"route\":\"/home\","
                + "\"aps\":{\"alert\":{\"body\":\"Class starts soon\"}},\"data\":{\"n\":1}}", 1);
        PushDispatcher.handleMessage(context, "{\"mid\":" + (me + 1) + ",\"type\":5,\"route\":\"/home\","
                + "\"aps\":{\"alert\":{\"body\":\"Not mine\"}},\"data\":{\"n\":2}}", 2);

        assertEquals(List.of(1), received);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, Shadows.shadowOf(manager).size());
        PushDispatcher.unRegisterMessageHandler(owner);
    }
}
