package start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric makes a new Application for each test of a class in one JVM, while ARouter starts once
 * a JVM and keeps the first one. Before each test's Application is made, ARouter is left as in a new
 * process (what its debug-only destroy does, and its interceptors not yet started), so the app's own
 * start (BaseController.initARouter) starts it on this test's Application.
 */
public class NewProcessRouter implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            String[][] flags = {{"launcher.ARouter", "hasInit"}, {"launcher._ARouter", "hasInit"},
                    {"core.InterceptorServiceImpl", "interceptorHasInit"}};
            for (String[] flag : flags) {
                Field field = Class.forName("com.alibaba.android.arouter." + flag[0]).getDeclaredField(flag[1]);
                field.setAccessible(true);
                field.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
