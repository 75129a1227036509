/*
 * Reacts to SMS_RECEIVED broadcasts for the settings fragment, speaking through its tts and
 * reading its preferences.
 */
package solralia.locationtracker.free1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.speech.tts.TextToSpeech;
import android.telephony.SmsMessage;

/**
 * Speaks the sender name of an incoming SMS, and its text when SMS read is on
 */
class CallerNameTalkerPlaceholderFragmentClosure10 extends BroadcastReceiver {
    final CallerNameTalker.PlaceholderFragment fragment;

    CallerNameTalkerPlaceholderFragmentClosure10(CallerNameTalker.PlaceholderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        // All parts of one SMS share a sender, so the first part's address names it, looked up the
        // same way as a caller.
        String speak = CallDetectService.getContactName(context, messages[0].getOriginatingAddress());
        if (fragment.preferences.getBoolean("read_sms_status", false)) {
            // With SMS read on, each part's body follows a space, for example "<name> How are
            // you?".
            for (SmsMessage message : messages) {
                speak += " " + message.getMessageBody();
            }
        }
        fragment.tts.speak(speak, TextToSpeech.QUEUE_ADD, null);
    }
}
