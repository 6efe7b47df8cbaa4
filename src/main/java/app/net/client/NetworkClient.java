/*
 * Keeps one TCP connection to a game server and runs a background sender thread. enqueue signs and
 * queues outgoing strings and wakes the thread, and run drains the queue and writes each string to
 * the current channel. connectTo and connectDefault open the channel or reuse it. The channel is
 * tied to the network type seen when it was opened, and isSessionStale counts a changed network
 * type, or a closed or unwritable channel, as a reason to reconnect. A message taken from the
 * queue while the channel is stale is removed but not written.
 */
package app.net.client;

import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.ParseUtil;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFactory;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.socket.nio.NioClientSocketChannelFactory;

import com.zendarel.game.resources.MainActivity;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Vector;
import java.util.concurrent.Executors;

import view.HudView;

/**
 * net client
 *
 */
public final class NetworkClient implements Runnable {
    /**
     * 网络连接的端口号: the system property game.tcpPort, else 9111
     */
    private static int PORT = Integer.getInteger("game.tcpPort", 9111);
    /**
     * 当前的主机地址
     */
    private String currentHost = null;
    /**
     * 是客户端连接网络时使用的连接器
     */
    private ClientBootstrap connector = null;
    /**
     * 交给连接器的工厂，使用两个线程池
     */
    private ChannelFactory handler = null;
    /**
     * 当前连接的通道
     */
    private Channel session = null;
    /**
     * 网络类型
     */
    private int lastNetwork = -1;
    /**
     * 缓存队列
     */
    private Vector pending = new Vector();
    /**
     * 运行
     */
    private boolean running = true;
    /**
     * 等待
     */
    private boolean waiting = false;

    /**
     * 创建客户端并启动发送线程
     */
    public NetworkClient() {
        // The first cached pool is Netty's boss executor and the second its worker executor.
        handler = new NioClientSocketChannelFactory(Executors.newCachedThreadPool(), Executors.newCachedThreadPool());
        connector = new ClientBootstrap(handler);
        // 连接选项
        connector.setOption("tcpNoDelay", Boolean.valueOf(true));
        connector.setOption("keepAlive", Boolean.valueOf(true));
        connector.setOption("reuseAddress", Boolean.valueOf(true));
        connector.setOption("receiveBufferSize", Integer.valueOf(2048));
        connector.setPipelineFactory(new CodecFactory(this));
        // The sender thread starts at once and blocks in run until enqueue adds a message.
        new Thread(this).start();
    }

    /**
     * 得到网络名称
     */
	public static String getNetworkName() {
        // Maps the code from detectNetworkType (-1, 0, 1, 2 or 3) to display text through
        // StringTable.
        return StringTable.getDirectionName(detectNetworkType());
    }

    /**
     * 唤醒线程
     */
	private synchronized void wakeUp() {
        // The flag and notify share this object's monitor with the wait in run, so a notify is
        // only sent while the sender is actually waiting.
        if (waiting) {
            notify();
        }
    }

    /**
     * 探测网络类型
     * 检查设备当前网络状态 GPRS WIFI ...
     */
    private static int detectNetworkType() {
        // Codes returned: -1 for no active network or an unhandled type, 0 for ConnectivityManager
        // type 1 (Wi-Fi), and for type 0 (mobile) 1 on cmnet, 3 on 3gnet, otherwise 2.
        ConnectivityManager connMgr = (ConnectivityManager) GameView.appContext.getSystemService("connectivity");
        NetworkInfo net = connMgr.getActiveNetworkInfo();
        if (net == null) {
            return -1;
        }

        int type = net.getType();
        if (type != 0) {
            if (type != 1) {
                return -1;
            }
            return 0;
        } else {
            String extra = net.getExtraInfo();
            // Lower-casing makes the match ignore case, so CMNET also gives 1; null extra info
            // gives 2.
            String options = extra == null ? "" : extra.toLowerCase();
            if ("cmnet".equals(options)) {
                return 1;
            }
            if ("3gnet".equals(options)) {
                return 3;
            }
            return 2;
        }
    }


    /**
     *
     * 把消息签名后放入发送队列
     * @param param 消息内容
     * @return int 0 成功，-3 消息为空
     */
    public final int enqueue(String param) {
        // Blank or whitespace-only input returns -3 and nothing is queued.
        if (param == null || "".equals(param.trim())) {
            return -3;
        }
        String data = param.trim();
        // The current GameProtocol.frameCount is appended as s= before shuffleParts, and the
        // signature is computed over the URL-encoded result and then appended after it.
        data = ParseUtil.shuffleParts(data + "&s=" + GameProtocol.frameCount);
        String sig = "&migusig=" + ParseUtil.signWithKey(ParseUtil.urlEncode(data));
        data = data + sig;

        // The queue is locked on its own monitor here and in run, not on this.
        synchronized (pending) {
            pending.add(data);
        }
        wakeUp();
        return 0;
    }

