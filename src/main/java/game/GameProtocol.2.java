package game;

import android.os.Message;
import android.view.MotionEvent;

import com.zendarel.game.resources.MainActivity;

import view.CharacterView;
import view.FacilityPanel;
import view.Overlay;
import view.OverlayView;
import view.RecordListScreen;
import view.ShopPage;
import view.StationView;
import view.TradePanel;

/**
 * All guide progress lives in these static fields, so only one guide can run at a time and every
 * caller shares the same step.
 */
public final class GameProtocol {
    /**
     * Key looked up in currentMap2.equipment and passed to moveToTarget. It stays -1 until it is
     * set elsewhere.
     */
    private static int firstIndex = -1;
    /**
     * Second key. Mode 3 uses it for its second shop lookup, and modes 5 and 6 pass it to
     * battleScene.hasRank.
     */
    private static int mapLayer = -1;
    private static int busyCount = 0;
    private static byte dialogState = 0;
    /**
     * Together with currentStage, this holds the x and y of the tap that the replay and capture
     * steps send. -1 means no point is stored.
     */
    public static int mapId = -1;
    public static int currentStage = -1;
    public static final Long appId = 100000169L;
    public static GameSession currentMap2 = null;
    public static final java.util.List itemList2 = new java.util.ArrayList();
    public static final java.util.HashSet pendingKeys = new java.util.HashSet();
    public static int currentLevel = -1;
    public static int lastAction = -1;
    public static int dialogId = -1;
    public static byte statusCode = -99;
    private static BitmapSaver guideHelper = new BitmapSaver();
    public static boolean exitFlag = false;

