// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: one client connection to the gateway.
package server;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import server.StubWorld.Account;
import server.StubWorld.Hero;

/**
 * Answers the requests of one connection on the entry path, from login to the first sync and poll
 * in the map. The caller holds the world's lock. A request that needs a login, on a connection
 * that has none for its character, gets no answer.
 */
final class GatewaySession {
    private static final String WRONG_LOGIN = "Wrong account or password.";
    private static final SecureRandom KEYS = new SecureRandom();

    private final GameServerStub server;
    private final StubWorld world;
    private final DataOutputStream out;
    /** The account logged in on this connection (a battle's settlement reads its sequence). */
    Account account;
    /** The character this connection plays, once it has picked one (r=65) or entered the map. */
    private Hero playing;
    /** The blocks that the session request (r=65) asked for in b, sent with the next map state. */
    private int sessionBlocks;

    GatewaySession(GameServerStub server, DataOutputStream out) {
        this.server = server;
        this.world = server.world;
        this.out = out;
    }

    /**
     * Writes a frame to this connection as MessageDecoder reads it: the length of the whole frame
     * with its 5 header bytes, the frame type, the payload. False when the connection is gone.
     */
    boolean send(int frameType, byte[] payload) {
        synchronized (out) {
            try {
                out.writeInt(payload.length + 5);
                out.writeByte(frameType);
                out.write(payload);
                out.flush();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * Sends a frame to another character's connection (GameServerStub.send): a game reply (frame
     * type 0) or a chat batch (3). False when that character is not connected.
     */
    boolean sendTo(int heroId, int frameType, byte[] payload) {
        return server.send(heroId, frameType, payload);
    }

    /** Sends what waits in the chat for each player to his connection (Chat.deliver). */
    void deliver() throws IOException {
        world.chat.deliver(server);
    }

    /** The connection is gone: its character leaves the map and can no longer be sent to. */
    void close() {
        if (playing != null) {
            world.maps.leave(playing);
        }
        play(null);
    }

    private void play(Hero hero) {
        server.play(this, playing == null ? null : playing.id, hero == null ? null : hero.id);
        playing = hero;
    }

    /** The reply to one request, or null for none. */
    byte[] answer(Map<String, String> request) throws IOException {
        String id = request.getOrDefault("r", "");
        switch (id) {
            case "60":
                return login(request);
            case "54":
                return zoneLogin(request);
            case "64":
                return delete(request);
            case "63":
                return create(request);
            case "65":
                return session(request);
            case "13":
                return enterMap(request);
            case "15":
                return batch(request);
            case "0":
            case "12":
                return poll(request);
            case "109":
                return inWorld(request) == null ? null : DailyRewards.list();
            case "41":
                return inWorld(request) == null ? null : Characters.details(world, request);
            case "43":
                return inWorld(request) == null ? null : Characters.pet(world, request);
            case "81":
                return inWorld(request) == null ? null : Characters.itemInfo(request);
            case "111":
                return inWorld(request) == null ? null : Characters.upgradeRule(inWorld(request), request);
            case "80":
                return shop(request);
            case "18":
                return leave(request);
            case "77":
            case "19":
            case "23":
            case "42":
            case "92":
            case "93":
            case "94":
            case "95":
                return economy(id, request);
            case "45":
                return Missions.instances(inWorld(request), request);
            case "98":
                return Missions.tiers(this, world, inWorld(request), request);
            case "96":
                return Battles.arenas(inWorld(request), request);
            case "110":
                return Battles.ranking(world, inWorld(request), request);
            case "83":
                return inWorld(request) == null ? null : world.country.details(request);
            case "84":
                return inWorld(request) == null ? null : world.country.list(request);
            case "85":
                return inWorld(request) == null ? null : world.country.members(request);
            case "44":
                return inWorld(request) == null ? null : world.country.missions(inWorld(request), request);
            case "55":
                return inWorld(request) == null ? null : Rankings.answer(world.heroes(), request);
            case "105":
                return inWorld(request) == null ? null : world.farms.answer(inWorld(request), request);
            case "30":
            case "36":
                return world.battles.round(this, world, inWorld(request), request);
            case "33":
                return world.battles.settle(this, world, inWorld(request), request);
            case "1":
            case "2":
            case "20":
            case "21":
            case "22":
            case "24":
            case "25":
            case "26":
            case "40":
            case "97":
                return Social.answer(server, inWorld(request), request);
            default:
                System.err.println("stand-in server: no answer for r=" + id);
                return null;
        }
    }

    /**
     * r=60. The gateway answers a login with the region list (59); the account's next login is the
     * one at the region the player picked, answered with the login reply and the character list
     * (60). The client sends the same request both times.
     */
    private byte[] login(Map<String, String> request) throws IOException {
        Account found = world.login(request.get("un"), request.get("pwd"), request.get("sig"));
        if (found == null) {
            return Replies.regionRefused(WRONG_LOGIN);
        }
        if (!found.picking) {
            found.picking = true;
            return Replies.regionList(GameServerStub.REGION_NAME, server.host);
        }
        found.picking = false;
        found.key = Long.toHexString(KEYS.nextLong());
        found.sequence = KEYS.nextInt(1 << 30);
        account = found;
        return Replies.login(found, heroes(found), server.host);
    }

    /** r=54, the zone login: the account by its uid and password, and its characters. */
    private byte[] zoneLogin(Map<String, String> request) throws IOException {
        Account found = world.byUid(request.get("uid"));
        if (found == null || !found.password.equals(request.get("pwd"))) {
            return Replies.failure(54, WRONG_LOGIN);
        }
        account = found;
        return Replies.heroes(54, heroes(found));
    }

    /**
     * r=64, deleting the character pid (the card the player selected): the login with the key it
     * handed out, and the characters left.
     */
    private byte[] delete(Map<String, String> request) throws IOException {
        Account found = signedIn(request);
        if (found == null || !found.key.equals(request.get("key"))) {
            return Replies.failure(64, WRONG_LOGIN);
        }
        if (!found.heroes.remove(world.hero(found, number(request.get("pid"))))) {
            return Replies.failure(64, "That character is not on this account.");
        }
        account = found;
        return Replies.heroes(64, heroes(found));
    }

    /**
     * r=63, a new character: cn is the name as writeUTF bytes in hex, d the gender, job, hair and
     * face bytes in hex.
     */
    private byte[] create(Map<String, String> request) throws IOException {
        Account found = signedIn(request);
        if (found == null) {
            return Replies.failure(63, WRONG_LOGIN);
        }
        String name;
        byte[] looks;
        try {
            name = new DataInputStream(new ByteArrayInputStream(Replies.unhex(request.get("cn")))).readUTF();
            looks = Arrays.copyOf(Replies.unhex(request.getOrDefault("d", "")), 4);
        } catch (IOException | RuntimeException e) {
            return Replies.failure(63, "The name could not be read.");
        }
        Hero created = world.create(found, name, looks);
        if (created == null) {
            return Replies.failure(63, "That name is taken or blank.");
        }
        account = found;
        return Replies.hero(created);
    }

    /** r=65, the session of the character picked: it must be one of the account's. */
    private byte[] session(Map<String, String> request) throws IOException {
        Account found = signedIn(request);
        if (found == null || world.hero(found, number(request.get("pid"))) == null) {
            return Replies.failure(65, "That character is not on this account.");
        }
        account = found;
        play(world.hero(found, number(request.get("pid"))));
        sessionBlocks = Math.max(0, number(request.get("b")));
        return Replies.status(65);
    }

    /**
     * r=13, entering the map: the blocks asked for in b, and those the session asked for. The same
     * request with npc is the NPC query (b=16384), which leaves the character where it is.
     */
    private byte[] enterMap(Map<String, String> request) throws IOException {
        Hero hero = inWorld(request);
        if (hero == null) {
            return null;
        }
        if (!request.containsKey("npc")) {
            play(hero);
            // a jump (Command 4) to another map or the map's start comes in d
            new Batch(this, world, hero, request).apply();
            // the death dialog's return to town: the record of the character brought back (2) with the map
            if ("1".equals(request.get("rs")) && Characters.returnToTown(world, hero)) {
                sessionBlocks |= 2;
            }
            world.maps.enter(hero);
            world.dailyRewards.logIn(hero);
        }
        int blocks = number(request.get("b")) | sessionBlocks;
        sessionBlocks = 0;
        return Replies.mapState(blocks, hero, world.onMap(hero.map), world.maps.revision(), request.get("npc"));
    }

    /**
     * r=0 and r=12, the poll: what the others did on the character's map after the revision t;
     * r=12 brings the character's own steps.
     */
    private byte[] poll(Map<String, String> request) throws IOException {
        Hero hero = inWorld(request);
        if (hero == null) {
            return null;
        }
        // the steps walked since the last poll come in d
        new Batch(this, world, hero, request).apply();
        return world.maps.poll(hero, number(request.get("t")));
    }

    /** r=80, a shop's list: the skill, pet-skill and formation shops are the character area's, the others the economy's. */
    private byte[] shop(Map<String, String> request) throws IOException {
        Hero hero = inWorld(request);
        int shop = number(request.get("shop"));
        if (hero == null) {
            return null;
        }
        if (shop >= Items.FORMATION_SHOP && shop < 10000) {
            return Characters.formationShop(hero, shop);
        }
        if (shop >= Items.SKILL_SHOP && shop < Items.PET_SKILL_SHOP + 1000) {
            return Characters.skillShop(hero, shop);
        }
        return Economy.answer("80", world, hero, request);
    }

    /** r=15, the command batch of the character in the map. */
    private byte[] batch(Map<String, String> request) throws IOException {
        Hero hero = inWorld(request);
        return hero == null ? null : new Batch(this, world, hero, request).answer();
    }

    /** r=18, saving and leaving the map: the character is off the map until it enters again. */
    private byte[] leave(Map<String, String> request) throws IOException {
        Hero hero = inWorld(request);
        if (hero == null) {
            return null;
        }
        new Batch(this, world, hero, request).apply();
        world.maps.leave(hero);
        return Replies.left();
    }

    /**
     * A request of the economy area (Economy): shops, recharge, the remote store, the market,
     * recipes; what it tells other players (a seller paid) is sent to them with it.
     */
    private byte[] economy(String id, Map<String, String> request) throws IOException {
        Hero hero = inWorld(request);
        byte[] reply = hero == null ? null : Economy.answer(id, world, hero, request);
        deliver();
        return reply;
    }

    /** The account that un, pwd and uid name, or null. */
    private Account signedIn(Map<String, String> request) {
        Account found = world.login(request.get("un"), request.get("pwd"), null);
        return found != null && found.uid.equals(request.get("uid")) ? found : null;
    }

    /** The character pid of the account logged in on this connection, or null. */
    private Hero inWorld(Map<String, String> request) {
        Hero hero = account == null ? null : world.hero(account, number(request.get("pid")));
        if (hero == null) {
            System.err.println("stand-in server: r=" + request.get("r") + " for a character not logged in here");
        }
        return hero;
    }

    private static List<Hero> heroes(Account account) {
        return new ArrayList<Hero>(account.heroes);
    }

    static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
