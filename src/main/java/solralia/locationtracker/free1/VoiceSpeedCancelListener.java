/*
 * Closes the voice speed dialog without changing the stored speed or the speech rate.
 */
package solralia.locationtracker.free1;

import android.content.DialogInterface;

class VoiceSpeedCancelListener implements DialogInterface.OnClickListener {
    final CallerNameTalkerPlaceholderFragmentClosure9 owner;

    VoiceSpeedCancelListener(CallerNameTalkerPlaceholderFragmentClosure9 o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog,
                        int which) {
        // The which argument is ignored, so the button only dismisses the dialog.
        dialog.dismiss();
    }
}
