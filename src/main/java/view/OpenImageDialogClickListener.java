/*
 * Opens an ItemDetailView3 unless one is already the HUD's primary view. Each accepted tap first
 * sets HudView.suppressAnimation and plays effect 7. If the HUD is animating, the given image is
 * removed before the new view is created.
 */
package view;

import android.view.View;
import android.widget.ImageView;

import game.GameView;
import game.SoundManager;

final class OpenImageDialogClickListener implements View.OnClickListener 
{
	OpenImageDialogClickListener(HudView hudView, ImageView imageView)
	{
		panel = hudView;
		image = imageView;
	}

	@Override
	public final void onClick(View v)
	{
		if(GameView.lastSyncTime <= 0
				|| System.currentTimeMillis() - GameView.lastSyncTime >= 200)
		{
			// The flag is set even when an ItemDetailView3 is already open and no new view is
			// made.
			HudView.suppressAnimation = true;
			
			SoundManager.playEffect(7, 0);
			GameView.lastSyncTime = System.currentTimeMillis();

			Overlay primaryView = panel.primaryView;

			if(primaryView == null
					|| !(primaryView instanceof ItemDetailView3))
			{
				if(panel.animating && image != null)
				{
					panel.removeView(image);
				}
				
				// 创建当前对话框
				new ItemDetailView3(panel.getContext());
			}
		}
	}
	
	private HudView panel;
	
	private ImageView image;
}
