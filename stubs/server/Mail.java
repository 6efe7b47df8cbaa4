// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: mail between players, mail to the GM and gifts (r=20, 21, 22).
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.StubWorld.Hero;
import server.StubWorld.Item;

/**
 * A letter goes to a player by name (r=21) with a subject and a text, and may carry money in the
 * three currencies and an item from the bag, which leave the sender when it is sent, and ask money
 * in return (postage
 * that the receiver pays when he accepts the attachment, and that goes to the sender). The
 * receiver reads it, accepts the attachment (r=22 op 2), rejects it (op 3: it goes back to the
 * sender in a letter of its own) or deletes a letter with none left (op 4). Letters to "GM" are
 * kept for the GM. Gifts are letters from the GM that ask nothing: each player finds the
 * stand-in's gifts (GIFTS_GIVEN) when he first looks, and claims them as he accepts an attachment.
 * r=20 lists the mailbox (type 100: its folders with their counts), the inbox (type 1, four
 * letters a page) and the gifts (type 8).
 */
final class Mail {
    static final int GM = Chat.SYSTEM;
    private static final String GM_NAME = "GM";
    private static final int FOLDERS = 100;
    private static final int INBOX = 1;
    private static final int GIFTS = 8;
    private static final int PAGE_SIZE = 4;
    /** Letter states as the client shows them (ShopCartView): unread, read, rejected, gone. */
    private static final byte UNREAD = 0;
    private static final byte READ = 1;
    private static final byte REJECTED = 3;
    private static final byte GONE = 4;
    /** The gifts every player finds: subject, text, and money in the three currencies. */
    private static final Object[][] GIFTS_GIVEN = {
        {"Welcome", "A gift to start with.", 100, 0, 0},
    };

    /** One letter. */
    private static final class Letter {
        final int id;
        final int from;
        final String fromName;
        final int to;
        final String subject;
        final String text;
        /** Money sent with the letter, and money asked for it, in the three currencies. */
        final int[] sent;
        final int[] asked;
        /** The item sent with the letter, with its count, or null. */
        final Item item;
        final long time = System.currentTimeMillis();
        byte state = UNREAD;
        boolean attachment;

        Letter(int id, int from, String fromName, int to, String subject, String text, int[] sent, int[] asked, Item item) {
            this.id = id;
            this.from = from;
            this.fromName = fromName;
            this.to = to;
            this.subject = subject;
            this.text = text;
            this.sent = sent;
            this.asked = asked;
            this.item = item;
            this.attachment = sum(sent) > 0 || item != null;
        }
    }

    private final StubWorld world;
    private final List<Letter> letters = new ArrayList<Letter>();
    private final Set<Integer> gifted = new HashSet<Integer>();
    private int nextLetter = 501;

    Mail(StubWorld world) {
        this.world = world;
    }

    /** r=20: the folders (type 100), the inbox (1) or the gifts (8), a page of four. */
    byte[] list(Hero hero, int type, int page) throws IOException {
        giveGifts(hero);
        if (type == FOLDERS) {
            return folders(inbox(hero).size());
        }
        List<Letter> found = type == GIFTS ? gifts(hero) : type == INBOX ? inbox(hero) : null;
        if (found == null) {
            return Replies.failure(20, "There is no such folder.");
        }
        int from = Math.min(Math.max(0, page) * PAGE_SIZE, found.size());
        return letters(found.subList(from, Math.min(from + PAGE_SIZE, found.size())));
    }

    /**
     * r=21: att is the money sent in the three currencies, the money asked in return, a byte, the
     * item and its count (GameProtocol.buildAttributeRequest); msg is the receiver's name, the
     * subject and the text, a line each.
     */
    byte[] send(Hero hero, String attachment, String message) throws IOException {
        byte[] att;
        String[] lines;
        try {
            att = Replies.unhex(attachment);
            lines = new String(Replies.unhex(message), StandardCharsets.UTF_16BE).split("\n", 3);
        } catch (RuntimeException e) {
            return Replies.failure(21, "The letter could not be read.");
        }
        if (att.length < 30 || lines.length < 3) {
            return Replies.failure(21, "The letter could not be read.");
        }
        int[] sent = {number(att, 0), number(att, 4), number(att, 8)};
        int[] asked = {number(att, 12), number(att, 16), number(att, 20)};
        int itemId = number(att, 25);
        int count = att[29];
        String name = lines[0].trim();
        Hero to = world.hero(name);
        if (GM_NAME.equals(name)) {
            letters.add(new Letter(nextLetter++, hero.id, hero.name, GM, lines[1], lines[2], new int[3], new int[3], null));
            return sent(null, 0, 0);
        }
        if (to == null) {
            return Replies.failure(21, "There is no player of that name.");
        }
        if (to == hero) {
            return Replies.failure(21, "That is you.");
        }
        if (world.relations.blocks(to, hero)) {
            return Replies.failure(21, to.name + " does not take your letters.");
        }
        for (int currency = 0; currency < 3; currency++) {
            if (sent[currency] < 0 || asked[currency] < 0 || hero.money[currency] < sent[currency]) {
                return Replies.failure(21, "You have not enough money.");
            }
        }
        Integer slot = null;
        if (itemId > 0) {
            for (Map.Entry<Integer, Item> carried : hero.items.entrySet()) {
                if (carried.getKey() >= Characters.BAG && carried.getKey() < Characters.STORE
                        && carried.getValue().template.id == itemId && carried.getValue().count >= count) {
                    slot = carried.getKey();
                }
            }
            if (slot == null || count <= 0) {
                return Replies.failure(21, "You do not have that item.");
            }
            if (hero.items.get(slot).bound) {
                return Replies.failure(21, "A bound item can't be sent.");
            }
        }
        for (int currency = 0; currency < 3; currency++) {
            world.chat.pay(hero, currency, sent[currency]);
        }
        Item item = null;
        if (slot != null) {
            Item carried = hero.items.get(slot);
            item = new Item(carried.template, count);
            item.upgrade = carried.upgrade;
            item.durability = carried.durability;
            carried.count -= count;
            if (carried.count <= 0) {
                hero.items.remove(slot);
            }
        }
        letters.add(new Letter(nextLetter++, hero.id, hero.name, to.id, lines[1], lines[2], sent, asked, item));
        world.chat.answer(to, "xalter_newmail");
        return sent(hero, itemId, item == null ? 0 : -count);
    }

