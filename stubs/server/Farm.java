// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the players' farms, their buildings, what they grow and the farm notice.
package server;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import server.Batch.Command;
import server.StubWorld.Hero;

/**
 * Every character from level 20 has a farm (TradePanel) with three buildings, a mine, a wood and a
 * field, each one of the farm map's NPCs (Places.FARM). Each grows what its building level allows
 * (r=105 type 4) and is harvested into the bag when the time is up; each is upgraded with money
 * at once or with iron, wood and a little money over a longer time (r=105 types 2 and 3, Command 41).
 * Another player's farm can be looked at and visited, not worked. The farm notice is set by its
 * owner (xfarm_notice).
 */
final class Farm {
    /** The level a farm comes with (TradePanel). */
    static final int LEVEL = 20;
    /** The buildings, by their place on the farm (FarmBuilding.buildingID and farmPos alike). */
    static final byte MINE = 1;
    static final byte WOOD = 2;
    static final byte FIELD = 3;
    static final String[] BUILDING_NAMES = {"", "Mine", "Wood", "Field"};
    static final int MAX_LEVEL = 5;
    /** The items the farm yields (a country takes wood, iron and rock: Country.RESOURCE_ITEMS). */
    static final int IRON_ITEM = 59001;
    static final int WOOD_ITEM = 59002;
    static final int ROCK_ITEM = 59003;
    static final int WHEAT_ITEM = 59101;
    /** The two items an upgrade with items takes (the upgrade page's two item rows). */
    static final int[] UPGRADE_ITEMS = {IRON_ITEM, WOOD_ITEM};

    /**
     * What each building grows: id, the building and its level, the gold it costs, the seconds it
     * takes and the item it yields.
     */
    static final int[][] PRODUCTS = {
        {101, MINE, 1, 30, 60, IRON_ITEM},
        {102, MINE, 2, 30, 90, ROCK_ITEM},
        {201, WOOD, 1, 20, 60, WOOD_ITEM},
        {301, FIELD, 1, 20, 60, WHEAT_ITEM},
    };

    static {
        Items.TEMPLATES.put(IRON_ITEM, new Items.Template(IRON_ITEM, "Iron", 51, 5, 0, 0, 0, 0, 0, 1));
        Items.TEMPLATES.put(WOOD_ITEM, new Items.Template(WOOD_ITEM, "Wood", 51, 5, 0, 0, 0, 0, 0, 1));
        Items.TEMPLATES.put(ROCK_ITEM, new Items.Template(ROCK_ITEM, "Rock", 51, 5, 0, 0, 0, 0, 0, 1));
        Items.TEMPLATES.put(WHEAT_ITEM, new Items.Template(WHEAT_ITEM, "Wheat", 51, 5, 0, 0, 0, 0, 0, 1));
        Batch.register(41, Farm::act);
        Batch.register(4, Farm::jump);
    }

    /** One building of a farm: its level, what grows in it and until when, and a level under way. */
    static final class Building {
        final byte kind;
        byte level = 1;
        /** The product growing (its PRODUCTS row), or null for none. */
        int[] product;
        long grownAt;
        long upgradedAt;

        Building(byte kind) {
            this.kind = kind;
        }

        /** The level under way is done once its time is over. */
        void finish() {
            if (upgradedAt != 0 && upgradedAt <= System.currentTimeMillis()) {
                level++;
                upgradedAt = 0;
            }
        }
    }

    /** One character's farm. */
    static final class Land {
        final Hero owner;
        String notice = "";
        final Building[] buildings = {new Building(MINE), new Building(WOOD), new Building(FIELD)};

        Land(Hero owner) {
            this.owner = owner;
        }

        String name() {
            return owner.name + "'s farm";
        }

        Building building(int kind) {
            for (Building building : buildings) {
                if (building.kind == kind) {
                    building.finish();
                    return building;
                }
            }
            return null;
        }
    }

    private final StubWorld world;
    private final Map<Integer, Land> lands = new HashMap<Integer, Land>();

    Farm(StubWorld world) {
        this.world = world;
    }

    /** The farm of the character, or null below the farm's level. */
    Land of(Hero owner) {
        if (owner == null || owner.level < LEVEL) {
            return null;
        }
        return lands.computeIfAbsent(owner.id, id -> new Land(owner));
    }

