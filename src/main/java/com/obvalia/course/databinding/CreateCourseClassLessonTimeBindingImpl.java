/*
 * Concrete binding for the lesson-time layout that locates six views once and has nothing to bind.
 * The constructor maps the tree into six slots, reorders them to fit the parent constructor, and
 * marks the binding dirty. executeBindings only resets that flag.
 */
package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public class CreateCourseClassLessonTimeBindingImpl extends CreateCourseClassLessonTimeBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot 0 is the root, and the five ids take slots 1 to 5 in the order listed. The constructor
	 * reads the slots by these numbers.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(CourseResourceIds.navBar, 1);
		sViewsWithIds.put(CourseResourceIds.tvTitle, 2);
		sViewsWithIds.put(CourseResourceIds.viewDivider, 3);
		sViewsWithIds.put(CourseResourceIds.vgTitle, 4);
		sViewsWithIds.put(CourseResourceIds.lvLessons, 5);
	}

	/**
	 * -1 until the constructor's invalidateAll runs, 1 after invalidateAll, and 0 after
	 * executeBindings. Any nonzero value is reported as pending.
	 */
	private long mDirtyFlags = -1;

	public CreateCourseClassLessonTimeBindingImpl(DataBindingComponent bindingComponent,
			View root) {
		// 6 is the root plus the five mapped ids.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private CreateCourseClassLessonTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The parent takes its arguments by field name, not by slot, so the slots go in as 5, 1,
		// 0, 2, 4, 3. For example, lvLessons sits in slot 5 but is the first view argument.
		super(bindingComponent, root, 0
				, (ListView) bindings[5]
				, (NavigationBar) bindings[1]
				, (RelativeLayout) bindings[0]
				, (TextView) bindings[2]
				, (LinearLayout) bindings[4]
				, (TextView) bindings[3]
		);
		// Clears the root's tag after mapping, then setRootTag attaches this binding to the root.
		this.rootView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// This class keeps no variable fields, so nothing is stored and true is returned for any
		// id.
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
