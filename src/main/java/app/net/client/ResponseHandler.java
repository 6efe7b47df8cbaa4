/*
 * Last handler in the client pipeline. It takes each Message2 and dispatches on its type. Type 0
 * payloads go to the game view's packet handler, and their first byte then clears the busy flag,
 * closes overlays and resets dialogs. Type 3 payloads go to the chat processor. Other types, empty
 * payloads and non-Message2 objects are ignored, and channel exceptions are swallowed by the empty
 * exceptionCaught.
 */
package app.net.client;

import game.GameProtocol;
import game.GameView;

import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.ChannelStateEvent;
import org.jboss.netty.channel.ExceptionEvent;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;

import com.zendarel.game.resources.MainActivity;

import java.io.IOException;

import view.Overlay;

/**
 * 网络响应处理
 *
 */
public final class ResponseHandler extends SimpleChannelHandler {
    /**
     * 不处理此事件
     */
    public final void exceptionCaught(ChannelHandlerContext ctx, ExceptionEvent event) {
    }

    /**
     * 交给父类处理
     *
     */
	public final void channelClosed(ChannelHandlerContext ctx, ChannelStateEvent future) throws Exception {
        super.channelClosed(ctx, future);
    }

    /**
     * 服务的响应
     */
    public final void messageReceived(ChannelHandlerContext ctx, MessageEvent event) throws IOException {
        Object message = event.getMessage();
        if(message != null && message instanceof Message2){
            Message2 b = (Message2)message;
            byte type = b.type;
            byte[] payload = b.payload;
            if(payload == null || payload.length == 0){
                return;
            }
            if(type == 0){
                byte parm = payload[0];
                int node = 0;
                try{
                    // An exception from handlePacket is swallowed and leaves node at 0, so nothing
                    // is queued.
                    node = MainActivity.gameView.handlePacket(payload);
                }catch(Exception e){
                }
                // Only positive results are passed to GameView.queueCode.
                if(node > 0){
                    GameView.queueCode(node);
                }
                // These first-byte values clear GameView.busy, e.g. a payload starting with 15
                // clears it and one starting with 14 leaves it set.
                if(parm == 15 || parm == 13 || parm == 18 || parm == 33 || parm == 34 || parm == 54 || parm == 58 || parm == 59 || parm == 60 || parm == 63 || parm == 65 || parm == 126){
                    GameView.busy = false;
                }
                // An overlay with showId 80 closes on 80, 76, 78, 79 or 108; any other overlay
                // closes when the first byte equals its showId, and a type 29 overlay with showId
                // 59 also closes on 66.
                if(Overlay.showing && Overlay.current != null){
                    if(Overlay.current.showId == 80){
                        if(parm == 80 || parm == 76 || parm == 78 || parm == 79 || parm == 108){
                            GameView.hideCurrentPanel();
                        }
                    }else if(parm == Overlay.current.showId){
                        GameView.hideCurrentPanel();
                    }else if(Overlay.current.type == 29 && Overlay.current.showId == 59 && parm == 66){
                        GameView.hideCurrentPanel();
                    }
                }
                // A floating panel is reset after every type 0 packet, whatever its first byte.
                if(GameView.floatingPanel != null){
                    GameView.resetDialog();
                }
            }
            if(type == 3){
                // Chat payloads skip every type 0 step, including the busy and overlay handling.
                GameProtocol.processChatMessages(payload);
            }

        }
    }

    /**
     * 交给父类处理
     */
	public final void channelDisconnected(ChannelHandlerContext ctx, ChannelStateEvent future) throws Exception {
        super.channelDisconnected(ctx, future);
    }
}
