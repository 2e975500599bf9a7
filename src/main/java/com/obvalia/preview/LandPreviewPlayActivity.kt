/*
 * Registers the shared preview play screen under the landscape route path.
 */
package com.obvalia.preview

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/preview/activtiy/play/land", name = "预习")
class LandPreviewPlayActivity : PreviewPlayActivity()
