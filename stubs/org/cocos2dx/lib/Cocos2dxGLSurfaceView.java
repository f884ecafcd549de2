// Stand-in for the Cocos2d-x engine's GL view (the engine and its renderer can't be had here):
// it renders nothing and takes no text input, so pausing and resuming need no renderer thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
	public Cocos2dxGLSurfaceView(Context context)
	{
		super(context);
	}

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setTextField(Cocos2dxEditText textField)
	{
	}

	/**
	 * The engine's onPause and onResume pass the change on to its renderer; these do nothing.
	 */
	@Override
	public void onPause()
	{
	}

	@Override
	public void onResume()
	{
	}

	public void onDestroy()
	{
	}
}
