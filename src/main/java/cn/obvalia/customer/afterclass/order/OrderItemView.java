/*
 * Builds and binds one row of an after-class order list. The constructor inflates the row layout,
 * looks up its child views once and attaches every listener; setData then fills the row from an
 * Order and shows or hides its sections. The bound order is kept in mData, and the click handlers,
 * translation toggles and timers read it only when they fire, so setData must run before the row
 * is touched. Three text blocks (teacher remark, student comment, teacher reply) each keep a full
 * and a short copy, and a pre-draw check decides once per bind whether to collapse behind a "view
 * all" link. Server calls go through HttpRequestBuilder, and finished deletes are announced on the
 * EventBus.
 */
package cn.obvalia.customer.afterclass.order;

import app.image.ImageLoaderFactory;
import app.media2.BitmapUtil;
import app.router.PageRouter;
import translation.Translator;
import v2.ResourceUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cydevex.ui.widget.AlertDialogView;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.util.DateFormatter;
import cn.obvalia.customer.afterclass.widget.ClassroomStarView;
import cn.obvalia.customer.afterclass.widget.OrderButtonView;
import cn.obvalia.customer.afterclass.widget.TimerTextView;
import cn.obvalia.junior.afterclass.AfterClassViewIds;
import cn.obvalia.junior.afterclass.ColorRes;
import cn.obvalia.junior.afterclass.DrawableIds;
import cn.obvalia.junior.afterclass.LayoutIds;
import cn.obvalia.junior.afterclass.StringResources;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.EventMessage;
import com.velraria.utils.FormatUtils;
import com.obvalia.utils.toast.ToastManager;
import com.alvevel.reading.book.model.PictureBook;
import com.alvevel.reading.product.ui.pages.PictureBookPagesActivity;
import com.rendavel.rating.model.Order;
import com.rendavel.rating.model.OrderType;
import com.rendavel.rating.model.VideoStatus;
import com.rendavel.rating.student.RatingActivity;
import com.rendavel.rating.student.operation.RatingSingleClassOption;
import com.rendavel.rating.teacher.ReplyActivity;
import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.constants.OrderEventType;
import com.obvalia.baselogic.constants.RendaVelShareUrlSuffix;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.share.ViewModuleShare;
import com.obvalia.baselogic.utils.permission.PermissionManager;
import com.obvalia.baselogic.voice.VoiceSystemNotifier;
import com.obvalia.baselogic.widgets.CopyableTextView;
import com.obvalia.data.EventReporter;
import com.obvalia.network.HttpEngine;
import com.obvalia.talk.baseservice.course.CourseType;
import com.obvalia.talk.baseservice.lanugage.Language;
import com.obvalia.talk.baseservice.query.HttpRequestBuilder;
import com.obvalia.talk.baseui.utils.voice.VoicePlayer;
import com.obvalia.talk.baseui.utils.voice.view.VoiceOrderView;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderItemView implements View.OnClickListener {

    /**
     * JSON key for the order id in the bodies of the delete and record-visibility requests.
     */
    private static final String ORDER_ID = "order_id";
    private final Context mContext;
    private final View layoutView;
    /**
     * Event key and tag passed unchanged to EventReporter when either rating button is tapped; the
     * caller chooses them through the constructor.
     */
    protected String mUMAnalyticsKey;
    protected String mUMAnalyticsTag;
    private ImageView pvAvatar;
    private TextView tvOfficial;
    private TextView tvCourseName;
    private TextView tvNickname;
    private TextView tvLessonName;
    private TextView tvCreateTime;

    /**
     * Set by setComment and cleared by the comment pre-draw check or a manual expand, so the
     * comment's height comparison runs once per new text.
     */
    private boolean mMeasureTextComment;
    private TextView tvReporterTitle;
    private TextView tvTreatReporter;
    private TimerTextView tvTreatReportTimer;
    private TextView tvTeacherAdvice;
    private TextView textRemarkTranslation;
    private Button btnRemark;
    private TimerTextView tvRemarkTimer;
    private View vgRemarkButton;
    private View vgRemarkText;
    private View vgTranslation;
    private View vgReporter;
    private View vgTreatReporter;
    private ClassroomStarView vgStarList;
    private View vgStars;
    private View vgRemark;
    private View vgHomeWork;
    private TextView tvHomeWorkAction;
    private TextView tvDuration;
    private VoiceOrderView viewVoicePlay;
    private OrderButtonView btnCourseWare;
    private OrderButtonView btnPlayBack;
    private ImageView imvMore;
    /**
     * Adapter callback told when this row's recording starts playing; it stays null until
     * setOnVoicePlayerActionListener is called.
     */
    private OrderListAdapter.VoicePlayerListener mListener;
    /**
     * Order shown by this row, replaced on each setData call and null before the first one; every
     * listener reads it at the moment it fires.
     */
    private Order mData;
    /**
     * Share panel, created only when the context is an Activity, which is why the share branch of
     * the action sheet checks it for null.
     */
    private ViewModuleShare mViewShare;
    /**
     * Tags 1 to 3 identify the action sheet items (share, show or hide in the teacher's profile,
     * delete) when the sheet reports the picked tag.
     */
    private static final int K_TAG_SHARE = 1;
    private static final int K_TAG_SHOW_IN_SERVICER_PROFILE = 2;
    private static final int K_TAG_DELETE = 3;
    /**
     * Key read from the translation response's data object; the remark, comment and reply
     * translations all use it.
     */
    private static final String REMARK_TRANS = "rs";
    /**
     * Remark counterpart of mMeasureTextComment: set by setSign, cleared after the remark pre-draw
     * check or on a manual expand.
     */
    private boolean mMeasureTvSigns;
    private boolean mMeasureTextCommentReply;
    /**
     * Whether the last check found the text longer than its short copy; a tap on the short copy
     * expands it only when its flag is true.
     */
    private boolean mDescriptionHasMore;
    private boolean mCommentHasMore;
    private boolean mCommentReplyHasMore;

    private LinearLayout llEvaluateContainer;
    private TextView textEvaluateTitle;
    private Button btnEvaluateTeacher;
    private RelativeLayout rlCommentContainer;
    private FrameLayout flCommentDetail;
    private CopyableTextView textCommentOrigin;
    private CopyableTextView textCommentShort;
    private Button btnComment;
    private RelativeLayout rlCommentTranslationContainer;
    private TextView textCommentTranslation;
    private TextView textTranslateComment;
    private TextView textCommentMore;
    private RelativeLayout rlCommentReplyContainer;
    private RelativeLayout rlCommentReplyMore;
    private FrameLayout flCommentReplyDetail;
    private TextView textCommentReplyOrigin;
    private TextView textCommentReplyShort;
    private TextView textCommentReplyMore;
    private TextView textTranslateCommentReply;
    private TextView textCommentReplyTranslation;
    private RelativeLayout rlCommentReplyTranslationContainer;
    private Button btnReplyComment;
    private TextView textTranslateRemark;
    private TextView textRemarkShort;
    private CopyableTextView textRemarkOrigin;
    private FrameLayout flRemarkContainer;
    private TextView textRemarkMore;

    @SuppressLint("InflateParams")
    OrderItemView(Context context, String umAnalyticsKey, String analyticsTag) {
        mContext = context;
        // Inflated with no parent, so the row's root layout params are settled by whatever list or
        // container adds it.
        layoutView = LayoutInflater.from(context).inflate(LayoutIds.view_item_order, null);
        // Tagging the root with this object lets the list code that holds only the View recover
        // the item and call setData again.
        layoutView.setTag(this);
        mUMAnalyticsKey = umAnalyticsKey;
        mUMAnalyticsTag = analyticsTag;
        if (mContext instanceof Activity) {
            mViewShare = new ViewModuleShare((Activity) mContext, ViewModuleShare.WXMediaType.kMusic);
        }
        // The order matters: setListeners attaches to the fields that getViews fills, so swapping
        // these calls would leave them null.
        getViews();
        setListeners();
    }

    /**
     * Asks the server to delete this order's recording and, on success, posts an
     * OrderEventType.kDelete message carrying the order so EventBus subscribers can update the
     * list; on failure only the server's error text is shown as a toast.
     */
    private void deleteAudioRecord() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ORDER_ID, mData.id());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/order/audio/del")
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(mContext))
                .addParams(jsonObject)
                .setListener(task -> {
                    HttpEngine.Result result = task.m_result;

                    if (!result._succ) {
                        ToastManager.showLENGTH_SHORT(result.errMsg());

                    } else {
                        EventReporter.reportEvent(mContext, "order_list", "删除录音成功");
                        EventMessage eventMessage = new EventMessage(OrderEventType.kDelete);
                        eventMessage.setData(mData);
                        EventBus.getDefault().post(eventMessage);
                    }
                })
                .build();
    }

    /**
     * Formats a second count as zero-padded hours and minutes and puts them into the
     * treat_report_with_in string. For 3725 seconds: hour = 1, minute = 62 % 60 = 2, giving "01"
     * and "02"; for 30 seconds both parts are zero, giving "00" and "01". Hours above 9 are
     * printed as is, so 36000 seconds gives "10".
     */
    private void getTime(TextView textView, long time) {
        long hour = time / 3600;
        // Minutes left over after whole hours, in the range 0 to 59.
        long minute = time / 60 % 60;
        String strHour = "";
        if (hour > 9) {
            strHour += hour;
        } else if (hour > 0) {
            strHour = "0" + hour;
        } else {
            strHour = "00";
        }
        String strMinute = "";
        if (minute > 9) {
            strMinute += minute;
        } else if (minute > 0) {
            strMinute = String.format(Locale.getDefault(), "0%d", minute);
        } else {
            strMinute = "01";
        }
        textView.setText(mContext.getString(StringResources.treat_report_with_in, strHour, strMinute));
    }

    /**
     * Resolves every child view once from the inflated row; the fields stay fixed for the life of
     * this object and are reused on each setData call.
     */
    private void getViews() {
        pvAvatar = layoutView.findViewById(AfterClassViewIds.pvAvatar);
        tvOfficial = layoutView.findViewById(AfterClassViewIds.tvOfficial);
        tvCourseName = layoutView.findViewById(AfterClassViewIds.tvCourseName);
        tvNickname = layoutView.findViewById(AfterClassViewIds.tvNickname);
        tvLessonName = layoutView.findViewById(AfterClassViewIds.tvLessonName);
        tvCreateTime = layoutView.findViewById(AfterClassViewIds.tvCreateTime);

        tvReporterTitle = layoutView.findViewById(AfterClassViewIds.tvReporterTitle);
        tvTreatReporter = layoutView.findViewById(AfterClassViewIds.tvTreatReporter);
        tvTreatReportTimer = layoutView.findViewById(AfterClassViewIds.tvTreatReportTimer);
        tvTeacherAdvice = layoutView.findViewById(AfterClassViewIds.tvTeacherAdvice);

        textRemarkTranslation = layoutView.findViewById(AfterClassViewIds.text_remark_translation);
        btnRemark = layoutView.findViewById(AfterClassViewIds.btnRemark);
        tvRemarkTimer = layoutView.findViewById(AfterClassViewIds.tvRemarkTimer);

        vgRemarkButton = layoutView.findViewById(AfterClassViewIds.vgRemarkButton);
        vgRemarkText = layoutView.findViewById(AfterClassViewIds.vgRemarkText);
        vgTranslation = layoutView.findViewById(AfterClassViewIds.vgTranslation);
        vgReporter = layoutView.findViewById(AfterClassViewIds.vgReporter);
        vgTreatReporter = layoutView.findViewById(AfterClassViewIds.vgTreatReporter);
        vgHomeWork = layoutView.findViewById(AfterClassViewIds.vgHomeWork);
        vgStars = layoutView.findViewById(AfterClassViewIds.vgStars);
        vgRemark = layoutView.findViewById(AfterClassViewIds.vgRemark);

        vgStarList = layoutView.findViewById(AfterClassViewIds.vgStarList);

        tvHomeWorkAction = layoutView.findViewById(AfterClassViewIds.tvHomeWorkAction);

        tvDuration = layoutView.findViewById(AfterClassViewIds.tvDuration);
        viewVoicePlay = layoutView.findViewById(AfterClassViewIds.viewVoicePlay);

        btnCourseWare = layoutView.findViewById(AfterClassViewIds.btnCourseWare);
        btnPlayBack = layoutView.findViewById(AfterClassViewIds.btnPlayBack);

        imvMore = layoutView.findViewById(AfterClassViewIds.imvMore);

        llEvaluateContainer = layoutView.findViewById(AfterClassViewIds.ll_evaluate_container);
        rlCommentContainer = layoutView.findViewById(AfterClassViewIds.rl_comment_container);
        flCommentDetail = layoutView.findViewById(AfterClassViewIds.fl_comment_detail);
        textEvaluateTitle = layoutView.findViewById(AfterClassViewIds.text_evaluate_title);
        btnEvaluateTeacher = layoutView.findViewById(AfterClassViewIds.btn_evaluate_teacher);
        textCommentOrigin = layoutView.findViewById(AfterClassViewIds.text_comment_origin);
        textCommentShort = layoutView.findViewById(AfterClassViewIds.text_comment_short);
        btnComment = layoutView.findViewById(AfterClassViewIds.btn_comment);
        rlCommentTranslationContainer = layoutView.findViewById(AfterClassViewIds.rl_comment_translation_container);
        textCommentTranslation = layoutView.findViewById(AfterClassViewIds.text_comment_translation);
        textTranslateComment = layoutView.findViewById(AfterClassViewIds.text_translate_comment);
        textCommentMore = layoutView.findViewById(AfterClassViewIds.text_comment_more);
        rlCommentReplyContainer = layoutView.findViewById(AfterClassViewIds.rl_comment_reply_container);
        rlCommentReplyMore = layoutView.findViewById(AfterClassViewIds.rl_comment_reply_more);
        flCommentReplyDetail = layoutView.findViewById(AfterClassViewIds.fl_comment_reply_detail);
        textCommentReplyOrigin = layoutView.findViewById(AfterClassViewIds.text_comment_reply_origin);
        textCommentReplyShort = layoutView.findViewById(AfterClassViewIds.text_comment_reply_short);
        textCommentReplyMore = layoutView.findViewById(AfterClassViewIds.text_comment_reply_more);
        textTranslateCommentReply = layoutView.findViewById(AfterClassViewIds.text_translate_comment_reply);
        textCommentReplyTranslation = layoutView.findViewById(AfterClassViewIds.text_comment_reply_translation);
        rlCommentReplyTranslationContainer = layoutView.findViewById(AfterClassViewIds.rl_comment_reply_translation_container);
        btnReplyComment = layoutView.findViewById(AfterClassViewIds.btn_reply_comment);
        textTranslateRemark = layoutView.findViewById(AfterClassViewIds.text_translate_remark);
        textRemarkShort = layoutView.findViewById(AfterClassViewIds.text_remark_short);
        textRemarkOrigin = layoutView.findViewById(AfterClassViewIds.text_remark_origin);
        flRemarkContainer = layoutView.findViewById(AfterClassViewIds.fl_remark_container);
        textRemarkMore = layoutView.findViewById(AfterClassViewIds.text_remark_more);

        // Tells the star widget to draw only earned stars, so a count of 3 shows three stars and
        // no empty placeholders.
        vgStarList.showEmptyStars(false);
    }

    /**
     * An order is waiting for a student rating when the class lasted at least 60 seconds and has
     * no comment yet; a 59-second order or one with any comment text gives false. setData uses
     * this to choose between the rate button and the comment block.
     */
    private boolean isNeedToRate() {
        return mData.durationSecs() >= 60 && TextUtils.isEmpty(mData.comment());
    }

    /**
     * Sends the new "show in teacher profile" state for this order's recording. The analytics
     * event is logged before the request, so it is recorded even if the request fails.
     */
    private void openAudioRecord(boolean open) {
        if (open) {
            EventReporter.reportEvent(mContext, "order_list", "点击\"在老师详情展示\"");
        } else {
            EventReporter.reportEvent(mContext, "order_list", "点击\"取消在老师详情展示\"");
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(ORDER_ID, mData.id());
            jsonObject.put("openrecord", open);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new HttpRequestBuilder("/order/setrecordstatus")
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(mContext))
                .addParams(jsonObject)
                .setListener(task -> {
                    HttpEngine.Result result = task.m_result;

                    if (!result._succ) {
                        ToastManager.showLENGTH_SHORT(result.errMsg());
                    } else {
                        // The success toast wording follows the value that was sent, not the
                        // server reply.
                        if (open) {
                            ToastManager.showLENGTH_SHORT(mContext.getString(StringResources.orders_record_show_in_servicer_profile_success));
                        } else {
                            ToastManager.showLENGTH_SHORT(mContext.getString(StringResources.orders_record_unshow_in_servicer_profile_success));
                        }
                        // The local flag changes only after the server accepts, so the action
                        // sheet offers the opposite action the next time it opens.
                        mData.setOpened(open);
                    }
                })
                .build();
    }

    /**
     * Reports one playback of a classroom recording by room id, with a from value of 1. No
     * listener is set, so the result is never examined and a failure goes unnoticed.
     */
    private void reportVoicePlay(long roomId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomid", roomId);
            jsonObject.put("from", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new HttpRequestBuilder("/rtcrecord/audioplay")
                .addParams(jsonObject)
                .setLifeCycleOwner(HttpRequestBuilder.lifecycleOwnerHelper(mContext))
                .setListener(null)
                .build();
    }

    /**
     * Puts the same comment into the full and short copies and makes both visible so the next
     * pre-draw pass can measure them side by side; the flag arms that one-time measurement.
     */
    private void setComment(String comment) {
        mMeasureTextComment = true;
        textCommentShort.setVisibility(View.VISIBLE);
        textCommentOrigin.setVisibility(View.VISIBLE);
        textCommentShort.setText(comment);
        textCommentOrigin.setText(comment);
    }

    /**
     * Reply counterpart of setComment, arming mMeasureTextCommentReply for the reply block's
     * pre-draw check.
     */
    private void setCommentReply(String commentReply) {
        mMeasureTextCommentReply = true;
        textCommentReplyShort.setVisibility(View.VISIBLE);
        textCommentReplyOrigin.setVisibility(View.VISIBLE);
        textCommentReplyShort.setText(commentReply);
        textCommentReplyOrigin.setText(commentReply);
    }

    /**
     * Rebuilds the reply translation block from the order: an empty translation hides the block
     * and labels the toggle "translate", otherwise the block shows the text and the toggle reads
     * "hide".
     */
    private void setCommentReplyTranslation() {
        if (TextUtils.isEmpty(mData.getCommentReplyTranslation())) {
            rlCommentReplyTranslationContainer.setVisibility(View.GONE);
            textTranslateCommentReply.setText(StringResources.order_item_translate);
        } else {
            rlCommentReplyTranslationContainer.setVisibility(View.VISIBLE);
            textTranslateCommentReply.setText(StringResources.order_item_translate_hide);
            textCommentReplyTranslation.setText(mData.getCommentReplyTranslation());
        }
    }

    /**
     * Same rule as setCommentReplyTranslation, applied to the student comment's translation.
     */
    private void setCommentTranslation() {
        if (TextUtils.isEmpty(mData.getCommentTranslation())) {
            rlCommentTranslationContainer.setVisibility(View.GONE);
            textTranslateComment.setText(StringResources.order_item_translate);
        } else {
            rlCommentTranslationContainer.setVisibility(View.VISIBLE);
            textTranslateComment.setText(StringResources.order_item_translate_hide);
            textCommentTranslation.setText(mData.getCommentTranslation());
        }
    }

    /**
     * Wires every tap target. The eight views that onClick dispatches on by id share this object
     * as their listener; the translation toggles, expand and collapse taps, avatar and timers get
     * their own lambdas.
     */
    private void setListeners() {
        imvMore.setOnClickListener(this);
        btnRemark.setOnClickListener(this);
        btnEvaluateTeacher.setOnClickListener(this);
        btnComment.setOnClickListener(this);
        btnReplyComment.setOnClickListener(this);
        btnPlayBack.setOnClickListener(this);
        btnCourseWare.setOnClickListener(this);
        tvHomeWorkAction.setOnClickListener(this);

        // One tap toggles the remark translation: with no stored translation it fetches one,
        // otherwise it clears the stored text, and an empty string stands for "hidden".
        textTranslateRemark.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mData.getRemarkTranslate())) {
                EventReporter.reportEvent(mContext, "order_list", "翻译按钮点击");
                // Captured so the result is stored on the order that was bound at tap time; the
                // refresh that follows reads whichever order is bound when the reply arrives.
                Order order = mData;
                String content = textRemarkOrigin.getText().toString();
                // With no translation language chosen and an Activity to host it, the user is sent
                // to the language settings page instead and nothing is translated.
                if (Language.getLanguage() == null && mContext instanceof Activity) {
                    ARouter.getInstance().build("/rendavel_settings/trans/language")
                            .navigation();
                } else {
                    Translator.translate(mContext, Language.getLanguage(), content, task -> {
                        HttpEngine.Result result = task.m_result;
                        if (!result._succ) {
                            ToastManager.showLENGTH_LONG(result.errMsg());
                        } else {
                            JSONObject tranResult = result._data;
                            // optString gives an empty string when the key is absent, which the
                            // refresh treats the same as "no translation" and so keeps the block
                            // hidden.
                            order.setRemarkTranslate(tranResult.optString(REMARK_TRANS));
                            setRemarkTranslation();
                        }
                    });
                }
            } else {
                EventReporter.reportEvent(mContext, "order_list", "隐藏翻译按钮点击");
                mData.setRemarkTranslate("");
                setRemarkTranslation();
            }
        });
        // Runs before each draw of the remark container, but acts only while mMeasureTvSigns is
        // set. At that point both copies have been laid out with the same text, so their measured
        // heights can be compared before either is hidden.
        flRemarkContainer.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (mMeasureTvSigns) {
                int totalMeasuredHeight = textRemarkOrigin.getMeasuredHeight();
                int height = textRemarkShort.getMeasuredHeight();

                textRemarkOrigin.setVisibility(View.GONE);
                textRemarkShort.setVisibility(View.VISIBLE);
                // The full copy counts as longer when it is taller than the short copy by at least
                // one text size in pixels, roughly one extra line. With heights 180 and 120 and a
                // text size of 42, 60 >= 42, so the short copy and the "view all" link are shown;
                // with 130 and 120 the full copy stays.
                if (totalMeasuredHeight - height >= textRemarkShort.getTextSize()) {
                    textRemarkMore.setVisibility(View.VISIBLE);
                    textRemarkMore.setText(mContext.getString(StringResources.view_all));
                    mDescriptionHasMore = true;
                } else {
                    textRemarkOrigin.setVisibility(View.VISIBLE);
                    textRemarkShort.setVisibility(View.GONE);
                    textRemarkMore.setVisibility(View.GONE);
                    mDescriptionHasMore = false;
                }
                // Decided once per text: checking every frame flips both copies and lays the window out again.
                mMeasureTvSigns = false;
            }
            // Returning true lets the current frame draw; the visibility changes above take effect
            // in the next layout pass.
            return true;
        });
        // "View all" expands to the full remark and clears the flag so a pending measurement
        // cannot collapse it again.
        textRemarkMore.setOnClickListener(view -> {
            mMeasureTvSigns = false;
            textRemarkOrigin.setVisibility(View.VISIBLE);
            textRemarkShort.setVisibility(View.GONE);
            textRemarkMore.setVisibility(View.GONE);
        });
        // A tap on the short copy expands it only when the last measurement found hidden text;
        // otherwise the tap does nothing.
        textRemarkShort.setOnClickListener(view -> {
            if (mDescriptionHasMore) {
                mMeasureTvSigns = false;
                textRemarkShort.setVisibility(View.GONE);
                textRemarkOrigin.setVisibility(View.VISIBLE);
                textRemarkMore.setVisibility(View.GONE);
            }

        });
        // A tap on the full remark collapses it back to the short copy with the "view all" link,
        // without checking whether any text was cut off.
        textRemarkOrigin.setOnClickListener(view -> {
            textRemarkShort.setVisibility(View.VISIBLE);
            textRemarkOrigin.setVisibility(View.GONE);
            textRemarkMore.setVisibility(View.VISIBLE);
            textRemarkMore.setText(mContext.getString(StringResources.view_all));
        });
        // Comment translation toggle, built like the remark one, except that it translates the
        // order's comment field itself rather than the text on screen.
        textTranslateComment.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mData.getCommentTranslation())) {
                Order order = mData;
                String content = mData.comment();
                if (Language.getLanguage() == null && mContext instanceof Activity) {
                    ARouter.getInstance().build("/rendavel_settings/trans/language")
                            .navigation();
                } else {
                    Translator.translate(mContext, Language.getLanguage(), content, task -> {
                        HttpEngine.Result result = task.m_result;
                        if (!result._succ) {
                            ToastManager.showLENGTH_LONG(result.errMsg());
                        } else {
                            // This analytics event is logged only after a successful translation,
                            // unlike the remark toggle, which logs on tap.
                            EventReporter.reportEvent(mContext, "order_list", "学生评价翻译");
                            JSONObject tranResult = result._data;
                            order.setCommentTranslation(tranResult.optString(REMARK_TRANS));
                            setCommentTranslation();
                        }
                    });
                }
            } else {
                EventReporter.reportEvent(mContext, "order_list", "隐藏学生评价翻译");
                mData.setCommentTranslation("");
                setCommentTranslation();
            }
        });
        // Comment version of the remark pre-draw check, using the same one-text-size rule on the
        // comment copies.
        flCommentDetail.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (mMeasureTextComment) {
                int totalMeasuredHeight = textCommentOrigin.getMeasuredHeight();
                int height = textCommentShort.getMeasuredHeight();

                textCommentOrigin.setVisibility(View.GONE);
                textCommentShort.setVisibility(View.VISIBLE);
                if (totalMeasuredHeight - height >= textCommentShort.getTextSize()) {
                    textCommentMore.setVisibility(View.VISIBLE);
                    textCommentMore.setText(mContext.getString(StringResources.view_all));
                    mCommentHasMore = true;
                } else {
                    textCommentOrigin.setVisibility(View.VISIBLE);
                    textCommentShort.setVisibility(View.GONE);
                    textCommentMore.setVisibility(View.GONE);
                    mCommentHasMore = false;
                }
                // Decided once per text: checking every frame flips both copies and lays the window out again.
                mMeasureTextComment = false;
            }
            return true;
        });
        // Expands the comment and cancels any pending measurement for it.
        textCommentMore.setOnClickListener(view -> {
            mMeasureTextComment = false;
            textCommentOrigin.setVisibility(View.VISIBLE);
            textCommentShort.setVisibility(View.GONE);
            textCommentMore.setVisibility(View.GONE);
        });
        textCommentShort.setOnClickListener(view -> {
            if (mCommentHasMore) {
                mMeasureTextComment = false;
                textCommentShort.setVisibility(View.GONE);
                textCommentOrigin.setVisibility(View.VISIBLE);
                textCommentMore.setVisibility(View.GONE);
            }
        });
        textCommentOrigin.setOnClickListener(view -> {
            textCommentShort.setVisibility(View.VISIBLE);
            textCommentOrigin.setVisibility(View.GONE);
            textCommentMore.setVisibility(View.VISIBLE);
            textCommentMore.setText(mContext.getString(StringResources.view_all));
        });
        // Reply translation toggle. It translates the reply text as shown, which setData builds
        // from a format string around commentReply, so any wording the format adds is sent along
        // with the reply.
        textTranslateCommentReply.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mData.getCommentReplyTranslation())) {
                Order order = mData;
                String content = textCommentReplyOrigin.getText().toString();
                if (Language.getLanguage() == null && mContext instanceof Activity) {
                    ARouter.getInstance().build("/rendavel_settings/trans/language")
                            .navigation();
                } else {
                    Translator.translate(mContext, Language.getLanguage(), content, task -> {
                        HttpEngine.Result result = task.m_result;
                        if (!result._succ) {
                            ToastManager.showLENGTH_LONG(result.errMsg());
                        } else {
                            EventReporter.reportEvent(mContext, "order_list", "学生评价翻译");
                            order.setCommentReplyTranslation(task.m_result._data.optString(REMARK_TRANS));
                            setCommentReplyTranslation();
                        }
                    });
                }
            } else {
                EventReporter.reportEvent(mContext, "order_list", "隐藏学生评价翻译");
                mData.setCommentReplyTranslation("");
                setCommentReplyTranslation();
            }
        });
        // Reply version of the pre-draw check, deciding whether the reply collapses behind its own
        // "view all" link.
        flCommentReplyDetail.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (mMeasureTextCommentReply) {
                int totalMeasuredHeight = textCommentReplyOrigin.getMeasuredHeight();
                int height = textCommentReplyShort.getMeasuredHeight();

                textCommentReplyOrigin.setVisibility(View.GONE);
                textCommentReplyShort.setVisibility(View.VISIBLE);
                if (totalMeasuredHeight - height >= textCommentReplyShort.getTextSize()) {
                    textCommentReplyMore.setVisibility(View.VISIBLE);
                    textCommentReplyMore.setText(mContext.getString(StringResources.view_all));
                    mCommentReplyHasMore = true;
                } else {
                    textCommentReplyOrigin.setVisibility(View.VISIBLE);
                    textCommentReplyShort.setVisibility(View.GONE);
                    textCommentReplyMore.setVisibility(View.GONE);
                    mCommentReplyHasMore = false;
                }
                // Decided once per text: checking every frame flips both copies and lays the window out again.
                mMeasureTextCommentReply = false;
            }
            return true;
        });
        textCommentReplyMore.setOnClickListener(view -> {
            mMeasureTextCommentReply = false;
            textCommentReplyOrigin.setVisibility(View.VISIBLE);
            textCommentReplyShort.setVisibility(View.GONE);
            textCommentReplyMore.setVisibility(View.GONE);
        });
        textCommentReplyShort.setOnClickListener(view -> {
            if (mCommentReplyHasMore) {
                mMeasureTextCommentReply = false;
                textCommentReplyShort.setVisibility(View.GONE);
                textCommentReplyOrigin.setVisibility(View.VISIBLE);
                textCommentReplyMore.setVisibility(View.GONE);
            }
        });
        textCommentReplyOrigin.setOnClickListener(view -> {
            textCommentReplyShort.setVisibility(View.VISIBLE);
            textCommentReplyOrigin.setVisibility(View.GONE);
            textCommentReplyMore.setVisibility(View.VISIBLE);
            textCommentReplyMore.setText(mContext.getString(StringResources.view_all));
        });
        // Opens the teacher's profile through a service found by router path. AI classes are
        // skipped, and nothing happens if the router returns no service.
        pvAvatar.setOnClickListener(view -> {
            if (!mData.isAiClass()) {
                ProfileService profileService = (ProfileService) ARouter.getInstance().build("/app_common/service/profile").navigation();
                if (profileService != null) {
                    profileService.openProfile(mContext, mData.userInfo());
                }
            }
        });
        // Each timer tick calls checkTimerView, which recomputes the remaining time from the order
        // and either keeps the timer going or stops it.
        tvTreatReportTimer.setTimerInterval(60);
        tvTreatReportTimer.setOnTimerTrigger(() -> checkTimerView(tvTreatReportTimer));
        tvRemarkTimer.setTimerInterval(60);
        tvRemarkTimer.setOnTimerTrigger(() -> checkTimerView(tvRemarkTimer));
    }

    /**
     * Shows the time left before the order's deadline: zero or less shows the time-out text and
     * stops the timer; a positive count is formatted by getTime and the timer is started, so later
     * ticks keep the text current.
     */
    private void checkTimerView(TimerTextView timerTextView) {
        if (null == timerTextView) {
            return;
        }
        long leftSeconds = mData.leftSeconds();
        if (leftSeconds <= 0) {
            timerTextView.setText(StringResources.treat_report_time_out);
            timerTextView.stop();
        } else {
            getTime(timerTextView, leftSeconds);
            timerTextView.start();
        }
    }

    /**
     * Rebuilds the remark translation area from the order; an empty translation hides it and
     * resets the toggle label, so clearing the field to "" is enough to hide it.
     */
    private void setRemarkTranslation() {
        if (TextUtils.isEmpty(mData.getRemarkTranslate())) {
            vgTranslation.setVisibility(View.GONE);
            textTranslateRemark.setText(StringResources.order_item_translate);
        } else {
            textTranslateRemark.setText(StringResources.order_item_translate_hide);
            vgTranslation.setVisibility(View.VISIBLE);
            textRemarkTranslation.setText(mData.getRemarkTranslate());
        }
    }

    /**
     * Remark counterpart of setComment: puts the text into both copies, makes both visible and
     * arms mMeasureTvSigns so the next pre-draw pass decides whether to collapse it.
     */
    private void setSign(String remark) {
        mMeasureTvSigns = true;
        textRemarkShort.setVisibility(View.VISIBLE);
        textRemarkOrigin.setVisibility(View.VISIBLE);
        textRemarkOrigin.setText(remark);
        textRemarkShort.setText(remark);
    }

    /**
     * Root view for the list to insert; it holds this object as its tag.
     */
    public View getLayoutView() {
        return layoutView;
    }

    /**
     * Handles every view that setListeners registered with this object, picking the branch by view
     * id; each branch reads mData as it is at click time.
     */
    @Override
    public void onClick(View v) {
        if (AfterClassViewIds.imvMore == v.getId()) {
            EventReporter.reportEvent(mContext, "order_list", "点击更多按钮");
            // The sheet always lists share and delete, and its middle item offers "show" or "hide"
            // according to the order's current profile flag.
            ArrayList<EditSheet.EditItem> items = new ArrayList<>();
            items.add(new EditSheet.EditItem(K_TAG_SHARE, mContext.getString(StringResources.share)));
            if (mData.isOpened()) {
                items.add(new EditSheet.EditItem(K_TAG_SHOW_IN_SERVICER_PROFILE, mContext.getString(StringResources.orders_record_unshow_in_servicer_profile)));
            } else {
                items.add(new EditSheet.EditItem(K_TAG_SHOW_IN_SERVICER_PROFILE, mContext.getString(StringResources.orders_record_show_in_servicer_profile)));
            }
            items.add(new EditSheet.EditItem(K_TAG_DELETE, mContext.getString(StringResources.delete)));
            // Sheet items report back by tag, so each branch below matches on the K_TAG constants
            // rather than on position.
            EditSheet.show((Activity) mContext, null, items, tag -> {
                if (K_TAG_SHARE == tag && mViewShare != null && mData != null) {
                    EventReporter.reportEvent(mContext, "order_list", "点击分享");
                    // Sharing waits for the teacher's avatar as a 200 by 200 bitmap; if loading
                    // fails the share panel is not opened and no message is shown.
                    ImageLoaderFactory.INSTANCE.getInstance().loadImage(mData.userInfo().avatarStr(), 200, 200, (success, bmp, uri) -> {
                        if (!success) {
                            return;
                        }
                        // The title joins the teacher's display name with the class length in
                        // whole minutes, so 150 seconds shows as 2; the link is the order record
                        // URL filled with the current user id and the order id.
                        mViewShare.setShareContent(mContext.getString(StringResources.order_share_title1,
                                mData.userInfo().showName()) + mContext.getString(StringResources.order_share_title2,
                                (mData.durationSecs()) / 60), mContext.getString(StringResources.order_share_content),
                                mData.audioUrl(), String.format(RendaVelShareUrlSuffix.kShareOrderRecordUrl.value(),
                                        AccountImpl.instance().getUserId(), mData.id()), bmp,
                                mData.userInfo().avatarStr());
                        mViewShare.show(mContext.getString(StringResources.share), false);
                    });
                } else if (K_TAG_SHOW_IN_SERVICER_PROFILE == tag) {
                    // Asks for the opposite of the current state; the local flag changes only when
                    // the server confirms.
                    openAudioRecord(!mData.isOpened());
                } else if (K_TAG_DELETE == tag) {
                    // Deletion first needs a confirmation dialog, and deleteAudioRecord runs only
                    // when the user confirms.
                    AlertDialogView.showDlg(mContext.getString(StringResources.order_delete_prompt), (Activity) mContext,
                            result -> {
                                if (result) {
                                    deleteAudioRecord();
                                }
                            });
                }
            });
        } else if (AfterClassViewIds.btnRemark == v.getId()) {
            // Opens the official rating page, passing the whole order as a serializable extra.
            ARouter.getInstance().build("/rating/official/student")
                    .withSerializable("order", mData)
                    .navigation();
        } else if (AfterClassViewIds.btn_evaluate_teacher == v.getId() || AfterClassViewIds.btn_comment == v.getId()) {
            EventReporter.reportEvent(mContext, mUMAnalyticsKey, mUMAnalyticsTag);
            // Rating is refused with a toast when the student missed the class, even though the
            // button is shown in a greyed style for that case.
            if (mData.isStudentAbsent()) {
                ToastManager.showLENGTH_LONG(StringResources.order_item_can_not_evalute);
                return;
            }
            // Single-class orders go to a router page with a built option object holding course,
            // lesson, order and teacher details; every other course type opens RatingActivity with
            // the order.
            if (mData.getCourseType() == CourseType.kSingleClass) {
                RatingSingleClassOption option = new RatingSingleClassOption.Builder()
                        .setCourseId(mData.getCourseId())
                        .setLessonId(mData.getLessonId())
                        .setOrderId(mData.id())
                        .setTeacherId(mData.userInfo().id())
                        .setTeacherAvatar(mData.userInfo().avatarStr())
                        .setTeacherCountryCode(mData.userInfo().countryCode())
                        .setTeacherName(mData.userInfo().showName())
                        .build();

                JsonMap jsonMap = new JsonMap();
                jsonMap.set("option", option);
                PageRouter.INSTANCE.openUrl((Activity) mContext, "/rating/student/single_class", jsonMap);
            } else {
                RatingActivity.open(mContext, mData, "页面进入");
            }
        } else if (AfterClassViewIds.btn_reply_comment == v.getId()) {
            EventReporter.reportEvent(mContext, "order_list", "点击回复学生评论");
            ReplyActivity.open(mContext, mData.id());
        } else if (AfterClassViewIds.btnPlayBack == v.getId()) {
            EventReporter.reportEvent(mContext, "order_list", "点击回放按钮");
            // Only a finished video opens the classroom in playback mode; during transcoding a
            // toast explains the wait, and any other status does nothing.
            if (mData.getVideoStatus() == VideoStatus.kSuccess) {
                JsonMap jsonMap = new JsonMap();

                jsonMap.set("lessonId", mData.getLessonId());
                jsonMap.set("roomId", mData.getRoomId());
                jsonMap.set("orderId", mData.id());
                jsonMap.set("classroomVersion", mData.getClassType());
                jsonMap.set("rtcVersion", mData.getRtcVersion());
                jsonMap.set("playback", true);
                jsonMap.set("popupHighLight", false);
                jsonMap.set("courseName", mData.getName());
                jsonMap.set("peerAvatar", mData.userInfo() == null ? "" : mData.userInfo().avatarStr());
                // Classroom type 1 is passed through, and every other class type value becomes 0.
                jsonMap.set("classroomType", mData.getClassType() == 1 ? 1 : 0);

                PageRouter.INSTANCE.openUrl((Activity) mContext, "/classroom/service/open/classroom", jsonMap);
            } else if (mData.getVideoStatus() == VideoStatus.kTransCoding) {
                ToastManager.showLENGTH_LONG(StringResources.playback_trans_coding);
            }
        } else if (AfterClassViewIds.btnCourseWare == v.getId()) {
            // Two analytics events are sent for one tap, under two different event keys.
            EventReporter.reportEvent(mContext, "Schedule_Kid_Page", "点击听讲解");
            EventReporter.reportEvent(mContext, "order_list", "课件按钮点击");
            JsonMap jsonMap = new JsonMap();
            jsonMap.set("reviewid", mData.previewId());
            jsonMap.set("coursewareid", mData.getCourseWareId());
            jsonMap.set("kid", mData.getCourseId());

            PageRouter.INSTANCE.openUrl((Activity) mContext, "/courseware/view", jsonMap);
        } else if (AfterClassViewIds.tvHomeWorkAction == v.getId()) {
            // Unfinished homework without a picture-book product needs microphone permission
            // first; once granted it opens the homework route, or the picture-book reader when
            // there is no route and the book id is positive. A denial does nothing.
            if (!mData.homeworkFinished() && mData.getPictureBookProductId() <= 0) {
                PermissionManager.INSTANCE.requestPermission((Activity) mContext,
                        Manifest.permission.RECORD_AUDIO, (granted) -> {
                            if (granted) {
                                if (!TextUtils.isEmpty(mData.getHomeWorkRoute())) {
                                    PageRouter.INSTANCE.openUrl((Activity) mContext, mData.getHomeWorkRoute(), new JsonMap());
                                } else {
                                    PictureBook picturebook = mData.getPictureBook();
                                    if (picturebook != null && picturebook.getBookId() > 0) {
                                        PictureBookPagesActivity.openReadBook(mContext, mData.getPictureBookId(), picturebook.getOrientation());
                                    }
                                }
                            }
                            // The permission callback must return a value, so null is returned
                            // once the branch has run.
                            return null;
                        }, null);
            } else {
                // Finished homework or product-backed books open the first target available: the
                // homework route, then the task route, then the picture-book listening page when
                // the book id is positive.
                if (!TextUtils.isEmpty(mData.getHomeWorkRoute()) && mContext instanceof Activity) {
                    PageRouter.INSTANCE.openUrl((Activity) mContext, mData.getHomeWorkRoute(), new JsonMap());
                } else {
                    if (!TextUtils.isEmpty(mData.getTaskRoute()) && mContext instanceof Activity) {
                        PageRouter.INSTANCE.openUrl((Activity) mContext, mData.getTaskRoute(), new JsonMap());
                    } else {
                        PictureBook picturebook = mData.getPictureBook();
                        if (picturebook != null && picturebook.getBookId() > 0) {
                            PictureBookPagesActivity.openListenProduct(mContext, mData.getPictureBookProductId(), picturebook.getOrientation(), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds an order to the row, setting the visibility and content of every section, so calling
     * it again on the same object fully replaces the previous order's state. The order and its
     * userInfo are dereferenced without null checks.
     */
    public void setData(Order order) {
        mData = order;

        tvLessonName.setText(mData.getLessonTitle());
        ImageLoaderFactory.INSTANCE.getInstance()
                .displayCircleImage(mData.userInfo().avatarStr(), pvAvatar,
                        DrawableIds.default_avatar);
        tvNickname.setText(mData.userInfo().showName());

        // An order with no course name is labelled with the free-talk text.
        if (TextUtils.isEmpty(mData.getCourseName())) {
            tvCourseName.setText(mContext.getString(StringResources.appointment_free_talk));
        } else {
            tvCourseName.setText(mData.getCourseName());
        }
        tvCreateTime.setText(DateFormatter.generalTime(mContext, mData.startTime()));
        // Orders without an audio URL show only a formatted duration; orders with audio show the
        // voice player instead, and the duration text inside the player is hidden for single
        // classes.
        if (TextUtils.isEmpty(mData.audioUrl())) {
            tvDuration.setText(FormatUtils.formatDuration(mData.durationSecs()));
            tvDuration.setVisibility(View.VISIBLE);
            viewVoicePlay.setVisibility(View.GONE);
        } else {
            viewVoicePlay.setVisibility(View.VISIBLE);
            viewVoicePlay.setDurationVisible(mData.getCourseType() != CourseType.kSingleClass);
            viewVoicePlay.setData(mData.audioUrl(), mData.durationSecs());
            tvDuration.setVisibility(View.GONE);
            // Links player actions to system-wide effects. Start tells the list listener, posts a
            // system notification and an EventBus start-play message, and reports the play to the
            // server; pause and continue only refresh the notification; stop cancels it.
            viewVoicePlay.setOnVoicePlayerActionListener((voice, action) -> {
                switch (action) {
                    case kStart:
                        if (null != mListener) {
                            // The URI tag lets the list know which row's recording is now playing.
                            mListener.onStart(voice.getUriTag());
                        }
                        VoiceSystemNotifier.instance()
                                .sendVoiceSystemNotify(mContext.getString(StringResources.voice_nofity_lesson_recording, mData
                                        .userInfo().showName()), DateFormatter.generalTime(mData.startTime()), viewVoicePlay.getUriTag());
                        EventMessage eventMessage = new EventMessage(VoicePlayer.EventType.kStartPlay);
                        eventMessage.setData(new VoicePlayer.VoiceMessage(mData.userInfo()
                                .avatarStr(), mContext.getString(StringResources.voice_close_title_recording), viewVoicePlay.getUriTag(), 0));

                        EventBus.getDefault().post(eventMessage);
                        reportVoicePlay(mData.getRoomId());
                        break;
                    case kPause:
                    case kContinue:
                        VoiceSystemNotifier.instance()
                                .sendVoiceSystemNotify(mContext.getString(StringResources
                                        .voice_nofity_lesson_recording, mData
                                        .userInfo().showName()), DateFormatter.generalTime(mData.startTime()), viewVoicePlay.getUriTag());
                        break;
                    case kStop:
                        VoiceSystemNotifier.instance().cancelNotify();
                        break;
                }
            });
        }

        // A preview id takes priority over a courseware id: an order with both shows the blue
        // preview button, one with only a courseware id shows the courseware style, and one with
        // neither hides the button.
        if (mData.previewId() != 0) {
            btnCourseWare.setVisibility(View.VISIBLE);
            btnCourseWare.setTitle(mContext.getString(StringResources.order_preview));
            btnCourseWare.setTextColor(mContext.getResources().getColor(ColorRes.main_blue));
            btnCourseWare.setIcon(BitmapUtil.getDrawableUnThrow(mContext, DrawableIds.show_order_preview));
        } else if (mData.getCourseWareId() != 0) {
            btnCourseWare.setVisibility(View.VISIBLE);
            btnCourseWare.setTitle(mContext.getString(StringResources.order_course_ware));
            btnCourseWare.setTextColor(mContext.getResources().getColor(ColorRes.text_color_339dff));
            btnCourseWare.setIcon(BitmapUtil.getDrawableUnThrow(mContext, DrawableIds.show_order_courseware));
        } else {
            btnCourseWare.setVisibility(View.GONE);
        }

        // The playback button appears only for single classes whose video status is not kNon;
        // whether tapping it plays anything is decided in onClick by the status.
        if (mData.getCourseType() == CourseType.kSingleClass &&
                mData.getVideoStatus() != VideoStatus.kNon) {
            btnPlayBack.setVisibility(View.VISIBLE);
            btnPlayBack.setTitle(mContext.getString(StringResources.order_video_record));
            btnPlayBack.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
            btnPlayBack.setIcon(BitmapUtil.getDrawableUnThrow(mContext, DrawableIds.play_order_video));
        } else {
            btnPlayBack.setVisibility(View.GONE);
        }

        // Badge rules: official and ordinary classes get the blue class badge; otherwise a course
        // id of 0 hides the badge; official and single classes get the yellow badge; every other
        // course type gets the green one-to-one badge.
        CourseType courseType = mData.getCourseType();
        if (courseType == CourseType.kOfficialClass || courseType == CourseType.kOrdinaryClass) {
            tvOfficial.setVisibility(View.VISIBLE);
            tvOfficial.setBackgroundResource(DrawableIds.bg_corner_white_blue_8);
            tvOfficial.setTextColor(mContext.getResources().getColor(ColorRes.main_blue));
            tvOfficial.setText(StringResources.class_course_title2);
        } else if (mData.getCourseId() == 0) {
            tvOfficial.setVisibility(View.GONE);
        } else {
            tvOfficial.setVisibility(View.VISIBLE);
            if (courseType == CourseType.kOfficial || courseType == CourseType.kSingleClass) {
                tvOfficial.setBackgroundResource(DrawableIds.bg_corner_white_yellow_8);
                tvOfficial.setTextColor(mContext.getResources().getColor(ColorRes.main_yellow));
                tvOfficial.setText(mContext.getString(StringResources.official_course_title2));
            } else {
                tvOfficial.setBackgroundResource(DrawableIds.bg_corner_white_green_8);
                tvOfficial.setTextColor(mContext.getResources().getColor(ColorRes.main_green));
                tvOfficial.setText(mContext.getString(StringResources.one_vs_one_course));
            }
        }

        // Stars show only for a positive count; zero or negative hides the whole star row.
        if (mData.getStartCount() > 0) {
            vgStars.setVisibility(View.VISIBLE);
            vgStarList.setStars(mData.getStartCount());
        } else {
            vgStars.setVisibility(View.GONE);
        }

        // Assessment and free-trial orders show a report section instead of the teacher's remark.
        // The report row appears only when the report has a link.
        if (mData.getOrderType() == OrderType.kAssessment || mData.getOrderType() == OrderType.kFreeTrial) {
            vgRemark.setVisibility(View.GONE);
            vgReporter.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(mData.getEvalReportLink())) {
                vgReporter.setVisibility(View.VISIBLE);
                if (mData.getOrderType() == OrderType.kFreeTrial) {
                    tvReporterTitle.setText(StringResources.order_trial_title);
                } else {
                    tvReporterTitle.setText(StringResources.order_assessment_title);
                }
                // A report already handled shows the "check report" style and clears its
                // countdown; an unhandled one shows the "write report" style and runs the
                // countdown only when the order says to show an expiry.
                if (mData.isReporterTreated()) {
                    tvTreatReportTimer.setText("");
                    tvTreatReportTimer.stop();
                    tvTreatReporter.setText(StringResources.order_check_reporter);
                    tvTreatReporter.setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_yellow));
                    tvTreatReporter.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(mContext, DrawableIds.icon_check_homework),
                            null, null, null);
                    vgTreatReporter.setBackgroundResource(DrawableIds.bg_corner_fff5e5_15);
                } else {
                    tvTreatReporter.setText(StringResources.order_treat_reporter);
                    tvTreatReporter.setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_green));
                    tvTreatReporter.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(mContext, DrawableIds.icon_write_trial_report),
                            null, null, null);
                    vgTreatReporter.setBackgroundResource(DrawableIds.bg_corner_white_green_30);
                    if (mData.showExpire()) {
                        checkTimerView(tvTreatReportTimer);
                    } else {
                        tvTreatReportTimer.setText("");
                        tvTreatReportTimer.stop();
                    }
                }
                // The listener reads the link from mData when tapped, so it opens the report of
                // whichever order is bound then.
                vgTreatReporter.setOnClickListener(v -> PageRouter.INSTANCE.openWebPage((Activity) mContext, mData.getEvalReportLink(), new JsonMap()));
            } else {
                // Without a link the report row is hidden, its timer stopped and its click handler
                // removed, so nothing from a previous bind stays active.
                vgReporter.setVisibility(View.GONE);
                tvTreatReportTimer.stop();
                vgTreatReporter.setOnClickListener(null);
            }
        } else {
            // Regular orders show the teacher's remark instead of a report, plus translate toggles
            // for remark and reply.
            vgReporter.setVisibility(View.GONE);
            textTranslateRemark.setVisibility(View.VISIBLE);
            textTranslateCommentReply.setVisibility(View.VISIBLE);
            tvTeacherAdvice.setText(mContext.getString(StringResources.order_teacher_advice_title));
            // An empty remark hides the remark section; otherwise the text view is shown, the
            // remark button hidden and setSign starts the collapse check.
            if (TextUtils.isEmpty(mData.getRemark())) {
                vgRemark.setVisibility(View.GONE);
            } else {
                vgRemark.setVisibility(View.VISIBLE);
                vgRemarkText.setVisibility(View.VISIBLE);
                vgRemarkButton.setVisibility(View.GONE);
                setSign(mData.getRemark());
            }
            // Both translation blocks are rebuilt from the order so a translation stored earlier
            // on this order reappears, and a blank one hides the block.
            setRemarkTranslation();
            setCommentReplyTranslation();
        }

        // The homework row appears when the order has a picture book, a task route or a homework
        // route; with none of them it is hidden.
        if (mData.getPictureBookId() > 0 || !TextUtils.isEmpty(mData.getTaskRoute())
                || !TextUtils.isEmpty(mData.getHomeWorkRoute())) {
            vgHomeWork.setVisibility(View.VISIBLE);
            // Finished homework or a picture-book product gets the yellow "check" style, and
            // anything else the green "do homework" style, matching the two branches of the click
            // handler.
            if (mData.homeworkFinished() || mData.getPictureBookProductId() > 0) {
                tvHomeWorkAction.setText(StringResources.order_go_check_homework);
                tvHomeWorkAction.setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_yellow));
                tvHomeWorkAction.setBackgroundResource(DrawableIds.bg_corner_fff5e5_15);
                tvHomeWorkAction.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(mContext, DrawableIds.icon_check_homework),
                        null, null, null);
            } else {
                tvHomeWorkAction.setText(StringResources.order_go_do_homework);
                tvHomeWorkAction.setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_green));
                tvHomeWorkAction.setBackgroundResource(DrawableIds.bg_corner_white_green_30);
                tvHomeWorkAction.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(mContext, DrawableIds.read_picture_book),
                        null, null, null);
            }
        } else {
            vgHomeWork.setVisibility(View.GONE);
        }

        // Reset on every bind: the section starts visible with the comment translation toggle and
        // the reply button hidden, and the branches below narrow it down.
        llEvaluateContainer.setVisibility(View.VISIBLE);
        textTranslateComment.setVisibility(View.GONE);
        btnReplyComment.setVisibility(View.GONE);
        textEvaluateTitle.setText(mContext.getString(StringResources.order_my_commit));
        // Orders awaiting a rating show the rate button and hide both the comment and reply
        // blocks; the title's layout params are replaced to drop any margin set by the other
        // branch.
        if (isNeedToRate()) {
            LinearLayout.LayoutParams evaluateTitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textEvaluateTitle.setLayoutParams(evaluateTitleLayoutParams);
            textEvaluateTitle.setGravity(Gravity.CENTER_VERTICAL);
            btnEvaluateTeacher.setVisibility(View.VISIBLE);

            // An absent student gets a grey button with the icon tinted to the grey text colour; a
            // mutated copy of the drawable is tinted so the shared drawable keeps its colour.
            if (mData.isStudentAbsent()) {
                btnEvaluateTeacher.setBackgroundResource(DrawableIds.bg_corner_white_b2_30);
                btnEvaluateTeacher.setTextColor(ResourceUtils.getColor(mContext, ColorRes.text_color_92));

                Drawable drawable = ResourceUtils.getDrawable(mContext, DrawableIds.icon_rate_teacher);
                int color = ResourceUtils.getColor(mContext, ColorRes.text_color_92);
                // force full opacity on the tint colour
                Drawable tintDrawable = BitmapUtil.tintDrawable(drawable.mutate(),
                        0xff000000  | color);
                btnEvaluateTeacher.setCompoundDrawablesWithIntrinsicBounds(tintDrawable,
                        null, null, null);
            } else {
                btnEvaluateTeacher.setBackgroundResource(DrawableIds.bg_corner_fff5e5_15);
                btnEvaluateTeacher.setTextColor(ResourceUtils.getColor(mContext, ColorRes.main_yellow));
                btnEvaluateTeacher.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icon_rate_teacher,
                        0, 0, 0);
            }
            rlCommentContainer.setVisibility(View.GONE);
            rlCommentReplyContainer.setVisibility(View.GONE);
        } else {
            // Under 60 seconds the whole evaluation section is hidden; this is the case
            // isNeedToRate ruled out by duration.
            if (mData.durationSecs() < 60) {
                llEvaluateContainer.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams evaluateTitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The other branch sets params without a margin, so the top margin of 7 dp must be
                // set here each time.
                evaluateTitleLayoutParams.setMargins(0, DeviceUtils.dpToPx(7.0f, mContext), 0, 0);
                textEvaluateTitle.setLayoutParams(evaluateTitleLayoutParams);
                btnEvaluateTeacher.setVisibility(View.GONE);
                rlCommentContainer.setVisibility(View.VISIBLE);
                // The comment is set and measured even when empty, so the comment copies always
                // reflect the current order.
                setComment(mData.comment());
                // With no comment the comment button invites one; with a comment the button hides
                // and the reply block appears only when the teacher's reply is present.
                if (TextUtils.isEmpty(mData.comment())) {
                    btnComment.setVisibility(View.VISIBLE);
                    rlCommentReplyContainer.setVisibility(View.GONE);
                } else {
                    btnComment.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(mData.commentReply())) {
                        rlCommentReplyContainer.setVisibility(View.GONE);
                    } else {
                        rlCommentReplyContainer.setVisibility(View.VISIBLE);
                        rlCommentReplyMore.setVisibility(View.VISIBLE);
                        flCommentReplyDetail.setVisibility(View.VISIBLE);
                        // The reply is wrapped in a format string before display, and the reply
                        // translation toggle later translates this wrapped text.
                        setCommentReply(mContext.getString(StringResources.orders_record_comment_content2, mData.commentReply()));
                    }
                }
            }
        }
    }

    /**
     * Sets the adapter callback that setData's voice listener tells when playback of this row
     * starts; it can be set before or after setData because the lambda reads the field when it
     * runs.
     */
    public void setOnVoicePlayerActionListener(OrderListAdapter.VoicePlayerListener listener) {
        this.mListener = listener;
    }

}
