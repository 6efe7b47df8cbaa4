/*
 * Base for frame decoders that hold incoming k buffers in b_3 until the abstract hook a(ctx,
 * channel, buffer) can return frames, passing each frame on through aa.a. The message handler
 * decodes the new input alone or merged with the held remainder, then keeps whatever is left for
 * the next event. The two events routed to c decode the remainder a final time and then forward
 * the event. Messages that are not k pass through unchanged.
 */
package b.a.a.f.a.a;

import b.a.a.a.aa;
import b.a.a.a.aj;
import b.a.a.a.ak;
import b.a.a.a.g_2;
import b.a.a.a.q;
import b.a.a.a.r;
import b.a.a.a.v;
import b.a.a.d.h_2;
import b.a.a.d.i;
import b.a.a.d.k;

import java.net.SocketAddress;

/**
 * 基于帧进行解码，它将收到的数据累积起来，直到能解出完整的帧。
 *
 */
public abstract class a_2 extends q implements ak {

    /**
     * 初始上下文
     */
    private volatile g_2 c;

    /**
     * 缓存
     */
    private k b_3;

    /**
     * Capacity bound tested in a(ctx, input); at its default of 0, the test c() > d passes for any
     * positive c().
     */
    private int d;

    /**
     * 合并缓冲区的阈值
     */
    private int e = 1024;

    /**
     * When true, array or Iterable results from the hook are split into separate frames; when
     * false, a result is forwarded as one object.
     */
    private boolean a = false;

    /**
     * 创建新实例 设置为单独解码帧，非解码多帧
     */
    protected a_2() {
        this(false);
    }

    private a_2(final boolean allowMultiple) {
    }

    /**
     * Picks what to keep after decoding: null when h() is 0; a new buffer of max(h(), 256) filled
     * from input when h() < c() and c() > d, e.g. h() 10 and c() 4096 give 256 while h() 300 gives
     * 300; input.j() when e() is non-zero; otherwise input itself.
     */
    private k a(final g_2 ctx, final k input) {
        if (input.h() > 0) {
            final int inputCapacity = input.c();
            if (input.h() < inputCapacity && inputCapacity > d) {
                final k buffer = ctx.a().n().f()
                        .a(Math.max(input.h(), 256));
                b_3 = buffer;
                b_3.a(input);
            } else if (input.e() != 0) {
                final k buffer = input.j();
                b_3 = buffer;
            } else {
                b_3 = input;
            }
        } else {
            b_3 = null;
        }
        return b_3;
    }

    private void a(final g_2 ctx, final v channel,
            final k cumulation, final SocketAddress remoteAddress) {
        // e() before and after each hook call shows whether the hook consumed anything. No frame
        // and no progress means more data is needed, so the loop stops. Progress without a frame
        // retries at once, and a frame without progress would loop forever, hence the exception.
        while (cumulation.g()) {
            final int oldReaderIndex = cumulation.e();
            final Object frame = a(ctx, channel, cumulation);
            if (frame == null) {
                if (oldReaderIndex == cumulation.e()) {
                    // Seems like cumulation was not touched.
                    break;
                }
                continue;
            } else if (oldReaderIndex == cumulation.e()) {
                throw new IllegalStateException(
                        "decode() method must read at least one byte "
                                + "if it returned a frame (caused by: "
                                + getClass() + ")");
            }

            a(ctx, remoteAddress, frame);
        }
    }

    private void a(final g_2 ctx, final SocketAddress address,
            final Object results) {
        if (a) {
            if (results instanceof Object[]) {
                for (final Object frame : (Object[]) results) {
                    aa.a(ctx, frame, address);
                }
            } else if (results instanceof Iterable) {
                for (final Object frame : (Iterable) results) {
                    aa.a(ctx, frame, address);
                }
            } else {
                aa.a(ctx, results, address);
            }
        } else {
            aa.a(ctx, results, address);
        }
    }

    private void c(final g_2 ctx, final aj future) {
        try {
            final k cumulation = this.b_3;
            if (cumulation == null) {
                return;
            }

            // Clearing b_3 first keeps a repeated call from decoding the same remainder twice.
            this.b_3 = null;

            if (cumulation.g()) {
                // Make sure all frames are read before flushing the cumulative
                // buffer.
                a(ctx, ctx.a(), cumulation, null);
            }

            // Call decode() once more to let the user unfold the remainder.
            final Object frame = a(ctx, ctx.a(), cumulation);
            // Whatever the hook leaves unread here is dropped, since b_3 is already null.
            if (frame != null) {
                a(ctx, null, frame);
            }
        } finally {
            // Pass the event on.
            ctx.a(future);
        }
    }

    @Override
    public final void a(final g_2 ctx) {
        // Stored in a volatile field so the context is visible to other threads.
        c = ctx;
    }

    /**
     * {@inheritDoc}
     *
     * 解码消息
     */
    @SuppressWarnings("rawtypes")
	public final void a(final g_2 ctx, final r event) {
        final Object m = event.c();
        // Non-k messages are forwarded untouched through ctx.a(event).
        if (!(m instanceof k)) {
            ctx.a(event);
            return;
        }
        final k input = (k) m;
        // A k whose g() is false is neither decoded nor forwarded.
        if (!input.g()) {
            return;
        }

        // With no held remainder the input is decoded directly, and the finally keeps its leftover
        // even if the hook throws.
        if (b_3 == null) {
            try {
                a(ctx, event.a_(), input, event.d());
            } finally {
                a(ctx, input);
            }
        } else {
            k cumulation = this.b_3;
            assert cumulation.g();
            if (cumulation instanceof h_2) {
                // Once an h_2 remainder's n() reaches e (1024 by default) it is replaced by its
                // i() before merging; n() 1500 triggers this, 900 does not.
                if (((h_2) cumulation).n() >= e) {
                    cumulation = ((h_2) cumulation).i();
                }
            }
            // Merge the received buffer to the cumulation buffer.
            final k merged = i.a(new k[] { cumulation, input });
            this.b_3 = merged;
            try {
                a(ctx, event.a_(), merged, event.d());
            } finally {
                // The merged buffer's leftover becomes the new remainder, even when the hook
                // throws.
                a(ctx, merged);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void a(final g_2 ctx, final b.a.a.a.a_2 event) {
        ctx.a(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void b(final g_2 ctx, final aj future) {
        c(ctx, future);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void a(final g_2 ctx, final aj future) {
        c(ctx, future);
    }

    /**
     * 解码，返回一个值
     */
    protected abstract Object a(g_2 ctx, v channel,
            k buffer);

}
