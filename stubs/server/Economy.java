// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the economy area, its shops, recharge packages, coupons, market, remote store and recipes.
package server;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Batch.Command;
import server.StubWorld.Hero;
import server.StubWorld.Item;

/**
 * What a character buys, sells and makes: the NPC shop and the mall (r=80, Command 15 op 1), the
 * compose shop (r=80, Command 15 op 6), recharge (r=19, r=23: an order is made and stays unpaid),
 * exchange and coupons (the chat commands xexchange and xcoupon), the market (r=92 to 95), the
 * remote store (r=42, Command 39) and crafting (r=77, Command 15 op 10). Each command is checked by
 * the rule the client applies before it sends it, and each reply is written in the field order of
 * the client's parser for its id.
 */
final class Economy {
    /** Shop ids as GameProtocol.levelToTier sorts them: 1-9 the mall's tabs, else the NPCs' (Places). */
    static final int NPC_SHOP = Places.SHOP;
    static final int COMPOSE_SHOP = Places.CRAFTING;
    /** The shop reply's protocol version; the compose command sends a tenth of it. */
    private static final short SHOP_VERSION = 20;

    /** Items of this area's tables that the character kit (Items) has not. */
    static final int IRON_ORE = 2701;
    static final int STEEL_SWORD = 1002;
    static final int IRON_RING = 1201;

    /** Per shop, its entries: template id and the prices in the three currencies. */
    private static final Map<Integer, int[][]> SHOPS = new LinkedHashMap<Integer, int[][]>();
    /** Per compose shop, its entries: template id, four required items and counts, three prices. */
    private static final Map<Integer, int[][]> COMPOSE = new LinkedHashMap<Integer, int[][]>();
    /**
     * Recipes (TradePanel's crafting tab): id, product, four required items and counts, the jobs
     * that may make it (bit n-1 for job n, as SkillRequirement.meetsRequirements reads it; -1, all
     * bits, for every job), level, proficiency.
     */
    private static final int[][] RECIPES = {
        {61, STEEL_SWORD, IRON_ORE, 2, 0, 0, 0, 0, 0, 0, -1, 1, 0},
        {62, IRON_RING, IRON_ORE, 3, 0, 0, 0, 0, 0, 0, -1, 1, 0},
    };
    /** The item types of each crafting group, as the tab's rows name them (StringTable.groupCodes). */
    private static final int[][] GROUPS = {{21, 22, 23, 24, 25}, {1, 2, 3, 4, 5, 9, 11, 16, 17}, {6, 7, 8, 10}};
    /** Recharge packages (ResultPanel): id, amount asked, name, description. */
    private static final Object[][] PACKAGES = {
        {1, 6, "60 gems", "Six for sixty gems."},
        {2, 30, "300 gems", "Thirty for three hundred gems."},
    };
    /** Coupon codes (18 digits, as the coupon dialog checks them) and the coins each gives once. */
    static final Map<String, Integer> COUPONS = new LinkedHashMap<String, Integer>();
    /** The remote store's next row: the rows after the upgrade, its three prices and the resource count. */
    private static final int[] STORE_UPGRADE = {3, 300, 0, 0, 0};
    /** The market's fee in percent (ParseUtil.ratioPercent, which the sell form shows). */
    private static final byte MARKET_FEE = 0;

    static {
        Items.TEMPLATES.put(IRON_ORE, new Items.Template(IRON_ORE, "Iron ore", 51, 5, 0, 0, 0, 0, 0, 1));
        Items.TEMPLATES.put(STEEL_SWORD, new Items.Template(STEEL_SWORD, "Steel sword", 21, 200, 41, 14, 0, 0, 50, 1));
        Items.TEMPLATES.put(IRON_RING, new Items.Template(IRON_RING, "Iron ring", 6, 120, 44, 4, 0, 0, 0, 1));
        Items.TEMPLATES.put(Country.RENAME_TOKEN, new Items.Template(Country.RENAME_TOKEN, "Rename token", 51, 20, 0, 0, 0, 0, 0, 1));
        SHOPS.put(NPC_SHOP, new int[][] {
            {Items.HEALING_POTION, 30, 0, 0}, {Items.MANA_POTION, 30, 0, 0}, {IRON_ORE, 20, 0, 0}, {Items.SWORD, 300, 0, 0}});
        SHOPS.put(1, new int[][] {{Items.HEALING_POTION, 0, 5, 0}, {Items.MANA_POTION, 0, 5, 0}});
        SHOPS.put(2, new int[][] {{Items.REVIVE_CHARM, 0, 40, 0}, {IRON_ORE, 0, 2, 0}, {Country.RENAME_TOKEN, 0, 20, 0},
            {Marriage.LOVE_TOKEN, 0, 20, 0}, {Marriage.DIVORCE_PAPER, 0, 20, 0}});
        SHOPS.put(3, new int[][] {{Items.RUBY, 0, 50, 0}, {Items.POWER_STONE, 0, 30, 0}});
        SHOPS.put(4, new int[][] {{Items.MIRROR, 0, 60, 0}});
        COMPOSE.put(COMPOSE_SHOP, new int[][] {{IRON_RING, IRON_ORE, 3, 0, 0, 0, 0, 0, 0, 50, 0, 0}});
        COUPONS.put("100000000000000001", 100);
        Batch.register(15, Economy::shop);
        Batch.register(39, Economy::store);
    }

