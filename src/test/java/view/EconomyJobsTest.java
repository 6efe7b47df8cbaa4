package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.net.client.Message2;
import app.net.client.ResponseHandler;
import com.brarofen.paydef.PayCallBack;
import com.brarofen.paydef.WandouOrder;
import com.brarofen.paydef.WandouPay;
import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.Character;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.Item;
import game.StringTable;
import map.MapLayer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelFuture;
import org.jboss.netty.channel.MessageEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The economy jobs (G1-G9), each from the HUD button, menu item or NPC function that opens it to
 * the state its reply leaves. The game is started with MainActivity and taken into the map by the
 * state machine's own in-game state (10), with a character the tests give; the requests are read
 * from the game's send queue and the replies are handed over as the network client hands them.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyJobsTest {
	static final int ME = 7;
	Character hero;
	HudView hud;

	@Before
	public void enterMap() {
		Robolectric.buildActivity(MainActivity.class).setup();
		while (HudView.popStack() != null) {
		}
		Overlay.showing = false;
		Overlay.current = null;
		hero = new Character();
		hero.id = ME;
		hero.name = "Ann";
		hero.level = 40;
		hero.job = 1;
		hero.equipment = new Inventory(hero);
		hero.elementPoints1 = 1000;
		hero.elementPoints2 = 1000;
		hero.elementPoints3 = 100000;
		GameProtocol.currentMap2 = hero;
		GameProtocol.currentMap = new MapLayer(3);
		GameProtocol.playerId = ME;
		GameProtocol.cachedObjects.clear();
		Dimens.reload();
		MainActivity.gameView.runState(10, 1, 0);
		ShadowLooper.idleMainLooper();
		hud = MainActivity.gameView.contentLayer;
		GameView.chatCommands.clear();
		GameView.pendingNotices = new StringBuffer();
	}

	@Test
	public void npcShopSellsTheListedItemForItsPrice() throws Exception {
		MainActivity.gameView.handleRequestType((short) 12);
		assertEquals("r=80&pid=7&shop=12&type=1", sent());
		Out r = new Out(80);
		r.writeInt(12);
		r.writeShort(20);
		r.writeByte(1);
		r.material(501, "Herb", 1);
		r.writeInt(30);
		r.writeInt(0);
		r.writeInt(0);
		receive(r);
		FacilityPanel shop = (FacilityPanel) hud.primaryView;
		assertTrue(texts(shop).contains("Herb"));
		click(find(shop, ResolveClickListener.class));
		click(find(hud.secondaryView, AmountInputClickListener.class));
		assertEquals("r=15&pid=7&d=000000070F010102000C0000&map=3&t=0&up=true&a=6&b=2304", sent());
		receive(new Out(15).ok());
		assertEquals(970, hero.elementPoints1);
		assertEquals(1, hero.equipment.countItemsById(501));
	}

	@Test
	public void mallTabListsItsItemsAndBuysOne() throws Exception {
		click(find(hud, OpenNtClickListener.class));
		assertEquals("r=80&pid=7&shop=1&type=1", sent());
		Out r = new Out(80);
		r.writeInt(1);
		r.writeShort(20);
		r.writeByte(1);
		r.material(502, "Elixir", 1);
		r.writeInt(0);
		r.writeInt(40);
		r.writeInt(0);
		receive(r);
		ItemListView2 mall = (ItemListView2) hud.tertiaryView;
		assertTrue(texts(mall).contains("Elixir"));
		click(find(mall, ResolveClickListener.class));
		click(find(HudView.peekStack(), AmountInputClickListener.class));
		assertEquals("r=15&pid=7&d=000000070F01010200010000&map=3&t=0&up=true&a=6&b=2304", sent());
		assertEquals(960, hero.elementPoints2);
		assertEquals(1, hero.equipment.countItemsById(502));
	}

	@Test
	public void rechargeOrdersThePackageAndPaysNothingUntilPaid() throws Exception {
		List<WandouOrder> orders = new ArrayList<WandouOrder>();
		setPayment(orders);
		GameProtocol.menuOpen = false;
		GameProtocol.serverAddress = "s1";
		click(find(hud, ShowSettingsListener.class));
		click(find(hud.tertiaryView, HelpClickListener.class));
		assertEquals("r=19&pid=7&cp=" + game.GameConfig.serverTag + "&rop=10", sent());
		Out r = new Out(19).ok();
		r.writeByte(1);
		r.writeInt(3);
		r.writeInt(6);
		r.writeUTF("60 gems");
		r.writeUTF("for 6");
		r.writeUTF("");
		receive(r);
		ResultPanel panel = (ResultPanel) hud.tertiaryView;
		assertTrue(texts(panel).contains("60 gems"));
		click(find(panel, ShowDetailListener.class));
		assertEquals("r=23&uid=" + game.ParseUtil.prefixText + "&logId=&op=3&pway=0&amount=6&pid=7&cp=" + game.GameConfig.serverTag + "&rop=10", sent());
		r = new Out(23).ok();
		r.writeUTF("A100");
		r.writeUTF("");
		receive(r);
		assertEquals(1, orders.size());
		assertEquals("A100|3|s1", orders.get(0).out_trade_no);
		assertEquals(0, hero.gems);
	}

	@Test
	public void exchangeConvertsTheFirstMoneyIntoTheSecond() throws Exception {
		click(find(hud, ShowSettingsListener.class));
		click(find(hud.tertiaryView, InfoOpenClickListener.class));
		InputFormPanel form = (InputFormPanel) hud.tertiaryView;
		((TextView) form.findViewById(10002)).setText("5");
		click(find(form, InputSubmitClickListener.class));
		click(find(HudView.peekStack(), BuyAmountClickListener.class));
		assertEquals("r=1&pid=7&msg=" + hex("xexchange 0 5"), sent());
		chat("xalter_exchange 0 5");
		assertEquals(995, hero.elementPoints1);
		assertEquals(1005, hero.elementPoints2);
	}

	@Test
	public void couponSendsTheCodeAndShowsTheServersAnswer() throws Exception {
		click(find(hud, ShowSettingsListener.class));
		click(find(hud.tertiaryView, RefreshClickListener7.class));
		Overlay dialog = HudView.peekStack();
		((TextView) findAll(dialog, InputField.class).get(0)).setText("123456789012345678");
		click(find(dialog, IdNumberSubmitClickListener.class));
		assertEquals("r=1&pid=7&msg=" + hex("xcoupon 123456789012345678"), sent());
		chat("xalert Redeemed");
		assertTrue(texts(MainActivity.container).contains("Redeemed"));
	}

	@Test
	public void marketFunctionSearchesSellOrdersAndBuysOne() throws Exception {
		MainActivity.gameView.handleRequestType((short) 23);
		assertEquals("r=93&pid=7&type=3&value=-1&page=0&psize=5", sent());
		Out r = new Out(93);
		r.writeShort(3);
		r.writeByte(0);
		r.writeByte(1);
		r.material(503, "Ore", 3);
		r.writeByte(0);
		r.writeInt(900);
		r.writeUTF("Bob");
		r.writeByte(3);
		r.writeInt(100);
		r.writeInt(0);
		r.writeInt(0);
		receive(r);
		ItemTradeView market = (ItemTradeView) hud.tertiaryView;
		assertTrue(texts(market).contains("Ore"));
		click(find(market, ResolveClickListener.class));
		click(find(HudView.peekStack(), BuyClickListener5.class));
		click(find(HudView.peekStack(), ItemClickListener5.class));
		assertEquals("r=94&pid=7&op=1&mid=900&pos=-1", sent());
		r = new Out(94).ok();
		r.writeInt(0);
		r.writeByte(1);
		r.writeShort(0);
		r.writeByte(0);
		receive(r);
		assertTrue(GameView.pendingNotices.toString().contains(StringTable.getString(R.string.TEXT_BUY_SUCCESS)));
	}

	@Test
	public void tradeOpensOnAcceptanceAndSwapsTheOffers() throws Exception {
		Character bob = new Character();
		bob.id = 8;
		bob.name = "Bob";
		GameProtocol.cacheMap2.put(Integer.valueOf(8), bob);
		Item herb = new Item();
		herb.itemId = 501;
		herb.itemName = "Herb";
		herb.itemType = 51;
		hero.equipment.addItem(herb, (short) 2);
		receive(trade(2).done());
		StatusPanel panel = (StatusPanel) hud.primaryView;
		click(find(panel, ListOpenListener.class));
		click(find(HudView.peekStack(), TransferListener.class));
		click(find(panel, TradeSubmitListener.class));
		assertEquals("r=2&pid=7&tid=7&rid=55&type=7&op=10&map=" + GameProtocol.mapId2 + "&tradedata=" + hero.getTradeData(), sent());
		Out offer = trade(10);
		offer.writeByte(1);
		offer.writeInt(0);
		offer.writeInt(0);
		offer.writeByte(1);
		offer.material(503, "Ore", 1);
		receive(offer);
		assertEquals("Ore", ((Item) hero.board.listFor(8).get(0)).itemName);
		assertEquals(2, findAll(hud.primaryView, ResolveClickListener.class).size());
		receive(trade(13));
		assertEquals(0, hero.equipment.countItemsById(501));
		assertEquals(1, hero.equipment.countItemsById(503));
		assertEquals(null, hero.board);
		assertTrue(hud.primaryView == null);
	}

	@Test
	public void remoteStoreListsItsItemsAndGivesOneBack() throws Exception {
		hero.stateBits2 |= 2;
		click(find(hud, ShowSettingsListener.class));
		click(find(hud.tertiaryView, ListDialogClickListener.class));
		assertEquals("r=42&pid=7", sent());
		Out r = new Out(42).ok();
		r.writeByte(1);
		r.item(504, 95, "Gem", 51);
		r.writeByte(2);
		r.writeByte(0);
		receive(r);
		ItemGridView store = (ItemGridView) hud.primaryView;
		click(find(store, RefreshClickListener.class));
		click(find(HudView.peekStack(), BuyOrSellClickListener.class));
		assertEquals("r=15&pid=7&d=00000007270200005F000200&map=3&t=0&up=true&a=5&b=2304", sent());
		assertEquals(null, hero.equipment.getSlot((short) 95));
		assertEquals(2, hero.equipment.countItemsById(504));
	}

	@Test
	public void craftingListsTheRecipesAndMakesOne() throws Exception {
		hero.level = 10;
		Item ore = new Item();
		ore.itemId = 503;
		ore.itemName = "Ore";
		ore.itemType = 51;
		hero.equipment.addItem(ore, (short) 2);
		click(find(hud, ShowMailListener.class));
		TradePanel panel = (TradePanel) hud.primaryView;
		click(findAll(panel, DebouncedItemClickListener.class).get(1));
		click(find(panel, SelectSlotListener.class));
		String request = sent();
		assertTrue(request, request.startsWith("r=77&pid=7&type="));
		receive(recipe(2));
		assertTrue(texts(panel).contains("Sword"));
		click(find(panel, ItemClickListener4.class));
		click(find(hud.secondaryView, BetClickListener.class));
		assertTrue(sent().startsWith("r=15&pid=7&d=000000070F0A0100003D"));
		assertEquals(0, hero.equipment.countItemsById(503));
		assertEquals(1, hero.equipment.countItemsById(505));
	}

	@Test
	public void shopPaysASecondMoneyShortfallWithTheFirstOnlyWhenItCovers() throws Exception {
		hero.elementPoints1 = 100;
		hero.elementPoints2 = 30;
		MainActivity.gameView.handleRequestType((short) 12);
		sent();
		Out r = new Out(80);
		r.writeInt(12);
		r.writeShort(20);
		r.writeByte(2);
		r.material(501, "Herb", 1);
		r.writeInt(0);
		r.writeInt(50);
		r.writeInt(0);
		r.material(502, "Elixir", 1);
		r.writeInt(90);
		r.writeInt(50);
		r.writeInt(0);
		receive(r);
		click(findAll(hud.primaryView, ResolveClickListener.class).get(1));
		click(find(hud.secondaryView, AmountInputClickListener.class));
		assertEquals(0, GameView.chatCommands.size());
		click(findAll(hud.primaryView, ResolveClickListener.class).get(0));
		click(find(hud.secondaryView, AmountInputClickListener.class));
		click(find(HudView.peekStack(), ShortActionClickListener.class));
		assertTrue(sent().startsWith("r=15&pid=7&d=000000070F010102000C0000&"));
		assertEquals(80, hero.elementPoints1);
		assertEquals(0, hero.elementPoints2);
		assertEquals(1, hero.equipment.countItemsById(501));
		assertEquals(0, hero.equipment.countItemsById(502));
	}

	@Test
	public void marketTabsShowTheirOwnLists() throws Exception {
		MainActivity.gameView.handleRequestType((short) 23);
		sent();
		Out r = new Out(93);
		r.writeShort(3);
		r.writeByte(0);
		r.writeByte(0);
		receive(r);
		ItemTradeView market = (ItemTradeView) hud.tertiaryView;
		click(findAll(market, DebouncedItemClickListener.class).get(2));
		assertEquals("r=93&pid=7&type=1&value=-1&page=0&psize=20", sent());
		r = new Out(93);
		r.writeShort(1);
		r.writeByte(0);
		r.writeByte(1);
		r.material(503, "Ore", 3);
		r.writeByte(0);
		r.writeInt(901);
		r.writeUTF("Ann");
		r.writeByte(3);
		r.writeInt(100);
		r.writeInt(0);
		r.writeInt(0);
		receive(r);
		assertTrue(texts(market).contains("Ore"));
		click(findAll(market, DebouncedItemClickListener.class).get(0));
		assertEquals(0, GameView.chatCommands.size());
		assertTrue(!texts(market).contains("Ore"));
	}

	@Test
	public void tradeCancelClosesThePanelAndKeepsTheOffer() throws Exception {
		Character bob = new Character();
		bob.id = 8;
		GameProtocol.cacheMap2.put(Integer.valueOf(8), bob);
		Item herb = new Item();
		herb.itemId = 501;
		herb.itemType = 51;
		hero.equipment.addItem(herb, (short) 1);
		receive(trade(2));
		click(find(hud.primaryView, ListOpenListener.class));
		click(find(HudView.peekStack(), TransferListener.class));
		receive(trade(12));
		assertEquals(null, hero.board);
		assertTrue(hud.primaryView == null);
		assertEquals(1, hero.equipment.countItemsById(501));
	}

	@Test
	public void remoteStoreIsBoughtOnceAndThenOpens() throws Exception {
		click(find(hud, ShowSettingsListener.class));
		MenuPanel menu = (MenuPanel) hud.tertiaryView;
		click(find(menu, ListDialogClickListener.class));
		click(find(HudView.peekStack(), PurchaseClickListener2.class));
		assertEquals("r=15&pid=7&d=0000000727040000000000" + "00&map=3&t=0&up=true&a=5&b=2304", sent());
		assertEquals(500, hero.elementPoints1);
		click(find(menu, ListDialogClickListener.class));
		assertEquals("r=42&pid=7", sent());
	}

	@Test
	public void refusedRepliesShowTheServersTextAndChangeNothing() throws Exception {
		List<WandouOrder> orders = new ArrayList<WandouOrder>();
		setPayment(orders);
		MainActivity.gameView.handleRequestType((short) 12);
		sent();
		Out r = new Out(80);
		r.writeInt(-1);
		r.writeUTF("Shop closed");
		receive(r);
		assertTrue(GameView.pendingNotices.toString().contains("Shop closed"));
		assertTrue(hud.primaryView == null);
		r = new Out(23);
		r.writeShort(-2);
		r.writeUTF("No orders now");
		receive(r);
		assertEquals(0, orders.size());
		r = new Out(93);
		r.writeShort(-3);
		r.writeUTF("Market closed");
		receive(r);
		assertTrue(GameView.pendingNotices.toString().contains("Market closed"));
		assertTrue(hud.tertiaryView == null);
	}

	@Test
	public void menuFormsRefuseAmountsNotHeldAndMalformedCodes() throws Exception {
		click(find(hud, ShowSettingsListener.class));
		click(find(hud.tertiaryView, InfoOpenClickListener.class));
		InputFormPanel form = (InputFormPanel) hud.tertiaryView;
		((TextView) form.findViewById(10008)).setText("1001");
		click(findAll(form, InputSubmitClickListener.class).get(2));
		assertTrue(HudView.peekStack() == form);
		chat("xalter_exchange 2 999");
		assertEquals(1, hero.elementPoints2);
		assertEquals(1099000, hero.elementPoints3);
		click(find(hud, ShowSettingsListener.class));
		click(find(hud.tertiaryView, RefreshClickListener7.class));
		Overlay dialog = HudView.peekStack();
		((TextView) findAll(dialog, InputField.class).get(0)).setText("12345");
		click(find(dialog, IdNumberSubmitClickListener.class));
		assertEquals(0, GameView.chatCommands.size());
		assertTrue(texts(MainActivity.container).contains(StringTable.getString(R.string.TEXT_INVALID_COUPON)));
	}

	@Test
	public void craftingRefusesARecipeWhoseMaterialsAreShort() throws Exception {
		hero.level = 10;
		Item ore = new Item();
		ore.itemId = 503;
		ore.itemType = 51;
		hero.equipment.addItem(ore, (short) 1);
		click(find(hud, ShowMailListener.class));
		TradePanel panel = (TradePanel) hud.primaryView;
		click(findAll(panel, DebouncedItemClickListener.class).get(1));
		click(find(panel, SelectSlotListener.class));
		sent();
		receive(recipe(2));
		click(find(panel, ItemClickListener4.class));
		click(find(hud.secondaryView, BetClickListener.class));
		assertEquals(0, GameView.chatCommands.size());
		assertEquals(1, hero.equipment.countItemsById(503));
		assertEquals(0, hero.equipment.countItemsById(505));
	}

	// ---- the reply the server would send, as the parser reads it ----

	static final class Out extends DataOutputStream {
		Out(int id) throws IOException {
			super(new ByteArrayOutputStream());
			writeByte(id);
		}

		Out ok() throws IOException {
			writeShort(0);
			return this;
		}

		/** readEntry's template: an item of the type at the slot, no expiry; types 51-58 end with a count. */
		Out item(int id, int slot, String name, int type) throws IOException {
			writeInt(id);
			writeShort(slot);
			writeUTF(name);
			writeUTF("");
			writeByte(0);
			writeByte(0);
			writeByte(type);
			writeByte(1);
			writeInt(5);
			writeByte(0);
			writeByte(0);
			writeInt(0);
			writeInt(-1);
			writeByte(0);
			return this;
		}

		Out material(int id, String name, int count) throws IOException {
			item(id, 0, name, 51);
			writeByte(count);
			return this;
		}

		Out done() {
			return this;
		}

		byte[] bytes() {
			return ((ByteArrayOutputStream) out).toByteArray();
		}
	}

	/** Reply 2 of trade 55 that Bob (8) asked of this character, at the step op. */
	static Out trade(int op) throws IOException {
		Out r = new Out(2);
		r.writeLong(55L);
		r.writeInt(8);
		r.writeUTF("Bob");
		r.writeInt(ME);
		r.writeByte(7);
		r.writeByte(op);
		r.writeByte(0);
		return r;
	}

	/** Reply 77: one recipe (61) for a Sword from count Ore, level 5, job 1. */
	static Out recipe(int count) throws IOException {
		Out r = new Out(77);
		r.writeShort(1);
		r.material(505, "Sword", 1);
		r.writeInt(61);
		r.writeByte(0);
		r.writeInt(503);
		r.writeUTF("Ore");
		r.writeByte(count);
		for (int i = 0; i < 3; i++) {
			r.writeInt(0);
			r.writeUTF("");
			r.writeByte(0);
		}
		r.writeByte(1);
		r.writeByte(5);
		r.writeShort(0);
		r.writeByte(0);
		return r;
	}

	/** A game reply through ResponseHandler, as the network client delivers a frame of type 0. */
	static void receive(Out reply) throws Exception {
		deliver((byte) 0, reply.bytes());
	}

	/** A chat frame (type 3) from the system (sender 10) carrying the text. */
	static void chat(String text) throws Exception {
		byte[] body = text.getBytes("UTF-16BE");
		Out r = new Out(1);
		r.writeByte(0);
		r.writeInt(10);
		r.writeUTF("");
		r.writeByte(body.length);
		r.write(body);
		deliver((byte) 3, r.bytes());
	}

	static void deliver(byte type, byte[] payload) throws Exception {
		final Message2 message = new Message2(type, payload);
		new ResponseHandler().messageReceived(null, new MessageEvent() {
			public Object getMessage() {
				return message;
			}

			public SocketAddress getRemoteAddress() {
				return null;
			}

			public Channel getChannel() {
				return null;
			}

			public ChannelFuture getFuture() {
				return null;
			}
		});
		ShadowLooper.idleMainLooper();
	}

	/** The one request queued since the last call. */
	static String sent() {
		assertEquals(1, GameView.chatCommands.size());
		return (String) GameView.chatCommands.remove(0);
	}

	/** A chat text as the request carries it: UTF-16 code units in hex. */
	static String hex(String text) throws Exception {
		return game.ParseUtil.bytesToHex(text.getBytes("UTF-16BE"));
	}

	static void click(View view) {
		assertNotNull(view);
		GameView.lastSyncTime = 0L;
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The first view under root whose click listener is of the class. */
	static View find(View root, Class<?> listener) {
		List<View> all = findAll(root, listener);
		return all.isEmpty() ? null : all.get(0);
	}

	static List<View> findAll(View root, Class<?> type) {
		List<View> found = new ArrayList<View>();
		collect(root, type, found);
		return found;
	}

	private static void collect(View view, Class<?> type, List<View> found) {
		if (view == null) {
			return;
		}
		if (type.isInstance(view) || view.hasOnClickListeners() && type.isInstance(shadowOf(view).getOnClickListener())) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	/** All text shown under root. */
	static String texts(View root) {
		StringBuilder sb = new StringBuilder();
		for (View v : findAll(root, TextView.class)) {
			sb.append(((TextView) v).getText()).append('\n');
		}
		return sb.toString();
	}

	/** The payment service answers unpaid, as the stand-in does, and keeps the orders it is given. */
	static void setPayment(final List<WandouOrder> orders) throws Exception {
		java.lang.reflect.Field field = MainActivity.class.getDeclaredField("payment");
		field.setAccessible(true);
		field.set(MainActivity.instance, new WandouPay() {
			public void pay(android.app.Activity activity, WandouOrder order, PayCallBack callback) {
				orders.add(order);
				callback.onError(null, order);
			}
		});
	}
}
