/*
 * Builds and runs the header form of the course create and edit screen. It inflates a layout and
 * fills title, category, sub-category, description, price, lesson length, class schedule and
 * cover, either from an existing Course or from defaults, and it tracks whether the user has
 * changed anything. The constructor sets the fields first and then runs getViews, initViews and
 * registerListener in that order, because initViews creates the adapters that registerListener
 * wires up. Values picked on other screens are passed in through setters such as
 * setCourseCategory, setSubCategory, setTimeLength, setCourseClassTitle and setPrefacePhotos.
 * Submitting runs checkInputsForSubmit, then uploadCover, then submit, which sends either a change
 * request or a create request.
 */
package com.obvalia.course.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.cydevex.ui.widget.ProgressHUD;
import cn.obvalia.picture.operation.PictureUploader;
import cn.obvalia.picture.utils.PhotoPickerAdapter;

import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.constants.RendaVelAppUrlSuffix;
import com.obvalia.baselogic.utils.DecimalInputFilter;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.DrawableRes;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Course;
import com.obvalia.course.base.CourseClass;
import com.obvalia.course.base.CourseStatus;
import com.obvalia.course.base.ExtendPrice;
import com.obvalia.course.base.Lesson;
import com.obvalia.course.category.CourseCategorySelectActivity;
import com.obvalia.course.category.SubCategorySelectActivity;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.category.model.SubCategory;
import com.obvalia.course.create.history.ClassCourseHistoryActivity;
import com.obvalia.course.create.list.CreatedCourseList;
import com.obvalia.course.create.model.CreateType;
import com.obvalia.course.list.CourseClassList;
import com.obvalia.course.operation.CourseOperation;
import com.obvalia.data.EventReporter;
import com.obvalia.image.InnerPhoto;
import com.obvalia.image.MemberInfo;
import com.app.log.JsonMap;
import com.obvalia.talk.baseui.widgets.TextInputView;
import com.obvalia.talk.profile.account.CustomerAccountProfile;
import com.obvalia.talk.profile.account.ServerAccountProfile;
import com.velraria.utils.DeviceUtils;
import com.velraria.utils.FormatUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import category.CourseCategoryManager;
import app.router.PageRouter;
import app.toast.ToastActivityTracker;

/**
 * A null mCourse means a new course is being created. A non-null mCourse means an existing course
 * whose stored values are the baseline for change detection.
 */
public class CourseCreateHeader {
  /**
   * JSON keys used both when building request bodies in submit and when reading the ent/info and
   * ext/users parts of the server reply.
   */
  private static final String TITLE = "title";
  private static final String TEXT = "text";
  private static final String PICTURES = "pictures";
  private static final String COVER = "cover";
  private static final String CATEGORY2 = "category2";
  private static final String SUB_CATEGORY2 = "subcategory2";
  private static final String EXTPRICE = "extprice";
  private static final String ENT = "ent";
  private static final String INFO = "info";
  private static final String EXT = "ext";
  private static final String USERS = "users";
  /**
   * Lesson length in minutes that is offered when the first extend price has no duration yet.
   */
  private static final int K_DEFAULT_COURSE_CLASS_LENGTH_MINUTE = 25;
  /**
   * Backing list handed to the cover PhotoPickerAdapter, seeded with the existing course cover
   * when there is one.
   */
  private final ArrayList<InnerPhoto> mCovers = new ArrayList<>();
  private final Activity mContext;
  private final View layoutView;
  private final CreateType mType;
  private final boolean bIsEditMode;
  /**
   * Either the course's own extend price list or, for a new course, a list holding one blank
   * placeholder. Index 0 is the main price used for lesson length and in submit.
   */
  private final ArrayList<ExtendPrice> extendPrices;
  private TextInputView tiTitle, tiCategory, tiSubCategory, tiDescription, tiTimeLength,
      tiTimeSchedule;
  private EditText etPrice;
  private TextView tvUnit, tvFAQ;
  private ListView lvExtendPrice;
  private Button btnAddExtendPrice;
  private View vgCourseClassTitle, vgExtendInfo, vgForClassCourse;
  private PhotoPickerAdapter mCoverAdapter;
  private FrameLayout vgPhoto;
  private CourseCreateListener mOnClickSortView;
  private CourseClassAdapter mCourseClassAdapter;
  private ExtendPriceEditAdapter mExtendPriceAdapter;
  private SubCategory mSubCategory;
  private int mCategory;
  /**
   * Current class schedule titles. It is compared by JSON string against the course's lesson
   * description to detect edits.
   */
  private JSONArray mCourseClassTitleArray;
  private Course mCourse;
  private CourseClassList mCourseClassList;
  /**
   * Set just before the price field is filled programmatically, so the price watcher ignores that
   * single change.
   */
  private boolean bIsPriceChangeFromInit = false;
  /**
   * Set by the price watcher in edit mode and read by hasInputUnSaved.
   */
  private boolean bIsPriceChanged = false;
  /**
   * Sent with a change request so the server knows the lesson duration was edited.
   */
  private boolean bIsLessonDurationChanged = false;