    /** r=22: op 1 read, 2 accept the attachment (or claim the gift), 3 reject it, 4 delete the letter. */
    byte[] act(Hero hero, int op, int id) throws IOException {
        Letter letter = null;
        for (Letter each : letters) {
            if (each.id == id && each.to == hero.id && each.state != GONE) {
                letter = each;
            }
        }
        if (letter == null) {
            return Replies.failure(22, "There is no such letter.");
        }
        switch (op) {
            case 1:
                if (letter.state == UNREAD) {
                    letter.state = READ;
                }
                return done(letter, 1);
            case 2: {
                if (!letter.attachment) {
                    return Replies.failure(22, "The letter carries nothing.");
                }
                for (int currency = 0; currency < 3; currency++) {
                    if (hero.money[currency] < letter.asked[currency]) {
                        return Replies.failure(22, "You have not enough money for the postage.");
                    }
                }
                if (letter.item != null && Economy.give(hero, letter.item) < 0) {
                    return Replies.failure(22, "Your bag is full.");
                }
                Hero sender = world.hero(letter.from);
                for (int currency = 0; currency < 3; currency++) {
                    world.chat.pay(hero, currency, letter.asked[currency] - letter.sent[currency]);
                    if (sender != null) {
                        world.chat.pay(sender, currency, -letter.asked[currency]);
                    }
                }
                letter.attachment = false;
                letter.state = GONE;
                return done(letter, 2, hero);
            }
            case 3: {
                if (!letter.attachment || letter.from == GM) {
                    return Replies.failure(22, "There is nothing to send back.");
                }
                letter.attachment = false;
                letter.state = REJECTED;
                letters.add(new Letter(nextLetter++, hero.id, hero.name, letter.from, "Returned: " + letter.subject, letter.text,
                        letter.sent, new int[3], letter.item));
                Hero sender = world.hero(letter.from);
                if (sender != null) {
                    world.chat.answer(sender, "xalter_newmail");
                }
                return done(letter, 3);
            }
            case 4:
                if (letter.attachment) {
                    return Replies.failure(22, "Accept or reject what the letter carries first.");
                }
                letter.state = GONE;
                return done(letter, 4);
            default:
                return Replies.failure(22, "There is no such action.");
        }
    }

    /** A gift from the GM to the hero, of money in the three currencies (the daily rewards give one a day). */
    void give(Hero hero, String subject, String text, int[] money) {
        giveGifts(hero);
        letters.add(new Letter(nextLetter++, GM, GM_NAME, hero.id, subject, text, money, new int[3], null));
    }

    /** A gift of an item from the GM, claimed as the others are. */
    void give(Hero hero, String subject, String text, Item item) {
        giveGifts(hero);
        letters.add(new Letter(nextLetter++, GM, GM_NAME, hero.id, subject, text, new int[3], new int[3], item));
    }

    private void giveGifts(Hero hero) {
        if (gifted.add(hero.id)) {
            for (Object[] gift : GIFTS_GIVEN) {
                letters.add(new Letter(nextLetter++, GM, GM_NAME, hero.id, (String) gift[0], (String) gift[1],
                        new int[] {(Integer) gift[2], (Integer) gift[3], (Integer) gift[4]}, new int[3], null));
            }
        }
    }

    /** The letters to the hero that are not gone, the newest first, gifts aside. */
    private List<Letter> inbox(Hero hero) {
        List<Letter> found = new ArrayList<Letter>();
        for (Letter letter : letters) {
            if (letter.to == hero.id && (letter.state == UNREAD || letter.state == READ) && !(letter.from == GM && letter.attachment)) {
                found.add(0, letter);
            }
        }
        return found;
    }

