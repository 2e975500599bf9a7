/*
 * Runnable whose run step builds a JSON map of the room id, lesson id and the fixed action "blue
 * screen" and sends its string form to the log reporter under the "classroom" tag.
 */
package lesson;

import com.app.log.JsonMap;
import com.app.log.TKLogReporter;

public final class LessonRoomBlueScreenTask implements Runnable {
    private final long lessonId;
    private final long roomId;

    public LessonRoomBlueScreenTask(long lessonId, long roomId) {
        this.lessonId = lessonId;
        this.roomId = roomId;
    }

    public final long getLessonId() {
        return lessonId;
    }

    public final long getRoomId() {
        return roomId;
    }

    @Override
    public void run() {
        // A new map is built on each run, so running the task again reports the same three keys
        // again.
        JsonMap jsonMap = new JsonMap();
        jsonMap.set("roomid", roomId);
        jsonMap.set("lessonid", lessonId);
        jsonMap.set("action", "blue screen");
        TKLogReporter.d("classroom", jsonMap.toString());
    }
}
