/*
 * Pairs an error view and its layout params with a list of error codes that the view should appear
 * for. Callers test a code with isContainErrorCode and then toggle visibility through the show and
 * hide methods. The view is never null-checked, so it must be non-null.
 */
package cn.rendavel.webview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 网络错误时，显示的页面
 */
public class WebErrorView {
    private ArrayList<Integer> mErrorCodeList;
    /**
     * 网络加载错误时显示的圆面
     */
    private View mErrorView;
    /**
     * mErrorView从外层传入的参数
     */
    private ViewGroup.LayoutParams mParams;

    public WebErrorView(ArrayList<Integer> mErrorCodeList, View view,
                        ViewGroup.LayoutParams params) {
        this.mErrorCodeList = mErrorCodeList;
        this.mErrorView = view;
        this.mParams = params;
    }


    public View getErrorView() {
        return mErrorView;
    }

    public ViewGroup.LayoutParams getParams() {
        return mParams;
    }

    public void hideErrorView() {
        if (mErrorView.getVisibility() != View.GONE) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty list matches no code. The int argument is autoboxed, so contains compares
     * Integer values rather than references.
     */
    public boolean isContainErrorCode(int errorCode) {
        if (mErrorCodeList == null || mErrorCodeList.isEmpty()) {
            return false;
        }
        return mErrorCodeList.contains(errorCode);
    }

    public void showErrorView() {
        // isShown is also false when an ancestor is hidden, so VISIBLE may be set again on a view
        // that is already VISIBLE.
        if (!mErrorView.isShown()) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True shows the error view and false hides it; showing changes visibility only if isShown is
     * false, hiding sets GONE unless the view is already GONE.
     */
    public void updateErrorViewDisplayStatus(boolean isShow) {
        if (isShow) {
            showErrorView();
        } else {
            hideErrorView();
        }
    }

}
