/*
 * Concrete binding for the category detail layout. It locates its views once and has no variables
 * or observed fields to refresh. Construction maps the view tree into a three-slot array, passes
 * the slots to the abstract parent, then marks the binding dirty. executeBindings only clears that
 * flag, so a rebind pass changes no view.
 */
package com.obvalia.course.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cydevex.ui.widget.queryview.QueryListView2;

import com.obvalia.course.CourseResourceIds;
import com.obvalia.talk.baseui.widgets.NavigationBar;

public class CategoryDetailMultiClassBindingImpl extends CategoryDetailMultiClassBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps view ids to slots in the mapBindings array. Slot 0 belongs to the root, so navBar goes
	 * to 1 and qvClasses to 2.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(CourseResourceIds.navBar, 1);
		sViewsWithIds.put(CourseResourceIds.qvClasses, 2);
	}

	/**
	 * -1 until the constructor's invalidateAll runs, 1 after invalidateAll, and 0 after
	 * executeBindings. hasPendingBindings treats any nonzero value as pending.
	 */
	private long mDirtyFlags = -1;

	public CategoryDetailMultiClassBindingImpl(DataBindingComponent bindingComponent,
			View root) {
		// 3 is the slot count: the root plus the two ids registered in the static block.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private CategoryDetailMultiClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 observed fields. The slot indexes here must match the static map: 1 is the navigation
		// bar, 2 is the list and 0 is the root.
		super(bindingComponent, root, 0
				, (NavigationBar) bindings[1]
				, (QueryListView2) bindings[2]
				, (RelativeLayout) bindings[0]
		);
		// Clears the root's tag after mapping, then setRootTag attaches this binding to the root
		// view.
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
		// This class keeps no variable fields, so nothing is stored and true comes back for every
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
