// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the item, skill and pet tables, and the kit a new character starts with.
package server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The stand-in's own small world data for the character area. Item types and effect codes are the
 * ones the client's Item and Inventory act on: 21 a weapon (worn in slot 3), 13 an armour piece
 * (slot 15), 53 a usable item, 55 a gem or stone (effect 95, then the kind it fits), 51 a
 * material; effects 42 and 44 restore hit and magic points, 103 the pet's hit points, 92 revives, 116 changes the sprite,
 * 112 holds gems (as many as its value).
 */
final class Items {
    static final class Template {
        final int id;
        final String name;
        final byte type;
        final int price;
        final byte effect1;
        final short value1;
        final byte effect2;
        final short value2;
        /** Durability of a new piece (weapons and armour). */
        final short durability;
        /** How many come in one stack of the kit. */
        final int count;
        /** The look its wearer shows (the item's icon, which the client draws the body of its own hero from); 0 for none. */
        int look;
        /** Gem sockets of a weapon or armour piece (the client's Item.maxCharge, with settings flag 2); 0 for none. */
        int sockets;

        Template(int id, String name, int type, int price, int effect1, int value1, int effect2, int value2, int durability, int count) {
            this.id = id;
            this.name = name;
            this.type = (byte) type;
            this.price = price;
            this.effect1 = (byte) effect1;
            this.value1 = (short) value1;
            this.effect2 = (byte) effect2;
            this.value2 = (short) value2;
            this.durability = (short) durability;
            this.count = count;
        }

        /** Item.getCategory: 1 weapon, 2 armour, 3 decoration, 4 usable, 5 material. */
        byte category() {
            if (type == 12) {
                return 3;
            }
            if (type == 51 || type == 57 || type == 58) {
                return 5;
            }
            if (type >= 21 && type <= 25) {
                return 1;
            }
            if (type >= 52 && type <= 56 || type == 59 || type == 60) {
                return 4;
            }
            return 2;
        }
    }

    /**
     * A skill as readUnitInfo gives it: its kind (the client's Skill.type: 3 active, 1 passive,
     * 2 aura, 4 reaction: the skill page's tabs, ItemPanel.setPage), the level to learn it and its price.
     */
    static final class SkillTemplate {
        final short id;
        final String name;
        final byte type;
        final byte requiredLevel;
        final short magicPoints;
        final int price;
        /** Learnt in this shop: SKILL_SHOP or PET_SKILL_SHOP. */
        final short shop;
        /** The job it is for (1-3, a pet's 7): another job pays double (Skill.baseValues). */
        final byte job;

        SkillTemplate(int id, String name, int type, int requiredLevel, int magicPoints, int price, int shop, int job) {
            this.id = (short) id;
            this.name = name;
            this.type = (byte) type;
            this.requiredLevel = (byte) requiredLevel;
            this.magicPoints = (short) magicPoints;
            this.price = price;
            this.shop = (short) shop;
            this.job = (byte) job;
        }
    }

    static final int SWORD = 1001;
    static final int JERKIN = 1101;
    static final int HEALING_POTION = 2001;
    static final int MANA_POTION = 2002;
    static final int PET_POTION = 2003;
    static final int RUBY = 2101;
    static final int UPGRADE_STONE = 2201;
    static final int POWER_STONE = 2301;
    static final int REVIVE_CHARM = 2401;
    static final int MIRROR = 2501;
    static final int VESSEL = 2601;
    /** The cards that the client's rename replies use up (ChatCommandHandler, xalter_rename_player and _pet). */
    static final int RENAME_CARD = 59081;
    static final int PET_RENAME_CARD = 59082;

    static final Map<Integer, Template> TEMPLATES = new LinkedHashMap<Integer, Template>();

    static {
        add(new Template(SWORD, "Sword", 21, 100, 41, 8, 0, 0, 40, 1));
        TEMPLATES.get(SWORD).sockets = 2;
        add(new Template(JERKIN, "Jerkin", 13, 80, 44, 6, 0, 0, 40, 1));
        add(new Template(HEALING_POTION, "Healing potion", 53, 10, 42, 50, 0, 0, 0, 5));
        add(new Template(MANA_POTION, "Mana potion", 53, 10, 44, 30, 0, 0, 0, 5));
        add(new Template(PET_POTION, "Pet potion", 53, 10, 103, 50, 0, 0, 0, 5));
        add(new Template(RUBY, "Ruby", 55, 50, 95, 0, 4, 5, 0, 2));
        add(new Template(UPGRADE_STONE, "Upgrade stone", 51, 20, 0, 0, 0, 0, 0, 5));
        add(new Template(POWER_STONE, "Power stone", 55, 30, 95, 0, 1, 2, 0, 3));
        add(new Template(REVIVE_CHARM, "Revive charm", 53, 40, 92, 50, 0, 0, 0, 2));
        add(new Template(MIRROR, "Mirror", 53, 60, 116, 0, 0, 0, 0, 1));
        add(new Template(VESSEL, "Vessel", 55, 50, 112, 10, 0, 0, 0, 1));
        add(new Template(RENAME_CARD, "Rename card", 53, 100, 0, 0, 0, 0, 0, 1));
        add(new Template(PET_RENAME_CARD, "Pet rename card", 53, 100, 0, 0, 0, 0, 0, 1));
        add(new Template(Missions.SLIME_JELLY, "Slime jelly", 51, 5, 0, 0, 0, 0, 0, 1));
    }

