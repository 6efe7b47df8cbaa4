/*
 * Enables the owning CharacterCreateView's button after any change to the watched text, including
 * a change that empties it. Nothing here disables the button again, and a null button is skipped.
 */
package view;

import android.text.Editable;
import android.text.TextWatcher;

final class EnableButtonTextWatcher implements TextWatcher {

    private CharacterCreateView owner;

    EnableButtonTextWatcher(CharacterCreateView characterCreateView) {
        this.owner = characterCreateView;
    }

    public final void afterTextChanged(Editable editable) {
        if (this.owner.button != null) {
            this.owner.button.setEnabled(true);
        }
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}
