package entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import game.GameProtocol;
import game.GameView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.GameWorld;

@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {
    private GameWorld world;

    @After
    public void stop() {
        world.stop();
    }

    /** A10: the character created enters the map. */
    @Test
    public void entersTheWorldWithTheCharacterCreated() {
        world = GameWorld.start();
        world.enterWorld("Ann");
        assertEquals(10, GameView.currentMode);
        assertEquals("Ann", GameProtocol.currentMap2.name);
        assertNotNull(world.find(view.HudView.class));
    }
}
