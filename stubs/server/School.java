// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: schools of mentors and apprentices (r=24, 25, 26 and the xschool_ commands).
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubWorld.Hero;

/**
 * A player founds a school (xschool_create with its name) and is its first generation; a player
 * in no school becomes the apprentice of a mentor with a free place (an invitation of r=2, kind 9
 * or 10, accepted) and is of the generation after his mentor's. The mentor teaches his apprentice
 * (r=2 kind 11); after three lessons the apprentice graduates, and a graduate may found a school
 * of his own (xschool_create2), keeping his generation. An apprentice leaves his mentor
 * (xschool_leave) or is expelled (xschool_kick with his id); the mentor buys more places
 * (xschool_add_prentice), up to five; a place and an expulsion cost the price the client shows, in
 * the currency it names (its attribute 16), with attribute 15 for what that lacks, as the client's
 * check allows. The client learns of the payment by xalterplayer, not by xalter_school or
 * xalter_school_add_prentice, which take the price from another currency.
 * Listed by r=24 (the player's own school and his apprentices), 25 (mentors with a free place) and
 * 26 (players in no school).
 */
final class School {
    private static final int LESSONS = 3;
    private static final int PLACES = 3;
    private static final int MOST_PLACES = 5;
    private static final int PAGE_SIZE = 30;
    /** The price of a place and of an expulsion: ParseUtil.maxCountValue and maxLevelValue, as the login reply leaves them. */
    static final int PLACE_PRICE = 99;
    static final int KICK_PRICE = 99;

    /** A player in a school. */
    private static final class Member {
        final Hero hero;
        String school;
        Hero founder;
        Hero mentor;
        int generation;
        int lessons;
        boolean graduated;
        int places = PLACES;
        int graduates;
        int score;
        final List<Hero> apprentices = new ArrayList<Hero>();

        Member(Hero hero) {
            this.hero = hero;
        }
    }

    private final StubWorld world;
    private final Map<Integer, Member> members = new LinkedHashMap<Integer, Member>();

    School(StubWorld world) {
        this.world = world;
    }

    /** xschool_create (or, for a graduate, xschool_create2): the answer for the client. */
    String create(Hero hero, String name, boolean graduate) {
        Member member = members.get(hero.id);
        if (name.trim().isEmpty()) {
            return "Name your school.";
        }
        for (Member other : members.values()) {
            if (name.equals(other.school) && other.founder == other.hero) {
                return "That name is taken.";
            }
        }
        if (graduate ? member == null || !member.graduated || member.founder == hero : member != null) {
            return graduate ? "Only a graduate founds a school of his own." : "You are in a school already.";
        }
        if (member == null) {
            member = new Member(hero);
            member.generation = 1;
            members.put(hero.id, member);
        }
        member.school = name;
        member.founder = hero;
        member.mentor = null;
        return "xalter_refresh_school";
    }

    /** xschool_leave: the apprentice leaves his mentor. */
    String leave(Hero hero) {
        Member member = members.get(hero.id);
        if (member == null || member.mentor == null || member.graduated) {
            return "You have no mentor to leave.";
        }
        members.get(member.mentor.id).apprentices.remove(hero);
        members.remove(hero.id);
        return "xalter_refresh_school";
    }

    /** xschool_kick: the mentor expels the apprentice of that id, at a price. */
    String kick(Hero hero, int apprenticeId) {
        Member mentor = members.get(hero.id);
        Hero apprentice = world.hero(apprenticeId);
        if (mentor == null || apprentice == null || !mentor.apprentices.contains(apprentice)) {
            return "That player is not your apprentice.";
        }
        if (members.get(apprenticeId).graduated) {
            return "A graduate can't be expelled.";
        }
        if (!pay(hero, KICK_PRICE)) {
            return "You have not enough money.";
        }
        mentor.apprentices.remove(apprentice);
        members.remove(apprenticeId);
        world.chat.answer(apprentice, "xalter_refresh_school");
        return "xalter_refresh_school";
    }

    /** xschool_add_prentice: one more place for apprentices, at a price. */
    String addPlace(Hero hero) {
        Member member = members.get(hero.id);
        if (member == null || member.founder != hero && !member.graduated) {
            return "Only a mentor takes apprentices.";
        }
        if (member.places >= MOST_PLACES) {
            return "You have the most places allowed.";
        }
        if (!pay(hero, PLACE_PRICE)) {
            return "You have not enough money.";
        }
        member.places++;
        return "xalter_refresh_school";
    }

    /**
     * The price as the client's check takes it (SecondBattleClickListener, BattleClickListener):
     * from attribute 16 first, and what it lacks from attribute 15; false when the two are short.
     */
    private boolean pay(Hero hero, int price) {
        int second = Math.min(price, hero.money[1]);
        if (hero.money[0] < price - second) {
            return false;
        }
        world.chat.pay(hero, 1, second);
        world.chat.pay(hero, 0, price - second);
        return true;
    }

    /** Why the player can't become the mentor's apprentice, or null (r=2 kinds 9 and 10). */
    String refusal(Hero mentorHero, Hero apprentice) {
        Member mentor = members.get(mentorHero.id);
        if (mentor == null || mentor.founder != mentorHero && !mentor.graduated) {
            return mentorHero.name + " is no mentor.";
        }
        if (members.containsKey(apprentice.id)) {
            return apprentice.name + " is in a school already.";
        }
        return mentor.apprentices.size() >= mentor.places ? mentorHero.name + " has no free place." : null;
    }

