/*
 * Expands a PanelView into the model's full list of rows when its layout is tapped. The tapped
 * view is hidden, and each row from model.buildRow is stacked in a RelativeLayout with a thin
 * divider above it. The stack goes into a 300 dp ScrollView added to the owner, and each row gets
 * a ToggleModeListener carrying its index.
 */
package view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import game.Dimens;
import game.GameView;

final class ExpandClickListener
  implements View.OnClickListener
{
  final PanelView owner;

  ExpandClickListener(PanelView paramPanelView)
  {
    this.owner = paramPanelView;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Uses the same 200 ms window as other listeners that share GameView.lastSyncTime.
    if ((GameView.lastSyncTime <= 0L) || (System.currentTimeMillis() - GameView.lastSyncTime >= 200L))
    {
      GameView.lastSyncTime = System.currentTimeMillis();
      String[] arrayOfString = this.owner.model.getItems();
      // A null item array leaves the tapped view visible and adds nothing, though the tap time is
      // still recorded.
      if (arrayOfString != null)
      {
        // 4 is View.INVISIBLE, so the tapped view keeps its layout space.
        paramView.setVisibility(4);
        RelativeLayout localRelativeLayout = new RelativeLayout(this.owner.getContext());
        int i = this.owner.model.getItemHeight();
        for (int j = 0; j < arrayOfString.length; j++)
        {
          LinearLayout localLinearLayout = this.owner.model.buildRow((byte)j);
          if (localLinearLayout != null)
          {
            RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(this.owner.width, i);
            // Offsets use j even when an earlier row was null, so a skipped row leaves a gap; with
            // a row height of 50 and 3 dp equal to 3 px, row 2 starts at 106.
            localLayoutParams2.setMargins(0, j * (Dimens.dp(3.0F) + i), 0, 0);
            localRelativeLayout.addView(localLinearLayout, localLayoutParams2);
            ImageView localImageView = new ImageView(this.owner.getContext());
            localImageView.setBackgroundColor(-520093697);
            RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(this.owner.width, Dimens.dp(3.0F));
            // The divider fills the 3 dp gap just above its row, at 103 in the same example; for
            // row 0 it sits above the top edge.
            localLayoutParams3.setMargins(0, j * (i + Dimens.dp(3.0F)) - Dimens.dp(3.0F), 0, 0);
            localRelativeLayout.addView(localImageView, localLayoutParams3);
            localLinearLayout.setOnClickListener(new ToggleModeListener(this, (byte)j));
          }
        }
        ScrollView localScrollView = new ScrollView(this.owner.getContext());
        localScrollView.setSmoothScrollingEnabled(true);
        localScrollView.setVerticalScrollBarEnabled(false);
        localScrollView.setHorizontalScrollBarEnabled(false);
        localScrollView.addView(localRelativeLayout);
        RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(this.owner.width, Dimens.dp(300.0F));
        this.owner.addView(localScrollView, localLayoutParams1);
      }
    }
  }
}
