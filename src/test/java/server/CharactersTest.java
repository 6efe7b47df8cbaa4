package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.Command;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubWorld.Hero;
import testing.GameWorld;

/**
 * The rules of the character's commands on the stand-in: batches as the client's
 * Command.encodeVector packs them, applied to a new character's kit, each answered as
 * GameProtocol.parseGameState reads reply 15 (a status, then the commands given back).
 */
@RunWith(RobolectricTestRunner.class)
public class CharactersTest {
    /**
     * The running client world; the client's encoder and parsers depend on it, so it must be
     * started before any batch is built.
     */
    private GameWorld started;
    /**
     * Rebuilt by newCharacter before every test, so money, hp or items changed by one test never
     * reach another.
     */
    private StubWorld world;
    private Hero hero;

    @Before
    public void newCharacter() {
        // the client's encoder reads the game's strings, which need the started activity
        started = GameWorld.start();
        world = new StubWorld();
        // The hero is created on the account that register returns, starting with the new
        // character's kit that slotOf searches.
        hero = world.create(world.register("alice", "pw"), "Alice", new byte[] {0, 2, 0, 0});
    }

    @After
    public void stop() {
        started.stop();
    }

    /** The answer to one batch of the commands. */
    private DataInputStream batch(Command... commands) throws Exception {
        // Command.encodeVector takes a Vector, so the varargs are copied into one in their given
        // order.
        Vector<Command> packed = new Vector<Command>();
        for (Command command : commands) {
            packed.add(command);
        }
        Map<String, String> request = new HashMap<String, String>();
        // The encoded batch goes under the request key "d", the key Batch reads it from.
        request.put("d", Command.encodeVector(packed, true));
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(new Batch(null, world, hero, request).answer()));
        // The first byte is the reply type; anything other than 15 fails here, before the status
        // is read.
        assertEquals(15, in.readByte());
        return in;
    }

    /**
     * Returns the bag key of an entry whose template id matches, or -1 when the hero holds none;
     * with several matching entries, the map's iteration order decides which key comes back.
     */
    private int slotOf(int template) {
        for (Map.Entry<Integer, StubWorld.Item> entry : hero.items.entrySet()) {
            if (entry.getValue().template.id == template) {
                return entry.getKey();
            }
        }
        return -1;
    }

    @Test
    public void theThirdBagPageIsPaidOnceAndRefusedWithoutTheMoney() throws Exception {
        // The first purchase succeeds: the hero ends with three bag pages and 500 of money[0]
        // left.
        assertEquals(0, batch(Command.createBag((byte) 18, (byte) 0, (byte) 0, hero.id, 0)).readShort());
        assertEquals(3, hero.bagPages);
        assertEquals(500, hero.money[0]);
        // Undoing the page and leaving 499 makes the same command fail; the refusal carries its
        // message and leaves bagPages at 2.
        hero.bagPages = 2;
        hero.money[0] = 499;
        DataInputStream refused = batch(Command.createBag((byte) 18, (byte) 0, (byte) 0, hero.id, 0));
        assertEquals(-1, refused.readShort());
        assertEquals("Not enough money.", refused.readUTF());
        assertEquals(2, hero.bagPages);
    }

    @Test
    public void aPotionHealsAndIsGivenBackAsTheClientsOwnCommands() throws Exception {
        // From 20 HP the potion leaves 70, which matches the heal command's intArg of 50 read
        // below.
        hero.hp = 20;
        int slot = slotOf(Items.HEALING_POTION);
        DataInputStream in = batch(Command.createBag((byte) 5, (byte) 0, (byte) slot, hero.id, Items.HEALING_POTION));
        assertEquals(0, in.readShort());
        // The number of commands given back; each is a 12-byte packet read into the same buffer
        // and parsed as the client would parse it.
        assertEquals(2, in.readShort());
        byte[] packet = new byte[12];
        in.readFully(packet);
        Command heal = Command.parseCommand(packet);
        assertEquals(12, heal.type);
        assertEquals(0, heal.arg0);
        assertEquals(50, heal.intArg);
        in.readFully(packet);
        Command used = Command.parseCommand(packet);
        // The second command given back is type 14 and names the slot the potion was used from.
        assertEquals(14, used.type);
        assertEquals(9, used.arg0);
        assertEquals(-1, used.arg1);
        assertEquals(slot, used.arg2);
        assertEquals(70, hero.hp);
        // One potion is used up, so the stack is one below its template's count.
        assertEquals(Items.template(Items.HEALING_POTION).count - 1, hero.items.get(slot).count);
    }

    @Test
    public void anItemMovedToTheSecondBagPageIsUsedFromThere() throws Exception {
        hero.hp = 20;
        // The potion stack is moved to slot 45 first, and the use command then names slot 45, not
        // the original slot.
        assertEquals(0, batch(Command.createBag((byte) 4, (byte) slotOf(Items.HEALING_POTION), (byte) 45, hero.id, Items.HEALING_POTION)).readShort());
        assertEquals(0, batch(Command.createBag((byte) 5, (byte) 0, (byte) 45, hero.id, Items.HEALING_POTION)).readShort());
        assertEquals(70, hero.hp);
    }

    @Test
    public void aSecondSwordGoesToTheOffHandAsTheClientPutsIt() throws Exception {
        // A second sword at slot 40; once both are equipped, slot 4 holds a sword.
        hero.items.put(40, new StubWorld.Item(Items.template(Items.SWORD), 1));
        assertEquals(0, batch(Command.createBag((byte) 2, (byte) 0, (byte) slotOf(Items.SWORD), hero.id, Items.SWORD)).readShort());
        assertEquals(0, batch(Command.createBag((byte) 2, (byte) 0, (byte) 40, hero.id, Items.SWORD)).readShort());
        assertEquals(Items.SWORD, hero.items.get(4).template.id);
    }

    @Test
    public void aPetPotionHealsThePet() throws Exception {
        hero.pet.hp = 20;
        assertEquals(0, batch(Command.createBag((byte) 5, (byte) 0, (byte) slotOf(Items.PET_POTION), hero.id, Items.PET_POTION)).readShort());
        assertEquals(70, hero.pet.hp);
    }

    @Test
    public void aPowerStoneChargesTheVesselAsTheClientsPageOffersIt() throws Exception {
        assertEquals(0, batch(Command.createGem((byte) 0, (byte) slotOf(Items.VESSEL), (byte) slotOf(Items.POWER_STONE), (byte) 1, (short) 2, hero.id)).readShort());
    }

    @Test
    public void anUpgradeTakesItsStonesAndMoneyUntilTheStonesRunOut() throws Exception {
        int sword = slotOf(Items.SWORD);
        // The first upgrade raises the sword to level 1 and leaves 4 upgrade stones and 900 of
        // money[0].
        assertEquals(0, batch(Command.createItemUpgrade((byte) 0, (byte) sword, hero.id)).readShort());
        assertEquals(1, hero.items.get(sword).upgrade);
        assertEquals(4, Characters.count(hero, Items.UPGRADE_STONE));
        assertEquals(900, hero.money[0]);
        assertEquals(0, batch(Command.createItemUpgrade((byte) 0, (byte) sword, hero.id)).readShort());
        // A second upgrade still succeeds, but the third is refused for lack of stones, and the
        // level stays at 2.
        DataInputStream refused = batch(Command.createItemUpgrade((byte) 0, (byte) sword, hero.id));
        assertEquals(-1, refused.readShort());
        assertEquals("Not enough upgrade stones.", refused.readUTF());
        assertEquals(2, hero.items.get(sword).upgrade);
    }

    @Test
    public void aRepairOfAnUpgradedPieceCostsWhatTheClientPricesFromItsRecord() throws Exception {
        int sword = slotOf(Items.SWORD);
        assertEquals(0, batch(Command.createItemUpgrade((byte) 0, (byte) sword, hero.id)).readShort());
        // Lowering durability gives the repair a cost; the sword's record is then written into a
        // reply 81 holding one item and read back by the client's parser.
        hero.items.get(sword).durability = 25;
        Replies.Reply record = new Replies.Reply(81);
        record.writeShort(1);
        Characters.writeItem(record, hero.items.get(sword), sword);
        Vector<Object> read = new Vector<Object>();
        game.GameProtocol.parseObjects(record.bytes(), read);
        int bones = hero.money[2];
        assertEquals(0, batch(Command.createBag((byte) 7, (byte) 0, (byte) sword, hero.id, Items.SWORD)).readShort());
        // The money[2] spent on the repair must equal what the client's item prices from that
        // record.
        assertEquals(((game.Item) read.get(0)).getRepairCost(), bones - hero.money[2]);
    }

    @Test
    public void aManaPotionReadsAsManaAndRestoresIt() throws Exception {
        Map<String, String> request = new HashMap<String, String>();
        // The item info request asks for one id, hex-packed by the client's own helper.
        request.put("item", game.ParseUtil.intsToHex(new int[] {Items.MANA_POTION}));
        Vector<Object> read = new Vector<Object>();
        game.GameProtocol.parseObjects(Characters.itemInfo(request), read);
        assertEquals("MP +30", ((game.Item) read.get(0)).getEffectSummary());
        hero.mp = 0;
        assertEquals(0, batch(Command.createBag((byte) 5, (byte) 0, (byte) slotOf(Items.MANA_POTION), hero.id, Items.MANA_POTION)).readShort());
        assertEquals(30, hero.mp);
    }

    @Test
    public void aPetEnhancementStoneRaisesThePetsStrength() throws Exception {
        int stone = slotOf(Items.POWER_STONE);
        // The stone raises the pet's first attribute to 2; the same command with no pet is
        // answered -1.
        assertEquals(0, batch(Command.createEnhance((byte) 0, (byte) stone, (byte) 0, (short) 0, hero.id)).readShort());
        assertEquals(2, hero.pet.attributes[0]);
        hero.pet = null;
        assertEquals(-1, batch(Command.createEnhance((byte) 0, (byte) stone, (byte) 0, (short) 0, hero.id)).readShort());
    }

    @Test
    public void aSkillGoesUpALevelForASkillPoint() throws Exception {
        // Whichever skill the map iterates first; without a skill point the upgrade is refused,
        // and with one it succeeds and uses the point up.
        int skill = hero.skills.keySet().iterator().next();
        Command upgrade = Command.createShop((byte) 3, (byte) 2, (byte) 0, (short) Items.SKILL_SHOP, (short) skill, hero.id);
        assertEquals(-1, batch(upgrade).readShort());
        hero.skillPoints = 1;
        assertEquals(0, batch(upgrade).readShort());
        assertEquals(2, hero.skills.get(skill).level);
        assertEquals(0, hero.skillPoints);
    }

    @Test
    public void aHarvestComesWithTheTemplateOfItsItem() throws Exception {
        hero.level = Farm.LEVEL;
        hero.map = Places.FARM_MAP;
        // The hero stands on the farm map visiting his own farm, and the field's product and
        // grownAt are set directly, so no planting command is needed.
        hero.visiting = world.farms.of(hero);
        Farm.Building field = hero.visiting.building(Farm.FIELD);
        field.product = Farm.PRODUCTS[3];
        field.grownAt = 1;
        Vector<Command> harvest = new Vector<Command>();
        harvest.add(Command.createLinkedAction(hero.id, Farm.FIELD, (byte) 3, (byte) 0, (short) 0, (short) 0));
        Map<String, String> request = new HashMap<String, String>();
        request.put("d", Command.encodeVector(harvest, true));
        // parseGameState returns 0 for the harvest answer, and the item's template carried in that
        // answer is what lets GameProtocol.getItem name Wheat.
        assertEquals(0, game.GameProtocol.parseGameState(new Batch(null, world, hero, request).answer(), new Vector<Object>(), new StringBuffer()));
        assertEquals("Wheat", game.GameProtocol.getItem(Farm.WHEAT_ITEM).itemName);
        // as many as the client's page says of a building without helper items
        assertEquals(new app.data.model.FarmBuilding().getTotalCapacity(), Characters.count(hero, Farm.WHEAT_ITEM));
    }

    @Test
    public void aFarmUpgradeWithItemsAsksAndTakesTheItemsOfBothRowsOfThePage() throws Exception {
        hero.level = Farm.LEVEL;
        hero.map = Places.FARM_MAP;
        hero.visiting = world.farms.of(hero);
        Map<String, String> asked = new HashMap<String, String>();
        asked.put("type", "2");
        asked.put("pos", String.valueOf(Farm.MINE));
        asked.put("tid", String.valueOf(hero.id));
        Vector<Object> read = new Vector<Object>();
        // The farm answer for the mine is parsed as an inventory response, which returns 2; its
        // first object is the building page.
        assertEquals(2, game.GameProtocol.parseInventoryResponse(world.farms.answer(hero, asked), read));
        app.data.model.FarmBuilding mine = (app.data.model.FarmBuilding) read.get(0);
        // the page's first item row: the item it counts in the bag, its name and count
        assertEquals(Farm.IRON_ITEM, mine.reqItem1Amount);
        assertEquals("Iron X 5", mine.reqItemName1 + " X " + mine.reqItemCount1);
        // Exactly five iron and five wood are given, so after the upgrade both counts fall to
        // zero.
        Economy.give(hero, Items.template(Farm.IRON_ITEM), 5);
        Economy.give(hero, Items.template(Farm.WOOD_ITEM), 5);
        Vector<Command> upgrade = new Vector<Command>();
        upgrade.add(Command.createLinkedAction(hero.id, Farm.MINE, (byte) 1, (byte) 2, (short) 0, (short) 0));
        Map<String, String> request = new HashMap<String, String>();
        request.put("d", Command.encodeVector(upgrade, true));
        assertEquals(0, game.GameProtocol.parseGameState(new Batch(null, world, hero, request).answer(), new Vector<Object>(), new StringBuffer()));
        assertEquals(0, Characters.count(hero, Farm.IRON_ITEM));
        assertEquals(0, Characters.count(hero, Farm.WOOD_ITEM));
    }

    @Test
    public void aRenameCardIsUsedUpAndTheNameTaken() {
        // A rename with the card in the bag returns the command string carrying the hero's id and
        // the new name; because the card is used up, a second rename is refused, and an unrelated
        // command returns null.
        assertEquals("xalter_rename_player " + hero.id + " Ayla", Characters.command(world, hero, new String[] {"xrename_player", "Ayla"}));
        assertEquals("Ayla", hero.name);
        assertEquals("You have no rename card.", Characters.command(world, hero, new String[] {"xrename_player", "Bea"}));
        assertNull(Characters.command(world, hero, new String[] {"xsomething_else"}));
        assertTrue(hero.items.values().stream().noneMatch(item -> item.template.id == Items.RENAME_CARD));
    }

    @Test
    public void theInfoRepliesReadAsTheClientReadsThem() throws Exception {
        Hero bob = world.create(world.register("bob", "pw"), "Bob", new byte[] {1, 1, 0, 0});
        // Bob's membership names nation 7, Veldra, which the details reply must carry through as
        // the guild name.
        bob.membership = new Country.Member(bob, new Country.Nation(7, "Veldra"), (byte) 1);
        Map<String, String> request = new HashMap<String, String>();
        request.put("tid", String.valueOf(bob.id));
        request.put("petid", String.valueOf(bob.pet.id));
        request.put("item", game.ParseUtil.intsToHex(new int[] {Items.SWORD, Items.RUBY}));
        request.put("pos", String.valueOf(slotOf(Items.SWORD)));
        // Characters.details is parsed into GameProtocol.currentScene, whose name, HP and guild
        // are checked next.
        assertEquals(0, game.GameProtocol.parseMapData(Characters.details(world, request)));
        assertEquals("Bob", game.GameProtocol.currentScene.name);
        assertEquals(Characters.maxHp(bob), game.GameProtocol.currentScene.hp2);
        assertEquals("Veldra", game.GameProtocol.currentScene.guildName);
        assertEquals(0, game.GameProtocol.parseShopResponse(Characters.pet(world, request), new StringBuffer()));
        assertEquals(Items.KIT_PET, game.GameProtocol.backupSession.name);
        Vector<Object> items = new Vector<Object>();
        // Two ids are asked for, so two items come back in the order asked, the ruby second.
        game.GameProtocol.parseObjects(Characters.itemInfo(request), items);
        assertEquals(2, items.size());
        assertEquals("Ruby", ((game.Item) items.get(1)).itemName);
        app.data.model.UpgradeRule rule = game.GameProtocol.parseInfoRecord(Characters.upgradeRule(hero, request));
        assertEquals(Items.UPGRADE_STONE, rule.reqItem1);
        assertEquals(Characters.UPGRADE_PRICE, rule.reqMoney1);
        // The dialog id is set to the skill shop before its list is parsed; the list is then
        // expected to hold ten entries.
        game.GameProtocol.dialogId = Items.SKILL_SHOP;
        assertEquals(0, game.GameProtocol.loadRegionList(Characters.skillShop(hero, Items.SKILL_SHOP), new StringBuffer()));
        assertEquals(10, game.GameProtocol.itemList2.size());
        // The formation shop list is parsed into agentList, where the entry at index 1 is
        // Crescent.
        assertEquals(0, game.GameProtocol.loadSecondaryRegionList(Characters.formationShop(hero, Items.FORMATION_SHOP), new StringBuffer()));
        assertEquals("Crescent", ((game.SkillInfo) game.GameProtocol.agentList.get(1)).name);
    }
}
