/*
 * After a debounced tap for a non-null unit, refreshes the top overlay in place when it is a
 * DetailPanel already showing a unit with the same id. Otherwise it builds a new DetailPanel from
 * the stored context, parent, fallback message, flag and mode.
 */
package view;

import android.content.Context;
import android.view.View;

import game.ChatMessage;
import game.GameView;
import game.Unit;

final class PanelOpenClickListener implements View.OnClickListener {
	private Unit target;
	private Context context;
	private Overlay parent;
	private ChatMessage fallback;
	private boolean flag;
	private byte mode;

	PanelOpenClickListener(Unit t, Context ctx, Overlay parentPanel, ChatMessage fb, boolean showFlag, byte m) {
		this.target = t;
		this.context = ctx;
		this.parent = parentPanel;
		this.fallback = fb;
		this.flag = showFlag;
		this.mode = m;
	}

	@Override
	public final void onClick(View view) {
		// 防止一次性点击太多次
		if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L) {
			GameView.lastSyncTime = System.currentTimeMillis();
			if (this.target != null) {
				Overlay panel = HudView.peekStack();
				if (panel != null && panel instanceof DetailPanel) {
					DetailPanel detail = (DetailPanel) panel;
					// Units are matched by id, not by reference, so a newer Unit object with the
					// same id reuses the open panel through populate instead of constructing a
					// second one.
					if (detail.unit != null && detail.unit.id == this.target.id) {
						detail.populate();
						return;
					}
				}
				new DetailPanel(this.context, this.parent, this.target, this.fallback, this.flag, this.mode);
			}
		}
	}
}
