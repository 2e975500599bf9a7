/*
 * Handles touches on classroom video views: a tap reports a click to the supplied listener, and a
 * drag moves the view. onTouch first redirects events from SurfaceView, ImageView or RenderView
 * children to the view stored in their tag. ACTION_DOWN records the raw start point that MOVE and
 * UP measure from. For a ClassRoomDragView in drag mode, each MOVE shifts the layout margins by
 * the delta and clamps them, either to the area given through setDragAreaInfo or to the parent's
 * bounds. UP on a ClassRoomDragView reads mDragAreaInfo without a null check, so setDragAreaInfo
 * has to be called first.
 */
package classroom.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rendavel.onlineclass.widgets.ClassRoomDragView;
import com.rendavel.onlineclass.widgets.ClassRoomUserView2;
import com.rendavel.rtc.camerakit.render.RenderView;
import com.obvalia.baselogic.base.BaseController;
import lb.DragAreaInfo;

public class DragTouchListener implements View.OnTouchListener {

    /**
     * Raw screen point that the next offset is measured from; it is set on DOWN and, while a
     * ClassRoomDragView is in drag mode, reset after every MOVE.
     */
    private float startX;
    private float startY;
    /**
     * Scaled system touch slop in pixels; an offset must exceed it on either axis before
     * startDragVideoView is called.
     */
    private int mTouchSlop;
    private View.OnClickListener mClickListener;
    //是否需要开启浮动窗统计portrait模式
    private boolean bNeedStartFloatingReport;

    private DragAreaInfo mDragAreaInfo;