    // Runs one step of the current scripted guide: depending on the guide mode and its step,
    // either shows a hint next to the target or replays the stored tap on it.
    // Returns whether the current mode was handled.
    public static boolean dispatchStep() {
        // Stays false only when busyCount matches none of the cases below. Every listed mode
        // reports true, even when its step ended the guide or only kept waiting.
        boolean handled = false;
        // The outer switch picks the guide by busyCount and the inner one picks the step by
        // dialogState. A step that finishes calls advanceStateStep. A step that only breaks runs
        // again on the next call, which is how the hint steps wait for the player to act.
        switch (busyCount) {
            case 2:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            // With bit 1 of qualityLevel clear, this only posts a render request
                            // and does not advance, so the same step is tried again on a later
                            // call.
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            // Distance of the target bar button from the right screen edge: 70 dp
                            // plus 64 dp per slot. With buttonIndexA 2 that is dp(198), so the
                            // hint opens at screenWidth - dp(198) and its arrow 60 dp further
                            // left.
                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexA * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362735),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(200));
                            break;
                        } else {
                            // Without the content layer there is nothing to point at, so the guide
                            // is ended rather than left waiting.
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            // Replays the stored point as a press (action 0, ACTION_DOWN) and then
                            // a release (action 1, ACTION_UP) at the same spot, both at event time
                            // 0. The layer gets the point in screen coordinates.
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            // While the character view and shop page are not both in place, the
                            // step breaks and waits. Only a missing layer or a missing item ends
                            // the guide.
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    if (currentMap2 != null && currentMap2.equipment != null) {
                                        // Positions before 20 in equipment are not part of the
                                        // shop grid. Position 27 gives index 7. Any position under
                                        // 20 gives a negative index, and that ends the guide here.
                                        int index = currentMap2.equipment.indexOf(firstIndex) - 20;
                                        if (index >= 0) {
                                            // Five columns on a 63 dp pitch, with the first cell
                                            // at (37, 73) dp inside the shop page. Index 7 is
                                            // column 2, row 1, so x = dp(163) and y = dp(136).
                                            int buttonX = Dimens.dp((index % 5) * 63 + 37);
                                            int buttonY = Dimens.dp((index / 5) * 63 + 73);
                                            int shopBuyBtnW = Dimens.dp(80);
                                            int shopBuyBtnH = Dimens.dp(240);
                                            int verticalBias = Dimens.dp(50);
                                            // The shop page's left edge on screen is screenWidth -
                                            // rightMargin - width, so adding the cell offset turns
                                            // a page position into a screen position. With
                                            // screenWidth 1280, rightMargin 20 and width 400, the
                                            // page starts at 860. The hint sits 50 dp below the
                                            // cell top and its arrow 110 dp below.
                                            openDialog(3,
                                                    (Dimens.screenWidth - lowerView.rightMargin - lowerView.width) + buttonX,
                                                    (lowerView.top + buttonY) + verticalBias,
                                                    StringTable.getString(2131362736),
                                                    shopBuyBtnH,
                                                    shopBuyBtnW,
                                                    (Dimens.screenWidth - lowerView.rightMargin - lowerView.width) + buttonX,
                                                    (lowerView.top + buttonY) + Dimens.dp(110));
                                            break;
                                        } else {
                                            stopAndNotify();
                                            break;
                                        }
                                    } else {
                                        stopAndNotify();
                                        break;
                                    }
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    // Reverses the conversion above: the stored screen tap becomes
                                    // a shop-page point before it is posted. A tap at x 900 on a
                                    // page starting at 860 arrives as 40.
                                    int localX = mapId - (Dimens.screenWidth - lowerView.rightMargin - lowerView.width);
                                    int localY = currentStage - lowerView.top;
                                    // what is 0, arg1 and arg2 carry the local point, and obj is
                                    // the target view. sendMessage only queues the message, so
                                    // advanceStateStep below runs before the handler delivers the
                                    // tap.
                                    Message msg = GameView.handler.obtainMessage(0, localX, localY, lowerView);
                                    GameView.handler.sendMessage(msg);
                                    advanceStateStep();
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 5: {
                        // Looks at the top of the HUD stack, not the content layer. The next
                        // overlay opened after the shop tap is expected there.
                        Overlay topView = view.HudView.peekStack();
                        // While the character view or shop page is still on top, or the stack is
                        // empty, the step breaks without advancing.
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int hintX = topView.left + Dimens.dp(100);
                            int hintY = topView.top + topView.height - Dimens.dp(110);
                            openDialog(1,
                                    hintX,
                                    hintY,
                                    StringTable.getString(2131362737),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    topView.left + Dimens.dp(100),
                                    topView.top + topView.height - Dimens.dp(40));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 6: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            // The overlay gets the point relative to its own left and top, the
                            // same way as the shop page above.
                            int localX = mapId - topView.left;
                            int localY = currentStage - topView.top;
                            Message msgExt = GameView.handler.obtainMessage(0, localX, localY, topView);
                            GameView.handler.sendMessage(msgExt);
                            advanceStateStep();
                            break;
                        } else {
                            break;
                        }
                    }
                    case 7: {
                        if (MainActivity.gameView.contentLayer != null) {
                            // Cleared before the closing hint opens, so the capture step that
                            // follows never posts a point left over from an earlier step.
                            mapId = -1;
                            currentStage = -1;
                            openDialog(4,
                                    0,
                                    (Dimens.screenHeight - Dimens.dp(120)),
                                    StringTable.getString(2131362724),
                                    Dimens.dp(180),
                                    Dimens.dp(50),
                                    0,
                                    Dimens.screenHeight - Dimens.dp(164));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 8: {
                        // Posts whatever point is stored, unchanged in screen coordinates, to the
                        // content layer. It is then cleared so no later step reuses it.
                        int captureX = mapId;
                        int captureY = currentStage;
                        Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                        GameView.handler.sendMessage(captureMsg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            // The opening steps match mode 2 with their own texts. Mode 2's closing hint is
            // replaced by a wait on exitFlag, and then a second shop round for mapLayer follows.
            case 3:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexA * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362739),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(200));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    if (currentMap2 != null && currentMap2.equipment != null) {
                                        int index = currentMap2.equipment.indexOf(firstIndex) - 20;
                                        if (index >= 0) {
                                            int buttonX = Dimens.dp((index % 5) * 63 + 37);
                                            int buttonY = Dimens.dp((index / 5) * 63 + 73);
                                            int shopBuyBtnW = Dimens.dp(80);
                                            int shopBuyBtnH = Dimens.dp(240);
                                            int verticalBias = Dimens.dp(50);
                                            openDialog(3,
                                                    (Dimens.screenWidth - lowerView.rightMargin - lowerView.width) + buttonX,
                                                    (lowerView.top + buttonY) + verticalBias,
                                                    StringTable.getString(2131362740),
                                                    shopBuyBtnH,
                                                    shopBuyBtnW,
                                                    (Dimens.screenWidth - lowerView.rightMargin - lowerView.width) + buttonX,
                                                    (lowerView.top + buttonY) + Dimens.dp(110));
                                            break;
                                        } else {
                                            // Unlike mode 2, an item before position 20 leaves
                                            // this step waiting instead of ending the guide.
                                            break;
                                        }
                                    } else {
                                        stopAndNotify();
                                        break;
                                    }
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    int localX = mapId - (Dimens.screenWidth - lowerView.rightMargin - lowerView.width);
                                    int localY = currentStage - lowerView.top;
                                    Message msg = GameView.handler.obtainMessage(0, localX, localY, lowerView);
                                    GameView.handler.sendMessage(msg);
                                    advanceStateStep();
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 5: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int hintX = topView.left + Dimens.dp(100);
                            int hintY = topView.top + topView.height - Dimens.dp(110);
                            openDialog(1,
                                    hintX,
                                    hintY,
                                    StringTable.getString(2131362741),
                                    Dimens.dp(300),
                                    Dimens.dp(60),
                                    topView.left + Dimens.dp(100),
                                    topView.top + topView.height - Dimens.dp(40));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 6: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int localX = mapId - topView.left;
                            int localY = currentStage - topView.top;
                            Message msgExt = GameView.handler.obtainMessage(0, localX, localY, topView);
                            GameView.handler.sendMessage(msgExt);
                            advanceStateStep();
                            break;
                        } else {
                            break;
                        }
                    }
                    case 7:
                        // Consumes the flag, so one signal advances exactly one step. Until the
                        // flag is set this step does nothing.
                        if (exitFlag) {
                            exitFlag = false;
                            advanceStateStep();
                            break;
                        } else {
                            break;
                        }
                    case 8: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    if (currentMap2 != null && currentMap2.equipment != null) {
                                        // Same grid lookup as step 3, but for mapLayer instead of
                                        // firstIndex.
                                        int index = currentMap2.equipment.indexOf(mapLayer) - 20;
                                        if (index >= 0) {
                                            int buttonX = Dimens.dp((index % 5) * 63 + 37);
                                            int buttonY = Dimens.dp((index / 5) * 63 + 73);
                                            int shopBuyBtnW = Dimens.dp(80);
                                            int shopBuyBtnH = Dimens.dp(300);
                                            int verticalBias = Dimens.dp(50);
                                            // The arrow for this hint is drawn 150 dp left of the
                                            // item cell; the hint itself stays on the cell.
                                            int horizontalBias = Dimens.dp(150);
                                            openDialog(3,
                                                    (Dimens.screenWidth - lowerView.rightMargin - lowerView.width) + buttonX,
                                                    (lowerView.top + buttonY) + verticalBias,
                                                    StringTable.getString(2131362742),
                                                    shopBuyBtnH,
                                                    shopBuyBtnW,
                                                    ((Dimens.screenWidth - lowerView.rightMargin - lowerView.width) + buttonX) - horizontalBias,
                                                    (lowerView.top + buttonY) + Dimens.dp(110));
                                            break;
                                        } else {
                                            stopAndNotify();
                                            break;
                                        }
                                    } else {
                                        stopAndNotify();
                                        break;
                                    }
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 9: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof CharacterView) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null && lowerView instanceof ShopPage) {
                                    int localX = mapId - (Dimens.screenWidth - lowerView.rightMargin - lowerView.width);
                                    int localY = currentStage - lowerView.top;
                                    Message msg = GameView.handler.obtainMessage(0, localX, localY, lowerView);
                                    GameView.handler.sendMessage(msg);
                                    advanceStateStep();
                                }
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 10: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int hintX = topView.left + Dimens.dp(100);
                            int hintY = topView.top + topView.height - Dimens.dp(110);
                            openDialog(1,
                                    hintX,
                                    hintY,
                                    StringTable.getString(2131362743),
                                    Dimens.dp(300),
                                    Dimens.dp(60),
                                    topView.left + Dimens.dp(100),
                                    topView.top + topView.height - Dimens.dp(40));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 11: {
                        Overlay topView = view.HudView.peekStack();
                        if (topView != null && !(topView instanceof CharacterView) && !(topView instanceof ShopPage)) {
                            int localX = mapId - topView.left;
                            int localY = currentStage - topView.top;
                            Message msgExt = GameView.handler.obtainMessage(0, localX, localY, topView);
                            GameView.handler.sendMessage(msgExt);
                            advanceStateStep();
                            break;
                        } else {
                            break;
                        }
                    }
                    // Same closing pair as steps 7 and 8 of mode 2: clear the point, show the last
                    // hint, then post the captured tap.
                    case 12: {
                        if (MainActivity.gameView.contentLayer != null) {
                            mapId = -1;
                            currentStage = -1;
                            openDialog(4,
                                    0,
                                    (Dimens.screenHeight - Dimens.dp(120)),
                                    StringTable.getString(2131362724),
                                    Dimens.dp(180),
                                    Dimens.dp(50),
                                    0,
                                    Dimens.screenHeight - Dimens.dp(164));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 13: {
                        int captureX = mapId;
                        int captureY = currentStage;
                        Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                        GameView.handler.sendMessage(captureMsg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 5:
                switch (dialogState) {
                    case 1:
                        // A return of 0 from moveToTarget counts as success. Any other result ends
                        // the guide.
                        if (moveToTarget(firstIndex) == 0) {
                            GameView.pendingAction = 27;
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        // Waits until the top dialog of the game view is an OverlayView. Any other
                        // dialog, or none, keeps this step pending.
                        Overlay topView = MainActivity.gameView.topDialog();
                        if (topView != null && topView instanceof OverlayView) {
                            int gotoBtnH = Dimens.dp(130);
                            int gotoBtnW = Dimens.dp(180);
                            int horizontalBias = Dimens.dp(86);
                            // Fixed position near the bottom left: 86 dp in from the left and 130
                            // dp up from the bottom.
                            openDialog(4,
                                    horizontalBias,
                                    (Dimens.screenHeight - gotoBtnH),
                                    StringTable.getString(2131362725),
                                    gotoBtnW,
                                    Dimens.dp(60),
                                    horizontalBias,
                                    Dimens.screenHeight - Dimens.dp(190));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 3: {
                        Overlay topView = MainActivity.gameView.topDialog();
                        if (topView != null && topView instanceof OverlayView && GameView.battleScene != null) {
                            // hasRank with 0 and 1 gives the x and y of the anchor. The hint opens
                            // 30 dp left of and 30 dp below it, and the arrow 160 dp left of and
                            // 90 dp below it.
                            short left = GameView.battleScene.hasRank(mapLayer, 0);
                            short top = GameView.battleScene.hasRank(mapLayer, 1);
                            int buttonExtraH = Dimens.dp(30);
                            int buttonH = Dimens.dp(120);
                            int buttonExtraW = Dimens.dp(160);
                            int buttonExtraX = Dimens.dp(90);
                            int buttonY = Dimens.dp(30);
                            int hintW = Dimens.dp(320);
                            openDialog(3,
                                    left - buttonExtraH,
                                    top + buttonY,
                                    StringTable.getString(2131362726),
                                    hintW,
                                    buttonH,
                                    left - buttonExtraW,
                                    top + buttonExtraX);
                            break;
                        } else {
                            break;
                        }
                    }
                    case 4: {
                        // Here the taps go to the game view itself rather than the content layer,
                        // so the stored point is used in screen coordinates.
                        MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(event);
                        MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(up);
                    }
                    // Step 4 above has no break. After the replayed tap, control falls into this
                    // default and ends the guide.
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 6:
                switch (dialogState) {
                    case 1:
                        if (moveToTarget(firstIndex) == 0) {
                            GameView.pendingAction = 27;
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        Overlay topView = MainActivity.gameView.topDialog();
                        if (topView != null && topView instanceof OverlayView) {
                            int gotoBtnH = Dimens.dp(130);
                            int gotoBtnW = Dimens.dp(200);
                            int horizontalBias = Dimens.dp(200);
                            openDialog(4,
                                    horizontalBias,
                                    (Dimens.screenHeight - gotoBtnH),
                                    StringTable.getString(2131362727),
                                    gotoBtnW,
                                    Dimens.dp(60),
                                    Dimens.dp(160),
                                    Dimens.screenHeight - Dimens.dp(190));
                            break;
                        } else {
                            break;
                        }
                    }
                    // Screen-coordinate point posted to GameView.popupView rather than the content
                    // layer, then cleared like the other capture steps.
                    case 3: {
                        int localX = mapId;
                        int localY = currentStage;
                        Message msg = GameView.handler.obtainMessage(0, localX, localY, GameView.popupView);
                        GameView.handler.sendMessage(msg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    case 4: {
                        Overlay topView = MainActivity.gameView.topDialog();
                        if (topView != null && topView instanceof OverlayView && GameView.battleScene != null) {
                            short left = GameView.battleScene.hasRank(mapLayer, 0);
                            short top = GameView.battleScene.hasRank(mapLayer, 1);
                            int hintX = left - Dimens.dp(30);
                            int hintY = top + Dimens.dp(30);
                            int hintTextW = Dimens.dp(240);
                            int hintTextH = Dimens.dp(120);
                            int buttonOffX = Dimens.dp(140);
                            int buttonOffY = Dimens.dp(90);
                            openDialog(3,
                                    hintX,
                                    hintY,
                                    StringTable.getString(2131362728),
                                    hintTextW,
                                    hintTextH,
                                    left - buttonOffX,
                                    top + buttonOffY);
                            break;
                        } else {
                            break;
                        }
                    }
                    // Unlike mode 5, this replay advances, and the guide goes on to a second
                    // round.
                    case 5: {
                        MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(event);
                        MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(up);
                        advanceStateStep();
                        break;
                    }
                    case 6:
                        // With no battle scene the hint is skipped and the guide moves on. With a
                        // scene whose owner flag is false, the step keeps waiting.
                        if (GameView.battleScene == null) {
                            advanceStateStep();
                            break;
                        } else {
                            if (GameView.battleScene.owner) {
                                // Anchored to the bottom right corner: 300 dp from the right edge
                                // and 130 dp from the bottom. The arrow sits 400 dp from the right
                                // and 240 dp from the bottom.
                                int hintX = Dimens.screenWidth - Dimens.dp(300);
                                int hintY = Dimens.screenHeight - Dimens.dp(130);
                                int hintW = Dimens.dp(270);
                                int hintH = Dimens.dp(120);
                                int hintBlock = Dimens.dp(400);
                                int hintBlockY = Dimens.dp(240);
                                openDialog(4,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362729),
                                        hintW,
                                        hintH,
                                        Dimens.screenWidth - hintBlock,
                                        Dimens.screenHeight - hintBlockY);
                                break;
                            } else {
                                break;
                            }
                        }
                    case 7: {
                        int localX = mapId;
                        int localY = currentStage;
                        Message msg = GameView.handler.obtainMessage(0, localX, localY, GameView.popupView);
                        GameView.handler.sendMessage(msg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    case 8: {
                        Overlay topView = MainActivity.gameView.topDialog();
                        if (topView != null && topView instanceof OverlayView) {
                            int gotoBtnH = Dimens.dp(130);
                            int gotoBtnW = Dimens.dp(200);
                            int horizontalBias = Dimens.dp(200);
                            openDialog(4,
                                    horizontalBias,
                                    (Dimens.screenHeight - gotoBtnH),
                                    StringTable.getString(2131362730),
                                    gotoBtnW,
                                    Dimens.dp(60),
                                    Dimens.dp(160),
                                    Dimens.screenHeight - Dimens.dp(190));
                            break;
                        } else {
                            break;
                        }
                    }
                    case 9:
                        int localX = mapId;
                        int localY = currentStage;
                        Message msg = GameView.handler.obtainMessage(0, localX, localY, GameView.popupView);
                        GameView.handler.sendMessage(msg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    case 10: {
                        // The anchor here always comes from hasRank with 19, not from mapLayer.
                        short left = GameView.battleScene.hasRank(19, 0);
                        short top = GameView.battleScene.hasRank(19, 1);
                        int hintX = left - Dimens.dp(30);
                        int hintY = top + Dimens.dp(30);
                        int hintTextW = Dimens.dp(240);
                        int hintTextH = Dimens.dp(120);
                        int buttonOffX = Dimens.dp(140);
                        int buttonOffY = Dimens.dp(90);
                        openDialog(3,
                                hintX,
                                hintY,
                                StringTable.getString(2131362731),
                                hintTextW,
                                hintTextH,
                                left - buttonOffX,
                                top + buttonOffY);
                        break;
                    }
                    case 11: {
                        MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(event);
                        MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                        MainActivity.gameView.onTouchEvent(up);
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 8:
                switch (dialogState) {
                    case 1:
                        if (currentMap2 != null) {
                            // Level 2 maps to case 1 and level 3 to case 2. Every other level,
                            // including 1, goes to case 0, so dialogId is always one of the three
                            // values before buildShopUrl.
                            int mapCase = currentMap2.level == 2 ? 1 : (currentMap2.level == 3 ? 2 : 0);
                            switch (mapCase) {
                                case 0:
                                    dialogId = 5810;
                                    break;
                                case 1:
                                    dialogId = 5811;
                                    break;
                                case 2:
                                    dialogId = 5812;
                                    break;
                            }
                            // The render request and queued text are sent, and the step advances
                            // at once. The next step then waits for a FacilityPanel as the primary
                            // view.
                            MainActivity.gameView.postRender(16384, 80);
                            GameView.queueText(buildShopUrl(dialogId));
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof FacilityPanel) {
                                int goodBtnW = Dimens.dp(40);
                                int goodBtnH = Dimens.dp(80);
                                int buyBtnOffsetZ = Dimens.dp(120);
                                int buyGoodBtnHAlt1 = Dimens.dp(180);
                                // Hint 40 dp right of and 120 dp below the panel's top left
                                // corner. The arrow sits on the left edge, 180 dp down.
                                openDialog(3,
                                        topView.left + goodBtnW,
                                        (topView.top + buyBtnOffsetZ),
                                        StringTable.getString(2131362732),
                                        Dimens.dp(200),
                                        goodBtnH,
                                        topView.left,
                                        (topView.top + buyGoodBtnHAlt1));
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    case 3:
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof FacilityPanel) {
                                // The panel gets the events directly, so the point is made local
                                // to it by subtracting its left and top. A tap at (500, 300) on a
                                // panel at (400, 200) arrives at (100, 100).
                                MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId - topView.left, currentStage - topView.top, 0);
                                topView.dispatchTouchEvent(event);
                                MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId - topView.left, currentStage - topView.top, 0);
                                topView.dispatchTouchEvent(up);
                                advanceStateStep();
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                            if (lowerView != null) {
                                // Left edge of the lower view on screen. The hint opens 30 dp left
                                // of it and 70 dp above the view's bottom, and the arrow 336 dp
                                // left of it.
                                int localAnchorX = Dimens.screenWidth - lowerView.rightMargin - lowerView.width;
                                int btnFromRX = localAnchorX - Dimens.dp(30);
                                int btnFromBY = lowerView.height - Dimens.dp(70);
                                int hintW = Dimens.dp(316);
                                int hintH = Dimens.dp(120);
                                int hintX = localAnchorX - Dimens.dp(336);
                                openDialog(2,
                                        btnFromRX,
                                        lowerView.top + btnFromBY,
                                        StringTable.getString(2131362733),
                                        hintW,
                                        hintH,
                                        hintX,
                                        (lowerView.top + lowerView.height) - Dimens.dp(100));
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    case 5:
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                            if (lowerView != null) {
                                // Same left edge as above, written as screenWidth - width -
                                // rightMargin. The order of the terms does not change the result.
                                MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId - (Dimens.screenWidth - lowerView.width - lowerView.rightMargin), currentStage - lowerView.top, 0);
                                lowerView.dispatchTouchEvent(event);
                                MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId - (Dimens.screenWidth - lowerView.width - lowerView.rightMargin), currentStage - lowerView.top, 0);
                                lowerView.dispatchTouchEvent(up);
                                advanceStateStep();
                                break;
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    case 6:
                        if (MainActivity.gameView.contentLayer != null) {
                            // Same closing pair as in modes 2 and 3: clear the point, show the
                            // last hint, then post the captured tap in step 7.
                            mapId = -1;
                            currentStage = -1;
                            openDialog(4,
                                    0,
                                    (Dimens.screenHeight - Dimens.dp(120)),
                                    StringTable.getString(2131362724),
                                    Dimens.dp(180),
                                    Dimens.dp(50),
                                    0,
                                    Dimens.screenHeight - Dimens.dp(164));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 7: {
                        int captureX = mapId;
                        int captureY = currentStage;
                        Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                        GameView.handler.sendMessage(captureMsg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 12:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            // Same bar-button placement as mode 2, but the slot comes from
                            // buttonIndexB.
                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexB * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362746),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(200));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            // Each trade step waits for a TradePanel as the primary view and
                            // breaks without advancing until it appears.
                            if (topView != null && topView instanceof TradePanel) {
                                int hintX = topView.left + Dimens.dp(46);
                                int hintY = topView.top + Dimens.dp(166);
                                int hintW = Dimens.dp(240);
                                int hintH = Dimens.dp(60);
                                int btn2X = topView.left + Dimens.dp(110);
                                openDialog(1,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362747),
                                        hintW,
                                        hintH,
                                        btn2X,
                                        topView.top + Dimens.dp(166));
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int localX = mapId - topView.left;
                                int localY = currentStage - topView.top;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 5: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                // A quarter of the panel width: with width 800 the hint opens 200
                                // px right of the panel's left edge.
                                int hintX = topView.left + (topView.width >> 2);
                                int hintY = topView.top + Dimens.dp(120);
                                int btnW = Dimens.dp(300);
                                int btnH = Dimens.dp(80);
                                int btn2X = topView.left + (topView.width >> 2);
                                int btn2Y = topView.top + Dimens.dp(190);
                                openDialog(3,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362748),
                                        btnW,
                                        btnH,
                                        btn2X,
                                        btn2Y);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 6: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int localX = mapId - topView.left;
                                int localY = currentStage - topView.top;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 7: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int hintX = topView.left + (topView.width >> 2);
                                int hintY = topView.top + Dimens.dp(164);
                                int btn1H = Dimens.dp(180);
                                int btn1W = Dimens.dp(80);
                                int btn2Y = topView.top + Dimens.dp(240);
                                openDialog(3,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362749),
                                        btn1H,
                                        btn1W,
                                        hintX,
                                        btn2Y);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 8: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int localX = mapId - topView.left;
                                int localY = currentStage - topView.top;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 9:
                        if (MainActivity.gameView.contentLayer != null) {
                            // While any Overlay is showing, the step breaks and waits.
                            if (!Overlay.showing) {
                                Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                                if (lowerView != null) {
                                    // Left edge of the lower view on screen. The hint goes 100 dp
                                    // right of it and 66 dp above the view's bottom, and the arrow
                                    // 170 dp right of it and 100 dp above the bottom.
                                    int hintX = Dimens.screenWidth - lowerView.rightMargin - lowerView.width;
                                    int hintY = lowerView.height;
                                    int hintTextW = Dimens.dp(200);
                                    int hintTextH = Dimens.dp(80);
                                    int buttonOffsetZ = Dimens.dp(66);
                                    int hintTextHAlt1 = Dimens.dp(100);
                                    openDialog(1,
                                            hintX + Dimens.dp(100),
                                            (lowerView.top + hintY) - buttonOffsetZ,
                                            StringTable.getString(2131362750),
                                            hintTextW,
                                            hintTextH,
                                            hintX + Dimens.dp(170),
                                            (lowerView.top + hintY) - hintTextHAlt1);
                                    break;
                                } else {
                                    break;
                                }
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 10: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                            if (lowerView != null) {
                                // Screen tap converted to lower-view coordinates, using the same
                                // left edge as the hint step before it.
                                int localX = mapId - (Dimens.screenWidth - lowerView.rightMargin - lowerView.width);
                                int localY = currentStage - lowerView.top;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, lowerView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 11: {
                        if (MainActivity.gameView.contentLayer != null) {
                            mapId = -1;
                            currentStage = -1;
                            openDialog(4,
                                    0,
                                    (Dimens.screenHeight - Dimens.dp(120)),
                                    StringTable.getString(2131362724),
                                    Dimens.dp(180),
                                    Dimens.dp(50),
                                    0,
                                    Dimens.screenHeight - Dimens.dp(164));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 12: {
                        int captureX = mapId;
                        int captureY = currentStage;
                        Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                        GameView.handler.sendMessage(captureMsg);
                        mapId = -1;
                        currentStage = -1;
                        advanceStateStep();
                        break;
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 13:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            // Uses the buttonIndexB slot like mode 12, with a taller hint (120 dp)
                            // and an arrow 240 dp up from the bottom.
                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexB * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362752),
                                    Dimens.dp(240),
                                    Dimens.dp(120),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(240));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            // Also waits until the trade panel has a non-null entry. Without one,
                            // the step repeats on each call.
                            if (topView != null && topView instanceof TradePanel
                                    && ((TradePanel) topView).entry != null) {
                                // Anchored to the panel's bottom right corner: the hint 60 dp in
                                // and 70 dp up, and the arrow on the right edge 80 dp up.
                                int hintX = (topView.left + topView.width) - Dimens.dp(60);
                                int hintY = topView.top + topView.height - Dimens.dp(70);
                                int hintTextW = Dimens.dp(190);
                                int hintTextH = Dimens.dp(80);
                                int button2X = topView.left + topView.width;
                                int button2Y = topView.top + topView.height - Dimens.dp(80);
                                openDialog(1,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362753),
                                        hintTextW,
                                        hintTextH,
                                        button2X,
                                        button2Y);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof TradePanel) {
                                int localX = mapId - topView.left;
                                int localY = currentStage - topView.top;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 14:
                switch (dialogState) {
                    case 1: {
                        if (MainActivity.gameView.contentLayer != null) {
                            int btnOffX = Dimens.dp(120);
                            int btnOffY = Dimens.dp(130);
                            int btnW = Dimens.dp(240);
                            int btnHI = Dimens.dp(80);
                            // No view is used as an anchor. Everything is placed from the top
                            // right of the screen: the hint 120 dp from the right edge and 130 dp
                            // down, and the arrow 360 dp from the right edge.
                            int hintX = Dimens.screenWidth - Dimens.dp(360);
                            openDialog(2,
                                    Dimens.screenWidth - btnOffX,
                                    btnOffY,
                                    StringTable.getString(2131362756),
                                    btnW,
                                    btnHI,
                                    hintX,
                                    Dimens.dp(120));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay lowerView = MainActivity.gameView.contentLayer.secondaryView;
                            // Waits for a StationView as the lower view. Any other lower view, or
                            // none, keeps the step pending.
                            if (lowerView != null && lowerView instanceof StationView) {
                                int btnOffX = Dimens.dp(100);
                                int btnOffY = Dimens.dp(70);
                                int btnW = Dimens.dp(240);
                                int btnH = Dimens.dp(120);
                                int hintOffset = Dimens.dp(40);
                                int hintBias = Dimens.dp(130);
                                openDialog(3,
                                        (Dimens.screenWidth - lowerView.rightMargin - lowerView.width) + btnOffX,
                                        lowerView.top + btnOffY,
                                        StringTable.getString(2131362757),
                                        btnW,
                                        btnH,
                                        (Dimens.screenWidth - lowerView.rightMargin - lowerView.width) + hintOffset,
                                        lowerView.top + hintBias);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            // Replayed on the content layer in screen coordinates, like step 2.
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 15:
                switch (dialogState) {
                    case 1: {
                        if (MainActivity.gameView.contentLayer != null) {
                            if ((Settings.qualityLevel & 2) == 0) {
                                MainActivity.gameView.postRender(134217728, 0);
                                break;
                            }

                            // Same bar-button placement as mode 2, but the slot comes from
                            // buttonIndexC and the arrow sits 180 dp up.
                            int hintX = Dimens.dp(70) + MainActivity.gameView.contentLayer.buttonIndexC * Dimens.dp(64);
                            openDialog(4,
                                    ((Dimens.screenWidth - hintX)),
                                    (Dimens.screenHeight - Dimens.dp(64) - Dimens.dp(60)),
                                    StringTable.getString(2131362754),
                                    Dimens.dp(240),
                                    Dimens.dp(60),
                                    (Dimens.screenWidth - hintX) - Dimens.dp(60),
                                    Dimens.screenHeight - Dimens.dp(180));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            MotionEvent event = MotionEvent.obtain(0L, 0L, 0, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(event);
                            MotionEvent up = MotionEvent.obtain(0L, 0L, 1, mapId, currentStage, 0);
                            MainActivity.gameView.contentLayer.dispatchTouchEvent(up);
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 3: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            // Waits for a RecordListScreen as the primary view before showing the
                            // hint or replaying the tap.
                            if (topView != null && topView instanceof RecordListScreen) {
                                int hintX = topView.left + Dimens.dp(46);
                                int hintY = topView.top + Dimens.dp(166);
                                int btnW = Dimens.dp(260);
                                int btnH = Dimens.dp(120);
                                int button2X = topView.left + Dimens.dp(110);
                                int button2YBias = Dimens.dp(140);
                                openDialog(1,
                                        hintX,
                                        hintY,
                                        StringTable.getString(2131362755),
                                        btnW,
                                        btnH,
                                        button2X,
                                        topView.top + button2YBias);
                                break;
                            } else {
                                break;
                            }
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    case 4: {
                        if (MainActivity.gameView.contentLayer != null) {
                            Overlay topView = MainActivity.gameView.contentLayer.primaryView;
                            if (topView != null && topView instanceof RecordListScreen) {
                                int localX = mapId - topView.left;
                                int localY = currentStage - topView.top;
                                Message msg = GameView.handler.obtainMessage(0, localX, localY, topView);
                                GameView.handler.sendMessage(msg);
                                advanceStateStep();
                            }
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 16:
                switch (dialogState) {
                    case 1:
                        if (MainActivity.gameView.contentLayer != null) {
                            mapId = -1;
                            currentStage = -1;
                            // Fixed dp positions from the top left corner. No view is used as an
                            // anchor, and the point is cleared first so the capture in step 2
                            // sends only a point set after the hint opened.
                            openDialog(3, Dimens.dp(40), Dimens.dp(230), StringTable.getString(2131362758), Dimens.dp(134), Dimens.dp(80), Dimens.dp(10), Dimens.dp(290));
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    case 2: {
                        if (MainActivity.gameView.contentLayer != null) {
                            // busy is cleared before the capture is posted, not after the handler
                            // runs it.
                            GameView.busy = false;
                            int captureX = mapId;
                            int captureY = currentStage;
                            Message captureMsg = GameView.handler.obtainMessage(0, captureX, captureY, MainActivity.gameView.contentLayer);
                            GameView.handler.sendMessage(captureMsg);
                            mapId = -1;
                            currentStage = -1;
                            advanceStateStep();
                            break;
                        } else {
                            stopAndNotify();
                            break;
                        }
                    }
                    default:
                        stopAndNotify();
                        break;
                }
                handled = true;
                break;
            case 17:
                // Modes 17 and 18 run through handleState with the flag set to false and true. Its
                // result becomes the return value, so these two modes can report false.
                handled = handleState(false);
                break;
            case 18:
                handled = handleState(true);
                break;
        }
        return handled;
    }
}
