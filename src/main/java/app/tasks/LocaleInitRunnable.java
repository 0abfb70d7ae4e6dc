/*
 * Runs one of two locale start-up steps, chosen by kind. For kind 0 on API 33 and up, the enabled
 * state of the AppCompat locales metadata service acts as a done marker. While the service is not
 * enabled, the stored locale tags are pushed to the platform locale manager, and then the service
 * is enabled. ActivityRegistry.frameworkSyncChecked is set on every kind 0 run, on any API level.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import locale.LocaleListHolder;
import util.LocaleFiles;

/* Kind 0 hands the stored app locales to the system locale service once on API 33+; any other kind syncs them through ActivityRegistry. */
public final class LocaleInitRunnable implements Runnable {

    public final Context context;
    public final int kind;

    public LocaleInitRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            if (Build.VERSION.SDK_INT >= 33) {
                Context context = this.context;
                ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                    LocaleListHolder localeHolder = (LocaleListHolder) ActivityRegistry.currentLocales().impl;
                    // Stored tags are pushed only while no app locales are set, so a locale
                    // already chosen through the platform is kept.
                    if (localeHolder.locales.isEmpty()) {
                        String storedLocales = LocaleFiles.readStoredLocales(context);
                        Object localeManager = context.getSystemService("locale");
                        if (localeManager != null) {
                            LocaleManagerHelper.setLocales(localeManager, LocaleListHelper.fromTags(storedLocales));
                        }
                    }
                    // This runs even when nothing was pushed, so the step happens at most once
                    // while the service stays enabled.
                    context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                }
            }
            ActivityRegistry.frameworkSyncChecked = true;
            return;
        }
        ActivityRegistry.syncStoredLocales(this.context);
    }
}
