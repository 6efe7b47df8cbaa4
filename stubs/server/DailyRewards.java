// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the rewards for logging in on several days (r=109).
package server;

import java.io.IOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import server.StubWorld.Hero;

/**
 * The rewards for logging in: a character's days are counted once a calendar day, as he enters
 * the map, and that day's reward waits among his gifts (Mail) until he claims it, once. The count
 * goes to the client in the character's own record (Replies.writeHeroState), where the daily page
 * reads it as the days whose reward it lets him take; after the last day its reward comes again
 * each day.
 */
final class DailyRewards {
    /** Each day's reward: copper, bones, and the text the page shows for it. */
    private static final Object[][] DAYS = {
        {100, 0, "The first day: 100 copper."},
        {200, 0, "The second day: 200 copper."},
        {300, 0, "The third day: 300 copper."},
        {400, 1, "The fourth day: 400 copper and a bone."},
        {500, 1, "The fifth day: 500 copper and a bone."},
        {600, 2, "The sixth day: 600 copper and two bones."},
        {1000, 3, "The seventh day: 1000 copper and three bones."},
    };

    private final StubWorld world;
    /** The day on which each character (by id) last logged in. */
    private final Map<Integer, LocalDate> lastDay = new HashMap<Integer, LocalDate>();

    DailyRewards(StubWorld world) {
        this.world = world;
    }

    /** The character enters the map: on his first time today, a day more and its reward among his gifts. */
    void logIn(Hero hero) {
        LocalDate today = LocalDate.now();
        if (today.equals(lastDay.put(hero.id, today))) {
            return;
        }
        hero.loginDays++;
        Object[] reward = DAYS[Math.min(hero.loginDays, DAYS.length) - 1];
        world.mail.give(hero, "Day " + hero.loginDays, (String) reward[2],
                new int[] {0, (Integer) reward[0], (Integer) reward[1]});
    }

    /**
     * 109, read by GameProtocol.readSlotList: the number of days, then each day's number, its
     * copper and bones, its item (id, name and count; none here) and its text.
     */
    static byte[] list() throws IOException {
        Replies.Reply reply = new Replies.Reply(109);
        reply.writeByte(DAYS.length);
        for (int day = 1; day <= DAYS.length; day++) {
            Object[] reward = DAYS[day - 1];
            reply.writeByte(day);
            reply.writeInt((Integer) reward[0]);
            reply.writeInt((Integer) reward[1]);
            reply.writeInt(0);
            reply.writeUTF("");
            reply.writeByte(0);
            reply.writeUTF((String) reward[2]);
        }
        return reply.bytes();
    }
}
