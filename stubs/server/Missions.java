// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the missions, the instances and the consumption rewards.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubWorld.Hero;
import server.StubWorld.Item;

/**
 * The missions the NPCs give and take back: each NPC's record in the map reply (block 8192) names
 * the missions it gives or ends, and its data (block 16384, asked for when the character talks to it)
 * holds the missions it gives or ends, with the character's progress; the client plays the talk
 * (ScriptNode.buildFromQuest). What the character does comes back in the r=15 batch: attribute 82
 * of Command 12 carries the client's mission steps (Mission.applyAction: 1 clears the accepted
 * flag, 2 takes the mission into the log, 4 clears the done flag, 8 ends it) and 118 the NPC that
 * gave it; Command 13 op 2 abandons a side mission. The stand-in keeps the same two flags a mission
 * (block 4) and the log with each target's progress (block 8): beaten monsters count when a
 * battle is settled (Battles), visits are ends at another NPC, items are counted in the bag. A
 * mission ends only when its targets are met, and then pays its experience.
 * <p>
 * Also the instances by type (r=45), each open to a character from its level, finished once its
 * monsters are beaten and its reward taken after; and the consumption reward tiers (r=98).
 */
final class Missions {
    /** A mission: who gives it and where it ends, its target and its reward. */
    static final class Mission {
        final int id;
        final String title;
        final String text;
        /** Main missions can't be abandoned (Mission.isNew). */
        final boolean main;
        final int giver;
        /** The NPC it ends at (on the town), or 0 for its giver. */
        final int ender;
        /** The target: a monster kind (above 4001, below 10000) or an item (10000-59999), with its name and count; 0 for none. */
        final int target;
        final String targetName;
        final int count;
        /** Where the target is: the map, its name and a tile. */
        final int map;
        final String mapName;
        final int x;
        final int y;
        final int rewardExp;
        final int rewardMoney;
        /** The new-player guide that taking it starts (a mode of GameProtocol.dispatchStep; 0 for none) and the item it shows. */
        final int guide;
        final int guideItem;

        Mission(int id, String title, String text, boolean main, int giver, int ender, int target, String targetName, int count,
                int map, String mapName, int x, int y, int rewardExp, int rewardMoney, int guide, int guideItem) {
            this.id = id;
            this.title = title;
            this.text = text;
            this.main = main;
            this.giver = giver;
            this.ender = ender;
            this.target = target;
            this.targetName = targetName;
            this.count = count;
            this.map = map;
            this.mapName = mapName;
            this.x = x;
            this.y = y;
            this.rewardExp = rewardExp;
            this.rewardMoney = rewardMoney;
            this.guide = guide;
            this.guideItem = guideItem;
        }

        int ender() {
            return ender == 0 ? giver : ender;
        }
    }

    /** The monster kind the meadow's slimes count as for missions, and the jelly they leave. */
    static final int SLIME = 5001;
    static final int SLIME_JELLY = 10001;
    static final int ELDER = 15;
    static final int KEEPER = 1;
    /** Missions a character can have in its log at once (Mission.countActive). */
    static final int LOG_SIZE = 10;

    static final Mission[] MISSIONS = {
        new Mission(1, "Slimes in the meadow", "The slimes spoil the meadow. Beat three of them.", true, ELDER, 0, SLIME, "Slime", 3,
                Places.MEADOW, "Meadow", 16, 10, 300, 50, 2, Items.SWORD),
        new Mission(2, "A word to the Keeper", "Tell the Keeper the Elder sends his greetings.", false, ELDER, KEEPER, 0, "", 0,
                Places.TOWN, "Town", 3, 5, 60, 10, 0, 0),
        new Mission(3, "Slime jelly", "Bring me two slime jellies from the meadow.", false, ELDER, 0, SLIME_JELLY, "Slime jelly", 2,
                Places.MEADOW, "Meadow", 16, 10, 120, 30, 0, 0),
    };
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
        new Instance(401, "Slime Pool", 1, 1, "The slimes gather in the meadow.", "Beat the slimes", 15, 1, "Elder", Battles.GROUPS[0].id, "Slime", 2,
                "Meadow", 16, 8, 100, 50),
        new Instance(402, "Old Burrow", 1, 20, "Something stirs under the meadow.", "Beat the slimes", 15, 1, "Elder", Battles.GROUPS[1].id, "Slimes", 2,
                "Meadow", 19, 10, 400, 200),
        new Instance(411, "Herald's Trial", 2, 10, "The herald tests the brave.", "Beat the slimes", 3, 1, "Herald", Battles.GROUPS[2].id, "Slime", 2,
                "Meadow", 22, 12, 200, 100),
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

