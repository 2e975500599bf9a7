package com.obvalia.baselogic.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 使用系统分享面板分享文字或文件
 */
public class SystemShare {
    private final Activity mActivity;
    private final String mContentType;
    private final String mTextContent;
    private final Uri mShareFileUri;

    private SystemShare(Builder builder) {
        mActivity = builder.activity;
        mContentType = builder.contentType;
        mTextContent = builder.textContent;
        mShareFileUri = builder.shareFileUri;
    }

    public void shareBySystem() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mContentType);
        if (mTextContent != null) {
            intent.putExtra(Intent.EXTRA_TEXT, mTextContent);
        }
        if (mShareFileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, mShareFileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        mActivity.startActivity(Intent.createChooser(intent, null));
    }

    public static class Builder {
        private final Activity activity;
        private String contentType;
        private String textContent;
        private Uri shareFileUri;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setShareFileUri(Uri shareFileUri) {
            this.shareFileUri = shareFileUri;
            return this;
        }

        public SystemShare build() {
            return new SystemShare(this);
        }
    }
}
