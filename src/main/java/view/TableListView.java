/*
 * Shows ten text lines held in the static lines array as a scrollable table inside a dialog. Each
 * row is either a text view with a button or, for the row whose index equals selected, an input
 * field with a different button. All clicks go to one MenuClickListener2. rebuild discards every
 * child and recreates the dialog, header, close button and table, so changes to lines or selected
 * appear only after rebuild, which the constructor and onDismiss both call.
 */
package view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.zendarel.game.resources.MainActivity;
import game.Dimens;

public final class TableListView extends Overlay {
	/**
	 * Shared by all instances; it stays null until the first valid setLine call, which creates
	 * exactly ten entries.
	 */
	public static String[] lines = null;

	public HudView panel = null;

	private MenuClickListener2 listener = null;

	private Context context = null;

	private Overlay content = null;

	/**
	 * Index of the row drawn as an input field; -1 matches no row, so every row shows as text.
	 */
	public int selected = -1;

	public static void setLine(int i, String line) {
		// Null lines and indexes outside 0..9 are ignored; for example setLine(12, "x") leaves
		// lines unchanged, even when it is still null.
		if (line == null) {
			return;
		}

		if (i >= 0 && i < 10) {
			// no element, fill with empty line
			if (lines == null) {
				lines = new String[10];
				for (int j = 0; j < lines.length; j++) {
					lines[j] = "";
				}
			}

			// resize array
			if (lines.length != 10) {
				String[] backups = new String[10];
				for (int j = 0; j < 10; j++) {
					if (j < lines.length) {
						backups[j] = lines[j];
					} else {
						backups[j] = "";
					}
				}
				lines = backups;
			}

			lines[i] = line;
		}
	}

	public TableListView(Context context, short type) {
		super(context, (short) 27,
				(short) 21, null, null,
				null, 0, 0);

		this.context = context;
		this.listener = new MenuClickListener2(this);

		// get parent panel
		panel = MainActivity.gameView.contentLayer;
		if (panel != null) {
			// The overlay registers itself with the content layer before rebuild fills in its
			// children.
			panel.addTrackedView(null, this, 2, false);
		}
		
		rebuild();
	}

	private TableLayout buildTable() {
		TableLayout tableLayout = new TableLayout(getContext());
		TableRow tableRow = null;

		for (int i = 0; i < 10; i++) {
			String text = "";

			// A null array or a null entry yields an empty row, so all ten rows are always built.
			if (lines == null) {
				text = "";
			}
			else if (i >= 0 && i < lines.length) {
				// already have content, use it as text
				if (lines[i] == null) {
					text = "";
				}
				else {
					text = lines[i];
				}
			}

			if (i == this.selected) {
				// create input field
				InputField inputField = new InputField(getContext());
				inputField.setId(30003);
				inputField.setGravity(Gravity.CENTER_VERTICAL);
				inputField.setBackgroundColor(0x30000000);
				inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						Dimens.scaleText(19.6f));
				inputField.setMinHeight(Dimens.dp(50f));
				inputField.setMinWidth(Dimens.dp(230f));
				inputField.setMaxWidth(Dimens.dp(230f));
				inputField.setText(text);
				// The two row kinds tag their buttons differently: here the button's tag is this
				// InputField, while text rows tag their button with the Integer index.
				inputField.setTag(new Integer(i));

				// create button
				StyledTextView btnView = new StyledTextView(context,
						2131363775);
				btnView.setId(30004);
				btnView.setOnClickListener(listener);
				btnView.setTag(inputField);

				// create inner table row and add field and button
				tableRow = new TableRow(context);
				tableRow.setGravity(Gravity.CENTER_VERTICAL);
				tableRow.setBackgroundColor(0x30000000);
				tableRow.addView(inputField);
				tableRow.addView(btnView, btnView.width, btnView.height);

				tableLayout.addView(tableRow);
			} else {
				HtmlTextView textView = new HtmlTextView(context, text);
				textView.setId(30002);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setPadding(2, 0, 0, 0);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						Dimens.scaleText(21f));
				textView.setMinHeight(Dimens.dp(50f));
				textView.setMinWidth(Dimens.dp(230f));
				textView.setMaxWidth(Dimens.dp(230f));
				textView.setOnClickListener(listener);
				// The text view and its button both carry the row index as tag and share one
				// listener.
				textView.setTag(new Integer(i));

				// create inner table row and add text view
				tableRow = new TableRow(context);
				tableRow.setGravity(Gravity.CENTER_VERTICAL);
				tableRow.setBackgroundColor(0x30000000);
				tableRow.addView(textView);

				// create button
				StyledTextView btnView = new StyledTextView(context,
						2131363774);
				btnView.setId(30004);
				btnView.setOnClickListener(listener);
				btnView.setTag(new Integer(i));

				// add button
				tableRow.addView(btnView, btnView.width, btnView.height);

				tableLayout.addView(tableRow);
			}
		}

		return tableLayout;
	}

	@Override
	public final void update() {
	}

	@Override
	public final void onDrawOverlay(Canvas canvas, Paint paint) {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final void onDismiss() {
		// Dismissing rebuilds from lines and selected, so text typed into an open input field
		// appears again only if it was already stored in lines.
		rebuild();
	}

	public final void rebuild() {
		// clear
		this.removeAllViews();

		// add dialog bg
		content = new SimpleDialog(getContext(), (short) -1);

		// add header image
		ImageView deView = new ImageView(context);
		deView.setBackgroundResource(2130837903);
		deView.setId(30001);
		RelativeParams deParams = new RelativeParams(80, 26);
		deParams.setMargins(25, 10, 0, 0);
		content.addView(deView, deParams);

		// build close button
		if (panel != null) {
			// The close button goes on the dialog background, not directly on this overlay.
			panel.addCloseButton(content, 2);
		}

		// create table view
		TableLayout tableLayout = buildTable();

		// create scroll view
		ScrollView scrollView = new ScrollView(getContext());
		// Ten rows of at least 50 dp come to 500 dp, more than the 330-dp box, so the table sits
		// in a ScrollView.
		scrollView.setSmoothScrollingEnabled(true);
		scrollView.setVerticalScrollBarEnabled(false);
		scrollView.setHorizontalScrollBarEnabled(false);
		scrollView.addView(tableLayout);

		// create border layout and add scroll view
		RelativeLayout layout = new BorderLayout(getContext(),
				Dimens.dp(340f),
				Dimens.dp(330f));
		RelativeParams layoutParams = new RelativeParams(
				340, 330);
		layoutParams.setMargins(12, 62, 0, 0);
		layout.addView(scrollView);

		// add border layout to dialog bg
		content.addView(layout, layoutParams);

		// add dialog bg to dialog view
		addView(content);
	}
}
