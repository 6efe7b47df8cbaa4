package app.net.client;

import b.a.a.a.g_2;
import b.a.a.a.v;
import b.a.a.d.k;

/**
 * 消息解码器
 */
public final class MessageDecoder extends b.a.a.f.a.a.a_2 {
    /**
     * 覆盖此方法来实现解码，返回 null 说明没有得到完整的帧
     */
    protected final Object a(g_2 ctx, v channel, k buffer) {
        // 组装
        //            int   byte   byte[]
        // length   type   payload
        int length = 0;
        // Length counts the whole frame: 4 length bytes, 1 type byte, then the payload. For
        // example, 9 means 4 payload bytes, and 5 yields an empty payload that Message2 discards.
        if (buffer.h() >= 4) {
            // h() 可读字节数，先读出长度但不移动读指针
            length = buffer.c(buffer.e());
            if (length < 5) {
                // 长度不足以包含长度和类型字段，丢弃缓存数据并关闭连接
                buffer.i(buffer.h());
                channel.t();
                return null;
            }
            // Waits until the whole frame has arrived. Nothing has been consumed yet.
            if (buffer.h() < 5 || buffer.h() < length) {
                return null;
            }
            // 跳过长度字段，再读出类型
            buffer.i(4);
            byte type = buffer.a(buffer.e());
            buffer.i(1);
            byte[] payload = new byte[length - 5];
            buffer.a(payload);
            return new Message2(type, payload);
        }
        return null;
    }
}
