package cn.cydevex.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

/** A log panel laid over the whole page; pages fill it through core.log. */
public class DebugPanel extends ScrollView {
    private final TextView mLogView;

    public DebugPanel(Context context) {
        super(context);
        setBackgroundColor(0xAA000000);
        mLogView = new TextView(context);
        mLogView.setTextColor(Color.GREEN);
        mLogView.setTextSize(10);
        addView(mLogView);
    }

    public static DebugPanel installFullScreen(Context context) {
        DebugPanel panel = new DebugPanel(context);
        if (context instanceof Activity) {
            ((ViewGroup) ((Activity) context).getWindow().getDecorView()).addView(panel,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return panel;
    }

    public void appendLog(String log) {
        mLogView.append(log + "\n");
        post(() -> fullScroll(FOCUS_DOWN));
    }
}
