/*
 * Records which clickable views on one page have been shown and reports each one once. The
 * constructor walks the tree under the android.R.id.content view, caches a ViewNode per view and
 * reports visible clickable ones through AutoTrackReporter with the node's own Spm. Later calls to
 * updateViewTree walk the tree again, skip nodes already flagged hasReport, and report through
 * PageStackTracker's Spm array for mKey. When scroll is true they also send a scroll distance for
 * RecyclerView and GridView instances tagged as scroll views. AdapterView subtrees are walked in a
 * Runnable posted to the view instead of right away.
 */
package com.obvalia.autotracker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.app.log.TKLogReporter;
import com.obvalia.autotracker.util.TrackLog;
import com.obvalia.autotracker.util.ViewUtils;
import com.obvalia.autotracker.visual.model.ViewNode;

import app.stat.spm.Spm;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

class ViewNodeList {
    private String TAG = "ViewNodeList";
    /**
     * The key is the view's fully qualified class name followed by its hashCode. Both the first
     * pass and the update passes use it, so a node's hasReport flag carries over between passes.
     */
    private ConcurrentHashMap<String, ViewNode> nodeList;
    /**
     * Page key passed to PageStackTracker.getSpmInfo and to reportPageScroll.
     */
    private String mKey;
    private long mPageSourceId = 0l;
    private String mPageSource;
    private boolean LOG_ENABLE = true;

