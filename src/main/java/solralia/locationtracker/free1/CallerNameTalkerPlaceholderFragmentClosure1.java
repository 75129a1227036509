/*
 * Keeps the call-announcing service in step with the detect switch: each change saves
 * called_name_status, then starts CallDetectService when checked and stops it when not.
 */
package solralia.locationtracker.free1;

import android.content.Intent;
import android.widget.CompoundButton;

class CallerNameTalkerPlaceholderFragmentClosure1 implements CompoundButton.OnCheckedChangeListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure1(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.saveStatus("called_name_status", isChecked);
        Intent intent = new Intent(fragment.getActivity(), CallDetectService.class);
        if (isChecked) {
            fragment.getActivity().startService(intent);
        } else {
            // Stopping a service that is not running does nothing.
            fragment.getActivity().stopService(intent);
        }
    }
}
