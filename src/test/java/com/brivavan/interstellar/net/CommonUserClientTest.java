/*
 * Runs a local com.sun HttpServer on a free port. Its handler records the request path and body
 * and answers with the gzipped bytes in the reply field, which each test sets before sending. The
 * tests then read back, byte by byte, what CommonUserClient wrote. They also check what it built
 * from each reply: a SessionView with nested save and mail data, a status-only answer, a
 * BattleInfo list, and a cut-off list that gives status -100.
 */
package com.brivavan.interstellar.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivavan.engine.util.SerializableBean;
import com.brivavan.user.client.interstellar.Affiche;
import com.brivavan.user.client.interstellar.BattleInfo;
import com.brivavan.user.client.interstellar.C_LoginRequest;
import com.brivavan.user.client.interstellar.GZipUtil;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.interstellar.Statics.SettlementReward;
import com.brivavan.user.serverMessage.SessionView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

/**
 * Sends as MessageParse does (command id, then the request's data) to a local HTTP endpoint that
 * records the request body and answers with a gzipped status + body, as the logic server does.
 */
public class CommonUserClientTest {
	private HttpServer server;
	private String path;
	/**
	 * Written on the server's thread during a send and read by the test after sendAndReader
	 * returns.
	 */
	private byte[] request;
	/**
	 * Must be set before each send; the handler compresses whatever it holds at that moment.
	 */
	private byte[] reply;
	private CommonUserClient client;

	@Before
	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The "/" context takes every path, so the request reaches the handler whatever path the
		// client adds to the base URL.
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				path = ex.getRequestURI().getPath();
				request = ex.getRequestBody().readAllBytes();
				byte[] body = GZipUtil.compress(reply);
				// The exact length of the compressed body is given, so the reply is sent with a
				// fixed length.
				ex.sendResponseHeaders(200, body.length);
				ex.getResponseBody().write(body);
				ex.close();
			}
		});
		server.start();
		client = new CommonUserClient("http://127.0.0.1:" + server.getAddress().getPort() + "/InterstellarServer/ActionServlet");
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * Lays out a reply as the server sends it before compression: a status int, then each bean in
	 * order; assertTrue fails the test if a bean's write reports false.
	 */
	private static byte[] reply(int status, SerializableBean... beans) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		dos.writeInt(status);
		for (SerializableBean bean : beans) {
			assertTrue(bean.write(dos));
		}
		return bos.toByteArray();
	}

	@Test
	public void loginByKeySendsTheBeanAndReadsTheSessionView() throws IOException {
		SessionView view = new SessionView();
		view.sessionId = "s-1";
		view.plantGainsFactor = 1.5f;
		view.sd.userData.commonUser.user_nick = "Nova";
		view.sd.userData.commonUser.crystal = 42;
		view.sd.shipSlotData[3].isUnlock = true;
		Affiche affiche = new Affiche();
		affiche.id = 7;
		affiche.content = "double drop";
		affiche.rewardItems.add(new ItemReward(1040000, 5));
		view.serverMailView.affiches2.add(affiche);
		reply = reply(0, view);

		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10070013,
				new C_LoginRequest("key-1", true, "sig", 3, 2));

		assertEquals("/InterstellarServer/ActionServlets", path);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(request));
		assertEquals(10070013, in.readInt());
		C_LoginRequest sent = new C_LoginRequest();
		sent.read(in);
		assertEquals("key-1", sent.key);
		assertTrue(sent.isForced);
		// clientLanguage is the last constructor argument, 2; the signature and the other number
		// are not checked.
		assertEquals(2, sent.clientLanguage);
		// Nothing left after the bean shows the body is exactly the command id and one
		// C_LoginRequest.
		assertEquals(0, in.available());

		assertEquals(0, m.getStatus());
		SessionView got = (SessionView) m.getBody();
		assertEquals("s-1", got.getSessionId());
		assertEquals(1.5f, got.plantGainsFactor, 0f);
		assertEquals("Nova", got.getSd().userData.getUser_nick());
		assertEquals(42, got.getSd().userData.getCrystal());
		assertTrue(got.getSd().shipSlotData[3].isUnlock);
		Affiche a = got.getServerMailView().affiches2.get(0);
		assertEquals(7, a.id);
		assertEquals("double drop", a.getAfficeContext());
		assertEquals(5, a.getRewardItems().get(0).getItemNum());
	}

	@Test
	public void argumentsAreWrittenByTypeAndAStatusOnlyReplyIsRead() throws IOException {
		reply = reply(0);
		SettlementReward result = new SettlementReward(new boolean[] { true, false, true });

		// The arguments mix a String, Byte values, a bean and Integer values; the stream built
		// below writes each with the matching DataOutputStream call in the same order, e.g. "s-1"
		// as writeUTF's 2-byte length plus 3 bytes.
		Message settled = client.sendAndReader(CommonUserClient.ResultBodyType.NONE, 10010111, "s-1", (byte) 1, result,
				(byte) 2, 15, 30, 9000);
		assertEquals(0, settled.getStatus());

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream expected = new DataOutputStream(bos);
		expected.writeInt(10010111);
		expected.writeUTF("s-1");
		expected.writeByte(1);
		result.write(expected);
		expected.writeByte(2);
		expected.writeInt(15);
		expected.writeInt(30);
		expected.writeInt(9000);
		// Equal arrays mean each argument is written by its type with nothing added between
		// arguments.
		assertArrayEquals(bos.toByteArray(), request);

		reply = reply(2);
		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.SESSIONVIEW, 10010017, "s-1");
		// A non-zero status with nothing after it comes back as that status with a null body, not
		// as a read failure.
		assertEquals(2, m.getStatus());
		assertNull(m.getBody());
	}

	@Test
	public void listBodyIsReadAndAShortOneFails() throws IOException {
		BattleInfo first = new BattleInfo();
		first.attack_user_id = 99L;
		first.text.id = 4;
		first.text.arguments.add("Rex");
		BattleInfo second = new BattleInfo();
		second.defenders_win = 1;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		// A list reply is status 0, an int count of 2, then the two beans back to back.
		dos.writeInt(0);
		dos.writeInt(2);
		first.write(dos);
		second.write(dos);
		reply = bos.toByteArray();

		Message m = client.sendAndReader(CommonUserClient.ResultBodyType.BATTLEINFO_ARRAYLIST, 10020021, "s-1");

		assertEquals(0, m.getStatus());
		@SuppressWarnings("unchecked")
		List<BattleInfo> list = (List<BattleInfo>) m.getBody();
		assertEquals(2, list.size());
		assertEquals(99L, list.get(0).attack_user_id);
		assertEquals("Rex", list.get(0).text.arguments.get(0));
		assertEquals(1, list.get(1).defenders_win);

		// Dropping the last 3 bytes leaves the second BattleInfo incomplete, and the client
		// reports -100 instead of a partial list.
		reply = Arrays.copyOf(reply, reply.length - 3);
		assertEquals(-100, client.sendAndReader(CommonUserClient.ResultBodyType.BATTLEINFO_ARRAYLIST, 10020021, "s-1").getStatus());
	}
}
