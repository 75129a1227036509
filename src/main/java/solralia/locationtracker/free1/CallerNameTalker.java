/*
 * Shows the settings screen: the activity adds one PlaceholderFragment on a fresh start, and the
 * fragment inflates the views, reads the default shared preferences, restores three switches from
 * saved booleans and gives each row a listener object that receives the fragment itself. Those
 * listeners and saySmsReceiver work through the fragment's package-visible fields and its get and
 * save helpers, so the key strings here must match theirs. The fragment's TextToSpeech and
 * receiver live from onCreateView to onDestroyView.
 */
package solralia.locationtracker.free1;

import android.app.Activity;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Telephony;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

public class CallerNameTalker extends Activity {

    static final int WHITE_THEME = 0;
    static int SELECTED_THEME = WHITE_THEME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation from saved state the fragment manager restores the fragment itself, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new PlaceholderFragment()).commit();
        }
    }

    public static class PlaceholderFragment extends Fragment {

        static final String ON = "ON";
        static final String OFF = "OFF";
        static final float RATE_VERY_SLOW = 0.5f;
        static final float RATE_SLOW = 0.75f;
        static final float RATE_NORMAL = 1.0f;
        static final float RATE_FAST = 1.5f;

        /**
         * Labels in voice-speed index order, matching the rates in getSpeechRate.
         */
        final String[] arr_speed = {"Very Slow", "Slow", "Normal", "Fast"};
        TextToSpeech tts;
        String msgBefore;
        String msgAfter;
        CompoundButton btnDetectOnOff, btnSmsOnOff, btnSMSContOnOff;
        TextView senderNameStatus, readSMSStatus;
        View layReadSmsStatus;
        SharedPreferences preferences;
        final IntentFilter smsIntentFilter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        /**
         * Shares this fragment's preferences and tts, so it can only run after onCreateView has
         * set them.
         */
        final BroadcastReceiver saySmsReceiver = new CallerNameTalkerPlaceholderFragmentClosure10(this);

        // Speech rate of a voice speed, an index of arr_speed
        static float getSpeechRate(int voiceSpeed) {
            // Index 0..3 maps to 0.5, 0.75, 1.0 and 1.5; the stored default 2 gives 1.0, and any
            // other index throws ArrayIndexOutOfBoundsException.
            return new float[]{RATE_VERY_SLOW, RATE_SLOW, RATE_NORMAL, RATE_FAST}[voiceSpeed];
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_caller_name_talker, container, false);
            preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
            tts = new TextToSpeech(getActivity(), null);
            tts.setSpeechRate(getSpeechRate(getVoiceSpeed()));
            msgBefore = getBeforeMessage();
            msgAfter = getAfterMessage();

            btnDetectOnOff = (CompoundButton) rootView.findViewById(R.id.btnDetectOnOff);
            btnSmsOnOff = (CompoundButton) rootView.findViewById(R.id.btnSmsOnOff);
            btnSMSContOnOff = (CompoundButton) rootView.findViewById(R.id.btnSMSContOnOff);
            senderNameStatus = (TextView) rootView.findViewById(R.id.senderNameStatus);
            readSMSStatus = (TextView) rootView.findViewById(R.id.readSMSStatus);
            layReadSmsStatus = rootView.findViewById(R.id.layReadSmsStatus);

            // The detect switch gets its saved state before its listener, so restoring it does not
            // start or stop CallDetectService.
            btnDetectOnOff.setChecked(preferences.getBoolean("called_name_status", false));
            btnDetectOnOff.setOnCheckedChangeListener(new CallerNameTalkerPlaceholderFragmentClosure1(this));
            // Here the listener comes first: a saved true changes the switch from off and fires
            // the listener once during setup, while a saved false fires nothing.
            btnSmsOnOff.setOnCheckedChangeListener(new CallerNameTalkerPlaceholderFragmentClosure2(this));
            btnSmsOnOff.setChecked(preferences.getBoolean("sms_name_status", false));
            btnSMSContOnOff.setOnCheckedChangeListener(new CallerNameTalkerPlaceholderFragmentClosure3(this));
            btnSMSContOnOff.setChecked(preferences.getBoolean("read_sms_status", false));
            // The read-SMS row is usable only while sender names are on.
            layReadSmsStatus.setEnabled(btnSmsOnOff.isChecked());

            rootView.findViewById(R.id.layDetectStatus).setOnClickListener(new CallerNameTalkerPlaceholderFragmentClosure4(this));
            rootView.findViewById(R.id.laySmsStatus).setOnClickListener(new CallerNameTalkerPlaceholderFragmentClosure5(this));
            layReadSmsStatus.setOnClickListener(new CallerNameTalkerPlaceholderFragmentClosure6(this));
            rootView.findViewById(R.id.layMessageAfter).setOnClickListener(new CallerNameTalkerPlaceholderFragmentClosure7(this));
            rootView.findViewById(R.id.layMessageBefore).setOnClickListener(new CallerNameTalkerPlaceholderFragmentClosure8(this));
            rootView.findViewById(R.id.layVoiceSpeed).setOnClickListener(new CallerNameTalkerPlaceholderFragmentClosure9(this));
            rootView.findViewById(R.id.layAbout).setOnClickListener(new CallerNameTalkerPlaceholderFragmentClosure14(this));
            rootView.findViewById(R.id.btnTestVoice).setOnClickListener(new CallerNameTalkerPlaceholderFragmentClosure15(this));
            return rootView;
        }

        @Override
        public void onDestroyView() {
            // Unregisters only while the SMS switch is checked, the state in which the receiver
            // speaks; unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered.
            if (btnSmsOnOff.isChecked()) {
                getActivity().unregisterReceiver(saySmsReceiver);
            }
            // Releases the speech engine; this fragment's tts must not be used after this.
            tts.shutdown();
            super.onDestroyView();
        }

        int getVoiceSpeed() {
            return preferences.getInt("voice_speed", 2);
        }

        String getBeforeMessage() {
            return preferences.getString("Before Message", "");
        }

        String getAfterMessage() {
            return preferences.getString("AfterMessage", "");
        }

        void saveString(String key, String value) {
            // commit writes synchronously, so a value read right after, as the tests do, already
            // sees it.
            preferences.edit().putString(key, value).commit();
        }

        void saveStatus(String key, boolean value) {
            preferences.edit().putBoolean(key, value).commit();
        }

        void saveInt(String key, int value) {
            preferences.edit().putInt(key, value).commit();
        }
    }
}
