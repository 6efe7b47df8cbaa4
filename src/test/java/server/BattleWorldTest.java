package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubWorld.Hero;
import testing.GameWorld;
import view.NoticeListView;

/** The battles and arenas as a user takes them in the stand-in's world (F1, F2, F4). */
@RunWith(RobolectricTestRunner.class)
public class BattleWorldTest {
    private GameWorld world;

    @After
    public void stop() {
        game.Settings.isAutoPlan = false;
        world.stop();
    }

    /** A new character of that name in the town, the notices that come with the map closed, and its record in the stand-in. */
    private Hero enter(String name) {
        world = GameWorld.start();
        GameProtocol.noticesRequested = false;
        NoticeListView.layoutPending = true;
        world.enterWorld(name);
        world.untilShown(NoticeListView.class);
        MainActivity.gameView.contentLayer.closeAll();
        return GameWorld.SERVER.world.onMap(Places.TOWN).stream().filter(hero -> hero.name.equals(name)).findFirst().get();
    }

    /** The character of that name, in the meadow, meets the slime of its first group: the battle's first round. */
    private Hero meetSlime(String name) {
        return meetSlime(enter(name));
    }

    /** The character, in the town, goes to the meadow and meets the slime there. */
    private Hero meetSlime(Hero hero) {
        // to the meadow, as a jump goes (RecordPanel2.tryAddItem)
        Command.pending.addElement(Command.createJump((byte) 4, (byte) 10, hero.id, Places.MEADOW));
        GameProtocol.fullscreenFlag = true;
        MainActivity.gameView.nextState = 11;
        world.until(() -> GameView.currentMode == 10 && GameProtocol.currentMap.id == Places.MEADOW);
        synchronized (GameWorld.SERVER.world) {
            MapPlay.place(hero, Places.place(Places.MEADOW).spotX, 10);
            GameWorld.SERVER.world.maps.walk(hero, new byte[] {48, 0, 0, 0, 0, (byte) 0xDD, 0, 0, 0, 0, 0, 0});
        }
        world.untilState(22);
        return hero;
    }

