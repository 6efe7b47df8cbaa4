// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the small in-memory state the stand-in answers from.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Accounts and their characters, kept in memory for as long as the stand-in runs. An account comes
 * from registering (HTTP r=4) or from a sign-in through the account SDK with the uid and token this
 * machine is set to (login.uid and login.token, as the SDK stand-in reads them; login.uid may name
 * several uids, comma-separated, for several players); a character comes
 * from the client's create request (r=63) and keeps the name, job and looks chosen there. Callers
 * hold the world's lock while they read or change it.
 */
final class StubWorld {
    /** The map every character enters first (Places). */
    static final int MAP_ID = Places.TOWN;
    static final int TILE_SIZE = Places.TILE;

    static final class Account {
        final String name;
        final String password;
        final String uid;
        /** Session key handed out by the last login (r=60) and asked back by r=64. */
        String key = "";
        /** The sequence the last login (r=60) gave, which the client echoes as s and keys a battle's record with. */
        int sequence;
        /** Set by the region list (59): the account's next login is the one at the region picked. */
        boolean picking;
        final List<Hero> heroes = new ArrayList<Hero>();

        Account(String name, String password, String uid) {
            this.name = name;
            this.password = password;
            this.uid = uid;
        }

        boolean matches(String name, String password) {
            return this.name.equals(name) && this.password.equals(password);
        }
    }

    static final class Hero {
        final int id;
        String name;
        /** Until when (System.currentTimeMillis) a mirror's look lasts (xalter_playersprite). */
        long mirroredUntil;
        /** The four bytes of r=63's d: gender, job, hair and face (GameView.headerBytes). */
        final byte gender;
        final byte job;
        final byte hair;
        final byte face;
        byte level = 1;
        int exp;
        /** Where the character stands: its map, tile and pixel (MapPlay keeps them). */
        int map = MAP_ID;
        byte gridX;
        byte gridY;
        int pixelX;
        int pixelY;
        /** The settings flags the player keeps (the client's attribute 32, Character.statusFlags); 0 for the client's default. */
        int settings;
        /** The farm the character is on when on the farm map (Farm), or null. */
        Farm.Land visiting;
        /** The country the character has joined or applied to, and its rank there (Country); null for none. */
        Country.Member membership;
        /** Set once the character has entered its map (r=13). */
        boolean onMap;
        /** Duels won and lost, when the last one ended, and arena entries made on the day of arenaDay. */
        int wins;
        int losses;
        long lastFought;
        int arenaEntries;
        long arenaDay;
        /** Instances whose monsters the character has beaten and whose reward it has not yet taken. */
        final Set<Integer> instancesFinished = new TreeSet<Integer>();
        /** The missions in the character's log, with the monsters of their target beaten so far. */
        final Map<Integer, Integer> missions = new LinkedHashMap<Integer, Integer>();
        /** Set when the client starts a battle against monsters (Command 50), until it is settled (r=33). */
        boolean battling;
        /** The spouse's id and name (Marriage), 0 and "" for none. */
        int spouse;
        String spouseName = "";
        /** Mission flags, all clear for a new character. */
        final byte[] missionFlags = new byte[1000];
        /**
         * Base attributes in the order readMapObject reads them: strength, dexterity,
         * intelligence, wisdom, spirit, vitality.
         */
        final short[] attributes = new short[6];
        int hp;
        short mp;
        /** Money in the three currencies (the client's attributes 15, 16 and 17). */
        final int[] money = new int[3];
        /** The days on which the character has logged in (DailyRewards). */
        int loginDays;
        /** What the character has spent in the mall (its second currency), and the consumption reward tiers given for it. */
        int spent;
        final Set<Integer> tiersGiven = new TreeSet<Integer>();
        /** Free attribute points (the client's attribute 79). */
        short statPoints;
        /** Skill points (the client's attribute 78), one a level above the first, paid for a skill's next level. */
        short skillPoints;
        /** Bag pages and store rows (readMapObject's two map layers; the client's default is 2 and 2). */
        byte bagPages = 2;
        byte storeRows = 2;
        /** Items by slot, as the client's Inventory numbers them: 0-19 worn, 20 on the bag, 95 on the store. */
        final Map<Integer, Item> items = new TreeMap<Integer, Item>();
        /** Skills by id. */
        final Map<Integer, Skill> skills = new TreeMap<Integer, Skill>();
        /** The skills placed in the four skill slots (readMapObject's slots), by id; 0 for none. */
        final short[] skillSlots = new short[4];
        /** The formations learnt (map block 64, Unit.activeTokens: five at most), by id. */
        final List<Integer> formations = new ArrayList<Integer>();
        Pet pet;
        /** Coins (readMapObject's coins: what coupons pay), whether the remote store is bought (state bit 2), the coupons used. */
        int coins;
        boolean remoteStore;
        final java.util.Set<String> couponsUsed = new java.util.HashSet<String>();

