/*
 * Shows one course category as a horizontal strip of subcategory tabs above a ViewPager holding
 * one CategoryDetailFragment per subcategory. initData reads the category and subcategory ids from
 * the intent and builds the tab list, with an "all" entry (id 0) first. initViews binds the strip
 * and the pager to that same list and selects the requested subcategory. registerListeners keeps
 * the strip in step when the pager is swiped. onCreate may open a free-trial web page once for
 * customers when the category equals CATEGORY_KID_CODE.
 */
package com.obvalia.course.category;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.weldalor.utils.PreferenceUtils;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.utils.FreeTrialUrlBuilder;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.category.adapter.SubCategoryAdapter;
import com.obvalia.course.category.model.AuditionStatus;
import com.obvalia.course.category.model.CourseCategory;
import com.obvalia.course.category.model.SubCategory;
import com.obvalia.course.databinding.ActivityCourseListBinding;
import com.obvalia.data.EventReporter;
import com.app.log.JsonMap;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

import category.CourseCategoryManager;
import ug.FreeTrialManager;
import app.support.FragmentPagerSource;
import app.router.PageRouter;

@Route(path = "/course/activity/category/detail")
public class CategoryDetailActivity extends BaseBindingActivity<LifecycleViewModel, ActivityCourseListBinding> {
    private static final String KTITLE = "title";
    private static final String KCOURSECATEGORYOBJECT = "Category";
    /**
     * Compared against mCategory in onCreate to decide whether to run the free-trial check.
     */
    private static final int CATEGORY_KID_CODE = 6;

    private static final String KCOURSESUBCATEGORYOBJECT = "subCategory";

    private int mCategory;
    private int mSubCategory;
    /**
     * Tab strip adapter. Tab clicks move the pager, and pager changes move its selection.
     */
    private SubCategoryAdapter mDateAdapter;

    /**
     * List order defines the page order: index i is both tab i and page i.
     */
    private final ArrayList<SubCategory> mSubCategories = new ArrayList<>();

    private boolean isForSubCategory() {
        // -1 is the default that initData uses when the intent carries no subcategory extra.
        return mSubCategory != -1;
    }

    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_course_list;
    }

    @Override
    protected boolean initData() {
        mCategory = getIntent().getIntExtra(KCOURSECATEGORYOBJECT, -1);
        mSubCategory = getIntent().getIntExtra(KCOURSESUBCATEGORYOBJECT, -1);
        CourseCategory courseCategory = CourseCategoryManager.instance().getItem(mCategory);
        // Fails only when no subcategory was given and the category is unknown. With a subcategory
        // but an unknown category, the list holds just the "all" tab.
        if (mSubCategory == -1 && courseCategory == null) {
            return false;
        }
        if (null != courseCategory) {
            EventReporter.reportEvent(this, "lesson_category_detail", courseCategory.categoryName());
        }
        // The "all" tab always sits at index 0, so the fallback position 0 in initViews selects
        // it.
        mSubCategories.add(new SubCategory(0, getString(StringIds.all)));
        if (null != courseCategory) {
            mSubCategories.addAll(courseCategory.getSubCategories());
        }

        return true;
    }

    @Override
    protected void initViews() {
        mDateAdapter = new SubCategoryAdapter(this, mSubCategories);

        mDateAdapter.setOnTableSubcategoryClickListener(subCategory -> {
            EventReporter.reportEvent(CategoryDetailActivity.this, "LessonListPage", "点击切换类目");
            mBindingView.viewPager.setCurrentItem(mSubCategories.indexOf(subCategory));
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBindingView.hlvSubCategories.setLayoutManager(llm);
        mBindingView.hlvSubCategories.setAdapter(mDateAdapter);
        // Keeps every page alive, so switching tabs does not recreate fragments.
        mBindingView.viewPager.setOffscreenPageLimit(mSubCategories.size());
        mBindingView.viewPager.setAdapter(getFragmentAdapter(new FragmentPagerSource() {
            @Override
            public int getCount() {
                return mSubCategories.size();
            }

            @Override
            public Fragment getItem(int position) {
                return CategoryDetailFragment.newInstance(mCategory, mSubCategories.get(position));
            }

            @Override
            public long getItemId(int position) {
                // Item ids are plain positions, so mSubCategories must not be reordered after the
                // adapter is set.
                return position;
            }

            @Override
            public int getItemPosition(Object object) {
                return -1;
            }
        }));

        // Finds the page for the requested subcategory id. For example, id 12 at index 3 gives
        // position 3. If the id is not found, or none was given, the position stays 0, the "all"
        // tab.
        int position = 0;
        if (isForSubCategory()) {
            for (int i = 0; i < mSubCategories.size(); ++i) {
                if (mSubCategory == mSubCategories.get(i).getSubCategoryId()) {
                    position = i;
                    break;
                }
            }
        }

        // Pager page, tab highlight and strip scroll are set together so all three agree on first
        // display.
        mBindingView.viewPager.setCurrentItem(position);
        mDateAdapter.setSelection(position);
        mBindingView.hlvSubCategories.scrollToPosition(position);


        // Title precedence: the intent's "title" wins, then the category name. Nothing is set when
        // both are absent or there is no nav bar.
        CourseCategory courseCategory = CourseCategoryManager.instance().getItem(mCategory);
        String titleTxt = getIntent().getStringExtra(KTITLE);
        if (null != getMNavBar()) {
            if (TextUtils.isEmpty(titleTxt)) {
                if (null != courseCategory) {
                    getMNavBar().setLeftText(courseCategory.categoryName());
                }
            } else {
                getMNavBar().setLeftText(titleTxt);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventReporter.reportEvent(this, "LessonListPage", "页面进入");
        // The preference flag is written inside the callback whatever status comes back, so the
        // check stops running after its first completed reply. Status 0 opens the junior
        // free-trial web page.
        if (!PreferenceUtils.getBoolean("has_check_free_trial", false) && BaseController.isCustomer() && mCategory == CATEGORY_KID_CODE) {
            FreeTrialManager.INSTANCE.checkJuniorFreeTrial(-1, auditionStatus -> {
                PreferenceUtils.putBoolean("has_check_free_trial", true);
                if (((AuditionStatus) auditionStatus).getStatus() == 0) {
                    ARouter.getInstance().build("/webview/web/webview").withString("url", FreeTrialUrlBuilder.INSTANCE.getFreeTrialJuniorUrl(3)).navigation();
                }
                return null;
            });
        }
    }

    @Override
    protected void registerListeners() {
        mBindingView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Fires both on swipes and after a tab click moves the pager, so the strip always
                // follows the current page.
                mDateAdapter.setSelection(position);
                mBindingView.hlvSubCategories.scrollToPosition(position);
                EventReporter.reportEvent(CategoryDetailActivity.this, "LessonListPage", "二级类目切换");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onNavBarRightViewClick() {
        // The right nav bar button opens lesson search with empty parameters.
        PageRouter.INSTANCE.openUrl(this, "/course/activity/search/lesson", new JsonMap());

    }
}
