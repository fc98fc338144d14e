/*
 * Holds static engine settings: language identifiers that index parallel suffix and support
 * tables, frame timing and rendering flags, and two families of asset directory paths. One path
 * family sits under rootSuffix and the other under sdCardRootSuffix. Each path field is built once
 * at class load by concatenation, and setRootSuffix and setSDCardRootSuffix rebuild every path of
 * their family, so assigning a suffix field directly leaves the derived paths stale. Global
 * extends this class and reaches these fields through it.
 */
package com.brivavan.engine;

public class Sys {
	public static int ASTAR_DIRECT = 0;
	public static final int DIR4 = 0, DIR8 = 1;
	public static boolean spriteAntiAlias;
	public static boolean avatarAntiAlias;
	/**
	 * Language identifiers double as indexes into lanFolderSuffix, lanFileSuffix and lanSupport,
	 * so their order must match those arrays; EN maps to empty suffixes in both.
	 */
	public final static int CN_ZH = 0;
	public final static int CN_TW = 1;
	public final static int EN = 2;
	public final static int JA = 3;
	public final static int KO = 4;
	public final static int DE = 5;
	public final static int RU = 6;
	public final static int FR = 7;
	public final static int ES = 8;
	public final static int IT = 9;

	/**
	 * Overwritten by Global.setFrameDuration.
	 */
	public static int FRAME_PER_MM = 50;
	public static boolean RENDER_DEBUG = false;
	public static boolean ENABLE_LOG = false;

	public static final boolean ENABLE_AVATAR = false;
	public static final boolean DEFAULT_ENABLE_FREE_ROTATE = false;

	public static int cameraMoveStep = 10;

	public static int defaultLanguage = EN;
	public static String imageSuffix = ".png";

	public static int lan = EN;
	/**
	 * Entry i belongs to language constant i; for example, JA (3) gives "_ja" for folders and
	 * "_JA" for files.
	 */
	public static String[] lanFolderSuffix = {"_cnzh", "_cntw", "", "_ja", "_ko", "_de", "_ru", "_fr", "_es", "_it"};
	public static String[] lanFileSuffix = {"_CN", "_TW", "", "_JA", "_KO", "_DE", "_RU", "_FR", "_ES", "_IT"};
	/**
	 * Sized from lanFileSuffix, so it has ten entries, all false until the static block below
	 * marks CN_ZH.
	 */
	public static boolean[] lanSupport = new boolean[lanFileSuffix.length];

	static {
		// Only CN_ZH starts supported, even though lan and defaultLanguage start as EN; the
		// explicit false entries match Java's default.
		lanSupport[CN_ZH] = true;
		lanSupport[CN_TW] = false;
		lanSupport[EN] = false;
		lanSupport[JA] = false;
		lanSupport[KO] = false;
		lanSupport[DE] = false;
		lanSupport[RU] = false;
		lanSupport[FR] = false;
		lanSupport[ES] = false;
		lanSupport[IT] = false;
	}

	/**
	 * Stores the value without consulting lanSupport.
	 */
	public static void setLanguage(int language) {
		lan = language;
	}

	/**
	 * Marks languages as supported and never clears any. An id outside 0 to 9 throws
	 * ArrayIndexOutOfBoundsException here, as it does in isSupported.
	 */
	public static void setSupportedLanguage(int... lang) {
		for (int i = 0; i < lang.length; i++) {
			lanSupport[lang[i]] = true;
		}
	}

	public static boolean isSupported(int language) {
		return lanSupport[language];
	}

	public static void setDefaultLanguage(int language) {
		defaultLanguage = language;
	}

	public static int getDefaultLanguage() {
		return defaultLanguage;
	}

	/**
	 * Every path below is this prefix plus a folder name with a trailing slash, so a replacement
	 * prefix should itself end in a slash.
	 */
	public static String rootSuffix = "td/rpg/";

	public static String modelRoot = rootSuffix + "model/";

	public static String avatarRoot = rootSuffix + "timothy/";

	public static String scriptRoot = rootSuffix + "script/";

	public static String spriteRoot = rootSuffix + "sprite/";

	public static String spineRoot = rootSuffix + "spine/";

	public static String fontRoot = rootSuffix + "font/";

	public static String imgRoot = rootSuffix + "img/";

	public static String mapRoot = rootSuffix + "map/";

	public static String defRoot = rootSuffix + "def/";

	public static String luaRoot = rootSuffix + "lua/";

	public static String soundRoot = rootSuffix + "sound/";

	public static String physicsRoot = rootSuffix + "physics/";

	public static String particleRoot = rootSuffix + "particle/";

	public static String sceneRoot = rootSuffix + "scene/";

	public static String addPngRoot = rootSuffix + "add/";

	public static String uiRoot = rootSuffix + "ui/";

	public static String xmlRoot = rootSuffix + "xml/";

