package app.qrcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * Implementation of this interface attempt to read several barcodes from one image.
 */
public interface MultiBarcodeDecoder {

    /**
     * Locates and decodes barcodes in a bitmap image.
     *
     * @param image image to decode
     * @return an array of Result objects representing decoded barcodes
     * @throws NotFoundException if no barcodes are found
     */
    Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;

    /**
     * Same contract as the one-argument form, with decoding hints applied; the hints map is keyed
     * by DecodeHintType.
     */
    Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException;
}
