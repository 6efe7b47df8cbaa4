/*
 * Keeps game options in static fields and persists them as key=value text files through
 * FileStorage. Two maps act as staging: settingsMap for the file config_<playerId>, and config for
 * the shared file config. loadSettings reads the per-player file into settingsMap and copies the
 * values out, then readSettingsFromMap does the same for the shared file. saveSettings reverses
 * both steps and writes the per-player file only when playerId is positive. A missing key leaves
 * the field's current value, and because readSettingsFromMap can call saveSettings, loading may
 * also write files.
 */
package game;

import app.cache.FileStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import view.TableListView;

public final class Settings
{

    public Settings()
    {
    }

    /**
     * Clears the map first, so a failed read leaves it empty and returns -1. Otherwise each line
     * is split at its first '=' into key and value. Lines that are empty, start with '#', lack '='
     * or have an empty key or value are skipped. For a=b=c the key is a and the value b=c, and a
     * repeated key keeps its last value.
     */
    private static int loadMap(String s, HashMap hashmap)
    {
        if (hashmap == null || s == null)
            return -1;
        hashmap.clear();
        String as[];
        try
        {
            as = FileStorage.readSdcardLines(s);
        }
        catch (IOException ioexception)
        {
            return -1;
        }
        if (as == null)
            return -1;
        for (int i = 0; i < as.length; i++)
        {
            String s1 = as[i];
            // lines starting with '#' are comments
            if (s1 != null && !"".equals(s1) && s1.indexOf("#") != 0)
            {
                String as1[] = s1.split("=", 2);
                if (as1 != null && as1.length == 2 && as1[0] != null && !"".equals(as1[0]) && as1[1] != null && !"".equals(as1[1]))
                    hashmap.put(as1[0], as1[1]);
            }
        }

        return 0;
    }

    public static final void saveSettings()
    {
        // Player-specific values are written only once a player id is known; the shared file is
        // saved in both cases.
        if (GameProtocol.playerId > 0)
        {
            putSetting("isAutoPlan", String.valueOf(isAutoPlan));
            putSetting("isPetAutoPlan", String.valueOf(isPetAutoPlan));
            putSetting("needEquipTips", String.valueOf(needEquipTips));
            if (TableListView.lines != null)
            {
                int i = TableListView.lines.length;
                // At most ten quick chat lines are kept, matching the ten-slot array loadSettings
                // allocates. A null line is skipped by putSetting, so any older value for that key
                // stays in the map.
                if (i > 10)
                    i = 10;
                putSetting("quickChatSize", String.valueOf(i));
                for (int j = 0; j < i; j++)
                    putSetting((new StringBuilder("quickChat")).append(j).toString(), TableListView.lines[j]);

            }
            saveMap((new StringBuilder("config_")).append(GameProtocol.playerId).toString(), settingsMap);
        }
        writeSettingsToMap();
    }

    /**
     * Ignores a null key or value, so it can add or replace an entry but never remove one.
     */
    private static void putSetting(String s, String s1)
    {
        if (s != null && s1 != null)
            settingsMap.put(s, s1);
    }

    private static String getSetting(String s)
    {
        if (s == null)
            return null;
        else
            return (String)settingsMap.get(s);
    }

    public static final void loadSettings()
    {
        // A fresh ten-slot array is made before loading, so quick chat lines are empty whenever
        // the per-player file cannot be read.
        TableListView.lines = new String[10];
        if (loadMap((new StringBuilder("config_")).append(GameProtocol.playerId).toString(), settingsMap) >= 0)
        {
            String s = getSetting("isAutoPlan");
            isAutoPlan = s != null ? "true".equals(s) : isAutoPlan;
            String s1 = getSetting("isPetAutoPlan");
            isPetAutoPlan = s1 != null ? "true".equals(s1) : isPetAutoPlan;
            String s2 = getSetting("needEquipTips");
            needEquipTips = s2 != null ? "true".equals(s2) : needEquipTips;
            // The fallback passed to parseIntSafe is 0, in which case no quick chat line is
            // restored.
            int i = ParseUtil.parseIntSafe(getSetting("quickChatSize"), 0);
            for (int j = 0; j < i; j++)
                TableListView.lines[j] = getSetting((new StringBuilder("quickChat")).append(j).toString());

        }
        // The shared file is read whether or not the per-player file loaded.
        readSettingsFromMap();
        configLoaded = configLoaded;
    }

    /**
     * Writes one key=value line per entry whose key and value are both non-null, in the map's
     * iteration order, which HashMap leaves unspecified. A write failure only posts a menu and is
     * not reported to the caller.
     */
    private static void saveMap(String s, HashMap hashmap)
    {
        ArrayList arraylist = new ArrayList();
        for (Iterator iterator = hashmap.keySet().iterator(); iterator.hasNext();)
        {
            String s1 = (String)iterator.next();
            if (s1 != null)
            {
                String s2 = (String)hashmap.get(s1);
                if (s2 != null)
                    arraylist.add((new StringBuilder(String.valueOf(s1))).append("=").append(s2).toString());
            }
        }

        String as[] = new String[arraylist.size()];
        try
        {
            FileStorage.writeLines((String[])arraylist.toArray(as), s);
        }
        catch (IOException ioexception)
        {
            GameView.postMenu(2131362833, null);
        }
    }

