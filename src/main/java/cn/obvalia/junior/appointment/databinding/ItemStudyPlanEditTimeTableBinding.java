package cn.obvalia.junior.appointment.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of item_study_plan_edit_time_table that carry ids, in name order; BilingualTextItemBinding binds them.
 */
public abstract class ItemStudyPlanEditTimeTableBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEn;

  @NonNull
  public final TextView tvZh;

  @NonNull
  public final View viewBg;

  protected ItemStudyPlanEditTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEn, TextView tvZh, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEn = tvEn;
    this.tvZh = tvZh;
    this.viewBg = viewBg;
  }
}