    /**
     * 连接到服务器
     * @param host 地址
     * @param buffer 缓存
     * @return -3 系列属于 参数错误，-1 连接失败
     */
    public final synchronized int connectTo(String host, StringBuffer buffer) {
        // A null buffer is replaced so error text can always be appended, though that text then
        // never reaches the caller.
        if (buffer == null) {
            buffer = new StringBuffer();
        }
        // 网络类型
        int e = detectNetworkType();
        // Both a detected network type and ParseUtil.isNetworkAvailable are required; otherwise
        // control falls through to the final -1.
        if (e != -1 && ParseUtil.isNetworkAvailable(MainActivity.instance)) {
            if (host == null || "".equals(host.trim())) {
                return -3;
            }
            // 主机相同
            if (host.equals(currentHost)) {
                // For the same host, a stale channel, a changed network or no recorded network
                // clears currentHost, so the recursive call takes the connect path below; the
                // recursion stops after one level because currentHost is then null.
                if (isSessionStale() || e != lastNetwork || lastNetwork < 0) {
                    currentHost = null;
                    return connectTo(host, buffer);
                }
                return 0;
            }
            // The previous host is kept so that a failed attempt can restore it.
            String perhost = currentHost;
            // 地址初始化
            currentHost = host;
            System.currentTimeMillis();
            // 和地址服务器端建立连接
            ChannelFuture future = connector.connect(new InetSocketAddress(host, PORT), (SocketAddress) connector.getOption("localAddress"));
            // Blocks while holding this monitor, so a wakeUp from enqueue also waits until the
            // attempt ends.
            future.awaitUninterruptibly();
            if (!future.isSuccess()) {
                // One of two StringTable messages is chosen by whether the network still reports
                // available.
                buffer.append(StringTable.getString(ParseUtil.isNetworkAvailable(MainActivity.instance) ? 2131364042
                        : 2131364044));
                currentHost = perhost;
                GameView.hideCurrentPanel();
                return -1;
            }
            System.currentTimeMillis();
            // lastNetwork is switched first so that isSessionStale compares against the new
            // network; on failure the previous network, host and channel are all restored.
            int nlast = lastNetwork;
            lastNetwork = e;
            Channel old = session;
            session = future.getChannel();
            // 连接后再检查一次连接状态
            if (isSessionStale()) {
                buffer.append(StringTable.getString(ParseUtil.isNetworkAvailable(MainActivity.instance) ? 2131364042
                        : 2131364044));
                lastNetwork = nlast;
                currentHost = perhost;
                session.close();
                session = old;
                return -1;
            }
            // The old channel is closed only after the new one has passed the check.
            if (old != null && old != session) {
                old.close();
            }
            return 0;
        }
        // Without a usable network the host is not tried and -1 is returned.
        buffer.append(StringTable.getString(2131364044));
        return -1;
    }

    /**
     * 默认连接
     * @param buffer 缓存
     * @return int 返回结果
     */
    public final int connectDefault(StringBuffer buffer){
    	int nred = 0;
    	 if (buffer == null) {
             buffer = new StringBuffer();
         }
         // Without a current host, each GameView.serverHosts entry is tried in order until
         // connectTo returns 0 or more, and only the last attempt's messages are copied to the
         // caller; with a host, connectTo reuses or reconnects it.
         if(currentHost == null || "".equals(currentHost)){
        	 StringBuffer buffers = null;
        	 // 依次尝试每个服务器地址
        	 for (int i = 0;i < GameView.serverHosts.length;i++) {
        		 buffers = new StringBuffer();
        		 nred = connectTo(GameView.serverHosts[i], buffers);
        		 if(nred >= 0){
        			 break;
        		 }
        	 }
        	 if(buffers.length() > 0){
        		 buffer.append(buffers.toString());
        	 }
         }else{
        	 // 已有主机则直接连接
        	 nred = connectTo(currentHost, buffer);
         }
         return nred;
    }

    /**
     * 关闭当前连接
     */
    public final void closeSession() {
        // The session field is kept, so isSessionStale then reports stale through isOpen.
        if (session != null) {
            session.close();
        }
    }

    /**
     * 当前连接是否不可用（无连接或网络已变化）
     */
    public final boolean isSessionStale() {
        if (session == null) {
            return true;
        }
        // The network clause applies only once a network was recorded, because && binds tighter
        // than ||.
        if (!session.isOpen() || !session.isBound() || !session.isConnected() || !session.isWritable() || detectNetworkType() != lastNetwork
                && lastNetwork >= 0) {
            return true;
        }
        return false;
    }

    /**
     * 发送线程～依次发送队列中的消息
     */
    public final void run() {
        while (running) {
            synchronized (this) {
                // Size is re-checked after each wake, so interrupts and wakeups with an empty
                // queue go back to waiting.
                while (pending.size() == 0) {
                    try {
                        waiting = true;
                        wait();
                        waiting = false;
                    } catch (Exception e) {
                    }
                    // The thread only ends here, when it is woken after running turns false.
                    if (!running) {
                        return;
                    }
                }
            }
            if (pending.size() != 0) {
                // Removal and write both run under the queue's lock, so enqueue blocks while a
                // write call is in progress.
                synchronized (pending) {
                    String data = (String) pending.remove(0);
                    if (data != null) {
                        // A stale channel discards the message, and only while HudView.ready is
                        // false does it set the flag and post the render request; otherwise the
                        // string goes down the pipeline to StringEncoder.
                        if (isSessionStale()) {
                            if (!HudView.ready) {
                                HudView.ready = true;
                                MainActivity.gameView.postRender(33554432, 0);
                            }
                        } else {
                            // 发送数据
                            session.write(data);
                        }
                    }
                }
            }
        }
    }
}
