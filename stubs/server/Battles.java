// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the battles (a monster group's settlement, the duel between two players and its rounds),
// the arenas, their entry and their ranking.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import server.StubWorld.Hero;
import server.StubWorld.Item;
import server.StubWorld.Pet;

/**
 * A duel between two players (an invitation of r=2, kind 5 or 6, accepted): the server starts it
 * (reply 34 to both), takes each player's action of the round (r=30, the commands as
 * Command.packCommands packs them, five bytes each), resolves the round once both have acted or
 * the round's time is up, and gives both the result (reply 30: the actions with their effects,
 * which each client's BattleEngine plays, and the phase: 5 to go on, else the side that won). A
 * client still waiting asks again (r=30, or r=36 when it watches) and gets the result, or
 * status 12 while the other has not acted; a client still choosing asks nothing, and gets the
 * result when the round's time is up (overdue). At the end each client settles (r=33 with bid): the
 * winner's and the loser's record go to the arena ranking.
 * <p>
 * Also the arena maps and what they ask of a character (r=96), the entry into one (its fee,
 * doubled for each entry of the day), and the ranking of the characters by the duels they have
 * won (r=110, ten a page).
 */
final class Battles {
    /** A player in a duel: his slot on the board (side 1 below 16, side 2 from 16) and how he stands. */
    static final class Fighter {
        final Hero hero;
        final int slot;
        int hp;
        final int maxHp;
        int mp;
        final int maxMp;
        /** This round's action as the client packed it, or null while he has not chosen. */
        byte[] action;
        boolean defending;

        Fighter(Hero hero, int slot) {
            this.hero = hero;
            this.slot = slot;
            this.maxHp = Characters.maxHp(hero);
            this.hp = Math.max(1, Math.min(hero.hp, maxHp));
            this.maxMp = Characters.maxMp(hero);
            this.mp = Math.min(hero.mp, maxMp);
        }

        int side() {
            return slot < 16 ? 1 : 2;
        }
    }

    /** A duel: its players, the round being chosen, and the last round's result. */
    static final class Duel {
        final int id;
        final Fighter[] fighters;
        int round = 1;
        long deadline;
        /** 5 while it goes on, else the side that won (BattleEngine's phase). */
        int phase = 5;
        /** Reply 30 of the last round resolved, sent again to a client that asks after it. */
        byte[] result;
        /** The players whose settlement (r=33) is still to come. */
        final List<Hero> unsettled = new ArrayList<Hero>();

        Duel(int id, Fighter[] fighters) {
            this.id = id;
            this.fighters = fighters;
        }
    }

    /**
     * A monster as the map reply gives its template (GameProtocol.readBattleUnits), the kind it
     * counts as for missions, and what beating it gives: experience, coins and an item found one
     * time in two.
     */
    static final class Monster {
        final int id;
        final String name;
        final int level;
        final int hp;
        final int attack;
        final int kind;
        final int exp;
        final int money;
        final int drop;

        Monster(int id, String name, int level, int hp, int attack, int kind, int exp, int money, int drop) {
            this.id = id;
            this.name = name;
            this.level = level;
            this.hp = hp;
            this.attack = attack;
            this.kind = kind;
            this.exp = exp;
            this.money = money;
            this.drop = drop;
        }
    }

    /** Monsters met together on a map: the group (a battle's mgid), its monsters and their slots. */
    static final class Group {
        final int id;
        final int map;
        final int[] monsters;
        final int[] slots;

        Group(int id, int map, int[] monsters, int[] slots) {
            this.id = id;
            this.map = map;
            this.monsters = monsters;
            this.slots = slots;
        }
    }

    static final int SLIME = 501;

    static final Monster[] MONSTERS = {
        new Monster(SLIME, "Slime", 1, 40, 6, Missions.SLIME, 120, 10, Missions.SLIME_JELLY),
    };

    /** The meadow's groups, one for each monster that roams its spot, under that monster's id (Places.MONSTER, MapPlay). */
    static final Group[] GROUPS = {
        new Group(Places.MONSTER + Places.MEADOW * 10, Places.MEADOW, new int[] {SLIME}, new int[] {4}),
        new Group(Places.MONSTER + Places.MEADOW * 10 + 1, Places.MEADOW, new int[] {SLIME, SLIME}, new int[] {3, 5}),
        new Group(Places.MONSTER + Places.MEADOW * 10 + 2, Places.MEADOW, new int[] {SLIME}, new int[] {4}),
    };

