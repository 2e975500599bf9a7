// Stand-in for the support library's Fragment: UCrop's API names it (build/prepare.py jetifies ARouter's processor
// and navigation); the app's fragments are AndroidX ones, so nothing extends this.
package android.support.v4.app;

public class Fragment {
}
