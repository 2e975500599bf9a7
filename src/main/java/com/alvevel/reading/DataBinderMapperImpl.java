/*
 * Data binding mapper for this module that binds none of its own layouts. All real binding comes
 * from the six mappers listed in collectDependencies(). Its lookup tables are empty, so
 * getLayoutId() gives 0 for any tag, both getDataBinder() overloads return null, and only BR id 0
 * has a name.
 */
package com.alvevel.reading;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.obvalia.compose.DataBinderMapperImpl());
		result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
		result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
		result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
		result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
		return result;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// SparseIntArray.get returns 0 for a missing key. Because the table is empty, this branch
		// is never taken and null is returned.
		if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
			Object tag = view.getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
		// An empty or null array returns before view[0] is read.
		if(view == null || view.length == 0) {
			return null;
		}
		if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
			Object tag = view[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		if(tag == null) {
			return 0;
		}
		Integer tmpVal = LayoutKeys.sKeys.get(tag);
		// A tag with no entry maps to 0, meaning no layout.
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int id) {
		// Only id 0 maps to "_all"; any other id yields null.
		return BrKeys.sKeys.get(id);
	}

	private static class BrKeys {
		static final SparseArray<String> sKeys = new SparseArray<String>(1);

		static {
			sKeys.put(0, "_all");
		}
	}

	private static class LayoutKeys {
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
	}
}
