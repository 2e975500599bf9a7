/*
 * Shows the single-lesson rating screen, where a student gives stars for the teacher, the
 * courseware and the network, picks labels for each category, writes a comment and may follow the
 * teacher. onCreate injects the route option and starts two requests, one for any saved rating and
 * one for the label config. initData checks the ids and picks the tip texts, and initViews binds
 * the header and the listeners. A star change swaps that category's label list, and onClick checks
 * every category before submitRating sends the scores. All these paths share the bCanRating flag,
 * which makes the screen read-only once a rating exists.
 */
package com.rendavel.rating.student;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.follow.FollowManager;
import app.image.ImageLoaderFactory;
import app.toast.ToastActivityTracker;

import cn.cydevex.ui.widget.FlowLayout;
import cn.cydevex.ui.widget.ProgressHUD;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.log.JsonMap;
import com.velraria.utils.EventMessage;
import com.velraria.utils.TimeUtils;
import com.rendavel.rating.Color2;
import com.rendavel.rating.Dimen;
import com.rendavel.rating.DrawableResources;
import com.rendavel.rating.LayoutIds;
import com.rendavel.rating.ResourceIds;
import com.rendavel.rating.StringResources;
import com.rendavel.rating.ViewIds;
import com.rendavel.rating.databinding.RatingSingleClassBinding;
import com.rendavel.rating.student.model.RatingStarLabel;
import com.rendavel.rating.student.model.RatingStarLabelCountGroup;
import com.rendavel.rating.student.model.RatingStarLabelTypeGroup;
import com.rendavel.rating.student.operation.RatingSingleClassOption;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.OrderEventType;
import com.obvalia.baselogic.country.model.Country;
import com.obvalia.baselogic.fragment.BaseDataBindingFragment;
import com.obvalia.baselogic.fragment.FragmentTransactorOwner;
import com.obvalia.baselogic.service.ProfileService;
import com.obvalia.baselogic.utils.DateUtils;
import com.obvalia.image.MemberInfo;

import country.CountryManager;
import navbar.NavBarProvider;
import org.greenrobot.eventbus.EventBus;
import rating.RatingApi;
import rating.RatingLabelConfigApi;
import course.CourseTypeHelper;
import v2.ResourceUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 单次课程评价
 */
