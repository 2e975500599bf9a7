/*
 * Hosts a web-page fragment and gives subclasses a ready-made activity shell. onCreate flags
 * pad-sized devices, inflates the subclass layout, hides the status bar, starts listening for
 * network changes and may apply a default screen orientation. Most WebViewFragmentDelegate calls
 * are forwarded to mWebViewActivityImplHelper, which stays null until showWebView builds it
 * through WebViewManager; each forwarder does nothing or falls back to super while it is null.
 * Network changes are counted across all reported networks, so the subclass hooks fire on the UI
 * thread only when the last network goes and when one returns after that. onDestroy unregisters
 * the callback and cancels this activity's HTTP tasks.
 */
package cn.rendavel.webview;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.cydevex.util.ActivityUtil;
import cn.rendavel.util.AppContextHolder;
import com.velraria.utils.DeviceUtils;
import cn.rendavel.util.StatusBarUtil;

import com.obvalia.network.HttpTask;
import com.obvalia.utils.permission.PermissionHelper;

import java.util.HashSet;
import java.util.Set;

import me.jessyan.autosize.internal.CancelAdapt;

public abstract class BaseWebViewActivity extends FragmentActivity
		implements WebViewFragmentDelegate, CancelAdapt {

	/**
	 * Tag handed to WebViewManager together with the helper request in showWebView; public so
	 * other code can use the same string.
	 */
	public static final String TAG = "webveiw_fragment_tag";
	/**
	 * Built lazily in showWebView and null before that, so every forwarding method below checks
	 * for null first.
	 */
	public WebViewFragmentDelegate mWebViewActivityImplHelper;

	public abstract int getLayoutId();

	public abstract WebViewParam getWebViewParam();

	/**
	 * Set in onCreate from DeviceUtils.isOver7d5InchDevice; false until then.
	 */
	protected boolean isPad = false;

	/**
	 * Set when onLost empties the network set, and read and written only inside Runnables posted
	 * with runOnUiThread, so onNetWorkAvailable runs once per reported loss.
	 */
	private boolean netWorKLost = false;

	/**
	 * True only after registration returned normally, so unregisterNetworkCallback never
	 * unregisters a callback that was not registered.
	 */
	private boolean resisterNetwork = false;

	private ConnectivityManager connectivityManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isPad = DeviceUtils.isOver7d5InchDevice(this);
		setContentView(getLayoutId());
		StatusBarUtil.hideStatusBar(getWindow());
		try {
			// Any exception in this block, including from reading the intent extra, drops to the
			// catch, which still applies the default orientation.
			connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			registerNetworkCallback();

			// A WebViewParam extra whose isNeedSetOrigin is false keeps the current orientation; a
			// missing extra or one of another type gets the default.
			if (getIntent().getSerializableExtra("ext_webview_param") instanceof WebViewParam) {
				if (((WebViewParam) getIntent().getSerializableExtra("ext_webview_param")).isNeedSetOrigin()) {
					setDefaultOrientation();
				}
			} else {
				setDefaultOrientation();
			}

		} catch (Exception e) {
			setDefaultOrientation();
		}
	}

	@Override
	public WebViewFragment getFragment() {
		if (mWebViewActivityImplHelper == null) {
			return null;
		}
		return mWebViewActivityImplHelper.getFragment();
	}

	/**
	 * 注册网络监听
	 */
	private void registerNetworkCallback() {
		try {
			NetworkRequest request = new NetworkRequest.Builder().build();
			connectivityManager.registerNetworkCallback(request, networkCallback);
			// Reached only if registerNetworkCallback did not throw.
			resisterNetwork = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void unregisterNetworkCallback() {
		try {
			if (resisterNetwork)
				connectivityManager.unregisterNetworkCallback(networkCallback);
			// A throwing unregister skips this line and leaves the flag true.
			resisterNetwork = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Callback methods run off the UI thread, so the lost flag and the subclass hooks are handled
	 * only inside runOnUiThread posts.
	 */
	private ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

		// Networks currently reported as available to this callback.
		private final Set<Network> availableNetworks = new HashSet<>();

		@Override
		public void onAvailable(Network network) {
			super.onAvailable(network);
			// Example: with networks A and B up the set holds two; losing A leaves one, so onLost
			// returns early; losing B empties it and reports a loss.
			availableNetworks.add(network);
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Without an earlier reported loss, an onAvailable call changes nothing
					// visible.
					if (netWorKLost) {
						netWorKLost = false;
						onNetWorkAvailable();
					}
				}
			});
		}

		@Override
		public void onLost(Network network) {
			super.onLost(network);
			availableNetworks.remove(network);
			if (!availableNetworks.isEmpty()) {
				return;
			}
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					netWorKLost = true;
					onNetWorkLost();
				}
			});
		}
	};

	/**
	 * Empty hook for subclasses, called on the UI thread once no network is left.
	 */
	protected void onNetWorkLost() {

	}

	/**
	 * Empty hook for subclasses, called on the UI thread when a network returns after a reported
	 * loss.
	 */
	protected void onNetWorkAvailable() {

	}

	/**
	 * Leaves SENSOR or BEHIND untouched; otherwise isFoucesLand forces landscape, a device passing
	 * isOver7d5InchDevice with canLandForPad gets UNSPECIFIED, and everything else gets portrait.
	 */
	protected void setDefaultOrientation() {
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_SENSOR
				&& getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
			if (WebViewManager.getInstance().getWebViewConfig().isFoucesLand) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else {
				if (DeviceUtils.isOver7d5InchDevice(this)
						&& WebViewManager.getInstance().getWebViewConfig().canLandForPad) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterNetworkCallback();
		HttpTask.cancelAll(this);
		System.gc();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With no helper, the key goes straight to the base handling.
		if (mWebViewActivityImplHelper == null) {
			return super.onKeyDown(keyCode, event);
		}
		// When the helper reports the key handled, the activity's default key handling is skipped.
		if (mWebViewActivityImplHelper.onKeyDown(keyCode, event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first; the helper then receives every result, whatever the request code.
		super.onActivityResult(requestCode, resultCode, data);

		if (mWebViewActivityImplHelper != null) {
			mWebViewActivityImplHelper.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Subclasses may return null here, for example before their parameter is read, in which
		// case rotation is not forwarded.
		if (getWebViewParam() != null) {
			handleScreenChange(getWebViewParam().isNeedPaddingForLand());
		}
	}

	/**
	 * Needs a non-null WebViewParam and a live activity. resId is the container id passed to
	 * WebViewManager; only the first successful call creates the helper.
	 */
	public void showWebView(int resId) {

		WebViewParam webViewParam = getWebViewParam();
		if (webViewParam == null) {
			return;
		}
		if (ActivityUtil.isDestroy(this)) {
			return;
		}
		if (mWebViewActivityImplHelper == null) {
			mWebViewActivityImplHelper = WebViewManager.getInstance().getIWebViewIActivitymplHelper(this, resId,
					getWebViewParam(), TAG);
		}
		Fragment fragment = mWebViewActivityImplHelper.getFragment();
		if (fragment == null) {
			return;
		}
		if (fragment.isHidden()) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.show(fragment);
			// commitAllowingStateLoss lets the show go through even after the activity state was
			// saved, where commit would throw.
			ft.commitAllowingStateLoss();
		}
	}

	@Override
	public WebViewFragmentDelegate newInstance(FragmentActivity activity, WebViewFragment fragment) {
		return null;
	}

	@Override
	public void onWebViewCreate(BaseWebView webView) {
		// Every web view gets its own helper from WebViewManager, built with the application
		// context, before the activity helper is told about it.
		webView.registerWebViewImplHelper(
				WebViewManager.getInstance().getIWebViewImplHelper(AppContextHolder.getContext(), webView));
		if (mWebViewActivityImplHelper != null) {
			mWebViewActivityImplHelper.onWebViewCreate(webView);
		}

	}

	@Override
	public void onNewPage() {

	}

	@Override
	public void responseFinish() {
		if (mWebViewActivityImplHelper == null) {
			return;
		}
		mWebViewActivityImplHelper.responseFinish();
	}

	@Override
	public void release() {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// After super, the permission outcome goes to the PermissionHelper singleton.
		PermissionHelper.instance().permissionRequestResult(permissions, grantResults);
	}

	@Override
	public void handleScreenChange(boolean need) {
		if (mWebViewActivityImplHelper == null) {
			return;
		}
		mWebViewActivityImplHelper.handleScreenChange(need);
	}

	@Override
	public void handleOrientationSetting(String orientation, boolean showPadding) {
		if (mWebViewActivityImplHelper == null) {
			return;
		}
		mWebViewActivityImplHelper.handleOrientationSetting(orientation, showPadding);
	}
}
