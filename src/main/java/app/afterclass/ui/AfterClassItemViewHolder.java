/*
 * Binds one after-class lesson order to an inflated data-binding layout and sends taps on its
 * parts to other screens, reporting analytics events along the way. The constructor inflates the
 * layout, tags the root view with this holder and wires every click listener once. setData later
 * stores the current order in a field that every listener reads at tap time, so setData must run
 * before any listener fires. setData fills in the titles, teacher info and playback and report
 * labels, plus a review area whose shape is chosen by showReviewButton and needReviewPopup. Taps
 * open a profile, playback, rating, homework, courseware, lesson material or report through
 * PageRouter or ARouter.
 */
package app.afterclass.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.cydevex.util.DateFormatter;
import cn.obvalia.customer.afterclass.order.OrderItemView2;
import cn.obvalia.junior.afterclass.ColorRes;
import cn.obvalia.junior.afterclass.Dimen;
import cn.obvalia.junior.afterclass.DrawableIds;
import cn.obvalia.junior.afterclass.LayoutIds;
import cn.obvalia.junior.afterclass.StringResources;
import cn.obvalia.junior.afterclass.databinding.CustomerAfterClassItemOrderBinding;
import cn.obvalia.junior.afterclass.order.model.JuniorOrder;
import cn.obvalia.junior.afterclass.utils.StudyDiaryShare;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.rendavel.rating.model.OrderType;
import com.rendavel.rating.model.VideoStatus;
import com.rendavel.rating.student.operation.RatingSingleClassOption;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.span.SpanUtils;
import com.obvalia.utils.toast.ToastManager;

import app.image.ImageLoaderFactory;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;
import v2.ResourceUtils;

import java.util.Locale;
import java.util.Objects;

public class AfterClassItemViewHolder implements OrderItemView2 {
    /**
     * Labels passed to EventReporter under K_EVENT_AFTER_CLASS and texts shown on the review and
     * report buttons.
     */
    private static final String AFTER_CLASS_EXERCISE_CLICK = "课后练习点击";
    private static final String AFTER_CLASS_EXERCISE = "课后练习";
    private static final String VIDEO_EXERCISE_CLICK = "视频练习点击";
    private static final String VIDEO_EXERCISE = "视频练习";
    private static final String REPORT_IN_PROCESS = "报告生成中";
    private static final String ASSESSMENT_REPORT = "测评报告";
    private static final String CLICK_ASSESSMENT_REPORT = "点击单元报告";
    private static final String CLICK_TRIAL_REPORT = "点击试听报告";
    private static final String HOMEWORK_FINISHED = "已完成练习";
    private static final String CHECK_HOMEWORK = "查看练习";
    private static final String DO_HOMEWORK = "去做练习";
    private static final String COURSE_WARE = "课件";
    private static final String COURSE_REVIEW = "课程复习";
    private static final String LESSON_ID = "lessonId";
    /**
     * Event name used by every reportEvent call here, and also handed to StudyDiaryShare.
     */
    private static final String K_EVENT_AFTER_CLASS = "After_Class";
    /**
     * Key whose value is 1 or 0 for playback launches and 3 for the homework launch in
     * openNewHomeworkPage.
     */
    private static final String CLASSROOM_TYPE = "classroomType";

    private final Context mContext;
    private final CustomerAfterClassItemOrderBinding afterClassItemOrderBinding;
    private final StudyDiaryShare studyDiaryShareUtil;
    /**
     * Null until setData runs; most listeners dereference it without a null check.
     */
    private JuniorOrder order;

