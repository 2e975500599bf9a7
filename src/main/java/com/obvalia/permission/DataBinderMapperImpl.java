/*
 * Resolves this module's two data-binding layouts to their generated binding classes.
 * getDataBinder maps a layout resource id to an internal id and then picks the landscape or
 * default binding from the root view's tag. getLayoutId does the reverse lookup from a tag string
 * to the layout resource, and convertBrIdToString knows only BR id 0. collectDependencies lists
 * the mappers of the other modules so that their layouts resolve too.
 */
package com.obvalia.permission;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.permission.databinding.DialogPermissionTipBindingImpl;
import com.obvalia.permission.databinding.DialogPermissionTipNoRlBindingImpl;
import com.obvalia.permission.databinding.PermissionItemPermissionInfoAltBindingImpl;
import com.obvalia.permission.databinding.PermissionItemPermissionInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, which lets the
   * "> 0" checks tell known layouts from unknown ones.
   */
  private static final int LAYOUT_DIALOGPERMISSIONTIP = 1;

  private static final int LAYOUT_PERMISSIONITEMPERMISSIONINFO = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tip, LAYOUT_DIALOGPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_item_permissioninfo, LAYOUT_PERMISSIONITEMPERMISSIONINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not registered here, the lookup gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag chooses the variant, for example "layout-land/dialog_permission_tip_0" gives
      // DialogPermissionTipNoRlBindingImpl; a missing tag throws a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGPERMISSIONTIP: {
          if ("layout-land/dialog_permission_tip_0".equals(tag)) {
            return new DialogPermissionTipNoRlBindingImpl(component, view);
          }
          if ("layout/dialog_permission_tip_0".equals(tag)) {
            return new DialogPermissionTipBindingImpl(component, view);
          }
          // A known layout whose tag matches neither folder variant is rejected with
          // IllegalArgumentException instead of returning null.
          throw new IllegalArgumentException("The tag for dialog_permission_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONITEMPERMISSIONINFO: {
          if ("layout-land/permission_item_permissioninfo_0".equals(tag)) {
            return new PermissionItemPermissionInfoAltBindingImpl(component, view);
          }
          if ("layout/permission_item_permissioninfo_0".equals(tag)) {
            return new PermissionItemPermissionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_item_permissioninfo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null. For known layouts only the tag of the first view is checked,
    // and the method returns null in every case that does not throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both variants share one resource id, so "layout/dialog_permission_tip_0" and
    // "layout-land/dialog_permission_tip_0" both return R.layout.dialog_permission_tip.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapping to "_all"; any other id returns null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six dependency mappers added below, each a fresh instance on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes whose static blocks run on first access, so the tables are filled only
   * when a lookup first needs them.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout-land/dialog_permission_tip_0", R.layout.dialog_permission_tip);
      sKeys.put("layout/dialog_permission_tip_0", R.layout.dialog_permission_tip);
      sKeys.put("layout-land/permission_item_permissioninfo_0", R.layout.permission_item_permissioninfo);
      sKeys.put("layout/permission_item_permissioninfo_0", R.layout.permission_item_permissioninfo);
    }
  }
}