    /** The shops' ids as their tier reads them (GameProtocol.levelToTier 7 and 8). */
    static final int SKILL_SHOP = 5000;
    static final int PET_SKILL_SHOP = 6000;

    static final Map<Integer, SkillTemplate> SKILLS = new LinkedHashMap<Integer, SkillTemplate>();

    static {
        addSkill(new SkillTemplate(301, "Slash", 3, 1, 10, 100, SKILL_SHOP, 1));
        addSkill(new SkillTemplate(302, "Aimed shot", 3, 1, 15, 100, SKILL_SHOP, 2));
        addSkill(new SkillTemplate(303, "Prayer", 3, 1, 15, 100, SKILL_SHOP, 3));
        addSkill(new SkillTemplate(304, "Whirlwind", 3, 5, 20, 400, SKILL_SHOP, 1));
        addSkill(new SkillTemplate(305, "Iron skin", 1, 1, 0, 150, SKILL_SHOP, 2));
        addSkill(new SkillTemplate(311, "Bite", 3, 1, 5, 120, PET_SKILL_SHOP, 7));
    }

    /** The formation shop's id as its tier reads it (GameProtocol.levelToTier 9: 7000-9999). */
    static final int FORMATION_SHOP = 7000;

    /** A formation as readSkillInfo gives it: the character's level it asks and its price in the first currency. */
    static final class FormationTemplate {
        final short id;
        final String name;
        final byte requiredLevel;
        final int price;

        FormationTemplate(int id, String name, int requiredLevel, int price) {
            this.id = (short) id;
            this.name = name;
            this.requiredLevel = (byte) requiredLevel;
            this.price = price;
        }
    }

    static final Map<Integer, FormationTemplate> FORMATIONS = new LinkedHashMap<Integer, FormationTemplate>();

    static {
        FORMATIONS.put(401, new FormationTemplate(401, "Wedge", 1, 200));
        FORMATIONS.put(402, new FormationTemplate(402, "Crescent", 10, 500));
    }

    /**
     * A new character wears the outfit of its job from the start: KIT_OUTFIT + job (1-3), worn where
     * the client's Unit.getStat reads the body (slot 2), with the body that the job's looks give
     * (Replies.JOB_LOOKS, as CharacterCreateView shows it before the character is made).
     */
    static final int KIT_OUTFIT = 1110;

    static {
        for (int job = 1; job <= 3; job++) {
            Template outfit = new Template(KIT_OUTFIT + job, "Outfit", 3, 0, 0, 0, 0, 0, 40, 1);
            outfit.look = Integer.parseInt(Replies.JOB_LOOKS[job - 1].split(",")[3]);
            add(outfit);
        }
    }

    /** A new character knows the skill of its job: KIT_SKILL + job (1-3). */
    static final int KIT_SKILL = 300;

    /** A new character's bag, from slot 20 on (the first bag page). */
    static final int[] KIT = {SWORD, JERKIN, HEALING_POTION, MANA_POTION, RUBY, UPGRADE_STONE, POWER_STONE, REVIVE_CHARM, MIRROR, VESSEL,
        RENAME_CARD, PET_RENAME_CARD, PET_POTION};
    /** The durability that the kit's sword has lost, so that its repair can be tried. */
    static final int KIT_WEAR = 15;
    /** A new character's money in the three currencies (the client's attributes 15, 16 and 17). */
    static final int[] KIT_MONEY = {1000, 200, 50};
    /** A new character's free attribute points and base attributes. */
    static final int KIT_STAT_POINTS = 5;
    static final int KIT_ATTRIBUTE = 5;
    /** A new character's pet: its name and icon. */
    static final String KIT_PET = "Pup";
    static final short KIT_PET_ICON = 1;

    private Items() {
    }

    private static void add(Template template) {
        TEMPLATES.put(template.id, template);
    }

    private static void addSkill(SkillTemplate skill) {
        SKILLS.put((int) skill.id, skill);
    }

    static Template template(int id) {
        return TEMPLATES.get(id);
    }
}
