package app.scan2;

import android.graphics.ImageDecoder;

import imaging.ImageDecoderHelper;

import runtime.Checks;

/**
 * Runs once the image header is read and before any pixels are decoded, so the helper's decoder
 * settings apply to the whole image.
 */
public final class ScanImageDecoder implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // All three parameters are checked, even the two that are otherwise unused.
        Checks.checkParameter(decoder, "decoder");
        Checks.checkParameter(info, "<anonymous parameter 1>");
        Checks.checkParameter(source, "<anonymous parameter 2>");
        ImageDecoderHelper.allowSoftware(decoder);
        ImageDecoderHelper.setDownsample(decoder);
    }
}
