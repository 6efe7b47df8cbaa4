package view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import app.media.image.core.BitmapCache;
import com.zendarel.game.resources.MainActivity;
import com.zendarel.game.resources.R;
import game.Dimens;
import game.GameProtocol;
import game.ParseUtil;
import game.Settings;
import game.StringTable;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

/**
 * The in-game HUD. It is the bar of buttons that opens the game's panels, and the host of those
 * panels: a panel opened into layer 1 is the primary view (left side), into layer 2 the secondary
 * view (right side), and one opened without a layer the tertiary view (centred). Every overlay
 * opened here is also pushed on one stack shared by all instances, topmost last, so that "back"
 * closes the top one.
 */
public class HudView extends Overlay {

	/**
	 * Set by the bar listeners when their panel is opened: 1 team, 2 settings, 3 bag, 4 pet,
	 * 5 skills, 6 farm, 7 country. A set flag takes the badge off that bar button.
	 */
	public static boolean buttonFlag1 = false;
	public static boolean buttonFlag2 = false;
	public static boolean buttonFlag3 = false;
	public static boolean buttonFlag4 = false;
	public static boolean buttonFlag5 = false;
	public static boolean buttonFlag6 = false;
	public static boolean buttonFlag7 = false;

	public static boolean ready = false;
	/** New mail: the mail button blinks until the mail view is opened. */
	public static boolean blinkOn = false;
	/** New reward: the reward button carries effectViewA until it is pressed. */
	public static boolean effectEnabled = false;
	/** Set once the assistant button has been pressed; its highlight is not shown again. */
	public static boolean suppressAnimation = false;
	public static boolean disconnectShown = false;

	/** Raw screen point of the touch in progress, -1 when there is none. */
	public static float touchX = -1.0F;
	public static float touchY = -1.0F;

	/** Every overlay opened through a HudView, topmost last. */
	private static final Vector stack = new Vector();

	public Overlay primaryView = null;
	public Overlay secondaryView = null;
	public Overlay tertiaryView = null;

	/** Layer each open overlay was opened into: 1, 2, or -1 for the tertiary view. */
	private final Hashtable layers = new Hashtable();
	/** The view each open overlay hides while it is shown, restored when it closes. */
	private final Hashtable hiddenParents = new Hashtable();

	/** Bar slots counted from the right screen edge, the toggle being slot 0. */
	public int buttonIndexA = 0;
	public int buttonIndexB = 0;
	public int buttonIndexC = 0;
	/** Flag number of the first bar button still carrying its badge, -1 when none does. */
	public int selectedIndex3 = 0;
	/** True while the assistant button carries its highlight. */
	public boolean animating = false;
	/** 1 while the panels of the HUD are to be refreshed every frame (GameView posts 130 then). */
	public int mode = 0;

	public View overlayView = null;
	public View bottomPanel = null;
	public CompoundButton mainToggle = null;
	public CompoundButton menuToggle = null;
	public TextView titleText = null;
	public View effectViewA = null;
	public View effectViewB = null;
	public View effectViewC = null;
	private View mailBlink = null;
	private View[] badges = new View[8];

	public HudView(Context context, short type) {
		super(context, type, (short) -1);
		// The top row, switched by mainToggle (bit 0 of qualityLevel), from the right edge.
		LinearLayout top = new LinearLayout(context);
		top.setOnClickListener(new NoOpClickListener3(this));
		ViewGroup assistant = addButton(top, R.drawable.icon_assistant, R.string.TEXT_ASSISTANT, null);
		addButton(top, R.drawable.icon_new_mail, R.string.TEXT_MAIL_TITLE, new OpenSkillClickListener(this));
		addButton(top, R.drawable.icon_near, R.string.TEXT_WORLD_MENU_NEARBY, new OpenShopClickListener(this));
		addButton(top, R.drawable.icon_ui_troops4, R.string.TEXT_TEAM_MEMBER, new OpenGrClickListener(this));
		addButton(top, R.drawable.icon_ui_task4, R.string.TEXT_WORLD_MENU_MISSION, new OpenAvatarClickListener(this));
		addButton(top, R.drawable.icon_item, R.string.TEXT_WORLD_MENU_ITEM, new OpenRgClickListener(this));
		addButton(top, R.drawable.icon_mall, R.string.TEXT_SHOP, new OpenNtClickListener(this));
		addButton(top, R.drawable.icon_ui_activities, R.string.TEXT_ACTIVITY, new OpenRpClickListener(this));
		addButton(top, R.drawable.icon_gift, R.string.TEXT_REWARD, new OpenPanelClickListener(this));
		RelativeParams params = new RelativeParams(-2, 64);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, 0, 70, 0);
		addView(top, params);
		overlayView = top;
		mainToggle = addToggle(false, (Settings.qualityLevel & 1) == 0, R.drawable.icon_sw1, R.drawable.icon_sw2, top);
		mainToggle.setOnCheckedChangeListener(new ToggleSoundListener(this));

