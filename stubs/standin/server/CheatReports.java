/*
 * Stand-in for the game server's cheat reports (part of the stand-in server, see StandInServer):
 * 10010191, which a PVP battle sends when its checks find a player's ships beyond the game's
 * limits. The server counts the reports of each player and answers the count; the client's dialog
 * -60 warns on the first two and names a ban length from the third on, then ends the game.
 */
package standin.server;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.IdentityHashMap;

class CheatReports {
	private static final IdentityHashMap<Account, Integer> reports = new IdentityHashMap<Account, Integer>();

	static boolean handle(Account a, int cmd, DataOutputStream out) throws IOException {
		if (cmd != 10010191) {
			return false;
		}
		Integer n = reports.get(a);
		n = n == null ? 1 : n + 1;
		reports.put(a, n);
		out.writeInt(Logic.OK);
		out.writeInt(n);
		return true;
	}
}
