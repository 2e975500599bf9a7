/*
 * Receives lesson information as a JSON object through one setter.
 */
package mellaren;

import org.json.JSONObject;

public interface LessonInfoListener {
    void setLessonInfo(JSONObject lessonInfo);
}
