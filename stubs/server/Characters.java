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
    /**
     * The look a mirror gives and for how long: a sprite code (Sprite.typeForCode: from 12000 the
     * map's monsters, kind 14, with the last three digits its id) for ten minutes.
     */
    static final int MIRROR_LOOK = 12000 + Places.SPRITE;
    static final int MIRROR_SECONDS = 600;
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
    /** What each upgrade level adds to a piece, in percent (its enhancement percent). */
    static final int UPGRADE_PERCENT = 10;
    /** The job a pet's skills ask for it to pay the plain price (Character.getAttackTypeCode of weapon level 0). */
    static final int PET_JOB = 7;
    /** Upgrades go to this level; each asks one more upgrade stone and this price a level, of the first currency. */
    static final int UPGRADE_MAX = 4;
    static final int UPGRADE_PRICE = 100;
    /** Skills go to this level; each level above the first asks one skill point more (the skill's cost, costSP). */
    static final int SKILL_TOP = 2;
    /** Emptying a vessel (ParseUtil.pingRetries, as the login reply sets it). */
    static final int CLEAR_PRICE = 10;
    /** The enhancement stones a pet takes (DailyTaskView shows 10 less those used). */
    static final int ENHANCEMENTS = 10;
    /** The pet attributes that enhancement stones of kind 1-6 raise (Character.mapEffectToSlot). */
    private static final int[] PET_ATTRIBUTES = {4, 5, 8, 9, 6, 7};
    /**
     * The client's attribute ids 4 to 9 as places in Pet.attributes (readEntry's order: STR, DEX,
     * WIS, SPI, INT, VIT).
     */
    private static final int[] ATTRIBUTE_PLACES_OF_PET = {0, 1, 5, 4, 3, 2};
    /** The most an attribute goes to (Character.applyChange). */
    private static final int ATTRIBUTE_MAX = 500;

    static {
        Batch.register(12, Characters::alter);
        Batch.register(14, Characters::bag);
        Batch.register(15, Characters::shop);
        Batch.register(16, Characters::upgrade);
        Batch.register(17, Characters::gem);
        Batch.register(20, Characters::petSkill);
        Batch.register(21, Characters::enhance);
    }

    private Characters() {
    }

    /** A new character's kit (Items): money, attributes, the outfit worn, the bag from slot 20, a skill and a pet. */
    static void equip(Hero hero, int petId) {
        System.arraycopy(Items.KIT_MONEY, 0, hero.money, 0, hero.money.length);
        java.util.Arrays.fill(hero.attributes, (short) Items.KIT_ATTRIBUTE);
        hero.statPoints = Items.KIT_STAT_POINTS;
        hero.skillPoints = (short) (hero.level - 1);
        Item outfit = new Item(Items.template(Items.KIT_OUTFIT + Math.max(1, Math.min(3, (int) hero.job))), 1);
        outfit.bound = true;
        hero.items.put(2, outfit);
        int slot = BAG;
        for (int id : Items.KIT) {
            Items.Template template = Items.template(id);
            Item item = new Item(template, template.count);
            item.durability -= id == Items.SWORD ? Items.KIT_WEAR : 0;
            hero.items.put(slot++, item);
        }
        Items.SkillTemplate skill = Items.SKILLS.get(Items.KIT_SKILL + Math.max(1, Math.min(3, (int) hero.job)));
        hero.skills.put((int) skill.id, new Skill(skill, (byte) 0));
        hero.pet = new Pet(petId, Items.KIT_PET, Items.KIT_PET_ICON);
        hero.hp = maxHp(hero);
        hero.mp = (short) maxMp(hero);
    }

    /** The experience each level asks before the next, a level: the threshold is level x 100. */
    static final int EXPERIENCE_PER_LEVEL = 100;

    /** The experience the character's level asks before the next (the client's attribute 80, the bar's maximum). */
    static int experienceToLevel(Hero hero) {
        return hero.level * EXPERIENCE_PER_LEVEL;
    }

    /**
     * Experience gained, given back as the client's attribute 11, which goes past its maximum
     * once (Character.applyChange): past the level's threshold the character goes a level up,
     * given back as attribute 10 with the next level's threshold (80) and a skill point (78) after it.
     */
    static java.util.List<byte[]> gainExperience(Hero hero, int gained) {
        java.util.List<byte[]> commands = new java.util.ArrayList<byte[]>();
        commands.add(Battles.alter(hero, 11, -1, gained));
        hero.exp += gained;
        if (hero.exp > experienceToLevel(hero) && hero.level < 127) {
            hero.exp -= experienceToLevel(hero);
            hero.level++;
            commands.add(Battles.alter(hero, 10, -1, 1));
            commands.add(Battles.alter(hero, 80, -1, experienceToLevel(hero)));
            hero.skillPoints++;
            commands.add(Battles.alter(hero, 78, -1, 1));
        }
        return commands;
    }

    /** Character.getStat2(2) without worn bonuses: dexterity x 5 + strength x 3 + 100 + (level - 1) x 20. */
    static int maxHp(Hero hero) {
        return hero.attributes[1] * 5 + hero.attributes[0] * 3 + 100 + (hero.level - 1) * 20;
    }

    /** The pet's greatest hit points (Character.getStat2(2)), by the same rule as a character's. */
    static int maxHp(Pet pet) {
        return pet.attributes[1] * 5 + pet.attributes[0] * 3 + 100 + (pet.level - 1) * 20;
    }

    /** Character.getStat2(3) without worn bonuses: vitality x 5 + intelligence x 3 + 40 + (level - 1) x 5. */
    static int maxMp(Hero hero) {
        return hero.attributes[5] * 5 + hero.attributes[2] * 3 + 40 + (hero.level - 1) * 5;
    }

    /**
     * r=13 with rs (the death dialog's return to town, GameView state 1035): a dead character is
     * brought back to the town's start with its hit and magic points in full; a living one stays.
     * Whether it was brought back.
     */
    static boolean returnToTown(StubWorld world, Hero hero) {
        if (hero.hp > 0) {
            return false;
        }
        hero.hp = maxHp(hero);
        hero.mp = (short) maxMp(hero);
        world.maps.jump(hero, StubWorld.MAP_ID, Places.place(StubWorld.MAP_ID).startX, Places.place(StubWorld.MAP_ID).startY);
        return true;
    }

    /**
     * Command 12 (Command.createAlter: attribute in byte 9, amount in bytes 5-8): the attribute
     * points the character page hands out (4-9 up, 79 down by as many), and money paid (15, 16
     * and 17 down), and the settings flags the player keeps (32, MenuPanel's settings, saved whole).
     * Other attributes are the client's own settings and are taken as they come.
     */
    static String alter(Batch batch, Command command) {
        Hero hero = batch.hero;
        int attribute = command.byteAt(9);
        int amount = command.intAt(5);
        if (attribute == 92) {
            return slot(hero, command.shortAt(10) == 1, amount);
        }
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
        } else if (attribute == 32) {
            hero.settings = amount;
        }
        return null;
    }

    /**
     * Command 14 (Command.createBag: op, change and slot in bytes 9-11, the item in bytes 5-8), as
     * the client's Command.execute and Inventory carry it out: 2 wear, 3 take off, 4 move the item
     * at the slot in change to the slot (SkillUseListener's Bag 2/Bag 3, Inventory.mergeSlots), 5 use, 7 repair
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
            case 4:
                if (!hero.items.containsKey(change) || slot < BAG || slot > bagEnd(hero) || item != null) {
                    return "That item cannot go there.";
                }
                hero.items.put(slot, hero.items.remove(change));
                return null;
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

    /**
     * Inventory.useItem: the piece goes to the worn slot of its type, and what was there to its bag
     * slot. A one-handed weapon (-4) of the main hand's type goes to an empty off hand (4), else to
     * the main hand (3), which an off hand's weapon of another type refuses; a two-handed one (-3)
     * to the main hand, the off hand's piece to the bag.
     */
    private static String wear(Hero hero, int slot) {
        Item item = hero.items.get(slot);
        if (item == null || slot < BAG || item.template.type >= WORN.length || WORN[item.template.type] == -1) {
            return "That cannot be worn.";
        }
        int worn = WORN[item.template.type];
        Item main = hero.items.get(3);
        Item off = hero.items.get(4);
        boolean offWeapon = off != null && off.template.type >= 21 && off.template.type <= 25;
        if (worn == -11) {
            worn = hero.items.containsKey(11) && !hero.items.containsKey(12) ? 12 : 11;
        } else if (worn == -4 && offWeapon && off.template.type != item.template.type && main != null) {
            return "That does not go with the weapon in the other hand.";
        } else if (worn == -4) {
            worn = off == null && main != null && main.template.type == item.template.type ? 4 : 3;
        } else if (worn == -3) {
            if (off != null && main != null && emptyBagSlot(hero) < 0) {
                return "The bag is full.";
            }
            if (off != null) {
                hero.items.put(main != null ? emptyBagSlot(hero) : 3, hero.items.remove(4));
            }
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

    /** Inventory.unequipToBag: to the first empty bag slot; an off hand's weapon then goes to an emptied main hand. */
    private static String takeOff(Hero hero, int slot) {
        if (slot < 0 || slot >= BAG || !hero.items.containsKey(slot)) {
            return "Nothing is worn there.";
        }
        int free = emptyBagSlot(hero);
        if (free < 0) {
            return "The bag is full.";
        }
        hero.items.put(free, hero.items.remove(slot));
        Item off = hero.items.get(4);
        if (slot == 3 && off != null && off.template.type >= 21 && off.template.type <= 25) {
            hero.items.put(3, hero.items.remove(4));
        }
        return null;
    }

    /**
     * A usable item, one of its stack: 42 and 44 give hit and magic points, 92 revives a dead
     * character with that share of its points, 96 repairs what is worn (127 in full), 103 heals the
     * pet up to its greatest hit points (Character.getStat2(2)), the answer carrying it. The client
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
        String married = batch.world.marriage.use(hero, template);
        if (married != null) {
            return married;
        }
        switch (used.effect1) {
            case 42:
                int hp = Math.min(maxHp(hero), hero.hp + used.value1) - hero.hp;
                hero.hp += hp;
                alterBack(batch, 0, hp);
                break;
            case 44:
                int mp = Math.min(maxMp(hero), hero.mp + used.value1) - hero.mp;
                hero.mp += mp;
                alterBack(batch, 1, mp);
                break;
            case 92:
                hero.hp = maxHp(hero) * used.value1 / 100;
                hero.mp = (short) (maxMp(hero) * used.value1 / 100);
                alterBack(batch, 91, used.value1);
                break;
            case 103:
                Pet pet = hero.pet;
                pet.hp = Math.min(maxHp(pet), pet.hp + used.value1);
                batch.petChanged = true;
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

    /**
     * Inventory.sellSlot (the repair): (required level / 10 + 1) x lost durability x (upgrade level + 1) of the third
     * currency; the upgrade level (Item.upgradeLevel, not the upgrades, which are the enhancement level) is 0 in every
     * item's record, so the last factor is 1.
     */
    private static String repair(Hero hero, int slot) {
        int cost = 0;
        for (int worn = slot < 0 ? 0 : slot; worn <= (slot < 0 ? BAG - 1 : slot); worn++) {
            Item piece = hero.items.get(worn);
            if (piece != null && piece.template.category() <= 2) {
                cost += (REQUIRED_LEVEL / 10 + 1) * (piece.template.durability - piece.durability);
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
        if (op == 3) {
            return learn(batch, command.shortAt(8), index, quantity);
        }
        if (op == 9) {
            return learnFormation(batch.hero, command.shortAt(8), index, quantity);
        }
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

    /**
     * Command 15 op 3, learning a skill of the skill shop (5000-5999) or the pet-skill shop
     * (6000-6999) at the level asked, as the client's Command.execute checks it: the level the
     * skill asks, a free place, its price in the first currency (doubled for a skill of another
     * job, Skill.baseValues: a pet's job is 7, Character.getAttackTypeCode). The skill is the character's, or its pet's.
     * A skill goes up to a higher level for the price and the skill points that level costs (doubled too for another job).
     */
    private static String learn(Batch batch, int shop, int skillId, int level) {
        Hero hero = batch.hero;
        Items.SkillTemplate skill = Items.SKILLS.get(skillId);
        if (skill == null || skill.shop / 1000 != shop / 1000 || level < 1 || level > SKILL_TOP) {
            return "That skill is not sold here.";
        }
        boolean forPet = skill.shop == Items.PET_SKILL_SHOP;
        if (forPet && hero.pet == null) {
            return "You have no pet.";
        }
        if ((forPet ? hero.pet.level : hero.level) < skill.requiredLevel) {
            return "Your level is too low for that skill.";
        }
        java.util.Map<Integer, Skill> skills = forPet ? hero.pet.skills : hero.skills;
        Skill held = skills.get(skillId);
        if (held != null && held.level >= level) {
            return "That skill is learnt already.";
        }
        int times = skill.job == (forPet ? PET_JOB : hero.job) ? 1 : 2;
        if ((forPet ? 0 : hero.skillPoints) < (level - 1) * times) {
            return "Not enough skill points.";
        }
        int price = skill.price * (level - (held == null ? 0 : held.level)) * times;
        String refused = pay(hero, 0, price);
        if (refused == null && held == null) {
            held = new Skill(skill, (byte) skills.size());
            skills.put(skillId, held);
            batch.petChanged = forPet;
        }
        if (refused == null) {
            held.level = (byte) level;
            hero.skillPoints -= (level - 1) * times;
            // the client takes the points itself (its skill records carry no price): the money is given back
            alterBack(batch, 15, -price);
            batch.taught.add(skill);
        }
        return refused;
    }

    /** The level of the skill that the character, or for a pet's skill its pet, has learnt; 0 for none. */
    static int heldLevel(Hero hero, Items.SkillTemplate skill) {
        Map<Integer, Skill> skills = skill.shop == Items.PET_SKILL_SHOP ? (hero.pet == null ? null : hero.pet.skills) : hero.skills;
        Skill held = skills == null ? null : skills.get((int) skill.id);
        return held == null ? 0 : held.level;
    }

    /**
     * A skill of the shop as readItemList (main) reads it, at the level that a Learn offers: the
     * one above the level learnt (FacilityPanel's list shows the first record of a skill, the
     * Learn to max the higher of the first two), or the top level once learnt.
     */
    static void writeOffer(DataOutputStream out, Hero hero, Items.SkillTemplate skill) throws IOException {
        int held = heldLevel(hero, skill);
        writeSold(out, skill, Math.min(held + 1, SKILL_TOP), held);
    }

    /**
     * One record of a skill shop: the skill at the level, its greatest level and its price from
     * the level learnt, in the three currencies (a Learn takes its price off the Learn to max's,
     * FacilityPanel.buildFacility).
     */
    private static void writeSold(DataOutputStream out, Items.SkillTemplate skill, int level, int held) throws IOException {
        writeSkill(out, skill, level);
        out.writeByte(SKILL_TOP);
        out.writeInt(skill.price * Math.max(0, level - held));
        out.writeInt(0);
        out.writeInt(0);
    }

    /**
     * Block 131072 of the map reply (GameProtocol.readItemList, not main, then indexItems2): every
     * skill at each level, the records that the client learns a skill from (Command.execute 15 op 3).
     */
    static void writeSkillRecords(DataOutputStream out) throws IOException {
        out.writeByte(Items.SKILLS.size() * SKILL_TOP);
        for (Items.SkillTemplate skill : Items.SKILLS.values()) {
            for (int level = 1; level <= SKILL_TOP; level++) {
                out.writeByte(0);
                writeSkill(out, skill, level);
            }
        }
    }

    /**
     * Command 15 op 9, learning a formation of the formation shop (7000-9999) at the level it is
     * sold at, as the client's Command.execute checks it: the character's level, a free place of
     * the five (Unit.freeTokenSlot) and its price in the first currency.
     */
    private static String learnFormation(Hero hero, int shop, int formationId, int level) {
        Items.FormationTemplate formation = Items.FORMATIONS.get(formationId);
        if (formation == null || shop < Items.FORMATION_SHOP || level != 1) {
            return "That formation is not sold here.";
        }
        if (hero.level < formation.requiredLevel) {
            return "Your level is too low for that formation.";
        }
        if (hero.formations.contains(formationId) || hero.formations.size() >= 5) {
            return "You have no room for that formation.";
        }
        String refused = pay(hero, 0, formation.price);
        if (refused == null) {
            hero.formations.add(formationId);
        }
        return refused;
    }

    /**
     * Command 16 op 0 (Command.createItemUpgrade: the piece's slot in byte 6), the upgrade that
     * reply 111 told: the stones and money of upgradeRule, taken here and by the commands given
     * back (14 op 1 down and 12), and the piece one level up (16 op 1: slot, level, percent).
     */
    static String upgrade(Batch batch, Command command) {
        Hero hero = batch.hero;
        int slot = command.byteAt(6);
        Item piece = hero.items.get(slot);
        if (piece == null || piece.template.category() > 2) {
            return "That cannot be upgraded.";
        }
        if (piece.upgrade >= UPGRADE_MAX) {
            return "That is upgraded in full.";
        }
        int stones = piece.upgrade + 1;
        int price = UPGRADE_PRICE * stones;
        if (count(hero, Items.UPGRADE_STONE) < stones) {
            return "Not enough upgrade stones.";
        }
        String refused = pay(hero, 0, price);
        if (refused != null) {
            return refused;
        }
        remove(hero, Items.UPGRADE_STONE, stones);
        piece.upgrade++;
        bagBack(batch, 1, -stones, -1, Items.UPGRADE_STONE);
        alterBack(batch, 15, -price);
        int percent = piece.upgrade * UPGRADE_PERCENT;
        batch.giveBack(16, 1, slot, piece.upgrade, 0, percent >> 8, percent, 0);
        return null;
    }

    /**
     * Command 17 (Command.createGem: op, the vessel's slot and the gem's in bytes 5-7): op 0 sets
     * the gem in the vessel while it has room (its value), given back as 17 op 1 (slot, kind in
     * byte 8, value in 9-10) and the gem taken (14 op 9); op 0 on a piece of gear with sockets
     * (CharacterView's gem page, PurchaseClickListener: the gear's slot and a charged vessel's)
     * inlays what the vessel holds in one socket, its kind the same as the gems already set,
     * given back as 17 op 1 on the gear and 17 op 2 emptying the vessel; op 3 empties the vessel
     * or the gear for ParseUtil.pingRetries (10) of the second currency, the rest from the first,
     * as the given back 17 op 3 charges it on the client.
     */
    static String gem(Batch batch, Command command) {
        Hero hero = batch.hero;
        int op = command.byteAt(5);
        int slot = command.byteAt(6);
        Item vessel = hero.items.get(slot);
        if (vessel == null || vessel.template.effect1 != 112 && vessel.template.sockets == 0) {
            return "That holds no gems.";
        }
        if (op == 3) {
            if (vessel.charge == 0) {
                return "That vessel is empty.";
            }
            int fromSecond = Math.min(hero.money[1], CLEAR_PRICE);
            if (hero.money[0] < CLEAR_PRICE - fromSecond) {
                return "Not enough money.";
            }
            hero.money[1] -= fromSecond;
            hero.money[0] -= CLEAR_PRICE - fromSecond;
            vessel.charge = 0;
            vessel.chargeKind = 0;
            vessel.chargeValue = 0;
            batch.giveBack(17, 3, slot, 0, 0, 0, 0, 0);
            return null;
        }
        if (op != 0) {
            return null;
        }
        int gemSlot = command.byteAt(7);
        if (vessel.template.sockets > 0) {
            return inlay(batch, slot, vessel, gemSlot);
        }
        Item gem = hero.items.get(gemSlot);
        if (gem == null || gem.template.effect1 != 95) {
            return "That is no gem.";
        }
        if (vessel.charge >= vessel.template.value1) {
            return "The vessel is full.";
        }
        vessel.charge++;
        vessel.chargeKind = gem.template.effect2;
        vessel.chargeValue += gem.template.value2;
        batch.giveBack(17, 1, slot, 0, gem.template.effect2, gem.template.value2 >> 8, gem.template.value2, 0);
        takeOne(batch, gemSlot);
        return null;
    }

    /** Command 17 op 0 on gear: what the vessel at vesselSlot holds goes into one of the gear's sockets. */
    private static String inlay(Batch batch, int slot, Item gear, int vesselSlot) {
        Item vessel = batch.hero.items.get(vesselSlot);
        if (vessel == null || vessel.template.effect1 != 112 || vessel.charge == 0) {
            return "That vessel is empty.";
        }
        if (gear.charge >= gear.template.sockets) {
            return "No socket is free.";
        }
        if (gear.charge > 0 && gear.chargeKind != vessel.chargeKind) {
            return "Those gems are of another kind.";
        }
        gear.charge++;
        gear.chargeKind = vessel.chargeKind;
        gear.chargeValue += vessel.chargeValue;
        batch.giveBack(17, 1, slot, 0, vessel.chargeKind, vessel.chargeValue >> 8, vessel.chargeValue, 0);
        vessel.charge = 0;
        vessel.chargeKind = 0;
        vessel.chargeValue = 0;
        batch.giveBack(17, 2, vesselSlot, 0, 0, 0, 0, 0);
        return null;
    }

    /**
     * Command 20 op 7 (Command.createSkill), a pet's skill book used: the client takes it as its
     * own; the stand-in's pets learn their skills in the pet-skill shop, so nothing changes here.
     */
    static String petSkill(Batch batch, Command command) {
        return batch.hero.pet == null ? "You have no pet." : null;
    }

    /**
     * Command 21 op 0 (Command.createEnhance: the stone's slot in byte 7), a pet enhancement
     * stone used: its kind (1-6) raises the pet attribute that Character.mapEffectToSlot names
     * (4, 5, 8, 9, 6, 7) by its value, given back as 21 op 1 (attribute in byte 8, value in 9-10)
     * with the stone taken (14 op 9); ten stones a pet. Every enhancement succeeds.
     */
    static String enhance(Batch batch, Command command) {
        Hero hero = batch.hero;
        int slot = command.byteAt(7);
        Item stone = hero.items.get(slot);
        if (hero.pet == null) {
            return "You have no pet.";
        }
        if (stone == null || stone.template.effect1 != 95 || stone.template.effect2 < 1 || stone.template.effect2 > 6) {
            return "That is no enhancement stone.";
        }
        if (hero.pet.enhancements >= ENHANCEMENTS) {
            return "Your pet takes no more enhancements.";
        }
        hero.pet.enhancements++;
        int attribute = PET_ATTRIBUTES[stone.template.effect2 - 1];
        int place = ATTRIBUTE_PLACES_OF_PET[attribute - 4];
        short value = stone.template.value2;
        hero.pet.attributes[place] = (short) Math.min(ATTRIBUTE_MAX, hero.pet.attributes[place] + value);
        batch.giveBack(21, 1, 0, 0, attribute, value >> 8, value, 0);
        takeOne(batch, slot);
        return null;
    }

    /** One of the stack at the slot taken, and given back as 14 op 9. */
    private static void takeOne(Batch batch, int slot) {
        Item item = batch.hero.items.get(slot);
        item.count--;
        if (item.count == 0) {
            batch.hero.items.remove(slot);
        }
        bagBack(batch, 9, -1, slot, item.template.id);
    }

    /** How many of the template the character has. */
    static int count(Hero hero, int template) {
        int have = 0;
        for (Item item : hero.items.values()) {
            have += item.template.id == template ? item.count : 0;
        }
        return have;
    }

    /** Gives back command 12 (Command.createAlter): the amount in bytes 5-8, the attribute in byte 9. */
    static void alterBack(Batch batch, int attribute, int amount) {
        batch.giveBack(12, amount >> 24, amount >> 16, amount >> 8, amount, attribute, 0, 0);
    }

    /**
     * Gives back command 14 (Command.createBag): the item in bytes 5-8, op, change and slot in
     * 9-11; an item given (op 1) goes with its template, which the client's bag takes it from.
     */
    static void bagBack(Batch batch, int op, int change, int slot, int template) {
        batch.giveBack(14, template >> 24, template >> 16, template >> 8, template, op, change, slot);
        if (op == 1 && change > 0) {
            batch.given.add(Items.template(template));
        }
    }

    /**
     * Command 12 attribute 92 (Character.addSlot and removeSlot): a skill of the character placed
     * in the first free skill slot, or taken out of its slot.
     */
    private static String slot(Hero hero, boolean place, int skill) {
        if (!hero.skills.containsKey(skill)) {
            return "You have not learnt that skill.";
        }
        for (int i = 0; i < hero.skillSlots.length; i++) {
            if (place ? hero.skillSlots[i] == 0 : hero.skillSlots[i] == skill) {
                hero.skillSlots[i] = (short) (place ? skill : 0);
                return null;
            }
        }
        return place ? "The skill slots are full." : null;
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
        out.writeByte(0);
        out.writeByte(template.category() == 1 ? 3 : 0);
        out.writeByte(template.type);
        out.writeByte(0);
        out.writeInt(template.price);
        out.writeByte(item.bound ? 2 : 0);
        out.writeByte(template.sockets > 0 ? 2 : 0);
        out.writeInt(0);
        out.writeInt(-1);
        out.writeByte(0);
        switch (template.category()) {
            case 1:
            case 2:
                out.writeByte(template.effect1);
                out.writeShort(template.value1);
                out.writeByte(template.effect2);
                out.writeShort(template.value2);
                // icon and wing
                out.writeInt(template.look);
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
                // gems: sockets, set, their kind and values added up; enhancement level and percent
                out.writeByte(template.sockets);
                out.writeByte(item.charge);
                out.writeByte(item.chargeKind);
                out.writeShort(item.chargeValue);
                out.writeByte(item.upgrade);
                out.writeShort(item.upgrade * UPGRADE_PERCENT);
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
                out.writeByte(item.charge);
                out.writeByte(item.chargeKind);
                out.writeShort(item.chargeValue);
                out.writeByte(item.count);
                // range (the rounds its effects last: none, they act at once) and material, the target group
                // (BattleEngine.encodeTargetCode): 51, one unit of the user's own side, as every usable item here is
                // for the user or its pet
                out.writeByte(0);
                out.writeByte(51);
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
     * GameProtocol.readUnitInfo: id, level, kind, weight, name, info, tips, rate, skill points (a level above the first), race, job
     * and level asked, weapon asked (Skill.hasWeaponType's bits: any, bare hands too), three
     * animations, attack type, area, magic points, rounds, two powers with value and status bit,
     * and a last byte.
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
        out.writeShort(level - 1);
        out.writeByte(0);
        out.writeByte(skill.job);
        out.writeByte(skill.requiredLevel);
        out.writeInt(0x3F);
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
     * reward points, three reserved fields, hp, mp, a timer, four slots and its skills (readItemList,
     * not main).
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
        for (int i = 0; i < 6; i++) {
            out.writeShort(0);
        }
        // the enhancements made (bonusRate1) and the successes in a row (none)
        out.writeShort(pet.enhancements);
        out.writeShort(0);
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
        out.writeByte(pet.skills.size());
        for (Skill skill : pet.skills.values()) {
            out.writeByte(skill.position);
            writeSkill(out, skill.template, skill.level);
        }
    }

    /** GameProtocol.readEntry of a pet beside its owner on the map (not a character): id (0 for none), name and icon. */
    static void writePetLook(DataOutputStream out, Pet pet) throws IOException {
        out.writeInt(pet == null ? 0 : pet.id);
        if (pet != null) {
            out.writeUTF(pet.name);
            out.writeShort(pet.icon);
        }
    }

    /**
     * 41, another player's details, read by GameProtocol.parseMapData: a status, the player as the
     * map carries him (placed and named), his level, the exp to the next (none kept), coins and
     * gems (none), four attributes, attack and defence, hp and mp, hit, evasion and critical, the
     * greatest hp and mp, his country (its id and name; 0, none), what he wears, and his pet.
     */
    static byte[] details(StubWorld world, Map<String, String> request) throws IOException {
        Hero other = world.hero(number(request.get("tid")));
        if (other == null) {
            return Replies.failure(41, "No such player.");
        }
        Replies.Reply reply = new Replies.Reply(41);
        reply.writeShort(0);
        Replies.writeUnit(reply, other, true, true);
        reply.writeInt(other.level);
        reply.writeInt(0);
        reply.writeInt(0);
        reply.writeInt(0);
        reply.writeShort(other.attributes[0]);
        reply.writeShort(other.attributes[1]);
        reply.writeShort(other.attributes[2]);
        reply.writeShort(other.attributes[5]);
        reply.writeShort(0);
        reply.writeShort(0);
        reply.writeInt(other.hp);
        reply.writeInt(other.mp);
        reply.writeShort(0);
        reply.writeShort(0);
        reply.writeShort(0);
        reply.writeInt(maxHp(other));
        reply.writeInt(maxMp(other));
        reply.writeInt(other.membership == null ? 0 : other.membership.nation.id);
        reply.writeUTF(other.membership == null ? "" : other.membership.nation.name);
        int worn = 0;
        for (int slot : other.items.keySet()) {
            worn += slot < BAG ? 1 : 0;
        }
        reply.writeByte(worn);
        for (Map.Entry<Integer, Item> entry : other.items.entrySet()) {
            if (entry.getKey() < BAG) {
                writeItem(reply, entry.getValue(), entry.getKey());
            }
        }
        writePet(reply, other.pet);
        return reply.bytes();
    }

    /** 43, another player's pet, read by GameProtocol.parseShopResponse: a status and the pet (petid of the player tid). */
    static byte[] pet(StubWorld world, Map<String, String> request) throws IOException {
        Hero other = world.hero(number(request.get("tid")));
        if (other == null || other.pet == null || other.pet.id != number(request.get("petid"))) {
            return Replies.failure(43, "That pet is not to be found.");
        }
        Replies.Reply reply = new Replies.Reply(43);
        reply.writeShort(0);
        writePet(reply, other.pet);
        return reply.bytes();
    }

    /**
     * 81, the items that item (ParseUtil.intsToHex: four hex digits an item, its low 16 bits) names, read by
     * GameProtocol.parseObjects: a count and each item, as a new one of its template, in no slot
     * (-1: a worn slot, 0-19, is another's piece and Item.getDescription compares none).
     */
    static byte[] itemInfo(Map<String, String> request) throws IOException {
        String asked = request.getOrDefault("item", "");
        java.util.List<Items.Template> found = new java.util.ArrayList<Items.Template>();
        for (int at = 0; at + 4 <= asked.length(); at += 4) {
            Items.Template template = Items.template(Integer.parseInt(asked.substring(at, at + 4), 16));
            if (template != null) {
                found.add(template);
            }
        }
        Replies.Reply reply = new Replies.Reply(81);
        reply.writeShort(found.size());
        for (Items.Template template : found) {
            writeItem(reply, new Item(template, 1), -1);
        }
        return reply.bytes();
    }

    /**
     * 111, the rule to upgrade the piece at pos, read by GameProtocol.parseInfoRecord: the item,
     * the level it goes to, the percent it adds and loses, the rate, three items asked (the
     * upgrade stones alone) and the money in the three currencies.
     */
    static byte[] upgradeRule(Hero hero, Map<String, String> request) throws IOException {
        Item piece = hero.items.get(number(request.get("pos")));
        if (piece == null || piece.template.category() > 2) {
            return Replies.failure(111, "That cannot be upgraded.");
        }
        if (piece.upgrade >= UPGRADE_MAX) {
            return Replies.failure(111, "That is upgraded in full.");
        }
        int level = piece.upgrade + 1;
        Replies.Reply reply = new Replies.Reply(111);
        reply.writeShort(0);
        reply.writeInt(piece.template.id);
        reply.writeByte(level);
        reply.writeShort(UPGRADE_PERCENT);
        reply.writeShort(0);
        reply.writeByte(100);
        reply.writeInt(Items.UPGRADE_STONE);
        reply.writeUTF(Items.template(Items.UPGRADE_STONE).name);
        reply.writeByte(level);
        for (int i = 0; i < 2; i++) {
            reply.writeInt(0);
            reply.writeUTF("");
            reply.writeByte(0);
        }
        reply.writeInt(UPGRADE_PRICE * level);
        reply.writeInt(0);
        reply.writeInt(0);
        return reply.bytes();
    }

    /**
     * 80 for the skill shop (5000-5999) and the pet-skill shop (6000-6999), read by
     * GameProtocol.loadRegionList (parseRegions): the shop, a version, and its skills
     * (readItemList, main: each skill at the level a Learn offers and at its top level, writeOffer).
     */
    static byte[] skillShop(Hero hero, int shop) throws IOException {
        java.util.List<Items.SkillTemplate> sold = new java.util.ArrayList<Items.SkillTemplate>();
        for (Items.SkillTemplate skill : Items.SKILLS.values()) {
            if (skill.shop / 1000 == shop / 1000) {
                sold.add(skill);
            }
        }
        Replies.Reply reply = new Replies.Reply(80);
        reply.writeInt(shop);
        reply.writeShort(0);
        reply.writeByte(sold.size() * 2);
        for (Items.SkillTemplate skill : sold) {
            writeOffer(reply, hero, skill);
            writeSold(reply, skill, SKILL_TOP, heldLevel(hero, skill));
        }
        return reply.bytes();
    }

    /**
     * 80 for the formation shop (7000-9999), read by GameProtocol.loadSecondaryRegionList
     * (parseObjects): the shop, a version, and its formations, each with the level it is sold at
     * and its price in the three currencies.
     */
    static byte[] formationShop(Hero hero, int shop) throws IOException {
        Replies.Reply reply = new Replies.Reply(80);
        reply.writeInt(shop);
        reply.writeShort(0);
        reply.writeByte(Items.FORMATIONS.size());
        for (Items.FormationTemplate formation : Items.FORMATIONS.values()) {
            writeFormation(reply, formation);
            reply.writeByte(1);
            reply.writeInt(formation.price);
            reply.writeInt(0);
            reply.writeInt(0);
        }
        return reply.bytes();
    }

    /** Block 64 of the map reply (GameProtocol.readSkillArray, no costs): the formations learnt. */
    static void writeFormations(DataOutputStream out, Hero hero) throws IOException {
        out.writeByte(hero.formations.size());
        for (int id : hero.formations) {
            writeFormation(out, Items.FORMATIONS.get(id));
        }
    }

    /**
     * GameProtocol.readSkillInfo: id, level, name, info, icon, the level and number asked, the
     * formation points it costs (none) and four powers with their values (none).
     */
    private static void writeFormation(DataOutputStream out, Items.FormationTemplate formation) throws IOException {
        out.writeShort(formation.id);
        out.writeByte(1);
        out.writeUTF(formation.name);
        out.writeUTF("");
        out.writeShort(0);
        out.writeByte(formation.requiredLevel);
        out.writeByte(0);
        out.writeShort(0);
        for (int i = 0; i < 4; i++) {
            out.writeByte(0);
            out.writeShort(0);
        }
    }

    /**
     * The text commands of the character (Chat.command): xrename_player and xrename_pet with the
     * new name, using up a rename card, answered with xalter_rename_player or _pet and the id and
     * name (ChatCommandHandler); xchange_sprite with the unit whose look changes and the bag slot
     * of the mirror, answered with xalter_playersprite, the id, the look and its seconds
     * (Unit.resolveFrame), which the unit's own client is told as well, and on a line of its own
     * xalter_bag_change with the mirror's template and -1, which takes it from the client's bag.
     */
    static String command(StubWorld world, Hero hero, String[] words) {
        String word = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "xrename_player":
            case "xrename_pet": {
                boolean pet = words[0].equals("xrename_pet");
                if (pet && hero.pet == null) {
                    return "You have no pet.";
                }
                if (word.length() < 2 || word.length() > 6 || (!pet && world.hero(word) != null)) {
                    return "That name is taken or not allowed.";
                }
                if (remove(hero, pet ? Items.PET_RENAME_CARD : Items.RENAME_CARD, 1) != null) {
                    return "You have no rename card.";
                }
                if (pet) {
                    hero.pet.name = word;
                } else {
                    hero.name = word;
                }
                return (pet ? "xalter_rename_pet " : "xalter_rename_player ") + hero.id + " " + word;
            }
            case "xchange_sprite": {
                Item mirror = hero.items.get(words.length > 2 ? number(words[2]) : -1);
                Hero target = world.hero(number(word));
                if (mirror == null || mirror.template.effect1 != 116) {
                    return "You have no mirror.";
                }
                if (target == null) {
                    return "No such player.";
                }
                remove(hero, mirror.template.id, 1);
                target.mirroredUntil = System.currentTimeMillis() + MIRROR_SECONDS * 1000L;
                String look = "xalter_playersprite " + target.id + " " + MIRROR_LOOK + " " + MIRROR_SECONDS;
                if (target != hero) {
                    world.chat.answer(target, look);
                }
                return look + "\nxalter_bag_change " + mirror.template.id + " -1";
            }
            default:
                return null;
        }
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
