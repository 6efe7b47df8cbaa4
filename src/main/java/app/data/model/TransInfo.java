/*
 * Builds records from comma-separated lines plus a sprite code, position and unit id, and writes
 * them as CSV rows. Both codes pack a category in the upper 16 bits and an index in the lower 16,
 * which together pick an image or sprite file name. writeTransInfo takes a map of Integer keys to
 * lists of records and visits keys in ascending order. It sorts each list by side, duration and
 * rank, then writes a header row followed by one row per record. All rows are appended to
 * transInfo.csv through FileStorage, and the map is cleared only when the write succeeds.
 */
package app.data.model;

import game.GameView;
import game.ParseUtil;
import app.cache.FileStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

public final class TransInfo {
    private int itemCode = 0;
    private int spriteCode = 0;
    private int posX = 0;
    private int posY = 0;
    private int unitId = 0;
    private int duration = 0;
    private int side = 0;
    private int rank = 0;

    public TransInfo() {
    }

    public TransInfo(String line, int spriteCode, int posX, int posY, int unitId) {
        // The line needs at least eight fields, or the index reads throw
        // ArrayIndexOutOfBoundsException. Fields 1 to 4 are ignored, and each parsed field is
        // given 0 as the fallback passed to ParseUtil.parseIntSafe.
        String[] parts = line.split(",");
        this.itemCode = ParseUtil.parseIntSafe(parts[0], 0);
        this.duration = ParseUtil.parseIntSafe(parts[5], 0);
        this.side = ParseUtil.parseIntSafe(parts[6], 0);
        this.rank = ParseUtil.parseIntSafe(parts[7], 0);
        this.spriteCode = spriteCode;
        this.posX = posX;
        this.posY = posY;
        this.unitId = unitId;
    }

    // Orders a group by side, then duration, then rank
    private static void sortGroup(ArrayList group) {
        TransInfo first;
        // Sorts in place by exchange. For each position k, the current entry is compared with
        // every later one and swapped when the later one has a lower side, an equal side and lower
        // duration, or equal side and duration and lower rank. Position k thus ends up holding the
        // smallest remaining entry. Example: side/duration 2/0, 1/40, 1/20 become 1/20, 1/40, 2/0.
        // Null entries are never moved or compared, so a null keeps its index.
        if ((group != null) && (group.size() > 0))
            for (int k = 0; k < group.size(); ++k)
                if ((first = (TransInfo) group.get(k)) != null) {
                    for (int i = k + 1; i < group.size(); ++i) {
                        TransInfo second;
                        if ((second = (TransInfo) group.get(i)) == null)
                            continue;
                        if (first.side > second.side) {
                            group.set(i, first);
                            group.set(k, second);
                            first = (TransInfo) group.get(k);
                        } else if (first.side == second.side) {
                            if (first.duration > second.duration) {
                                group.set(i, first);
                                group.set(k, second);
                                first = (TransInfo) group.get(k);
                            } else if (first.duration == second.duration) {
                                if (first.rank > second.rank) {
                                    group.set(i, first);
                                    group.set(k, second);
                                    first = (TransInfo) group.get(k);
                                }
                            }
                        }
                    }
                }
    }


    public static void writeTransInfo(HashMap groups) {
        if (groups != null) {
            ArrayList lines = new ArrayList();
            Set keys = groups.keySet();
            Integer[] sortedKeys;
            // Keys must be Integer objects, since they are copied into an Integer array.
            // Arrays.sort puts them in ascending numeric order, so groups are written by key.
            Arrays.sort(sortedKeys = (Integer[]) keys.toArray(new Integer[keys.size()]));
            ArrayList group;
            Object key;
            for (int i = 0; i < sortedKeys.length; ++i) {
                if ((key = sortedKeys[i]) == null)
                    continue;
                // Missing or empty groups produce no rows at all, not even a header.
                if (((group = (ArrayList) groups.get(key)) == null) || (group.size() <= 0))
                    continue;
                // The sort reorders the caller's own list.
                sortGroup(group);
                for (int j = 0; j < group.size(); ++j) {
                    TransInfo info;
                    if ((info = (TransInfo) group.get(j)) == null)
                        continue;
                    // The header is written only when index 0 holds a record, so a group whose
                    // first entry is null gets no header line.
                    if (j == 0) {
                        // Header line: first entry, its item image and the group size
                        StringBuilder header = new StringBuilder().append(info.toString()).append(",");
                        String image = "unknown";
                        int code;
                        // The upper 16 bits select the category and the lower 16 bits the index.
                        // Some categories split the index by 16, others by 2, and others use it
                        // whole. For example, itemCode 0x00040025 is category 4 with index 37,
                        // giving weapon_2_5.png, and helmet index 5 gives helmet_2_1.png.
                        // Categories with no case keep "unknown".
                        switch ((info.itemCode >> 16) & 65535) {
                            case 1:
                                image = "helmet_" + (code = info.itemCode & 65535) / 2 + "_" + code % 2 + ".png";
                                break;
                            case 2:
                                image = "clothes_" + (code = info.itemCode & 65535) / 2 + "_" + code % 2 + ".png";
                                break;
                            case 3:
                                image = "shield_" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                                break;
                            case 4:
                                image = "weapon_" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                                break;
                            case 5:
                                image = "assist_weapon_" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                                break;
                            case 6:
                                image = "head_" + (info.itemCode & 65535) + ".png";
                                break;
                            case 7:
                                image = "pet1_" + (info.itemCode & 65535) + ".png";
                                break;
                            case 10:
                                image = "skill_" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                                break;
                            case 11:
                                image = "npc_" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                                break;
                            case 12:
                                image = "monster_" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                                break;
                            case 13:
                                image = "horse_" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                                break;
                            case 14:
                                image = "shoulder_" + (code = info.itemCode & 65535) / 2 + "_" + code % 2 + ".png";
                                break;
                            case 15:
                                image = "wing_" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                                break;
                            case 16:
                                image = "skirt_" + (code = info.itemCode & 65535) / 2 + "_" + code % 2 + ".png";
                                break;
                            case 17:
                                image = "shoe_" + (code = info.itemCode & 65535) / 2 + "_" + code % 2 + ".png";
                                break;
                            case 18:
                                image = "cuff_" + (code = info.itemCode & 65535) / 2 + "_" + code % 2 + ".png";
                                break;
                            case 19:
                                image = "hair_" + (code = info.itemCode & 65535) / 2 + "_" + code % 2 + ".png";
                                break;
                            case 20:
                                image = "face_" + (code = info.itemCode & 65535) / 2 + "_" + code % 2 + ".png";
                                break;
                            case 21:
                                image = "cur_" + (info.itemCode & 65535) + ".png";
                                break;
                            case 22:
                                image = "scarf_" + (info.itemCode & 65535) + ".png";
                                break;
                            case 23:
                                image = "trans_" + (info.itemCode & 65535) + ".png";
                                break;
                            case 24:
                                image = "building" + (code = info.itemCode & 65535) / 16 + "_" + code % 16 + ".png";
                        }
                        // The header is the record's row, a comma, the image name, then the group
                        // size in parentheses. The size counts null entries too, and the header is
                        // followed by the same record's row again.
                        lines.add(header.append(image).append("(").append(group.size()).append(")").toString());
                    }
                    lines.add(info.toString());
                }
            }
            try {
                // All groups' rows are gathered first and written in one call.
                FileStorage.appendLines(lines, "transInfo.csv", true);
            } catch (IOException e) {
                // On failure a menu is posted and the method returns before clearing, so the map
                // still holds every group for a later call.
                GameView.postMenu(2131362833, null);
                return;
            }
            // Clearing empties the caller's map, so the same records are not written twice.
            groups.clear();
        }
    }