    private static final void writeSettingsToMap()
    {
        putExtra("username", username.trim());
        putExtra("isSavePwd", String.valueOf(isSavePwd));
        // The password is stored only while isSavePwd is set; otherwise it is removed from the
        // map, so the next save drops it from the file.
        if (isSavePwd)
            putExtra("password", password.trim());
        else
            config.remove("password");
        putExtra("bgVolumeOn", String.valueOf(bgVolumeOn));
        putExtra("effVolumeOn", String.valueOf(effVolumeOn));
        putExtra("bgVolume", String.valueOf(bgVolume));
        putExtra("effVolume", String.valueOf(effVolume));
        putExtra("setting", String.valueOf(ParseUtil.magicCode));
        putExtra("regionName", regionName);
        putExtra("battleSkillEffect", String.valueOf(battleSkillEffect));
        putExtra("showBattleMsg", String.valueOf(showBattleMsg));
        putExtra("isDrawMiniMap", String.valueOf(isDrawMiniMap));
        putExtra("isHighImage", String.valueOf(isHighImage));
        putExtra("isSoftSyncFast", String.valueOf(isSoftSyncFast));
        putExtra("drawRadius", String.valueOf(drawRadius));
        putExtra("needInitImage", String.valueOf(needInitImage));
        putExtra("resVersion", String.valueOf(resVersion));
        putExtra("patchVersion", String.valueOf(patchVersion));
        putExtra("isWorldChatOff", String.valueOf(isWorldChatOff));
        putExtra("isMapChatoff", String.valueOf(isMapChatoff));
        putExtra("isDrawPlayer", String.valueOf(isDrawPlayer));
        putExtra("isDrawItemName", String.valueOf(isDrawItemName));
        putExtra("isSimpleMap", String.valueOf(isSimpleMap));
        putExtra("netType", String.valueOf(netType));
        // Region lists are stored by index from ParseUtil.attrNames, with regionIP taken from
        // attrLabels and regionTag from attrKeys, and an empty string where those arrays are
        // shorter. For two names the keys are regionCount=2, regionName0, regionIP0, regionTag0,
        // regionName1 and so on.
        if (ParseUtil.attrNames != null && ParseUtil.attrNames.length > 0)
        {
            putExtra("regionCount", String.valueOf(ParseUtil.attrNames.length));
            for (int i = 0; i < ParseUtil.attrNames.length; i++)
            {
                putExtra((new StringBuilder("regionName")).append(i).toString(), ParseUtil.attrNames[i]);
                if (ParseUtil.attrLabels != null && ParseUtil.attrLabels.length > i)
                    putExtra((new StringBuilder("regionIP")).append(i).toString(), ParseUtil.attrLabels[i]);
                else
                    putExtra((new StringBuilder("regionIP")).append(i).toString(), "");
                if (ParseUtil.attrKeys != null && ParseUtil.attrKeys.length > i)
                    putExtra((new StringBuilder("regionTag")).append(i).toString(), ParseUtil.attrKeys[i]);
                else
                    putExtra((new StringBuilder("regionTag")).append(i).toString(), "");
            }

        }
        saveMap("config", config);
    }

    private static void putExtra(String s, String s1)
    {
        if (s != null && s1 != null)
            config.put(s, s1);
    }

    private static String getExtra(String s)
    {
        if (s == null)
            return null;
        else
            return (String)config.get(s);
    }

