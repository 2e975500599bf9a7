/*
 * Wraps one of five generated data-binding layouts for an after-class order item behind a single
 * set of view fields, so code that fills an item can use the same field names whichever layout was
 * inflated. Each constructor takes one binding type, keeps it in its own private field, and copies
 * that layout's views into the shared package-private fields. getRoot then finds whichever binding
 * was stored and returns its root view. The layouts do not all expose the same views, so some
 * shared fields stay null depending on which constructor ran, and callers must check those before
 * use.
 */
package cn.obvalia.junior.afterclass.order.items;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.obvalia.junior.afterclass.databinding.AfterClassItemOrderBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemOrderGlobalBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemOrderSingaporeBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassItemSinologyBinding;
import cn.obvalia.junior.afterclass.databinding.AfterClassOrderPadBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obvalia.talk.baseui.widgets.CornerImageView;

/**
 * 课程类型的order及holder
 */
class OrderItemHolder {
    /**
     * Exactly one of these five binding fields is set, by whichever constructor built the
     * instance; the other four stay null, and getRoot relies on that to find the root view.
     */
    private AfterClassItemOrderBinding binding;
    private AfterClassItemSinologyBinding sinologyBinding;
    private AfterClassItemOrderGlobalBinding globalBinding;
    private AfterClassItemOrderSingaporeBinding singaporeBinding;
    private AfterClassOrderPadBinding padBinding;
    /**
     * Shared view references filled from whichever binding was passed in; most are assigned by
     * every constructor, so code that populates an item reads them the same way for all five
     * layouts.
     */
    View rlItemContainer;
    CornerImageView imgCoursePicture;
    LinearLayout llReportContainer;
    TextView textShare;
    ImageView imgTeacherAvatar;
    ImageView imgHighlightTime;
    TextView textCommentTeacher;
    ConstraintLayout llReviewPopup;
    TextView tvReview;
    TextView tvPopUpPreview;
    LinearLayout llReviewContainer;
    View llClassRoomCondition;
    TextView textLessonTime;
    TextView textPlayBack;
    View popUpTextBookDivider;
    FrameLayout flHomeworkStar;
    TextView tvPopUpTextBook;
    /**
     * Assigned by the standard, global, Singapore and pad constructors; the sinology constructor
     * leaves it null.
     */
    TextView aiEntrance;
    View popUpPreviewDivider;
    LinearLayout llReviewView;
    TextView tvReport;

    /**
     * Left null when the holder wraps the sinology layout, because that constructor never assigns
     * it.
     */
    TextView tvHomework;
    LinearLayout llOpenMouthContainer;
    View viewOpenMouthDivider;
    TextView textOpenMouthTimes;
    TextView textTalkTimeLength;
    TextView textStarCount;
    FrameLayout flShareButtonContainer;
    LottieAnimationView animShareButton;
    TextView tvHomeworkStarCount;
    View viewButtonDivider;
    View llHomeworkContainer;
    /**
     * The course and lesson titles are set only by the global, Singapore and sinology
     * constructors; with the standard order layout or the pad layout both stay null.
     */
    TextView tvCourseTitle;
    TextView tvLessonTitle;

    /**
     * Set only by the constructor that takes AfterClassItemOrderBinding; for the other four
     * layouts it stays null.
     */
    TextView textTopPlayBack;



    /**
     * Builds the holder for the standard order item layout. It is the only constructor that fills
     * textTopPlayBack, and it leaves tvCourseTitle and tvLessonTitle null. The binding is read
     * field by field straight away, so passing null fails with a NullPointerException on the first
     * view access.
     */
    OrderItemHolder(AfterClassItemOrderBinding binding) {
        // Kept so getRoot can return this layout's root; this field is the first one getRoot
        // checks.
        this.binding = binding;
        rlItemContainer = binding.rlItemContainer;
        imgCoursePicture = binding.imgCoursePicture;
        llReportContainer = binding.llReportContainer;
        textShare = binding.textShare;
        imgTeacherAvatar = binding.imgTeacherAvatar;
        imgHighlightTime = binding.imgHighlightTime;
        textCommentTeacher = binding.textCommentTeacher;
        llReviewPopup = binding.llReviewPopup;
        tvReview = binding.tvReview;
        tvPopUpPreview = binding.tvPopUpPreview;
        llReviewContainer = binding.llReviewContainer;
        llClassRoomCondition = binding.llClassRoomCondition;
        textLessonTime = binding.textLessonTime;
        textPlayBack = binding.textPlayBack;
        // The top playback text view is read only from this layout's binding.
        textTopPlayBack = binding.textTopPlayBack;
        popUpTextBookDivider = binding.popUpTextBookDivider;
        flHomeworkStar = binding.flHomeworkStar;
        tvPopUpTextBook = binding.tvPopUpTextBook;
        popUpPreviewDivider = binding.popUpPreviewDivider;
        llReviewView = binding.llReviewView;
        llOpenMouthContainer = binding.llOpenMouthContainer;
        viewOpenMouthDivider = binding.viewOpenMouthDivider;
        textOpenMouthTimes = binding.textOpenMouthTimes;
        textTalkTimeLength = binding.textTalkTimeLength;
        textStarCount = binding.textStarCount;
        flShareButtonContainer = binding.flShareButtonContainer;
        animShareButton = binding.animShareButton;
        tvHomeworkStarCount = binding.tvHomeworkStarCount;
        viewButtonDivider = binding.viewButtonDivider;
        tvReport = binding.tvReport;
        llHomeworkContainer = binding.llHomeworkContainer;
        tvHomework = binding.tvHomework;
        aiEntrance = binding.aiEntrance;


    }

