/*
 * Holds static audio state: a SoundPool of effect samples keyed by effect type, a player for
 * background music, and the AudioManager used to set stream volumes. soundPool, soundIds and
 * audioManager are assigned elsewhere, and the loading and playing methods return silently while
 * they are null. Volume settings are clamped to 0..15 and applied to the music stream. playBgMusic
 * picks a track by bgScene, and getStreamType chooses an audio stream from the current map.
 */
package game;

import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;

import app.cache.FileStorage;

import com.zendarel.game.resources.MainActivity;

import map.MapLayer;

import java.util.HashMap;

public final class SoundManager {

    public static SoundPool soundPool = null;
    /**
     * Maps an effect type code (boxed Integer) to the sample id returned by SoundPool.load, which
     * playEffect looks up.
     */
    public static HashMap soundIds = null;

    public static AudioPlayer musicPlayer = null;
    /**
     * Scene code read by playBgMusic: 1 title, 2 city, 3 wild, 4 farm, 5 battle; any other value
     * falls back to the title track.
     */
    public static int bgScene = 0;

    public static AudioManager audioManager = null;
    private static Uri bgUri = null;

    public static void loadEffectSounds() {
        // Types 3, 6, 8 and 9 get no sample, so playEffect with those codes returns without
        // playing.
        loadSound("eff_win", 1);
        loadSound("eff_lose", 2);

        loadSound("eff_equip", 4);
        loadSound("eff_compose", 5);
        loadSound("eff_button", 7);

        loadSound("eff_atk_melee", 10);
        loadSound("eff_atk_range", 11);
        loadSound("eff_atk_skill", 12);

        loadSound("eff_skill_curse", 13);
        loadSound("eff_injured", 14);
        loadSound("eff_skill_bless", 15);
        loadSound("eff_skill_fire", 16);
        loadSound("eff_skill_thunder", 17);
        loadSound("eff_skill_ice", 18);
        loadSound("eff_skill_wind", 19);
        loadSound("eff_upgrade", 20);
        loadSound("eff_recover", 21);
    }

    /**
     * The level is clamped before it is stored and applied, e.g. 20 becomes 15 and -3 becomes 0;
     * without audioManager only the setting changes.
     */
    public static void setMusicVolume(int level) {
        Settings.bgVolume = level;

        if (Settings.bgVolume > 15) {
            Settings.bgVolume = 15;
        }
        if (Settings.bgVolume < 0) {
            Settings.bgVolume = 0;
        }
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Settings.bgVolume, 0);
        }

    }

    public static void playEffect(int type, int repeatIntervalTime) {
        if (!Settings.effVolumeOn || soundPool == null || audioManager == null) {
            return;
        }

        // play sound with same right and left volume, with a priority of 1, 
        //zero repeats (i.e play once), and a playback rate of 1f 

        Object soundId = soundIds.get(type);
        // A type with no loaded sample is skipped, so no id is ever passed to play for it.
        if (soundId == null) {
            return;
        }
        soundPool.play((Integer) soundId, 1, 1, 1, 0, 1f);
    }

    private static void loadSound(String path, int type) {
        if (soundIds == null) {
            return;
        }
        if (soundPool == null) {
            return;
        }

        path = FileStorage.ROOT + "music/" + path;
        // SoundPool.load takes a priority as its second argument, so the type code is passed
        // there; the returned sample id is what gets stored.
        int id = soundPool.load(path, type);
        soundIds.put(type, id);
    }

    /**
     * Steps both the music and effect settings up by one, each capped at 15, and applies each to
     * the music stream as it changes.
     */
    public static void raiseVolume() {
        Settings.bgVolume++;
        if (Settings.bgVolume > 15) {
            Settings.bgVolume = 15;
        }
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Settings.bgVolume, 0);
        }


        Settings.effVolume++;
        if (Settings.effVolume > 15) {
            Settings.effVolume = 15;
        }
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Settings.effVolume, 0);
        }

    }

    public static void setEffectVolume(int level) {
        Settings.effVolume = level;

        if (Settings.effVolume > 15) {
            Settings.effVolume = 15;
        }
        if (Settings.effVolume < 0) {
            Settings.effVolume = 0;
        }
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Settings.effVolume, 0);
        }

    }

    /**
     * Mirrors raiseVolume: each setting drops by one and stops at 0.
     */
    public static void lowerVolume() {
        Settings.bgVolume--;
        if (Settings.bgVolume < 0) {
            Settings.bgVolume = 0;
        }
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Settings.bgVolume, 0);
        }


        Settings.effVolume--;
        if (Settings.effVolume < 0) {
            Settings.effVolume = 0;
        }
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, Settings.effVolume, 0);
        }

    }

    public static void playBgMusic() {
        if (!Settings.bgVolumeOn) {
            return;
        }
        if (musicPlayer == null) {
            return;
        }
        if (!MainActivity.resumed) {
            return;
        }

        // With no SD card mounted, a menu is posted and nothing plays.
        if (!ParseUtil.isSdCardMounted()) {
            GameView.postMenu(2131362832, null);
            return;
        }

        // Example: bgScene 3 yields FileStorage.ROOT + "music/bg_wild".
        String scene = FileStorage.ROOT + "music/";
        switch (bgScene) {
            case 1:
                scene += "bg_title";
                break;
            case 2:
                scene += "bg_city";
                break;
            case 3:
                scene += "bg_wild";
                break;
            case 4:
                scene += "bg_farm";
                break;
            case 5:
                scene += "bg_battle";
                break;
            default:
                scene += "bg_title";
                break;
        }
        bgUri = Uri.parse(scene);
        musicPlayer.play(GameView.appContext, bgUri, true, 3);
    }

    public static int getStreamType() {
        // Tile type 2 uses the alarm stream and type 1 the ring stream. Otherwise the ring stream
        // is used on a map with flag bit 1 set, and the music stream when not.
        byte tileType = MapLayer.getTileType(GameProtocol.mapId2);
        // Example: tile type 0 on a map whose hasFlag() is true gives STREAM_RING, and with
        // currentMap null it gives STREAM_MUSIC.
        return tileType == 2 ? AudioManager.STREAM_ALARM :
                tileType == 1 ? AudioManager.STREAM_RING :
                        GameProtocol.currentMap != null && GameProtocol.currentMap.hasFlag() ? AudioManager.STREAM_RING : AudioManager.STREAM_MUSIC;
    }
}
