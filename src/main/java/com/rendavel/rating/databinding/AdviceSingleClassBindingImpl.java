/*
 * Concrete binding for activity_advice_single_class that resolves the layout's views in one tree
 * walk and passes them, cast, to AdviceSingleClassBinding's constructor. No variables or
 * expressions are declared, so binding passes do no view work. invalidateAll raises a one-bit
 * dirty flag and requests a rebind, and executeBindings only clears it. hasPendingBindings reads
 * that flag under the same lock.
 */
package com.rendavel.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rendavel.rating.ViewIds;

public class AdviceSingleClassBindingImpl extends AdviceSingleClassBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Links each view id to a slot in the array that mapBindings fills; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Twelve ids use slots 1 to 12, which together with the root makes the length 13 passed to
    // mapBindings. For example, ViewIds.img_avatar goes to slot 1 and becomes imgAvatar as an
    // ImageView. The slot number, not the order of these put calls, is what ties an id to its cast
    // in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.img_avatar, 1);
    sViewsWithIds.put(ViewIds.ll_user_info, 2);
    sViewsWithIds.put(ViewIds.text_name, 3);
    sViewsWithIds.put(ViewIds.text_time, 4);
    sViewsWithIds.put(ViewIds.fl_star_container, 5);
    sViewsWithIds.put(ViewIds.view_rating_star, 6);
    sViewsWithIds.put(ViewIds.view_divider, 7);
    sViewsWithIds.put(ViewIds.advice_words_and_sentences, 8);
    sViewsWithIds.put(ViewIds.edit_comment, 9);
    sViewsWithIds.put(ViewIds.check_follow, 10);
    sViewsWithIds.put(ViewIds.cl_nav_bar, 11);
    sViewsWithIds.put(ViewIds.btn_confirm, 12);
  }

  /**
   * Holds 0x1 while a pass is pending and 0 after one; -1 is replaced as soon as the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1;

  public AdviceSingleClassBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A single walk under root fills a 13-slot array keyed by the map above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AdviceSingleClassBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order; for instance bindings[8] is cast to
    // AdviceWordsAndSentences, matching slot 8 set for advice_words_and_sentences.
    super(bindingComponent, root, 0
        , (com.rendavel.rating.teacher.widgets.AdviceWordsAndSentences) bindings[8]
        , (com.obvalia.talk.baseui.widgets.NoShadowButton) bindings[12]
        , (android.widget.CheckBox) bindings[10]
        , (com.obvalia.talk.baseui.widgets.NavigationBarNew) bindings[11]
        , (android.widget.EditText) bindings[9]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[7]
        , (com.rendavel.rating.teacher.widgets.RatingStarView) bindings[6]
        );
    // Clears the tag on the root layout, and setRootTag then attaches this binding to root.
    this.rootView.setTag(null);
    setRootTag(root);
    // Starts the first pass, so hasPendingBindings stays true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole pass, since no view depends on bound data.
      mDirtyFlags = 0;
    }
  }
}
