// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the leaderboards, computed from the characters.
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntFunction;

import server.StubWorld.Hero;

/**
 * r=55&type=N, the leaderboard of category N (MenuPanel's twelve: speed, melee, ranged and magic
 * attack, melee, spell and curse hit, magic pierce, armour break, dodge, critical, toughness).
 * Each ranks every character by the attribute the client's Character.getStat2 derives for the
 * category from the base attributes (worn bonuses left out, as Characters.maxHp does); the
 * attributes that come from worn pieces alone are their base value for every character, and the
 * level decides between equals.
 */
final class Rankings {
    /** How many characters a leaderboard shows. */
    static final int SHOWN = 20;

    /**
     * Category 1 to 12: getStat2 48 (speed), 49, 50, 51 (melee, ranged, magic attack), 56, 72, 73
     * (hits), 74 (pierce), 62 (armour break), 55 (dodge), 57 (critical), 61 (toughness), from the
     * client's attributes 4 to 9 (base strength, dexterity, vitality, intelligence, spirit,
     * wisdom).
     */
    private static final List<ToIntFunction<Hero>> CATEGORIES = List.of(
            hero -> attribute(hero, 8) * 2 + attribute(hero, 7),
            hero -> (attribute(hero, 4) * 15 / 10 + attribute(hero, 8)) * 2,
            hero -> (attribute(hero, 8) * 15 / 10 + attribute(hero, 4)) * 2,
            hero -> attribute(hero, 6) * 15 / 10 + attribute(hero, 7),
            hero -> 0,
            hero -> 100,
            hero -> 100,
            hero -> 0,
            hero -> 0,
            hero -> (attribute(hero, 8) + attribute(hero, 9)) / 3,
            hero -> 0,
            hero -> 0);

    /** The client's attributes 4 to 9 as Characters keeps them (Characters.ATTRIBUTE_PLACES). */
    private static final int[] PLACES = {0, 1, 5, 2, 4, 3};

    private Rankings() {
    }

    private static int attribute(Hero hero, int attribute) {
        return hero.attributes[PLACES[attribute - 4]];
    }

    /**
     * 55, read by GameProtocol.parseRecordList(byte[]): a status, the count, and per character
     * its id, name, sex, job, level, the category and the value.
     */
    static byte[] answer(List<Hero> heroes, Map<String, String> request) throws IOException {
        int category = GatewaySession.number(request.get("type"));
        if (category < 1 || category > CATEGORIES.size()) {
            return Replies.failure(55, "No such leaderboard.");
        }
        ToIntFunction<Hero> value = CATEGORIES.get(category - 1);
        List<Hero> ranked = new ArrayList<Hero>(heroes);
        ranked.sort(Comparator.comparingInt(value).thenComparingInt((Hero hero) -> hero.level).reversed()
                .thenComparingInt(hero -> hero.id));
        ranked = ranked.subList(0, Math.min(SHOWN, ranked.size()));
        Replies.Reply reply = new Replies.Reply(55);
        reply.writeShort(0);
        reply.writeShort(ranked.size());
        for (Hero hero : ranked) {
            reply.writeInt(hero.id);
            reply.writeUTF(hero.name);
            reply.writeByte(hero.gender);
            reply.writeByte(hero.job);
            reply.writeByte(hero.level);
            reply.writeByte(category);
            reply.writeInt(value.applyAsInt(hero));
        }
        return reply.bytes();
    }
}
