/*
 * A Robolectric shadow for Dispatcher.javaToLua that appends each outgoing message to sentToLua,
 * in send order, instead of delivering it.
 */
package org.base;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-side Lua VM: records each message that Java sends to Lua. */
@Implements(Dispatcher.class)
public class ShadowDispatcher {
    public static final List<String> sentToLua = new ArrayList<>();

    @Implementation
    protected static void javaToLua(String p_msg) {
        sentToLua.add(p_msg);
    }
}
