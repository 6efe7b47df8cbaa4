// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the character area, a character's kit, its records in the replies and its commands.
package server;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

import server.Batch.Command;
import server.StubWorld.Hero;
import server.StubWorld.Item;
import server.StubWorld.Pet;
import server.StubWorld.Skill;

/**
 * A character's own state: its kit when it is made, the records that the map reply (13) and the
 * sync reply (15) carry of it, and the commands of the batch (r=15) that change it, each checked
 * by the rule the client shows before it sends it.
 */
final class Characters {
    /** The first slot of the bag and of the store, as the client's Inventory numbers them. */
    static final int BAG = 20;
    static final int STORE = 95;
    /** The worn slots of each item type, Inventory.slotTable (-11, -3 and -4: either of two slots). */
    private static final byte[] WORN = {-1, 0, 1, 2, 5, 6, 7, 8, 9, 10, -11, 13, 14, 15, 16, 17, 4, 4, -1, -1, -1, -4, -3, -3, -4, -3};
    /**
     * The client's attribute ids 4 to 9 (Character.applyChange) as places in Hero.attributes:
     * strength, dexterity, vitality, intelligence, spirit, wisdom.
     */
    private static final int[] ATTRIBUTE_PLACES = {0, 1, 5, 2, 4, 3};
    /** The level every item of the stand-in asks for. */
    static final int REQUIRED_LEVEL = 1;
    /** The most an attribute goes to (Character.applyChange). */
    private static final int ATTRIBUTE_MAX = 500;

    static {
        Batch.register(12, Characters::alter);
        Batch.register(14, Characters::bag);
        Batch.register(15, Characters::shop);
    }

    private Characters() {
    }

    /** A new character's kit (Items): money, attributes, the bag from slot 20, a skill and a pet. */
    static void equip(Hero hero, int petId) {
        System.arraycopy(Items.KIT_MONEY, 0, hero.money, 0, hero.money.length);
        java.util.Arrays.fill(hero.attributes, (short) Items.KIT_ATTRIBUTE);
        hero.statPoints = Items.KIT_STAT_POINTS;
        int slot = BAG;
        for (int id : Items.KIT) {
            Items.Template template = Items.template(id);
            hero.items.put(slot++, new Item(template, template.count));
        }
        hero.skills.put(Items.KIT_SKILL, new Skill(Items.SKILLS.get(Items.KIT_SKILL), (byte) 0));
        hero.pet = new Pet(petId, Items.KIT_PET, Items.KIT_PET_ICON);
        hero.hp = maxHp(hero);
        hero.mp = (short) maxMp(hero);
    }

    /** Character.getStat2(2) without worn bonuses: dexterity x 5 + strength x 3 + 100 + (level - 1) x 20. */
    static int maxHp(Hero hero) {
        return hero.attributes[1] * 5 + hero.attributes[0] * 3 + 100 + (hero.level - 1) * 20;
    }

    /** Character.getStat2(3) without worn bonuses: vitality x 5 + intelligence x 3 + 40 + (level - 1) x 5. */
    static int maxMp(Hero hero) {
        return hero.attributes[5] * 5 + hero.attributes[2] * 3 + 40 + (hero.level - 1) * 5;
    }

    /**
     * Command 12 (Command.createAlter: attribute in byte 9, amount in bytes 5-8): the attribute
     * points the character page hands out (4-9 up, 79 down by as many), and money paid (15, 16
     * and 17 down). Other attributes are the client's own settings and are taken as they come.
     */
    static String alter(Batch batch, Command command) {
        Hero hero = batch.hero;
        int attribute = command.byteAt(9);
        int amount = command.intAt(5);
        if (attribute >= 4 && attribute <= 9) {
            int place = ATTRIBUTE_PLACES[attribute - 4];
            if (amount > hero.statPoints) {
                return "Not enough free points.";
            }
            hero.attributes[place] = (short) Math.max(0, Math.min(ATTRIBUTE_MAX, hero.attributes[place] + amount));
        } else if (attribute == 79) {
            if (hero.statPoints + amount < 0) {
                return "Not enough free points.";
            }
            hero.statPoints += amount;
        } else if (attribute >= 15 && attribute <= 17) {
            return pay(hero, attribute - 15, -amount);
        } else if (attribute == 82 || attribute == 118) {
            return Missions.alter(batch, command);
        }
        return null;
    }

