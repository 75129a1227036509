/*
 * Opens a translucent, untitled dialog prefilled with the fragment's msgAfter, picking a white or
 * default layout by the selected theme. OK stores the edit through AfterMessageOkListener, and
 * Cancel just closes through AfterMessageCancelListener. Both listeners receive this instance and
 * the dialog they must dismiss.
 */
package solralia.locationtracker.free1;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * Lets the user edit the speech message spoken after the caller name
 */
class CallerNameTalkerPlaceholderFragmentClosure7 implements View.OnClickListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure7(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Translucent);
        // The title is removed before setContentView, since window features cannot be requested
        // after content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        final View layout;
        // Both layouts must define btnOk, btnCancel and txtMessage, because the lookups below
        // assume those ids whichever layout is inflated.
        if (CallerNameTalker.SELECTED_THEME == CallerNameTalker.WHITE_THEME) {
            layout = inflater.inflate(R.layout.dialog_enter_message_white, null);
        } else {
            layout = inflater.inflate(R.layout.dialog_enter_message, null);
        }
        dialog.setContentView(layout);
        final Button btnOk = (Button) layout.findViewById(R.id.btnOk);
        final Button btnCancel = (Button) layout.findViewById(R.id.btnCancel);
        final EditText editMessage = (EditText) layout.findViewById(R.id.txtMessage);
        // Prefilling from msgAfter shows the last text saved by OK, because AfterMessageOkListener
        // updates this field.
        editMessage.setText(fragment.msgAfter);
        // Each listener gets this same dialog so it can close it after handling the tap.
        btnOk.setOnClickListener(new AfterMessageOkListener(this, editMessage, dialog));
        btnCancel.setOnClickListener(new AfterMessageCancelListener(this, dialog));
        dialog.show();
    }

}
