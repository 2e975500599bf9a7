/*
 * Concrete binding for the recharge layout. A static table gives each identified view a slot in
 * the array that mapBindings fills, and the constructor casts each slot to its field type and
 * hands the views to RechargeBinding. It has no variables or observed fields, so a binding pass
 * only resets the dirty flag.
 */
package com.obvalia.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obvalia.pay.PayViewIds;
import com.obvalia.pay.pay.InputLabel;
import com.obvalia.pay.pay.SelectLabel;
import com.obvalia.talk.baseui.widgets.NavigationBarNew;
import com.obvalia.talk.baseui.widgets.NoShadowButton;

public class RechargeBindingImpl extends RechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is kept for the root, so the ids take slots 1 to 26. For example,
    // PayViewIds.btnJoinIn maps to 25, and bindings[25] is cast to NoShadowButton and passed as
    // the first constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(PayViewIds.slFirst, 1);
    sViewsWithIds.put(PayViewIds.slSecond, 2);
    sViewsWithIds.put(PayViewIds.slThird, 3);
    sViewsWithIds.put(PayViewIds.slForth, 4);
    sViewsWithIds.put(PayViewIds.slFifth, 5);
    sViewsWithIds.put(PayViewIds.slOther, 6);
    sViewsWithIds.put(PayViewIds.tvTotalReward, 7);
    sViewsWithIds.put(PayViewIds.tvPayWay, 8);
    sViewsWithIds.put(PayViewIds.vgPayPal, 9);
    // Some ids are snake_case, such as iv_paypal_tag, yet still feed camelCase fields such as
    // ivPaypalTag, here through slot 10.
    sViewsWithIds.put(PayViewIds.iv_paypal_tag, 10);
    sViewsWithIds.put(PayViewIds.tv_paypal_title, 11);
    sViewsWithIds.put(PayViewIds.iv_paypal_check, 12);
    sViewsWithIds.put(PayViewIds.vgAliPay, 13);
    sViewsWithIds.put(PayViewIds.iv_alipay_tag, 14);
    sViewsWithIds.put(PayViewIds.tv_ali_title, 15);
    sViewsWithIds.put(PayViewIds.iv_alipay_check, 16);
    sViewsWithIds.put(PayViewIds.vgWeiXinPay, 17);
    sViewsWithIds.put(PayViewIds.iv_weixinpay_tag, 18);
    sViewsWithIds.put(PayViewIds.iv_weixinpay_check, 19);
    sViewsWithIds.put(PayViewIds.btnRecharge, 20);
    sViewsWithIds.put(PayViewIds.tvDrawBack, 21);
    sViewsWithIds.put(PayViewIds.vgTitle, 22);
    sViewsWithIds.put(PayViewIds.tvTitle, 23);
    sViewsWithIds.put(PayViewIds.tvDescription, 24);
    sViewsWithIds.put(PayViewIds.btnJoinIn, 25);
    sViewsWithIds.put(PayViewIds.navBar, 26);
  }

  public RechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 27 slots cover the root plus the 26 table entries. This count must stay larger than the
    // largest slot index in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private RechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts are listed in the parent's alphabetical field order, not in slot order. A slot
    // whose view is not of the cast type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (NoShadowButton) bindings[25]
        , (NoShadowButton) bindings[20]
        , (ImageView) bindings[16]
        , (ImageView) bindings[14]
        , (ImageView) bindings[12]
        , (ImageView) bindings[10]
        , (ImageView) bindings[19]
        , (ImageView) bindings[18]
        , (NavigationBarNew) bindings[26]
        , (RelativeLayout) bindings[0]
        , (SelectLabel) bindings[5]
        , (SelectLabel) bindings[1]
        , (SelectLabel) bindings[4]
        , (InputLabel) bindings[6]
        , (SelectLabel) bindings[2]
        , (SelectLabel) bindings[3]
        , (TextView) bindings[15]
        , (TextView) bindings[24]
        , (TextView) bindings[21]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (TextView) bindings[23]
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[9]
        , (LinearLayout) bindings[22]
        , (ConstraintLayout) bindings[17]
        );
    // Clears the layout tag that mapBindings read, stores this binding on root with setRootTag,
    // and schedules the first pass through invalidateAll.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag starts as all ones when the field is initialised. It is set to 1 here and reset
        // to 0 by executeBindings, so hasPendingBindings is true only between those calls.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Stores nothing and returns true for any id.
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
