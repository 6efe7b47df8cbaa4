/*
 * Dispatches clicks on a TableListView's controls by view id. Id 30002 sends the clicked text to
 * the chat channel for the current ItemListPanel mode. Id 30004 either picks a line for editing or
 * saves the edited line, then rebuilds the table.
 */
package view;

import android.view.View;

import game.Settings;
import game.StringTable;
import app.cache.ChatCommandHandler;

public final class MenuClickListener2 implements View.OnClickListener {
  private TableListView panel;

  public MenuClickListener2(TableListView tableListView)
  {
    this.panel = tableListView;
  }

  @Override
  public final void onClick(View view) {
    switch (view.getId()) {
    case 30002: {
        String text = ((HtmlTextView)view).getText().toString().trim();
        // Blank text sends nothing and leaves the panel open.
        if ((text != null) && (!"".equals(text))) {
          ChatCommandHandler.sendChannelMessage(text, ItemListPanel.getModeCode(ItemListPanel.currentMode));
          if (panel.panel != null)
            panel.panel.popAndAdd();
        }
        break;
    }
    case 30004: {
        StyledTextView button = (StyledTextView)view;
        String content = button.getContent();
        Object tag = button.getTag();
        // A button whose label equals this string-table text carries an Integer tag with the line
        // index, and clicking it starts editing that line. Any other button must carry the
        // InputField whose text is saved to the selected line.
        if (StringTable.getString(2131363774).equals(content)) {
            int index = (Integer)tag;
            panel.selected = index;
        } else {
            // Any other tag exits without saving or rebuilding.
            if (!(tag instanceof InputField))
                break;
            String line = ((InputField)tag).getText().toString();
            TableListView.setLine(panel.selected, line);
            // Saving ends the edit by resetting selected to -1, then persists the settings.
            panel.selected = -1;
            Settings.saveSettings();
        }
        panel.rebuild();
        break;
    }
    default:
        break;
    }
  }
}
