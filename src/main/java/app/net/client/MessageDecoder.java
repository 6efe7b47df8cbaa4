/*
 * Cuts the inbound byte stream into frames made of a four-byte length, one type byte and a
 * payload, and returns each as a Message2; the length counts its own four bytes and the type byte.
 */
package app.net.client;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.FrameDecoder;

/**
 * 消息解码器
 */
public final class MessageDecoder extends FrameDecoder {
    /**
     * 覆盖此方法来实现解码，返回 null 说明没有得到完整的帧
     */
    protected final Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer) {
        // 组装
        //            int   byte   byte[]
        // length   type   payload
        int length = 0;
        if (buffer.readableBytes() >= 4) {
            // readableBytes() 可读字节数，先读出长度但不移动读指针
            length = buffer.getInt(buffer.readerIndex());
            if (length < 5) {
                // 长度不足以包含长度和类型字段，丢弃缓存数据并关闭连接
                buffer.skipBytes(buffer.readableBytes());
                channel.close();
                return null;
            }
            // Returning null without moving the reader index makes FrameDecoder call again once
            // more bytes arrive; a length of 20 waits for all 20 bytes.
            if (buffer.readableBytes() < 5 || buffer.readableBytes() < length) {
                return null;
            }
            // 跳过长度字段，再读出类型
            buffer.skipBytes(4);
            byte type = buffer.getByte(buffer.readerIndex());
            buffer.skipBytes(1);
            // The payload is what remains after the five header bytes, e.g. length 20 gives a
            // 15-byte payload.
            byte[] payload = new byte[length - 5];
            buffer.readBytes(payload);
            return new Message2(type, payload);
        }
        return null;
    }
}