  @SuppressLint("InflateParams")
  CourseCreateHeader(Activity context, Course course, CreateType createType, boolean isEditMode) {
    mContext = context;
    layoutView = LayoutInflater.from(mContext).inflate(
        LayoutIds.view_header_course_create, null);
    // The tag lets code that only holds the inflated view get this header back from it.
    layoutView.setTag(this);
    mType = createType;
    mCourse = course;
    bIsEditMode = isEditMode;
    if (mCourse != null) {
      mCategory = mCourse.getCategoryId();
      mSubCategory = mCourse.getSubCategory();
      extendPrices = mCourse.getExtendPrices();
      if (mCourse.getCover() != null) {
        mCovers.add(mCourse.getCover());
      }
    } else {
      extendPrices = new ArrayList<>();
      extendPrices.add(new ExtendPrice("", 0, 0, 0, 0,
          mType == CreateType.kClassCourse ? 0 : 1));
      mCategory = -1;
    }

    getViews();
    initViews();
    registerListener();
  }

  public View getLayoutView() {
    return layoutView;
  }

  /**
   * In edit mode, a null on either side or a title list whose JSON string differs from the current
   * one hides the extension block. The comparison must happen before the field is overwritten. For
   * example, three titles show the schedule-count string formatted with 3, and an empty or null
   * array clears the text.
   */
  void setCourseClassTitle(JSONArray arrayTitle) {
    if (bIsEditMode) {
      if (mCourseClassTitleArray == null
          || arrayTitle == null
          || !mCourseClassTitleArray.toString().equals(arrayTitle.toString())) {
        disableAddClass();
      }
    }
    mCourseClassTitleArray = arrayTitle;
    if (arrayTitle == null || arrayTitle.length() == 0) {
      tiTimeSchedule.setText("");
    } else {
      tiTimeSchedule.setText(
          mContext.getString(StringIds.course_create_class_schedule_count, arrayTitle.length()));
    }

    if (mOnClickSortView != null) {
      mOnClickSortView.onHeaderViewChanged();
    }
  }

  /**
   * In edit mode, once any class exists the price is locked and the arrows on the length and
   * schedule rows are removed. Their click handlers already ignore taps while the class adapter is
   * not empty.
   */
  void addCourseClass(CourseClass courseClass) {
    mCourseClassAdapter.addCourseClass(courseClass);
    if (bIsEditMode) {
      etPrice.setEnabled(false);
      tiTimeLength.setDrawableRight(0);
      tiTimeSchedule.setDrawableRight(0);
    }
  }

  void changeCourseClassLessons(ArrayList<Lesson> lessons, long courseClassId) {
    mCourseClassAdapter.changeLessons(lessons, courseClassId);
  }

  /**
   * Returns true only when the id actually changes. The sub-category is then cleared, since it
   * belonged to the previous parent. The name is shown only if the category manager knows the id.
   */
  boolean setCourseCategory(int category) {
    if (mCategory == category) {
      return false;
    }
    mCategory = category;
    if (CourseCategoryManager.instance().getItem(category) != null) {
      tiCategory.setText(CourseCategoryManager.instance().getItem(category).categoryName());
    }
    mSubCategory = null;
    tiSubCategory.setText("");
    return true;
  }

