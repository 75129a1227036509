/*
 * Closes the before-message edit dialog and discards whatever was typed in it.
 */
package solralia.locationtracker.free1;

import android.app.Dialog;
import android.view.View;

class BeforeMessageCancelListener implements View.OnClickListener {
    final CallerNameTalkerPlaceholderFragmentClosure8 owner;
    private final Dialog dialog;

    BeforeMessageCancelListener(CallerNameTalkerPlaceholderFragmentClosure8 o, Dialog dialog) {
        owner = o;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing is saved here, so msgBefore and the stored "Before Message" value keep their
        // previous text.
        dialog.dismiss();
    }

}
