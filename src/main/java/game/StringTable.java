/*
 * Looks up localized strings by resource id through the app's main activity, caches each text both
 * by id and by text, and can wrap it in a colour through ParseUtil.colorize. The label arrays are
 * built from these lookups while the class initializes, so MainActivity.instance must already be
 * set when the class is first touched. The remaining methods map game codes, such as levels,
 * statuses, events, flag bits, directions, errors and categories, to display strings. Most fall
 * back to an empty string or a default resource when a code is not matched. getGroupCode and
 * getGroupLabels read the parallel groupLabels and groupCodes tables by the same group and index.
 */
package game;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.PathFinder;

import java.util.HashMap;
import java.util.Map;

public final class StringTable {
   public static String[] customLabels = null;
   public static String[] extraLabels = null;
   /**
    * Both caches must stay declared above the label arrays: static fields initialize in order, and
    * the arrays call getStyledString, which would hit null maps if the caches came later.
    */
   private static final Map stringCache = new HashMap();
   private static final Map idCache = new HashMap();
   private static String[] statusLabels = new String[]{getStyledString(2131362771, 0), getStyledString(2131362772, 0)};
   private static String[] sortLabels = new String[]{getStyledString(2131363735, 0), getStyledString(2131363736, 0), getStyledString(2131363737, 0), getStyledString(2131363744, 0)};
   private static String[] filterLabels = new String[]{getStyledString(2131363725, 0), getStyledString(2131363727, 0), getStyledString(2131363723, 0)};
   public static final String[] typeLabels = new String[]{getStyledString(2131363019, 0), getStyledString(2131363020, 0), getStyledString(2131363021, 0)};
   /**
    * The last two entries are the same string, so indexes 18 and 19 read alike.
    */
   public static final String[] menuLabels = new String[]{getStyledString(2131363973, 0), getStyledString(2131363974, 0), getStyledString(2131363975, 0), getStyledString(2131363976, 0), getStyledString(2131363977, 0), getStyledString(2131363978, 0), getStyledString(2131363979, 0), getStyledString(2131363980, 0), getStyledString(2131363981, 0), getStyledString(2131363982, 0), getStyledString(2131363983, 0), getStyledString(2131363984, 0), getStyledString(2131363985, 0), getStyledString(2131363989, 0), getStyledString(2131363986, 0), getStyledString(2131363987, 0), getStyledString(2131363988, 0), getStyledString(2131363990, 0), getStyledString(2131362764, 0), getStyledString(2131362764, 0)};
   private static String[] categoryLabels = new String[]{getStyledString(2131362764, 0), getStyledString(2131363973, 0), getStyledString(2131363974, 0), getStyledString(2131363975, 0), getStyledString(2131363978, 0), getStyledString(2131363979, 0), getStyledString(2131363980, 0), getStyledString(2131363981, 0), getStyledString(2131363982, 0), getStyledString(2131363983, 0), getStyledString(2131363991, 0), getStyledString(2131363989, 0), getStyledString(2131363986, 0), getStyledString(2131363987, 0), getStyledString(2131363988, 0), getStyledString(2131363990, 0), getStyledString(2131363992, 0), getStyledString(2131363993, 0), getStyledString(2131362764, 0), getStyledString(2131362764, 0), getStyledString(2131362764, 0), getStyledString(2131363994, 0), getStyledString(2131363995, 0), getStyledString(2131363996, 0), getStyledString(2131363997, 0), getStyledString(2131363998, 0)};
   public static final String[] yesNoLabels = new String[]{getStyledString(2131362941, 0), getStyledString(2131362942, 0)};
   private static String[] orderLabels = new String[]{getStyledString(2131362947, 0), getStyledString(2131362949, 0), getStyledString(2131362948, 0), getStyledString(2131362950, 0), getStyledString(2131362952, 0), getStyledString(2131362951, 0)};
   private static String[] sourceLabels = new String[]{getStyledString(2131363778, 0), getStyledString(2131363779, 0), getStyledString(2131363780, 0), getStyledString(2131363781, 0), getStyledString(2131363782, 0)};
   private static String[] priceLabels = new String[]{getStyledString(2131363811, 0), getStyledString(2131363812, 0), getStyledString(2131363813, 0), getStyledString(2131363814, 0), getStyledString(2131363815, 0)};
   private static String[] sizeLabels = new String[]{getStyledString(2131362969, 0), getStyledString(2131362970, 0), getStyledString(2131362971, 0)};
   private static final String[] weekLabels = new String[]{getStyledString(2131362779, 0), getStyledString(2131362969, 0), getStyledString(2131362970, 0), getStyledString(2131362971, 0), getStyledString(2131362972, 0), getStyledString(2131362973, 0), getStyledString(2131362974, 0), getStyledString(2131362975, 0), getStyledString(2131362976, 0), getStyledString(2131362977, 0)};
   private static String[] levelLabels = new String[]{getStyledString(2131362985, 0), getStyledString(2131362986, 0), getStyledString(2131362987, 0)};
   private static String[] speedLabels = new String[]{getStyledString(2131363170, 0), getStyledString(2131363171, 0), getStyledString(2131363172, 0), getStyledString(2131363172, 0), getStyledString(2131363173, 0)};
   /**
    * Sixteen entries, one per low bit, each coloured with one of two colours; getFlagName reads
    * index n for the value with only bit n set.
    */
   public static final String[] colorLabels = new String[]{getStyledString(2131363184, 16409650), getStyledString(2131363185, 3993740), getStyledString(2131363186, 16409650), getStyledString(2131363187, 16409650), getStyledString(2131363188, 16409650), getStyledString(2131363189, 16409650), getStyledString(2131363190, 16409650), getStyledString(2131363191, 16409650), getStyledString(2131363192, 16409650), getStyledString(2131363193, 3993740), getStyledString(2131363194, 3993740), getStyledString(2131363195, 3993740), getStyledString(2131363196, 3993740), getStyledString(2131363197, 3993740), getStyledString(2131363198, 3993740), getStyledString(2131363199, 3993740)};
   /**
    * Each non-empty row starts with the same leading string and matches the groupCodes row of the
    * same number entry for entry, with lengths 6, 10 and 5; the fourth row is empty.
    */
   private static String[][] groupLabels = new String[][]{{getStyledString(2131363937, 0), getStyledString(2131363994, 0), getStyledString(2131363995, 0), getStyledString(2131363996, 0), getStyledString(2131363997, 0), getStyledString(2131363998, 0)}, {getStyledString(2131363937, 0), getStyledString(2131363973, 0), getStyledString(2131363974, 0), getStyledString(2131363975, 0), getStyledString(2131363978, 0), getStyledString(2131363979, 0), getStyledString(2131363983, 0), getStyledString(2131363989, 0), getStyledString(2131363992, 0), getStyledString(2131363993, 0)}, {getStyledString(2131363937, 0), getStyledString(2131363980, 0), getStyledString(2131363981, 0), getStyledString(2131363982, 0), getStyledString(2131363991, 0)}, new String[0]};
   /**
    * Leading entries hold -1. The other codes are indexes into categoryLabels of the same string:
    * group 1 index 6 has code 9, and categoryLabels[9] uses the same resource as that label.
    */
   private static int[][] groupCodes = new int[][]{{-1, 21, 22, 23, 24, 25}, {-1, 1, 2, 3, 4, 5, 9, 11, 16, 17}, {-1, 6, 7, 8, 10}, new int[0]};

