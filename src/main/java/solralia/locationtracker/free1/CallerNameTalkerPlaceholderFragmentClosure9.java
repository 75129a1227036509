/*
 * Shows a single-choice dialog of speeds from arr_speed with the saved speed preselected. Picking
 * an item goes to VoiceSpeedChoiceListener, and Cancel goes to VoiceSpeedCancelListener.
 */
package solralia.locationtracker.free1;

import android.app.AlertDialog;
import android.view.View;

class CallerNameTalkerPlaceholderFragmentClosure9 implements View.OnClickListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure9(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Set Voice Speed");

        int voiceSpeed = fragment.getVoiceSpeed();
        // A saved index of 0 is replaced by 2, so the first option is never shown as preselected.
        // For example, a stored 0 preselects arr_speed[2].
        if (voiceSpeed == 0) {
            voiceSpeed = 2;
        }
        builder.setSingleChoiceItems(fragment.arr_speed, voiceSpeed, new VoiceSpeedChoiceListener(this));

        builder.setNegativeButton("Cancel", new VoiceSpeedCancelListener(this));
        final AlertDialog alert = builder.create();
        alert.show();

    }
}
