// Stand-in for AndroidAutoSize (me.jessyan.autosize): adapts each page as it is created.
package me.jessyan.autosize;

import android.app.Activity;

public interface AutoAdaptStrategy {

    void applyAdapt(Object target, Activity activity);
}