    /**
     * r=105&type&pos&tid: type 1 the farm of character tid, type 2 its building pos, type 3 what
     * grows in the building, type 4 what the building can grow. Read by
     * GameProtocol.parseInventoryResponse, which takes the type for the status.
     */
    byte[] answer(Hero hero, Map<String, String> request) throws IOException {
        Land land = of(world.hero(GatewaySession.number(request.get("tid"))));
        int type = GatewaySession.number(request.get("type"));
        if (land == null) {
            return Replies.failure(105, "You have no farm.");
        }
        if (type == 1) {
            return overview(land);
        }
        Building building = land.building(GatewaySession.number(request.get("pos")));
        if (building == null) {
            return Replies.failure(105, "There is no such building.");
        }
        switch (type) {
            case 2:
                return building(building);
            case 3:
                return growing(building);
            case 4:
                return products(building);
            default:
                return Replies.failure(105, "No such farm request.");
        }
    }

    /**
     * Type 1: the buildings (place, kind, whether something grows and the seconds left), the
     * owner's name, the farm's name, its notice, a state byte and the seconds to the next harvest
     * (none: the client counts from its buildings).
     */
    private static byte[] overview(Land land) throws IOException {
        Replies.Reply reply = new Replies.Reply(105);
        reply.writeShort(1);
        reply.writeByte(land.buildings.length);
        for (Building building : land.buildings) {
            building.finish();
            reply.writeByte(building.kind);
            reply.writeByte(building.kind);
            reply.writeByte(building.product == null ? 0 : 1);
            reply.writeInt(secondsTo(building.grownAt));
        }
        reply.writeUTF(land.owner.name);
        reply.writeUTF(land.name());
        reply.writeUTF(land.notice);
        reply.writeByte(0);
        reply.writeInt(0);
        return reply.bytes();
    }

    /**
     * Type 2, FarmBuilding.readFrom: place, kind, level, the seconds left of a level under way and
     * of what grows, whether something grows, and whether a next level is left (1; -1 at the top,
     * which ShopPanel's Upgrade refuses) with what it asks (the upgrade page): bought at once for gold (reqItem1Id, in reqItem2Type seconds), or from the level
     * reqItem2Level with iron (reqItem1Amount, reqItemCount1, reqItemName1), wood (reqItem2Id,
     * reqItemCount2, reqItemName2) and gold (reqItem2Amount) in reqItem1Type
     * seconds.
     */
    private static byte[] building(Building building) throws IOException {
        Replies.Reply reply = new Replies.Reply(105);
        reply.writeShort(2);
        reply.writeByte(1);
        reply.writeByte(building.kind);
        reply.writeByte(building.kind);
        reply.writeByte(building.level);
        reply.writeInt(secondsTo(building.upgradedAt));
        reply.writeInt(secondsTo(building.grownAt));
        reply.writeByte(building.product == null ? 0 : 1);
        int level = building.level;
        if (level >= MAX_LEVEL) {
            reply.writeByte(-1);
            return reply.bytes();
        }
        reply.writeByte(1);
        reply.writeInt(boughtPrice(level));
        reply.writeInt(upgradeSeconds(level));
        for (int item : UPGRADE_ITEMS) {
            reply.writeInt(item);
            reply.writeInt(upgradeCount(level));
            reply.writeUTF(Items.template(item).name);
        }
        reply.writeInt(upgradeLevel(level));
        reply.writeInt(upgradeSeconds(level) / 2);
        reply.writeInt(upgradePrice(level));
        return reply.bytes();
    }

    private static int boughtPrice(int level) {
        return 100 * level;
    }

    private static int upgradePrice(int level) {
        return 20 * level;
    }

    private static int upgradeCount(int level) {
        return 5 * level;
    }

    private static int upgradeLevel(int level) {
        return LEVEL + 5 * (level - 1);
    }

    private static int upgradeSeconds(int level) {
        return 120 * level;
    }