    /**
     * Loads the shared file into config and copies each present value into its static field.
     * String fields absent from the file become empty strings, while booleans and numbers keep
     * their current values. Always returns 0, even when the file could not be read.
     */
    private static final int readSettingsFromMap()
    {
        loadMap("config", config);
        String s = getExtra("username");
        username = s != null ? s : "";
        String s1 = getExtra("isSavePwd");
        isSavePwd = s1 != null ? "true".equals(s1) : isSavePwd;
        String s2 = getExtra("password");
        password = s2 != null ? s2 : "";
        String s3 = getExtra("bgVolumeOn");
        bgVolumeOn = s3 != null ? "true".equals(s3) : bgVolumeOn;
        // When the saved flag is present and footerText equals the fixed model string, ignoring
        // case, background sound is switched off unless bgVolumeForced is set; the same rule
        // applies to effect sound just below.
        if (s3 != null && "GT-I9100".equalsIgnoreCase(GameProtocol.footerText) && !bgVolumeForced)
            bgVolumeOn = false;
        String s4 = getExtra("effVolumeOn");
        effVolumeOn = s4 != null ? "true".equals(s4) : effVolumeOn;
        if (s4 != null && "GT-I9100".equalsIgnoreCase(GameProtocol.footerText) && !effVolumeForced)
            effVolumeOn = false;
        bgVolume = ParseUtil.parseIntSafe(getExtra("bgVolume"), bgVolume);
        effVolume = ParseUtil.parseIntSafe(getExtra("effVolume"), effVolume);
        resVersion = ParseUtil.parseIntSafe(getExtra("resVersion"), resVersion);
        int i = 0;
        patchVersion = ParseUtil.parseIntSafe(getExtra("patchVersion"), patchVersion);
        // A saved patchVersion below GameConfig.serverIndex is raised to it, and i is set so the
        // new value is saved at the end.
        if (patchVersion < GameConfig.serverIndex)
        {
            patchVersion = GameConfig.serverIndex;
            i = 1;
        }
        ParseUtil.magicCode = ParseUtil.parseIntSafe(getExtra("setting"), ParseUtil.magicCode);
        battleSkillEffect = ParseUtil.parseByteSafe(getExtra("battleSkillEffect"), battleSkillEffect);
        String s5 = getExtra("showBattleMsg");
        showBattleMsg = s5 != null ? "true".equals(s5) : showBattleMsg;
        String s6 = getExtra("isDrawMiniMap");
        isDrawMiniMap = s6 != null ? "true".equals(s6) : isDrawMiniMap;
        String s7 = getExtra("isHighImage");
        isHighImage = s7 != null ? "true".equals(s7) : isHighImage;
        String s8 = getExtra("isSoftSyncFast");
        isSoftSyncFast = s8 != null ? "true".equals(s8) : isSoftSyncFast;
        drawRadius = ParseUtil.parseByteSafe(getExtra("drawRadius"), drawRadius);
        // A draw radius of 0 is replaced by 1, so a stored value of 0 loads as 1.
        if (drawRadius == 0)
            drawRadius = 1;
        String s9 = getExtra("needInitImage");
        needInitImage = s9 != null ? "true".equals(s9) : needInitImage;
        String s10 = getExtra("isWorldChatOff");
        isWorldChatOff = s10 != null ? "true".equals(s10) : isWorldChatOff;
        String s11 = getExtra("isMapChatoff");
        isMapChatoff = s11 != null ? "true".equals(s11) : isMapChatoff;
        String s12 = getExtra("isDrawPlayer");
        isDrawPlayer = s12 != null ? "true".equals(s12) : isDrawPlayer;
        String s13 = getExtra("isDrawItemName");
        isDrawItemName = s13 != null ? "true".equals(s13) : isDrawItemName;
        String s14 = getExtra("isSimpleMap");
        isSimpleMap = s14 != null ? "true".equals(s14) : isSimpleMap;
        String s15 = getExtra("regionName");
        regionName = s15 != null ? s15 : "";
        regionCount = ParseUtil.parseIntSafe(getExtra("regionCount"), 0);
        // Region arrays are replaced only when regionCount is positive; any index missing from the
        // file becomes null in the new arrays.
        if (regionCount > 0)
        {
            String as[] = new String[regionCount];
            String as1[] = new String[regionCount];
            String as2[] = new String[regionCount];
            for (int j = 0; j < regionCount; j++)
            {
                as[j] = getExtra((new StringBuilder("regionName")).append(j).toString());
                as1[j] = getExtra((new StringBuilder("regionTag")).append(j).toString());
                as2[j] = getExtra((new StringBuilder("regionIP")).append(j).toString());
            }

            ParseUtil.attrNames = as;
            ParseUtil.attrKeys = as1;
            ParseUtil.attrLabels = as2;
        }
        // the patch version was raised, so persist it right away
        if (i == 1)
            saveSettings();
        return 0;
    }

    private static boolean configLoaded = true;
    public static byte battleSkillEffect = 0;
    public static String username = "";
    public static String password = "";
    public static boolean isSavePwd = true;
    public static boolean bgVolumeOn = true;
    public static boolean effVolumeOn = true;
    public static int bgVolume = 7;
    public static int effVolume = 7;
    public static String regionName = "";
    public static boolean showBattleMsg = true;
    public static boolean isDrawMiniMap = true;
    public static boolean isHighImage = true;
    public static boolean isSoftSyncFast = false;
    public static byte drawRadius = 1;
    public static int resVersion = 0;
    public static int patchVersion = 0;
    private static int regionCount = 0;
    public static boolean needInitImage = false;
    public static boolean isWorldChatOff = false;
    public static boolean isMapChatoff = false;
    public static boolean isDrawPlayer = true;
    public static boolean isDrawItemName = false;
    public static boolean isSimpleMap = false;
    public static int qualityLevel = 15;
    public static boolean isAutoPlan = false;
    public static boolean isPetAutoPlan = true;
    public static boolean needEquipTips = true;
    public static int netType = 1;
    public static boolean bgVolumeForced = false;
    public static boolean effVolumeForced = false;
    /**
     * Staging map for the per-player file config_<playerId>.
     */
    private static final HashMap settingsMap = new HashMap();
    /**
     * Staging map for the shared file config, read and written through putExtra and getExtra.
     */
    private static final HashMap config = new HashMap();

}