    /**
     * Builds the holder for the global layout. It copies the same views as the standard
     * constructor except the top playback text, and also takes the course and lesson title views.
     */
    OrderItemHolder(AfterClassItemOrderGlobalBinding binding) {
        this.globalBinding = binding;
        rlItemContainer = binding.rlItemContainer;
        imgCoursePicture = binding.imgCoursePicture;
        llReportContainer = binding.llReportContainer;
        textShare = binding.textShare;
        imgTeacherAvatar = binding.imgTeacherAvatar;
        imgHighlightTime = binding.imgHighlightTime;
        textCommentTeacher = binding.textCommentTeacher;
        llReviewPopup = binding.llReviewPopup;
        tvReview = binding.tvReview;
        tvPopUpPreview = binding.tvPopUpPreview;
        llReviewContainer = binding.llReviewContainer;
        llClassRoomCondition = binding.llClassRoomCondition;
        textLessonTime = binding.textLessonTime;
        textPlayBack = binding.textPlayBack;
        popUpTextBookDivider = binding.popUpTextBookDivider;
        flHomeworkStar = binding.flHomeworkStar;
        tvPopUpTextBook = binding.tvPopUpTextBook;
        popUpPreviewDivider = binding.popUpPreviewDivider;
        llReviewView = binding.llReviewView;
        llOpenMouthContainer = binding.llOpenMouthContainer;
        viewOpenMouthDivider = binding.viewOpenMouthDivider;
        textOpenMouthTimes = binding.textOpenMouthTimes;
        textTalkTimeLength = binding.textTalkTimeLength;
        textStarCount = binding.textStarCount;
        flShareButtonContainer = binding.flShareButtonContainer;
        animShareButton = binding.animShareButton;
        tvHomeworkStarCount = binding.tvHomeworkStarCount;
        viewButtonDivider = binding.viewButtonDivider;
        tvReport = binding.tvReport;
        llHomeworkContainer = binding.llHomeworkContainer;
        tvHomework = binding.tvHomework;
        aiEntrance = binding.aiEntrance;


        // The title views exist in this layout but not in the standard one, so they are assigned
        // here after the common views.
        tvCourseTitle = binding.tvCourseTitle;
        tvLessonTitle = binding.tvLessonTitle;
    }

    /**
     * Builds the holder for the Singapore layout; the assignments match the global constructor one
     * for one, so textTopPlayBack is the only shared field left null.
     */
    OrderItemHolder(AfterClassItemOrderSingaporeBinding binding) {
        this.singaporeBinding = binding;
        rlItemContainer = binding.rlItemContainer;
        imgCoursePicture = binding.imgCoursePicture;
        llReportContainer = binding.llReportContainer;
        textShare = binding.textShare;
        imgTeacherAvatar = binding.imgTeacherAvatar;
        imgHighlightTime = binding.imgHighlightTime;
        textCommentTeacher = binding.textCommentTeacher;
        llReviewPopup = binding.llReviewPopup;
        tvReview = binding.tvReview;
        tvPopUpPreview = binding.tvPopUpPreview;
        llReviewContainer = binding.llReviewContainer;
        llClassRoomCondition = binding.llClassRoomCondition;
        textLessonTime = binding.textLessonTime;
        textPlayBack = binding.textPlayBack;
        popUpTextBookDivider = binding.popUpTextBookDivider;
        flHomeworkStar = binding.flHomeworkStar;
        tvPopUpTextBook = binding.tvPopUpTextBook;
        popUpPreviewDivider = binding.popUpPreviewDivider;
        llReviewView = binding.llReviewView;
        llOpenMouthContainer = binding.llOpenMouthContainer;
        viewOpenMouthDivider = binding.viewOpenMouthDivider;
        textOpenMouthTimes = binding.textOpenMouthTimes;
        textTalkTimeLength = binding.textTalkTimeLength;
        textStarCount = binding.textStarCount;
        flShareButtonContainer = binding.flShareButtonContainer;
        animShareButton = binding.animShareButton;
        tvHomeworkStarCount = binding.tvHomeworkStarCount;
        viewButtonDivider = binding.viewButtonDivider;
        tvReport = binding.tvReport;
        llHomeworkContainer = binding.llHomeworkContainer;
        tvHomework = binding.tvHomework;
        aiEntrance = binding.aiEntrance;


        tvCourseTitle = binding.tvCourseTitle;
        tvLessonTitle = binding.tvLessonTitle;
    }


