/*
 * Commits the before-message dialog: the typed text goes to preferences and to the fragment's
 * msgBefore, then the dialog closes.
 */
package solralia.locationtracker.free1;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class BeforeMessageOkListener implements View.OnClickListener {
    final CallerNameTalkerPlaceholderFragmentClosure8 owner;
    private final EditText editMessage;
    private final Dialog dialog;

    BeforeMessageOkListener(CallerNameTalkerPlaceholderFragmentClosure8 o, EditText text, Dialog dialog) {
        owner = o;
        editMessage = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The key contains a space, unlike "AfterMessage", so any code that reads this setting
        // must use this exact string.
        owner.fragment.saveString("Before Message", editMessage.getText().toString());
        owner.fragment.msgBefore = editMessage.getText().toString();
        dialog.dismiss();
    }

}
