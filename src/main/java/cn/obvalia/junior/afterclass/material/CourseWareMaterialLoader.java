/*
 * Fetches a courseware's lesson material from the server and reports it to an optional callback.
 * getMaterialByCourseWareId builds a request that carries the id as "cid" and the caller's
 * lifecycle owner, and it routes the response to onMaterialResponse. That method reads the "book"
 * string under "ent", parses it into a LessonMaterial and passes it on, or passes null when the
 * string is absent, or passes the error message when the call failed. Checked exceptions thrown
 * while handling the response are rethrown unchecked through sneakyThrow.
 */
package cn.obvalia.junior.afterclass.material;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.obvalia.network.HttpEngine;
import com.obvalia.network.HttpTask;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;

import org.json.JSONObject;

public final class CourseWareMaterialLoader {
    /**
     * Single shared instance; the private constructor prevents any other instance.
     */
    public static final CourseWareMaterialLoader INSTANCE = new CourseWareMaterialLoader();

    public interface MaterialCallback {
        void onGetLessonMaterialInformation(@Nullable LessonMaterial lessonMaterial);
        void onGetLessonMaterialInformationFailed(String errorMessage);
    }

    private CourseWareMaterialLoader() {

    }

    public final void getMaterialByCourseWareId(@NonNull final LifecycleOwner lifecycleOwner, long courseWareId, @Nullable final MaterialCallback callback) {
        new HttpRequestBuilder("/ugc/curriculum/coursewarex/book/get")
                .addParam("cid", courseWareId)
                .setLifeCycleOwner(lifecycleOwner)
                .setListener(task -> onMaterialResponse(callback, task))
                .build();
    }

    private static void onMaterialResponse(@Nullable MaterialCallback callback, HttpTask task) {
        try {
            HttpEngine.Result result = task.m_result;
            if (result._succ) {
                JSONObject entObj = result._data.optJSONObject("ent");
                // A missing "ent" object gives a null string, which is handled like an empty
                // "book": success with a null material.
                String bookStr = entObj != null ? entObj.optString("book") : null;
                if (!TextUtils.isEmpty(bookStr)) {
                    if (callback != null) {
                        // new JSONObject throws JSONException if "book" is not valid JSON; the
                        // catch below rethrows it to the listener's caller.
                        callback.onGetLessonMaterialInformation(LessonMaterial.Companion.fromJson(new JSONObject(bookStr)));
                    }
                } else {
                    if (callback != null) {
                        callback.onGetLessonMaterialInformation(null);
                    }
                }
            } else {
                if (callback != null) {
                    callback.onGetLessonMaterialInformationFailed(result.errMsg());
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. Its RuntimeException return type only lets this line be
            // written as a throw statement.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is never checked and the original throwable is thrown
        // unchanged.
        throw (T) thrown;
    }
}