    private Economy() {
    }

    /** The reply to one of the area's requests, by its id (GatewaySession.answer), or null for none. */
    static byte[] answer(String id, StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        switch (id) {
            case "80":
                return shopList(request);
            case "77":
                return recipes(hero, request);
            case "19":
                return packages();
            case "23":
                return order(world, hero, request);
            case "42":
                return storeList(hero);
            case "92":
                return post(world, hero, request);
            case "93":
                return sellOrders(world, hero, request);
            case "94":
                return fulfil(world, hero, request);
            case "95":
                return buyOrders(world, hero, request);
            default:
                return null;
        }
    }

    // ---- shops ----

    /**
     * r=80&shop: a shop's list, read by GameProtocol.parseItemsWithError (shop id, version, count,
     * per entry the item and its three prices) or, for a compose shop, by parseMapList (the same
     * head, per entry the item, four required items with name and count, three prices). A shop the
     * stand-in has not is refused with its text.
     */
    static byte[] shopList(Map<String, String> request) throws IOException {
        int shop = GatewaySession.number(request.get("shop"));
        int[][] entries = SHOPS.get(shop);
        int[][] compose = COMPOSE.get(shop);
        if (entries == null && compose == null) {
            Replies.Reply reply = new Replies.Reply(80);
            reply.writeInt(-1);
            reply.writeUTF("This shop sells nothing.");
            return reply.bytes();
        }
        Replies.Reply reply = new Replies.Reply(80);
        reply.writeInt(shop);
        reply.writeShort(SHOP_VERSION);
        if (entries != null) {
            reply.writeByte(entries.length);
            for (int[] entry : entries) {
                Characters.writeItem(reply, new Item(Items.template(entry[0]), 1), 0);
                reply.writeInt(entry[1]);
                reply.writeInt(entry[2]);
                reply.writeInt(entry[3]);
            }
        } else {
            reply.writeByte(compose.length);
            for (int[] entry : compose) {
                Characters.writeItem(reply, new Item(Items.template(entry[0]), 1), 0);
                writeNeeded(reply, entry, 1);
                reply.writeInt(entry[9]);
                reply.writeInt(entry[10]);
                reply.writeInt(entry[11]);
            }
        }
        return reply.bytes();
    }

    /**
     * Command 15 (Command.createShop: op in byte 5, count in byte 6, shop or recipe in bytes 8-9,
     * entry in bytes 10-11): op 1 buys from a shop, op 6 composes, op 10 crafts a recipe; the
     * other ops are the character area's (Characters.shop).
     */
    static String shop(Batch batch, Command command) {
        Hero hero = batch.hero;
        switch (command.byteAt(5)) {
            case 1:
                return buy(hero, command.shortAt(8), command.shortAt(10), command.byteAt(6));
            case 6:
                return compose(hero, command.shortAt(8), command.shortAt(10));
            case 10:
                return craft(hero, command.shortAt(8));
            default:
                return Batch.PASS;
        }
    }

    /**
     * Command 15 op 1, as the client's Command.execute takes it: the entry's prices times the count
     * (charge), the item to the bag, bound when it was paid in the second currency.
     */
    static String buy(Hero hero, int shop, int index, int count) {
        int[][] entries = SHOPS.get(shop);
        if (entries == null || index < 0 || index >= entries.length || count <= 0 || count >= 100) {
            return "That is not for sale.";
        }
        int[] entry = entries[index];
        Items.Template template = Items.template(entry[0]);
        int[] price = charge(hero, entry[1] * count, entry[2] * count, entry[3] * count);
        if (price == null) {
            return "Not enough money.";
        }
        int slot = give(hero, template, count);
        if (slot < 0) {
            return "The bag is full.";
        }
        for (int i = 0; i < 3; i++) {
            hero.money[i] -= price[i];
        }
        hero.spent += shop < 10 ? entry[2] * count : 0;
        if (entry[2] > 0 && template.type != 55) {
            hero.items.get(slot).bound = true;
        }
        return null;
    }

