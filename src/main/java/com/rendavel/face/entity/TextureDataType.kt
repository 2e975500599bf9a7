/*
 * Kinds of texture input, each tagged with a fixed integer code.
 */
package com.rendavel.face.entity

enum class TextureDataType(val type: Int) {
    COMMON_TEXTURE(0),
    EXTERNAL_OES_TEXTURE(1),
    NV21_TEXTURE(2),
    I420_TEXTURE(3);
}