    /**
     * Builds the holder for the sinology layout. Besides textTopPlayBack, it leaves tvHomework and
     * aiEntrance null because it never assigns them, while it does fill the two title views.
     */
    OrderItemHolder(AfterClassItemSinologyBinding binding) {
        this.sinologyBinding = binding;
        rlItemContainer = binding.rlItemContainer;
        imgCoursePicture = binding.imgCoursePicture;
        llReportContainer = binding.llReportContainer;
        textShare = binding.textShare;
        imgTeacherAvatar = binding.imgTeacherAvatar;
        imgHighlightTime = binding.imgHighlightTime;
        textCommentTeacher = binding.textCommentTeacher;
        llReviewPopup = binding.llReviewPopup;
        tvReview = binding.tvReview;
        tvPopUpPreview = binding.tvPopUpPreview;
        llReviewContainer = binding.llReviewContainer;
        llClassRoomCondition = binding.llClassRoomCondition;
        textLessonTime = binding.textLessonTime;
        textPlayBack = binding.textPlayBack;
        popUpTextBookDivider = binding.popUpTextBookDivider;
        flHomeworkStar = binding.flHomeworkStar;
        tvPopUpTextBook = binding.tvPopUpTextBook;
        popUpPreviewDivider = binding.popUpPreviewDivider;
        llReviewView = binding.llReviewView;
        llOpenMouthContainer = binding.llOpenMouthContainer;
        viewOpenMouthDivider = binding.viewOpenMouthDivider;
        textOpenMouthTimes = binding.textOpenMouthTimes;
        textTalkTimeLength = binding.textTalkTimeLength;
        textStarCount = binding.textStarCount;
        flShareButtonContainer = binding.flShareButtonContainer;
        animShareButton = binding.animShareButton;
        tvHomeworkStarCount = binding.tvHomeworkStarCount;
        viewButtonDivider = binding.viewButtonDivider;
        tvReport = binding.tvReport;
        llHomeworkContainer = binding.llHomeworkContainer;

        // Only the titles are added after the homework container; the homework text and AI
        // entrance views are not read from this binding.
        tvCourseTitle = binding.tvCourseTitle;
        tvLessonTitle = binding.tvLessonTitle;
    }

    /**
     * Builds the holder for the pad layout, copying the same views as the standard constructor
     * minus textTopPlayBack; tvCourseTitle and tvLessonTitle are not assigned and stay null.
     */
    OrderItemHolder(AfterClassOrderPadBinding binding) {
        this.padBinding = binding;
        rlItemContainer = binding.rlItemContainer;
        imgCoursePicture = binding.imgCoursePicture;
        llReportContainer = binding.llReportContainer;
        textShare = binding.textShare;
        imgTeacherAvatar = binding.imgTeacherAvatar;
        imgHighlightTime = binding.imgHighlightTime;
        textCommentTeacher = binding.textCommentTeacher;
        llReviewPopup = binding.llReviewPopup;
        tvReview = binding.tvReview;
        tvPopUpPreview = binding.tvPopUpPreview;
        llReviewContainer = binding.llReviewContainer;
        llClassRoomCondition = binding.llClassRoomCondition;
        textLessonTime = binding.textLessonTime;
        textPlayBack = binding.textPlayBack;
        popUpTextBookDivider = binding.popUpTextBookDivider;
        flHomeworkStar = binding.flHomeworkStar;
        tvPopUpTextBook = binding.tvPopUpTextBook;
        popUpPreviewDivider = binding.popUpPreviewDivider;
        llReviewView = binding.llReviewView;
        llOpenMouthContainer = binding.llOpenMouthContainer;
        viewOpenMouthDivider = binding.viewOpenMouthDivider;
        textOpenMouthTimes = binding.textOpenMouthTimes;
        textTalkTimeLength = binding.textTalkTimeLength;
        textStarCount = binding.textStarCount;
        flShareButtonContainer = binding.flShareButtonContainer;
        animShareButton = binding.animShareButton;
        tvHomeworkStarCount = binding.tvHomeworkStarCount;
        viewButtonDivider = binding.viewButtonDivider;
        tvReport = binding.tvReport;
        llHomeworkContainer = binding.llHomeworkContainer;
        tvHomework = binding.tvHomework;
        aiEntrance = binding.aiEntrance;
    }

    /**
     * Returns the root view of whichever binding this holder wraps. Because each constructor
     * stores exactly one binding, the chain of null checks finds that one; the order of the checks
     * only decides which field is tried first.
     */
    public View getRoot(){
        if(binding != null){
            return binding.getRoot();
        }else if(globalBinding != null){
            return globalBinding.getRoot();
        }else if(singaporeBinding != null){
            return  singaporeBinding.getRoot();
        }else if (padBinding != null){
            return padBinding.getRoot();
        }else if (sinologyBinding != null){
            return sinologyBinding.getRoot();
        }
        // Any holder that finished construction has one binding set, since each constructor
        // dereferences its argument before returning, so instances built through these
        // constructors do not reach this fallback.
        return null;
    }
}
