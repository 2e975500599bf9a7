/*
 * Turns a layout resource id and an inflated root view into the binding object for that layout,
 * for the twelve layouts this module lists. getDataBinder first maps the resource id to a small
 * local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks that the root view's tag is the
 * exact string expected for that layout before building the binding. getLayoutId runs the other
 * way, from a tag string back to a resource id, using InnerLayoutIdLookup. collectDependencies
 * hands the data binding framework the mappers of other modules, so layouts unknown here can be
 * resolved there. convertBrIdToString knows only one binding variable id.
 */
package com.obvalia.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.pay.databinding.ActivitySelectCouponBindingImpl;
import com.obvalia.pay.databinding.ActivityTransferBindingImpl;
import com.obvalia.pay.databinding.ActivityTransferDetailBindingImpl;
import com.obvalia.pay.databinding.CouponAvailableFragmentBindingImpl;
import com.obvalia.pay.databinding.CouponListBinding;
import com.obvalia.pay.databinding.CouponOverdueFragmentBindingImpl;
import com.obvalia.pay.databinding.FragmentCourseCouponBindingImpl;
import com.obvalia.pay.databinding.FragmentMyCouponBindingImpl;
import com.obvalia.pay.databinding.MyCouponBindingImpl;
import com.obvalia.pay.databinding.MyCouponPlusBindingImpl;
import com.obvalia.pay.databinding.RechargeBindingImpl;
import com.obvalia.pay.databinding.RechargeBindingImpl2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module"; the "> 0" checks in both getDataBinder overloads depend on
   * that.
   */
  private static final int LAYOUT_ACTIVITYMYCOUPON = 1;

  private static final int LAYOUT_ACTIVITYRECHARGE = 2;

  private static final int LAYOUT_ACTIVITYSELECTCOUPON = 3;

  private static final int LAYOUT_ACTIVITYTRANSFER = 4;

  private static final int LAYOUT_ACTIVITYTRANSFERDETAIL = 5;

  private static final int LAYOUT_FRAGMENTCOURSECOUPON = 6;

  private static final int LAYOUT_FRAGMENTMYCOUPON = 7;

  private static final int LAYOUT_FRAGMENTMYCOUPONPLUS = 8;

  private static final int LAYOUT_FRAGMENTRECHARGE = 9;

  private static final int LAYOUT_PAYVIEWCOUPONAVAILABLEFRAGMENT = 10;

  private static final int LAYOUT_PAYVIEWCOUPONOVERDUEFRAGMENT = 11;

  private static final int LAYOUT_PAYVIEWCOUPONUESDFRAGMENT = 12;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above; the static block
   * fills it before any method can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.activity_my_coupon, LAYOUT_ACTIVITYMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.activity_select_coupon, LAYOUT_ACTIVITYSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.activity_transfer, LAYOUT_ACTIVITYTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.activity_transfer_detail, LAYOUT_ACTIVITYTRANSFERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.fragment_course_coupon, LAYOUT_FRAGMENTCOURSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.fragment_my_coupon, LAYOUT_FRAGMENTMYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.fragment_my_coupon_plus, LAYOUT_FRAGMENTMYCOUPONPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.pay_view_coupon_available_fragment, LAYOUT_PAYVIEWCOUPONAVAILABLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.pay_view_coupon_overdue_fragment, LAYOUT_PAYVIEWCOUPONOVERDUEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obvalia.pay.R.layout.pay_view_coupon_uesd_fragment, LAYOUT_PAYVIEWCOUPONUESDFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 equals the number of mappers added below, one per library or module whose
    // layouts may also be bound.
    ArrayList<DataBinderMapper> result = new ArrayList<>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvalia.compose.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baselogic.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseservice.DataBinderMapperImpl());
    result.add(new com.obvalia.talk.baseui.DataBinderMapperImpl());
    result.add(new com.obvalia.task_cache.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id not stored; only id 0, mapped to "_all", is known
    // here.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id owned by another module is not in the table, so this gives 0, the switch is
    // skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A tagless root view throws here for every layout of this module, before any tag comparison
      // is made.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYCOUPON: {
          // Calling equals on the literal means a tag that is not a String simply fails the match
          // and reaches the IllegalArgumentException, which includes the received tag in its
          // message.
          if ("layout/activity_my_coupon_0".equals(tag)) {
            return new MyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new RechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCOUPON: {
          if ("layout/activity_select_coupon_0".equals(tag)) {
            return new ActivitySelectCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFER: {
          if ("layout/activity_transfer_0".equals(tag)) {
            return new ActivityTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFERDETAIL: {
          if ("layout/activity_transfer_detail_0".equals(tag)) {
            return new ActivityTransferDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOURSECOUPON: {
          if ("layout/fragment_course_coupon_0".equals(tag)) {
            return new FragmentCourseCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_course_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOUPON: {
          if ("layout/fragment_my_coupon_0".equals(tag)) {
            return new FragmentMyCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOUPONPLUS: {
          if ("layout/fragment_my_coupon_plus_0".equals(tag)) {
            // The binding class chosen for a case is not always named after the layout;
            // fragment_my_coupon_plus is built as MyCouponPlusBindingImpl.
            return new MyCouponPlusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coupon_plus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            // activity_recharge and fragment_recharge get different classes, RechargeBindingImpl
            // and RechargeBindingImpl2, so the two layouts never share a binding type.
            return new RechargeBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYVIEWCOUPONAVAILABLEFRAGMENT: {
          if ("layout/pay_view_coupon_available_fragment_0".equals(tag)) {
            return new CouponAvailableFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_view_coupon_available_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYVIEWCOUPONOVERDUEFRAGMENT: {
          if ("layout/pay_view_coupon_overdue_fragment_0".equals(tag)) {
            return new CouponOverdueFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_view_coupon_overdue_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYVIEWCOUPONUESDFRAGMENT: {
          if ("layout/pay_view_coupon_uesd_fragment_0".equals(tag)) {
            // The layout is spelled "uesd" in the resource name, the constant and the tag, and all
            // three must stay spelled alike for the match to succeed.
            return new CouponListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_view_coupon_uesd_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not one of this module's twelve layouts, since every
    // switch case either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for any tag this module does not know.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_recharge_0" yields R.layout.fragment_recharge, while a tag
    // from another module is absent and gives 0; these keys must stay identical to the strings
    // compared in getDataBinder.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // read, and a known layout with a tagless first view throws.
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

  /**
   * Being a nested holder, its map is built on first use of sKeys rather than when the outer class
   * loads; its capacity of 1 matches its single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The twelve entries mirror INTERNAL_LAYOUT_ID_LOOKUP in reverse, so a layout added to this
   * module needs a new constant, an entry in both tables and a switch case in getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_my_coupon_0", com.obvalia.pay.R.layout.activity_my_coupon);
      sKeys.put("layout/activity_recharge_0", com.obvalia.pay.R.layout.activity_recharge);
      sKeys.put("layout/activity_select_coupon_0", com.obvalia.pay.R.layout.activity_select_coupon);
      sKeys.put("layout/activity_transfer_0", com.obvalia.pay.R.layout.activity_transfer);
      sKeys.put("layout/activity_transfer_detail_0", com.obvalia.pay.R.layout.activity_transfer_detail);
      sKeys.put("layout/fragment_course_coupon_0", com.obvalia.pay.R.layout.fragment_course_coupon);
      sKeys.put("layout/fragment_my_coupon_0", com.obvalia.pay.R.layout.fragment_my_coupon);
      sKeys.put("layout/fragment_my_coupon_plus_0", com.obvalia.pay.R.layout.fragment_my_coupon_plus);
      sKeys.put("layout/fragment_recharge_0", com.obvalia.pay.R.layout.fragment_recharge);
      sKeys.put("layout/pay_view_coupon_available_fragment_0", com.obvalia.pay.R.layout.pay_view_coupon_available_fragment);
      sKeys.put("layout/pay_view_coupon_overdue_fragment_0", com.obvalia.pay.R.layout.pay_view_coupon_overdue_fragment);
      sKeys.put("layout/pay_view_coupon_uesd_fragment_0", com.obvalia.pay.R.layout.pay_view_coupon_uesd_fragment);
    }
  }
}
