// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: a direct trade between two players (r=2 type 7).
package server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Map;

import server.StubWorld.Hero;
import server.StubWorld.Item;

/**
 * One trade, from the invitation to the exchange. The inviter asks (op 1: the other is asked), the
 * other accepts (op 2: both open the trade panel) or declines (op 3), each offers items, money and
 * points (op 10, tradedata as Character.getTradeData writes it: the other is sent it) and locks
 * (op 11: the lock is confirmed to him); when both have locked, the offers change hands in the
 * stand-in's state and both are told (op 13), and each client moves its own side as
 * GameProtocol.handleTradeEvent does. Every frame is reply 2 (GameProtocol.parseBuffResponse): the
 * trade id, the inviter's id and name, the other's id, type 7, the op and a byte; an offer goes to
 * the other side with its state, money, points and items.
 */
final class Trade {
    final long id;
    final Hero inviter;
    final Hero target;
    boolean open;
    /** Per side (0 the inviter, 1 the other): money (the first currency), points (the third), items and counts, and the lock. */
    final int[] money = new int[2];
    final int[] points = new int[2];
    final int[][] items = new int[2][];
    final boolean[] locked = new boolean[2];

    private Trade(long id, Hero inviter, Hero target) {
        this.id = id;
        this.inviter = inviter;
        this.target = target;
        items[0] = new int[0];
        items[1] = new int[0];
    }

    /**
     * r=2&type=7&op&tid&rid[&tradedata] from the hero (Social). What each player is told goes to
     * his connection (Chat.reply); a refusal, which reply 2 can't carry, is shown in the hero's chat.
     */
    static void answer(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        String refusal = step(world, hero, request);
        if (refusal != null) {
            world.chat.alert(hero, refusal);
        }
    }

    /** One step of the hero's trade: null when done, else the refusal. */
    private static String step(StubWorld world, Hero hero, Map<String, String> request) throws IOException {
        int op = GatewaySession.number(request.get("op"));
        if (op == 1) {
            Trade asked = of(world, hero);
            if (asked != null && !asked.open) {
                // a new invitation replaces one that was not answered
                world.trades.remove(asked);
            }
            Hero other = world.hero(GatewaySession.number(request.get("tid")));
            if (other == null || !other.onMap || other == hero) {
                return "That player is not here.";
            }
            if (of(world, hero) != null || of(world, other) != null) {
                return "One of you is trading already.";
            }
            Trade trade = new Trade(world.nextTrade++, hero, other);
            world.trades.add(trade);
            world.chat.reply(other, trade.frame(1));
            world.chat.alert(hero, "Your trade invitation went to " + other.name + ".");
            return null;
        }
        Trade trade = of(world, hero);
        long id;
        try {
            id = Long.parseLong(request.getOrDefault("rid", ""));
        } catch (NumberFormatException e) {
            id = -1;
        }
        if (trade == null || trade.id != id) {
            return "That trade is over.";
        }
        Hero other = trade.inviter == hero ? trade.target : trade.inviter;
        int side = trade.inviter == hero ? 0 : 1;
        switch (op) {
            case 2:
                if (hero != trade.target || trade.open) {
                    return null;
                }
                trade.open = true;
                trade.tell(world, 2);
                return null;
            case 10:
                if (!trade.open || !trade.offer(hero, side, request.getOrDefault("tradedata", ""))) {
                    return "You don't have what you offer.";
                }
                world.chat.reply(other, trade.offerFrame(side));
                return null;
            case 11:
                if (!trade.open) {
                    return null;
                }
                trade.locked[side] = true;
                if (!trade.locked[1 - side]) {
                    // the lock is taken (handleTradeEvent marks the player's own side)
                    world.chat.reply(hero, trade.frame(11));
                    return null;
                }
                world.trades.remove(trade);
                if (!trade.holds(0) || !trade.holds(1) || !trade.fits(0) || !trade.fits(1)) {
                    trade.tell(world, 12);
                    return "The trade fell through: an offer is gone or a bag is full.";
                }
                trade.exchange();
                trade.tell(world, 13);
                return null;
            default:
                // a declined invitation ends the trade
                world.trades.remove(trade);
                world.chat.alert(other, hero.name + " declined.");
                return null;
        }
    }

