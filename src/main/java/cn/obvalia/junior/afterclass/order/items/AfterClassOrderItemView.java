/*
 * Builds and fills one after-class lesson card in an order list, implementing OrderItemView. The
 * constructor inflates one of five layouts (pad, global, Singapore math, sinology or default) into
 * an OrderItemHolder, draws the card shadow and wires every click listener once. setData then
 * binds a JuniorOrder into that holder and stores it in the order field, which every listener
 * reads at click time, so one card can be reused for many orders. Clicks become event reports plus
 * navigation through openRoute, ARouter or PageRouter. setShowClassNote and showShareBtn only set
 * flags that setData reads, so they must be called before setData to affect the share button.
 */
package cn.obvalia.junior.afterclass.order.items;

import app.binding.ViewBindingsKt;
import app.image.ImageLoaderFactory;
import app.region.StudentRegionHelper;
import app.router.PageRouter;
import app.router.RouteResult;
import app.share2.OrderShareApi;
import app.toast.ToastActivityTracker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.wj.android.shadow.ShadowDrawable;
import cn.obvalia.junior.afterclass.ColorRes;
import cn.obvalia.junior.afterclass.Dimen;
import cn.obvalia.junior.afterclass.DrawableIds;
import cn.obvalia.junior.afterclass.LayoutIds;
import com.rendavel.syvetor.RawIds;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemOrderBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemOrderGlobalBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemOrderSingaporeBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemSinologyBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassOrderPadBinding;
import cn.obvalia.junior.afterclass.StringResources;
import cn.obvalia.junior.afterclass.order.model.JuniorOrder;
import cn.obvalia.junior.afterclass.order.OrderItemView;
import cn.obvalia.junior.afterclass.utils.StudyDiaryShare;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.TimeUtils;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.rendavel.rating.model.OrderType;
import com.rendavel.rating.model.VideoStatus;
import com.rendavel.rating.student.operation.RatingSingleClassOption;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.base.UiStyle;
import com.obvalia.baselogic.fragment.FragmentNavigator;
import com.obvalia.baselogic.fragment.FragmentTransactorOwner;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.utils.DateUtils;
import com.obvalia.data.EventReporter;
import com.obvalia.talk.baseservice.span.SpanUtils;

import java.util.Locale;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

import course.CourseTypeHelper;
import v2.ResourceUtils;

/**
 * One instance per card. The root view's tag points back to this object, and the holder's optional
 * views (AI entrance, top playback, homework text) exist only in some layouts, so code touching
 * them null-checks first.
 */
public class AfterClassOrderItemView implements OrderItemView {

    private final OrderItemHolder juniorOrderHolder;
    private final Context mContext;
    /**
     * Null until setData runs. Every click listener dereferences it, so a click that reaches the
     * card before the first setData would throw NullPointerException.
     */
    private JuniorOrder order;
    /**
     * Read both by setData and by the share click. When it is true and the order has a jump URL,
     * the share button becomes a class-note link.
     */
    private boolean mShowClassNote = false;
    private final StudyDiaryShare studyDiaryShareUtil;
    /**
     * Defaults to true. When false, setData hides the whole share button container and skips
     * labelling it.
     */
    private boolean showShareBtn = true;
    private final Boolean showInPadMain;
    /**
     * Set only for the default layout. getAiAvatar uses it to pick the larger AI avatar drawables.
     */
    private boolean showBigAiAvatar;

    /**
     * Keys and event labels that several routes and reports below share.
     */
    private static final String LESSON_ID = "lessonId";
    private static final String KID = "kid";
    private static final String COURSE_WARE_ID = "course_ware_id";
    private static final String CLASSROOM_TYPE = "classroomType";
    private static final String COURSE_REVIEW = "课程复习";
    private static final String CHECK_HOMEWORK = "查看练习";
    private static final String DO_HOMEWORK = "去做练习";

    private static final String VIDEO_EXERCISE_CLICK = "视频练习点击";
    private static final String AFTER_CLASS_EXERCISE_CLICK = "课后练习点击";
    /**
     * Token that updateShareButton formats into the share text and then covers with a star image
     * span.
     */
    private static final String ICON_PLACE_HOLDER = "{ICON}";
    /**
     * Format pieces in order: label, star count, two spaces, the icon token, then a trailing
     * space.
     */
    private static final String ICON_UNIT_PLACE_HOLDER = "%s%d  %s ";
    /**
     * Practice name, a line break, then its state in parentheses. The colouring offsets in setData
     * depend on this parentheses layout.
     */
    private static final String HOMEWORK_STATE = "%s\n(%s)";
    private static final String CLICK_TRIAL_REPORT = "点击试听报告";
    private static final String CLICK_ASSESSMENT_REPORT = "点击单元报告";

    /**
     * Picks the layout from the first matching case: pad main screen, then global, Singapore math,
     * sinology, else the default, which alone turns on showBigAiAvatar. Inflating with
     * attachToRoot false leaves it to the caller to add the view to the parent.
     */
    @SuppressLint("InflateParams")
    public AfterClassOrderItemView(Context context, ViewGroup viewGroup,
                                   boolean showInPadMain) {
        mContext = context;
        this.showInPadMain = showInPadMain;
        if (showInPadMain) {
            juniorOrderHolder = new OrderItemHolder(
                    (AfterClassOrderPadBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                            LayoutIds.after_class_item_order_pad,
                            viewGroup,
                            false));
        } else if (UiStyle.INSTANCE.isGlobalStyle()) {
            juniorOrderHolder = new OrderItemHolder(
                    (AfterClassItemOrderGlobalBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                            LayoutIds.after_class_item_order_global,
                            viewGroup,
                            false));
        } else if (UiStyle.INSTANCE.isSingaporeMathStyle()) {
            juniorOrderHolder = new OrderItemHolder(
                    (AfterClassItemOrderSingaporeBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                            LayoutIds.after_class_item_order_singapore,
                            viewGroup,
                            false));
        } else if (UiStyle.INSTANCE.isSinologyStyle()) {
            juniorOrderHolder = new OrderItemHolder(
                    (AfterClassItemSinologyBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                            LayoutIds.after_class_item_order_sinology,
                            viewGroup,
                            false));
        } else {
            showBigAiAvatar = true;
            juniorOrderHolder = new OrderItemHolder(
                    (AfterClassItemOrderBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                            LayoutIds.after_class_item_order,
                            viewGroup,
                            false));
        }
        // Tagging the root with this item view lets code that holds only the view reach its
        // binder.
        juniorOrderHolder.getRoot().setTag(this);
        // The share helper is created once, and setData points it at each new order.
        studyDiaryShareUtil = new StudyDiaryShare(context, null, "After_Class", true);

        // Shadow and listeners are set once here. The listeners look up the current order field
        // when clicked, so rebinding needs no new listeners.
        setContainerShadow();
        setListeners();
    }

