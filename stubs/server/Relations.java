// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: each player's friends and blacklist, and the search for players (r=40).
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubWorld.Hero;

/**
 * Friends and the blacklist (the client's "enemies") of each character, kept by id in the order
 * they were added; added and removed by the chat commands xadd_friend(_id), xadd_enemy(_id) and
 * xdelete_relation, and listed by r=40 (type 1 friends, 2 blacklist, 7 the search by sex and
 * level band in f), five to a page. The search's rank bits find no one: the stand-in keeps no
 * ranks.
 */
final class Relations {
    static final int FRIENDS = 1;
    static final int ENEMIES = 2;
    static final int SEARCH = 7;
    private static final int PAGE_SIZE = 5;
    /** The most of each list. */
    private static final int MOST = 50;
    /** The search's filter bits (ParseUtil.bitMasks): sex, then the level bands 1-19, 20-39, 40-59, 60 and up. */
    private static final int MALE = 0x4;
    private static final int FEMALE = 0x8;
    private static final int[] LEVEL_BANDS = {0x10, 0x20, 0x40, 0x80};

    private final StubWorld world;
    private final Map<Integer, Set<Integer>> friends = new HashMap<Integer, Set<Integer>>();
    private final Map<Integer, Set<Integer>> enemies = new HashMap<Integer, Set<Integer>>();

    Relations(StubWorld world) {
        this.world = world;
    }

    /** True when the hero has the other on his blacklist. */
    boolean blocks(Hero hero, Hero other) {
        return list(enemies, hero).contains(other.id);
    }

    /**
     * Adds the other player to the hero's friends or blacklist (moving him off the other list):
     * the client's command to show its list anew, or the refusal.
     */
    String add(Hero hero, Hero other, int kind) {
        if (other == null) {
            return "There is no such player.";
        }
        if (other == hero) {
            return "That is you.";
        }
        Set<Integer> into = list(kind == FRIENDS ? friends : enemies, hero);
        if (into.contains(other.id)) {
            return other.name + (kind == FRIENDS ? " is already your friend." : " is already on your blacklist.");
        }
        if (into.size() >= MOST) {
            return "Your list is full.";
        }
        list(kind == FRIENDS ? enemies : friends, hero).remove(other.id);
        into.add(other.id);
        return "xupdaterelation " + kind;
    }

    /** Removes the player from the hero's lists. */
    String delete(Hero hero, int id) {
        if (!list(friends, hero).remove(id) && !list(enemies, hero).remove(id)) {
            return "That player is on none of your lists.";
        }
        return "xupdaterelation 0";
    }

    /** r=40: the page of the list that type names, or of the players that the search's f lets through. */
    byte[] page(Hero hero, int type, int page, int filter) throws IOException {
        List<Hero> found = new ArrayList<Hero>();
        if (type == SEARCH) {
            for (Hero other : world.heroes()) {
                if (other != hero && matches(other, filter)) {
                    found.add(other);
                }
            }
        } else if (type == FRIENDS || type == ENEMIES) {
            for (int id : list(type == FRIENDS ? friends : enemies, hero)) {
                found.add(world.hero(id));
            }
        } else {
            return Replies.failure(40, "There is no such list.");
        }
        int from = Math.max(0, page) * PAGE_SIZE;
        return players(found.subList(Math.min(from, found.size()), Math.min(from + PAGE_SIZE, found.size())));
    }

    /**
     * 40, read by GameProtocol.parseObjectsInto: a status, the number of players, then each as
     * Unit.read reads it with read flag 3 and a byte of flags (bit 0: online).
     */
    private static byte[] players(List<Hero> players) throws IOException {
        Replies.Reply reply = new Replies.Reply(40);
        reply.writeShort(0);
        reply.writeShort(players.size());
        for (Hero player : players) {
            Replies.writeUnit(reply, player, true, true);
            reply.writeByte(player.onMap ? 1 : 0);
        }
        return reply.bytes();
    }

    private static boolean matches(Hero other, int filter) {
        int sex = filter & (MALE | FEMALE);
        if (sex != 0 && sex != (other.gender == 0 ? MALE : FEMALE)) {
            return false;
        }
        int bands = 0;
        for (int band : LEVEL_BANDS) {
            bands |= filter & band;
        }
        int level = other.level;
        int band = level < 20 ? LEVEL_BANDS[0] : level < 40 ? LEVEL_BANDS[1] : level < 60 ? LEVEL_BANDS[2] : LEVEL_BANDS[3];
        return bands == 0 || (bands & band) != 0;
    }

    private static Set<Integer> list(Map<Integer, Set<Integer>> lists, Hero hero) {
        Set<Integer> list = lists.get(hero.id);
        if (list == null) {
            list = new LinkedHashSet<Integer>();
            lists.put(hero.id, list);
        }
        return list;
    }
}
