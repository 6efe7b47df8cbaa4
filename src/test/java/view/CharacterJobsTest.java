/*
 * Robolectric tests that drive the character screens through their click listeners and check the
 * request the client sends and how it reacts to the server's answer. Most tests call enter to put
 * the character in a map with a given bag, then press or click listeners. They read what was sent
 * through lastRequest or the queued GameView.chatCommands, decode it with commands, and answer
 * through reply, checking shared state such as GameProtocol.currentMap2 and HudView's view slots
 * between steps. The GameWorld tests instead log in with enterWorld, wait with until, and call
 * stop in a finally block, so the world is stopped even when an assertion fails.
 */
package view;

import static org.junit.Assert.*;
import static view.InMap.*;
import static view.Jobs.*;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.ChatMessage;
import game.Command;
import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.ParseUtil;
import game.Settings;
import game.StringTable;
import testing.GameWorld;

@RunWith(RobolectricTestRunner.class)
public class CharacterJobsTest {
	/**
	 * Player id every enter-based test uses; the expected r=41, r=13 and chat strings carry it as
	 * pid or as the character named.
	 */
	static final int ME = 10007;

	@Test
	public void c1_theHeroPageShowsAHuntersClassAndTheKitsPoints() {
		GameWorld world = GameWorld.start();
		try {
			// The second argument, 2, is the same value whose StringTable.getQualityName text is
			// asserted below, so the two must change together.
			world.enterWorld("Hunter", 2);
			world.tap("ShowTeamListener");
			// The page is read only once the class name is followed by a newline in shownText, so
			// the assertions run against the hero page and not against whatever showed first.
			world.until(() -> world.shownText().contains("Hunter\n"));
			String shown = world.shownText();
			// Shown texts are separated by newlines, so wrapping the value in \n matches a whole
			// line of 140/140 and not part of a longer number.
			assertTrue(shown, shown.contains("\n140/140\n"));
			assertTrue(shown, shown.contains("\n" + StringTable.getQualityName(2) + "\n"));
		} finally {
			world.stop();
		}
	}

	@Test
	public void c2_playerInfoFromTheNearbyListShowsTheOtherPlayer() {
		// Enters with an empty bag and one extra player record whose id, 10008, is the target the
		// r=41 request must name.
		HudView hud = enter(ME, 30, new Object[0], player(10008, "Bob", 25, 12, 10));
		press(hud, OpenShopClickListener.class);
		MapOverlay map = (MapOverlay) hud.tertiaryView;
		click(buttons(map, ItemClickListener3.class).get(1));
		press(map, PanelOpenClickListener.class);
		pressText(HudView.peekStack(), R.string.TEXT_PLAYER_INFO);
		// Player info asks for request 41 with both the own id and the target id; the primary view
		// is read before the reply so the next step can check the reply fills it.
		assertEquals("r=41&pid=" + ME + "&tid=10008", lastRequest());
		CharacterView view = (CharacterView) hud.primaryView;

		reply(bobsDetails());
		// assertSame shows the reply updates the CharacterView already open instead of replacing
		// it with a new one.
		assertSame(view, hud.primaryView);
		String shown = texts(view);
		assertTrue(shown, shown.contains("Bob\nID:\n10008\n"));
		assertTrue(shown, shown.contains("\n25\n"));
		assertTrue(shown, shown.contains("\n300/500\n"));
	}

	/** Reply 41 for Bob (GameProtocol.parseMapData): placed and named, level 25, hp 300 of 500, an empty bag, no pet. */
	static Object[] bobsDetails() {
		// The level 25 appears twice, once as a byte and once as an int, and the ints 300 and 500
		// are the pair c2 expects to see as 300/500.
		return new Object[] {(byte) 41, (short) 0, 10008, 0, (byte) 12, (byte) 10, (short) 384, (short) 320, 0, (byte) 0, 0, 0, (byte) 1,
				(byte) 0, (byte) 0, (byte) 0, (byte) 0, false, "", 0, "", 0, false, 0, "", "", "Bob", "", (byte) 25, (byte) 1, -1, "", (byte) 0,
				25, 0, 0, 0, (short) 11, (short) 12, (short) 13, (short) 14, (short) 15, (short) 16, 300, 90, (short) 0, (short) 0, (short) 0,
				500, 120, 0, "", (byte) 0, 0};
	}

