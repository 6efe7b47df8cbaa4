package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;

import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.StringTable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubWorld.Hero;
import server.StubWorld.Item;
import testing.GameWorld;
import view.CollectionPanel;
import view.FacilityPanel;
import view.InputField;
import view.InputFormPanel;
import view.ItemGridView;
import view.ItemListView2;
import view.ItemTradeView;
import view.NoticeListView;
import view.OrderDetailView;
import view.ResultPanel;
import view.StatusPanel;
import view.TradePanel;

/**
 * The economy jobs (G1-G9), each as a user takes it from a new character in the stand-in's world:
 * the game asks, the stand-in answers from its state, and both sides are looked at after. Where a
 * job needs a second player, the stand-in's own calls stand for his client.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomyJobsTest {
    private static final StubWorld STATE = GameWorld.SERVER.world;
    /** Tests share the stand-in: each character has a name of its own. */
    private static int characters;
    private GameWorld world;

    @After
    public void stop() {
        if (world != null) {
            world.stop();
        }
    }

    /** G1: the Grocer's shop sells a potion for its price into the bag; a count the gold does not cover is refused. */
    @Test
    public void g1_theGrocerSellsAPotionAndRefusesWhatTheGoldDoesNotCover() {
        Hero ann = enter("Ann");
        int potions = bag().countItemsById(Items.HEALING_POTION);
        MainActivity.gameView.handleRequestType((short) Places.SHOP);
        world.untilShown(FacilityPanel.class);
        world.until(() -> world.shownText().contains("Healing potion"));
        world.tap("ResolveClickListener");
        world.tap("AmountInputClickListener");
        world.until(() -> read(() -> ann.money[0]) == 970);
        assertEquals(970, GameProtocol.currentMap2.elementPoints1);
        assertEquals(potions + 1, bag().countItemsById(Items.HEALING_POTION));
        assertEquals(potions + 1, (int) read(() -> Economy.count(ann, Items.HEALING_POTION)));

        world.tap("ResolveClickListener");
        world.find(InputField.class).setText("99");
        world.tap("AmountInputClickListener");
        world.until(() -> world.shownText().contains(StringTable.getString(R.string.ERROR_NOT_ENOUGH_MONEY1)));
        assertEquals(970, GameProtocol.currentMap2.elementPoints1);
    }

    /** G2: the mall's tab lists its goods; one is bought with the second currency and comes bound. */
    @Test
    public void g2_theMallSellsForTheSecondCurrency() {
        Hero ann = enter("Ann");
        world.tap("OpenNtClickListener");
        world.untilShown(ItemListView2.class);
        world.until(() -> world.shownText().contains("Healing potion"));
        world.tap("ResolveClickListener");
        world.tap("AmountInputClickListener");
        world.until(() -> read(() -> ann.money[1]) == 195);
        assertEquals(195, GameProtocol.currentMap2.elementPoints2);
        assertTrue(read(() -> {
            for (Item item : ann.items.values()) {
                if (item.template.id == Items.HEALING_POTION && item.bound) {
                    return true;
                }
            }
            return false;
        }));

        // five charms (200) on the second tab with 195 copper: the missing 5 are paid with gold, shown at once
        int charms = bag().countItemsById(Items.REVIVE_CHARM);
        world.click(world.clickables("ItemClickListener3").get(1));
        world.until(() -> world.shownText().contains("Revive charm"));
        world.tap("ResolveClickListener");
        world.find(InputField.class).setText("5");
        world.tap("AmountInputClickListener");
        world.tap("ShortActionClickListener");
        assertEquals(0, GameProtocol.currentMap2.elementPoints2);
        assertEquals(995, GameProtocol.currentMap2.elementPoints1);
        assertEquals(charms + 5, bag().countItemsById(Items.REVIVE_CHARM));
        world.until(() -> read(() -> ann.money[0]) == 995);
        assertEquals(charms + 5, (int) read(() -> Economy.count(ann, Items.REVIVE_CHARM)));
    }

    /** G3: a recharge package is ordered; the payment answers unpaid and nothing is credited. */
    @Test
    public void g3_aRechargeOrderStaysUnpaid() {
        Hero ann = enter("Ann");
        int orders = read(() -> STATE.unpaidOrders.size());
        world.tap("ShowSettingsListener");
        world.tap("HelpClickListener");
        world.untilShown(ResultPanel.class);
        world.until(() -> world.shownText().contains("60 gems"));
        world.tap("ShowDetailListener");
        world.until(() -> read(() -> STATE.unpaidOrders.size()) == orders + 1);
        for (int i = 0; i < 10; i++) {
            world.frame();
        }
        assertEquals(0, GameProtocol.currentMap2.gems);
        assertEquals(1000, (int) read(() -> ann.money[0]));
    }

    /** G4: five gold become five copper, by the form's rule and the stand-in's; more than is held is refused. */
    @Test
    public void g4_goldIsExchangedForCopper() {
        Hero ann = enter("Ann");
        world.tap("ShowSettingsListener");
        world.tap("InfoOpenClickListener");
        InputFormPanel form = world.untilShown(InputFormPanel.class);
        ((TextView) form.findViewById(10002)).setText("5");
        world.tap("InputSubmitClickListener");
        world.tap("BuyAmountClickListener");
        world.until(() -> GameProtocol.currentMap2.elementPoints2 == 205);
        assertEquals(995, GameProtocol.currentMap2.elementPoints1);
        assertEquals(995, (int) read(() -> ann.money[0]));
        assertEquals(205, (int) read(() -> ann.money[1]));

        ((TextView) form.findViewById(10002)).setText("5000");
        world.tap("InputSubmitClickListener");
        world.until(() -> world.shownText().contains(StringTable.getString(0x7f0a0364)));
    }

    /** G5: a good coupon code pays its coins once; the same code again is refused. */
    @Test
    public void g5_aCouponPaysOnceAndIsRefusedAfter() {
        Hero ann = enter("Ann");
        for (int time = 0; time < 2; time++) {
            world.tap("ShowSettingsListener");
            world.tap("RefreshClickListener7");
            world.until(() -> world.find(InputField.class) != null);
            world.find(InputField.class).setText("100000000000000001");
            world.tap("IdNumberSubmitClickListener");
            world.until(() -> read(() -> ann.couponsUsed.size()) == 1);
        }
        // the stand-in's notices keep their spaces as no-break spaces
        world.until(() -> world.shownText().contains("That code has been used.".replace(' ', '\u00a0')));
        assertEquals(100, GameProtocol.currentMap2.coins);
        assertEquals(100, (int) read(() -> ann.coins));
    }

    /** G6: one player's sell order is found and bought by another: the item and the gold move. */
    @Test
    public void g6_aSellOrderIsFoundAndBoughtByAnotherPlayer() throws Exception {
        Hero ann = enter("Ann");
        read(() -> ann.level = 20);
        GameProtocol.currentMap2.exp = 20;
        Hero bob;
        synchronized (STATE) {
            bob = STATE.create(STATE.register("bob6", "pw"), "Bob", new byte[] {0, 1, 0, 0});
            bob.level = 20;
            Economy.give(bob, Items.template(Economy.IRON_ORE), 4);
            String order = GameProtocol.buildPacket((byte) slotOf(bob, Economy.IRON_ORE), (short) 4, 120, 0, 0, Economy.IRON_ORE);
            assertEquals(0, Economy.post(STATE, bob, request("sl", order, "type", "1"))[2]);
        }
        MainActivity.gameView.handleRequestType((short) Places.MARKET);
        world.untilShown(ItemTradeView.class);
        world.until(() -> world.shownText().contains("Iron ore"));
        // Search: the form's name, and the orders found, each once
        world.tap("RefreshClickListener10");
        world.find(InputField.class).setText("Iron");
        world.tap("SaveSettingsListener");
        world.until(() -> GameProtocol.cachedObjects.size() == 1 && world.shownText().contains("Iron ore"));
        assertEquals(2, world.shownText().split("Iron ore", -1).length);
        world.tap("ResolveClickListener");
        world.tap("BuyClickListener5");
        world.tap("ItemClickListener5");
        world.until(() -> bag().countItemsById(Economy.IRON_ORE) == 4);
        assertEquals(880, GameProtocol.currentMap2.elementPoints1);
        assertEquals(880, (int) read(() -> ann.money[0]));
        assertEquals(1120, (int) read(() -> bob.money[0]));
        assertEquals(4, (int) read(() -> Economy.count(ann, Economy.IRON_ORE)));

        // the market, its orders all gone, opens again
        MainActivity.gameView.contentLayer.closeAll();
        MainActivity.gameView.handleRequestType((short) Places.MARKET);
        world.untilShown(ItemTradeView.class);
    }

    /**
     * G6: a buy order for an item of the kind in her bag is posted: the stand-in holds it and takes its price; what
     * another player sells into it reaches her.
     */
    @Test
    public void g6_aBuyOrderIsPostedAndWhatIsSoldIntoItReachesHer() throws Exception {
        Hero ann = enter("Ann");
        read(() -> ann.level = 20);
        GameProtocol.currentMap2.exp = 20;
        MainActivity.gameView.handleRequestType((short) Places.MARKET);
        world.untilShown(ItemTradeView.class);
        world.click(world.clickables("DebouncedItemClickListener").get(1));
        world.tap("RefreshClickListener6");
        int template = ((game.Item) ItemTradeView.findSelectableEntries().get(0)).itemId;
        for (InputField field : world.findAll(InputField.class)) {
            String hint = String.valueOf(field.getHint());
            field.setText(hint.equals(StringTable.getString(R.string.TEXT_MONEY1)) ? "30" : hint.equals(StringTable.getString(R.string.TEXT_BUY_ORDER_MAX_COUNT)) ? "2" : "");
        }
        world.tap("OrderSubmitListener");
        world.tap("ConfirmActionClickListener");
        // the order's reply sets the gold, then closes its wait (a later message): a panel opened before that closes is left waiting
        world.until(() -> GameProtocol.currentMap2.elementPoints1 == 940 && view.Overlay.current == null);
        assertTrue(read(() -> STATE.orders.stream().anyMatch(order -> order.owner == ann && !order.selling
                && order.item.template.id == template && order.wanted == 2 && order.price1 == 30)));

        // another player sells one into it: it waits among her gifts, the reward button lit, and she claims it
        int had = bag().countItemsById(template);
        synchronized (STATE) {
            Hero bob = STATE.create(STATE.register("bob6b", "pw"), "Bobb", new byte[] {0, 1, 0, 0});
            bob.level = 20;
            int order = STATE.orders.stream().filter(each -> each.owner == ann && !each.selling).findFirst().get().id;
            assertEquals(0, Economy.fulfil(STATE, bob, request("op", "3", "mid", String.valueOf(order),
                    "pos", String.valueOf(slotOf(bob, template)), "cnt", "1"))[2]);
            STATE.chat.deliver(GameWorld.SERVER);
        }
        world.until(() -> view.HudView.effectEnabled);
        MainActivity.gameView.contentLayer.closeAll();
        world.tap("OpenPanelClickListener");
        world.until(() -> world.find(CollectionPanel.class) != null && world.shownText().contains(Items.template(template).name));
        List<View> gifts = world.clickables("PlayerClickListener");
        world.click(gifts.get(gifts.size() - 1));
        world.until(() -> bag().countItemsById(template) == had + 1);
    }

    /**
     * G7: she asks another player for a trade; he accepts, offers his three ore, she offers the
     * sword, both lock, and the offers change hands.
     */
    @Test
    public void g7_aTradeSwapsTheTwoOffers() throws Exception {
        Hero ann = enter("Ann");
        Hero bob;
        synchronized (STATE) {
            bob = STATE.create(STATE.register("bob7", "pw"), "Bobby", new byte[] {0, 1, 0, 0});
            Economy.give(bob, Items.template(Economy.IRON_ORE), 3);
            STATE.maps.enter(bob);
        }
        // he comes onto the map; she asks him from the nearby players' menu (its last button, Trade) and he accepts
        world.until(() -> GameProtocol.findPage(bob.id) != null);
        world.tap("OpenShopClickListener");
        world.click(world.clickables("ItemClickListener3").get(1));
        world.tap("PanelOpenClickListener");
        List<View> menu = world.clickables("MenuClickListener4");
        world.click(menu.get(menu.size() - 1));
        world.until(() -> read(() -> Trade.of(STATE, ann)) != null);
        long trade = read(() -> Trade.of(STATE, ann).id);
        synchronized (STATE) {
            Trade.answer(STATE, bob, request("op", "2", "type", "7", "rid", String.valueOf(trade)));
            STATE.chat.deliver(GameWorld.SERVER);
        }
        world.untilShown(StatusPanel.class);
        // his offer comes first: hers can still be made after it
        synchronized (STATE) {
            ByteArrayOutputStream offer = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(offer);
            out.writeInt(0);
            out.writeInt(0);
            out.writeByte(1);
            out.writeInt(Economy.IRON_ORE);
            out.writeShort(3);
            Trade.answer(STATE, bob, request("op", "10", "type", "7", "rid", String.valueOf(trade), "tradedata", Replies.hex(offer.toByteArray())));
            STATE.chat.deliver(GameWorld.SERVER);
        }
        world.until(() -> GameProtocol.currentMap2.board.listFor(bob.id) != null);
        world.tap("ListOpenListener");
        // the bag's first item that may be traded: the sword
        world.tap("TransferListener");
        world.tap("TradeSubmitListener");
        world.until(() -> read(() -> Trade.of(STATE, ann).items[0].length) == 2);
        synchronized (STATE) {
            Trade.answer(STATE, bob, request("op", "11", "type", "7", "rid", String.valueOf(trade)));
            STATE.chat.deliver(GameWorld.SERVER);
        }
        world.tap("TradeInviteListener");
        world.tap("ConfirmListener2");
        world.until(() -> bag().countItemsById(Economy.IRON_ORE) == 3);
        assertEquals(0, bag().countItemsById(Items.SWORD));
        assertEquals(3, (int) read(() -> Economy.count(ann, Economy.IRON_ORE)));
        // his own kit's sword and hers
        assertEquals(2, (int) read(() -> Economy.count(bob, Items.SWORD)));
        assertEquals(null, read(() -> Trade.of(STATE, ann)));
    }

    /** G8: the remote store is bought once; the sword is put in it, taken back, and the store grows by a row. */
    @Test
    public void g8_theRemoteStoreKeepsWhatIsPutInItAndGrows() {
        Hero ann = enter("Ann");
        world.tap("ShowSettingsListener");
        world.tap("ListDialogClickListener");
        world.tap("PurchaseClickListener2");
        world.until(() -> read(() -> ann.remoteStore));
        assertEquals(500, GameProtocol.currentMap2.elementPoints1);
        world.tap("ListDialogClickListener");
        world.untilShown(ItemGridView.class);
        // the bag opens beside the store: its first item, the sword, goes into the store
        world.tap("OpenPanelClickListener2");
        world.tap("BuyOrSellClickListener");
        world.until(() -> read(() -> slotOf(ann, Items.SWORD)) == Characters.STORE);
        assertEquals(Items.SWORD, bag().getSlot((short) Characters.STORE).itemId);

        world.tap("RefreshClickListener");
        world.tap("BuyOrSellClickListener");
        world.until(() -> read(() -> slotOf(ann, Items.SWORD)) == Characters.BAG);
        assertEquals(null, bag().getSlot((short) Characters.STORE));

        world.tap("ShowDialogClickListener");
        world.tap("CraftClickListener");
        world.until(() -> read(() -> ann.storeRows) == 3);
        world.until(() -> GameProtocol.currentMap2.elementPoints1 == 200);
        assertEquals(200, (int) read(() -> ann.money[0]));
        world.until(() -> GameProtocol.currentMap2.mapLayerB == 3);
    }

    /** G9: a sword of the Farm panel's crafting tab is made from its ore; the Smith composes a ring. */
    @Test
    public void g9_aSwordIsMadeFromItsOreAndARingIsComposed() {
        Hero ann = enter("Ann");
        // five ore from the Grocer
        MainActivity.gameView.handleRequestType((short) Places.SHOP);
        world.until(() -> world.clickables("ResolveClickListener").size() == 4);
        world.click(world.clickables("ResolveClickListener").get(2));
        world.find(InputField.class).setText("5");
        world.tap("AmountInputClickListener");
        world.until(() -> read(() -> Economy.count(ann, Economy.IRON_ORE)) == 5);
        world.tap("ShowMailListener");
        TradePanel panel = world.untilShown(TradePanel.class);
        world.click(world.clickables("DebouncedItemClickListener").get(1));
        world.tap("SelectSlotListener");
        world.until(() -> world.shownText().contains("Steel sword"));
        world.tap("ItemClickListener4");
        world.tap("BetClickListener");
        world.until(() -> read(() -> Economy.count(ann, Economy.STEEL_SWORD)) == 1);
        assertEquals(3, (int) read(() -> Economy.count(ann, Economy.IRON_ORE)));
        assertEquals(1, bag().countItemsById(Economy.STEEL_SWORD));

        MainActivity.gameView.handleRequestType((short) Places.CRAFTING);
        world.untilShown(OrderDetailView.class);
        world.until(() -> world.shownText().contains("Iron ring"));
        world.tap("SlotClickListener");
        world.tap("ItemClickListener2");
        world.until(() -> read(() -> Economy.count(ann, Economy.IRON_RING)) == 1);
        assertEquals(0, (int) read(() -> Economy.count(ann, Economy.IRON_ORE)));
        assertEquals(850, (int) read(() -> ann.money[0]));
        assertEquals(1, bag().countItemsById(Economy.IRON_RING));
    }

    private Hero enter(String name) {
        world = GameWorld.start();
        world.enterWorld(name + ++characters);
        // the notices open over the map the first time in a run: read, and closed
        for (int i = 0; i < 20 && world.find(NoticeListView.class) == null; i++) {
            world.frame();
        }
        if (world.find(NoticeListView.class) != null) {
            world.tap("ActionClickListener6");
        }
        return read(() -> {
            for (Hero hero : STATE.heroes()) {
                if (hero.id == GameProtocol.currentMap2.id) {
                    return hero;
                }
            }
            return null;
        });
    }

    private static Inventory bag() {
        return GameProtocol.currentMap2.equipment;
    }

    private static int slotOf(Hero hero, int template) {
        for (Map.Entry<Integer, Item> entry : hero.items.entrySet()) {
            if (entry.getValue().template.id == template) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /** What the stand-in holds, read under its lock. */
    private static <T> T read(Supplier<T> value) {
        synchronized (STATE) {
            return value.get();
        }
    }

    private static Map<String, String> request(String... pairs) {
        Map<String, String> request = new HashMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            request.put(pairs[i], pairs[i + 1]);
        }
        return request;
    }
}
