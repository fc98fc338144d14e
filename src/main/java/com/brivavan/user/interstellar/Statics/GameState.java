package com.brivavan.user.interstellar.Statics;

/**
 * The sound tables of SoundPlayerUtil (file names under Sys.soundRoot, all loaded at start) and
 * their per-sound cooldowns in frames.
 */
public interface GameState {

	/** 音效, by the index playSound is called with. */
	String[] ALLSOUND = {
			"ui_click.wav", "plane_launch.wav", "missile.wav", "missile_salvo.wav",
			"shield_up.wav", "laser_short.wav", "maingun_8030.wav", "artillery.wav",
			"artillery_heavy.wav", "skill_speedup.wav", "skill_fast_plane.wav", "rocker_press.wav",
			"dock_equip.wav", "skill_repair.wav", "slow_missile_hit.wav", "shield_absorb.wav",
			"win_star.wav", "pickup_box.wav", "spare_18.wav", "skill_learn.wav",
			"skill_equip.wav", "card_upgrade.wav", "reward_box.wav", "maingun_8050.wav",
			"maingun_default.wav", "maingun_particles.wav", "maingun_charge.wav", "hit_8.wav",
			"hit_9.wav", "radar_beep.wav", "low_hp_alarm.wav", "spare_31.wav",
			"hit_6.wav", "hit_140.wav", "spare_34.wav", "shield_off.wav",
			"skill_elec_oscillation.wav", "skill_destructive_field.wav", "maingun_8100.wav", "blast_15.wav",
			"blast_20.wav", "blast_30.wav", "explosion_1.wav", "explosion_2.wav",
			"explosion_3.wav", "blast_170.wav", "equip_disabled.wav", "ship_down_1.wav",
			"ship_down_2.wav", "ship_down_3.wav", "spare_50.wav", "contact_ship_ship.wav",
			"contact_ship_rock.wav", "contact_rock_rock.wav", "spare_54.wav", "hp_bar.wav",
			"spare_56.wav", "spare_57.wav", "ui_close.wav",
	};

	/** Frames since each sound last played; SoundPlayerUtil counts them up. */
	int[] SOUND_CD_TIME = new int[ALLSOUND.length];

	/** Frames a sound waits before it can play again. */
	int[] SOUND_TOTAL_CD_TIME = {
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 10, 10, 10, 3, 3, 3, 3, 3,
	};

	/** 可打断音乐: the looping long laser, four slots of the same track. */
	String[] ALLCUTMUSIC = { "laser_long.wav", "laser_long.wav", "laser_long.wav", "laser_long.wav" };

	/** 背景音乐: 0 menu, 1 PVE, 2 PVP, 3 win, 4 lose. */
	String[] ALLBGMUSIC = { "music_menu.wav", "music_pve.wav", "music_pvp.wav", "music_win.wav", "music_lose.wav" };
}
