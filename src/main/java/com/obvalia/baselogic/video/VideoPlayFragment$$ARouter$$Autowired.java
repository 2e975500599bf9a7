/*
 * Fills the fragment's fields from its arguments Bundle, reading each key named in the matching
 * Autowired annotation. Bundle.getString returns null for a missing key, so an absent string
 * argument replaces the field's empty-string default with null. getBoolean returns false for a
 * missing key.
 */
package com.obvalia.baselogic.video;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoPlayFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoPlayFragment substitute = (VideoPlayFragment)target;
    // The fragment tests this tag with TextUtils.isEmpty, which treats null and empty the same.
    substitute.actionObserveTag = substitute.getArguments().getString("action_observe_tag");
    substitute.mVideoPath = substitute.getArguments().getString("video_path");
    substitute.isLandscape = substitute.getArguments().getBoolean("landscape");
    substitute.mReportProcessId = substitute.getArguments().getString("time_process_key");
    substitute.mReportProcessTag = substitute.getArguments().getString("time_process_tag");
    substitute.mReportCompleteTag = substitute.getArguments().getString("time_complete_tag");
    substitute.isFromAlbum = substitute.getArguments().getBoolean("isFromAlbum");
  }
}
