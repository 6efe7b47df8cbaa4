package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.GameProtocol;
import game.GameView;
import game.ParseUtil;
import game.Settings;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.GameWorld;

/**
 * Drives the client's own request builders and reply parsers against the stand-in server, on free
 * ports of the loopback address: register over HTTP, then the gateway's entry path from the login
 * to the first sync and poll. Requests go out as NetworkClient sends them (with s and migusig, in
 * StringEncoder's frame); replies are read as MessageDecoder reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameServerStubTest {
    private GameWorld world;
    private GameServerStub stub;
    private Socket socket;
    private DataInputStream in;
    private DataOutputStream out;

    @Before
    public void start() throws Exception {
        stub = new GameServerStub("127.0.0.1", 0, 0);
        stub.start();
        socket = new Socket("127.0.0.1", stub.tcpPort());
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        // The parsers reach the game's state, which needs the started activity.
        world = GameWorld.start();
        Settings.username = "alice";
        Settings.password = "secret";
        // a login by account name, not through the account SDK
        GameProtocol.lastMessage = "";
    }

    @After
    public void stop() throws Exception {
        world.stop();
        socket.close();
        stub.stop();
    }

    @Test
    public void entryPath() throws Exception {
        byte[] registered = http(GameProtocol.buildLoginRequest("alice", "secret", "", ""));
        assertEquals(4, registered[0]);
        assertEquals(0, registered[1] << 8 | registered[2]);

        // The gateway answers the first login with the region list, the second with the login.
        assertEquals(0, GameProtocol.parseSyncResponse(send(GameProtocol.buildLoginUrl())));
        assertEquals("127.0.0.1", ParseUtil.attrLabels[0]);
        assertEquals(0, GameProtocol.parseLoginResponse(send(GameProtocol.buildLoginUrl())));
        assertFalse(ParseUtil.prefixText.isEmpty());
        assertEquals(0, GameView.messageQueue.size());

        // r=64 deletes a character of the account; there is none yet.
        assertTrue(GameProtocol.parseFriendResponse(send(GameProtocol.buildLoginUrl(-1, Settings.password))) < 0);

        GameView.versionText = "Hero";
        GameView.headerBytes[0] = 1;
        GameView.headerBytes[1] = 2;
        GameView.headerBytes[2] = 3;
        GameView.headerBytes[3] = 1;
        assertEquals(19, GameProtocol.parseObjectInto(send(GameProtocol.buildProfileUrl()), GameView.messageQueue));
        assertEquals(1, GameView.messageQueue.size());
        game.Unit hero = (game.Unit) GameView.messageQueue.get(0);
        assertEquals("Hero", hero.name);
        assertEquals(1, hero.side);
        assertEquals(2, hero.level);

        assertEquals(hero.id, GameProtocol.playerId);
        assertEquals(11, GameProtocol.parseStatusCode(send(GameProtocol.buildSessionUrl())));

        // 2430 is what the client asks for on its first entry; 10 is the in-game state.
        assertEquals(10, GameProtocol.applyServerSync(send(GameProtocol.buildMapUrl(2430, null, false))));
        assertEquals(hero.id, GameProtocol.currentMap2.id);

        assertEquals(0, GameProtocol.parseGameState(send("r=15&pid=" + hero.id + "&d=&map=1&t=0&up=true&a=0&b=2304"), null, new StringBuffer()));
        assertEquals(0, GameProtocol.applyTemplateUpdate(send("r=0&pid=" + hero.id + "&map=1&t=" + GameProtocol.clientType)));

        // Another character comes onto the map: the next poll brings it in, and a frame for the
        // client's character reaches its connection.
        StubWorld.Hero bob;
        synchronized (stub.world) {
            bob = stub.world.create(stub.world.register("bob", "pw"), "Bob", new byte[] {0, 1, 0, 0});
            stub.world.maps.enter(bob);
        }
        assertEquals(0, GameProtocol.applyTemplateUpdate(send("r=0&pid=" + hero.id + "&map=1&t=" + GameProtocol.clientType)));
        game.Command.executePending();
        assertEquals("Bob", GameProtocol.findPage(bob.id).name);
        // He walks two steps to the right (Command 48: x forth, y none, twice): the stand-in moves
        // him 24 pixels, and the next poll moves him on the client's map.
        int before = GameProtocol.findPage(bob.id).pixelX;
        synchronized (stub.world) {
            stub.world.maps.walk(bob, new byte[] {48, 0, 0, 0, 0, (byte) 0xDD, 0, 0, 0, 0, 0, 0});
        }
        assertEquals(0, GameProtocol.applyTemplateUpdate(send("r=0&pid=" + hero.id + "&map=1&t=" + GameProtocol.clientType)));
        for (int i = 0; i < 10; i++) {
            game.Command.executePending();
        }
        assertEquals(15 * 48 + 24, bob.pixelX);
        assertTrue(GameProtocol.findPage(bob.id).pixelX > before);
        synchronized (stub.world) {
            assertTrue(stub.send(hero.id, 0, Replies.status(65)));
            assertFalse(stub.send(bob.id, 0, Replies.status(65)));
        }
        assertEquals(8, in.readInt());
        assertEquals(0, in.readByte());
        assertEquals(65, in.readByte());
        in.readShort();

        // Through the gate to the meadow: the map request brings the jump (Command 4), and its
        // reply the meadow, with the character at the tile the gate names.
        java.util.Vector jump = new java.util.Vector();
        jump.add(game.Command.createJump((byte) 4, (byte) 10, hero.id, Places.MEADOW));
        assertEquals(10, GameProtocol.applyServerSync(send("r=13&pid=" + hero.id + "&pwd=&b=2304&map=1&t=" + GameProtocol.clientType
                + "&d=" + game.Command.encodeVector(jump, true))));
        assertEquals(Places.MEADOW, GameProtocol.currentMap.id);
        assertEquals(4, GameProtocol.currentMap2.gridX);

        // A walk that ends in the meadow's monster spot meets a group there: the next poll brings
        // the encounter (Command 50 of kind 2), which names the group to fight.
        synchronized (stub.world) {
            StubWorld.Hero me = stub.world.onMap(Places.MEADOW).get(0);
            MapPlay.place(me, Places.place(Places.MEADOW).spotX, 10);
            stub.world.maps.walk(me, new byte[] {48, 0, 0, 0, 0, (byte) 0xDD, 0, 0, 0, 0, 0, 0});
        }
        assertEquals(0, GameProtocol.applyTemplateUpdate(send("r=0&pid=" + hero.id + "&map=2&t=" + GameProtocol.clientType)));
        assertEquals(8, game.Command.executePending() & 8);
        assertEquals(Battles.GROUPS[0].id, GameProtocol.lastSelectedId);
    }

    /** A7: the character list's card reads its Map (title) and Country (label) as PageGridView shows them. */
    @Test
    public void theCharacterListNamesTheMapAndTheCountryOfACharacter() throws Exception {
        StubWorld.Hero bob;
        synchronized (stub.world) {
            bob = stub.world.create(stub.world.register("bob", "pw"), "Bob", new byte[] {0, 1, 0, 0});
            bob.membership = new Country.Member(bob, new Country.Nation(1, "Elm"), Country.MEMBER);
        }
        assertEquals(0, GameProtocol.parseFriendResponse(Replies.heroes(54, java.util.Collections.singletonList(bob))));
        game.Unit card = (game.Unit) GameView.messageQueue.get(0);
        assertEquals("Town", card.title);
        assertEquals("Elm", card.label);
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        http(GameProtocol.buildLoginRequest("alice", "secret", "", ""));
        Settings.password = "other";
        assertTrue(GameProtocol.parseSyncResponse(send(GameProtocol.buildLoginUrl())) < 0);
    }

    private byte[] http(String query) throws Exception {
        URL url = new URL("http://127.0.0.1:" + stub.httpPort() + "/q/h?" + query);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        assertEquals("audio/midi", connection.getContentType());
        try (InputStream body = connection.getInputStream()) {
            return body.readAllBytes();
        }
    }

    /** One request as NetworkClient.enqueue and StringEncoder send it, and the reply's payload. */
    private byte[] send(String query) throws Exception {
        String data = query + "&s=" + GameProtocol.frameCount;
        data = data + "&migusig=" + ParseUtil.signWithKey(ParseUtil.urlEncode(data));
        byte[] bytes = data.getBytes();
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
        int length = in.readInt();
        assertEquals(0, in.readByte());
        byte[] payload = new byte[length - 5];
        in.readFully(payload);
        return payload;
    }
}
