/*
 * Opens an email compose screen for feedback, prefilled with a recipient, a subject and an empty
 * body.
 */
package solralia.locationtracker.free1;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FeedbackEmailClickListener implements View.OnClickListener {
    final CallerNameTalkerPlaceholderFragmentClosure14 owner;

    FeedbackEmailClickListener(CallerNameTalkerPlaceholderFragmentClosure14 o) {
        owner = o;
    }

    public void onClick(View v) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setType("plain/text");
        sendIntent.setData(Uri.parse("support@app.example"));
        // Naming an explicit component sends the intent to that one compose activity instead of
        // letting the system choose a handler.
        sendIntent.setClassName("com.google.android.gm",
                "com.google.android.gm.ComposeActivityGmail");
        sendIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{"support@app.example"});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Talk Caller Name Feedback");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "");
        // The activity is started through the fragment held by the about-dialog listener, because
        // this listener has no context of its own.
        owner.fragment.startActivity(sendIntent);
    }
}