   /**
    * Levels 1 to 5 each have their own string; 0, negatives and anything above 5 share one
    * fallback.
    */
   public static String getLevelText(byte level) {
      return level == 1?getStyledString(2131364575, 0):(level == 2?getStyledString(2131364574, 0):(level == 3?getStyledString(2131364573, 0):(level == 4?getStyledString(2131364572, 0):(level == 5?getStyledString(2131364571, 0):getStyledString(2131364576, 0)))));
   }

   public static String getString(int id) {
      return getStyledString(id, 0);
   }

   /**
    * The first lookup of an id goes through MainActivity and records the pair in both caches, and
    * later calls are served from stringCache. A null text looks the same as a missing entry, so it
    * is fetched again on every call and returned as an empty string. Colour is applied after
    * caching, so cached text is never coloured, and a colour of 0 or below leaves it plain.
    */
   public static String getStyledString(int id, int color) {
      String text = (String)stringCache.get(id);
      if(text == null) {
         text = MainActivity.instance.getString(id);
         stringCache.put(new Integer(id), text);
         idCache.put(text, new Integer(id));
      }

      if(text == null) {
         text = "";
      }

      if(color > 0) {
         text = ParseUtil.colorize(text, color);
      }

      return text;
   }

   /**
    * Every literal {0} is replaced, not only the first.
    */
   public static String getStringWithArg(int id, String arg) {
      return getStyledString(id, 0).replace("{0}", arg);
   }

