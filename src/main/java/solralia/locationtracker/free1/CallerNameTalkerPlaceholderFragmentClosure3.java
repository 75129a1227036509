package solralia.locationtracker.free1;

import android.widget.CompoundButton;

class CallerNameTalkerPlaceholderFragmentClosure3 implements CompoundButton.OnCheckedChangeListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure3(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
        fragment.readSMSStatus.setText("SMS read is "
                + (arg1 ? CallerNameTalker.PlaceholderFragment.ON : CallerNameTalker.PlaceholderFragment.OFF));
        fragment.saveStatus("read_sms_status", arg1);

    }
}
