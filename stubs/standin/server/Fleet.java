/*
 * Stand-in for the game server's fleet commands (part of the stand-in server, see Logic): the dock,
 * the cards' level-up and sale, ship slots and names, assembling ships from pieces and the skill
 * tree. Each command reads the arguments the client sends and applies to the player's data the
 * UserBiz rule the client applies to its own copy on success.
 */
package standin.server;

import com.brivavan.user.client.interstellar.C_SellManyCards;
import com.brivavan.user.client.interstellar.C_SendDockInfos;
import com.brivavan.user.interstellar.Statics.StaticsFunction;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

class Fleet {
	/** Answers one fleet command and returns true; false (nothing read or written) for any other. */
	static boolean handle(Account a, int cmd, DataInputStream in, DataOutputStream out) throws IOException {
		SaveData sd = a.sd;
		int status = Logic.OK;
		switch (cmd) {
		case 10010157: { // dock: ships and cards on the slots, current and PVE slot
			C_SendDockInfos infos = new C_SendDockInfos();
			infos.read(in);
			UserBiz.sendDockInfo(sd, infos.snapData, infos.getCurslot(), infos.getPveBattleslot(), infos.is自动用最强战舰打PVE);
			break;
		}
		case 10010165: { // sell a stack from the storeroom
			C_SellManyCards cards = new C_SellManyCards();
			cards.read(in);
			UserBiz.sellManyCards(sd, cards.arrayListID, cards.sellNum);
			break;
		}
		case 10010029: // level up with two materials: card type, store index, material/count pairs
			UserBiz.cardLvUp2Material(sd, in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
			break;
		case 10010031: // level up with three materials
			UserBiz.cardLvUp3Material(sd, in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(),
					in.readInt(), in.readInt());
			break;
		case 10010071: // missing materials bought with crystals
			UserBiz.completion2Material(sd, in.readInt(), in.readInt(), in.readInt(), in.readInt());
			break;
		case 10010073:
			UserBiz.completion3Material(sd, in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
			break;
		case 10010077: // unlock a ship slot; UserBiz charges only when the crystals suffice
			UserBiz.unlockSlot(sd, in.readInt());
			break;
		case 10010089: { // rename a ship; the client's input refuses a name with a space
			int index = in.readInt();
			String name = in.readUTF();
			if (StaticsFunction.isInputNameHaveSpace(name)) {
				status = Logic.REFUSED;
			} else {
				UserBiz.renameShip(sd, index, name);
			}
			break;
		}
		case 10010059: // study a skill node
			UserBiz.studySkill(sd, in.readInt());
			break;
		case 10010061: // equip an active skill
			UserBiz.equipSkill(sd, in.readInt());
			break;
		case 10010109: { // reset the skill tree: 1 with crystals, 2 with a ticket
			int kind = in.readInt();
			if (UserBiz.isCanResetSkill(sd, kind)) {
				UserBiz.resetSkill(sd, kind);
			} else {
				status = Logic.REFUSED;
			}
			break;
		}
		case 10010075: // start an assembly: ship type, the client's time
			UserBiz.assembleShip(sd, in.readInt(), in.readLong());
			break;
		case 10010121: // collect a finished ship
			UserBiz.receiveAssembleShip(sd, in.readInt(), in.readLong());
			break;
		case 10010127: // finish an assembly with crystals
			UserBiz.crystalGetShip(sd, in.readInt(), in.readLong());
			break;
		case 10010129: // assembly timers
			UserBiz.updateAssembleTime(sd, in.readLong());
			break;
		default:
			return false;
		}
		out.writeInt(status);
		return true;
	}
}
