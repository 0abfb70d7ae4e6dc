/*
 * Configures ImageDecoder once the header is read, so that it decodes into a software-allocated,
 * mutable bitmap whose pixels can be read and changed in memory, which a hardware bitmap does not
 * allow.
 */
package app.scan2;

import android.graphics.ImageDecoder;

import kotlin.jvm.internal.Intrinsics;


public final class ScanImageDecoder implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(info, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(source, "<anonymous parameter 2>");
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        decoder.setMutableRequired(true);
    }
}
