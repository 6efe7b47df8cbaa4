package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendarel.game.resources.MainActivity;

import game.Command;
import game.GameProtocol;
import game.GameView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubWorld.Hero;
import testing.GameWorld;
import view.NoticeListView;

/** The battles as a user fights them in the stand-in's world (F1). */
@RunWith(RobolectricTestRunner.class)
public class BattleWorldTest {
    @Test
    public void f1_aSlimeMetInTheMeadowIsFoughtOnAutoAndTheServerPaysItsExperienceAndCoins() {
        GameWorld world = GameWorld.start();
        try {
            world.enterWorld("Hunter");
            world.untilShown(NoticeListView.class);
            MainActivity.gameView.contentLayer.closeAll();
            // to the meadow, as a jump goes (RecordPanel2.tryAddItem)
            Command.pending.addElement(Command.createJump((byte) 4, (byte) 10, GameProtocol.currentMap2.id, Places.MEADOW));
            GameProtocol.fullscreenFlag = true;
            MainActivity.gameView.nextState = 11;
            world.until(() -> GameView.currentMode == 10 && GameProtocol.currentMap.id == Places.MEADOW);
            Hero hero;
            synchronized (GameWorld.SERVER.world) {
                hero = GameWorld.SERVER.world.onMap(Places.MEADOW).get(0);
                MapPlay.place(hero, Places.place(Places.MEADOW).spotX, 10);
                GameWorld.SERVER.world.maps.walk(hero, new byte[] {48, 0, 0, 0, 0, (byte) 0xDD, 0, 0, 0, 0, 0, 0});
            }
            world.untilState(22);
            assertEquals("Slime", GameView.currentBattle.combatants[4].name);
            int coins = hero.money[2];

            // on auto the client plays the rounds; the slime's fall is played out (its sprite 1/65537 once) and settled
            game.Settings.isAutoPlan = true;
            world.until(() -> GameView.currentMode == 10 && GameProtocol.currentMap2.getStat2((byte) 11) == 120);
            assertEquals(120, hero.exp);
            assertEquals(coins + 10, hero.money[2]);
            assertEquals(coins + 10, GameProtocol.currentMap2.getStat2((byte) 17));
        } finally {
            game.Settings.isAutoPlan = false;
            world.stop();
        }
    }
}
