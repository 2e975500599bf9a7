/*
 * Copies the launch Intent's extras into the activity's injected fields when ARouter injects it.
 * Each field is read under its extra key, and the field's current value is the fallback when that
 * extra is absent.
 */
package com.alvevel.reading.product.ui.pages;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PictureBookPagesActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PictureBookPagesActivity substitute = (PictureBookPagesActivity)target;
    substitute.mMode = substitute.getIntent().getIntExtra("mode", substitute.mMode);
    substitute.mTaskId = substitute.getIntent().getLongExtra("taskId", substitute.mTaskId);
    substitute.mProductId = substitute.getIntent().getLongExtra("productId", substitute.mProductId);
    substitute.bookId = substitute.getIntent().getLongExtra("bookId", substitute.bookId);
    // The key is read as "producType", the same spelling as the activity's EXTRA_KEY_PRODUCT_TYPE,
    // so both sides must change together.
    substitute.mProductType = substitute.getIntent().getIntExtra("producType", substitute.mProductType);
    substitute.orientationValue = substitute.getIntent().getIntExtra("orientation", substitute.orientationValue);
  }
}
