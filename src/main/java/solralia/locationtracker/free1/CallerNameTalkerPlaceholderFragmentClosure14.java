/*
 * Opens an untitled about dialog that spans the screen width. Its feedback text launches an email
 * compose screen through FeedbackEmailClickListener.
 */
package solralia.locationtracker.free1;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

class CallerNameTalkerPlaceholderFragmentClosure14 implements View.OnClickListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure14(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(fragment.getActivity());
        // The no-title feature is requested before setContentView, because window features must be
        // set before content is added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        final View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.dialog_about_app, null);
        final TextView txtFeedBack = (TextView) view.findViewById(R.id.txtFeedback);
        txtFeedBack.setOnClickListener(new FeedbackEmailClickListener(this));
        dialog.setContentView(view);
        // Width and height are applied after setContentView, so the window fills its parent
        // horizontally and wraps its content vertically.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
}
