package app.backup2;

import android.content.pm.ApplicationInfo;

import com.app.authentictor.application.AuthApplication;

import ads.LayoutMetrics;
import app.billing.BillingManager;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The premium state, read from the billing flow that only a purchase (or a test) sets, and the
 * sizes and build facts that the screens ask about.
 */
public final class PremiumChecker {

    /** Set by the splash screen's debug extras, only in debuggable builds. */
    public static boolean debugEnabled;

    public static final Lazy<Integer> screenWidth = LazyKt.lazy(new LayoutMetrics(10));
    public static final Lazy<Integer> statusBarHeight = LazyKt.lazy(new LayoutMetrics(11));
    public static final Lazy<Integer> navigationBarHeight = LazyKt.lazy(new LayoutMetrics(8));

    public static boolean isPremium() {
        return Boolean.TRUE.equals(BillingManager.purchaseState.getValue());
    }

    public static boolean isFreeUser() {
        return !isPremium();
    }

    /** A release build, as the store publishes it: not debuggable. */
    public static boolean isPublished() {
        AuthApplication app = AuthApplication.instance;
        return app == null || (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
    }

    /** A free trial is offered: the subscription offers gave its length. */
    public static boolean isTrialAvailable() {
        return BillingManager.lastResponseCode != null;
    }

    /** The largest side, in pixels, that a picked image is decoded at. */
    public static int maxImageSize() {
        return 1024;
    }
}
