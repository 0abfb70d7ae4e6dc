/*
 * Builds Typefaces with the android.graphics.fonts Font and FontFamily classes on API 29 and
 * later. Provider fonts are opened as read-only file descriptors through the content resolver and
 * resource fonts are read by resource id. Both paths gather every font that loads into one family.
 * findClosestFont then scores each font against the requested style with weightSlantDistance, and
 * the chosen font's style is set on the final typeface. The two stream-oriented overrides throw on
 * every call.
 */
package font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.hn1;

import fontprovider.ProviderFont;
import fontresources.FontFamilyEntry;
import fontresources.FontFileEntry;

import java.io.IOException;
import java.io.InputStream;

import typeface.TypefaceFactory;

public final class TypefaceApi29 extends TypefaceFactory {
    public TypefaceApi29() {
        super(4);
    }

    // Weight difference in hundreds, plus 2 when the slant differs
    public static int weightSlantDistance(FontStyle style, FontStyle other) {
        return Math.abs(style.getWeight() - other.getWeight()) / 100 + (style.getSlant() == other.getSlant() ? 0 : 2);
    }

    public static Font findClosestFont(FontFamily fontFamily, int style) {
        Font font;
        hn1.D();
        // Bit 1 of style asks for weight 700 instead of 400 and bit 2 asks for slant 1 instead of
        // 0, so style 3 wants 700 with slant 1.
        FontStyle desiredStyle = hn1.n((style & 1) != 0 ? 700 : 400, (style & 2) != 0 ? 1 : 0);
        Font closest = hn1.j(fontFamily);
        int closestDistance = weightSlantDistance(desiredStyle, closest.getStyle());
        // Scanning starts at index 1 with the font from hn1.j as the first best, and strict
        // less-than keeps the earlier font on ties. Example: with upright fonts of weight 400 and
        // 700 and style 1, they score 3 and 0, so the 700 font wins.
        for (int index = 1; index < fontFamily.getSize(); index++) {
            Font candidate = fontFamily.getFont(index);
            int distance = weightSlantDistance(desiredStyle, candidate.getStyle());
            if (distance < closestDistance) {
                font = candidate;
                closestDistance = distance;
            } else {
                font = closest;
            }
            closest = font;
        }
        return closest;
    }

    @Override
    public Typeface createFromFontFamilies(Context context, ProviderFont[] fonts, int style) {
        Font font;
        ParcelFileDescriptor openFileDescriptor;
        Typeface typeface = null;
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (ProviderFont providerFont : fonts) {
                try {
                    // A null descriptor skips this font, and an IOException while opening or
                    // building also skips it, so one unreadable font does not stop the rest.
                    openFileDescriptor = contentResolver.openFileDescriptor(providerFont.uri, "r", null);
                    if (openFileDescriptor == null) {
                        continue;
                    }
                    try {
                        hn1.w();
                        // Weight, slant and collection index come from the provider data rather
                        // than from the file.
                        font = hn1.h(openFileDescriptor).setWeight(providerFont.weight).setSlant(providerFont.italic ? 1 : 0).setTtcIndex(providerFont.ttcIndex).build();
                        // The first loaded font starts the builder, and later ones are added to
                        // it.
                        if (builder == null) {
                            hn1.z();
                            builder = hn1.l(font);
                        } else {
                            hn1.s(builder, font);
                        }
                    } catch (Throwable error) {
                        // On failure the descriptor is closed before the rethrow, and any close
                        // error is kept as suppressed on the original one.
                        try {
                            openFileDescriptor.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    // The success path also closes the descriptor once the font is built.
                    openFileDescriptor.close();
                } catch (IOException e) {
                }
            }
            // Null when no font could be loaded.
            if (builder == null) {
                return null;
            }
            FontFamily build = builder.build();
            hn1.B();
            Typeface.CustomFallbackBuilder fallbackBuilder = hn1.d(build);
            // The style is taken from a font that exists in the family, so a request such as bold
            // italic maps to the nearest loaded face.
            FontStyle fontStyle = findClosestFont(build, style).getStyle();
            typeface = fallbackBuilder.setStyle(fontStyle).build();
            return typeface;
        } catch (Exception e) {
            return typeface;
        }
    }

    @Override
    public Typeface createFromFontInfo(Context context, FontFamilyEntry familyEntry, Resources resources, int style) {
        Font font;
        Typeface typeface = null;
        try {
            FontFamily.Builder builder = null;
            for (FontFileEntry fileEntry : familyEntry.entries) {
                try {
                    hn1.w();
                    // Unlike the provider path, resource entries also carry font variation
                    // settings.
                    font = hn1.e(resources, fileEntry.resourceId).setWeight(fileEntry.weight).setSlant(fileEntry.italic ? 1 : 0).setTtcIndex(fileEntry.ttcIndex).setFontVariationSettings(fileEntry.variationSettings).build();
                    if (builder == null) {
                        hn1.z();
                        builder = hn1.l(font);
                    } else {
                        hn1.s(builder, font);
                    }
                } catch (IOException e) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily build = builder.build();
            hn1.B();
            Typeface.CustomFallbackBuilder fallbackBuilder = hn1.d(build);
            FontStyle fontStyle = findClosestFont(build, style).getStyle();
            typeface = fallbackBuilder.setStyle(fontStyle).build();
            return typeface;
        } catch (Exception e) {
            return typeface;
        }
    }

    @Override
    public ProviderFont findBestInfo(int style, ProviderFont[] fonts) {
        // Throws on every call on this factory.
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResourcesFontFile(Context context, Resources resources, int resourceId, String path, int style) {
        try {
            hn1.w();
            // The typeface style comes from the built font itself.
            Font font = hn1.e(resources, resourceId).build();
            hn1.z();
            FontFamily family = hn1.l(font).build();
            hn1.B();
            return hn1.d(family).setStyle(font.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }
}
