package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app; this app's bindings declare no
 * instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
