/*
 * Feeds JSON messages to Dispatcher.luaToJava in the started WestActivity and idles the main
 * looper so posted work runs. It then checks the SDK calls recorded by ShadowSFPlatform and the
 * Lua replies recorded by ShadowDispatcher. SDK events enter the other way, through the handler
 * the activity gave SFPlatform.init. Sharing the SDK's package lets the test read the
 * package-private SFPlatform.eventHandler and PayParams fields.
 */
package net.sifuba.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import com.vallebex.west.WestActivity;

import java.util.ArrayList;
import java.util.List;

import org.base.Dispatcher;
import org.base.ShadowDispatcher;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

/** Lua's messages and the SDK's events, through the started game. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowDispatcher.class, ShadowSFPlatform.class})
public class PlatformBridgeTest {
	private WestActivity activity;

	@Before
	public void startGame() {
		// Both record lists are static, so entries from earlier tests or from starting the game
		// would otherwise leak into this test's checks.
		activity = Robolectric.buildActivity(WestActivity.class).setup().get();
		ShadowSFPlatform.calls.clear();
		ShadowDispatcher.sentToLua.clear();
	}

	/** Hands Lua's message to Java and runs what it posts to the main looper. */
	private void fromLua(String json) {
		Dispatcher.luaToJava(json);
		// Without idling, the game's posted work would not have run yet and both record lists
		// would still be empty.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Parses the recorded messages in send order, so index 0 is the first reply.
	private static List<JSONObject> toLua() throws Exception {
		List<JSONObject> messages = new ArrayList<>();
		for (String message : ShadowDispatcher.sentToLua) {
			messages.add(new JSONObject(message));
		}
		return messages;
	}

	// A login gives exactly one SDK call, made with this activity, and exactly one reply to Lua;
	// the username and random token come from the user that SFPlatform.login puts in its event
	// Bundle.
	private void assertLoginReply() throws Exception {
		assertEquals(1, ShadowSFPlatform.calls.size());
		assertEquals("login", ShadowSFPlatform.calls.get(0)[0]);
		assertSame(activity, ShadowSFPlatform.calls.get(0)[1]);
		List<JSONObject> lua = toLua();
		assertEquals(1, lua.size());
		JSONObject reply = lua.get(0);
		assertEquals("login", reply.getString("type"));
		assertEquals(0, reply.getInt("retCode"));
		assertEquals("guest", reply.getString("username"));
		assertFalse(reply.getString("token").isEmpty());
	}

	@Test
	public void loginSignsInOnTheMainLooperAndTellsLua() throws Exception {
		// Calling luaToJava directly shows that the SDK is not called on the caller's thread but
		// from a task posted to the main looper.
		Dispatcher.luaToJava("{\"type\":\"login\"}");
		assertTrue(ShadowSFPlatform.calls.isEmpty());
		shadowOf(Looper.getMainLooper()).idle();
		assertLoginReply();
	}

	@Test
	public void changeAccountRunsTheLoginFlow() throws Exception {
		fromLua("{\"type\":\"changeAccount\"}");
		assertLoginReply();
	}

	@Test
	public void payHandsParamsToTheSdkAndTellsLuaItIsUnpaid() throws Exception {
		// The price arrives as the string 600 and must reach PayParams as the int 600; the key
		// orderid is read into orderId.
		fromLua("{\"type\":\"pay\",\"price\":\"600\",\"orderid\":\"o-1\",\"roleName\":\"Ann\","
				+ "\"serverId\":\"s3\",\"ext1\":\"a\",\"ext2\":\"b\"}");
		assertEquals("pay", ShadowSFPlatform.calls.get(0)[0]);
		PayParams params = (PayParams) ShadowSFPlatform.calls.get(0)[2];
		assertEquals(600, params.price);
		assertEquals("o-1", params.orderId);
		assertEquals("Ann", params.roleName);
		assertEquals("s3", params.serverId);
		assertEquals("a", params.ext1);
		assertEquals("b", params.ext2);
		// SFPlatform.pay answers with event 4 carrying the order id, which the game passes to Lua
		// as errorMsg with retCode 1.
		JSONObject reply = toLua().get(0);
		assertEquals("o-1", reply.getString("errorMsg"));
		assertEquals(1, reply.getInt("retCode"));
		assertEquals("pay", reply.getString("type"));
	}

	@Test
	public void payErrorsReachNeitherSdkNorLua() {
		// 6.00 is not an int, so parsing throws out of luaToJava itself, on the calling thread.
		assertThrows(NumberFormatException.class, () -> Dispatcher.luaToJava(
				"{\"type\":\"pay\",\"price\":\"6.00\",\"orderid\":\"o\",\"roleName\":\"r\","
				+ "\"serverId\":\"s\",\"ext1\":\"a\",\"ext2\":\"b\"}"));
		// With ext2 missing, no exception escapes, yet nothing reaches the SDK or Lua.
		fromLua("{\"type\":\"pay\",\"price\":\"600\",\"orderid\":\"o\",\"roleName\":\"r\","
				+ "\"serverId\":\"s\",\"ext1\":\"a\"}");
		assertTrue(ShadowSFPlatform.calls.isEmpty());
		assertTrue(ShadowDispatcher.sentToLua.isEmpty());
	}

	@Test
	public void submitRoleInfoSendsTheGameEvent() {
		// roleLevel and serverId arrive as strings but are stored in the Bundle as ints and sent
		// with event code 1.
		fromLua("{\"type\":\"submitRoleInfo\",\"roleName\":\"Ann\",\"roleLevel\":\"12\",\"serverId\":\"3\"}");
		Object[] call = ShadowSFPlatform.calls.get(0);
		assertEquals("onGameEvent", call[0]);
		assertEquals(1, call[1]);
		Bundle extra = (Bundle) call[2];
		assertEquals("Ann", extra.getString("roleName"));
		assertEquals(12, extra.get("roleLevel"));
		assertEquals(3, extra.get("serverId"));
	}

	@Test
	public void quitReleasesTheSdkAndKillsTheProcess() {
		// SFPlatform.exit answers onExit(2); the game then releases the SDK and kills its own
		// process, which Robolectric only records.
		fromLua("{\"type\":\"quit\",\"roleName\":\"Ann\",\"roleLevel\":\"12\"}");
		Bundle extra = (Bundle) ShadowSFPlatform.calls.get(0)[2];
		assertEquals("Ann", extra.getString("roleName"));
		assertEquals(12, extra.get("roleLevel"));
		assertEquals("release", ShadowSFPlatform.calls.get(1)[0]);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		ShadowSFPlatform.calls.clear();
		// An empty roleLevel leaves the exit Bundle empty, roleName included.
		fromLua("{\"type\":\"quit\",\"roleName\":\"Ann\",\"roleLevel\":\"\"}");
		assertEquals("exit", ShadowSFPlatform.calls.get(0)[0]);
		assertTrue(((Bundle) ShadowSFPlatform.calls.get(0)[2]).isEmpty());
	}

	@Test
	public void unknownTypeIsIgnored() {
		fromLua("{\"type\":\"createRole\"}");
		assertTrue(ShadowSFPlatform.calls.isEmpty());
		assertTrue(ShadowDispatcher.sentToLua.isEmpty());
	}

	@Test
	public void sdkEventsReachLua() throws Exception {
		Bundle loginFailed = new Bundle();
		loginFailed.putString("key_msg", "denied");
		// Code 2 carries key_msg and reaches Lua as a failed login.
		SFPlatform.eventHandler.handleEvent(2, loginFailed);
		Bundle paid = new Bundle();
		paid.putString("key_out_order_id", "o-2");
		SFPlatform.eventHandler.handleEvent(3, paid);
		// Of codes 5, 6 and 7, only one gives a message, the changeAccount one; the other two send
		// nothing to Lua.
		SFPlatform.eventHandler.handleEvent(5, new Bundle());
		SFPlatform.eventHandler.handleEvent(6, new Bundle());
		SFPlatform.eventHandler.handleEvent(7, new Bundle());

		List<JSONObject> lua = toLua();
		assertEquals(3, lua.size());
		// Comparing whole strings pins each message's exact set of keys, so an extra field fails
		// the test.
		assertEquals("{\"errorMsg\":\"denied\",\"retCode\":1,\"type\":\"login\"}", lua.get(0).toString());
		assertEquals("{\"msg\":\"o-2\",\"retCode\":0,\"type\":\"pay\"}", lua.get(1).toString());
		assertEquals("{\"retCode\":0,\"type\":\"changeAccount\"}", lua.get(2).toString());
	}
}