	@Test
	public void c3_equippingASwordFromTheBagBindsItAndPutsItInTheMainHand() {
		// The sword starts in bag slot 21; after equipping it is expected in slot 3 and slot 21 is
		// expected empty.
		HudView hud = enter(ME, 30, new Object[] {weapon(601, 21, "Sword", 20, 40)});
		press(hud, ShowShopListener.class);
		press(hud.secondaryView, OpenPanelClickListener2.class);
		press(HudView.peekStack(), ActionClickListener7.class);
		press(HudView.peekStack(), CancelClickListener2.class);
		// Exactly two commands are queued and their order matters: index 0 must be the bind (arg0
		// 8) and index 1 the equip (arg0 2), both type 14 naming slot 21.
		assertEquals(2, GameView.chatCommands.size());
		Command bind = commands((String) GameView.chatCommands.get(0))[0];
		Command equip = commands((String) GameView.chatCommands.get(1))[0];
		assertEquals(14, bind.type);
		assertEquals(8, bind.arg0);
		assertEquals(21, bind.arg2);
		assertEquals(14, equip.type);
		assertEquals(2, equip.arg0);
		assertEquals(21, equip.arg2);
		assertEquals(601, equip.intArg);
		// The bag is checked before any reply arrives, so the move into slot 3 must already have
		// happened on the client side.
		Inventory bag = GameProtocol.currentMap2.equipment;
		assertEquals("Sword", bag.getSlot((short) 3).itemName);
		assertNull(bag.getSlot((short) 21));

		// After the accepted batch, one detail button shows on the primary view and the bag view
		// no longer offers the item's panel button.
		reply((byte) 15, (short) 0, (short) 0, (byte) 0, (byte) 0, (byte) 0, 0, (byte) 0);
		assertEquals(1, buttons(hud.primaryView, OpenDetailClickListener2.class).size());
		assertTrue(buttons(hud.secondaryView, OpenPanelClickListener2.class).isEmpty());
	}

	/** Reply 15, the batch's answer: accepted, no commands, lists or pet. */
	static void synced() {
		// The second field is the status; c8's refused batch sends -1 there with a message instead
		// of 0.
		reply((byte) 15, (short) 0, (short) 0, (byte) 0, (byte) 0, (byte) 0, 0, (byte) 0);
	}

	@Test
	public void c3_theThirdBagPageOpensOncePaidFor() {
		HudView hud = enter(ME, 30, new Object[0]);
		// With 800 gold, buying the third page at 500 leaves the 300 asserted after the
		// confirmation.
		GameProtocol.currentMap2.elementPoints1 = 800;
		press(hud, ShowShopListener.class);
		ShopPage bag = (ShopPage) hud.secondaryView;
		click(buttons(bag, ItemClickListener3.class).get(2));
		// Before the page is bought, clicking the third tab leaves the selection at 0 and opens a
		// confirmation dialog instead.
		assertEquals(0, bag.selectedSubIndex);
		press(HudView.peekStack(), ConfirmClickListener5.class);
		Command open = commands(lastRequest())[0];
		assertEquals(14, open.type);
		assertEquals(18, open.arg0);
		// mapLayerA becomes 3 and the third page is selected as soon as the purchase is confirmed,
		// before the sync reply.
		assertEquals(3, GameProtocol.currentMap2.mapLayerA);
		assertEquals(300, GameProtocol.currentMap2.elementPoints1);
		assertEquals(2, bag.selectedSubIndex);
		synced();
		// After the sync, clicking the first tab and then the third shows the bought page is now
		// reached directly.
		click(buttons(bag, ItemClickListener3.class).get(0));
		click(buttons(bag, ItemClickListener3.class).get(2));
		assertEquals(2, bag.selectedSubIndex);
	}

