/*
 * Maps this module's layout resource ids and layout tags to their binding classes for the data
 * binding framework. getDataBinder first turns a resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then uses the root view's tag to choose between the default and
 * landscape binding of that layout. getLayoutId works the other way, from a tag to a resource id
 * through LayoutTagKeys, whose tag strings are the same ones getDataBinder checks.
 */
package com.obvalia.talk.baseui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.talk.baseui.databinding.DialogNormDialogueBindingImpl;
import com.obvalia.talk.baseui.databinding.DialogNormDialogueBindingImpl2;
import com.obvalia.talk.baseui.databinding.DialogNormTeletextBindingImpl;
import com.obvalia.talk.baseui.databinding.DialogNormTeletextBindingImpl2;
import com.obvalia.talk.baseui.databinding.DialogNormTeletextSemiarcBindingImpl;
import com.obvalia.talk.baseui.databinding.DialogNormTeletextSemiarcBindingImpl2;
import com.obvalia.talk.baseui.databinding.ViewListEmptyBindingImpl;
import com.obvalia.talk.baseui.databinding.ViewListFooterBindingImpl;
import com.obvalia.talk.baseui.databinding.ViewListHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1, so they differ from the 0 that INTERNAL_LAYOUT_ID_LOOKUP
   * returns for an unknown resource id.
   */
  private static final int LAYOUT_DIALOGNORMDIALOGUE = 1;
  
  private static final int LAYOUT_DIALOGNORMTELETEXT = 2;
  
  private static final int LAYOUT_DIALOGNORMTELETEXTSEMIARC = 3;
  
  private static final int LAYOUT_VIEWLISTEMPTY = 4;
  
  private static final int LAYOUT_VIEWLISTFOOTER = 5;
  
  private static final int LAYOUT_VIEWLISTHEADER = 6;
  
  /**
   * Translates this module's R.layout ids into the local constants that getDataBinder switches on;
   * sized for its six entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);
  
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.talk.baseui.R.layout.dialog_norm_dialogue, LAYOUT_DIALOGNORMDIALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.talk.baseui.R.layout.dialog_norm_teletext, LAYOUT_DIALOGNORMTELETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.talk.baseui.R.layout.dialog_norm_teletext_semiarc, LAYOUT_DIALOGNORMTELETEXTSEMIARC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.talk.baseui.R.layout.view_list_empty, LAYOUT_VIEWLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.talk.baseui.R.layout.view_list_footer, LAYOUT_VIEWLISTFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.talk.baseui.R.layout.view_list_header, LAYOUT_VIEWLISTHEADER);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists a single dependency mapper, the one from the base adapters library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // Resolves a binding id to its name; only id 0 is known, as "_all", and SparseArray.get gives
    // null for any other id.
    return BrKeys.sKeys.get(id);
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an id not in the table, so the check below sends every
    // layout outside this module to the final return null. Example: R.layout.dialog_norm_teletext
    // gives 2, which selects LAYOUT_DIALOGNORMTELETEXT.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant it was inflated from; a known layout without
      // a tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGNORMDIALOGUE: {
          // Landscape and default variants of one layout get different binding classes: with id
          // dialog_norm_teletext, the tag "layout-land/dialog_norm_teletext_0" yields
          // DialogNormTeletextBindingImpl2. Any other tag throws below.
          if("layout-land/dialog_norm_dialogue_0".equals(tag)) {
            return new DialogNormDialogueBindingImpl2(bindingComponent, view);
          }
          if("layout/dialog_norm_dialogue_0".equals(tag)) {
            return new DialogNormDialogueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_norm_dialogue is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMTELETEXT: {
          if("layout/dialog_norm_teletext_0".equals(tag)) {
            return new DialogNormTeletextBindingImpl(bindingComponent, view);
          }
          if("layout-land/dialog_norm_teletext_0".equals(tag)) {
            return new DialogNormTeletextBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_norm_teletext is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNORMTELETEXTSEMIARC: {
          if("layout-land/dialog_norm_teletext_semiarc_0".equals(tag)) {
            return new DialogNormTeletextSemiarcBindingImpl2(bindingComponent, view);
          }
          if("layout/dialog_norm_teletext_semiarc_0".equals(tag)) {
            return new DialogNormTeletextSemiarcBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_norm_teletext_semiarc is invalid. Received: " + tag);
        }
        // The three list layouts have only a default variant, so a landscape tag for them is
        // rejected.
        case  LAYOUT_VIEWLISTEMPTY: {
          if("layout/view_list_empty_0".equals(tag)) {
            return new ViewListEmptyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_list_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTFOOTER: {
          if("layout/view_list_footer_0".equals(tag)) {
            return new ViewListFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTHEADER: {
          if("layout/view_list_header_0".equals(tag)) {
            return new ViewListHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_list_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // Null and unrecognised tags both return 0, while "layout/view_list_footer_0" returns
    // R.layout.view_list_footer.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagKeys.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // With no views there is no tag to read, so nothing is bound.
    if(views == null || views.length == 0) {
      return null;
    }
    // Every path here returns null; for a known layout the first view's tag is still required, and
    // a missing tag throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  
  private static class BrKeys {
    /**
     * Binding id names for convertBrIdToString; holds only the entry 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);
    
    static {
      sKeys.put(0, "_all");
    }
  }
  
  private static class LayoutTagKeys {
    /**
     * Maps a tag string to a layout resource id for getLayoutId, with nine entries: both
     * orientations of the three dialog layouts and the default variant of each list layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);
    
    static {
      sKeys.put("layout-land/dialog_norm_dialogue_0", com.obvalia.talk.baseui.R.layout.dialog_norm_dialogue);
      sKeys.put("layout/dialog_norm_dialogue_0", com.obvalia.talk.baseui.R.layout.dialog_norm_dialogue);
      sKeys.put("layout/dialog_norm_teletext_0", com.obvalia.talk.baseui.R.layout.dialog_norm_teletext);
      sKeys.put("layout-land/dialog_norm_teletext_0", com.obvalia.talk.baseui.R.layout.dialog_norm_teletext);
      sKeys.put("layout-land/dialog_norm_teletext_semiarc_0", com.obvalia.talk.baseui.R.layout.dialog_norm_teletext_semiarc);
      sKeys.put("layout/dialog_norm_teletext_semiarc_0", com.obvalia.talk.baseui.R.layout.dialog_norm_teletext_semiarc);
      sKeys.put("layout/view_list_empty_0", com.obvalia.talk.baseui.R.layout.view_list_empty);
      sKeys.put("layout/view_list_footer_0", com.obvalia.talk.baseui.R.layout.view_list_footer);
      sKeys.put("layout/view_list_header_0", com.obvalia.talk.baseui.R.layout.view_list_header);
    }
  }
}
