/*
 * Builds a b3_2 ad request from a d2_2 description and the shared q_2 configuration returned by
 * j2_2.e(). The static method copies the description's fields, merges them with configuration
 * values, decides whether this device is a test device, and walks the current thread's stack to
 * find the class that called a matching loadAd. The class has no fields of its own, and INSTANCE
 * is one shared instance of it.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.is;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import r4.q_2;

import app.billing.update.b_2;

import y4.b3_2;
import y4.c3_2;
import y4.d2_2;
import y4.j2_2;
import y4.p_2;

public final class AdRequestBuilder implements b_2 {
	public static final AdRequestBuilder INSTANCE = new AdRequestBuilder();

	/**
	 * The configuration is read twice through j2_2.e().h, once for the test-device list and once
	 * for the remaining values.
	 */
	public static b3_2 createAdRequest(Context context, d2_2 adm) {
		Date date = adm.a;
		// A missing date becomes -1 rather than a timestamp.
		long time = date != null ? date.getTime() : -1;
		int intParam = adm.c;
		Set<String> entries = adm.d;
		// An empty set becomes null instead of an empty list, so the request cannot tell "none
		// given" from "empty".
		List<String> entryList = entries.isEmpty() ? null
				: Collections.unmodifiableList(new ArrayList<>(entries));
		q_2 config = (q_2) j2_2.e().h;
		is adsUtil = p_2.f.a;
		String contextKey = is.l(context);
		boolean isTestDevice;
		// The device counts as a test device if its key appears in the description's own set or in
		// the configuration's list.
		if (!adm.g.contains(contextKey)) {
			config.getClass();
			isTestDevice = new ArrayList<>(config.d).contains(contextKey);
		} else {
			isTestDevice = true;
		}
		Bundle adMobBundle = adm.e.getBundle(AdMobAdapter.class.getName());
		String callerClassName = null;

		Context applicationContext = context.getApplicationContext();
		if (applicationContext != null) {
			String packageName = applicationContext.getPackageName();
			StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
			int i = 0;
			// The loop stops one frame early so that stackTraceElements[i + 1], the frame that
			// called loadAd, always exists.
			while (i + 1 < stackTraceElements.length) {
				StackTraceElement stackTraceElement = stackTraceElements[i];
				if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName())) {
					String className = stackTraceElement.getClassName();
					if (is.c.equalsIgnoreCase(className) || is.d.equalsIgnoreCase(className)
							|| is.e.equalsIgnoreCase(className)
							|| is.f.equalsIgnoreCase(className)
							|| is.g.equalsIgnoreCase(className)
							|| is.h.equalsIgnoreCase(className)) {
						callerClassName = stackTraceElements[i + 1].getClassName();
						break;
					}
				}
				++i;
			}
			if (packageName != null) {
				StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
				StringBuilder builder = new StringBuilder();
				if (tokenizer.hasMoreElements()) {
					builder.append(tokenizer.nextToken());
					// Keeps at most three segments, so "com.example.app.sub" becomes
					// "com.example.app", and a two-segment name stays whole.
					int level = 2;
					while (level > 0 && tokenizer.hasMoreElements()) {
						builder.append(".");
						builder.append(tokenizer.nextToken());
						--level;
					}
					packageName = builder.toString();
				}
				// a caller from the app's own package is not reported
				if (callerClassName != null && callerClassName.contains(packageName)) {
					callerClassName = null;
				}
			} else {
				// without a package name no caller is reported
				callerClassName = null;
			}
		}

		boolean jFlag = adm.j;
		q_2 latestConfig = (q_2) j2_2.e().h;
		int minValue = latestConfig.a;
		// For example, a description value of 1 and a configuration minimum of 2 give 2.
		int max = Math.max(adm.f, minValue);
		String[] candidates = new String[2];
		candidates[0] = null;
		String configString = latestConfig.c;
		candidates[1] = configString == null ? "" : configString;
		String maxString = Collections.max(Arrays.asList(candidates), c3_2.s);
		List<String> itemList = new ArrayList<>(adm.b);
		return new b3_2(8, time, adMobBundle, intParam, entryList, isTestDevice, max, false,
				null, null,
				null, null,
				adm.e, adm.h,
				Collections.unmodifiableList(new ArrayList<>(adm.i)),
				null, callerClassName, jFlag,
				null, latestConfig.b, maxString, itemList, adm.k,
				null, latestConfig.e.s);
	}
}
