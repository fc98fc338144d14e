package standin.server;

import static org.junit.Assert.assertEquals;

import com.brivavan.interstellar.net.CommonUserClient;
import com.brivavan.interstellar.net.CommonUserClient.ResultBodyType;
import com.brivavan.legion.C_AddGuild;
import com.brivavan.user.client.interstellar.C_SendTeamInfo;
import com.brivavan.user.client.interstellar.SnapData;
import com.brivavan.user.interstellar.data.AllTeam_Data;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.worldbattle.C_CellOut;
import com.brivavan.worldbattle.C_GetMapCells;
import com.brivavan.worldbattle.C_InitCombatTeam;
import com.brivavan.worldbattle.C_NewBuild;
import com.brivavan.worldbattle.C_RequestCellIn;
import com.brivavan.worldbattle.C_RequestMove;
import com.brivavan.worldbattle.C_StartWBFight;
import com.brivavan.worldbattle.C_UseBuilding;
import com.brivavan.worldbattle.C_UseSkillSpy;
import com.brivavan.worldbattle.C_settleWBPVP;
import com.brivavan.worldbattle.Coordinate;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.S_GetMapCells;
import com.brivavan.worldbattle.S_NewBuild;
import com.brivavan.worldbattle.S_ResponseCellIn;
import com.brivavan.worldbattle.S_ResponseInitCombatTeam;
import com.brivavan.worldbattle.S_ResponseMove;
import com.brivavan.worldbattle.S_SettleWBPVP;
import com.brivavan.worldbattle.S_StartWBFight;
import com.ixrerel.role.hegemonygrid.CellUtil;
import com.ixrerel.utils.FCStatics;

import org.junit.Test;

/**
 * The world battle job as the team editor and the map send it (UI_WorldBattle_Team_Function,
 * UI_WorldBattle_Map_Function, MessageParse's buy dialog), through CommonUserClient against the
 * stand-in server: two players of two legions, a team sent out, moved and garrisoned, and the
 * other player's team taking the cell in a fight.
 */
public class WorldBattleJobTest {

