/*
 * Resolves data-binding classes for four layouts. getDataBinder turns a layout id into a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string
 * expected for that layout, and builds the matching BindingImpl. getLayoutId goes the other way,
 * from a tag string to a LayoutIds value via LayoutKeys, and convertBrIdToString names binding ids
 * through BrKeys. Ids missing from the lookup make both getDataBinder overloads return null, which
 * marks them as not handled here; the mappers from collectDependencies cover other layouts. The
 * tables are filled by static initializers from the non-final LayoutIds fields, so they keep
 * whatever values those fields had when each class was first initialised.
 */
package com.obvalia.talk.baselogic;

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
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not handled here". No code may therefore be 0, and each must stay
   * distinct so the switch picks one case.
   */
  private static final int LAYOUT_BASEACTIVITYBASEBINDING = 1;

  private static final int LAYOUT_BASEFRAGMENTVIDEOPLAYER = 2;

  private static final int LAYOUT_ITEMSHARE = 3;

  private static final int LAYOUT_VIEWIMPORTANTNOTICE = 4;

  // Maps layout resource ids to the local LAYOUT_* constants.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Runs once, when the class is initialised, and copies the LayoutIds values current at that
    // moment. The keys must differ, since a second put with the same key would overwrite the first
    // mapping.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.base_activity_base_binding, LAYOUT_BASEACTIVITYBASEBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.base_fragment_video_player, LAYOUT_BASEFRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_share, LAYOUT_ITEMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_important_notice, LAYOUT_VIEWIMPORTANTNOTICE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds four mappers in a fixed order, with the capacity matching that count; new instances
    // are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: with layoutId equal to LayoutIds.item_share (2131558905), the lookup returns 3,
    // LAYOUT_ITEMSHARE. Any id not put in the static block returns 0 and falls through to the null
    // at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before the switch, so a known layout whose root has no tag fails here with a
      // RuntimeException instead of reaching a per-layout tag comparison.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEACTIVITYBASEBINDING: {
          // The tag must equal this exact string, including the _0 suffix. equals is called on the
          // literal, so a tag that is not a String fails the match and reaches the throw below
          // rather than a cast error.
          if ("layout/base_activity_base_binding_0".equals(tag)) {
            return new com.obvalia.talk.baselogic.databinding.BaseActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_activity_base_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTVIDEOPLAYER: {
          if ("layout/base_fragment_video_player_0".equals(tag)) {
            return new com.obvalia.talk.baselogic.databinding.BaseFragmentVideoPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARE: {
          if ("layout/item_share_0".equals(tag)) {
            return new com.obvalia.talk.baselogic.databinding.ItemShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMPORTANTNOTICE: {
          if ("layout/view_important_notice_0".equals(tag)) {
            return new com.obvalia.talk.baselogic.databinding.ViewImportantNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_important_notice is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unmapped layout ids, because every mapped case above either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null and unknown tags both give 0. A hit is unboxed from Integer; for example
    // "layout/item_share_0" gives LayoutIds.item_share, which getDataBinder then maps to local
    // code 3.
    Integer tmpVal = LayoutKeys.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index or null error can
    // occur here.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for mapped layouts; a missing tag throws,
      // and otherwise this overload returns null on every path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, the only entry, which maps to "_all".
    return BrKeys.sKeys.get(localId);
  }

  /**
   * Nested holder class, so its table is built when sKeys is first used rather than when the outer
   * class is initialised.
   */
  private static class BrKeys {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Its four strings must match those literals
   * exactly, or a tag resolved here would be rejected there with IllegalArgumentException.
   */
  private static class LayoutKeys {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/base_activity_base_binding_0", LayoutIds.base_activity_base_binding);
      sKeys.put("layout/base_fragment_video_player_0", LayoutIds.base_fragment_video_player);
      sKeys.put("layout/item_share_0", LayoutIds.item_share);
      sKeys.put("layout/view_important_notice_0", LayoutIds.view_important_notice);
    }
  }
}
