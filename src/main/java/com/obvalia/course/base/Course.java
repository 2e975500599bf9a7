/*
 * Holds one course read from server JSON and turns it back into JSON or into a chat share payload.
 * parse or parseCourseInfo fills the fields. Id, teacher, name, description and status are each
 * read from one of two key spellings. The extendPrices list is then rebuilt from the top-level
 * price fields plus the extprice array. Getters derive display values such as the score, minutes,
 * whole price and localized name, and several of them hand back empty lists or objects for missing
 * data. getRendaVelShareContent builds either a card or a MemberInfo-based link, optionally tagged
 * with a group id, and toJson writes a subset of the fields under both key spellings.
 */
package com.obvalia.course.base;

import android.text.TextUtils;

import cn.weldalor.im.chat.ChatMessageType;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.model.Action;
import com.obvalia.baselogic.model.RendaVelLink;
import com.obvalia.baselogic.share.RendaVelCard;
import com.obvalia.baselogic.share.RendaVelShareContent;
import com.obvalia.course.category.model.SubCategory;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.profile.rating.ScoreTeacher;
import com.velraria.utils.DeviceUtils;
import category.SubCategoryRegistry;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both share-provider interfaces; getRendaVelShareContent decides by course type which
 * of the two is used.
 */
public class Course implements Serializable, RendaVelLink.RendaVelLinkProvider, RendaVelCard.RendaVelCardProvider {
    /**
     * JSON keys. COURSE_ID/K_ID, NAME/TITLE, BRIEF/TEXT, TEACHER_ID/U_ID and STATUS/DISPLAY are
     * pairs of alternative spellings for one value: parseCourseInfo accepts either member of a
     * pair and toJson writes both.
     */
    private static final String COURSE_ID = "course_id";
    private static final String DATA = "data";
    private static final String NAME = "name";
    private static final String BRIEF = "brief";
    private static final String TEACHER_ID = "teacher_id";
    private static final String PRICE = "price";
    private static final String CREATE_TIME = "ct";
    private static final String STATUS = "status";
    private static final String TITLE = "title";
    private static final String K_ID = "kid";
    private static final String TEXT = "text";
    private static final String U_ID = "uid";
    private static final String DURATION = "duration";
    private static final String SHUT = "shut";
    private static final String LESSON_DESC = "lessondesc";
    private static final String COVER = "cover";
    private static final String SELL = "sell";
    private static final String ACTION = "action";
    private static final String DISPLAY = "disp";
    private static final String GROUPID = "groupid";
    private static final String TITLE_EN = "titleen";
    private static final String RENDAVEL_LINK_TITLE = "按钮名称";

    private ArrayList<InnerPhoto> photos;
    private MemberInfo memberInfo;
    private ArrayList<InnerPhoto> avatars;
    private ArrayList<InnerPhoto> mInrtos;
    private ArrayList<InnerPhoto> mDescPhotos;
    /**
     * Account ids from the "uids" array; isOwner scans this list.
     */
    private ArrayList<Long> mUsers;
    private ArrayList<Level> levels;
    private ArrayList<ScoreTeacher> scores;
    private InnerPhoto mCover;
    /**
     * Set only through setCoursePurchase, which also points the purchase back at this course.
     */
    private CoursePurchase coursePurchase;

    //课程Id
    private long mId;
    //创建时间
    private long mCreateTime;
    //课程名
    private String mCourseName;
    //课程简介
    private String mDescription;
    //获得的平均分
    private float mAverageScore;
    //评分人数
    private int mCommentCount;
    //课程长度
    private int mDuration;
    //课程销量
    private int mSellCount;
    //课程价格
    private int mPrice;
    //原始价格
    private int mOriginalPrice;
    //购买数量限制
    private int mBuyCountLimit;
    //价格id
    private long mExtentPriceId;
    //价格描述
    private String mPriceDescription;
    //课程课时数
    private int mExtentPriceLessonCount;
    //判断当前用户是否收藏该课程
    private boolean bIsCollected;
    //是否已经签约了班课
    private boolean bHaveClasses;
    //老师status
    private int mTeacherStatus;
    //老师id
    private long mTeacherId;
    //类型id
    private int mCategoryId;
    //价格周期
    private int mPeriod;
    //教师人数
    private int mTeacherCount;
    //老师是否已关注
    private boolean mIsFollowed;
    //课程类型
    private CourseType mCourseType;
    //课程状态
    private int mStatus;
    //是否为bannar
    private long mBanner;
    //课程顺序
    private long mTop;
    //英文的课程标题
    private String mCourseNameEn;

