/*
 * Saves the text typed in the after-message dialog to preferences and to the fragment's in-memory
 * field, then closes the dialog.
 */
package solralia.locationtracker.free1;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class AfterMessageOkListener implements View.OnClickListener {
    final CallerNameTalkerPlaceholderFragmentClosure7 owner;
    private final EditText editMessage;
    private final Dialog dialog;

    AfterMessageOkListener(CallerNameTalkerPlaceholderFragmentClosure7 o, EditText text, Dialog dialog) {
        owner = o;
        editMessage = text;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // The text is persisted under the key "AfterMessage". The in-memory msgAfter set next is
        // what the dialog is prefilled with when it opens again.
        owner.fragment.saveString("AfterMessage", editMessage.getText().toString());
        owner.fragment.msgAfter = editMessage.getText().toString();
        dialog.dismiss();
    }
}