		// The bottom bar, switched by menuToggle (bit 1 of qualityLevel). The game's guide points at
		// the bag (its next step waits for the bag's page), farm and country buttons through
		// buttonIndexA, B and C: the arrow stands over the button that many slots from the right end.
		LinearLayout bar = new LinearLayout(context);
		bar.setOnClickListener(new NoOpClickListener4(this));
		ViewGroup[] cells = new ViewGroup[badges.length];
		addButton(bar, R.drawable.icon_social, R.string.TEXT_WORLD_MENU_SOCIAL, new ShowChatListener(this));
		cells[7] = addButton(bar, R.drawable.icon_country, R.string.TEXT_COUNTRY, new ShowFriendListener(this));
		cells[6] = addButton(bar, R.drawable.icon_home, R.string.TEXT_FARM, new ShowMailListener(this));
		cells[5] = addButton(bar, R.drawable.icon_skill_default, R.string.TEXT_WORLD_MENU_PLAYER_SKILL, new ShowPanelListener(this));
		cells[4] = addButton(bar, R.drawable.icon_pet, R.string.TEXT_WORLD_MENU_PET, new ShowRankListener(this));
		cells[3] = addButton(bar, R.drawable.icon_bag, R.string.TEXT_WORLD_MENU_BAG, new ShowShopListener(this));
		cells[1] = addButton(bar, R.drawable.icon_player, R.string.TEXT_WORLD_MENU_PLAYER, new ShowTeamListener(this));
		cells[2] = addButton(bar, R.drawable.icon_system, R.string.TEXT_WORLD_MENU_SYSTEM, new ShowSettingsListener(this));
		buttonIndexA = 3;
		buttonIndexB = 6;
		buttonIndexC = 7;
		params = new RelativeParams(-2, 64);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(0, 0, 70, 0);
		addView(bar, params);
		bottomPanel = bar;
		menuToggle = addToggle(true, (Settings.qualityLevel & 2) == 0, R.drawable.icon_left, R.drawable.icon_right, bar);
		menuToggle.setOnCheckedChangeListener(new ToggleCheckListener(this));
		// Each badge is a highlight over its bar button, shown until that panel has been opened.
		for (int i = 1; i < badges.length; i++) {
			badges[i] = createEffect(R.anim.hilight);
			cells[i].addView(badges[i], new RelativeParams(64, 64));
			badges[i].getViewTreeObserver().addOnPreDrawListener(new AnimationStarter(this, (AnimationDrawable) badges[i].getBackground()));
		}
		refreshBadge();

		// Highlights over the top row: items (slot 4) and activities (slot 2) until pressed, the
		// reward (slot 1) while effectEnabled, the mail (slot 8) while blinkOn, the assistant
		// (slot 9) until pressed once.
		effectViewB = addEffect(R.anim.hilight, 4);
		effectViewB.getViewTreeObserver().addOnPreDrawListener(new AnimationDelayListener(this, (AnimationDrawable) effectViewB.getBackground()));
		effectViewC = addEffect(R.anim.hilight, 2);
		effectViewC.getViewTreeObserver().addOnPreDrawListener(new AnimationKickListener(this, (AnimationDrawable) effectViewC.getBackground()));
		showRewardEffect();
		mailBlink = addEffect(R.anim.hilight, 8);
		mailBlink.getViewTreeObserver().addOnPreDrawListener(new BoundAnimationStarter(this, (AnimationDrawable) mailBlink.getBackground()));
		mailBlink.setVisibility(blinkOn ? View.VISIBLE : View.INVISIBLE);
		ImageView assistantEffect = null;
		if (!suppressAnimation) {
			assistantEffect = addEffect(R.anim.hilight, 9);
			assistantEffect.getViewTreeObserver().addOnPreDrawListener(new AnimationStartListener2(this, (AnimationDrawable) assistantEffect.getBackground()));
			animating = true;
		}
		assistant.getChildAt(0).setOnClickListener(new OpenImageDialogClickListener(this, assistantEffect));