	@Test
	public void c5_aRepairKitIsUsedOnlyWhileSomethingWornIsWorn() {
		// The sword is built with 20 and 40; the second half raises its durability to 40 and the
		// kit (effect 96) is then refused, so the first use depends on the sword being below that.
		HudView hud = enter(ME, 30, new Object[] {weapon(601, 3, "Sword", 20, 40), consumable(611, 20, "Kit", 53, 2, 96, 0, 0, 0, 0)});
		press(hud, ShowShopListener.class);
		press(hud.secondaryView, OpenPanelClickListener2.class);
		press(HudView.peekStack(), ConfirmExchangeListener.class);
		Command use = commands(lastRequest())[0];
		assertEquals(5, use.arg0);
		assertEquals(611, use.intArg);
		synced();

		// Clearing the queue makes lastRequest null unless the second attempt sends something.
		GameView.chatCommands.clear();
		GameProtocol.currentMap2.equipment.getSlot((short) 3).durability = 40;
		press(hud.secondaryView, OpenPanelClickListener2.class);
		press(HudView.peekStack(), ConfirmExchangeListener.class);
		assertNull(lastRequest());
		// The refusal only adds a pending notice holding that string resource; no request goes
		// out.
		assertTrue(GameView.pendingNotices.toString().contains(StringTable.getString(2131363341)));
	}

	@Test
	public void c6_chargingAVesselWithAGemWaitsForTheSync() {
		// The vessel sits in slot 20 and the ruby, two of them, in slot 21; the charge command is
		// expected to name both slots.
		HudView hud = enter(ME, 30, new Object[] {consumable(701, 20, "Vessel", 55, 1, 112, 10, 0, 0, 0), consumable(702, 21, "Ruby", 55, 2, 95, 0, 4, 5, 0)});
		press(hud, ShowTeamListener.class);
		click(buttons(hud.primaryView, DebouncedItemClickListener.class).get(1));
		click(buttons(hud.primaryView, ItemClickListener3.class).get(1));
		assertTrue(texts(HudView.peekStack()).contains("Ruby\u00a0X\u00a02"));
		press(HudView.peekStack(), BuyClickListener2.class);
		Command gem = commands(lastRequest())[0];
		assertEquals(17, gem.type);
		assertEquals(0, gem.arg0);
		assertEquals(20, gem.arg1);
		assertEquals(21, gem.arg2);
		// An overlay is raised while the charge waits; the assertions around synced show only the
		// sync reply lowers it.
		assertTrue(Overlay.showing);
		synced();
		assertFalse(Overlay.showing);
	}

	@Test
	public void c7_upgradingAWeaponAsksForTheRuleAndSendsTheUpgrade() {
		HudView hud = enter(ME, 30, new Object[] {weapon(601, 21, "Sword", 20, 40), potion(801, 22, "Stone", 5, 0, 0)});
		press(hud, ShowTeamListener.class);
		click(buttons(hud.primaryView, DebouncedItemClickListener.class).get(1));
		click(buttons(hud.primaryView, ItemClickListener3.class).get(3));
		// Tapping the fourth item asks for the upgrade rule of the weapon's slot 21 with request
		// 111.
		assertEquals("r=111&pos=21&pid=" + ME, lastRequest());
		// The rule names the stone item 801 and a need of 2, which the dialog shows beside the
		// bag's count of 5.
		reply((byte) 111, (short) 0, 601, (byte) 1, (short) 10, (short) 0, (byte) 80, 801, "Stone", (byte) 2, 0, "", (byte) 0, 0, "", (byte) 0, 0, 0, 0);
		assertTrue(texts(HudView.peekStack()).contains("Stone x 2(In bag:5)"));
		press(HudView.peekStack(), ValidateClickListener.class);
		Command upgrade = commands(lastRequest())[0];
		// The upgrade is command type 16 with the weapon slot in arg1.
		assertEquals(16, upgrade.type);
		assertEquals(21, upgrade.arg1);
	}

	@Test
	public void c8_theHudPotionButtonDrinksAHealingPotion() {
		HudView hud = enter(ME, 30, new Object[] {potion(501, 20, "Tonic", 3, 42, 50)});
		// hp2 is lowered to 10 before the potion button is pressed; the tonic's last argument, 50,
		// is the heal the notice reports.
		GameProtocol.currentMap2.hp2 = 10;
		press(hud, AutoEquipClickListener.class);
		Command use = commands(lastRequest())[0];
		assertEquals(14, use.type);
		assertEquals(5, use.arg0);
		assertEquals(20, use.arg2);
		assertEquals(501, use.intArg);
		assertTrue(GameView.pendingNotices.toString().contains("HP +50"));
	}

