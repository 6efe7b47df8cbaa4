// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: chat (r=1), its channels and the text commands that travel in it.
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubWorld.Hero;

/**
 * r=1 carries a chat line or a text command in msg, as UTF-16 code units in hex (the client's
 * ParseUtil.decodeUtf8Bytes). A line starts with its channel: 'q' world (every player in the
 * world), 't' map (the players on the sender's map), 'g' country, 'd' team (the sender's team),
 * 'm' private ("m" + the name of the player it goes to, a space, the text). A text starting with
 * 'x' is a command (ChatCommandHandler.sendText), handed to the area it names; its answer comes
 * back as a chat line too, which the client acts on (xupdaterelation, xalter_school ...) or shows
 * (xalert, or a system line starting with 'x' that is no command). Lines wait here for each
 * player until the gateway sends them to his connection in a chat frame (type 3).
 */
final class Chat {
    /** The sender id of system lines: the client shows lines of id 10 whatever the name. */
    static final int SYSTEM = 10;
    /** A chat frame's text is at most 255 bytes, 127 code units. */
    private static final int LONGEST = 127;

    private final StubWorld world;
    /** The lines waiting for each player, by character id. */
    private final Map<Integer, List<Object[]>> waiting = new HashMap<Integer, List<Object[]>>();
    /** The replies waiting for each player that his own requests did not ask for (an invitation ...). */
    private final Map<Integer, List<byte[]>> replies = new HashMap<Integer, List<byte[]>>();

    Chat(StubWorld world) {
        this.world = world;
    }

    /** r=1 from the hero: a line relayed on its channel, or a command acted on. No reply of its own. */
    void said(Hero hero, String hexText) {
        String text = decode(hexText);
        if (text.isEmpty()) {
            return;
        }
        if (text.charAt(0) == 'x') {
            command(hero, text.split(" "));
            return;
        }
        char channel = text.charAt(0);
        switch (channel) {
            case 'q':
                for (Hero other : world.heroes()) {
                    if (other.onMap) {
                        line(other, hero.id, hero.name, text);
                    }
                }
                break;
            case 't':
                for (Hero other : world.onMap(hero.map)) {
                    line(other, hero.id, hero.name, text);
                }
                break;
            case 'd':
                List<Hero> team = world.team.members(hero);
                if (team.isEmpty()) {
                    system(hero, "You are in no team.");
                }
                for (Hero other : team) {
                    line(other, hero.id, hero.name, text);
                }
                break;
            case 'm': {
                int space = text.indexOf(' ');
                Hero to = space < 0 ? null : world.hero(text.substring(1, space));
                if (to == null || !to.onMap) {
                    system(hero, "That player is not online.");
                } else if (world.relations.blocks(to, hero)) {
                    system(hero, to.name + " does not take your messages.");
                } else {
                    // the sender's client shows its own line; the other finds it under the sender's name
                    line(to, hero.id, hero.name, "m" + text.substring(space + 1));
                }
                break;
            }
            case 'g':
                if (Country.rank(hero) < Country.MEMBER) {
                    system(hero, "You are in no country.");
                }
                for (Country.Member member : Country.rank(hero) < Country.MEMBER ? new ArrayList<Country.Member>()
                        : Country.of(hero).members.values()) {
                    if (member.rank >= Country.MEMBER) {
                        line(member.hero, hero.id, hero.name, text);
                    }
                }
                break;
            default:
                // other channels reach the sender alone
                line(hero, hero.id, hero.name, text);
                break;
        }
    }

