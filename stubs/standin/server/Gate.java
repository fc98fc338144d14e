/*
 * Stand-in for the game's gate server (part of the stand-in server, see StandInServer): login,
 * register, third-party login and the version check that GateClient sends. Request: int message
 * type, then writeUTF of the JSON; reply: one writeUTF of the JSON.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.brivavan.entity.LogicServer;
import com.brivavan.msg.CheckVersionRequest;
import com.brivavan.msg.CheckVersionResponse;
import com.brivavan.msg.LoginRequest;
import com.brivavan.msg.LoginResponse;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

class Gate {
	/** Statuses the client tells apart: 0 done, 202 name taken; 1 is any other refusal. */
	static final int OK = 0;
	static final int REFUSED = 1;
	static final int NAME_TAKEN = 202;

	static byte[] handle(StandInServer s, DataInputStream in, String logicUrl) throws IOException {
		int type = in.readInt();
		String json = in.readUTF();
		Object reply;
		if (type == 10030001) {
			// The stand-in holds no build newer than the one the client reports.
			CheckVersionRequest req = JSON.parseObject(json, CheckVersionRequest.class);
			CheckVersionResponse r = new CheckVersionResponse();
			r.setLatestVersion(req.getVersionId());
			r.setToUpdate(false);
			r.setUpdateUrl("");
			reply = r;
		} else {
			LoginRequest req = JSON.parseObject(json, LoginRequest.class);
			Account a = s.accounts.get(req.getUsername());
			switch (type) {
			case 10010001: // login
				reply = login(s, a, req.getPassword(), logicUrl);
				break;
			case 10010003: // register
				reply = a != null ? status(NAME_TAKEN) : login(s, create(s, req), req.getPassword(), logicUrl);
				break;
			case 10010005: // third-party login: the channel has already vouched for the player
				reply = login(s, a != null ? a : create(s, req), req.getPassword(), logicUrl);
				break;
			default:
				reply = status(REFUSED);
				break;
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new DataOutputStream(bytes).writeUTF(JSON.toJSONString(reply));
		return bytes.toByteArray();
	}

	private static Account create(StandInServer s, LoginRequest req) {
		Account a = new Account(req.getUsername(), req.getPassword(), s.nextUserId++);
		s.accounts.put(a.username, a);
		return a;
	}

	/**
	 * A good password gets a new key for the logic login and the server list; the last server id
	 * stays 0 until the player has entered the logic server.
	 */
	private static LoginResponse login(StandInServer s, Account a, String password, String logicUrl) {
		if (a == null || !a.password.equals(password)) {
			return status(REFUSED);
		}
		s.keys.remove(a.key);
		a.key = UUID.randomUUID().toString();
		s.keys.put(a.key, a);

		LogicServer server = new LogicServer();
		server.setId(StandInServer.LOGIC_SERVER_ID);
		server.setName("本地");
		server.setTwname("本地");
		server.setEnname("Local");
		server.setHttpurl(logicUrl);
		ArrayList<LogicServer> servers = new ArrayList<LogicServer>();
		servers.add(server);

		LoginResponse r = status(OK);
		r.setUsername(a.username);
		r.setPassword(a.password);
		r.setKey(a.key);
		r.setLastloginserverid(a.lastServerId);
		r.setServers(servers);
		return r;
	}

	private static LoginResponse status(int status) {
		LoginResponse r = new LoginResponse();
		r.setStatus(status);
		return r;
	}
}