	@Test
	public void c8_aRefusedBatchIsToldInChatAndTheMapIsEnteredAgainInFull() {
		HudView hud = enter(ME, 30, new Object[] {potion(501, 20, "Tonic", 3, 42, 50)});
		GameProtocol.currentMap2.hp2 = 10;
		press(hud, AutoEquipClickListener.class);
		// A batch answer with status -1 carries a message; handlePacket returns 11 as the next
		// state, and running that state re-enters the map.
		int next = MainActivity.gameView.handlePacket(bytes((byte) 15, (short) -1, "Not now"));
		assertEquals(11, next);
		MainActivity.gameView.runState(next, 1, 0);
		// Only the prefix is checked: the re-entry is request 13 with the own id, an empty pwd and
		// b=2430, followed by further parameters.
		assertTrue(lastRequest(), lastRequest().startsWith("r=13&pid=" + ME + "&pwd=&b=2430&"));
	}

	@Test
	public void c9_aChangeSpriteItemAsksTheServerAndTakesTheNewLook() {
		// The mirror is a consumable with effect 116 in slot 20; using it leads to a chat command
		// naming the own id and that slot.
		HudView hud = enter(ME, 30, new Object[] {consumable(901, 20, "Mirror", 53, 1, 116, 0, 0, 0, 0)});
		press(hud, ShowShopListener.class);
		press(hud.secondaryView, OpenPanelClickListener2.class);
		press(HudView.peekStack(), ConfirmExchangeListener.class);
		press(hud.secondaryView, SendClickListener.class);
		press(HudView.peekStack(), PurchaseClickListener4.class);
		assertEquals(said("xchange_sprite " + ME + " 20"), lastRequest());
		// The look change comes back as chat, and the client keeps the command name as the first
		// entry of pendingStats.
		chat("xalter_playersprite " + ME + " 0,0,0,13,5,13,13,13,13,0,3,0,0,995,3,0,48");
		assertEquals("xalter_playersprite", GameProtocol.currentMap2.pendingStats[0]);
	}

	@Test
	public void c9_theMirrorTheStandInTakesLeavesTheBagAndChangesTheLookOfTheUnitItNames() {
		GameWorld world = GameWorld.start();
		try {
			world.enterWorld("Mira");
			Inventory bag = GameProtocol.currentMap2.equipment;
			short slot = 20;
			// Scans upward from slot 20 for the first item with effect 116; the loop has no upper
			// bound, so the entered character must carry one.
			while (bag.getSlot(slot) == null || bag.getSlot(slot).effect1Type != 116) {
				slot++;
			}
			int mirror = bag.getSlot(slot).itemId;
			app.cache.ChatCommandHandler.sendText("xchange_sprite " + GameProtocol.currentMap2.id + " " + slot);
			// Waiting for the mirror's id to leave the bag shows it was consumed before the look
			// is checked.
			world.until(() -> bag.countItemsById(mirror) == 0);
			// the character named looks like the map's monsters (kind 14)
			world.until(() -> game.core.Sprite.typeOf(GameProtocol.currentMap2.view.key) == 14);
		} finally {
			world.stop();
		}
	}

	@Test
	public void c9_theMirrorAnotherPlayerUsesOnHerChangesHerLookOnHerScreen() throws Exception {
		GameWorld world = GameWorld.start();
		// try-with-resources closes the other player's session before the finally block stops the
		// world.
		try (server.OtherPlayer bob = server.OtherPlayer.join(GameWorld.SERVER, "Glas", 0)) {
			world.enterWorld("Vela");
			// his kit is hers: his mirror lies in the slot hers does
			Inventory bag = GameProtocol.currentMap2.equipment;
			short slot = 20;
			while (bag.getSlot(slot) == null || bag.getSlot(slot).effect1Type != 116) {
				slot++;
			}
			// The other player sends the command with this character's id and slot, so the look
			// change must reach this client from another session.
			bob.say("xchange_sprite " + GameProtocol.currentMap2.id + " " + slot);
			world.until(() -> game.core.Sprite.typeOf(GameProtocol.currentMap2.view.key) == 14);
		} finally {
			world.stop();
		}
	}

