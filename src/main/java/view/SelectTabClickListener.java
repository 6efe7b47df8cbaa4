/*
 * Marks the first of three tab icons on a ShopCartView. After the 200 ms guard it plays sound 7
 * and sets the view's titleText to a table string. It then gives the first icon one background and
 * the other two a shared other background.
 */
package view;

import android.view.View;
import android.widget.ImageView;

import game.GameView;
import game.SoundManager;
import game.StringTable;

final class SelectTabClickListener implements android.view.View.OnClickListener {
    private ShopCartView owner;
    private android.widget.ImageView firstIcon;
    private android.widget.ImageView secondIcon;
    private android.widget.ImageView thirdIcon;
    
    SelectTabClickListener(ShopCartView cartView, android.widget.ImageView first, android.widget.ImageView second, android.widget.ImageView third) {
        owner = cartView;
        firstIcon = first;
        secondIcon = second;
        thirdIcon = third;
    }
    
    @Override
    public final void onClick(View v) {
        if (GameView.lastSyncTime > 0L && System.currentTimeMillis() - GameView.lastSyncTime < 200L) {
            return;
        }
        
        SoundManager.playEffect(7, 0);
        GameView.lastSyncTime = System.currentTimeMillis();
        owner.titleText = StringTable.getString(2131363421);
        // Only the first icon gets this background, while the second and third share the other
        // one, so the first stands apart.
        firstIcon.setBackgroundResource(2130838027);
        secondIcon.setBackgroundResource(2130838026);
        thirdIcon.setBackgroundResource(2130838026);
    }
}
