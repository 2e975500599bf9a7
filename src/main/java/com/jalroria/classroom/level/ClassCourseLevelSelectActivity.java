/*
 * Shows a list of course levels so the user can pick one, and returns the pick to the caller. open
 * passes the current level and the full list as serializable extras and starts this screen for a
 * result. initData reads them back and the list is bound through LevelAdapter. A tap then sets
 * RESULT_OK with the chosen level under selected_course_level and closes the screen.
 */
package com.jalroria.classroom.level;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.jalroria.classroom.R;
import com.jalroria.classroom.adapter.LevelAdapter;
import com.obvalia.baselogic.activity.BaseBindingActivity;
import com.obvalia.talk.baseservice.course.ClassCourseLevel;
import com.obvalia.talk.baseservice.viewmodel.LifecycleViewModel;

import java.util.ArrayList;

public class ClassCourseLevelSelectActivity extends BaseBindingActivity<LifecycleViewModel, ViewDataBinding> {
    private static final String K_OBJECT_LEVEL = "level";
    private static final String K_OBJECT_LEVELS = "levels";

    private ListView lvLevels;

    private ClassCourseLevel mLevel;
    private ArrayList<ClassCourseLevel> mLevels;

    /**
     * The list must be non-empty or initData returns false; level is the currently selected one
     * and may be null.
     */
    public static void open(Activity activity, ClassCourseLevel level, ArrayList<ClassCourseLevel> levels, int requestCode) {
        Intent intent = new Intent(activity, ClassCourseLevelSelectActivity.class);
        intent.putExtra(K_OBJECT_LEVEL, level);
        intent.putExtra(K_OBJECT_LEVELS, levels);

        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_official_course_level_select;
    }

    @Override
    protected void getViews() {
        lvLevels = findViewById(R.id.lvLevels);
    }

    @Override
    protected boolean initData() {
        mLevel = (ClassCourseLevel) getIntent().getSerializableExtra(K_OBJECT_LEVEL);
        mLevels = (ArrayList<ClassCourseLevel>) getIntent().getSerializableExtra(K_OBJECT_LEVELS);

        // Only a non-null, non-empty level list gives true; the current level itself is not
        // checked here.
        return mLevels != null && !mLevels.isEmpty();
    }

    @Override
    protected void initViews() {
        lvLevels.setAdapter(new LevelAdapter(this, mLevel, mLevels, level -> {
            // A null pick is ignored, which leaves the screen open with no result set.
            if (level != null) {
                Intent intent = new Intent();
                intent.putExtra("selected_course_level", level);
                setResult(RESULT_OK, intent);
                finish();
            }
        }));
    }

    @Override
    protected void registerListeners() {

    }

    @Override
    public boolean supportDataBinding() {
        return false;
    }
}
