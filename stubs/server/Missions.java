// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the instances and the consumption rewards.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

import server.StubWorld.Hero;

/**
 * The instances by type (r=45), each open to a character from its level, finished once its
 * monsters are beaten and its reward taken after; and the consumption reward tiers (r=98).
 */
final class Missions {
    /** An instance: its type (the panel's tab, 1-4), level, giver, the monsters to beat there and its reward. */
    static final class Instance {
        final int id;
        final String name;
        final int type;
        final int level;
        final String info;
        final String goal;
        final int giver;
        final int giverMap;
        final String giverName;
        /** The monster group to beat (a battle's mgid) and its name. */
        final int group;
        final String groupName;
        final int map;
        final String mapName;
        final int x;
        final int y;
        final int rewardExp;
        final int rewardMoney;

        Instance(int id, String name, int type, int level, String info, String goal, int giver, int giverMap, String giverName,
                int group, String groupName, int map, String mapName, int x, int y, int rewardExp, int rewardMoney) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.level = level;
            this.info = info;
            this.goal = goal;
            this.giver = giver;
            this.giverMap = giverMap;
            this.giverName = giverName;
            this.group = group;
            this.groupName = groupName;
            this.map = map;
            this.mapName = mapName;
            this.x = x;
            this.y = y;
            this.rewardExp = rewardExp;
            this.rewardMoney = rewardMoney;
        }
    }

    static final Instance[] INSTANCES = {
        new Instance(401, "Slime Pool", 1, 1, "The slimes gather in the meadow.", "Beat the slimes", 15, 1, "Elder", 1, "Slime", 2,
                "Meadow", 15, 10, 100, 50),
        new Instance(402, "Old Burrow", 1, 20, "Something stirs under the meadow.", "Beat the slimes", 15, 1, "Elder", 1, "Slime", 2,
                "Meadow", 20, 12, 400, 200),
        new Instance(411, "Herald's Trial", 2, 10, "The herald tests the brave.", "Beat the slimes", 3, 1, "Herald", 1, "Slime", 2,
                "Meadow", 15, 10, 200, 100),
    };

    /** A consumption reward tier: what one must have spent in the mall, and the item it gives. */
    static final class Tier {
        final int id;
        final int spent;
        final int item;
        final String itemName;
        final int count;
        final String info;

        Tier(int id, int spent, int item, String itemName, int count, String info) {
            this.id = id;
            this.spent = spent;
            this.item = item;
            this.itemName = itemName;
            this.count = count;
            this.info = info;
        }
    }

    static final Tier[] TIERS = {
        new Tier(1, 100, 2001, "Healing potion", 5, "For 100 spent in the mall"),
        new Tier(2, 500, 2101, "Ruby", 1, "For 500 spent in the mall"),
        new Tier(3, 2000, 2401, "Revive charm", 2, "For 2000 spent in the mall"),
    };

    private Missions() {
    }

    /**
     * r=45, the instances of one type, read by GameProtocol.parseRecordList: a status, the number
     * of instances, and per instance its id, name, type, level, description, goal, giver (id, map,
     * name, level), target (kind 1: a monster group; id and name), map (id, name, tile), reward
     * text, whether it is open to the character (its level), whether it is finished with the
     * reward still to take, and whether it can be done again.
     */
    static byte[] instances(Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        int type;
        try {
            type = Integer.parseInt(request.get("type"));
        } catch (NumberFormatException e) {
            type = 0;
        }
        int count = 0;
        for (Instance instance : INSTANCES) {
            count += instance.type == type ? 1 : 0;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(45);
        reply.writeShort(0);
        reply.writeByte(count);
        for (Instance instance : INSTANCES) {
            if (instance.type != type) {
                continue;
            }
            reply.writeInt(instance.id);
            reply.writeUTF(instance.name);
            reply.writeByte(instance.type);
            reply.writeShort(instance.level);
            reply.writeUTF(instance.info);
            reply.writeUTF(instance.goal);
            reply.writeInt(instance.giver);
            reply.writeInt(instance.giverMap);
            reply.writeUTF(instance.giverName);
            reply.writeShort(0);
            reply.writeByte(1);
            reply.writeInt(instance.group);
            reply.writeUTF(instance.groupName);
            reply.writeInt(instance.map);
            reply.writeUTF(instance.mapName);
            reply.writeShort(instance.x);
            reply.writeShort(instance.y);
            reply.writeUTF(instance.rewardExp + " exp, " + instance.rewardMoney + " coins");
            reply.writeBoolean(hero.level >= instance.level);
            reply.writeBoolean(hero.instancesFinished.contains(instance.id));
            reply.writeBoolean(true);
        }
        return bytes.toByteArray();
    }

    /**
     * r=98, the consumption reward tiers, read by GameProtocol.readTaskList: the number of tiers,
     * and per tier its id, the amount to have spent, the item (id and name), its icon kind and
     * frame, how many and a text.
     */
    static byte[] tiers(Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(98);
        reply.writeByte(TIERS.length);
        for (Tier tier : TIERS) {
            reply.writeInt(tier.id);
            reply.writeInt(tier.spent);
            reply.writeInt(tier.item);
            reply.writeUTF(tier.itemName);
            reply.writeByte(0);
            reply.writeByte(0);
            reply.writeByte(tier.count);
            reply.writeUTF(tier.info);
        }
        return bytes.toByteArray();
    }
}
