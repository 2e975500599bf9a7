/*
 * Shows a list of text choices as an overlay added on top of an activity's root view, and reports
 * the tapped choice's text to a listener. The static show methods resolve the activity and its
 * root view, remove any sheet already there (found by its fixed view id), then build a new sheet
 * and attach it full size. onBackPressed finds and removes a sheet the same way. Construction
 * inflates the sheet layout, adds one row per string and then applies day or night colours. A tap
 * on an item, or outside the item container, removes the sheet before the listener is called, with
 * an empty string for an outside tap.
 */
package cn.cydevex.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.cydevex.ui.ActivityViewUtils;

import com.rendavel.syvetor.ColorResourceIds;
import app.res2.DrawableIds;
import app.resources4.ViewIds;
import app.res2.LayoutIds;

import com.velraria.utils.DebugLog;
import com.velraria.utils.DeviceUtils;

import java.util.ArrayList;

public class ActionSheetView extends FrameLayout implements View.OnClickListener {
    /**
     * Receives the text of the tapped item, or an empty string when the touch landed outside the
     * item container.
     */
    public interface ActionSheetListener {
        void onActionItemClick(String title);
    }

    private Activity mActivity;
    private View layoutRoot;
    private ViewGroup vgActionContainer;
    /**
     * Item text views in the same order as the items list, so setTextColor can reach an item by
     * its list position.
     */
    private ArrayList<TextView> tvItems = new ArrayList<>();
    /**
     * One divider per item, kept in step with tvItems; setSkinMode recolours all of them,
     * including the hidden last one.
     */
    private ArrayList<View> dividerLines = new ArrayList<>();
    private ActionSheetListener mListener;
    private boolean mIsDayMode;

    /**
     * Uses day mode and keeps the layout params that the inflated layout gives layoutRoot.
     */
    public static ActionSheetView show(Activity activity, ArrayList<String> items,
                                       ActionSheetListener listener) {
        return show(activity, items, true, listener, null);
    }

    public static ActionSheetView show(Activity activity, ArrayList<String> items,
                                       boolean isDayMode, ActionSheetListener listener) {
        return show(activity, items, isDayMode, listener, null);
    }

    /**
     * Returns null and shows nothing when no root view is found. Null params leave layoutRoot with
     * its inflated params.
     */
    public static ActionSheetView show(Activity activity, ArrayList<String> items,
                                       boolean isDayMode, ActionSheetListener listener,
                                       LayoutParams params) {
        activity = ActivityViewUtils.getRootActivity(activity);
        ViewGroup rootView = ActivityViewUtils.getRootView(activity);
        if (rootView == null) {
            DebugLog.d("getRootView failed: " + activity.getLocalClassName());
            return null;
        }

        // Keeps at most one sheet per root view: an existing sheet is removed without notifying
        // its listener, so repeated calls replace rather than stack.
        ActionSheetView sheetView = getSheetView(activity);
        if (sheetView != null) {
            sheetView.removeFromRootView();
        }

        ActionSheetView actionSheet = new ActionSheetView(activity, items, isDayMode, listener, params);
        actionSheet.addToRootView();
        return actionSheet;
    }

    private static ActionSheetView getSheetView(Activity activity) {
        View rootView = ActivityViewUtils.getRootView(activity);
        if (rootView == null) {
            return null;
        }

        return rootView.findViewById(ViewIds.viewActionSheet);
    }

    /**
     * Returns true when a sheet was removed, so the caller can treat the back press as handled; no
     * listener is called on this path.
     */
    public static boolean onBackPressed(Activity activity) {
        activity = ActivityViewUtils.getRootActivity(activity);
        ActionSheetView sheetView = getSheetView(activity);
        if (sheetView != null) {
            sheetView.removeFromRootView();
            return true;
        }
        return false;
    }

    private ActionSheetView(Activity activity, ArrayList<String> items, boolean isDayMode,
                            ActionSheetListener listener, LayoutParams params) {
        super(activity);
        mActivity = activity;
        mIsDayMode = isDayMode;
        mListener = listener;
        // getSheetView and onBackPressed find this instance later by this id.
        setId(ViewIds.viewActionSheet);
        initViews(activity, items, params);
    }

    private void addToRootView() {
        ViewGroup rootView = ActivityViewUtils.getRootView(mActivity);
        // Filling the root view lets this frame receive touches outside the item container, which
        // onTouchEvent treats as a dismiss.
        LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        rootView.addView(this);
    }

