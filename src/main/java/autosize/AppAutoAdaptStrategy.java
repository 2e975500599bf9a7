package autosize;

import android.app.Activity;

import me.jessyan.autosize.AutoAdaptStrategy;
import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * The app's page adaptation: a page marked CancelAdapt keeps the system density, a CustomAdapt
 * page is adapted to its own design size and every other page to the global one.
 */
public class AppAutoAdaptStrategy implements AutoAdaptStrategy {
    @Override
    public void applyAdapt(Object target, Activity activity) {
        if (target instanceof CancelAdapt) {
            AutoSize.cancelAdapt(activity);
            return;
        }
        if (target instanceof CustomAdapt) {
            AutoSize.autoConvertDensityOfCustomAdapt(activity, (CustomAdapt) target);
        } else {
            AutoSize.autoConvertDensityOfGlobal(activity);
        }
    }
}
