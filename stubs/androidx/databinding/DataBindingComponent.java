// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates for an app (in no artifact): the bindings only pass it along.
package androidx.databinding;

public interface DataBindingComponent {
}
