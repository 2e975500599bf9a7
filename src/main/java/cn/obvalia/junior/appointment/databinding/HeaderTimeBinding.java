package cn.obvalia.junior.appointment.databinding;

import android.widget.TextView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of junior_appointment_view_header_time that carry ids, in name order; AppointHeaderBinding binds them.
 */
public abstract class HeaderTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHeaderText;

  protected HeaderTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeaderText = tvHeaderText;
  }
}
