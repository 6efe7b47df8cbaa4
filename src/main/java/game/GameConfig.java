/*
 * Holds process-wide static settings with fixed starting values; Settings raises its saved patch
 * version to at least serverIndex.
 */
package game;

public final class GameConfig
{

    public GameConfig()
    {
    }

    public static String serverTag = "9999";
    public static int serverIndex = 0;
    public static boolean isDebug = false;
    public static boolean isTest = false;
    public static int maxCount = 50;
    private static long timeoutMillis = 600000L;
    private static int maxLength = 0x64;
    private static int maxValue = 999;

}
