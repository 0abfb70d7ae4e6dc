/*
 * Shows an issuer's logo from the IssuerIcons map. When the resolved drawable is the default
 * thumbnail, it shows a plain background with the issuer's first letter in uppercase instead.
 * setIssuer picks a map key, resolves it to a drawable id and shows or hides the letter view, and
 * onSizeChanged scales that letter to the view's inner size. The icon and letter views are looked
 * up lazily.
 */
package com.app.authentictor.view;

import android.util.TypedValue;
import android.view.View;
import app.otp.ui.IssuerViewLookup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

import icons.IssuerIcons;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class IssuerView extends FrameLayout {

    public final Lazy icon = LazyKt.lazy(new IssuerViewLookup(this, 0));
    public final Lazy text = LazyKt.lazy(new IssuerViewLookup(this, 1));

    public IssuerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // attachToRoot true adds the inflated views directly under this frame.
        LayoutInflater.from(context).inflate(R.layout.layout_issuer, this, true);
    }

    /**
     * Lookup order is a key equal to the issuer ignoring case, then a whole-word key, then "Default".
     * HashMap order is unspecified, so when several keys match, which one wins is not fixed.
     */
    public final void setIssuer(String issuer) {
        Intrinsics.checkNotNullParameter(issuer, "issuer");
        HashMap map = IssuerIcons.iconIdMap;
        String key = null;
        Iterator iterator = map.keySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String next = (String) iterator.next();
            // The third argument true ignores case, so "abc" matches a key "ABC".
            if (StringsKt.equals(next, issuer, true)) {
                key = next;
                break;
            }
        }
        // Fall back to a case-insensitive whole-word match inside the issuer name.
        if (key == null) {
            Set<String> keySet = map.keySet();
            Intrinsics.checkNotNullExpressionValue(keySet, "iconIdMap.keys");
            Iterator<String> keyIterator = keySet.iterator();
            while (true) {
                if (!keyIterator.hasNext()) {
                    break;
                }
                String candidate = keyIterator.next();
                // Flag 2 is Pattern.CASE_INSENSITIVE, and quote makes the key literal. The word
                // boundaries let a key "abc" match the issuer "ABC Mail" but not "abcd".
                if (Pattern.compile("\\b" + Pattern.quote(candidate) + "\\b", 2).matcher(issuer).find()) {
                    key = candidate;
                    break;
                }
            }
            if (key == null) {
                key = "Default";
            }
        }
        // A key absent from the map, including "Default", yields drawable id 0.
        Integer num = (Integer) map.get(key);
        if (num == null) {
            num = 0;
        }
        int intValue = num.intValue();
        // Without a dedicated icon, show the issuer's first letter on a plain background.
        if (R.drawable.thumb_default == intValue && (issuer.length() != 0)) {
            getIcon().setImageResource(R.drawable.thumb_default_background);
            getText().setVisibility(View.VISIBLE);
            TextView textView = getText();
            String substring = issuer.substring(0, 1);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            // Locale.ROOT keeps the uppercase mapping independent of the device language.
            String upperCase = substring.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            textView.setText(upperCase);
            return;
        }
        getText().setVisibility(View.GONE);
        getIcon().setImageResource(intValue);
    }

    /**
     * Both getters throw if their lazy lookup produced null.
     */
    public final ImageView getIcon() {
        Object iconView = icon.getValue();
        Intrinsics.checkNotNullExpressionValue(iconView, "<get-icon>(...)");
        return (ImageView) iconView;
    }

    public final TextView getText() {
        Object textView = text.getValue();
        Intrinsics.checkNotNullExpressionValue(textView, "<get-text>(...)");
        return (TextView) textView;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Half the smaller inner side, in pixels. Example: 96x80 with 8 px padding on
        // each side gives min(80, 64) >> 1 = 32 px text, lifted by 32 >> 4 = 2 px.
        int min = Math.min(width - getPaddingStart() - getPaddingEnd(), height - getPaddingTop() - getPaddingBottom()) >> 1;
        getText().setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) min);
        getText().setTranslationY(-((float) (min >> 4)));
    }
}
