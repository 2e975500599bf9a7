/*
 * Turns text into QR code bitmaps and reads QR codes back out of bitmaps, using the ZXing library.
 * Decoding wraps a Bitmap in BitmapLuminanceSource, binarizes it with HybridBinarizer and runs
 * QRCodeReader. When the code can't be read, decoding returns null instead of throwing. Encoding
 * builds a BitMatrix with QRCodeWriter and paints each module as an opaque black or white ARGB
 * pixel.
 */
package com.obvalia.talk.baseui.utils.zxing

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.Result
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

/**
 *
 * Description：二维码相关
 */
object QRCodeUtils {
    /**
     * 描述：识别Bitmap中的二维码 * * @param bitmap
     */
    @JvmStatic
    fun  handleQRCodeFormBitmap(bitmap: Bitmap): Result? {
        // Both directions set the character set to UTF-8, so text is encoded and decoded the same
        // way.
        val hints: Hashtable<DecodeHintType, Any> = Hashtable()
        hints[DecodeHintType.CHARACTER_SET] = "utf-8" // 设置二维码内容的编码

        /**
         * 描述：识别Bitmap中的二维码 * * @param bitmap
         */
        val source = BitmapLuminanceSource(bitmap)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        val reader = QRCodeReader()
        try {
            return reader.decode(binaryBitmap, hints)
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodError) {
            e.printStackTrace()
        }
        // Reached only after one of the errors above is caught, so callers must treat null as "no
        // readable QR code".
        return null
    }


    /**
     * A WriterException from encode is not caught here and reaches the caller.
     */
    @Throws(WriterException::class)
    fun createQRImage(content: String, widthPix: Int, heightPix: Int): Bitmap {
        val writer = QRCodeWriter()
        val hints: Hashtable<EncodeHintType, Any> = Hashtable()
        hints[EncodeHintType.CHARACTER_SET] = "utf-8"

        //生成二维码
        val matrix: BitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints)

        //二维矩阵转为一维像素数组,也就是一直横着排了
        val pixels = IntArray(widthPix * heightPix)
        for (y in 0 until heightPix) {
            for (x in 0 until widthPix) {
                if (matrix.get(x, y)) {
                    // Pixels are stored row by row: with widthPix 3, the module at x 1, y 2 lands
                    // at 2*3+1 = 7. -0x1000000 is 0xFF000000, opaque black, and -0x1 below is
                    // 0xFFFFFFFF, opaque white.
                    pixels[y * widthPix + x] = -0x1000000
                } else {
                    pixels[y * widthPix + x] = -0x1
                }
            }
        }
        val bitmap: Bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix)
        return bitmap
    }
}
