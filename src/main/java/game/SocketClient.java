/*
 * Keeps one TCP connection to a game server, sends length-prefixed messages, and splits replies
 * into frames that it hands to the game. run is the single loop: it connects to the first host in
 * hosts that accepts, then reconnects when needed and switches to pendingHost when one is set.
 * Each connected pass sends queued messages through flushPending, then reads and dispatches frames
 * through readAndDispatch. connect, send and readAndDispatch report trouble by clearing connected
 * or ready, which the loop checks on its next pass. writeLock guards sending, readLock guards
 * reading, and connect is synchronized on the client.
 */
package game;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zendarel.game.resources.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import view.Overlay;

public final class SocketClient implements Runnable {
    /**
     * maxRetries limits consecutive connect attempts before run gives up, retryDelayMs is the
     * pause after a failed attempt, and connectTimeoutMs bounds each socket connect.
     */
    private static int maxRetries = 3;
    private static int retryDelayMs = 3000;
    private static int connectTimeoutMs = 15000;
    /**
     * Shared by all clients; when true, readAndDispatch switches to the large read buffer on its
     * next read.
     */
    private static boolean largeBuffer = false;
    private Socket socket;
    private InputStream input;
    private OutputStream output;
    private String host;
    /**
     * Zero-length arrays used only as monitors, one for writing and one for reading.
     */
    private byte[] writeLock;
    private byte[] readLock;
    /**
     * connected says the streams are usable; ready says connect has succeeded, and run walks the
     * host list again only while ready is false.
     */
    private boolean connected;
    private boolean ready;
    private String pendingHost;
    private int pendingValue;
    /**
     * Messages waiting to be sent; failed collects the ones whose send failed during a flush, so
     * they go back into the queue.
     */
    private List pending;
    private List failed;
    /**
     * Boxed bytes of an incomplete frame, carried over between reads.
     */
    private Vector partialFrames;
    private int smallBufferSize;
    private int largeBufferSize;
    private byte[] readBuffer;
    private int port;
    private int networkType;
    private int retryCount;
    private String[] hosts;

    public SocketClient(String[] hosts, int port) {
        this.hosts = hosts;
        this.port = port;
        this.writeLock = new byte[0];
        this.readLock = new byte[0];
        this.pending = new Vector();
        this.failed = new Vector();
        this.partialFrames = new Vector();
    }

