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
    // A null view is ignored; every other click plays effect 7 before dispatch.
    if (view != null) {
      SoundManager.playEffect(7, 0);
      switch (view.getId()) {
      case 0x3EA:
        owner.clearSelection();
        break;
      case 0x3EB:
        // Editing ends only when editing is on and a controller exists. It then returns to mode 0.
        if ((!this.owner.editing) || (this.owner.controller == null))
          break;
        this.owner.editing = false;
        this.owner.controller.finishEditing();
        this.owner.mode = 0;
        this.owner.refresh();
        break;
      case 0x3EC:
        GameView.infoPanel = new ItemListPanel(GameView.appContext);
        GameView.attachInfoPanel();
        break;
      case 0x3ED:
        // Each cleared side calls applyAction(1), so this can run twice.
        owner.dirty = true;
        if (owner.leftIndex >= 0) {
            owner.leftIndex = -1;
            owner.applyAction(1);
        }
        if (owner.rightIndex >= 0) {
            owner.rightIndex = -1;
            owner.applyAction(1);
        }
        OverlayView.access$1100(owner, view);
        break;
      case 0x3EE:
        owner.applyAction(1);
        break;
      case 0x3EF:
        owner.applyAction(2);
        break;
      case 0x3F0:
        // The same clearing happens before switching to mode 3.
        if (owner.leftIndex >= 0) {
            owner.leftIndex = -1;
            owner.applyAction(1);
        }
        if (owner.rightIndex >= 0) {
            owner.rightIndex = -1;
            owner.applyAction(1);
        }
        owner.setMode(3);
        break;
      case 0x3F1:
        owner.setMode(4);
        break;
      case 0x3F2:
        // Ignored while auto plan is on. Slot and controller data are set only when first entering
        // state 8.
        if (!Settings.isAutoPlan) {
            if (owner.currentState == 8) {
                owner.resetSelection();
                owner.mode = 8;
                owner.pendingCount = 1;
                owner.refresh();
                break;
            }
            owner.controller.applyData((byte[]) null);
            owner.unit.equipment = GameView.initialTarget(0);
            owner.currentState = 8;
            owner.mode = 8;
            owner.pendingCount = 1;
            owner.refresh();
        }
        break;
      case 0x3F3:
        // A busy protocol is stopped before the toggle. The new value is saved at once and shown
        // on buttons[5], and turning it on sets state 5.
        if (GameProtocol.isBusy())
          GameProtocol.stopAndNotify();
        Settings.isAutoPlan = !Settings.isAutoPlan;
        Settings.saveSettings();
        if (Settings.isAutoPlan) {
            this.owner.buttons[5].setBackgroundResource(2130838284);
            this.owner.currentState = 5;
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
