/*
 * Turns an inflated view into the typed binding object for one of this module's fifteen layouts. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local code
 * from 1 to 15. The view's tag string is then checked against the expected "layout/<name>_0" form
 * before the matching binding class is constructed. Reverse lookups run the other way: tag strings
 * map back to resource ids through LayoutIdKeys, and bindable-variable ids map to names through
 * BrIdKeys. collectDependencies returns the mappers of other packages as this mapper's
 * dependencies.
 */
package com.rendavel.profile;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.profile.databinding.ActivityCustomerProfileBindingImpl;
import com.rendavel.profile.databinding.CommentEditBindingImpl;
import com.rendavel.profile.databinding.CustomerProfileDetailFragmentBindingImpl;
import com.rendavel.profile.databinding.CustomerProfileHeaderBindingImpl;
import com.rendavel.profile.databinding.FollowedTeacherItemBindingImpl;
import com.rendavel.profile.databinding.FollowedTeacherListBindingImpl;
import com.rendavel.profile.databinding.FollowedTeacherTitleBindingImpl;
import com.rendavel.profile.databinding.FollowersBindingImpl;
import com.rendavel.profile.databinding.FollowingsBindingImpl;
import com.rendavel.profile.databinding.NoFollowedTeacherBindingImpl;
import com.rendavel.profile.databinding.ProfileDetailBinding;
import com.rendavel.profile.databinding.ServicerProfileBindingImpl;
import com.rendavel.profile.databinding.ServicerProfileHeaderBinding;
import com.rendavel.profile.databinding.ViewItemTeacherCertificationBindingImpl;
import com.rendavel.profile.databinding.ViewServicerProfileDetailFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0, the value SparseIntArray.get returns for a missing key,
   * means "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYCUSTOMERPROFILE = 1;

  private static final int LAYOUT_ACTIVITYSETBLACK = 2;

  private static final int LAYOUT_FOLLOWFRAGMENTFOLLOWEDTEACHER = 3;

  private static final int LAYOUT_FOLLOWITEMFOLLOWEDTEACHER = 4;

  private static final int LAYOUT_FRAGMENTFOLLOWINGS = 5;

  private static final int LAYOUT_FRAGMENTFOLLWERS = 6;

  private static final int LAYOUT_FRAGMENTSERVICERPROFILEJUNIOR = 7;

  private static final int LAYOUT_ITEMFOLLOWEDTEACHEREMPTY = 8;

  private static final int LAYOUT_ITEMFOLLOWEDTEACHERTITLE = 9;

  private static final int LAYOUT_VIEWCUSTOMERPROFILEDETAILFRAGMENT = 10;

  private static final int LAYOUT_VIEWHEADERCUSTOMERPROFILE = 11;

  private static final int LAYOUT_VIEWHEADERSERVICERPROFILEDETAIL = 12;

  private static final int LAYOUT_VIEWHEADERSERVICERPROFILEJUNIOR = 13;

  private static final int LAYOUT_VIEWITEMTEACHERCERTIFICATION = 14;

  private static final int LAYOUT_VIEWSERVICERPROFILEDETAILFRAGMENT = 15;

  /**
   * Sized for the fifteen entries; keys are resource ids from LayoutIds and values are the local
   * codes declared above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    // Each resource id gets its own code, and the switch in the single-view getDataBinder has a
    // case for every code stored here, from 1 through 15.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_customer_profile, LAYOUT_ACTIVITYCUSTOMERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_set_black, LAYOUT_ACTIVITYSETBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.follow_fragment_followed_teacher, LAYOUT_FOLLOWFRAGMENTFOLLOWEDTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.follow_item_followed_teacher, LAYOUT_FOLLOWITEMFOLLOWEDTEACHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_followings, LAYOUT_FRAGMENTFOLLOWINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_follwers, LAYOUT_FRAGMENTFOLLWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_servicer_profile_junior, LAYOUT_FRAGMENTSERVICERPROFILEJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_followed_teacher_empty, LAYOUT_ITEMFOLLOWEDTEACHEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.item_followed_teacher_title, LAYOUT_ITEMFOLLOWEDTEACHERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_customer_profile_detail_fragment, LAYOUT_VIEWCUSTOMERPROFILEDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_header_customer_profile, LAYOUT_VIEWHEADERCUSTOMERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_header_servicer_profile_detail, LAYOUT_VIEWHEADERSERVICERPROFILEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_header_servicer_profile_junior, LAYOUT_VIEWHEADERSERVICERPROFILEJUNIOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_item_teacher_certification, LAYOUT_VIEWITEMTEACHERCERTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.view_servicer_profile_detail_fragment, LAYOUT_VIEWSERVICERPROFILEDETAILFRAGMENT);
  }

  /**
   * Builds a new list on each call, holding the androidx base adapters mapper plus one mapper for
   * each other package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.obvalia.picture.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.course.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrIdKeys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a key it does not hold, so any id without an entry here, for
    // example 4, comes back as null.
    return BrIdKeys.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view; layoutId is an Android resource id, not one of the
   * local codes above.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown resource id yields 0, which fails the check below, so the method returns null
    // rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A missing tag is treated as an error, not as a miss, because the tag is what names the
      // layout variant the view was inflated from.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag string for its layout. For example, a layoutId that
      // maps to code 5 with tag "layout/fragment_followings_0" yields a FollowingsBindingImpl,
      // while any other tag throws IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCUSTOMERPROFILE: {
          if ("layout/activity_customer_profile_0".equals(tag)) {
            return new ActivityCustomerProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETBLACK: {
          if ("layout/activity_set_black_0".equals(tag)) {
            return new CommentEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_black is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWFRAGMENTFOLLOWEDTEACHER: {
          if ("layout/follow_fragment_followed_teacher_0".equals(tag)) {
            return new FollowedTeacherListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for follow_fragment_followed_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWITEMFOLLOWEDTEACHER: {
          if ("layout/follow_item_followed_teacher_0".equals(tag)) {
            return new FollowedTeacherItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for follow_item_followed_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWINGS: {
          if ("layout/fragment_followings_0".equals(tag)) {
            return new FollowingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_followings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLWERS: {
          if ("layout/fragment_follwers_0".equals(tag)) {
            return new FollowersBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follwers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICERPROFILEJUNIOR: {
          if ("layout/fragment_servicer_profile_junior_0".equals(tag)) {
            return new ServicerProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_servicer_profile_junior is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWEDTEACHEREMPTY: {
          if ("layout/item_followed_teacher_empty_0".equals(tag)) {
            return new NoFollowedTeacherBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_followed_teacher_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWEDTEACHERTITLE: {
          if ("layout/item_followed_teacher_title_0".equals(tag)) {
            return new FollowedTeacherTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_followed_teacher_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCUSTOMERPROFILEDETAILFRAGMENT: {
          if ("layout/view_customer_profile_detail_fragment_0".equals(tag)) {
            return new CustomerProfileDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_customer_profile_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADERCUSTOMERPROFILE: {
          if ("layout/view_header_customer_profile_0".equals(tag)) {
            return new CustomerProfileHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header_customer_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADERSERVICERPROFILEDETAIL: {
          if ("layout/view_header_servicer_profile_detail_0".equals(tag)) {
            return new ProfileDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header_servicer_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADERSERVICERPROFILEJUNIOR: {
          if ("layout/view_header_servicer_profile_junior_0".equals(tag)) {
            return new ServicerProfileHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_header_servicer_profile_junior is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWITEMTEACHERCERTIFICATION: {
          if ("layout/view_item_teacher_certification_0".equals(tag)) {
            return new ViewItemTeacherCertificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_item_teacher_certification is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSERVICERPROFILEDETAILFRAGMENT: {
          if ("layout/view_servicer_profile_detail_fragment_0".equals(tag)) {
            return new ViewServicerProfileDetailFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_servicer_profile_detail_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a known id either
    // returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id, using LayoutIdKeys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag, so callers get one "not found"
    // value for both.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdKeys.sKeys.get(tag);
    // HashMap.get returns null for an absent tag, which becomes 0 here; a found value is unboxed
    // to its resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout that has several root views; in every case that does not throw, it
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag still throws. A
    // tagged view falls through to the same null as an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps bindable-variable ids to their names for convertBrIdToString. It holds four entries, ids
   * 0 through 3, and the capacity of 4 matches them.
   */
  private static class BrIdKeys {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
      sKeys.put(2, "info");
      sKeys.put(3, "presenter");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string maps to the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP translates. Passing a view's tag to getLayoutId and then the result
   * to getDataBinder with the same view therefore returns a binding for all fifteen layouts.
   */
  private static class LayoutIdKeys {
    /**
     * Capacity 15 matches one entry per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);
    static {
      sKeys.put("layout/activity_customer_profile_0", LayoutIds.activity_customer_profile);
      sKeys.put("layout/activity_set_black_0", LayoutIds.activity_set_black);
      sKeys.put("layout/follow_fragment_followed_teacher_0", LayoutIds.follow_fragment_followed_teacher);
      sKeys.put("layout/follow_item_followed_teacher_0", LayoutIds.follow_item_followed_teacher);
      sKeys.put("layout/fragment_followings_0", LayoutIds.fragment_followings);
      sKeys.put("layout/fragment_follwers_0", LayoutIds.fragment_follwers);
      sKeys.put("layout/fragment_servicer_profile_junior_0", LayoutIds.fragment_servicer_profile_junior);
      sKeys.put("layout/item_followed_teacher_empty_0", LayoutIds.item_followed_teacher_empty);
      sKeys.put("layout/item_followed_teacher_title_0", LayoutIds.item_followed_teacher_title);
      sKeys.put("layout/view_customer_profile_detail_fragment_0", LayoutIds.view_customer_profile_detail_fragment);
      sKeys.put("layout/view_header_customer_profile_0", LayoutIds.view_header_customer_profile);
      sKeys.put("layout/view_header_servicer_profile_detail_0", LayoutIds.view_header_servicer_profile_detail);
      sKeys.put("layout/view_header_servicer_profile_junior_0", LayoutIds.view_header_servicer_profile_junior);
      sKeys.put("layout/view_item_teacher_certification_0", LayoutIds.view_item_teacher_certification);
      sKeys.put("layout/view_servicer_profile_detail_fragment_0", LayoutIds.view_servicer_profile_detail_fragment);
    }
  }
}
