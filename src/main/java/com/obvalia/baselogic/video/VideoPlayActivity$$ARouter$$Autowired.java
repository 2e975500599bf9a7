/*
 * Copies launch-intent extras into the matching fields of a VideoPlayActivity, keyed by the
 * activity's own constants, so the activity can read them as plain fields once injection has run.
 */
package com.obvalia.baselogic.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a VideoPlayActivity, otherwise this cast throws ClassCastException.
    VideoPlayActivity substitute = (VideoPlayActivity)target;
    substitute.actionObserveTag = substitute.getIntent().getStringExtra(VideoPlayActivity.ACTION_OBSERVE_TAG);
    substitute.mVideoPath = substitute.getIntent().getStringExtra(VideoPlayActivity.VIDEO_PATH);
    // Boolean extras fall back to the field's current value, so a launch without "landscape"
    // leaves isLandscape at its initializer, false.
    substitute.isLandscape = substitute.getIntent().getBooleanExtra(VideoPlayActivity.LAND_SCAPE, substitute.isLandscape);
    substitute.mReportProcessId = substitute.getIntent().getStringExtra(VideoPlayActivity.REPORT_PROCESS_KEY);
    substitute.mReportProcessTag = substitute.getIntent().getStringExtra(VideoPlayActivity.REPORT_PROCESS_TAG);
    substitute.mReportCompleteTag = substitute.getIntent().getStringExtra(VideoPlayActivity.REPORT_COMPLETE_TAG);
    // This key is a bare literal, so callers must put the extra under exactly "isFromAlbum" for it
    // to arrive.
    substitute.isFromAlbum = substitute.getIntent().getBooleanExtra("isFromAlbum", substitute.isFromAlbum);
  }
}
