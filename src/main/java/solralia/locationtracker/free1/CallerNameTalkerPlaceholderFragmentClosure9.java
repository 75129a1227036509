package solralia.locationtracker.free1;

import android.app.AlertDialog;
import android.view.View;

class CallerNameTalkerPlaceholderFragmentClosure9 implements View.OnClickListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure9(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle("Set Voice Speed");

        int n;
        n = fragment.getVoiceSpeed();
        if (n == 0) {
            n = 2;
        }
        builder.setSingleChoiceItems(fragment.arr_speed, n, new VoiceSpeedChoiceListener(this));

        builder.setNegativeButton("Cancel", new VoiceSpeedCancelListener(this));
        final AlertDialog alert = builder.create();
        alert.show();

    }
}