    @Override
    public final String toString() {
        // The row starts with unitId, then Y when side is 2 and X for any other side, then
        // duration divided by 20.0 (50 gives 2.5), then rank. Example: unitId 7, side 2, duration
        // 50 and rank 3 give 7,Y,2.5,3.
        String head = new StringBuffer().append(this.unitId).append(new StringBuilder().append(",").append((this.side == 2) ? "Y" : "X").toString()).append("," + (this.duration / 20.0)).append("," + this.rank).toString();
        String sprite = "unknown";
        int i;
        // Uses the same packing as item codes: the category in the upper 16 bits picks the sprite
        // family, and the lower 16 bits fill in the file name. Categories with no case keep
        // "unknown".
        switch ((this.spriteCode >> 16) & 65535) {
            case 1:
                sprite = "spr_cursor_1.xml";
                break;
            case 3:
                sprite = "spr_man_world_" + (i = this.spriteCode & 65535) / 16 + "_" + i % 16 + ".xml";
                break;
            case 4:
                sprite = "spr_man_battle_" + (i = this.spriteCode & 65535) / 16 + "_" + i % 16 + ".xml";
                break;
            case 5:
                sprite = "spr_woman_world_" + (i = this.spriteCode & 65535) / 16 + "_" + i % 16 + ".xml";
                break;
            case 6:
                sprite = "spr_woman_battle_" + (i = this.spriteCode & 65535) / 16 + "_" + i % 16 + ".xml";
                break;
            case 7:
                sprite = "spr_pet_world_" + (i = this.spriteCode & 65535) + ".xml";
                break;
            case 8:
                sprite = "spr_pet_battle_" + (i = this.spriteCode & 65535) + ".xml";
                break;
            case 9:
                i = this.spriteCode & 65535;
                // The horse index is split into bit fields: bits 5 and up, bits 3-4, bits 1-2, and
                // bit 0. Index 45 (binary 101101) gives spr_horse_1_1_2_1.xml.
                sprite = "spr_horse_" + (i >> 5) + "_" + (i >> 3 & 3) + "_" + (i >> 1 & 3) + "_" + (i & 1) + ".xml";
                break;
            case 10:
                i = this.spriteCode & 65535;
                // Here the index splits into bits 8 and up and two 4-bit fields, so 0x123 gives
                // 1_2_3.
                sprite = "spr_man_horse_" + (i >> 8) + "_" + (i >> 4 & 15) + "_" + (i & 15) + ".xml";
                break;
            case 11:
                i = this.spriteCode & 65535;
                sprite = "spr_woman_horse_" + (i >> 8) + "_" + (i >> 4 & 15) + "_" + (i & 15) + ".xml";
                break;
            case 12:
                sprite = "spr_wing_" + (i = this.spriteCode & 65535) + ".xml";
                break;
            case 13:
                sprite = "spr_npc_" + (i = this.spriteCode & 65535) + ".xml";
                break;
            case 14:
                sprite = "spr_monster_" + (i = this.spriteCode & 65535) + ".xml";
                break;
            case 15:
                sprite = "spr_skill_" + (i = this.spriteCode & 65535) + ".xml";
        }
        // The full row is head, sprite file, posX and posY: seven comma-separated fields.
        return head + "," + sprite + "," + this.posX + "," + this.posY;
    }
}