		// Quick use of a potion for the character and for the pet, bottom left.
		ImageButton potion = new ImageButton(context);
		potion.setBackgroundResource(R.drawable.icon_player_hp);
		potion.setOnClickListener(new AutoEquipClickListener(this));
		params = new RelativeParams(64, 64);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addView(potion, params);
		potion = new ImageButton(context);
		potion.setBackgroundResource(R.drawable.icon_pet_hp);
		potion.setOnClickListener(new AutoEquipRangedClickListener(this));
		params = new RelativeParams(64, 64);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(64, 0, 0, 0);
		addView(potion, params);

		// The latest chat line above the bottom bar; a tap opens the chat.
		titleText = new TextView(context);
		titleText.setSingleLine(true);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(18));
		titleText.setTextColor(0xffffffff);
		titleText.setOnClickListener(new OpenItemListClickListener(this));
		params = new RelativeParams(400, 30);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.setMargins(0, 0, 0, 64);
		addView(titleText, params);

		// Top left: closes what is open, or opens the menu when nothing is.
		ImageButton back = new ImageButton(context);
		back.setBackgroundResource(R.drawable.icon_ui_closeall);
		back.setOnClickListener(new LoginShowListener(this));
		addView(back, new RelativeParams(64, 64));
	}

	/** A 64 by 64 button with its label at the bottom, added to the row. Returns its cell. */
	private ViewGroup addButton(LinearLayout row, int icon, int text, View.OnClickListener listener) {
		RelativeLayout cell = new RelativeLayout(getContext());
		TextView button = new TextView(getContext());
		button.setBackgroundResource(icon);
		button.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dimens.scaleText(16));
		button.setTextColor(0xffffffff);
		button.setText(StringTable.getString(text));
		button.setOnClickListener(listener);
		cell.addView(button, new RelativeParams(64, 64));
		row.addView(cell, new LinearLayout.LayoutParams(Dimens.dp(64), Dimens.dp(64)));
		return cell;
	}

	/**
	 * The switch in the corner slot 0 next to a row, bottom right for the bar and top right for
	 * the top row. Checked hides the row.
	 */
	private CompoundButton addToggle(boolean bottom, boolean checked, int checkedIcon, int uncheckedIcon, View row) {
		ToggleButton toggle = new ToggleButton(getContext());
		toggle.setTextOn("");
		toggle.setTextOff("");
		toggle.setChecked(checked);
		toggle.setBackgroundResource(checked ? checkedIcon : uncheckedIcon);
		row.setVisibility(checked ? (bottom ? View.INVISIBLE : View.GONE) : View.VISIBLE);
		RelativeParams params = new RelativeParams(64, 64);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		if (bottom) {
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}
		params.setMargins(0, 0, 6, 0);
		addView(toggle, params);
		return toggle;
	}

	private ImageView createEffect(int animation) {
		ImageView effect = new ImageView(getContext());
		effect.setBackgroundResource(animation);
		return effect;
	}

	/**
	 * An animated highlight over the top-row button in the given slot, added to this view itself
	 * so that the button listeners can remove it.
	 */
	private ImageView addEffect(int animation, int slot) {
		ImageView effect = createEffect(animation);
		RelativeParams params = new RelativeParams(64, 64);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, 0, 6 + 64 * slot, 0);
		addView(effect, params);
		return effect;
	}

	private void showRewardEffect() {
		if (effectEnabled && effectViewA == null) {
			effectViewA = addEffect(R.anim.gifthilight, 1);
			effectViewA.getViewTreeObserver().addOnPreDrawListener(new AnimationBeginListener(this, (AnimationDrawable) effectViewA.getBackground()));
		}
	}

	/** Takes the badge off each bar button whose panel has been opened. */
	public final void refreshBadge() {
		boolean[] flags = { false, buttonFlag1, buttonFlag2, buttonFlag3, buttonFlag4, buttonFlag5, buttonFlag6, buttonFlag7 };
		selectedIndex3 = -1;
		for (int i = 1; i < badges.length; i++) {
			if (flags[i] && badges[i] != null) {
				((ViewGroup) badges[i].getParent()).removeView(badges[i]);
				badges[i] = null;
			}
			if (badges[i] != null && selectedIndex3 < 0) {
				selectedIndex3 = i;
			}
		}
	}

	/**
	 * Redraw requests posted through GameView: 1024, 2048 and 4096 rebuild the primary, secondary
	 * and tertiary view, 8192 opens the list that has arrived (the market for NPC function 23, the
	 * skill or formation shop for a function of type 7 to 9, the compose shop (OrderDetailView) for types 4
	 * and 5, else the NPC shop in
	 * GameProtocol.cachedObjects), 1048576 opens the trade that has begun and
	 * 2097152 shows its change, 8388608 opens the repair (NPC function 20), 0x8000000 shows the bottom bar, 0x40000000 shows a new reward.
	 */
	public final void updateFromFlags(int flags, int arg) {
		if ((flags & 8192) != 0) {
			if (GameProtocol.dialogId == 23) {
				new ItemTradeView(getContext(), ItemTradeView.MODE_MAIN);
			} else {
				byte shop = GameProtocol.levelToTier(GameProtocol.dialogId);
				if (shop == 4 || shop == 5) {
					new OrderDetailView(getContext(), (short) GameProtocol.dialogId);
				} else {
					new FacilityPanel(getContext(), shop >= 7 && shop <= 9 ? shop : 3);
				}
			}
		}
		if ((flags & 1048576) != 0) {
			new StatusPanel(getContext());
		}
		if ((flags & 8388608) != 0 && GameProtocol.currentMap2 != null) {
			// NPC function 20, the repair: the character's equipment, each piece opened with the
			// repair buttons (OpenDetailClickListener2's mode 18)
			new CharacterView(getContext(), 1, 0, GameProtocol.currentMap2, 0).selectedSubIndex = -9999;
		}
		if ((flags & 2097152) != 0 && primaryView instanceof StatusPanel) {
			synchronized (GameProtocol.currentMap2.data) {
				((StatusPanel) primaryView).refresh();
			}
		}
		if ((flags & 1024) != 0) {
			refreshPrimary();
		}
		if ((flags & 2048) != 0) {
			refreshSecondary();
		}
		if ((flags & 4096) != 0 && tertiaryView != null) {
			tertiaryView.onDismiss();
		}
		if ((flags & 0x8000000) != 0) {
			menuToggle.setChecked(false);
		}
		if ((flags & 0x40000000) != 0) {
			showRewardEffect();
		}
		mailBlink.setVisibility(blinkOn ? View.VISIBLE : View.INVISIBLE);
	}

	public final void refreshPrimary() {
		if (primaryView != null) {
			primaryView.onDismiss();
		}
	}

	public final void refreshSecondary() {
		if (secondaryView != null) {
			secondaryView.onDismiss();
		}
	}

	/**
	 * Draws value, and when max is not negative a slash and max, with the ten digit bitmaps at the
	 * given alpha. Null when the digits are not loaded.
	 */
	public static BitmapCache renderNumbers(Bitmap[] digits, int value, int max, int alpha) {
		if (digits == null || digits.length < 10 || digits[0] == null) {
			return null;
		}
		String text = max < 0 ? String.valueOf(value) : value + "/" + max;
		int width = digits[0].getWidth();
		int height = digits[0].getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width * text.length(), height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setColor(0xffffffff);
		paint.setAlpha(alpha);
		paint.setStrokeWidth(2);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '/') {
				canvas.drawLine(width * (i + 1), 0, width * i, height, paint);
			} else if (c >= '0' && c <= '9' && digits[c - '0'] != null) {
				canvas.drawBitmap(digits[c - '0'], width * i, 0, paint);
			}
		}
		return new BitmapCache(bitmap);
	}

	/** The number shown on a level badge. */
	public static BitmapCache iconFor(int level) {
		return renderNumbers(Dimens.statDigits, level, -1, 255);
	}

	public static Overlay popStack() {
		synchronized (stack) {
			return stack.isEmpty() ? null : (Overlay) stack.remove(stack.size() - 1);
		}
	}

	public static Overlay peekStack() {
		synchronized (stack) {
			return stack.isEmpty() ? null : (Overlay) stack.lastElement();
		}
	}

	/** The button's label is the back text; a tap closes the overlay on top of the stack. */
	public static View.OnClickListener createBackListener(HudView hud) {
		return new ShowPanelClickListener(hud);
	}

	/** Closes the secondary and tertiary views. */
	public static View.OnClickListener createCancelListener(HudView hud) {
		return new HudBackClickListener(hud);
	}

	/** Closes the given overlay. */
	public static View.OnClickListener createCloseListener(HudView hud, Overlay overlay) {
		return new ActionClickListener6(hud, overlay);
	}

	/**
	 * Puts a close button in the top right corner of the overlay. Layer 1 closes the primary view
	 * and layer 2 the secondary view, each with the tertiary view; any other layer closes just
	 * this overlay. Overlays that clear their children add it again after each rebuild.
	 */
	public final void addCloseButton(Overlay overlay, int layer) {
		ImageButton close = new ImageButton(getContext());
		close.setBackgroundResource(R.drawable.icon_close);
		if (layer == 1) {
			close.setOnClickListener(new RefreshClickListener8(this));
		} else if (layer == 2) {
			close.setOnClickListener(new HudBackClickListener(this));
		} else {
			close.setOnClickListener(new ActionClickListener6(this, overlay));
		}
		RelativeParams params = new RelativeParams(40, 40);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params.setMargins(0, 5, 5, 0);
		overlay.addView(close, params);
	}

	/** Opens the overlay without a layer, as the tertiary view. */
	public final void addViewAt(View parent, Overlay overlay, boolean replace) {
		addTrackedView(parent, overlay, -1, replace);
	}

	/**
	 * Opens the overlay as the view of its layer and pushes it on the stack. With replace, the
	 * parent (when it is not this view) is hidden until the overlay closes, and a parent that is
	 * its layer's view stays that view (the mall under its buy popup); without it, the overlays
	 * already open in that layer are closed first.
	 */
	public final void addTrackedView(View parent, Overlay overlay, int layer, boolean replace) {
		if (overlay == null) {
			return;
		}
		if (layer != 1 && layer != 2) {
			layer = -1;
		}
		Overlay current;
		while (!replace && (current = viewOf(layer)) != null && current != overlay) {
			remove(current);
		}
		stack.removeElement(overlay);
		if (overlay.getParent() != null) {
			((ViewGroup) overlay.getParent()).removeView(overlay);
		}
		RelativeParams params = new RelativeParams(overlay.width, overlay.height, false);
		params.addRule(overlay.layoutGravity);
		params.addRule(overlay.textGravity);
		params.setMarginsScaled(overlay.leftOffset, overlay.topOffset, overlay.rightOffset, overlay.bottomOffset, false);
		addView(overlay, params);
		if (replace && parent != null && parent != this && parent != overlay) {
			parent.setVisibility(View.INVISIBLE);
			hiddenParents.put(overlay, parent);
		}
		layers.put(overlay, Integer.valueOf(layer));
		if (!replace || parent == null || parent != viewOf(layer)) {
			setViewOf(layer, overlay);
		}
		stack.addElement(overlay);
		mailBlink.setVisibility(blinkOn ? View.VISIBLE : View.INVISIBLE);
	}

	private Overlay viewOf(int layer) {
		return layer == 1 ? primaryView : layer == 2 ? secondaryView : tertiaryView;
	}

	private void setViewOf(int layer, Overlay overlay) {
		if (layer == 1) {
			primaryView = overlay;
		} else if (layer == 2) {
			secondaryView = overlay;
		} else {
			tertiaryView = overlay;
		}
	}

	/**
	 * Takes the overlay off the screen and the stack and shows again the view it hid. Its layer
	 * falls back to the topmost overlay still open in that layer.
	 */
	private void remove(Overlay overlay) {
		if (overlay == null) {
			return;
		}
		stack.removeElement(overlay);
		// a panel closed while it waits for its reply stops being the one waiting
		if (Overlay.current == overlay) {
			Overlay.current = null;
			Overlay.showing = false;
		}
		if (overlay.getParent() == this) {
			removeView(overlay);
		}
		View parent = (View) hiddenParents.remove(overlay);
		if (parent != null) {
			parent.setVisibility(View.VISIBLE);
		}
		Integer layer = (Integer) layers.remove(overlay);
		if (layer != null && viewOf(layer.intValue()) == overlay) {
			Overlay below = null;
			synchronized (stack) {
				for (int i = stack.size() - 1; i >= 0 && below == null; i--) {
					if (layer.equals(layers.get(stack.elementAt(i)))) {
						below = (Overlay) stack.elementAt(i);
					}
				}
			}
			setViewOf(layer.intValue(), below);
		}
	}

	/** Closes the overlay, then rebuilds the one now on top so that it shows what changed. */
	public final void detachView(Overlay overlay) {
		remove(overlay);
		Overlay top = peekStack();
		if (top != null) {
			top.onDismiss();
		}
	}

	/** Closes the overlay on top of the stack and returns to the one below. */
	public final void popAndAdd() {
		Overlay top = popStack();
		if (top != null) {
			detachView(top);
		}
	}

	public final void closeAll() {
		// Leaving the map runs on the render thread; views change on the UI thread, as on a device.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			MainActivity.instance.runOnUiThread(this::closeAll);
			return;
		}
		Overlay overlay;
		while ((overlay = popStack()) != null) {
			remove(overlay);
		}
	}

	public final void closeSecondaryAndTertiary() {
		remove(secondaryView);
		remove(tertiaryView);
	}

	public final void closePrimaryAndTertiary() {
		remove(primaryView);
		remove(tertiaryView);
	}

	/**
	 * A message box over the parent with one button per listener, each labelled by its toString.
	 * A tag other than -1 is set on every button.
	 */
	public final void showDialog(View parent, String text, List listeners, short tag, boolean replace) {
		Overlay dialog = new OptionsPanel(getContext(), text, listeners, tag == -1 ? null : Short.valueOf(tag));
		addViewAt(parent, dialog, replace);
	}

	/** A message with a single back button. */
	public final void showMessage(String text) {
		List listeners = new ArrayList();
		listeners.add(createBackListener(this));
		showDialog(null, text, listeners, (short) -1, true);
	}

	/**
	 * Asks to pay a price of price1 of the first money (stat 15) and price2 of the second (stat
	 * 16) while shortfall of the second is missing and is paid with the first. The tertiary view
	 * stays that view under the dialog, as the mall's list, where the buy finds its item.
	 */
	public final void showRankList(List listeners, int price1, int price2, int shortfall) {
		String text = StringTable.getString(R.string.TEXT_COST);
		if (price1 > 0) {
			text += ParseUtil.colorize(price1 + StringTable.getEventName(15), ParseUtil.colorForTier((byte) 15)) + " ";
		}
		text += ParseUtil.colorize(price2 + StringTable.getEventName(16), ParseUtil.colorForTier((byte) 16)) + ","
				+ StringTable.getString(R.string.ERROR_MONEY1_FOR_MONEY2)
				+ ParseUtil.colorize(shortfall + StringTable.getEventName(15), ParseUtil.colorForTier((byte) 15)) + "?";
		showDialog(tertiaryView, text, listeners, (short) -1, true);
	}

	/** Nothing changes per frame; the HUD is changed through its listeners and updateFromFlags. */
	@Override
	public final void update() {
	}

	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint) {
	}

	/** Closes the dialog on top (the relations' search dialog after its OK). */
	@Override
	public final void reset() {
		popAndAdd();
	}

	/** After the loading layer closes, the open panels are rebuilt. */
	@Override
	public final void onDismiss() {
		refreshPrimary();
		refreshSecondary();
	}
}
