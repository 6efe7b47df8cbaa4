// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the world's maps, their NPCs, portals and monster spots, as small plain tables.
package server;

/**
 * The maps the characters walk on and what stands on them. Every character starts on the town
 * (map 1), whose NPCs offer each function that the client opens from an NPC's talk
 * (GameView.handleRequestType): a code the client knows by number opens its own panel, any other
 * is a shop asked for with r=80, whose kind the client takes from the code's range
 * (GameProtocol.levelToTier: 100-2999 an NPC shop, 3000-4499 crafting, 5000-5999 the skill shop,
 * 6000-6999 the pet-skill shop, 7000-9999 the formation shop). A portal on each map leads to the
 * other; the meadow (map 2) holds the monster spot.
 */
final class Places {
    /** The client's tile size in pixels (Dimens.tileSize on a full-size screen). */
    static final int TILE = 48;
    /** The ground image (map/1 in the storage folder): an open tile, then a blocked one. */
    static final int GROUND_IMAGE = 1;
    /** The image of a portal (map/2), a map object on the tile beside its keeper. */
    static final int PORTAL_IMAGE = 2;
    /**
     * The sprites of the bundled art (assets zip/res.zip) are chosen by an NPC record's type: a
     * person's (type 0) is kind 13, a monster's (type 1) kind 14 (Sprite.fromItem). Their icon
     * stays 0: the client's periodic refresh (Npc.refresh) marks an NPC with an icon as still
     * loading, which can then be neither tapped nor talked to.
     */
    static final int SPRITE = 0;
    /** A monster's icon in battle (Battles), the first of the pet and monster bodies (kind 7). */
    static final int MONSTER_SPRITE = 1;
    /** The ids of the keeper of each map's portal (PORTAL + map id) and of the monsters in its spot (MONSTER + map id * 10 + n). */
    static final int PORTAL = 90;
    static final int MONSTER = 100;

    static final int STORAGE = 32;
    static final int MARKET = 23;
    static final int ARENA = 27;
    static final int COUNTRY = 28;
    static final int FARM = 29;
    static final int ARENA_RANKING = 30;
    static final int MARRIAGE = 31;
    static final int WEDDING = 22;
    static final int RANKINGS = 37;
    static final int REPAIR = 20;
    static final int SHOP = 100;
    static final int CRAFTING = 3000;
    static final int SKILL_SHOP = 5000;
    static final int PET_SKILL_SHOP = 6000;
    static final int FORMATION_SHOP = 7000;

    /** A map: its size in tiles, the tiles no one walks on, the portal and the monster spot. */
    static final class Place {
        final int id;
        final String name;
        final int columns;
        final int rows;
        /** Where a character arrives, in tiles. */
        final int startX;
        final int startY;
        /** The tile of the portal's keeper and the map it leads to, arriving at that map's start. */
        final int portalX;
        final int portalY;
        final int portalTo;
        /** The monster spot, a rectangle of tiles (none when spotWidth is 0), and the monsters met there. */
        final int spotX;
        final int spotY;
        final int spotWidth;
        final int spotHeight;
        final String monsters;

        Place(int id, String name, int columns, int rows, int startX, int startY, int portalX, int portalY, int portalTo,
                int spotX, int spotY, int spotWidth, int spotHeight, String monsters) {
            this.id = id;
            this.name = name;
            this.columns = columns;
            this.rows = rows;
            this.startX = startX;
            this.startY = startY;
            this.portalX = portalX;
            this.portalY = portalY;
            this.portalTo = portalTo;
            this.spotX = spotX;
            this.spotY = spotY;
            this.spotWidth = spotWidth;
            this.spotHeight = spotHeight;
            this.monsters = monsters;
        }

        /** The border and the pond in the middle of the town are blocked; all else is open. */
        boolean blocked(int x, int y) {
            if (x <= 0 || y <= 0 || x >= columns - 1 || y >= rows - 1) {
                return true;
            }
            return id == TOWN && x >= 20 && x <= 22 && y >= 9 && y <= 11;
        }

        /** The portal's own tile, beside its keeper on the side of the nearer edge. */
        int ringX() {
            return portalX + (portalX > columns / 2 ? 1 : -1);
        }

        boolean inSpot(int x, int y) {
            return x >= spotX && x < spotX + spotWidth && y >= spotY && y < spotY + spotHeight;
        }
    }

