package app.classroom.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 空页面占位布局绑定 (the included i_empty_view; it has no child views to look up)
 */
public final class EmptyViewPadBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private EmptyViewPadBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyViewPadBinding bind(@NonNull View rootView) {
        return new EmptyViewPadBinding(rootView);
    }
}
