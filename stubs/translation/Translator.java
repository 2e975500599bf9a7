// Stand-in for the text translation service (an order remark into the chosen language), whose
// endpoint no file names: every request answers on the main looper with a failed result.
package translation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.network.PostTask;
import com.obvalia.talk.baseservice.lanugage.Language;

public final class Translator {

    public static void translate(Context context, Language language, String content, HttpTask.TaskListener listener) {
        HttpTask task = new PostTask(null, null, null, listener);
        task.m_result = new HttpEngine.Result();
        task.m_result.setErrMsg("Translation is not available");
        new Handler(Looper.getMainLooper()).post(() -> listener.onTaskFinish(task));
    }
}
