/*
 * Lets a tap on a surrounding view toggle the detect switch.
 */
package solralia.locationtracker.free1;

import android.view.View;

class CallerNameTalkerPlaceholderFragmentClosure4 implements View.OnClickListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure4(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Flipping the checked state runs any change listener on the switch, just as a direct tap
        // on the switch would.
        fragment.btnDetectOnOff.setChecked(!fragment.btnDetectOnOff.isChecked());
    }
}
