/*
 * Maps the web module's three data-binding layouts to their generated binding classes and back. A
 * framework layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal
 * id, and that id's switch case checks the root view's tag before building the binding.
 * getLayoutId goes the other way, from tag string to layout id, through InnerLayoutIdLookup.
 * Variable ids resolve through InnerBrLookup, and collectDependencies gives the framework the
 * mappers of other modules so their layouts are resolved there.
 */
package com.obvalia.web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.web.databinding.ActivityPrivacyWebBindingImpl;
import com.obvalia.web.databinding.FragmentWebviewBindingImpl;
import com.obvalia.web.databinding.WebviewFragmentWebview2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can mean
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYPRIVACYWEB = 1;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 2;

  private static final int LAYOUT_WEBVIEWFRAGMENTWEBVIEW2 = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.web.R.layout.activity_privacy_web, LAYOUT_ACTIVITYPRIVACYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.web.R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.web.R.layout.webview_fragment_webview2, LAYOUT_WEBVIEWFRAGMENTWEBVIEW2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_webview yields 2 and selects the FragmentWebviewBindingImpl
    // case, while a layout from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout; any other non-null tag throws
      // IllegalArgumentException naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRIVACYWEB: {
          if ("layout/activity_privacy_web_0".equals(tag)) {
            return new ActivityPrivacyWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new FragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBVIEWFRAGMENTWEBVIEW2: {
          if ("layout/webview_fragment_webview2_0".equals(tag)) {
            return new WebviewFragmentWebview2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_fragment_webview2 is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup; even for a known layout, the first
    // view's tag is only checked for null and the method still returns null.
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
    if (tag == null) {
      return 0;
    }
    // Unknown tags give 0, e.g. "layout/fragment_webview_0" gives R.layout.fragment_webview and
    // "layout/other_0" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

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

  /**
   * Nested holder classes: their static blocks run on first access to sKeys, so each table is
   * filled only when its lookup method is first used.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_privacy_web_0", com.obvalia.web.R.layout.activity_privacy_web);
      sKeys.put("layout/fragment_webview_0", com.obvalia.web.R.layout.fragment_webview);
      sKeys.put("layout/webview_fragment_webview2_0", com.obvalia.web.R.layout.webview_fragment_webview2);
    }
  }
}