    /** The challenger's and the challenged's slots, as the client's board numbers them. */
    static final int CHALLENGER_SLOT = 19;
    static final int CHALLENGED_SLOT = 4;
    /** The kinds of r=2 that ask for a duel (Team): between near levels, and across a wider gap. */
    static final int DUEL = 5;
    static final int FIGHT = 6;
    /** The level both players need, and the widest gap for a friendly duel (kind 5; kind 6 past it). */
    static final int DUEL_LEVEL = 10;
    static final int FRIENDLY_GAP = 5;
    static final int ROUND_TIME = 40;
    /** Reply 30's status while the other player has not acted. */
    static final int WAITING = 12;

    static final Random RANDOM = new Random();

    static {
        Batch.register(50, Battles::begin);
        Batch.register(4, Battles::enter);
    }

    final Map<Integer, Duel> duels = new HashMap<Integer, Duel>();
    private final Map<Integer, Duel> fighting = new HashMap<Integer, Duel>();
    private int nextDuel = 9001;
    /** An arena map: where one arrives in it, what it asks and what it gives. */
    static final class Arena {
        final int map;
        final String name;
        final int minX;
        final int minY;
        final int maxX;
        final int maxY;
        final int ticket;
        final String ticketName;
        final int tickets;
        /** Coins (money 3) for the first entry of the day; each entry doubles it. */
        final int fee;
        final int minLevel;
        final int maxLevel;
        final int reward;
        final String rewardName;
        final int rewards;

        Arena(int map, String name, int minX, int minY, int maxX, int maxY, int ticket, String ticketName, int tickets,
                int fee, int minLevel, int maxLevel, int reward, String rewardName, int rewards) {
            this.map = map;
            this.name = name;
            this.minX = minX;
            this.minY = minY;
            this.maxX = maxX;
            this.maxY = maxY;
            this.ticket = ticket;
            this.ticketName = ticketName;
            this.tickets = tickets;
            this.fee = fee;
            this.minLevel = minLevel;
            this.maxLevel = maxLevel;
            this.reward = reward;
            this.rewardName = rewardName;
            this.rewards = rewards;
        }
    }

    static final int PIT = Places.PIT;
    static final int PEAK = Places.PEAK;

    static final Arena[] ARENAS = {
        new Arena(PIT, "Pit", 5, 5, 10, 10, 0, "", 0, 10, 1, 60, 0, "", 0),
        new Arena(PEAK, "Peak", 5, 5, 10, 10, 0, "", 0, 20, 20, 60, 0, "", 0),
    };

    /** When the arenas open and close, in minutes of the day (shown as hours:minutes): all day. */
    static final int OPENS = 0;
    static final int CLOSES = 23 * 60 + 59;
    static final int PAGE_SIZE = 10;

    static Arena arena(int map) {
        for (Arena arena : ARENAS) {
            if (arena.map == map) {
                return arena;
            }
        }
        return null;
    }

    /**
     * r=96, the arena list, read by GameProtocol.parseAchievements: the number of arenas, the
     * character's entries today (which double the fee), when the arenas open and close, and
     * per arena its map, the rectangle one arrives in, name, ticket (item, name, count), fee,
     * levels and four rewards (item, name, count).
     */
    static byte[] arenas(Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(96);
        reply.writeShort(ARENAS.length);
        reply.writeByte(entriesToday(hero));
        reply.writeShort(OPENS);
        reply.writeShort(CLOSES);
        for (Arena arena : ARENAS) {
            reply.writeInt(arena.map);
            reply.writeByte(arena.minX);
            reply.writeByte(arena.minY);
            reply.writeByte(arena.maxX);
            reply.writeByte(arena.maxY);
            reply.writeUTF(arena.name);
            reply.writeInt(arena.ticket);
            reply.writeUTF(arena.ticketName);
            reply.writeByte(arena.tickets);
            reply.writeInt(arena.fee);
            reply.writeByte(arena.minLevel);
            reply.writeByte(arena.maxLevel);
            reply.writeInt(arena.reward);
            reply.writeUTF(arena.rewardName);
            reply.writeByte(arena.rewards);
            for (int i = 0; i < 3; i++) {
                reply.writeInt(0);
                reply.writeUTF("");
                reply.writeByte(0);
            }
        }
        return bytes.toByteArray();
    }

