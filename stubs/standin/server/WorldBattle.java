/*
 * Stand-in for the game server's world battle map (part of the stand-in server, see
 * StandInServer): the hex map's cells by (x, y) with their legion, colour and garrison,
 * each legion's base cell, the players' teams on it and their action points. It answers the team
 * commands, the map refreshes, moving a team, entering and leaving a cell, fights at enemy cells
 * (start and settlement), buildings (build, pull down, use), the scout, moving the base, jumping to
 * a planet, the garrisons' defence rewards and the map logs, and applies to the player's save data the rule the client applies
 * on success (MapBiz, MapBiz_C, UserBiz.sendTeamInfo).
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.brivavan.legion.Guild;
import com.brivavan.user.client.interstellar.C_Remove_build;
import com.brivavan.user.client.interstellar.C_SendTeamInfo;
import com.brivavan.user.client.interstellar.ItemReward;
import com.brivavan.user.interstellar.biz.MapBiz;
import com.brivavan.user.interstellar.biz.UserBiz;
import com.brivavan.user.interstellar.data.SaveData;
import com.brivavan.user.interstellar.def.WorldBattle_Building_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Plant_Def;
import com.brivavan.user.interstellar.def.WorldBattle_Strategy_Def;
import com.brivavan.worldbattle.BuildData;
import com.brivavan.worldbattle.C_CellOut;
import com.brivavan.worldbattle.C_GetMapCells;
import com.brivavan.worldbattle.C_InitCombatTeam;
import com.brivavan.worldbattle.C_NewBuild;
import com.brivavan.worldbattle.C_RequestCellIn;
import com.brivavan.worldbattle.C_RequestMove;
import com.brivavan.worldbattle.C_SendTeam;
import com.brivavan.worldbattle.C_StartWBFight;
import com.brivavan.worldbattle.C_UseBuilding;
import com.brivavan.worldbattle.C_UseSkillSpy;
import com.brivavan.worldbattle.C_getPlayerMapPosInfo;
import com.brivavan.worldbattle.C_settleWBPVP;
import com.brivavan.worldbattle.CellData;
import com.brivavan.worldbattle.CellShip;
import com.brivavan.worldbattle.CombatTeam_Data;
import com.brivavan.worldbattle.Coordinate;
import com.brivavan.worldbattle.DefRewardItem;
import com.brivavan.worldbattle.MapCell;
import com.brivavan.worldbattle.Maplog;
import com.brivavan.worldbattle.PlantData;
import com.brivavan.worldbattle.ResponseCellIn;
import com.brivavan.worldbattle.S_AllTeamCells;
import com.brivavan.worldbattle.S_GetActionInfo;
import com.brivavan.worldbattle.S_GetBaseMapAllCells;
import com.brivavan.worldbattle.S_GetDefReward;
import com.brivavan.worldbattle.S_GetMapCells;
import com.brivavan.worldbattle.S_GetMapLogs;
import com.brivavan.worldbattle.S_MapCellInfo;
import com.brivavan.worldbattle.S_MapCellOut;
import com.brivavan.worldbattle.S_MoveBase;
import com.brivavan.worldbattle.S_NewBuild;
import com.brivavan.worldbattle.S_ResponseCellIn;
import com.brivavan.worldbattle.S_ResponseInitCombatTeam;
import com.brivavan.worldbattle.S_ResponseMove;
import com.brivavan.worldbattle.S_SendTeam;
import com.brivavan.worldbattle.S_SettleWBPVP;
import com.brivavan.worldbattle.S_StartWBFight;
import com.brivavan.worldbattle.S_UseSkillSpy;
import com.brivavan.worldbattle.S_Use_build;
import com.brivavan.worldbattle.WB_DropItem;
import com.ixrerel.role.hegemonygrid.CellUtil;
import com.ixrerel.role.hegemonygrid.Sta_Hegemony;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

class WorldBattle {
	/** Cell states the client draws: 1 held by a legion, 2 garrisoned (HegemonyGrid.is有人驻守). */
	static final byte HELD = 1;
	static final byte GARRISONED = 2;
	/** A team's state once it garrisons its cell (CombatTeam_Data.teamState). */
	static final int IN_CELL = 1;
	/** ResponseMove.moveState: moved, or refused for want of action points (the buy dialog). */
	static final byte MOVED = 0;
	static final byte NO_ACTION = 6;
	/** ResponseMove.moveState: stopped before a garrisoned cell, or before a fight (dialogs -23, -24). */
	static final byte STOP_GARRISON = 2;
	static final byte STOP_FIGHT = 3;
	/** A garrisoned cell under attack (HegemonyGrid.draw正在战斗). */
	static final byte FIGHTING = 3;
	/** Statuses the client has dialogs for (MessageParse): garrisoned, in a fight, no garrison, can't recall in a fight. */
	static final int ST_GARRISONED = 550;
	static final int ST_FIGHTING = 551;
	static final int ST_NO_GARRISON = 552;
	static final int ST_FIGHTING_NO_RECALL = 553;
	/** Building statuses (dialogs -28..-32, -36, -37, -39, -57): not garrisoned, another legion's garrison, near a building, a building there, near a planet, no energy, no metal, cooling down, too many buildings. */
	static final int ST_NOT_GARRISONED = 556;
	static final int ST_OTHER_LEGION = 557;
	static final int ST_NEAR_BUILDING = 558;
	static final int ST_HAS_BUILDING = 559;
	static final int ST_NEAR_PLANET = 560;
	static final int ST_NO_ENERGY = 561;
	static final int ST_NO_METAL = 562;
	static final int ST_COOLING = 563;
	static final int ST_TOO_MANY = 567;
	/** Buildings a legion may have on the map. */
	static final int MAX_BUILDINGS = 5;
	/** The legion base: building 0 (UI_WorldBattle_Map_Function.useStrategy's check). */
	static final int BASE_BUILDING = 0;
	/** Strategies (ZBSkill): the scout, the base move. */
	static final int SPY = 0;
	static final int MOVE_BASE = 1;
	/** How far the scout looks, and how wide. */
	static final int SPY_STEPS = 3;
	static final int SPY_RANGE = 2;
	/** A garrison earns its defence reward by the whole minute: 2 metal and 2 energy, on a planet the planet's hourly Metal and Energy (ZBPlant) over 60, at least 1. */
	static final long BOX_TIME = 60000L;
	static final int BOX_METAL = 2;
	static final int BOX_ENERGY = 2;
	/** Reward ids the defence reward box reads (MessageParse 10160057). */
	static final int METAL_ID = 1040011;
	static final int ENERGY_ID = 1040012;
	/** The map log line for a fight (ZBBattleLog row 0: #1 attacked #2). */
	static final int LOG_ATTACK = 0;
	/** Action points: one more every 6 minutes up to 300 (PressingGrigInfo), one a step. */
	static final long ACTION_TIME = 360000L;
	static final int ACTION_MAX = 300;
	/** How far around a team the map shows. */
	static final int SIGHT = 2;
	/** The map's cells run from -EDGE to EDGE both ways (UI_WorldBattle_Map_Init.initMapGrid). */
	static final int EDGE = Sta_Hegemony.TOTALPERW_GRID_NUM / 2;
	/** Legion bases: the first at (BASE, BASE), the next ones BASE_GAP apart on a 4 x 4 grid. */
	static final int BASE = 10;
	static final int BASE_GAP = 6;

	/** The cells that are or were held, by Sta_Hegemony.XYtoKey; any other cell is empty. */
	final HashMap<Integer, MapCell> cells = new HashMap<Integer, MapCell>();
	/** The cells under attack, by key, with the attacking player's id. */
	final HashMap<Integer, Long> fights = new HashMap<Integer, Long>();
	/** Each legion's base cell once moved, by legion id. */
	final HashMap<Integer, Coordinate> bases = new HashMap<Integer, Coordinate>();
	/** Since when each garrisoned cell's reward was last counted, by cell key. */
	final HashMap<Integer, Long> garrisonSince = new HashMap<Integer, Long>();
	/** Each player's defence rewards not yet taken, by user id. */
	final HashMap<Long, ArrayList<DefRewardItem>> boxes = new HashMap<Long, ArrayList<DefRewardItem>>();
	/** The map logs, newest last. */
	final ArrayList<Maplog> logs = new ArrayList<Maplog>();

	/**
	 * Answers a world battle command (status, then the body on success); false for any other
	 * command, with nothing read or written.
	 */
	boolean handle(StandInServer s, Account a, int cmd, DataInputStream in, DataOutputStream out) throws IOException {
		SaveData sd = a.sd;
		switch (cmd) {
		case 10160009: { // the teams' ships
			C_SendTeamInfo req = new C_SendTeamInfo();
			req.read(in);
			UserBiz.sendTeamInfo(sd, req.snapDatas);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10160011: { // send a team out, to the legion's base
			C_InitCombatTeam req = new C_InitCombatTeam();
			req.read(in);
			Guild g = s.legions.guild(sd.userData.guildId);
			if (g == null || !team(sd, req.teamId) || sd.allTeamData[req.teamId].editStatus != 0) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			Coordinate at = base(s, g);
			S_ResponseInitCombatTeam reply = new S_ResponseInitCombatTeam();
			reply.map_x = at.x;
			reply.map_y = at.y;
			reply.map_color = (byte) g.iconColor;
			MapBiz.initCombatTeam(sd, req, reply.map_x, reply.map_y, reply.map_color);
			out.writeInt(Logic.OK);
			reply.write(out);
			return true;
		}
		case 10160015: { // call a team back; its garrison leaves the cell
			C_InitCombatTeam req = new C_InitCombatTeam();
			req.read(in);
			if (!team(sd, req.teamId)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			CombatTeam_Data t = sd.allTeamData[req.teamId].combatTeamData;
			MapCell at = cells.get(Sta_Hegemony.XYtoKey(t.map_x, t.map_y));
			if (t.teamState == IN_CELL && at != null && at.state == FIGHTING) {
				out.writeInt(ST_FIGHTING_NO_RECALL);
				return true;
			}
			MapBiz.recallCombatTeam(sd, req, at);
			out.writeInt(Logic.OK);
			return true;
		}
		case 10160041: { // every held cell
			S_GetBaseMapAllCells view = new S_GetBaseMapAllCells();
			view.cells.addAll(cells.values());
			// The legion's planets and buildings, around which the map shows (MessageParse 10160041).
			for (MapCell c : cells.values()) {
				if ((c.plantData != null && c.plantData.ownerGuildId == sd.userData.guildId)
						|| (c.buildData != null && c.buildData.guildId == sd.userData.guildId)) {
					Coordinate at = new Coordinate();
					at.x = c.x;
					at.y = c.y;
					view.planetAndBuildCoordnates.add(at);
				}
			}
			out.writeInt(Logic.OK);
			view.write(out);
			return true;
		}
		case 10160017: { // the cells around every team out
			S_AllTeamCells view = new S_AllTeamCells();
			for (int i = 0; i < sd.allTeamData.length; i++) {
				if (sd.allTeamData[i].editStatus == 1) {
					CombatTeam_Data t = sd.allTeamData[i].combatTeamData;
					view.item.cells.addAll(around(t.map_x, t.map_y, SIGHT));
				}
			}
			out.writeInt(Logic.OK);
			json(out, view.item);
			return true;
		}
		case 10160003: { // the cells around one team
			C_getPlayerMapPosInfo req = new C_getPlayerMapPosInfo();
			req.read(in);
			if (!team(sd, req.teamId)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			CombatTeam_Data t = sd.allTeamData[req.teamId].combatTeamData;
			S_MapCellInfo view = new S_MapCellInfo();
			view.item.srcCell = cell(t.map_x, t.map_y);
			view.item.cells = around(t.map_x, t.map_y, req.scopeNumber);
			out.writeInt(Logic.OK);
			json(out, view.item);
			return true;
		}
		case 10160023: { // cells by their coordinates
			C_GetMapCells req = new C_GetMapCells();
			req.read(in);
			S_GetMapCells view = new S_GetMapCells();
			for (Coordinate c : req.coordinates) {
				view.item.cells.add(cell(c.x, c.y));
			}
			out.writeInt(Logic.OK);
			json(out, view.item);
			return true;
		}
		case 10160005: { // move a team along a path, a step an action point
			C_RequestMove req = new C_RequestMove();
			req.read(in);
			if (!team(sd, req.teamId) || sd.allTeamData[req.teamId].editStatus != 1 || req.MoveCoordinates.isEmpty()
					|| sd.allTeamData[req.teamId].combatTeamData.teamState == IN_CELL) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			settle(sd);
			CombatTeam_Data t = sd.allTeamData[req.teamId].combatTeamData;
			S_ResponseMove reply = new S_ResponseMove();
			reply.item.startCell = cell(t.map_x, t.map_y);
			reply.item.endCell = reply.item.startCell;
			reply.item.teamSide = t.map_side;
			int x = t.map_x;
			int y = t.map_y;
			int steps = 0;
			for (Coordinate c : req.MoveCoordinates) {
				steps += c.x == t.map_x && c.y == t.map_y ? 0 : 1;
			}
			if (sd.userData.actionValue < steps) {
				reply.item.moveState = NO_ACTION;
			} else {
				// The team goes as far as the path is free; a garrisoned cell stops it before.
				byte blocked = MOVED;
				for (Coordinate c : req.MoveCoordinates) {
					MapCell next = cells.get(Sta_Hegemony.XYtoKey(c.x, c.y));
					if ((c.x == x && c.y == y) || !onMap(c) || !near(x, y, c.x, c.y)) {
						continue;
					}
					if (next != null && (next.state == GARRISONED || next.state == FIGHTING)) {
						blocked = next.state == GARRISONED ? STOP_GARRISON : STOP_FIGHT;
						break;
					}
					reply.item.teamSide = CellUtil.getSide(x, y, c.x, c.y);
					x = c.x;
					y = c.y;
					sd.userData.actionValue--;
				}
				reply.item.moveState = blocked;
				reply.item.endCell = cell(x, y);
				reply.item.cells = around(x, y, SIGHT);
			}
			reply.item.energy = sd.userData.commonUser.energy;
			reply.item.actionValue = sd.userData.actionValue;
			reply.item.actionLastSettleTime = sd.userData.actionLastSettleTime;
			if (reply.item.moveState != NO_ACTION) {
				MapBiz.requestMove(sd, req.teamId, reply.item);
			}
			out.writeInt(Logic.OK);
			json(out, reply.item);
			return true;
		}
		case 10160007: { // garrison the team's cell for its legion
			C_RequestCellIn req = new C_RequestCellIn();
			req.read(in);
			Guild g = s.legions.guild(sd.userData.guildId);
			if (g == null || !team(sd, req.teamId) || sd.allTeamData[req.teamId].editStatus != 1
					|| sd.allTeamData[req.teamId].combatTeamData.teamState == IN_CELL) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			CombatTeam_Data t = sd.allTeamData[req.teamId].combatTeamData;
			MapCell c = cell(t.map_x, t.map_y);
			if (c.state == GARRISONED || c.state == FIGHTING) {
				out.writeInt(ST_GARRISONED);
				return true;
			}
			c.guildId = g.id;
			c.color = (byte) g.iconColor;
			c.state = GARRISONED;
			c.setNextCellId();
			c.data = new CellData();
			c.data.curGuildName = g.name;
			c.data.curGuildIcon = g.icon;
			c.data.curPlayerSide = (byte) req.side;
			c.data.curPlayerTeamID = (byte) req.teamId;
			c.data.curPlayerId = sd.userData.getUser_id();
			c.data.curPlayerNick = sd.userData.getUser_nick();
			cells.put(Sta_Hegemony.XYtoKey(c.x, c.y), c);
			garrisonSince.put(Sta_Hegemony.XYtoKey(c.x, c.y), System.currentTimeMillis());
			if (WorldBattle_Plant_Def.getPlantInfo(Sta_Hegemony.XYtoKey(c.x, c.y)) != null) {
				// A garrisoned planet is the legion's.
				c.plantData = new PlantData();
				c.plantData.ownerGuildId = g.id;
				c.plantData.ownerGuildName = g.name;
				c.plantData.ownerGuildIcon = g.icon;
				c.plantData.ownerGuildIconColor = (byte) g.iconColor;
				c.plantData.occupyTime = System.currentTimeMillis();
			}
			S_ResponseCellIn reply = new S_ResponseCellIn();
			reply.item = new ResponseCellIn();
			reply.item.mapCell = c;
			reply.item.teamState = IN_CELL;
			// The client's rule puts the team's ships into the cell, on both copies.
			MapBiz.requestInCell(sd, req, reply.item);
			out.writeInt(Logic.OK);
			json(out, reply.item);
			return true;
		}
		case 10160013: { // the garrison leaves; the cell stays the legion's
			C_CellOut req = new C_CellOut();
			req.read(in);
			if (!team(sd, req.teamId)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			CombatTeam_Data t = sd.allTeamData[req.teamId].combatTeamData;
			MapCell c = cells.get(Sta_Hegemony.XYtoKey(t.map_x, t.map_y));
			if (t.teamState != IN_CELL || c == null || c.data == null || c.data.curPlayerId != sd.userData.getUser_id()) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			if (c.state == FIGHTING) {
				out.writeInt(ST_FIGHTING_NO_RECALL);
				return true;
			}
			accrue(c);
			garrisonSince.remove(Sta_Hegemony.XYtoKey(c.x, c.y));
			S_MapCellOut reply = new S_MapCellOut();
			reply.item.cell = c;
			c.state = HELD;
			c.setNextCellId();
			// The reply carries the garrison, which the client's rule takes back into the team.
			out.writeInt(Logic.OK);
			json(out, reply.item);
			MapBiz.cellOut(sd, req, reply);
			return true;
		}
		case 10160021: { // attack the garrison of an enemy cell next to one of the player's teams
			C_StartWBFight req = new C_StartWBFight();
			req.read(in);
			MapCell c = cells.get(Sta_Hegemony.XYtoKey(req.enemyMapX, req.enemyMapY));
			if (c == null || c.guildId == sd.userData.guildId || c.state == HELD || c.data == null) {
				out.writeInt(ST_NO_GARRISON);
				return true;
			}
			if (c.state == FIGHTING) {
				out.writeInt(ST_FIGHTING);
				return true;
			}
			if (nextTeam(sd, c.x, c.y) < 0) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			c.state = FIGHTING;
			c.setNextCellId();
			fights.put(Sta_Hegemony.XYtoKey(c.x, c.y), sd.userData.getUser_id());
			S_StartWBFight reply = new S_StartWBFight();
			reply.item.enemyCell = c;
			MapBiz.startWB战斗(sd, req, reply);
			out.writeInt(Logic.OK);
			json(out, reply.item);
			return true;
		}
		case 10160019: { // the fight's settlement, as UI_PVP_Play_Function.pvpFinish_WB sends it
			C_settleWBPVP req = new C_settleWBPVP();
			req.read(in);
			int key = Sta_Hegemony.XYtoKey(req.enemyMapX, req.enemyMapY);
			MapCell c = cells.get(key);
			Long attacker = fights.get(key);
			if (c == null || c.state != FIGHTING || attacker == null || attacker != sd.userData.getUser_id()
					|| !team(sd, req.myTeamID) || sd.allTeamData[req.myTeamID].editStatus != 1) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			fights.remove(key);
			Account def = Pvp.byUserId(s, c.data.curPlayerId);
			log(sd.userData.getUser_id(), c, sd.userData.getUser_nick(), c.data.curPlayerNick);
			log(c.data.curPlayerId, c, sd.userData.getUser_nick(), c.data.curPlayerNick);
			Guild mine = s.legions.guild(sd.userData.guildId);
			Guild theirs = s.legions.guild((int) c.guildId);
			S_SettleWBPVP reply = new S_SettleWBPVP();
			reply.item.exp = Math.min(req.exp, 200);
			reply.item.enemyGuildIcon = theirs == null ? 0 : theirs.icon;
			reply.item.enemyGuildColor = theirs == null ? 0 : theirs.iconColor;
			long now = System.currentTimeMillis();
			if (req.finishStatus == 0) {
				// Won: the garrison goes home and the cell turns to the winner's legion; the winner
				// keeps what it picked up of the loser's drops.
				for (WB_DropItem d : req.dropItems_我捡到的战利品_敌人掉的) {
					reply.item.boxRewards.add(Journal.item(d.wangruiID, d.num));
				}
				accrue(c);
				garrisonSince.remove(key);
				if (def != null && team(def.sd, c.data.curPlayerTeamID)) {
					MapBiz.recallCombatTeam(def.sd, c.data.curPlayerTeamID, now);
				}
				c.guildId = mine == null ? 0 : mine.id;
				c.color = mine == null ? -1 : (byte) mine.iconColor;
				c.state = HELD;
				c.data = null;
			} else {
				// Lost: the garrison holds, and its player is sent what it picked up of the attacker's drops.
				c.state = GARRISONED;
				if (def != null) {
					ArrayList<ItemReward> got = new ArrayList<ItemReward>();
					for (WB_DropItem d : req.dropItems_敌人捡到的战利品_我掉的) {
						got.add(Journal.item(d.wangruiID, d.num));
					}
					Journal.mail(def, Journal.MAIL_WORLD_BATTLE_REWARD, null, got.toArray(new ItemReward[got.size()]));
				}
			}
			c.setNextCellId();
			reply.item.enemyCell = c;
			MapBiz.settleWBPVP(sd, req, reply);
			if (sd.allTeamData[req.myTeamID].editStatus == 1) {
				CombatTeam_Data t = sd.allTeamData[req.myTeamID].combatTeamData;
				reply.item.myCell = cell(t.map_x, t.map_y);
			}
			out.writeInt(Logic.OK);
			json(out, reply.item);
			return true;
		}
		case 10160029: { // build on the cell the player's team garrisons (MapBiz_C.newBuild pays)
			C_NewBuild req = new C_NewBuild();
			req.read(in);
			Guild g = s.legions.guild(sd.userData.guildId);
			int key = Sta_Hegemony.XYtoKey(req.map_x, req.map_y);
			MapCell c = cells.get(key);
			if (g == null || req.buildId < 0 || req.buildId >= WorldBattle_Building_Def.datas.length) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			int metal = WorldBattle_Building_Def.datas[req.buildId].BuildMetal;
			int status = c == null || c.data == null ? ST_NOT_GARRISONED
					: c.guildId != g.id ? ST_OTHER_LEGION
					: c.data.curPlayerId != sd.userData.getUser_id() ? ST_NOT_GARRISONED
					: c.buildData != null ? ST_HAS_BUILDING
					: buildingNear(c.x, c.y) ? ST_NEAR_BUILDING
					: req.buildId != BASE_BUILDING && planetNear(c.x, c.y) ? ST_NEAR_PLANET
					: buildings(g.id) >= MAX_BUILDINGS ? ST_TOO_MANY
					: (req.consumeMetalType == 1 ? g.num_军团金属 : sd.userData.commonUser.metal) < metal ? ST_NO_METAL
					: Logic.OK;
			if (status != Logic.OK) {
				out.writeInt(status);
				return true;
			}
			if (req.consumeMetalType == 1) {
				g.num_军团金属 -= metal;
			} else {
				MapBiz.newBuild(sd, req);
			}
			c.buildData = building(g, sd, req.buildId, req.side);
			c.setNextCellId();
			S_NewBuild reply = new S_NewBuild();
			reply.jsonColls = JSON.toJSONString(around(c.x, c.y, 1), SerializerFeature.DisableCircularReferenceDetect);
			out.writeInt(Logic.OK);
			reply.write(out);
			return true;
		}
		case 10160031: { // pull down a building of the legion
			C_Remove_build req = new C_Remove_build();
			req.read(in);
			MapCell c = cells.get(Sta_Hegemony.XYtoKey(req.map_x, req.map_y));
			if (c == null || c.buildData == null || c.buildData.guildId != sd.userData.guildId || c.buildData.buildId == BASE_BUILDING) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			c.buildData = null;
			c.setNextCellId();
			out.writeInt(Logic.OK);
			return true;
		}
		case 10160033: { // use the building of the team's cell on a cell in its reach (MapBiz_C.useBuilding pays)
			C_UseBuilding req = new C_UseBuilding();
			req.read(in);
			MapCell src = cells.get(Sta_Hegemony.XYtoKey(req.sourceMapX, req.sourceMapY));
			if (src == null || src.buildData == null || src.buildData.guildId != sd.userData.guildId
					|| src.buildData.buildId != req.buildingID || src.data == null || src.data.curPlayerId != sd.userData.getUser_id()) {
				out.writeInt(ST_NOT_GARRISONED);
				return true;
			}
			WorldBattle_Building_Def.ZBBuildBean b = WorldBattle_Building_Def.datas[req.buildingID];
			Guild g = s.legions.guild(sd.userData.guildId);
			long now = System.currentTimeMillis();
			if (now - src.buildData.lastUseTime < b.UseAtkCD * 60000L) { // UseAtkCD in minutes (HegemonyGrid_Building)
				out.writeInt(ST_COOLING);
				return true;
			}
			if ((req.useType == 1 ? g.num_军团能源 : sd.userData.commonUser.energy) < b.UseEnergy) {
				out.writeInt(ST_NO_ENERGY);
				return true;
			}
			if (req.useType == 1) {
				g.num_军团能源 -= b.UseEnergy;
			} else {
				MapBiz.useBuilding(sd, req);
			}
			src.buildData.lastUseTime = now;
			src.setNextCellId();
			ArrayList<MapCell> changed = new ArrayList<MapCell>();
			changed.add(src);
			MapCell target = cells.get(Sta_Hegemony.XYtoKey(req.targetMapX, req.targetMapY));
			if (target != null && target != src && target.data != null && target.guildId != sd.userData.guildId) {
				// A shot takes UseAtkBili off each garrison ship's health, which the defender's ships
				// keep too (the fight against the garrison starts from them); the map shows MapBiz's total.
				for (CellShip ship : target.data.cellShips) {
					ship.curHpBili = Math.max(0, ship.curHpBili - (int) (b.UseAtkBili * 1000000000L));
				}
				Account def = Pvp.byUserId(s, target.data.curPlayerId);
				if (def != null && team(def.sd, target.data.curPlayerTeamID)) {
					MapBiz.cellHpToTeam(def.sd, target.data.curPlayerTeamID, target);
				}
				target.data.totalBloodBili = MapBiz.getTotalBloodBili(target.data);
				target.setNextCellId();
				changed.add(target);
			}
			S_Use_build reply = new S_Use_build();
			reply.jsonCells = JSON.toJSONString(changed, SerializerFeature.DisableCircularReferenceDetect);
			out.writeInt(Logic.OK);
			reply.write(out);
			return true;
		}
		case 10160037: { // the scout: the cells a few steps off the team towards a side (MapBiz_C.useStrategy pays)
			C_UseSkillSpy req = new C_UseSkillSpy();
			req.read(in);
			if (req.skillId != SPY || !team(sd, req.teamId) || sd.allTeamData[req.teamId].editStatus != 1) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			if (sd.userData.commonUser.energy < WorldBattle_Strategy_Def.datas[req.skillId].UseEnergy) {
				out.writeInt(ST_NO_ENERGY);
				return true;
			}
			CombatTeam_Data t = sd.allTeamData[req.teamId].combatTeamData;
			Coordinate at = new Coordinate();
			at.x = t.map_x;
			at.y = t.map_y;
			for (int i = 0; i < SPY_STEPS; i++) {
				at = CellUtil.getCoordinate(at.x, at.y, req.spySide);
			}
			MapBiz.useStrategy(sd, req.skillId, 0);
			S_UseSkillSpy reply = new S_UseSkillSpy();
			reply.jsonCells = JSON.toJSONString(around(at.x, at.y, SPY_RANGE), SerializerFeature.DisableCircularReferenceDetect);
			out.writeInt(Logic.OK);
			reply.write(out);
			return true;
		}
		case 10160059: { // move the legion's base onto one of its planets, on the legion's energy
			Coordinate to = new Coordinate();
			to.read(in);
			Guild g = s.legions.guild(sd.userData.guildId);
			int key = Sta_Hegemony.XYtoKey(to.x, to.y);
			MapCell c = cells.get(key);
			if (g == null || c == null || c.plantData == null || c.plantData.ownerGuildId != g.id
					|| (c.buildData != null && c.buildData.buildId == BASE_BUILDING)) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			if (g.num_军团能源 < WorldBattle_Strategy_Def.datas[MOVE_BASE].UseEnergy) {
				out.writeInt(ST_NO_ENERGY);
				return true;
			}
			g.num_军团能源 -= WorldBattle_Strategy_Def.datas[MOVE_BASE].UseEnergy;
			Coordinate old = base(s, g);
			MapCell was = cells.get(Sta_Hegemony.XYtoKey(old.x, old.y));
			if (was != null && was.buildData != null && was.buildData.buildId == BASE_BUILDING) {
				was.buildData = null;
				was.setNextCellId();
			}
			bases.put(g.id, to);
			c.buildData = building(g, sd, BASE_BUILDING, (byte) 0);
			c.setNextCellId();
			S_MoveBase reply = new S_MoveBase();
			reply.targetCellJson = JSON.toJSONString(c, SerializerFeature.DisableCircularReferenceDetect);
			out.writeInt(Logic.OK);
			reply.write(out);
			return true;
		}
		case 10160063: { // a team out jumps to one of the legion's planets (MapBiz.sendTeam pays)
			C_SendTeam req = new C_SendTeam();
			req.read(in);
			MapCell c = cells.get(Sta_Hegemony.XYtoKey(req.target.x, req.target.y));
			if (!team(sd, req.teamId) || sd.allTeamData[req.teamId].editStatus != 1
					|| sd.allTeamData[req.teamId].combatTeamData.teamState == IN_CELL
					|| c == null || c.plantData == null || c.plantData.ownerGuildId != sd.userData.guildId) {
				out.writeInt(Logic.REFUSED);
				return true;
			}
			if (sd.userData.commonUser.energy < 10) {
				out.writeInt(ST_NO_ENERGY);
				return true;
			}
			CombatTeam_Data t = sd.allTeamData[req.teamId].combatTeamData;
			S_SendTeam reply = new S_SendTeam();
			reply.srcCellJson = JSON.toJSONString(cell(t.map_x, t.map_y), SerializerFeature.DisableCircularReferenceDetect);
			reply.targetCellJson = JSON.toJSONString(c, SerializerFeature.DisableCircularReferenceDetect);
			reply.targetRoundCellsJson = JSON.toJSONString(around(c.x, c.y, SIGHT), SerializerFeature.DisableCircularReferenceDetect);
			MapBiz.sendTeam(sd, req.teamId, req.target);
			out.writeInt(Logic.OK);
			reply.write(out);
			return true;
		}
		case 10160057: { // the defence rewards the player's garrisons have earned so far
			for (MapCell c : cells.values()) {
				if (c.data != null && c.data.curPlayerId == sd.userData.getUser_id()) {
					accrue(c);
				}
			}
			S_GetDefReward view = new S_GetDefReward();
			ArrayList<DefRewardItem> mine = boxes.get(sd.userData.getUser_id());
			if (mine != null) {
				view.rewardItems.addAll(mine);
			}
			out.writeInt(Logic.OK);
			view.write(out);
			return true;
		}
		case 10160043: { // take the defence rewards
			S_GetDefReward view = new S_GetDefReward();
			ArrayList<DefRewardItem> mine = boxes.remove(sd.userData.getUser_id());
			if (mine != null) {
				view.rewardItems.addAll(mine);
			}
			UserBiz.addRewardItems(sd, view.rewardItems);
			out.writeInt(Logic.OK);
			view.write(out);
			return true;
		}
		case 10160039: { // the map logs of the player's fights
			S_GetMapLogs view = new S_GetMapLogs();
			for (Maplog l : logs) {
				if (l.playerId == sd.userData.getUser_id()) {
					view.mapLogs.add(l);
				}
			}
			out.writeInt(Logic.OK);
			view.write(out);
			return true;
		}
		case 10010167: // buy action points
			out.writeInt(MapBiz.buyActionValue(sd) ? Logic.OK : Logic.REFUSED);
			return true;
		case 10010169: { // action points now
			settle(sd);
			S_GetActionInfo view = new S_GetActionInfo();
			view.actionValue = sd.userData.actionValue;
			view.actionLastSettleTime = sd.userData.actionLastSettleTime;
			out.writeInt(Logic.OK);
			view.write(out);
			return true;
		}
		default:
			return false;
		}
	}

	/**
	 * The JSON replies as the client's S_* beans read them. A cell's garrison is written in full
	 * under both its names (the getter's cellData and the setter's data, which the client reads):
	 * fastjson would otherwise write the second as a reference to the first, which the client
	 * can't follow.
	 */
	private static void json(DataOutputStream out, Object item) throws IOException {
		out.writeUTF(JSON.toJSONString(item, SerializerFeature.DisableCircularReferenceDetect));
	}

	/** The legion's base: where it was moved, or its place on a 4 x 4 grid by the legion's order. */
	private Coordinate base(StandInServer s, Guild g) {
		Coordinate c = bases.get(g.id);
		if (c == null) {
			int n = s.legions.guilds.indexOf(g);
			c = new Coordinate();
			c.x = BASE + BASE_GAP * (n % 4);
			c.y = BASE + BASE_GAP * (n / 4 % 4);
		}
		return c;
	}

	private static BuildData building(Guild g, SaveData sd, int buildId, byte side) {
		BuildData b = new BuildData();
		b.buildId = buildId;
		b.finished = true;
		b.builderPlayerId = sd.userData.getUser_id();
		b.builderPlayerName = sd.userData.getUser_nick();
		b.side = side;
		b.curHp = WorldBattle_Building_Def.datas[buildId].BuildHP;
		b.settleHpTime = System.currentTimeMillis();
		b.guildId = g.id;
		b.guildName = g.name;
		b.guildIcon = g.icon;
		b.guildColor = g.iconColor;
		return b;
	}

	private boolean buildingNear(int x, int y) {
		for (Coordinate n : CellUtil.getNearSixKey(x, y)) {
			MapCell c = cells.get(Sta_Hegemony.XYtoKey(n.x, n.y));
			if (c != null && c.buildData != null) {
				return true;
			}
		}
		return false;
	}

	private static boolean planetNear(int x, int y) {
		if (WorldBattle_Plant_Def.getPlantInfo(Sta_Hegemony.XYtoKey(x, y)) != null) {
			return true;
		}
		for (Coordinate n : CellUtil.getNearSixKey(x, y)) {
			if (WorldBattle_Plant_Def.getPlantInfo(Sta_Hegemony.XYtoKey(n.x, n.y)) != null) {
				return true;
			}
		}
		return false;
	}

	private int buildings(int guildId) {
		int n = 0;
		for (MapCell c : cells.values()) {
			n += c.buildData != null && c.buildData.guildId == guildId ? 1 : 0;
		}
		return n;
	}

	/** Adds the whole minutes a garrison has held its cell to its player's defence rewards. */
	private void accrue(MapCell c) {
		int key = Sta_Hegemony.XYtoKey(c.x, c.y);
		Long since = garrisonSince.get(key);
		if (since == null || c.data == null) {
			return;
		}
		long minutes = (System.currentTimeMillis() - since) / BOX_TIME;
		if (minutes <= 0) {
			return;
		}
		garrisonSince.put(key, since + minutes * BOX_TIME);
		WorldBattle_Plant_Def.ZBPlantBean p = WorldBattle_Plant_Def.getPlantInfo(key);
		int metal = p == null ? BOX_METAL : Math.max(1, p.Metal / 60);
		int energy = p == null ? BOX_ENERGY : Math.max(1, p.Energy / 60);
		ArrayList<DefRewardItem> mine = boxes.get(c.data.curPlayerId);
		if (mine == null) {
			mine = new ArrayList<DefRewardItem>();
			mine.add(reward(METAL_ID));
			mine.add(reward(ENERGY_ID));
			boxes.put(c.data.curPlayerId, mine);
		}
		mine.get(0).number += (int) (metal * minutes);
		mine.get(1).number += (int) (energy * minutes);
	}

	/** A currency total of the defence rewards (box id -1). */
	private static DefRewardItem reward(int wangruiId) {
		DefRewardItem r = new DefRewardItem();
		r.wangruiId = wangruiId;
		return r;
	}

	/** A map log line for a player: #1 attacked #2 at the cell. */
	private void log(long playerId, MapCell c, String attacker, String defender) {
		Maplog l = new Maplog();
		l.id = logs.size() + 1;
		l.playerId = playerId;
		l.time = System.currentTimeMillis();
		l.content.id = LOG_ATTACK;
		l.content.arguments.add("");
		l.content.arguments.add(attacker);
		l.content.arguments.add(defender);
		l.x = c.x;
		l.y = c.y;
		logs.add(l);
	}

	/** The first of the player's teams out on a cell next to (x, y), or -1. */
	private static int nextTeam(SaveData sd, int x, int y) {
		for (int i = 0; i < sd.allTeamData.length; i++) {
			CombatTeam_Data t = sd.allTeamData[i].combatTeamData;
			if (sd.allTeamData[i].editStatus == 1 && near(t.map_x, t.map_y, x, y)) {
				return i;
			}
		}
		return -1;
	}

	private static boolean team(SaveData sd, int teamId) {
		return teamId >= 0 && teamId < sd.allTeamData.length;
	}

	/** Adds the action points grown since the last settling, up to the cap. */
	private static void settle(SaveData sd) {
		long now = System.currentTimeMillis();
		long grown = (now - sd.userData.actionLastSettleTime) / ACTION_TIME;
		if (sd.userData.actionValue >= ACTION_MAX) {
			sd.userData.actionLastSettleTime = now;
		} else if (grown > 0) {
			sd.userData.actionValue = (int) Math.min(ACTION_MAX, sd.userData.actionValue + grown);
			sd.userData.actionLastSettleTime += grown * ACTION_TIME;
		}
	}

	private static boolean onMap(Coordinate c) {
		return Math.abs(c.x) <= EDGE && Math.abs(c.y) <= EDGE;
	}

	private static boolean near(int x, int y, int x2, int y2) {
		for (Coordinate c : CellUtil.getNearSixKey(x, y)) {
			if (c.x == x2 && c.y == y2) {
				return true;
			}
		}
		return false;
	}

	/** The stored cell, or a new empty one. */
	private MapCell cell(int x, int y) {
		MapCell c = cells.get(Sta_Hegemony.XYtoKey(x, y));
		return c != null ? c : new MapCell(x, y);
	}

	private ArrayList<MapCell> around(int x, int y, int range) {
		ArrayList<MapCell> list = new ArrayList<MapCell>();
		for (Coordinate c : CellUtil.getCoordinates(x, y, range)) {
			if (onMap(c)) {
				list.add(cell(c.x, c.y));
			}
		}
		return list;
	}
}