	public static String setting = rootSuffix + "settings/";

	/**
	 * The sdCard family repeats the same folder names under its own prefix.
	 */
	public static String sdCardRootSuffix = "Android/data/catstudio/mgc2/assets/";

	public static String sdCardmodelRoot = sdCardRootSuffix + "model/";

	public static String sdCardavatarRoot = sdCardRootSuffix + "timothy/";

	public static String sdCardscriptRoot = sdCardRootSuffix + "script/";

	public static String sdCardspriteRoot = sdCardRootSuffix + "sprite/";

	public static String sdCardspineRoot = sdCardRootSuffix + "spine/";

	public static String sdCardfontRoot = sdCardRootSuffix + "font/";

	public static String sdCardimgRoot = sdCardRootSuffix + "img/";

	public static String sdCardmapRoot = sdCardRootSuffix + "map/";

	public static String sdCarddefRoot = sdCardRootSuffix + "def/";

	public static String sdCardLuaRoot = sdCardRootSuffix + "lua/";

	public static String sdCardsoundRoot = sdCardRootSuffix + "sound/";

	public static String sdCardphysicsRoot = sdCardRootSuffix + "physics/";

	public static String sdCardparticleRoot = sdCardRootSuffix + "particle/";

	public static String sdCardsceneRoot = sdCardRootSuffix + "scene/";

	public static String sdCardaddPngRoot = sdCardRootSuffix + "add/";

	public static String sdCarduiRoot = sdCardRootSuffix + "ui/";

	public static String sdCardxmlRoot = sdCardRootSuffix + "xml/";

	public static String sdCardsetting = sdCardRootSuffix + "settings/";

	/**
	 * Rebuilds each derived path from the new prefix; for example, "game/" makes modelRoot
	 * "game/model/" and setting "game/settings/".
	 */
	public static void setRootSuffix(String rootSuffix) {
		Sys.rootSuffix = rootSuffix;

		Sys.modelRoot = rootSuffix + "model/";

		Sys.avatarRoot = rootSuffix + "timothy/";

		Sys.scriptRoot = rootSuffix + "script/";

		Sys.spriteRoot = rootSuffix + "sprite/";

		Sys.spineRoot = rootSuffix + "spine/";

		Sys.fontRoot = rootSuffix + "font/";

		Sys.imgRoot = rootSuffix + "img/";

		Sys.mapRoot = rootSuffix + "map/";

		Sys.defRoot = rootSuffix + "def/";

		Sys.luaRoot = rootSuffix + "lua/";

		Sys.soundRoot = rootSuffix + "sound/";

		Sys.physicsRoot = rootSuffix + "physics/";

		Sys.particleRoot = rootSuffix + "particle/";

		Sys.sceneRoot = rootSuffix + "scene/";

		Sys.addPngRoot = rootSuffix + "add/";

		Sys.uiRoot = rootSuffix + "ui/";

		Sys.xmlRoot = rootSuffix + "xml/";

		Sys.setting = rootSuffix + "settings/";

	}

	/**
	 * Mirrors setRootSuffix for the sdCard family; the two families are independent, so changing
	 * one leaves the other untouched.
	 */
	public static void setSDCardRootSuffix(String sdCardRootSuffix) {

		Sys.sdCardRootSuffix = sdCardRootSuffix;

		Sys.sdCardmodelRoot = sdCardRootSuffix + "model/";

		Sys.sdCardavatarRoot = sdCardRootSuffix + "timothy/";

		Sys.sdCardscriptRoot = sdCardRootSuffix + "script/";

		Sys.sdCardspriteRoot = sdCardRootSuffix + "sprite/";

		Sys.sdCardspineRoot = sdCardRootSuffix + "spine/";

		Sys.sdCardfontRoot = sdCardRootSuffix + "font/";

		Sys.sdCardimgRoot = sdCardRootSuffix + "img/";

		Sys.sdCardmapRoot = sdCardRootSuffix + "map/";

		Sys.sdCarddefRoot = sdCardRootSuffix + "def/";

		Sys.sdCardLuaRoot = sdCardRootSuffix + "lua/";

		Sys.sdCardsoundRoot = sdCardRootSuffix + "sound/";

		Sys.sdCardphysicsRoot = sdCardRootSuffix + "physics/";

		Sys.sdCardparticleRoot = sdCardRootSuffix + "particle/";

		Sys.sdCardsceneRoot = sdCardRootSuffix + "scene/";

		Sys.sdCardaddPngRoot = sdCardRootSuffix + "add/";

		Sys.sdCarduiRoot = sdCardRootSuffix + "ui/";

		Sys.sdCardxmlRoot = sdCardRootSuffix + "xml/";

		Sys.sdCardsetting = sdCardRootSuffix + "settings/";

	}

	public static int getLan() {
		return lan;
	}
}
