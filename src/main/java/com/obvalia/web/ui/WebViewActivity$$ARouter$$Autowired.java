/*
 * Fills a WebViewActivity's route fields from its launch intent, one extra per field, under the
 * same key names the activity later forwards to its web fragment. It also looks up the
 * SerializationService through ARouter and stores it in a field.
 */
package com.obvalia.web.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("title");
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
    substitute.rightViewDataUrl = substitute.getIntent().getStringExtra("right_data_url");
    // The int extra falls back to the field's current value, so a missing key leaves it unchanged,
    // while any missing string extra becomes null.
    substitute.rightViewDataRes = substitute.getIntent().getIntExtra("right_data_res", substitute.rightViewDataRes);
    substitute.mShareTitle = substitute.getIntent().getStringExtra("share_title");
    substitute.mShareContent = substitute.getIntent().getStringExtra("share_content");
    substitute.mShareUrl = substitute.getIntent().getStringExtra("share_url");
    substitute.mShareImage = substitute.getIntent().getStringExtra("share_image");
    substitute.mShareMessage = substitute.getIntent().getStringExtra("share_message");
  }
}
