/*
 * Connects the game's Lua side to the SFPlatform SDK through JSON strings. initSdk must run first:
 * it stores the current activity, builds the SDKConfig and registers one IEventHandler, whose
 * callbacks send SDK results to Lua with Dispatcher.javaToLua. handleMessage takes requests from
 * Dispatcher.luaToJava, picks an action by the "type" field and posts the SDK call to the main
 * thread. The singleton, the stored activity and the request fields are shared by both paths.
 */
package org.welvavan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vallebex.west.WestActivity;

import net.sifuba.sdk.api.IEventHandler;
import net.sifuba.sdk.api.IExitGameListener;
import net.sifuba.sdk.api.PayParams;
import net.sifuba.sdk.api.SDKConfig;
import net.sifuba.sdk.api.SFPlatform;
import net.sifuba.sdk.api.UserInfo;

import org.base.Dispatcher;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformManager{
	private static PlatformManager m_platformMgr = null;
	/**
	 * Set only by initSdk. The login, pay and exit calls posted by handleMessage pass it to
	 * SFPlatform, so such a request arriving before initSdk hands the SDK null.
	 */
	private static Activity m_appActivity = null;
	private String TAG = "sfgame";
	/** api **/
	public SFPlatform sdkManager;
	public SDKConfig sdkConfig;
	
	/**
	 * Hold the values of the latest pay, submit or quit request. Each such message overwrites
	 * them, and they are read only while building that request's parameters.
	 */
	private String price;
	private String orderId;
	private String roleName;
	private String serverId;
	private String ext1;
	private String ext2;
	private String roleLevel;
		
	protected PlatformManager(){
		
	}
	
	public static PlatformManager getInstance(){
		if(null == m_platformMgr){
			m_platformMgr = new PlatformManager();
		}
		return m_platformMgr;
	}
	
	/*------------------------------ SDK Api -- config -------------------------------------------*/
	public void initSdk(){
		/* 先获取当前主 Activity */
		m_appActivity = (Activity)WestActivity.getContext();
		/* 生命周期 */
		SFPlatform.onCreate();
		
		/* 初始化SDKConfig */
		sdkConfig = new SDKConfig();
		sdkConfig.setAppId(0L);	/*填写申请到的AppID*/
		sdkConfig.setAppKey("YOUR_APP_KEY");	/*填写申请到的AppKey*/
		sdkConfig.setOrientation(0);	/*设置界面横竖屏*/
		
		/* 绑定回调监听器 */
		initListener();
	}
	
	/**
	 * Called at the end of initSdk, after sdkConfig is built, because SFPlatform.init reads it.
	 * The boolean result is only logged, so a failed init does not stop the game.
	 */
	private void initListener(){
		boolean ret = SFPlatform.init(m_appActivity,sdkConfig,new IEventHandler() {
			@Override
			public void handleEvent(int code, Bundle bundle) {
				// Codes 1 to 4 and 6 send a JSON message to Lua; 5 and 7 only log, and any other
				// code is ignored.
				switch (code) {						
					case 1: {
						try {
						  /* 获取回复的userinfo组合 */
		 				  UserInfo user=(UserInfo) bundle.getSerializable("key_user");
		 				  Log.i(TAG, "登录成功");
		 				  
		 				  /* 登录成功之后，将回调userinfo信息通过javatolua,返回到lua虚拟机 */
		 				  String t_userName = user.getUserId();
		 				  String t_userToken = user.getToken();
		 				  
		 				  // For user u1 with token t9, the message holds username u1, token t9,
		 				  // retCode 0 and type login. Key order in the string is not fixed, so Lua
		 				  // must read it by key.
		 				  JSONObject t_retJsonGroup = new JSONObject();
		 				  t_retJsonGroup.put("username", t_userName);	// username
		 				  t_retJsonGroup.put("token", t_userToken);	   // token
		 				  t_retJsonGroup.put("retCode",0);	   // retCode 0 表示成功
		 				  t_retJsonGroup.put("type", GLDefine.LoginType);
		 				  String t_retJsonMsg = t_retJsonGroup.toString();
		 				  Dispatcher.javaToLua(t_retJsonMsg);
		 				  Log.i("登录", "username=" + t_userName);
						}catch(JSONException e){
							e.printStackTrace();
						}
						break;
						}
					case 2: {
						Log.i(TAG, "登录失败");
						try{
							/* 获取SDK提供的msg信息 */
							String msg = bundle.getString("key_msg");
							/* 登录失败之后，将失败数据通过javatolua,返回到lua虚拟机 */
							JSONObject t_retJsonGroup = new JSONObject();
			 				t_retJsonGroup.put("errorMsg", msg); // SDK返回错误信息
			 				t_retJsonGroup.put("retCode",1);	   // retCode 0 表示成功
			 				t_retJsonGroup.put("type", GLDefine.LoginType);
			 				String t_retJsonMsg = t_retJsonGroup.toString();
			 				Dispatcher.javaToLua(t_retJsonMsg);
			 			}catch (JSONException e) {
							e.printStackTrace();
						}
						break;
						}
					case 3:{
		 				// This local shadows the orderId field, so the field keeps the value from
		 				// the last pay request.
		 				String orderId = bundle.getString("key_out_order_id");
		 				Log.i(TAG, "支付成功，orderid=" + orderId);
		 				try{
							JSONObject t_retJsonGroup = new JSONObject();
			 				t_retJsonGroup.put("msg", orderId); // 订单号
			 				t_retJsonGroup.put("retCode",0);	   // retCode 0 表示成功
			 				t_retJsonGroup.put("type", GLDefine.PayType);
			 				String t_retJsonMsg = t_retJsonGroup.toString();
			 				Dispatcher.javaToLua(t_retJsonMsg);
			 			}catch (JSONException e) {
							e.printStackTrace();
						}
		 				break;
		 				}
		 			case 4: {
		 				String orderId = bundle.getString("key_out_order_id");
		 				Log.i(TAG, "支付失败");
						try{
							JSONObject t_retJsonGroup = new JSONObject();
			 				// The failure message carries the order id under errorMsg rather than
			 				// an SDK text.
			 				t_retJsonGroup.put("errorMsg", orderId);
			 				t_retJsonGroup.put("retCode",1);
			 				t_retJsonGroup.put("type", GLDefine.PayType);
			 				String t_retJsonMsg = t_retJsonGroup.toString();
			 				Dispatcher.javaToLua(t_retJsonMsg);
			 			}catch (JSONException e) {
							e.printStackTrace();
						}
		 				break;
		 				}
		 			case 5:
		 				Log.i(TAG, "返回游戏主界面（退出所有SDK界面，CP如果有需要，可以刷新下游戏数据）");
		 				break;
		 			case 6: {
		 				Log.i(TAG, "账号切换");
		 				try{
		 					JSONObject t_retJsonGroup = new JSONObject();
			 				// The message has no user data. When Lua answers with the same
			 				// changeAccount type, the ChangeType branch of handleMessage opens
			 				// login again.
			 				t_retJsonGroup.put("retCode",0);
			 				t_retJsonGroup.put("type", GLDefine.ChangeType);
			 				String t_retJsonMsg = t_retJsonGroup.toString();
			 				Dispatcher.javaToLua(t_retJsonMsg);
			 			}catch (JSONException e) {
							e.printStackTrace();
						}
		 				break;
		 				}
		 			case 7:
		 				Log.i(TAG, "重启游戏");
		 				break;
		 		}
		 	}
		});
		Log.i(TAG,"sdk init=" + ret);
	}
	
	/*------------------------------ JavaToLua -- distribute -------------------------------------------*/
	public void handleMessage(String p_msg){
		try{
			JSONObject t_msgGroup = new JSONObject(p_msg);
			String t_type = t_msgGroup.getString("type");
			if (t_type.equals(GLDefine.LoginType)) { 
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new Runnable() {
					@Override
					public void run() {
						/* 登录 */
				 		SFPlatform.login(m_appActivity);   
					}
				});
			}else if (t_type.equals(GLDefine.PayType)) {
				/*
				 * 支付请求的参数信息
				 * */
				price = t_msgGroup.getString("price");
				// Keys are case-sensitive: the order id comes from orderid, all lowercase, unlike
				// the camelCase keys beside it.
				orderId = t_msgGroup.getString("orderid");
				roleName = t_msgGroup.getString("roleName");
				serverId = t_msgGroup.getString("serverId");
				ext1 = t_msgGroup.getString("ext1");
				ext2 = t_msgGroup.getString("ext2");
				/* 配置支付参数 */
				final PayParams payParams = new PayParams();
				// price must be an integer string such as 600. A value like 6.00 makes
				// Integer.valueOf throw NumberFormatException, which the JSONException catch below
				// does not handle.
				payParams.setPrice(Integer.valueOf(price));
				payParams.setOrderId(orderId);
				payParams.setRoleName(roleName);
				payParams.setServerId(serverId);
				payParams.setExt1(ext1);
				payParams.setExt2(ext2);
				/*  UI线程 发起支付请求  */
				Handler handlerPay = new Handler(Looper.getMainLooper());
				handlerPay.post(new Runnable() {
					@Override
					public void run() {
						/* 支付接口 */
						SFPlatform.pay(m_appActivity, payParams);
					}
				});
			}else if (t_type.equals(GLDefine.SubmitType)) {
				/*
				 * 数据提交测试 -lua
				 * */
				roleName = t_msgGroup.getString("roleName");
				roleLevel = t_msgGroup.getString("roleLevel");
				serverId = t_msgGroup.getString("serverId");
				/* 配置数据参数  */
				final Bundle extra = new Bundle();
				extra.putString("roleName", roleName);
				// roleLevel and serverId arrive as strings and are stored in the Bundle as ints,
				// so both must hold plain integers.
				extra.putInt("roleLevel", Integer.valueOf(roleLevel));
				extra.putInt("serverId", Integer.valueOf(serverId));
				/*  UI线程 发起数据提交请求（apiname='onGameEvent'）  */
				Handler handlerInfo = new Handler(Looper.getMainLooper());
				handlerInfo.post(new Runnable() {
					@Override
					public void run() {
						SFPlatform.onGameEvent(1,extra);
					}
				});
			}else if (t_type.equals(GLDefine.ChangeType)) {
				/* 账号切换事件 */
				Handler handlerChange = new Handler(Looper.getMainLooper());
				handlerChange.post(new Runnable() {
					@Override
					public void run() {
						SFPlatform.login(m_appActivity); 
					}
				});
			}else if (t_type.equals(GLDefine.QuitType)) {
				/*
				 * 退出游戏-lua
				 * */
				roleName = t_msgGroup.getString("roleName");
				roleLevel = t_msgGroup.getString("roleLevel");
				/* 如果退出信息为空，传递空参数  */
				final Bundle extra = new Bundle();
				// Both values must be non-empty to be sent. If either is an empty string, as with
				// roleName "" and roleLevel 5, exit receives an empty Bundle.
				if(!roleName.equals("") && !roleLevel.equals("")){
					extra.putString("roleName", roleName);
					extra.putInt("roleLevel", Integer.valueOf(roleLevel));
				}
				/*  UI线程 弹出退出确认框  */
				Handler handlerQuit = new Handler(Looper.getMainLooper());
				handlerQuit.post(new Runnable() {
					@Override
					public void run() {
						/* exitListener是个回调接口，Game需要实现 */
						SFPlatform.exit(m_appActivity,extra,new IExitGameListener() {
							@Override
							public void onExit(int state) {
								// Only state 2 releases the SDK and ends the process; every other
								// state returns and the game keeps running.
								if (state == 2) {
									/* 执行退出，释放SDK并结束进程 */
									SFPlatform.release();
									android.os.Process.killProcess(android.os.Process.myPid());
								}
							}
						});
					}
				});
			}
		}catch(JSONException e){
			Log.d(GLDefine.LogTitle,e.getMessage());
			e.printStackTrace();
		}
	}
}
