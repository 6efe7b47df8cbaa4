package server;

import static org.junit.Assert.assertEquals;

import com.zendarel.game.resources.MainActivity;

import game.Command;
import game.GameProtocol;
import game.GameView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubWorld.Hero;
import testing.GameWorld;
import view.NoticeListView;

/** The battles and arenas as a user takes them in the stand-in's world (F1, F4). */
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

    @Test
    public void f1_aSlimeMetInTheMeadowIsFoughtOnAutoAndTheServerPaysItsExperienceAndCoins() {
        Hero hero = enter("Hunter");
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
        assertEquals("Slime", GameView.currentBattle.combatants[4].name);
        int coins = hero.money[2];

        // on auto the client plays the rounds (as many as its misses take); the slime's fall is played out (its sprite
        // 1/65537 once) and settled
        game.Settings.isAutoPlan = true;
        long end = System.currentTimeMillis() + 120000L;
        // its 120 experience pass level 1's 100: level 2, with 20 toward the next; the coins are given last
        while (!(GameView.currentMode == 10 && GameProtocol.currentMap2.getStat2((byte) 17) == coins + 10) && System.currentTimeMillis() < end) {
            world.frame();
        }
        assertEquals(2, hero.level);
        assertEquals(20, hero.exp);
        assertEquals(20, GameProtocol.currentMap2.getStat2((byte) 11));
        // and a skill point with the level
        assertEquals(1, GameProtocol.currentMap2.getStat2((byte) 78));
        assertEquals(coins + 10, hero.money[2]);
        assertEquals(coins + 10, GameProtocol.currentMap2.getStat2((byte) 17));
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
