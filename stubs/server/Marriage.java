// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: marriages, their love points and rewards (r=97, and the proposal of r=2 kind 8).
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import server.StubWorld.Hero;

/**
 * A player proposes to a player of the other sex who is the one other member of his team, with a
 * ceremony (r=2 kind 8, its byte the ceremony); the ceremony's price (AmountPickerView.getAmount,
 * in the first currency) is paid when the proposal is accepted, and both are told (xalter_marry);
 * the ceremony also says how long the marriage lasts (StringTable.getLevelText).
 * A couple's love points are the ceremony's price, ten for each day since the wedding and what
 * their love tokens added (item 59079, which the couple page's "add love" uses); every hundred
 * points are a level, and each level adds to the couple's bonuses. r=97 gives the player's
 * marriage. A spouse who uses a divorce paper (item 59080, which the client asks him to confirm)
 * ends it: the paper is used up (xalter_divorce) and both are told (xalter_marry with state 0).
 * The husband deposits money for his wife (xdeposit, the couple page's deposit, in the currency of
 * the client's attribute 15 or 17), which goes to her. The mall's Items tab (Economy) sells the two items.
 */
final class Marriage {
    /** The ceremonies' prices, by the ceremony's number (AmountPickerView.getAmount; 0 is free). */
    private static final int[] CEREMONY_PRICES = {0, 5, 10, 50, 500, 1000};
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** How long each ceremony's marriage lasts, in days (StringTable.getLevelText: 0 and above 5 for ever). */
    private static final int[] CEREMONY_DAYS = {0, 365, 182, 61, 30, 14};
    /** The client's string ids of each ceremony's term (its TEXT_MARRY_* texts), which the couple page shows. */
    private static final int[] TERM_TEXTS = {2131364582, 2131364581, 2131364580, 2131364579, 2131364578, 2131364577};
    /** The items the client knows by their ids (GameView.tryActivate, Inventory.findQuestItem). */
    static final int LOVE_TOKEN = 59079;
    static final int DIVORCE_PAPER = 59080;
    /** The love points a love token adds. */
    private static final int TOKEN_LOVE = 50;

    static {
        Items.TEMPLATES.put(LOVE_TOKEN, new Items.Template(LOVE_TOKEN, "Love token", 53, 50, 0, 0, 0, 0, 0, 1));
        Items.TEMPLATES.put(DIVORCE_PAPER, new Items.Template(DIVORCE_PAPER, "Divorce paper", 53, 100, 0, 0, 0, 0, 0, 1));
    }

    private static final class Couple {
        final int id;
        final Hero groom;
        final Hero bride;
        final int ceremony;
        final long wedding = System.currentTimeMillis();

        Couple(int id, Hero groom, Hero bride, int ceremony) {
            this.id = id;
            this.groom = groom;
            this.bride = bride;
            this.ceremony = ceremony;
        }

        /** When the marriage ends, or 0 for never. */
        long end() {
            return CEREMONY_DAYS[ceremony] == 0 ? 0 : wedding + CEREMONY_DAYS[ceremony] * DAY;
        }

        /** The love points the couple's love tokens added. */
        int added;

        /** What the husband deposited for his wife, by currency (0 gold, 2 the third). */
        final int[] deposited = new int[3];

        int points() {
            return CEREMONY_PRICES[ceremony] + (int) ((System.currentTimeMillis() - wedding) / DAY) * 10 + added;
        }
    }

    private final StubWorld world;
    private final List<Couple> couples = new ArrayList<Couple>();

    Marriage(StubWorld world) {
        this.world = world;
    }

    /** Why the proposal can't be made or accepted, or null. */
    String refusal(Hero from, Hero to, int ceremony) {
        List<Hero> team = world.team.members(from);
        if (couple(from) != null || couple(to) != null) {
            return "One of you is married already.";
        }
        if (from.gender == to.gender) {
            return "A marriage needs a groom and a bride.";
        }
        if (team.size() != 2 || !team.contains(to)) {
            return "Form a team of the two of you first.";
        }
        if (ceremony < 0 || ceremony >= CEREMONY_PRICES.length) {
            return "There is no such ceremony.";
        }
        return from.money[0] < CEREMONY_PRICES[ceremony] ? from.name + " has not enough money for the ceremony." : null;
    }

    /** The accepted proposal: the proposer pays the ceremony and the two are married. */
    void wed(Hero from, Hero to, int ceremony) {
        world.chat.pay(from, 0, CEREMONY_PRICES[ceremony]);
        Couple couple = new Couple(couples.size() + 1, from.gender == 0 ? from : to, from.gender == 0 ? to : from, ceremony);
        couples.add(couple);
        from.spouse = to.id;
        from.spouseName = to.name;
        to.spouse = from.id;
        to.spouseName = from.name;
        world.chat.answer(from, "xalter_marry " + to.id + " " + to.name + " 1");
        world.chat.answer(to, "xalter_marry " + from.id + " " + from.name + " 1");
    }