  /**
   * Compared by identity, so an equal but distinct SubCategory object still counts as a change and
   * updates the text.
   */
  boolean setSubCategory(SubCategory category) {
    if (mSubCategory == category) {
      return false;
    }
    mSubCategory = category;
    tiSubCategory.setText(category.getSubName());
    return true;
  }

  /**
   * With no cover photo, submit runs at once with a null photo. Otherwise only the first photo is
   * uploaded, and submit runs only after upload success. On failure just the error message is
   * shown.
   */
  void uploadCover(final JSONArray lessons) {
    if (mCoverAdapter.getPhotos().isEmpty()) {
      submit(lessons, null);
    } else {
      PictureUploader.uploadOneInnerPhoto(mContext, mCoverAdapter.getPhotos().get(0),
          new PictureUploader.PhotoUploadListener() {
            @Override
            public void onePhotoUploadSuccess(int errCode, InnerPhoto photo) {
              EventReporter.reportEvent(mContext, "create_lesson", "封面上传成功");
              submit(lessons, photo);
            }

            @Override
            public void onPhotoUploadFailed(int errCode, String msg) {
              ToastActivityTracker.INSTANCE.showLENGTH_LONG(msg);
            }
          });
    }
  }

  /**
   * Checks run in order and stop at the first failure, which shows its own prompt. The category
   * check applies only to a new course. Prices fail if the list is empty or any entry is
   * unfinished, and a class course also needs at least one schedule title and a cover.
   */
  boolean checkInputsForSubmit() {
    if (TextUtils.isEmpty(tiTitle.getText())) {
      ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_course_title_empty_prompt);
      return false;
    }