    public DragTouchListener(final Context context, View.OnClickListener clickListener) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mClickListener = clickListener;
    }

    /**
     * Inclusive bounds check on the view's position; for example, with left 100 and width 200, x
     * is accepted from 100 to 300.
     */
    private boolean dragInSafeArea(ClassRoomDragView dragView) {
        int x = dragView.getPositionX();
        int y = dragView.getPositionY();
        if (x < mDragAreaInfo.left
                || x > mDragAreaInfo.left + mDragAreaInfo.width
                || y < mDragAreaInfo.top
                || y > mDragAreaInfo.top + mDragAreaInfo.height) {
            return false;
        }
        return true;
    }

    private boolean isPortraitMode() {
        return BaseController.isServicer();
    }

    /**
     * True only when the last UP on a ClassRoomUserView2 was a portrait-mode move longer than 20
     * px; every DOWN resets it to false.
     */
    public boolean canReportPosition() {
        return bNeedStartFloatingReport;
    }

    /**
     * Always returns true, so the view consumes the whole gesture and keeps getting MOVE and UP
     * events. If a child's tag is null, view becomes null, no branch matches, and only DOWN
     * changes state.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view instanceof SurfaceView ||
                view instanceof ImageView ||
                view instanceof RenderView) {
            view = (View) view.getTag();
        }

        // getAction is compared without masking, so CANCEL and secondary-pointer actions match no
        // case and are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                startX = event.getRawX();
                startY = event.getRawY();
                bNeedStartFloatingReport = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (view instanceof ClassRoomUserView2) {
                    final ClassRoomUserView2 videoView = (ClassRoomUserView2) view;
                    // Distance is measured from the DOWN point; offsets 12 and 16 give exactly 20,
                    // which is not above 20, so that counts as a click. Outside portrait mode
                    // every release is a click.
                    float offsetX = event.getRawX() - startX;
                    float offsetY = event.getRawY() - startY;
                    // a move longer than 20px in portrait mode is a floating drag, not a click
                    if (isPortraitMode() && Math.sqrt(offsetX * offsetX + offsetY * offsetY) > 20.0) {
                        bNeedStartFloatingReport = true;
                    } else {
                        bNeedStartFloatingReport = false;
                        mClickListener.onClick(videoView);
                    }
                } else {
                    if (view instanceof ClassRoomDragView) {
                        ClassRoomDragView videoView = (ClassRoomDragView) view;
                        // The safe-area flag is recomputed from the final position on release,
                        // which selects the clamping used on the next drag.
                        videoView.setDragInSafeArea(dragInSafeArea(videoView), true);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float offsetX;
                float offsetY;
                if (view instanceof ClassRoomUserView2) {
                    ClassRoomUserView2 videoView = (ClassRoomUserView2) view;
                    if (!videoView.isDragMode()) {
                        offsetX = event.getRawX() - startX;
                        offsetY = event.getRawY() - startY;
                        if (Math.abs(offsetX) > mTouchSlop || Math.abs(offsetY) > mTouchSlop) {
                            videoView.startDragVideoView();
                        }
                    }
                } else if (view instanceof ClassRoomDragView) {
                    int leftX;
                    int rightX;
                    int topY;
                    int bottomY;
                    ClassRoomDragView videoView = (ClassRoomDragView) view;
                    // The start point is not reset on entering drag mode, so the first drag MOVE
                    // applies the whole offset since DOWN.
                    if (!videoView.isDragMode()) {
                        offsetX = event.getRawX() - startX;
                        offsetY = event.getRawY() - startY;
                        if (Math.abs(offsetX) > mTouchSlop || Math.abs(offsetY) > mTouchSlop) {
                            videoView.startDragVideoView();
                        }
                    } else {
                        offsetX = event.getRawX() - startX;
                        offsetY = event.getRawY() - startY;
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                        // The margins are ints, so compound assignment truncates the float: a
                        // margin of 10 plus 3.7 becomes 13.
                        layoutParams.leftMargin += offsetX;
                        layoutParams.topMargin += offsetY;
                        // Clamping lets the view overhang the area by half its width; with area
                        // left 100 and width 400 and a view 80 wide, leftMargin stays within 60 to
                        // 460. With area top 50 and height 300 and a view 100 tall, topMargin
                        // stays within -10 to 290.
                        if (videoView.isDragInSafeArea()) {
                            int viewWidth = videoView.getWidth();
                            int radius = viewWidth / 2;
                            leftX = mDragAreaInfo.left;
                            rightX = mDragAreaInfo.left + mDragAreaInfo.width;
                            rightX -= radius;
                            leftX -= radius;
                            if (layoutParams.leftMargin <= leftX) {
                                layoutParams.leftMargin = leftX;
                            }
                            if (layoutParams.leftMargin >= rightX) {
                                layoutParams.leftMargin = rightX;
                            }
                            topY = mDragAreaInfo.top - (videoView.getHeight() - radius);
                            bottomY = mDragAreaInfo.top + mDragAreaInfo.height - (videoView.getHeight() - radius);
                            if (layoutParams.topMargin <= topY) {
                                layoutParams.topMargin = topY;
                            }
                            if (layoutParams.topMargin >= bottomY) {
                                layoutParams.topMargin = bottomY;
                            }
                        } else {
                            // Clamping is to the parent: with a parent 1080 wide and a view 200
                            // wide, leftMargin stays within 0 to 880. The upper bound is applied
                            // last, so it wins when the view is larger than the parent.
                            if (layoutParams.leftMargin <= 0) {
                                layoutParams.leftMargin = 0;
                            }
                            if (layoutParams.topMargin <= 0) {
                                layoutParams.topMargin = 0;
                            }
                            leftX = ((ViewGroup) videoView.getParent()).getWidth();
                            topY = ((ViewGroup) videoView.getParent()).getHeight();
                            topY -= videoView.getHeight();
                            rightX = leftX - videoView.getWidth();
                            if (layoutParams.leftMargin >= rightX) {
                                layoutParams.leftMargin = rightX;
                            }
                            if (layoutParams.topMargin >= topY) {
                                layoutParams.topMargin = topY;
                            }
                        }
                        // Resetting the start point after applying the margins makes each later
                        // MOVE add only the delta since the previous event.
                        videoView.setLayoutParams(layoutParams);
                        startX = event.getRawX();
                        startY = event.getRawY();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Only the reference is kept, and it is read on every later MOVE and UP.
     */
    public void setDragAreaInfo(DragAreaInfo areaInfo) {
        mDragAreaInfo = areaInfo;
    }
}
