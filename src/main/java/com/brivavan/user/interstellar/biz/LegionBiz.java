/*
 * Splits a guild's four shared resource pools among members by weighted shares, then lets each
 * member collect what was credited to them. fafangjunxiang checks and deducts the pools and adds
 * each member's part to their pending num_未领取 fields. lingquJunxiang later moves the calling
 * user's pending amounts into their save and zeroes them. Weights come from
 * StaticsVariables.fenshu_发放军饷, indexed by GuildMember.type, so every member type must be a valid
 * index into that table.
 */
package com.brivavan.user.interstellar.biz;

import com.brivavan.legion.C_Fafangjunxiang;
import com.brivavan.legion.Guild;
import com.brivavan.legion.GuildMember;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.brivavan.user.interstellar.data.SaveData;

public class LegionBiz {
	
	/**
	 * 发放军饷(发放后才可领取)
	 * @param guild
	 * @param packet
	 * @return
	 */
	public static boolean fafangjunxiang(Guild guild, C_Fafangjunxiang packet) {
		if (guild == null) {
			return false;
		}
		if (packet == null) {
			return false;
		}
		// Total share count: for example, three members whose type weights are 3, 2 and 2 give
		// allFenshu 7.
		int allFenshu = 0;
		for (int idx = 0; idx < guild.memers.size(); idx++) {
			GuildMember data = guild.memers.get(idx);
			allFenshu += StaticsVariables.fenshu_发放军饷[data.type];
		}
		// Negative amounts are rejected, so a payout can never add to the pools or take from
		// members.
		if (packet.perNum_晶体 < 0 || packet.perNum_金币 < 0 || packet.perNum_金属 < 0 || packet.perNum_能源 < 0) {
			return false;
		}
		// The integer-division checks guarantee that perNum times allFenshu is at most the pool
		// before that product is computed below, so it cannot wrap. For example, a pool of 100
		// with allFenshu 7 allows at most 14 per share. With allFenshu 0 the checks are skipped.
		if (allFenshu > 0) {
			if (packet.perNum_晶体 > guild.num_军团晶体 / allFenshu) {
				return false;
			}
			if (packet.perNum_金币 > guild.num_军团金币 / allFenshu) {
				return false;
			}
			if (packet.perNum_金属 > guild.num_军团金属 / allFenshu) {
				return false;
			}
			if (packet.perNum_能源 > guild.num_军团能源 / allFenshu) {
				return false;
			}
		}
		// Repeats the limit as a direct product check. When allFenshu is 0 every product is 0, so
		// the call succeeds and nothing moves.
		if (packet.perNum_晶体 * allFenshu > guild.num_军团晶体) {
			return false;
		}
		if (packet.perNum_金币 * allFenshu > guild.num_军团金币) {
			return false;
		}
		if (packet.perNum_金属 * allFenshu > guild.num_军团金属) {
			return false;
		}
		if (packet.perNum_能源 * allFenshu > guild.num_军团能源) {
			return false;
		}
		
		// All four checks pass before any pool is changed, so a rejected request leaves the guild
		// untouched. With 14 per share and 7 shares, 98 leaves a pool of 100 with 2.
		guild.num_军团晶体   -= packet.perNum_晶体 * allFenshu;
		guild.num_军团金币    -= packet.perNum_金币 * allFenshu;
		guild.num_军团金属    -= packet.perNum_金属 * allFenshu;
		guild.num_军团能源    -= packet.perNum_能源 * allFenshu;
		
		for (int idx = 0; idx < guild.memers.size(); idx++) {
			GuildMember data = guild.memers.get(idx);
			// Each member is credited weight times the per-share amount, so the credits add up to
			// exactly what was deducted. A weight-3 member gets 42 crystals from 14 per share.
			data.num_未领取的晶体 += StaticsVariables.fenshu_发放军饷[data.type] * packet.perNum_晶体;
			data.num_未领取的金币 += StaticsVariables.fenshu_发放军饷[data.type] * packet.perNum_金币;
			data.num_未领取的金属 += StaticsVariables.fenshu_发放军饷[data.type] * packet.perNum_金属;
			data.num_未领取的能源 += StaticsVariables.fenshu_发放军饷[data.type] * packet.perNum_能源;
		}
		
		return true;
	}
	
	
	/**
	 * 领取军饷
	 * @param save
	 * @param guild
	 */
	public static void lingquJunxiang(SaveData save, Guild guild) {
		if (guild == null) {
			return;
		}
		for (int idx = 0; idx < guild.memers.size(); idx++) {
			GuildMember data = guild.memers.get(idx);
			// Only the member whose playerId equals the save's user id collects; if none matches,
			// nothing changes.
			if (data.playerId != save.userData.getUser_id()) {
				continue;
			}
			UserBiz.addCrystal(save, data.num_未领取的晶体);
			UserBiz.addCoin(save, data.num_未领取的金币);
			
			// Metal and energy go straight onto the save and are clamped to 0 from below; crystals
			// and coins go through UserBiz.
			save.userData.commonUser.metal += data.num_未领取的金属;
			if (save.userData.commonUser.metal <= 0) {
				save.userData.commonUser.metal = 0;
			}
			
			save.userData.commonUser.energy += data.num_未领取的能源;
			if (save.userData.commonUser.energy <= 0) {
				save.userData.commonUser.energy = 0;
			}
			
			// Pending amounts are cleared after payout, so a second call pays nothing until the
			// next distribution.
			data.num_未领取的晶体 = 0;
			data.num_未领取的金币 = 0;
			data.num_未领取的金属 = 0;
			data.num_未领取的能源 = 0;
			
			break;
		}
	}
	
}
