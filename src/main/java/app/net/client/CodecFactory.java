/*
 * Builds the Netty pipeline for every new client channel, so outgoing strings are framed by
 * StringEncoder, incoming bytes are cut into Message2 frames by MessageDecoder, and those frames
 * reach ResponseHandler.
 */
package app.net.client;

import org.jboss.netty.channel.ChannelHandler;
import org.jboss.netty.channel.ChannelPipeline;
import org.jboss.netty.channel.ChannelPipelineFactory;
import org.jboss.netty.channel.DefaultChannelPipeline;
import app.support.util.n;

final class CodecFactory implements ChannelPipelineFactory {
    private NetworkClient owner;

    CodecFactory(NetworkClient client) {
        this.owner = client;
    }

    public final ChannelPipeline getPipeline() {
        ChannelHandler[] codecs = new ChannelHandler[] { new StringEncoder(), new MessageDecoder(), new ResponseHandler() };
        ChannelHandler codec;
        ChannelPipeline pipeline = new DefaultChannelPipeline();
        for (int codecId = 0; codecId < codecs.length; codecId++) {
            codec = codecs[codecId];
            if (codec == null) {
                break;
            }
            // Handlers are added in array order under the names n.a(0), n.a(1) and n.a(2), so the
            // encoder sits first and the response handler last.
            pipeline.addLast(n.a(codecId), codec);
        }
        return pipeline;
    }
}
