/*
 * Manages the game's background track, a bank of looping "cut" music clips and a bank of one-shot
 * sounds, all loaded from Sys.soundRoot. The constructor preloads every clip and sound.
 * runSoundAndMusic is meant to be called once per tick: it advances the cooldown counters that
 * playSound and playCutMusic check before playing. Volume for distance-sensitive clips falls off
 * with the square of the distance to the camera, and is forced to full in PVP. The cut-music and
 * sound volumes both come from the single soundVolume field.
 */
package com.ixrerel.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.brivavan.engine.Sys;
import com.brivavan.user.interstellar.Statics.GameState;
import com.brivavan.user.interstellar.Statics.StaticsVariables;
import com.ixrerel.main.InterstellarCover;
import com.ixrerel.role.bullet.AllBullet;
import com.ixrerel.role.ship.AllShip;

/**
 * 音效控制类,这里可以播放背景音乐和音效,通过实例化,将类放入游戏逻辑代码中控制.
 */
public class SoundPlayerUtil implements GameState
{
	public SoundPlayerUtil()
	{
		init(SoundPlayerUtil.ALLCUTMUSIC, SoundPlayerUtil.ALLSOUND);
	}

	/**
	 * The cutMusic and sound arrays are allocated by their field initializers before the
	 * constructor body runs, so they are already sized to ALLCUTMUSIC and ALLSOUND here. Track 0
	 * of ALLBGMUSIC is loaded but not played, and curBGMusicIndex stays 9999, so a later
	 * playBGMusic(0) reloads it.
	 */
	public void init(String[] allCutMusic, String[] allSound)
	{
		for (int i = 0; i < allCutMusic.length; i++)
		{
			cutMusic[i] = Gdx.audio.newMusic(
					Gdx.files.internal(Sys.soundRoot + allCutMusic[i]));
		}
		for (int i = 0; i < sound.length; i++)
		{
			sound[i] = Gdx.audio.newSound(
					Gdx.files.internal(Sys.soundRoot + allSound[i]));
		}
		curBGMusic = Gdx.audio.newMusic(
				Gdx.files.internal(Sys.soundRoot + SoundPlayerUtil.ALLBGMUSIC[0]));
	}

	public void runSoundAndMusic()
	{
		// Each counter grows by one per call, so a cooldown is measured in calls to this method
		// rather than in seconds.
		for (int i = 0; i < SoundPlayerUtil.SOUND_CD_TIME.length; i++)
		{
			SoundPlayerUtil.SOUND_CD_TIME[i] += 1;
		}
		SoundPlayerUtil.CD_TIME_长激光 += 1;
		// For any status other than 7 or 63, every cut clip's volume is set to zero each tick; the
		// clips keep looping silently.
		if (StaticsVariables.gameStatus != 7
				&& StaticsVariables.gameStatus != 63)
		{
			pauseAllCutMusic();
		}
	}

	private Music curBGMusic;
	/**
	 * 9999 matches no track index, so the first playBGMusic call always loads a track.
	 */
	private int curBGMusicIndex = 9999;

	public void playBGMusic(int index, boolean b)
	{
		try
		{
			// Asking again for the track that is already current does nothing, even if it was
			// stopped.
			if (curBGMusicIndex == index)
				return;
			this.curBGMusicIndex = index;
			stopAllBGMusic();
			if (curBGMusic != null)
			{
				// The old Music is disposed before it is replaced, because each newMusic call
				// holds its own native stream.
				curBGMusic.dispose();
				curBGMusic = null;
			}
			curBGMusic = Gdx.audio.newMusic(
					Gdx.files.internal(Sys.soundRoot + SoundPlayerUtil.ALLBGMUSIC[index]));
			curBGMusic.setLooping(b);
			curBGMusic.setVolume(musicVolume);
			curBGMusic.play();
		} catch (Exception e)
		{
		}
	}

	public void stopAllBGMusic()
	{
		if (curBGMusic != null)
		{
			curBGMusic.stop();
		}
	}

	private float musicVolume = 0;

	public void setMusicVolume(float musicVolume2)
	{
		this.musicVolume = musicVolume2;
		if (curBGMusic != null)
			curBGMusic.setVolume(musicVolume);
	}

	public void playCutMusic(int cutMusicIndex, AllBullet allBullet, int maxDis,
			float centerDisToCamera)
	{
		float value = 1;
		// A new clip starts only after more than 30 ticks have passed since the last one started.
		if (SoundPlayerUtil.CD_TIME_长激光 <= 30)
		{
			return;
		}
		// The falloff uses the maxDis field, not the parameter. With maxDis 1600 and a distance of
		// 800: 1 - 640000/2560000 = 0.75. At 1600 or more the volume is 0.
		value = 1 - (centerDisToCamera * centerDisToCamera)
				/ (this.maxDis * this.maxDis);
		if (value <= 0)
		{
			value = 0;
		}
		if (AllShip.isPVP())
			value = 1;
		// Slots cutMusicIndex to cutMusicIndex+3 form a pool of four instances, so cutMusicIndex+3
		// must be a valid index. The first idle slot is used, and if all four are playing nothing
		// starts.
		for (int i = 0; i < 4; i++)
		{
			if (cutMusic[i + cutMusicIndex].isPlaying())
				continue;
			else
			{
				cutMusic[i + cutMusicIndex].setLooping(true);
				cutMusic[i + cutMusicIndex]
						.setVolume(soundVolume * value
								* InterstellarCover.play.playCutMusicVolume);
				cutMusic[i + cutMusicIndex].play();
				// The bullet stores the slot it owns so that it can later be passed to
				// stopCutMusic.
				allBullet.musicIndex = i + cutMusicIndex;
				SoundPlayerUtil.CD_TIME_长激光 = 0;
				break;
			}
		}
	}

