// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the arenas, their entry and their ranking.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubWorld.Hero;

/**
 * The arena maps and what they ask of a character (r=96), the entry into one (its fee, doubled
 * for each entry of the day), and the ranking of the characters by the duels they have won
 * (r=110, ten a page).
 */
final class Battles {
    /** An arena map: where one arrives in it, what it asks and what it gives. */
    static final class Arena {
        final int map;
        final String name;
        final int minX;
        final int minY;
        final int maxX;
        final int maxY;
        final int ticket;
        final String ticketName;
        final int tickets;
        /** Coins (money 3) for the first entry of the day; each entry doubles it. */
        final int fee;
        final int minLevel;
        final int maxLevel;
        final int reward;
        final String rewardName;
        final int rewards;

        Arena(int map, String name, int minX, int minY, int maxX, int maxY, int ticket, String ticketName, int tickets,
                int fee, int minLevel, int maxLevel, int reward, String rewardName, int rewards) {
            this.map = map;
            this.name = name;
            this.minX = minX;
            this.minY = minY;
            this.maxX = maxX;
            this.maxY = maxY;
            this.ticket = ticket;
            this.ticketName = ticketName;
            this.tickets = tickets;
            this.fee = fee;
            this.minLevel = minLevel;
            this.maxLevel = maxLevel;
            this.reward = reward;
            this.rewardName = rewardName;
            this.rewards = rewards;
        }
    }

    static final int PIT = 3;
    static final int PEAK = 4;

    static final Arena[] ARENAS = {
        new Arena(PIT, "Pit", 5, 5, 10, 10, 0, "", 0, 10, 1, 60, 0, "", 0),
        new Arena(PEAK, "Peak", 5, 5, 10, 10, 0, "", 0, 20, 20, 60, 0, "", 0),
    };

    /** Seconds a round may last and seconds between two duels, as the arena list tells them. */
    static final int ROUND_SECONDS = 600;
    static final int PAUSE_SECONDS = 300;
    static final int PAGE_SIZE = 10;

    private Battles() {
    }

    static Arena arena(int map) {
        for (Arena arena : ARENAS) {
            if (arena.map == map) {
                return arena;
            }
        }
        return null;
    }

    /**
     * r=96, the arena list, read by GameProtocol.parseAchievements: the number of arenas, the
     * character's entries today (which double the fee), the round and pause times in seconds, and
     * per arena its map, the rectangle one arrives in, name, ticket (item, name, count), fee,
     * levels and four rewards (item, name, count).
     */
    static byte[] arenas(Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(96);
        reply.writeShort(ARENAS.length);
        reply.writeByte(hero.arenaEntries);
        reply.writeShort(ROUND_SECONDS);
        reply.writeShort(PAUSE_SECONDS);
        for (Arena arena : ARENAS) {
            reply.writeInt(arena.map);
            reply.writeByte(arena.minX);
            reply.writeByte(arena.minY);
            reply.writeByte(arena.maxX);
            reply.writeByte(arena.maxY);
            reply.writeUTF(arena.name);
            reply.writeInt(arena.ticket);
            reply.writeUTF(arena.ticketName);
            reply.writeByte(arena.tickets);
            reply.writeInt(arena.fee);
            reply.writeByte(arena.minLevel);
            reply.writeByte(arena.maxLevel);
            reply.writeInt(arena.reward);
            reply.writeUTF(arena.rewardName);
            reply.writeByte(arena.rewards);
            for (int i = 0; i < 3; i++) {
                reply.writeInt(0);
                reply.writeUTF("");
                reply.writeByte(0);
            }
        }
        return bytes.toByteArray();
    }

    /**
     * r=110, a page of the arena ranking, read by GameProtocol.parseEntryList: the number of
     * characters on the page, and per character its id, name, country (id and name: none), duels
     * won and lost, and when it last fought. The characters that have fought, most wins first.
     */
    static byte[] ranking(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        if (hero == null) {
            return null;
        }
        List<Hero> fought = new ArrayList<Hero>();
        for (Hero other : world.heroes()) {
            if (other.wins + other.losses > 0) {
                fought.add(other);
            }
        }
        fought.sort((a, b) -> a.wins != b.wins ? b.wins - a.wins : a.losses - b.losses);
        int page;
        try {
            page = Math.max(1, Integer.parseInt(request.get("page")));
        } catch (NumberFormatException e) {
            page = 1;
        }
        List<Hero> shown = fought.subList(Math.min(fought.size(), (page - 1) * PAGE_SIZE),
                Math.min(fought.size(), page * PAGE_SIZE));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream reply = new DataOutputStream(bytes);
        reply.writeByte(110);
        reply.writeByte(shown.size());
        for (Hero other : shown) {
            reply.writeInt(other.id);
            reply.writeUTF(other.name);
            reply.writeInt(0);
            reply.writeUTF("");
            reply.writeInt(other.wins);
            reply.writeInt(other.losses);
            reply.writeLong(other.lastFought);
        }
        return bytes.toByteArray();
    }
}
