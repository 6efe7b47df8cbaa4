package app.net.client;

import b.a.a.a.an;
import b.a.a.a.ar;
import b.a.a.a.g_2;
import b.a.a.a.r;
import b.a.a.d.i;
import b.a.a.d.k;

/**
 * 字符串编码
 *
 */
public final class StringEncoder extends ar {
    /**
     * 事件上的处理
     */
    public final void b(g_2 ctx, r event) {
        Object message = event.c();
        if (message != null && (message instanceof String)) {
            String string = (String) message;
            if (string == null || string.length() == 0) {
                return;
            }
            // getBytes() uses the platform default charset.
            byte[] msg = string.getBytes();
            if (msg == null || msg.length == 0) {
                return;
            }
            // 初始化
            k t = i.a(4 + msg.length);
            t.j(msg.length);
            t.b(msg);
            an chanle = event.b();

            b.a.a.a.b_2 nevent = new b.a.a.a.b_2(ctx.a(), chanle, t, null);
            ctx.b(nevent);
        }
    }
}