    /** The gifts to the hero that are still to be claimed. */
    private List<Letter> gifts(Hero hero) {
        List<Letter> found = new ArrayList<Letter>();
        for (Letter letter : letters) {
            if (letter.to == hero.id && letter.from == GM && letter.attachment && sum(letter.asked) == 0) {
                found.add(letter);
            }
        }
        return found;
    }

    /**
     * 20 for type 100, read by GameProtocol.parseRecordTable: a status and the folders, each its
     * type, name and the letters in it. The stand-in has one folder, the inbox.
     */
    private static byte[] folders(int inbox) throws IOException {
        Replies.Reply reply = new Replies.Reply(20);
        reply.writeShort(0);
        reply.writeByte(1);
        reply.writeByte(INBOX);
        reply.writeUTF("Inbox");
        reply.writeInt(inbox);
        return reply.bytes();
    }

    /**
     * 20, read by GameProtocol.parseRecords (readEntityList): a status and the letters, each its
     * id, the sender's id and name, subject, text, the money sent and the money asked in the
     * three currencies, the item (none) and its count, state, the time sent and the time it ends
     * (none), and no item record.
     */
    private static byte[] letters(List<Letter> shown) throws IOException {
        Replies.Reply reply = new Replies.Reply(20);
        reply.writeShort(0);
        reply.writeByte(shown.size());
        for (Letter letter : shown) {
            reply.writeInt(letter.id);
            reply.writeInt(letter.from);
            reply.writeUTF(letter.fromName);
            reply.writeUTF(letter.subject);
            reply.writeUTF(letter.text);
            for (int currency = 0; currency < 3; currency++) {
                reply.writeInt(letter.attachment ? letter.sent[currency] : 0);
            }
            for (int currency = 0; currency < 3; currency++) {
                reply.writeInt(letter.attachment ? letter.asked[currency] : 0);
            }
            Item item = letter.attachment ? letter.item : null;
            reply.writeInt(item == null ? 0 : item.template.id);
            reply.writeShort(item == null ? 0 : item.count);
            reply.writeByte(letter.state);
            reply.writeLong(letter.time);
            reply.writeLong(0);
            writeItem(reply, item);
        }
        return reply.bytes();
    }

    /**
     * 21, read by GameProtocol.parseBagResponse: a status and the commands for the sender: the item
     * that left his bag, if any (the money goes by xalterplayer).
     */
    private static byte[] sent(Hero hero, int template, int change) throws IOException {
        Replies.Reply reply = new Replies.Reply(21);
        reply.writeShort(0);
        reply.writeShort(change == 0 ? 0 : 1);
        if (change != 0) {
            reply.write(bag(hero, template, change));
        }
        return reply.bytes();
    }

    /**
     * 22, read by GameProtocol.parseActionResult: a status, the letter's id, what was done (1 read,
     * 2 accepted, 3 rejected, 4 deleted), the commands for the player (none: the money goes by
     * xalterplayer) and no item record.
     */
    private static byte[] done(Letter letter, int done) throws IOException {
        return done(letter, done, null);
    }

    /** The same, an accepted item going into the hero's bag with its record (the client's item template). */
    private static byte[] done(Letter letter, int done, Hero hero) throws IOException {
        Item item = hero == null ? null : letter.item;
        Replies.Reply reply = new Replies.Reply(22);
        reply.writeShort(0);
        reply.writeInt(letter.id);
        reply.writeByte(done);
        reply.writeShort(item == null ? 0 : 1);
        if (item != null) {
            reply.write(bag(hero, item.template.id, item.count));
        }
        writeItem(reply, item);
        return reply.bytes();
    }

    /**
     * Command 14 op 1 for the hero (Command.execute): change items of the template come into his
     * bag, or leave it when change is negative.
     */
    private static byte[] bag(Hero hero, int template, int change) {
        byte[] packet = new byte[12];
        packet[0] = 14;
        packet[1] = (byte) (hero.id >> 24);
        packet[2] = (byte) (hero.id >> 16);
        packet[3] = (byte) (hero.id >> 8);
        packet[4] = (byte) hero.id;
        packet[5] = (byte) (template >> 24);
        packet[6] = (byte) (template >> 16);
        packet[7] = (byte) (template >> 8);
        packet[8] = (byte) template;
        packet[9] = 1;
        packet[10] = (byte) change;
        return packet;
    }

    /** A byte telling whether an item record (GameProtocol.readEntry, Characters.writeItem) follows, and the record. */
    private static void writeItem(Replies.Reply reply, Item item) throws IOException {
        reply.writeByte(item == null ? 0 : 1);
        if (item != null) {
            Characters.writeItem(reply, item, 0);
        }
    }

    private static int number(byte[] bytes, int at) {
        return (bytes[at] & 255) << 24 | (bytes[at + 1] & 255) << 16 | (bytes[at + 2] & 255) << 8 | bytes[at + 3] & 255;
    }

    private static int sum(int[] amounts) {
        return amounts[0] + amounts[1] + amounts[2];
    }
}