@Route(path = "/rating/student/single_class/outer")
public class RatingSingleClassFragment extends BaseDataBindingFragment<RatingSingleClassBinding>
        implements View.OnClickListener, NavBarProvider, FollowManager.FollowChangedListener {

    /**
     * The argument key that the autowired option field and the generated injector both use.
     */
    private static final String RATING_OPTION = "option";

    /**
     * 老师
     */
    private static final int RATING_TYPE_TEACHER = 1;
    /**
     * 课件
     */
    private static final int RATING_TYPE_COURSE = 2;
    /**
     * 网络
     */
    private static final int RATING_TYPE_NETWORK = 3;

    /**
     * Filled by ARouter.inject in onCreate, so every method that reads it relies on that call
     * having run first.
     */
    @Autowired(name = RATING_OPTION)
    public RatingSingleClassOption option;

    /**
     * Label config from the server, keyed by rating type (1 to 3). Each group maps a star count
     * times 100 to its labels, so three stars looks up key 300.
     */
    private SparseArray<RatingStarLabelTypeGroup> typeGroups = new SparseArray<>();
    /**
     * Labels the user has picked, or saved labels loaded from the server, keyed by tag id. Putting
     * the same tag twice keeps one entry, and entries of all three categories live together here.
     */
    private final LongSparseArray<RatingStarLabel> selectedLabels = new LongSparseArray<>();
    /**
     * True while the lesson can still be rated. It gates label toggling, submission and the
     * read-only label display, and turns false when a saved score is found or a submission
     * succeeds.
     */
    private boolean bCanRating;

    /**
     * Tip texts indexed by star count minus one, chosen per course type in initData.
     */
    private String[] ratingStarTips;

    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_rating_single_class;
    }

    @Override
    protected boolean initData() {
        // A missing course, order, teacher or lesson id (value 0) makes initData report failure
        // before any tip array is loaded.
        if (option.getCourseId() == 0
                || option.getOrderId() == 0
                || option.getTeacherId() == 0
                || option.getLessonId() == 0) {
            return false;
        }
        int courseType = CourseTypeHelper.INSTANCE.getCourseType(option.getCourseId());
        // Course type 3 is the type the code treats as math, and it gets its own tip array. Every
        // other type uses the default one.
        if (courseType == 3) {
            ratingStarTips = getResources().getStringArray(ResourceIds.rating_star_tip_math);
        } else {
            ratingStarTips = getResources().getStringArray(ResourceIds.rating_star_tip);
        }

        // Starts as ratable. The saved-rating callback in onCreate may change this later.
        bCanRating = true;
        return true;
    }

    @Override
    protected void initViews() {
        dataBindingView.clNavBar.setTitle(getString(StringResources.rating));
        // Caps the free-text comment at 200 characters.
        dataBindingView.editComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        ImageLoaderFactory.INSTANCE.getInstance()
                .displayCircleImage(option.getTeacherAvatar(),
                        dataBindingView.imgAvatar, DrawableResources.default_avatar);

        //数学课程需要显示课程主题与上课时间
        int courseType = CourseTypeHelper.INSTANCE.getCourseType( option.getCourseId());
        // For math lessons the name line is replaced asynchronously by a three-line text: teacher
        // name, class time and course name. If the lesson detail fails, only the name is shown.
        if (courseType == 3) {
            dataBindingView.tvAdviseTip.setVisibility(View.VISIBLE);
            dataBindingView.editComment.setHint(StringResources.rating_single_comment_hint_math);


            RatingApi.INSTANCE.getLessonDetail(RatingSingleClassFragment.this,
                    option.getLessonId(),
                    (startTime, courseName) -> {
                        // startTime is in seconds
                        dataBindingView.textTeacherName.setText(String.format(Locale.getDefault(),
                                "%s\n%s\n%s",
                                option.getTeacherName(),
                                getString(StringResources.title_class_time) + getStartTime(startTime * 1000L),
                                getString(StringResources.title_course_name) + courseName));
                        return null;
                    }
                    , () -> {

                        dataBindingView.textTeacherName.setText(option.getTeacherName());

                        return null;
                    });

        } else {

            dataBindingView.textTeacherName.setText(option.getTeacherName());
        }
        dataBindingView.textTeacherName.setText(option.getTeacherName());

        // The flag image is loaded only when a country code is present and its country has a
        // non-empty flag URL.
        if (!TextUtils.isEmpty(option.getTeacherCountryCode())) {

            Country country = CountryManager.getInstance().getCountry(option.getTeacherCountryCode());
            if (!TextUtils.isEmpty(country.countryFlagUrl())) {
                ImageLoaderFactory.INSTANCE.getInstance()
                        .displayImage(country.countryFlagUrl(), dataBindingView.imgFlag);
            }
        }
        // The follow box is set up before the listeners are registered, so its first state comes
        // from the current follow status.
        initFollowButton();
        registerListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (ViewIds.btn_confirm == id) {
            boolean teacherLabelClick = false;
            boolean photoLabelClick = false;
            boolean networkLabelClick = false;

            // First records which categories have at least one selected label, because the star
            // checks below need to know this per category.
            for (int i = 0; i < selectedLabels.size(); i++) {
                RatingStarLabel label = selectedLabels.valueAt(i);
                if (label.getRatingType() == RATING_TYPE_TEACHER) {
                    teacherLabelClick = true;
                } else if (label.getRatingType() == RATING_TYPE_COURSE) {
                    photoLabelClick = true;
                } else if (label.getRatingType() == RATING_TYPE_NETWORK) {
                    networkLabelClick = true;
                }
            }

            // Teacher and courseware each need at least one star. Any score under 5 also needs a
            // label of that category. For example, 4 teacher stars with no teacher label shows the
            // select-label tip and stops.
            if (dataBindingView.ratingStarTeacher.getCurrentCount() == 0) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringResources.rating_activity_tips_rating,
                        getString(StringResources.rating_single_teacher_title)));
                return;
            } else if (dataBindingView.ratingStarTeacher.getCurrentCount() < 5) {
                if (!teacherLabelClick) {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringResources.rating_single_label_select_tip,
                            getString(StringResources.rating_single_teacher_title)));
                    return;
                }
            }

            if (dataBindingView.ratingStarCourseWare.getCurrentCount() == 0) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringResources.rating_activity_tips_rating,
                        getString(StringResources.rating_single_photo_title)));
                return;
            } else if (dataBindingView.ratingStarCourseWare.getCurrentCount() < 5) {
                if (!photoLabelClick) {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringResources.rating_single_label_select_tip,
                            getString(StringResources.rating_single_photo_title)));
                    return;
                }
            }

            // The network rule is looser: 4 or 5 stars need no label, and only 1 to 3 stars
            // require a network label.
            if (dataBindingView.ratingStarNetwork.getCurrentCount() == 0) {
                ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringResources.rating_activity_tips_rating,
                        getString(StringResources.rating_single_network_title)));
                return;
            } else if (dataBindingView.ratingStarNetwork.getCurrentCount() < 4) {
                if (!networkLabelClick) {
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(getString(StringResources.rating_single_label_select_tip,
                            getString(StringResources.rating_single_network_title)));
                    return;
                }
            }

            // checkFollow runs right after the rating request is sent, so the follow change does
            // not wait for the submission to succeed.
            submitRating();
            checkFollow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the requests below, since both read the lesson id from
        // option.
        ARouter.getInstance().inject(this);
        RatingApi.INSTANCE.ratingStarGet(this,
                option.getLessonId(),
                (pTeacher, pCourseWare, pNetwork, comment) -> {
                    if (isDestroy()) {
                        return null;
                    }
                    // Only a lesson with no positive score in any of the three categories stays
                    // ratable. For example, scores of 0, 0 and 0 keep the screen editable, while
                    // 400, 0 and 0 lock it.
                    bCanRating = pTeacher <= 0 && pCourseWare <= 0 && pNetwork <= 0;

                    if (!bCanRating) {
                        dataBindingView.ratingStarTeacher.setUnModifyAble();
                        dataBindingView.ratingStarCourseWare.setUnModifyAble();
                        dataBindingView.ratingStarNetwork.setUnModifyAble();

                    }
                    // Server scores are stored times 100, so 400 is shown as 4.0 stars. On an
                    // already rated lesson, the comment is hidden if it is empty and disabled
                    // otherwise, and the confirm button and follow box are turned off.
                    getActivity().runOnUiThread(() -> {
                        dataBindingView.ratingStarTeacher.setInitStar(pTeacher / 100.0);
                        dataBindingView.ratingStarCourseWare.setInitStar(pCourseWare / 100.0);
                        dataBindingView.ratingStarNetwork.setInitStar(pNetwork / 100.0);
                        dataBindingView.editComment.setText(comment);
                        if (bCanRating) {
                            return;
                        }
                        if (TextUtils.isEmpty(comment)) {
                            dataBindingView.editComment.setVisibility(View.GONE);
                        } else {
                            dataBindingView.editComment.setEnabled(false);
                        }

                        dataBindingView.btnConfirm.setVisibility(View.GONE);
                        dataBindingView.checkFollow.setClickable(false);
                    });
                    return null;
                },
                (labels) -> {
                    // Saved labels go into selectedLabels so they can be drawn as selected.
                    // initSelectedLabels is called here and after the config loads, because it
                    // needs both sets and either one may come first.
                    for (RatingStarLabel label : labels) {
                        selectedLabels.put(label.getTagId(), label);
                    }
                    initSelectedLabels();
                    return null;
                },
                (msg) -> {
                    // If loading the saved rating fails, the lesson is treated as unrated and all
                    // three bars start at zero stars.
                    bCanRating = true;
                    dataBindingView.ratingStarTeacher.setInitStar(0);
                    dataBindingView.ratingStarNetwork.setInitStar(0);
                    dataBindingView.ratingStarCourseWare.setInitStar(0);
                    return null;
                });
        RatingLabelConfigApi.INSTANCE.getRatingStarLabelConfig(RatingSingleClassFragment.this,
                option.getLessonId(),
                (configs) -> {
                    // The whole config map is replaced. Any label lists already drawn from the old
                    // map are redrawn only through initSelectedLabels.
                    typeGroups = configs;
                    initSelectedLabels();
                    return null;
                });
    }

    private void registerListeners() {
        FollowManager.getFollowManager().registerOnFollowChangedListener(this);
        dataBindingView.btnConfirm.setOnClickListener(this);
        dataBindingView.ratingStarTeacher.setOnSetStar((view, count) -> {
            // Ignores counts with no matching tip. With a five-entry tip array, a count of 3 shows
            // ratingStarTips[2] and looks up labels under key 300.
            if (count <= 0 || count > ratingStarTips.length) {
                return;
            }
            dataBindingView.textTeacherTip.setText(ratingStarTips[count - 1]);

            // getTypeLabels also clears this category's earlier picks, so changing the stars
            // always starts its label selection empty.
            ArrayList<RatingStarLabel> labels = getTypeLabels(RATING_TYPE_TEACHER, count * 100);
            if (labels.isEmpty()) {
                dataBindingView.flowRatingTeacherLabels.reset();
                dataBindingView.flowRatingTeacherLabels.setVisibility(View.GONE);
            } else {
                this.fillLabelContainer(dataBindingView.flowRatingTeacherLabels, labels);
            }
        });
        dataBindingView.ratingStarCourseWare.setOnSetStar((view, count) -> {
            if (count <= 0 || count > ratingStarTips.length) {
                return;
            }
            dataBindingView.textCourseWareTip.setText(ratingStarTips[count - 1]);

            ArrayList<RatingStarLabel> labels = getTypeLabels(RATING_TYPE_COURSE, count * 100);
            if (labels.isEmpty()) {
                dataBindingView.flowRatingCourseWareLabels.reset();
                dataBindingView.flowRatingCourseWareLabels.setVisibility(View.GONE);
            } else {
                this.fillLabelContainer(dataBindingView.flowRatingCourseWareLabels, labels);
            }
        });

        dataBindingView.ratingStarNetwork.setOnSetStar((view, count) -> {
            if (count <= 0 || count > ratingStarTips.length) {
                return;
            }
            dataBindingView.textNetworkTip.setText(ratingStarTips[count - 1]);
            ArrayList<RatingStarLabel> labels = getTypeLabels(RATING_TYPE_NETWORK, count * 100);
            if (labels.isEmpty()) {
                dataBindingView.flowRatingNetworkLabels.reset();
                dataBindingView.flowRatingNetworkLabels.setVisibility(View.GONE);
            } else {
                this.fillLabelContainer(dataBindingView.flowRatingNetworkLabels, labels);
            }
        });

        dataBindingView.imgAvatar.setOnClickListener(v -> {
            ProfileService profileService = (ProfileService) ARouter.getInstance()
                    .build("/app_common/service/profile")
                    .navigation();
            // The teacher profile opens only if the router resolves a ProfileService. Otherwise
            // the tap does nothing.
            if (profileService != null) {
                profileService.openProfile(getContext(), new MemberInfo(option.getTeacherId(), 2));
            }
        });
    }

    private void initSelectedLabels() {
        // Does nothing until both the label config and the saved labels have arrived, and does
        // nothing on a ratable lesson. So it only draws the saved labels of a rating that has
        // already been submitted.
        if (typeGroups.size() == 0 || selectedLabels.size() == 0) {
            return;
        }
        if (bCanRating) {
            return;
        }
        ArrayList<RatingStarLabel> teacherLabels = new ArrayList<>();
        ArrayList<RatingStarLabel> courseWareLabels = new ArrayList<>();
        ArrayList<RatingStarLabel> networkLabels = new ArrayList<>();
        // Splits the saved labels into the three categories, and skips labels of any other rating
        // type.
        for (int i = 0; i < selectedLabels.size(); i++) {
            RatingStarLabel label = selectedLabels.valueAt(i);
            if (label.getRatingType() == RATING_TYPE_TEACHER) {
                teacherLabels.add(label);
            } else if (label.getRatingType() == RATING_TYPE_COURSE) {
                courseWareLabels.add(label);
            } else if (label.getRatingType() == RATING_TYPE_NETWORK) {
                networkLabels.add(label);
            }
        }

        // A category with no saved labels has its container cleared and hidden, so no empty flow
        // row is left on screen.
        if (teacherLabels.isEmpty()) {
            dataBindingView.flowRatingTeacherLabels.reset();
            dataBindingView.flowRatingTeacherLabels.setVisibility(View.GONE);
        } else {
            this.fillLabelContainer(dataBindingView.flowRatingTeacherLabels, teacherLabels);
        }

        if (courseWareLabels.isEmpty()) {
            dataBindingView.flowRatingCourseWareLabels.reset();
            dataBindingView.flowRatingCourseWareLabels.setVisibility(View.GONE);
        } else {
            this.fillLabelContainer(dataBindingView.flowRatingCourseWareLabels, courseWareLabels);
        }
        if (networkLabels.isEmpty()) {
            dataBindingView.flowRatingNetworkLabels.reset();
            dataBindingView.flowRatingNetworkLabels.setVisibility(View.GONE);
        } else {
            this.fillLabelContainer(dataBindingView.flowRatingNetworkLabels, networkLabels);
        }
    }

    /**
     * Returns the config labels for one category at one star key (stars times 100). It returns an
     * empty list when the category, the star key or its label list is missing.
     */
    private ArrayList<RatingStarLabel> getTypeLabels(int ratingType, int ratingStar) {
        RatingStarLabelTypeGroup typeGroup = typeGroups.get(ratingType);
        if (typeGroup == null) {
            return new ArrayList<>();
        }

        // Clears every selected label of this type so that picks made under a previous star count
        // are dropped, whether or not the new score has labels.
        ArrayList<Long> selectedLabelIds = new ArrayList<>();
        // Ids are collected first and removed afterwards, because removing entries while walking
        // by index would shift the later entries and skip some of them.
        for (int i = 0; i < selectedLabels.size(); i++) {
            RatingStarLabel label = selectedLabels.valueAt(i);
            if (label.getRatingType() == ratingType) {
                selectedLabelIds.add(label.getTagId());
            }
        }

        for (Long id : selectedLabelIds) {
            selectedLabels.remove(id);
        }

        // The list returned here is the config's own list, not a copy.
        RatingStarLabelCountGroup countGroup = typeGroup.getLabelCountGroups().get(ratingStar);
        if (countGroup == null) {
            return new ArrayList<>();
        }

        ArrayList<RatingStarLabel> labels = countGroup.getLabels();
        if (labels.isEmpty()) {
            return new ArrayList<>();
        }

        return labels;
    }

    private void initFollowButton() {
        boolean isFollowed = FollowManager.getFollowManager().isFollowed(option.getTeacherId());
        // When the teacher is already followed, the box is hidden and unchecked, so checkFollow
        // will not call changeFollowStatus. Otherwise the box is shown and checked by default.
        if (isFollowed) {
            dataBindingView.checkFollow.setChecked(false);
            dataBindingView.checkFollow.setVisibility(View.GONE);
        } else {
            dataBindingView.checkFollow.setChecked(true);
            dataBindingView.checkFollow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFollowChanged(long memberId, boolean isFollowed) {
        // Follow changes for other members are ignored.
        if (memberId == option.getTeacherId()) {
            initFollowButton();
        }
    }

    private void checkFollow() {
        if (dataBindingView.checkFollow.isChecked()) {
            FollowManager.getFollowManager().changeFollowStatus(getContext(), option.getTeacherId(), null);
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listener that registerListeners added, before the fragment is torn down.
        FollowManager.getFollowManager().unregisterOnFollowChangedListener(this);
        super.onDestroy();
    }

    /**
     * Builds one clickable label chip. Its first style shows whether the tag id is already in
     * selectedLabels.
     */
    private TextView createLabel(RatingStarLabel label) {
        final TextView labelTmp = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) ResourceUtils.getDimension(getContext(), Dimen.space_27));
        int margin = (int) ResourceUtils.getDimension(getContext(), Dimen.space_10);
        params.setMargins(0, margin, margin, 0);
        labelTmp.setLayoutParams(params);
        labelTmp.getPaint().setTextSize(ResourceUtils.getDimension(BaseController.instance(), Dimen.text_size_14));
        // Selected chips use the highlighted text colour and background. Unselected chips use the
        // grey ones, and the click handler below switches between these same two styles.
        if (selectedLabels.get(label.getTagId()) != null) {
            labelTmp.setTextColor(getResources().getColor(Color2.text_color_32d1ff));
            labelTmp.setBackgroundResource(DrawableResources.bg_corner_eafaff_24);
        } else {
            labelTmp.setTextColor(getResources().getColor(Color2.text_color_99));
            labelTmp.setBackgroundResource(DrawableResources.bg_corner_f0_13d5);
        }
        int paddingH = (int) ResourceUtils.getDimension(getContext(), Dimen.space_15);
        labelTmp.setPadding(paddingH, 0, paddingH, 0);
        labelTmp.setGravity(Gravity.CENTER);
        labelTmp.setText(label.getTagName());
        labelTmp.setOnClickListener(view -> {
            // Chips on a rating that is already submitted are display-only, so taps change neither
            // the selection nor the style.
            if (!bCanRating) {
                return;
            }
            // A tap toggles the chip: it removes a selected tag id or adds an unselected one, so
            // the selection map always matches what the chip shows.
            if (selectedLabels.get(label.getTagId()) != null) {
                selectedLabels.remove(label.getTagId());
                labelTmp.setTextColor(getResources().getColor(Color2.text_color_99));
                labelTmp.setBackgroundResource(DrawableResources.bg_corner_f0_13d5);
                return;
            }
            selectedLabels.put(label.getTagId(), label);
            labelTmp.setTextColor(getResources().getColor(Color2.text_color_32d1ff));
            labelTmp.setBackgroundResource(DrawableResources.bg_corner_eafaff_24);
        });
        return labelTmp;
    }

    /**
     * Clears the container before adding, so calling this again after a star change replaces the
     * chips instead of adding more. It also shows a container that may have been hidden for an
     * empty list.
     */
    private void fillLabelContainer(FlowLayout container, ArrayList<RatingStarLabel> labels) {
        container.reset();
        container.setVisibility(View.VISIBLE);
        for (RatingStarLabel label : labels) {
            container.addView(createLabel(label));
        }
    }


    private void submitRating() {
        // Does nothing on an already rated lesson, so a second tap after success sends nothing.
        if (!bCanRating) {
            return;
        }

        // Sends the tag ids of all selected labels from every category together, in the map's key
        // order.
        ArrayList<Long> labels = new ArrayList<>();
        for (int i = 0; i < selectedLabels.size(); i++) {
            labels.add(selectedLabels.valueAt(i).getTagId());
        }
        String comment = "";

        // The trimmed comment is sent, so a comment made only of spaces goes as an empty string.
        if (dataBindingView.editComment.getText() != null) {
            comment = dataBindingView.editComment.getText().toString().trim();
        }

        ProgressHUD.showProgressHUB(getActivity());
        RatingApi.INSTANCE.ratingStarSet(RatingSingleClassFragment.this,
                option.getLessonId(),
                option.getTeacherId(),
                (int) (dataBindingView.ratingStarTeacher.getCurrentCount()),
                (int) (dataBindingView.ratingStarCourseWare.getCurrentCount()),
                (int) (dataBindingView.ratingStarNetwork.getCurrentCount()),
                comment,
                labels,
                () -> {
                    ProgressHUD.dismiss(getActivity());
                    // On success the stars are locked and bCanRating turns false, so later taps
                    // cannot send again. The screen then goes back through the fragment transactor
                    // when there is one, or finishes the activity.
                    dataBindingView.ratingStarTeacher.setUnModifyAble();
                    dataBindingView.ratingStarCourseWare.setUnModifyAble();
                    dataBindingView.ratingStarNetwork.setUnModifyAble();
                    bCanRating = false;

                    EventBus.getDefault().post(new EventMessage(OrderEventType.kCommit));
                    ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringResources.rating_success);
                    if (getActivity() instanceof FragmentTransactorOwner
                            && ((FragmentTransactorOwner) getActivity()).getFragmentTransactor() != null) {
                        ((FragmentTransactorOwner) getActivity()).getFragmentTransactor().transactBack(-1, new JsonMap());
                    } else {
                        getActivity().finish();
                    }

                    return null;
                },
                (msg) -> {
                    // On failure the screen stays editable and only the server message is shown,
                    // so the user can retry.
                    ProgressHUD.dismiss(getActivity());
                    ToastActivityTracker.INSTANCE.showLENGTH_SHORT(msg);
                    return null;
                });
    }

    /**
     * Takes a millisecond timestamp and formats it as the date, then the weekday, then the time as
     * HH:mm, joined by spaces.
     */
    private String getStartTime(long startTime) {
        String day = DateUtils.getDateString(startTime);
        String weekDay = DateUtils.getWeekDay(getContext(), startTime);
        String time = TimeUtils.getTimeStr(startTime, "HH:mm");
        String weekday = String.format(Locale.getDefault(), "%s %s", weekDay, time);
        return String.format(Locale.getDefault(), "%s %s", day, weekday);
    }


}
