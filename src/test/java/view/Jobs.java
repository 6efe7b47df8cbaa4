package view;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.client.Message2;
import app.net.client.ResponseHandler;
import com.zendarel.game.resources.MainActivity;
import game.Character;
import game.Command;
import game.GameProtocol;
import game.GameView;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.MessageEvent;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** What the jobs tests share: a character in the map, replies fed as ResponseHandler gets them, and view lookups. */
public final class Jobs {
	private Jobs() {
	}

	/** Starts the activity and enters the in-game state (10) with a character of that id and level. */
	public static HudView enter(int id, int level) {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		Robolectric.buildActivity(MainActivity.class).setup();
		while (HudView.popStack() != null) {
		}
		GameView.chatCommands.clear();
		GameView.pendingNotices.setLength(0);
		Command.pending.clear();
		Command.extraQueue.clear();
		game.MessageCache.clearAll();
		Overlay.current = null;
		Overlay.showing = false;
		GameView.lastSyncTime = 0;
		GameView.hideWaiting();
		Character c = new Character();
		c.id = id;
		c.level = (byte) level;
		c.hp2 = 100;
		c.equipment = new game.Inventory(c);
		GameProtocol.currentMap = new map.MapLayer(1);
		GameProtocol.currentMap2 = c;
		GameProtocol.playerId = id;
		MainActivity.gameView.runState(10, 1, 0);
		idle();
		return MainActivity.gameView.contentLayer;
	}

	public static void idle() {
		ShadowLooper.idleMainLooper();
	}

	/** Big-endian fields as DataOutputStream writes them: Integer, Short, Byte, Long, Boolean, String (UTF). */
	public static byte[] bytes(Object... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(out);
		try {
			for (Object p : parts) {
				if (p instanceof Integer) data.writeInt((Integer) p);
				else if (p instanceof Short) data.writeShort((Short) p);
				else if (p instanceof Byte) data.writeByte((Byte) p);
				else if (p instanceof Long) data.writeLong((Long) p);
				else if (p instanceof Boolean) data.writeBoolean((Boolean) p);
				else if (p instanceof String) data.writeUTF((String) p);
				else if (p instanceof byte[]) data.write((byte[]) p);
				else if (p instanceof Object[]) data.write(bytes((Object[]) p));
				else throw new IllegalArgumentException(String.valueOf(p));
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return out.toByteArray();
	}

	/** Delivers a game reply (frame type 0) through ResponseHandler, then runs the posted UI work. */
	public static void reply(Object... parts) {
		deliver((byte) 0, bytes(parts));
	}

	/** Delivers one server command line as a chat batch (frame type 3) from sender id 10; the text travels as UTF-16 code units. */
	public static void chat(String text) {
		byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
		deliver((byte) 3, bytes((byte) 1, (byte) 0, 10, "", (byte) body.length, body));
	}

	private static void deliver(byte type, byte[] payload) {
		final Message2 message = new Message2(type, payload);
		try {
			new ResponseHandler().messageReceived(null, new MessageEvent() {
				public Object getMessage() { return message; }
				public SocketAddress getRemoteAddress() { return null; }
				public Channel getChannel() { return null; }
				public ChannelFuture getFuture() { return null; }
			});
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		idle();
	}

	/** The last request the views queued. */
	public static String lastRequest() {
		return GameView.chatCommands.isEmpty() ? null : (String) GameView.chatCommands.lastElement();
	}

	/** The request a command line typed into chat becomes. */
	public static String said(String command) {
		return GameProtocol.buildMessageRequest(command);
	}

	/** Views under root whose click listener is of that class, in tree order. */
	public static List<View> buttons(View root, Class<?> listener) {
		List<View> found = new ArrayList<>();
		collect(root, listener, found);
		return found;
	}

	/** Presses the first view under root whose click listener is of that class. */
	public static void press(View root, Class<?> listener) {
		List<View> found = buttons(root, listener);
		if (found.isEmpty()) throw new AssertionError("no button with " + listener.getSimpleName());
		GameView.lastSyncTime = 0;
		found.get(0).performClick();
		idle();
	}

	/** The first view of the class under root, in tree order, or null. */
	public static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) return type.cast(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T t = find(((ViewGroup) root).getChildAt(i), type);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Presses the first text under root that contains the words. */
	public static void press(View root, String words) {
		TextView found = findText(root, words);
		if (found == null) throw new AssertionError("no text " + words);
		GameView.lastSyncTime = 0;
		found.performClick();
		idle();
	}

	static TextView findText(View v, String words) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(words)) return (TextView) v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = findText(((ViewGroup) v).getChildAt(i), words);
				if (t != null) return t;
			}
		}
		return null;
	}

	private static void collect(View v, Class<?> listener, List<View> found) {
		View.OnClickListener l = shadowOf(v).getOnClickListener();
		if (l != null && listener.isInstance(l)) found.add(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), listener, found);
		}
	}

	/** All text shown under root, one entry per TextView. */
	public static String texts(View root) {
		StringBuilder sb = new StringBuilder();
		appendTexts(root, sb);
		return sb.toString();
	}

	private static void appendTexts(View v, StringBuilder sb) {
		if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) appendTexts(((ViewGroup) v).getChildAt(i), sb);
		}
	}

	/** The notices waiting to be shown (GameView.showNotice), then cleared. */
	public static String notices() {
		String text = GameView.pendingNotices.toString();
		GameView.pendingNotices.setLength(0);
		return text;
	}

	/** Text of the message boxes shown over the game (GameView.appendMessage). */
	public static String messages() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < MainActivity.container.getChildCount(); i++) {
			View v = MainActivity.container.getChildAt(i);
			if (v instanceof PagedDialogView) appendTexts(v, sb);
		}
		return sb.toString();
	}
}
