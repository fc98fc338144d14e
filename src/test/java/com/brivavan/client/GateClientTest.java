/*
 * Each test points the static FCStatics.SERVER_HOST at an HTTP server on a free local port, calls
 * one GateClient method, and checks both sides. On the server side it checks the request type code
 * and the JSON fields the handler decoded; on the client side it checks how the reply was parsed.
 * start and stop must pair, or the changed host would leak into later tests.
 */
package com.brivavan.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.brivavan.entity.LogicServer;
import com.brivavan.msg.CheckVersionResponse;
import com.brivavan.msg.LoginResponse;
import com.ixrerel.utils.FCStatics;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Runs GateClient against a local gate that reads type + writeUTF(json) and answers with the
 * given JSON as one writeUTF (or with nothing when it is null).
 */
public class GateClientTest {
	private HttpServer server;
	private String gateHost;
	private int type;
	private JSONObject sent;
	private String answer;

	@Before
	public void start() throws IOException {
		// Port 0 lets the system pick a free port, which is read back below with
		// getAddress().getPort().
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				DataInputStream in = new DataInputStream(ex.getRequestBody());
				type = in.readInt();
				sent = JSONObject.parseObject(in.readUTF());
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				if (answer != null) {
					new DataOutputStream(bos).writeUTF(answer);
				}
				// A length of -1 tells HttpServer that no body follows, which is how the
				// null-answer case sends an empty reply.
				ex.sendResponseHeaders(200, bos.size() == 0 ? -1 : bos.size());
				ex.getResponseBody().write(bos.toByteArray());
				ex.close();
			}
		});
		server.start();
		gateHost = FCStatics.SERVER_HOST;
		// The context is "/", so this path reaches the same handler as any other would.
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.getAddress().getPort() + "/gate/actionServlet";
	}

	@After
	public void stop() {
		FCStatics.SERVER_HOST = gateHost;
		server.stop(0);
	}

	@Test
	public void loginReadsKeyAndServerList() {
		// The reply's password pw2 differs from the sent pw, so the assertion below shows that
		// getPassword comes from the reply and not from the request.
		answer = "{\"status\":0,\"key\":\"k-9\",\"username\":\"ann\",\"password\":\"pw2\",\"lastloginserverid\":3,"
				+ "\"titlesEndTime\":1700000000000,\"servers\":[{\"id\":1,\"name\":\"一区\",\"twname\":\"一區\",\"enname\":\"One\","
				+ "\"httpurl\":\"http://127.0.0.1:1/a\"},{\"id\":3,\"name\":\"三区\",\"twname\":\"三區\",\"enname\":\"Three\","
				+ "\"httpurl\":\"http://127.0.0.1:1/c\"}]}";

		LoginResponse r = new GateClient().login("ann", "pw");

		assertEquals(10010001, type);
		assertEquals("ann", sent.getString("username"));
		assertEquals("pw", sent.getString("password"));
		assertEquals(0, r.getStatus());
		assertEquals("k-9", r.getKey());
		assertEquals("pw2", r.getPassword());
		assertEquals(3, r.getLastloginserverid());
		assertEquals(1700000000000L, r.getTitlesEndTime());
		assertEquals(2, r.getServers().size());
		// Index 1 is the second server in the JSON, the one with id 3, so the list keeps the
		// reply's order.
		LogicServer s = r.getServers().get(1);
		assertEquals(3, s.getId());
		assertEquals("三區", s.getTwname());
		assertEquals("Three", s.getEnname());
		assertEquals("http://127.0.0.1:1/c", s.getHttpurl());
	}

	@Test
	public void checkVersionSendsTheChannelAndAnEmptyReplyIsNull() {
		answer = "{\"status\":0,\"toUpdate\":false,\"latestVersion\":0}";

		CheckVersionResponse r = new GateClient().checkVersion(1, 999999999, "google");

		assertEquals(10030001, type);
		assertEquals(1, sent.getIntValue("channelId"));
		assertEquals("google", sent.getString("channelName"));
		assertEquals(999999999, sent.getIntValue("versionId"));
		assertEquals(0, r.getStatus());
		assertFalse(r.isToUpdate());

		// With no answer the gate sends an empty body, and register returns null instead of
		// throwing; type 10010003 shows that the request still went out.
		answer = null;
		assertNull(new GateClient().register("ann", "pw"));
		assertEquals(10010003, type);
	}
}
