// Stand-in for the Cocos2d-x engine's activity (the engine can't be had here): it keeps the
// running activity for getContext, and starts no engine.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity
{
	private static Context sContext = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The engine's onCreate also builds and sets its own GL layout; this one sets none.
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public static Context getContext()
	{
		return sContext;
	}

	protected void setPackageName(String packageName)
	{
	}

	public static void setStorageName(String storageName)
	{
	}

	protected void onKill()
	{
	}
}
