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

import app.tasks.r_2;

import languageview.LanguageViewFinder;

import kotlin.Lazy;

import app.util2.h_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LanguageActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ObjectRef selectedLanguage = new ObjectRef();
        // The tag is used exactly as returned; a value not in languageIds falls back below.
        String languageTag = r_2.d().b();
        Intrinsics.checkNotNullExpressionValue(languageTag, "getApplicationLocales().toLanguageTags()");
        selectedLanguage.element = languageTag;
        // Indonesian is listed under its legacy "in" code.
        if (Intrinsics.areEqual(languageTag, "id")) {
           selectedLanguage.element = "in";
        }

        int position = ((SparseArray) this.languageIds.a()).indexOfValue(selectedLanguage.element);
        // No match checks the first entry, so some radio button is always checked.
        if (position < 0) {
         position = 0;
        }

        ((RadioButton) this.findViewById(((SparseArray) this.languageIds.a()).keyAt(position))).setChecked(true);
        Object btnDone = this.doneButton.a();
        Intrinsics.checkNotNullExpressionValue(btnDone, "<get-done>(...)");
        ((ImageButton) btnDone).setOnClickListener(new ClickHandler(this, 3, selectedLanguage));
        AuthSmallNativeView nativeAd = (AuthSmallNativeView) this.adView.a();
        Intrinsics.checkNotNullExpressionValue(nativeAd, "<get-ad>(...)");
        nativeAd.setStyle((int) RemoteConfigReader.getLong("language_ad_style"));
        AuthSmallNativeView adContainer = (AuthSmallNativeView) this.adView.a();
        Intrinsics.checkNotNullExpressionValue(adContainer, "<get-ad>(...)");
     adContainer.loadAd();
  }

  /**
   * Field initializers run in the constructor, before onCreate, even though they are declared
   * after it.
   */
  public final Lazy languageIds = h_2.D(LayoutMetrics.REGION_LIST);
   public final Lazy titleView = h_2.D(new LanguageViewFinder(this, 2));
   public final Lazy adView = h_2.D(new LanguageViewFinder(this, 0));
   public final Lazy doneButton = h_2.D(new LanguageViewFinder(this, 1));

   public static final int DEFAULT_FLAG = 0;
}
