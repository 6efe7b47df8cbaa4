package view;

import android.view.View;

/**
 * Consumes clicks without acting, not even updating the shared debounce time.
 */
final class EmptyClickListener implements View.OnClickListener {

  private OptionDialog owner;


  EmptyClickListener(OptionDialog parent) {

    owner = parent;

  }

  @Override
  public final void onClick(View anchor) {  // no-op empty button (clickable but does nothing)

  }
}