    /**
     * Returns 0 on success and -1 on any failure. The old streams and socket are closed first,
     * with their errors ignored. ready stays false until the new socket is fully set up, so after
     * a failed call run goes back to trying hosts.
     */
    private synchronized int connect(String host) {
        try {
            this.ready = false;

            try {
                if (this.output != null) {
                    this.output.close();
                }

                if (this.input != null) {
                    this.input.close();
                }
            } catch (IOException ioException) {
            }

            try {
                if (this.socket != null) {
                    this.socket.close();
                }
            } catch (IOException ioException) {
            }

            this.input = null;
            this.output = null;
            this.socket = null;
            Socket sock = new Socket();
            try {
                sock.connect(new InetSocketAddress(host, this.port), connectTimeoutMs);
            } catch (IOException connectException) {
                sock.close();
                throw connectException;
            }
            if (sock.isConnected() && !sock.isClosed()) {
                this.socket = sock;
                this.socket.setTcpNoDelay(true);
                this.socket.setKeepAlive(true);
                // reads wait at most 1 ms, so the loop can read without data waiting and see the end
                this.socket.setSoTimeout(1);
                // Network type 0 gets a 10240-byte small buffer and any other type gets 2024; both
                // use 102400 as the large size.
                this.networkType = currentNetworkType();
                if (this.networkType == 0) {
                    this.smallBufferSize = 10240;
                    this.largeBufferSize = 102400;
                } else {
                    this.smallBufferSize = 2024;
                    this.largeBufferSize = 102400;
                }

                this.readBuffer = new byte[this.smallBufferSize];
                this.socket.setReceiveBufferSize(this.smallBufferSize);
                this.host = host;
                this.input = this.socket.getInputStream();
                this.output = this.socket.getOutputStream();
                this.connected = true;
                this.ready = true;
                return 0;
            } else {
                this.connected = false;
                return -1;
            }
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Writes a length header from ParseUtil.intToBytes, then the data, then flushes. Returns 0 on
     * success and -3 when there is nothing to send to or the write throws; a failed write also
     * clears connected.
     */
    private int send(byte[] data) {
        if (data == null) {
            return -3;
        } else if (!this.connected) {
            return -3;
        } else {
            if (this.output == null) {
                return -3;
            }

            try {
                byte[] header = ParseUtil.intToBytes(data.length);
                this.output.write(header);
                this.output.write(data);
                this.output.flush();
                return 0;
            } catch (IOException ex) {
                this.connected = false;
                return -3;
            }
        }
    }

    public static String currentNetworkName() {
        return StringTable.getDirectionName(currentNetworkType());
    }

    // Splits received bytes into frames; each frame starts with a 4-byte big-endian length
    // followed by a type byte. Incomplete data is kept until more arrives.
    private Vector parseFrames(byte[] bytes) {
        if (bytes == null) {
            return null;
        } else {
            Vector frames = null;
            byte[] data = null;
            int i;
            // Buffered bytes come first: the new bytes are appended to them and the whole run is
            // parsed as one array, or kept if it is still under 5 bytes.
            if (this.partialFrames.size() > 0) {
                for(i = 0; i < bytes.length; ++i) {
                    this.partialFrames.addElement(new Byte(bytes[i]));
                }

                if (this.partialFrames.size() < 5) {
                    return null;
                }

                data = new byte[this.partialFrames.size()];

                for(i = 0; i < data.length; ++i) {
                    data[i] = (Byte)this.partialFrames.elementAt(i);
                }

                this.partialFrames.removeAllElements();
            } else {
                data = bytes;
            }

            if (data.length < 5) {
                for(i = 0; i < data.length; ++i) {
                    this.partialFrames.addElement(new Byte(data[i]));
                }

                return null;
            } else {
                final int b0 = data[0];
                final int b1 = data[1];
                final int b2 = data[2];
                final int b3 = data[3];
                // Builds the big-endian length; the masks keep each byte in place and stop the
                // signed bytes from sign-extending. The length counts the 5-byte header, so 00 00
                // 00 07 00 AA BB is one frame of type 0 with body AA BB.
                i = (b0 << 24 & -16777216 | b1 << 16 & 16711680 | b2 << 8 & '\uff00' | b3 & 255);
                // A declared length under 5 cannot hold a header, so these bytes are not buffered
                // and null is returned.
                if (i < 5) {
                    return null;
                }

                if (i <= data.length) {
                    byte[] frame = new byte[i];
                    System.arraycopy(data, 0, frame, 0, i);
                    int pos;
                    // Bytes after this frame begin the next one and are buffered.
                    if (data.length - i > 0) {
                        pos = i;

                        while(pos < data.length) {
                            this.partialFrames.addElement(new Byte(data[pos]));
                            ++pos;
                        }
                    }

                    Vector results = new Vector();
                    results.addElement(frame);
                    // Only more than 5 buffered bytes trigger the recursive parse with an empty
                    // array; exactly 5 wait for the next read.
                    if (this.partialFrames.size() > 5) {
                        frames = this.parseFrames(new byte[0]);
                        if (frames != null && !frames.isEmpty()) {
                            Enumeration enumer = frames.elements();

                            while(enumer.hasMoreElements()) {
                                results.addElement(enumer.nextElement());
                            }
                        }
                    }

                    frames = results;
                } else {
                    // The frame is not complete yet, so everything is kept and null is returned.
                    for(int pos = 0; pos < data.length; ++pos) {
                        this.partialFrames.addElement(new Byte(data[pos]));
                    }
                }

                return frames;
            }
        }
    }

    /**
     * Sends each queued message in order under writeLock. Null and empty entries are dropped, and
     * failed ones are put back so the next flush retries them.
     */
    private void flushPending() {
        if (this.pending.size() != 0) {
            synchronized(this.writeLock) {
                this.failed.clear();

                byte[] item;
                for(int i = 0; i < this.pending.size(); ++i) {
                    item = (byte[])this.pending.get(i);
                    if (item != null && item.length != 0 && this.send(item) < 0) {
                        this.failed.add(item);
                    }
                }

                this.pending.clear();
                if (this.failed.size() > 0) {
                    this.pending.addAll(this.failed);
                }

            }
        }
    }

    /**
     * Returns the byte count still available after a read. It returns 0 when there is no input
     * stream, at end of stream, on the 1 ms read timeout or on an I/O error. run ignores the
     * value.
     */
    private int readAndDispatch() {
        if (this.input == null) {
            return 0;
        } else {
            synchronized(this.readLock) {
                try {
                    // Resizes the buffer whenever the largeBuffer flag or the size chosen for the
                    // network no longer matches it, so size changes made in run take effect here.
                    if (largeBuffer && this.readBuffer.length != this.largeBufferSize) {
                        this.readBuffer = new byte[this.largeBufferSize];
                        this.socket.setReceiveBufferSize(this.largeBufferSize);
                    }

                    if (!largeBuffer && this.readBuffer.length != this.smallBufferSize) {
                        this.readBuffer = new byte[this.smallBufferSize];
                        this.socket.setReceiveBufferSize(this.smallBufferSize);
                    }

                    int bytesRead = this.input.read(this.readBuffer);
                    if (bytesRead < 0) {
                        // the server closed the connection: the run loop reconnects
                        this.connected = false;
                        return 0;
                    }

                    if (bytesRead <= 0) {
                        return this.input.available();
                    }

                    byte[] filteredBuffer = new byte[bytesRead];
                    System.arraycopy(this.readBuffer, 0, filteredBuffer, 0, bytesRead);
                    Vector frames = this.parseFrames(filteredBuffer);
                    if (frames != null && frames.size() != 0) {
                        for(int fi = 0; fi < frames.size(); ++fi) {
                            byte[] frame = (byte[])frames.elementAt(fi);
                            // Every frame from parseFrames holds at least 5 bytes, so the body is
                            // whatever follows the length and the type byte.
                            byte[] frameBody = new byte[frame.length - 5];
                            System.arraycopy(frame, 5, frameBody, 0, frame.length - 5);

                            try {
                                byte statusFlag = frame[4];
                                // Empty bodies carry nothing to dispatch and are skipped.
                                if (frameBody.length == 0) {
                                    continue;
                                }

                                // Type 0 frames are game packets. A positive return from
                                // handlePacket is queued as a code, and the listed action bytes
                                // clear GameView.busy. A showing overlay is hidden when the reply
                                // matches its showId; id 80 accepts several action bytes.
                                if (statusFlag == 0) {
                                    byte actionByte = frameBody[0];

                                    int recordCode = 0;
                                    try {
                                        recordCode = MainActivity.gameView.handlePacket(frameBody);
                                    } catch (Exception ex) {
                                    }

                                    if (recordCode > 0) {
                                        GameView.queueCode(recordCode);
                                    }

                                    if (actionByte == 15 || actionByte == 13 || actionByte == 18 || actionByte == 33 || actionByte == 34 || actionByte == 54 || actionByte == 58 || actionByte == 59 || actionByte == 60 || actionByte == 63 || actionByte == 65 || actionByte == 126) {
                                        GameView.busy = false;
                                    }

                                    if (Overlay.showing && Overlay.current != null) {
                                        if (Overlay.current.showId == 80) {
                                            if (actionByte == 80 || actionByte == 76 || actionByte == 78 || actionByte == 79 || actionByte == 108) {
                                                GameView.hideCurrentPanel();
                                            }
                                        } else if (actionByte == Overlay.current.showId) {
                                            GameView.hideCurrentPanel();
                                        } else if (Overlay.current.type == 29 && Overlay.current.showId == 59 && actionByte == 66) {
                                            GameView.hideCurrentPanel();
                                        }
                                    }

                                    if (GameView.floatingPanel != null) {
                                        GameView.resetDialog();
                                    }
                                }

                                // Type 3 frames go to the chat handler; frames of other types are
                                // read and then ignored.
                                if (statusFlag == 3) {
                                    GameProtocol.processChatMessages(frameBody);
                                }
                            } catch (Exception ex) {
                            }
                        }

                        return this.input.available();
                    }

                    return this.input.available();
                } catch (SocketTimeoutException timeout) {
                    return 0;
                } catch (IOException ioException) {
                    this.connected = false;
                    return 0;
                }
            }
        }
    }

    /**
     * Returns -1 when there is no active network or the type is neither mobile nor Wi-Fi. Wi-Fi
     * (getType 1) gives 0. Mobile (getType 0) gives 1 for extra info cmnet, 3 for 3gnet and 2
     * otherwise, compared in lower case.
     */
    private static int currentNetworkType() {
        ConnectivityManager cm = (ConnectivityManager)GameView.appContext.getSystemService("connectivity");
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return -1;
        } else {
            int wifi = info.getType();
            if (wifi == 0) {
                String extra = info.getExtraInfo();
                String net = extra == null ? "" : extra.toLowerCase();
                int netType;
                if (!"cmnet".equals(net)) {
                    netType = !"3gnet".equals(net) ? 2 : 3;
                } else {
                    netType = 1;
                }

                return netType;
            } else {
                return wifi == 1 ? 0 : -1;
            }
        }
    }

    @Override
    public final void run() {
        if (this.socket == null) {
            // Tries the hosts in order, skipping nulls, and stops at the first one that connect
            // accepts.
            for(int ix = 0; ix < this.hosts.length && (this.hosts[ix] == null || this.connect(this.hosts[ix]) < 0); ++ix) {
            }
        }

        if (this.socket == null) {
            // No host accepted: posts a message whose text depends on whether any network is
            // available.
            GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(ParseUtil.isNetworkAvailable(MainActivity.instance) ? 2131364041 : 2131364044), (byte)-1);
        }

        while(true) {
            // Until a first success, or after reconnects ran out, waits and then walks the host
            // list again.
            if (!this.ready) {
                GameView.sleepMin(retryDelayMs);
                for(int hx = 0; hx < this.hosts.length && (this.hosts[hx] == null || this.connect(this.hosts[hx]) < 0); ++hx) {
                }
                continue;
            }

            int networkType = currentNetworkType();
            // When the network changes, moving away from type 0 picks the 2024-byte small buffer
            // and moving to type 0 picks 10240; readAndDispatch applies the new size.
            if (networkType != this.networkType && this.connected) {
                if (this.networkType == 0) {
                    this.smallBufferSize = 2024;
                    this.largeBufferSize = 102400;
                } else if (networkType == 0) {
                    this.smallBufferSize = 10240;
                    this.largeBufferSize = 102400;
                }
                this.networkType = networkType;
            }

            int ix;
            if (this.pendingHost != null && !"".equals(this.pendingHost.trim())) {
                // After maxRetries failed attempts the switch is dropped and connected is cleared,
                // so the next pass reconnects to the current host.
                if (this.retryCount >= maxRetries) {
                    this.pendingHost = null;
                    this.connected = false;
                    this.retryCount = 0;
                    continue;
                }

                // Connecting to a different host counts as a retry; a host equal to the current
                // one is accepted without reconnecting.
                if (!this.pendingHost.equals(this.host)) {
                    ++this.retryCount;
                    ix = this.connect(this.pendingHost);
                    if (ix < 0) {
                        GameView.sleepMin(retryDelayMs);
                        continue;
                    }

                    this.retryCount = 0;
                    this.flushPending();
                }

                // A non-negative pendingValue becomes the game's next state once the switch is
                // done.
                if (this.pendingValue >= 0) {
                    MainActivity.gameView.nextState = this.pendingValue;
                }

                this.pendingHost = null;
                this.pendingValue = -1;
                GameView.sleepMin(50L);
            } else {
                // Reconnects to the current host up to maxRetries times, pausing retryDelayMs
                // after each failure.
                if (!this.connected) {
                    if (this.retryCount >= maxRetries) {
                        // Reconnect attempts exhausted: reset game state
                        this.ready = false;
                        this.retryCount = 0;
                        // The reset runs only while GameProtocol.indexMap is null; either way
                        // ready is now false, so the next pass goes back to the host list.
                        if (GameProtocol.indexMap == null) {
                            GameView.appendNotice(StringTable.getString(2131362803), StringTable.getString(2131362827), true, (byte)-1);
                            GameView.sleepMin(2000L);
                            GameView.clearBattle();
                            GameProtocol.reset();
                            Dimens.reset();
                            Unit.reserveSlots = new Skill[28];
                            Unit.activeTokens = new SkillInfo[5];
                            ScriptNode.current = null;
                            Command.resetAll();
                            System.gc();
                            MainActivity.gameView.nextState = 6;
                        }
                        continue;
                    }

                    ++this.retryCount;
                    ix = this.connect(this.host);
                    if (ix < 0) {
                        GameView.sleepMin(retryDelayMs);
                        continue;
                    }

                    this.retryCount = 0;
                }

                // Each connected pass sends the queued messages before reading, then pauses 50 ms.
                this.flushPending();
                this.readAndDispatch();
                GameView.sleepMin(50L);
            }
        }
    }
}
