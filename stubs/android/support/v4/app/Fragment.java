// Stand-in for the support library's Fragment: arouter-api's navigation tests fragments against it by name
// (its processor is jetified by build/prepare.py); the app's fragments are AndroidX ones, so nothing extends this.
package android.support.v4.app;

public class Fragment {
}
