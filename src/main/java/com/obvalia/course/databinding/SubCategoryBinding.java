package com.obvalia.course.databinding;

import android.view.View;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout activity_sub_category: the sub-category list.
 */
public abstract class SubCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ListView lvGoals;

  protected SubCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView lvGoals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvGoals = lvGoals;
  }
}
