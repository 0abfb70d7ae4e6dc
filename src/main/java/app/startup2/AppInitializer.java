/*
 * Initializes, once each, the components named in application metadata, with dependencies first,
 * and caches each result by class. getInstance lazily creates one shared instance under
 * double-checked locking. discoverComponents collects the Initializer classes whose metadata value
 * equals the androidx_startup string and then passes each one to initializeComponent. That method
 * recurses through dependencies() and uses a set of in-progress classes to detect cycles.
 */
package app.startup2;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.s;

import authenticator.app.otp.mfa.authentication.R;

import c6.y_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

	// guards creation of the shared instance
	public static final Object lock = new Object();

	/**
	 * volatile ensures a thread that sees a non-null instance outside the lock also sees its
	 * fields fully set.
	 */
	public static volatile AppInitializer instance;
	public final Context appContext;
	public final HashSet discoveredComponents;
	public final HashMap initializedComponents;

	public final Object initializeComponent(Class componentClass,
			HashSet currentDependencies) {
		Object result;
		boolean tracing = y_2.s();
		try {
			if (tracing) {
				Trace.beginSection(componentClass.getSimpleName());
			}
			// For example, if A depends on B and B depends on A, then A and B are both in progress
			// when B asks for A, and the exception is thrown.
			if (currentDependencies.contains(componentClass)) {
				throw new IllegalStateException(
						String.format("Cannot initialize %s. Cycle detected.",
								componentClass.getName()));
			}
			if (!initializedComponents.containsKey(componentClass)) {
				currentDependencies.add(componentClass);
				try {
					Initializer component =
							(Initializer) componentClass.getDeclaredConstructor().newInstance();
					List<Class> dependencies =
							component.dependencies();
					if (!dependencies.isEmpty()) {
						for (Class dependency : dependencies) {
							if (!initializedComponents.containsKey(dependency)) {
								initializeComponent(dependency, currentDependencies);
							}
						}
					}
					// Everything inside, including a cycle found deeper in the recursion, is
					// caught below and rethrown wrapped in s.
					result = component.create(appContext);
					// The class leaves the in-progress set only on success. A failure propagates
					// out, so the stale entry does not matter.
					currentDependencies.remove(componentClass);
					initializedComponents.put(componentClass, result);
				} catch (Throwable throwable) {
					throw new s(throwable);
				}
			} else {
				result = initializedComponents.get(componentClass);
			}
			return result;
		} finally {
			Trace.endSection();
		}
	}

	public AppInitializer(Context context) {
		// create always receives the application context, whichever context was passed in.
		appContext = context.getApplicationContext();
		discoveredComponents = new HashSet();
		initializedComponents = new HashMap();
	}

	/**
	 * Only the first caller's context is used, and later contexts are ignored.
	 */
	public static AppInitializer getInstance(Context context) {
		if (instance == null) {
			synchronized (lock){
				if (instance == null) {
					instance = new AppInitializer(context);
				}
			}
		}
		return instance;
	}

	public final void discoverComponents(Bundle metadata) {
		String startup = appContext.getString(R.string.androidx_startup);
		if (metadata != null) {
			try {
				HashSet currentDependencies = new HashSet();
				for (String key: metadata.keySet()) {
					// Values that are not strings come back as null, which never equals startup,
					// so they are skipped.
					String value = metadata.getString(key, null);
					if (startup.equals(value)) {
						Class<? extends Initializer> component =
								Initializer.class;
						// A key that names no class throws ClassNotFoundException, which is
						// wrapped in s. Classes that are not Initializers are skipped silently.
						Class<?> clazz = Class.forName(key);
						if (component.isAssignableFrom(clazz)) {
							discoveredComponents.add(clazz);
						}
					}
				}
				for (Class component: (HashSet<Class>) discoveredComponents) {
					initializeComponent(component, currentDependencies);
				}
			} catch (ClassNotFoundException exception) {
				throw new s(exception);
			}
		}
	}
}