   /**
    * {0} is substituted first, so a first argument that itself contains {1} has that part replaced
    * by the second argument too.
    */
   public static String getStringWithArgs(int id, String first, String second) {
      String text = getStyledString(id, 0).replace("{0}", first);
      text = text.replace("{1}", second);
      return text;
   }

   // The flag is not consulted; every occurrence is replaced.
   public static String replaceAllOccurrences(String text, String target, String replacement, boolean flag) {
      // Each pass searches on after the last replacement; an empty target matches nothing.
      int from = 0;
      while(true) {
         int index = text.indexOf(target, from);
         if(index == -1 || target.length() == 0) {
            return text;
         }

         text = text.substring(0, index) + replacement + text.substring(index + target.length());
         // Resuming past the inserted text stops a replacement that contains the target from being
         // matched again: replacing "a" with "aa" in "aa" gives "aaaa" after two passes and then
         // ends.
         from = index + replacement.length();
      }
   }

   /**
    * Returns -1 for an out-of-range group or index and for a null row. For example,
    * getGroupCode(2, 3) is 8, while getGroupCode(3, 0) is -1 because that row is empty.
    */
   public static int getGroupCode(int group, int index) {
      if(group >= 0 && group < groupCodes.length) {
         int[] codes = groupCodes[group];
         if(codes == null) {
            return -1;
         } else {
            return index >= 0 && index < codes.length?codes[index]:-1;
         }
      } else {
         return -1;
      }
   }

   /**
    * Statuses 1 to 6 reuse the six strings of orderLabels in a different order; any other value
    * gives an empty string.
    */
   public static String getStatusName(byte status) {
      return status == 1?getStyledString(2131362947, 0):(status == 2?getStyledString(2131362948, 0):(status == 3?getStyledString(2131362951, 0):(status == 4?getStyledString(2131362952, 0):(status == 5?getStyledString(2131362949, 0):(status == 6?getStyledString(2131362950, 0):"")))));
   }

   /**
    * Unlisted ids give an empty string. Ids 4 to 9 give the same strings as statuses 1, 2, 5, 6, 3
    * and 4 in getStatusName.
    */
   public static String getEventName(int id) {
      return id == 48?getStyledString(2131363118, 0):(id == 0?getStyledString(2131363200, 0):(id == 1?getStyledString(2131363201, 0):(id == 2?getStyledString(2131363202, 0):(id == 3?getStyledString(2131363203, 0):(id == 41?getStyledString(2131363204, 0):(id == 58?getStyledString(2131363205, 0):(id == 59?getStyledString(2131363206, 0):(id == 61?getStyledString(2131363214, 0):(id == 62?getStyledString(2131363215, 0):(id == 55?getStyledString(2131363212, 0):(id == 72?getStyledString(2131363210, 0):(id == 73?getStyledString(2131363211, 0):(id == 56?getStyledString(2131363209, 0):(id == 57?getStyledString(2131363213, 0):(id == 74?getStyledString(2131363216, 0):(id == 95?getStyledString(2131363218, 0):(id == 96?getStyledString(2131363217, 0):(id == 98?getStyledString(2131363219, 0):(id == 99?getStyledString(2131363220, 0):(id == 52?getStyledString(2131363221, 0):(id == 53?getStyledString(2131363222, 0):(id == 54?getStyledString(2131363223, 0):(id == 49?getStyledString(2131363224, 0):(id == 50?getStyledString(2131363225, 0):(id == 51?getStyledString(2131363226, 0):(id == 15?getStyledString(2131363507, 0):(id == 16?getStyledString(2131363508, 0):(id == 17?getStyledString(2131363509, 0):(id == 109?getStyledString(2131363510, 0):(id == 80?getStyledString(2131363105, 0):(id == 79?getStyledString(2131363115, 0):(id == 75?getStyledString(2131363106, 0):(id == 77?getStyledString(2131363108, 0):(id == 76?getStyledString(2131363107, 0):(id == 78?getStyledString(2131363117, 0):(id == 10?getStyledString(2131363097, 0):(id == 13?getStyledString(2131363098, 0):(id == 12?getStyledString(2131363099, 0):(id == 11?getStyledString(2131363102, 0):(id == 4?getStyledString(2131362947, 0):(id == 5?getStyledString(2131362948, 0):(id == 6?getStyledString(2131362949, 0):(id == 7?getStyledString(2131362950, 0):(id == 8?getStyledString(2131362951, 0):(id == 9?getStyledString(2131362952, 0):"")))))))))))))))))))))))))))))))))))))))))))));
   }

