package androidx.databinding;

/**
 * The app defines no @BindingAdapter instance methods, so the component has no getters.
 */
public interface DataBindingComponent {
}
