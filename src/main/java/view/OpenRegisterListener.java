/*
 * Creates a ResultPanel from the hint panel's context on each click, with no debounce, and keeps
 * no reference to it.
 */
package view;

import android.view.View;

/**
 * 点击时以面板的上下文创建结果面板
 */
final class OpenRegisterListener implements View.OnClickListener {
    private HintPanel hintPanel;

    OpenRegisterListener(HintPanel panel) {
        this.hintPanel = panel;
    }

    @Override
    public final void onClick(View v) {
        new ResultPanel(hintPanel.getContext());
    }
} // End of class OpenRegisterListener