	@Test
	public void moveGarrisonAndLoseTheCell() throws Exception {
		StandInServer server = new StandInServer();
		FCStatics.SERVER_HOST = "http://127.0.0.1:" + server.start(0) + StandInServer.GATE_PATH;
		try {
			Player a = new Player(server, "orion", "Vega");
			Player b = new Player(server, "lyra", "Deneb");

			S_ResponseInitCombatTeam base = a.sendOutTeam();
			C_RequestMove move = new C_RequestMove();
			Coordinate first = CellUtil.getNearSixKey(base.map_x, base.map_y).get(0);
			Coordinate second = CellUtil.getNearSixKey(first.x, first.y).get(0);
			move.MoveCoordinates.add(first);
			move.MoveCoordinates.add(second);
			// A new player has no action points: the reply asks to buy some (moveState 6).
			assertEquals(6, ((S_ResponseMove) a.send(ResultBodyType.S_ResponseMove, 10160005, move).getBody()).item.moveState);
			assertEquals(0, a.send(ResultBodyType.NONE, 10010167).getStatus());
			S_ResponseMove moved = (S_ResponseMove) a.send(ResultBodyType.S_ResponseMove, 10160005, move).getBody();
			assertEquals(0, moved.item.moveState);
			assertEquals(second.x, moved.item.endCell.x);
			assertEquals(298, moved.item.actionValue);

			C_RequestCellIn in = new C_RequestCellIn();
			in.side = 2;
			S_ResponseCellIn held = (S_ResponseCellIn) a.send(ResultBodyType.S_ResponseCellIn, 10160007, in).getBody();
			assertEquals(1, held.item.teamState);
			SaveData sd = a.saveData();
			assertEquals(second.y, sd.allTeamData[0].combatTeamData.map_y);
			assertEquals(1, sd.allTeamData[0].combatTeamData.teamState);
			assertEquals(298, sd.userData.actionValue);

			// A builds a turret there on its own metal (given on the server's copy); a second building
			// on the cell is refused.
			server.accounts.get("orion").sd.userData.commonUser.metal = 1500;
			C_NewBuild build = new C_NewBuild();
			build.buildId = 1;
			build.map_x = second.x;
			build.map_y = second.y;
			S_NewBuild built = (S_NewBuild) a.send(ResultBodyType.S_NewBuild, 10160029, build).getBody();
			assertEquals(1, built.getCells().get(0).buildData.buildId);
			assertEquals(500, a.saveData().userData.commonUser.metal);
			assertEquals(559, a.send(ResultBodyType.S_NewBuild, 10160029, build).getStatus());

			// The other legion's player sees the garrison, and can't walk into it.
			C_GetMapCells look = new C_GetMapCells();
			look.coordinates.add(second);
			MapCell seen = ((S_GetMapCells) b.send(ResultBodyType.S_GetMapCells, 10160023, look).getBody()).item.cells.get(0);
			assertEquals(2, seen.state);
			assertEquals(sd.userData.guildId, seen.guildId);
			assertEquals("orion", seen.data.curPlayerNick);
			assertEquals(1, seen.data.cellShips.size());

			// B's team, sent out and standing next to A's cell (placed there on the server's copy),
			// garrisons its cell and scouts, for the scout's 20 energy (ZBSkill, as its dialog shows).
			b.sendOutTeam();
			Coordinate next = CellUtil.getNearSixKey(second.x, second.y).get(3);
			server.accounts.get("lyra").sd.allTeamData[0].combatTeamData.map_x = next.x;
			server.accounts.get("lyra").sd.allTeamData[0].combatTeamData.map_y = next.y;
			server.accounts.get("lyra").sd.shipSlotData[0].HP = 1200; // as the dock works it out and uploads it
			assertEquals(1, ((S_ResponseCellIn) b.send(ResultBodyType.S_ResponseCellIn, 10160007, in).getBody()).item.teamState);
			server.accounts.get("lyra").sd.userData.commonUser.energy = 1000;
			C_UseSkillSpy spy = new C_UseSkillSpy();
			spy.spySide = 1;
			assertEquals(0, b.send(ResultBodyType.S_UseSkillSpy, 10160037, spy).getStatus());
			assertEquals(980, b.saveData().userData.commonUser.energy);

			// A's turret shoots B's garrison: its ship loses the turret's share of health, on the map
			// and in B's ships, where a fight against that garrison starts from.
			server.accounts.get("orion").sd.userData.commonUser.energy = 1000;
			C_UseBuilding shot = new C_UseBuilding();
			shot.buildingID = 1;
			shot.sourceMapX = second.x;
			shot.sourceMapY = second.y;
			shot.targetMapX = next.x;
			shot.targetMapY = next.y;
			assertEquals(0, a.send(ResultBodyType.S_Use_build, 10160033, shot).getStatus());
			int hp = 1000000000 - (int) (WorldBattle_Building_Def.datas[1].UseAtkBili * 1000000000L);
			look.coordinates.set(0, next);
			assertEquals(hp, ((S_GetMapCells) a.send(ResultBodyType.S_GetMapCells, 10160023, look).getBody()).item.cells.get(0).data.totalBloodBili);
			SaveData defender = (SaveData) a.send(ResultBodyType.SAVEDATA, 10010107, b.saveData().userData.getUser_id()).getBody();
			assertEquals(hp, defender.storeCardsData.get(defender.shipSlotData[0].getShipArraylistID(defender)).lastWBRepairBili);
			look.coordinates.set(0, second);

			// B attacks A's cell: the cell is in a fight, which A's garrison can't leave; B wins the fight.
			C_StartWBFight attack = new C_StartWBFight();
			attack.enemyMapX = second.x;
			attack.enemyMapY = second.y;
			S_StartWBFight fight = (S_StartWBFight) b.send(ResultBodyType.S_StartWBFight, 10160021, attack).getBody();
			assertEquals(3, fight.item.enemyCell.state);
			assertEquals(553, a.send(ResultBodyType.S_MapCellOut, 10160013, new C_CellOut()).getStatus());
			C_settleWBPVP settle = new C_settleWBPVP();
			settle.enemyMapX = second.x;
			settle.enemyMapY = second.y;
			settle.myBloodBili[0] = 1000000000;
			settle.exp = 40;
			S_SettleWBPVP won = (S_SettleWBPVP) b.send(ResultBodyType.S_SettleWBPVP, 10160019, settle).getBody();
			assertEquals(1, won.item.enemyCell.state);
			long bLegion = b.saveData().userData.guildId;
			assertEquals(bLegion, won.item.enemyCell.guildId);
			assertEquals(40, b.saveData().rankData.rankExp - 60000);
			// A's garrison went home, and A sees the cell as B's legion's.
			assertEquals(0, a.saveData().allTeamData[0].editStatus);
			MapCell taken = ((S_GetMapCells) a.send(ResultBodyType.S_GetMapCells, 10160023, look).getBody()).item.cells.get(0);
			assertEquals(bLegion, taken.guildId);
		} finally {
			server.stop();
		}
	}

	/** A registered player logged in to the logic server, who founds a legion. */
	/** A legion founder (LegionJobTest's player) with a legion of its own. */
	private static class Player extends LegionJobTest.Player {
		Player(StandInServer server, String name, String legion) {
			super(name);
			// A founder needs the rank and the crystals that UI_Legion_Create checks.
			server.accounts.get(name).sd.userData.commonUser.crystal = 300;
			server.accounts.get(name).sd.rankData.rankExp = 60000;
			C_AddGuild create = new C_AddGuild();
			create.name = legion;
			assertEquals(0, send(ResultBodyType.NONE, 10140007, create).getStatus());
		}

		/** The team editor saves team 0 with the starting ship, then sends it out. */
		S_ResponseInitCombatTeam sendOutTeam() {
			AllTeam_Data team = saveData().allTeamData[0];
			team.teamShips[0].slotID = 0;
			team.teamShips[0].gridIndex = 0;
			team.flagSlotID = 0;
			C_SendTeamInfo teams = new C_SendTeamInfo();
			teams.snapDatas.add(new SnapData(2000, team));
			assertEquals(0, send(ResultBodyType.NONE, 10160009, teams).getStatus());
			return (S_ResponseInitCombatTeam) send(ResultBodyType.S_ResponseInitCombatTeam, 10160011, new C_InitCombatTeam()).getBody();
		}
	}
}
