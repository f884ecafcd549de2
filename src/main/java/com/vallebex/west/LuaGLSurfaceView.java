/*
 * Adds nothing to Cocos2dxGLSurfaceView; its one constructor passes the context straight up.
 */
package com.vallebex.west;

import android.content.Context;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * The game's GL view, created by WestActivity before its layout is set.
 */
public class LuaGLSurfaceView extends Cocos2dxGLSurfaceView
{
	public LuaGLSurfaceView(Context context)
	{
		super(context);
	}
}