    /**
     * What a price in the three currencies takes, by the client's rule for shop prices
     * (Command.execute, type 15): the first currency must cover its price, a shortfall of the
     * second is paid from what the first has left, the third must cover its price. Null when the
     * character can't pay.
     */
    private static int[] charge(Hero hero, int first, int second, int third) {
        if (hero.money[0] < first || hero.money[2] < third) {
            return null;
        }
        if (hero.money[1] < second) {
            if (hero.money[0] - first < second - hero.money[1]) {
                return null;
            }
            first += second - hero.money[1];
            second = hero.money[1];
        }
        return new int[] {first, second, third};
    }

    /** Command 15 op 6: the compose shop's entry, made from its items and paid as a purchase is. */
    static String compose(Hero hero, int shop, int index) {
        int[][] entries = COMPOSE.get(shop);
        if (entries == null || index < 0 || index >= entries.length) {
            return "That can't be made here.";
        }
        int[] entry = entries[index];
        int[] price = charge(hero, entry[9], entry[10], entry[11]);
        if (price == null) {
            return "Not enough money.";
        }
        if (!takeNeeded(hero, entry, 1)) {
            return "Materials are missing.";
        }
        for (int i = 0; i < 3; i++) {
            hero.money[i] -= price[i];
        }
        return give(hero, Items.template(entry[0]), 1) < 0 ? "The bag is full." : null;
    }

    // ---- crafting ----

    /**
     * r=77&type&iType, the recipes of one row of TradePanel's crafting tab (type: the group, iType:
     * the item type of the row, or -1 for the group's row of those the character can make; as
     * StringTable.groupCodes), read by GameProtocol.parseUnitList: the count, then per recipe its
     * product, id, kind, four required items (id, name, count), job, level, proficiency and place
     * in the list.
     */
    static byte[] recipes(Hero hero, Map<String, String> request) throws IOException {
        int group = GatewaySession.number(request.get("type"));
        int type = GatewaySession.number(request.get("iType"));
        List<int[]> shown = new ArrayList<int[]>();
        for (int[] recipe : RECIPES) {
            int made = Items.template(recipe[1]).type;
            if (type >= 0 ? made == type : inGroup(group, made) && (recipe[10] & 1 << hero.job - 1) != 0 && hero.level >= recipe[11]) {
                shown.add(recipe);
            }
        }
        Replies.Reply reply = new Replies.Reply(77);
        reply.writeShort(shown.size());
        for (int i = 0; i < shown.size(); i++) {
            int[] recipe = shown.get(i);
            Characters.writeItem(reply, new Item(Items.template(recipe[1]), 1), 0);
            reply.writeInt(recipe[0]);
            reply.writeByte(0);
            writeNeeded(reply, recipe, 2);
            reply.writeByte(recipe[10]);
            reply.writeByte(recipe[11]);
            reply.writeShort(recipe[12]);
            reply.writeByte(i);
        }
        return reply.bytes();
    }

    /** Whether items of the type belong to the crafting group (StringTable.groupCodes: weapons, armour, jewellery). */
    private static boolean inGroup(int group, int type) {
        for (int code : group >= 0 && group < GROUPS.length ? GROUPS[group] : new int[0]) {
            if (code == type) {
                return true;
            }
        }
        return false;
    }

    /** Command 15 op 10: the recipe's materials are used up and its product goes to the bag. */
    static String craft(Hero hero, int id) {
        for (int[] recipe : RECIPES) {
            if (recipe[0] != id) {
                continue;
            }
            if ((recipe[10] & 1 << hero.job - 1) == 0 || hero.level < recipe[11]) {
                return "You can't make that yet.";
            }
            if (!takeNeeded(hero, recipe, 2)) {
                return "Materials are missing.";
            }
            return give(hero, Items.template(recipe[1]), 1) < 0 ? "The bag is full." : null;
        }
        return "There is no such recipe.";
    }

    /** The four required items of a row from the place on (id and count each): id, name and count as the parsers read them. */
    private static void writeNeeded(Replies.Reply reply, int[] row, int from) throws IOException {
        for (int at = from; at < from + 8; at += 2) {
            Items.Template needed = Items.template(row[at]);
            reply.writeInt(row[at]);
            reply.writeUTF(needed == null ? "" : needed.name);
            reply.writeByte(row[at + 1]);
        }
    }

