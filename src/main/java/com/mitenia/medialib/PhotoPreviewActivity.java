package com.mitenia.medialib;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * 单个图片或视频预览: extra "url", extra "type" 2 = video, anything else a photo. A tap on the
 * photo closes the page.
 */
public class PhotoPreviewActivity extends FragmentActivity {

    public static final String KEY_URL = "url";
    public static final String KEY_TYPE = "type";
    public static final int TYPE_VIDEO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra(KEY_URL);
        if (getIntent().getIntExtra(KEY_TYPE, 0) == TYPE_VIDEO) {
            VideoView videoView = new VideoView(this);
            setContentView(videoView);
            videoView.setMediaController(new MediaController(this));
            if (url != null) {
                videoView.setVideoURI(Uri.parse(url));
                videoView.start();
            }
        } else {
            ImageView imageView = new ImageView(this);
            setContentView(imageView);
            Glide.with(this).load(url).into(imageView);
            imageView.setOnClickListener(v -> finish());
        }
    }
}