    @Test
    public void f1_aSlimeMetInTheMeadowIsFoughtOnAutoAndTheServerPaysItsExperienceAndCoins() {
        Hero hero = enter("Hunter");
        // he holds a slime jelly, which the client has from a Refresh (MenuPanel's, as ResetClickListener2 asks it)
        synchronized (GameWorld.SERVER.world) {
            Economy.give(hero, Items.template(Missions.SLIME_JELLY), 1);
        }
        GameView.queueText(GameProtocol.buildMapUrl(2430, null, true));
        world.until(() -> jellies() == 1);
        // the slime drops another (the stand-in's first draw of this seed)
        Battles.RANDOM.setSeed(0);
        meetSlime(hero);
        assertEquals("Slime", GameView.currentBattle.combatants[4].name);
        int coins = hero.money[2];

        // on auto the client plays the rounds (as many as its misses take); the slime's fall is played out (its sprite
        // 1/65537 once) and settled
        game.Settings.isAutoPlan = true;
        // its 120 experience pass level 1's 100: level 2, with 20 toward the next; the coins are given last
        for (int frames = 0; !(GameView.currentMode == 10 && GameProtocol.currentMap2.getStat2((byte) 17) == coins + 10) && frames < 10000; frames++) {
            world.frame();
        }
        assertEquals(2, hero.level);
        assertEquals(20, hero.exp);
        assertEquals(20, GameProtocol.currentMap2.getStat2((byte) 11));
        // and a skill point with the level
        assertEquals(1, GameProtocol.currentMap2.getStat2((byte) 78));
        assertEquals(coins + 10, hero.money[2]);
        assertEquals(coins + 10, GameProtocol.currentMap2.getStat2((byte) 17));
        // the loot is on his stack, one more on both sides
        assertEquals(2, Economy.count(hero, Missions.SLIME_JELLY));
        assertEquals(2, jellies());
        // the battle's report (a toast) tells of the level won
        world.until(() -> java.util.Arrays.asList(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).split("\n"))
                .contains("+1" + StringTable.getString(R.string.TEXT_LEVEL)));
    }

    /** The slime jellies in the client's bag. */
    private static int jellies() {
        return GameProtocol.currentMap2.equipment.countItemsById(Missions.SLIME_JELLY);
    }

    /** A tap on the screen where the board shows the unit of that slot. */
    private void tapSlot(int slot) {
        float x = GameView.battleScene.slotCoord(slot, 0);
        float y = GameView.battleScene.slotCoord(slot, 1) + 25;
        long now = android.os.SystemClock.uptimeMillis();
        MainActivity.gameView.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        MainActivity.gameView.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, x, y, 0));
        world.frame();
    }

    /** The shown view of that id (the battle HUD's buttons: 1008 Defend, 1009 Flee, 1010 View). */
    private android.view.View button(int id) {
        for (android.view.View v : world.findAll(android.view.View.class)) {
            if (v.getId() == id) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void f1_theOwnSideIsOnTheBoardAndTheSlimeTappedIsAttacked() {
        meetSlime("Tapper");
        // the board draws the units that have a battle sprite
        assertNotNull(GameProtocol.currentMap2.sprite);
        assertNotNull(((game.Character) GameProtocol.currentMap2.pet).sprite);
        world.until(() -> GameView.battlePanel.state == 5);
        tapSlot(4);
        world.until(() -> GameView.currentMode == 24);
        assertEquals(51, ((Command) GameView.currentBattle.getRecordedActions().get(0)).type);
    }

    @Test
    public void f1_theKitsSkillTakesTheSlimeTapped() {
        meetSlime("Caster");
        world.until(() -> GameView.battlePanel.state == 5);
        world.click(world.clickables("AttemptClickListener").get(0));
        tapSlot(4);
        world.until(() -> GameView.currentMode == 24);
        assertEquals(55, ((Command) GameView.currentBattle.getRecordedActions().get(0)).type);
    }

    @Test
    public void f1_aRoundLeftAloneIsPlayedWhenItsCountdownEnds() {
        meetSlime("Idler");
        // the prompt of a look at a unit (View) says "choose" once
        world.click(button(1010));
        String choose = StringTable.getString(R.string.TEXT_CHOOSE);
        assertTrue(world.shownText(), world.shownText().contains(choose + "\n" + StringTable.getString(R.string.TEXT_BATTLE_TARGET2)));
        assertFalse(world.shownText(), world.shownText().contains(choose + "\n" + choose));
        GameView.currentBattle.roundDeadline = System.currentTimeMillis();
        world.until(() -> GameView.currentMode == 24);
        assertEquals(51, ((Command) GameView.currentBattle.getRecordedActions().get(0)).type);
    }

    @Test
    public void f1_fleeLeavesTheBattleAfterARoundPlayed() {
        Hero hero = meetSlime("Runner");
        int coins = hero.money[2];
        // a slime the pet's attacks can't beat meanwhile
        GameView.currentBattle.combatants[4].hp2 = 30000;
        world.until(() -> GameView.battlePanel.state == 5);
        world.click(button(1008));
        // an escape succeeds three times in four: the next rounds flee until one does
        for (int round = 0; round < 10 && GameView.currentMode != 10; round++) {
            world.until(() -> GameView.currentMode == 10 || GameView.currentMode == 22 && GameView.battlePanel.state == 5);
            if (GameView.currentMode == 22) {
                assertTrue(button(1009).isEnabled());
                world.click(button(1009));
            }
        }
        world.untilState(10);
        // the stand-in settles the battle (r=33), and its answer comes back
        world.until(() -> !hero.battling);
        for (int i = 0; i < 10; i++) {
            world.frame();
        }
        assertTrue(hero.hp > 0);
        assertEquals(coins, hero.money[2]);
        // and he comes back whole: the next battle counts him
        assertTrue(GameProtocol.currentMap2.isAlive());
    }

    @Test
    public void f1_aHealingPotionUsedOnTheOwnHeroHealsHim() {
        // he enters the battle hurt, with 60 HP
        System.setProperty("stub.hp", "60");
        Hero hero;
        try {
            hero = meetSlime("Medic");
        } finally {
            System.clearProperty("stub.hp");
        }
        game.Character me = GameProtocol.currentMap2;
        int potions = me.equipment.countItemsById(Items.HEALING_POTION);
        GameView.currentBattle.combatants[4].hp2 = 30000;
        world.until(() -> GameView.battlePanel.state == 5);
        world.click(button(1007));
        world.tap("LevelClickListener");
        tapSlot(me.position);
        world.until(() -> GameView.currentMode == 24);
        // while the round plays, the board's HP badge (OverlayView.refreshBadgeD) shows him alive
        world.until(() -> {
            assertTrue(me.displayHp > 0);
            return GameView.currentMode == 22;
        });
        assertTrue(String.valueOf(me.hp2), me.hp2 > 60);
        // the battle won, the potion used is gone at the stand-in too (its record, p, read at the settlement)
        GameView.currentBattle.combatants[4].hp2 = 1;
        game.Settings.isAutoPlan = true;
        world.until(() -> GameView.currentMode == 10 && !hero.battling);
        assertEquals(potions - 1, me.equipment.countItemsById(Items.HEALING_POTION));
        assertEquals(potions - 1, Economy.count(hero, Items.HEALING_POTION));
    }

    @Test
    public void f1_defendHalvesTheDamageTakenInItsRound() {
        meetSlime("Guard");
        world.until(() -> GameView.battlePanel.state == 5);
        world.click(button(1008));
        world.until(() -> GameView.currentMode == 24);
        world.until(() -> GameView.currentMode != 24);
        // the defending status, which the damage formulas halve against
        assertTrue(GameProtocol.currentMap2.hasStatus2(2));
    }

    @Test
    public void f2_theChallengedReadsWhoChallengesHimToAFriendlyDuel() throws Exception {
        try (OtherPlayer orsa = OtherPlayer.join(GameWorld.SERVER, "Orsa", 0)) {
            enter("Tibo");
            OtherPlayer.level(GameWorld.SERVER, "Orsa", 20);
            OtherPlayer.level(GameWorld.SERVER, "Tibo", 20);
            orsa.send("r=2&pid=?&tid=" + GameProtocol.playerId + "&rid=-1&type=5&op=1&map=1");
            world.until(() -> world.shownText().contains("Orsa" + StringTable.getString(R.string.TEXT_INVITE_PK)));
        }
    }

    @Test
    public void f2_theDuelsPetsStandBesideTheirOwnersAndARoundNobodyChoosesIsPlayedWhenItsTimeIsUp() throws Exception {
        try (OtherPlayer ulla = OtherPlayer.join(GameWorld.SERVER, "Ulla", 1)) {
            Hero vido = enter("Vido");
            OtherPlayer.level(GameWorld.SERVER, "Ulla", 20);
            OtherPlayer.level(GameWorld.SERVER, "Vido", 20);
            GameView.queueText("r=2&pid=" + GameProtocol.playerId + "&tid=" + ulla.id + "&rid=-1&type=5&op=1&map=1");
            world.until(() -> ulla.invitation() != 0);
            ulla.send("r=2&pid=?&tid=" + GameProtocol.playerId + "&rid=" + ulla.invitation() + "&type=5&op=2&map=1");
            world.untilState(21);
            // the own pet beside the hero, its badge (OverlayView.refreshBadgeB) reading its HP
            game.Character pet = (game.Character) GameProtocol.currentMap2.pet;
            assertSame(pet, GameView.currentBattle.combatants[Battles.CHALLENGER_SLOT - 1]);
            assertEquals(vido.pet.hp, pet.displayHp);
            // the other player's camp byte gives her sex, which her body is drawn by (Unit.setCamp)
            assertEquals(1, GameView.currentBattle.combatants[Battles.CHALLENGED_SLOT].side);
            // neither chooses, and the round's time is up
            synchronized (GameWorld.SERVER.world) {
                for (Battles.Duel duel : GameWorld.SERVER.world.battles.duels.values()) {
                    duel.deadline = 0;
                }
            }
            world.untilState(24);
            // round 2: she hits him as he flees; the duel is hers, and he keeps the hp it left him
            world.until(() -> GameView.currentMode == 21 && GameView.battlePanel.state == 5);
            Battles.Duel duel = GameWorld.SERVER.world.battles.duels.values().iterator().next();
            ulla.send("r=30&bid=" + duel.id + "&pid=?&rnd=2&p=" + String.format("33%02x00%02x00", Battles.CHALLENGED_SLOT, Battles.CHALLENGER_SLOT));
            world.until(() -> {
                synchronized (GameWorld.SERVER.world) {
                    return duel.fighters[0].action != null;
                }
            });
            world.click(button(1009));
            world.until(() -> {
                synchronized (GameWorld.SERVER.world) {
                    return GameView.currentMode == 10 && !duel.unsettled.contains(vido);
                }
            });
            assertTrue(vido.hp > 0 && vido.hp < Characters.maxHp(vido));
            assertEquals(GameProtocol.currentMap2.hp2, vido.hp);
        }
    }

    @Test
    public void f4_theHeraldsArenaIsEnteredForItsFee() {
        Hero hero = enter("Rival");
        int coins = hero.money[2];
        // the Herald's function: the arena list, with each arena's coins
        MainActivity.gameView.handleRequestType((short) Places.ARENA);
        world.until(() -> world.shownText().contains("Pit\n"));
        world.click(world.clickables("RemoveItemClickListener").get(0));
        world.until(() -> GameView.currentMode == 10 && GameProtocol.currentMap.id == Places.PIT);
        assertEquals(coins - 10, hero.money[2]);
        assertEquals(coins - 10, GameProtocol.currentMap2.getStat2((byte) 17));
    }
}