    /** Takes the four required items of a row from the bag when it has them all; false when not. */
    private static boolean takeNeeded(Hero hero, int[] row, int from) {
        for (int at = from; at < from + 8; at += 2) {
            if (row[at] > 0 && count(hero, row[at]) < row[at + 1]) {
                return false;
            }
        }
        for (int at = from; at < from + 8; at += 2) {
            take(hero, row[at], row[at + 1]);
        }
        return true;
    }

    // ---- recharge ----

    /**
     * r=19, the recharge packages, read by GameProtocol.parseEntries: a status, the count, per
     * package its id, amount, name and description, and the name the payment shows.
     */
    static byte[] packages() throws IOException {
        Replies.Reply reply = new Replies.Reply(19);
        reply.writeShort(0);
        reply.writeByte(PACKAGES.length);
        for (Object[] offer : PACKAGES) {
            reply.writeInt((Integer) offer[0]);
            reply.writeInt((Integer) offer[1]);
            reply.writeUTF((String) offer[2]);
            reply.writeUTF((String) offer[3]);
        }
        reply.writeUTF("Gems");
        return reply.bytes();
    }

    /**
     * r=23&op&amount, an order for a package, read by GameProtocol.parseMessageResponse: a status,
     * the order number (which the client hands to the payment service) and a text. The order is
     * kept unpaid: nothing is credited until a payment is confirmed, and the stand-in has none.
     */
    static byte[] order(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        int id = GatewaySession.number(request.get("op"));
        for (Object[] offer : PACKAGES) {
            if ((Integer) offer[0] == id && (Integer) offer[1] == GatewaySession.number(request.get("amount"))) {
                String number = "S" + hero.id + "-" + (world.unpaidOrders.size() + 1);
                world.unpaidOrders.put(number, id);
                Replies.Reply reply = new Replies.Reply(23);
                reply.writeShort(0);
                reply.writeUTF(number);
                reply.writeUTF("");
                return reply.bytes();
            }
        }
        return Replies.failure(23, "There is no such package.");
    }

    // ---- exchange and coupons (chat commands) ----

    /**
     * The chat command xexchange TYPE AMOUNT (InputFormPanel) as ChatCommandHandler's
     * xalter_exchange applies it: type 0 turns the first currency into the second one to one,
     * type 2 the second into the third at a thousand, any other the first into the third. The
     * answer is that same command, or the refusal to show.
     */
    static String exchange(Hero hero, String[] words) {
        int type = words.length > 1 ? GatewaySession.number(words[1]) : -1;
        int amount = words.length > 2 ? GatewaySession.number(words[2]) : 0;
        int from = type == 2 ? 1 : 0;
        int to = type == 0 ? 1 : 2;
        if (amount <= 0 || amount > hero.money[from]) {
            return "You don't have that much to exchange.";
        }
        int gained = to == 1 ? amount : amount * 1000;
        if (to == 2 && (long) hero.money[2] + gained > 1000000000L) {
            return "That is more than you can hold.";
        }
        hero.money[from] -= amount;
        hero.money[to] += gained;
        return "xalter_exchange " + type + " " + amount;
    }

    /**
     * The chat command xcoupon CODE: a code of the table pays its coins once to each character
     * (xalter_money with the new total, which the client shows, and a notice) and is refused after
     * that; an unknown code is refused. The answers in order: commands start with x, the rest are
     * shown.
     */
    static List<String> coupon(Hero hero, String[] words) {
        List<String> answers = new ArrayList<String>();
        String code = words.length > 1 ? words[1] : "";
        Integer coins = COUPONS.get(code);
        if (coins == null) {
            answers.add("That code is not valid.");
        } else if (!hero.couponsUsed.add(code)) {
            answers.add("That code has been used.");
        } else {
            hero.coins += coins;
            answers.add("xalter_money " + hero.coins);
            answers.add("The code gave you " + coins + " coins.");
        }
        return answers;
    }

    // ---- remote store ----

