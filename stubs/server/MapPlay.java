// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the characters on the maps, where they stand and what each map's players see of the others.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Places.Npc;
import server.Places.Place;
import server.StubWorld.Hero;

/**
 * Each map's command log: a character entering (Command 7, jump in, with the unit), leaving
 * (Command 9, jump out) and walking (Command 48, the steps as the client packed them), each under
 * the next revision. A poll (r=0, or r=12 with the steps made meanwhile) is answered with what the
 * others did on the poller's map after the revision it names in t; the map reply gives the
 * revision to start from. Callers hold the world's lock.
 */
final class MapPlay {
    /** How many commands each map keeps for the polls. */
    private static final int KEPT = 1000;

    /** One logged command: its revision, its 12-byte packet (Command.toBytes) and the unit it brings in, if any. */
    private static final class Logged {
        final int revision;
        final byte[] packet;
        final Hero unit;

        Logged(int revision, byte[] packet, Hero unit) {
            this.revision = revision;
            this.packet = packet;
            this.unit = unit;
        }

        int model() {
            return (packet[1] & 255) << 24 | (packet[2] & 255) << 16 | (packet[3] & 255) << 8 | packet[4] & 255;
        }
    }

    static {
        Batch.register(4, MapPlay::jump);
        Batch.register(48, MapPlay::walk);
        Batch.register(49, MapPlay::walk);
    }

    /** Every how many walks in a monster spot its monsters are met. */
    private static final int WALKS_TO_MEET = 3;

    private final Map<Integer, List<Logged>> logs = new HashMap<Integer, List<Logged>>();
    private int revision;
    /** The walks each character has made in a monster spot since it last met monsters there. */
    private final Map<Integer, Integer> walksInSpot = new HashMap<Integer, Integer>();

    /** The revision of the last command logged on any map. */
    int revision() {
        return revision;
    }

    /** The character comes onto its map where it stands: the others see it jump in. */
    void enter(Hero hero) {
        if (hero.onMap) {
            return;
        }
        hero.onMap = true;
        byte[] packet = packet(7, hero.id);
        packet[5] = hero.gridX;
        packet[6] = hero.gridY;
        packet[7] = 1;
        log(hero.map, packet, hero);
    }

    /** The character leaves its map: the others see it jump out. */
    void leave(Hero hero) {
        if (!hero.onMap) {
            return;
        }
        hero.onMap = false;
        log(hero.map, packet(9, hero.id), null);
    }

    /** The character goes to the tile of the map (another map, or its own again: the position reset). */
    void jump(Hero hero, int map, int x, int y) {
        leave(hero);
        hero.map = map;
        place(hero, x, y);
        enter(hero);
    }

    /**
     * Command 4, a jump (Command.createJump): to the map the int names, arriving at the tile of
     * its two bytes, or at the map's start when that tile is blocked; target 1 with no tile is the
     * position reset (ActionClickListener2), to the start of the character's own map. Any other
     * target is another area's.
     */
    private static String jump(Batch batch, Batch.Command command) {
        int target = command.intAt(5);
        int x = command.byteAt(9);
        int y = command.byteAt(10);
        Hero hero = batch.hero;
        MapPlay maps = batch.world.maps;
        if (target == 1 && x == 0 && y == 0) {
            target = hero.map;
        }
        Place place = Places.place(target);
        if (place.id != target) {
            // a place of another area (a farm, a country's seat)
            return Batch.PASS;
        }
        boolean open = !place.blocked(x, y);
        maps.jump(hero, target, open ? x : place.startX, open ? y : place.startY);
        return null;
    }

    private static String walk(Batch batch, Batch.Command command) {
        batch.world.maps.walk(batch.hero, command.packet);
        return null;
    }

    /**
     * A walk of the character's own: Command 48 carries up to 14 steps, two in a byte, each as two
     * 2-bit codes for x and y (1 none, 2 back, 3 forth; PathFinder.stepVectors); Command 49 is one
     * step by its pixel offsets. A straight step is 12 pixels and a diagonal 8 on each axis, as the
     * client walks a unit of the default size (PathFinder.sizeForKind). The others on the map see
     * the command.
     */
    void walk(Hero hero, byte[] packet) {
        if (packet[0] == 49) {
            moveBy(hero, packet[5], packet[6]);
        } else {
            for (int at = 5; at < 12; at++) {
                step(hero, packet[at] >> 6 & 3, packet[at] >> 4 & 3);
                step(hero, packet[at] >> 2 & 3, packet[at] & 3);
            }
        }
        byte[] logged = packet.clone();
        writeInt(logged, 1, hero.id);
        log(hero.map, logged, null);
        meet(hero);
    }

