/*
 * Shows a modal list of selectable actions, with an optional title, as a full-screen overlay added
 * to the activity's root view. The static show methods resolve the root activity and refuse to add
 * a second sheet while one with the same view id is present. Otherwise they build the sheet from
 * EditItem entries. The sheet closes on a press outside the action list, on onBackPressed, or when
 * an item is picked. Picking an item removes the overlay first and then passes that item's tag to
 * the listener.
 */
package cn.cydevex.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources4.ViewIds;
import app.res2.LayoutIds;
import cn.cydevex.ui.ActivityViewUtils;

import com.velraria.utils.DebugLog;

import java.util.ArrayList;

public class EditSheet extends FrameLayout implements View.OnClickListener{


    private Activity _activity;

    private OnEditItemSelectedListener _listener;

    private View layout;

    private ViewGroup vgActionContainer;
    private boolean bCenterHorizontal = false;

    private EditSheet(Activity activity, CharSequence title, ArrayList<EditItem> items, OnEditItemSelectedListener listener,
                      boolean enableBackGround){
        super(activity);
        _activity = activity;
        _listener = listener;
        // This fixed id is how getSheetView finds the instance later, which lets show refuse a
        // second sheet and lets onBackPressed close this one.
        setId(ViewIds.viewEditSheet);
        initViews(activity, title, items, enableBackGround);
    }

    private void addToRootView(){
        ViewGroup root = ActivityViewUtils.getRootView(_activity);
        // Filling the whole root lets onTouchEvent see presses anywhere on screen, including those
        // outside the action list.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(this);
    }

    private static EditSheet getSheetView(Activity activity){
        View root = ActivityViewUtils.getRootView(activity);
        if (root == null){
            return null;
        }
        else{
            return root.findViewById(ViewIds.viewEditSheet);
        }
    }

    /**
     * Inflates one row per item, in list order, and tags each row with item.tag for onClick to
     * read back; the icon is set and shown only when iconResID is positive, so items with
     * iconResID 0 leave the icon view as the layout defines it.
     */
    private void initItemViews(LayoutInflater inflate, ArrayList<EditItem> items){
        View lastView = null;
        for(EditItem item : items){
            // A null parent is passed because the row is attached explicitly by the addView call
            // at the end of the loop.
            lastView = inflate.inflate(LayoutIds.view_edit_sheet_item, null);
            lastView.setTag(item.tag);
            lastView.setOnClickListener(this);
            if (item.iconResID > 0) {
                ImageView ivIcon = lastView.findViewById(ViewIds.ivIcon);
                ivIcon.setImageResource(item.iconResID);
                ivIcon.setVisibility(VISIBLE);
            }
            TextView tv = lastView.findViewById(ViewIds.tvItem);
            tv.setText(item.text);
            vgActionContainer.addView(lastView);
        }

        // Only the last row loses its divider; with an empty list lastView stays null and nothing
        // is hidden.
        if (lastView != null){
            lastView.findViewById(ViewIds.dividerLine).setVisibility(GONE);
        }
    }

    private void initViews(Activity activity, CharSequence title, ArrayList<EditItem> items, boolean enableBackground){
        LayoutInflater inf = LayoutInflater.from(activity);
        layout = inf.inflate(LayoutIds.view_edit_sheet, null);
        addView(layout);

        vgActionContainer = findViewById(ViewIds.vgActionContainer);
        TextView tvTitle = findViewById(ViewIds.tvTitle);
        // A null or empty title hides both the title and its divider, so the list starts at the
        // top.
        if(TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
            findViewById(ViewIds.vTitleDivider).setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        initItemViews(inf, items);
        // Without the background, the layout's own background is cleared and the mask view is made
        // visible instead.
        if(!enableBackground){
            layout.setBackgroundResource(0);
            findViewById(ViewIds.vMask).setVisibility(VISIBLE);
        }
    }

    /**
     * Consumes every touch so nothing reaches the views under the overlay; only the press itself
     * decides dismissal.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            final int x = (int) ev.getRawX();
            final int y = (int) ev.getRawY();

            Rect frame = new Rect();
            vgActionContainer.getGlobalVisibleRect(frame);

            // A press whose raw point lies outside the action container's global visible rectangle
            // closes the sheet, and presses inside it are left to the rows.
            if (!frame.contains(x, y)) {
                removeFromRootView();
            }
        }

        // 不重置点击监听，dismiss的时候正好有个点击事件，导致穿透
        return true;
    }

    /**
     * Returns true when an open sheet was found and removed, so the caller can treat the back
     * press as handled; false means no sheet was open.
     */
    public static boolean onBackPressed(Activity activity){
        activity = ActivityViewUtils.getRootActivity(activity);
        EditSheet widget = getSheetView(activity);
        if (widget != null){
            widget.removeFromRootView();
            return true;
        }
        else{
            return false;
        }
    }

    private void removeFromRootView(){
        ViewGroup root = ActivityViewUtils.getRootView(_activity);
        root.removeView(this);
    }

    public static void show(Activity activity, CharSequence title,
                            ArrayList<EditItem> items,
                            OnEditItemSelectedListener callback){
        show(activity, title, items, callback, true);
    }

    /**
     * Returns without effect when the root view is missing (this is logged) or when a sheet is
     * already showing, so a second call never stacks a sheet or swaps the first one's items.
     */
    public static void show(Activity activity, CharSequence title,
                            ArrayList<EditItem> items,
                            OnEditItemSelectedListener callback, boolean enableBackground){
        Activity rootActivity = ActivityViewUtils.getRootActivity(activity);
        View root = ActivityViewUtils.getRootView(rootActivity);
        if (root == null){
            DebugLog.d("getRootView failed: " + rootActivity.getLocalClassName());
            return;
        }  

        EditSheet widget = getSheetView(rootActivity);
        if (widget != null){
            return;
        }

        widget = new EditSheet(rootActivity, title, items, callback, enableBackground);
        widget.addToRootView();
    }

    @Override
    public void onClick(View v) {
        // The sheet is removed before the listener runs, so inside the callback getSheetView no
        // longer finds it and a new sheet can be shown from there.
        removeFromRootView();
        // Reads back the int stored from item.tag in initItemViews.
        int tag = (Integer)v.getTag();
        _listener.onEditItemSelected(tag);
    }

    public interface OnEditItemSelectedListener{
        void onEditItemSelected(int action);
    }

    /**
     * tag is the value handed to the listener on selection; the two-argument constructor leaves
     * iconResID at 0, which means no icon is set.
     */
    public static class EditItem{
        int tag;
        String text;
        int iconResID;

        public EditItem(int tag, String text){
            this.tag = tag;
            this.text = text;
        }

        public EditItem(int tag, int iconResId, String text){
            this.tag = tag;
            this.iconResID = iconResId;
            this.text = text;
        }
    }
}
