/*
 * Applies a picked voice speed: it shows a toast, stores the chosen index under "voice_speed",
 * sets the matching speech rate, and restarts detection if it is on.
 */
package solralia.locationtracker.free1;

import android.content.DialogInterface;
import android.widget.Toast;

class VoiceSpeedChoiceListener implements DialogInterface.OnClickListener {
    final CallerNameTalkerPlaceholderFragmentClosure9 owner;

    VoiceSpeedChoiceListener(CallerNameTalkerPlaceholderFragmentClosure9 o) {
        owner = o;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(owner.fragment.getActivity(), "Voice speed set to : " + owner.fragment.arr_speed[which], Toast.LENGTH_SHORT).show();
        // The index, not the label, is stored, so it must keep pointing at the same arr_speed
        // entry that the speed dialog preselects.
        owner.fragment.saveInt("voice_speed", which);
        String speed = owner.fragment.arr_speed[which];
        // Labels are matched by exact text, so a label outside these four leaves the current
        // speech rate unchanged.
        if (speed.equals("Very Slow")) {
            owner.fragment.tts.setSpeechRate(CallerNameTalker.PlaceholderFragment.RATE_VERY_SLOW);
        } else if (speed.equals("Slow")) {
            owner.fragment.tts.setSpeechRate(CallerNameTalker.PlaceholderFragment.RATE_SLOW);
        } else if (speed.equals("Normal")) {
            owner.fragment.tts.setSpeechRate(CallerNameTalker.PlaceholderFragment.RATE_NORMAL);
        } else if (speed.equals("Fast")) {
            owner.fragment.tts.setSpeechRate(CallerNameTalker.PlaceholderFragment.RATE_FAST);
        }
        // Turning the detect switch off and back on runs its change listener twice, so whatever
        // that listener starts is restarted after the rate change.
        if (owner.fragment.btnDetectOnOff.isChecked()) {
            owner.fragment.btnDetectOnOff.setChecked(false);
            owner.fragment.btnDetectOnOff.setChecked(true);
        }
        dialog.dismiss();
    }
}
