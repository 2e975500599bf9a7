/*
 * Acts as a data-binding mapper that binds nothing itself. It returns the mappers of 24 dependent
 * modules and answers id lookups from two static tables. The layout table is empty, so both
 * getDataBinder overloads return null for every layout id and getLayoutId returns 0 for every tag.
 * Any real binding therefore has to come from the dependency mappers, and only convertBrIdToString
 * yields data, naming binding ids 0 through 6.
 */
package com.rendavel.syvetor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Empty table, so get returns its default of 0 for any key, and the localizedLayoutId > 0
     * branches below never run.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    /**
     * Builds a fresh list on each call. The initial capacity of 24 equals the number of adds, so a
     * new module mapper needs both a new add and a larger capacity to keep the list from growing.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
      ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(24);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new cn.obvalia.junior.afterclass.DataBinderMapperImpl());
      result.add(new cn.obvalia.junior.appointment.DataBinderMapperImpl());
      result.add(new cn.obvalia.moments.DataBinderMapperImpl());
      result.add(new cn.obvalia.picture.DataBinderMapperImpl());
      result.add(new cn.obvalia.talk.module.classroom.classroom.DataBinderMapperImpl());
      result.add(new com.jalroria.classroom.DataBinderMapperImpl());
      result.add(new com.rendavel.app.common.DataBinderMapperImpl());
      result.add(new com.rendavel.profile.DataBinderMapperImpl());
      result.add(new com.rendavel.rating.DataBinderMapperImpl());
      result.add(new com.rendavel.tecnentaidialog.DataBinderMapperImpl());
      result.add(new com.obvalia.base.appointment.DataBinderMapperImpl());
      result.add(new com.obvalia.compose.DataBinderMapperImpl());
      result.add(new com.obvalia.course.DataBinderMapperImpl());
      result.add(new com.obvalia.junior_homework.DataBinderMapperImpl());
      result.add(new com.obvalia.pay.DataBinderMapperImpl());
      result.add(new com.obvalia.permission.DataBinderMapperImpl());
      result.add(new com.obvalia.picker.DataBinderMapperImpl());
      result.add(new com.obvalia.preview.DataBinderMapperImpl());
      result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
      result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
      result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
      result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
      result.add(new com.obvalia.web.DataBinderMapperImpl());
      return result;
    }
    /**
     * Returns null for every input: the lookup yields 0, so the tag check is skipped and view is
     * never read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
      // Guards the view[0] access below, since a null or empty array returns null before the table
      // is consulted.
      if(view == null || view.length == 0) {
        return null;
      }
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      if(localizedLayoutId > 0) {
        final Object tag = view[0].getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
      }
      return null;
    }
    @Override
    public int getLayoutId(String tag) {
      // A null tag short-circuits to 0. Any other tag also gives 0 because the map is empty, and
      // the null check before unboxing keeps a miss from throwing.
      if (tag == null) {
        return 0;
      }
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }
    @Override
    public String convertBrIdToString(int localId) {
      // Missing ids yield null rather than a default: 4 gives "presenter", while 7 or -1 give
      // null.
      String tmpVal = InnerBrLookup.sKeys.get(localId);
      return tmpVal;
    }
    private static class InnerBrLookup {
      /**
       * Capacity 7 matches the seven puts, ids 0 to 6 with no gaps.
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(7);
      static {
        sKeys.put(0, "_all");
        sKeys.put(1, "fragment");
        sKeys.put(2, "info");
        sKeys.put(3, "openTime");
        sKeys.put(4, "presenter");
        sKeys.put(5, "value");
        sKeys.put(6, "within24hours");
      }
    }
    private static class InnerLayoutIdLookup {
      static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
