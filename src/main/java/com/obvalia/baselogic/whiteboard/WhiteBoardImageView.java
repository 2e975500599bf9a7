/*
 * A PhotoView image that draws freehand strokes over itself. When BaseController.isServicer() is
 * true, it also reports the visible region while the user pinch-zooms. Strokes (DrawInfo) are
 * captured in onTouch while drawing is enabled, or added from outside with addDrawInfo. Each
 * onDraw recomputes the image's on-screen rectangle (DrawPositionInfo), hands it to every stroke,
 * and then draws the strokes as quadratic paths. A DrawPositionControlInfo describes a region of
 * the image: setting it makes the view rebuild its matrix so the region's centre sits at the view
 * centre. On the servicer side, zooming produces a new control info, which is posted to the
 * listeners 500 ms after the last matrix change.
 */
package com.obvalia.baselogic.whiteboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.obvalia.account.AccountImpl;
import com.obvalia.baselogic.base.BaseController;
import com.obvalia.baselogic.whiteboard.model.DrawInfo;
import com.obvalia.baselogic.whiteboard.model.DrawPositionControlInfo;
import com.obvalia.baselogic.whiteboard.model.DrawPositionInfo;
import com.obvalia.baselogic.whiteboard.model.Point;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class WhiteBoardImageView extends PhotoView implements View.OnTouchListener {
    /**
     * Upper limit passed to PhotoView's setMaximumScale.
     */
    private static final int K_WHITE_BOARD_MAX_SCALE = 5;
    private boolean bCanDrawLines;
    /**
     * initData sets this to false, so until setCanDrawLines is called no touch listener is
     * installed.
     */
    private boolean bNeedZoom = true;
    private Paint mPaint;

    private DrawPositionControlInfo mControlInfo;
    private DrawPositionInfo mDrawPositionInfo;
    private ArrayList<DrawInfo> mDrawInfos = new ArrayList<>();
    /**
     * The stroke being drawn; it is already in mDrawInfos, and clearDrawInfo keeps it.
     */
    private DrawInfo mCurrentDrawInfo = null;
    private OnNewDrawInfoListener monNewDrawInfo;
    private OnNewDrawPositionControlInfoListener mOnNewDrawPositionControlInfo;
    private OnImageZoomListener mImageZoomListener;
    private View.OnTouchListener mZoomListener;
    /**
     * Used only to debounce mTaskPostControlInfo.
     */
    private Handler mHandler = new Handler();
    private boolean bHandZooming = false;
    /**
     * Runs once zooming has been still for 500 ms. It sends the control info, then all strokes
     * with that control info, clears the hand-zoom flag, and reports the image's on-screen top as
     * the zoom end.
     */
    private Runnable mTaskPostControlInfo = new Runnable() {
        @Override
        public void run() {
            if (null != mOnNewDrawPositionControlInfo) {
                mOnNewDrawPositionControlInfo.onNewDrawPositionControlInfo(mControlInfo);
            }
            if (null != monNewDrawInfo) {
                monNewDrawInfo.onNewDrawInfo(mDrawInfos, mControlInfo);
            }
            bHandZooming = false;
            if (null != mImageZoomListener) {
                mImageZoomListener.onImageZoomEnd((int) mDrawPositionInfo.startY());
            }
        }
    };

    public interface OnImageZoomListener {
        void onImageZoomStart();
        void onImageZoomEnd(int drawY);
    }

    public interface OnNewDrawInfoListener {
        void onNewDrawInfo(ArrayList<DrawInfo> drawInfos, DrawPositionControlInfo controlInfo);
        /**
         * Called once per finished stroke; the other overload carries the full list.
         */
        void onNewDrawInfo(DrawInfo drawInfo);
    }

    public interface OnNewDrawPositionControlInfoListener {
        void onNewDrawPositionControlInfo(DrawPositionControlInfo controlInfo);
    }

    public WhiteBoardImageView(Context context) {
        this(context, null);
    }

    public WhiteBoardImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteBoardImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // FIT_CENTER is the layout until a control info replaces the image matrix.
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        initData();
    }

    private void initData() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mPaint.setColor(Color.BLUE);
        mPaint.setStrokeWidth(5f);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setTextSize(60f);
        bCanDrawLines = false;
        bNeedZoom = false;
        setMaximumScale(K_WHITE_BOARD_MAX_SCALE);

        // Keeps PhotoView's own touch handler so setCanDrawLines can restore zoom gestures when
        // drawing is turned off.
        mZoomListener = (View.OnTouchListener) this.getIPhotoViewImplementation();
        // Replaces PhotoView's default double-tap handler with one that handles nothing, so double
        // taps do not zoom.
        this.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        if (BaseController.isServicer()) {
            this.setOnMatrixChangeListener(new PhotoViewAttacher.OnMatrixChangedListener() {
                @Override
                public void onMatrixChanged(RectF rectF) {
                    // Only matrix changes after a pinch count; matrices set by scaleAndTransaction
                    // leave bHandZooming false and are ignored.
                    if (bHandZooming) {
                        int height = getMeasuredHeight();
                        int width = getMeasuredWidth();
                        if (height * width == 0) {
                            return;
                        }

                        float startX = 0f;
                        float startY = 0f;
                        float endX = 0f;
                        float endY = 0f;

                        // rectF is the displayed image in view coordinates, and the part cut off
                        // at the left or top, divided by the displayed size, gives the start
                        // fraction. Example: a 1000 px view showing a 2000 px image at left −500
                        // gives startX 0.25 and endX (1000+500)/2000 = 0.75.
                        if (rectF.left < 0) {
                            startX = Math.abs(rectF.left) / rectF.width();
                        }

                        if (rectF.top < 0) {
                            startY = Math.abs(rectF.top) / rectF.height();
                        }

                        // When the image's right or bottom edge is inside the view, the whole
                        // remaining side is visible and the end fraction is 1.
                        if (rectF.right <= width) {
                            endX = 1;
                        } else {
                            endX = (width + Math.abs(rectF.left)) / rectF.width();
                        }

                        if (rectF.bottom <= height) {
                            endY = 1;
                        } else {
                            endY = (height + Math.abs(rectF.top)) / rectF.height();
                        }

                        // needScaleNow is false, so the matrix the user just zoomed to is not
                        // reset.
                        setDrawPositionControlInfo(new DrawPositionControlInfo(startX, startY, endX, endY), false);
                        // Each change pushes the post back, so listeners fire once, 500 ms after
                        // the last change.
                        mHandler.removeCallbacks(mTaskPostControlInfo);
                        mHandler.postDelayed(mTaskPostControlInfo, 500);
                    }
                }
            });

            // Every scale step marks a hand zoom and reports zoom start again.
            this.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> {
                bHandZooming = true;
                if (null != mImageZoomListener) {
                    mImageZoomListener.onImageZoomStart();
                }
            });
        }
    }

    /**
     * Sets mDrawPositionInfo to the image's on-screen x, y, width and height. With a control info
     * it uses the same geometry as scaleAndTransaction; otherwise it reads the current image
     * matrix. Without a drawable, the old value stays.
     */
    private void getDrawablePosition() {
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }

        //计算绘制情况
        if (null != mControlInfo) {
            int height = getMeasuredHeight();
            int width = getMeasuredWidth();
            int sourceHeight = drawable.getIntrinsicHeight();
            int sourceWidth = drawable.getIntrinsicWidth();

            // Taking the smaller of the horizontal and vertical factors lets the limiting axis
            // decide the scale.
            float scale = Math.min((width / mControlInfo.getWidth()) / sourceWidth, (height / mControlInfo.getHeight()) / sourceHeight);
            float imageWidth = scale * sourceWidth;
            float imageHeight = scale * sourceHeight;

            // Offset of the control centre inside the scaled image. Subtracting it from half the
            // view size puts that point at the view centre. Example: a 1000 px view, 2000 px image
            // and centerX 0.5 give 500 − 1000 = −500. The int casts drop fractional pixels.
            float startX = imageWidth * mControlInfo.centerX();
            float startY = imageHeight * mControlInfo.centerY();

            float imageDrawX = (width) / 2 - (int) startX;
            float imageDrawY = (height) / 2 - (int) startY;

            mDrawPositionInfo = new DrawPositionInfo(imageDrawX, imageDrawY, imageWidth, imageHeight);

        } else {
            // Only the scale and translate entries are read; bounds times scale gives the
            // displayed size.
            Rect imageBounds = drawable.getBounds();
            float[] values = new float[9];
            getImageMatrix().getValues(values);
            float imageWidth = imageBounds.width() * values[Matrix.MSCALE_X];
            float imageHeight = imageBounds.height() * values[Matrix.MSCALE_Y];
            float drawPositionX = values[Matrix.MTRANS_X];
            float drawPositionY = values[Matrix.MTRANS_Y];
            mDrawPositionInfo = new DrawPositionInfo(drawPositionX, drawPositionY, imageWidth, imageHeight);
        }
    }

    /**
     * Null is ignored. The stroke takes the current rectangle, computed on first need, which is
     * still null if no drawable is set.
     */
    public void addDrawInfo(DrawInfo drawInfo) {
        if (null == drawInfo) {
            return;
        }

        if (null == mDrawPositionInfo) {
            this.getDrawablePosition();
        }

        drawInfo.setDrawPositionInfo(mDrawPositionInfo);
        mDrawInfos.add(drawInfo);
        invalidate();
    }

    public boolean canDrawLines() {
        return bCanDrawLines;
    }

    /**
     * The stroke in progress survives, so a clear during a gesture does not cut the line being
     * drawn.
     */
    public void clearDrawInfo() {
        mDrawInfos.clear();
        if (null != mCurrentDrawInfo) {
            mDrawInfos.add(mCurrentDrawInfo);
        }
        invalidate();
    }

    public void clearDrawPositionControlInfo() {
        // Stores an instance built from null rather than null, so getDrawablePosition and
        // onMeasure still take the control-info path.
        mControlInfo = new DrawPositionControlInfo(null);
        invalidate();
    }

    public DrawPositionControlInfo getControlInfo() {
        // Returns null or a new instance built from the current control info.
        return null == mControlInfo ? null : new DrawPositionControlInfo(mControlInfo);
    }

    /**
     * This is the live list: changes made through it show on the next draw.
     */
    public ArrayList<DrawInfo> getDrawInfos() {
        return mDrawInfos;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Recomputed every frame, so strokes follow zoom and pan.
        getDrawablePosition();

        for (DrawInfo drawInfo : mDrawInfos) {
            if (null != drawInfo) {
                drawInfo.setDrawPositionInfo(mDrawPositionInfo);
            }
        }

        if (!mDrawInfos.isEmpty()) {
            for (DrawInfo drawInfo : mDrawInfos) {
                if (null == drawInfo) {
                    continue;
                }
                // Forces full alpha, so a colour without an alpha byte is still opaque.
                mPaint.setColor(0xFF000000 | drawInfo.getColor());
                Point startPoint = drawInfo.deCodePoint(0);
                Path path = new Path();
                path.moveTo(startPoint.coordinateX(), startPoint.coordinateY());

                // Point 0 starts the path, and each following pair is a (control, end) quadratic
                // curve; a leftover single point is drawn as a straight line. Example: with length
                // 4, points 1–2 form a curve and point 3 a line.
                for (int i = 1; i < drawInfo.getLength(); i += 2) {
                    Point controlPoint = drawInfo.deCodePoint(i);
                    if (drawInfo.getLength() > i + 1) {
                        Point endPoint = drawInfo.deCodePoint(i + 1);
                        path.quadTo(controlPoint.coordinateX(), controlPoint.coordinateY(), endPoint.coordinateX(), endPoint.coordinateY());
                    } else {
                        path.lineTo(controlPoint.coordinateX(), controlPoint.coordinateY());
                    }
                }

                canvas.drawPath(path, mPaint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reapplies the control-info matrix after each measure, so the region stays placed when
        // the size changes.
        if (null != mControlInfo) {
            scaleAndTransaction();
        }
    }

    private void scaleAndTransaction() {
        if (null == mControlInfo
                || null == getDrawable()) {
            return;
        }

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // Before layout the size is zero and no matrix is built.
        if (height * width == 0) {
            return;
        }
        int sourceHeight = getDrawable().getIntrinsicHeight();
        int sourceWidth = getDrawable().getIntrinsicWidth();

        //获取缩放比例
        float scale = Math.min((width / mControlInfo.getWidth()) / sourceWidth, (height / mControlInfo.getHeight()) / sourceHeight);

        float afterScaleWidth = scale * sourceWidth * mControlInfo.centerX();
        float afterScaleHeight = scale * sourceHeight * mControlInfo.centerY();

        float imageDrawX = (width) / 2 - (int) afterScaleWidth;
        float imageDrawY = (height) / 2 - (int) afterScaleHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postTranslate(imageDrawX, imageDrawY);

        // The first matrix of each instance is applied 100 ms later through the view's queue, and
        // the flag is then cleared; later calls set it at once.
        if (bPostSetMatrix) {
            postDelayed(() -> {
                bPostSetMatrix = false;
                setImageMatrix(matrix);
            }, 100);
        } else {
            setImageMatrix(matrix);
        }
    }

    private boolean bPostSetMatrix = true;


    /**
     * Counts move events since the last down; only every second move adds a point, which halves
     * the sampling.
     */
    private int pointCount = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false when drawing is off leaves the event unconsumed.
        if (!canDrawLines()) {
            return false;
        }

        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointCount = 0;
                // The stroke is added to the list at once, so it is drawn while the finger moves.
                mCurrentDrawInfo = new DrawInfo(AccountImpl.instance().getUserId(), BaseController.getCate());
                mCurrentDrawInfo.setDrawPositionInfo(mDrawPositionInfo);
                mDrawInfos.add(mCurrentDrawInfo);
                mCurrentDrawInfo.addPoint(touchX, touchY);
                invalidate();
                break;
            // A second finger only resets the sampling count; the stroke continues from the
            // event's first pointer coordinates.
            case MotionEvent.ACTION_POINTER_DOWN:
                pointCount = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pointCount++;
                if (pointCount % 2 == 0) {
                    if (null != mCurrentDrawInfo) {
                        mCurrentDrawInfo.addPoint(touchX, touchY);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Makes sure the finished stroke is in the list before listeners receive it.
                if (!mDrawInfos.contains(mCurrentDrawInfo)) {
                    mDrawInfos.add(mCurrentDrawInfo);
                }
                if (null != mCurrentDrawInfo) {
                    mCurrentDrawInfo.addPoint(touchX, touchY);
                }
                // The single-stroke callback comes first, then the whole list with the current
                // control info.
                if (null != monNewDrawInfo) {
                    monNewDrawInfo.onNewDrawInfo(mCurrentDrawInfo);
                    monNewDrawInfo.onNewDrawInfo(mDrawInfos, mControlInfo);
                }
                // Clearing it means the next clearDrawInfo no longer keeps this stroke.
                mCurrentDrawInfo = null;
                invalidate();
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture discards its partial stroke.
                mDrawInfos.remove(mCurrentDrawInfo);
                mCurrentDrawInfo = null;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Drawing takes all touches; otherwise touches go to PhotoView's zoom handler if bNeedZoom is
     * set, or to no listener at all.
     */
    public void setCanDrawLines(boolean bCanDraw) {
        bCanDrawLines = bCanDraw;
        if (bCanDrawLines) {
            setOnTouchListener(this);
        } else {
            if (bNeedZoom) {
                setOnTouchListener(mZoomListener);
            } else {
                setOnTouchListener(null);
            }
        }
    }

    public void setCanDrawLines(boolean bCanDraw, boolean bZoom) {
        bNeedZoom = bZoom;
        setCanDrawLines(bCanDraw);
    }

    /**
     * Stores the given object itself. With needScaleNow false, the matrix changes only on the next
     * measure.
     */
    public void setDrawPositionControlInfo(DrawPositionControlInfo controlInfo, boolean needScaleNow) {
        mControlInfo = controlInfo;
        if (null == mDrawPositionInfo) {
            this.getDrawablePosition();
        }

        if (needScaleNow) {
            scaleAndTransaction();
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        return super.setFrame(l, t, r, b);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // Computes the rectangle only if none exists yet, so an earlier value may be reported
        // until the next onDraw.
        super.setImageDrawable(drawable);
        if (null == mDrawPositionInfo) {
            this.getDrawablePosition();
        }
        if (null != mImageZoomListener && null != mDrawPositionInfo) {
            mImageZoomListener.onImageZoomEnd((int) mDrawPositionInfo.startY());
        }
    }

    public void setOnImageZoomListener(OnImageZoomListener listener) {
        mImageZoomListener = listener;
    }


    public void setOnNewDrawPositionControlInfo(OnNewDrawPositionControlInfoListener listener) {
        mOnNewDrawPositionControlInfo = listener;
    }

    /**
     * Receives each finished stroke and then the full stroke list.
     */
    public void setOnNewLineCreated(OnNewDrawInfoListener listener) {
        monNewDrawInfo = listener;
    }
}
