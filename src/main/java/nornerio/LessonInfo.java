package nornerio;

import org.json.JSONObject;

/** The lesson the classroom page reports through setLessonInfo. */
public class LessonInfo extends UserLevelInfo {
    public long userId;
    public long dialogId;
    public String lessonTitle;
    public String lastLessonInfo;
    public boolean ismathtrail;

    /** Missing keys read as 0, false or "". */
    public static LessonInfo parse(JSONObject json) {
        LessonInfo info = new LessonInfo();
        if (json != null) {
            info.userId = json.optLong("userid");
            info.userLevel = json.optInt("userlevel");
            info.isTrial = json.optBoolean("istrial");
            info.dialogId = json.optLong("dialogid");
            info.lessonTitle = json.optString("lessontitle");
            info.lastLessonInfo = json.optString("lastlessoninfo");
            info.ismathtrail = json.optBoolean("ismathtrail");
        }
        return info;
    }
}