    /**
     * The notices (block 2097152 of the map reply): the notice list shows each, with a link to the
     * mall (<shop>) or to the activities (<activity>) where the text names one.
     */
    static final String[] NOTICES = {
        "New goods in the mall this week. <shop>",
        "The Slime Pool is open: beat the slimes of the meadow for a reward. <activity>",
        "Welcome to the stand-in world.",
    };

    static {
        Batch.register(13, Missions::missionOp);
        Batch.register(42, Missions::claim);
    }

    private Missions() {
    }

    static Mission mission(int id) {
        for (Mission mission : MISSIONS) {
            if (mission.id == id) {
                return mission;
            }
        }
        return null;
    }

    /**
     * The mission cells of an NPC's record (Npc.readNpcs, flag 1): the missions it gives or ends
     * (the client asks for the data of an NPC with cells, and offers a hand-in from it), each with
     * no prerequisite and the map and NPC it ends at; then the records of those missions, which the
     * client keeps to take one into the log (GameProtocol.registerNpc).
     */
    static void writeCells(DataOutputStream out, int npc) throws IOException {
        List<Mission> given = new ArrayList<Mission>();
        for (Mission mission : MISSIONS) {
            if (mission.giver == npc || mission.ender() == npc) {
                given.add(mission);
            }
        }
        out.writeByte(given.size());
        for (Mission mission : given) {
            out.writeShort(mission.id);
            for (int i = 0; i < 3; i++) {
                writeCondition(out);
            }
            out.writeInt(mission.ender != 0 ? Places.TOWN : -1);
            out.writeInt(mission.ender != 0 ? mission.ender : -1);
        }
        out.writeByte(given.size());
        for (Mission mission : given) {
            writeMission(out, mission, 0);
        }
    }

    /**
     * An NPC's missions in its data (Npc.readNpcs, flag 2): those it gives or ends, with the
     * character's progress, then no further records.
     */
    static void writeNpcMissions(DataOutputStream out, int npc, Hero hero) throws IOException {
        List<Mission> here = new ArrayList<Mission>();
        for (Mission mission : MISSIONS) {
            if (mission.giver == npc || mission.ender() == npc) {
                here.add(mission);
            }
        }
        out.writeByte(here.size());
        for (Mission mission : here) {
            writeMission(out, mission, progress(hero, mission));
        }
        out.writeByte(0);
    }

    /** The notices, as GameProtocol.readStringList reads them: their number and each text. */
    static void writeNotices(DataOutputStream out) throws IOException {
        out.writeByte(NOTICES.length);
        for (String notice : NOTICES) {
            out.writeUTF(notice);
        }
    }

    /** The mission log (block 8 of the map reply): the missions the character has taken, with their progress. */
    static void writeLog(DataOutputStream out, Hero hero) throws IOException {
        out.writeByte(hero.missions.size());
        for (Map.Entry<Integer, Integer> taken : hero.missions.entrySet()) {
            writeMission(out, mission(taken.getKey()), taken.getValue());
        }
    }

    /** The character's progress on the mission's target: monsters beaten so far, or the items in the bag. */
    private static int progress(Hero hero, Mission mission) {
        if (mission.target >= 10000) {
            int count = 0;
            for (StubWorld.Item item : hero.items.values()) {
                count += item.template.id == mission.target ? item.count : 0;
            }
            return count;
        }
        Integer beaten = hero.missions.get(mission.id);
        return beaten == null ? 0 : beaten;
    }