   // Only the low 16 bits are matched, each against a single-bit mask.
   public static String getFlagName(int flags) {
      int bit = 0;

      while(true) {
         while(true) {
            if(bit < colorLabels.length) {
               // A value with zero or several low bits set never matches, so 3 yields "S3", while
               // 4 gives colorLabels[2]. High bits are ignored for the match, so 65540 also gives
               // colorLabels[2], yet the fallback prints the full value.
               if((65535 & flags) == 1 << bit) {
                  return colorLabels[bit];
               }

               ++bit;
               continue;
            }

            return "S" + flags;
         }
      }
   }

   /**
    * Directions 0 to 3 each have a string; every other value shares one fallback.
    */
   public static String getDirectionName(int direction) {
      return direction == 0?getStyledString(2131364027, 0):(direction == 2?getStyledString(2131364029, 0):(direction == 1?getStyledString(2131364028, 0):(direction == 3?getStyledString(2131364030, 0):getStyledString(2131364031, 0))));
   }

   /**
    * Ranks count from 1: rank 1 reads levelLabels[0], and 0 or anything above 3 gives an empty
    * string.
    */
   public static String getRankName(int rank) {
      --rank;
      return levelLabels == null?"":(rank >= 0 && rank < levelLabels.length?levelLabels[rank]:"");
   }

   /**
    * Counts from 0 over the ten weekLabels entries; out-of-range values give an empty string.
    */
   public static String getQualityName(int quality) {
      return quality >= 0 && quality < weekLabels.length?weekLabels[quality]:"";
   }

   /**
    * Each of the low six bits adds its name and a trailing space in bit order, so any non-empty
    * result ends with a space. For example, 5 lists the strings for masks 1 and 4; higher bits are
    * ignored.
    */
   public static String getAttributeNames(int attributes) {
      StringBuffer buffer = new StringBuffer();
      if((attributes & 1) > 0) {
         buffer.append(getStyledString(2131363109, 0) + " ");
      }

      if((attributes & 2) > 0) {
         buffer.append(getStyledString(2131363110, 0) + " ");
      }

      if((attributes & 4) > 0) {
         buffer.append(getStyledString(2131363111, 0) + " ");
      }

      if((attributes & 8) > 0) {
         buffer.append(getStyledString(2131363112, 0) + " ");
      }

      if((attributes & 16) > 0) {
         buffer.append(getStyledString(2131363113, 0) + " ");
      }

      if((attributes & 32) > 0) {
         buffer.append(getStyledString(2131363114, 0) + " ");
      }

      return buffer.toString();
   }

   /**
    * An in-range group returns the table's own row, so a caller writing into it changes later
    * results; an out-of-range group gets a new empty array.
    */
   public static String[] getGroupLabels(int group) {
      return group >= 0 && group < groupLabels.length?groupLabels[group]:new String[0];
   }

   /**
    * Modes are checked against the PathFinder constants in order; an unmatched mode gets the same
    * string as TYPE_THIRD.
    */
   public static String getModeName(int mode) {
      return mode == PathFinder.TYPE_FIFTH?getStyledString(2131363121, 0):(mode == PathFinder.TYPE_FOURTH?getStyledString(2131363122, 0):(mode == PathFinder.TYPE_THIRD?getStyledString(2131363123, 0):(mode == PathFinder.TYPE_SECOND?getStyledString(2131363124, 0):(mode == PathFinder.TYPE_FIRST?getStyledString(2131363125, 0):getStyledString(2131363123, 0)))));
   }

   /**
    * Unlisted codes fall back to the string for code 0.
    */
   public static String getCodeName(int code) {
      return code == 0?getStyledString(2131364322, 0):(code == 1?getStyledString(2131364323, 0):(code == 2?getStyledString(2131364324, 0):(code == 3?getStyledString(2131364325, 0):(code == 11?getStyledString(2131364326, 0):(code == 12?getStyledString(2131364327, 0):(code == 13?getStyledString(2131364328, 0):(code == 14?getStyledString(2131364329, 0):(code == 21?getStyledString(2131364330, 0):(code == 22?getStyledString(2131364331, 0):(code == 23?getStyledString(2131364332, 0):(code == 24?getStyledString(2131364333, 0):(code == 31?getStyledString(2131364334, 0):(code == 32?getStyledString(2131364335, 0):(code == 33?getStyledString(2131364336, 0):(code == 34?getStyledString(2131364337, 0):(code == 42?getStyledString(2131364338, 0):(code == 51?getStyledString(2131364339, 0):getStyledString(2131364322, 0))))))))))))))))));
   }