    /**
     * Command 14 (Command.createBag: op, change and slot in bytes 9-11, the item in bytes 5-8), as
     * the client's Command.execute and Inventory carry it out: 2 wear, 3 take off, 5 use, 7 repair
     * one worn piece or all (slot -1) for the third currency, 8 bind, 9 add to or take from a
     * stack, 1 and 12 with a negative change drop, 17 sort a bag page or the store, 18 open the
     * third bag page for ParseUtil.rangeB's price (500 of the first currency).
     */
    static String bag(Batch batch, Command command) {
        Hero hero = batch.hero;
        int op = command.byteAt(9);
        int change = command.byteAt(10);
        int slot = command.byteAt(11);
        int template = command.intAt(5);
        Item item = hero.items.get(slot);
        switch (op) {
            case 1:
            case 12:
                return change < 0 ? remove(hero, template, -change) : null;
            case 2:
                return wear(hero, slot);
            case 3:
                return takeOff(hero, slot);
            case 5:
                return use(batch, slot, template);
            case 7:
                return repair(hero, slot);
            case 8:
                if (item != null) {
                    item.bound = true;
                }
                return null;
            case 9:
                if (item == null || item.count + change < 0) {
                    return "That item is not in the bag.";
                }
                item.count += change;
                if (item.count == 0) {
                    hero.items.remove(slot);
                }
                return null;
            case 17:
                sort(hero, change == 3 ? STORE : BAG + change * 25, change == 3 ? STORE + hero.storeRows * 5 - 1 : BAG + change * 25 + 24);
                return null;
            case 18:
                if (hero.bagPages >= 3) {
                    return "The third bag page is open already.";
                }
                String refused = pay(hero, 0, 500);
                if (refused == null) {
                    hero.bagPages++;
                }
                return refused;
            default:
                return null;
        }
    }

    /** The last bag slot: 25 a page (Inventory.bagLastIndex). */
    static int bagEnd(Hero hero) {
        return BAG + hero.bagPages * 25 - 1;
    }

    /** The first empty bag slot, or -1 when the bag is full. */
    static int emptyBagSlot(Hero hero) {
        for (int slot = BAG; slot <= bagEnd(hero); slot++) {
            if (!hero.items.containsKey(slot)) {
                return slot;
            }
        }
        return -1;
    }

    /** Inventory.useItem: the piece goes to the worn slot of its type, and what was there to its bag slot. */
    private static String wear(Hero hero, int slot) {
        Item item = hero.items.get(slot);
        if (item == null || slot < BAG || item.template.type >= WORN.length || WORN[item.template.type] == -1) {
            return "That cannot be worn.";
        }
        int worn = WORN[item.template.type];
        if (worn == -11) {
            worn = hero.items.containsKey(11) && !hero.items.containsKey(12) ? 12 : 11;
        } else if (worn == -3 || worn == -4) {
            worn = 3;
        }
        Item before = hero.items.put(worn, item);
        hero.items.remove(slot);
        if (before != null) {
            hero.items.put(slot, before);
        }
        item.bound = true;
        return null;
    }

    /** Inventory.unequipToBag: to the first empty bag slot. */
    private static String takeOff(Hero hero, int slot) {
        if (slot < 0 || slot >= BAG || !hero.items.containsKey(slot)) {
            return "Nothing is worn there.";
        }
        int free = emptyBagSlot(hero);
        if (free < 0) {
            return "The bag is full.";
        }
        hero.items.put(free, hero.items.remove(slot));
        return null;
    }

