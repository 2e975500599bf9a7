/*
 * Singleton that requests the course resource list for a room, course and lecture by posting a
 * JSON body through ServerApi. The response is delivered to the caller's HttpCallback.
 */
package course.resource;

import app.net.server.ServerApi;

import com.rendavel.base.service.HttpCallback;

import org.json.JSONObject;

/**
 * 获取课堂内课件的类
 *
 */
public final class CourseResourceLoader {
    public static final int $stable = 0;

    public static final CourseResourceLoader INSTANCE = new CourseResourceLoader();

    private CourseResourceLoader() {
    }

    public final <T> void getClassResource(long roomId, long courseId, long lectureId, HttpCallback<T> httpCallback) {
        try {
            // The body uses course_id, lecture_id and room_id keys, and JSONObject.put can throw
            // the checked JSONException.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("course_id", courseId);
            jSONObject.put("lecture_id", lectureId);
            jSONObject.put("room_id", roomId);
            ServerApi.INSTANCE.postTask("/readcampapiv2/course_resource/list", jSONObject, httpCallback);
        } catch (Throwable thrown) {
            // Any failure from building or posting the request propagates to the caller unchanged
            // and is not passed to httpCallback.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
