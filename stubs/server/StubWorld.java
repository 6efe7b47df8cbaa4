// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the small in-memory state the stand-in answers from.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Accounts and their characters, kept in memory for as long as the stand-in runs. An account comes
 * from registering (HTTP r=4) or from a sign-in through the account SDK with the uid and token this
 * machine is set to (login.uid and login.token, as the SDK stand-in reads them); a character comes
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
        final String name;
        /** The four bytes of r=63's d: gender, job, hair and face (GameView.headerBytes). */
        final byte gender;
        final byte job;
        final byte hair;
        final byte face;
        final byte level = 1;
        /** Where the character stands: its map, tile and pixel (MapPlay keeps them). */
        int map = MAP_ID;
        byte gridX;
        byte gridY;
        int pixelX;
        int pixelY;
        /** Set once the character has entered its map (r=13). */
        boolean onMap;
        /** Duels won and lost, when the last one ended, and arena entries made today. */
        int wins;
        int losses;
        long lastFought;
        int arenaEntries;
        /** Instances whose monsters the character has beaten and whose reward it has not yet taken. */
        final Set<Integer> instancesFinished = new TreeSet<Integer>();
        /** Mission flags, all clear for a new character. */
        final byte[] missionFlags = new byte[1000];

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

    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    /** The characters on the maps and what each map's players see of the others. */
    final MapPlay maps = new MapPlay();
    private int nextUid = 100001;
    // Player ids start above 10000: the client treats lower ids as no player (GameView.blockById).
    private int nextHeroId = 10001;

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
     * sign-in: it opens the account named by the SDK uid when the uid and the URL-decoded token are
     * the ones this machine is set to, and makes that account on its first sign-in.
     */
    Account login(String name, String password, String sig) {
        if (name == null || password == null) {
            return null;
        }
        if (sig != null && !sig.isEmpty()) {
            String uid = setting("login.uid", "LOGIN_UID");
            String token = setting("login.token", "LOGIN_TOKEN");
            if (uid == null || token == null || !uid.equals(name)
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
