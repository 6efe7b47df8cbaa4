package view;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import game.Dimens;
import game.StringTable;
import game.ParseUtil;

/**
 * TextView that renders its text as HTML after passing it through ParseUtil.fullWidthToHalf, with
 * size and colour fixed at construction.
 */
public final class HtmlTextView extends TextView {
   private float textSize = 14.0F;
   private int textColor = -329016;

   public HtmlTextView(Context context, int textId) {
      super(context);
      String text = StringTable.getStyledString(textId, 0);
      this.applyText(text);
   }

   public HtmlTextView(Context context, String text) {
      super(context);
      this.applyText(text);
   }

   public HtmlTextView(Context context, String text, float size, int color) {
      super(context);
      // Both 0 and -1 keep the default colour, so -1 cannot be chosen through these constructors.
      if(color != 0 && color != -1) {
         this.textColor = color;
      }

      this.textSize = size;
      this.applyText(text);
   }

   public HtmlTextView(Context context, String text, int color) {
      super(context);
      if(color != 0 && color != -1) {
         this.textColor = color;
      }

      this.applyText(text);
   }

   // The stored size is scaled to pixels before it is applied.
   private void applyText(String text) {
      // Overwrites textSize with the scaled value, so calling this twice would scale the size
      // twice.
      this.textSize = Dimens.scaleText(this.textSize);
      this.setTextSize(0, this.textSize);
      this.setTextColor(this.textColor);
      this.setText(Html.fromHtml(ParseUtil.fullWidthToHalf(text)));
   }
}
