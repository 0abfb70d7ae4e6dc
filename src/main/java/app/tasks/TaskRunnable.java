package app.tasks;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.database.EntriesDatabase;
import com.app.authentictor.detail.DetailActivity;
import com.app.authentictor.guide.TrialTransitionActivity;
import com.app.authentictor.search.SearchActivity;
import com.app.authentictor.subscribe.SubscribeActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.v2;
import com.google.android.gms.internal.measurement.f1_2;

import app.database.entries.EntryRepository;
import app.database.entries.EntryWrapper;
import app.overlay.BillingOutcome;
import app.overlay.IntentLauncher;
import app.overlay.OneTimeOffer;
import app.overlay.PriceDetails;
import app.overlay.PricingInfo;
import app.overlay.ProductDetails;
import app.overlay.ProductField;
import app.ui.entries.EntryViewHolder;
import app.backup.EntryListFragment;
import app.backup2.EventLog;
import app.config.CallbackRunnable;
import app.activity.BaseActivity;
import app.billing.BillingManager;
import app.rating.RateAppDialog;
import notifications.DimensionUtils;
import scanner.BarcodeResult;
import scanner.ProgressDialog;
import scanner.SourceFrame;
import capture.CaptureCallback;
import functions.Callback;
import functions.ResultListener;
import core.ConfigEntry;
import core.Checks;
import collections.CollectionUtils;
import text.StringFormatter;
import text.TextEncoding;
import fonts.FontCallback;
import profile.AsyncHandlers;
import profile.ProfileWriteTask;
import arch.SafeMapIterator;
import invalidation.MultiInstanceClient;
import invalidation.MultiInstanceService;
import invalidation.TableTracker;
import invalidation.TableObserver;
import invalidation.ObserverEntry;
import list.ListViewHolder;
import components.PendingProvider;
import components.ProviderSet;
import inject.ProviderHandler;
import inject.ValueSource;
import concurrency.DelegatingFuture;
import concurrency.PriorityThreadFactory;
import completion.CompleterHolder;
import completion.TaskCompletion;
import dispatch.PrioritySender;
import transport.TransportClient;
import transport.TransportRequest;
import transport.TransportRunner;
import priority.SendPriority;
import loaders.CallableTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

