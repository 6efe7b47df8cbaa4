/*
 * Robolectric tests of the country screens: browsing and joining, founding, members, tax and
 * notice, buildings and ages, donations, missions and renaming. Each enter-based test goes through
 * this class's enter, which also sets Character.exp to the level. It opens the country panel and
 * presses listeners, then checks the chat command built by said or the r= request returned by
 * lastRequest. Answers come in through reply, and server-side changes through chat, after which
 * the panel's fields are checked. Refusal tests clear GameView.chatCommands first, so a null
 * lastRequest shows nothing was sent.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static view.Jobs.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.model.BuildingInfo;
import com.zendarel.game.resources.MainActivity;
import game.Character;
import game.Command;
import game.GameProtocol;
import game.GameView;
import map.MapLayer;
import testing.GameWorld;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountryJobsTest {

	/** In the map at that level, as the map reply's named unit gives it (Character.exp, which the views' level rules read). */
	static HudView enter(int id, int level) {
		// Jobs.enter is named outright because this class's own enter shadows the statically
		// imported one.
		HudView hud = Jobs.enter(id, level);
		// The byte cast keeps only the low byte, so a level above 127 would wrap.
		GameProtocol.currentMap2.exp = (byte) level;
		return hud;
	}

	/** Reply 83 kind 1 with the next age's requirements: the age id, three building levels, then all stock zero. */
	static Object[] countryWithNextAge(int id, int nextAge) {
		// Replaces only the last element, the -1 that country ends with, by a nested record; every
		// other field stays as country builds it.
		Object[] c = country(id, "North", "King");
		c[c.length - 1] = new Object[] {nextAge, (byte) 0, (byte) 0, (byte) 0, 0, 0, 0, 0, 0, 0};
		return c;
	}

	/** Reply 83 kind 1: the country record as readPlayerData reads it (an entry fee of 45 gold and 2500 bones, no next build step). */
	static Object[] country(int id, String name, String king) {
		// The king argument is what i1 expects to read back as panel.player.url and see on the
		// panel.
		return new Object[] {id, name, "notice", 0, 3, 500, 0, 0, 100, 10, 20, 30, 45, (short) 5, 200, 300,
				(byte) 2, (byte) 40, (short) 0, 0, 0, 2500, 0, 0L, king, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
				0, (byte) 0, (byte) 0, 0, "", 0, 0, 77, -1};
	}

	@Test
	public void i1_browseTheCountryListOpenOneAndJoin() {
		HudView hud = enter(7, 40);
		// cityId 3 is the value the list request is expected to carry as cid=3.
		GameProtocol.currentMap2.cityId = 3;
		press(hud, ShowFriendListener.class);
		RecordListScreen screen = (RecordListScreen) hud.primaryView;
		assertEquals("r=83&type=1&cid=-1&pid=7", lastRequest());
		// A -1 status with a message is the no-country answer, after which the screen's
		// currentRoom stays null.
		reply((byte) 83, (short) -1, "no country");
		assertEquals(null, screen.currentRoom);

		press(buttons(screen, DebouncedItemClickListener.class).get(1), DebouncedItemClickListener.class);
		assertTrue(lastRequest(), lastRequest().startsWith("r=84&pid=7&cid=3&page=1&type=1&v="));
		// Two entries, ids 12 and 13, each an int, a name, a byte, an int, a short and two ints,
		// then the page's trailing fields.
		reply((byte) 84, (short) 2, 12, "North", (byte) 30, 900, (short) 5, 0, 0, 13, "South", (byte) 20, 800, (short) 8, 0, 0,
				(byte) 1, (byte) 0, 0, 0, 0, 0);
		assertEquals(2, screen.entries.size());
		assertTrue(texts(screen).contains("North"));

		press(screen, OpenChatClick.class);
		PlayerPanel panel = (PlayerPanel) hud.secondaryView;
		assertEquals("r=83&type=1&cid=12&pid=7", lastRequest());
		reply((byte) 83, (short) 0, (byte) 1, country(12, "North", "King"));
		// The country reply fills the PlayerPanel already shown, not a new one.
		assertSame(panel, hud.secondaryView);
		assertEquals("King", panel.player.url);
		assertTrue(texts(panel).contains("King"));
		assertTrue(texts(panel).contains("45") && texts(panel).contains("2500"));

		press(panel, ChallengeListener.class);
		// Joining is sent as a chat command with the country id.
		assertEquals(said("xcountry_join 12"), lastRequest());
	}

	@Test
	public void i2_foundACountryOnTheStandIn() {
		// The level is set before start so the world's character is high enough to found a
		// country.
		System.setProperty("stub.level", "30");
		GameWorld world = GameWorld.start();
		try {
			world.enterWorld("Mira");
			int gold = GameProtocol.currentMap2.elementPoints1;
			world.tap("ShowFriendListener");
			world.tap("OpenDialogClickListener6");
			// View id 10000 is the name field; the test waits for it to exist before typing into
			// it.
			world.until(() -> world.activity.findViewById(10000) != null);
			((InputField) world.activity.findViewById(10000)).setText("Avalon");
			world.tap("NameInputClickListener");
			// Once grade reaches 51 the founding is done; its cost of 500 is checked against the
			// gold read before.
			world.until(() -> GameProtocol.currentMap2.grade == 51);
			assertEquals(gold - 500, GameProtocol.currentMap2.elementPoints1);
			assertTrue(GameProtocol.currentMap2.tier > 0);
		} finally {
			world.stop();
			System.clearProperty("stub.level");
		}
	}

	static Object[] member(int id, int country, String name, int rank, int contribution) {
		// rank is written as a byte; the tests use 51 for the own entry, 1 for applicants and 2
		// for a member.
		return new Object[] {id, country, name, (byte) 30, (byte) 1, (byte) rank, contribution, (byte) 0, (byte) 0, 0L, 0L, 0L};
	}

	/** The king of country 12 on its panel (reply 83 answered). */
	static PlayerPanel ownCountryPanel(HudView hud) {
		// The chat line puts this character in country 12 with grade 51, so the panel that opens
		// is for its own country.
		chat("xalter_join_country 12 North 51");
		return openOwnCountry(hud);
	}

	static PlayerPanel openOwnCountry(HudView hud) {
		press(hud, ShowFriendListener.class);
		// Request 83 type 1 with cid 12 is the own-country fetch; the panel is only reached after
		// its reply.
		assertEquals("r=83&type=1&cid=12&pid=7", lastRequest());
		reply((byte) 83, (short) 0, (byte) 1, country(12, "North", "King"));
		press(hud.primaryView, OpenPrivateChatClick.class);
		return (PlayerPanel) hud.secondaryView;
	}

	@Test
	public void i3_membersTabAcceptsAllApplicants() {
		HudView hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		assertEquals(12, panel.player.id);
		press(buttons(panel, ItemClickListener3.class).get(1), ItemClickListener3.class);
		assertEquals("r=85&page=1&cid=12&pid=7", lastRequest());
		// Three members: two applicants at rank 1 and the own entry at 51.
		reply((byte) 85, (short) 3, 0, member(31, 12, "Ann", 1, 20), member(32, 12, "Bob", 1, 10), member(7, 12, "Me", 51, 0));
		assertTrue(texts(panel).contains("Me"));

		// After ModeSwitchListener the applicant names are shown.
		press(panel, ModeSwitchListener.class);
		assertTrue(texts(panel).contains("Ann"));
		press(panel, ListPageUpListener.class);
		// All applicants go in one command as a comma-separated list with a trailing comma.
		assertEquals(said("xcountry_accept 31,32,"), lastRequest());
		chat("xalter_accept_join 31,32");
		// The ranks change only after the confirming chat; the second entry then holds rank 2.
		assertEquals(2, ((app.data.model.MemberRecord) panel.members.get(1)).rank);
	}

	@Test
	public void i4_promoteAndKickAMember() {
		HudView hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		press(buttons(panel, ItemClickListener3.class).get(1), ItemClickListener3.class);
		reply((byte) 85, (short) 2, 0, member(7, 12, "Me", 51, 0), member(32, 12, "Bob", 2, 10));
		press(panel, "Bob");
		ItemDetailView2 card = (ItemDetailView2) hud.tertiaryView;
		assertTrue(texts(card).contains("Bob"));

		press(card, ItemDetailListener2.class);
		press(buttons(hud.tertiaryView, UseItemClickListener.class).get(1), UseItemClickListener.class);
		// Promotion sends the member id 32 and rank 11; the panel's rank changes only once the
		// matching chat arrives.
		assertEquals(said("xcountry_add_rank 32 11"), lastRequest());
		chat("xalter_member_rank 32 11");
		assertEquals(11, ((app.data.model.MemberRecord) panel.members.get(1)).rank);

		press(panel, "Bob");
		press(hud.tertiaryView, ConfirmSendListener.class);
		press(HudView.peekStack(), UnequipClickListener.class);
		assertEquals(said("xcountry_kick 32"), lastRequest());
		chat("xalter_country_kick 32");
		// The kick confirmation removes the member, leaving only the own entry.
		assertEquals(1, panel.members.size());
		assertTrue(!texts(panel).contains("Bob"));
	}

	@Test
	public void i5_setTheTaxRateAndTheNotice() {
		HudView hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		RecordListScreen screen = (RecordListScreen) hud.primaryView;
		press(buttons(panel, ItemClickListener3.class).get(4), ItemClickListener3.class);
		press(panel, DetailOpenListener.class);
		((InputField) hud.tertiaryView.findViewById(10000)).setText("50");
		press(hud.tertiaryView, TaxRateClick.class);
		assertEquals(said("xcountry_modify taxrate 50"), lastRequest());
		chat("xalter_success_modify taxrate 50");
		// The confirmed rate is stored in currentRoom.size and shown followed by a percent sign.
		assertEquals(50, screen.currentRoom.size);
		assertTrue(texts(screen).contains("50%"));

		((InputField) screen.findViewById(99999)).setText("Welcome");
		press(screen, SendChatClick.class);
		assertEquals(said("xcountry_modify msg Welcome"), lastRequest());
	}

	@Test
	public void i6_upgradeAndRemoveABuilding() {
		HudView hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		press(buttons(panel, ItemClickListener3.class).get(2), ItemClickListener3.class);
		assertEquals("r=83&type=2&cid=12&pid=7", lastRequest());
		// Reply 83 kind 2 carries one building record, which leads to one bonus on the panel.
		reply((byte) 83, (short) 0, (byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 0, 0,
				(byte) 1, (byte) 1, (byte) 2, 10, 0, 0, 0, 0, 0, 0, 0, 60, (byte) 0, (byte) 0);
		assertEquals(1, panel.player.bonuses.size());

		press(panel, TradeCheckListener.class);
		DetailPanelView upgrade = (DetailPanelView) hud.tertiaryView;
		press(upgrade, PurchaseCheckClickListener.class);
		// The upgrade command sends slot 0 followed by another 0.
		assertEquals(said("xcountry_building_upgrade 0 0"), lastRequest());

		press(panel, TradeCheckListener.class);
		press(hud.tertiaryView, TradeConfirmClickListener.class);
		press(HudView.peekStack(), AcceptClickListener.class);
		assertEquals(said("xcountry_building_remove 0"), lastRequest());
		chat("xalter_remove_building 1");
		// The remove confirmation makes the panel fetch the buildings again with the same type 2
		// request.
		assertEquals("r=83&type=2&cid=12&pid=7", lastRequest());
	}

	@Test
	public void i7_donateMoney() {
		HudView hud = enter(7, 40);
		// With 500 gold, the 100 donated leaves the 400 asserted after the confirmation.
		GameProtocol.currentMap2.elementPoints1 = 500;
		PlayerPanel panel = ownCountryPanel(hud);
		press(panel, TaskDialogListener.class);
		find(hud.tertiaryView, InputField.class).setText("100");
		press(hud.tertiaryView, MoneyBulkBuyListener.class);
		press(HudView.peekStack(), MoneyBuyListener.class);
		assertEquals(said("xcontribute money1 100"), lastRequest());

		chat("xalter_success_contribute money1 100");
		// After the confirming chat the gold is lowered and the country is fetched again with
		// request 83 type 1.
		assertEquals(400, GameProtocol.currentMap2.elementPoints1);
		assertEquals("r=83&type=1&cid=12&pid=7", lastRequest());
		assertTrue(messages().contains("100"));
	}

	/** A mission record as Mission.readFrom reads it, all zero but its id and title. */
	static byte[] mission(int id, String title) {
		// The typed zeros b and h keep the boxed types Byte and Short in the list, where a bare 0
		// would box to Integer; the loops repeat their field groups three, three and eight times.
		Byte b = 0;
		Short h = 0;
		List<Object> f = new ArrayList<>(Arrays.asList((short) id, title, "", "", b, b, b));
		for (int i = 0; i < 3; i++) f.addAll(Arrays.asList(b, b, 0, h));
		for (int i = 0; i < 3; i++) f.addAll(Arrays.asList(0, "", b, b));
		f.addAll(Arrays.asList(b, h, 0L));
		for (int i = 0; i < 8; i++) f.addAll(Arrays.asList(0, "", b, b));
		f.addAll(Arrays.asList(h, h, h, h, h, "", "", "", "", false, false, false, false, 0, "", b, b, h, "", b, b,
				false, h, b, b, h, h, h, 0, 0, b, b, false, 0, 0, 0, 0));
		return bytes(f.toArray());
	}

	@Test
	public void i8_publishACountryMission() {
		HudView hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		press(buttons(panel, ItemClickListener3.class).get(3), ItemClickListener3.class);
		// Missions are fetched a page at a time, page 0 with a size of 4.
		assertEquals("r=44&pid=7&page=0&psize=4", lastRequest());
		reply((byte) 44, (short) 0, (short) 1, 0, 0, 0, 0, 0, 0, (byte) 0, (byte) 0, (short) 0, (byte) 0, (short) 0, (short) 0,
				false, false, mission(301, "Harvest"));
		assertTrue(texts(panel).contains("Harvest"));

		press(panel, ItemOpenListener.class);
		press(HudView.peekStack(), StatusMessageListener.class);
		assertEquals(said("xcountry_add_mission 301"), lastRequest());
		chat("xalter_country_mission 301 1");
		// The confirming chat marks the first published order as published.
		assertTrue(((app.data.model.PublishedMission) panel.orders.get(0)).isPublished);
	}

	static Object[] listEntry(int id, String name) {
		// The same shape as the entries inside reply 84 in i1.
		return new Object[] {id, name, (byte) 10, 100, (short) 5, 0, 0};
	}

	@Test
	public void countryListPagesOnUntilAPageComesBackEmptyAndShowsServerErrors() {
		HudView hud = enter(7, 40);
		press(hud, ShowFriendListener.class);
		reply((byte) 83, (short) -1, "no country");
		RecordListScreen screen = (RecordListScreen) hud.primaryView;
		press(buttons(screen, DebouncedItemClickListener.class).get(1), DebouncedItemClickListener.class);
		// Five entries fill a page, and the next press asks for page 2.
		reply((byte) 84, (short) 5, listEntry(21, "A"), listEntry(22, "B"), listEntry(23, "C"), listEntry(24, "D"),
				listEntry(25, "E"), (byte) 1, (byte) 0, 0, 0, 0, 0);
		press(screen, SendMessageClick.class);
		assertTrue(lastRequest(), lastRequest().startsWith("r=84&pid=7&cid=0&page=2&type=1&v="));
		reply((byte) 84, (short) 0, (byte) 1, (byte) 0, 0, 0, 0, 0);
		// An empty page shows No more data. and leaves the five entries in place; a -1 status
		// shows the server's message as the notice.
		assertEquals("No more data.", notices());
		assertEquals(5, screen.entries.size());

		press(screen, SendMessageClick.class);
		reply((byte) 84, (short) -1, "Try later");
		assertEquals("Try later", notices());
	}

	@Test
	public void joiningNeedsLevel30AndNoOtherCountry() {
		// Level 25 is below the 30 this test's name gives for joining.
		HudView hud = enter(7, 25);
		press(hud, ShowFriendListener.class);
		reply((byte) 83, (short) -1, "no country");
		press(buttons(hud.primaryView, DebouncedItemClickListener.class).get(1), DebouncedItemClickListener.class);
		reply((byte) 84, (short) 1, listEntry(12, "North"), (byte) 1, (byte) 0, 0, 0, 0, 0);
		press(hud.primaryView, OpenChatClick.class);
		PlayerPanel panel = (PlayerPanel) hud.secondaryView;
		reply((byte) 83, (short) 0, (byte) 1, country(12, "North", "King"));
		GameView.chatCommands.clear();
		press(panel, ChallengeListener.class);
		assertEquals(null, lastRequest());
		assertTrue(messages().contains("Your level is too low to join."));

		// Once this character joins another country, dismissing the panel removes its join button.
		chat("xalter_join_country 13 South 2");
		panel.onDismiss();
		assertTrue(buttons(panel, ChallengeListener.class).isEmpty());
	}

	@Test
	public void theKingCannotLeaveButPassesTheThrone() {
		HudView hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		press(buttons(panel, ItemClickListener3.class).get(4), ItemClickListener3.class);
		GameView.chatCommands.clear();
		// As king, grade 51, leaving is refused on the client with no request sent.
		press(panel, RequestSendListener.class);
		assertEquals(null, lastRequest());
		assertTrue(messages().contains("The king cannot leave."));

		press(panel, MemberPanelListener.class);
		press(HudView.peekStack(), ConfirmListener.class);
		assertEquals(said("xcountry_throne"), lastRequest());
		chat("xalter_success_throne 32");
		// Passing the throne leaves this character with grade 2, after which leaving is allowed.
		assertEquals(2, GameProtocol.currentMap2.grade);

		panel = openOwnCountry(hud);
		press(buttons(panel, ItemClickListener3.class).get(4), ItemClickListener3.class);
		press(panel, RequestSendListener.class);
		press(HudView.peekStack(), LevelGateListener.class);
		assertEquals(said("xcountry_leave"), lastRequest());
		chat("xreset_country");
		// xreset_country sets both tier and grade to -1.
		assertEquals(-1, GameProtocol.currentMap2.tier);
		assertEquals(-1, GameProtocol.currentMap2.grade);
	}

	@Test
	public void namesAndRatesOutsideTheRulesAreRefusedWithNothingSent() {
		HudView hud = enter(7, 40);
		press(hud, ShowFriendListener.class);
		reply((byte) 83, (short) -1, "no country");
		press(hud.primaryView, OpenDialogClickListener6.class);
		EntryFormView form = (EntryFormView) hud.tertiaryView;
		GameView.chatCommands.clear();
		// The one-letter, too long, all-digit and spaced names are each refused; only the digits
		// message is checked.
		for (String name : new String[] {"A", "TooLongName", "12345", "a b"}) {
			((InputField) form.findViewById(10000)).setText(name);
			press(form, NameInputClickListener.class);
		}
		assertEquals(null, lastRequest());
		assertTrue(messages().contains("The name cannot be only digits."));

		hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		press(buttons(panel, ItemClickListener3.class).get(4), ItemClickListener3.class);
		press(panel, DetailOpenListener.class);
		GameView.chatCommands.clear();
		// 15, 210 and the non-number x are each refused, while i5 shows 50 is accepted.
		for (String rate : new String[] {"15", "210", "x"}) {
			((InputField) hud.tertiaryView.findViewById(10000)).setText(rate);
			press(hud.tertiaryView, TaxRateClick.class);
		}
		assertEquals(null, lastRequest());
	}

	@Test
	public void donatingMoreThanTheWalletHoldsIsRefused() {
		HudView hud = enter(7, 40);
		// 50 gold against a donation of 100, so the bulk buy is refused before anything is sent.
		GameProtocol.currentMap2.elementPoints1 = 50;
		PlayerPanel panel = ownCountryPanel(hud);
		press(panel, TaskDialogListener.class);
		find(hud.tertiaryView, InputField.class).setText("100");
		GameView.chatCommands.clear();
		press(hud.tertiaryView, MoneyBulkBuyListener.class);
		assertEquals(null, lastRequest());
		assertTrue(messages().contains("Not enough money"));
	}

	@Test
	public void i6_buildOnAnEmptySlotAndUpgradeTheAge() {
		HudView hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		// The country is answered again with a next age of 3 before the buildings tab is opened.
		reply((byte) 83, (short) 0, (byte) 1, countryWithNextAge(12, 3));
		press(buttons(panel, ItemClickListener3.class).get(2), ItemClickListener3.class);
		// Two building records, the second with 52 where the first has 51; the create command
		// names that 52.
		reply((byte) 83, (short) 0, (byte) 2, (byte) 1, (byte) 51, (byte) 1, (byte) 0, 0,
				(byte) 1, (byte) 52, (byte) 1, 10, 0, 0, 0, 0, 0, 0, 0, 60, (byte) 0, (byte) 0);
		press(buttons(panel, TradeCheckListener.class).get(1), TradeCheckListener.class);
		press(HudView.peekStack(), TradeStartListener.class);
		press(hud.tertiaryView, ScoreCheckListener.class);
		assertEquals(said("xcountry_building_create 1 52 0"), lastRequest());
		chat("xalter_create_building 1 10 0 0 0 0 0 0");
		// After the create confirmation the panel's defense is 90 and the buildings are fetched
		// again.
		assertEquals(90, panel.player.defense);
		assertEquals("r=83&type=2&cid=12&pid=7", lastRequest());

		press(panel, TradeRequestListener.class);
		press(hud.tertiaryView, StatCheckListener.class);
		// The age upgrade is a bare chat command, and its confirmation makes the country be
		// fetched again.
		assertEquals(said("xcountry_age_upgrade"), lastRequest());
		chat("xalter_age_upgrade");
		assertEquals("r=83&type=1&cid=12&pid=7", lastRequest());
	}

	@Test
	public void i5_renameTheCountryWithARenameToken() {
		HudView hud = enter(7, 40);
		PlayerPanel panel = ownCountryPanel(hud);
		RecordListScreen screen = (RecordListScreen) hud.primaryView;
		press(buttons(panel, ItemClickListener3.class).get(4), ItemClickListener3.class);
		press(panel, OpenSelectorListener.class);
		((InputField) hud.tertiaryView.findViewById(10000)).setText("Nova");
		GameView.chatCommands.clear();
		press(hud.tertiaryView, InputValidateListener.class);
		// Without a rename token nothing is sent.
		assertEquals(null, lastRequest());

		// Adds a token, item 59075 of type 51, after which the rename is sent; the confirmation
		// changes the name and removes the token from the bag.
		game.Item token = new game.Item();
		token.itemId = 59075;
		token.itemType = 51;
		GameProtocol.currentMap2.equipment.addItem(token, (short) 1);
		press(hud.tertiaryView, InputValidateListener.class);
		assertEquals(said("xcountry_rename Nova"), lastRequest());
		chat("xalter_success_rename Nova");
		assertEquals("Nova", screen.currentRoom.name);
		assertEquals(0, GameProtocol.currentMap2.equipment.countItemsById(59075));
	}
}
