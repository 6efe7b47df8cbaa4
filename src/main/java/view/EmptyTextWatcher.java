/*
 * A text watcher whose three callbacks are all empty, so attaching it to a field changes nothing
 * about how its text is handled.
 */
package view;

import android.text.Editable;
import android.text.TextWatcher;

final class EmptyTextWatcher implements TextWatcher {

    private ItemListPanel host;

    EmptyTextWatcher(ItemListPanel host) {
        this.host = host;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    public final void onTextChanged(CharSequence s, int i, int i1, int i2) {
    }
}