    /**
     * r=42, the remote store, read by GameProtocol.parseTerrain: a status, the count and the
     * stored items with their store slots, then the next capacity upgrade (UpgradeCost: the rows
     * it gives, or 0 for none, and its three prices and resource count).
     */
    static byte[] storeList(Hero hero) throws IOException {
        Replies.Reply reply = new Replies.Reply(42);
        reply.writeShort(0);
        List<Map.Entry<Integer, Item>> stored = new ArrayList<Map.Entry<Integer, Item>>();
        for (Map.Entry<Integer, Item> entry : hero.items.entrySet()) {
            if (entry.getKey() >= Characters.STORE) {
                stored.add(entry);
            }
        }
        reply.writeByte(stored.size());
        for (Map.Entry<Integer, Item> entry : stored) {
            Characters.writeItem(reply, entry.getValue(), entry.getKey());
        }
        if (hero.storeRows < STORE_UPGRADE[0]) {
            reply.writeByte(STORE_UPGRADE[0]);
            for (int i = 1; i < STORE_UPGRADE.length; i++) {
                reply.writeInt(STORE_UPGRADE[i]);
            }
        } else {
            reply.writeByte(0);
        }
        return reply.bytes();
    }

    /**
     * Command 39 (Command.createStore: op in byte 5, rows in byte 6, slot in bytes 7-8, count in
     * bytes 9-10): 1 deposits from a bag slot, 2 withdraws from a store slot, 3 buys the next row
     * (its price is given back as Command 12, the rows as the op itself), 4 opens the remote store for the price the client
     * takes (ParseUtil.rangeC: 500 of the first currency).
     */
    static String store(Batch batch, Command command) {
        Hero hero = batch.hero;
        int slot = command.shortAt(7);
        int count = command.shortAt(9);
        switch (command.byteAt(5)) {
            case 1:
                return move(hero, slot, count, true);
            case 2:
                return move(hero, slot, count, false);
            case 3:
                if (command.byteAt(6) != STORE_UPGRADE[0] || hero.storeRows >= STORE_UPGRADE[0]) {
                    return "The store can't grow that way.";
                }
                if (hero.money[0] < STORE_UPGRADE[1]) {
                    return "Not enough gold.";
                }
                hero.money[0] -= STORE_UPGRADE[1];
                hero.storeRows = (byte) STORE_UPGRADE[0];
                alter(batch.givenBack, hero.id, 15, -STORE_UPGRADE[1]);
                batch.giveBack(39, 3, STORE_UPGRADE[0]);
                return null;
            case 4:
                if (hero.remoteStore) {
                    return "The remote store is open already.";
                }
                if (hero.money[0] < 500) {
                    return "Not enough gold.";
                }
                hero.money[0] -= 500;
                hero.remoteStore = true;
                return null;
            default:
                return null;
        }
    }

    /**
     * Moves count of the item at slot between the bag and the store, into a stack of the same item
     * or the first free slot on the other side (Inventory.findStoreSlotFor and findStackSlot).
     */
    private static String move(Hero hero, int slot, int count, boolean deposit) {
        Item item = hero.items.get(slot);
        if (item == null || (slot >= Characters.STORE) == deposit) {
            return "There is nothing there to move.";
        }
        count = Math.min(count, item.count);
        int to = deposit ? stackSlot(hero, item.template, count, item.bound, Characters.STORE, Characters.STORE + hero.storeRows * 5 - 1)
                : stackSlot(hero, item.template, count, item.bound, Characters.BAG, Characters.BAG + hero.bagPages * 25 - 1);
        if (to < 0) {
            return deposit ? "The store is full." : "The bag is full.";
        }
        Item there = hero.items.get(to);
        if (there != null) {
            there.count += count;
        } else {
            Item moved = count == item.count ? item : new Item(item.template, count);
            moved.bound = item.bound;
            hero.items.put(to, moved);
            if (moved == item) {
                hero.items.remove(slot);
                return null;
            }
        }
        item.count -= count;
        if (item.count <= 0) {
            hero.items.remove(slot);
        }
        return null;
    }

    // ---- the market ----

    /** One order of the market: a sell order holds the item, a buy order holds the money. */
    static final class Order {
        final int id;
        final Hero owner;
        final boolean selling;
        final Item item;
        final int wanted;
        int remaining;
        /** Prices in the first and third currency: of the whole lot when selling, of one when buying. */
        final int price1;
        final int price3;

        Order(int id, Hero owner, boolean selling, Item item, int wanted, int price1, int price3) {
            this.id = id;
            this.owner = owner;
            this.selling = selling;
            this.item = item;
            this.wanted = wanted;
            this.remaining = wanted;
            this.price1 = price1;
            this.price3 = price3;
        }
    }

