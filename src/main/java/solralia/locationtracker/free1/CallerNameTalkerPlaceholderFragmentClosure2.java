/*
 * Reacts to the SMS sender-name switch. It updates the status label, stores the flag under
 * "sms_name_status", and registers or unregisters the fragment's SMS receiver.
 */
package solralia.locationtracker.free1;

import android.widget.CompoundButton;

class CallerNameTalkerPlaceholderFragmentClosure2 implements CompoundButton.OnCheckedChangeListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure2(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.senderNameStatus.setText("SMS sender name is "
                + (isChecked ? CallerNameTalker.PlaceholderFragment.ON : CallerNameTalker.PlaceholderFragment.OFF));
        fragment.saveStatus("sms_name_status", isChecked);
        // Registration follows the switch: each check registers saySmsReceiver with
        // smsIntentFilter and each uncheck removes it, so the two calls stay paired.
        if (isChecked) {

            fragment.getActivity().registerReceiver(fragment.saySmsReceiver, fragment.smsIntentFilter);
        } else {
            fragment.getActivity().unregisterReceiver(fragment.saySmsReceiver);
        }
    }
}