        Hero(int id, String name, byte[] looks) {
            this.id = id;
            this.name = name;
            this.gender = looks[0];
            this.job = looks[1];
            this.hair = looks[2];
            this.face = looks[3];
            MapPlay.place(this, Places.place(map).startX, Places.place(map).startY);
        }
    }

    /** One item of a character: its template (the client's item id), where it is and how it stands. */
    static final class Item {
        final Items.Template template;
        int count;
        short durability;
        /** Upgrade level (the client's enhancement level). */
        byte upgrade;
        /** A vessel's gems: how many, the kind of the last and their values added up. */
        byte charge;
        byte chargeKind;
        short chargeValue;
        /** Bound to its owner once worn. */
        boolean bound;

        Item(Items.Template template, int count) {
            this.template = template;
            this.count = count;
            this.durability = template.durability;
        }
    }

    /** A skill the character has learnt, at its level and at its place in the skill list (block 32's slot). */
    static final class Skill {
        final Items.SkillTemplate template;
        byte level = 1;
        final byte position;

        Skill(Items.SkillTemplate template, byte position) {
            this.template = template;
            this.position = position;
        }
    }

    static final class Pet {
        final int id;
        String name;
        final short icon;
        byte level = 1;
        int hp = 80;
        short mp = 20;
        /** Enhanced attributes in the order readEntry reads them: STR, DEX, WIS, SPI, INT, VIT. */
        final short[] attributes = new short[6];
        /** Whether it fights beside its owner. */
        boolean inBattle = true;
        /** Enhancement stones used on it (DailyTaskView: 10 at most). */
        byte enhancements;
        /** Skills by id. */
        final Map<Integer, Skill> skills = new TreeMap<Integer, Skill>();

        Pet(int id, String name, short icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }
    }

    /** The economy's state: the market's orders, the recharge orders (all unpaid) and the trades under way. */
    final List<Economy.Order> orders = new ArrayList<Economy.Order>();
    int nextOrder = 1;
    final Map<String, Integer> unpaidOrders = new LinkedHashMap<String, Integer>();
    final List<Trade> trades = new ArrayList<Trade>();
    long nextTrade = 1;

    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    /** The social areas' state: chat, teams, relations, mail and gifts, schools, marriages. */
    final Chat chat = new Chat(this);
    final Team team = new Team(this);
    final Relations relations = new Relations(this);
    final Mail mail = new Mail(this);
    final School school = new School(this);
    final Marriage marriage = new Marriage(this);
    /** The characters on the maps and what each map's players see of the others. */
    final MapPlay maps = new MapPlay();
    /** The countries and their people. */
    final Country country = new Country(this);
    /** The characters' farms. */
    final Farm farms = new Farm(this);
    /** The duels being fought. */
    final Battles battles = new Battles();
    /** The rewards for the days logged in on. */
    final DailyRewards dailyRewards = new DailyRewards(this);
    private int nextUid = 100001;
    // Player ids start above 10000: the client treats lower ids as no player (GameView.blockById).
    private int nextHeroId = 10001;
    private int nextPetId = 20001;

