/*
 * Holds a static binding identifier; the private constructor blocks instantiation.
 */
package bindings;

public final class BindingIds {
    public static int binding_reference = 2131361939;

    private BindingIds() {
    }
}
