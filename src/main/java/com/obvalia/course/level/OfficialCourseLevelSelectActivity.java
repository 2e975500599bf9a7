/*
 * Screen that lets the user pick a course level and returns the choice to the caller. open()
 * starts it for a result and passes the current level and the level list as serializable extras.
 * initData reads them back and reports whether the list is non-empty, getViews finds the list
 * view, and initViews adds a tip header and a LevelAdapter. Choosing a level sets RESULT_OK with
 * that level under K_OBJECT_SELECTED_LEVEL and finishes the screen.
 */
package com.obvalia.course.level;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.baselogic.utils.TipViewFactory;
import com.obvalia.course.CourseResourceIds;
import com.obvalia.course.LayoutIds;
import com.obvalia.course.StringIds;
import com.obvalia.course.base.Level;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

/**
 * 官方课程等级选择页面
 */

public class OfficialCourseLevelSelectActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    /**
     * Public so the caller can read the chosen level from the result intent.
     */
    public static final String K_OBJECT_SELECTED_LEVEL = "selected_level";
    private static final String K_OBJECT_LEVEL = "level";
    private static final String K_OBJECT_LEVELS = "levels";

    private ListView lvLevels;
    private ArrayList<Level> mLevels;
    private Level mLevel;

    public static void open(Activity activity, Level level, ArrayList<Level> levels, int requestCode) {
        Intent intent = new Intent(activity, OfficialCourseLevelSelectActivity.class);
        intent.putExtra(K_OBJECT_LEVEL, level);
        intent.putExtra(K_OBJECT_LEVELS, levels);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }


    @Override
    protected boolean initData() {
        mLevel = (Level) getIntent().getSerializableExtra(K_OBJECT_LEVEL);
        mLevels = (ArrayList<Level>) (getIntent().getSerializableExtra(K_OBJECT_LEVELS));
        // False when the levels extra is missing or empty. The current level may be null, which
        // leaves every row unselected.
        return mLevels != null && !mLevels.isEmpty();
    }

    @Override
    protected void initViews() {
        // The tip is added as a list header before the adapter is set.
        lvLevels.addHeaderView(TipViewFactory.createTipView(this, getString(StringIds.official_course_free_trial_level_tip2)));

        lvLevels.setAdapter(new LevelAdapter(this, mLevel, mLevels, level -> {
            // A null selection, from tapping the level that is already chosen, keeps the screen
            // open. Any other choice is returned and the screen closes.
            if (level != null) {
                Intent intent = new Intent();
                intent.putExtra(K_OBJECT_SELECTED_LEVEL, level);
                setResult(RESULT_OK, intent);
                finish();
            }
        }));
    }

    @Override
    protected void getViews() {
        lvLevels = findViewById(CourseResourceIds.lvLevels);
    }

    @Override
    protected void registerListeners() {

    }


    @Override
    protected int getLayoutResId() {
        return LayoutIds.activity_official_course_level_select_new;
    }
}
