/*
 * Toggles btnSMSContOnOff when its surrounding view is tapped.
 */
package solralia.locationtracker.free1;

import android.view.View;

class CallerNameTalkerPlaceholderFragmentClosure6 implements View.OnClickListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure6(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // setChecked runs whatever change listener the switch holds, exactly as a tap on the
        // switch itself would.
        fragment.btnSMSContOnOff.setChecked(!fragment.btnSMSContOnOff.isChecked());
    }

}
