package app.net.client;

import b.a.a.a.ac;
import b.a.a.a.ao;
import b.a.a.a.m;
import b.a.a.a.o;
import app.support.util.n;

final class CodecFactory implements m {
    private NetworkClient owner;

    CodecFactory(NetworkClient client) {
        this.owner = client;
    }

    /**
     * Builds a fresh pipeline on each call. Outgoing strings are encoded, incoming bytes are
     * framed and then handled, and each stage is named by n.a of its index.
     */
    public final o a() {
        ac[] codecs = new ac[] { new StringEncoder(), new MessageDecoder(), new ResponseHandler() };
        ac codec;
        o pipeline = new ao();
        for (int codecId = 0; codecId < codecs.length; codecId++) {
            codec = codecs[codecId];
            if (codec == null) {
                break;
            }
            pipeline.a(n.a(codecId), codec);
        }
        return pipeline;
    }
}
