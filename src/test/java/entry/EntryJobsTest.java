package entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import app.cache.FileStorage;

import com.zendarel.game.resources.MainActivity;

import game.Dimens;
import game.GameConfig;
import game.GameProtocol;
import game.GameView;
import game.Settings;
import game.StringTable;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.GameWorld;
import view.CharacterCreateView;
import view.HelpView;
import view.HintOverlayView;
import view.HudView;
import view.InputField;
import view.LoginPanel;
import view.LoginView;
import view.MenuPanel;
import view.NoticeListView;
import view.Overlay;
import view.PageGridView;
import view.PagedDialogView;
import view.SettingsPanel;
import view.SplashPage;

/** The entry jobs (A1-A14), each as a user takes it, and the checks on their way. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {
    private GameWorld world;

    @After
    public void stop() {
        world.stop();
        GameConfig.serverTag = "9999";
        System.clearProperty("stub.resVersion");
        System.clearProperty("stub.apkVersion");
    }

    /** A1: a first start unpacks the bundled resources and loads their fragment index. */
    @Test
    public void unpacksTheBundledResourcesOnTheFirstStart() {
        world = GameWorld.start();
        world.untilState(6);
        assertTrue(world.states.containsAll(Arrays.asList(1, 7)));
        assertTrue(new File(FileStorage.ROOT + "fragment/frData").isFile());
        assertEquals(1, Settings.resVersion);
        assertFalse(GameProtocol.messageTable.isEmpty());
    }

    /** A2: with no update pending (the client published is this one, 1.0), the update check leads on to the login screen. */
    @Test
    public void checksForUpdatesAndShowsTheLoginScreenWhenNoneIsPending() {
        System.setProperty("stub.apkVersion", "1.0");
        world = GameWorld.start();
        world.untilState(6);
        List<Integer> states = world.states;
        assertEquals(Arrays.asList(5, 4, 3, 6), states.subList(states.indexOf(5), states.size()));
        assertNotNull(world.untilShown(LoginPanel.class));
    }

    /** A2: a newer resource version offered: its patch is downloaded and unpacked, and the card says so for the next start. */
    @Test
    public void downloadsAndAppliesAnOfferedResourcePatch() {
        System.setProperty("stub.resVersion", "2");
        world = GameWorld.start();
        world.tap("ThrottledStartListener");
        world.untilState(6);
        Settings.loadSettings();
        assertEquals(2, Settings.resVersion);
    }

    /** A3: the account and password typed on the login screen open the account's server list. */
    @Test
    public void logsInWithAccountAndPassword() throws Exception {
        GameConfig.serverTag = "1";
        world = GameWorld.start();
        world.untilState(6);
        register("bob1", "secret1");
        world.untilShown(LoginPanel.class);
        type("bob1", "secret1");
        world.tap("CredentialSubmitListener");
        world.chooseServer();
        world.untilShown(PageGridView.class);
        assertEquals("bob1", Settings.username);
    }

    /** A4: the account SDK signs in the local account it is set to, and nothing without one. */
    @Test
    public void signsInThroughTheAccountSdkOnlyWithALocalAccount() {
        System.clearProperty("login.uid");
        world = GameWorld.start();
        world.untilState(6);
        world.click(world.untilShown(LoginPanel.class));
        for (int i = 0; i < 20; i++) {
            world.frame();
        }
        assertEquals(6, GameView.currentMode);

        GameWorld.signIn();
        world.click(world.untilShown(LoginPanel.class));
        world.untilShown(HintOverlayView.class);
        assertEquals(System.getProperty("login.uid"), Settings.username);
    }

    /** A5: registering refuses an ill-formed name and a short password on its form, then registers and returns to the login. */
    @Test
    public void registersANewAccount() {
        GameConfig.serverTag = "1";
        world = GameWorld.start();
        world.untilState(6);
        world.tap("NavigateHomeListener");
        world.untilShown(LoginView.class);
        type("carl one", "secret1", "secret1");
        world.tap("SubmitClickListener");
        world.until(() -> world.shownText().contains(StringTable.getString(2131362684)));
        type("carl1", "pw77x", "pw77x");
        world.tap("SubmitClickListener");
        world.until(() -> StringTable.getString(2131362686).equals(ShadowToast.getTextOfLatestToast()));

        type("carl1", "secret1", "secret1");
        world.tap("SubmitClickListener");
        world.untilState(6);
        assertEquals("carl1", Settings.username);
    }

    /** A6: the server list goes back to the login screen, or on to the characters. */
    @Test
    public void choosesAServerOrGoesBack() {
        GameWorld.signIn();
        world = GameWorld.start();
        world.untilState(6);
        world.click(world.untilShown(LoginPanel.class));
        world.untilShown(HintOverlayView.class);
        world.tap("ExitClick");
        world.untilState(6);

        world.click(world.untilShown(LoginPanel.class));
        world.chooseServer();
        world.untilShown(PageGridView.class);
        assertEquals("Stand-in", Settings.regionName);
    }

    /** A7: the character list of the next login selects and enters a character. */
    @Test
    public void selectsAndEntersACharacterFromTheList() {
        world = GameWorld.start();
        world.enterWorld("Dora");
        restart();
        world.tap("SelectItemClickListener");
        world.tap("SelectItemClickListener");
        world.until(() -> GameView.currentMode == 10 && GameProtocol.currentMap2 != null);
        assertEquals("Dora", GameProtocol.currentMap2.name);
    }

    /** A8: the arrow under a selected character deletes it after the confirm. */
    @Test
    public void deletesTheSelectedCharacterAfterTheConfirm() {
        world = GameWorld.start();
        world.enterWorld("Fay");
        restart();
        world.tap("SelectItemClickListener");
        world.tap("ConfirmClickListener9");
        world.tap("ConfirmActionListener");
        world.until(() -> GameView.messageQueue.isEmpty() && world.clickables("DisableOnClickListener").size() == 3);
    }

    /** A9: the create screen's top images lie on the screen; the new character's name must be short and not all digits. */
    @Test
    public void createsACharacterWithAValidName() {
        GameWorld.signIn();
        world = GameWorld.start();
        world.untilState(6);
        world.click(world.untilShown(LoginPanel.class));
        world.chooseServer();
        world.tap("DisableOnClickListener");
        world.untilState(16);
        CharacterCreateView screen = world.untilShown(CharacterCreateView.class);
        world.until(() -> screen.getWidth() > 0);
        // the banner and the two images beside it, by their backgrounds
        List<Integer> tops = Arrays.asList(2130838180, 2130838181, 2130838172);
        int found = 0;
        for (int i = 0; i < screen.getChildCount(); i++) {
            View image = screen.getChildAt(i);
            if (image.getBackground() != null && tops.contains(shadowOf(image.getBackground()).getCreatedFromResId())) {
                found++;
                assertTrue("image " + i + " ends at " + image.getRight() + " of " + Dimens.screenWidth,
                        image.getRight() <= Dimens.screenWidth);
            }
        }
        assertEquals(3, found);
        create("Gertrude");
        world.until(() -> world.shownText().contains(StringTable.getString(2131362696)));
        create("123");
        world.until(() -> world.shownText().contains(StringTable.getString(2131364302)));
        create("Gert");
        world.until(() -> GameView.currentMode == 10 && GameProtocol.currentMap2 != null);
        assertEquals("Gert", GameProtocol.currentMap2.name);
    }

    /** A10: the character created enters the map under the HUD. */
    @Test
    public void entersTheWorldWithTheCharacterCreated() {
        world = GameWorld.start();
        world.gender = 1;
        world.enterWorld("Ann");
        assertEquals("Ann", GameProtocol.currentMap2.name);
        assertNotNull(world.find(HudView.class));
        // she is drawn in her own looks, which come with the units after her bag: her gender's body (Sprite kind 5, 3 the other's)
        assertEquals(5, game.core.Sprite.typeOf(GameProtocol.currentMap2.view.key));
    }

    /** A11: the settings of the login screen are kept once the panel is closed. */
    @Test
    public void keepsTheSettingsChosenBeforeTheLogin() {
        world = GameWorld.start();
        world.untilState(6);
        world.tap("OpenDialogListener");
        world.untilShown(SettingsPanel.class);
        // the second pair of buttons is the music: on, off
        world.click(world.clickables("OptionToggleListener").get(3));
        world.tap("MessageClickListener");
        assertFalse(Settings.bgVolumeOn);
        Settings.bgVolumeOn = true;
        Settings.loadSettings();
        assertFalse(Settings.bgVolumeOn);
    }

    /**
     * A12: the system menu's exit page lists the daily rewards; the day logged in on has its reward
     * among the gifts, claimed once; a day not reached is refused; and the page returns to the game.
     */
    @Test
    public void claimsTheDailyRewardOnceAndReturnsToTheGame() {
        world = GameWorld.start();
        world.enterWorld("Hal");
        openMenu();
        world.tap("OpenMenuClickListener");
        world.untilShown(SplashPage.class);
        world.until(() -> SplashPage.items != null && SplashPage.items.size() == 7);
        int copper = GameProtocol.currentMap2.elementPoints2;
        world.tap("LevelGateListener2");
        // the stand-in's welcome gift, then the day's
        world.until(() -> world.clickables("PlayerClickListener").size() == 2);
        world.click(world.clickables("PlayerClickListener").get(1));
        world.until(() -> GameProtocol.currentMap2.elementPoints2 == copper + 100
                && world.clickables("PlayerClickListener").size() == 1);
        world.click(world.clickables("LevelGateListener2").get(1));
        world.until(() -> world.shownText().contains(StringTable.getString(2131362673)));
        world.tap("ChildViewAddListener");
        world.until(() -> world.find(SplashPage.class) == null);
        assertEquals(10, GameView.currentMode);
    }

    /** A13: the back key asks first whether to log out, and its confirm quits the game. */
    @Test
    public void backKeyQuitsAfterTheConfirm() {
        world = GameWorld.start();
        world.untilState(6);
        world.activity.onKeyDown(4, null);
        world.untilShown(HelpView.class);
        assertTrue(world.shownText().contains(StringTable.getString(2131363024)));
        world.click(world.clickables("ThrottledLoginClickListener").get(0));
        assertTrue(world.activity.isFinishing());
        assertEquals(99, GameView.currentMode);
    }

    /** A14: leaving from the exit page saves, logs out and shows the login screen. */
    @Test
    public void logsOutToTheLoginScreen() {
        world = GameWorld.start();
        world.enterWorld("Ida");
        openMenu();
        world.tap("OpenMenuClickListener");
        world.tap("MainActivityStartListener");
        world.untilState(6);
        // laid out: a view changed off the UI thread stops all layout, and the screen stays black
        world.until(() -> world.find(LoginPanel.class) != null && world.find(LoginPanel.class).getWidth() > 0);
        assertNull(world.find(HudView.class));
        assertNull(GameProtocol.currentMap2);
    }

    /** A panel closed by the back key while it waits for its reply (the mall) stops being the one waiting. */
    @Test
    public void aPanelClosedBeforeItsReplyStopsWaiting() {
        world = GameWorld.start();
        world.enterWorld("Kim");
        world.until(() -> !NoticeListView.layoutPending);
        world.tap("OpenNtClickListener");
        world.activity.onKeyDown(4, null);
        for (int i = 0; i < 20; i++) {
            world.frame();
        }
        assertNull(Overlay.current);
    }

    /** A wrong password is refused with the server's text, and the login screen stays. */
    @Test
    public void refusesAWrongPassword() throws Exception {
        GameConfig.serverTag = "1";
        world = GameWorld.start();
        world.untilState(6);
        register("dan1", "secret1");
        world.untilShown(LoginPanel.class);
        type("dan1", "secret2");
        world.tap("CredentialSubmitListener");
        world.untilShown(HintOverlayView.class);
        world.tap("SetTypeClick");
        world.until(() -> world.shownText().contains("Wrong account or password."));
        world.untilState(6);
        world.untilShown(LoginPanel.class);
        // the refusal stays over the login screen that follows it
        ViewGroup screens = MainActivity.container;
        assertTrue(screens.getChildAt(screens.getChildCount() - 1) instanceof PagedDialogView);
    }

    /** The login form checks the account and the password before it sends anything, and says why. */
    @Test
    public void loginFormChecksTheAccountAndPassword() {
        GameConfig.serverTag = "1";
        world = GameWorld.start();
        world.untilState(6);
        world.untilShown(LoginPanel.class);
        type("", "secret1");
        world.tap("CredentialSubmitListener");
        world.until(() -> StringTable.getString(2131362683).equals(ShadowToast.getTextOfLatestToast()));
        type("eve1", "pass word");
        world.tap("CredentialSubmitListener");
        world.until(() -> StringTable.getString(2131362691).equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 20; i++) {
            world.frame();
        }
        assertEquals(6, GameView.currentMode);
    }

    /** A name another character has is refused with the server's text. */
    @Test
    public void refusesACharacterNameThatIsTaken() {
        world = GameWorld.start();
        world.enterWorld("Jo");
        world.stop();
        world = GameWorld.start();
        GameWorld.signIn();
        world.untilState(6);
        world.click(world.untilShown(LoginPanel.class));
        world.chooseServer();
        world.tap("DisableOnClickListener");
        world.untilState(16);
        create("Jo");
        world.until(() -> world.shownText().contains("That name is taken or blank."));
        assertEquals(16, GameView.currentMode);
    }

    /** A new start of the game with the same account, up to its character list. */
    private void restart() {
        world.stop();
        world = GameWorld.start();
        world.untilState(6);
        world.click(world.untilShown(LoginPanel.class));
        world.chooseServer();
        world.untilShown(PageGridView.class);
    }

    /** The system menu, once the notices that entering the map shows (once a process) have come. */
    private void openMenu() {
        world.until(() -> !NoticeListView.layoutPending);
        world.tap("ShowSettingsListener");
        world.untilShown(MenuPanel.class);
    }

    private void create(String name) {
        world.until(() -> world.activity.findViewById(40043) != null);
        ((InputField) world.activity.findViewById(40043)).setText(name);
        world.click(world.activity.findViewById(40045));
    }

    /** Types the values into the form's text fields, in their order. */
    private void type(String... values) {
        List<InputField> fields = world.findAll(InputField.class);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    /** Registers an account at the meta server with the client's own request. */
    private static void register(String name, String password) throws Exception {
        URL url = new URL("http://" + GameView.META_SERVER + "/q/h?" + GameProtocol.buildLoginRequest(name, password, "", ""));
        try (InputStream in = url.openStream()) {
            assertEquals(4, in.read());
        }
    }
}
