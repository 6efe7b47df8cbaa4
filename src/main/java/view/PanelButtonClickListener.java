/*
 * Routes clicks on an OverlayView's buttons, identified by ids 0x3EA to 0x3F3, to the owner's
 * actions after playing sound effect 7. Several cases work through the owner's shared fields:
 * updateCode and updateArg are set before onDismiss, selectedSlot and selectedId are cleared with
 * list rebuilds, and state records the mode. No GameView.lastSyncTime debounce applies here, so
 * every tap acts.
 */
package view;

import android.view.View;

import game.GameProtocol;
import game.GameView;
import game.Settings;
import game.SoundManager;

final class PanelButtonClickListener implements View.OnClickListener {
  private OverlayView owner;

  PanelButtonClickListener(OverlayView overlayView) {
    this.owner = overlayView;
  }

  @Override
  public final void onClick(View view) {
    // A null view is ignored without any sound.
    if (view != null) {
      SoundManager.playEffect(7, 0);
      switch (view.getId()) {
      case 0x3EA:
        owner.clearSelection();
        break;
      case 0x3EB:
        // Acts only when dirtyFlag is on and a board exists. It then resets the board and runs the
        // full refresh (updateCode 0).
        if ((!this.owner.dirtyFlag) || (this.owner.board == null))
          break;
        this.owner.dirtyFlag = false;
        this.owner.board.reset();
        this.owner.updateCode = 0;
        this.owner.onDismiss();
        break;
      case 0x3EC:
        // Each click creates a new ItemListPanel, stores it in GameView.infoPanel and then
        // attaches it.
        GameView.infoPanel = new ItemListPanel(GameView.appContext);
        GameView.attachInfoPanel();
        break;
      case 0x3ED:
        // Each cleared choice rebuilds list 1, so this can run twice.
        owner.noTarget = true;
        if (owner.selectedSlot >= 0) {
            owner.selectedSlot = -1;
            owner.buildList(1);
        }
        if (owner.selectedId >= 0) {
            owner.selectedId = -1;
            owner.buildList(1);
        }
        // selectAttack receives the clicked view as well as the owner.
        OverlayView.selectAttack(owner, view);
        break;
      case 0x3EE:
        owner.buildList(1);
        break;
      case 0x3EF:
        owner.buildList(2);
        break;
      case 0x3F0:
        // The same clearing happens before defending (action 3).
        if (owner.selectedSlot >= 0) {
            owner.selectedSlot = -1;
            owner.buildList(1);
        }
        if (owner.selectedId >= 0) {
            owner.selectedId = -1;
            owner.buildList(1);
        }
        owner.dispatchAction(3);
        break;
      case 0x3F1:
        owner.dispatchAction(4);
        break;
      case 0x3F2:
        // Ignored while auto plan is on. Highlights and target are reset only when first entering
        // state 8.
        if (!Settings.isAutoPlan) {
            if (owner.state == 8) {
                // In state 8 the same update code 8 with arg 1 is sent, but resetSelection runs in
                // place of clearing highlights and target.
                owner.resetSelection();
                owner.updateCode = 8;
                owner.updateArg = 1;
                owner.onDismiss();
                break;
            }
            owner.board.setHighlights((byte[]) null);
            owner.gameView.target = GameView.initialTarget(0);
            owner.state = 8;
            owner.updateCode = 8;
            owner.updateArg = 1;
            owner.onDismiss();
        }
        break;
      case 0x3F3:
        // A busy protocol is stopped before auto plan is toggled.
        if (GameProtocol.isBusy())
          GameProtocol.stopAndNotify();
        // The toggled flag is saved at once, and buttons[5] shows the new setting, so buttons must
        // hold at least six entries. Turning it on also forces state 5; turning it off leaves
        // state unchanged.
        Settings.isAutoPlan = !Settings.isAutoPlan;
        Settings.saveSettings();
        if (Settings.isAutoPlan) {
            this.owner.buttons[5].setBackgroundResource(2130838284);
            this.owner.state = 5;
        } else {
            this.owner.buttons[5].setBackgroundResource(2130838283);
        }
        break;
      default:
        break;
      }
    }
  }
}
