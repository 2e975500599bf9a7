/*
 * Fetches and assembles the appointment list. The request body and URL suffix are set up first.
 * Each response's ext section then fills lookup maps of users, courses, purchases, official
 * lessons, tags and tips, and the ent section and each item become Appointment entries built with
 * those maps. Lessons, official lessons, some single classes and recorded lessons go into mItems
 * from ent, while items become schedule entries. On each list update the entries are sorted and
 * locally held AI classrooms are inserted near the top.
 */
package cn.obvalia.junior.appointment.model;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.app.log.TKLogReporter;
import com.obvalia.base.appointment.module.Appointment;
import com.obvalia.base.appointment.module.Lesson;
import com.obvalia.base.appointment.module.OfficialLesson;
import com.obvalia.base.appointment.module.RecordLesson;
import com.obvalia.base.appointment.module.Schedule;
import com.obvalia.base.appointment.module.SingleClass;
import com.obvalia.baselogic.base.AccountManager;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CoursePurchase;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.query.BaseListQuery;
import com.obvalia.talk.baseservice.service.LiveCastService;
import com.obvalia.talk.profile.profile.ServicerProfile;
import com.obvalia.talk.profile.profile.UserHatInfo;

import app.sitecheck.SiteChecker;
import appointlist.AppointmentListListener;
import classroom.model2.AiClassroom;
import cn.weldalor.im.chat.MemberInfoManager;
import notice.TipInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentQuery extends BaseListQuery<Appointment> {

    /**
     * Lookup maps filled by parseExtension and read by the entity and item parsers. They are never
     * cleared here, so entries from earlier responses stay and a repeated id overwrites its older
     * value.
     */
    private final HashMap<Long, Course> courses = new HashMap<>();
    private final HashMap<Long, ServicerProfile> users = new HashMap<>();
    private final HashMap<Long, CoursePurchase> purchases = new HashMap<>();
    private final HashMap<Long, UserHatInfo> userViewsHashMap = new HashMap<>();
    private final HashMap<Long, OfficialLesson> officialLessons = new HashMap<>();
    /**
     * Rebuilt on every parseExtension call; it is emptied first, so a response without tagtips
     * leaves it empty.
     */
    private final ObservableArrayList<TipInfo> tagtips = new ObservableArrayList<>();

    private AppointmentListListener onGetAppointmentList;

    static final public String STATUS = "status";
    static final public String ERROR = "error";
    static final public String DISTLESSINFOS = "distlessinfos";

    private JSONObject showtagsJSONObject;
    /**
     * Empty string rather than null when the key is missing, since optString is used; parseItem
     * copies it only when non-empty.
     */
    private String thenexttitle;

    /**
     * Set when the URL suffix is requested, so notifyQueryFinish can report the elapsed time for
     * this request.
     */
    private long startRequestTime;

    private final String mSuffix;
    private boolean isEval = false;

    private ArrayList<AiClassroom> mAiClassrooms = new ArrayList<>();
    /**
     * AI appointments inserted by the last full notifyListUpdate; kept so the next one can remove
     * exactly these objects before inserting new ones.
     */
    private final ArrayList<Appointment> mAiAppointments = new ArrayList<>();

    public AppointmentQuery(String suffix) {
        mSuffix = suffix;
    }

    @Override
    protected void fillQueryBody(JSONObject body) throws JSONException {
        super.fillQueryBody(body);
        // limit is always 0; owner is added only for servicer accounts and carries the logged-in
        // user's id.
        body.put("limit", 0);
        if (BaseController.isServicer()) {
            body.put("owner", AccountManager.INSTANCE.getAccount().getUserId());
        }
    }

    @Override
    protected String getQueryUrlSuffix() {
        startRequestTime = System.currentTimeMillis();
        TKLogReporter.behavior("reserv_list_fetch", new JsonMap());
        return mSuffix;
    }

    @Override
    protected void handleQueryErrorResult(String error) {
        super.handleQueryErrorResult(error);
        // The listener still receives the current items on error, so it can update even when no
        // new data arrived.
        if (onGetAppointmentList != null) {
            onGetAppointmentList.onGetAppointmentListData(mItems);
        }
    }

    @Override
    public void notifyListUpdate() {
        // Sorting comes first, so the AI entries inserted below sit right after the first sorted
        // item regardless of their own stamps.
        Collections.sort(mItems);
        // When isQueryMore is true the previous AI entries are left in place; otherwise they are
        // replaced.
        if (!isQueryMore()) {
            for (Appointment old : mAiAppointments) {
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    // Compares by identity, not equals, so only the exact objects inserted earlier
                    // are removed, the first match for each searching from the end.
                    if (mItems.get(i) == old) {
                        mItems.remove(i);
                        break;
                    }
                }
            }
            mAiAppointments.clear();
            // Base stamp and insert position: an empty list uses the current time at index 0,
            // otherwise the first item's start time at index 1.
            long stamp = System.currentTimeMillis();
            int index = 0;
            if (mItems.size() > 0) {
                stamp = mItems.get(0).getStartTime();
                index = 1;
            }
            // index does not change in this loop, so every AI entry gets the same stamp and each
            // is inserted at the same position, ending up in reverse order. Example: the first
            // item starts at 5000 and classrooms A and B are set; both get stamp 6000 and the list
            // becomes first, B, A, then the rest.
            for (AiClassroom aiClassroom : mAiClassrooms) {
                Appointment aiAppointment = new Appointment(Appointment.AppointType.kAiClass,
                        stamp + 1000 * index, aiClassroom);
                mAiAppointments.add(aiAppointment);
                mItems.add(index, aiAppointment);
            }
        }
        super.notifyListUpdate();
    }

    @Override
    protected void notifyQueryFinish(boolean succeed, String error) {
        super.notifyQueryFinish(succeed, error);
        JsonMap map = new JsonMap();
        // Elapsed time since getQueryUrlSuffix ran; status is 200 on success and 0 on failure.
        map.set("elapsed", System.currentTimeMillis() - startRequestTime);
        if (succeed) {
            map.set("status", 200);
            TKLogReporter.behavior("reserv_list_fetch_suc", new JsonMap());
        } else {
            map.set("status", 0);
            map.set("error", error);
            JsonMap siteCheckParams = new JsonMap();
            siteCheckParams.set("reason", "reserv_list_fetch_fail");
            SiteChecker.instance().check(siteCheckParams);
            TKLogReporter.behavior("reserv_list_fetch_fail", new JsonMap());
            // A null error is replaced with a fixed text before the final report, overwriting the
            // value set above.
            if (error == null) {
                error = "server error";
            }
            map.set("error", error);
        }
        TKLogReporter.classroom(9150, map);
    }

    @Override
    protected void parseExtension(JSONObject ext) {
        /**
         * 解析用户状态
         */
        JSONArray status = ext.optJSONArray(STATUS);
        // Statuses are parsed before users so each profile below can attach its status by id; a
        // user without a status gets null.
        if (null != status && status.length() > 0) {
            int length = status.length();
            for (int i = 0; i < length; i++) {
                UserHatInfo userHatInfo = new UserHatInfo().parse(status.optJSONObject(i));
                userViewsHashMap.put(userHatInfo.id(), userHatInfo);
            }
        }
        /**
         * 解析用户信息
         */
        JSONArray users = ext.optJSONArray("users");
        if (null != users && users.length() > 0) {
            int length = users.length();
            for (int i = 0; i < length; i++) {
                ServicerProfile profile = new ServicerProfile(new MemberInfo().parse(users.optJSONObject(i)));
                profile.setUserViews(userViewsHashMap.get(profile.id()));
                this.users.put(profile.id(), profile);
                // Each parsed profile is also pushed into the shared in-memory member info store.
                MemberInfoManager.instance().updateMemberInfoInMemory(profile);
            }
        }
        /**
         * 解析课程信息
         */
        JSONArray curriculums = ext.optJSONArray("curriculums");
        if (curriculums != null) {
            int length = curriculums.length();
            for (int i = 0; i < length; i++) {
                Course course = new Course().parseCourseInfo(curriculums.optJSONObject(i));
                courses.put(course.getId(), course);
            }
        }
        /**
         * 解析购买信息
         */
        JSONArray sells = ext.optJSONArray("sells");
        if (null != sells && sells.length() > 0) {
            int length = sells.length();
            for (int i = 0; i < length; i++) {
                CoursePurchase purchase = new CoursePurchase().parse(sells.optJSONObject(i));
                // Curriculums are parsed first so each purchase can link its course; a purchase
                // whose course was not listed gets null. Purchases are keyed by course id, so of
                // two sells for one course only the last is kept.
                purchase.setCourse(courses.get(purchase.getCourseId()));
                purchases.put(purchase.getCourseId(), purchase);
            }
        }
        // Every parsed course without a purchase gets a default purchase built from its id and
        // type, so parseItem finds a purchase for any course seen so far.
        for (Course course : courses.values()) {
            if (purchases.get(course.getId()) == null) {
                CoursePurchase purchase = new CoursePurchase(course.getId(), course.courseType());
                purchase.setCourse(course);
                purchases.put(course.getId(), purchase);
            }
        }
        /**
         * 解析官方课信息
         */
        JSONArray officialLessons = ext.optJSONArray(DISTLESSINFOS);
        if (null != officialLessons && officialLessons.length() > 0) {
            int length = officialLessons.length();
            for (int i = 0; i < length; i++) {
                OfficialLesson officialLesson = new OfficialLesson().parse(
                        officialLessons.optJSONObject(i));
                this.officialLessons.put(officialLesson.getLessonId(), officialLesson);
            }
        }
        showtagsJSONObject = ext.optJSONObject("showtags");
        thenexttitle = ext.optString("thenexttitle");
        //解析notice信息
        try {
            // A missing title or tip makes getString throw, which discards the whole tip list, not
            // just the bad entry.
            JSONArray tagtipsJSONArray = ext.optJSONArray("tagtips");
            tagtips.clear();
            if (tagtipsJSONArray != null && tagtipsJSONArray.length() > 0) {
                int length = tagtipsJSONArray.length();
                for (int i = 0; i < length; i++) {
                    String title = tagtipsJSONArray.optJSONObject(i).getString("title");
                    String tip = tagtipsJSONArray.optJSONObject(i).getString("tip");
                    tagtips.add(new TipInfo(title, tip));
                }
            }
        } catch (JSONException e) {
            tagtips.clear();
        }

    }

    @Override
    protected void parseNotItemEntityBeforeItems(JSONObject ent) {
        if (ent != null) {
            // Each lesson is linked to its course and teacher from the maps; lessons that fail to
            // parse (null) are skipped.
            JSONArray lessinfos = ent.optJSONArray("lessinfos");
            if (null != lessinfos && lessinfos.length() > 0) {
                int length = lessinfos.length();
                for (int i = 0; i < length; i++) {
                    Lesson lesson = Lesson.fromJson(lessinfos.optJSONObject(i));
                    if (lesson != null) {
                        lesson.setCourse(courses.get(lesson.getCourseId()));
                        lesson.setTeacher(users.get(lesson.getTeacherId()));
                        mItems.add(new Appointment(Appointment.AppointType.kCourseClass,
                                lesson.getStartTime(), lesson));
                    }
                }
            }
            JSONArray castinfos = ent.optJSONArray("castinfos");
            if (null != castinfos && castinfos.length() > 0) {
                int length = castinfos.length();
                for (int i = 0; i < length; i++) {
                    // Live casts are handed to the routed service together with the user map and
                    // are not added to mItems. The service is looked up for each entry, and when
                    // it cannot be found the entry is skipped.
                    LiveCastService liveCastService = (LiveCastService) ARouter.getInstance().build("/livecast/service/live").navigation();
                    if (liveCastService != null) {
                        liveCastService.createLiveCast(castinfos.optJSONObject(i), users);
                    }
                }
            }
            JSONArray officialLessons = ent.optJSONArray(DISTLESSINFOS);
            if (null != officialLessons && officialLessons.length() > 0) {
                int length = officialLessons.length();
                for (int i = 0; i < length; i++) {
                    OfficialLesson officialLesson = new OfficialLesson().parse(officialLessons.optJSONObject(i));
                    if (officialLesson != null) {
                        officialLesson.setCourse(courses.get(officialLesson.getCourseId()));
                        officialLesson.setTeacher(users.get(officialLesson.getTeacherId()));
                        mItems.add(new Appointment(Appointment.AppointType.kOfficialClass,
                                officialLesson.getStamp(), officialLesson));
                    }
                }
            }

            JSONArray classroomInfos = ent.optJSONArray("classroominfos");
            if (null != classroomInfos && classroomInfos.length() > 0) {
                int length = classroomInfos.length();
                for (int i = 0; i < length; i++) {
                    SingleClass singleClass = new SingleClass().parse(classroomInfos.optJSONObject(i));
                    // Only classroom entries with this exact course id become appointments; all
                    // others are dropped.
                    if (singleClass.getMCourseId() == 746291202965762L) {
                        singleClass.setCourseName(courses.get(singleClass.getMCourseId()).getCourseName());
                        singleClass.setTeacher(users.get(singleClass.getMTeacherId()));

                        mItems.add(new Appointment(Appointment.AppointType.kSingleClass,
                                singleClass.getMStamp(), singleClass));
                    }
                }
            }
            JSONArray recordlessons = ent.optJSONArray("recordlessons");
            if (null != recordlessons && recordlessons.length() > 0) {
                int length = recordlessons.length();
                for (int i = 0; i < length; i++) {
                    RecordLesson lesson = RecordLesson.Companion.parse(recordlessons.optJSONObject(i));

                    mItems.add(new Appointment(Appointment.AppointType.kRecordLesson,
                            lesson.getStamp(), lesson));
                }
            }
            // The listener receives mItems as filled so far, after all ent arrays are parsed.
            if (null != onGetAppointmentList) {
                onGetAppointmentList.onGetAppointmentListData(mItems);
            }
            // Keeps the previous isEval value when the key is absent.
            isEval = ent.optBoolean("iseval", isEval);
        }
    }


    @Override
    protected Appointment parseItem(JSONObject itemJson) {
        Schedule schedule = new Schedule().parse(itemJson);
        ObservableArrayList<String> tagsList = new ObservableArrayList<>();
        // Servicers get the profile of the schedule's occupyId and other accounts the profile of
        // its uid, both taken from the user map.
        if (BaseController.isServicer()) {
            schedule.setProfile(users.get(schedule.occupyId()));
        } else {
            schedule.setProfile(users.get(schedule.getUid()));
        }
        schedule.setPurchase(purchases.get(schedule.getCourseId()));
        schedule.setOfficialLesson(officialLessons.get(schedule.getLessonId()));
        if (!TextUtils.isEmpty(thenexttitle)) {
            schedule.setThenexttitle(thenexttitle);
        }
        if (showtagsJSONObject != null) {
            // Tags are looked up by the lesson id as text, e.g. lesson 42 reads showtags["42"]; a
            // lesson without tags gets an empty list.
            JSONArray tags = showtagsJSONObject.optJSONArray(schedule.getLessonId() + "");
            if (null != tags && tags.length() > 0) {
                int size = tags.length();
                for (int j = 0; j < size; j++) {
                    tagsList.add(tags.optString(j));
                }
            }
        }
        schedule.setTags(tagsList);
        return new Appointment(Appointment.AppointType.kSchedule,
                schedule.getStamp(), schedule);
    }


    public void removeItem(Appointment appointment) {
        mItems.remove(appointment);
        // Runs the full update, so the list is re-sorted and the AI entries are re-inserted unless
        // isQueryMore is true.
        notifyListUpdate();
    }

    public void setAiClassrooms(ArrayList<AiClassroom> aiClassrooms) {
        // Stores the given list itself; it takes effect on the next notifyListUpdate.
        mAiClassrooms = aiClassrooms;
    }

    public void setOnGetAppointmentList(AppointmentListListener onGetAppointmentList) {
        this.onGetAppointmentList = onGetAppointmentList;
    }
}
