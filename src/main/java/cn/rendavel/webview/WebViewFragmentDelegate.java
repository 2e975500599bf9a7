/*
 * Contract for an object that hosts a WebViewFragment. It extends WebViewHost and redeclares
 * several of its callbacks. It also adds a factory taking the activity and fragment, forwarding of
 * activity results and key presses, and hooks for a new page and for release.
 */
package cn.rendavel.webview;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

public interface WebViewFragmentDelegate extends WebViewFragment.WebViewHost {
    WebViewFragmentDelegate newInstance(FragmentActivity activity, WebViewFragment fragment);

    WebViewFragment getFragment();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    void onWebViewCreate(BaseWebView baseWebView);

    @Override
    void handleScreenChange(boolean isFull);

    @Override
    void handleOrientationSetting(String orientation, boolean isFull);

    void onNewPage();

    void release();

    @Override
    void responseFinish();

    boolean onKeyDown(int keyCode, KeyEvent event);

}