    /**
     * True only for students who are not international, and only when the order carries textbook
     * information and is flagged as teaching material. It decides whether the textbook entry
     * appears in the review popup.
     */
    private boolean hasTextBook() {
        if (StudentRegionHelper.INSTANCE.isInterStudent()) {
            return false;
        }
        return order.hasTextBookInformation()
                && order.getIsteachmaterial();
    }

    /**
     * True when the layout has no separate top playback view. In that case playback is offered as
     * an entry inside the review popup instead.
     */
    private boolean containsPlayBack() {
        return juniorOrderHolder.textTopPlayBack == null;
    }

    /**
     * Counts review popup entries: courseware preview always, plus playback and textbook when
     * present. Example: a layout without a top playback view and an order with a textbook give 3.
     * Only one of the two gives 2. Neither gives 1, and then the review button opens courseware
     * directly.
     */
    private int previewItemCount() {
        if (containsPlayBack() && hasTextBook()) {
            return 3;
        }

        if (containsPlayBack() || hasTextBook()) {
            return 2;
        }

        return 1;
    }

    /**
     * Corner radius in dp is 24 on the pad screen, 20 for global or Singapore-math styles and 12
     * otherwise, all with a 10 dp shadow. Sinology cards off the pad screen return early and get
     * no shadow.
     */
    private void setContainerShadow() {
        float dimen = 12f;
        if (UiStyle.INSTANCE.isSinologyStyle() && !showInPadMain) {
            return;
        }
        if (showInPadMain) {
            dimen = 24f;
        } else if (UiStyle.INSTANCE.isGlobalStyle() || UiStyle.INSTANCE.isSingaporeMathStyle()) {
            dimen = 20f;
        }

        new ShadowDrawable.Builder(juniorOrderHolder.rlItemContainer)
                .setBgColor(ResourceUtils.getColor(mContext, ColorRes.white))
                .setShadowColor(ResourceUtils.getColor(mContext, ColorRes.c_d1d9e6_40))
                .setShadowWidth(AutoSizeUtils.dp2px(mContext, 10))
                .setShapeRadius(AutoSizeUtils.dp2px(mContext, dimen))
                .build();
    }

    /**
     * Wires every clickable view once. Views that only some layouts contain are null-checked
     * before a listener is attached.
     */
    private void setListeners() {
        if (juniorOrderHolder.aiEntrance != null) {
            // Opens the order's AI entrance URL with section, lesson and course ids, in full
            // screen and without a close button.
            juniorOrderHolder.aiEntrance.setOnClickListener(v -> {
                JsonMap map = new JsonMap();
                map.set("secid", order.getSectionId());
                map.set("lessonid", order.getLessonId());
                map.set("kid", order.getCourseId());
                map.set("hide_close_button", 1);

                map.set("rendavel_fullscreen", 1);
                // The role follows the same branching as getAiAvatar: course type 3 gives leo, the
                // matching region literal gives mia, and anything else gives lulu. This keeps the
                // icon shown and the role launched in step.
                map.set("role", CourseTypeHelper.INSTANCE.getCourseType(order.getCourseId()) == 3 ? "leo" : Objects.equals(BaseController.controller().getRegion(), "palfih-global") ? "mia" : "lulu");
                map.set("scene", CourseTypeHelper.INSTANCE.getAiScene(order.getCourseId(), false));
                PageRouter.INSTANCE.openUrl((Activity) mContext, order.getAiEntrance(), map);
            });
        }

        // Tapping the cover logs its own event, then reuses the report button's handler through
        // performClick.
        juniorOrderHolder.imgCoursePicture.setOnClickListener(v -> {
            EventReporter.reportEvent("After_Class", "VE_Click_Growthreport_Backgrown");
            juniorOrderHolder.llReportContainer.performClick();
        });

        // Mirrors the test in setData: the condition that labelled the button as a class note also
        // decides whether the click opens the note's jump URL or runs the study diary share.
        juniorOrderHolder.textShare.setOnClickListener(v -> {
            if (mShowClassNote && !TextUtils.isEmpty(order.getJumpUrl())) {
                EventReporter.reportEvent("After_Class",
                        order.getIslatest() ? "afterclass_set_newclick" : "afterclass_set_oldclick");
                openRoute(order.getJumpUrl(), new JsonMap());
            }
            else {
                studyDiaryShareUtil.share();
            }
        });

        // The teacher profile opens only when the order has a teacher and the profile service
        // resolves through ARouter. Otherwise the tap does nothing.
        juniorOrderHolder.imgTeacherAvatar.setOnClickListener(v -> {
            if (order.getTeacher() != null) {
                ProfileService service = (ProfileService) ARouter.getInstance().build(
                        "/app_common/service/profile").navigation();
                if (service != null) {
                    service.openProfile(this.mContext, order.getTeacher(), true);
                }
            }
        });

        // Closes the review popup and resets its arrow before anything else, so the popup closes
        // even when no recording is ready. Playback itself opens only for kSuccess.
        juniorOrderHolder.textPlayBack.setOnClickListener(v -> {
            juniorOrderHolder.llReviewPopup.setVisibility(View.GONE);
            juniorOrderHolder.tvReview.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds.after_class_icon_review_up, 0, 0, 0);
            if (order.getVideoStatus() == VideoStatus.kSuccess) {
                EventReporter.reportEvent("After_Class", "点击回放");
                OrderShareApi.INSTANCE.reportShowPlayBackAction(mContext, order.getRoomId(), order.getStartTime());
                enterPlaybackClassroom(false);
            }
        });

