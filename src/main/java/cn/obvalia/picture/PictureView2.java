/*
 * A zoomable picture viewer built on a frame layout, with a rotating progress image and a row of
 * download and share buttons. setPicture stores the picture string, stops the spinner and hands
 * the string to the shared image loader, which draws into the photo view. Download and long-press
 * both look up the image loader's cache path for that stored string, so they only work once
 * setPicture has run. Download copies or saves the cached file on a background executor.
 * Long-press decodes the cached file on a background thread, and if a QR code is found, it offers
 * on the main thread to open the code's text in a web view. Detaching the view drops the stored
 * string.
 */
package cn.obvalia.picture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.Result;
import com.obvalia.baselogic.activity.RendaVelBaseActivity;
import com.obvalia.network.NetworkAsyncTask;
import com.obvalia.talk.baseui.utils.zxing.QRCodeUtils;
import com.velraria.utils.AppDirManager;
import com.velraria.utils.FileUtils;

import cn.cydevex.ui.ActivityViewUtils;
import cn.cydevex.ui.Clearable;
import cn.cydevex.ui.widget.EditSheet;
import cn.cydevex.web.PictureSharer;
import app.image.ImageLoaderFactory;
import app.toast.ToastActivityTracker;

import java.io.File;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class PictureView2 extends FrameLayout implements Clearable,
        View.OnLongClickListener {

    private OnShareButtonClickListener mOnShareButtonClick;
    private Context mContext;

    private PhotoView photoView;
    private ImageView imageProgress;
    private View vgOperations;
    private RotateAnimation animation;

    private String picture;

    public PictureView2(Context context) {
        super(context);
    }

    public PictureView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PictureView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only this constructor sets mContext, inflates the layout and wires the listeners; the four
     * framework constructors above leave every child view field null.
     */
    public PictureView2(Context context, boolean finishOnTap, OnShareButtonClickListener listener) {
        super(context);
        mContext = context;
        mOnShareButtonClick = listener;

        commentInit();
        registerListener();

        // The download and share row starts hidden and appears only after showOperations.
        vgOperations.setVisibility(GONE);

        // With finishOnTap, a single tap on the photo closes the host, but only when the context
        // is an Activity; otherwise the tap does nothing.
        if (finishOnTap) {
            photoView.setOnViewTapListener(((view, x, y) -> {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }));
        }
    }

    private void commentInit() {
        // Passing this as the parent attaches the inflated views as children of this frame, which
        // is why the later findViewById calls on this find them.
        View itemView = LayoutInflater.from(mContext).inflate(
                LayoutIds.zoom_image_layout, this);
        photoView = itemView.findViewById(IdRes.zoom_image_view);
        imageProgress = findViewById(IdRes.imageProgress);
        vgOperations = findViewById(IdRes.vgOperations);
        buildAni();
    }

    private void buildAni() {
        // The rotation pivots on the view's own centre (half its width and half its height), runs
        // at constant speed for 1500 ms per turn and repeats until clearAnimation, so it acts as a
        // spinner.
        animation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setDuration(1500);
        animation.setRepeatCount(Animation.INFINITE);
    }

    private void registerListener() {
        photoView.setOnLongClickListener(this);
        // The click is ignored once the hosting activity reports destroyed, so no copy or toast
        // starts for a closed screen.
        findViewById(IdRes.tvDownload).setOnClickListener(v -> {
            Activity activity = ActivityViewUtils.getActivityFromView(v);
            if (RendaVelBaseActivity.Companion.isDestroy(activity)) {
                return;
            }
            startDownload();
        });

        findViewById(IdRes.tvShare).setOnClickListener(v -> {
            // The listener gets the current picture, which is null after clear or before
            // setPicture.
            if (null != mOnShareButtonClick) {
                mOnShareButtonClick.onShareButtonClick(picture);
            }
        });
    }

    private void showAni() {
        imageProgress.setVisibility(VISIBLE);
        imageProgress.startAnimation(animation);
    }

    private void hideAni() {
        // INVISIBLE keeps the spinner's layout space, and clearAnimation stops the endless
        // rotation.
        imageProgress.setVisibility(INVISIBLE);
        imageProgress.clearAnimation();
    }

    private void startDownload() {
        // Without a picture there is no cache path to read, so nothing is saved and no toast
        // shows.
        if (TextUtils.isEmpty(picture)) {
            return;
        }

        // The cache path is resolved on the calling thread, and the task only reads the resulting
        // File.
        File file = new File(ImageLoaderFactory.INSTANCE.getInstance().getCachePath(picture));
        NetworkAsyncTask.getExecuterService().execute(() -> {
            if (mContext == null) {
                return;
            }
            // Apps targeting SDK 28 or lower copy the cached file into the picture directory
            if (mContext.getApplicationInfo().targetSdkVersion <= 28) {
                // The directory string is concatenated directly, so it must end with a separator;
                // a cached file named abc becomes abc.jpg inside that directory.
                File picFile = new File(AppDirManager.instance().savePictureDir() + file.getName() + ".jpg");
                FileUtils.copyFile(file, picFile);
                new PictureSharer(mContext, picFile);
            } else {
                FileUtils.saveImageToGallery(mContext, file);
            }
        });
        // The toast shows right away on the calling thread, before the background copy has run,
        // and whether or not it succeeds.
        ToastActivityTracker.INSTANCE.showLENGTH_LONG(mContext.getString(StringResources.save_to_gallery));
    }

    @Override
    public void clear() {
        // Only the reference is dropped; the image already drawn in photoView stays on screen.
        if (picture != null) {
            picture = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clear();
    }

    @Override
    public boolean onLongClick(View v) {
        String file = ImageLoaderFactory.INSTANCE.getInstance().getCachePath(picture);
        // When there is no cache path, or the context is not an Activity, false lets the
        // long-press fall through unconsumed.
        if (TextUtils.isEmpty(file) || !(this.getContext() instanceof Activity)) {
            return false;
        }

        ArrayList<EditSheet.EditItem> list = new ArrayList<>();
        // Decode a possible QR code off the main thread, then offer to open its content
        NetworkAsyncTask.getExecuterService().execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            Result qrResult = QRCodeUtils.handleQRCodeFormBitmap(bitmap);
            // The sheet is UI, so the result is posted back to the main looper; when no QR code is
            // found, nothing is shown.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (null != qrResult) {
                    list.add(new EditSheet.EditItem(1,
                            getContext().getString(StringResources.decode_qr)));
                    // Item id 1 is the one the callback checks, so choosing it opens the decoded
                    // text as the url extra.
                    EditSheet.show((Activity) this.getContext(), null, list, which -> {
                        if (1 == which) {
                            ARouter.getInstance().build("/webview/web/webview")
                                    .withString("url", qrResult.getText())
                                    .navigation();
                        }
                    });
                }
            });
        });

        // The press is consumed at once, before decoding finishes, even when no QR code turns up.
        return true;
    }

    public void setPicture(String picture) {
        // The old reference is cleared before the new one is stored, and hideAni stops any running
        // spinner.
        clear();
        this.picture = picture;
        hideAni();
        ImageLoaderFactory.INSTANCE.getInstance().displayImage(picture, photoView);

    }

    public void showOperations() {
        vgOperations.setVisibility(VISIBLE);
    }

    public interface OnShareButtonClickListener {
        void onShareButtonClick(String picture);
    }
}