    /**
     * r=92&sl&type, an order posted (GameProtocol.buildPacket's 19 bytes in hex): type 1 sells
     * (bag slot, count, price in the first currency, 0, price in the third, template id), type 2
     * buys in the same layout (the category of a bag item of the kind, count, unit price in the
     * first currency, 0, in the third, template id: ConfirmActionClickListener). Answered by
     * reply 92 (GameProtocol.parseSkillResponse: status, text,
     * mode, the commands that take the item or the money from the poster).
     */
    static byte[] post(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        DataInputStream packet;
        try {
            packet = new DataInputStream(new ByteArrayInputStream(Replies.unhex(request.getOrDefault("sl", ""))));
        } catch (RuntimeException e) {
            return Replies.failure(92, "The order could not be read.");
        }
        if (hero.level < 20) {
            return Replies.failure(92, "The market opens at level 20.");
        }
        int slot = packet.readByte();
        int count = packet.readShort();
        int first = packet.readInt();
        packet.readInt();
        int second = packet.readInt();
        int third = packet.readInt();
        Item item = hero.items.get(slot);
        List<byte[]> commands = new ArrayList<byte[]>();
        if ("1".equals(request.get("type"))) {
            if (item == null || item.template.id != third || item.bound || count <= 0 || count > item.count) {
                return Replies.failure(92, "That item can't be sold.");
            }
            if (first <= 0 && second < 5000) {
                return Replies.failure(92, "Ask a price for it.");
            }
            Item lot = new Item(item.template, count);
            lot.durability = item.durability;
            lot.upgrade = item.upgrade;
            takeFrom(hero, slot, count);
            world.orders.add(new Order(world.nextOrder++, hero, true, lot, count, first, second));
            commands.add(bag(hero.id, 9, -count, slot, item.template.id));
            return posted("Your sell order is posted.", commands);
        }
        Items.Template template = Items.template(third);
        if (template == null || count <= 0 || count >= 1000 || first < 0 || second < 0 || first == 0 && second == 0) {
            return Replies.failure(92, "That buy order can't be posted.");
        }
        long cost1 = (long) first * count;
        long cost3 = (long) second * count;
        if (cost1 > hero.money[0]) {
            return Replies.failure(92, "Not enough gold.");
        }
        if (cost3 > hero.money[2]) {
            return Replies.failure(92, "Not enough bones.");
        }
        hero.money[0] -= cost1;
        hero.money[2] -= cost3;
        world.orders.add(new Order(world.nextOrder++, hero, false, new Item(template, 1), count, first, second));
        alter(commands, hero.id, 15, (int) -cost1);
        alter(commands, hero.id, 17, (int) -cost3);
        return posted("Your buy order is posted.", commands);
    }

    private static byte[] posted(String text, List<byte[]> commands) throws IOException {
        Replies.Reply reply = new Replies.Reply(92);
        reply.writeShort(0);
        reply.writeUTF(text);
        reply.writeByte(1);
        reply.writeShort(commands.size());
        for (byte[] command : commands) {
            reply.write(command);
        }
        return reply.bytes();
    }

    /**
     * r=93&type&value&page&psize[&name], the sell orders, read by GameProtocol.parseItemList: the
     * kind asked for as the status (1 the player's own, 3 a search of everyone's, by a part of
     * the item's name in modified UTF-8 hex), the fee, the count, and per order its item, a kind
     * byte, its id, the seller's name, the count, the prices in the three currencies.
     */
    static byte[] sellOrders(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        if (hero.level < 20) {
            return Replies.failure(93, "The market opens at level 20.");
        }
        int kind = GatewaySession.number(request.get("type"));
        String name = "";
        if (request.containsKey("name")) {
            try {
                name = new DataInputStream(new ByteArrayInputStream(Replies.unhex(request.get("name")))).readUTF();
            } catch (IOException | RuntimeException e) {
                name = "";
            }
        }
        List<Order> found = new ArrayList<Order>();
        for (Order order : world.orders) {
            if (order.selling && (kind == 1 ? order.owner == hero : order.item.template.name.contains(name))) {
                found.add(order);
            }
        }
        List<Order> page = page(found, request);
        Replies.Reply reply = new Replies.Reply(93);
        reply.writeShort(kind);
        reply.writeByte(MARKET_FEE);
        reply.writeByte(page.size());
        for (Order order : page) {
            Characters.writeItem(reply, order.item, 0);
            reply.writeByte(0);
            reply.writeInt(order.id);
            reply.writeUTF(order.owner.name);
            reply.writeByte(order.remaining);
            reply.writeInt(order.price1);
            reply.writeInt(0);
            reply.writeInt(order.price3);
        }
        return reply.bytes();
    }