    /** Null when the name is blank or taken. */
    Account register(String name, String password) {
        if (name == null || name.isEmpty() || password == null || password.isEmpty() || accounts.containsKey(name)) {
            return null;
        }
        Account account = new Account(name, password, String.valueOf(nextUid++));
        accounts.put(name, account);
        return account;
    }

    /**
     * The account that the name and password open, or null. A non-empty sig is an account SDK
     * sign-in: it opens the account named by the SDK uid when the uid is one of those this machine is
     * set to and the URL-decoded token is its token, and makes that account on its first sign-in.
     */
    Account login(String name, String password, String sig) {
        if (name == null || password == null) {
            return null;
        }
        if (sig != null && !sig.isEmpty()) {
            String uid = setting("login.uid", "LOGIN_UID");
            String token = setting("login.token", "LOGIN_TOKEN");
            if (uid == null || token == null || !java.util.Arrays.asList(uid.split(",")).contains(name)
                    || !token.equals(java.net.URLDecoder.decode(sig, java.nio.charset.StandardCharsets.UTF_8))) {
                return null;
            }
            if (!accounts.containsKey(name)) {
                accounts.put(name, new Account(name, password, name));
            }
        }
        Account account = accounts.get(name);
        return account != null && account.matches(name, password) ? account : null;
    }

    Account byUid(String uid) {
        for (Account account : accounts.values()) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    /** Null when the name is blank or another character has it. */
    Hero create(Account account, String name, byte[] looks) {
        if (name == null || name.trim().isEmpty()) {
            return null;
        }
        for (Account other : accounts.values()) {
            for (Hero hero : other.heroes) {
                if (hero.name.equals(name)) {
                    return null;
                }
            }
        }
        Hero hero = new Hero(nextHeroId++, name, looks);
        // The setting stub.level starts new characters at a higher level, to try what needs one.
        hero.level = (byte) Math.max(1, Math.min(127, Integer.getInteger("stub.level", 1)));
        Characters.equip(hero, nextPetId++);
        // The setting stub.hp starts new characters with that many hit points (0: dead, as a lost battle leaves them).
        hero.hp = Math.max(0, Math.min(hero.hp, Integer.getInteger("stub.hp", hero.hp)));
        account.heroes.add(hero);
        return hero;
    }

    Hero hero(Account account, int id) {
        for (Hero hero : account.heroes) {
            if (hero.id == id) {
                return hero;
            }
        }
        return null;
    }

    /** The character with this id on any account, or null. */
    Hero hero(int id) {
        for (Account account : accounts.values()) {
            for (Hero hero : account.heroes) {
                if (hero.id == id) {
                    return hero;
                }
            }
        }
        return null;
    }

    /** The character with this name on any account, or null. */
    Hero hero(String name) {
        for (Account account : accounts.values()) {
            for (Hero hero : account.heroes) {
                if (hero.name.equals(name)) {
                    return hero;
                }
            }
        }
        return null;
    }

    /** All characters, in the order of their accounts. */
    List<Hero> heroes() {
        List<Hero> all = new ArrayList<Hero>();
        for (Account account : accounts.values()) {
            all.addAll(account.heroes);
        }
        return all;
    }

    /** The characters that have entered the map, in the order of their accounts. */
    List<Hero> onMap(int map) {
        List<Hero> here = new ArrayList<Hero>();
        for (Account account : accounts.values()) {
            for (Hero hero : account.heroes) {
                if (hero.onMap && hero.map == map) {
                    here.add(hero);
                }
            }
        }
        return here;
    }

    private static String setting(String property, String variable) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty()) {
            value = System.getenv(variable);
        }
        return value == null || value.isEmpty() ? null : value.trim();
    }
}
