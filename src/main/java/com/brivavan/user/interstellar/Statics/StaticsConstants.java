package com.brivavan.user.interstellar.Statics;

/**
 * The constants that StaticsVariables and every class below it read unqualified. It extends
 * StaticsConstans_Type, so those names (RAN飞机, fenshu_发放军饷 ...) resolve the same way. The
 * arrays are shared: final fixes only the reference, the elements stay writable.
 */
public interface StaticsConstants extends StaticsConstans_Type {

	/**
	 * Every card type, in RefreshShop.bin row order: row i of Item_Def.datas belongs to
	 * EQUIPTYPE[i]. The 74 equipment types come first (main guns, machine guns, cannons,
	 * missiles, lasers, hangars, armor, repair, shields, radars, engines), then one ship per
	 * AllShip_Def row, so item row 74 + i is ship row i.
	 */
	int[] EQUIPTYPE = {
		8010, 8020, 8030, 8040, 8050, 8060, 8070, 8080, 8090, 8100, 8110,
		9000, 9010, 9020, 9030, 9040,
		9100, 9110, 9120, 9130, 9140, 9150,
		9200, 9210, 9220, 9230, 9240, 9250, 9260, 9270, 9280, 9290,
		9300, 9310, 9320, 9330, 9340, 9350, 9360, 9370, 9380, 9390,
		9500, 9510, 9520, 9530, 9540, 9550, 9560,
		4300, 4310, 4320, 4330, 4340,
		4100, 4110, 4120, 4130, 4140,
		4000, 4010, 4020, 4030, 4040,
		4200, 4210, 4220, 4230, 4240,
		4400, 4410, 4420, 4430, 4440,
		1000, 1010, 1020, 1030, 1040, 1050, 1060, 1070, 1080,
		1090, 1100, 1110, 1120, 1130, 1140, 1150, 1160, 1170 };

	/**
	 * The active skills, in activeSkillProp row order. The position is also the icon frame (plus 10
	 * while cooling).
	 */
	int[] ACTIVESKILLTYPE = { 4, 10, 12, 23, 29, 31, 42, 48, 50 };

	/** 绘画层次, bottom to top: every drawlevel a role can have. */
	int[] LAYER = { 1000, 1080, 1081, 1090, 1091, 1092, 1093, 1100, 1200, 1250, 1300, 1400, 1500, 1600, 1700,
			1800, 1900 };

	/** 军团颜色 (ARGB), by legion color id; 24 swatches. */
	int[] SELCOLOR = {
		0xFFFF0000, 0xFFFF8000, 0xFFFFD700, 0xFFFFFF00, 0xFF9ACD32, 0xFF00FF00,
		0xFF008000, 0xFF00FF80, 0xFF00FFFF, 0xFF0080FF, 0xFF0000FF, 0xFF000080,
		0xFF8000FF, 0xFFFF00FF, 0xFFFF0080, 0xFF800000, 0xFF804000, 0xFF808000,
		0xFF008080, 0xFF800080, 0xFFFFC0CB, 0xFFFFFFFF, 0xFFC0C0C0, 0xFF808080,
	};
	/** The same palette without alpha, for setColor(rgb, alpha). */
	int[] SELCOLOR2 = {
		0xFF0000, 0xFF8000, 0xFFD700, 0xFFFF00, 0x9ACD32, 0x00FF00,
		0x008000, 0x00FF80, 0x00FFFF, 0x0080FF, 0x0000FF, 0x000080,
		0x8000FF, 0xFF00FF, 0xFF0080, 0x800000, 0x804000, 0x808000,
		0x008080, 0x800080, 0xFFC0CB, 0xFFFFFF, 0xC0C0C0, 0x808080,
	};

	/** Crystals to unlock ship slot i; 0 is free (slots 0 and 1 come unlocked). */
	int[] slotPrice = { 0, 0, 100, 200, 300, 500, 800, 1200, 1600, 2000 };

	/** The old mall table (slots 0-4 crystal packs, 5-7 coin packs), as S_MallValue gives it. */
	int[] crystalNum = { 60, 330, 1080, 3900, 8400, -1, -1, -1 };
	int[] goldNum = { -1, -1, -1, -1, -1, 30000, 181500, 702000 };
	int[] goldPrice = { -1, -1, -1, -1, -1, 60, 330, 1080 };