    /** Takes the offer of the side when the hero has it: money, points, then each item and count. */
    private boolean offer(Hero hero, int side, String data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(Replies.unhex(data)));
            int offeredMoney = in.readInt();
            int offeredPoints = in.readInt();
            int[] offered = new int[2 * in.readByte()];
            for (int i = 0; i < offered.length; i += 2) {
                offered[i] = in.readInt();
                offered[i + 1] = in.readShort();
            }
            if (offeredMoney < 0 || offeredPoints < 0) {
                return false;
            }
            money[side] = offeredMoney;
            points[side] = offeredPoints;
            items[side] = offered;
            return holds(side);
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Whether the side still has what it offers. */
    private boolean holds(int side) {
        Hero hero = side == 0 ? inviter : target;
        if (hero.money[0] < money[side] || hero.money[2] < points[side]) {
            return false;
        }
        for (int i = 0; i < items[side].length; i += 2) {
            if (items[side][i + 1] <= 0 || Economy.count(hero, items[side][i]) < items[side][i + 1]) {
                return false;
            }
        }
        return true;
    }

    /** Whether the side's bag has a free slot for each item the other side gives. */
    private boolean fits(int side) {
        Hero hero = side == 0 ? inviter : target;
        int free = hero.bagPages * 25;
        for (Integer slot : hero.items.keySet()) {
            if (slot >= Characters.BAG && slot < Characters.STORE) {
                free--;
            }
        }
        return free >= items[1 - side].length / 2;
    }

    /** Both offers change hands. */
    private void exchange() {
        Hero[] heroes = {inviter, target};
        for (int side = 0; side < 2; side++) {
            Hero from = heroes[side];
            Hero to = heroes[1 - side];
            from.money[0] -= money[side];
            to.money[0] += money[side];
            from.money[2] -= points[side];
            to.money[2] += points[side];
            for (int i = 0; i < items[side].length; i += 2) {
                Economy.take(from, items[side][i], items[side][i + 1]);
                Economy.give(to, Items.template(items[side][i]), items[side][i + 1]);
            }
        }
    }

    /** Reply 2 of this trade at the op. */
    private byte[] frame(int op) throws IOException {
        return head(op).bytes();
    }

    /** Reply 2 at the op to both players. */
    private void tell(StubWorld world, int op) throws IOException {
        world.chat.reply(inviter, frame(op));
        world.chat.reply(target, frame(op));
    }

    /** The trade the hero is in, or null. */
    static Trade of(StubWorld world, Hero hero) {
        for (Trade trade : world.trades) {
            if (trade.inviter == hero || trade.target == hero) {
                return trade;
            }
        }
        return null;
    }

    /** Reply 2 op 10: the side's offer and its state (1 offered, 2 locked), which the other side's client takes as the other's. */
    private byte[] offerFrame(int side) throws IOException {
        Replies.Reply reply = head(10);
        reply.writeByte(locked[side] ? 2 : 1);
        reply.writeInt(money[side]);
        reply.writeInt(points[side]);
        reply.writeByte(items[side].length / 2);
        for (int i = 0; i < items[side].length; i += 2) {
            Characters.writeItem(reply, new Item(Items.template(items[side][i]), items[side][i + 1]), 0);
        }
        return reply.bytes();
    }

    private Replies.Reply head(int op) throws IOException {
        Replies.Reply reply = new Replies.Reply(2);
        reply.writeLong(id);
        reply.writeInt(inviter.id);
        reply.writeUTF(inviter.name);
        reply.writeInt(target.id);
        reply.writeByte(7);
        reply.writeByte(op);
        reply.writeByte(0);
        return reply;
    }
}
