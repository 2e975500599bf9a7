package com.rendavel.onlineclass.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.core.CameraSelector;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;

/** Scans a QR code with the back camera and returns its text as "key_data". */
public class CaptureActivity extends FragmentActivity {
    public static final String KEY_DATA = "key_data";

    private final MultiFormatReader mReader = new MultiFormatReader();
    private boolean mDone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreviewView previewView = new PreviewView(this);
        setContentView(previewView);
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                ProcessCameraProvider provider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                analysis.setAnalyzer(ContextCompat.getMainExecutor(this), this::decode);
                provider.unbindAll();
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
            } catch (Exception e) {
                finish();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void decode(ImageProxy image) {
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] luminance = new byte[buffer.remaining()];
            buffer.get(luminance);
            int width = image.getPlanes()[0].getRowStride();
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(luminance, width,
                    image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
            Result result = mReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            if (!mDone) {
                mDone = true;
                setResult(RESULT_OK, new Intent().putExtra(KEY_DATA, result.getText()));
                finish();
            }
        } catch (Exception notFound) {
            mReader.reset();
        } finally {
            image.close();
        }
    }
}