	/** The same anchors as Graphics. */
	int HCENTER = 1;
	int VCENTER = 2;
	int LEFT = 4;

	/**
	 * 战斗教学的阵型: the 20 x 20 battle grid (-1 empty, else the ship slot on that cell) of the
	 * player's fleet; slot 6 is the flagship in the middle. Each ship takes a 4 x 4 block.
	 */
	byte[] CoolPlaySpriteGrid = {
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1, 0, 0, 0, 0,-1,-1,-1,-1,-1,-1,-1,-1, 4, 4, 4, 4,-1,-1,
		-1,-1, 0, 0, 0, 0,-1,-1,-1,-1,-1,-1,-1,-1, 4, 4, 4, 4,-1,-1,
		-1,-1, 0, 0, 0, 0,-1,-1,-1,-1,-1,-1,-1,-1, 4, 4, 4, 4,-1,-1,
		-1,-1, 0, 0, 0, 0,-1,-1,-1,-1,-1,-1,-1,-1, 4, 4, 4, 4,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1, 6, 6, 6, 6,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1, 6, 6, 6, 6,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1, 6, 6, 6, 6,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1, 6, 6, 6, 6,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1, 2, 2, 2, 2,-1,-1,-1,-1,-1,-1,-1,-1, 5, 5, 5, 5,-1,-1,
		-1,-1, 2, 2, 2, 2,-1,-1,-1,-1,-1,-1,-1,-1, 5, 5, 5, 5,-1,-1,
		-1,-1, 2, 2, 2, 2,-1,-1,-1,-1,-1,-1,-1,-1, 5, 5, 5, 5,-1,-1,
		-1,-1, 2, 2, 2, 2,-1,-1,-1,-1,-1,-1,-1,-1, 5, 5, 5, 5,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
	};
	/** The opponent's fleet in the same battle; slot 8 is the flagship. */
	byte[] CoolPlaySpriteEnemy = {
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1, 5, 5, 5, 5,-1,-1,-1,-1,-1,-1,-1,-1, 6, 6, 6, 6,-1,-1,
		-1,-1, 5, 5, 5, 5,-1,-1,-1,-1,-1,-1,-1,-1, 6, 6, 6, 6,-1,-1,
		-1,-1, 5, 5, 5, 5,-1,-1,-1,-1,-1,-1,-1,-1, 6, 6, 6, 6,-1,-1,
		-1,-1, 5, 5, 5, 5,-1,-1,-1,-1,-1,-1,-1,-1, 6, 6, 6, 6,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1, 8, 8, 8, 8,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1, 8, 8, 8, 8,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1, 8, 8, 8, 8,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1, 8, 8, 8, 8,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1, 7, 7, 7, 7,-1,-1,-1,-1,-1,-1,-1,-1, 4, 4, 4, 4,-1,-1,
		-1,-1, 7, 7, 7, 7,-1,-1,-1,-1,-1,-1,-1,-1, 4, 4, 4, 4,-1,-1,
		-1,-1, 7, 7, 7, 7,-1,-1,-1,-1,-1,-1,-1,-1, 4, 4, 4, 4,-1,-1,
		-1,-1, 7, 7, 7, 7,-1,-1,-1,-1,-1,-1,-1,-1, 4, 4, 4, 4,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
		-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,-1,
	};

	// 主动技能
	int ENGINE_ACTIVE4_JiduJiaxiFadongji = 4;
	int WPActionType4_ZeroTimeDecay = 4;
	int ENGINE_ACTIVE10_JiaxiFadongji = 10;
	int ENGINE_ACTIVE12_SimuHuixuan = 12;
	int WPActionType12_CoolBeam = 12;
	int ENGINE_ACTIVE23_HunxuanHuixuan = 23;
	int ENGINE_ACTIVE29_FangxiangXiaoyin = 29;
	int ENGINE_ACTIVE31_SpeedUpTurning = 31;
	int WPActionType42_HandHeart = 42;
	int AP48_ZeroTimeDecay = 48;
	int AP50_MachineContrlInterfere = 50;
	// 被动技能
	int SD54_FresnelAttenuation = 54;

	// 游戏状态 (52 = 船坞)
	int GameStatus52_BuildAI = 52;
	// 战舰状态
	int ShipStatus60_BeCtrlBehav = 60;
	int ShipStatus70_Death = 70;
	// 阵营
	int CampType1_Me = 1;
	int CampType3_KeleEnemy = 3;
}
