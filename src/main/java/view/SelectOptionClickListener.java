/*
 * Switches the role on the character-creation screen to the value this button carries. A change
 * saves the typed name, relabels view 40042 with the rank name and enables the role tiles 40010 to
 * 40012 except the chosen one. It then rebuilds the preview model and the layout.
 */
package view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import game.GameView;
import game.SoundManager;
import game.StringTable;

final class SelectOptionClickListener implements View.OnClickListener {

    private CharacterCreateView host;
    private byte kind;

    SelectOptionClickListener(CharacterCreateView characterCreateView, byte b) {
        this.host = characterCreateView;
        this.kind = b;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            // Clicking the role already chosen only plays the sound. Otherwise, with role 2 for
            // example, tile 40011 is disabled and tiles 40010 and 40012 are enabled.
            if (this.host.role != this.kind) {
                this.host.name = this.host.getNameText();
                this.host.role = this.kind;
                TextView textView = (TextView) this.host.findViewById(40042);
                if (textView != null) {
                    // The label text is the rank name led by eight spaces.
                    textView.setText(new StringBuilder("        ").append(StringTable.getRankName(this.host.role)).toString());
                }
                ((RelativeLayout) this.host.findViewById(40010)).setEnabled(this.kind != (byte) 1);
                ((RelativeLayout) this.host.findViewById(40011)).setEnabled(this.kind != (byte) 2);
                ((RelativeLayout) this.host.findViewById(40012)).setEnabled(this.kind != (byte) 3);
                // Stats and frame follow the new role first, then the layout is rebuilt.
                this.host.model.parseStatString(CharacterCreateView.getLayoutConfig(this.host.role));
                this.host.model.view=this.host.model.buildFrame(this.host.gender,this.host.grade,this.host.level,false);
                this.host.buildLayout();
            }
        }
    }
}