    /** A text command, by the name of the client's CMD_ strings. */
    private void command(Hero hero, String[] words) {
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "xadd_friend":
                answer(hero, world.relations.add(hero, world.hero(rest), Relations.FRIENDS));
                break;
            case "xadd_friend_id":
                answer(hero, world.relations.add(hero, world.hero(number(rest)), Relations.FRIENDS));
                break;
            case "xadd_enemy":
                answer(hero, world.relations.add(hero, world.hero(rest), Relations.ENEMIES));
                break;
            case "xadd_enemy_id":
                answer(hero, world.relations.add(hero, world.hero(number(rest)), Relations.ENEMIES));
                break;
            case "xdelete_relation":
                answer(hero, world.relations.delete(hero, number(rest)));
                break;
            case "xschool_create":
                answer(hero, world.school.create(hero, rest, false));
                break;
            case "xschool_create2":
                answer(hero, world.school.create(hero, rest, true));
                break;
            case "xschool_leave":
                answer(hero, world.school.leave(hero));
                break;
            case "xschool_kick":
                answer(hero, world.school.kick(hero, number(rest)));
                break;
            case "xschool_add_prentice":
                answer(hero, world.school.addPlace(hero));
                break;
            case "xexchange":
                answer(hero, Economy.exchange(hero, words));
                break;
            case "xcoupon":
                for (String text : Economy.coupon(hero, words)) {
                    answer(hero, text);
                }
                break;
            case "xdeposit": {
                String refusal = world.marriage.deposit(hero, words);
                if (refusal != null) {
                    answer(hero, refusal);
                }
                break;
            }
            case "xfarm_notice": {
                String refusal = world.farms.notice(hero, words);
                if (refusal != null) {
                    answer(hero, refusal);
                }
                break;
            }
            default:
                String answer = Characters.command(world, hero, words);
                if (answer != null) {
                    for (String text : answer.split("\n")) {
                        answer(hero, text);
                    }
                } else if (!world.country.command(hero, words, this::answer)) {
                    System.err.println("stand-in server: no answer for the command " + words[0]);
                }
                break;
        }
    }

    /** A command's answer to the hero: a command for his client, or a refusal shown to him. */
    void answer(Hero hero, String text) {
        if (text.startsWith("x")) {
            line(hero, SYSTEM, "", text);
        } else {
            alert(hero, text);
        }
    }

    /**
     * The hero pays the amount in the currency (0, 1, 2; a negative amount he is given) when he has
     * it (Characters.pay); his client is told by xalterplayer, which changes its attribute 15, 16
     * or 17 by the amount.
     */
    boolean pay(Hero hero, int currency, int amount) {
        if (amount != 0 && Characters.pay(hero, currency, amount) != null) {
            return false;
        }
        if (amount != 0) {
            answer(hero, "xalterplayer " + hero.id + " " + (15 + currency) + " " + -amount);
        }
        return true;
    }

    /** A refusal or notice in the client's message box (xalert shows one word: spaces are kept as no-break spaces). */
    void alert(Hero hero, String text) {
        line(hero, SYSTEM, "", "xalert " + text.replace(' ', '\u00a0'));
    }

    /** A system line in the hero's chat. */
    void system(Hero hero, String text) {
        line(hero, SYSTEM, "", "x" + text);
    }

    /** One line waiting for the hero. */
    void line(Hero to, int senderId, String senderName, String text) {
        List<Object[]> lines = waiting.get(to.id);
        if (lines == null) {
            lines = new ArrayList<Object[]>();
            waiting.put(to.id, lines);
        }
        lines.add(new Object[] {senderId, senderName, text.length() > LONGEST ? text.substring(0, LONGEST) : text});
    }

    /** A reply for the hero's connection that no request of his asked for. */
    void reply(Hero to, byte[] reply) {
        List<byte[]> waitingReplies = replies.get(to.id);
        if (waitingReplies == null) {
            waitingReplies = new ArrayList<byte[]>();
            replies.put(to.id, waitingReplies);
        }
        waitingReplies.add(reply);
    }

    /**
     * Sends what waits for each player to his connection: the replies (frame type 0), then the
     * lines in chat frames (type 3). What can't be sent (the player is not connected) is dropped.
     */
    void deliver(GameServerStub server) throws IOException {
        for (Map.Entry<Integer, List<byte[]>> waitingReplies : replies.entrySet()) {
            for (byte[] reply : waitingReplies.getValue()) {
                server.send(waitingReplies.getKey(), 0, reply);
            }
        }
        replies.clear();
        for (Integer heroId : new ArrayList<Integer>(waiting.keySet())) {
            for (byte[] frame = take(heroId); frame != null; frame = take(heroId)) {
                server.send(heroId, 3, frame);
            }
        }
    }

    /** The lines waiting for the character, taken: the payload of one chat frame, or null for none. */
    byte[] take(int heroId) throws IOException {
        List<Object[]> lines = waiting.remove(heroId);
        if (lines == null) {
            return null;
        }
        if (lines.size() > 127) {
            waiting.put(heroId, new ArrayList<Object[]>(lines.subList(127, lines.size())));
            lines = lines.subList(0, 127);
        }
        return frame(lines);
    }

    /**
     * The chat frame (type 3), read by GameProtocol.processChatMessages: a count, then per line its
     * kind byte, the sender's id and name, the length of the text and the text in UTF-16 code units
     * (read back by ParseUtil.decodeUtf8Like).
     */
    private static byte[] frame(List<Object[]> lines) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(lines.size());
        for (Object[] line : lines) {
            byte[] text = ((String) line[2]).getBytes(StandardCharsets.UTF_16BE);
            out.writeByte(0);
            out.writeInt((Integer) line[0]);
            out.writeUTF((String) line[1]);
            out.writeByte(text.length);
            out.write(text);
        }
        return bytes.toByteArray();
    }

    private static String decode(String hex) {
        try {
            return new String(Replies.unhex(hex == null ? "" : hex), StandardCharsets.UTF_16BE).trim();
        } catch (RuntimeException e) {
            return "";
        }
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
