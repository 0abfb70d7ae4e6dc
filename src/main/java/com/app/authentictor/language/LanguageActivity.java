/*
 * Lets the user pick the app language from a group of radio buttons. Each button's view id is
 * mapped to a language tag. On creation it reads the app's current locale tags, checks the button
 * whose tag matches, and passes the chosen tag to the done button's ClickHandler through a shared
 * ObjectRef. It also loads a small native ad whose style number comes from remote config.
 */
package com.app.authentictor.language;

import kotlin.jvm.internal.Ref.ObjectRef;

import app.detail.actions.ClickHandler;

import app.activity.BaseActivity;

import ads.LayoutMetrics;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ImageButton;
import android.widget.RadioButton;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.ad.view.AuthSmallNativeView;

import app.config.RemoteConfigReader;

import androidx.appcompat.app.AppCompatDelegate;

import languageview.LanguageViewFinder;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // Holder shared by reference with the done-button handler, so the handler reads whatever
        // tag is stored in element.
        ObjectRef selectedLanguage = new ObjectRef();
        // toLanguageTags joins all app locales with commas, so a match below is possible only when
        // exactly one locale is set.
        String languageTag = AppCompatDelegate.getApplicationLocales().toLanguageTags();
        Intrinsics.checkNotNullExpressionValue(languageTag, "getApplicationLocales().toLanguageTags()");
        selectedLanguage.element = languageTag;
        // Indonesian is listed under its legacy "in" code.
        if (Intrinsics.areEqual(languageTag, "id")) {
           selectedLanguage.element = "in";
        }

        // Keys are radio-button view ids and values are language tags, as keyAt feeds findViewById
        // and valueAt is compared with the tag.
        SparseArray languages = (SparseArray) this.languageIds.getValue();
        // Tags are compared by value; no match checks the default entry, so some radio button is
        // always checked.
        int position = languages.indexOfKey(R.id.rb_default);
        // The loop does not stop at a hit, so the last match wins: if entries 2 and 5 both hold
        // the tag, position ends at 5.
        for (int i = 0; i < languages.size(); i++) {
            if (languages.valueAt(i).equals(selectedLanguage.element)) {
                position = i;
            }
        }

        ((RadioButton) this.findViewById(languages.keyAt(position))).setChecked(true);
        Object btnDone = this.doneButton.getValue();
        Intrinsics.checkNotNullExpressionValue(btnDone, "<get-done>(...)");
        ((ImageButton) btnDone).setOnClickListener(new ClickHandler(this, 3, selectedLanguage));
        AuthSmallNativeView nativeAd = (AuthSmallNativeView) this.adView.getValue();
        Intrinsics.checkNotNullExpressionValue(nativeAd, "<get-ad>(...)");
        // The remote config long is narrowed to int before it is passed as the style.
        nativeAd.setStyle((int) RemoteConfigReader.getLong("language_ad_style"));
        AuthSmallNativeView adContainer = (AuthSmallNativeView) this.adView.getValue();
        Intrinsics.checkNotNullExpressionValue(adContainer, "<get-ad>(...)");
     adContainer.loadAd();
  }

  /**
   * The tag array is built on first access from LayoutMetrics.REGION_LIST, and later reads reuse
   * it.
   */
  public final Lazy languageIds = LazyKt.lazy(LayoutMetrics.REGION_LIST);
   public final Lazy radioGroup = LazyKt.lazy(new LanguageViewFinder(this, 2));
   public final Lazy adView = LazyKt.lazy(new LanguageViewFinder(this, 0));
   public final Lazy doneButton = LazyKt.lazy(new LanguageViewFinder(this, 1));

}