    /**
     * r=95&type&itemid&page&psize, the buy orders, read by GameProtocol.parseOrderList: a status,
     * the kind asked for (1 the player's own, 2 those for the template itemid, 3 all), the count,
     * and per order its id, template id, buyer, item name, count wanted, three unit prices, count
     * still wanted, bag icon and quality.
     */
    static byte[] buyOrders(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        if (hero.level < 20) {
            return Replies.failure(95, "The market opens at level 20.");
        }
        int kind = GatewaySession.number(request.get("type"));
        int template = GatewaySession.number(request.get("itemid"));
        List<Order> found = new ArrayList<Order>();
        for (Order order : world.orders) {
            if (!order.selling && (kind == 1 ? order.owner == hero : kind != 2 || order.item.template.id == template)) {
                found.add(order);
            }
        }
        List<Order> page = page(found, request);
        Replies.Reply reply = new Replies.Reply(95);
        reply.writeShort(0);
        reply.writeByte(kind);
        reply.writeByte(page.size());
        for (Order order : page) {
            reply.writeInt(order.id);
            reply.writeInt(order.item.template.id);
            reply.writeUTF(order.owner.name);
            reply.writeUTF(order.item.template.name);
            reply.writeShort(order.wanted);
            reply.writeInt(order.price1);
            reply.writeInt(0);
            reply.writeInt(order.price3);
            reply.writeShort(order.remaining);
            reply.writeInt(0);
            reply.writeByte(order.item.upgrade);
        }
        return reply.bytes();
    }

    /**
     * r=94&op&mid&pos[&cnt], an order taken: op 1 buys a sell order whole, 2 cancels the player's
     * sell order, 3 sells cnt of the bag slot pos to a buy order, 4 cancels the player's buy order.
     * Read by GameProtocol.parseTaskList: a status, an int, the op (the text the client shows),
     * the commands that move the money and items of this player, and the template of an item they
     * add. The seller of a sell order is paid at once (Chat.pay tells his client); the owner of a
     * buy order finds the items among his gifts (Mail.give), which xalter_newreward lights.
     */
    static byte[] fulfil(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        int op = GatewaySession.number(request.get("op"));
        Order order = null;
        for (Order each : world.orders) {
            if (each.id == GatewaySession.number(request.get("mid"))) {
                order = each;
            }
        }
        if (order == null || order.selling != (op == 1 || op == 2)) {
            return Replies.failure(94, "That order is gone.");
        }
        if ((op == 2 || op == 4) != (order.owner == hero)) {
            return Replies.failure(94, op == 1 || op == 3 ? "That order is your own." : "That order is not yours.");
        }
        List<byte[]> commands = new ArrayList<byte[]>();
        Item added = null;
        switch (op) {
            case 1:
                if (hero.money[0] < order.price1 || hero.money[2] < order.price3) {
                    return Replies.failure(94, "Not enough money.");
                }
                if (give(hero, order.item.template, order.remaining) < 0) {
                    return Replies.failure(94, "The bag is full.");
                }
                hero.money[0] -= order.price1;
                hero.money[2] -= order.price3;
                world.chat.pay(order.owner, 0, -order.price1);
                world.chat.pay(order.owner, 2, -order.price3);
                alter(commands, hero.id, 15, -order.price1);
                alter(commands, hero.id, 17, -order.price3);
                commands.add(bag(hero.id, 1, order.remaining, 0, order.item.template.id));
                added = order.item;
                world.orders.remove(order);
                break;
            case 2:
                if (give(hero, order.item.template, order.remaining) < 0) {
                    return Replies.failure(94, "The bag is full.");
                }
                commands.add(bag(hero.id, 1, order.remaining, 0, order.item.template.id));
                added = order.item;
                world.orders.remove(order);
                break;
            case 3:
                int slot = GatewaySession.number(request.get("pos"));
                Item item = hero.items.get(slot);
                int count = Math.min(GatewaySession.number(request.get("cnt")), order.remaining);
                if (item == null || item.template != order.item.template || item.bound || count <= 0 || count > item.count) {
                    return Replies.failure(94, "You have none of that to sell.");
                }
                takeFrom(hero, slot, count);
                world.mail.give(order.owner, "Market", item.template.name + " X" + count, new Item(item.template, count));
                world.chat.answer(order.owner, "xalter_newreward");
                hero.money[0] += order.price1 * count;
                hero.money[2] += order.price3 * count;
                order.remaining -= count;
                commands.add(bag(hero.id, 9, -count, slot, item.template.id));
                alter(commands, hero.id, 15, order.price1 * count);
                alter(commands, hero.id, 17, order.price3 * count);
                if (order.remaining == 0) {
                    world.orders.remove(order);
                }
                break;
            default:
                hero.money[0] += order.price1 * order.remaining;
                hero.money[2] += order.price3 * order.remaining;
                alter(commands, hero.id, 15, order.price1 * order.remaining);
                alter(commands, hero.id, 17, order.price3 * order.remaining);
                world.orders.remove(order);
                break;
        }
        Replies.Reply reply = new Replies.Reply(94);
        reply.writeShort(0);
        reply.writeInt(order.id);
        reply.writeByte(op);
        reply.writeShort(commands.size());
        for (byte[] command : commands) {
            reply.write(command);
        }
        reply.writeByte(added == null ? 0 : 1);
        if (added != null) {
            Characters.writeItem(reply, added, 0);
        }
        return reply.bytes();
    }

