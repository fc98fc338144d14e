/*
 * Stand-in for the game's server, which the project does not ship: the gate (GateClient) and the
 * logic server (CommonUserClient) on one HTTP port of this machine. It is built on the client's
 * own beans and SerializableBean, so both ends read the same layouts, and it keeps its state in
 * memory while it runs.
 *
 * Start (from the project folder):
 *   mvn -q compile exec:java -Dexec.mainClass=standin.server.StandInServer
 * Settings: -Dstandin.port (default 8080); -Dinterstellar.root, the asset root whose def/ tables
 * the client's rules read (the desktop start's setting; here it defaults to assets/Interstellar/).
 * The client's gate setting: -Dinterstellar.gate=http://127.0.0.1:8080/gate/actionServlet
 */
package standin.server;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.brivavan.engine.Sys;
import com.brivavan.user.client.interstellar.Chat;
import com.brivavan.user.client.interstellar.GZipUtil;
import com.brivavan.user.interstellar.Statics.ItemManager;
import com.brivavan.user.interstellar.def.AllShip_Def;
import com.brivavan.user.interstellar.def.Common_Def;
import com.brivavan.user.interstellar.def.Item_Def;
import com.brivavan.user.interstellar.def.Legion_Def;
import com.brivavan.user.interstellar.def.MailInfo_Def;
import com.brivavan.user.interstellar.def.Material_Def;
import com.brivavan.user.interstellar.def.MonthSign_Def;
import com.brivavan.user.interstellar.def.PieceSynthesis_Def;
import com.brivavan.user.interstellar.def.Piece_def;
import com.brivavan.user.interstellar.def.Rank_Def;
import com.brivavan.user.interstellar.def.SkillTree_Def;
import com.brivavan.user.interstellar.def.SpriteAppear_Def;
import com.brivavan.user.interstellar.def.TaskLogDayly_Def;
import com.brivavan.user.interstellar.def.TaskLogOnce_Def;
import com.brivavan.user.interstellar.def.VipInfo_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Plant_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Strategy_Def;
import com.brivavan.user.serverMessage.Broadcast;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;

public class StandInServer {
	/** Where the gate listens; FCStatics.SERVER_HOST_LIST's entries name this path. */
	public static final String GATE_PATH = "/gate/actionServlet";
	/** The logic server's base address; CommonUserClient adds "s" when it wants gzip replies. */
	public static final String LOGIC_PATH = "/InterstellarServer/ActionServlet";
	/** The one logic server's id in the gate's server list. */
	public static final int LOGIC_SERVER_ID = 1;

	/** Accounts by user name, by gate key and by logic session. */
	final HashMap<String, Account> accounts = new HashMap<String, Account>();
	final HashMap<String, Account> keys = new HashMap<String, Account>();
	final HashMap<String, Account> sessions = new HashMap<String, Account>();
	/** World chat and broadcasts, oldest first. */
	final ArrayList<Chat> chats = new ArrayList<Chat>();
	final ArrayList<Broadcast> broadcasts = new ArrayList<Broadcast>();
	/** Legion chats by legion id, oldest first (ChatRoom). */
	final HashMap<Integer, ArrayList<Chat>> guildChats = new HashMap<Integer, ArrayList<Chat>>();
	long nextUserId = 10001;
	/** Legions, their members and the join requests (Legions). */
	final Legions legions = new Legions();
	/** The world battle map (WorldBattle). */
	final WorldBattle worldBattle = new WorldBattle();

	private HttpServer http;

	public static void main(String[] args) throws IOException {
		int port = new StandInServer().start(Integer.getInteger("standin.port", 8080));
		System.out.println("stand-in server: gate http://127.0.0.1:" + port + GATE_PATH);
	}

	/**
	 * Loads the data tables that the client's own rules read, then serves both
	 * endpoints. Port 0 takes a free port; the port in use is returned.
	 */
	public int start(int port) throws IOException {
		if (Gdx.files == null) {
			Gdx.files = new LwjglFiles();
		}
		if (Gdx.app == null) {
			// The client's data classes read the screen when they load; the server has none.
			Gdx.app = headless(Application.class);
			Gdx.graphics = headless(Graphics.class);
		}
		Sys.setRootSuffix(System.getProperty("interstellar.root", "assets/Interstellar/"));
		loadTables();

		http = HttpServer.create(new InetSocketAddress(port), 0);
		http.createContext(GATE_PATH, ex -> serve(ex, true));
		http.createContext(LOGIC_PATH, ex -> serve(ex, false));
		http.createContext(LOGIC_PATH + "s", ex -> serve(ex, false));
		http.createContext(ChatRoom.TRANSLATE_PATH, ChatRoom::translate);
		// No executor: requests are handled one at a time, so the state needs no locks.
		http.start();
		return http.getAddress().getPort();
	}

	/**
	 * The tables the client's rules read when the server applies them: items, ships, pieces and
	 * materials, skills, ranks, tasks, sign-in, VIP, mail texts, missions, legions and buildings.
	 */
	private static void loadTables() {
		Item_Def.load();
		AllShip_Def.load();
		SkillTree_Def.load();
		Material_Def.load();
		Piece_def.load();
		PieceSynthesis_Def.load();
		Common_Def.load();
		Rank_Def.load();
		MonthSign_Def.load();
		TaskLogDayly_Def.load();
		TaskLogOnce_Def.load();
		VipInfo_Def.load();
		MailInfo_Def.load();
		SpriteAppear_Def.load();
		Legion_Def.load();
		WorldBattle_Building_Def.load();
		WorldBattle_Plant_Def.load();
		WorldBattle_Strategy_Def.load();
		ItemManager.inti();
	}

	/** An object whose methods do nothing and answer zero, false or null. */
	private static <T> T headless(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
		}));
	}

	/** The account of a player id, or null. */
	Account account(long userId) {
		for (Account a : accounts.values()) {
			if (a.sd.userData.getUser_id() == userId) {
				return a;
			}
		}
		return null;
	}

	public void stop() {
		http.stop(0);
	}

	/**
	 * Both ends send raw DataOutputStream bytes as the POST body. The logic server's reply is
	 * gzipped as a whole on the "s" address, with no Content-Encoding header.
	 */
	private void serve(HttpExchange ex, boolean gate) throws IOException {
		byte[] reply;
		int code = 200;
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()));
			if (gate) {
				String host = ex.getRequestHeaders().getFirst("Host");
				reply = Gate.handle(this, in, "http://" + host + LOGIC_PATH);
			} else {
				reply = Logic.handle(this, in);
				if (ex.getRequestURI().getPath().endsWith("s")) {
					reply = GZipUtil.compress(reply);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			reply = new byte[0];
			code = 500;
		}
		ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
		ex.sendResponseHeaders(code, reply.length == 0 ? -1 : reply.length);
		OutputStream out = ex.getResponseBody();
		out.write(reply);
		out.close();
	}
}
