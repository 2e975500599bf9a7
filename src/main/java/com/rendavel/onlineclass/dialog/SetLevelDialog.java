/*
 * Shows a level-setting panel as a child of the activity's decor view, not as a system dialog, and
 * finds it again by the id ViewIds.viewCourseLevelSet. The static show, hide, setLevel, isShowing
 * and onBackPressed methods each look the panel up by that id, and show reuses an attached panel
 * instead of adding another. onFinishInflate binds the text views and click handlers, so the panel
 * must come from the layout inflated in show before its setters run. Both buttons pass the last
 * level given to setLevel to the ButtonClickListener.
 */
package com.rendavel.onlineclass.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.obvalia.talk.module.classroom.classroom.LayoutIds;
import cn.obvalia.talk.module.classroom.classroom.ViewIds;

import com.obvalia.talk.baseservice.course.ClassCourseLevel;

public class SetLevelDialog extends FrameLayout implements View.OnClickListener {
    /**
     * Set by each show() call. It is null before the first show, so clicks before then do nothing.
     */
    private ButtonClickListener onButtonClick;

    private TextView tvAge;
    private TextView tvStudent;
    private TextView tvLevel;

    /**
     * The current selection, which both buttons report. It stays null until setLevel is called.
     */
    private ClassCourseLevel mLevel;

    public SetLevelDialog(Context context) {
        this(context, null);
    }

    public SetLevelDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SetLevelDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Removes the panel from its parent only when it is visible. A panel in any other visibility
     * state stays attached.
     */
    private void dismiss() {
        if (getVisibility() == View.VISIBLE) {
            ViewGroup vgParent = (ViewGroup) getParent();
            if (vgParent != null) {
                vgParent.removeView(this);
            }
        }
    }

    public static void hide(Activity activity) {
        // Casts the decor view to a FrameLayout, as every static lookup in this class does.
        FrameLayout container = (FrameLayout) activity.getWindow().getDecorView();
        SetLevelDialog setWordLevelDialog = container.findViewById(ViewIds.viewCourseLevelSet);
        if (setWordLevelDialog != null) {
            setWordLevelDialog.dismiss();
        }
    }

    public static boolean isShowing(Activity activity) {
        FrameLayout container = (FrameLayout) activity.getWindow().getDecorView();
        SetLevelDialog setWordLevelDialog = container.findViewById(ViewIds.viewCourseLevelSet);
        // Being attached to the decor view counts as showing, whatever the panel's visibility.
        return setWordLevelDialog != null;
    }

    public static boolean onBackPressed(Activity attachedActivity) {
        FrameLayout container = (FrameLayout) attachedActivity.getWindow().getDecorView();
        SetLevelDialog setWordLevelDialog = container.findViewById(ViewIds.viewCourseLevelSet);
        // Returning true tells the caller that the back press was used to close the panel.
        if (setWordLevelDialog != null) {
            setWordLevelDialog.dismiss();
            return true;
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void setAge(int age) {
        // Ages of 1 or less, including 0 and negative values, show the singular text. For example,
        // 5 gives "Age: 5 years old".
        if (age > 1) {
            tvAge.setText("Age: " + age + " years old");
        } else {
            tvAge.setText("Age: 1 year old");
        }
    }

    public static void setLevel(Activity activity, ClassCourseLevel level) {
        FrameLayout container = (FrameLayout) activity.getWindow().getDecorView();
        SetLevelDialog dialog = container.findViewById(ViewIds.viewCourseLevelSet);
        // Does nothing when the panel is not attached.
        if (dialog != null) {
            dialog.setLevel(level);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setName(String name) {
        tvStudent.setText("Student: " + name);
    }

    public static SetLevelDialog show(Activity activity, String studentName, int studentAge, ButtonClickListener listener) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout container = (FrameLayout) activity.getWindow().getDecorView();

        // An attached panel is reused. The lookup works only if the inflated root carries the
        // viewCourseLevelSet id.
        SetLevelDialog dialog = container.findViewById(ViewIds.viewCourseLevelSet);
        if (dialog == null) {
            // The cast requires the layout root to be a SetLevelDialog. attachToRoot is false so
            // that addView below attaches it exactly once.
            dialog = (SetLevelDialog) inflater.inflate(LayoutIds.online_class_dialog_set_level, container, false);
            container.addView(dialog);
        }

        // Age, name and listener are applied again on reuse, while the selected level is kept from
        // the earlier showing.
        dialog.setAge(studentAge);
        dialog.setName(studentName);
        dialog.setOnButtonClickListener(listener);

        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons pass mLevel, which is null until a level is set.
        if (ViewIds.btnConfirm == id) {
            if (onButtonClick != null) {
                onButtonClick.onConfirmClick(mLevel);
            }
        } else if (ViewIds.vgLevel == id) {
            if (onButtonClick != null) {
                onButtonClick.onSelectClick(mLevel);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvAge = findViewById(ViewIds.tvAge);
        tvStudent = findViewById(ViewIds.tvStudent);
        tvLevel = findViewById(ViewIds.tvLevel);

        View confirm = findViewById(ViewIds.btnConfirm);
        confirm.setOnClickListener(this);

        View levelSelector= findViewById(ViewIds.vgLevel);
        levelSelector.setOnClickListener(this);
    }

    public void setOnButtonClickListener(ButtonClickListener onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    private void setLevel(ClassCourseLevel level) {
        mLevel = level;
        if (mLevel != null) {
            // A null level clears the text.
            tvLevel.setText(mLevel.getName());
        } else {
            tvLevel.setText("");
        }
    }

    public interface ButtonClickListener {
        void onConfirmClick(ClassCourseLevel courseLevel);
        void onSelectClick(ClassCourseLevel courseLevel);
    }

}
