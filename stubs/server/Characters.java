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
    /** The most an attribute goes to (Character.applyChange). */
    private static final int ATTRIBUTE_MAX = 500;

    static {
        Batch.register(12, Characters::alter);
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
     * and 17 down), and the settings flags the player keeps (32, MenuPanel's settings, saved whole).
     * Other attributes are the client's own settings and are taken as they come.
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
        } else if (attribute == 32) {
            hero.settings = amount;
        }
        return null;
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
                out.writeByte(1);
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
                out.writeByte(1);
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
