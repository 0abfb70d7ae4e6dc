/*
 * Callable that switches on kind: call handles kinds 1 to 6 itself, sends 7 and 9 to runVoid, and
 * sends 8 and every other kind to runCase. arg and arg2 are untyped and each branch casts them to
 * what it needs, so a caller must pair the kind with matching argument types or get a
 * ClassCastException. For example, kind 9 reaches runVoid, whose default branch passes arg and the
 * string arg2 to c8.n_2.a.
 */
package app.database.entries;

import a5.g0_2;
import a5.h0_2;
import a5.m0_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.vr;
import com.google.android.gms.internal.ads.ze;
import com.google.android.gms.internal.measurement.n3_2;

import f6.f4_2;
import f6.m4_2;
import f6.n2_2;
import f6.r2_2;
import f6.s2_2;


import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;


import y4.j2_2;

// Runs one of several unrelated tasks, chosen by kind.
public final class MultiTask implements Callable {

    /**
     * Takes arg before kind; the other constructor takes arg2 first, so check the order when
     * building one.
     */
    public MultiTask(Object arg, int kind, Object arg2) {
        this.kind = kind;

        this.arg = arg;
        this.arg2 = arg2;

    }

    /**
     * Kind 8 branches on a boolean in arg2; any other kind reaching here casts arg and arg2 and
     * returns c8.q_2.a on them.
     */
    public final j6.q_2 runCase() {
        int kind = this.kind;
        Object arg = this.arg;
        Object arg2 = this.arg2;

        switch (kind) {


            case 8: {
                boolean dataCollectionToken = (boolean)arg2;
                j6.q_2 task;
                
                // With true, crash reports are sent: d(null) is called on the report sender
                // factory's h, and a follow-up built from this task and the controller's executor
                // is chained onto delegate.t.
                if (dataCollectionToken) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...");
                    }
                    
                    boolean finalDataCollectionToken = dataCollectionToken;
                    
                    l5.i_2 delegate = (l5.i_2)arg;
                    
                    c8.n_2 reportingController = (c8.n_2)delegate.u;
                    
                    j2_2 reportSenderFactory = reportingController.b;
                    
                    if (!finalDataCollectionToken) {
                        reportSenderFactory.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                    
                    ((j6.i_2)reportSenderFactory.h).d(null);
                    Executor executor = (Executor)reportingController.e.s;
                    
                    task = ((j6.h_2)delegate.t).k(executor, new l5.i_2(this, executor, 23));
                } else {
                    // With false, cached reports are deleted instead: matching files in the
                    // directory at g.t, then everything listed in three further directories,
                    // before p.d(null) and a task from w5.h_2.v(null) is returned.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...");
                    }
                    
                    l5.i_2 runTarget = (l5.i_2)arg;
                    
                    c8.n_2 reportingController = (c8.n_2)runTarget.u;
                    
                    c8.j_2 startFileFilter = c8.n_2.q;
                    for (File file : (List<File>)g8.b_2.r(((File)reportingController.g.t).listFiles(startFileFilter))) {
                        file.delete();
                    }
                    
                    g8.b_2 fieldUninitializedCacheDir = ((g8.a_2)reportingController.l.t).b;
                    
                    g8.a_2.a(g8.b_2.r(((File)fieldUninitializedCacheDir.v).listFiles()));
                    g8.a_2.a(g8.b_2.r(((File)fieldUninitializedCacheDir.w).listFiles()));
                    g8.a_2.a(g8.b_2.r(((File)fieldUninitializedCacheDir.x).listFiles()));
                    
                    reportingController.p.d(null);
                    
                    task = w5.h_2.v(null);
                }
                return task;
            }

