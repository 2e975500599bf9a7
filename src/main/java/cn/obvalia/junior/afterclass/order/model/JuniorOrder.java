/*
 * Holds one lesson's record for after-class screens. parse fills most fields from a JSON order
 * object, and setters fill data that parse never touches, such as teacher and student profiles,
 * knowledge points, note text and display fields. Most getters return fields as stored, but a few
 * derive values: the teacher id switches to the real teacher for AI classes, the duration is
 * turned into minutes, and the AI entrance and word review URL are hidden unless their conditions
 * hold. The two-argument constructor presets the order type and unit exam info before any parse.
 */
package cn.obvalia.junior.afterclass.order.model;

import android.text.TextUtils;

import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.product.model.PictureBookProduct;
import com.rendavel.rating.model.OrderType;
import com.rendavel.rating.model.VideoStatus;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.image.MemberInfo;
import com.velraria.utils.AppStatus;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import course.CourseRecord;

/**
 * 课时实体
 */
public class JuniorOrder extends CourseRecord implements Serializable {

    private long studentId;
    private long teacherId;
    private long lessonId;
    private long orderId;
    private long roomId;
    private long courseId;
    private String courseName;
    private String lessonWords;
    private String reviewWords;
    private String lessonSentences;
    private String reviewSentences;
    private String learnLetters;
    private String reviewLetters;
    private String listenRecognition;
    private String courseWareUrl;
    private String teacherRemark;
    private MemberInfo teacher;
    private MemberInfo student;
    private int starCount;
    /**
     * Raw seconds from the elapse key; getLessonDuration converts it to whole minutes.
     */
    private int lessonDurationSecs;
    private int studentTalkTimes;
    private long mPictureBookId;
    private long mPictureBookProductId;
    private PictureBook mPictureBook;
    private String homeworkRoute;
    private int homeworkRewardStarCoin;
    private long homeworkId;
    private boolean bHomeworkFinished;
    private PictureBookProduct mProduct;
    private long reviewID;
    private long previewID;
    private int mRtcVersion;
    private long courseWareId;
    private int mClassType;
    private OrderType mOrderType;
    private long realAiClassTeacherId;
    private VideoStatus mVideoCreateStatus;
    private String taskRoute;
    private int learnDays;
    private String levelName;
    private long sectionId;
    private long startTime;
    private String mergeVideoUrl;
    private boolean hasRatingTeacher;
    private boolean hasTextBookInformation;
    private long exerciseId;
    private String highlightUrl;
    private int homeworktype;
    private String toasttext;
    private UnitExamInfo mUnitExamInfo;
    private String afterClassReport;
    private String aiEntrance;
    /**
     * Boxed and preset to false, so getIslatest returns false until setIslatest is called; parse
     * never changes it.
     */
    private Boolean islatest = false;
    private boolean isWordClass;
    private String wordReviewUrl;

    /**
     * Preset to true, and parse also falls back to true when the isteachmaterial key is missing,
     * so it stays true unless the server sends false.
     */
    private Boolean isteachmaterial = true;

    private String lessontitle;
    private String coursetitle;

    private ArrayList<Knowledge> knowledges;

    /**
     * When productinfo is absent, mProduct keeps its value: null on a fresh order, or the earlier
     * product on an order parsed again.
     */
    private void parseProduct(JSONObject productJson) {
        if (null != productJson) {
            mProduct = new PictureBookProduct();
            mProduct.parse(productJson);
        }
    }

    public String getAfterClassReport() {
        return afterClassReport;
    }

    public String getAiEntrance() {
        // Returns the parsed entrance only when the controller's region equals the literal
        // compared here or the app helper reports a junior app. Otherwise it returns an empty
        // string, so callers can treat empty as no entrance.
        return TextUtils.equals(BaseController.controller().getRegion(), "palfih-cn") || AppStatus.getAppHelper().isJunior()
                ? aiEntrance
                : "";
    }

    public long getCourseId() {
        return courseId;
    }

    /**
     * imageUrl, desc and the class note text below are set only through setters; parse does not
     * read them.
     */
    private String imageUrl;
    private String desc;

    private String classNoteText;

    public String getClassNoteText() {
        return classNoteText;
    }

    public long getCourseWareId() {
        return courseWareId;
    }

    public String getCourseWareUrl() {
        return courseWareUrl;
    }

    public int getHomeworktype() {
        return homeworktype;
    }

    /**
     * 链接
     */
    private String jumpUrl;

    public PictureBook getPictureBook() {
        return mPictureBook;
    }