    /**
     * A usable item, one of its stack: 42 and 43 give hit and magic points, 92 revives a dead
     * character with that share of its points, 96 repairs what is worn (127 in full). The client
     * carries out what is given back: the points (command 12) and the stack taken down (14 op 9).
     */
    private static String use(Batch batch, int slot, int template) {
        Hero hero = batch.hero;
        Item item = hero.items.get(slot);
        if (item == null || item.template.id != template || item.template.category() != 4) {
            return "That item is not in the bag.";
        }
        Items.Template used = item.template;
        boolean dead = hero.hp <= 0;
        if (dead != (used.effect1 == 92)) {
            return dead ? "You are dead." : "Only the dead may use that.";
        }
        switch (used.effect1) {
            case 42:
                int hp = Math.min(maxHp(hero), hero.hp + used.value1) - hero.hp;
                hero.hp += hp;
                alterBack(batch, 0, hp);
                break;
            case 43:
                int mp = Math.min(maxMp(hero), hero.mp + used.value1) - hero.mp;
                hero.mp += mp;
                alterBack(batch, 1, mp);
                break;
            case 92:
                hero.hp = maxHp(hero) * used.value1 / 100;
                hero.mp = (short) (maxMp(hero) * used.value1 / 100);
                alterBack(batch, 91, used.value1);
                break;
            case 96:
                for (int worn = 0; worn < BAG; worn++) {
                    Item piece = hero.items.get(worn);
                    if (piece != null) {
                        piece.durability = (short) Math.min(piece.template.durability, piece.durability + (used.value1 == 127 ? 32767 : used.value1));
                    }
                }
                bagBack(batch, 11, used.value1, -1, 0);
                break;
            default:
                break;
        }
        item.count--;
        if (item.count == 0) {
            hero.items.remove(slot);
        }
        bagBack(batch, 9, -1, slot, template);
        return null;
    }

    /** Inventory.sellSlot (the repair): (required level / 10 + 1) x lost durability x (upgrade + 1) of the third currency. */
    private static String repair(Hero hero, int slot) {
        int cost = 0;
        for (int worn = slot < 0 ? 0 : slot; worn <= (slot < 0 ? BAG - 1 : slot); worn++) {
            Item piece = hero.items.get(worn);
            if (piece != null && piece.template.category() <= 2) {
                cost += (REQUIRED_LEVEL / 10 + 1) * (piece.template.durability - piece.durability) * (piece.upgrade + 1);
            }
        }
        String refused = pay(hero, 2, cost);
        if (refused == null) {
            for (int worn = slot < 0 ? 0 : slot; worn <= (slot < 0 ? BAG - 1 : slot); worn++) {
                Item piece = hero.items.get(worn);
                if (piece != null && piece.template.category() <= 2) {
                    piece.durability = piece.template.durability;
                }
            }
        }
        return refused;
    }

    /** Inventory.removeItems: that many of the template, from the first slots that hold it. */
    static String remove(Hero hero, int template, int count) {
        int have = 0;
        for (Item item : hero.items.values()) {
            have += item.template.id == template ? item.count : 0;
        }
        if (have < count) {
            return "Not enough of that item.";
        }
        for (java.util.Iterator<Item> items = hero.items.values().iterator(); items.hasNext() && count > 0;) {
            Item item = items.next();
            if (item.template.id == template) {
                int taken = Math.min(count, item.count);
                item.count -= taken;
                count -= taken;
                if (item.count == 0) {
                    items.remove();
                }
            }
        }
        return null;
    }

    /** Inventory.sortRange: by type, then by template, into the first slots of the range. */
    private static void sort(Hero hero, int from, int to) {
        java.util.List<Item> kept = new java.util.ArrayList<Item>();
        for (int slot = from; slot <= to; slot++) {
            Item item = hero.items.remove(slot);
            if (item != null) {
                kept.add(item);
            }
        }
        kept.sort((a, b) -> a.template.type != b.template.type ? a.template.type - b.template.type : a.template.id - b.template.id);
        for (Item item : kept) {
            hero.items.put(from++, item);
        }
    }

