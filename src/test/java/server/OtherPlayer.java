package server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A second player of a running stand-in, for the tests whose job needs one: his account and
 * character are made in the stand-in's world, and he plays them over a connection of his own to
 * the gateway, sending requests as query strings and reading the frames the gateway sends him.
 */
public final class OtherPlayer implements AutoCloseable {
    public final int id;
    public final String name;
    private final GameServerStub server;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;
    /** The chat lines heard so far: the sender's name, a colon, the text. */
    public final List<String> heard = new ArrayList<String>();
    /** The invitation (reply 2) last received, or 0. */
    private long invitation;

    private OtherPlayer(GameServerStub server, String name, int gender) throws IOException {
        this.server = server;
        this.name = name;
        StubWorld.Hero hero;
        synchronized (server.world) {
            hero = server.world.create(server.world.register(name, "pw"), name, new byte[] {(byte) gender, 1, 0, 0});
        }
        id = hero.id;
        socket = new Socket("127.0.0.1", server.tcpPort());
        socket.setSoTimeout(10000);
        in = new DataInputStream(socket.getInputStream());
        out = new DataOutputStream(socket.getOutputStream());
        String account = "un=" + name + "&pwd=pw&uid=" + server.world.login(name, "pw", null).uid;
        send("r=60&" + account);
        reply(59);
        send("r=60&" + account);
        reply(60);
        send("r=65&" + account + "&pid=" + id + "&b=0");
        reply(65);
        send("r=13&pid=" + id + "&b=0");
        reply(13);
    }

    /** A player of that name and sex (0 male, 1 female) on the stand-in's map. */
    public static OtherPlayer join(GameServerStub server, String name, int gender) throws IOException {
        return new OtherPlayer(server, name, gender);
    }

    /** Sets the level of the character of that name in the stand-in's world. */
    public static void level(GameServerStub server, String name, int level) {
        synchronized (server.world) {
            server.world.hero(name).level = (byte) level;
        }
    }

    /** The sex (0 male, 1 female) of the character of that name in the stand-in's world. */
    public static int gender(GameServerStub server, String name) {
        synchronized (server.world) {
            return server.world.hero(name).gender;
        }
    }

    /** The money of the character of that name in the currency (0, 1, 2). */
    public static int money(GameServerStub server, String name, int currency) {
        synchronized (server.world) {
            return server.world.hero(name).money[currency];
        }
    }

    /** How many the bag slot of the character of that name holds in the stand-in's world (0 for none). */
    public static int count(GameServerStub server, String name, int slot) {
        synchronized (server.world) {
            StubWorld.Item item = server.world.hero(name).items.get(slot);
            return item == null ? 0 : item.count;
        }
    }

    /** One request, as the client's query string for this player. */
    public void send(String query) throws IOException {
        byte[] bytes = query.replace("pid=?", "pid=" + id).getBytes();
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    /**
     * Sends a letter to the player as r=21 does (GameProtocol.buildAttributeRequest): gold, the
     * copper asked in return, and count of the first item in his bag that has as many; the item's
     * template id, or 0 when none is sent.
     */
    public int mail(String to, int gold, int askedCopper, int count, String text) throws IOException {
        int template = 0;
        synchronized (server.world) {
            for (StubWorld.Item item : server.world.hero(id).items.values()) {
                if (template == 0 && count > 0 && item.count >= count) {
                    template = item.template.id;
                }
            }
        }
        java.nio.ByteBuffer att = java.nio.ByteBuffer.allocate(30);
        att.putInt(gold).putInt(0).putInt(0).putInt(0).putInt(askedCopper).putInt(0).put((byte) 0).putInt(template).put((byte) count);
        send("r=21&pid=" + id + "&att=" + Replies.hex(att.array()) + "&msg="
                + Replies.hex((to + "\n\n" + text).getBytes(StandardCharsets.UTF_16BE)));
        return template;
    }

    /** Says the text (its channel first) as r=1 does. */
    public void say(String text) throws IOException {
        send("r=1&pid=" + id + "&msg=" + Replies.hex(text.getBytes(StandardCharsets.UTF_16BE)));
    }

    /**
     * Reads frames until a game reply with that id comes, and gives its payload; the chat lines
     * and invitations on the way are kept.
     */
    public byte[] reply(int replyId) throws IOException {
        while (true) {
            byte[] payload = frame();
            if (payload != null && payload[0] == replyId) {
                return payload;
            }
        }
    }

    /** One frame: a game reply's payload, or null for a chat frame, whose lines are kept. */
    private byte[] frame() throws IOException {
        int length = in.readInt();
        byte type = in.readByte();
        byte[] payload = new byte[length - 5];
        in.readFully(payload);
        if (type == 3) {
            DataInputStream lines = new DataInputStream(new java.io.ByteArrayInputStream(payload));
            for (int count = lines.readByte(); count > 0; count--) {
                lines.readByte();
                lines.readInt();
                String sender = lines.readUTF();
                byte[] text = new byte[lines.readByte() & 255];
                lines.readFully(text);
                heard.add(sender + ":" + new String(text, StandardCharsets.UTF_16BE));
            }
            return null;
        }
        if (payload[0] == 2) {
            invitation = new DataInputStream(new java.io.ByteArrayInputStream(payload, 1, 8)).readLong();
        }
        return payload;
    }

    /** Reads the frames that have come (without waiting for more): whether a chat line containing the text was heard. */
    public boolean hears(String text) {
        try {
            while (in.available() > 0) {
                frame();
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return heard.stream().anyMatch(line -> line.contains(text));
    }

    /** Reads the frames that have come: the invitation (reply 2) last received, or 0. */
    public long invitation() {
        hears("");
        return invitation;
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