   /**
    * Bands are 4 and up, 3, 2, 1, then 0 or below; for example, 7 gives the top string and -2 the
    * bottom one.
    */
   public static String getLoadLevelName(int load) {
      return load >= 4?getStyledString(2131364344, 0):(load >= 3?getStyledString(2131364343, 0):(load >= 2?getStyledString(2131364342, 0):(load > 0?getStyledString(2131364341, 0):getStyledString(2131364340, 0))));
   }

   /**
    * Errors 51 to 68 each have a string; anything else gives an empty string.
    */
   public static String getErrorName(int error) {
      return error == 51?getStyledString(2131364457, 0):(error == 52?getStyledString(2131364458, 0):(error == 53?getStyledString(2131364459, 0):(error == 54?getStyledString(2131364460, 0):(error == 55?getStyledString(2131364461, 0):(error == 56?getStyledString(2131364462, 0):(error == 57?getStyledString(2131364463, 0):(error == 58?getStyledString(2131364464, 0):(error == 59?getStyledString(2131364465, 0):(error == 60?getStyledString(2131364466, 0):(error == 61?getStyledString(2131364467, 0):(error == 62?getStyledString(2131364468, 0):(error == 63?getStyledString(2131364469, 0):(error == 64?getStyledString(2131364470, 0):(error == 65?getStyledString(2131364471, 0):(error == 66?getStyledString(2131364472, 0):(error == 67?getStyledString(2131364473, 0):(error == 68?getStyledString(2131364474, 0):"")))))))))))))))));
   }

   public static String getPeriodName(int period) {
      return period == 1?getStyledString(2131364454, 0):(period == 2?getStyledString(2131364455, 0):(period == 3?getStyledString(2131364456, 0):""));
   }

   /**
    * Types 0, 3 and 53 to 59 have strings; others give an empty string.
    */
   public static String getTypeName(int type) {
      return type == 0?getStyledString(2131364475, 0):(type == 3?getStyledString(2131364476, 0):(type == 53?getStyledString(2131364477, 0):(type == 54?getStyledString(2131364478, 0):(type == 55?getStyledString(2131364479, 0):(type == 56?getStyledString(2131364480, 0):(type == 57?getStyledString(2131364481, 0):(type == 58?getStyledString(2131364482, 0):(type == 59?getStyledString(2131364483, 0):""))))))));
   }

   /**
    * Joins a plain line and a coloured line with <br/>. Levels 1 to 5 each have their own pair,
    * and every other level shares a default pair.
    */
   public static String getDescriptionHtml(int level) {
      return level == 1?getStyledString(2131364581, 0) + "<br/>" + getStyledString(2131364589, 8437759):(level == 2?getStyledString(2131364580, 0) + "<br/>" + getStyledString(2131364587, 8437759):(level == 3?getStyledString(2131364579, 0) + "<br/>" + getStyledString(2131364586, 8437759):(level == 4?getStyledString(2131364578, 0) + "<br/>" + getStyledString(2131364585, 8437759):(level == 5?getStyledString(2131364577, 0) + "<br/>" + getStyledString(2131364584, 8437759):getStyledString(2131364582, 0) + "<br/>" + getStyledString(2131364588, 8437759)))));
   }

   /**
    * Codes 51 to 60 have dedicated strings and are checked first. Any other code from 0 to 25
    * indexes categoryLabels directly, so 21 gives categoryLabels[21], while 26 or a negative code
    * gets the default string.
    */
   public static String getCategoryName(int category) {
      return category == 51?getStyledString(2131364001, 0):(category == 52?getStyledString(2131364002, 0):(category == 53?getStyledString(2131364004, 0):(category == 54?getStyledString(2131364003, 0):(category == 55?getStyledString(2131364005, 0):(category == 56?getStyledString(2131364006, 0):(category == 57?getStyledString(2131364007, 0):(category == 58?getStyledString(2131364008, 0):(category == 59?getStyledString(2131364009, 0):(category == 60?getStyledString(2131364010, 0):(category >= 0 && category < categoryLabels.length?categoryLabels[category]:getStyledString(2131362767, 0)))))))))));
   }
}