    /**
     * r=110, a page of the arena ranking, read by GameProtocol.parseEntryList: the number of
     * characters on the page, and per character its id, name, country (id and name: none), duels
     * won and lost, and when it last fought. The characters that have fought, most wins first.
     */
    static byte[] ranking(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        List<Hero> fought = new ArrayList<Hero>();
        for (Hero other : world.heroes()) {
            if (other.wins + other.losses > 0) {
                fought.add(other);
            }
        }
        fought.sort((a, b) -> a.wins != b.wins ? b.wins - a.wins : a.losses - b.losses);
        int page;
        try {
            page = Math.max(1, Integer.parseInt(request.get("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Hero> shown = fought.subList(Math.min(fought.size(), (page - 1) * PAGE_SIZE),
                Math.min(fought.size(), page * PAGE_SIZE));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(110);
        reply.writeByte(shown.size());
        for (Hero other : shown) {
            reply.writeInt(other.id);
            reply.writeUTF(other.name);
            reply.writeInt(0);
            reply.writeUTF("");
            reply.writeInt(other.wins);
            reply.writeInt(other.losses);
            reply.writeLong(other.lastFought);
        }
        return bytes.toByteArray();
    }

    /**
     * Command 4 to an arena's map (RecordPanel2.tryAddItem, after the arena list): the character's
     * level and the fee of this entry (the list's coins, doubled for each entry already made
     * today), which is paid and given back as the change of money 3; the jump itself is the map's
     * (MapPlay). A jump anywhere else is not an entry.
     */
    static String enter(Batch batch, Batch.Command command) {
        Arena arena = arena(command.intAt(5));
        Hero hero = batch.hero;
        if (arena == null || hero.map == arena.map) {
            return Batch.PASS;
        }
        if (hero.level < arena.minLevel || hero.level > arena.maxLevel) {
            return "Your level does not fit this arena.";
        }
        int entries = entriesToday(hero);
        int fee = entries > 15 ? Integer.MAX_VALUE : arena.fee << entries;
        if (hero.money[2] < fee) {
            return "Not enough coins.";
        }
        hero.money[2] -= fee;
        hero.arenaEntries++;
        batch.givenBack.add(alter(hero, 17, -1, -fee));
        return Batch.PASS;
    }

    /** The character's arena entries today: none on a new day. */
    private static int entriesToday(Hero hero) {
        long today = LocalDate.now().toEpochDay();
        if (hero.arenaDay != today) {
            hero.arenaDay = today;
            hero.arenaEntries = 0;
        }
        return hero.arenaEntries;
    }

    static Group group(int id) {
        for (Group group : GROUPS) {
            if (group.id == id) {
                return group;
            }
        }
        return null;
    }

    static Monster monster(int id) {
        for (Monster monster : MONSTERS) {
            if (monster.id == id) {
                return monster;
            }
        }
        return null;
    }

    /**
     * The requests of an NPC's record (Npc.readNpcs): a monster's group, whose battle a tap on the
     * monster starts (ScriptNode.buildFromQuest runs an NPC of type 1's first request: moveToTarget),
     * under its name, with no rule; none for anyone else.
     */
    static void writeEncounter(DataOutputStream out, int npc) throws IOException {
        Group group = group(npc);
        out.writeByte(group == null ? 0 : 1);
        if (group != null) {
            out.writeShort(group.id);
            out.writeUTF(monster(group.monsters[0]).name);
            out.writeShort(0);
            out.writeByte(0);
        }
    }

    /**
     * The monster groups of the map (block 65536 of the map reply, GameProtocol.readTypeTables):
     * their number, and per group its id, a byte the client keeps, and its monsters with their
     * slots.
     */
    static void writeGroups(DataOutputStream out, int map) throws IOException {
        List<Group> here = new ArrayList<Group>();
        for (Group group : GROUPS) {
            if (group.map == map) {
                here.add(group);
            }
        }
        out.writeByte(here.size());
        for (Group group : here) {
            out.writeShort(group.id);
            out.writeByte(0);
            out.writeByte(group.monsters.length);
            for (int i = 0; i < group.monsters.length; i++) {
                out.writeShort(group.monsters[i]);
                out.writeByte(group.slots[i]);
            }
        }
    }

    /**
     * The monsters of the map's groups (block 131072 of the map reply, GameProtocol.readBattleUnits):
     * their number, and per monster its id, name, icon, level, facing, hp, mp, attack, weapon
     * level, two skill powers, hit and the other base values (none), its four items (none), two
     * coverage bytes and its status flags.
     */
    static void writeMonsters(DataOutputStream out, int map) throws IOException {
        List<Monster> here = new ArrayList<Monster>();
        for (Group group : GROUPS) {
            for (int id : group.monsters) {
                if (group.map == map && !here.contains(monster(id))) {
                    here.add(monster(id));
                }
            }
        }
        out.writeByte(here.size());
        for (Monster monster : here) {
            out.writeShort(monster.id);
            out.writeUTF(monster.name);
            out.writeInt(Places.MONSTER_SPRITE);
            out.writeByte(monster.level);
            out.writeByte(0);
            out.writeInt(monster.hp);
            out.writeShort(0);
            out.writeShort(monster.attack);
            out.writeByte(0);
            out.writeShort(0);
            out.writeShort(0);
            out.writeShort(100);
            for (int i = 0; i < 13; i++) {
                out.writeShort(0);
            }
            out.writeByte(0);
            for (int i = 0; i < 4; i++) {
                out.writeShort(0);
                out.writeByte(0);
                out.writeByte(0);
            }
            out.writeByte(0);
            out.writeByte(0);
            out.writeShort(0);
        }
    }

    /**
     * Command 50 (Command.createBattle: kind in shortArg0, bytes 10-11): -5 is the client starting
     * the battle against the group it met, which its settlement (r=33) then needs; a group of the
     * character's map asked for while it walks is given back as the encounter (kind 2), which
     * starts that battle once the character stands.
     */
    static String begin(Batch batch, Batch.Command command) {
        int kind = command.shortAt(10);
        if (kind == -5) {
            batch.hero.battling = true;
            return null;
        }
        Group group = group(kind);
        if (group == null || group.map != batch.hero.map) {
            return "No monsters are met here.";
        }
        byte[] encounter = Arrays.copyOf(command.packet, 12);
        encounter[9] = 2;
        batch.givenBack.add(encounter);
        return null;
    }

    /**
     * r=33: the end of a duel (bid), or of a battle against a monster group (mgid), which the
     * client fought itself. The group must be one of the character's map, fought after the client
     * began the battle (Command 50), and the hp and mp reported within the character's. A battle
     * won (bs 2: the character's side) pays each monster's experience and coins and the items
     * found, counts the monsters for the missions in the log and finishes the instances fought
     * against that group (a notice, chat channel 112, tells of it); one lost or fled from pays
     * nothing. The character keeps the hp and mp it ended with (ehp, emp: none when it fell).
     */
    byte[] settle(GatewaySession session, StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        if (request.containsKey("bid")) {
            return settleDuel(hero, request);
        }
        Group group = group(number(request.get("mgid")));
        boolean begun = hero.battling;
        hero.battling = false;
        if (group == null || group.map != hero.map || !begun) {
            return settlement(-1, "That battle was not fought here.", 0, 0, new byte[0], null);
        }
        int hp = number(request.get("ehp"));
        int mp = number(request.get("emp"));
        if (hp < 0 || hp > Characters.maxHp(hero) || mp < 0 || mp > Characters.maxMp(hero)) {
            return settlement(-1, "That battle's result does not add up.", 0, 0, new byte[0], null);
        }
        hero.hp = hp;
        hero.mp = (short) mp;
        // the items used (action 56: the user, the target and the bag slot) are taken, one a use
        byte[] actions = record(request.getOrDefault("p", ""), "0" + request.get("seed") + session.account.sequence);
        for (int at = 0; at + 5 <= actions.length; at += 5) {
            int slot = actions[at + 3] & 255;
            Item item = hero.items.get(slot);
            if (actions[at] == 56 && item != null && item.template.category() == 4 && --item.count == 0) {
                hero.items.remove(slot);
            }
        }
        if (number(request.get("bs")) != 2) {
            return settlement(0, "", 0, 0, new byte[0], new TreeMap<Integer, Item>());
        }
        int exp = 0;
        int money = 0;
        List<byte[]> commands = new ArrayList<byte[]>();
        Map<Integer, Integer> kinds = new HashMap<Integer, Integer>();
        Map<Integer, Item> found = new TreeMap<Integer, Item>();
        for (int id : group.monsters) {
            Monster monster = monster(id);
            exp += monster.exp;
            money += monster.money;
            kinds.merge(monster.kind, 1, Integer::sum);
            if (RANDOM.nextBoolean()) {
                found(hero, monster.drop, found);
            }
        }
        for (Map.Entry<Integer, Integer> kind : kinds.entrySet()) {
            if (Missions.beaten(hero, kind.getKey(), kind.getValue())) {
                commands.add(alter(hero, 99, kind.getKey(), kind.getValue()));
            }
        }
        for (Missions.Instance instance : Missions.INSTANCES) {
            if (instance.group == group.id && hero.level >= instance.level && hero.instancesFinished.add(instance.id)) {
                world.chat.line(hero, Chat.SYSTEM, "", "p" + instance.name + " is done: its reward waits for you.");
                session.deliver();
            }
        }
        hero.money[2] += money;
        commands.add(0, alter(hero, 17, -1, money));
        commands.addAll(0, Characters.gainExperience(hero, exp));
        return settlement(0, "", exp, money, chunk(hero.id, commands), found);
    }

    /**
     * The battle's record that the client sends with its end (p, GameProtocol.buildMapRequest): the
     * length of the actions, then the actions as Command.packCommands packs them (five bytes each),
     * enciphered as game.XteaCipher enciphers, each pair of ints in 32 rounds; its key is the text
     * "0", the battle's seed and the login's sequence (which the client echoes as s). Nothing when
     * the record is not one.
     */
    private static byte[] record(String hex, String key) {
        byte[] bytes = Replies.unhex(hex);
        if (bytes.length % 8 != 4) {
            return new byte[0];
        }
        byte[] keyBytes = Arrays.copyOf(key.getBytes(), Math.max(16, key.getBytes().length));
        int[] k = new int[4];
        for (int i = 0; i < 4; i++) {
            k[i] = keyBytes[4 * i] & 255 | (keyBytes[4 * i + 1] & 255) << 8 | (keyBytes[4 * i + 2] & 255) << 16 | (keyBytes[4 * i + 3] & 255) << 24;
        }
        ByteBuffer in = ByteBuffer.wrap(bytes);
        int length = in.getInt();
        ByteBuffer out = ByteBuffer.allocate(bytes.length - 4);
        while (in.hasRemaining()) {
            int v0 = in.getInt();
            int v1 = in.getInt();
            for (int round = 32, sum = 32 * 0x9E3779B9; round > 0; round--, sum -= 0x9E3779B9) {
                v1 -= ((v0 << 4) + k[2] ^ v0) + (v0 >>> 5 ^ sum) + k[3];
                v0 -= ((v1 << 4) + k[0] ^ v1) + (v1 >>> 5 ^ sum) + k[1];
            }
            out.putInt(v0).putInt(v1);
        }
        return length < 0 || length > out.capacity() ? new byte[0] : Arrays.copyOf(out.array(), length);
    }

    /**
     * An item found goes into the bag as the client puts loot there (Economy.give); what the
     * settlement shows for the slot is how many were found, which the client adds to its bag.
     */
    private static void found(Hero hero, int template, Map<Integer, Item> found) {
        int slot = Economy.give(hero, Items.template(template), 1);
        if (slot >= 0) {
            found.computeIfAbsent(slot, at -> new Item(Items.template(template), 0)).count++;
        }
    }

    /** Command 12 for the character (Command.createAlter): the attribute, its short and the amount. */
    static byte[] alter(Hero hero, int attribute, int value, int amount) {
        byte[] packet = new byte[12];
        packet[0] = 12;
        packet[1] = (byte) (hero.id >> 24);
        packet[2] = (byte) (hero.id >> 16);
        packet[3] = (byte) (hero.id >> 8);
        packet[4] = (byte) hero.id;
        packet[5] = (byte) (amount >> 24);
        packet[6] = (byte) (amount >> 16);
        packet[7] = (byte) (amount >> 8);
        packet[8] = (byte) amount;
        packet[9] = (byte) attribute;
        packet[10] = (byte) (value >> 8);
        packet[11] = (byte) value;
        return packet;
    }

    /**
     * Commands of one unit as Command.decodeCommands reads them: the length of the chunk, the
     * unit's id, then per command its type and the seven bytes after the unit's id.
     */
    private static byte[] chunk(int model, List<byte[]> commands) {
        byte[] chunk = new byte[5 + 8 * commands.size()];
        chunk[0] = (byte) (chunk.length - 1);
        chunk[1] = (byte) (model >> 24);
        chunk[2] = (byte) (model >> 16);
        chunk[3] = (byte) (model >> 8);
        chunk[4] = (byte) model;
        for (int i = 0; i < commands.size(); i++) {
            chunk[5 + 8 * i] = commands.get(i)[0];
            System.arraycopy(commands.get(i), 5, chunk, 6 + 8 * i, 7);
        }
        return chunk;
    }

    /** Why the challenger can't duel the other player in that kind of duel, or null. */
    String duelRefusal(Hero from, Hero to, int kind) {
        if (from.level < DUEL_LEVEL || to.level < DUEL_LEVEL) {
            return "Both players need level " + DUEL_LEVEL + " for a duel.";
        }
        if ((Math.abs(from.level - to.level) < FRIENDLY_GAP) != (kind == DUEL)) {
            return "That kind of duel does not fit your levels.";
        }
        if (fighting.containsKey(from.id) || fighting.containsKey(to.id)) {
            return "One of you is in a battle already.";
        }
        return null;
    }

    /** The duel starts: both players get reply 34 on their connections. */
    void startDuel(Chat chat, Hero from, Hero to) throws IOException {
        Duel duel = new Duel(nextDuel++, new Fighter[] {new Fighter(to, CHALLENGED_SLOT), new Fighter(from, CHALLENGER_SLOT)});
        duel.deadline = System.currentTimeMillis() + ROUND_TIME * 1000L;
        duels.put(duel.id, duel);
        for (Fighter fighter : duel.fighters) {
            fighting.put(fighter.hero.id, duel);
            duel.unsettled.add(fighter.hero);
        }
        byte[] start = battleStart(duel);
        chat.reply(from, start);
        chat.reply(to, start);
    }

    /**
     * r=30 (the player's action of round rnd, in p) and r=36 (a watching client asking for the
     * round): the round's result once it is resolved, else status 12. An action for the round being
     * chosen is kept; when every player still standing has acted, or the round's time is up, the
     * round is resolved and the other players get the result too.
     */
    byte[] round(GatewaySession session, StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        Duel duel = duels.get(number(request.get("bid")));
        Fighter self = duel == null ? null : fighter(duel, hero);
        if (self == null) {
            return null;
        }
        if (!request.getOrDefault("msg", "").isEmpty()) {
            world.chat.said(hero, request.get("msg"));
            session.deliver();
        }
        if (duel.phase == 5 && number(request.get("rnd")) == duel.round && self.action == null && request.containsKey("p")) {
            byte[] packed = Replies.unhex(request.get("p"));
            self.action = packed.length >= 5 ? Arrays.copyOf(packed, 5) : new byte[] {53, (byte) self.slot, 0, 0, 0};
        }
        if (duel.phase == 5 && (allActed(duel) || System.currentTimeMillis() > duel.deadline)) {
            resolve(world, duel);
            for (Fighter other : duel.fighters) {
                if (other != self) {
                    world.chat.reply(other.hero, duel.result);
                }
            }
            session.deliver();
        }
        if (number(request.get("rnd")) < duel.round && duel.result != null) {
            return duel.result;
        }
        return roundState(request.get("r"), duel);
    }

    /**
     * The rounds whose time is up while no one asks (GameServerStub's clock, once a second): each is
     * resolved and every player of its duel gets the result, as the other player gets it in round.
     * True when one was.
     */
    boolean overdue(StubWorld world) throws IOException {
        boolean played = false;
        for (Duel duel : duels.values()) {
            if (duel.phase == 5 && System.currentTimeMillis() > duel.deadline) {
                resolve(world, duel);
                for (Fighter fighter : duel.fighters) {
                    world.chat.reply(fighter.hero, duel.result);
                }
                played = true;
            }
        }
        return played;
    }

    /**
     * r=33 of a duel (bid): the duel's end is settled for the player, who keeps the hp and mp his
     * fighter ended with; nothing is paid for a duel.
     */
    byte[] settleDuel(Hero hero, Map<String, String> request) throws IOException {
        Duel duel = duels.get(number(request.get("bid")));
        if (duel == null || duel.phase == 5 || !duel.unsettled.remove(hero)) {
            return settlement(-1, "That battle is not over.", 0, 0, new byte[0], null);
        }
        Fighter self = fighter(duel, hero);
        hero.hp = self.hp;
        hero.mp = (short) self.mp;
        fighting.remove(hero.id);
        if (duel.unsettled.isEmpty()) {
            duels.remove(duel.id);
        }
        return settlement(0, "", 0, 0, new byte[0], new TreeMap<Integer, Item>());
    }

    private static Fighter fighter(Duel duel, Hero hero) {
        for (Fighter fighter : duel.fighters) {
            if (fighter.hero == hero) {
                return fighter;
            }
        }
        return null;
    }

    private static boolean allActed(Duel duel) {
        for (Fighter fighter : duel.fighters) {
            if (fighter.hp > 0 && fighter.action == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Plays the round: those who defend first, then the others in the order of their slots. An
     * attack (51) or a skill (55) hits its target (the slot in the low byte of its target code, or
     * else the first foe standing) for the attacker's attack less half the target's defence, halved
     * when the target defends; a skill hits half as hard again and costs mp. An item (56) heals its
     * target. An escape (54) gives the duel to the other side; so does a side with no one standing.
     */
    private void resolve(StubWorld world, Duel duel) throws IOException {
        Hero winner = null;
        Hero loser = null;
        List<byte[]> played = new ArrayList<byte[]>();
        for (Fighter fighter : duel.fighters) {
            fighter.defending = fighter.hp > 0 && (fighter.action == null || fighter.action[0] == 53);
        }
        int escaped = 0;
        for (int pass = 0; pass < 2; pass++) {
            for (Fighter fighter : duel.fighters) {
                if (fighter.hp <= 0 || fighter.defending != (pass == 0)) {
                    continue;
                }
                byte[] action = fighter.action == null ? new byte[] {53, 0, 0, 0, 0} : fighter.action;
                byte[] packet = Arrays.copyOf(action, 12);
                packet[1] = (byte) fighter.slot;
                played.add(packet);
                if (action[0] == 54) {
                    escaped = fighter.side();
                } else if (action[0] == 51 || action[0] == 55) {
                    Fighter target = foe(duel, fighter, action[3]);
                    int damage = Math.max(1, attack(fighter.hero) - defence(target.hero) / 2);
                    if (action[0] == 55 && fighter.mp >= 10) {
                        fighter.mp -= 10;
                        damage = damage * 3 / 2;
                        played.add(affect(fighter.slot, 1, -10));
                    }
                    damage = target.defending ? Math.max(1, damage / 2) : damage;
                    damage = Math.min(damage, target.hp);
                    target.hp -= damage;
                    played.add(affect(target.slot, 0, -damage));
                } else if (action[0] == 56) {
                    Fighter target = friend(duel, fighter, action[2]);
                    int healed = Math.min(50, target.maxHp - target.hp);
                    target.hp += healed;
                    played.add(affect(target.slot, 0, healed));
                }
            }
        }
        for (Fighter fighter : duel.fighters) {
            fighter.action = null;
        }
        duel.round++;
        duel.deadline = System.currentTimeMillis() + ROUND_TIME * 1000L;
        boolean sideOne = standing(duel, 1);
        boolean sideTwo = standing(duel, 2);
        if (escaped != 0) {
            duel.phase = 3 - escaped;
        } else if (!sideOne || !sideTwo) {
            duel.phase = sideOne ? 1 : 2;
        }
        if (duel.phase != 5) {
            for (Fighter fighter : duel.fighters) {
                if (fighter.side() == duel.phase) {
                    fighter.hero.wins++;
                    winner = fighter.hero;
                } else {
                    fighter.hero.losses++;
                    loser = fighter.hero;
                }
                fighter.hero.lastFought = System.currentTimeMillis();
            }
        }
        duel.result = roundResult(30, duel, duel.phase, played);
        if (winner != null) {
            for (Hero other : world.heroes()) {
                if (other.onMap) {
                    world.chat.line(other, Chat.SYSTEM, "", "b" + winner.name + " won a duel against " + loser.name + ".");
                }
            }
        }
    }

    private static boolean standing(Duel duel, int side) {
        for (Fighter fighter : duel.fighters) {
            if (fighter.side() == side && fighter.hp > 0) {
                return true;
            }
        }
        return false;
    }

    /** The foe in that slot if he stands, else the first foe standing. */
    private static Fighter foe(Duel duel, Fighter self, int slot) {
        Fighter first = null;
        for (Fighter fighter : duel.fighters) {
            if (fighter.side() != self.side() && fighter.hp > 0) {
                if (fighter.slot == slot) {
                    return fighter;
                }
                first = first == null ? fighter : first;
            }
        }
        return first == null ? self : first;
    }

    /** The player on one's own side in that slot, else oneself. */
    private static Fighter friend(Duel duel, Fighter self, int slot) {
        for (Fighter fighter : duel.fighters) {
            if (fighter.side() == self.side() && fighter.hp > 0 && fighter.slot == slot) {
                return fighter;
            }
        }
        return self;
    }

    /** Attack: 10, three a level, and the strength. */
    private static int attack(Hero hero) {
        return 10 + 3 * hero.level + hero.attributes[0];
    }

    /** Defence: two a level and the vitality. */
    private static int defence(Hero hero) {
        return 2 * hero.level + hero.attributes[5];
    }

    /**
     * An effect of the round (Command 60, as Command.createBattleAffect makes it): the unit in the
     * slot, its attribute (0 hp, 1 mp) changed by the amount at once, shown as a hit (10).
     */
    private static byte[] affect(int slot, int attribute, int amount) {
        byte[] packet = new byte[12];
        packet[0] = 60;
        packet[1] = (byte) slot;
        packet[3] = (byte) attribute;
        packet[5] = (byte) (amount >> 8);
        packet[6] = (byte) amount;
        packet[9] = 10;
        return packet;
    }

    /**
     * 34, the battle's start, read by GameProtocol.parseBattleInfo: a status, the battle, its round,
     * wait state, the seconds a round lasts and its phase (5: on), the players (readShopItems: id,
     * type 3, name, no sprite, camp and the two look bytes, slot, hp and its maximum, mp and its
     * maximum twice, weapon level), then the pets that go into battle with them (type 4, the pet's
     * icon as its sprite, no look bytes, the slot that the board pairs with its owner's: the next
     * one in front, the one before at the back; hp and mp with their maxima; they stand on the
     * board and do not act), no start flag, no stage and no stages.
     */
    private static byte[] battleStart(Duel duel) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(34);
        reply.writeShort(0);
        reply.writeInt(duel.id);
        reply.writeByte(duel.round);
        reply.writeShort(0);
        reply.writeShort(ROUND_TIME);
        reply.writeByte(duel.phase);
        List<Fighter> withPets = new ArrayList<Fighter>();
        for (Fighter fighter : duel.fighters) {
            if (fighter.hero.pet != null && fighter.hero.pet.inBattle) {
                withPets.add(fighter);
            }
        }
        reply.writeByte(duel.fighters.length + withPets.size());
        for (Fighter fighter : duel.fighters) {
            Hero hero = fighter.hero;
            reply.writeInt(hero.id);
            reply.writeByte(3);
            reply.writeUTF(hero.name);
            reply.writeInt(0);
            reply.writeByte(hero.gender << 7 | hero.job & 127);
            reply.writeByte(hero.face);
            reply.writeByte(hero.hair);
            reply.writeByte(fighter.slot);
            reply.writeByte(0);
            reply.writeInt(fighter.hp);
            reply.writeInt(fighter.maxHp);
            reply.writeShort(fighter.mp);
            reply.writeShort(fighter.maxMp);
            reply.writeShort(fighter.maxMp);
            reply.writeByte(0);
        }
        for (Fighter fighter : withPets) {
            Pet pet = fighter.hero.pet;
            reply.writeInt(pet.id);
            reply.writeByte(4);
            reply.writeUTF(pet.name);
            reply.writeInt(pet.icon);
            reply.writeByte(0);
            reply.writeByte(0);
            reply.writeByte(0);
            reply.writeByte(fighter.slot < 16 ? fighter.slot + 1 : fighter.slot - 1);
            reply.writeByte(0);
            reply.writeInt(pet.hp);
            reply.writeInt(Characters.maxHp(pet));
            reply.writeShort(pet.mp);
            int maxMp = pet.attributes[5] * 5 + pet.attributes[4] * 3 + 40 + (pet.level - 1) * 5;
            reply.writeShort(maxMp);
            reply.writeShort(maxMp);
            reply.writeByte(0);
        }
        reply.writeShort(0);
        reply.writeShort(0);
        reply.writeByte(0);
        return bytes.toByteArray();
    }

    /** The round still being chosen: its number and status 12, or the duel's end. */
    private static byte[] roundState(String id, Duel duel) throws IOException {
        return roundResult(number(id), duel, duel.phase == 5 ? WAITING : duel.phase, new ArrayList<byte[]>());
    }

    /**
     * 30 or 36, a round, read by GameProtocol.parseStatus: the round now to be chosen, no wait
     * state, the seconds left to choose, the status (5: on, 12: the other has not acted, else the
     * side that won), the round's commands (12-byte packets, then a label each: none) and a closing
     * byte.
     */
    private static byte[] roundResult(int id, Duel duel, int status, List<byte[]> played) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(id);
        reply.writeByte(duel.round);
        reply.writeInt(0);
        reply.writeShort((int) Math.max(0, (duel.deadline - System.currentTimeMillis()) / 1000));
        reply.writeByte(status);
        reply.writeShort(played.size());
        for (byte[] packet : played) {
            reply.write(packet);
        }
        for (int i = 0; i < played.size(); i++) {
            reply.writeUTF("");
        }
        reply.writeByte(0);
        return bytes.toByteArray();
    }

    /**
     * 33, a battle settled, read by GameProtocol.parseMapResponse: the status (a refusal: an int and
     * its text), an int, no next battle, the experience and money gained (shown), the commands the
     * client runs (Command.decodeCommands' form), the items found (readEntryVector: each in its
     * slot, as many as were found, GameProtocol.receiveItem), no pet change and a text.
     */
    static byte[] settlement(int status, String refusal, int exp, int money, byte[] commands, Map<Integer, Item> found)
            throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(33);
        reply.writeShort(status);
        reply.writeInt(0);
        if (status < 0) {
            reply.writeUTF(refusal);
            return bytes.toByteArray();
        }
        reply.writeByte(0);
        reply.writeShort(0);
        reply.writeInt(exp);
        reply.writeInt(money);
        reply.writeShort(commands.length);
        reply.write(commands);
        reply.writeByte(found.size());
        for (Map.Entry<Integer, Item> item : found.entrySet()) {
            Characters.writeItem(reply, item.getValue(), item.getKey());
        }
        reply.writeInt(0);
        reply.writeUTF("");
        return bytes.toByteArray();
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
