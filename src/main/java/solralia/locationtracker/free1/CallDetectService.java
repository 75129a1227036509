/*
 * Announces a ringing call out loud. onCreate loads the default preferences, builds a TextToSpeech
 * at the saved voice speed and registers callStateListener with the TelephonyManager. On each
 * ringing call the listener speaks the before message, the caller's contact name or number, and
 * the after message. getContactName does the contacts lookup and is also used by the SMS receiver,
 * and onDestroy removes the listener and releases the speech engine.
 */
package solralia.locationtracker.free1;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * While it runs, says the name of whoever calls
 */
public class CallDetectService extends Service {

    SharedPreferences preferences;
    TelephonyManager telephonyManager;
    TextToSpeech tts;
    /**
     * Uses preferences and tts, which are only set in onCreate, so it is registered there after
     * both exist.
     */
    final PhoneStateListener callStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // Read on every ring, so edited messages apply without a restart; for example
                // "Call from", a known name and "now" give "Call from <name> now", and empty
                // messages still leave the spaces around the name.
                String speak = preferences.getString("Before Message", "") + " "
                        + getContactName(CallDetectService.this, incomingNumber) + " "
                        + preferences.getString("AfterMessage", "");
                tts.speak(speak, TextToSpeech.QUEUE_ADD, null);
            }
        }
    };

    // The contact's name for a phone number, or the number itself when no contact has it
    static String getContactName(Context context, String number) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return number;
        }
        try {
            // The first matching row's display name wins; an empty result falls back to the
            // number.
            return cursor.moveToFirst() ? cursor.getString(0) : number;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        tts = new TextToSpeech(this, null);
        // The rate is read only here, so a new voice speed takes effect only when the service is
        // created again; the default index 2 gives 1.0.
        tts.setSpeechRate(CallerNameTalker.PlaceholderFragment.getSpeechRate(preferences.getInt("voice_speed", 2)));
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