    /**
     * Command 15 (Command.createShop: op, quantity and a byte in bytes 5-7, shop and index in
     * bytes 8-11): op 2 sells that many of the bag slot for its price in the third currency, as
     * the client's Command.execute does; the shop's other ops are another area's.
     */
    static String shop(Batch batch, Command command) {
        Hero hero = batch.hero;
        int op = command.byteAt(5);
        int quantity = command.byteAt(6);
        int index = command.shortAt(10);
        if (op != 2) {
            return Batch.PASS;
        }
        Item item = hero.items.get(index);
        if (item == null || item.count < quantity || quantity <= 0) {
            return "That item is not in the bag.";
        }
        hero.money[2] += item.template.price * quantity;
        item.count -= quantity;
        if (item.count == 0) {
            hero.items.remove(index);
        }
        return null;
    }

    /** Gives back command 12 (Command.createAlter): the amount in bytes 5-8, the attribute in byte 9. */
    static void alterBack(Batch batch, int attribute, int amount) {
        batch.giveBack(12, amount >> 24, amount >> 16, amount >> 8, amount, attribute, 0, 0);
    }

    /** Gives back command 14 (Command.createBag): the item in bytes 5-8, op, change and slot in 9-11. */
    static void bagBack(Batch batch, int op, int change, int slot, int template) {
        batch.giveBack(14, template >> 24, template >> 16, template >> 8, template, op, change, slot);
    }

    /** Takes the price from the money of that currency (0, 1 or 2), or refuses when it is short. */
    static String pay(Hero hero, int currency, int price) {
        if (price > hero.money[currency]) {
            return "Not enough money.";
        }
        hero.money[currency] -= price;
        return null;
    }

    /** Block 16 of the map reply (GameProtocol.readEntryVector): every item the character has, by slot. */
    static void writeItems(DataOutputStream out, Hero hero) throws IOException {
        out.writeByte(hero.items.size());
        for (Map.Entry<Integer, Item> entry : hero.items.entrySet()) {
            writeItem(out, entry.getValue(), entry.getKey());
        }
    }

    /**
     * GameProtocol.readEntry of an item: template id, slot, name, description, upgrade level,
     * flag, type, icon, price, status flags (2 bound), settings, duration, expiry (-1 none), extra
     * durability, then the fields of its category.
     */
    static void writeItem(DataOutputStream out, Item item, int slot) throws IOException {
        Items.Template template = item.template;
        out.writeInt(template.id);
        out.writeShort(slot);
        out.writeUTF(template.name);
        out.writeUTF("");
        out.writeByte(item.upgrade);
        out.writeByte(template.category() == 1 ? 3 : 0);
        out.writeByte(template.type);
        out.writeByte(0);
        out.writeInt(template.price);
        out.writeByte(item.bound ? 2 : 0);
        out.writeByte(0);
        out.writeInt(0);
        out.writeInt(-1);
        out.writeByte(0);
        switch (template.category()) {
            case 1:
            case 2:
                out.writeByte(template.effect1);
                out.writeShort(template.value1 + item.upgrade * 2);
                out.writeByte(item.gem);
                out.writeShort(item.gemValue);
                // icon and wing
                out.writeInt(0);
                out.writeInt(0);
                if (template.category() == 2) {
                    out.writeUTF("");
                }
                // required level and the six required attributes
                out.writeByte(REQUIRED_LEVEL);
                for (int i = 0; i < 6; i++) {
                    out.writeShort(0);
                }
                // effects 3 and 4
                out.writeByte(0);
                out.writeShort(0);
                out.writeByte(0);
                out.writeShort(0);
                out.writeShort(item.durability);
                out.writeShort(template.durability);
                // charge: maximum, current, base and bonus; enhancement level and percent
                out.writeByte(0);
                out.writeByte(0);
                out.writeByte(0);
                out.writeShort(0);
                out.writeByte(0);
                out.writeShort(0);
                // no enhancement requirement; rare bonus, bonus type and value
                out.writeShort(0);
                out.writeShort(0);
                out.writeByte(0);
                out.writeShort(0);
                if (template.category() == 1) {
                    // attribute 77, damage from and to, accuracy
                    out.writeByte(0);
                    out.writeShort(template.value1);
                    out.writeShort(template.value1 * 2);
                    out.writeByte(0);
                } else {
                    out.writeShort(0);
                }
                break;
            case 4:
                // required level and the six required attributes
                out.writeByte(REQUIRED_LEVEL);
                for (int i = 0; i < 6; i++) {
                    out.writeShort(0);
                }
                out.writeByte(template.effect1);
                out.writeShort(template.value1);
                out.writeByte(template.effect2);
                out.writeShort(template.value2);
                // charge, its base and bonus
                out.writeByte(0);
                out.writeByte(0);
                out.writeShort(0);
                out.writeByte(item.count);
                // range and material
                out.writeByte(0);
                out.writeByte(0);
                break;
            case 5:
                out.writeByte(item.count);
                break;
            default:
                break;
        }
    }