    private void removeFromRootView() {
        ViewGroup rootView = ActivityViewUtils.getRootView(mActivity);
        rootView.removeView(this);
    }

    private void initViews(Activity activity, ArrayList<String> items, LayoutParams params) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is attached with this frame as its parent, so the ids looked up next resolve
        // inside the sheet.
        inflater.inflate(LayoutIds.view_action_sheet, this);
        layoutRoot = findViewById(ViewIds.layoutRoot);
        vgActionContainer = findViewById(ViewIds.vgActionContainer);
        if (params != null) {
            layoutRoot.setLayoutParams(params);
        }

        // Rows must be built first, because setSkinMode styles whatever tvItems and dividerLines
        // hold at that moment.
        initItemViews(inflater, items);
        setSkinMode();
    }

    private void initItemViews(LayoutInflater inflater, ArrayList<String> items) {
        // Ends up holding the last inflated row; with an empty list it stays null and no divider
        // is hidden.
        View itemView = null;
        for (String item : items) {
            // Inflated without a parent, so the row root's own layout attributes are dropped and
            // vgActionContainer's default params apply when it is added.
            itemView = inflater.inflate(LayoutIds.view_action_sheet_item, null);
            TextView tvItem = itemView.findViewById(ViewIds.tvItem);
            tvItem.setText(item);
            tvItem.setOnClickListener(this);
            vgActionContainer.addView(itemView);
            tvItems.add(tvItem);
            dividerLines.add(itemView.findViewById(ViewIds.dividerLine));
        }
        // Hides the divider under the final row only; with three items, the first two dividers
        // stay visible.
        if (itemView != null) {
            itemView.findViewById(ViewIds.dividerLine).setVisibility(GONE);
        }
    }

    private void setSkinMode() {
        if (mIsDayMode) {
            vgActionContainer.setBackgroundResource(DrawableIds.sheet_bg);
            for (TextView tv : tvItems) {
                tv.setBackgroundResource(DrawableIds.item_sheet_selector);
                tv.setTextColor(getResources().getColor(ColorResourceIds.dark_50));
            }
            for (View divider : dividerLines) {
                divider.setBackgroundResource(ColorResourceIds.divide_line_day);
            }
        } else {
            vgActionContainer.setBackgroundResource(DrawableIds.sheet_bg_night);
            for (TextView tv : tvItems) {
                tv.setBackgroundResource(DrawableIds.item_sheet_selector_night);
                tv.setTextColor(getResources().getColor(ColorResourceIds.gray_80));
            }
            for (View divider : dividerLines) {
                divider.setBackgroundResource(ColorResourceIds.dark_50);
            }
        }

        // Container padding is 4dp left and right, 3dp top and 5dp bottom, each converted to
        // pixels through DeviceUtils.dpToPx.
        int padding = DeviceUtils.dpToPx(4, mActivity);
        int paddingTop = DeviceUtils.dpToPx(3, mActivity);
        int paddingBottom = DeviceUtils.dpToPx(5, mActivity);
        vgActionContainer.setPadding(padding, paddingTop, padding, paddingBottom);
    }

    /**
     * Only the item TextViews register this listener. The sheet is removed before the callback
     * runs.
     */
    @Override
    public void onClick(View view) {
        removeFromRootView();
        if (view instanceof TextView) {
            String title = ((TextView) view).getText().toString();
            // The listener is called without a null check, so a sheet needs a non-null listener
            // before an item is tapped.
            mListener.onActionItemClick(title);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the first touch down counts. For example, with the container spanning y 1500 to
        // 2000, a touch at y 800 falls outside, removes the sheet and reports "".
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            Rect frame = new Rect();
            vgActionContainer.getGlobalVisibleRect(frame);
            if (!frame.contains(x, y)) {
                removeFromRootView();
                mListener.onActionItemClick("");
            }
        }
        return true; //防止点击透传到父View
    }

    /**
     * Adds top padding equal to the status bar height; passing false leaves any existing padding
     * as it is.
     */
    public void setSupportImmersion(boolean isSupport) {
        if (isSupport) {
            layoutRoot.setPadding(0, DeviceUtils.getStatusBarHeight(getContext()), 0, 0);
        }
    }

    /**
     * An index at or past the item count is ignored, while a negative index reaches ArrayList.get
     * and throws.
     */
    public void setTextColor(int index, int textColor) {
        if (index < tvItems.size()) {
            tvItems.get(index).setTextColor(textColor);
        }
    }
}
