// Stand-in for the game's servers (the HTTP meta server and the TCP game gateway), which can't be
// had: the command batch (r=15), decoded and handed to each command type's handler.
package server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StubWorld.Hero;

/**
 * One r=15 request: its d holds the commands as the client's Command.encodeVector packs them
 * (serializeCommands then compressPackets): the first command's model id in four bytes, then per
 * command its type and the seven bytes after the model id of its 12-byte packet, or a walk step
 * (type 49) in two bytes, dx with bit 7 set and dy. Each command goes to the handler registered
 * for its type; the first refusal ends the batch and is the answer.
 * <p>
 * An area registers its own command types from its own class, one line a type, in a static block
 * ({@code static { Batch.register(14, Characters::bag); }}), and names its class once in AREAS.
 * Two areas may share a type (say the shop's ops of command 15): a handler answers PASS for the
 * commands that are not its own, and the next one registered for the type is asked.
 */
final class Batch {
    /** A handler's answer for a command of its type that another area's handler carries out. */
    static final String PASS = new String("pass");

    /** What an area does with one command: null when done, PASS, else the refusal the client shows. */
    interface Handler {
        String apply(Batch batch, Command command) throws IOException;
    }

    /** One command of the batch, as its 12-byte packet (Command.toBytes) lays it out. */
    static final class Command {
        final byte[] packet = new byte[12];

        byte type() {
            return packet[0];
        }

        int model() {
            return intAt(1);
        }

        byte byteAt(int at) {
            return packet[at];
        }

        short shortAt(int at) {
            return (short) ((packet[at] & 255) << 8 | packet[at + 1] & 255);
        }

        int intAt(int at) {
            return shortAt(at) << 16 | shortAt(at + 2) & 0xffff;
        }
    }

    /** The classes whose static blocks register command types. */
    private static final Class<?>[] AREAS = {Characters.class, Missions.class, Battles.class, MapPlay.class, Economy.class, Farm.class};
    private static final Map<Integer, List<Handler>> HANDLERS = new HashMap<Integer, List<Handler>>();

    static {
        for (Class<?> area : AREAS) {
            try {
                Class.forName(area.getName(), true, Batch.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    final GatewaySession session;
    final StubWorld world;
    final Hero hero;
    final Map<String, String> request;
    /** Commands given back to the client in the answer (parseGameState reads them as packets). */
    final List<byte[]> givenBack = new ArrayList<byte[]>();
    /** The templates of the items given into the bag: the answer carries them (GameProtocol.storeEntry). */
    final List<Items.Template> given = new ArrayList<Items.Template>();
    /** The skills learnt: the answer carries each as the skill shop offers it next (GameProtocol.upsertItem). */
    final List<Items.SkillTemplate> taught = new ArrayList<Items.SkillTemplate>();
    /** Set by a handler that changed the pet: the answer carries it again. */
    boolean petChanged;

    /** Gives a command back to the client, which runs it as its own (12 bytes, as Command.toBytes lays them out). */
    void giveBack(int type, int... bytes) {
        byte[] packet = new byte[12];
        packet[0] = (byte) type;
        int model = hero.id;
        packet[1] = (byte) (model >> 24);
        packet[2] = (byte) (model >> 16);
        packet[3] = (byte) (model >> 8);
        packet[4] = (byte) model;
        for (int i = 0; i < bytes.length; i++) {
            packet[5 + i] = (byte) bytes[i];
        }
        givenBack.add(packet);
    }

    Batch(GatewaySession session, StubWorld world, Hero hero, Map<String, String> request) {
        this.session = session;
        this.world = world;
        this.hero = hero;
        this.request = request;
    }

    static synchronized void register(int type, Handler handler) {
        HANDLERS.computeIfAbsent(type, any -> new ArrayList<Handler>()).add(handler);
    }

    /** Applies the commands in order and gives the answer 15: the changed state, or the first refusal. */
    byte[] answer() throws IOException {
        String refusal = apply();
        return refusal == null ? Replies.sync(this) : Replies.failure(15, refusal);
    }

    /**
     * Applies the commands in order, up to the first refusal, which it gives (null when all were
     * applied). The poll, the map request and leaving the map (r=12, 13 and 18) carry commands in
     * their d too.
     */
    String apply() throws IOException {
        List<Command> commands;
        try {
            commands = decode(Replies.unhex(request.getOrDefault("d", "")));
        } catch (RuntimeException e) {
            return "The commands could not be read.";
        }
        for (Command command : commands) {
            List<Handler> handlers;
            synchronized (Batch.class) {
                handlers = new ArrayList<Handler>(HANDLERS.getOrDefault((int) command.type(), new ArrayList<Handler>()));
            }
            String answer = PASS;
            for (int i = 0; i < handlers.size() && answer == PASS; i++) {
                answer = handlers.get(i).apply(this, command);
            }
            if (answer == PASS) {
                System.err.println("stand-in server: no handler for command type " + command.type());
            } else if (answer != null) {
                return answer;
            }
        }
        return null;
    }

    /** The commands of d, as the client's Command.expandPackets reads them back. */
    static List<Command> decode(byte[] packed) {
        List<Command> commands = new ArrayList<Command>();
        if (packed.length < 4) {
            return commands;
        }
        int at = 4;
        while (at < packed.length) {
            Command command = new Command();
            System.arraycopy(packed, 0, command.packet, 1, 4);
            if ((packed[at] & 128) != 0) {
                command.packet[0] = 49;
                command.packet[5] = step((byte) (packed[at] & 127));
                command.packet[6] = step(packed[at + 1]);
                at += 2;
            } else {
                if (at + 8 > packed.length) {
                    break;
                }
                command.packet[0] = packed[at];
                System.arraycopy(packed, at + 1, command.packet, 5, 7);
                at += 8;
            }
            commands.add(command);
        }
        return commands;
    }

    /** A step offset: values above 48 are the client's tile size less a negative offset. */
    private static byte step(byte stored) {
        return stored > 48 ? (byte) (StubWorld.TILE_SIZE - stored) : stored;
    }
}
