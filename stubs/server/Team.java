// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: teams, and the invitations between two players (r=2) that teams, marriage and schools use.
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubWorld.Hero;

/**
 * r=2 (GameProtocol.buildTradeUrl): op 1 asks the player tid for something of kind type, op 2
 * from him accepts the invitation rid and op 3 declines it; a kick is never waiting, and op 2 of
 * kind 3 is the leader's Kick from a member's menu (op 1 the kicks of his Disband). Kinds: 1 join tid's team, 2 invite tid
 * into the sender's team, 3 the leader puts tid out of the team, 4 the sender leaves the team of
 * tid (its leader), 8 marriage (Marriage), 9 ask tid to be one's mentor, 10 ask tid to be one's
 * apprentice, 11 the mentor teaches his apprentice tid (School). The invited player gets the invitation as reply 2 with op 1; when it is
 * accepted, both players (and a team's members) get it with op 2, and their clients join the team
 * (GameProtocol.parseBuffResponse: kind 1 the sender follows tid, kind 2 tid follows the sender,
 * 3 and 4 part them). A team is its leader and up to four members who follow him.
 */
final class Team {
    static final int JOIN = 1;
    static final int INVITE = 2;
    static final int KICK = 3;
    static final int LEAVE = 4;
    static final int MARRY = 8;
    static final int MENTOR = 9;
    static final int APPRENTICE = 10;
    static final int LESSON = 11;
    private static final int ASK = 1;
    private static final int ACCEPT = 2;
    private static final int DECLINE = 3;
    private static final int MOST = 5;

    /** One invitation waiting for its answer. */
    private static final class Invitation {
        final long id;
        final Hero from;
        final Hero to;
        final int kind;
        final int sub;

