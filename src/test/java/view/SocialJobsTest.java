package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static view.Jobs.*;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.net.SocketAddress;
import java.util.List;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.MessageEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.cache.ChatCommandHandler;
import app.net.client.Message2;
import app.net.client.ResponseHandler;
import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.Character;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.ParseUtil;
import game.Settings;
import game.StringTable;
import game.Unit;
import map.MapLayer;
import server.OtherPlayer;
import testing.GameWorld;

/** Jobs H1-H9 of jobs-and-protocol.md part 2: chat, quick chat, relations, player menu, team, mail, gifts, school, marriage. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

	/** In the game as the player "hero" (10007) of level (exp) 30, with an empty bag. */
	static HudView hero() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		HudView hud = enter(10007, 40);
		// the game's own start-up step (state 3): settings, shared bitmaps, sounds
		MainActivity.gameView.runState(3, 1, 0);
		Character c = GameProtocol.currentMap2;
		c.name = "hero";
		c.exp = 30;
		c.equipment = new Inventory(c);
		GameView.pendingUrl = null;
		ItemListPanel.currentMode = 0;
		GameProtocol.currentScene = null;
		return hud;
	}

	/** A player as Unit.read reads it with read flag 3 (placed and named); exp is the level shown. */
	static Object[] unit(int id, String name, int exp) {
		return unit(id, name, exp, 0);
	}

	/** The same, of a side (the second field of its stat string). */
	static Object[] unit(int id, String name, int exp, int side) {
		return new Object[] {id, 0, (byte) 1, (byte) 1, (short) 0, (short) 0, 0, (byte) 0, 0, 0, (byte) 12, (byte) 0, (byte) 0,
				(byte) 0, (byte) 0, false, "0," + side, 0, "", 0, false, 0, "", "", name, "", (byte) exp, (byte) 1, 0, "", (byte) 0};
	}

	/** Reply 41 (parseMapData): the player's unit, stats, country, no items and no pet. */
	static Object[] info(int id, String name, int exp) {
		return new Object[] {(byte) 41, (short) 0, unit(id, name, exp), 0, 0, 0, 0, (short) 0, (short) 0, (short) 0, (short) 0,
				(short) 0, (short) 0, 0, 0, (short) 0, (short) 0, (short) 0, 0, 0, 0, "", (byte) 0, 0};
	}

	/** One chat line (frame type 3) from a player, its text in UTF-16 code units. */
	static void hear(int id, String name, String text) {
		byte[] body = text.getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
		final Message2 message = new Message2((byte) 3, bytes((byte) 1, (byte) 0, id, name, (byte) body.length, body));
		try {
			new ResponseHandler().messageReceived(null, new MessageEvent() {
				public Object getMessage() { return message; }
				public SocketAddress getRemoteAddress() { return null; }
				public Channel getChannel() { return null; }
				public ChannelFuture getFuture() { return null; }
			});
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
		// the render thread polls the chat every frame
		ChatCommandHandler.lastSyncTime = 0;
		ChatCommandHandler.pollMessages();
		idle();
	}

	/** The first view under root showing exactly this text. */
	static View shown(View root, String text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shown(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The first view of the class under root. */
	static <T extends View> T first(View root, Class<T> type) {
		if (type.isInstance(root)) return type.cast(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T found = first(((ViewGroup) root).getChildAt(i), type);
				if (found != null) return found;
			}
		}
		return null;
	}

	static void tap(View view) {
		GameView.lastSyncTime = 0;
		assertTrue(view.performClick());
		idle();
	}

	/** The chat panel as the HUD's chat line opens it. */
	static ItemListPanel openChat(HudView hud) {
		tap(hud.titleText);
		ItemListPanel chat = (ItemListPanel) GameView.infoPanel;
		assertSame(hud, chat.getParent());
		return chat;
	}

	static void type(ItemListPanel chat, String text) {
		((InputField) chat.findViewById(10023)).setText(text);
		tap(chat.findViewById(10024));
	}

	/** The game against the stand-in, entered as "Mira", with Bob, a second player, on the map. */
	static void withBob(Job job) throws Exception {
		players++;
		GameWorld world = GameWorld.start();
		try (OtherPlayer bob = OtherPlayer.join(GameWorld.SERVER, "Bob" + players, 0)) {
			world.enterWorld("Mira" + players);
			job.run(world, bob, MainActivity.gameView.contentLayer);
		} finally {
			world.stop();
		}
	}

	/** The stand-in serves every test of the class: each test's players have names of their own. */
	private static int players;

	interface Job {
		void run(GameWorld world, OtherPlayer bob, HudView hud) throws Exception;
	}

	/** A click on the first shown view with exactly this text (or on its row), then a frame. */
	static void click(GameWorld world, int text) {
		world.until(() -> shown(MainActivity.gameView.contentLayer, StringTable.getString(text)) != null);
		world.click(shown(MainActivity.gameView.contentLayer, StringTable.getString(text)));
	}

	@Test
	public void h1_aLineOnTheMapChannelReachesThePlayersThereAndTheirsComeBack() throws Exception {
		withBob((world, bob, hud) -> {
			world.click(hud.titleText);
			ItemListPanel chat = world.find(ItemListPanel.class);
			click(world, R.string.TEXT_CHAT_MAP);
			((InputField) chat.findViewById(10023)).setText("hello bob");
			world.click(chat.findViewById(10024));
			world.until(() -> bob.hears("thello bob"));

			bob.say("thi there");
			world.until(() -> texts(world.find(ItemListPanel.class)).contains(bob.name + ":\u00a0hi there"));
		});
	}

	@Test
	public void h1_chatRefusesWhatItsChannelDoesNotAllow() {
		HudView hud = hero();
		ItemListPanel.lastUpdateTime = 0;
		ItemListPanel chat = openChat(hud);
		GameProtocol.currentMap2.exp = 14;
		type(chat, "too early");
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_LEVEL_WORLD_CHAT)));
		GameProtocol.currentMap2.exp = 30;
		type(chat, "0123456789012345678901234567890123456789012345678901234567890");
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_MESSAGE_TOO_LONG)));
		assertNull(lastRequest());

		type(chat, "first");
		type(chat, "second");
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_WORLD_CHAT_INTERVAL)));
		assertEquals(1, GameView.chatCommands.size());

		// the private tab has nobody to talk to until a player is chosen
		tap(shown(chat, StringTable.getString(R.string.TEXT_CHAT_PRIVATE)));
		type(chat, "psst");
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_CHAT_TO_SELF)));
		assertEquals(1, GameView.chatCommands.size());
	}

	@Test
	public void h1_switchedOffWorldChatHidesOthersButNotThePlayersOwnLines() {
		HudView hud = hero();
		ItemListPanel chat = openChat(hud);
		Settings.isWorldChatOff = true;
		try {
			hear(10009, "bob", "qfrom bob");
			hear(10007, "hero", "qfrom me");
			hear(10, "", "xchatmsg notice");
		} finally {
			Settings.isWorldChatOff = false;
		}
		assertFalse(texts(chat).contains("from bob"));
		assertTrue(texts(chat), texts(chat).contains("from me"));
		// a server command is acted on, not shown on the world tab
		assertFalse(texts(chat).contains("xchatmsg"));
	}

	@Test
	public void h2_quickChatLinesAreEditedSavedAndSent() {
		HudView hud = hero();
		ItemListPanel chat = openChat(hud);
		tap(chat.findViewById(10025));
		TableListView lines = (TableListView) hud.secondaryView;
		tap(lines.findViewById(30004));
		((InputField) lines.findViewById(30003)).setText("gg all");
		tap(lines.findViewById(30004));
		assertEquals("gg all", TableListView.lines[0]);
		TableListView.lines = null;
		Settings.loadSettings();
		assertEquals("gg all", TableListView.lines[0]);

		lines.rebuild();
		tap(lines.findViewById(30002));
		assertEquals(GameProtocol.buildMessageRequest("qgg all"), lastRequest());
		assertNull(hud.secondaryView);
	}

	@Test
	public void h3_aFriendAddedByIdIsListedOnlineAndRemoved() throws Exception {
		withBob((world, bob, hud) -> {
			world.tap("ShowChatListener");
			// the friends page's label opens the dialog that adds a friend
			world.tap("ShowInputClickListener");
			for (InputField field : world.findAll(InputField.class)) {
				if (StringTable.getString(R.string.TEXT_NAME_OR_ID).equals(String.valueOf(field.getHint()))) {
					field.setText(String.valueOf(bob.id));
				}
			}
			world.tap("NumberInputClickListener");
			String row = bob.name + "(" + bob.id + ")";
			world.until(() -> world.shownText().contains(row));
			assertTrue(world.shownText().contains(StringTable.getString(R.string.TEXT_ONLINE)));

			world.click((View) shown(hud, row).getParent());
			click(world, R.string.TEXT_DELETE_FRIEND);
			world.until(() -> world.shownText().contains(StringTable.getString(R.string.TEXT_NO_FRIEND)));
		});
	}

	@Test
	public void h3_theSearchDialogClosesOnOkAndShowsItsResult() throws Exception {
		withBob((world, bob, hud) -> {
			world.tap("ShowChatListener");
			world.click(world.clickables("ItemClickListener3").get(1));
			world.tap("ShowDialogClickListener2");
			world.tap("ResetClickListener");
			world.until(() -> world.shownText().contains(bob.name + "(" + bob.id + ")"));
			assertTrue(world.clickables("ResetClickListener").isEmpty());
		});
	}

	@Test
	public void h4_aChatSendersMenuShowsThePlayerAndAddsAFriend() {
		HudView hud = hero();
		ItemListPanel chat = openChat(hud);
		hear(10009, "bob", "qhi hero");
		tap(chat.findViewById(10032));
		DetailPanel menu = (DetailPanel) HudView.peekStack();
		assertEquals(GameProtocol.buildTaskUrl(10009), lastRequest());
		reply(info(10009, "bob", 25));
		assertSame(menu, HudView.peekStack());
		assertTrue(texts(menu), texts(menu).contains("bob(10009)"));
		tap(shown(menu, StringTable.getString(R.string.TEXT_ADD_FRIEND)));
		assertEquals(said("xadd_friend_id 10009"), lastRequest());
	}

	/** A player standing on the map, as the map replies hand each one to GameProtocol.updateCache. */
	static Unit nearby(int id, String name, int exp, int side) {
		try {
			Unit unit = Unit.read(new DataInputStream(new ByteArrayInputStream(bytes(unit(id, name, exp, side)))), (byte) 3);
			GameProtocol.updateCache(unit);
			return unit;
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** In a map (id 5) with bob (10009) standing nearby. */
	static HudView heroOnTheMap() {
		HudView hud = hero();
		GameProtocol.cacheMap2.clear();
		GameProtocol.currentMap = new MapLayer(5);
		GameProtocol.mapId2 = 5;
		GameProtocol.hasMapInfo = false;
		nearby(10009, "bob", 25, 1);
		return hud;
	}

	/** The menu of bob (level 9) as the team panel's nearby list opens it. */
	static DetailPanel menuOfNearby(HudView hud) {
		press(hud, OpenGrClickListener.class);
		StationView team = (StationView) hud.secondaryView;
		tap(shown(team, StringTable.getString(R.string.TEXT_TEAM_NEARBY)));
		tap((View) shown(team, "bob").getParent());
		return (DetailPanel) HudView.peekStack();
	}

	/** The names on the rows of the nearby players' list (ItemListView, tab 0) as it shows them now. */
	static List<String> rowNames(ItemListView list) {
		List<String> names = new java.util.ArrayList<>();
		for (View row : buttons(list, SendClickListener.class)) {
			names.add(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
		}
		return names;
	}

	@Test
	public void h4_theNearbyPlayersListShowsEachPlayerOnceAcrossItsPages() {
		// ten players on the map with the hero, as the map reply places them
		Object[][] others = new Object[10][];
		for (int i = 0; i < others.length; i++) {
			others[i] = InMap.player(10010 + i, "p" + i, 20, 3 + i, 5);
		}
		HudView hud = InMap.enter(10007, 30, new Object[] {InMap.consumable(901, 20, "Mirror", 53, 1, 116, 0, 0, 0, 0)}, others);
		// the mirror, used from the bag, lists the players in view to choose from
		press(hud, ShowShopListener.class);
		press(hud.secondaryView, OpenPanelClickListener2.class);
		press(HudView.peekStack(), ConfirmExchangeListener.class);
		ItemListView list = (ItemListView) hud.secondaryView;
		List<String> first = rowNames(list);
		// the hero and five others
		assertEquals(first.toString(), 6, first.size());
		press(list, NextPageClickListener2.class);
		List<String> second = rowNames(list);
		for (String name : second) {
			assertFalse(name + " is on both pages", first.contains(name));
		}
		// and the other five: none is left out
		assertEquals(second.toString(), 5, second.size());
	}

	@Test
	public void h4_theMenuRefusesWhatTheMapOrThePlayersDoNotAllow() {
		HudView hud = heroOnTheMap();
		nearby(10009, "bob", 9, 1);
		DetailPanel menu = menuOfNearby(hud);
		GameProtocol.currentMap.flags |= 4;
		tap(shown(menu, StringTable.getString(R.string.TEXT_INVITE)));
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_MAP_LIMIT_TEAM)));
		tap(shown(menu, StringTable.getString(R.string.TEXT_INVITE_BATTLE)));
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_PK_LEVEL_LIMIT)));
		tap(shown(menu, StringTable.getString(R.string.TEXT_PET_INFO)));
		assertTrue(messages().contains(StringTable.getString(R.string.ERROR_NO_EQUIP_PET)));
		GameProtocol.currentMap2.exp = 19;
		tap(shown(menu, StringTable.getString(R.string.TEXT_SEND_MAIL)));
		assertTrue(messages().contains(StringTable.getString(R.string.ERROR_MAIL_LEVEL_LIMIT)));
		assertNull(lastRequest());
		assertSame(menu, HudView.peekStack());

		GameProtocol.currentMap2.exp = 12;
		nearby(10009, "bob", 10, 1);
		tap(shown(menu, StringTable.getString(R.string.TEXT_INVITE_BATTLE)));
		assertEquals(GameProtocol.buildTradeUrl(-1L, 10009, (byte) 1, (byte) 5), lastRequest());
	}

	@Test
	public void h5_aPlayerNearbyInvitedJoinsTheTeamAndItsSettingsAreSaved() throws Exception {
		withBob((world, bob, hud) -> {
			teamUp(world, bob);
			assertTrue(GameProtocol.currentMap2.isChainHead());

			world.tap("OpenGrClickListener");
			world.until(() -> world.shownText().contains(bob.name + "\n"));
			click(world, R.string.TEXT_TEAM_SETTING);
			world.tap("ToggleClickListener2");
			assertTrue(GameProtocol.hasFlag(128));
			world.tap("ConfirmDispatchListener");
			Command alter = (Command) Command.pending.lastElement();
			assertEquals(12, alter.type);
			assertEquals(GameProtocol.currentMap2.statusFlags, alter.intArg);
		});
	}

	/** Bob, invited from the team panel's nearby list, accepts: the player leads him. */
	static void teamUp(GameWorld world, OtherPlayer bob) throws java.io.IOException {
		world.tap("OpenGrClickListener");
		click(world, R.string.TEXT_TEAM_NEARBY);
		long earlier = bob.invitation();
		world.tap("JoinAltListener");
		world.until(() -> bob.invitation() != earlier);
		bob.send("r=2&pid=?&tid=" + GameProtocol.playerId + "&rid=" + bob.invitation() + "&type=2&op=2&marryType=0");
		world.until(() -> GameProtocol.findPage(bob.id) != null && GameProtocol.findPage(bob.id).head == GameProtocol.currentMap2);
	}

	@Test
	public void h5_theLeaderKicksAMemberAndDisbandsTheTeam() throws Exception {
		withBob((world, bob, hud) -> {
			teamUp(world, bob);
			world.tap("OpenGrClickListener");
			click(world, R.string.TEXT_GROUP);
			world.tap("PanelOpenClickListener");
			click(world, R.string.TEXT_KICK);
			world.until(() -> GameProtocol.findPage(bob.id).head == null);

			teamUp(world, bob);
			world.tap("OpenGrClickListener");
			world.tap("BatchJoinListener");
			world.until(() -> GameProtocol.findPage(bob.id).head == null);
		});
	}

	/**
	 * One mail or gift of reply 20 (readEntityList): id, the other party's id and name, subject,
	 * text, the amounts attached and the postage asked (gold, copper, bones each), item id, count,
	 * status, times, no item.
	 */
	static Object[] mail(int id, int from, String name, String text, int gold, int postageGold, int status) {
		return new Object[] {id, from, name, "", text, gold, 0, 0, postageGold, 0, 0, 0, (short) 0, (byte) status, 0L, 0L,
				(byte) 0};
	}

	@Test
	public void h6_aLetterWithGoldAndAnItemIsReadAndAcceptedAndItsPostagePaid() throws Exception {
		withBob((world, bob, hud) -> {
			int item = bob.mail(GameProtocol.currentMap2.name, 50, 10, 2, "for you");
			bob.reply(21);
			Character me = GameProtocol.currentMap2;
			int carried = me.equipment.findSlotOfId(item) < 0 ? 0 : me.equipment.getSlot(me.equipment.findSlotOfId(item)).quantity;
			int gold = me.elementPoints1;
			int copper = me.elementPoints2;
			// the mailbox's level check: a new character is below it
			me.exp = 30;
			world.tap("OpenSkillClickListener");
			world.until(() -> shown(hud, "Inbox(1)") != null);
			world.click(shown(hud, "Inbox(1)"));
			world.until(() -> world.shownText().contains(bob.name));
			assertTrue(world.shownText(), world.shownText().contains("50" + StringTable.getString(R.string.TEXT_MONEY1)));
			world.tap("ActivateClickListener");
			world.until(() -> world.shownText().contains("for you"));
			world.tap("QueryClickListener");
			world.tap("ModeClickListener");
			world.until(() -> me.elementPoints1 == gold + 50 && me.elementPoints2 == copper - 10);
			// the item comes with the answer, the money by the chat's commands: either may be first
			world.until(() -> me.equipment.findSlotOfId(item) >= 0 && me.equipment.getSlot(me.equipment.findSlotOfId(item)).quantity != carried);
			assertEquals(carried + 2, me.equipment.getSlot(me.equipment.findSlotOfId(item)).quantity);
			// the stand-in put them where the client did
			assertEquals(carried + 2, OtherPlayer.count(GameWorld.SERVER, me.name, me.equipment.findSlotOfId(item)));
			assertEquals(1000 - 50, OtherPlayer.money(GameWorld.SERVER, bob.name, 0));
			assertEquals(200 + 10, OtherPlayer.money(GameWorld.SERVER, bob.name, 1));
		});
	}

	@Test
	public void h6_anItemMailedLeavesTheSendersBagOnce() throws Exception {
		withBob((world, bob, hud) -> {
			Character me = GameProtocol.currentMap2;
			me.exp = 30;
			// a stack of more than two in the bag (the new character's potions)
			Item potion = null;
			for (short slot = 20; potion == null && slot <= me.equipment.bagLastIndex; slot++) {
				Item each = me.equipment.getSlot(slot);
				potion = each != null && each.isWearable() && each.quantity > 2 ? each : null;
			}
			int carried = potion.quantity;
			world.tap("OpenSkillClickListener");
			world.tap("PanelClickListener");
			ShopCartView letter = (ShopCartView) hud.primaryView;
			letter.titleInput.setText(bob.name);
			letter.descriptionInput.setText("potions");
			world.tap("CenterDialogClickListener");
			for (View row : world.clickables("SlotClickListener2")) {
				if (texts(row).contains(potion.itemName)) world.click(row);
			}
			world.find(InputField.class).setText("2");
			world.tap("AssignNumberListener");
			world.tap("SubmitClickListener4");
			world.tap("ApplyClickListener");
			Item sent = potion;
			world.until(() -> sent.quantity == carried - 2 && Overlay.current == null);
			// the bag shows a stack's quantity less what the letter holds of it (ItemGridView)
			assertEquals(carried - 2, sent.quantity - sent.baseDamage);
		});
	}

	/** The player menu of bob, opened from his line in the chat. */
	static DetailPanel bobsMenu(HudView hud) {
		openChat(hud);
		hear(10009, "bob", "qhi hero");
		tap(GameView.infoPanel.findViewById(10032));
		reply(info(10009, "bob", 25));
		return (DetailPanel) HudView.peekStack();
	}

	@Test
	public void h6_deletingAMailNamesTheMailNotItsItem() {
		HudView hud = hero();
		press(hud, OpenSkillClickListener.class);
		ShopCartView mailbox = (ShopCartView) hud.primaryView;
		reply((byte) 20, (short) 0, (byte) 1, (byte) 1, "Inbox", 1);
		tap(shown(mailbox, "Inbox(1)"));
		Object[] withItem = mail(501, 10009, "bob", "a sword", 0, 0, 1);
		withItem[11] = 3001;
		reply((byte) 20, (short) 0, (byte) 1, withItem);
		press(mailbox, ActivateClickListener.class);
		press(hud.secondaryView, ShowListListener.class);
		press(HudView.peekStack(), ModeClickListener.class);
		assertEquals(GameProtocol.buildOpUrl((byte) 4, 501), lastRequest());
	}

	@Test
	public void h6_aMailToTheGmCarriesItsKindAndText() {
		HudView hud = hero();
		press(hud, OpenSkillClickListener.class);
		ShopCartView mailbox = (ShopCartView) hud.primaryView;
		reply((byte) 20, (short) 0, (byte) 1, (byte) 1, "Inbox", 0);
		press(mailbox, CancelClickListener.class);
		press(mailbox, ModeOneClickListener.class);
		mailbox.noteInput.setText("more maps");
		press(mailbox, SendMessageClickListener.class);
		assertEquals("r=21&pid=10007&att=" + "00000000".repeat(6) + "00" + "00000000" + "00" + "&msg="
				+ ParseUtil.toHexUtf8("GM\n" + StringTable.getString(R.string.TEXT_MAIL_TITLE_SUGGEST) + "\nmore maps"), lastRequest());
	}

	@Test
	public void h6_aMailWithGoldAndPostageIsWrittenToAPlayer() {
		HudView hud = hero();
		GameProtocol.currentMap2.elementPoints1 = 100;
		tap(shown(bobsMenu(hud), StringTable.getString(R.string.TEXT_SEND_MAIL)));
		ShopCartView letter = (ShopCartView) hud.primaryView;
		assertEquals("bob", letter.titleInput.getText().toString());
		letter.descriptionInput.setText("hi bob");
		letter.quantityInput.setText("50");
		letter.pointsInput.setText("10");
		press(letter, SubmitClickListener4.class);
		press(HudView.peekStack(), ApplyClickListener.class);
		// gold, copper, bones attached; the same asked as postage; a byte; item id; count
		assertEquals("r=21&pid=10007&att=" + "00000032" + "00000000" + "00000000" + "0000000A" + "00000000" + "00000000"
				+ "00" + "00000000" + "00" + "&msg=" + ParseUtil.toHexUtf8("bob\n\nhi bob"), lastRequest());
	}

	@Test
	public void h6_mailRefusesWhatCannotBeSent() {
		HudView hud = hero();
		GameProtocol.currentMap2.exp = 19;
		press(hud, OpenSkillClickListener.class);
		assertTrue(messages().contains(StringTable.getString(R.string.ERROR_MAIL_LEVEL_LIMIT)));
		assertNull(hud.primaryView);

		GameProtocol.currentMap2.exp = 30;
		GameProtocol.currentMap2.elementPoints1 = 40;
		ShopCartView letter = new ShopCartView(hud.getContext(), "bob", "");
		letter.quantityInput.setText("50");
		press(letter, SubmitClickListener4.class);
		press(HudView.peekStack(), ApplyClickListener.class);
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_MAIL_INPUT_CHECK_CONTENT)));
		letter.descriptionInput.setText("hi");
		press(letter, SubmitClickListener4.class);
		press(HudView.peekStack(), ApplyClickListener.class);
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_NOT_ENOUGH_MONEY1)));
		letter.quantityInput.setText("");
		letter.pointsInput.setText("10");
		press(letter, SubmitClickListener4.class);
		press(HudView.peekStack(), ApplyClickListener.class);
		assertTrue(messages().contains(StringTable.getString(R.string.TEXT_MAIL_INPUT_CHECK_COST)));
		assertNull(lastRequest());
	}

	@Test
	public void h7_giftsAreListedAndClaimed() {
		HudView hud = hero();
		press(hud, OpenPanelClickListener.class);
		CollectionPanel gifts = (CollectionPanel) hud.secondaryView;
		assertEquals("r=20&pid=10007&page=0&psize=4&id=-1&type=8", lastRequest());
		// the second one asks for postage and is not a gift to claim here
		reply((byte) 20, (short) 0, (byte) 2, mail(601, 10, "GM", "Daily gift", 100, 0, 0), mail(602, 10, "GM", "Paid", 5, 1, 0));
		assertTrue(texts(gifts), texts(gifts).contains("100" + StringTable.getString(R.string.TEXT_MONEY1)));
		assertTrue(texts(gifts).contains("Daily gift"));
		assertFalse(texts(gifts).contains("Paid"));

		press(gifts, PlayerClickListener.class);
		assertEquals(GameProtocol.buildOpUrl((byte) 2, 601), lastRequest());
		reply((byte) 22, (short) 0, 601, (byte) 2, (short) 0, (byte) 0);
		// the list is asked for again
		assertEquals("r=20&pid=10007&page=0&psize=4&id=-1&type=8", lastRequest());
	}

	@Test
	public void h8_aSchoolIsFoundedAndTakesAnApprenticeWhoGraduates() throws Exception {
		withBob((world, bob, hud) -> {
			world.tap("ShowChatListener");
			click(world, R.string.TEXT_SCHOOL);
			world.until(() -> world.find(InputField.class) != null);
			world.find(InputField.class).setText("Oak");
			world.tap("NameSubmitClickListener");
			world.until(() -> world.shownText().contains(StringTable.getString(R.string.TEXT_SCHOOL_YOU_ARE_CREATOR)));
			assertTrue(world.shownText().contains("Oak"));

			// Bob asks to be taught; the invitation is accepted
			bob.send("r=2&pid=?&tid=" + GameProtocol.playerId + "&rid=-1&type=9&op=1&map=1");
			world.tap("StopClickListener");
			world.until(() -> world.shownText().contains("1/3"));
			// three lessons, as the apprentice's "give experience" sends them, and he graduates
			for (int lesson = 0; lesson < 3; lesson++) {
				GameView.queueText(GameProtocol.buildTradeUrl(-1L, bob.id, (byte) 1, (byte) 11));
				world.frame();
			}
			world.until(() -> bob.hears("graduated"));
		});
	}

	@Test
	public void h9_theCouplePageShowsTheWayToMarryAndAProposalAcceptedMarriesTheTwo() throws Exception {
		withBob((world, bob, hud) -> {
			world.tap("ShowChatListener");
			click(world, R.string.TEXT_MARRIED);
			world.until(() -> world.shownText().contains(StringTable.getString(R.string.TEXT_NOT_MARRY_YET)));
			world.activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
			world.activity.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
			try (OtherPlayer ann = OtherPlayer.join(GameWorld.SERVER, "Ann" + players,
					1 - OtherPlayer.gender(GameWorld.SERVER, GameProtocol.currentMap2.name))) {
				// Ann comes onto the map and joins the player's team; he proposes at the Priest with the
				// top ceremony (two weeks), which the client allows only to a partner of the other side
				world.until(() -> GameProtocol.findPage(ann.id) != null);
				GameView.queueText(GameProtocol.buildTradeUrl(-1L, ann.id, (byte) 1, (byte) 2));
				world.until(() -> ann.invitation() != 0);
				ann.send("r=2&pid=?&tid=" + GameProtocol.playerId + "&rid=" + ann.invitation() + "&type=2&op=2&marryType=0");
				world.until(() -> GameProtocol.findPage(ann.id).head == GameProtocol.currentMap2);
				long asked = ann.invitation();
				int gold = GameProtocol.currentMap2.elementPoints1;
				// the picker's level check: a new character is below it
				GameProtocol.currentMap2.exp = 30;
				MainActivity.gameView.handleRequestType((short) 22);
				world.tap("ConfirmClickListener10");
				world.tap("ActionClickListener9");
				world.until(() -> ann.invitation() != asked);
				ann.send("r=2&pid=?&tid=" + GameProtocol.playerId + "&rid=" + ann.invitation() + "&type=8&op=2&marryType=5");
				world.until(() -> GameProtocol.currentMap2.index == ann.id);
				assertEquals(ann.name, GameProtocol.currentMap2.iconUrl);
				world.until(() -> GameProtocol.currentMap2.elementPoints1 == gold - AmountPickerView.getAmount(5));
				// the couple page shows the marriage's term
				world.tap("ShowChatListener");
				click(world, R.string.TEXT_MARRIED);
				world.until(() -> world.shownText().contains(StringTable.getString(R.string.TEXT_MARRY_2_WEEK)));
			}
		});
	}

	@Test
	public void h9_aProposalNeedsOnePartnerOfTheOtherSideInTheTeam() {
		HudView hud = heroOnTheMap();
		GameProtocol.currentMap2.elementPoints1 = 20;
		MainActivity.gameView.handleRequestType((short) 22);
		idle();
		AmountPickerView ceremonies = (AmountPickerView) hud.tertiaryView;
		List<View> rows = buttons(ceremonies, ConfirmClickListener10.class);
		tap(rows.get(3));
		press(HudView.peekStack(), ActionClickListener9.class);
		assertTrue(messages().contains(StringTable.getString(0x7f0a0ae7)));

		reply((byte) 2, 1L, 10007, "hero", 10009, (byte) 2, (byte) 2, (byte) 0);
		MainActivity.gameView.handleRequestType((short) 22);
		idle();
		ceremonies = (AmountPickerView) hud.tertiaryView;
		// ceremony 2 costs 10 gold, ceremony 3 costs 50
		tap(buttons(ceremonies, ConfirmClickListener10.class).get(2));
		press(HudView.peekStack(), ActionClickListener9.class);
		assertTrue(messages().contains(StringTable.getString(0x7f0a067e)));
		assertNull(lastRequest());
		MainActivity.gameView.handleRequestType((short) 22);
		idle();
		tap(buttons(hud.tertiaryView, ConfirmClickListener10.class).get(3));
		press(HudView.peekStack(), ActionClickListener9.class);
		assertEquals(GameProtocol.buildMarryUrl(-1L, 10009, (byte) 1, (byte) 8, 2), lastRequest());
	}
}