    /** An accepted invitation of kind 9 (the sender asked to be taught) or 10 (the sender asked to teach). */
    void accepted(Hero from, Hero to, int kind) {
        Hero mentorHero = kind == Team.MENTOR ? to : from;
        Hero apprentice = kind == Team.MENTOR ? from : to;
        Member mentor = members.get(mentorHero.id);
        Member member = new Member(apprentice);
        member.school = mentor.school;
        member.founder = mentor.founder;
        member.mentor = mentorHero;
        member.generation = mentor.generation + 1;
        members.put(apprentice.id, member);
        mentor.apprentices.add(apprentice);
        world.chat.answer(mentorHero, "xalter_refresh_school");
        world.chat.answer(apprentice, "xalter_refresh_school");
    }

    /** r=2 kind 11: the mentor teaches the apprentice a lesson; the third one graduates him. */
    String teach(Hero hero, Hero apprentice) {
        Member mentor = members.get(hero.id);
        Member member = apprentice == null ? null : members.get(apprentice.id);
        if (mentor == null || member == null || member.mentor != hero) {
            return "That player is not your apprentice.";
        }
        if (member.graduated) {
            return apprentice.name + " has graduated.";
        }
        mentor.score += 10;
        if (++member.lessons >= LESSONS) {
            member.graduated = true;
            mentor.graduates++;
            world.chat.alert(apprentice, "You have graduated.");
        }
        world.chat.answer(apprentice, "xalter_refresh_school");
        return "xalter_refresh_school";
    }

    /**
     * 24, read by GameProtocol.parseItemInfo: the player's school (his id and name, its level, its
     * name, his mentor's and its founder's id and name, his generation, whether he has graduated,
     * his places, graduates, score and apprentices), then his apprentices' id, name, level,
     * graduation and whether they are online.
     */
    byte[] own(Hero hero) throws IOException {
        Member member = members.get(hero.id);
        if (member == null) {
            return Replies.failure(24, "You are in no school.");
        }
        Replies.Reply reply = new Replies.Reply(24);
        reply.writeShort(0);
        writeCard(reply, member);
        reply.writeByte(member.apprentices.size());
        for (Hero apprentice : member.apprentices) {
            Member taught = members.get(apprentice.id);
            reply.writeInt(apprentice.id);
            reply.writeUTF(apprentice.name);
            reply.writeShort(apprentice.level);
            reply.writeByte(taught.graduated ? 1 : 0);
            reply.writeBoolean(apprentice.onMap);
        }
        return reply.bytes();
    }

    /** 25, read by GameProtocol.parseCardList: the mentors with a free place, as r=24 gives a school, a page of 30. */
    byte[] mentors(Hero hero, int page) throws IOException {
        List<Member> found = new ArrayList<Member>();
        for (Member member : members.values()) {
            if (member.hero != hero && (member.founder == member.hero || member.graduated)
                    && member.apprentices.size() < member.places) {
                found.add(member);
            }
        }
        List<Member> shown = page(found, page);
        Replies.Reply reply = new Replies.Reply(25);
        reply.writeShort(0);
        reply.writeByte(shown.size());
        for (Member member : shown) {
            writeCard(reply, member);
        }
        return reply.bytes();
    }

    /**
     * 26, read by GameProtocol.parseUnitList: the players in no school, a page of 30, each with his
     * id, level, name, rank (none), sex, title, spouse's name (none here) and a value the client
     * does not show.
     */
    byte[] candidates(Hero hero, int page) throws IOException {
        List<Hero> found = new ArrayList<Hero>();
        for (Hero other : world.heroes()) {
            if (other != hero && !members.containsKey(other.id)) {
                found.add(other);
            }
        }
        List<Hero> shown = page(found, page);
        Replies.Reply reply = new Replies.Reply(26);
        reply.writeShort(0);
        reply.writeByte(shown.size());
        for (Hero other : shown) {
            reply.writeInt(other.id);
            reply.writeShort(other.level);
            reply.writeUTF(other.name);
            reply.writeByte(0);
            reply.writeByte(other.gender);
            reply.writeUTF("");
            reply.writeUTF(other.spouseName);
            reply.writeInt(0);
        }
        return reply.bytes();
    }

    /** The school part of 24 and 25 (PlayerInfo). */
    private static void writeCard(Replies.Reply reply, Member member) throws IOException {
        reply.writeInt(member.hero.id);
        reply.writeUTF(member.hero.name);
        reply.writeShort(member.hero.level);
        reply.writeUTF(member.school);
        reply.writeInt(member.mentor == null ? 0 : member.mentor.id);
        reply.writeUTF(member.mentor == null ? "" : member.mentor.name);
        reply.writeInt(member.founder.id);
        reply.writeUTF(member.founder.name);
        reply.writeShort(member.generation);
        reply.writeByte(member.graduated ? 1 : 0);
        reply.writeByte(member.places);
        reply.writeInt(member.graduates);
        reply.writeInt(member.score);
        reply.writeInt(member.apprentices.size());
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(Math.max(0, page) * PAGE_SIZE, all.size());
        return all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }
}
