/*
 * Closes the after-message edit dialog without saving anything from it.
 */
package solralia.locationtracker.free1;

import android.app.Dialog;
import android.view.View;

class AfterMessageCancelListener implements View.OnClickListener {
    final CallerNameTalkerPlaceholderFragmentClosure7 owner;
    private final Dialog dialog;

    AfterMessageCancelListener(CallerNameTalkerPlaceholderFragmentClosure7 o, Dialog dialog) {
        owner = o;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // Only dismisses, so the fragment's msgAfter and the stored "AfterMessage" value keep
        // their previous text.
        dialog.dismiss();
    }
}
