/*
 * Mirrors the read-SMS switch into its status label and stores the flag under "read_sms_status".
 * No receiver is touched here.
 */
package solralia.locationtracker.free1;

import android.widget.CompoundButton;

class CallerNameTalkerPlaceholderFragmentClosure3 implements CompoundButton.OnCheckedChangeListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure3(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.readSMSStatus.setText("SMS read is "
                + (isChecked ? CallerNameTalker.PlaceholderFragment.ON : CallerNameTalker.PlaceholderFragment.OFF));
        // The saved value is the only effect besides the label, so whatever reads
        // "read_sms_status" decides what this switch does.
        fragment.saveStatus("read_sms_status", isChecked);

    }
}