        // Same playback action as the popup entry, for layouts that show it at the top. There is
        // no popup to close here.
        if (juniorOrderHolder.textTopPlayBack != null) {
            juniorOrderHolder.textTopPlayBack.setOnClickListener(v -> {
                if (order.getVideoStatus() == VideoStatus.kSuccess) {
                    EventReporter.reportEvent("After_Class", "点击回放");
                    OrderShareApi.INSTANCE.reportShowPlayBackAction(mContext, order.getRoomId(), order.getStartTime());
                    enterPlaybackClassroom(false);
                }
            });
        }


        // Highlights enter the same playback classroom, with popupHighLight set to true.
        juniorOrderHolder.imgHighlightTime.setOnClickListener(v -> {
            if (order.getVideoStatus() == VideoStatus.kSuccess) {
                EventReporter.reportEvent("After_Class", "点击精彩瞬间按钮");
                enterPlaybackClassroom(true);
            }
        });

        // Absent students get a long toast and no rating page. Missing teacher fields fall back to
        // id 0 and empty strings, so the rating option can still be built.
        juniorOrderHolder.textCommentTeacher.setOnClickListener(v -> {
            if (order.isStudentAbsent()) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.order_item_can_not_evalute);
                return;
            }

            EventReporter.reportEvent("After_Class", "评价老师");
            RatingSingleClassOption option = new RatingSingleClassOption.Builder()
                    .setCourseId(order.getCourseId())
                    .setLessonId(order.getLessonId())
                    .setOrderId(order.getOrderId())
                    .setTeacherId(order.getTeacher() != null ?
                            order.getTeacher().id() : 0)
                    .setTeacherName(order.getTeacher() != null ?
                            order.getTeacher().showName() : "")
                    .setTeacherAvatar(order.getTeacher() != null ?
                            order.getTeacher().avatarStr() : "")
                    .setTeacherCountryCode(order.getTeacher() != null ?
                            order.getTeacher().countryCode() : "")
                    .build();
            JsonMap params = new JsonMap();
            params.set("option", option);
            openRoute("/rating/student/single_class", params);
        });

        // Homework targets in order of priority: an exercise id above 0 opens the classroom
        // homework page, otherwise a non-empty homework route is opened. Only when neither exists
        // are the picture book product id and then the picture book id tried. Each of those needs
        // a picture book with a positive book id, or the click does nothing.
        if (juniorOrderHolder.tvHomework != null) {
            juniorOrderHolder.tvHomework.setOnClickListener(v -> {
                // Homework type 3 is logged as video practice, and every other type as after-class
                // practice.
                EventReporter.reportEvent("After_Class",
                        order.getHomeworktype() == 3 ? VIDEO_EXERCISE_CLICK : AFTER_CLASS_EXERCISE_CLICK);
                juniorOrderHolder.tvReview.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableIds.after_class_icon_review_up, 0, 0, 0);
                if (!TextUtils.isEmpty(order.getHomeworkRoute()) || order.getExerciseId() > 0) {
                    if (order.isHomeworkFinished()) {
                        EventReporter.reportEvent("After_Class", CHECK_HOMEWORK);
                    } else {
                        EventReporter.reportEvent("After_Class", DO_HOMEWORK);
                    }

                    if (order.getExerciseId() > 0) {
                        openNewHomeworkPage(order);
                    } else {
                        openRoute(order.getHomeworkRoute(), new JsonMap());
                    }
                    // Returning here skips the picture book handling whenever a route or an
                    // exercise is available.
                    return;
                }

                if (order.getPictureBookProductId() > 0) {
                    PictureBook pictureBook = order.getPictureBook();
                    if (pictureBook != null && pictureBook.getBookId() > 0) {
                        EventReporter.reportEvent("After_Class", CHECK_HOMEWORK);
                        PictureBookPagesActivity.openListenProduct(mContext, order.getPictureBookProductId(),
                                pictureBook.getOrientation(), 0);
                    }
                } else if (order.getPictureBookId() > 0) {
                    PictureBook pictureBook = order.getPictureBook();
                    if (pictureBook != null && pictureBook.getBookId() > 0) {
                        EventReporter.reportEvent("After_Class", DO_HOMEWORK);
                        PictureBookPagesActivity.openReadBook(mContext, order.getPictureBookId(), pictureBook.getOrientation());
                    }
                }
            });
        }

        // Each popup entry performs its action, then closes the popup and sets the arrow back to
        // up.
        juniorOrderHolder.tvPopUpPreview.setOnClickListener(v -> {
            showCourseWare();
            juniorOrderHolder.llReviewPopup.setVisibility(View.GONE);
            juniorOrderHolder.tvReview.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds.after_class_icon_review_up, 0, 0, 0);
            EventReporter.reportEvent("After_Class", "课前预习点击");
        });

        juniorOrderHolder.tvPopUpTextBook.setOnClickListener(v -> {
            showLessonMaterial();
            juniorOrderHolder.llReviewPopup.setVisibility(View.GONE);
            juniorOrderHolder.tvReview.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds.after_class_icon_review_up, 0, 0, 0);
        });

        // With more than one review entry, the container toggles the popup and flips the arrow:
        // down while open, up while closed. With a single entry it opens the courseware at once.
        juniorOrderHolder.llReviewContainer.setOnClickListener(v -> {
            EventReporter.reportEvent("After_Class", COURSE_REVIEW);
            if (previewItemCount() > 1) {
                if (juniorOrderHolder.llReviewPopup.getVisibility() == View.VISIBLE) {
                    juniorOrderHolder.llReviewPopup.setVisibility(View.GONE);
                    juniorOrderHolder.tvReview.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableIds.after_class_icon_review_up, 0, 0, 0);
                } else {
                    juniorOrderHolder.llReviewPopup.setVisibility(View.VISIBLE);
                    juniorOrderHolder.tvReview.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableIds.after_class_icon_review_down, 0, 0, 0);
                }
            } else {
                showCourseWare();
                EventReporter.reportEvent("After_Class", "课前预习点击");
            }
        });

        // Assessment and free-trial orders log their event and open the task route. If that route
        // fails, a toast shows the order's toast text, or the report-generating string when the
        // toast text is empty. All other orders open the after-class report and return, with no
        // fallback toast.
        juniorOrderHolder.llReportContainer.setOnClickListener(v -> {
            if (order.getOrderType() == OrderType.kAssessment) {
                EventReporter.reportEvent("After_Class", CLICK_ASSESSMENT_REPORT);
            } else if (order.getOrderType() == OrderType.kFreeTrial) {
                EventReporter.reportEvent("After_Class", CLICK_TRIAL_REPORT);
            } else {
                EventReporter.reportEvent("After_Class", "点击课程报告");
                EventReporter.reportEvent("afterclass_growthdiary_from_afterclass", "课程报告页面展现");
                openRoute(order.getAfterClassReport(), new JsonMap());
                return;
            }

            RouteResult routeResult = openRoute(order.getTaskRoute(), new JsonMap());
            if (!routeResult.getResult()) {
                ToastActivityTracker.INSTANCE.showLENGTH_LONG(
                        TextUtils.isEmpty(order.getToasttext()) ?
                                mContext.getResources().getString(StringResources.junior_mycourse_generate_report) : order.getToasttext());
            }
        });
    }

    /**
     * Opens the classroom in playback mode. popupHighLight tells the highlight entry apart from
     * plain playback. classroomType is 1 only when the class type is 1, and 0 otherwise.
     */
    private void enterPlaybackClassroom(boolean popupHighLight) {
        JsonMap params = new JsonMap();
        params.set(LESSON_ID, order.getLessonId());
        params.set("roomId", order.getRoomId());
        params.set("orderId", order.getOrderId());
        params.set("classroomVersion", order.getClassType());
        params.set("rtcVersion", order.getRtcVersion());
        params.set("playback", true);
        params.set("popupHighLight", popupHighLight);
        params.set("courseName", order.getCourseName());
        params.set("peerAvatar", order.getTeacher() == null ? "" : order.getTeacher().avatarStr());
        params.set(CLASSROOM_TYPE, order.getClassType() == 1 ? 1 : 0);
        openRoute("/classroom/service/open/classroom", params);
    }

    /**
     * Prefers the transactor of a hosting FragmentTransactorOwner and wraps its boolean result in
     * a RouteResult with an empty JSON object. Otherwise it falls back to PageRouter, which needs
     * mContext to be an Activity, or the cast throws ClassCastException.
     */
    private RouteResult openRoute(String route, JsonMap params) {
        if (this.mContext instanceof FragmentTransactorOwner) {
            FragmentNavigator transactor = ((FragmentTransactorOwner) this.mContext)
                    .getFragmentTransactor();
            if (transactor != null) {
                return new RouteResult(
                        transactor.transactActivity(route, params),
                        new JSONObject()
                );
            }
        }
        return PageRouter.INSTANCE.openUrl((Activity) mContext, route, params);
    }


    /**
     * Opens the courseware viewer for the lesson with its preview, review and courseware ids. The
     * popup preview entry and single-entry review clicks share this method.
     */
    private void showCourseWare() {
        EventReporter.reportEvent("After_Class", "点击听课件");
        JsonMap jsonMap = new JsonMap();
        jsonMap.set(LESSON_ID, order.getLessonId());
        jsonMap.set("previewid", order.getPreviewID());
        jsonMap.set("reviewid", order.getReviewID());
        jsonMap.set("coursewareid", order.getCourseWareId());
        jsonMap.set(KID, order.getCourseId());
        openRoute("/courseware/view", jsonMap);
    }

    /**
     * Uses its parameter, not the field, and does nothing for null. It opens the shared classroom
     * route and passes the exercise id as homeworkId.
     */
    private void openNewHomeworkPage(JuniorOrder order) {
        if (order == null) {
            return;
        }

        // position为3， classroomType 为3
        JsonMap params = new JsonMap();
        params.set(LESSON_ID, order.getLessonId());
        params.set("homeworkId", order.getExerciseId());
        params.set("position", 3);
        params.set(CLASSROOM_TYPE, 3);

        openRoute("/classroom/service/open/classroom", params);
    }

    /**
     * Navigates through ARouter directly rather than openRoute, passing the courseware id as a
     * long.
     */
    private void showLessonMaterial() {
        EventReporter.reportEvent("After_Class", "点击查看教材");
        ARouter
                .getInstance()
                .build("/junior_afterclass/material/lesson")
                .withLong(COURSE_WARE_ID, order.getCourseWareId())
                .navigation();
    }

    /**
     * The homework row shows for every order type except test lessons, and only when the homework
     * type is not 0.
     */
    private boolean showHomework() {
        if (order.getOrderType() == OrderType.kTestLesson) {
            return false;
        }

        return order.getHomeworktype() != 0;
    }

    /**
     * Only homework type 3 asks for a homework status; other types hide the star badge.
     * requestOrder captures the order at request time, and the callback quits if setData has since
     * bound a different order, so a reused card never shows another lesson's stars.
     */
    private void updateAssessmentLessonHomework() {
        if (order.getHomeworktype() == 3) {
            final JuniorOrder requestOrder = order;
            OrderShareApi.INSTANCE.getAssessmentLessonHomeworkStatus(mContext,
                    order.getHomeworkId(), order.getLessonId(), AccountImpl.instance().getUserId(),
                    (homeworkCount, reset) -> {
                        if (requestOrder != order) {
                            return;
                        }
                        if (!TextUtils.isEmpty(order.getHomeworkRoute())) {
                            // Stars shown are reward plus homeworkCount, minus homeworkCount on
                            // reset, minus the reward once finished. Example: reward 5 and count
                            // 3, not reset and unfinished, give +8. Reset and finished gives 0 and
                            // hides the badge.
                            int starCoinCount = order.getHomeworkRewardStarCoin() + homeworkCount;
                            if (reset) {
                                starCoinCount = starCoinCount - homeworkCount;
                            }

                            if (order.isHomeworkFinished()) {
                                starCoinCount = starCoinCount - order.getHomeworkRewardStarCoin();
                            }

                            if (starCoinCount == 0) {
                                juniorOrderHolder.flHomeworkStar.setVisibility(View.GONE);
                            } else {
                                String text = String.format(Locale.getDefault(),  "+%d", starCoinCount);
                                juniorOrderHolder.flHomeworkStar.setVisibility(View.VISIBLE);
                                juniorOrderHolder.tvHomeworkStarCount.setText(text);
                            }
                        }
                    });
        } else {
            juniorOrderHolder.flHomeworkStar.setVisibility(View.GONE);
        }
    }

    /**
     * Leo icons for course type 3, mia icons for the matching region and default icons otherwise.
     * Each has a large variant that is used only with the default layout.
     */
    private int getAiAvatar(boolean isLeo) {
        if (isLeo) {
            if (showBigAiAvatar) {
                return DrawableIds.after_class_icon_ai_entrance_leo_2;
            } else {
                return DrawableIds.after_class_icon_ai_entrance_leo;
            }
        } else {
            if (Objects.equals(BaseController.controller().getRegion(), "palfih-global")) {
                if (showBigAiAvatar) {
                    return DrawableIds.after_class_icon_ai_entrance_mia2;
                } else {
                    return DrawableIds.after_class_icon_ai_entrance_mia;
                }
            } else {
                if (showBigAiAvatar) {
                    return DrawableIds.after_class_icon_ai_entrance_2;
                } else {
                    return DrawableIds.after_class_icon_ai_entrance;
                }
            }
        }
    }

    /**
     * Returns the inflated root, which carries this object as its tag.
     */
    @Override
    public View getItemView() {
        return juniorOrderHolder.getRoot();
    }

    /**
     * Rebinds every part of the card for a new order. It also resets the popup, star badge and
     * share button state left by a previous order, so the same card can show another order.
     */
    @Override
    public void setData(JuniorOrder order, boolean isLatest,
                        boolean showShareStarCoinCount, String classDiaryURI, int starCountShareStudyDiary, String classRoomCondition) {
        // Stored first because the click listeners and helper methods below all read the field.
        this.order = order;

        // The AI entrance icon and label follow course type 3. The entrance shows only when the
        // order has an AI entrance URL.
        if (juniorOrderHolder.aiEntrance != null) {
            juniorOrderHolder.aiEntrance.setCompoundDrawablesWithIntrinsicBounds(getAiAvatar(CourseTypeHelper.INSTANCE.getCourseType(order.getCourseId()) == 3), 0, 0, 0);
            juniorOrderHolder.aiEntrance.setText(CourseTypeHelper.INSTANCE.getCourseType(order.getCourseId()) == 3 ? "学伴Leo" : mContext.getString(StringResources.junior_after_class_ai_entrance_name));
            if (!TextUtils.isEmpty(this.order.getAiEntrance())) {
                juniorOrderHolder.aiEntrance.setVisibility(View.VISIBLE);
            } else {
                juniorOrderHolder.aiEntrance.setVisibility(View.GONE);
            }
        }

        if (juniorOrderHolder.tvLessonTitle != null) {
            juniorOrderHolder.tvLessonTitle.setText(order.getLessontitle());
        }

        if (juniorOrderHolder.tvCourseTitle != null) {
            juniorOrderHolder.tvCourseTitle.setText(order.getCoursetitle());
        }

        // AI classes keep the rating button's space in the layout but hide it with INVISIBLE.
        if (order.isAiClass()) {
            juniorOrderHolder.textCommentTeacher.setVisibility(View.INVISIBLE);
        } else {
            juniorOrderHolder.textCommentTeacher.setVisibility(View.VISIBLE);
        }

        // The share helper receives the order and star settings that the share click and
        // needShareAssessmentReport use later.
        studyDiaryShareUtil.setOrder(this.order);
        studyDiaryShareUtil.setShowShareStarCoinCount(showShareStarCoinCount);
        studyDiaryShareUtil.setStarCountShareStudyDiary(starCountShareStudyDiary);

        // The classroom condition row and its divider hide when the value is empty or exactly "A".
        if (TextUtils.isEmpty(classRoomCondition) || classRoomCondition.equals("A")) {
            juniorOrderHolder.llClassRoomCondition.setVisibility(View.GONE);
            juniorOrderHolder.viewButtonDivider.setVisibility(View.GONE);
        } else {
            juniorOrderHolder.llClassRoomCondition.setVisibility(View.VISIBLE);
            juniorOrderHolder.viewButtonDivider.setVisibility(View.VISIBLE);
        }

        juniorOrderHolder.textLessonTime.setText(String.format(Locale.getDefault(),
                DateUtils.getDateString(this.order.getStartTime()),
                String.format(Locale.getDefault(), "%s %s",
                        DateUtils.getWeekDay(mContext, this.order.getStartTime()),
                        TimeUtils.getTimeStr(this.order.getStartTime(), "HH:mm"))));

        // A missing teacher yields an empty avatar string instead of a null dereference.
        String teacherAvatar = this.order.getTeacher() == null ? "" : order.getTeacher().avatarStr();
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(teacherAvatar, juniorOrderHolder.imgTeacherAvatar,
                DrawableIds.default_avatar);

        // Cover images are rounded using the space_12 dimension. Global and Singapore-math styles
        // show a fixed background instead, and sinology off the pad screen leaves the cover
        // untouched.
        int imgCoverCorner = (int) ResourceUtils.getDimension(mContext, Dimen.space_12);

        if (showInPadMain) {
            ImageLoaderFactory.INSTANCE.getInstance().displayRoundedBitmap(this.order.getCourseWareUrl(),
                    juniorOrderHolder.imgCoursePicture,
                    imgCoverCorner);
        } else {
            if (UiStyle.INSTANCE.isGlobalStyle()) {
                juniorOrderHolder.imgCoursePicture.setBackground(
                        ResourceUtils.getDrawable(mContext, DrawableIds.ic_course_yellow_bg));
            } else if (UiStyle.INSTANCE.isSingaporeMathStyle()) {
                juniorOrderHolder.imgCoursePicture.setBackground(
                        ResourceUtils.getDrawable(mContext, DrawableIds.bg_corner_f8f8f8_15));
            } else if (!UiStyle.INSTANCE.isSinologyStyle()) {
                ImageLoaderFactory.INSTANCE.getInstance().displayRoundedBitmap(this.order.getCourseWareUrl(),
                        juniorOrderHolder.imgCoursePicture,
                        imgCoverCorner);
            }
        }

        // The highlight button shows only when the order has a merged video URL.
        if (TextUtils.isEmpty(this.order.getMergeVideoUrl())) {
            juniorOrderHolder.imgHighlightTime.setVisibility(View.GONE);
        } else {
            juniorOrderHolder.imgHighlightTime.setVisibility(View.VISIBLE);
        }

        // The playback label and colour follow the video status: ready uses the darker colour,
        // while transcoding and missing use grey with their own text. The top playback view, when
        // present, mirrors the popup entry.
        if (order.getVideoStatus() == VideoStatus.kSuccess) {
            juniorOrderHolder.textPlayBack.setTextColor(
                    ResourceUtils.getColor(mContext, ColorRes.c_555555));
            juniorOrderHolder.textPlayBack.setText(
                    mContext.getResources().getString(StringResources.tip_record_playback));

            if (juniorOrderHolder.textTopPlayBack != null) {
                juniorOrderHolder.textTopPlayBack.setTextColor(
                        ResourceUtils.getColor(mContext, ColorRes.c_555555));
                juniorOrderHolder.textTopPlayBack.setText(
                        mContext.getResources().getString(StringResources.tip_record_playback));
            }
        } else if (order.getVideoStatus() == VideoStatus.kTransCoding) {
            juniorOrderHolder.textPlayBack.setTextColor(
                    ResourceUtils.getColor(mContext, ColorRes.c_999999));
            juniorOrderHolder.textPlayBack.setText(
                    mContext.getResources().getString(StringResources.tip_record_playbacking));

            if (juniorOrderHolder.textTopPlayBack != null) {
                juniorOrderHolder.textTopPlayBack.setTextColor(
                        ResourceUtils.getColor(mContext, ColorRes.c_999999));
                juniorOrderHolder.textTopPlayBack.setText(
                        mContext.getResources().getString(StringResources.tip_record_playbacking));
            }
        } else {
            juniorOrderHolder.textPlayBack.setTextColor(
                    ResourceUtils.getColor(mContext, ColorRes.c_999999));
            juniorOrderHolder.textPlayBack.setText(
                    mContext.getResources().getString(StringResources.tip_record_no_playback));

            if (juniorOrderHolder.textTopPlayBack != null) {
                juniorOrderHolder.textTopPlayBack.setTextColor(
                        ResourceUtils.getColor(mContext, ColorRes.c_999999));
                juniorOrderHolder.textTopPlayBack.setText(
                        mContext.getResources().getString(StringResources.tip_record_no_playback));
            }
        }

        juniorOrderHolder.llHomeworkContainer.setVisibility(showHomework() ? View.VISIBLE : View.GONE);
        // The label is the no-practice text for type 0, the finished label, or an unfinished label
        // whose state part is coloured. Type 3 uses the video name and icon.
        if (juniorOrderHolder.tvHomework != null) {
            if (this.order.getHomeworktype() == 0) {
                juniorOrderHolder.tvHomework.setText(
                        mContext.getResources().getString(StringResources.junior_mycourse_no_practice));
            } else if (this.order.isHomeworkFinished()) {
                final String text =
                        String.format(HOMEWORK_STATE,
                                mContext.getResources().getString(StringResources.junior_mycourse_class_after_practice),
                                mContext.getResources().getString(StringResources.junior_mycourse_finished));
                juniorOrderHolder.tvHomework.setText(text);
            } else {
                String undoneText = mContext.getResources().getString(StringResources.junior_mycourse_undone);
                String homeworkText = String.format(HOMEWORK_STATE,
                        this.order.getHomeworktype() == 3 ? mContext.getResources().getString(StringResources.junior_mycourse_video_practice) : mContext.getResources().getString(StringResources.junior_mycourse_class_after_practice), undoneText);
                // The coloured range starts one char before the undone word and spans two more
                // chars, covering the parentheses from HOMEWORK_STATE. Example: "Video\n(Undone)"
                // starts at index 6, the "(", and spans 8 chars through ")".
                final CharSequence text = SpanUtils.getColoredText(
                        homeworkText.indexOf(undoneText) - 1,
                        undoneText.length() + 2,
                        homeworkText,
                        mContext.getColor(ColorRes.c_ff5532));
                juniorOrderHolder.tvHomework.setText(text);
            }

            juniorOrderHolder.tvHomework.setCompoundDrawablesWithIntrinsicBounds(
                    this.order.getHomeworktype() == 3 ? DrawableIds.after_class_icon_review_video: DrawableIds.after_class_icon_review_homework,
                    0, 0, 0);
        }

        // Hidden before the request so that a previous order's badge never lingers while the
        // status loads.
        juniorOrderHolder.flHomeworkStar.setVisibility(View.GONE);
        updateAssessmentLessonHomework();

        // The popup always starts closed on rebind. With one entry, the button becomes a plain
        // preview button. Otherwise it becomes a review button with an up arrow and a two- or
        // three-row popup background.
        juniorOrderHolder.llReviewPopup.setVisibility(View.GONE);
        if (previewItemCount() == 1) {
            juniorOrderHolder.tvReview.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds.after_class_icon_review, 0, 0, 0);
            juniorOrderHolder.tvReview.setText(
                    mContext.getResources().getString(StringResources.finish_class_preview));
        } else {
            juniorOrderHolder.tvReview.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableIds.after_class_icon_review_up, 0, 0, 0);
            juniorOrderHolder.tvReview.setText(
                    mContext.getResources().getString(StringResources.junior_mycourse_review));

            if (previewItemCount() == 3) {
                juniorOrderHolder.llReviewView.setBackgroundResource(
                        DrawableIds.after_class_review_dlg_background_l3);
            } else {
                juniorOrderHolder.llReviewView.setBackgroundResource(
                        DrawableIds.after_class_review_dlg_background_l2);
            }

            if (hasTextBook()) {
                juniorOrderHolder.tvPopUpTextBook.setVisibility(View.VISIBLE);
                juniorOrderHolder.popUpPreviewDivider.setVisibility(View.VISIBLE);
            } else {
                juniorOrderHolder.tvPopUpTextBook.setVisibility(View.GONE);
                juniorOrderHolder.popUpPreviewDivider.setVisibility(View.GONE);
            }

            // When the layout lacks a top playback view, the playback entry lives in the popup and
            // is shown with its divider.
            if (containsPlayBack()) {
                juniorOrderHolder.textPlayBack.setVisibility(View.VISIBLE);
                juniorOrderHolder.popUpTextBookDivider.setVisibility(View.VISIBLE);
            } else {
                juniorOrderHolder.textPlayBack.setVisibility(View.GONE);
                juniorOrderHolder.popUpTextBookDivider.setVisibility(View.GONE);
            }
        }

        // Report label by order type: trial and assessment show their report name only once a task
        // route exists, otherwise the report-generating text. Test lessons always show the
        // evaluation report, and other types show the class report.
        if (this.order.getOrderType() == OrderType.kFreeTrial) {
            if (!TextUtils.isEmpty(this.order.getTaskRoute())) {
                juniorOrderHolder.tvReport.setText(
                        mContext.getResources().getString(StringResources.junior_mycourse_audition_report));
            } else {
                juniorOrderHolder.tvReport.setText(
                        mContext.getResources().getString(StringResources.junior_mycourse_generate_report));
            }
        } else if (this.order.getOrderType() == OrderType.kAssessment) {
            if (!TextUtils.isEmpty(this.order.getTaskRoute())) {
                juniorOrderHolder.tvReport.setText(
                        mContext.getResources().getString(StringResources.junior_mycourse_evaluation_report));
            } else {
                juniorOrderHolder.tvReport.setText(
                        mContext.getResources().getString(StringResources.junior_mycourse_generate_report));
            }
        } else if (this.order.getOrderType() == OrderType.kTestLesson) {
            juniorOrderHolder.tvReport.setText(mContext.getResources().getString(StringResources.junior_mycourse_evaluation_report));
        } else {
            juniorOrderHolder.tvReport.setText(
                    mContext.getResources().getString(StringResources.junior_mycourse_class_report));
        }

        // The talk-count row and its divider hide when the count is zero or below.
        if (this.order.getStudentTalkTimes() <= 0) {
            juniorOrderHolder.llOpenMouthContainer.setVisibility(View.GONE);
            juniorOrderHolder.viewOpenMouthDivider.setVisibility(View.GONE);
        } else {
            juniorOrderHolder.llOpenMouthContainer.setVisibility(View.VISIBLE);
            juniorOrderHolder.viewOpenMouthDivider.setVisibility(View.VISIBLE);
        }
        // The unit suffix is resized to text_size_13. Example: count 12 with a one-char unit gives
        // a span that starts at 2 with length 1.
        String times = mContext.getResources().getString(StringResources.my_course_time_num);
        String timesContent = this.order.getStudentTalkTimes() + times;
        CharSequence time = SpanUtils.getSizedText(timesContent.length() - times.length(),
                times.length(), timesContent,
                (int) ResourceUtils.getDimension(mContext, Dimen.text_size_13));
        juniorOrderHolder.textOpenMouthTimes.setText(time);

        String timeUnit = mContext.getResources().getString(StringResources.my_course_time_unit);
        // The lesson duration and its unit get the same suffix sizing.
        String timesText = this.order.getLessonDuration() + timeUnit;
        time = SpanUtils.getSizedText(timesText.length() - timeUnit.length(),
                timeUnit.length(), timesText,
                (int) ResourceUtils.getDimension(mContext, Dimen.text_size_13));
        juniorOrderHolder.textTalkTimeLength.setText(time);

        // For grades longer than one char, the last char is resized, so a plain "B" is left
        // unstyled.
        String starContent = parseStarCount(this.order.getStarCount());
        time = starContent;
        if (starContent.length() > 1) {
            time = SpanUtils.getSizedText(starContent.length() - 1, 1, time,
                            (int) ResourceUtils.getDimension(mContext, Dimen.text_size_13));
        }
        juniorOrderHolder.textStarCount.setText(time);

        // Class-note mode needs both the flag and a jump URL, the same test that the share click
        // applies.
        if (showShareBtn) {
            if (mShowClassNote && !TextUtils.isEmpty(this.order.getJumpUrl())) {
                showClassNoteButton();
            } else {
                updateShareButton(classDiaryURI, showShareStarCoinCount,
                        studyDiaryShareUtil.needShareAssessmentReport());
            }

            juniorOrderHolder.flShareButtonContainer.setVisibility(View.VISIBLE);
        } else {
            juniorOrderHolder.flShareButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the order's class note text. An empty image URL or the Singapore-math style falls back
     * to the static share background. Otherwise a mostly transparent background sits behind the
     * image view: the latest order's image URL is played at height_67, and older orders load it as
     * a still image at height_40.
     */
    private void showClassNoteButton() {
        juniorOrderHolder.textShare.setText(order.getClassNoteText());

        if (TextUtils.isEmpty(order.getImageUrl())
                || UiStyle.INSTANCE.isSingaporeMathStyle()) {
            juniorOrderHolder.flShareButtonContainer
                    .setBackgroundResource(DrawableIds.after_class_share_button);
            juniorOrderHolder.animShareButton.setVisibility(View.GONE);
        } else {
            juniorOrderHolder.flShareButtonContainer
                    .setBackgroundColor(0x0FFFFFFF);
            juniorOrderHolder.animShareButton.setVisibility(View.VISIBLE);

            if (order.getIslatest()) {
                ViewBindingsKt.play(juniorOrderHolder.animShareButton,
                        order.getImageUrl());

                if (juniorOrderHolder.animShareButton.getLayoutParams() != null) {
                    juniorOrderHolder.animShareButton.getLayoutParams().height =
                            (int) ResourceUtils.getDimension(mContext, Dimen.height_67);
                    juniorOrderHolder.animShareButton.getLayoutParams().width =
                            (int) ResourceUtils.getDimension(mContext, Dimen.space_335);
                }

            } else {
                ImageLoaderFactory.INSTANCE.getInstance().displayImage(order.getImageUrl(),
                        juniorOrderHolder.animShareButton);
                if (juniorOrderHolder.animShareButton.getLayoutParams() != null) {
                    juniorOrderHolder.animShareButton.getLayoutParams().height =
                            (int) ResourceUtils.getDimension(mContext, Dimen.height_40);
                    juniorOrderHolder.animShareButton.getLayoutParams().width =
                            (int) ResourceUtils.getDimension(mContext, Dimen.space_335);
                }
            }
        }
    }

    /**
     * The label is the assessment text when the assessment report is due, else the diary text.
     * When star coins are not shown, or in Singapore-math style, the button is static with that
     * label.
     */
    private void updateShareButton(String classDiaryURI, boolean showShareStarCoinCount, boolean showAssessmentReport) {
        String defaultType = "分享成长日记";
        if (showAssessmentReport) {
            defaultType = "测评报告秀一下";
        }

        if (!showShareStarCoinCount || UiStyle.INSTANCE.isSingaporeMathStyle()) {
            juniorOrderHolder.animShareButton.setVisibility(View.GONE);
            juniorOrderHolder.flShareButtonContainer
                    .setBackgroundResource(DrawableIds.after_class_share_button);
            juniorOrderHolder.textShare.setText(defaultType);
            return;
        }

        juniorOrderHolder.animShareButton.setVisibility(View.VISIBLE);
        juniorOrderHolder.flShareButtonContainer.setBackgroundResource(0);

        // Star animation for assessment reports and fish animation otherwise, both sized height_67
        // by space_335.
        if (showAssessmentReport) {
            juniorOrderHolder.animShareButton.setAnimation(RawIds.after_class_share_button_with_star);
        } else {
            juniorOrderHolder.animShareButton.setAnimation(RawIds.after_class_share_button_with_fish);
        }
        juniorOrderHolder.animShareButton.playAnimation();

        if (juniorOrderHolder.animShareButton.getLayoutParams() != null) {
            juniorOrderHolder.animShareButton.getLayoutParams().height =
                    (int) ResourceUtils.getDimension(mContext, Dimen.height_67);
            juniorOrderHolder.animShareButton.getLayoutParams().width =
                    (int) ResourceUtils.getDimension(mContext, Dimen.space_335);
        }

        // A non-empty classDiaryURI replaces the default label. Example: label "Share" and 10
        // stars format to "Share10  {ICON} ". The token starts at 9 and ends at 15, and that range
        // receives the star icon image span.
        String value = TextUtils.isEmpty(classDiaryURI) ? defaultType : classDiaryURI;
        String star = String.format(Locale.getDefault(), ICON_UNIT_PLACE_HOLDER,
                value, studyDiaryShareUtil.getStarCountShareStudyDiary(), ICON_PLACE_HOLDER);

        int start = star.indexOf(ICON_PLACE_HOLDER);
        int end = start + ICON_PLACE_HOLDER.length();
        CharSequence content = SpanUtils.getImageSpan(mContext, star, start, end, DrawableIds.icon_star_36);
        juniorOrderHolder.textShare.setText(content);
    }

    /**
     * Counts 2 to 5 map to grades. Any other value, including 0, 1 or negatives, falls to the
     * default case.
     */
    private String parseStarCount(int count) {
        switch (count) {
            case 2:
                return "B+";
            case 3:
                return "A-";
            case 4:
                return " A ";
            case 5:
                return "A+";
            default:
                return "B";
        }
    }

    /**
     * Only stores the flag; it takes effect at the next setData.
     */
    @Override
    public void setShowClassNote(boolean showClassNote) {
        mShowClassNote = showClassNote;
    }

    /**
     * Only stores the flag; the share container's visibility changes at the next setData.
     */
    @Override
    public void showShareBtn(boolean show) {
        showShareBtn = show;
    }
}
