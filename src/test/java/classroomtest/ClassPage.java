package classroomtest;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.cydevex.web.WebBridgeImpl;

import com.jalroria.classroom.ViewIds;
import com.jalroria.classroom.newroom.ClassRoomPortraitActivity;
import com.obvalia.web.RendaVelWebView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.StartRunner;

/** The 1v1 class page as its script talks to the app: calls through the bridge, answers by call id. */
public final class ClassPage {

    public final ClassRoomPortraitActivity activity;

    public ClassPage() throws Exception {
        StartRunner.signedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassRoomPortraitActivity.class)
                .putExtra("project_name", "class").putExtra("project_path", "/ops/class/3/index.html");
        activity = Robolectric.buildActivity(ClassRoomPortraitActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void send(String id, String module, String method, String param) {
        ((WebBridgeImpl) activity.<RendaVelWebView>findViewById(ViewIds.webview).getWebBridge()).javascriptInterfaceImpl.call(
                "{\"callId\":\"" + id + "\",\"module\":\"" + module + "\",\"method\":\"" + method + "\",\"param\":" + param + "}");
    }

    /** Sends the call and waits for the last answer the page got for this call id. */
    public String call(String id, String module, String method, String param) throws InterruptedException {
        send(id, module, method, param);
        return answer(id);
    }

    public String answer(String id) throws InterruptedException {
        return AppUnderTest.await(() -> {
            WebView page = StartRunner.webView(activity);
            String answer = page == null ? null : shadowOf(page).getLastEvaluatedJavascript();
            return answer != null && answer.contains("\"callId\":\"" + id + "\"") ? answer : null;
        });
    }

    /** The first view of the given class in the screen. */
    public static <T> T find(View view, Class<T> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }
}
