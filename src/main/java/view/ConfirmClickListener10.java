/*
 * Opens a confirmation dialog that shows the picker amount for its slot, with ActionClickListener9
 * as the first choice and the host's back listener second. Nothing is sent until the first choice
 * is clicked, and nothing opens without a host.
 */
package view;

import android.view.View;

import game.StringTable;

import java.util.ArrayList;
import java.util.List;

final class ConfirmClickListener10 implements android.view.View.OnClickListener
{

	private AmountPickerView pv;
	private int i;
	
	ConfirmClickListener10(AmountPickerView v,int slot){
		this.pv = v;
		this.i = slot;
	}
	@Override
	public final void onClick(View view)
    {
		if(pv.host == null)
            return;
		String msg = StringTable.getStringWithArg(0x7f0a0af2,
                String.valueOf(AmountPickerView.getAmount(i)));
		List list = new ArrayList();
		list.add(new ActionClickListener9(pv, pv.host, i));
		list.add(HudView.createBackListener(pv.host));
		pv.host.showDialog(pv.host, msg, list,
                (short)-1, true);
    }
}