    public String getHomeworkRoute() {
        return homeworkRoute;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public String getHighlightUrl() {
        return highlightUrl;
    }

    public String getWordReviewUrl() {
        // isWordClass comes from the isword key; when it is false the URL is withheld as an empty
        // string even if wordrefurl was sent.
        if (isWordClass) {
            return wordReviewUrl;
        }
        return "";
    }

    public String getTeacherRemark() {
        // Covers both null (never parsed) and empty text, so the result is never null and has no
        // surrounding whitespace.
        if (TextUtils.isEmpty(teacherRemark)) {
            return "";
        }

        return teacherRemark.trim();
    }

    public int getStarCount() {
        return starCount;
    }

    public MemberInfo getStudent() {
        return student;
    }

    public OrderType getOrderType() {
        return mOrderType;
    }

    public VideoStatus getVideoStatus() {
        return mVideoCreateStatus;
    }

    public MemberInfo getTeacher() {
        return teacher;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean hasRatingTeacher() {
        return hasRatingTeacher;
    }

    public long getSectionId() {
        return sectionId;
    }

    public String getLessontitle() {
        return lessontitle;
    }

    public String getLessonWords() {
        return lessonWords;
    }

    public String getReviewWords() {
        return reviewWords;
    }

    public String getLessonSentences() {
        return lessonSentences;
    }

    public String getReviewSentences() {
        return reviewSentences;
    }

    public String getLearnLetters() {
        return learnLetters;
    }

    public String getReviewLetters() {
        return reviewLetters;
    }

    public String getListenRecognition() {
        return listenRecognition;
    }

    public int getLearnDays() {
        return learnDays;
    }

    public String getTaskRoute() {
        return taskRoute;
    }

    public long getRoomId() {
        return roomId;
    }

    public int getLessonDuration() {
        // Integer division truncates to whole minutes: 1799 seconds gives 29, and anything under
        // 60 gives 0.
        return lessonDurationSecs / 60;
    }

    public String getCoursetitle() {
        return coursetitle;
    }

    public int getStudentTalkTimes() {
        return studentTalkTimes;
    }

    /**
     * Set only through setShowClassNote and null until then, so unboxing the getter's result
     * without a check throws.
     */
    private Boolean showClassNote;

    public ArrayList<Knowledge> getKnowledges() {
        // The empty list returned here is not stored, so adding to it does not change this order;
        // use setKnowledges to attach items.
        if (null == knowledges) {
            return new ArrayList<>();
        }
        return knowledges;
    }

    public Boolean getShowClassNote() {
        return showClassNote;
    }

    public String getDesc() {
        return desc;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public long getPictureBookId() {
        return mPictureBookId;
    }

    public long getPictureBookProductId() {
        return mPictureBookProductId;
    }

    public boolean hasTextBookInformation() {
        return hasTextBookInformation;
    }

    public PictureBookProduct getProduct() {
        return mProduct;
    }

    public String getCourseName() {
        // Falls back to lessontitle when title is empty. Because optString yields an empty string
        // for a missing key, an order sent without title shows its lesson title.
        return TextUtils.isEmpty(courseName) ? lessontitle : courseName;
    }

    public long getTeacherId() {
        // For AI classes (ltype 1) the id comes from the realtea key instead of teaid.
        return isAiClass() ? realAiClassTeacherId : teacherId;
    }

    public int getRtcVersion() {
        return mRtcVersion;
    }

    public long getReviewID() {
        return reviewID;
    }

    public long getPreviewID() {
        return previewID;
    }

    /**
     * Leaves every field at its declared default until parse or the setters run.
     */
    public JuniorOrder() {

    }

    public long getStudentId() {
        return studentId;
    }

    public String getLevelName() {
        return levelName;
    }

    public Boolean getIsteachmaterial() {
        return isteachmaterial;
    }

    public int getHomeworkRewardStarCoin() {
        return homeworkRewardStarCoin;
    }

    public long getHomeworkId() {
        return homeworkId;
    }

    public String getMergeVideoUrl() {
        return mergeVideoUrl;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getOrderId() {
        return orderId;
    }

    public boolean isHomeworkFinished() {
        return bHomeworkFinished;
    }

    public boolean isStudentAbsent() {
        // Derived solely from courseWareId, so a missing or zero coursewareid counts as absent.
        return courseWareId == 0;
    }

    public boolean isAiClass() {
        // mClassType holds the raw ltype value; only 1 is treated as an AI class, and any other
        // value, including a missing key, is not.
        return mClassType == 1;
    }

    /**
     * Sets only the order type and unit exam info. A later parse overwrites mOrderType from
     * currtype but leaves mUnitExamInfo untouched.
     */
    public JuniorOrder(OrderType orderType, UnitExamInfo unitExamInfo) {
        mOrderType = orderType;

        mUnitExamInfo = unitExamInfo;
    }

    public UnitExamInfo getUnitExamInfo() {
        return mUnitExamInfo;
    }

    /**
     * Reads each field with opt accessors, so a missing key gives 0, an empty string, false or the
     * given default instead of throwing, and every listed field is overwritten on each call.
     * Fields filled by setters are not touched, and a null argument leaves the object unchanged.
     * Returns this so the call can be chained after construction.
     */
    public JuniorOrder parse(JSONObject jsonOrder) {
        if (jsonOrder != null) {
            studentId = jsonOrder.optLong("stuid");
            teacherId = jsonOrder.optLong("teaid");
            lessonId = jsonOrder.optLong("lessonid");
            orderId = jsonOrder.optLong("orderid");
            // stamp is in seconds; multiplying by 1000 gives milliseconds, so 1700 becomes
            // 1700000.
            startTime = jsonOrder.optLong("stamp") * 1000;
            roomId = jsonOrder.optLong("roomid");
            courseId = jsonOrder.optLong("kid");
            courseName = jsonOrder.optString("title");
            lessonWords = jsonOrder.optString("word");
            reviewWords = jsonOrder.optString("reviewword");
            lessonSentences = jsonOrder.optString("sententialform");
            reviewSentences = jsonOrder.optString("reviewsententialform");
            learnLetters = jsonOrder.optString("learnletter");
            reviewLetters = jsonOrder.optString("reviewletter");
            listenRecognition = jsonOrder.optString("listenrecognition");
            courseWareUrl = jsonOrder.optString("coursewareurl");
            teacherRemark = jsonOrder.optString("remark");
            starCount = jsonOrder.optInt("starcn");
            lessonDurationSecs = jsonOrder.optInt("elapse");
            studentTalkTimes = jsonOrder.optInt("openmouth");
            mPictureBookId = jsonOrder.optLong("picbookid", 0);
            mPictureBookProductId = jsonOrder.optLong("productid", 0);
            // The picture book is built only for a positive id; otherwise picbookinfo is ignored
            // and mPictureBook stays as before, which is null on a new order.
            if (mPictureBookId > 0) {
                mPictureBook = new PictureBook();
                mPictureBook.parse(jsonOrder.optJSONObject("picbookinfo"));
            }
            parseProduct(jsonOrder.optJSONObject("productinfo"));
            homeworkRoute = jsonOrder.optString("homework");
            homeworkRewardStarCoin = jsonOrder.optInt("coincnt");
            homeworkId = jsonOrder.optLong("homeworkid");
            bHomeworkFinished = jsonOrder.optBoolean("ishomeworkover");
            reviewID = jsonOrder.optLong("reviewid", 0);
            previewID = jsonOrder.optLong("previewid");
            mRtcVersion = jsonOrder.optInt("rtcver");
            mClassType = jsonOrder.optInt("ltype");
            // Replaces any order type passed to the constructor, even when currtype is missing and
            // the lookup receives 0.
            mOrderType = OrderType.fromValue(jsonOrder.optInt("currtype"));
            courseWareId = jsonOrder.optLong("coursewareid");
            realAiClassTeacherId = jsonOrder.optLong("realtea");
            mVideoCreateStatus = VideoStatus.fromValue(jsonOrder.optInt("videostatus"));
            taskRoute = jsonOrder.optString("evalreport");
            learnDays = jsonOrder.optInt("learnday");
            hasTextBookInformation = jsonOrder.optBoolean("isbook");
            levelName = jsonOrder.optString("levelname");
            sectionId = jsonOrder.optLong("secid");
            // The explicit false default matches optBoolean's own default for a missing key.
            hasRatingTeacher = jsonOrder.optBoolean("isevelate", false);
            exerciseId = jsonOrder.optLong("exerciseid");
            highlightUrl = jsonOrder.optString("highlighturl");
            // The after-class report URL is read from highlighturlv2, which is separate from the
            // highlighturl value stored just above.
            afterClassReport = jsonOrder.optString("highlighturlv2");
            mergeVideoUrl = jsonOrder.optString("mergevidoeurl");
            homeworktype = jsonOrder.optInt("homeworktype");
            toasttext = jsonOrder.optString("toasttext");
            isteachmaterial = jsonOrder.optBoolean("isteachmaterial", true);
            lessontitle = jsonOrder.optString("lessontitle");
            coursetitle = jsonOrder.optString("coursetitle");
            aiEntrance = jsonOrder.optString("ai_entrance");
            isWordClass = jsonOrder.optBoolean("isword");
            wordReviewUrl = jsonOrder.optString("wordrefurl");
        }
        return this;
    }

    public String getToasttext() {
        return toasttext;
    }

    public int getClassType() {
        return mClassType;
    }

    public void setShowClassNote(Boolean showClassNote) {
        this.showClassNote = showClassNote;
    }

    public Boolean getIslatest() {
        return islatest;
    }

    public void setIslatest(Boolean islatest) {
        this.islatest = islatest;
    }

    public void setClassNoteText(String classNoteText) {
        this.classNoteText = classNoteText;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setKnowledges(ArrayList<Knowledge> knowledges) {
        this.knowledges = knowledges;
    }

    public void setStudent(MemberInfo student) {
        this.student = student;
    }

    public void setHomeworktype(int homeworktype) {
        this.homeworktype = homeworktype;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setTeacher(MemberInfo teacher) {
        this.teacher = teacher;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    private String poster;
}