    /**
     * Type 3, what grows in the building (ShopPanel's state 1 while it grows): kind, level, place,
     * status, slot, the two helper items (none), the yield's count, the product's state, name and
     * gold, its item's name, the seconds left, the yield, the levels still to rise, the chosen
     * row, and an int the client skips.
     */
    private static byte[] growing(Building building) throws IOException {
        int[] product = building.product;
        Replies.Reply reply = new Replies.Reply(105);
        reply.writeShort(3);
        reply.writeByte(building.kind);
        reply.writeByte(building.level);
        reply.writeByte(building.kind);
        reply.writeByte(product == null ? 0 : 1);
        reply.writeByte(0);
        reply.writeInt(0);
        reply.writeUTF("");
        reply.writeInt(0);
        reply.writeUTF("");
        reply.writeInt(product == null ? 0 : harvestOf(building));
        reply.writeByte(product == null ? 0 : 1);
        reply.writeUTF(product == null ? "" : Items.template(product[5]).name);
        reply.writeInt(product == null ? 0 : product[3]);
        reply.writeUTF(product == null ? "" : Items.template(product[5]).name);
        reply.writeInt(secondsTo(building.grownAt));
        reply.writeInt(product == null ? 0 : harvestOf(building));
        // the levels the building can still rise
        reply.writeInt(MAX_LEVEL - building.level);
        reply.writeByte(product == null ? 0 : productRow(building, product));
        reply.writeInt(0);
        return reply.bytes();
    }

    /**
     * Type 4, what the building can grow (UnitType): id, the building level it needs, kind, gold,
     * the item it needs (none: name, id, count), the seconds it takes, and what it yields.
     */
    private static byte[] products(Building building) throws IOException {
        Replies.Reply reply = new Replies.Reply(105);
        reply.writeShort(4);
        int count = 0;
        for (int[] product : PRODUCTS) {
            count += product[1] == building.kind ? 1 : 0;
        }
        reply.writeByte(count);
        for (int[] product : PRODUCTS) {
            if (product[1] == building.kind) {
                reply.writeInt(product[0]);
                reply.writeByte(product[2]);
                reply.writeByte(product[1]);
                reply.writeInt(product[3]);
                reply.writeUTF("");
                reply.writeInt(0);
                reply.writeInt(0);
                reply.writeInt(product[4]);
                reply.writeUTF(Items.template(product[5]).name);
            }
        }
        return reply.bytes();
    }

    /** The product's row among the building's products, from 1 (ShopPanel.selected). */
    private static int productRow(Building building, int[] chosen) {
        int row = 0;
        for (int[] product : PRODUCTS) {
            if (product[1] == building.kind) {
                row++;
                if (product == chosen) {
                    return row;
                }
            }
        }
        return 0;
    }

    /**
     * How many of its item a harvest brings: the count the client's page shows
     * (FarmBuilding.getTotalCapacity), one and the bonus of the two helper items, of which the
     * stand-in has none.
     */
    private static int harvestOf(Building building) {
        return 1;
    }

    private static int secondsTo(long at) {
        return at == 0 ? 0 : (int) Math.max(0, (at - System.currentTimeMillis() + 999) / 1000);
    }

    /**
     * Command 41 (Command.createLinkedAction: the farm's owner as model, the building in byte 5,
     * the op in byte 6, its choice in byte 7): op 1 upgrades (1 bought with gold, 2 with iron, wood and
     * gold), op 2 grows the product of row byte 7, op 3 harvests into the bag. Only on one's own
     * farm, as the client's ShopPanel checks (GameProtocol.isAtMaxPhase).
     */
    static String act(Batch batch, Command command) {
        Hero hero = batch.hero;
        Land land = command.model() == hero.id ? batch.world.farms.of(hero) : null;
        if (land == null || hero.map != Places.FARM_MAP || hero.visiting != land) {
            return "This is not your farm.";
        }
        Building building = land.building(command.byteAt(5));
        if (building == null) {
            return "There is no such building.";
        }
        switch (command.byteAt(6)) {
            case 1:
                return upgrade(batch, building, command.byteAt(7));
            case 2:
                return grow(batch, building, command.byteAt(7));
            case 3:
                return harvest(batch, building);
            default:
                return "No such farm work.";
        }
    }

