/*
 * Toggles the SMS switch from a tap and enables the read-SMS row only while that switch is on.
 */
package solralia.locationtracker.free1;

import android.view.View;

class CallerNameTalkerPlaceholderFragmentClosure5 implements View.OnClickListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure5(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !fragment.btnSmsOnOff.isChecked();
        fragment.btnSmsOnOff.setChecked(checked);
        // Uses the new state computed before setChecked, so the row tracks the switch. For
        // example, off plus a tap gives checked true and an enabled row.
        fragment.layReadSmsStatus.setEnabled(checked);
    }
}
