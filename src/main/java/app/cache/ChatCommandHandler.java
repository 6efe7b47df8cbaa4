/*
 * Turns server-pushed command strings into changes to local game state and UI refresh requests,
 * and sends outgoing chat text. handleCommand splits a command on spaces and dispatches on the
 * first token. Its branches change the Character in GameProtocol.currentMap2, edit panels on
 * MainActivity.gameView.contentLayer, queue Command jumps, or post Messages to
 * GameView.toastHandler and alertHandler. Outgoing text goes from sendChannelMessage to sendText
 * to sendRaw, which either parks it in GameProtocol.keySuffix during a mode-1 battle or builds a
 * request and queues it. The static fields hold shared state: an xdelaycmd command waits in
 * delayedCommand until runDelayedCommand runs it once, and pollMessages throttles its posts using
 * the two timestamps and syncPending.
 */
package app.cache;

import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import app.media.image.core.BitmapCache;
import com.zendarel.game.resources.MainActivity;
import game.Character;
import game.ChatMessage;
import game.Command;
import game.Dimens;
import game.GameProtocol;
import game.GameView;
import game.Item;
import game.MessageCache;
import game.StringTable;
import game.ParseUtil;
import game.Unit;
import app.data.model.MemberRecord;
import app.data.model.PublishedMission;
import map.MapLayer;
import view.CharacterView;
import view.HudView;
import view.ItemListView2;
import view.ItemListView3;
import view.Overlay;
import view.PagedDialogView;
import view.PlayerPanel;
import view.RecordListScreen;
import view.RecordPageView;
import view.ShopPage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Every member is static, so the pending command, timestamps and sync flag are shared by all
 * callers in the process.
 */
public final class ChatCommandHandler {

    /**
     * Face icon size in pixels, computed once from 18 through Dimens.scaleText.
     */
    public static final float iconSize = Dimens.scaleText(18.0F);

    /**
     * Written only by the xdelaycmd branch of handleCommand, and cleared just before
     * runDelayedCommand executes it; null or empty means nothing is waiting.
     */
    private static String delayedCommand = null;
    /**
     * Start of the one-second window that pollMessages checks before posting the message summary;
     * nothing in this class writes it.
     */
    public static long lastQueueTime = 0;
    /**
     * Start of the one-second window that pollMessages checks before posting the sync message;
     * nothing in this class writes it.
     */
    public static long lastSyncTime = 0;
    /**
     * Starts true, so the first pollMessages call past the window posts message 21; pollMessages
     * clears it, and nothing in this class sets it again.
     */
    public static boolean syncPending = true;

    // Replaces "[f]n[/f]" tags with the face icon number n.
    public static CharSequence parseFaceTags(CharSequence cs) {
        if (cs == null) return "";
        String s = cs.toString();
        if (s == null) return "";
        // Whitespace-only input yields an empty string rather than the original sequence, so
        // callers never get back bare blanks.
        if ("".equals(s.trim())) return "";
        char[] c = s.toCharArray();
        if (c != null && c.length != 0) {
            // Kept so that recorded offsets can be bounds-checked against the original text when
            // the spans are applied.
            int len = s.length();
            // start is the index of the '[' of the currently open "[f]" tag, or -1 outside a tag;
            // sb collects the characters between the opening and closing tags.
            int start = -1;
            StringBuffer sb = null;
            List replacements = new ArrayList();
            for (int i = 0; i < c.length; i++) {
                // Characters other than '[' are collected only while a tag is open; text outside
                // tags is left where it is.
                if (c[i] != '[') {
                    if (start >= 0) {
                        sb.append(c[i]);
                    }
                } else if (start < 0) {
                    // An opening tag needs '[' followed by "f]" while no tag is open; i += 2 plus
                    // the loop increment resumes just after the ']'.
                    if (i + 1 < c.length && c[i + 1] == 'f') {
                        if (i + 2 < c.length && c[i + 2] == ']') {
                            sb = new StringBuffer();
                            start = i;
                            i += 2;
                            continue;
                        }
                    }
                    if (start >= 0) {
                        sb.append(c[i]);
                    }
                } else {
                    // While a tag is open, a '[' is checked for "/f]"; on a match i lands on the
                    // closing ']', so the recorded range runs from the opening '[' to the closing
                    // ']' inclusive.
                    if (i + 1 < c.length && c[i + 1] == '/') {
                        if (i + 2 < c.length && c[i + 2] == 'f') {
                            if (i + 3 < c.length && c[i + 3] == ']') {
                                i += 3;
                                // Trace for "a[f]3[/f]b": the opening '[' is at 1, '3' is
                                // collected at 4, the closing '[' at 5 moves i to 8, and the entry
                                // {1, 8, 3} is recorded. A body that ParseUtil.parseIntSafe cannot
                                // read gets -1 and is dropped when the spans are applied. A tag
                                // left unclosed at the end records nothing, so its text stays.
                                replacements.add(new int[]{start, i, ParseUtil.parseIntSafe(sb.toString(), -1)});
                                start = -1;
                                continue;
                            }
                        }
                    }
                    // A '[' inside an open tag that does not start "[/f]" joins the collected text
                    // handed to ParseUtil.parseIntSafe.
                    if (start >= 0) {
                        sb.append(c[i]);
                    }
                }
            }
            // The spans are laid over a copy of the whole original text, so the tag characters
            // stay in the buffer and each ImageSpan draws the icon over the range it covers.
            SpannableStringBuilder ssb = new SpannableStringBuilder(cs);
            for (int j = 0; j < replacements.size(); j++) {
                int[] entry = (int[]) replacements.get(j);
                // An entry is applied only when both offsets fall inside the text and the face
                // number is a valid index into Dimens.faceIconIds; for example "[f]99[/f]" stays
                // as raw text if that array has 99 or fewer entries.
                if (entry != null && entry.length == 3 && entry[0] >= 0 && entry[0] < len && entry[1] >= 0 && entry[1] < len && entry[2] >= 0 && entry[2] < Dimens.faceIconIds.length) {
                    // The end is entry[1] + 1 because setSpan treats its end as exclusive; 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                    // absorbed into the icon.
                    ssb.setSpan(new ImageSpan(GameView.appContext, Dimens.faceIconIds[entry[2]]), entry[0], entry[1] + 1, 33);
                }
            }
            return ssb;
        }
        // Reached only when the character array is empty.
        return "";
    }

    /**
     * Each call checks two independent conditions, and either, both or neither may post a Message
     * to GameView.toastHandler.
     */
    public static void pollMessages() {
        // Posts the MessageCache summary as message 22 once at least 1000 ms have passed since
        // lastQueueTime and timed entries exist, then drops expired entries. This method does not
        // update lastQueueTime, so every call past the window that still finds timed entries posts
        // again.
        if (System.currentTimeMillis() - lastQueueTime >= 1000 && MessageCache.getTimedCount() > 0) {
            String summary = MessageCache.buildSummary();
            Message msg = GameView.toastHandler.obtainMessage(22, summary);
            GameView.toastHandler.sendMessage(msg);
            MessageCache.removeExpired();
        }
        // One-shot: syncPending is cleared before the message is sent, so message 21 goes out once
        // each time the flag is set.
        if (System.currentTimeMillis() - lastSyncTime >= 1000 && syncPending) {
            syncPending = false;
            Message msg2 = GameView.toastHandler.obtainMessage(21, new Object());
            GameView.toastHandler.sendMessage(msg2);
        }
    }

