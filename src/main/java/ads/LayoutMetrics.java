/*
 * Supplies small values on demand, chosen by the integer kind fixed at construction. invoke
 * switches on kind and does one of these: returns Unit, starts a background count of trashed
 * entries and returns its state flow, builds a radio-button-to-language-code table, reads remote
 * config values, or calls getLayoutDimension for a pixel size. The shared instances differ only in
 * kind, so the number passed to the constructor decides the branch, not the field name. Pixel
 * sizes come from the application context when it exists and otherwise from fixed dp fallbacks.
 */
package ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.SparseArray;

import app.billing.BillingManager;
import app.config.RemoteConfigReader;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.application.AuthApplication;
import com.app.authentictor.subscribe.SubscribeActivity;


import app.database.entries.CountTrashedEntriesKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.GlobalScope;

import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import notifications.DimensionUtils;

import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LayoutMetrics extends Lambda implements Function0 {
    public static final LayoutMetrics SCREEN_NAV_BAR_HEIGHT = new LayoutMetrics(0);
    public static final LayoutMetrics SCREEN_HEIGHT = new LayoutMetrics(1);
    public static final LayoutMetrics SCREEN_WIDTH = new LayoutMetrics(2);
    public static final LayoutMetrics STATUS_BAR_HEIGHT = new LayoutMetrics(3);
    public static final LayoutMetrics LANGUAGE_OPTIONS = new LayoutMetrics(4);
    public static final LayoutMetrics REGION_LIST = new LayoutMetrics(5);
    public static final LayoutMetrics PRODUCT_LABEL = new LayoutMetrics(6);
    public static final LayoutMetrics NAV_BAR_SIZE = new LayoutMetrics(7);
    public static final LayoutMetrics DISPLAY_HEIGHT_OP = new LayoutMetrics(8);
    public static final LayoutMetrics DISPLAY_WIDTH_OP = new LayoutMetrics(9);
    public static final LayoutMetrics BAR_SIZE_OP = new LayoutMetrics(10);
    public static final LayoutMetrics DEFAULT_OP = new LayoutMetrics(11);
    /**
     * Selects the branch in both invoke and getLayoutDimension; getLayoutDimension treats any kind
     * other than 8, 9 or 10 like the status-bar case.
     */
    public final int kind;

    /**
     * Reads AuthApplication.instance at each call, so the size follows the current resources and
     * falls back to dp constants before the application is set up.
     */
    public final Integer getLayoutDimension() {
        switch (this.kind) {
            case 8: {
                Context context = AuthApplication.instance;
                Resources resources;
                int dimensionPixelSize;
                if (context != null && (resources = context.getResources()) != null) {
                    // getIdentifier returns 0 when the platform dimen is absent, and then the
                    // app's own default navigation bar height resource is read instead.
                    int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                    dimensionPixelSize = resources.getDimensionPixelSize(identifier <= 0
                            ? R.dimen.default_navigation_bar_height : identifier);
                } else {
                    dimensionPixelSize = (int) DimensionUtils.dpToPx(48.0f);
                }
                return dimensionPixelSize;
            }
            case 9: {
                Context context = AuthApplication.instance;
                Resources resources;
                DisplayMetrics displaymetrics;
                int heightPixels;
                // A null anywhere in the context, resources or display metrics chain selects the
                // 600 dp fallback; otherwise the current display height in pixels is returned.
                if (context != null && (resources = context.getResources()) != null
                        && (displaymetrics = resources.getDisplayMetrics()) != null) {
                    heightPixels = displaymetrics.heightPixels;
                } else {
                    heightPixels = (int) DimensionUtils.dpToPx(600.0f);
                }
                return heightPixels;
            }
            case 10: {
                Context context = AuthApplication.instance;
                Resources resources;
                DisplayMetrics displaymetrics;
                int widthPixels;
                // Same chain as the height case, giving the current display width or 360 dp.
                if (context != null && (resources = context.getResources()) != null
                        && (displaymetrics = resources.getDisplayMetrics()) != null) {
                    widthPixels = displaymetrics.widthPixels;
                } else {
                    widthPixels = (int) DimensionUtils.dpToPx(360.0f);
                }
                return widthPixels;
            }
            // Kind 11 and every kind outside 8 to 10 land here: the platform status bar height,
            // the app's default status bar resource when that dimen is missing, or 24 dp without a
            // context.
            default: {
                Context context = AuthApplication.instance;
                Resources resources;
                int dimensionPixelSize;
                if (context != null && (resources = context.getResources()) != null) {
                    int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                    dimensionPixelSize = resources.getDimensionPixelSize(identifier <= 0
                            ? R.dimen.default_status_bar_height : identifier);
                } else {
                    dimensionPixelSize = (int) DimensionUtils.dpToPx(24.0f);
                }
                return dimensionPixelSize;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Kinds that break out of the switch return this value, so kind 4 yields Unit and kind 5
        // the table built below.
        Object result = Unit.INSTANCE;
        String none = null;
        switch (kind) {
            case 0:
            case 1:
            case 2:
                return result;
            case 3: {
                // The holder starts at 0 and is handed to countTrashedEntries, which runs in the
                // application scope.
                Integer initial = 0;
                MutableStateFlow<Integer> holder = StateFlowKt.MutableStateFlow(initial);
                // The launch does not wait for countTrashedEntries, so the returned flow may still
                // hold 0 when the caller first reads it.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CountTrashedEntriesKt.countTrashedEntries(holder, continuation));
                return holder;
            }
            case 4:
                break;
            case 5: {
                // Keys are radio button ids and values are language codes; SparseArray keys by int
                // without boxing.
                SparseArray sparseArray = new SparseArray();
                result = sparseArray;
                sparseArray.put(R.id.rb_default, "");
                sparseArray.put(R.id.rb_en, "en");
                sparseArray.put(R.id.rb_ar, "ar");
                sparseArray.put(R.id.rb_de, "de");
                sparseArray.put(R.id.rb_es, "es");
                sparseArray.put(R.id.rb_fr, "fr");
                sparseArray.put(R.id.rb_in, "in");
                sparseArray.put(R.id.rb_it, "it");
                sparseArray.put(R.id.rb_ja, "ja");
                sparseArray.put(R.id.rb_ko, "ko");
                sparseArray.put(R.id.rb_pt, "pt");
                sparseArray.put(R.id.rb_ru, "ru");
                sparseArray.put(R.id.rb_tr, "tr");
                sparseArray.put(R.id.rb_zh, "zh");
                break;
            }
            case 6:
                return RemoteConfigReader.getBoolean("not_selected");
            case 7: {
                // When SubscribeActivity.trialActive is false the first slot is null rather than
                // "HK", so only the other 18 codes can match.
                List list = kotlin.collections.CollectionsKt.listOf(new String[]{SubscribeActivity.trialActive ? "HK" : none, "DE", "GB", "AU", "CA", "KR",
                        "CH", "NL", "FR", "JP", "IT", "AT", "IL", "IE", "NO", "AE", "CZ", "GR", "DK"});
                // pendingMessage holds the country code stored by MultiTypeAdapter's billing
                // config callback; Locale.ROOT keeps the upper-casing independent of the device
                // locale, so "de" matches "DE".
                String upperCase = BillingManager.pendingMessage.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                // A listed country gives the remote config long "selected_prod" and any other code
                // gives 0, e.g. "GB" gives the config value, "US" gives 0.
                return list.contains(upperCase) ? RemoteConfigReader.getLong("selected_prod") : 0L;
            }
            // Kinds 8 to 11 all go through getLayoutDimension, which switches on kind again.
            case 8:
                return getLayoutDimension();
            case 9:
                return getLayoutDimension();
            case 10:
                return getLayoutDimension();
            default:
                return getLayoutDimension();
        }
        return result;
    }

    public LayoutMetrics(final int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
    }
}
