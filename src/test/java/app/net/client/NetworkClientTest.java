/*
 * Connects the client's own Netty pipeline to a one-connection server socket on loopback, and
 * plays the server side by hand with plain data streams. Setup starts the game world, inserts a
 * probe into the pipeline, connects, and then accepts the peer socket. Teardown undoes these
 * steps. The probe passes each decoded Message2 on before queueing it in seen, so a test can check
 * both the decoded fields and what handling them did.
 */
package app.net.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.support.util.n;
import game.GameView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelUpstreamHandler;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.GameWorld;

/**
 * Runs the client's own pipeline (CodecFactory) against a server socket on the loopback address.
 * A probe just before ResponseHandler records each decoded message and then lets ResponseHandler
 * handle it.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    private final BlockingQueue<Message2> seen = new LinkedBlockingQueue<Message2>();
    private GameWorld world;
    private ServerSocket server;
    private Socket peer;
    private ClientBootstrap bootstrap;
    private Channel channel;

    @Before
    public void connect() throws Exception {
        // ResponseHandler hands the reply to the started game's view.
        world = GameWorld.start();
        // Port 0 picks a free port. A backlog of 1 holds the single client connection until accept
        // below returns it.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        bootstrap = new ClientBootstrap(new NioClientSocketChannelFactory(Executors.newCachedThreadPool(),
                Executors.newCachedThreadPool()));
        bootstrap.setPipelineFactory(new ChannelPipelineFactory() {
            public ChannelPipeline getPipeline() {
                ChannelPipeline pipeline = new CodecFactory(null).getPipeline();
                pipeline.addBefore(n.a(2), "probe", new SimpleChannelUpstreamHandler() {
                    public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) throws Exception {
                        // Forwarding first means the next handler has already run by the time the
                        // message shows up in seen, so the busy flag can be checked right after
                        // the poll.
                        super.messageReceived(ctx, e);
                        seen.add((Message2) e.getMessage());
                    }
                });
                return pipeline;
            }
        });
        channel = bootstrap.connect(server.getLocalSocketAddress()).awaitUninterruptibly().getChannel();
        peer = server.accept();
    }

    @After
    public void close() throws Exception {
        world.stop();
        peer.close();
        server.close();
        channel.close().awaitUninterruptibly();
        bootstrap.releaseExternalResources();
    }

    @Test
    public void sendsALengthFramedStringAndHandsTheDecodedReplyToResponseHandler() throws Exception {
        channel.write("a=1").awaitUninterruptibly();
        DataInputStream in = new DataInputStream(peer.getInputStream());
        // An outgoing frame's 4-byte length counts only the payload, so it is 3 for "a=1".
        assertEquals(3, in.readInt());
        byte[] sent = new byte[3];
        in.readFully(sent);
        assertArrayEquals("a=1".getBytes(), sent);

        // Command byte 15 ends the busy state, which shows that ResponseHandler handled the reply.
        GameView.busy = true;
        DataOutputStream out = new DataOutputStream(peer.getOutputStream());
        // An incoming length counts the whole frame: 8 is the 4-byte length, plus the type byte 0,
        // plus 3 payload bytes.
        out.writeInt(8);
        out.writeByte(0);
        out.flush();
        // The body is flushed separately from the header, so the frame can reach the decoder in
        // two pieces that it must join.
        out.write(new byte[] { 15, 1, 2 });
        out.flush();

        // The poll returns null after 5 seconds if nothing was decoded, and then the next
        // assertion fails.
        Message2 message = seen.poll(5, TimeUnit.SECONDS);
        assertNotNull(message);
        assertEquals(0, message.type);
        assertArrayEquals(new byte[] { 15, 1, 2 }, message.payload);
        assertFalse(GameView.busy);
    }

    @Test
    public void aFrameShorterThanItsHeaderClosesTheChannel() throws Exception {
        // A length of 4 is less than the 5 header bytes (the length and the type), so no message
        // is produced and the channel is closed instead.
        new DataOutputStream(peer.getOutputStream()).writeInt(4);
        assertTrue(channel.getCloseFuture().awaitUninterruptibly(5000));
        assertNull(seen.poll());
    }
}