    private static String upgrade(Batch batch, Building building, int way) {
        Hero hero = batch.hero;
        int level = building.level;
        if (building.upgradedAt != 0) {
            return "That building is being upgraded.";
        }
        if (level >= MAX_LEVEL) {
            return "The farm is at its top level.";
        }
        int seconds;
        if (way == 1) {
            String refusal = Characters.pay(hero, 0, boughtPrice(level));
            if (refusal != null) {
                return refusal;
            }
            Characters.alterBack(batch, 15, -boughtPrice(level));
            seconds = upgradeSeconds(level) / 2;
        } else {
            if (hero.level < upgradeLevel(level)) {
                return "Your level is too low.";
            }
            for (int item : UPGRADE_ITEMS) {
                if (Characters.count(hero, item) < upgradeCount(level)) {
                    return "You have too little " + Items.template(item).name.toLowerCase() + ".";
                }
            }
            String refusal = Characters.pay(hero, 0, upgradePrice(level));
            if (refusal != null) {
                return refusal;
            }
            for (int item : UPGRADE_ITEMS) {
                Characters.remove(hero, item, upgradeCount(level));
                Characters.bagBack(batch, 1, -upgradeCount(level), 0, item);
            }
            Characters.alterBack(batch, 15, -upgradePrice(level));
            seconds = upgradeSeconds(level);
        }
        building.upgradedAt = System.currentTimeMillis() + 1000L * seconds;
        return null;
    }

    private static String grow(Batch batch, Building building, int row) {
        Hero hero = batch.hero;
        if (building.product != null) {
            return "Something grows there already.";
        }
        int[] chosen = null;
        int at = 0;
        for (int[] product : PRODUCTS) {
            if (product[1] == building.kind && ++at == row) {
                chosen = product;
            }
        }
        if (chosen == null) {
            return "That does not grow here.";
        }
        if (building.level < chosen[2]) {
            return "The building's level is too low.";
        }
        String refusal = Characters.pay(hero, 0, chosen[3]);
        if (refusal != null) {
            return refusal;
        }
        Characters.alterBack(batch, 15, -chosen[3]);
        building.product = chosen;
        building.grownAt = System.currentTimeMillis() + 1000L * chosen[4];
        return null;
    }

    private static String harvest(Batch batch, Building building) {
        Hero hero = batch.hero;
        if (building.product == null || building.grownAt > System.currentTimeMillis()) {
            return "Nothing is ready to harvest.";
        }
        Items.Template item = Items.template(building.product[5]);
        int count = harvestOf(building);
        if (Economy.give(hero, item, count) < 0) {
            return "The bag is full.";
        }
        Characters.bagBack(batch, 1, count, 0, item.id);
        building.product = null;
        building.grownAt = 0;
        return null;
    }

    /**
     * Command 4 to a farm (its target MapLayer.packMarker(owner): TradePanel's enter, or the visit
     * from a player's details): onto the farm map, on that farm; other jumps are MapPlay's.
     */
    static String jump(Batch batch, Command command) {
        int target = command.intAt(5);
        if ((target >>> 28 & 7) != 2) {
            return Batch.PASS;
        }
        Land land = batch.world.farms.of(batch.world.hero(target & 0xffffff));
        if (land == null) {
            return "That player has no farm.";
        }
        Places.Place farm = Places.place(Places.FARM_MAP);
        batch.hero.visiting = land;
        batch.world.maps.jump(batch.hero, farm.id, farm.startX, farm.startY);
        return null;
    }

    /** xfarm_notice TEXT, the owner's notice on his farm (TradePanel): 1 to 70 characters. */
    String notice(Hero hero, String[] words) {
        Land land = of(hero);
        String text = words.length > 1 ? words[1] : "";
        if (land == null) {
            return "You have no farm.";
        }
        if (text.isEmpty() || text.length() > 70) {
            return "That notice is too short or too long.";
        }
        land.notice = text;
        return null;
    }

    /**
     * Block 33554432 of the map reply on the farm map (GameProtocol.readMapObjects): a count
     * above 0, the owner (GameProtocol.isAtMaxPhase: on one's own farm), the farm's name and
     * notice, two offsets, and each building as the NPC of the farm map that stands for it
     * (BuildingData.getFrameIndex: kind, one frame, shown, its tile, not shifted).
     */
    static void writeObjects(DataOutputStream out, Land land) throws IOException {
        out.writeByte(1);
        out.writeInt(land.owner.id);
        out.writeUTF(land.name());
        out.writeUTF(land.notice);
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(land.buildings.length);
        for (Building building : land.buildings) {
            building.finish();
            out.writeByte(building.kind);
            out.writeByte(1);
            out.writeByte(1);
            out.writeByte(Places.npc(npcOf(building.kind)).x);
            out.writeByte(Places.npc(npcOf(building.kind)).y);
            out.writeByte(0);
        }
    }

    /** The farm map's NPC that stands for the building (BuildingData.getFrameIndex(kind + 80, 1)). */
    static int npcOf(int kind) {
        return (kind + 80) * 14;
    }
}