    /** Block 32 of the map reply (GameProtocol.readItemList, not main): per skill its place and record. */
    static void writeSkills(DataOutputStream out, Hero hero) throws IOException {
        out.writeByte(hero.skills.size());
        for (Skill skill : hero.skills.values()) {
            out.writeByte(skill.position);
            writeSkill(out, skill.template, skill.level);
        }
    }

    /**
     * GameProtocol.readUnitInfo: id, level, kind, weight, name, info, tips, rate, cost, race, job
     * and level asked, weapon asked, three animations, attack type, area, magic points, rounds,
     * two powers with value and status bit, and a last byte.
     */
    static void writeSkill(DataOutputStream out, Items.SkillTemplate skill, int level) throws IOException {
        out.writeShort(skill.id);
        out.writeByte(level);
        out.writeByte(skill.type);
        out.writeShort(5);
        out.writeUTF(skill.name);
        out.writeUTF("");
        out.writeUTF("");
        out.writeByte(100);
        out.writeShort(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeByte(skill.requiredLevel);
        out.writeInt(0);
        out.writeByte(0);
        out.writeShort(0);
        out.writeShort(0);
        out.writeByte(1);
        out.writeByte(1);
        out.writeShort(skill.magicPoints);
        out.writeByte(0);
        out.writeByte(41);
        out.writeShort(10 * level);
        out.writeByte(0);
        out.writeByte(0);
        out.writeShort(0);
        out.writeByte(0);
        out.writeByte(0);
    }

    /**
     * GameProtocol.readEntry of a character, the pet: id (0 for none), name, icon, upgrade level,
     * level, status text, action points and their maximum, poison, weapon level, a counter, two
     * skill powers, its six attributes, six penalties and resistances, six affinities, two rates,
     * reward points, three reserved fields, hp, mp, a timer, four slots and no skills.
     */
    static void writePet(DataOutputStream out, Pet pet) throws IOException {
        if (pet == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(pet.id);
        out.writeUTF(pet.name);
        out.writeShort(pet.icon);
        out.writeByte(0);
        out.writeByte(pet.level);
        out.writeUTF("");
        out.writeInt(0);
        out.writeInt(0);
        out.writeShort(0);
        out.writeByte(0);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(0);
        for (short attribute : pet.attributes) {
            out.writeShort(attribute);
        }
        for (int i = 0; i < 6; i++) {
            out.writeByte(0);
        }
        for (int i = 0; i < 8; i++) {
            out.writeShort(0);
        }
        out.writeInt(0);
        out.writeByte(0);
        out.writeByte(0);
        out.writeInt(0);
        out.writeInt(pet.hp);
        out.writeShort(pet.mp);
        out.writeShort(0);
        for (int i = 0; i < 4; i++) {
            out.writeShort(0);
        }
        out.writeByte(0);
    }
}
