/*
 * Concrete binding for the course time length layout that locates its views once and has nothing
 * to bind. The constructor maps the tree into three slots, passes the list and navigation bar up,
 * and keeps the root RelativeLayout in a private field of its own. After that, the dirty flag
 * moves between 1 on invalidation and 0 after executeBindings.
 */
package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public class CourseTimeLengthBindingImpl extends CourseTimeLengthBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot 0 is the root, then navBar is 1 and lvTimeLength is 2. The constructor reads the slots
	 * by these numbers.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(CourseResourceIds.navBar, 1);
		sViewsWithIds.put(CourseResourceIds.lvTimeLength, 2);
	}

	/**
	 * Held only in this class, because the abstract parent has no root field. Code written against
	 * CourseTimeLengthBinding cannot reach it.
	 */
	private final RelativeLayout rootView;

	/**
	 * -1 until construction finishes, 1 after invalidateAll, and 0 once executeBindings runs. Any
	 * nonzero value counts as pending.
	 */
	private long mDirtyFlags = -1;

	public CourseTimeLengthBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private CourseTimeLengthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observed fields. The parent expects the list first, so slot 2 is passed before slot 1.
		super(bindingComponent, root, 0
				, (ListView) bindings[2]
				, (NavigationBar) bindings[1]
		);
		this.rootView = (RelativeLayout) bindings[0];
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
		// This class keeps no variable fields, so every id is reported as set and nothing is
		// stored.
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
