package app.tasks;

import android.view.View;
import android.widget.AdapterView;

import ui.SpinnerPopup;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {

    public final Object owner, target;
    public final int mode;

    public ItemClickDispatcher(Object owner, int mode, Object target) {
        this.mode = mode;
        this.owner=owner;
        this.target=target;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        switch (mode){
            // Mode 0 reports the position to the task's listener, then closes the dialog unless it
            // is multi-choice, so multi-choice lists stay open.
            case 0:
                ((ConvertTask) owner).clickListener.onClick(((DialogController)target).host, pos);
                if(!((ConvertTask) owner).multiChoice){
                    ((DialogController)target).host.close();
                }
                return;
            // Other modes mirror the choice in the popup list and forward it to that list's
            // listener if one is set. The popup is then always dismissed.
            default: {
                SpinnerPopup popup = ((SpinnerPopup) owner);
                popup.popupList.setSelection(pos);
                AdapterView<?> alistView = popup.popupList;
                if (alistView.getOnItemClickListener() != null) {
                    alistView.performItemClick(view, pos, popup.popupAdapter.getItemId(pos));
                }
                popup.dismiss();
            }
        }
    }
}