	public void setCutMusic(float volume)
	{
		// This writes soundVolume, which one-shot sounds use as well.
		this.soundVolume = volume;
	}

	public void pauseAllCutMusic()
	{
		for (int i = 0; i < cutMusic.length; i++)
		{
			// Clips are muted, not paused, so returnAllCutMusic can bring them back just by
			// resetting the volume.
			cutMusic[i].setVolume(0);
		}
	}

	public float maxDis = 1600;

	public void returnAllCutMusic(float centerDisToCamera)
	{
		// The same squared falloff as in playCutMusic, applied to every clip at once, without the
		// PVP override.
		float value = 1 - (centerDisToCamera * centerDisToCamera)
				/ (maxDis * maxDis);
		if (value <= 0)
			value = 0;
		for (int i = 0; i < cutMusic.length; i++)
		{
			cutMusic[i].setVolume(soundVolume * value
					* InterstellarCover.play.playCutMusicVolume);
		}
	}

	public void stopCutMusic(int cutMusicIndex)
	{
		if (cutMusic[cutMusicIndex] != null)
		{
			cutMusic[cutMusicIndex].stop();
		}
	}

	// 分段标记方法
	public void _____________可打断音乐()
	{
	}

	private Music[] cutMusic = new Music[ALLCUTMUSIC.length];
	public static int CD_TIME_长激光 = 0;

	public void _____________背景音乐()
	{
	}

	public void _____________音效()
	{
	}

	private Sound[] sound = new Sound[ALLSOUND.length];

	public void playSound(int soundIndex)
	{
		// A sound plays only once its counter exceeds its total cooldown. The counter is reset
		// only when the sound actually plays.
		if (SOUND_CD_TIME[soundIndex] <= SOUND_TOTAL_CD_TIME[soundIndex])
			return;
		// When soundSize is 0 or less, nothing plays and the cooldown is left running.
		if (StaticsVariables.localUserData.soundSize > 0)
		{
			// Sounds are loaded lazily if the slot is still empty.
			if (sound[soundIndex] == null)
			{
				sound[soundIndex] = Gdx.audio.newSound(Gdx.files
						.internal(Sys.soundRoot + ALLSOUND[soundIndex]));
				sound[soundIndex].play(soundVolume);
			} else
			{
				sound[soundIndex].play(soundVolume);
			}
			SOUND_CD_TIME[soundIndex] = 0;
		}
	}

	/**
	 * 播放 关卡针对 距离屏幕中心点距离 来进行音量跟新
	 * 
	 * @param soundIndex
	 * @param maxdis
	 * @param centerDisToCamera
	 */
	public void playSound(int soundIndex, int maxdis, float centerDisToCamera)
	{
		if (SOUND_CD_TIME[soundIndex] <= SOUND_TOTAL_CD_TIME[soundIndex])
			return;
		if (StaticsVariables.localUserData.soundSize > 0)
		{
			float value = 0;
			// The maxdis parameter is not used here; the falloff uses the maxDis field. Example:
			// distance 0 gives full soundVolume.
			value = 1 - (centerDisToCamera * centerDisToCamera)
					/ (maxDis * maxDis);
			if (value <= 0)
			{
				value = 0;
			}
			if (AllShip.isPVP())
			{
				value = 1;
			}
			if (sound[soundIndex] == null)
			{
				sound[soundIndex] = Gdx.audio.newSound(Gdx.files
						.internal(Sys.soundRoot + ALLSOUND[soundIndex]));
				sound[soundIndex].play(soundVolume * value);
			} else
			{
				sound[soundIndex].play(soundVolume * value);
			}
			SOUND_CD_TIME[soundIndex] = 0;
		}
	}

	private float soundVolume = 0;

	public void setSoundVolume(float soundVolume)
	{
		this.soundVolume = soundVolume;
	}

	public void stopSound(int soundIndex)
	{
		if (sound[soundIndex] != null)
		{
			sound[soundIndex].stop();
		}
	}

	public void stopAllSoundAndMusic()
	{
		// Everything is stopped but nothing is disposed, so every clip can be played again.
		for (int i = 0; i < sound.length; i++)
		{
			if (sound[i] != null)
			{
				sound[i].stop();
			}
		}
		for (int i = 0; i < cutMusic.length; i++)
		{
			if (cutMusic[i] != null)
			{
				cutMusic[i].stop();
			}
		}
		if (curBGMusic != null)
		{
			curBGMusic.stop();
		}
	}
}