    /**
     * The first walk that ends in the map's monster spot, and every third one after it, meets one
     * of the map's monster groups (Battles.GROUPS, in turn): the character's next poll brings the encounter, Command 50 of
     * kind 2 with the group (Command.createBattle), which the client answers by starting that
     * battle.
     */
    private void meet(Hero hero) {
        Place place = Places.place(hero.map);
        if (hero.battling || !place.inSpot(hero.gridX, hero.gridY)) {
            return;
        }
        int walks = walksInSpot.merge(hero.id, 1, Integer::sum);
        List<Battles.Group> groups = new ArrayList<Battles.Group>();
        for (Battles.Group group : Battles.GROUPS) {
            if (group.map == hero.map) {
                groups.add(group);
            }
        }
        if ((walks - 1) % WALKS_TO_MEET != 0 || groups.isEmpty()) {
            return;
        }
        Battles.Group group = groups.get((walks - 1) / WALKS_TO_MEET % groups.size());
        byte[] encounter = packet(50, hero.id);
        encounter[9] = 2;
        encounter[10] = (byte) (group.id >> 8);
        encounter[11] = (byte) group.id;
        log(hero.map, encounter, null);
    }

    private static void step(Hero hero, int x, int y) {
        if (x == 0 || y == 0 || x == 1 && y == 1) {
            return;
        }
        int size = x != 1 && y != 1 ? 8 : 12;
        moveBy(hero, x == 1 ? 0 : x == 2 ? -size : size, y == 1 ? 0 : y == 2 ? -size : size);
    }

    private static void moveBy(Hero hero, int dx, int dy) {
        hero.pixelX += dx;
        hero.pixelY += dy;
        hero.gridX = (byte) (hero.pixelX / Places.TILE);
        hero.gridY = (byte) (hero.pixelY / Places.TILE);
    }

    static void place(Hero hero, int x, int y) {
        hero.gridX = (byte) x;
        hero.gridY = (byte) y;
        hero.pixelX = x * Places.TILE;
        hero.pixelY = y * Places.TILE;
    }

    private void log(int map, byte[] packet, Hero unit) {
        List<Logged> log = logs.computeIfAbsent(map, key -> new ArrayList<Logged>());
        log.add(new Logged(++revision, packet, unit));
        if (log.size() > KEPT) {
            log.remove(0);
        }
    }

    static byte[] packet(int type, int model) {
        byte[] packet = new byte[12];
        packet[0] = (byte) type;
        writeInt(packet, 1, model);
        return packet;
    }

    static void writeInt(byte[] packet, int at, int value) {
        packet[at] = (byte) (value >> 24);
        packet[at + 1] = (byte) (value >> 16);
        packet[at + 2] = (byte) (value >> 8);
        packet[at + 3] = (byte) value;
    }