    /** An NPC: where it stands, what it says and the function it offers under its label. */
    static final class Npc {
        final int id;
        final int map;
        final String name;
        final int x;
        final int y;
        final String greeting;
        final int function;
        final String label;

        Npc(int id, int map, String name, int x, int y, String greeting, int function, String label) {
            this.id = id;
            this.map = map;
            this.name = name;
            this.x = x;
            this.y = y;
            this.greeting = greeting;
            this.function = function;
            this.label = label;
        }
    }

    static final int TOWN = 1;
    static final int MEADOW = 2;
    /** The farm map: every farm (Farm) is one of it, with the farm's buildings as its NPCs. */
    static final int FARM_MAP = 3;
    /** The arenas (Battles.ARENAS), entered from the Herald's list; a gate leads back to the town. */
    static final int PIT = 4;
    static final int PEAK = 5;

    static final Place[] PLACES = {
        new Place(TOWN, "Town", 30, 20, 15, 10, 27, 10, MEADOW, 0, 0, 0, 0, ""),
        new Place(MEADOW, "Meadow", 30, 20, 4, 10, 2, 10, TOWN, 14, 6, 10, 8, "Slime"),
        new Place(FARM_MAP, "Farm", 30, 20, 15, 12, 27, 12, TOWN, 0, 0, 0, 0, ""),
        new Place(PIT, "Pit", 16, 16, 7, 7, 13, 7, TOWN, 0, 0, 0, 0, ""),
        new Place(PEAK, "Peak", 16, 16, 7, 7, 13, 7, TOWN, 0, 0, 0, 0, ""),
    };

    static final Npc[] NPCS = {
        new Npc(1, TOWN, "Keeper", 3, 6, "Your things are safe with me.", STORAGE, "Storage"),
        new Npc(2, TOWN, "Trader", 6, 6, "Buy and sell with other players.", MARKET, "Market"),
        new Npc(3, TOWN, "Herald", 9, 6, "Fight in the arena.", ARENA, "Arena"),
        new Npc(4, TOWN, "Envoy", 12, 6, "Countries gather here.", COUNTRY, "Country"),
        new Npc(5, TOWN, "Farmer", 15, 6, "Tend your farm.", FARM, "Farm"),
        new Npc(6, TOWN, "Judge", 18, 6, "The arena's best.", ARENA_RANKING, "Arena ranking"),
        new Npc(7, TOWN, "Matchmaker", 21, 6, "Two hearts, one road.", MARRIAGE, "Marriage"),
        new Npc(8, TOWN, "Priest", 24, 6, "Weddings are held here.", WEDDING, "Wedding"),
        new Npc(9, TOWN, "Scribe", 3, 13, "The world's rankings.", RANKINGS, "Rankings"),
        new Npc(10, TOWN, "Grocer", 6, 13, "Goods for the road.", SHOP, "Shop"),
        new Npc(11, TOWN, "Smith", 9, 13, "I make what you bring me.", CRAFTING, "Crafting"),
        new Npc(12, TOWN, "Master", 12, 13, "Learn a skill.", SKILL_SHOP, "Skills"),
        new Npc(13, TOWN, "Tamer", 15, 13, "Teach your pet.", PET_SKILL_SHOP, "Pet skills"),
        new Npc(14, TOWN, "Captain", 18, 13, "Learn a formation.", FORMATION_SHOP, "Formations"),
        new Npc(15, TOWN, "Elder", 21, 13, "I have work for you.", 0, ""),
        new Npc(Farm.npcOf(Farm.MINE), FARM_MAP, "Mine", 11, 10, "Iron and stone.", 0, ""),
        new Npc(Farm.npcOf(Farm.WOOD), FARM_MAP, "Wood", 15, 10, "Timber.", 0, ""),
        new Npc(Farm.npcOf(Farm.FIELD), FARM_MAP, "Field", 19, 10, "Wheat.", 0, ""),
        new Npc(16, TOWN, "Tinker", 24, 13, "I mend what is worn.", REPAIR, "Repair"),
    };

    private Places() {
    }

    static Place place(int id) {
        for (Place place : PLACES) {
            if (place.id == id) {
                return place;
            }
        }
        return PLACES[0];
    }

    static Npc npc(int id) {
        for (Npc npc : NPCS) {
            if (npc.id == id) {
                return npc;
            }
        }
        return null;
    }
}
