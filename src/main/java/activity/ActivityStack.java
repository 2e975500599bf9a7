package activity;

import android.app.Activity;

import com.obvalia.baselogic.activity.RendaVelBaseActivity;

/** The activity in front, as tracked by RendaVelBaseActivity. */
public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public Activity getTopActivity() {
        return RendaVelBaseActivity.Companion.getFrontActivity();
    }
}