    /**
     * The monsters of a kind beaten in a battle count for the missions in the log that ask for
     * them. True when one of them counted.
     */
    static boolean beaten(Hero hero, int kind, int count) {
        boolean counted = false;
        for (Map.Entry<Integer, Integer> taken : hero.missions.entrySet()) {
            if (mission(taken.getKey()).target == kind) {
                taken.setValue(Math.min(99, taken.getValue() + count));
                counted = true;
            }
        }
        return counted;
    }

    /**
     * Command 12 with attribute 82: the client's mission steps (the bits of intArg, in the order
     * Mission.applyAction takes them) for the mission in shortArg0; with 118, the NPC the mission
     * came from. Null when done, else the refusal.
     */
    static String alter(Batch batch, Batch.Command command) {
        Hero hero = batch.hero;
        Mission mission = mission(command.shortAt(10));
        if (command.byteAt(9) == 118) {
            return mission != null && mission.giver == command.intAt(5) ? null : "That NPC gives no such mission.";
        }
        int steps = command.intAt(5);
        if (mission == null) {
            return "There is no such mission.";
        }
        if ((steps & 1) != 0) {
            setFlags(hero, mission.id, flags(hero, mission.id) & 2);
        }
        if ((steps & 2) != 0) {
            if (hero.missions.containsKey(mission.id)) {
                return "You have that mission already.";
            }
            if (hero.missions.size() >= LOG_SIZE) {
                return "Your mission log is full.";
            }
            hero.missions.put(mission.id, 0);
            setFlags(hero, mission.id, flags(hero, mission.id) ^ 1);
        }
        if ((steps & 4) != 0) {
            setFlags(hero, mission.id, flags(hero, mission.id) & 1);
        }
        if ((steps & 8) != 0) {
            if (!hero.missions.containsKey(mission.id)) {
                return "You have not taken that mission.";
            }
            if (mission.target > 0 && mission.target < 10000 && hero.missions.get(mission.id) < mission.count) {
                return "That mission is not done yet.";
            }
            hero.missions.remove(mission.id);
            setFlags(hero, mission.id, flags(hero, mission.id) ^ 2);
            hero.exp += mission.rewardExp;
        }
        return null;
    }

    /**
     * Command 13 (Command.createMission: op in byte 9, mission in bytes 5-8): op 2 abandons a side
     * mission, clearing both its flags as the client does; the others (6 tracks it) change nothing here.
     */
    static String missionOp(Batch batch, Batch.Command command) {
        Hero hero = batch.hero;
        int id = command.intAt(5);
        if (command.byteAt(9) != 2) {
            return null;
        }
        Mission mission = mission(id);
        if (mission == null || !hero.missions.containsKey(id)) {
            return "You have not taken that mission.";
        }
        if (mission.main) {
            return "A main mission can't be abandoned.";
        }
        hero.missions.remove(id);
        setFlags(hero, id, 0);
        return null;
    }

    /**
     * Command 42 (Command.createIdPair: the instance in bytes 5-8): the reward of a finished
     * instance, taken once; the client is given its experience and coins (Command 12, attributes
     * 11 and 17).
     */
    static String claim(Batch batch, Batch.Command command) {
        Hero hero = batch.hero;
        Instance instance = null;
        for (Instance each : INSTANCES) {
            instance = each.id == command.intAt(5) ? each : instance;
        }
        if (instance == null || !hero.instancesFinished.remove(instance.id)) {
            return "That instance is not finished.";
        }
        hero.money[2] += instance.rewardMoney;
        batch.givenBack.addAll(Characters.gainExperience(hero, instance.rewardExp));
        batch.givenBack.add(Battles.alter(hero, 17, -1, instance.rewardMoney));
        return null;
    }

    /** The two flags of a mission (1 accepted, 2 done), four missions a byte, as Mission.getFlags reads them. */
    private static int flags(Hero hero, int id) {
        return hero.missionFlags[id >> 2] >> ((id & 3) << 1) & 3;
    }