// Runs one of several deferred actions, chosen by kind, on a receiver and an argument.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object receiver;

    /**
     * kind picks the branch in run(), and receiver and argument are cast to whatever that branch
     * expects, so a mismatched pair fails with ClassCastException only when run. Kinds with no
     * case of their own, including 20, fall to the default branch.
     */
    public TaskRunnable(Object receiver, int kind, Object argument) { this.kind = kind; this.receiver = receiver; this.argument = argument; }
    // Queued wrapper used by SerialExecutor
    public TaskRunnable(SerialExecutor executor, Runnable command) { this.kind = 4; this.argument = command; this.receiver = executor; }

    @Override
    public final void run() {
        switch (kind) {
            // The finally block hands control to the next queued task even when command throws.
            // Without it, active would stay set and nothing more would run. The exception still
            // propagates after scheduleNext.
            case 0: {
                SerialExecutor executor = (SerialExecutor) receiver;
                Runnable command = (Runnable) argument;
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 1: {
                ((FontCallback) receiver).deliverTypeface((Typeface) argument);
                return;
            }
            case 2: {
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) receiver;
                Context context = (Context) argument;
                initializer.getClass();
                // Both handlers post to the main looper; only how the handler is built depends on
                // API 28.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlers.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so the delay is 5000 plus 0..999, i.e.
                // 5000–5999 ms.
                int max = Math.max(1000, 1);
                handler.postDelayed(new ProfileWriteTask(context, 0), new Random().nextInt(max) + 5000);
                return;
            }
            case 3: {
                MultiInstanceClient client = (MultiInstanceClient) receiver;
                String[] tableNames = (String[]) argument;
                int serviceCount = MultiInstanceService.instanceCount;
                Checks.requireParameter(client, "this$0");
                Checks.requireParameter(tableNames, "$tables");
                TableTracker all = client.tracker;
                String[] tables = Arrays.copyOf(tableNames, tableNames.length);
                all.getClass();
                Checks.requireParameter(tables, "tables");
                // The observer map's monitor is held for the whole walk, so it does not interleave
                // with other code that synchronizes on the same map.
                synchronized (all.observerMap) {
                    Iterator it = all.observerMap.iterator();
                    while (((SafeMapIterator) it).hasNext()) {
                        Map.Entry wrapper = (Map.Entry) ((SafeMapIterator) it).next();
                        Checks.requireValue(wrapper, "(observer, wrapper)");
                        TableObserver observer = (TableObserver) wrapper.getKey();
                        ObserverEntry observerWrapper = (ObserverEntry) wrapper.getValue();
                        observer.getClass();
                    }
                }
                return;
            }
            // Same as kind 0 but with the parameter checks first; finally still advances the queue
            // when command throws.
            case 4: {
                Runnable command = (Runnable) argument;
                SerialExecutor executor = (SerialExecutor) receiver;
                Checks.requireParameter(command, "$command");
                Checks.requireParameter(executor, "this$0");
                try {
                    command.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            case 5: {
                BaseActivity activity = (BaseActivity) receiver;
                String text = (String) argument;
                int startedCount = BaseActivity.startedCount;
                Checks.requireParameter(activity, "this$0");
                Checks.requireParameter(text, "$text");
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, text, 0).show();
                return;
            }
            case 6: {
                Context context = (Context) receiver;
                Runnable callback = (Runnable) argument;
                EntryRepository repository = EntryRepository.instance;
                Checks.requireParameter(context, "$context");
                IntentLauncher migrations = EntriesDatabase.migrations;
                // The database is opened with the application context rather than the passed one.
                Context applicationContext = context.getApplicationContext();
                Checks.requireValue(applicationContext, "context.applicationContext");
                EntryRepository.dao = migrations.getDatabase(applicationContext).entriesDao();
                // The callback is posted only after dao is assigned, so it runs on the main thread
                // with the new dao in place. A null callback is simply skipped.
                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(callback);
                }
                return;
            }
            case 7: {
                EntryWrapper wrapper = (EntryWrapper) receiver;
                DetailActivity activity = (DetailActivity) argument;
                int flag = DetailActivity.DEFAULT_FLAG;
                Checks.requireParameter(wrapper, "$wrapper");
                Checks.requireParameter(activity, "this$0");
                // update() runs before query is read, so the text view shows the value after the
                // update.
                wrapper.update();
                activity.getTvOTP().setText(wrapper.query);
                return;
            }
            case 8: {
                TextView textView = (TextView) receiver;
                TrialTransitionActivity activity = (TrialTransitionActivity) argument;
                int flag = TrialTransitionActivity.DEFAULT_FLAG;
                Checks.requireParameter(activity, "this$0");
                // Posting through the text view runs the action on its UI thread 700 ms later.
                textView.postDelayed(new androidx.activity.b_2(6, activity), 700L);
                return;
            }
            case 9: {
                EntryWrapper data = (EntryWrapper) receiver;
                ListViewHolder holder = (ListViewHolder) argument;
                Checks.requireParameter(data, "$data");
                Checks.requireParameter(holder, "$holder");
                data.update();
                TextView tvOTPBtn = ((EntryViewHolder) holder).getTvOTPBtn();
                String str = data.query;
                tvOTPBtn.setText(str);
                return;
            }
            case 10: {
                View view = (View) receiver;
                EntryListFragment fragment = (EntryListFragment) argument;
                int noResult = EntryListFragment.NO_RESULT;
                Checks.requireParameter(view, "$view");
                Checks.requireParameter(fragment, "this$0");
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int top = location[1];
                // Views in the lower part of the window get the popup shifted upwards
                if (top > (view.getRootView().getBottom() >> 3) * 5) {
                    PopupWindow morePopup = fragment.morePopup;
                    if (morePopup == null) return;
                    morePopup.showAsDropDown(view, (int) DimensionUtils.dpToPx(-80.0f), (int) DimensionUtils.dpToPx(-152.0f));
                    return;
                }
                PopupWindow morePopup2 = fragment.morePopup;
                if (morePopup2 == null) return;
                morePopup2.showAsDropDown(view, (int) DimensionUtils.dpToPx(-80.0f), 0);
                return;
            }
            case 11: {
                ImageView imageView = (ImageView) receiver;
                AnimatorSet animatorScale = (AnimatorSet) argument;
                int noAction = RateAppDialog.NO_ACTION;
                Checks.requireParameter(imageView, "$imageView");
                Checks.requireParameter(animatorScale, "$animatorScale");
                imageView.setImageResource(R.drawable.webp_rate_star_filled);
                animatorScale.start();
                return;
            }
            case 12: {
                View view = (View) receiver;
                SearchActivity activity = (SearchActivity) argument;
                int fallbackIndex = SearchActivity.fallbackIndex;
                Checks.requireParameter(view, "$view");
                Checks.requireParameter(activity, "this$0");
                int[] location = new int[2];
                view.getLocationInWindow(location);
                int top = location[1];
                // Views in the lower part of the window get the popup shifted upwards
                if (top > (view.getRootView().getBottom() >> 3) * 5) {
                    PopupWindow popupWindow = activity.popupWindow;
                    if (popupWindow == null) return;
                    popupWindow.showAsDropDown(view, (int) DimensionUtils.dpToPx(-80.0f), (int) DimensionUtils.dpToPx(-152.0f));
                    return;
                }
                PopupWindow popupWindow2 = activity.popupWindow;
                if (popupWindow2 == null) return;
                popupWindow2.showAsDropDown(view, (int) DimensionUtils.dpToPx(-80.0f), 0);
                return;
            }
            case 13: {
                ProductDetails details = (ProductDetails) receiver;
                SubscribeActivity activity = (SubscribeActivity) argument;
                Checks.requireParameter(activity, "this$0");
                // This is stored even when null, which clears any earlier value. The lifetime
                // price falls back to the fixed string when details, offer or price is missing.
                BillingManager.oneTimeProductDetails = details;
                boolean trialActive = SubscribeActivity.trialActive;
                TextView priceLifetime = activity.getPriceLifetime();
                OneTimeOffer offer;
                String price;
                if (details == null || (offer = details.getOneTimeOffer()) == null || (price = offer.formattedPrice) == null) {
                    price = "$49.99";
                }
                priceLifetime.setText(activity.getString(R.string.s_lifetime, new Object[]{price}));
                return;
            }
            case 14: {
                SubscribeActivity activity = (SubscribeActivity) receiver;
                List offersList = (List) argument;
                Checks.requireParameter(activity, "this$0");
                Checks.requireParameter(offersList, "$offersList");
                // The loading dialog is dismissed before any parsing, so it closes even if a later
                // step throws.
                activity.dismissLoadingDialog();
                BillingManager manager = BillingManager.INSTANCE;
                ConfigEntry firstOffer = (ConfigEntry) CollectionUtils.firstOrNull(offersList);
                // An empty list leaves premiumProductDetails null.
                BillingManager.premiumProductDetails = firstOffer != null ? (ProductDetails) firstOffer.second : null;
                Iterable iterable = (Iterable) offersList;
                // True when at least one offer carries an offer id
                boolean hasOfferIds = false;
                // An empty Collection skips the scan. Any other Iterable is always walked.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        String str = ((ProductField) ((ConfigEntry) it.next()).first).offerId;
                        if (str != null && str.length() != 0) {
                            hasOfferIds = true;
                            break;
                        }
                    }
                }
                BillingManager.pendingConnect = hasOfferIds;
                Object selectedOffer = null;
                for (Object obj : iterable) {
                    ConfigEntry entry = (ConfigEntry) obj;
                    boolean matches;
                    // If any offer carries an id, the "yeardiscount" offer is chosen; otherwise
                    // the one with a null or empty id is. No match leaves pendingSku null.
                    if (hasOfferIds) {
                        matches = Checks.areEqual(((ProductField) entry.first).offerId, "yeardiscount");
                    } else {
                        String offerId = ((ProductField) entry.first).offerId;
                        matches = offerId == null || offerId.length() == 0;
                    }
                    if (matches) {
                        selectedOffer = obj;
                        break;
                    }
                }
                ConfigEntry selectedEntry = (ConfigEntry) selectedOffer;
                ProductField selectedField;
                activity.pendingSku = (selectedEntry == null || (selectedField = (ProductField) selectedEntry.first) == null) ? null : selectedField.offerToken;
                Object yearlyOffer = null;
                // This uses the same predicate as the loop above, so it finds the same entry; keep
                // both predicates in step.
                for (Object obj : iterable) {
                    ConfigEntry entry = (ConfigEntry) obj;
                    boolean matches;
                    if (hasOfferIds) {
                        matches = Checks.areEqual(((ProductField) entry.first).offerId, "yeardiscount");
                    } else {
                        String offerId = ((ProductField) entry.first).offerId;
                        matches = offerId == null || offerId.length() == 0;
                    }
                    if (matches) {
                        yearlyOffer = obj;
                        break;
                    }
                }
                ConfigEntry yearlyEntry = (ConfigEntry) yearlyOffer;
                ProductField yearlyField;
                PricingInfo pricingInfo;
                ArrayList phases;
                PriceDetails yeardiscountPricingPhase = null;
                if (yearlyEntry != null && (yearlyField = (ProductField) yearlyEntry.first) != null && (pricingInfo = yearlyField.pricing) != null && (phases = pricingInfo.phases) != null) {
                    // First pricing phase that is not free
                    for (Object phase : phases) {
                        // If every phase has priceMicros 0, no phase is picked and the fixed
                        // fallback strings are used below.
                        if (((PriceDetails) phase).priceMicros != 0L) {
                            yeardiscountPricingPhase = (PriceDetails) phase;
                            break;
                        }
                    }
                }
                String yearlyPrice = yeardiscountPricingPhase != null ? yeardiscountPricingPhase.formattedPrice : null;
                if (yearlyPrice == null) {
                    yearlyPrice = "$39.99";
                }
                activity.getPriceYear().setText(activity.getString(R.string.s_year, new Object[]{yearlyPrice}));
                activity.getDetailYear().setVisibility(hasOfferIds ? 0 : 8);
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                // Monthly figure = micros / 12,000,000. For example, 39,990,000 gives 3.3325,
                // shown as "3.33". "#.00" always shows two decimals and drops a leading zero, so
                // 0.5 shows as ".50".
                String monthlyAmount = yeardiscountPricingPhase != null ? decimalFormat.format(Float.valueOf(((float) yeardiscountPricingPhase.priceMicros) / 12000000)) : null;
                if (monthlyAmount == null) {
                    monthlyAmount = "";
                }
                // Yearly figure = micros / 1,000,000. For example, 39,990,000 gives "39.99".
                String yearlyAmount = yeardiscountPricingPhase != null ? decimalFormat.format(((float) yeardiscountPricingPhase.priceMicros) / ((float) 1000000)) : null;
                if (yearlyAmount == null) {
                    yearlyAmount = "";
                }
                TextView tvYearlyPrice = (TextView) activity.findViewById(R.id.tv_yearly_price);
                String yearlyFormatted = yeardiscountPricingPhase != null ? yeardiscountPricingPhase.formattedPrice : null;
                String monthlyPrice;
                if (yearlyFormatted != null) {
                    // The store-formatted price is passed together with the yearly and monthly
                    // figures. For example, ("$39.99", "39.99", "3.33").
                    monthlyPrice = StringFormatter.replaceText(yearlyFormatted, yearlyAmount, monthlyAmount);
                } else {
                    monthlyPrice = "$2.33";
                }
                tvYearlyPrice.setText(activity.getString(R.string.s_month, new Object[]{monthlyPrice}));
                Object yearOffOffer = null;
                for (Object obj3 : iterable) {
                    // Unlike the yearly lookup, the "yearoff" offer takes its first phase even
                    // when that phase's priceMicros is 0.
                    if (Checks.areEqual(((ProductField) ((ConfigEntry) obj3).first).offerId, "yearoff")) {
                        yearOffOffer = obj3;
                        break;
                    }
                }
                ConfigEntry yearOffEntry = (ConfigEntry) yearOffOffer;
                ProductField yearOffField;
                PricingInfo yearOffPricing;
                ArrayList yearOffPhases;
                PriceDetails specialOffer;
                if (yearOffEntry == null || (yearOffField = (ProductField) yearOffEntry.first) == null || (yearOffPricing = yearOffField.pricing) == null || (yearOffPhases = yearOffPricing.phases) == null)
                    specialOffer = null;
                else
                    specialOffer = (PriceDetails) CollectionUtils.firstOrNull(yearOffPhases);
                String specialPrice = specialOffer != null ? specialOffer.formattedPrice : null;
                String specialMonthly = specialOffer != null ? decimalFormat.format(Float.valueOf(((float) specialOffer.priceMicros) / 12000000)) : null;
                String monthlyValue = specialMonthly != null ? specialMonthly : "";
                String specialYearly = specialOffer != null ? decimalFormat.format(((float) specialOffer.priceMicros) / ((float) 1000000)) : null;
                String yearlyValue = specialYearly != null ? specialYearly : "";
                // This uses the same split as above. For example, 27,990,000 micros gives "27.99"
                // and "2.33". The extras below go on the intent held by closeButton, and each has
                // a fixed fallback when no offer was found.
                String formattedWeekly = specialPrice != null ? StringFormatter.replaceText(specialPrice, yearlyValue, monthlyValue) : null;
                ((Intent) activity.closeButton.value()).putExtra("KEY_ORIGIN_PRICE", yearlyPrice).putExtra("KEY_SPECIAL_OFFER_PRICE", specialPrice != null ? specialPrice : "$27.99").putExtra("KEY_SPECIAL_FORMATTED_WEEKLY_PRICE", formattedWeekly != null ? formattedWeekly : "$2.33");
                return;
            }
            case 15: {
                ResultListener listener = (ResultListener) receiver;
                BillingOutcome billingResult = (BillingOutcome) argument;
                Checks.requireParameter(billingResult, "$billingResult");
                // A null listener drops the result.
                if (listener != null) {
                    listener.onResult(billingResult);
                }
                return;
            }
            case 16: {
                File file = (File) receiver;
                Callback callback = (Callback) argument;
                Checks.requireParameter(file, "$file");
                try {
                    // Both paths close the reader through closeFinally. A read failure closes it,
                    // then rethrows into the outer catch. Any Exception from opening or reading is
                    // logged, and callback is posted to the main thread only on failure. An Error
                    // from reading is not caught here.
                    InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), TextEncoding.charset);
                    String text;
                    try {
                        text = Checks.readText(inputStreamReader);
                    } catch (Throwable readError) {
                        Checks.closeFinally(inputStreamReader, readError);
                        throw readError;
                    }
                    Checks.closeFinally(inputStreamReader, null);
                    EventLog.append(text);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    EventLog.append(e.toString());
                    new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, 5));
                    return;
                }
            }
            case 17: {
                JobService service = (JobInfoSchedulerService) receiver;
                JobParameters parameters = (JobParameters) argument;
                int schedulerState = JobInfoSchedulerService.s;
                // false means the job is not rescheduled.
                service.jobFinished(parameters, false);
                return;
            }
            case 18: {
                PendingProvider provider = (PendingProvider) receiver;
                ValueSource source = (ValueSource) argument;
                // A second provide() throws, because delegate no longer equals EMPTY.
                if (provider.delegate != PendingProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler listener;
                synchronized (provider) {
                    listener = provider.handler;
                    provider.handler = null;
                    provider.delegate = source;
                }
                // The handler is called after the monitor is released, so its code never runs
                // while holding the provider's lock.
                listener.handle(source);
                return;
            }
            case 19: {
                ProviderSet providerSet = (ProviderSet) receiver;
                ValueSource source = (ValueSource) argument;
                synchronized (providerSet) {
                    // A null values list means the set is not resolved yet, so the source is
                    // queued in pending. Otherwise get() runs at once while holding the set's
                    // monitor.
                    if (providerSet.values == null) {
                        providerSet.pending.add(source);
                    } else {
                        providerSet.values.add(source.get());
                    }
                }
                return;
            }
            case 21: {
                PriorityThreadFactory factory = (PriorityThreadFactory) receiver;
                Runnable runnable = (Runnable) argument;
                // Thread priority and StrictMode thread policy apply only to the calling thread,
                // so both are set here on the worker before the task runs.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 22: {
                Callable callable = (Callable) receiver;
                CompleterHolder holder = (CompleterHolder) argument;
                // Only Exception reaches setException. An Error thrown by call() leaves the future
                // unset and propagates.
                try {
                    Object result = callable.call();
                    DelegatingFuture future = (DelegatingFuture) holder.future;
                    int instanceCount = DelegatingFuture.instanceCount;
                    future.set(result);
                    return;
                } catch (Exception e) {
                    DelegatingFuture future = (DelegatingFuture) holder.future;
                    int instanceCount = DelegatingFuture.instanceCount;
                    future.setException(e);
                    return;
                }
            }
            case 23: {
                PrioritySender sender = (PrioritySender) receiver;
                CountDownLatch latch = (CountDownLatch) argument;
                sender.getClass();
                // Only SQLException is swallowed. After success, the non-TransportClient warning
                // or that exception, the latch is counted down so a waiter is released; any other
                // exception skips the countdown.
                try {
                    TransportClient transport = sender.transport;
                    SendPriority priority = SendPriority.HIGHEST;
                    if (transport instanceof TransportClient) {
                        TransportRequest request = transport.destination.withPriority(priority);
                        TransportRunner.getInstance().uploader.upload(request, 1);
                    } else {
                        String tag = DimensionUtils.logTag("ForcedSender");
                        // Level 5 is Log.WARN.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException ignored) {
                }
                latch.countDown();
                return;
            }
            case 24: {
                f1_2 service = (f1_2) receiver;
                Intent intent = (Intent) argument;
                service.getClass();
                f1_2.a(intent);
                return;
            }
            case 25: {
                CallableTask task = (CallableTask) receiver;
                TaskCompletion completion = (TaskCompletion) argument;
                task.getClass();
                try {
                    // Same contract as kind 22: an Exception from compute() becomes the
                    // completion's exception, and an Error propagates.
                    completion.setResult(task.compute());
                    return;
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
            }
            default: {
                CaptureCallback callback = (CaptureCallback) receiver;
                BarcodeResult result = (BarcodeResult) argument;
                ProgressDialog progressDialog = (ProgressDialog) callback.manager;
                // Without returnImage, the result is sent with a null image path.
                boolean returnImage = progressDialog.returnImage;
                Activity activity = progressDialog.activity;
                String imagePath = null;
                if (returnImage) {
                    SourceFrame frame = result.source;
                    v2 image = frame.image;
                    int width = image.b;
                    int height = image.c;
                    Rect rect = new Rect(0, 0, width, height);
                    YuvImage yuvImage = new YuvImage(image.a, frame.imageFormat, width, height, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The frame goes to JPEG at quality 90. Decoding at inSampleSize 2 halves each
                    // side, so 1280x720 becomes 640x360.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    int rotation = frame.rotation;
                    // The bitmap is rotated by the frame's rotation so the stored image is upright
                    // relative to it. A rotation of 0 skips the copy.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("l", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                // -1 is Activity.RESULT_OK.
                activity.setResult(-1, ProgressDialog.resultIntent(result, imagePath));
                progressDialog.close();
                return;
            }
        }
    }
}