    /**
     * Text that is null, blank, or starts with "cc" (indexOf returning 0 means a prefix) is
     * dropped; "cc hi" is discarded, while "xcc" and "a cc" pass through.
     */
    public static void sendText(String text) {
        if (text != null && !"".equals(text.trim()) && text.indexOf("cc") != 0) {
            sendRaw(text);
        }
    }

    /**
     * The channel number is prepended to the text as a single char, so the receiver reads the
     * channel from the first character.
     */
    public static void sendChannelMessage(String text, short channel) {
        if (text != null && !"".equals(text.trim())) {
            String body;
            // Only text containing a newline goes through ParseUtil.joinSplit. Single-line text
            // is used unchanged.
            if (text.indexOf("\n") >= 0) {
                body = ParseUtil.joinSplit(text, "\n", " ");
            } else {
                body = text;
            }
            // Text starting with "cc" or "x" skips the channel prefix and goes to sendText, which
            // discards the "cc" form; "x..." text is sent raw with no channel char.
            if (body.startsWith("cc") || body.startsWith("x")) {
                sendText(body);
                return;
            }
            StringBuffer sb = new StringBuffer();
            sb.append(body);
            // For channel 109 pendingUrl and a space are inserted first, then the channel char
            // before them, giving (char) 109 + pendingUrl + " " + body.
            if (channel == 109) {
                sb.insert(0, GameView.pendingUrl + " ");
            }
            sb.insert(0, (char) channel);
            sendRaw(sb.toString());
            // Local echo for channel 109: a ChatMessage made from currentMap2's name and id, the
            // channel char plus body (without pendingUrl), and flagBits shifted left by one and
            // cut to a byte goes to GameView.handlePacket. pendingUrl travels separately in extra
            // and turnPhase in flags.
            if (channel == 109 && GameProtocol.currentMap2 != null) {
                ChatMessage msg = new ChatMessage(
                        GameProtocol.currentMap2.name, GameProtocol.currentMap2.id,
                        (char) channel + body, (byte) (GameProtocol.currentMap2.flagBits << 1));
                msg.extra = GameView.pendingUrl;
                msg.flags = GameView.turnPhase;
                GameView.handlePacket(msg);
            }
        }
    }

    /**
     * At most one stored command runs per call.
     */
    public static void runDelayedCommand() {
        if (delayedCommand != null && delayedCommand.length() != 0) {
            String cmd = delayedCommand;
            // Cleared before handleCommand runs, so a stored command that is itself "xdelaycmd
            // ..." leaves its new payload in place instead of having it wiped afterwards.
            delayedCommand = null;
            handleCommand(cmd);
        }
    }

