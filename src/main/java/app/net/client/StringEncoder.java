/*
 * Turns each outbound String into a buffer holding a four-byte length followed by the string's
 * bytes, and passes it downstream with the original write future; other message types and empty
 * strings are not passed on.
 */
package app.net.client;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.DownstreamMessageEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

/**
 * 字符串编码
 *
 */
public final class StringEncoder extends SimpleChannelHandler {
    /**
     * 事件上的处理
     */
    public final void writeRequested(ChannelHandlerContext ctx, MessageEvent event) {
        Object message = event.getMessage();
        if (message != null && (message instanceof String)) {
            String string = (String) message;
            if (string == null || string.length() == 0) {
                return;
            }
            // getBytes uses the platform default charset, so the length counts bytes, not
            // characters: "héllo" under UTF-8 is 6 bytes.
            byte[] msg = string.getBytes();
            if (msg == null || msg.length == 0) {
                return;
            }
            // 初始化
            ChannelBuffer t = ChannelBuffers.buffer(4 + msg.length);
            // The length written here excludes its own four bytes, and no type byte follows,
            // unlike the frames MessageDecoder reads.
            t.writeInt(msg.length);
            t.writeBytes(msg);
            ChannelFuture chanle = event.getFuture();

            // The caller's future is reused, so it completes when this framed buffer is written.
            DownstreamMessageEvent nevent = new DownstreamMessageEvent(ctx.getChannel(), chanle, t, null);
            ctx.sendDownstream(nevent);
        }
    }
}
