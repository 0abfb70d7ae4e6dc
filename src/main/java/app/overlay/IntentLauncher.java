/*
 * Opens ad-related intents and provides several small services chosen by an integer variant.
 * openGmsg turns launcher options into an Intent: it uses a ready-made intent if one is given, or
 * builds a VIEW intent from a URL, MIME type, package, component and flags. It then hands the
 * intent to launchIntent, which starts it and reports the outcome to an optional listener and
 * callback. The variant field, set by the constructors, decides what resolve and get do.
 * getDatabase lazily creates one shared entries database.
 */
package app.overlay;

import util.Activities;
import util.Logger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import app.util2.ConsentResolver;
import app.util2.ConsentState;
import app.util2.VersionResolver;

import com.app.authentictor.database.EntriesDatabase;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.ze;

import data.DatabaseFactory;
import inject.Provider;
import storage.Defaults;
import db.DatabaseBuilder;
import tasks.TaskRunner;
import values.ValueProvider;
import ads.Ads;
import client.Settings;
import launch.LauncherOptions;
import launch.OpenListener;
import launch.ResultCallback;

import java.util.concurrent.Executors;

public class IntentLauncher implements Provider, ConsentResolver {
    /**
     * Chooses the branch taken in resolve and get; the two-argument constructor limits it to 3
     * through 19, and the Object constructor sets 25.
     */
    public int variant;

    public IntentLauncher(int i) {
        this.variant = i;
    }

    /**
     * Works in one of two modes. With useCustomTabs, only the intent's data URI is opened, the
     * numeric code from openUri goes to onResultCode, and success means that code equals 5.
     * Otherwise the whole intent is started and onResult receives true or false. onOpened fires
     * only when no ActivityNotFoundException is thrown.
     */
    public static final boolean launchIntent(Context context, Intent intent, OpenListener openListener, ResultCallback resultCallback, boolean useCustomTabs) {
        int i;
        if (useCustomTabs) {
            Uri uri = intent.getData();
            try {
                Activities activities = Ads.instance.activities;
                i = Activities.openUri(context, uri);
                if (openListener != null) {
                    openListener.onOpened();
                }
            } catch (ActivityNotFoundException e) {
                Logger.error(e.getMessage());
                // A missing handler is reported as code 6, so this branch returns false.
                i = 6;
            }
            if (resultCallback != null) {
                resultCallback.onResultCode(i);
            }
            return i == 5;
        }
        try {
            Logger.info("Launching an intent: " + intent.toURI());
            Activities activities = Ads.instance.activities;
            Activities.startIntent(context, intent);
            if (openListener != null) {
                openListener.onOpened();
            }
            if (resultCallback != null) {
                resultCallback.onResult(true);
            }
            return true;
        } catch (ActivityNotFoundException e) {
            Logger.error(e.getMessage());
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
            return false;
        }
    }

    /**
     * Returns false without launching when options are null, when there is neither an intent nor a
     * non-empty URL, or when the component string has no slash. A ready intent in options skips
     * all of the building steps below.
     */
    public static final boolean openGmsg(
            Context context,
            LauncherOptions options,
            OpenListener callback,
            ResultCallback resultCallback
    ) {
        String message;
        if (options == null) {
            message = "No intent data for launcher overlay.";
        } else {
            ze.a(context);
            boolean useCustomTabs = options.useDirect;
            android.content.Intent intent = options.intent;
            if (intent != null) {
                return launchIntent(context, intent, callback, resultCallback, useCustomTabs);
            }
            android.content.Intent create = new android.content.Intent();
            String str = options.url;
            // true ^ isEmpty is the same as !isEmpty, so each optional field is applied only when
            // it is non-empty.
            if (true ^ android.text.TextUtils.isEmpty(str)) {
                String str2 = options.mimeType;
                if (true ^ android.text.TextUtils.isEmpty(str2)) {
                    create.setDataAndType(Uri.parse(str), str2);
                } else {
                    create.setData(Uri.parse(str));
                }
                create.setAction("android.intent.action.VIEW");
                String str3 = options.packageName;
                if (true ^ android.text.TextUtils.isEmpty(str3)) {
                    create.setPackage(str3);
                }
                String str4 = options.component;
                if (true ^ android.text.TextUtils.isEmpty(str4)) {
                    // The component is read as package/class, and the limit of 2 keeps any further
                    // slashes in the class part; for example, "a.b/c/D" gives package "a.b" and
                    // class "c/D".
                    String[] splitBy = str4.split("/", 2);
                    if (splitBy.length < 2) {
                        Logger.error("Could not parse component name from open GMSG: " + str4);
                        return false;
                    }
                    create.setClassName(splitBy[0], splitBy[1]);
                }
                String str5 = options.flags;
                if (true ^ android.text.TextUtils.isEmpty(str5)) {
                    // Flags arrive as a decimal string such as "65536"; a value that cannot be
                    // parsed is logged, and the intent still launches without extra flags.
                    try {
                        Integer parsedFlags = Integer.parseInt(str5);
                        create.addFlags(parsedFlags);
                    } catch (NumberFormatException ex) {
                        Logger.error("Could not parse intent flags.");
                    }
                }

                // The first setting wins, so when it is on the second is never read. When only the
                // second is on, startCustomTab receives the intent before launchIntent also
                // launches it.
                ve vveOptUse = ze.Q3;
                if ((Boolean) Settings.instance.flags.get(vveOptUse)) {
                    create.addFlags(268435456);
                    create.putExtra("android.support.customtabs.extra.user_opt_out", true);
                } else {
                    ve vveOptPrep = ze.P3;
                    if ((Boolean) Settings.instance.flags.get(vveOptPrep)) {
                        Activities activities = Ads.instance.activities;
                        Activities.startCustomTab(context, create);
                    }
                }
                return launchIntent(context, create, callback, resultCallback, useCustomTabs);
            }
            message = "Open GMSG did not contain a URL.";
        }
        Logger.error(message);
        return false;
    }