    /**
     * After parseCourseInfo, index 0 holds the base price built from the top-level fields and the
     * extprice entries follow; before any parse the list is empty.
     */
    private ArrayList<ExtendPrice> extendPrices = new ArrayList<>();
    //二级类型ID
    private int mSubCategoryId;

    //上课时长
    private int mLessonDuration;
    //下次课程时间
    private long mNextLessonTime;
    //直接购买的价格
    private int mDirectBuyPrice;
    //拼团人数
    private int mGroupNeedCount;
    //拼团剩余数量
    private int mGroupLeftCount;
    //课程说明
    private String mLessonDescription;
    //课程是否售完
    private boolean mFull;
    //课程是否关闭
    private boolean mShut;

    public Course() {
    }

    /**
     * The numeric type is converted with CourseType.fromValue; every other field keeps its default
     * until parse or parseCourseInfo runs.
     */
    public Course(long courseId, int courseType) {
        mId = courseId;
        mCourseType = CourseType.fromValue(courseType);
    }

    public Course(long courseId, CourseType courseType) {
        mId = courseId;
        mCourseType = courseType;
    }

    /**
     * Same as parseCourseInfo, but it also records the teacher status; returns this for chaining,
     * and a null object changes nothing.
     */
    public Course parse(JSONObject data) {
        parseCourseInfo(data);
        if (data != null) {
            // "status" is read a second time here, so through this entry point one value fills
            // both mStatus and mTeacherStatus; parseCourseInfo alone leaves mTeacherStatus as it
            // was.
            mTeacherStatus = data.optInt(STATUS);
        }

        return this;
    }


    public Course parseCourseInfo(JSONObject info) {
        if (info != null) {
            // has() tests only presence, so a present course_id of 0 still wins over kid. When
            // neither key exists, optLong gives 0 and optString gives an empty string, never null.
            if (info.has(COURSE_ID)) {
                mId = info.optLong(COURSE_ID);
            } else {
                mId = info.optLong(K_ID);
            }

            if (info.has(TEACHER_ID)) {
                mTeacherId = info.optLong(TEACHER_ID);
            } else {
                mTeacherId = info.optLong(U_ID);
            }

            if (info.has(NAME)) {
                mCourseName = info.optString(NAME);
            } else {
                mCourseName = info.optString(TITLE);
            }

            if (info.has(BRIEF)) {
                mDescription = info.optString(BRIEF);
            } else {
                mDescription = info.optString(TEXT);
            }

            // The remaining keys are optional: absent ones become 0, false or an empty string, and
            // the given defaults of 0 change nothing compared to the plain calls.
            mCreateTime = info.optLong(CREATE_TIME);
            mDuration = info.optInt(DURATION);
            mPrice = info.optInt(PRICE);
            mShut = info.optBoolean(SHUT);
            mSellCount = info.optInt("sell");
            mCommentCount = info.optInt("scorecn");
            mCategoryId = info.optInt("category2", 0);
            mSubCategoryId = info.optInt("subCategory2", 0);
            mTop = info.optLong("top", 0);
            mFull = info.optBoolean("full");
            mPeriod = info.optInt("period");
            mOriginalPrice = info.optInt("normalPrice");
            mBuyCountLimit = info.optInt("maxbuycn");
            mExtentPriceId = info.optLong("priceid", 0);
            mExtentPriceLessonCount = info.optInt("lessonnum", 0);
            mBanner = info.optLong("banner", 0);
            mPriceDescription = info.optString("descprice");
            mCourseType = CourseType.fromValue(info.optInt("ctype"));
            // Stores the average rather than the sum. Example: score 45 over scorecn 10 gives 4.5.
            // With scorecn 0 or absent, the divisor is clamped to 1, so the raw score is kept
            // instead of dividing by zero.
            mAverageScore = (float) info.optInt("score") / (float) Math.max(mCommentCount, 1);
            // Each list is rebuilt from scratch, so an absent array yields an empty list rather
            // than null or the previous contents.
            photos = parsePictures(info.optJSONArray("pictures"));
            avatars = parsePictures(info.optJSONArray("avatars"));
            mInrtos = parsePictures(info.optJSONArray("intros"));
            mDescPhotos = parsePictures(info.optJSONArray("picdesc"));
            mUsers = parseUsers(info.optJSONArray("uids"));
            levels = parseLevels(info.optJSONArray("levels"));
            mIsFollowed = info.optBoolean("isfollow");
            bHaveClasses = info.optBoolean("ishaveclass");
            mCourseNameEn = info.optString("titleen");
            // mCover is replaced on every parse; a missing "cover" key passes null into
            // InnerPhoto.parse.
            mCover = new InnerPhoto().parse(info.optJSONObject("cover"));

            mDirectBuyPrice = info.optInt("directprice");
            mGroupLeftCount = info.optInt("groupleftcn");
            mGroupNeedCount = info.optInt("groupcn");
            mLessonDuration = info.optInt("lessonduration");
            mNextLessonTime = info.optLong("nextlessontm");
            // Overwritten only when the array exists, so re-parsing JSON without lessondesc keeps
            // the earlier text. The array is stored as its JSON text and re-parsed in
            // getLessonDescription.
            if (info.optJSONArray(LESSON_DESC) != null) {
                mLessonDescription = info.optJSONArray(LESSON_DESC).toString();
            }
            // Falls back to "disp" when "status" is absent, matching toJson, which writes the same
            // value under both keys.
            if (info.has(Course.STATUS)) {
                this.mStatus = info.optInt(Course.STATUS);
            } else {
                this.mStatus = info.optInt(Course.DISPLAY);
            }

            // Must stay after the fields above, because parseExtendPrice copies the price,
            // duration, period and group values just read into the first ExtendPrice.
            parseExtendPrice(info.optJSONArray("extprice"));
        }

        return this;
    }