    public ViewNodeList(String key, String pageSource, long pageId, View rootView) {
        nodeList = new ConcurrentHashMap<String, ViewNode>(10);
        mKey = key;
        mPageSource = pageSource;
        mPageSourceId = pageId;
        // Any exception in the first walk is logged and dropped, leaving nodeList with whatever
        // was cached before it.
        try {
            View view = rootView.findViewById(android.R.id.content);
            buildViewTree(view, 0);
        } catch (Exception exception) {
            TrackLog.d(" ViewNodeList init error " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * Expects v to be a ViewGroup. In this first pass a group is cached only when it is reported,
     * unlike a leaf, which is cached whenever getViewNode returns a node. Children are visited
     * whether or not the group itself is visible.
     */
    private void buildViewGroupTree(View v, int index) {
        ViewGroup viewGroup = (ViewGroup) v;
        if (ViewUtils.isViewSelfVisible(v)) {
            if (v.isClickable() || v.isLongClickable()) {
                ViewNode viewNode = ViewUtils.getViewNode(v, index);
                if (viewNode != null && !viewNode.hasReport) {
                    String snapCacheKey = v.getClass().getName() + v.hashCode();
                    nodeList.put(snapCacheKey, viewNode);
                    // A String stored under TKLogReporter.getReportViewTag() becomes the reported
                    // element name; any other tag value, or none, sends null.
                    Object reportTags = v.getTag(TKLogReporter.getReportViewTag());
                    if (reportTags != null && reportTags instanceof String) {
                        AutoTrackReporter.reportElementShow(mPageSource, mPageSourceId, (String)reportTags, new Spm[]{viewNode.spmInfo});
                    } else {
                        AutoTrackReporter.reportElementShow(mPageSource, mPageSourceId, null, new Spm[]{viewNode.spmInfo});
                    }
                    viewNode.hasReport = true;
                }
            }
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            buildViewTree(viewGroup.getChildAt(i), i);
        }
    }

    /**
     * AdapterView groups are handed to post, so their children are walked on a later turn of the
     * view's message queue; other groups are walked now, and leaves are cached and maybe reported.
     */
    private void buildViewTree(View v, int index) {
        if (v instanceof ViewGroup) {
            if (v instanceof AdapterView) {
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        buildViewGroupTree(v, index);
                    }
                });
            } else {
                buildViewGroupTree(v, index);
            }
        } else {
            // The leaf is cached even when hidden or not clickable, so an update pass finds the
            // node and reports it once it qualifies.
            ViewNode viewNode = ViewUtils.getViewNode(v, index);
            if (viewNode != null) {
                String viewattr = v.getClass().getName() + v.hashCode();
                nodeList.put(viewattr, viewNode);
                if (ViewUtils.isViewSelfVisible(v)) {
                    if (v.isClickable() || v.isLongClickable()) {
                        if (!viewNode.hasReport) {
                            Object reportTags = v.getTag(TKLogReporter.getReportViewTag());
                            if (reportTags != null && reportTags instanceof String) {
                                AutoTrackReporter.reportElementShow(mPageSource, mPageSourceId, (String)reportTags, new Spm[]{viewNode.spmInfo});
                            } else {
                                AutoTrackReporter.reportElementShow(mPageSource, mPageSourceId, null, new Spm[]{viewNode.spmInfo});
                            }
                            viewNode.hasReport = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns -1 when the first visible position has dropped since the previous call; otherwise it
     * returns an estimated pixel offset. A layout manager that is neither Linear nor StaggeredGrid
     * leaves the first position at 0.
     */
    private int getDistance(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int firstItemPosition = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            firstItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            firstItemPosition = ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)[0];
        }
        // With no children there is nothing to measure, and 0 means no scroll report is sent.
        View view = recyclerView.getChildAt(0);
        if (view == null) {
            return 0;
        }
        int itemCount = layoutManager.getItemCount();
        int firstItemBottomHeight = recyclerView.getHeight();
        int decoratedMeasuredHeight = view.getHeight();
        layoutManager.getDecoratedBottom(view);
        // The tag keeps the first visible position from the previous call and is overwritten each
        // time. Example: stored 8, now 5, so the tag becomes 5 and -1 is returned.
        if (recyclerView.getTag(TKLogReporter.getScrollViewPostionTag()) != null) {
            int recordFirstItemPosition = (int) recyclerView.getTag(TKLogReporter.getScrollViewPostionTag());
            TrackLog.d("firstItemPosition " + firstItemPosition + "  postion " + recordFirstItemPosition);
            recyclerView.setTag(TKLogReporter.getScrollViewPostionTag(), firstItemPosition);
            // scrolled back up since the last check
            if (recordFirstItemPosition > firstItemPosition) {
                return -1;
            }
        } else {
            recyclerView.setTag(TKLogReporter.getScrollViewPostionTag(), firstItemPosition);
        }

        // Assumes every item is as tall as the first child. Example: child height 200, first
        // visible 5 and child top -40 give 40 + 5 * 200 = 1040.
        int distance = decoratedMeasuredHeight * firstItemPosition - view.getTop();
        return distance;
    }

    /**
     * Uses the cached node when there is one and only builds a new one for a visible clickable
     * group. It reports through reportElementShow, which uses PageStackTracker's Spm array rather
     * than the node's own Spm.
     */
    private void updateGroupViewTree(View v, int index, boolean scroll) {
        ViewGroup viewGroup = (ViewGroup) v;
        String snapCacheKey = v.getClass().getName() + v.hashCode();
        ViewNode viewNode = nodeList.get(snapCacheKey);
        // A group that has already been reported ends the walk there, so its children are not
        // visited in this pass.
        if (viewNode != null && viewNode.hasReport) {
            return;
        }

        if (ViewUtils.isViewSelfVisible(v)) {
            if (v.isClickable() || v.isLongClickable()) {
                if (viewNode == null) {
                    viewNode = ViewUtils.getViewNode(v, index);
                }
                if (viewNode != null && !viewNode.hasReport) {
                    String viewattr = v.getClass().getName() + v.hashCode();
                    nodeList.put(viewattr, viewNode);
                    reportElementShow(v.getTag(TKLogReporter.getReportViewTag()), viewNode.spmInfo);
                    viewNode.hasReport = true;
                }
            }
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            updateViewTree(viewGroup.getChildAt(i), i, scroll);
        }
    }

    /**
     * Both branches fetch the Spm array from PageStackTracker for mKey and spm; they differ only
     * in whether a String tag is passed as the element name.
     */
    void reportElementShow(Object reportTemp, Spm spm) {
        if (reportTemp != null && reportTemp instanceof String) {
            String elementName = (String) reportTemp;
            Spm[] spms = PageStackTracker.getInstance().getSpmInfo(mKey, spm);
            AutoTrackReporter.reportElementShow(mPageSource, mPageSourceId, elementName, spms);
        } else {
            Spm[] spms = PageStackTracker.getInstance().getSpmInfo(mKey, spm);
            AutoTrackReporter.reportElementShow(mPageSource, mPageSourceId, null, spms);
        }
    }

    /**
     * Entry point for later passes; the root is given child index 0.
     */
    void updateViewTree(View v, boolean scroll) {
        updateViewTree(v, 0, scroll);
    }

    private void updateViewTree(View v, int index, boolean scroll) {
        String viewattr = v.getClass().getName() + v.hashCode();
        ViewNode viewNode = nodeList.get(viewattr);
        // A reported node stops the walk at this view, so no scroll check runs and no descendants
        // are visited.
        if (viewNode != null && viewNode.hasReport) {
            return;
        }

        // Only views whose getScrollViewTag tag is a Boolean true are measured. A positive
        // distance is sent with mKey, while 0 and -1 send nothing.
        if (scroll) {
            if (v.getTag(TKLogReporter.getScrollViewTag()) != null && (boolean) v.getTag(TKLogReporter.getScrollViewTag())) {
                if (v instanceof RecyclerView) {
                    int distance = getDistance((RecyclerView) v);
                    if(LOG_ENABLE) {
                        TrackLog.d("=========distance: " + distance);
                    }
                    if (distance > 0) {
                        AutoTrackReporter.reportPageScroll(mKey, distance);
                    }

                } else if (v instanceof GridView) {
                    int distance = getDistance((GridView) v);
                    if(LOG_ENABLE) {
                        TrackLog.d("=========distance aaaa: " + distance);
                    }
                    if (distance > 0) {
                        AutoTrackReporter.reportPageScroll(mKey, distance);
                    }

                }
            }
        }

        if (v instanceof ViewGroup) {
            if (v instanceof AdapterView) {
                v.post(new Runnable() {
                    @Override
                    public void run() {
                        updateGroupViewTree(v, index, scroll);
                    }
                });

            } else {
                updateGroupViewTree(v, index, scroll);
            }
        } else {
            // A cached leaf that is still unreported is reported once it is visible and clickable;
            // otherwise it waits for a later pass.
            if (viewNode != null) {
                if (ViewUtils.isViewSelfVisible(v)) {
                    if (v.isClickable() || v.isLongClickable()) {
                        Object reportTemp = v.getTag(TKLogReporter.getReportViewTag());
                        reportElementShow(reportTemp, viewNode.spmInfo);
                        viewNode.hasReport = true;
                    }
                }
            } else {
                // An uncached leaf is built, cached and reported in the same way as in
                // buildViewTree.
                viewNode = ViewUtils.getViewNode(v, index);
                if (viewNode != null) {
                    nodeList.put(viewattr, viewNode);
                    if (ViewUtils.isViewSelfVisible(v)) {
                        if (v.isClickable() || v.isLongClickable()) {
                            if (!viewNode.hasReport) {
                                Object reportTemp = v.getTag(TKLogReporter.getReportViewTag());
                                TrackLog.d("===========234 report show: " + v.getClass().getName() + v.hashCode());
                                reportElementShow(reportTemp, viewNode.spmInfo);
                                viewNode.hasReport = true;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Assumes every child is as tall as the first one. Example: first visible position 6, child
     * top -30 and height 120 give 30 + 6 * 120 = 750.
     */
    private int getDistance(GridView gridView) {
        // the reflected offset is not used; the distance is computed from the first visible child
        try {
            Method method = gridView.getClass().getMethod("computeVerticalScrollOffset");
            method.setAccessible(true);
            method.invoke(gridView);
        } catch (Exception e) {
        }

        View c = gridView.getChildAt(0); //this is the first visible row
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = gridView.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }
}
