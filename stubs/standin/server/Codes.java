/*
 * Stand-in for the game server's redeem codes (part of the stand-in server, see StandInServer):
 * 10150001. The codes come from a plain list file (the setting standin.codes, by default
 * stubs/standin/server/codes.txt), one code a line: the code, its id, then itemId:count rewards
 * (WangRui item ids, as mail and shop rewards use). A code gives its rewards once per player: the
 * client's own rule (UserBiz.addItemByWangRuiId) adds them to the player's data, and the code's
 * id goes into the data's codeRewardIds. An unknown code is status 601, a used one 602; the client
 * shows dialog 93 for both.
 */
package standin.server;

import com.brivavan.user.client.interstellar.C_CodeExchangeRequest;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.serverMessage.S_CodeExchangeResponse;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

class Codes {
	static final int UNKNOWN_CODE = 601;
	static final int USED_CODE = 602;

	/** A code's id and rewards. */
	static class Code {
		int id;
		final S_CodeExchangeResponse rewards = new S_CodeExchangeResponse();
	}

	private static HashMap<String, Code> codes;

	static boolean handle(Account a, int cmd, DataInputStream in, DataOutputStream out) throws IOException {
		if (cmd != 10150001) {
			return false;
		}
		C_CodeExchangeRequest req = new C_CodeExchangeRequest();
		req.read(in);
		Code code = codes().get(req.code.trim());
		if (code == null) {
			out.writeInt(UNKNOWN_CODE);
		} else if (a.sd.userData.codeRewardIds.contains(code.id)) {
			out.writeInt(USED_CODE);
		} else {
			for (ItemReward r : code.rewards.rewards) {
				UserBiz.addItemByWangRuiId(a.sd, r.itemId, r.itemNum);
			}
			a.sd.userData.codeRewardIds.add(code.id);
			out.writeInt(Logic.OK);
			code.rewards.write(out);
		}
		return true;
	}

	/** Read once. */
	private static synchronized HashMap<String, Code> codes() throws IOException {
		if (codes == null) {
			codes = new HashMap<String, Code>();
			for (String line : Files.readAllLines(Paths.get(System.getProperty("standin.codes", "stubs/standin/server/codes.txt")), StandardCharsets.UTF_8)) {
				String[] f = line.trim().split("\\s+");
				if (f.length < 2 || f[0].startsWith("#")) {
					continue;
				}
				Code c = new Code();
				c.id = Integer.parseInt(f[1]);
				for (int i = 2; i < f.length; i++) {
					String[] r = f[i].split(":");
					c.rewards.rewards.add(new ItemReward(Integer.parseInt(r[0]), Integer.parseInt(r[1])));
				}
				codes.put(f[0], c);
			}
		}
		return codes;
	}
}
