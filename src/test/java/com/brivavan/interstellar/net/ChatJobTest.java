/*
 * Runs the chat flow against a local StandInServer on a free port. Three accounts register and log
 * in, and Ann and Bob are put in legion 5 by editing the server's own save data through
 * reflection. playAs then swaps the session and save statics for each user before chats are sent
 * and polled. Polls go onto MessageManager's queue and handleQueue drains it through
 * parseAndCircle on the test thread, while a proxy Gdx.app runs posted replies inline. The finally
 * block stops the server and puts back the property, Gdx.app and Gdx.graphics for later tests.
 */
package com.brivavan.interstellar.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.brivavan.client.GateClient;
import com.brivavan.msg.LoginResponse;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.C_sendChatMessage;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.serverMessage.SessionView;
import com.ixrerel.utils.FCStatics;
import com.ixrerel.utils.TranslateUtil;

import org.junit.Test;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;

import standin.server.StandInServer;

/**
 * The chat job against the stand-in server: the chat screen's two sends, the cover's poll as
 * MessageParse handles it, then the translate lookup.
 */
public class ChatJobTest {

	@Test
	public void worldChatReachesAllOnceAndLegionChatOnlyTheLegion() throws Exception {
		Application app = Gdx.app;
		Graphics graphics = Gdx.graphics;
		// Replies are handled at once instead of on the render thread.
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class }, (p, m, args) -> {
			if (m.getName().equals("postRunnable"))
				((Runnable) args[0]).run();
			// Any other call returns the zero value of a primitive return type, read from a fresh
			// one-element array, or null; a proxy returning null for an int or boolean method
			// would throw on unboxing.
			return m.getReturnType().isPrimitive() && m.getReturnType() != void.class ? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : null;
		});
		// Filled in only when nothing has set Gdx.graphics yet; the finally block puts back
		// whatever was there.
		if (Gdx.graphics == null)
			Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] { Graphics.class }, (p, m, args) ->
					m.getReturnType().isPrimitive() && m.getReturnType() != void.class ? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : null);
		StandInServer server = new StandInServer();
		// start(0) asks for a free port and returns the one bound, and both URLs below are built
		// from it.
		int port = server.start(0);
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + port + StandInServer.GATE_PATH;
		System.setProperty("interstellar.translate", "http://127.0.0.1:" + port + "/translate?langpair={0}&text={1}");
		try {
			// Each join replaces StaticsVariables.client, so after Cid's join every send goes
			// through Cid's client and names its user by the session id it passes.
			SessionView ann = join("ann", "Ann");
			SessionView bob = join("bob", "Bob");
			SessionView cid = join("cid", "Cid");
			// Ann and Bob are in legion 5 (set on the stand-in's copy, as the legion commands do).
			guildOf(server, "ann").userData.guildId = 5;
			guildOf(server, "bob").userData.guildId = 5;
			MessageManager.queue.clear();

			// What UI_Chat.sendChatStr sends on each channel; then the poll its reply queues.
			playAs(ann);
			C_sendChatMessage world = new C_sendChatMessage();
			world.content = "hello all";
			assertEquals(0, StaticsVariables.client.sendChatMessage(ann.getSessionId(), world).getStatus());
			assertEquals(0, StaticsVariables.client.sendGuildChat(ann.getSessionId(), "legion only").getStatus());
			poll();
			assertEquals(1, contents(StaticsVariables.c_world_chats, "hello all"));
			// playAs emptied both lists, so a count of 1 after one poll means the message arrived
			// once.
			assertEquals(1, contents(StaticsVariables.c_legion_chats, "legion only"));

			playAs(bob);
			poll();
			// After a second poll both counts are still 1, so chats already delivered are not
			// added again.
			poll();
			assertEquals(1, contents(StaticsVariables.c_world_chats, "hello all"));
			assertEquals(1, contents(StaticsVariables.c_legion_chats, "legion only"));
			// fromNick is the nickname join set on the server with changeNike.
			assertEquals("Ann", StaticsVariables.c_world_chats.get(0).fromNick);
			// The second poll brought nothing new, so the hub shows no bubble twice.
			assertEquals(0, StaticsVariables.latestChatMessage.chats.size());

			playAs(cid);
			poll();
			assertEquals(1, contents(StaticsVariables.c_world_chats, "hello all"));
			assertEquals(0, StaticsVariables.c_legion_chats.size());
			// Without a legion, legion chat is refused.
			assertEquals(1, StaticsVariables.client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10140001, cid.getSessionId(), "hi").getStatus());

			// The setting is read when the class picks its host.
			TranslateUtil.init优先国内();
			assertEquals("[en] hello all", TranslateUtil.translate("hello all", TranslateUtil.ENGLISH));
		} finally {
			server.stop();
			System.clearProperty("interstellar.translate");
			Gdx.app = app;
			Gdx.graphics = graphics;
		}
	}

	private static SessionView join(String name, String nick) {
		GateClient gate = new GateClient();
		gate.register(name, "secret");
		LoginResponse login = gate.login(name, "secret");
		CommonUserClient client = new CommonUserClient(login.getServers().get(0).getHttpurl());
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013, new C_LoginRequest(login.getKey(), true, "", 1, 0));
		SessionView view = (SessionView) m.getBody();
		assertEquals(0, client.changeNike(view.getSessionId(), nick));
		// changeNike changes the server's copy; the view was read before it, so its local save
		// data is given the same nickname.
		view.getSd().userData.commonUser.user_nick = nick;
		StaticsVariables.client = client;
		return view;
	}

	/**
	 * Switches the session and save statics that poll reads, and empties both chat lists so each
	 * user's counts begin at zero.
	 */
	private static void playAs(SessionView view) {
		StaticsVariables.sessionView = view;
		StaticsVariables.savedata[0] = view.getSd();
		StaticsVariables.c_world_chats.clear();
		StaticsVariables.c_legion_chats.clear();
	}

	/** The cover's chat timer. */
	private static void poll() {
		// The session id comes from whichever user playAs set last.
		MessageManager.putClientMessage(new ClientMessage(CommonUserClient.ResultBodyType.S_getLatestChats, 10130007, new Object[] { StaticsVariables.sessionView.getSessionId() }, null));
		handleQueue();
	}

	/** As the message thread does (the first read's 10130009 is not asked for here). */
	private static void handleQueue() {
		ClientMessage m;
		// Loops until the queue is empty, so a message queued while another is handled is run too.
		while ((m = MessageManager.queue.poll()) != null)
			MessageManager.parseAndCircle(m);
	}

	/**
	 * Counts exact matches, so a chat delivered twice gives 2.
	 */
	private static int contents(ArrayList<Chat> chats, String content) {
		int n = 0;
		for (Chat c : chats)
			if (c.content.equals(content))
				n++;
		return n;
	}

	private static SaveData guildOf(StandInServer server, String name) throws Exception {
		Field accounts = StandInServer.class.getDeclaredField("accounts");
		accounts.setAccessible(true);
		// An unknown name gives a null account and a NullPointerException on the next line.
		Object account = ((Map<?, ?>) accounts.get(server)).get(name);
		Field sd = account.getClass().getDeclaredField("sd");
		sd.setAccessible(true);
		assertTrue(sd.get(account) != null);
		// The object itself is returned, so fields the caller sets on it change the server's state
		// directly.
		return (SaveData) sd.get(account);
	}
}