    /**
     * 12, the answer to the poll, read by GameProtocol.applyTemplateUpdate: the revision the client
     * is at after it; the units that the jump-in commands bring (readPages with flag 3: each placed
     * and named, then its pet); and the commands as Command.decodeCommands reads them, one chunk a
     * command: its length, the model id, the type and the seven bytes after the model id. The
     * poller's own commands are left out (it made them), but for its encounters, which are its
     * alone.
     */
    byte[] poll(Hero hero, int since) throws IOException {
        List<Logged> news = new ArrayList<Logged>();
        for (Logged logged : logs.getOrDefault(hero.map, new ArrayList<Logged>())) {
            // the others' commands, and the poller's own encounters alone
            if (logged.revision > since && (logged.model() == hero.id) == (logged.packet[0] == 50)) {
                news.add(logged);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(12);
        out.writeInt(revision);
        List<Hero> units = new ArrayList<Hero>();
        ByteArrayOutputStream commands = new ByteArrayOutputStream();
        for (Logged logged : news) {
            byte[] packet = logged.packet.clone();
            if (logged.unit != null) {
                packet[8] = (byte) (units.size() >> 8);
                packet[9] = (byte) units.size();
                units.add(logged.unit);
            }
            commands.write(12);
            commands.write(packet, 1, 4);
            commands.write(packet[0]);
            commands.write(packet, 5, 7);
        }
        out.writeShort(units.size());
        for (Hero unit : units) {
            Replies.writeUnit(out, unit, true, true);
            Characters.writePetLook(out, unit.pet);
        }
        out.writeShort(commands.size());
        out.write(commands.toByteArray());
        return bytes.toByteArray();
    }

    /**
     * The map block (2048) of the map reply, read by GameProtocol.readMapInfo: id, music flag, a
     * byte the client skips, last key, dirty flags, name, flags, the map's size in pixels, the tile
     * size, columns and rows, the map data id, no tile ids; one tile block, the tile image two tiles
     * wide (open ground, then blocked ground), which the client cuts into the tiles 0 and 1; and the
     * layers (readMapLayer): the blocked cells (type 1, a bit a cell, row by row, low bit first),
     * the ground (type 2, a tile number a cell, a row a frame) and the layer the units stand in
     * (type 4), with the portal's image at its tile.
     */
    static void writeMap(DataOutputStream out, int map) throws IOException {
        Place place = Places.place(map);
        out.writeInt(place.id);
        out.writeBoolean(false);
        out.writeByte(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeUTF(place.name);
        out.writeShort(0);
        out.writeShort(place.columns * Places.TILE);
        out.writeShort(place.rows * Places.TILE);
        out.writeByte(Places.TILE);
        out.writeByte(Places.TILE);
        out.writeByte(place.columns);
        out.writeByte(place.rows);
        out.writeInt(place.id);
        // no tile ids
        out.writeShort(0);
        // one tile block: the ground image, 2 by 1 tiles, at 0,0, frame 0
        out.writeShort(1);
        out.writeInt(Places.GROUND_IMAGE);
        out.writeByte(2);
        out.writeByte(1);
        out.writeShort(0);
        out.writeShort(0);
        out.writeByte(0);
        out.writeShort(3);
        byte[] blocked = new byte[(place.columns * place.rows + 7) / 8];
        for (int y = 0; y < place.rows; y++) {
            for (int x = 0; x < place.columns; x++) {
                if (place.blocked(x, y)) {
                    int cell = y * place.columns + x;
                    blocked[cell >> 3] |= 1 << (cell & 7);
                }
            }
        }
        writeLayerHead(out, 1);
        out.writeInt(blocked.length);
        out.write(blocked);
        writeLayerHead(out, 2);
        out.writeInt(place.rows);
        for (int y = 0; y < place.rows; y++) {
            out.writeInt(place.columns);
            for (int x = 0; x < place.columns; x++) {
                out.writeByte(place.blocked(x, y) ? 1 : 0);
            }
        }
        out.writeByte(4);
        out.writeInt(0);
        out.writeInt(0);
        out.writeShort(1);
        out.writeInt(Places.PORTAL_IMAGE);
        out.writeShort(place.ringX() * Places.TILE);
        out.writeShort(place.portalY * Places.TILE);
        // type and transform
        out.writeByte(0);
        out.writeByte(0);
    }

    /** A layer's type, position and two flags. */
    private static void writeLayerHead(DataOutputStream out, int type) throws IOException {
        out.writeByte(type);
        out.writeInt(0);
        out.writeInt(0);
        out.writeByte(0);
        out.writeByte(0);
    }

    /**
     * The NPC block (8192) of the map reply, the NPCs of the map, read by Npc.readNpcs with flag 1
     * (each full record): the map's portal (a script that jumps to the other map: ScriptNode kind
     * 9 makes it Command 4 to the map at the tile), the NPCs of the table and the monsters that
     * roam its spot.
     */
    static void writeNpcs(DataOutputStream out, int map) throws IOException {
        Place place = Places.place(map);
        List<Npc> here = new ArrayList<Npc>();
        for (Npc npc : Places.NPCS) {
            if (npc.map == map) {
                here.add(npc);
            }
        }
        int monsters = place.spotWidth == 0 ? 0 : 3;
        out.writeShort(here.size() + 1 + monsters);
        Place to = Places.place(place.portalTo);
        writeNpc(out, Places.PORTAL + map, "Gatekeeper", 0, place.portalX, place.portalY, to, 0, "",
                "The gate leads to the " + to.name + ".");
        for (Npc npc : here) {
            writeNpc(out, npc.id, npc.name, 0, npc.x, npc.y, null, npc.function, npc.label, npc.greeting);
        }
        for (int n = 0; n < monsters; n++) {
            writeNpc(out, Places.MONSTER + map * 10 + n, place.monsters, 1, place.spotX + 2 + 3 * n, place.spotY + 2 + 2 * n,
                    null, 0, "", "");
        }
    }

    /**
     * One full NPC record: id, name, type (0 a person, 1 a monster), tile, state, mode, sprite,
     * movement, title; the jump to the map, if any, as its one script (map id, name, arrival
     * tile, no rule); a monster's group as its one request (Battles); the function, if any, under
     * its label as the one alternative; three texts (the greeting last), tags, timers, shown (state
     * flag 1), no conditions, no schedule, ranges, the missions it gives (Missions).
     */
    private static void writeNpc(DataOutputStream out, int id, String name, int type, int x, int y, Place jump, int function,
            String label, String greeting) throws IOException {
        out.writeShort(id);
        out.writeUTF(name);
        out.writeByte(type);
        out.writeByte(x);
        out.writeByte(y);
        out.writeByte(0);
        out.writeByte(0);
        out.writeInt(Places.SPRITE);
        // move class, movement and its range
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeUTF("");
        if (jump == null) {
            out.writeByte(0);
        } else {
            out.writeByte(1);
            out.writeShort(jump.id);
            out.writeUTF("To the " + jump.name);
            out.writeShort(jump.startX);
            out.writeShort(jump.startY);
            out.writeShort(0);
            out.writeByte(0);
        }
        Battles.writeEncounter(out, id);
        if (function == 0) {
            out.writeByte(0);
        } else {
            out.writeByte(1);
            out.writeShort(function);
            out.writeUTF(label);
            out.writeShort(0);
            out.writeByte(0);
        }
        out.writeUTF("");
        out.writeUTF("");
        out.writeUTF(greeting);
        out.writeUTF("");
        out.writeInt(0);
        out.writeInt(0);
        out.writeByte(1);
        // three conditions and two modes
        for (int i = 0; i < 3; i++) {
            out.writeShort(0);
            out.writeByte(0);
        }
        out.writeByte(0);
        out.writeByte(0);
        // no schedule: flag, month, day, hour, minute, days, hours, minutes, week mask
        out.write(new byte[5]);
        out.writeShort(0);
        out.writeShort(0);
        out.writeShort(0);
        out.writeByte(0);
        // ranges and extras
        out.writeShort(0);
        out.writeShort(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeShort(0);
        Missions.writeCells(out, id);
    }

    /**
     * The NPC data block (16384) of the map reply, the answer to the NPC query (r=13 with
     * b=16384&npc=), read by Npc.readNpcs with flag 2: per NPC asked for on the map its id, its
     * missions with the character's progress and further mission records (Missions).
     */
    static void writeNpcData(DataOutputStream out, Hero hero, String asked) throws IOException {
        int map = hero.map;
        Map<Integer, Npc> found = new LinkedHashMap<Integer, Npc>();
        for (int id : decodeShorts(asked)) {
            Npc npc = Places.npc(id);
            if (npc != null && npc.map == map) {
                found.put(id, npc);
            }
        }
        out.writeShort(found.size());
        for (Npc npc : found.values()) {
            out.writeShort(npc.id);
            Missions.writeNpcMissions(out, npc.id, hero);
        }
    }

    /**
     * The NPC ids of the query, as ParseUtil.encodeShorts writes them: two digits a number, the low
     * six bits first, from the alphabet 0-9, A-Z, a-z, '-' and '_'.
     */
    static int[] decodeShorts(String text) {
        String digits = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_";
        if (text == null) {
            return new int[0];
        }
        int[] values = new int[text.length() / 2];
        for (int i = 0; i < values.length; i++) {
            values[i] = digits.indexOf(text.charAt(2 * i)) | digits.indexOf(text.charAt(2 * i + 1)) << 6;
        }
        return values;
    }
}