        Invitation(long id, Hero from, Hero to, int kind, int sub) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.kind = kind;
            this.sub = sub;
        }
    }

    private final StubWorld world;
    private final Map<Long, Invitation> waiting = new HashMap<Long, Invitation>();
    private long nextInvitation = 1;
    /** Each team's members (the leader first), by the id of every member. */
    private final Map<Integer, List<Hero>> teams = new HashMap<Integer, List<Hero>>();

    Team(StubWorld world) {
        this.world = world;
    }

    /** The hero's team, the leader first; empty when he is in none. */
    List<Hero> members(Hero hero) {
        List<Hero> team = teams.get(hero.id);
        return team == null ? new ArrayList<Hero>() : new ArrayList<Hero>(team);
    }

    /** r=2 from the hero. Its answers go to the players' connections; the request itself has no reply. */
    void request(Hero hero, int op, int kind, int targetId, long invitationId, int sub) throws IOException {
        Hero target = world.hero(targetId);
        if (op == ASK || op == ACCEPT && kind == KICK) {
            if (target == null || !target.onMap) {
                world.chat.alert(hero, "That player is not online.");
            } else if (target == hero) {
                world.chat.alert(hero, "That is you.");
            } else if (kind == LESSON) {
                world.chat.answer(hero, world.school.teach(hero, target));
            } else {
                ask(hero, target, kind, sub);
            }
            return;
        }
        Invitation invitation = waiting.remove(invitationId);
        if (invitation == null || invitation.to != hero) {
            world.chat.alert(hero, "That invitation is no longer open.");
        } else if (op == DECLINE) {
            world.chat.alert(invitation.from, hero.name + " declined.");
        } else if (op == ACCEPT) {
            String refusal = refusal(invitation.from, hero, invitation.kind, invitation.sub);
            if (refusal != null) {
                world.chat.alert(hero, refusal);
                world.chat.alert(invitation.from, refusal);
            } else {
                done(invitation);
            }
        }
    }

    private void ask(Hero hero, Hero target, int kind, int sub) throws IOException {
        String refusal = refusal(hero, target, kind, sub);
        if (refusal != null) {
            world.chat.alert(hero, refusal);
            return;
        }
        if (kind == KICK || kind == LEAVE) {
            done(new Invitation(nextInvitation++, hero, target, kind, sub));
            return;
        }
        Invitation invitation = new Invitation(nextInvitation++, hero, target, kind, sub);
        waiting.put(invitation.id, invitation);
        world.chat.reply(target, invitation(invitation, ASK));
    }

    /** Why what the sender asks of the target can't be, or null. */
    private String refusal(Hero from, Hero to, int kind, int sub) {
        switch (kind) {
            case JOIN:
                return teamRefusal(to, from);
            case INVITE:
                return teamRefusal(from, to);
            case KICK:
                return members(from).isEmpty() || members(from).get(0) != from || !members(from).contains(to)
                        ? "Only the leader can put a member out." : null;
            case LEAVE:
                return members(from).isEmpty() ? "You are in no team." : null;
            case MARRY:
                return world.marriage.refusal(from, to, sub);
            case MENTOR:
                return world.school.refusal(to, from);
            case APPRENTICE:
                return world.school.refusal(from, to);
            case Battles.DUEL:
            case Battles.FIGHT:
                return world.battles.duelRefusal(from, to, kind);
            default:
                return "That can't be asked here.";
        }
    }

    /** Why the player can't join the leader's team, or null. */
    private String teamRefusal(Hero leader, Hero joining) {
        List<Hero> team = members(leader);
        if (!members(joining).isEmpty()) {
            return joining.name + " is in a team already.";
        }
        if (!team.isEmpty() && team.get(0) != leader) {
            return leader.name + " does not lead the team.";
        }
        return team.size() >= MOST ? "The team is full." : null;
    }

    /** The accepted invitation (or the kick or leave asked) takes effect; both sides are told. */
    private void done(Invitation invitation) throws IOException {
        Hero from = invitation.from;
        Hero to = invitation.to;
        List<Hero> told = new ArrayList<Hero>();
        switch (invitation.kind) {
            case JOIN:
                join(to, from);
                told.addAll(members(to));
                break;
            case INVITE:
                join(from, to);
                told.addAll(members(from));
                break;
            case KICK:
                told.addAll(members(from));
                part(to);
                break;
            case LEAVE:
                told.addAll(members(from));
                part(from);
                break;
            case MARRY:
                world.marriage.wed(from, to, invitation.sub);
                told.add(from);
                told.add(to);
                break;
            case Battles.DUEL:
            case Battles.FIGHT:
                world.battles.startDuel(world.chat, from, to);
                return;
            default:
                world.school.accepted(from, to, invitation.kind);
                told.add(from);
                told.add(to);
                break;
        }
        byte[] reply = invitation(invitation, ACCEPT);
        for (Hero hero : told) {
            world.chat.reply(hero, reply);
        }
    }

    private void join(Hero leader, Hero member) {
        List<Hero> team = teams.get(leader.id);
        if (team == null) {
            team = new ArrayList<Hero>();
            team.add(leader);
            teams.put(leader.id, team);
        }
        team.add(member);
        teams.put(member.id, team);
    }

    /** The hero leaves his team; a leader's leaving ends it, as does the last member's. */
    private void part(Hero hero) {
        List<Hero> team = teams.get(hero.id);
        if (team == null) {
            return;
        }
        if (team.get(0) == hero || team.size() <= 2) {
            for (Hero member : team) {
                teams.remove(member.id);
            }
        } else {
            team.remove(hero);
            teams.remove(hero.id);
        }
    }

    /**
     * 2, read by GameProtocol.parseBuffResponse: the invitation's id, the sender's id and name, the
     * target's id, the kind (either duel as 6, the challenge PartySession.describe tells of), the
     * op and the kind's own byte (the ceremony of a marriage).
     */
    private static byte[] invitation(Invitation invitation, int op) throws IOException {
        Replies.Reply reply = new Replies.Reply(2);
        reply.writeLong(invitation.id);
        reply.writeInt(invitation.from.id);
        reply.writeUTF(invitation.from.name);
        reply.writeInt(invitation.to.id);
        reply.writeByte(invitation.kind == Battles.DUEL ? Battles.FIGHT : invitation.kind);
        reply.writeByte(op);
        reply.writeByte(invitation.sub);
        return reply.bytes();
    }
}
