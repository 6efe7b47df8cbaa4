/*
 * Selects the first mode in the shop cart view. After the shared 200 ms throttle and a click
 * sound, it stores table string 2131363422 as the view's title text. It also gives the first icon
 * resource 2130838027 and the other two 2130838026.
 */
package view;

import android.view.View;
import android.widget.ImageView;

import game.GameView;
import game.SoundManager;
import game.StringTable;

final class ModeOneClickListener implements View.OnClickListener
{
    private ShopCartView state;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;

    ModeOneClickListener(ShopCartView shopCartView, ImageView imageView1, ImageView imageView2, ImageView imageView3)
    {
        state = shopCartView;
        firstIcon = imageView1;
        secondIcon = imageView2;
        thirdIcon = imageView3;
    }

    @Override
    public final void onClick(View v)
    {
        // ignore repeated clicks within 200 ms
        if (GameView.lastSyncTime <= 0L || System.currentTimeMillis() - GameView.lastSyncTime >= 200L)
        {
            SoundManager.playEffect(7, 0);
            GameView.lastSyncTime = System.currentTimeMillis();
            // SendMessageClickListener sends titleText as the cart item's lineTwo, so this choice
            // sets the subject of the next note.
            state.titleText = StringTable.getString(2131363422);
            firstIcon.setBackgroundResource(2130838027);
            secondIcon.setBackgroundResource(2130838026);
            thirdIcon.setBackgroundResource(2130838026);
        }
    }
}
