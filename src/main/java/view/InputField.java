/*
 * A single-line EditText whose 16.8 text size is scaled and given in pixels (unit 0), with a fixed
 * text color.
 */
package view;

import android.content.Context;
import android.widget.EditText;

import game.Dimens;

public final class InputField
  extends EditText
{
  public InputField(Context paramContext) {
    super(paramContext);
    setSingleLine();
    setTextSize(0, Dimens.scaleText(16.8F));
    setTextColor(-329016);
  }
}
