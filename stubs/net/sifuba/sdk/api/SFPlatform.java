// Stand-in for the sign-in and pay SDK (a sign-in and billing service can't be had here):
// login signs in a guest at once, pay always answers unpaid, exit answers as if the player
// confirmed; the lifecycle calls do nothing.
package net.sifuba.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class SFPlatform
{
	static IEventHandler eventHandler;

	public static boolean init(Activity activity, SDKConfig config, IEventHandler handler)
	{
		eventHandler = handler;
		return true;
	}

	public static void login(Activity activity)
	{
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_user", new UserInfo("guest", UUID.randomUUID().toString()));
		eventHandler.handleEvent(1, bundle);
	}

	public static void pay(Activity activity, PayParams params)
	{
		Bundle bundle = new Bundle();
		bundle.putString("key_out_order_id", params.getOrderId());
		eventHandler.handleEvent(4, bundle);
	}

	public static void exit(Activity activity, Bundle extra, IExitGameListener listener)
	{
		listener.onExit(2);
	}

	public static void onGameEvent(int event, Bundle extra)
	{
	}

	public static void release()
	{
	}

	public static void onCreate()
	{
	}

	public static void onStart()
	{
	}

	public static void onResume()
	{
	}

	public static void onPause()
	{
	}

	public static void onStop()
	{
	}

	public static void onDestroy()
	{
	}

	public static void onBackPressed()
	{
	}

	public static void onNewIntent(Intent intent)
	{
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	}
}