    private static void setFlags(Hero hero, int id, int flags) {
        int shift = (id & 3) << 1;
        hero.missionFlags[id >> 2] = (byte) (hero.missionFlags[id >> 2] & ~(3 << shift) | (flags & 3) << shift);
    }

    /** A condition as the mission records write it: none (type 0). */
    private static void writeCondition(DataOutputStream out) throws IOException {
        out.writeByte(0);
        out.writeByte(0);
        out.writeInt(0);
        out.writeShort(0);
    }

    /**
     * A mission record, in the order Mission.readFrom reads it: id, title, text, a short text,
     * levels 1-127, no member count, three conditions (none), three targets (the first: id, name,
     * count and progress), no time limit, four fixed and four chosen reward items (none), the
     * rewards (experience, pet experience, follow-up mission, two moneys), the four talks (not
     * taken and not ready, not taken and ready, taken and not done, done), not repeatable, shown,
     * not taken at once, not hidden, the target's map and tile, no target map, no end trip, no honour
     * or contribution, the map and NPC it ends at (-1: its giver), ready to track, level factor 1,
     * whether it is a main mission, and its guide (Mission.saveProgress: 1, started when the mission
     * is taken; the guide's mode, the item it shows, none more).
     */
    static void writeMission(DataOutputStream out, Mission mission, int now) throws IOException {
        out.writeShort(mission.id);
        out.writeUTF(mission.title);
        out.writeUTF(mission.text);
        out.writeUTF(mission.title);
        out.writeByte(1);
        out.writeByte(127);
        out.writeByte(-1);
        for (int i = 0; i < 3; i++) {
            writeCondition(out);
        }
        out.writeInt(mission.target);
        out.writeUTF(mission.targetName);
        out.writeByte(mission.count);
        out.writeByte(now);
        for (int i = 0; i < 2; i++) {
            out.writeInt(0);
            out.writeUTF("");
            out.writeByte(0);
            out.writeByte(0);
        }
        out.writeByte(0);
        out.writeShort(0);
        out.writeLong(Long.MAX_VALUE);
        for (int i = 0; i < 8; i++) {
            out.writeInt(0);
            out.writeUTF("");
            out.writeByte(0);
            out.writeByte(0);
        }
        out.writeShort(mission.rewardExp);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(mission.rewardMoney);
        out.writeUTF(mission.text);
        out.writeUTF(mission.text);
        out.writeUTF("Come back when it is done.");
        out.writeUTF("Well done.");
        out.writeBoolean(false);
        out.writeBoolean(true);
        out.writeBoolean(false);
        out.writeBoolean(false);
        out.writeInt(mission.map);
        out.writeUTF(mission.mapName);
        out.writeByte(mission.x);
        out.writeByte(mission.y);
        out.writeShort(-1);
        out.writeUTF("");
        out.writeByte(-1);
        out.writeByte(-1);
        out.writeBoolean(false);
        out.writeShort(-1);
        out.writeByte(-1);
        out.writeByte(-1);
        out.writeShort(-1);
        out.writeShort(0);
        out.writeShort(0);
        out.writeInt(mission.ender != 0 ? Places.TOWN : -1);
        out.writeInt(mission.ender != 0 ? mission.ender : -1);
        out.writeByte(1);
        out.writeByte(1);
        out.writeBoolean(mission.main);
        out.writeInt(mission.guide > 0 ? 1 : 0);
        out.writeInt(mission.guide);
        out.writeInt(mission.guideItem);
        out.writeInt(0);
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
     * frame, how many and a text. Each tier the character's spending has reached puts its item
     * among his gifts, once, where he claims it; his client is told what he has spent
     * (xalter_consume, which the tier's claim checks).
     */
    static byte[] tiers(GatewaySession session, StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        for (Tier tier : TIERS) {
            if (hero.spent >= tier.spent && hero.tiersGiven.add(tier.id)) {
                world.mail.give(hero, tier.info, tier.itemName + " X" + tier.count, new Item(Items.template(tier.item), tier.count));
            }
        }
        world.chat.system(hero, "alter_consume " + hero.spent);
        session.deliver();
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
