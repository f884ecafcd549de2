/*
 * A Robolectric shadow that takes the place of SFPlatform's static methods while the bridge tests
 * run. Each method logs its name and arguments to calls. Login, pay and exit then run SFPlatform's
 * own body through the reflector, so their events and callbacks still reach the game. onGameEvent
 * and release only log.
 */
package net.sifuba.sdk.api;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/** Test-side view of the SDK: records each call the game makes, then runs the stand-in's own. */
@Implements(SFPlatform.class)
public class ShadowSFPlatform {
	/** Each call as {name, arguments...}. */
	static final List<Object[]> calls = new ArrayList<>();

	@Implementation
	protected static void login(Activity activity) {
		calls.add(new Object[] {"login", activity});
		// A @Direct reflector call runs the shadowed class's real body; calling SFPlatform.login
		// here would reach this shadow again.
		reflector(Original.class).login(activity);
	}

	@Implementation
	protected static void pay(Activity activity, PayParams params) {
		calls.add(new Object[] {"pay", activity, params});
		reflector(Original.class).pay(activity, params);
	}

	@Implementation
	protected static void exit(Activity activity, Bundle extra, IExitGameListener listener) {
		// The listener is passed on but not logged, so calls holds only the activity and the
		// extra.
		calls.add(new Object[] {"exit", activity, extra});
		reflector(Original.class).exit(activity, extra, listener);
	}

	@Implementation
	protected static void onGameEvent(int event, Bundle extra) {
		calls.add(new Object[] {"onGameEvent", event, extra});
	}

	@Implementation
	protected static void release() {
		calls.add(new Object[] {"release"});
	}

	@ForType(SFPlatform.class)
	interface Original {
		@Static @Direct void login(Activity activity);

		@Static @Direct void pay(Activity activity, PayParams params);

		@Static @Direct void exit(Activity activity, Bundle extra, IExitGameListener listener);
	}
}