    @SuppressLint("InflateParams")
    public AfterClassItemViewHolder(Context context, ViewGroup parent) {
        // Cast to Activity for every PageRouter call, so those taps need an Activity context here.
        mContext = context;
        // Inflated with attachToRoot false; the caller adds the view returned by getItemView to
        // its parent.
        afterClassItemOrderBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutIds.customer_after_class_item_order, parent, false);
        // Tagging the root with this holder lets code that only holds the View reach the holder
        // again.
        afterClassItemOrderBinding.getRoot().setTag(this);
        // Built once per holder; setData refreshes its order and star settings on each bind.
        studyDiaryShareUtil = new StudyDiaryShare(context, null, K_EVENT_AFTER_CLASS, true);
        // Listeners are registered once and read the order field when tapped, so rebinding needs
        // no new registration.
        setListeners();
    }

    private void setListeners() {
        // Nothing happens when the order has no teacher or the ARouter lookup returns no profile
        // service.
        afterClassItemOrderBinding.imgTeacherAvatar.setOnClickListener(v -> {
            if (order.getTeacher() != null) {
                ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (profileService != null) {
                    profileService.openProfile(mContext, order.getTeacher(), true);
                }
            }
        });

        afterClassItemOrderBinding.llPlayBackContainer.setOnClickListener(v -> {
            // Only a kSuccess video opens playback; other statuses ignore the tap, and the label
            // set in setData shows the state.
            if (order.getVideoStatus() == VideoStatus.kSuccess) {
                EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "点击回放");
                enterPlaybackClassroom(false);
            }
        });

        afterClassItemOrderBinding.textCommentTeacher.setOnClickListener(v -> {
            // Absent students get a toast instead of the rating page.
            if (order.isStudentAbsent()) {
                ToastManager.showLENGTH_LONG(StringResources.order_item_can_not_evalute);
            } else {
                EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "评价老师");
                final RatingSingleClassOption.Builder optionBuilder = new RatingSingleClassOption.Builder();
                // Without a teacher the builder still gets values: id 0L and empty name, avatar
                // and country code.
                optionBuilder.setCourseId(order.getCourseId())
                        .setLessonId(order.getLessonId())
                        .setOrderId(order.getOrderId())
                        .setTeacherId(order.getTeacher() != null ? order.getTeacher().id() : 0L)
                        .setTeacherName(order.getTeacher() != null ? order.getTeacher().showName() : "")
                        .setTeacherAvatar(order.getTeacher() != null ? order.getTeacher().avatarStr() : "")
                        .setTeacherCountryCode(order.getTeacher() != null ? order.getTeacher().countryCode() : "");

                // The built option travels to the rating route under the key "option".
                JsonMap jsonMap = new JsonMap();
                jsonMap.set("option", optionBuilder.build());
                PageRouter.INSTANCE.openUrl((Activity) mContext, "/rating/student/single_class", jsonMap);
            }
        });

        afterClassItemOrderBinding.tvPopUpHomework.setOnClickListener(v -> {
            // Homework type 3 is reported as a video exercise and any other type as an after-class
            // exercise; the popup is hidden before navigating.
            EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, order.getHomeworktype() == 3 ? VIDEO_EXERCISE_CLICK : AFTER_CLASS_EXERCISE_CLICK);
            afterClassItemOrderBinding.llReviewPopup.setVisibility(View.GONE);

            // With no homework route and no exercise id, the picture book is the fallback, and a
            // positive product id wins over a book id. Example: product id 12 and book id 7 open
            // listen product 12. If the book is missing or its id is not positive, the tap does
            // nothing after the first event.
            if (TextUtils.isEmpty(order.getHomeworkRoute()) && order.getExerciseId() <= 0) {
                if (order.getPictureBookProductId() > 0) {
                    final PictureBook pictureBook = order.getPictureBook();
                    if (pictureBook != null && pictureBook.getBookId() > 0) {
                        EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "查看练习");
                        PictureBookPagesActivity.openListenProduct(mContext, order.getPictureBookProductId(), pictureBook.getOrientation(), 0);
                    }
                } else if (order.getPictureBookId() > 0) {
                    final PictureBook pictureBook = order.getPictureBook();
                    if (pictureBook != null && pictureBook.getBookId() > 0) {
                        EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "去做练习");
                        PictureBookPagesActivity.openReadBook(mContext, order.getPictureBookId(), pictureBook.getOrientation());
                    }
                }
            } else {
                // A second event records whether the homework was already finished.
                if (order.isHomeworkFinished()) {
                    EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "查看练习");
                } else {
                    EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "去做练习");
                }
                // In this branch a non-positive exercise id means the route is non-empty, so the
                // route is opened; a positive exercise id takes precedence over any route.
                if (order.getExerciseId() > 0) {
                    openNewHomeworkPage(order);
                } else {
                    PageRouter.INSTANCE.openUrl((Activity) mContext, order.getHomeworkRoute(), new JsonMap());
                }
            }
        });

        // Opens the courseware first, then closes the popup.
        afterClassItemOrderBinding.tvPopUpPreview.setOnClickListener(v -> {
            showCourseWare();
            afterClassItemOrderBinding.llReviewPopup.setVisibility(View.GONE);
            EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "课前预习点击");
        });

        afterClassItemOrderBinding.tvPopUpTextBook.setOnClickListener(v -> {
            showLessonMaterial();
            afterClassItemOrderBinding.llReviewPopup.setVisibility(View.GONE);
        });

        afterClassItemOrderBinding.tvReview.setOnClickListener(v -> {
            // When needReviewPopup holds, this button toggles the popup. Otherwise it acts as a
            // direct exercise button, following the same homework path as the popup entry but
            // without the picture-book fallback.
            if (needReviewPopup()) {
                EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "课程复习");
                // The preview label is recomputed on each open because the bound order may have
                // changed; a preview id wins over a courseware id.
                if (order != null && order.getPreviewID() > 0) {
                    afterClassItemOrderBinding.tvPopUpPreview.setText("课前预习");
                    afterClassItemOrderBinding.tvPopUpPreview.setVisibility(View.VISIBLE);

                } else if (order != null && order.getCourseWareId() > 0) {
                    afterClassItemOrderBinding.tvPopUpPreview.setText(COURSE_WARE);
                    afterClassItemOrderBinding.tvPopUpPreview.setVisibility(View.VISIBLE);

                } else {
                    afterClassItemOrderBinding.tvPopUpPreview.setVisibility(View.GONE);
                }

                // Toggles the popup, so a second tap closes it.
                if (afterClassItemOrderBinding.llReviewPopup.getVisibility() == View.VISIBLE) {
                    afterClassItemOrderBinding.llReviewPopup.setVisibility(View.GONE);
                } else {
                    afterClassItemOrderBinding.llReviewPopup.setVisibility(View.VISIBLE);
                }
            } else {
                EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, order.getHomeworktype() == 3 ? VIDEO_EXERCISE_CLICK : AFTER_CLASS_EXERCISE_CLICK);
                if (order.isHomeworkFinished()) {
                    EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "查看练习");
                } else {
                    EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "去做练习");
                }
                if (order.getExerciseId() > 0) {
                    openNewHomeworkPage(order);
                } else {
                    PageRouter.INSTANCE.openUrl((Activity) mContext, order.getHomeworkRoute(), new JsonMap());
                }
            }
        });

        afterClassItemOrderBinding.llReportContainer.setOnClickListener(v -> {
            // Assessment and free-trial orders go on to the task route. Every other type opens the
            // after-class report and returns early.
            if (order.getOrderType() == OrderType.kAssessment) {
                EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, CLICK_ASSESSMENT_REPORT);
            } else if (order.getOrderType() == OrderType.kFreeTrial) {
                EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, CLICK_TRIAL_REPORT);
            } else {
                EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "点击课程报告");
                PageRouter.INSTANCE.openUrl((Activity) mContext, order.getAfterClassReport(), new JsonMap());
                return;
            }
 
            // If the router reports failure, the toast shows the order's toast text, or the
            // default string when that text is empty.
            if (!PageRouter.INSTANCE.openUrl((Activity) mContext,order.getTaskRoute(),new JsonMap()).getResult()) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(TextUtils.isEmpty(order.getToasttext()) ?
                        mContext.getResources().getString(StringResources.junior_mycourse_generate_report) : order.getToasttext());
            }
        });
    }

    /**
     * Builds the classroom launch parameters with playback set to true; the playback tap passes
     * popupHighLight as false.
     */
    private void enterPlaybackClassroom(boolean popupHighLight) {
        JsonMap map = new JsonMap();
        map.set("lessonId", order.getLessonId());
        map.set("roomId", order.getRoomId());
        map.set("orderId", order.getOrderId());
        map.set("classroomVersion", order.getClassType());

        map.set("rtcVersion", order.getRtcVersion());
        map.set("playback", true);
        map.set("popupHighLight", popupHighLight);
        map.set("courseName", order.getCourseName());
        map.set("peerAvatar", order.getTeacher() == null ? "" : order.getTeacher().avatarStr());
        // Only class type 1 maps to classroomType 1; every other class type sends 0.
        map.set(CLASSROOM_TYPE, order.getClassType() == 1 ? 1 : 0);

        PageRouter.INSTANCE.openUrl((Activity) mContext,
                "/classroom/service/open/classroom",
                map);
    }

    /**
     * For class type 1 the popup is also needed when there is textbook info or the homework type
     * is 0; for other types only a preview or courseware id counts. Example: class type 2 with
     * preview 0 and courseware 0 returns false, so tvReview becomes the exercise button.
     */
    private boolean needReviewPopup() {
        if (order.getClassType() == 1) {
            return order.hasTextBookInformation() || order.getHomeworktype() == 0
                    || order.getPreviewID() > 0 || order.getCourseWareId() > 0;
        }
        return order.getPreviewID() > 0 || order.getCourseWareId() > 0;
    }

    /**
     * The parameter shadows the field; the homework id is sent with fixed position 3 and
     * classroomType 3.
     */
    private void openNewHomeworkPage(JuniorOrder order) {
        if (order == null) {
            return;
        }
        JsonMap map = new JsonMap();
        map.set("lessonId", order.getLessonId());
        map.set("homeworkId", order.getExerciseId());
        map.set("position", 3);
        map.set(CLASSROOM_TYPE,3);
        PageRouter.INSTANCE.openUrl((Activity) mContext,
                "/classroom/service/open/classroom",
                map);
    }

    /**
     * The event is reported even when no order is bound.
     */
    private void showCourseWare() {
        EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "点击听课件");
        if (order == null) {
            return;
        }
        JsonMap jsonMap = new JsonMap();
        jsonMap.set(LESSON_ID, order.getLessonId());
        // All three ids are sent even when zero, letting the courseware page choose what to show.
        jsonMap.set("previewid", order.getPreviewID());
        jsonMap.set("reviewid", order.getReviewID());
        jsonMap.set("coursewareid", order.getCourseWareId());
        jsonMap.set("kid", order.getCourseId());
        PageRouter.INSTANCE.openUrl((Activity) mContext, "/courseware/view", jsonMap);
    }

    /**
     * Only the courseware id is passed to the material page.
     */
    private void showLessonMaterial() {
        EventReporter.reportEvent(mContext, K_EVENT_AFTER_CLASS, "点击查看教材");
        ARouter.getInstance().build("/junior_afterclass/material/lesson")
                .withLong("course_ware_id", order.getCourseWareId())
                .navigation();
    }

    /**
     * Differs from needReviewPopup for class type 1: it checks homework type not 0 and ignores the
     * courseware id. Example: class type 1, no textbook, homework type 2, preview 0 and courseware
     * 0 shows the button, but needReviewPopup is false, so the button reads as an exercise.
     */
    private boolean showReviewButton() {
        if (order.getClassType() == 1) {
            return order.hasTextBookInformation() || order.getHomeworktype() != 0 || order.getPreviewID() > 0;
        } else {
            return order.getPreviewID() > 0 || order.getCourseWareId() > 0;
        }
    }

    @Override
    public View getItemView() {
        return afterClassItemOrderBinding.getRoot();
    }

    @Override
    public void setData(JuniorOrder order, boolean isFirst, boolean showShareStarCoinCount, String action,
                        int starCount, String classRoomCondition) {
        // Stored first, because the listeners and the review helpers read this field.
        this.order = order;

        afterClassItemOrderBinding.tvTitle.setText(order.getCoursetitle());
        afterClassItemOrderBinding.tvTeacherName.setText(this.order.getTeacher() != null ? this.order.getTeacher().showName() : "");
        afterClassItemOrderBinding.tvLessonTitle.setText(this.order.getLessontitle());

        // The official tag appears only for kNon orders.
        if (order.getOrderType() == OrderType.kNon) {
            afterClassItemOrderBinding.tvOfficial.setVisibility(View.VISIBLE);
            afterClassItemOrderBinding.tvOfficial.setBackgroundResource(DrawableIds.bg_corner_white_yellow_8);
            afterClassItemOrderBinding.tvOfficial.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
            afterClassItemOrderBinding.tvOfficial.setText(mContext.getString(StringResources.official_course_title2));
        } else {
            afterClassItemOrderBinding.tvOfficial.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the button's space in the layout, so the row does not shift for AI
        // classes.
        if (order.isAiClass()) {
            afterClassItemOrderBinding.textCommentTeacher.setVisibility(View.INVISIBLE);
        } else {
            afterClassItemOrderBinding.textCommentTeacher.setVisibility(View.VISIBLE);
        }

        studyDiaryShareUtil.setOrder(this.order);
        studyDiaryShareUtil.setShowShareStarCoinCount(showShareStarCoinCount);
        studyDiaryShareUtil.setStarCountShareStudyDiary(starCount);

        // The classroom-condition row is hidden when the value is empty or exactly "A".
        if (TextUtils.isEmpty(classRoomCondition) || Objects.equals(classRoomCondition, "A")) {
            afterClassItemOrderBinding.llClassRoomCondition.setVisibility(View.GONE);
        } else {
            afterClassItemOrderBinding.llClassRoomCondition.setVisibility(View.VISIBLE);
        }

        // The "%s" format only wraps the formatted start time.
        afterClassItemOrderBinding.textLessonTime.setText(String.format(Locale.getDefault(), "%s", DateFormatter.generalTime(mContext, this.order.getStartTime())));

        String avatar = this.order.getTeacher() != null ? this.order.getTeacher().avatarStr() : "";

        ImageLoaderFactory.INSTANCE.getInstance().displayCircleImage(avatar, afterClassItemOrderBinding.imgTeacherAvatar, DrawableIds.default_avatar);

        if (this.order.getVideoStatus() == VideoStatus.kSuccess) {
            afterClassItemOrderBinding.textPlayBack.setText("回放");
        } else if (this.order.getVideoStatus() == VideoStatus.kTransCoding) {
            afterClassItemOrderBinding.textPlayBack.setText("回放生成中");
        } else {
            afterClassItemOrderBinding.textPlayBack.setText("暂无回放");
        }

        //复习
        afterClassItemOrderBinding.llReviewPopup.setVisibility(View.GONE);

        // With the popup closed by the line above, an open popup from a previously bound order
        // does not carry over.
        if (showReviewButton()) {
            afterClassItemOrderBinding.llReviewContainer.setVisibility(View.VISIBLE);

            if (needReviewPopup()) {
                afterClassItemOrderBinding.tvReview.setText(COURSE_REVIEW);

                // A textbook row adds a divider and switches to the taller l3 background; without
                // it the l2 background is used.
                if (this.order.hasTextBookInformation()) {
                    afterClassItemOrderBinding.tvPopUpTextBook.setVisibility(View.VISIBLE);
                    afterClassItemOrderBinding.popUpPreviewDivider.setVisibility(View.VISIBLE);
                    afterClassItemOrderBinding.llReviewPopup.setBackgroundResource(DrawableIds.after_class_review_dlg_background_l3);
                } else {
                    afterClassItemOrderBinding.tvPopUpTextBook.setVisibility(View.GONE);
                    afterClassItemOrderBinding.popUpPreviewDivider.setVisibility(View.GONE);
                    afterClassItemOrderBinding.llReviewPopup.setBackgroundResource(DrawableIds.after_class_review_dlg_background_l2);
                }

                // Homework type 0 only changes the label; tapping still runs the homework
                // listener.
                if (this.order.getHomeworktype() == 0) {
                    afterClassItemOrderBinding.tvPopUpHomework.setText("无练习");
                } else {
                    if (this.order.isHomeworkFinished()) {
                        afterClassItemOrderBinding.tvPopUpHomework.setText(HOMEWORK_FINISHED);
                    } else {
                        afterClassItemOrderBinding.tvPopUpHomework.setText(this.order.getHomeworktype() == 3 ? VIDEO_EXERCISE : AFTER_CLASS_EXERCISE);
                    }
                }
            } else {
                // Without the popup, tvReview itself carries the exercise label.
                afterClassItemOrderBinding.tvReview.setText(this.order.getHomeworktype() == 3 ? VIDEO_EXERCISE : AFTER_CLASS_EXERCISE);
            }
        } else {
            afterClassItemOrderBinding.llReviewContainer.setVisibility(View.GONE);
        }

        // Trial and assessment labels fall back to REPORT_IN_PROCESS until a task route exists.
        if (this.order.getOrderType() == OrderType.kFreeTrial) {
            if (!TextUtils.isEmpty(this.order.getTaskRoute())) {
                afterClassItemOrderBinding.tvReport.setText("试听报告");
            } else {
                afterClassItemOrderBinding.tvReport.setText(REPORT_IN_PROCESS);
            }

        } else if (this.order.getOrderType() == OrderType.kAssessment) {
            if (!TextUtils.isEmpty(this.order.getTaskRoute())) {
                afterClassItemOrderBinding.tvReport.setText(ASSESSMENT_REPORT);
            } else {
                afterClassItemOrderBinding.tvReport.setText(REPORT_IN_PROCESS);
            }
        } else {
            afterClassItemOrderBinding.tvReport.setText("课程报告");
        }

        // The container is hidden for zero or negative counts, but its text below is still set.
        if (this.order.getStudentTalkTimes() <= 0) {
            afterClassItemOrderBinding.llOpenMouthContainer.setVisibility(View.GONE);
        } else {
            afterClassItemOrderBinding.llOpenMouthContainer.setVisibility(View.VISIBLE);
        }

        String talkTimes = this.order.getStudentTalkTimes() + "次";
        // Passes the offset and length of the trailing unit character. Example: 12 gives a string
        // of length 3, so the span is offset 2, length 1.
        afterClassItemOrderBinding.textOpenMouthTimes.setText(SpanUtils.getSizedText(talkTimes.length() - 1, 1, talkTimes, (int) ResourceUtils.getDimension(mContext, Dimen.text_size_13)));

        String durationLength = this.order.getLessonDuration() + "分钟";
        // The unit here is two characters. Example: 45 gives a string of length 4, so the span is
        // offset 2, length 2.
        afterClassItemOrderBinding.textTalkTimeLength.setText(SpanUtils.getSizedText(durationLength.length() - 2, 2, durationLength, (int) ResourceUtils.getDimension(mContext, Dimen.text_size_13)));

        String starCountStr = parseStarCount(this.order.getStarCount());
        // Grades longer than one character get their last character sized. For " A " that
        // character is the trailing space; the one-character "B" is set as plain text.
        afterClassItemOrderBinding.textStarCount.setText(starCountStr.length() > 1 ?
                SpanUtils.getSizedText(starCountStr.length() - 1, 1, starCountStr, (int) ResourceUtils.getDimension(mContext, Dimen.text_size_13)) : starCountStr);
    }

    /**
     * Maps star counts 5 down to 2 to grades; every other value, including 0, 1 and negatives,
     * yields "B".
     */
    private String parseStarCount(int starCount) {
        switch (starCount) {
            case 5: return "A+";
            case 4: return " A ";
            case 3: return "A-";
            case 2: return "B+";
            default: return "B";
        }
    }
}