            default: {
                c8.q_2 reporter = (c8.q_2) arg;
                d2.l_2 callable = (d2.l_2) arg2;

                return c8.q_2.a(reporter, callable);
            }
        }
    }

    /**
     * Kind 7 runs the Runnable in arg2; every other kind sent here, 9 from call, passes arg and
     * the string arg2 to c8.n_2.a.
     */
    public final void runVoid() {
        int kind = this.kind;
        Object arg2 = this.arg2;

        switch (kind) {
            case 7: {
                Runnable task = (Runnable) arg2;

                task.run();

                break;
            }

            default:
            {
                String str = (String) arg2;

                c8.n_2.a((c8.n_2)this.arg, str);
            }
        }
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object arg = this.arg;

        Object result = null;

        switch (kind) {
            // Prefers the preferences of the context in arg2; when arg2 is null it falls back to
            // arg's. The default user agent is always fetched with arg, and it is written back
            // only on the fallback path. Example: arg2 null and nothing stored, so WebSettings
            // supplies the value, it is saved under user_agent, and the next call returns it from
            // the cache.
            case 1: {
                Context context = (Context) arg2;
                Context context2 = (Context) arg;

                String uagt = "";
                boolean isNonAppContext;
                SharedPreferences preferences;
                if (context != null) {
                    g0_2.a("Attempting to read user agent from Google Play Services.");
                    isNonAppContext = false;
                    preferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    g0_2.a("Attempting to read user agent from local cache.");
                    isNonAppContext = true;
                    preferences = context2.getSharedPreferences("admob_user_agent", 0);
                }
                uagt = preferences.getString("user_agent", uagt);
                // An empty stored value counts as missing, the same as no key at all.
                if (TextUtils.isEmpty(uagt)) {
                    g0_2.a("Reading user agent from WebSettings");
                    uagt = WebSettings.getDefaultUserAgent(context2);
                    if (isNonAppContext) {
                        preferences.edit().putString("user_agent", uagt).apply();
                        g0_2.a("Persisting user agent.");
                    }
                }

                return uagt;
            }

            // Configures the WebSettings in arg2 for arg's context and always returns true; the
            // database path points into that context's database directory.
            case 2: {
                Context context = (Context) arg;
                WebSettings settings = (WebSettings) arg2;

                h0_2 adUtil = m0_2.k;
                String cacheDirPath = context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
                settings.setDatabasePath(cacheDirPath);
                settings.setDatabaseEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setDisplayZoomControls(false);
                // Zoom stays available by gesture while the on-screen controls are hidden.
                settings.setBuiltInZoomControls(true);
                settings.setSupportZoom(true);
                // Text zoom is pinned to 100 only when this configured flag reads true; otherwise
                // the existing setting is kept.
                if ((Boolean) y4.r_2.d.c.a(ze.A0)) {
                    settings.setTextZoom(100);
                }
                settings.setAllowContentAccess(false);

                return true;
            }

            // Here arg is the event string and arg2 the object queried for click signals.
            case 3: {
                g5.a_2 gBridge = (g5.a_2) arg2;
                String gEventData = (String) arg;

                return gBridge.getClickSignals(gEventData);
            }

            case 4: {
                g5.b_2 handler = (g5.b_2) arg2;
                vr params = (vr) arg;

                return handler.Z3(handler.u, params.s, params.t, params.u, params.v);
            }

            case 5: {
                n2_2 service = (n2_2) arg;
                String storageKey = (String) arg2;

                {
                    // b() runs on service.s before its u field is read and checked.
                    service.s.b();

                    f6.h_2 canonic = service.s.u;
                    f4_2.F(canonic);

                    f6.h_2 preparedGuard = canonic;
                    return preparedGuard.M(storageKey);

                }
            }

            case 6: {
                m4_2 record = (m4_2) arg2;
                f4_2 service = (f4_2) arg;

                String appId = record.s;
                n3_2.l(appId);
                s2_2 consent = service.K(appId);
                String instanceId = null;
                // Both the consent looked up for the app id and the one built from the record's N
                // value must allow analytics storage; if either refuses, null is returned and a
                // message is logged.
                if (consent.f(r2_2.ANALYTICS_STORAGE) && s2_2.b(100, record.N).f(r2_2.ANALYTICS_STORAGE)) {
                    instanceId = service.G(record).G();
                } else {
                    service.s().F.a("Analytics storage consent denied. Returning null app instance id");
                }

                return instanceId;
            }

            case 7: {
                runVoid();
                return null;
            }

            // Kind 8 and the default both go to runCase, which picks its branch by the same kind.
            case 8: {
                return runCase();
            }

            case 9: {
                runVoid();
                return null;
            }

            default: {
                return runCase();
            }
        }
    }

    /**
     * Same fields as the other constructor, with arg2 first and kind last.
     */
    public MultiTask(Object arg2, Object arg, int kind) {
        this.kind = kind;

        this.arg2 = arg2;
        this.arg = arg;
    }

    public final int kind;

    public final Object arg;

    public final Object arg2;
}
