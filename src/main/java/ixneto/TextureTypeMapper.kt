package ixneto

import com.faceunity.core.enumeration.FUInputTextureEnum
import com.rendavel.face.entity.TextureDataType

/** The FaceUnity input texture kind for a texture handed to the renderer. */
object TextureTypeMapper {
    fun getInputTextureType(type: TextureDataType): FUInputTextureEnum =
        if (type == TextureDataType.EXTERNAL_OES_TEXTURE) FUInputTextureEnum.FU_ADM_FLAG_EXTERNAL_OES_TEXTURE
        else FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE
}
