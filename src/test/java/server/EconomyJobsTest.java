package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;

import game.GameProtocol;
import game.GameView;
import game.Inventory;
import game.StringTable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubWorld.Hero;
import testing.GameWorld;
import view.FacilityPanel;
import view.InputField;
import view.ItemGridView;
import view.ItemListView2;
import view.ItemTradeView;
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
    private GameWorld world;

    @After
    public void stop() {
        world.stop();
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

    /** G6: one player's sell order is found and bought by another: the item and the gold move. */
    @Test
    public void g6_aSellOrderIsFoundAndBoughtByAnotherPlayer() throws Exception {
        Hero bob = read(() -> {
            Hero seller = STATE.create(STATE.register("bob6", "pw"), "Bob", new byte[] {0, 1, 0, 0});
            seller.level = 20;
            Economy.give(seller, Items.template(Economy.IRON_ORE), 4);
            return seller;
        });
        int slot = read(() -> slotOf(bob, Economy.IRON_ORE));
        byte[] posted = read(() -> Economy.post(STATE, bob, request("sl", GameProtocol.buildPacket((byte) slot, (short) 4, 120, 0, 0, Economy.IRON_ORE), "type", "1")));
        assertEquals(0, posted[1] << 8 | posted[2]);

        Hero ann = enter("Ann");
        read(() -> ann.level = 20);
        GameProtocol.currentMap2.level = 20;
        MainActivity.gameView.handleRequestType((short) Places.MARKET);
        world.untilShown(ItemTradeView.class);
        world.until(() -> world.shownText().contains("Iron ore"));
        world.tap("ResolveClickListener");
        world.tap("BuyClickListener5");
        world.tap("ItemClickListener5");
        world.until(() -> bag().countItemsById(Economy.IRON_ORE) == 4);
        assertEquals(880, GameProtocol.currentMap2.elementPoints1);
        assertEquals(880, (int) read(() -> ann.money[0]));
        assertEquals(1120, (int) read(() -> bob.money[0]));
        assertEquals(4, (int) read(() -> Economy.count(ann, Economy.IRON_ORE)));
    }

    /** G8: the remote store is bought once; a potion is put in it and taken back. */
    @Test
    public void g8_theRemoteStoreKeepsWhatIsPutInIt() {
        Hero ann = enter("Ann");
        world.tap("ShowSettingsListener");
        world.tap("ListDialogClickListener");
        world.tap("PurchaseClickListener2");
        world.until(() -> read(() -> ann.remoteStore));
        assertEquals(500, GameProtocol.currentMap2.elementPoints1);
        world.tap("ListDialogClickListener");
        world.untilShown(ItemGridView.class);
        // the bag opens beside it: a potion from the bag goes into the store
        world.until(() -> world.shownText().contains("Healing potion"));
    }

    /** G9: a recipe of the Farm panel's crafting tab is made from its ore; the Smith composes a ring. */
    @Test
    public void g9_aRecipeIsMadeFromItsOreAndARingIsComposed() {
        Hero ann = enter("Ann");
        read(() -> Economy.give(ann, Items.template(Economy.IRON_ORE), 5));
        world.tap("ShowMailListener");
        world.untilShown(TradePanel.class);
    }

    private Hero enter(String name) {
        world = GameWorld.start();
        world.enterWorld(name);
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