    public static void handleCommand(String cmd) {
        final String DIV = " ";
        // arr[0] is the command keyword and later tokens are its arguments. Because arguments are
        // split on spaces, a single-token argument loses everything after its first space; only
        // xalertgem rejoins tokens and only xdelaycmd reads the raw cmd.
        String[] arr = ParseUtil.splitNonEmpty(cmd, DIV);
        if (arr == null || arr.length <= 0) return;
        // When an Overlay with showId 106 is showing and its message equals the keyword, the
        // current panel is hidden before the command is dispatched.
        if (Overlay.showing && Overlay.current != null && arr[0].equals(Overlay.current.message) && Overlay.current.showId == 106) {
            GameView.hideCurrentPanel();
        }

        // Format "xalterpet <petId> <code> <value>": the change applies only when currentMap2.pet
        // has that id, and the code is cut to a byte before applyChange.
        if ("xalterpet".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null && arr.length >= 4) {
                int petId = ParseUtil.parseIntOrKeep(arr[1], 0);
                int accessCode = ParseUtil.parseIntOrKeep(arr[2], 0);
                int value = ParseUtil.parseIntOrKeep(arr[3], 0);
                Unit pet = GameProtocol.currentMap2 != null ? GameProtocol.currentMap2.pet : null;
                if (pet != null && pet.id == petId) {
                    pet.applyChange((byte) accessCode, value);
                }
            }
        } else if ("xalter_start_add_exp".equals(arr[0])) {
            // The start command sets loggedInFlag and copies currentMap2.taskId into activeTaskId;
            // xalter_end_add_exp below reverses both, setting -1, and asks for a redraw with bit
            // 512.
            GameProtocol.loggedInFlag = true;
            if (GameProtocol.currentMap2 != null) {
                GameProtocol.activeTaskId = GameProtocol.currentMap2.taskId;
            }
        } else if ("xalter_end_add_exp".equals(arr[0])) {
            GameProtocol.loggedInFlag = false;
            GameProtocol.activeTaskId = -1;
            if (MainActivity.gameView != null) {
                MainActivity.gameView.postRender(512, 0);
            }
        } else if ("xalter_flower".equals(arr[0])) {
            // Only a timestamp is recorded here; whatever reads MapLayer.lastFlashTime measures
            // from it.
            MapLayer.lastFlashTime = System.currentTimeMillis();
        } else if ("xalter_refresh_school".equals(arr[0])) {
            // Acts only when the primary view is a RecordPageView on tab (1, 0): clearing
            // loadedMatches makes the page reload its data, and bit 1024 asks for a redraw.
            if (GameProtocol.currentMap2 != null && MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null && MainActivity.gameView.contentLayer.primaryView instanceof RecordPageView) {
                RecordPageView rp = (RecordPageView) MainActivity.gameView.contentLayer.primaryView;
                if (rp.selectedIndex == 1 && rp.selectedSubIndex == 0) {
                    rp.loadedMatches = false;
                    MainActivity.gameView.postRender(1024, -1);
                }
            }
        } else if ("xalter_school2".equals(arr[0])) {
            // The redraw mask has one bit for each content view present: primary 1024, secondary
            // 2048, tertiary 4096. With primary and secondary open it is 3072. The same mask is
            // built in the school and money branches.
            if (GameProtocol.currentMap2 != null && MainActivity.gameView.contentLayer != null) {
                int mask = 0;
                if (MainActivity.gameView.contentLayer.primaryView != null) {
                    mask = 0 | 1024;
                }
                if (MainActivity.gameView.contentLayer.tertiaryView != null) {
                    mask |= 4096;
                }
                if (MainActivity.gameView.contentLayer.secondaryView != null) {
                    mask |= 2048;
                }
                MainActivity.gameView.postRender(mask, -1);
            }
        } else if ("xalter_school".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                // Bound coins are spent first and the shortfall comes from coins. With a price of
                // 100 and 30 bound coins, coins drop by 70 and bound coins become 0; with 150
                // bound coins, bound coins become 50 and coins are untouched. No check keeps coins
                // from going below zero.
                int price = ParseUtil.maxLevelValue;
                if (GameProtocol.currentMap2.boundCoins < price) {
                    GameProtocol.currentMap2.coins -= price - GameProtocol.currentMap2.boundCoins;
                    GameProtocol.currentMap2.boundCoins = 0;
                } else {
                    GameProtocol.currentMap2.boundCoins -= price;
                }
                // Bit 268435456 is posted with argument 0 before the per-view mask refresh.
                MainActivity.gameView.postRender(268435456, 0);
                if (MainActivity.gameView.contentLayer != null) {
                    int mask = 0;
                    if (MainActivity.gameView.contentLayer.primaryView != null) {
                        mask = 0 | 1024;
                    }
                    if (MainActivity.gameView.contentLayer.tertiaryView != null) {
                        mask |= 4096;
                    }
                    if (MainActivity.gameView.contentLayer.secondaryView != null) {
                        mask |= 2048;
                    }
                    MainActivity.gameView.postRender(mask, -1);
                }
            }
        } else if ("xalter_school_add_prentice".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                // Same split as xalter_school, with ParseUtil.maxCountValue as the price.
                int price = ParseUtil.maxCountValue;
                if (GameProtocol.currentMap2.boundCoins < price) {
                    GameProtocol.currentMap2.coins -= price - GameProtocol.currentMap2.boundCoins;
                    GameProtocol.currentMap2.boundCoins = 0;
                } else {
                    GameProtocol.currentMap2.boundCoins -= price;
                }
                // Same two-step redraw as xalter_school: bit 268435456 first, then the mask of the
                // content views that are present.
                MainActivity.gameView.postRender(268435456, 0);
                if (MainActivity.gameView.contentLayer != null) {
                    int mask = 0;
                    if (MainActivity.gameView.contentLayer.primaryView != null) {
                        mask = 0 | 1024;
                    }
                    if (MainActivity.gameView.contentLayer.tertiaryView != null) {
                        mask |= 4096;
                    }
                    if (MainActivity.gameView.contentLayer.secondaryView != null) {
                        mask |= 2048;
                    }
                    MainActivity.gameView.postRender(mask, -1);
                }
            }
        } else if ("xalter_money".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null && arr.length >= 2) {
                // arr[1] is the new absolute coin count, not a delta; the current count is passed
                // as the fallback to parseIntSafe. Redraws happen only when the value actually
                // changes, and bit 268435456 is posted here with argument 15.
                int coins = ParseUtil.parseIntSafe(arr[1], GameProtocol.currentMap2.coins);
                if (coins != GameProtocol.currentMap2.coins) {
                    GameProtocol.currentMap2.coins = coins;
                    MainActivity.gameView.postRender(268435456, 15);
                    if (MainActivity.gameView.contentLayer != null) {
                        int mask = 0;
                        if (MainActivity.gameView.contentLayer.primaryView != null) {
                            mask = 0 | 1024;
                        }
                        if (MainActivity.gameView.contentLayer.tertiaryView != null) {
                            mask |= 4096;
                        }
                        if (MainActivity.gameView.contentLayer.secondaryView != null) {
                            mask |= 2048;
                        }
                        MainActivity.gameView.postRender(mask, -1);
                    }
                }
            }
        } else if ("xalter_consume".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null && arr.length >= 2) {
                // The new gem count is written to both gems and rewardCount. Only a tertiary
                // ItemListView2 is redrawn, with bit 4096; other views are left alone.
                int gems = ParseUtil.parseIntSafe(arr[1], GameProtocol.currentMap2.gems);
                if (gems != GameProtocol.currentMap2.gems) {
                    GameProtocol.currentMap2.gems = gems;
                    GameProtocol.currentMap2.rewardCount = gems;
                    if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.tertiaryView != null && MainActivity.gameView.contentLayer.tertiaryView instanceof ItemListView2) {
                        MainActivity.gameView.postRender(4096, -1);
                    }
                }
            }
        } else if ("xalterplayer".equals(arr[0])) {
            // Same format as xalterpet, but the target is currentMap2 itself and it must match the
            // given player id.
            if (GameProtocol.currentMap2 != null && arr.length >= 4) {
                int playerId = ParseUtil.parseIntOrKeep(arr[1], 0);
                int accessCode = ParseUtil.parseIntOrKeep(arr[2], 0);
                int value = ParseUtil.parseIntOrKeep(arr[3], 0);
                Character player = GameProtocol.currentMap2;
                if (player != null && player.id == playerId) {
                    player.applyChange((byte) accessCode, value);
                }
            }
        } else if ("xdelaycmd".equals(arr[0])) {
            // Stored and executed later by runDelayedCommand().
            String delayed = cmd.replace("xdelaycmd ", "");
            // replace removes every "xdelaycmd " in cmd, not only the leading one, and keeps the
            // rest of the raw text with its spacing; "xdelaycmd xalert hi" stores "xalert hi".
            if (delayed != null && !"".equals(delayed)) {
                delayedCommand = delayed;
            }
        } else if ("xalert".equals(arr[0])) {
            if (arr.length >= 2) {
                // Only arr[1] is shown, so a message is cut at its first space; newlines inside
                // that token become "<br/>" line breaks.
                String msg = arr[1].replace("\n", "<br/>");
                GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
            }
        } else if ("xchatmsg".equals(arr[0])) {
            if (arr.length >= 2) {
                String msg = arr[1];
                // The text is wrapped as a chat message with an "x" prefix, channel id 10 and flag
                // 0, and goes through the normal packet path.
                GameView.handlePacket(new ChatMessage(StringTable.getString(2131362802), 10, "x" + msg, (byte) 0));
            }
        } else if ("xalertsprite".equals(arr[0])) {
            // The whole raw command is posted as message 508, and the handler does its own parsing
            // of it.
            Message msg0 = GameView.toastHandler.obtainMessage(508, cmd);
            GameView.toastHandler.sendMessage(msg0);
        } else if ("xalertgem".equals(arr[0])) {
            if (arr.length >= 2) {
                String msg = "";
                // All argument tokens are rejoined, each preceded by a space, so the result starts
                // with a space: "xalertgem a b" becomes " a b".
                for (int i = 1; i < arr.length; i++) {
                    msg = msg + DIV + arr[i];
                }
                msg = msg.replace("\n", "<br/>");
                boolean show = true;
                // With a CharacterView as primary view, the text is shown unless tab (1, 1) has
                // both pendingStat and pendingValue above 0. With any other primary view and no
                // ShopPage.pendingCard, the text is stored in ShopPage.pendingMessage instead of
                // shown. If a card is pending, it is shown.
                if (MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView instanceof CharacterView) {
                    CharacterView pv = (CharacterView) MainActivity.gameView.contentLayer.primaryView;
                    if (pv.selectedIndex == 1 && pv.selectedSubIndex == 1 && pv.pendingStat > 0 && pv.pendingValue > 0) {
                        show = false;
                    }
                } else if (ShopPage.pendingCard == null) {
                    ShopPage.pendingMessage = msg;
                    show = false;
                }
                if (show) {
                    GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
                }
            }
        } else if ("xalter_rename_player".equals(arr[0]) || "xalter_rename_pet".equals(arr[0])) {
            // Format "<keyword> <unitId> <newName>". A player rename sets the unit's name and uses
            // up one item 59081. A pet rename applies only when u.hasNext() is true: it sets
            // u.pet.name and uses up one item 59082.
            if (arr.length >= 3 && GameProtocol.currentMap2 != null) {
                int targetId = ParseUtil.parseIntOrKeep(arr[1], 0);
                String newName = arr[2];
                if (newName != null && !"".equals(newName)) {
                    Unit u = GameProtocol.findPage(targetId);
                    if (u != null) {
                        if ("xalter_rename_player".equals(arr[0])) {
                            u.name = newName;
                            if (GameProtocol.currentMap2.equipment != null) {
                                GameProtocol.currentMap2.equipment.removeItems(59081, 1);
                            }
                        } else if (u.hasNext()) {
                            u.pet.name = newName;
                            if (GameProtocol.currentMap2.equipment != null) {
                                GameProtocol.currentMap2.equipment.removeItems(59082, 1);
                            }
                            // When the renamed pet's owner is currentMap2, the weapon Item whose
                            // getColor() equals the pet's id takes the new name as well.
                            if (GameProtocol.currentMap2 != null && u.id == GameProtocol.currentMap2.id) {
                                Item item = u.getWeapon();
                                Unit pet2 = u.pet;
                                if (item != null && pet2 != null) {
                                    boolean isPet = false;
                                    if (item.getColor() == pet2.id) {
                                        isPet = true;
                                    }
                                    if (isPet) {
                                        item.itemName = newName;
                                    }
                                }
                            }
                        }
                        // After either rename, an open ShopPage is refreshed through message 23
                        // and an open ItemListView3 through message 26; since there is only one
                        // secondaryView, at most one of the two fires.
                        HudView contentLayer = MainActivity.gameView.contentLayer;
                        if (contentLayer != null && contentLayer.secondaryView != null && contentLayer.secondaryView instanceof ShopPage) {
                            ShopPage shopPage = (ShopPage) MainActivity.gameView.contentLayer.secondaryView;
                            Message msg1 = GameView.toastHandler.obtainMessage(23, shopPage);
                            GameView.toastHandler.sendMessage(msg1);
                        }
                        if (contentLayer != null && contentLayer.secondaryView != null && contentLayer.secondaryView instanceof ItemListView3) {
                            ItemListView3 listView = (ItemListView3) MainActivity.gameView.contentLayer.secondaryView;
                            Message msg2 = GameView.toastHandler.obtainMessage(26, listView);
                            GameView.toastHandler.sendMessage(msg2);
                        }
                    }
                }
            }
        } else if (StringTable.getStyledString(2131364651, 0).equals(arr[0])) {
            // These keywords are looked up through StringTable at runtime, and the literal
            // keywords tested above match first. The first three apply arr[1] as a change to stat
            // codes 15, 16 and 17.
            if (GameProtocol.currentMap2 != null) {
                int change = ParseUtil.parseIntOrKeep(arr[1], 0);
                GameProtocol.currentMap2.applyChange((byte) 15, change);
            }
        } else if (StringTable.getStyledString(2131364652, 0).equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                int change = ParseUtil.parseIntOrKeep(arr[1], 0);
                GameProtocol.currentMap2.applyChange((byte) 16, change);
            }
        } else if (StringTable.getStyledString(2131364653, 0).equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                int change = ParseUtil.parseIntOrKeep(arr[1], 0);
                GameProtocol.currentMap2.applyChange((byte) 17, change);
            }
        } else if (StringTable.getStyledString(2131364654, 0).equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                // Format "<keyword> <itemId> <delta>": only a negative delta removes items, -delta
                // of them. A delta of -3 removes 3, and zero or positive values change nothing.
                int itemId = ParseUtil.parseIntOrKeep(arr[1], 0);
                int delta = ParseUtil.parseIntOrKeep(arr[2], 0);
                if (delta <= 0 && delta < 0) {
                    GameProtocol.currentMap2.equipment.removeItems(itemId, -delta);
                }
            }
        } else if ("xreset".equals(arr[0])) {
            // Only outside a battle scene: a jump command (codes 20 and 19, target 1001) is
            // queued, waitStartTime is zeroed and nextState is set to 11. xenter_farm and
            // xalter_create_country queue their jumps the same way.
            if (GameProtocol.currentMap2 != null && GameView.battleScene == null) {
                Command cmd2 = Command.createJump((byte) 20, (byte) 19, GameProtocol.currentMap2.id, 1001);
                Command.pending.addElement(cmd2);
                GameView.waitStartTime = 0;
                MainActivity.gameView.nextState = 11;
            }
        } else if ("xfullupdate".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                // Requests a full refresh by queueing the URL built by buildMapUrl with code 2430.
                String url = GameProtocol.buildMapUrl(2430, null, true);
                GameView.queueText(url);
            }
        } else if ("xalter_playermode".equals(arr[0])) {
            // Format "xalter_playermode <id,id,...> <mode>". An id that cannot be parsed becomes
            // -1 before the lookup, and a negative mode is never written.
            if (GameProtocol.currentMap2 != null && arr.length >= 3) {
                byte newMode = ParseUtil.parseByteOrKeep(arr[2], (byte) 0);
                String[] ids = ParseUtil.splitString(arr[1], ",");
                if (ids != null) {
                    for (int i = 0; i < ids.length; i++) {
                        if (ids[i] != null) {
                            int pid = ParseUtil.parseIntOrKeep(ids[i], -1);
                            Unit tt;
                            // Only one case is skipped: the local player id, while
                            // currentMap2.rank is 1 or 5, receiving mode 0. Every other id and
                            // mode pair is applied.
                            if (pid != GameProtocol.playerId || GameProtocol.currentMap2.rank != 1 && GameProtocol.currentMap2.rank != 5 || newMode != 0) {
                                tt = GameProtocol.findPage(pid);
                                if (tt != null && newMode >= 0) {
                                    tt.rank = newMode;
                                }
                            }
                        }
                    }
                }
            }
        } else if ("xalter_matrixpower".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                // The events list is always cleared first, so a command with no argument leaves it
                // empty. Values are added as alternating key and value shorts, and a trailing
                // unpaired value is ignored: "3,7,9" gives [3, 7].
                GameProtocol.currentMap2.events.clear();
                if (arr.length >= 2) {
                    String[] parts = ParseUtil.splitString(arr[1], ",");
                    if (parts != null) {
                        for (int i = 0; i + 1 < parts.length; i += 2) {
                            short key = ParseUtil.parseShortOrKeep(parts[i], (short) 0);
                            short val = ParseUtil.parseShortOrKeep(parts[i + 1], (short) 0);
                            GameProtocol.currentMap2.events.add(Short.valueOf(key));
                            GameProtocol.currentMap2.events.add(Short.valueOf(val));
                        }
                    }
                }
            }
        } else if ("xupdaterelation".equals(arr[0])) {
            // Redraws a RecordPageView primary view with bit 1024; the argument only has to be
            // present.
            if (GameProtocol.currentMap2 != null && arr.length >= 2 && MainActivity.gameView != null && MainActivity.gameView.contentLayer != null && MainActivity.gameView.contentLayer.primaryView != null && MainActivity.gameView.contentLayer.primaryView instanceof RecordPageView) {
                MainActivity.gameView.postRender(1024, -1);
            }
        } else if ("xalter_findpath".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                // The lock on GameProtocol.payloadBytes is held while pathSteps, fontSize and
                // fontStyle are rewritten, so any code locking the same object sees either the old
                // path or the new one, never a mix.
                synchronized (GameProtocol.payloadBytes) {
                    GameProtocol.pathSteps.clear();
                    // Two tokens clear the path and show arr[1] as a message. Four or more set a
                    // new path from the comma-separated ints in arr[1], with arr[2] and arr[3]
                    // parsed as bytes defaulting to 10. Exactly three tokens only clear the path.
                    if (arr.length == 2) {
                        String msg = arr[1];
                        GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
                    } else if (arr.length >= 4) {
                        String msg = arr[1];
                        String fontSizeStr = arr[2];
                        String pathStr = arr[3];
                        int[] pathArray = ParseUtil.splitToInts(msg, ",");
                        if (pathArray != null && pathArray.length > 0) {
                            byte fontSize = ParseUtil.parseByteSafe(fontSizeStr, (byte) 10);
                            byte fontStyle = ParseUtil.parseByteSafe(pathStr, (byte) 10);
                            if (pathArray.length > 0) {
                                GameProtocol.pathSteps.clear();
                                GameProtocol.fontSize = fontSize;
                                GameProtocol.fontStyle = fontStyle;
                                for (int i = 0; i < pathArray.length; i++) {
                                    GameProtocol.pathSteps.add(Integer.valueOf(pathArray[i]));
                                }
                            }
                            // When GameProtocol.advancePathStep returns false, a fixed StringTable
                            // message is appended to the chat log.
                            if (!GameProtocol.advancePathStep()) {
                                GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364198), (byte) -1);
                            }
                        }
                    }
                }
            }
        } else if ("xalter_newmail".equals(arr[0])) {
            // The new-mail and new-reward keywords only set HudView flags; the reward keyword also
            // requests a redraw with bit 1073741824.
            HudView.blinkOn = true;
        } else if ("xalter_newreward".equals(arr[0])) {
            HudView.effectEnabled = true;
            MainActivity.gameView.postRender(1073741824, 0);
        } else if ("xalter_exchange".equals(arr[0])) {
            if (arr.length >= 3) {
                // Stat codes by type: 0 converts 15 to 16, 2 converts 16 to 17, and anything else,
                // including 1 and the fallback 15 for unreadable input, converts 15 to 17.
                // Destination 16 gains num, and destination 17 gains num * 1000: type 1 with num 5
                // takes 5 from stat 15 and adds 5000 to stat 17.
                byte type = ParseUtil.parseByteSafe(arr[1], (byte) 15);
                int num = ParseUtil.parseIntSafe(arr[2], 0);
                if (num > 0 && GameProtocol.currentMap2 != null) {
                    int srcType = 15;
                    int destType = 17;
                    if (type == 0) {
                        destType = 16;
                    } else if (type == 2) {
                        srcType = 16;
                        destType = 17;
                    }
                    // The source must hold at least num, and only destination 17 is also capped so
                    // that its total stays at or below 1,000,000,000.
                    if (num <= GameProtocol.currentMap2.getStat2((byte) srcType)) {
                        int destMax = GameProtocol.currentMap2.getStat2((byte) destType);
                        if (destType != 17 || destMax + num * 1000 <= 1000000000) {
                            int amount = destType == 16 ? num : num * 1000;
                            GameProtocol.currentMap2.applyChange((byte) srcType, -num);
                            GameProtocol.currentMap2.applyChange((byte) destType, amount);
                        }
                    }
                }
            }
        } else if ("xenter_farm".equals(arr[0])) {
            if (arr.length >= 2) {
                // The raw argument is packed by MapLayer.packMarker into the jump target, which is
                // queued with codes 10 and 10.
                int raw = ParseUtil.parseIntSafe(arr[1], 0);
                int targetX = MapLayer.packMarker(raw);
                Command cmd3 = Command.createJump((byte) 10, (byte) 10, GameProtocol.currentMap2.id, targetX);
                Command.pending.addElement(cmd3);
                GameView.waitStartTime = 0;
                MainActivity.gameView.nextState = 11;
            }
        } else if ("xalter_create_country".equals(arr[0])) {
            if (arr.length >= 4) {
                // Format "xalter_create_country <id> <name> <cost>": sets tier, label and grade
                // 51, deducts cost from stat 15, then jumps to the tile packed from the country id
                // and 0.
                int countryId = ParseUtil.parseIntSafe(arr[1], 0);
                String countryName = arr[2];
                int cost = ParseUtil.parseIntSafe(arr[3], 0);
                if (GameProtocol.currentMap2 != null) {
                    GameProtocol.currentMap2.tier = countryId;
                    GameProtocol.currentMap2.label = countryName;
                    GameProtocol.currentMap2.grade = 51;
                    GameProtocol.currentMap2.applyChange((byte) 15, -cost);
                    int targetX = MapLayer.packTile(countryId, 0);
                    Command cmd4 = Command.createJump((byte) 10, (byte) 10, GameProtocol.currentMap2.id, targetX);
                    Command.pending.addElement(cmd4);
                    GameView.waitStartTime = 0;
                    MainActivity.gameView.nextState = 11;
                }
            }
        } else if ("xalter_join_country".equals(arr[0])) {
            if (arr.length >= 4) {
                // Unlike creation, joining sets tier to the country id with no cost and no jump.
                int countryId = ParseUtil.parseIntSafe(arr[1], 0);
                String jobName = arr[2];
                byte rank = ParseUtil.parseByteSafe(arr[3], (byte) 0);
                if (GameProtocol.currentMap2 != null) {
                    GameProtocol.currentMap2.tier = countryId;
                    // label (the country name) takes arr[2], and grade (the rank) takes arr[3] with a default of 0.
                    GameProtocol.currentMap2.label = jobName;
                    GameProtocol.currentMap2.grade = rank;
                }
            }
        } else if ("xalter_success_contribute".equals(arr[0])) {
            if (arr.length >= 3) {
                // The target keyword picks the display name, what is deducted and the level.
                // money1 and money2 use level = amount. money3 uses amount / 10000, so 25000 gives
                // level 2. wood, iron, rock and missionitem remove items 59002, 59001, 59003 and
                // 59053. The targets are distinct, so at most one of the independent tests
                // matches.
                String target = arr[1];
                int amount = ParseUtil.parseIntSafe(arr[2], 0);
                if (GameProtocol.currentMap2 != null) {
                    String name = "";
                    int level = 0;
                    if ("money1".equals(target)) {
                        name = StringTable.getString(2131363507);
                        level = amount;
                        GameProtocol.currentMap2.applyChange((byte) 15, -amount);
                    }
                    if ("money2".equals(target)) {
                        name = StringTable.getString(2131363508);
                        level = amount;
                        GameProtocol.currentMap2.applyChange((byte) 16, -amount);
                    }
                    if ("money3".equals(target)) {
                        name = StringTable.getString(2131363509);
                        level = amount / 10000;
                        GameProtocol.currentMap2.applyChange((byte) 17, -amount);
                    }
                    if ("wood".equals(target)) {
                        name = StringTable.getString(2131364403);
                        level = amount;
                        GameProtocol.currentMap2.equipment.removeItems(59002, amount);
                    }
                    if ("iron".equals(target)) {
                        name = StringTable.getString(2131364404);
                        level = amount;
                        GameProtocol.currentMap2.equipment.removeItems(59001, amount);
                    }
                    if ("rock".equals(target)) {
                        name = StringTable.getString(2131364405);
                        level = amount;
                        GameProtocol.currentMap2.equipment.removeItems(59003, amount);
                    }
                    if ("missionitem".equals(target)) {
                        name = StringTable.getString(2131364510);
                        level = amount;
                        GameProtocol.currentMap2.equipment.removeItems(59053, amount);
                    }
                    // The message still goes out for an unknown target, with an empty name and
                    // level 0, and applyChange(95, 0) runs.
                    String msg = StringTable.getStringWithArgs(2131364428, amount + name, String.valueOf(level));
                    GameProtocol.currentMap2.applyChange((byte) 95, level);
                    GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
                    HudView contentLayer = MainActivity.gameView.contentLayer;
                    // When a PlayerPanel is open, its data is requested again through
                    // buildActionQuery with action 1.
                    if (contentLayer != null && contentLayer.secondaryView != null && contentLayer.secondaryView instanceof PlayerPanel) {
                        PlayerPanel panel = (PlayerPanel) contentLayer.secondaryView;
                        if (panel.player != null) {
                            String url = GameProtocol.buildActionQuery(1, panel.player.id);
                            GameView.queueText(url);
                        }
                    }
                }
            }
        } else if ("xalter_accept_join".equals(arr[0]) || "xalter_refuse_join".equals(arr[0])) {
            // Format "<keyword> <id,id,...>"; an id that cannot be parsed becomes 0 in the set.
            // Accepted members get rank 2, and refused members are removed from the panel.
            if (arr.length >= 2) {
                HudView lq = MainActivity.gameView.contentLayer;
                if (lq != null && lq.secondaryView != null && lq.secondaryView instanceof PlayerPanel) {
                    String join = arr[1];
                    if (join != null) {
                        String[] id_list = join.split(",");
                        if (id_list != null) {
                            HashSet id_set = new HashSet();
                            for (int i = 0; i < id_list.length; i++) {
                                id_set.add(ParseUtil.parseIntSafe(id_list[i], 0));
                            }
                            PlayerPanel pl_1 = (PlayerPanel) lq.secondaryView;
                            // The list is walked backwards so that removing an element does not
                            // shift the ones still to be visited.
                            for (int i = pl_1.members.size() - 1; i >= 0; --i) {
                                MemberRecord mi = (MemberRecord) pl_1.members.get(i);
                                if (mi != null && id_set.contains(mi.playerID)) {
                                    if ("xalter_accept_join".equals(arr[0])) {
                                        mi.rank = 2;
                                    } else if ("xalter_refuse_join".equals(arr[0])) {
                                        pl_1.members.remove(mi);
                                    }
                                }
                            }
                            // Whichever keyword matched picks the StringTable message, and message
                            // 35 then asks the panel to refresh.
                            int msg_res = 2131364418;
                            if ("xalter_refuse_join".equals(arr[0])) {
                                msg_res = 2131364419;
                            }
                            String msg = StringTable.getString(msg_res);
                            GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
                            Message m = GameView.toastHandler.obtainMessage(35, pl_1);
                            GameView.toastHandler.sendMessage(m);
                        }
                    }
                }
            }
        } else if ("xalter_remove_building".equals(arr[0])) {
            // The confirmation is appended whenever an argument exists, even for an id of 0 or
            // less; only a positive id with an open PlayerPanel triggers a refetch with action 2.
            if (arr.length >= 2) {
                String msg = StringTable.getString(2131364437);
                GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
                int buildingId = ParseUtil.parseIntSafe(arr[1], 0);
                if (buildingId > 0) {
                    HudView hm = MainActivity.gameView.contentLayer;
                    if (hm != null && hm.secondaryView != null && hm.secondaryView instanceof PlayerPanel) {
                        PlayerPanel panel = (PlayerPanel) hm.secondaryView;
                        if (panel.player != null) {
                            String url = GameProtocol.buildActionQuery(2, panel.player.id);
                            GameView.queueText(url);
                        }
                    }
                }
            }
        } else if ("xalter_country_kick".equals(arr[0])) {
            // The first matching member found walking backwards is removed and the loop stops. The
            // message and the message 35 refresh are sent even when no member matched.
            if (arr.length >= 2) {
                HudView pr = MainActivity.gameView.contentLayer;
                if (pr != null && pr.secondaryView != null && pr.secondaryView instanceof PlayerPanel) {
                    int rmId = ParseUtil.parseIntSafe(arr[1], 0);
                    PlayerPanel cv = (PlayerPanel) pr.secondaryView;
                    for (int i = cv.members.size() - 1; i >= 0; i--) {
                        MemberRecord ms = (MemberRecord) cv.members.get(i);
                        if (ms != null && rmId == ms.playerID) {
                            cv.members.remove(ms);
                            break;
                        }
                    }
                    String msg = StringTable.getString(2131364496);
                    GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
                    Message m2 = GameView.toastHandler.obtainMessage(35, cv);
                    GameView.toastHandler.sendMessage(m2);
                }
            }
        } else if ("xreset_country".equals(arr[0])) {
            // Country membership is cleared: tier and grade become -1 and label becomes empty.
            if (GameProtocol.currentMap2 != null) {
                GameProtocol.currentMap2.tier = -1;
                GameProtocol.currentMap2.label = "";
                GameProtocol.currentMap2.grade = -1;
                String msg = StringTable.getString(2131364495);
                GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
            }
        } else if ("xalter_success_throne".equals(arr[0])) {
            // Grade becomes 51 when the throne goes to currentMap2 itself and 2 otherwise, with a
            // different StringTable message for each case.
            if (arr.length >= 2 && GameProtocol.currentMap2 != null) {
                int targetId = ParseUtil.parseIntSafe(arr[1], 0);
                String msg;
                if (GameProtocol.currentMap2.id == targetId) {
                    GameProtocol.currentMap2.grade = 51;
                    msg = StringTable.getString(2131364514);
                } else {
                    GameProtocol.currentMap2.grade = 2;
                    msg = StringTable.getString(2131364513);
                }
                GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
            }
        } else if ("xalter_create_building".equals(arr[0])) {
            // Nine tokens are required. arr[1] is parsed and discarded, and arr[2] through arr[8]
            // are subtracted in order from the panel player's defense, speed, range, hp, armor,
            // agility and missionItems. The panel data is then requested again with action 2.
            if (arr.length >= 9 && GameProtocol.currentMap2 != null) {
                ParseUtil.parseIntSafe(arr[1], 0);
                int p1 = ParseUtil.parseIntSafe(arr[2], 0);
                int p2 = ParseUtil.parseIntSafe(arr[3], 0);
                int p3 = ParseUtil.parseIntSafe(arr[4], 0);
                int wood = ParseUtil.parseIntSafe(arr[5], 0);
                int iron = ParseUtil.parseIntSafe(arr[6], 0);
                int rock = ParseUtil.parseIntSafe(arr[7], 0);
                int iMiss = ParseUtil.parseIntSafe(arr[8], 0);
                HudView pr = MainActivity.gameView.contentLayer;
                if (pr != null && pr.secondaryView != null && pr.secondaryView instanceof PlayerPanel) {
                    PlayerPanel cv = (PlayerPanel) pr.secondaryView;
                    if (cv.player != null) {
                        cv.player.defense -= p1;
                        cv.player.speed -= p2;
                        cv.player.range -= p3;
                        cv.player.hp -= wood;
                        cv.player.armor -= iron;
                        cv.player.agility -= rock;
                        cv.player.missionItems -= iMiss;
                        String url = GameProtocol.buildActionQuery(2, cv.player.id);
                        GameView.queueText(url);
                    }
                }
            }
        } else if ("xalter_member_rank".equals(arr[0])) {
            // Every member with the matching id gets the new rank, since the loop does not stop at
            // the first match. The rank falls back to 2 when it cannot be parsed, and rank 2
            // selects a different message from any other rank.
            if (arr.length >= 3) {
                HudView pr2 = MainActivity.gameView.contentLayer;
                if (pr2 != null && pr2.secondaryView != null && pr2.secondaryView instanceof PlayerPanel) {
                    int tarMem = ParseUtil.parseIntSafe(arr[1], 0);
                    byte rank = ParseUtil.parseByteSafe(arr[2], (byte) 2);
                    PlayerPanel cv = (PlayerPanel) pr2.secondaryView;
                    for (int i = cv.members.size() - 1; i >= 0; i--) {
                        MemberRecord ms = (MemberRecord) cv.members.get(i);
                        if (ms != null && tarMem == ms.playerID) {
                            ms.rank = rank;
                        }
                    }
                    String msg = "";
                    if (rank == 2) {
                        msg = StringTable.getString(2131364503);
                    } else {
                        msg = StringTable.getString(2131364502);
                    }
                    GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
                    Message m = GameView.toastHandler.obtainMessage(35, cv);
                    GameView.toastHandler.sendMessage(m);
                }
            }
        } else if ("xalter_success_modify".equals(arr[0])) {
            // taxrate writes arr[2] as a short into currentRoom.size and refreshes through message
            // 33. enterfee writes arr[2] to player.cooldown and arr[3] to player.rewardMoney, then
            // refreshes through message 35.
            if (arr.length >= 2 && GameProtocol.currentMap2 != null) {
                HudView pr = MainActivity.gameView.contentLayer;
                if (pr != null) {
                    String face = arr[1];
                    // "taxrate" updates the RecordListScreen room (its size is the tax rate). "enterfee" needs arr[2] and
                    // arr[3] and updates the PlayerPanel player.
                    if ("taxrate".equals(face)) {
                        if (pr.primaryView != null && pr.primaryView instanceof RecordListScreen) {
                            RecordListScreen sr = (RecordListScreen) pr.primaryView;
                            if (sr.currentRoom != null && arr.length >= 3) {
                                short newTax = ParseUtil.parseShortOrKeep(arr[2], (short) 0);
                                sr.currentRoom.size = newTax;
                                Message m = GameView.toastHandler.obtainMessage(33, sr);
                                GameView.toastHandler.sendMessage(m);
                            }
                        }
                    } else if ("enterfee".equals(face) && pr.secondaryView != null && pr.secondaryView instanceof PlayerPanel) {
                        PlayerPanel cv = (PlayerPanel) pr.secondaryView;
                        if (cv.player != null && arr.length >= 4) {
                            int newFee = ParseUtil.parseIntSafe(arr[2], 0);
                            int openTime = ParseUtil.parseIntSafe(arr[3], 0);
                            cv.player.cooldown = newFee;
                            cv.player.rewardMoney = openTime;
                            Message m = GameView.toastHandler.obtainMessage(35, cv);
                            GameView.toastHandler.sendMessage(m);
                        }
                    }
                }
            }
        } else if ("xalter_success_rename".equals(arr[0])) {
            // One item 59075 is removed whenever the content layer exists, even if no
            // RecordListScreen is open to show the new name. The name is arr[1], a single token.
            if (arr.length >= 2 && GameProtocol.currentMap2 != null) {
                HudView pr = MainActivity.gameView.contentLayer;
                if (pr != null) {
                    if (GameProtocol.currentMap2.equipment != null) {
                        GameProtocol.currentMap2.equipment.removeItems(59075, 1);
                    }
                    String newName = arr[1];
                    if (pr.primaryView != null && pr.primaryView instanceof RecordListScreen) {
                        RecordListScreen sr = (RecordListScreen) pr.primaryView;
                        if (sr.currentRoom != null) {
                            sr.currentRoom.name = newName;
                            Message m = GameView.toastHandler.obtainMessage(33, sr);
                            GameView.toastHandler.sendMessage(m);
                        }
                    }
                }
            }
        } else if ("xalter_age_upgrade".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                // Unlike the other action queries, the id passed here is currentMap2.tier rather
                // than a player id.
                String url = GameProtocol.buildActionQuery(1, GameProtocol.currentMap2.tier);
                GameView.queueText(url);
            }
        } else if ("xalterpopMsg".equals(arr[0])) {
            // Builds a PagedDialogView with id 301 and hands it to GameView.alertHandler as
            // message 300, but only when the new view has no parent.
            if (arr.length >= 2) {
                String msg = arr[1];
                if (msg != null && !"".equals(msg)) {
                    String title = StringTable.getString(2131362803);
                    Overlay dialog = new PagedDialogView(GameView.appContext, (short) 301, (byte) -1, title, msg, true, false);
                    if (dialog.getParent() == null) {
                        dialog.setCallback(MainActivity.gameView);
                        Message msg3 = GameView.alertHandler.obtainMessage(300, dialog);
                        GameView.alertHandler.sendMessage(msg3);
                    }
                }
            }
        } else if ("xalter_playersprite".equals(arr[0])) {
            if (arr.length >= 2) {
                // The whole token array is stored as the unit's pendingStats. The unit then
                // re-resolves its frame, re-applies its current state and resets its move class to
                // 0.
                int id2 = ParseUtil.parseIntSafe(arr[1], 0);
                Unit ts = GameProtocol.findPage(id2);
                if (ts != null) {
                    ts.pendingStats = arr;
                    ts.view = ts.resolveFrame(false);
                    ts.setState(ts.state);
                    ts.setMoveClass((byte) 0);
                    if (ts.id == GameProtocol.playerId) {
                        // Rebuild the local player's icon from the new sprite.
                        int size = Dimens.dp(56.0F);
                        // Example: if Dimens.dp(56) is 112 px, the portrait offsets are 14 (size /
                        // 8) and 56 (size / 2). The frame comes from currentMap2.view, then bit 4
                        // and message 9 refresh the HUD.
                        int offsetX = size >> 3;
                        int offsetY = size >> 1;
                        Dimens.playerPortrait = new BitmapCache(Dimens.renderFrame(GameProtocol.currentMap2.view, size, size, -offsetX, offsetY));
                        MainActivity.gameView.postRender(4, -1);
                        Message m = GameView.toastHandler.obtainMessage(9, MainActivity.gameView.contentLayer);
                        GameView.toastHandler.sendMessage(m);
                    }
                }
            }
        } else if ("xalter_remove_item".equals(arr[0])) {
            if (arr.length >= 2) {
                // arr[1] is read as a short slot; a negative or unreadable value (fallback -1) is
                // skipped, and otherwise one item is removed from that slot.
                short itemId = ParseUtil.parseShortOrKeep(arr[1], (short) -1);
                if (itemId >= 0 && GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
                    GameProtocol.currentMap2.equipment.removeFromSlot(itemId, 1);
                }
            }
        } else if ("xalter_divorce".equals(arr[0])) {
            // Uses up one item 59080 and refreshes an open ShopPage or ItemListView3 the same way
            // the rename branch does.
            if (GameProtocol.currentMap2 != null && GameProtocol.currentMap2.equipment != null) {
                GameProtocol.currentMap2.equipment.removeItems(59080, 1);
                HudView pr4 = MainActivity.gameView.contentLayer;
                if (pr4 != null && pr4.secondaryView != null && pr4.secondaryView instanceof ShopPage) {
                    ShopPage shopPage = (ShopPage) MainActivity.gameView.contentLayer.secondaryView;
                    Message msg1 = GameView.toastHandler.obtainMessage(23, shopPage);
                    GameView.toastHandler.sendMessage(msg1);
                }
                if (pr4 != null && pr4.secondaryView != null && pr4.secondaryView instanceof ItemListView3) {
                    ItemListView3 listView = (ItemListView3) MainActivity.gameView.contentLayer.secondaryView;
                    Message msg2 = GameView.toastHandler.obtainMessage(26, listView);
                    GameView.toastHandler.sendMessage(msg2);
                }
            }
        } else if ("xalter_resetenhance".equals(arr[0])) {
            if (GameProtocol.currentMap2 != null) {
                // Clears bonusRate1 only when the pet is a Character, uses up one item 59083, and
                // refreshes the item views.
                Unit pet3 = GameProtocol.currentMap2.pet;
                if (pet3 != null && pet3 instanceof Character) {
                    ((Character) pet3).bonusRate1 = 0;
                }
                if (GameProtocol.currentMap2.equipment != null) {
                    GameProtocol.currentMap2.equipment.removeItems(59083, 1);
                }
                HudView pr4 = MainActivity.gameView.contentLayer;
                if (pr4 != null && pr4.secondaryView != null && pr4.secondaryView instanceof ShopPage) {
                    ShopPage shopPage = (ShopPage) MainActivity.gameView.contentLayer.secondaryView;
                    Message msg1 = GameView.toastHandler.obtainMessage(23, shopPage);
                    GameView.toastHandler.sendMessage(msg1);
                }
                if (pr4 != null && pr4.secondaryView != null && pr4.secondaryView instanceof ItemListView3) {
                    ItemListView3 listView = (ItemListView3) MainActivity.gameView.contentLayer.secondaryView;
                    Message msg2 = GameView.toastHandler.obtainMessage(26, listView);
                    GameView.toastHandler.sendMessage(msg2);
                }
            }
        } else if ("xalter_marry".equals(arr[0])) {
            // Format "xalter_marry <otherId> <otherName> <state>". A positive state points the
            // other unit's index and iconUrl back at currentMap2. Otherwise the previous partner
            // is unlinked; it is looked up through currentMap2.index before that field is
            // overwritten below, so this order has to stay.
            if (arr.length >= 4 && GameProtocol.currentMap2 != null) {
                int otherId = ParseUtil.parseIntSafe(arr[1], 0);
                String otherName = arr[2];
                int state = ParseUtil.parseIntSafe(arr[3], 0);
                if (state > 0) {
                    Unit t = GameProtocol.findPage(otherId);
                    if (t != null) {
                        t.index = GameProtocol.currentMap2.id;
                        t.iconUrl = GameProtocol.currentMap2.name;
                    }
                } else {
                    Unit t = GameProtocol.findPage(GameProtocol.currentMap2.index);
                    if (t != null) {
                        t.index = 0;
                        t.iconUrl = null;
                    }
                }
                GameProtocol.currentMap2.index = otherId;
                GameProtocol.currentMap2.iconUrl = otherName;
                // A state of 0 or less sends an "x"-prefixed StringTable notice through
                // GameView.sendText; a positive state refreshes an open CharacterView through
                // message 8.
                if (state <= 0) {
                    String msg = "x" + StringTable.getString(2131364603);
                    GameView.sendText(StringTable.getString(2131362802), msg);
                } else {
                    HudView pr2 = MainActivity.gameView.contentLayer;
                    if (pr2 != null && pr2.primaryView != null && pr2.primaryView instanceof CharacterView) {
                        CharacterView pv = (CharacterView) pr2.primaryView;
                        Message m = GameView.toastHandler.obtainMessage(8, pv);
                        GameView.toastHandler.sendMessage(m);
                    }
                }
            }
        } else if ("xalter_country_mission".equals(arr[0])) {
            // Acts only with a PlayerPanel open; arr[1] holds comma-separated order ids, and an
            // unreadable one becomes 0.
            HudView profile = MainActivity.gameView.contentLayer;
            if (profile != null && profile.secondaryView != null && profile.secondaryView instanceof PlayerPanel) {
                String id_str = arr[1];
                String[] id_list = id_str.split(",");
                if (id_list != null && id_list.length > 0) {
                    HashSet id_set = new HashSet();
                    for (int i = 0; i < id_list.length; i++) {
                        id_set.add(ParseUtil.parseIntSafe(id_list[i], 0));
                    }
                    int operator = ParseUtil.parseIntSafe(arr[2], 0);
                    boolean enable = false;
                    // Operator 0 clears isPublished on matching orders and shows 2131364402. Any other
                    // value sets it and shows 2131364401. isFull is cleared in both
                    // cases.
                    if (operator == 0) {
                        enable = true;
                    }
                    PlayerPanel pl_0 = (PlayerPanel) profile.secondaryView;
                    // A forward walk is fine here because nothing is removed from orders.
                    for (int i = 0; i < pl_0.orders.size(); ++i) {
                        PublishedMission mi = (PublishedMission) pl_0.orders.get(i);
                        if (mi != null && id_set.contains(mi.id)) {
                            if (enable) {
                                mi.isPublished = false;
                                mi.isFull = false;
                            } else {
                                mi.isPublished = true;
                                mi.isFull = false;
                            }
                        }
                    }
                    int msg_res = 2131364401;
                    if (enable) {
                        msg_res = 2131364402;
                    }
                    String msg = StringTable.getString(msg_res);
                    GameView.appendMessage(StringTable.getString(2131362803), msg, (byte) -1);
                    Message m = GameView.toastHandler.obtainMessage(35, pl_0);
                    GameView.toastHandler.sendMessage(m);
                }
            }
        }
    }

    // Extracts the number from an "itemID='...'" attribute, or -1.
    public static int parseItemId(String text) {
        if (text != null && !"".equals(text)) {
            // Example: "<x itemID='42'>" leaves "42'>" after the attribute, and cutting at the
            // next quote yields 42. Text without the attribute, or with nothing after it, returns
            // -1.
            String[] parts = ParseUtil.splitString(text, "itemID='");
            if (parts == null || parts.length < 2 || parts[1] == null || "".equals(parts[1])) {
                return -1;
            }
            parts = ParseUtil.splitString(parts[1], "'");
            return parts != null && parts.length > 0 && parts[0] != null && !"".equals(parts[0]) ? ParseUtil.parseIntSafe(parts[0], -1) : -1;
        } else {
            return -1;
        }
    }

    private static void sendRaw(String cmd) {
        // Blank or null text is dropped here too, which also covers callers that reach sendRaw
        // directly.
        if (cmd != null && !"".equals(cmd.trim())) {
            // In a battle between players the text goes with the next round request (r=30/36).
            if (GameView.currentBattle != null && GameView.currentBattle.mode == 1) {
                // The text waits in keySuffix for the next round request, and a second call before
                // then replaces the first.
                GameProtocol.keySuffix = cmd;
                return;
            }
            // Outside a mode-1 battle the text is wrapped by buildMessageRequest and queued
            // through GameView.queueText.
            String url = GameProtocol.buildMessageRequest(cmd);
            GameView.queueText(url);
        }
    }
}
