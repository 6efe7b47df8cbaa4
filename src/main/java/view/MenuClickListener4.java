/*
 * Routes a debounced tap to a single action by comparing actionId with fixed string-table ids.
 * Many actions check state on GameProtocol.currentMap2 and the target, post a message and return
 * on failure, and otherwise queue a request through GameView.queueText and pop the panel's host
 * overlay. Others open a new panel or queue a jump command. Nothing happens without a current map,
 * and a null target only produces a message.
 */
package view;

import android.view.View;

import com.zendarel.game.resources.MainActivity;

import game.Command;
import game.GameProtocol;
import game.GameView;
import game.StringTable;
import game.Unit;
import app.cache.ChatCommandHandler;
import map.MapLayer;

// Handles the action buttons of a unit's detail panel; the button's string id selects the action.
final class MenuClickListener4 implements View.OnClickListener {
	/**
	 * Supplies the host overlay to pop, the context for new panels and the chat info, and for one
	 * action the unit whose id is sent.
	 */
	private DetailPanel panel;
	private Unit target;
	private int actionId;

	MenuClickListener4(DetailPanel detail, Unit t, int id) {
		this.panel = detail;
		this.target = t;
		this.actionId = id;
	}

	@Override
	public final void onClick(View view) {
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (GameProtocol.currentMap2 != null) {
				if (this.target == null) {
					GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getString(2131363156),
							(byte) -1);
				} else {
					if (this.actionId == 2131363414) {
						// The message must be longer than 2 characters. Its first character is
						// dropped, and the rest must contain itemID= and give a positive id from
						// ChatCommandHandler.parseItemId; otherwise the same message is shown.
						if (this.panel.info == null || this.panel.info.msg == null || this.panel.info.msg.length() <= 2) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getString(2131363752),
									(byte) -1);
							return;
						}
						String msgBody = this.panel.info.msg.substring(1);
						if (msgBody == null || "".equals(msgBody)) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getString(2131363752),
									(byte) -1);
							return;
						}
						if (msgBody.indexOf("itemID=") < 0) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getString(2131363752),
									(byte) -1);
							return;
						}
						int itemId = ChatCommandHandler.parseItemId(msgBody);
						if (itemId <= 0) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0), StringTable.getString(2131363752),
									(byte) -1);
							return;
						}
						// Without a host, the item detail panel is not opened either.
						if (this.panel.host != null) {
							this.panel.host.popAndAdd();
							new ItemDetailPanel2(this.panel.getContext(), itemId);
						}
					}
					// The checks run in order and the first failure returns: the current map is
					// chained, the target's head is the current map, the target has any other
					// head, or the map flags have mask 4 set.
					if (this.actionId == 2131363480) {
						if (GameProtocol.currentMap2.isChained()) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131363290, 0), (byte) -1);
							return;
						}
						if (this.target.head == GameProtocol.currentMap2) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131363305, 0), (byte) -1);
							return;
						}
						if (this.target.head != null) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131363304, 0), (byte) -1);
							return;
						}
						if ((GameProtocol.currentMap.flags & 4) == 4) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131363287, 0), (byte) -1);
							return;
						}
						// Every trade request in this method passes -1 first; only the unit id and
						// the two kind bytes change between actions.
						GameView.queueText(GameProtocol.buildTradeUrl(-1L, this.target.id, (byte) 1, (byte) 2));
						this.panel.host.popAndAdd();
					}
					// Uses the same chained and mask-4 checks as the action above, without the
					// head checks, then sends kind bytes 1 and 1.
					if (this.actionId == 2131363481) {
						if (GameProtocol.currentMap2.isChained()) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131363290, 0), (byte) -1);
							return;
						}
						if ((GameProtocol.currentMap.flags & 4) == 4) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0), "该地图不允许组队", (byte) -1);
							return;
						}
						GameView.queueText(GameProtocol.buildTradeUrl(-1L, this.target.id, (byte) 1, (byte) 1));
						this.panel.host.popAndAdd();
					}
					if (this.actionId == 2131363477) {
						// Mask 8 on the map flags blocks this action, and then both the current
						// map's exp and the target's exp must be at least 10.
						if ((GameProtocol.currentMap.flags & 8) == 8) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131363288, 0), (byte) -1);
							return;
						}
						if (GameProtocol.currentMap2.exp < 10 || this.target.exp < 10) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									"10" + StringTable.getStyledString(2131363303, 0), (byte) -1);
							return;
						}
						// Kind 5 is used only on a map without flag bit 1 and when the exp gap is under 5.
						// For example, 30 vs 27 gives 5, and 30 vs 22 gives 6.
						int tp;
						int diff = Math.abs(GameProtocol.currentMap2.exp - this.target.exp);
						if (!(GameProtocol.currentMap != null && GameProtocol.currentMap.hasFlag()) && diff < 5) {
							tp = 5;
						} else {
							tp = 6;
						}
						GameView.queueText(GameProtocol.buildTradeUrl(-1L, this.target.id, (byte) 1, (byte) tp));
						this.panel.host.popAndAdd();
					}
					// Has no checks; after queueing, it pops the top overlay and then closes all
					// host overlays.
					if (this.actionId == 2131363315) {
						GameView.queueText(GameProtocol.buildTradeUrl(-1L, this.target.id, (byte) 1, (byte) 7));
						this.panel.host.popAndAdd();
						this.panel.host.closeAll();
					}
					// Each of these three branches passes the target id to a GameView check, and
					// 2131363411 and 2131363410 share one. A non-negative result resets
					// loadedSearch and loadedRooms on an open RecordPageView, and the overlay is
					// popped either way.
					if (this.actionId == 2131363409) {
						if (GameView.checkPlayerId(this.target.id) >= 0 && this.panel.host.primaryView != null
								&& this.panel.host.primaryView instanceof RecordPageView) {
							RecordPageView el = (RecordPageView) this.panel.host.primaryView;
							el.loadedSearch = false;
							el.loadedRooms = false;
						}
						this.panel.host.popAndAdd();
					}
					if (this.actionId == 2131363408) {
						if (GameView.checkTargetId(this.target.id) >= 0 && this.panel.host.primaryView != null
								&& this.panel.host.primaryView instanceof RecordPageView) {
							RecordPageView el = (RecordPageView) this.panel.host.primaryView;
							el.loadedSearch = false;
							el.loadedRooms = false;
						}
						this.panel.host.popAndAdd();
					}
					if (this.actionId == 2131363411 || this.actionId == 2131363410) {
						if (GameView.checkOwnerId(this.target.id) >= 0 && this.panel.host.primaryView != null
								&& this.panel.host.primaryView instanceof RecordPageView) {
							RecordPageView el = (RecordPageView) this.panel.host.primaryView;
							el.loadedSearch = false;
							el.loadedRooms = false;
						}
						this.panel.host.popAndAdd();
					}
					if (this.actionId == 2131363483) {
						// Allowed only when the current map is a chain head. The request carries
						// the panel's own unit id, not the target's, with kind bytes 2 and 3, and
						// is queued after the pop.
						if (!GameProtocol.currentMap2.isChainHead()) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131362677, 0), (byte) -1);
							return;
						}
						this.panel.host.popAndAdd();
						GameView.queueText(GameProtocol.buildTradeUrl(-1L, this.panel.unit.id, (byte) 2, (byte) 3));
					}
					// This if/else splits the remaining ids: when actionId is not this one, the
					// else holds all later checks. Because actionId is fixed, at most one action
					// runs per tap.
					if (this.actionId == 2131363478) {
						// The target must not be the current map itself. Otherwise a new
						// ItemListPanel becomes GameView.infoPanel, and pendingUrl and turnPhase
						// are set from the target before setModeAndRefresh(4) runs and the panel
						// is attached.
						if (this.target.id == GameProtocol.currentMap2.id) {
							GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
									StringTable.getStyledString(2131363295, 0), (byte) -1);
						} else {
							this.panel.host.popAndAdd();
							GameView.infoPanel = new ItemListPanel(GameView.appContext);
							GameView.pendingUrl = this.target.name;
							GameView.turnPhase = this.target.side;
							GameView.infoPanel.setModeAndRefresh(4);
							GameView.attachInfoPanel();
						}
					} else {
						if (this.actionId == 2131363416) {
							// The player's own id is refused, and a current map with exp under 20
							// is refused before a ShopCartView is built with the target's name.
							if (this.target.id == GameProtocol.playerId) {
								GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
										StringTable.getStyledString(2131363302, 0), (byte) -1);
								return;
							}
							if (GameProtocol.currentMap2 == null) {
								return;
							}
							if (GameProtocol.currentMap2.exp < 20) {
								GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131362650),
										(byte) -1);
								return;
							}
							this.panel.host.popAndAdd();
							new ShopCartView(this.panel.getContext(), this.target.name, "");
						}
						if (this.actionId == 2131363488) {
							this.panel.host.popAndAdd();
							// A loading view with code 41 is shown before the task request is
							// queued.
							new CharacterView(this.panel.getContext(), 0, 0, null, 0).showLoadingWithBackground(41, true, false,
									true, "");
							GameView.queueText(GameProtocol.buildTaskUrl(this.target.id));
						}
						if (this.actionId == 2131363412) {
							// Needs the target to have a pet, whose id goes into the request with
							// the target id; a loading view with code 43 is shown first.
							if (this.target.pet == null) {
								GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
										StringTable.getStyledString(2131363776, 0), (byte) -1);
								return;
							}
							this.panel.host.popAndAdd();
							new PanelBuilder(this.panel.getContext(), null).showLoadingWithBackground(43, true, false, true,
									"");
							GameView.queueText(GameProtocol.buildPetUrl(this.target.id, this.target.pet.id));
						}
						if (this.actionId == 2131364208) {
							// All host overlays close before any check, so they stay closed even
							// when the action is refused.
							this.panel.host.closeAll();
							// Checks run in order: the current map is dead, it has a head, its exp
							// is under 20, or the target's exp is under 20. Only when all pass is
							// a jump command with the packed marker of the target id added to
							// Command.pending, the wait timer reset and the game view's next state
							// set to 11.
							if (GameProtocol.currentMap2.isDead()) {
								GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131363343),
										(byte) -1);
							} else if (GameProtocol.currentMap2.head != null) {
								GameView.appendMessage(StringTable.getStyledString(2131362803, 0),
										StringTable.getStyledString(2131363292, 0), (byte) -1);
							} else if (GameProtocol.currentMap2.exp < 20) {
								GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364212),
										(byte) -1);
							} else if (this.target.exp < 20) {
								GameView.appendMessage(StringTable.getString(2131362803), StringTable.getString(2131364213),
										(byte) -1);
							} else {
								int url2 = MapLayer.packMarker(this.target.id);
								Command cmd = Command.createJump((byte) 10, (byte) 10, GameProtocol.currentMap2.id, url2);
								Command.pending.addElement(cmd);
								GameView.waitStartTime = 0L;
								MainActivity.gameView.nextState = 11;
							}
						}
					}
				}
			}
		}
	}
}
