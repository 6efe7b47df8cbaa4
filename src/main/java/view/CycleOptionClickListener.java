/*
 * Steps the character-creation choice for one option group forward or back by a fixed amount,
 * wrapping past either end of the group's option list. The chosen value goes to both the
 * CharacterCreateView field and its preview model. The model's frame and the whole layout are then
 * rebuilt.
 */
package view;

import android.view.View;

import game.GameView;
import game.SoundManager;

final class CycleOptionClickListener implements View.OnClickListener {

    private CharacterCreateView host;
    private int group;
    private int value;
    private int step;

    CycleOptionClickListener(CharacterCreateView characterCreateView, int option, int i, int position) {
        this.host = characterCreateView;
        this.group = option;
        this.value = i;
        this.step = position;
    }

    public final void onClick(View view) {
        if (GameView.lastSyncTime <= 0 || System.currentTimeMillis() - GameView.lastSyncTime >= 200) {
            GameView.lastSyncTime = System.currentTimeMillis();
            SoundManager.playEffect(7, 0);
            // Position of the value this button was built with; a negative result ends the click
            // with only the sound played.
            int index = this.host.indexOfOption(this.group, this.value);
            if (index >= 0) {
                int[] currentOptions = this.host.getOptions(this.group);
                if (currentOptions != null) {
                    int next = this.step + index;
                    // Out-of-range steps jump to the opposite end instead of wrapping by
                    // remainder: with 3 options, index 0 and step -1 give 2, index 2 and step +1
                    // give 0, and index 1 and step -3 give -2, which also becomes 2.
                    if (next < 0) {
                        next = currentOptions.length - 1;
                    }
                    if (next > currentOptions.length - 1) {
                        next = 0;
                    }
                    // With a single option the step lands back on the same index, so nothing is
                    // rebuilt.
                    if (next != index) {
                        int selected = currentOptions[next];
                        if (this.group == CharacterCreateView.KIND_FIRST) {
                            this.host.gender = (byte) selected;
                            this.host.model.side = this.host.gender;
                        } else if (this.group == CharacterCreateView.KIND_SECOND) {
                            this.host.level = (byte) selected;
                            this.host.model.attackRange = this.host.level;
                        } else if (this.group == CharacterCreateView.KIND_THIRD) {
                            this.host.grade = (byte) selected;
                            this.host.model.moveSpeed = this.host.grade;
                        }
                        this.host.name = this.host.getNameText();
                        this.host.model.view=this.host.model.buildFrame(this.host.gender,this.host.grade,this.host.level,false);
                        this.host.buildLayout();
                    }
                }
            }
        }
    }
}
