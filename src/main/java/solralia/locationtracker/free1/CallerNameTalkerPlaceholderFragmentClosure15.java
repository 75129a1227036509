/*
 * Speaks a sample announcement built from the saved before message, a fixed sample name and the
 * saved after message.
 */
package solralia.locationtracker.free1;

import android.speech.tts.TextToSpeech;
import android.view.View;

class CallerNameTalkerPlaceholderFragmentClosure15 implements View.OnClickListener {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure15(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String speak = fragment.getBeforeMessage() + " Alex Morgan " + fragment.getAfterMessage();

        // QUEUE_ADD appends this text after any speech already queued instead of interrupting it.
        fragment.tts.speak(speak, TextToSpeech.QUEUE_ADD, null);
    }
}
