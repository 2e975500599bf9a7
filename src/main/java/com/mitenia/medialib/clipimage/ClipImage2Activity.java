/*
 * Loads the image whose path arrives in the launching intent, rotates it by its recorded
 * orientation and shows it in a crop view. The crop frame is 85% of the screen width at a 4:3
 * ratio. The view is then scaled to fit its container. On commit, the cropped bitmap is written to
 * a PNG in the cache directory and compressed on an io thread, and the resulting path is returned
 * as the activity result under OUTPUT_PATH. onCreate sets the layout before initView looks up
 * views, and onDestroy disposes any pending save.
 */
package com.mitenia.medialib.clipimage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitenia.medialib.LayoutIds;
import com.mitenia.medialib.ViewIdResources;
import com.mitenia.medialib.utils.CommonUtils;
import com.mitenia.medialib.utils.ImageUtils;
import com.obvalia.utils.toast.ToastManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;

public class ClipImage2Activity extends Activity implements View.OnClickListener {

    private CropImageView mClipImage = null;
    /**
     * Intent extra key under which the path of the compressed crop is returned to the caller.
     */
    public static String OUTPUT_PATH = "OUTPUT_PATH";
    /**
     * Intent extra key the caller uses to pass the path of the image to crop.
     */
    public static String TEMP_FILE_PATH = "TEMP_FILE_PATH";
    /**
     * Holds the background save subscription so onDestroy can hand it to CommonUtils.dispose.
     */
    private Disposable observeOnDataChange;

    private ViewGroup clipRoot;
    private ImageView imageView;

    private ProgressDialog loadingDialog;

    /**
     * Must run after setContentView because it looks up views by id. If the bitmap cannot be
     * loaded, the activity finishes without calling setResult, so the caller gets the default
     * cancelled result.
     */
    protected void initView() {
        TextView btn_back = findViewById(ViewIdResources.btn_back);
        Button commit = findViewById(ViewIdResources.commit);
        mClipImage = findViewById(ViewIdResources.clipImage);
        clipRoot = findViewById(ViewIdResources.clipImageRoot);
        imageView = findViewById(ViewIdResources.testIv);
        commit.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setVisibility(View.GONE);
            }
        });
        String path = getIntent().getStringExtra(TEMP_FILE_PATH);
        loadingDialog = new ProgressDialog(this);

        int degree = ImageUtils.readPictureDegree(path);

        Bitmap bitmap = ImageUtils.getBitmap(path, 1800 * 1024);
        // Frame size example: on a 1080 px wide screen the width is 918 and the height is 918 * 3
        // / 4 = 688.5, truncated to 688.
        int frameWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        int frameHeight = (int) (frameWidth * 3f / 4f);
        if (bitmap != null) {
            // A degree of 0 means the bitmap is displayed as loaded; any other value rotates it
            // first so the crop view receives the upright image.
            if (degree == 0) {
                mClipImage.setDrawable(bitmap, frameWidth, frameHeight);
            } else {
                bitmap = ImageUtils.rotaingImageView(degree, bitmap);
                mClipImage.setDrawable(bitmap, frameWidth, frameHeight);
            }
        } else {
            finish();
            return;
        }

        final Bitmap finalBitmap = bitmap;
        // Posted so it runs after layout, when clipRoot has its real width and height; read
        // earlier, they could still be zero.
        mClipImage.post(new Runnable() {
            @Override
            public void run() {
                float scale;
                // Wide images are fitted by width. Tall images are fitted by height, then by width
                // if that would overflow. Example: a 1000x2000 bitmap in a 900x1600 root gives
                // 1600/2000 = 0.8, and 1000 * 0.8 = 800 fits in 900, so 0.8 stays.
                if (1.0f * finalBitmap.getWidth() / finalBitmap.getHeight() >= 1) {
                    scale = 1.0f * clipRoot.getWidth() / finalBitmap.getWidth();
                } else {
                    scale = 1.0f * clipRoot.getHeight() / finalBitmap.getHeight();
                    if (finalBitmap.getWidth() * scale > clipRoot.getWidth()) {
                        scale = 1.0f * clipRoot.getWidth() / finalBitmap.getWidth();
                    }
                }
                // Caps enlargement of small bitmaps at 2.5 times; the scale is applied to the view
                // itself, not to the bitmap.
                if (scale > 2.5) {
                    scale = 2.5f;
                }
                mClipImage.setScaleX(scale);
                mClipImage.setScaleY(scale);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIdResources.commit) {
            loadingDialog.setMessage("正在剪切...");
            loadingDialog.show();
            Bitmap bitmap;
            // The crop runs synchronously on the UI thread. On failure a toast is shown, the
            // dialog is dismissed and the activity stays open for another try.
            try {
                bitmap = mClipImage.getCropImage();
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.showLENGTH_SHORT("剪切异常，请重试...");
                loadingDialog.dismiss();
                return;
            }
            // Saving and compression run on the io scheduler, and the result is delivered on the
            // main thread so the dialog and activity can be touched there.
            observeOnDataChange = Observable.just(bitmap)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Bitmap, String>() {
                        @Override
                        public String apply(Bitmap bitmap) throws Throwable {
                            // The file is named by the current time in milliseconds inside the app
                            // cache directory.
                            String path = getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
                            ImageUtils.savePhotoToSDCard(bitmap, path);
                            File compress = ImageUtils.compress(path);
                            if (compress != null) {
                                return compress.getAbsolutePath();
                            }
                            // When compress returns null, an empty string is still delivered as
                            // the result path under OUTPUT_PATH.
                            return "";
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Throwable {
                            loadingDialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra(OUTPUT_PATH, s);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            // On a save error the activity stays open and no result is set, so the
                            // user can commit again.
                            throwable.printStackTrace();
                            ToastManager.showLENGTH_SHORT("剪切异常，请重试...");
                            loadingDialog.dismiss();
                        }
                    });
        } else if (v.getId() == ViewIdResources.btn_back) {
            // Back finishes without a result, the same as the load-failure path.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setStatusBarColor(this, 0xFF505153);
        setContentView(LayoutIds.activity_media_clip_image2);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtils.dispose(observeOnDataChange);
    }
}