    /**
     * A love token or a divorce paper used by the hero (Characters.use, before it is used up): why
     * it can't be, or null. Other items are not the marriage's and are let be.
     */
    String use(Hero hero, int template) {
        Couple couple = couple(hero);
        if (template != LOVE_TOKEN && template != DIVORCE_PAPER) {
            return null;
        }
        if (couple == null) {
            return "You are not married.";
        }
        Hero spouse = couple.groom == hero ? couple.bride : couple.groom;
        if (template == LOVE_TOKEN) {
            couple.added += TOKEN_LOVE;
            world.chat.answer(hero, "Your love grows: " + couple.points() + " love points.");
            return null;
        }
        couples.remove(couple);
        hero.spouse = 0;
        hero.spouseName = "";
        spouse.spouse = 0;
        spouse.spouseName = "";
        world.chat.answer(hero, "xalter_divorce");
        world.chat.answer(hero, "xalter_marry " + spouse.id + " " + spouse.name + " 0");
        world.chat.answer(spouse, "xalter_marry " + hero.id + " " + hero.name + " 0");
        return null;
    }

    /** xdeposit with the currency's attribute (15 or 17) and the amount: the husband's money goes to his wife. */
    String deposit(Hero hero, String[] words) {
        Couple couple = couple(hero);
        int currency = words.length > 2 && "17".equals(words[1]) ? 2 : 0;
        int amount = words.length > 2 && words[2].matches("[0-9]{1,9}") ? Integer.parseInt(words[2]) : 0;
        if (couple == null || couple.groom != hero) {
            return "Only the husband can deposit.";
        }
        if (amount <= 0 || hero.money[currency] < amount) {
            return "You have not enough money.";
        }
        world.chat.pay(hero, currency, amount);
        world.chat.pay(couple.bride, currency, -amount);
        couple.deposited[currency] += amount;
        return null;
    }

    /**
     * 97, read by GameProtocol.parseProfile: the couple's id and state, the groom's and the
     * bride's id and name, love points and level, the wedding, the last change and the end,
     * the six bonuses (hp, attack, defence, hit, dodge, speed) and the ring (level, name, its
     * points, the points of its next level, state), then what the couple page shows: the term's
     * text, the title, the rate, the love points and the next level's, what the husband deposited
     * and the wife's share of it, and the deposit rate. An unmarried player gets a refusal.
     */
    byte[] status(Hero hero) throws IOException {
        Couple couple = couple(hero);
        if (couple == null) {
            return Replies.failure(97, "You are not married.");
        }
        int points = couple.points();
        int level = 1 + points / 100;
        Replies.Reply reply = new Replies.Reply(97);
        reply.writeShort(0);
        reply.writeInt(couple.id);
        reply.writeByte(1);
        reply.writeInt(couple.groom.id);
        reply.writeUTF(couple.groom.name);
        reply.writeInt(couple.bride.id);
        reply.writeUTF(couple.bride.name);
        reply.writeInt(points);
        reply.writeInt(level);
        reply.writeLong(couple.wedding);
        reply.writeLong(System.currentTimeMillis());
        reply.writeLong(couple.end());
        for (int bonus = 0; bonus < 6; bonus++) {
            reply.writeInt(level * (bonus == 0 ? 50 : 5));
        }
        reply.writeByte(level);
        reply.writeUTF("Ring");
        reply.writeInt(points % 100);
        reply.writeInt(100);
        reply.writeByte(1);
        int rate = Math.min(100, 5 * level);
        reply.writeInt(TERM_TEXTS[couple.ceremony]);
        reply.writeUTF(level < 5 ? "Newlyweds" : "Old flames");
        reply.writeInt(rate);
        reply.writeInt(points);
        reply.writeInt(level * 100);
        reply.writeInt(couple.deposited[0]);
        reply.writeInt(couple.deposited[2]);
        reply.writeInt(couple.deposited[0]);
        reply.writeInt(couple.deposited[2]);
        reply.writeInt(couple.deposited[0] * rate / 100);
        reply.writeInt(couple.deposited[2] * rate / 100);
        reply.writeByte(rate);
        return reply.bytes();
    }

    private Couple couple(Hero hero) {
        for (Couple couple : couples) {
            if (couple.groom == hero || couple.bride == hero) {
                return couple;
            }
        }
        return null;
    }
}