    if (mCourse == null && CourseCategoryManager.instance().getItem(mCategory) == null) {
      ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_course_select_course_category_tip);
      return false;
    }

    if (mSubCategory == null) {
      ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_course_select_course_sub_category_tip);
      return false;
    }

    if (isDescriptionEmpty()) {
      ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_course_desc_empty_prompt);
      return false;
    }

    if (mExtendPriceAdapter.getExtendPrices().isEmpty() || mExtendPriceAdapter.hasUnfinishedExtendPrice()) {
      if (mType == CreateType.kClassCourse) {
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.course_create_price_and_duration_tip);
      } else {
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_course_select_course_price_and_duration_tip);
      }
      return false;
    }

    if (mType == CreateType.kClassCourse
        && (mCourseClassTitleArray == null || mCourseClassTitleArray.length() == 0)) {
      ToastActivityTracker.INSTANCE.showLENGTH_LONG(mContext.getString(StringIds.course_create_class_schedule_prompt));
      return false;
    }

    if (mCoverAdapter.getPhotos().isEmpty()) {
      ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.direct_broadcasting_input_cover_toast);
      return false;
    }
    return true;
  }

  /**
   * Adds the picked photos to the cover adapter, redraws the single cover cell and tells the
   * listener the header changed.
   */
  void setPrefacePhotos(ArrayList<InnerPhoto> photos) {
    mCoverAdapter.addPhotos(photos);
    setCoverView();
    if (mOnClickSortView != null) {
      mOnClickSortView.onHeaderViewChanged();
    }
  }

  void setOnClickSortView(CourseCreateListener onClickSortView) {
    this.mOnClickSortView = onClickSortView;
  }

  /**
   * Short-circuits in the order title, description, class schedule, then the price flag, returning
   * true at the first change found.
   */
  boolean hasInputUnSaved() {
    boolean bIsChanged = checkTitleChanged();

    if (bIsChanged) {
      return true;
    }

    bIsChanged = checkDescriptionChanged();

    if (bIsChanged) {
      return true;
    }

    bIsChanged = checkClassDetailChanged();

    if (bIsChanged) {
      return true;
    }

    bIsChanged = bIsPriceChanged;

    return bIsChanged;
  }

  /**
   * A new course counts as changed unless the description is empty or still the guidance text. An
   * existing course counts as changed if the field is cleared or differs from the stored
   * description.
   */
  private boolean checkDescriptionChanged() {
    if (mCourse == null && isDescriptionEmpty()) {
      return false;
    }

    if (mCourse == null && !isDescriptionEmpty()) {
      return true;
    }

    if (mCourse != null && TextUtils.isEmpty(tiDescription.getText())) {
      return true;
    }

    return mCourse != null && !mCourse.getDescription().equals(tiDescription.getText());

  }

  /**
   * Applies only to class courses; other types always report no change. The schedule is compared
   * by JSON string, so both sides become equal again if the same titles are restored.
   */
  private boolean checkClassDetailChanged() {
    if (mType == CreateType.kClassCourse) {
      if (mCourse == null && mCourseClassTitleArray == null) {
        return false;
      }

      if (mCourse == null && mCourseClassTitleArray != null) {
        return true;
      }

      if (mCourse != null && mCourseClassTitleArray == null) {
        return true;
      }

      return mCourse != null
          && !mCourse.getLessonDescription().toString().equals(mCourseClassTitleArray.toString());
    }

    return false;
  }

  /**
   * The guidance text shown for a new course counts as an empty description.
   */
  private boolean isDescriptionEmpty() {
    String text = tiDescription.getText();
    return TextUtils.isEmpty(text)
        || text.equals(mContext.getString(StringIds.course_create_description_dir));
  }

  /**
   * Same rule as the description: a new course is changed once a title is typed, and an existing
   * one is changed when the title is cleared or differs from the stored name.
   */
  private boolean checkTitleChanged() {
    if (mCourse == null && TextUtils.isEmpty(tiTitle.getText())) {
      return false;
    }

    if (mCourse == null && !TextUtils.isEmpty(tiTitle.getText())) {
      return true;
    }

    if (mCourse != null && TextUtils.isEmpty(tiTitle.getText())) {
      return true;
    }

    return mCourse != null && !mCourse.getCourseName().equals(tiTitle.getText());
  }

  /**
   * Looks up every view of the inflated header and creates the cover adapter over mCovers. The
   * permission message stays empty unless the device language is Chinese.
   */
  private void getViews() {
    tiTitle = layoutView.findViewById(CourseResourceIds.tiTitle);
    tiCategory = layoutView.findViewById(CourseResourceIds.tiCategory);
    tiSubCategory = layoutView.findViewById(CourseResourceIds.tiSubCategory);
    tiDescription = layoutView.findViewById(CourseResourceIds.tiDescription);
    btnAddExtendPrice = layoutView.findViewById(CourseResourceIds.btnAddExtendPrice);
    lvExtendPrice = layoutView.findViewById(CourseResourceIds.lvExtendPrice);
    vgPhoto = layoutView.findViewById(CourseResourceIds.vgPhoto);
    mCoverAdapter = new PhotoPickerAdapter(mContext, mCovers, 1);
    String permissionMessage = "";
    if (DeviceUtils.isLanguageChinese()) {
      permissionMessage = "用于拍照或者选择封面图片上传";
    }
    mCoverAdapter.setPermissionMessage(permissionMessage);
    vgExtendInfo = layoutView.findViewById(CourseResourceIds.vgExtendInfo);
    vgCourseClassTitle = layoutView.findViewById(CourseResourceIds.vgCourseClassTitle);
    vgForClassCourse = layoutView.findViewById(CourseResourceIds.vgForClassCourse);
    etPrice = layoutView.findViewById(CourseResourceIds.etPrice);
    tvUnit = layoutView.findViewById(CourseResourceIds.tvUnit);
    tvFAQ = layoutView.findViewById(CourseResourceIds.tvFAQ);
    tiTimeLength = layoutView.findViewById(CourseResourceIds.tiTimeLength);
    tiTimeSchedule = layoutView.findViewById(CourseResourceIds.tiTimeSchedule);
  }

  /**
   * Title input is limited to 40 characters. Category selection opens with request code 1001.
   * Sub-category selection opens with 1002 only when the current category exists and has
   * sub-categories; otherwise it prompts to pick a category first.
   */
  private void initViews() {
    InputFilter[] titleFilters = new InputFilter[1];
    titleFilters[0] = new InputFilter.LengthFilter(40);
    tiTitle.setInputFilters(titleFilters);
    tiTitle.setInputType(InputType.TYPE_CLASS_TEXT);

    tiCategory.setDrawableRight(DrawableRes.change_page);
    tiSubCategory.setDrawableRight(DrawableRes.change_page);

    tiCategory.setOnClickListener(view -> CourseCategorySelectActivity.open(mContext, null, 1001));

    tiSubCategory.setOnClickListener(view -> {
      CourseCategory mParent = CourseCategoryManager.instance().getItem(mCategory);
      if (mParent == null || mParent.getSubCategories().isEmpty()) {
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_course_select_course_category_tip);
        return;
      }

      SubCategorySelectActivity.open(mContext, 1002, mParent.id());
    });

    setCoverView();
    etPrice.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
    etPrice.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The price filled in from the existing course does not count as a user change
        if (bIsEditMode && !bIsPriceChangeFromInit) {
          disableAddClass();
          bIsPriceChanged = true;
        }

        // Cleared on every callback, so only the single change right after the flag was set is
        // skipped.
        bIsPriceChangeFromInit = false;

        if (TextUtils.isEmpty(charSequence)) {
          tvUnit.setText("");
        } else {
          tvUnit.setText("￥");
          // The yuan text becomes whole cents for the first extend price. For example, 12.5 gives
          // Math.round(1250.0) = 1250, and 0.29 gives Math.round(28.999999999999996) = 29, where a
          // plain cast would give 28.
          double price = Double.parseDouble(etPrice.getText().toString());
          mExtendPriceAdapter.setExtendPrices((int) Math.round(price * 100), 0);
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });

    tiTimeLength.setDrawableRight(DrawableRes.change_page);
    // Only opens while no course classes exist. It preselects the first price's duration in
    // minutes, for example 2400 seconds gives 40, or 25 when that duration is 0, and offers 25, 40
    // and 55 with request code 1000.
    tiTimeLength.setOnClickListener(view -> {
      if (mCourseClassAdapter.getCount() == 0) {
        int timeLength = K_DEFAULT_COURSE_CLASS_LENGTH_MINUTE;
        if (extendPrices.get(0).getDurationSeconds() != 0) {
          timeLength = extendPrices.get(0).getDurationSeconds() / 60;
        }
        CourseTimeLengthActivity.open(mContext, new int[]{25, 40, 55}, timeLength, 0, 1000);
      }
    });

    tiTimeSchedule.setDrawableRight(DrawableRes.change_page);
    tiTimeSchedule.setOnClickListener(view -> {
      if (mCourseClassAdapter.getCount() == 0) {
        // Opens schedule entry with the current titles and request code 1005, again only while no
        // classes exist.
        CourseClassInputActivity.open(mContext, mCourseClassTitleArray, 1005);
      }
    });

    // Free classes are allowed in the price editor only for class courses.
    mExtendPriceAdapter = new ExtendPriceEditAdapter(mContext, extendPrices);
    mExtendPriceAdapter.setSupportFreeClass(mType == CreateType.kClassCourse);
    mCourseClassAdapter = new CourseClassAdapter(mContext, null);

    if (mCourse != null) {
      mCourseClassAdapter.setLessonDuration(mCourse.getLessonDurationSeconds());
    }

    // A class course shows the FAQ and class rows. In edit mode with audit-passed status, the list
    // shows course classes loaded from the server; otherwise the extension block is hidden. Other
    // course types show the editable extend price list instead.
    if (mType == CreateType.kClassCourse) {
      tvFAQ.setVisibility(View.VISIBLE);
      vgForClassCourse.setVisibility(View.VISIBLE);
      if (bIsEditMode && mCourse.getStatus() == CourseStatus.kAuditPassed.value()) {
        vgExtendInfo.setVisibility(View.VISIBLE);
        vgCourseClassTitle.setVisibility(View.VISIBLE);
        lvExtendPrice.setAdapter(mCourseClassAdapter);
        btnAddExtendPrice.setText(mContext.getString(StringIds.course_create_class_add_class2));
        // Lists the classes that belong to the course's first extend price.
        mCourseClassList = new CourseClassList("/ugc/curriculum/class/list", mCourse.getId(),
            0L, mCourse.getExtendPrices().get(0).getId());

        mCourseClassList.setFilter(1);

        // Runs after the load finishes. The progress dialog shown below is dismissed here. On
        // success every loaded class is added, and when at least one exists the price and row
        // arrows are locked and the listener is notified.
        mCourseClassList.registerOnQueryFinishListener((success, refresh, error) -> {
          ProgressHUD.dismiss(mContext);
          if (success) {
            for (int i = 0; i < mCourseClassList.itemCount(); ++i) {
              mCourseClassAdapter.addCourseClass((CourseClass) mCourseClassList.itemAt(i));
            }

            if (mCourseClassList.itemCount() > 0) {
              etPrice.setEnabled(false);
              tiTimeLength.setDrawableRight(0);
              tiTimeSchedule.setDrawableRight(0);

              if (mOnClickSortView != null) {
                mOnClickSortView.onHeaderViewChanged();
              }
            }
          }
        });
        ProgressHUD.showProgressHUB(mContext);
        mCourseClassList.refresh();
      } else {
        vgExtendInfo.setVisibility(View.GONE);
      }
    } else {
      vgExtendInfo.setVisibility(View.VISIBLE);
      tvFAQ.setVisibility(View.GONE);
      vgForClassCourse.setVisibility(View.GONE);
      vgCourseClassTitle.setVisibility(View.GONE);
      lvExtendPrice.setAdapter(mExtendPriceAdapter);
      btnAddExtendPrice.setText(mContext.getString(StringIds.my_course_btn_add_extend_price));
    }

    if (mCourse != null) {
      if (CourseCategoryManager.instance().getItem(mCourse.getCategoryId()) != null) {
        tiCategory.setText(CourseCategoryManager.instance().getItem(mCourse.getCategoryId()).categoryName());
      }

      if (mSubCategory != null) {
        tiSubCategory.setText(mSubCategory.getSubName());
      }
      tiTitle.setText(mCourse.getCourseName());
      tiDescription.setText(mCourse.getDescription());

      // Marks the next price text change as coming from initialisation, then shows the stored
      // cents converted to a yuan string.
      bIsPriceChangeFromInit = true;
      etPrice.setText(FormatUtils.centToYuanString(mCourse.price()));
    } else {
      // A new course starts with the guidance text, which isDescriptionEmpty treats as no
      // description.
      tiDescription.setText(mContext.getString(StringIds.course_create_description_dir));
    }

    if (mCourse != null) {
      // Seconds are shown as whole minutes, for example 1500 gives 25 followed by the unit string.
      // The stored lesson description also becomes the current schedule, so change detection
      // starts from equality.
      tiTimeLength.setText(mCourse.getLessonDurationSeconds() / 60
          + mContext.getString(StringIds.course_class_time_length_unit));
      tiTimeSchedule.setText(mContext.getString(StringIds.course_create_class_schedule_count, mCourse
          .getLessonDescription().length()));
      mCourseClassTitleArray = mCourse.getLessonDescription();
    }
  }

  /**
   * Rebuilds the one cover cell from adapter position 0 whenever the photos change.
   */
  private void setCoverView() {
    vgPhoto.removeAllViews();
    vgPhoto.addView(mCoverAdapter.getView(0, null, null));
  }

  /**
   * Hides the extension block and notifies the listener so the host can lay out the header again.
   */
  private void disableAddClass() {
    vgExtendInfo.setVisibility(View.GONE);
    if (mOnClickSortView != null) {
      mOnClickSortView.onHeaderViewChanged();
    }
  }

  /**
   * Wires the sort, how-to, history, description, add, item-count, cover and FAQ actions. It must
   * run after initViews, because it uses mExtendPriceAdapter.
   */
  private void registerListener() {
    layoutView.findViewById(CourseResourceIds.tvPhotoSort).setOnClickListener(v -> {
      if (mOnClickSortView == null) {
        return;
      }
      mOnClickSortView.onClickSortView();
    });

    layoutView.findViewById(CourseResourceIds.tvHowTo).setOnClickListener(v -> {
      EventReporter.reportEvent(mContext, "create_lesson", "点击“怎么写简介”？");
      PageRouter.INSTANCE.openWebPage(mContext, RendaVelAppUrlSuffix.kKnowHowToWriteLesson.value(), new JsonMap());
    });

    layoutView.findViewById(CourseResourceIds.tvHistory).setOnClickListener(v -> {
      if (mCourse != null) {
        ClassCourseHistoryActivity.open(mContext, mCourse.getId());
      }
    });

    tiDescription.setInputType(InputType.TYPE_CLASS_TEXT);
    tiDescription.setSingleLine(false);
    tiDescription.setWritable(true);
    // Every description edit notifies the listener.
    tiDescription.setOnTextChangeListener(s -> {
      if (mOnClickSortView == null) {
        return;
      }
      mOnClickSortView.onHeaderViewChanged();
    });
    // For a class course this opens class creation with request code 1006, using the course id,
    // the first price id and the lesson duration. It therefore needs mCourse, which a new course
    // gets when creation succeeds and the button is enabled. Other types add a price row until the
    // adapter's limit is reached.
    btnAddExtendPrice.setOnClickListener(v -> {
      if (mType == CreateType.kClassCourse) {
        CreateCourseClassActivity.open(mContext, mCourse.getId(),
            mCourse.getExtendPrices().get(0).getId(),
            mCourse.getLessonDurationSeconds(), 1006);
      } else {
        if (mExtendPriceAdapter.getCount() >= mExtendPriceAdapter.extentCountLimit()) {
          ToastActivityTracker.INSTANCE.showLENGTH_LONG(StringIds.my_course_add_extend_limit);
          return;
        }
        EventReporter.reportEvent(mContext, "create_lesson", "添加新套餐点击");
        mExtendPriceAdapter.add();
      }
    });

    // Changes in the number of price rows alter the header height, so the listener is told.
    mExtendPriceAdapter.setOnItemCountChangedListener(count -> {
      if (mOnClickSortView == null) {
        return;
      }
      mOnClickSortView.onHeaderViewChanged();
    });

    mCoverAdapter.setOnItemClick(new PhotoPickerAdapter.OnPhotoActionListener() {
      @Override
      public void onItemDelete() {
        // After a cover is deleted the cell is redrawn to show the add state.
        setCoverView();
      }

      @Override
      public void onClickAdd() {
        EventReporter.reportEvent(mContext, "create_lesson", "封面上传点击");
      }
    });

    tvFAQ.setOnClickListener(view -> {
      PageRouter.INSTANCE.openWebPage(mContext, RendaVelAppUrlSuffix.kClassCourseFAQ.value(),
          new JsonMap());
    });
  }

  /**
   * The first extend price is sent on its own, and only the rest go into the extprice array. For
   * example, three prices put indexes 1 and 2 in the array. Title and description are trimmed, and
   * null becomes an empty string.
   */
  private void submit(JSONArray lessons, InnerPhoto photo) {
    ProgressHUD.showProgressHUB(mContext);
    ExtendPrice extendPrice = mExtendPriceAdapter.getExtendPrices().get(0);
    JSONArray extendPrices = new JSONArray();

    for (int i = 1; i < mExtendPriceAdapter.getExtendPrices().size(); ++i) {
      JSONObject jsonObject = mExtendPriceAdapter.getExtendPrices().get(i).toJson();
      extendPrices.put(jsonObject);
    }

    if (mCourse != null) {
      JSONObject requestObject = new JSONObject();
      String title = tiTitle.getText();
      String desc = tiDescription.getText();

      try {
        requestObject.put("kid", mCourse.getId());
        requestObject.put(TITLE, title == null ? "" : title.trim());
        requestObject.put(TEXT, desc == null ? "" : desc.trim());
        requestObject.put(PICTURES, lessons);
        requestObject.put(EXTPRICE, extendPrices);
        requestObject.put(CATEGORY2, mCategory);
        requestObject.put(SUB_CATEGORY2, mSubCategory.getSubCategoryId());

        if (photo != null) {
          requestObject.put(COVER, photo.toJson());
        }
      } catch (JSONException ex) {
      }

      // On success the returned ent/info object is parsed into the course, and the first ext/users
      // entry becomes its member info. The shared created-course list and the account profile are
      // refreshed, temporary cover files are deleted, and the screen finishes with RESULT_OK.
      CourseOperation.changeCourse(requestObject, mContext, extendPrice,
          bIsLessonDurationChanged, mCourseClassTitleArray, httpTask -> {
            ProgressHUD.dismiss(mContext);
            if (httpTask.m_result._succ) {
              JSONObject info = httpTask.m_result._data.optJSONObject(ENT).optJSONObject(INFO);
              mCourse.parseCourseInfo(info);
              mCourse.setMemberInfo(new MemberInfo().parse(httpTask.m_result._data.optJSONObject(EXT)
                  .optJSONArray(USERS).optJSONObject(0)));
              CreatedCourseList.getInstance().setItem(mCourse);
              // The profile that is refreshed depends on whether the current user is a servicer.
              if (BaseController.isServicer()) {
                ServerAccountProfile.getInstance().update();
              } else {
                CustomerAccountProfile.instance().update();
              }

              if (mCoverAdapter != null) {
                PictureUploader.deleteTemplateFiles(mCoverAdapter.getPhotos());
              }
              mContext.setResult(Activity.RESULT_OK);
              mContext.finish();
            } else {
              ToastActivityTracker.INSTANCE.showLENGTH_LONG(httpTask.m_result.errMsg());
            }
          });
    } else {
      JSONObject requestJson = new JSONObject();
      String title = tiTitle.getText();
      String desc = tiDescription.getText();
      try {
        requestJson.put(TITLE, title == null ? "" : title.trim());
        requestJson.put(TEXT, desc == null ? "" : desc.trim());
        requestJson.put(PICTURES, lessons);
        requestJson.put(EXTPRICE, extendPrices);
        requestJson.put(CATEGORY2, mCategory);
        requestJson.put(SUB_CATEGORY2, mSubCategory.getSubCategoryId());

        if (photo != null) {
          requestJson.put(COVER, photo.toJson());
        }

        // Both duration fields take the first price's duration in seconds, next to its buy-count
        // limit and its price.
        requestJson.put("duration", extendPrice.getDurationSeconds());
        requestJson.put("lessonduration", extendPrice.getDurationSeconds());
        requestJson.put("maxbuycn", extendPrice.getBuyCountLimit());
        requestJson.put("price", extendPrice.getPrice());
      } catch (JSONException ex) {
      }

      // On success the new course is parsed, the class adapter gets its lesson duration and the
      // add button is enabled. The listener receives the course, and the screen stays open so
      // classes can be added.
      CourseOperation.createCourse(requestJson, mContext,
          mCourseClassTitleArray, (task) -> {
            ProgressHUD.dismiss(mContext);
            if (task.m_result._succ) {
              if (mCourse == null) {
                mCourse = new Course();
              }
              JSONObject info = task.m_result._data.optJSONObject(ENT).optJSONObject(INFO);
              mCourse.parseCourseInfo(info);
              mCourse.setMemberInfo(new MemberInfo()
                  .parse(task.m_result._data.optJSONObject(EXT).optJSONArray(USERS).optJSONObject(0)));
              if (mCoverAdapter != null) {
                PictureUploader.deleteTemplateFiles(mCoverAdapter.getPhotos());
              }

              mCourseClassAdapter.setLessonDuration(mCourse.getLessonDurationSeconds());
              btnAddExtendPrice.setEnabled(true);

              if (mOnClickSortView != null) {
                mOnClickSortView.onCreateSuccess(mCourse);
              }
            } else {
              ToastActivityTracker.INSTANCE.showLENGTH_LONG(task.m_result.errMsg());
            }
          });
    }
  }

  /**
   * Delegates to the price adapter. A real change to a class course in edit mode marks the lesson
   * duration as changed and hides the extension block. The row text follows position 0 only, for
   * example 40 shows 40 followed by the unit, even when nothing changed.
   */
  boolean setTimeLength(int length, int position) {
    boolean isChanged = mExtendPriceAdapter.setTimeLength(length, position);
    if (isChanged && bIsEditMode && mType == CreateType.kClassCourse) {
      bIsLessonDurationChanged = true;
      disableAddClass();
    }

    if (position == 0) {
      tiTimeLength.setText(length + mContext.getString(StringIds.course_class_time_length_unit));
    }
    return isChanged;
  }

  /**
   * Callbacks to the host screen: a tap on photo sort, a successful course creation, and any
   * change in header content or visibility that may alter its size.
   */
  public interface CourseCreateListener {
    void onClickSortView();

    void onCreateSuccess(Course course);

    void onHeaderViewChanged();
  }
}
