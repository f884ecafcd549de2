/*
 * Starts WestActivity under Robolectric with app_start_source 7 and checks its inflated layout,
 * its static start source and that the SDK config was set. It then drives the activity through
 * pause, resume, a new intent and teardown.
 */
package com.vallebex.west;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.milavia.tnts.cgamex.R;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.welvavan.PlatformManager;

@RunWith(RobolectricTestRunner.class)
public class WestActivityTest {
	@Test
	public void startsWithLayoutAndSdkAndRunsItsLifecycle() {
		// Cleared first so the later not-null check proves that this start set the config, not an
		// earlier test.
		PlatformManager.getInstance().sdkConfig = null;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WestActivity.class)
				.putExtra("app_start_source", 7);
		ActivityController<WestActivity> controller = Robolectric.buildActivity(WestActivity.class, intent).setup();
		WestActivity activity = controller.get();

		ViewGroup content = activity.findViewById(android.R.id.content);
		assertEquals(1, content.getChildCount());
		View screen = content.getChildAt(0);
		View glView = screen.findViewById(R.id.test_demo_gl_surfaceview);
		assertTrue(glView instanceof Cocos2dxGLSurfaceView);
		// The layout's GL view is the engine's class itself, not the LuaGLSurfaceView subclass.
		assertFalse(glView instanceof LuaGLSurfaceView);
		assertTrue(screen.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		assertEquals(7, WestActivity.appStartSource);
		assertNotNull(PlatformManager.getInstance().sdkConfig);

		controller.pause().resume();
		Intent next = new Intent(intent).putExtra("app_start_source", 8);
		controller.newIntent(next);
		// After newIntent, getIntent must return that very object, not an equal copy.
		assertSame(next, activity.getIntent());
		// The test passes only if the full teardown throws nothing.
		controller.pause().stop().destroy();
	}
}
