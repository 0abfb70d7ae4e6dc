package app.config;

import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.app.authentictor.setting.SettingActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.List;

import app.backup2.EventLog;
import app.billing.BillingManager;
import app.setting.SettingViewProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The callbacks of remote config, ads, billing and the settings screen, picked by kind: 0 a
 * finished config fetch runs the Function0 target; 1 logs an ad's paid event; 3 resyncs the PIN
 * switch of the settings screen after the PIN screen; 4 hands the one-time product to the
 * Function1 target; 5 caches the subscription product and answers the Function2 target with its
 * offers.
 */
public final class ResultCallback implements OnCompleteListener, OnPaidEventListener, ActivityResultCallback,
        ProductDetailsResponseListener {

    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        ((Function0) target).invoke();
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        EventLog.log("ResultCallback", "paid " + adValue.getValueMicros() + " " + adValue.getCurrencyCode());
    }

    @Override
    public void onActivityResult(Object result) {
        new SettingViewProvider((SettingActivity) target, 7).invoke();
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
        ProductDetails details = billingResult.getResponseCode() == 0 ? CollectionsKt.firstOrNull(list) : null;
        if (kind == 4) {
            ((Function1) target).invoke(details);
        } else if (details == null) {
            ((Function2) target).invoke("", kotlin.collections.EmptyList.INSTANCE);
        } else {
            BillingManager.premiumProductDetails = details;
            BillingManager.querySubscriptionProducts((Function2) target);
        }
    }
}
