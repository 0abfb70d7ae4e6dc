package com.app.authentictor.language;

import ab.n_2;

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

import qa.e_2;
import qa.f_2;

import app.util2.h_2;

public final class LanguageActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        n_2 selectedLanguage = new n_2();
        // The tag is used exactly as returned; a value not in languageIds falls back below.
        String languageTag = r_2.d().b();
        e_2.k(languageTag, "getApplicationLocales().toLanguageTags()");
        selectedLanguage.s = languageTag;
        // Indonesian is listed under its legacy "in" code.
        if (e_2.c(languageTag, "id")) {
           selectedLanguage.s = "in";
        }

        int position = ((SparseArray) this.languageIds.a()).indexOfValue(selectedLanguage.s);
        // No match checks the first entry, so some radio button is always checked.
        if (position < 0) {
         position = 0;
        }

        ((RadioButton) this.findViewById(((SparseArray) this.languageIds.a()).keyAt(position))).setChecked(true);
        Object btnDone = this.doneButton.a();
        e_2.k(btnDone, "<get-done>(...)");
        ((ImageButton) btnDone).setOnClickListener(new ClickHandler(this, 3, selectedLanguage));
        AuthSmallNativeView nativeAd = (AuthSmallNativeView) this.adView.a();
        e_2.k(nativeAd, "<get-ad>(...)");
        nativeAd.setStyle((int) RemoteConfigReader.getLong("language_ad_style"));
        AuthSmallNativeView adContainer = (AuthSmallNativeView) this.adView.a();
        e_2.k(adContainer, "<get-ad>(...)");
     adContainer.loadAd();
  }

  /**
   * Field initializers run in the constructor, before onCreate, even though they are declared
   * after it.
   */
  public final f_2 languageIds = h_2.D(LayoutMetrics.REGION_LIST);
   public final f_2 titleView = h_2.D(new LanguageViewFinder(this, 2));
   public final f_2 adView = h_2.D(new LanguageViewFinder(this, 0));
   public final f_2 doneButton = h_2.D(new LanguageViewFinder(this, 1));

   public static final int DEFAULT_FLAG = 0;
}
