/*
 * Bridges the Lua and Java sides with JSON strings: luaToJava passes each one to
 * PlatformManager.handleMessage, while the native javaToLua carries SDK results back to Lua.
 */
package org.base;

import org.welvavan.PlatformManager;

public class Dispatcher {
    private static Dispatcher m_dispatcher = null;

    protected Dispatcher() {     
    }

    public static Dispatcher getInstance(){
        if (null==m_dispatcher) {
            m_dispatcher = new Dispatcher();
        }
        return m_dispatcher;
    }

    /**
     * 	LuaVM -> JavaVM 
     * */
    public static void luaToJava(String p_msg){
    	PlatformManager.getInstance().handleMessage(p_msg);
    }
    
	/**
	 *   JavaVM -> LuaVM
	 */
	public static native void javaToLua(String p_msg);
}
