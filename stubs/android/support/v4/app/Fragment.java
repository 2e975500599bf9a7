// Stand-in for the support library's Fragment: ARouter's route processor (arouter-compiler 1.5.2) looks the
// type up by name on every run; the app's fragments are AndroidX ones, so nothing extends this.
package android.support.v4.app;

public class Fragment {
}