    /**
     * Reuses the list object and clears it, so callers holding the list from getExtendPrices see
     * the new contents. Example: extprice [{id 7}, {no id}] yields base, 7, 2, because an id of 0
     * is replaced by the array index plus one.
     */
    private void parseExtendPrice(JSONArray array) {
        if (extendPrices == null) {
            extendPrices = new ArrayList<>();
        } else {
            extendPrices.clear();
        }

        extendPrices.add(new ExtendPrice(mExtentPriceId, mExtentPriceLessonCount,
                mPriceDescription, mPrice, mOriginalPrice, mDuration, mPeriod,
                mBuyCountLimit, mDirectBuyPrice, mGroupNeedCount, mGroupLeftCount));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ExtendPrice extendPrice = new ExtendPrice().parse(array.optJSONObject(i));
                if (extendPrice.getId() == 0) {
                    extendPrice.setId(i + 1);
                }
                extendPrices.add(extendPrice);
            }
        }
    }

    /**
     * Always returns a list, empty for a null array; a non-object element passes null to
     * Level.parse.
     */
    private ArrayList<Level> parseLevels(JSONArray array) {
        ArrayList<Level> levels = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                levels.add(new Level().parse(array.optJSONObject(i)));
            }
        }
        return levels;
    }

    private ArrayList<InnerPhoto> parsePictures(JSONArray array) {
        ArrayList<InnerPhoto> photos = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                photos.add(new InnerPhoto().parse(array.optJSONObject(i)));
            }
        }

        return photos;
    }

    /**
     * optLong yields 0 for an element that isn't a number, so such an element becomes id 0 in the
     * list.
     */
    private ArrayList<Long> parseUsers(JSONArray array) {
        ArrayList<Long> users = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                users.add(array.optLong(i));
            }
        }

        return users;
    }

    public boolean isShut() {
        return mShut;
    }

    public CourseType courseType() {
        return mCourseType;
    }

    /**
     * Creates the list and stores it when missing, so items a caller adds are kept, unlike
     * getInrtos and getLevels.
     */
    public ArrayList<InnerPhoto> getAvatars() {
        if (avatars == null) {
            avatars = new ArrayList<>();
        }
        return avatars;
    }

    public int getCategoryId() {
        return mCategoryId;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public String getCourseName() {
        // The English title is used only when all three hold: the current side is a servicer, the
        // device language isn't Chinese, and titleen is non-empty. Otherwise it falls back to the
        // Chinese name.
        if (BaseController.isServicer() && !DeviceUtils.isLanguageChinese() && !TextUtils.isEmpty(mCourseNameEn)) {
            return mCourseNameEn;
        }
        return mCourseName;
    }

    public CoursePurchase getCoursePurchase() {
        return coursePurchase;
    }

    public float getCourseScore() {
        // Rounds to two decimals: 4.5678 becomes 456.78, rounds to 457, then becomes 4.57.
        return (float) Math.round(mAverageScore * 100) / 100;
    }

    public InnerPhoto getCover() {
        // A missing cover gives a fresh, unstored InnerPhoto each call, so callers never get null
        // but changes to it are lost.
        if (mCover == null) {
            return new InnerPhoto();
        }

        return mCover;
    }

    public ArrayList<InnerPhoto> getDescPhotos() {
        if (mDescPhotos == null) {
            mDescPhotos = new ArrayList<>();
        }

        return mDescPhotos;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getDuration() {
        // Integer division truncates: a stored value of 150 returns 2, and anything below 60
        // returns 0.
        return mDuration / 60;
    }

    /**
     * Returns the live list, not a copy; it is empty until a parse has run.
     */
    public ArrayList<ExtendPrice> getExtendPrices() {
        return extendPrices;
    }

    public int getExtentPriceLessonCount() {
        return mExtentPriceLessonCount;
    }

    public long getId() {
        return mId;
    }

    public ArrayList<InnerPhoto> getInrtos() {
        // Unlike getAvatars, a missing list is not stored, so additions to the returned empty list
        // are lost.
        if (mInrtos == null) {
            return new ArrayList<>();
        }

        return mInrtos;
    }

    /**
     * Builds a new JSONArray from the stored text on every call. Missing or unparseable text gives
     * an empty array instead of null or an exception.
     */
    public JSONArray getLessonDescription() {
        if (mLessonDescription == null) {
            return new JSONArray();
        }

        try {
            return new JSONArray(mLessonDescription);
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public int getLessonDurationSeconds() {
        return mLessonDuration;
    }

    /**
     * Linear scan through getLevels; returns null when no level id matches or when no levels were
     * parsed.
     */
    public Level getLevel(long levelId) {
        for (Level level : getLevels()) {
            if (level.levelId() == levelId) {
                return level;
            }
        }

        return null;
    }

    public ArrayList<Level> getLevels() {
        if (levels == null) {
            return new ArrayList<>();
        }
        return levels;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public long getNextLessonTime() {
        return mNextLessonTime;
    }

    /**
     * Converts hundredths to whole units and drops the fraction by cutting at the dot. Example:
     * 12345 becomes "123.45", then "123".
     */
    public String getOriginalPrice() {
        String money = Double.toString(mOriginalPrice / 100.0);
        return money.substring(0, money.indexOf("."));
    }

    @Override
    public RendaVelCard getRendaVelCard() {
        RendaVelCard card = null;
        CourseType courseType = courseType();
        // Both class types get the seminar prefixes and every other type gets the official-course
        // prefixes. The image is the first avatar, or the cover (an empty InnerPhoto if none) when
        // there are no avatars.
        card = new RendaVelCard(
                ((courseType == CourseType.kOrdinaryClass || courseType == CourseType.kOfficialClass) ? "精品小班课：" : "官方课程: ") + getCourseName(),
                ((courseType == CourseType.kOrdinaryClass || courseType == CourseType.kOfficialClass) ? "Seminar: " : "Official Course: ") + getCourseName(),
                (getAvatars().isEmpty() ? getCover() : getAvatars().get(0)).getOriginStr(),
                "",
                "",
                "",
                ""
        );

        // The action carries the course id and type code under the ShareCourse action type;
        // getRendaVelShareContent later adds a group id into the same action data.
        Action action = new Action(Action.ActionType.ShareCourse.value(), "按钮名称", getId(), courseType().value());
        card.setAction(action);
        return card;
    }

    @Override
    public RendaVelLink getRendaVelLink() {
        // Without member info no link is built. For non-card types, getRendaVelShareContent then
        // returns null.
        if (getMemberInfo() == null) {
            return null;
        }
        // Titles come from the member's display name in both languages, the body is the course
        // name, and the image is the member's avatar.
        RendaVelLink link = new RendaVelLink(getMemberInfo().showName() + "的课程", getMemberInfo().showName() + "'s Lesson", getCourseName(), getCourseName(), getMemberInfo().avatarStr());
        Action action = new Action(Action.ActionType.ShareCourse.value(), "按钮名称", getId(), courseType().value());
        link.setAction(action);
        return link;
    }

    public RendaVelShareContent getRendaVelShareContent(long groupid) {
        RendaVelShareContent shareContent = null;
        // Four types take the card path; any other type, including a null mCourseType, takes the
        // link path.
        if (mCourseType == CourseType.kOfficial ||
                courseType() == CourseType.kOrdinaryClass ||
                courseType() == CourseType.kSingleClass ||
                courseType() == CourseType.kOfficialClass) {
            RendaVelCard card = getRendaVelCard();
            if (card != null) {
                JSONObject jsonObject = card.toJsonShare();
                // A groupid of zero or below adds nothing. A positive one is written into
                // action.data.groupid of the share JSON, and if put throws, the trace is printed
                // and the content is still built without it.
                if (groupid > 0) {
                    try {
                        jsonObject.optJSONObject(ACTION).optJSONObject(DATA).put(GROUPID, groupid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Standalone types (kOfficial, kSingleClass) get the official-course message type,
                // and the two class types get the class message type.
                shareContent = new RendaVelShareContent((courseType() == CourseType.kOfficial || courseType() == CourseType.kSingleClass) ? ChatMessageType.kShareOfficialCourse : ChatMessageType.kShareCourseClass, jsonObject.toString());
            }

        } else {
            RendaVelLink link = getRendaVelLink();
            if (link != null) {
                JSONObject jsonObject = link.toJsonShare();
                if (groupid > 0) {
                    try {
                        jsonObject.optJSONObject(ACTION).optJSONObject(DATA).put(GROUPID, groupid);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                shareContent = new RendaVelShareContent(ChatMessageType.kShareCourse, jsonObject.toString());
            }
        }
        return shareContent;
    }

    public ArrayList<InnerPhoto> getPhotos() {
        if (photos == null) {
            photos = new ArrayList<>();
        }

        return photos;
    }

    public ArrayList<ScoreTeacher> getScores() {
        return scores;
    }

    //班课不用显示销量
    public int getSellCount() {
        return courseType() == CourseType.kOfficialClass || courseType() == CourseType.kSingleClass ? 0 : mSellCount;
    }

    public int getStatus() {
        return mStatus;
    }

    public SubCategory getSubCategory() {
        // Looks up the registry by mSubCategoryId, which is 0 when subCategory2 was absent.
        return SubCategoryRegistry.instance().getItem(mSubCategoryId);
    }

    public int getTeacherCount() {
        return mTeacherCount;
    }

    public long getTeacherId() {
        return mTeacherId;
    }

    public int getTeacherStatus() {
        return mTeacherStatus;
    }

    public boolean isBanner() {
        // Any positive banner value counts; 0, absent or negative does not.
        return mBanner > 0;
    }

    public boolean isCollected() {
        return bIsCollected;
    }

    public boolean isFollowed() {
        return mIsFollowed;
    }

    public boolean isFull() {
        return mFull;
    }

    public boolean isHaveClasses() {
        return bHaveClasses;
    }

    /**
     * Compares each boxed id with uid by unboxing; returns false for a missing or empty list.
     */
    public boolean isOwner(long uid) {
        if (mUsers == null || mUsers.isEmpty()) {
            return false;
        }
        for (Long user : mUsers) {
            if (uid == user) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null data leaves scores untouched, so it may still be null. Otherwise the list is cleared or
     * created and refilled from "sepscores", skipping elements that aren't objects and null
     * results.
     */
    public void parseScores(JSONObject data) {
        if (data != null) {
            if (scores != null) {
                scores.clear();
            } else {
                scores = new ArrayList<>();
            }
            JSONArray jsonArray = data.optJSONArray("sepscores");
            for (int i = 0; jsonArray != null && i < jsonArray.length(); ++i) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    ScoreTeacher score = new ScoreTeacher().parse(jsonObject);
                    if (score != null) {
                        scores.add(score);
                    }
                }
            }
        }
    }

    public int price() {
        return mPrice;
    }

    public void setCollected(boolean bIsCollected) {
        this.bIsCollected = bIsCollected;
    }

    /**
     * Copies memberInfo into the purchase only at this moment, so call setMemberInfo first; a
     * later setMemberInfo is not passed on.
     */
    public void setCoursePurchase(CoursePurchase coursePurchase) {
        this.coursePurchase = coursePurchase;
        if (this.coursePurchase != null) {
            this.coursePurchase.setCourse(this);
            this.coursePurchase.setMemberInfo(memberInfo);
        }
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setDurationObject(Duration object) {
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setShut(boolean shut) {
        mShut = shut;
    }

    public void setTeacherCount(int teacherCount) {
        mTeacherCount = teacherCount;
    }

    public Course setTeacherStatus(int teacherStatus) {
        this.mTeacherStatus = teacherStatus;
        return this;
    }

    /**
     * True only when the original price is strictly above the current one; equal prices hide it.
     */
    public boolean showOriginalPrice() {
        return mOriginalPrice > mPrice;
    }

    /**
     * Writes only a subset of the fields. Parsing the result again restores those and leaves the
     * rest at their defaults, while parse copies status into the teacher status as well.
     */
    public JSONObject toJson() {
        JSONObject objCourse = new JSONObject();
        try {
            objCourse.put(
                    Course.COURSE_ID,
                    mId);
            objCourse.put(
                    Course.NAME,
                    mCourseName);
            objCourse.put(
                    Course.BRIEF,
                    mDescription);
            objCourse.put(
                    Course.TEACHER_ID,
                    mTeacherId);
            objCourse.put(
                    Course.PRICE,
                    mPrice);
            objCourse.put(
                    Course.STATUS,
                    mStatus);
            objCourse.put(
                    Course.CREATE_TIME,
                    mCreateTime);

            // The same values repeat under the alternative keys so that JSON read by either
            // spelling finds them.
            objCourse.put(
                    Course.K_ID,
                    mId);
            objCourse.put(
                    Course.TITLE,
                    mCourseName);
            objCourse.put(
                    Course.TEXT,
                    mDescription);
            objCourse.put(
                    Course.U_ID,
                    mTeacherId);
            objCourse.put(
                    Course.DURATION,
                    mDuration);

            objCourse.put(
                    Course.SHUT,
                    mShut);
            objCourse.put(
                    Course.DISPLAY,
                    mStatus);
            objCourse.put(
                    Course.SELL,
                    mSellCount
            );

            // org.json's put with a null value removes the key instead of storing null, so
            // "user_info" is simply absent without member info.
            objCourse.put("user_info", memberInfo == null ? null : memberInfo.toJson());

            objCourse.put(Course.COVER, mCover.toJson());
            objCourse.put(Course.TITLE_EN, mCourseNameEn);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return objCourse;
    }

    public long top() {
        return mTop;
    }

    /**
     * A price, duration and uid triple read from JSON, with the price kept in hundredths.
     */
    public static class Duration implements Serializable {

        private int mPrice;
        private long mDuration;
        private long mUid;


        public Duration() {

        }

        public Duration(int price) {
            mPrice = price;
        }

        public long getDuration() {
            return mDuration;
        }

        /**
         * Converts hundredths to units: 1999 returns 19.99.
         */
        public double getPrice() {
            return mPrice / 100.0;
        }

        public long getUid() {
            return mUid;
        }

        public Duration parse(JSONObject jsonObject) {
            mDuration = jsonObject.optLong("duration");
            mPrice = jsonObject.optInt("price");
            mUid = jsonObject.optLong("uid");
            return this;
        }
    }
}