	@Test
	public void c10_placingAnActiveSkillInASlot() {
		HudView hud = enter(ME, 30, new Object[0]);
		// Registers one learnt skill, id 301 of type 2, before the skill panel is opened.
		skills((byte) 0, skill(301, "Slash", 2));
		press(hud, ShowPanelListener.class);
		click(buttons(hud.primaryView, ItemClickListener3.class).get(2));
		assertTrue(texts(hud.primaryView).contains("Slash"));
		press(hud.primaryView, TradeClickListener.class);
		Command place = commands(lastRequest())[0];
		// Placing is command type 12 with arg0 92, 1 in shortArg0 and the skill id; indexOfSlot is
		// 0 both before and after the sync, so the client places it at once.
		assertEquals(12, place.type);
		assertEquals(92, place.arg0);
		assertEquals(1, place.shortArg0);
		assertEquals(301, place.intArg);
		assertEquals(0, GameProtocol.currentMap2.indexOfSlot(301));
		synced();
		assertEquals(0, GameProtocol.currentMap2.indexOfSlot(301));
	}

	/** A tap on the map while dead, as the player makes it: the death dialog (209) over the game. */
	static OptionDialog deathDialog() {
		// An hp2 of 0 makes the tap below land as a tap while dead.
		GameProtocol.currentMap2.hp2 = 0;
		MainActivity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
		// idle lets queued UI work run so the dialog is attached before the container is searched.
		idle();
		OptionDialog death = null;
		// The last OptionDialog child found wins; if there is none, death stays null and reading
		// its type throws.
		for (int i = 0; i < MainActivity.container.getChildCount(); i++) {
			if (MainActivity.container.getChildAt(i) instanceof OptionDialog) {
				death = (OptionDialog) MainActivity.container.getChildAt(i);
			}
		}
		assertEquals(209, death.type);
		return death;
	}

	@Test
	public void c11_theSkillShopListsItsSkillsAndLearnsOne() {
		HudView hud = enter(ME, 30, new Object[0]);
		// Both currencies are set to 1000 before the shop is opened.
		GameProtocol.currentMap2.elementPoints1 = 1000;
		GameProtocol.currentMap2.elementPoints2 = 1000;
		// The third button of the death dialog asks for shop 5991 with type 1.
		click(buttons(deathDialog(), TagPageListener.class).get(2));
		assertEquals("r=80&pid=" + ME + "&shop=5991&type=1", lastRequest());

		// Reply 80 for shop 5991 holds one skill record, built by skill, followed by further price
		// fields.
		reply((byte) 80, 5991, (short) 0, (byte) 1, skill(301, "Slash", 2), (byte) 5, 0, 100, 0);
		FacilityPanel shop = (FacilityPanel) hud.primaryView;
		assertTrue(texts(shop).contains("Slash"));
		press(shop, PageOpenClickListener.class);
		press(HudView.peekStack(), SkillActionClickListener.class);
		Command learn = commands(lastRequest())[0];
		// Learning is command type 15 with arg0 3 and level 1 in arg1, the shop id and skill id
		// going in the two short args.
		assertEquals(15, learn.type);
		assertEquals(3, learn.arg0);
		assertEquals(1, learn.arg1);
		assertEquals(5991, learn.shortArg0);
		assertEquals(301, learn.shortArg1);
	}

	@Test
	public void c11_aSkillLearntAtTheStandInShowsItsLevelPointsAndGoldAtOnceAndOffersTheNextLevel() {
		// The properties are set before start so the world begins with the character dead and at
		// level 35.
		System.setProperty("stub.hp", "0");
		System.setProperty("stub.level", "35");
		GameWorld world = GameWorld.start();
		try {
			world.enterWorld("Hakon", 2);
			world.until(() -> GameProtocol.currentMap2.isDead());
			MainActivity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
			world.click(buttons(world.untilShown(OptionDialog.class), TagPageListener.class).get(2));
			world.until(() -> !world.clickables("PageOpenClickListener").isEmpty());
			// Slash, another class's skill: level 1 for twice its price, then level 2 for twice its point
			world.click(world.clickables("PageOpenClickListener").get(0));
			for (int level = 1; level <= 2; level++) {
				world.tap("SkillActionClickListener");
				// learnt copies the loop variable because a lambda may only capture effectively
				// final locals.
				int learnt = level;
				// Each step takes 200 from stat 15: 1000 becomes 800 after level 1 and 600 after
				// level 2, while stat 78 goes from 36 to 34 and then 32.
				world.until(() -> GameProtocol.currentMap2 != null && GameProtocol.currentMap2.getStat2((byte) 15) == 1000 - 200 * learnt);
				assertEquals(learnt, GameProtocol.currentMap2.findSkillById(301).level);
				assertEquals(36 - 2 * learnt, GameProtocol.currentMap2.getStat2((byte) 78));
			}
		} finally {
			// The properties are cleared in finally, so they do not carry into later tests in the
			// same JVM.
			System.clearProperty("stub.hp");
			System.clearProperty("stub.level");
			world.stop();
		}
	}