    /**
     * Uses double-checked locking. The unsynchronized read is the fast path, and the second check
     * inside the lock stops two threads from each building a database. The builder gets the
     * application context rather than the context passed in.
     */
    public final EntriesDatabase getDatabase(Context context) {
        EntriesDatabase instance = EntriesDatabase.instance;
        if (instance != null) {
            return instance;
        }
        EntriesDatabase database;
        synchronized (EntriesDatabase.class) {
            if (EntriesDatabase.instance != null) {
                return EntriesDatabase.instance;
            }
            Context applicationContext = context.getApplicationContext();
            DatabaseBuilder builder = DatabaseFactory.newBuilder(applicationContext, EntriesDatabase.class, "entries_database");
            builder.addMigrations(EntriesDatabase.migrations);
            database = EntriesDatabase.instance = (EntriesDatabase) builder.build();
        }
        return database;
    }

    @Override
    public final ConsentState resolve(Context context, String tag, VersionResolver vResolver) {
        // Variant 28 sets y to 1 when the flag (read with true) is nonzero. Otherwise it reads the
        // version and sets y to -1 when that is nonzero; if both are zero, y is left unset. Other
        // variants read only the flag (with false) and map nonzero to 1 and zero to 0.
        switch (variant) {
            case 28:
                ConsentState consentState = new ConsentState();
                consentState.x = vResolver.getFlag(context, tag, true);
                if (consentState.x != 0) {
                    consentState.y = 1;
                } else {
                    consentState.mode = vResolver.getVersion(context, tag);
                    if (consentState.mode != 0) {
                        consentState.y = -1;
                    }
                }
                return consentState;
            default:
                consentState = new ConsentState();
                consentState.x = vResolver.getFlag(context, tag, false);
                consentState.y = (consentState.x == 0) ? 0 : 1;
                return consentState;
        }
    }

    @Override
    public final Object get() {
        // Variant 20 returns a new TaskRunner over a new single-thread executor on every call, 21
        // returns the shared Defaults instance, and any other variant returns a new
        // ValueProvider(1).
        if (this.variant != 20) {
            if (this.variant != 21) {
                return new ValueProvider(1);
            } else {
                return Defaults.instance;
            }
        } else {
            return new TaskRunner(1, Executors.newSingleThreadExecutor());
        }
    }

    // Variants 4..19 are kept as given; any other value falls back to 3.
    public IntentLauncher(int i, int j) {
        this.variant = i;
        switch (i) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                break;
            default:
                this.variant = 3;
                break;
        }
    }

    public IntentLauncher(Object obj) {
        this.variant = 25;
    }

    /**
     * Builds an intent for this app's notification settings screen, naming the app by its package
     * name and uid extras; the caller must start it.
     */
    public Intent buildNotificationSettingsIntent(Activity activity) {
        Intent push = new Intent();
        push.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        push.putExtra("app_package", activity.getPackageName());
        push.putExtra("app_uid", activity.getApplicationInfo().uid);
        return push;
    }

    public void prepare(Context context) {
    }

    /**
     * Always reports disabled, whatever context is passed.
     */
    public boolean isEnabled(Context context) {
        return false;
    }

    /**
     * Ignores the manager and always reports normal mode.
     */
    public int getAudioMode(AudioManager audioManager) {
        return AudioManager.MODE_NORMAL;
    }

    public void onActivityPaused(Activity activity) {
    }

    /**
     * Looks up the telephony service on each call and returns its current network type.
     */
    public int getNetworkType2(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getNetworkType();
    }

    /**
     * Returns a fixed 1001 whatever the arguments are.
     */
    public int getErrorCode(Context context, TelephonyManager telephonyManager) {
        return 1001;
    }
}
