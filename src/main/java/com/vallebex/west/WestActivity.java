/*
 * Hosts the Cocos2d-x game as an Android activity. It loads the native libraries, sets up the GL
 * surface view with its text field, and starts the platform SDK through PlatformManager.initSdk.
 * Each lifecycle, back, new-intent and activity-result call is forwarded to SFPlatform after the
 * superclass call. appStartSource keeps an integer passed in the launch intent.
 */
package com.vallebex.west;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.milavia.tnts.cgamex.R;

import net.sifuba.sdk.api.SFPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.welvavan.PlatformManager;

public class WestActivity extends Cocos2dxActivity
{
	private GLSurfaceView mGLView;
	
	/**
	 * Static so other code can read it without the activity instance. It stays 0 when the launch
	 * intent has no extras or no app_start_source key, since Bundle.getInt defaults to 0.
	 */
	public static int appStartSource = 0;
	//sdk api employ
	public SFPlatform sdkManager;
	
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);
		Cocos2dxActivity.setStorageName("tntscgame");
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			appStartSource = extras.getInt("app_start_source");
		}

		// create and set Cocos2dxEditText
				mGLView = new LuaGLSurfaceView(this);

				setContentView(mGLView);
				Cocos2dxEditText edittext = new Cocos2dxEditText(this);
				((Cocos2dxGLSurfaceView)mGLView).setTextField(edittext);
				
				// Replaces the LuaGLSurfaceView set above with the test_demo layout, so mGLView is
				// then rebound to that layout's surface view, and later lifecycle calls act on it.
				setContentView(R.layout.test_demo);

				mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.test_demo_gl_surfaceview);
				((Cocos2dxGLSurfaceView)mGLView).setTextField(findViewById(R.id.textField));
				
				this.startService();
				
				//初始化SDK
				PlatformManager.getInstance().initSdk();				
	}

	@Override
	protected void onKill()
	{
	}
	
	static
	{
		// Runs once when the class loads, before onCreate, so the native engine code is in memory
		// before any view is created.
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("lua");
		System.loadLibrary("game");
	}
	
	protected void onPause()
	{
		super.onPause();
		mGLView.onPause();
		
		SFPlatform.onPause();
	}
	

	protected void onResume()
	{
		super.onResume();
		mGLView.onResume();
		SFPlatform.onResume();
	}

	protected void onDestroy()
	{
		((Cocos2dxGLSurfaceView)mGLView).onDestroy();
		super.onDestroy();
		
		SFPlatform.onDestroy();
	}
	
	public void startService(){
	}
	
	/**
	 * 支付宝是否安装
	 * */
	public static boolean isExistAlipay(){
		return false;
	}
	
	public static boolean payAlipay(String param){
		return false;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SFPlatform.onBackPressed();
	}

	@Override
	protected void onStop(){
		super.onStop();
		SFPlatform.onStop();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		SFPlatform.onStart();
	}
	
	/*--------------------------- sdk api -----------------------------*/
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launch one.
		setIntent(intent);
		SFPlatform.onNewIntent(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SFPlatform.onActivityResult(requestCode, resultCode, data);
	}
	
}