    private static List<Order> page(List<Order> found, Map<String, String> request) {
        int size = Math.max(1, GatewaySession.number(request.get("psize")));
        int from = Math.max(0, GatewaySession.number(request.get("page"))) * size;
        return found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()));
    }

    // ---- the bag ----

    /** How many of the template the bag holds. */
    static int count(Hero hero, int template) {
        int count = 0;
        for (Map.Entry<Integer, Item> entry : hero.items.entrySet()) {
            if (entry.getKey() >= Characters.BAG && entry.getKey() < Characters.STORE && entry.getValue().template.id == template) {
                count += entry.getValue().count;
            }
        }
        return count;
    }

    /** Takes count of the template from the bag, from its first slots on (Inventory.removeItems). */
    static void take(Hero hero, int template, int count) {
        Iterator<Map.Entry<Integer, Item>> entries = hero.items.entrySet().iterator();
        while (count > 0 && entries.hasNext()) {
            Map.Entry<Integer, Item> entry = entries.next();
            Item item = entry.getValue();
            if (entry.getKey() >= Characters.BAG && entry.getKey() < Characters.STORE && item.template.id == template) {
                int taken = Math.min(count, item.count);
                item.count -= taken;
                count -= taken;
                if (item.count <= 0) {
                    entries.remove();
                }
            }
        }
    }

    /** Takes count from the one slot. */
    private static void takeFrom(Hero hero, int slot, int count) {
        Item item = hero.items.get(slot);
        item.count -= count;
        if (item.count <= 0) {
            hero.items.remove(slot);
        }
    }

    /**
     * Puts count of the template in the bag as the client's Inventory.addItem does: stacking items
     * (types 51 to 59) onto the first unbound stack of it that stays at 99 or under, else in the
     * first free slot, one for a piece that does not stack. The slot, or -1 when the bag is full.
     */
    static int give(Hero hero, Items.Template template, int count) {
        return give(hero, new Item(template, stacks(template) ? count : 1));
    }

    /** The same for an item that comes whole (a letter's, a gift's): onto a stack of it, else in a free slot as it is. */
    static int give(Hero hero, Item item) {
        int slot = stackSlot(hero, item.template, item.count, item.bound, Characters.BAG, Characters.BAG + hero.bagPages * 25 - 1);
        if (slot < 0) {
            return -1;
        }
        Item there = hero.items.get(slot);
        if (there != null) {
            there.count += item.count;
        } else {
            hero.items.put(slot, item);
        }
        return slot;
    }

    private static int stackSlot(Hero hero, Items.Template template, int count, boolean bound, int first, int last) {
        if (stacks(template)) {
            for (int slot = first; slot <= last; slot++) {
                Item item = hero.items.get(slot);
                if (item != null && item.template == template && item.bound == bound && item.count + count <= 99) {
                    return slot;
                }
            }
        }
        for (int slot = first; slot <= last; slot++) {
            if (!hero.items.containsKey(slot)) {
                return slot;
            }
        }
        return -1;
    }

    private static boolean stacks(Items.Template template) {
        return template.type >= 51 && template.type <= 59;
    }

    // ---- commands given back ----

    /** Command 12 (Command.createAlter's packet), added when the attribute of the model changes: by amount. */
    static void alter(List<byte[]> commands, int model, int attribute, int amount) {
        if (amount == 0) {
            return;
        }
        byte[] packet = MapPlay.packet(12, model);
        MapPlay.writeInt(packet, 5, amount);
        packet[9] = (byte) attribute;
        commands.add(packet);
    }

    /** Command 14 (Command.createBag's packet): a bag op on the model's bag. */
    static byte[] bag(int model, int op, int change, int slot, int template) {
        byte[] packet = MapPlay.packet(14, model);
        MapPlay.writeInt(packet, 5, template);
        packet[9] = (byte) op;
        packet[10] = (byte) change;
        packet[11] = (byte) slot;
        return packet;
    }
}