	@Test
	public void c12_aCharacterDeadOnTheMapIsBroughtBackToTownByTheStandIn() {
		System.setProperty("stub.hp", "0");
		GameWorld world = GameWorld.start();
		try {
			world.enterWorld("Lazar");
			world.until(() -> GameProtocol.currentMap2.isDead());
			MainActivity.gameView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
			OptionDialog death = world.untilShown(OptionDialog.class);
			assertEquals(209, death.type);
			assertTrue(texts(death).contains(StringTable.getString(2131363019)));
			// The first button of the death dialog is the one that brings the character back;
			// afterwards stat 1 is expected to equal stat 3.
			world.click(buttons(death, TagPageListener.class).get(0));
			world.until(() -> !GameProtocol.currentMap2.isDead());
			assertEquals(GameProtocol.currentMap2.getStat2((byte) 1), GameProtocol.currentMap2.getStat2((byte) 3));
		} finally {
			System.clearProperty("stub.hp");
			world.stop();
		}
	}

	@Test
	public void c4_anItemLinkInChatOpensTheItemTheServerDescribes() {
		HudView hud = enter(ME, 30, new Object[0], player(10008, "Bob", 25, 12, 10));
		// world chat on, as the settings start
		Settings.isWorldChatOff = false;
		// The text is UTF-16BE and its length is written as one byte before it, so it must stay
		// short enough for that cast.
		byte[] text = "q<u itemID='601'>Sword".getBytes(java.nio.charset.StandardCharsets.UTF_16BE);
		try {
			// a chat batch (frame type 3), as ResponseHandler hands it over
			GameProtocol.processChatMessages(bytes((byte) 1, (byte) 0, 10008, "Bob", (byte) text.length, text));
		} catch (java.io.IOException e) {
			// processChatMessages declares IOException; rethrowing it as AssertionError fails the
			// test instead of forcing a throws clause.
			throw new AssertionError(e);
		}
		press(hud, OpenItemListClickListener.class);
		// Only chat lines tagged with a ChatMessage from sender 10008 are clicked, which opens
		// that player's details.
		for (View line : buttons(GameView.infoPanel, ChatButtonListener.class)) {
			if (line.getTag() instanceof ChatMessage && ((ChatMessage) line.getTag()).senderID == 10008) {
				click(line);
			}
		}
		assertEquals("r=41&pid=" + ME + "&tid=10008", lastRequest());
		reply(bobsDetails());
		pressText(HudView.peekStack(), R.string.TEXT_ITEM_INFO);
		// The item request carries the id hex-encoded through ParseUtil.intsToHex.
		assertEquals("r=81&pid=" + ME + "&item=" + ParseUtil.intsToHex(new int[] {601}), lastRequest());
		// Reply 81 carries one item, and the panel then on top of the stack is expected to show
		// its name.
		reply((byte) 81, (short) 1, weapon(601, 21, "Sword", 40, 40));
		ItemDetailPanel2 panel = (ItemDetailPanel2) HudView.peekStack();
		assertTrue(texts(panel).contains("Sword"));
	}

	/** A level 1 skill record (readUnitInfo) of the type, learnt from level 1. */
	static Object[] skill(int id, String name, int type) {
		// The name is the fifth field, after the short id, the level byte, the type byte and a
		// short.
		return new Object[] {(short) id, (byte) 1, (byte) type, (short) 5, name, "", "", (byte) 100, (short) 0, (byte) 0, (byte) 0, (byte) 1, 0,
				(byte) 0, (short) 0, (short) 0, (byte) 1, (byte) 1, (short) 10, (byte) 0, (byte) 41, (short) 20, (byte) 0, (byte) 0, (short) 0,
				(byte) 0, (byte) 0};
	}
}
