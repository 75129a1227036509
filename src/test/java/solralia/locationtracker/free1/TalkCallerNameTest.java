/*
 * Drives the app under Robolectric the way a user would: taps views, sends an SMS broadcast and
 * sets shadow call states. It then checks saved preferences, the service intents recorded as
 * started or stopped, and the text the newest TextToSpeech last spoke. setUp registers the
 * Contacts provider under the contacts authority, so both the call service and the SMS receiver
 * resolve one known number to a name. Helpers idle the main looper after each action so posted
 * work runs before the assertions.
 */
package solralia.locationtracker.free1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HexFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Each test runs on a fresh application, so preferences and recorded intents start empty.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkCallerNameTest {

    // From +31641600986, text "How are you?"
    static final String PDU = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07";

    /** The phone's contacts: knows one number */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Only a number equal to the known one gets a row, whose single value fills the one
         * requested column; any other number yields an empty cursor, so the app falls back to the
         * number.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // getLastPathSegment decodes the segment, so the number the app encoded with
            // Uri.encode compares equal.
            if (uri.getLastPathSegment().equals("+31641600986")) {
                cursor.addRow(new Object[]{"Jane Doe"});
            }
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    Application app;
    SharedPreferences preferences;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        // Registered before any activity or service is built, so every lookup reaches this
        // provider.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Activity openSettings() {
        openMain().findViewById(R.id.btnSettings).performClick();
        // Robolectric only records started activities, so the settings activity is built by hand
        // from the recorded intent.
        return Robolectric.buildActivity(CallerNameTalker.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs work the click posted, such as showing dialogs.
        shadowMainLooper().idle();
    }

    static void assertService(Intent intent) {
        assertEquals(CallDetectService.class.getName(), intent.getComponent().getClassName());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String lastSpoken() {
        // Both the settings fragment and the service create a TextToSpeech, so this sees the one
        // created last.
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    static int speechRate(TextToSpeech tts) {
        // Reads the rate as stored in the private mParams bundle, where a rate of 1.5 appears as
        // 150 and 0.5 as 50.
        return ((Bundle) ReflectionHelpers.getField(tts, "mParams")).getInt("rate");
    }

    void receiveSms() {
        // One 3gpp PDU in the pdus extra, the form Telephony.Sms.Intents.getMessagesFromIntent
        // parses.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{HexFormat.of().parseHex(PDU)}).putExtra("format", "3gpp"));
        // Delivers the broadcast to registered receivers.
        shadowMainLooper().idle();
    }

    // Main screen

    @Test
    public void mainScreenShowsSavedStatus() {
        TextView status = openMain().txtStatus;
        assertEquals("OFF", status.getText().toString());
        assertEquals(R.drawable.status_button_white_circle_off, shadowOf(status.getBackground()).getCreatedFromResId());
        // The status is read when the screen is created, so the screen is opened again after the
        // change.
        preferences.edit().putBoolean("called_name_status", true).commit();
        status = openMain().txtStatus;
        assertEquals("ON", status.getText().toString());
        assertEquals(R.drawable.status_button_white_circle_on, shadowOf(status.getBackground()).getCreatedFromResId());
    }

    @Test
    public void tappingStatusTurnsItOverAndStartsOrStopsService() {
        MainActivity main = openMain();
        click(main, R.id.txtStatus);
        // Each tap turns the status over and saves it at once.
        assertEquals("ON", text(main, R.id.txtStatus));
        assertTrue(preferences.getBoolean("called_name_status", false));
        // Each getNext call takes the oldest recorded intent, so starts and stops are checked in
        // order.
        assertService(shadowOf(app).getNextStartedService());
        click(main, R.id.txtStatus);
        assertEquals("OFF", text(main, R.id.txtStatus));
        assertFalse(preferences.getBoolean("called_name_status", true));
        assertService(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void settingsButtonOpensSettings() {
        openMain().findViewById(R.id.btnSettings).performClick();
        assertEquals(CallerNameTalker.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    // Settings screen

    @Test
    public void callerNameRowTurnsStatusOverAndStartsOrStopsService() {
        Activity settings = openSettings();
        click(settings, R.id.layDetectStatus);
        // Tapping the row checks its switch, which fires the detect listener.
        assertTrue(((CompoundButton) settings.findViewById(R.id.btnDetectOnOff)).isChecked());
        assertService(shadowOf(app).getNextStartedService());
        // A freshly opened main screen reads the same called_name_status preference.
        assertEquals("ON", text(openMain(), R.id.txtStatus));
        click(settings, R.id.layDetectStatus);
        assertFalse(preferences.getBoolean("called_name_status", true));
        assertService(shadowOf(app).getNextStoppedService());
    }

    @Test
    public void smsSenderNameRowSpeaksSenderOnlyWhileOn() {
        Activity settings = openSettings();
        click(settings, R.id.laySmsStatus);
        assertEquals("SMS sender name is ON", text(settings, R.id.senderNameStatus));
        assertTrue(preferences.getBoolean("sms_name_status", false));
        // The read-SMS row follows the sender-name switch.
        assertTrue(settings.findViewById(R.id.layReadSmsStatus).isEnabled());
        receiveSms();
        assertEquals("Jane Doe", lastSpoken());
        click(settings, R.id.laySmsStatus);
        assertEquals("SMS sender name is OFF", text(settings, R.id.senderNameStatus));
        assertFalse(settings.findViewById(R.id.layReadSmsStatus).isEnabled());
        // Cleared so that a null afterwards proves nothing was spoken.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).clearLastSpokenText();
        receiveSms();
        assertNull(lastSpoken());
    }

    @Test
    public void smsReadRowSpeaksTextAfterNameOnlyWhileOn() {
        // Saved before opening, so the restored switch already has SMS announcing on.
        preferences.edit().putBoolean("sms_name_status", true).commit();
        Activity settings = openSettings();
        click(settings, R.id.layReadSmsStatus);
        assertEquals("SMS read is ON", text(settings, R.id.readSMSStatus));
        receiveSms();
        assertEquals("Jane Doe How are you?", lastSpoken());
        click(settings, R.id.layReadSmsStatus);
        assertEquals("SMS read is OFF", text(settings, R.id.readSMSStatus));
        assertFalse(preferences.getBoolean("read_sms_status", true));
        receiveSms();
        // With reading off, only the name is spoken.
        assertEquals("Jane Doe", lastSpoken());
    }

    @Test
    public void closedSettingsReleasesSpeechAndSmsReceiver() {
        preferences.edit().putBoolean("sms_name_status", true).commit();
        // destroy runs onDestroyView, which shuts down the fragment's speech and unregisters the
        // receiver.
        Robolectric.buildActivity(CallerNameTalker.class).setup().destroy();
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        receiveSms();
        assertNull(lastSpoken());
    }

    @Test
    public void messageDialogsSaveOnOkOnly() {
        // Saved values must prefill each dialog's text field.
        preferences.edit().putString("Before Message", "Hello").putString("AfterMessage", "is calling").commit();
        Activity settings = openSettings();
        int[] rows = {R.id.layMessageBefore, R.id.layMessageAfter};
        String[] keys = {"Before Message", "AfterMessage"};
        String[] saved = {"Hello", "is calling"};
        for (int i = 0; i < 2; i++) {
            click(settings, rows[i]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            EditText message = dialog.findViewById(R.id.txtMessage);
            assertEquals(saved[i], message.getText().toString());
            message.setText("changed");
            dialog.findViewById(R.id.btnCancel).performClick();
            // Cancel leaves the saved value as it was.
            assertEquals(saved[i], preferences.getString(keys[i], null));
            click(settings, rows[i]);
            dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.txtMessage)).setText("changed");
            dialog.findViewById(R.id.btnOk).performClick();
            // OK both dismisses the dialog and saves the edited text.
            assertFalse(dialog.isShowing());
            assertEquals("changed", preferences.getString(keys[i], null));
        }
    }

    @Test
    public void voiceSpeedChoiceIsSavedAndRestartsService() {
        // With call announcing on, a speed change must restart the service, since it reads the
        // rate only on create.
        preferences.edit().putBoolean("called_name_status", true).commit();
        Activity settings = openSettings();
        click(settings, R.id.layVoiceSpeed);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(4, alert.getListView().getCount());
        // The default speed index 2 is preselected.
        assertEquals(2, alert.getListView().getCheckedItemPosition());
        // Index 3 is Fast: rate 1.5, stored as 150.
        shadowOf(alert).clickOnItem(3);
        assertEquals(3, preferences.getInt("voice_speed", 0));
        assertEquals("Voice speed set to : Fast", ShadowToast.getTextOfLatestToast());
        assertEquals(150, speechRate(ShadowTextToSpeech.getLastTextToSpeechInstance()));
        // The stop is recorded before the new start.
        assertService(shadowOf(app).getNextStoppedService());
        assertService(shadowOf(app).getNextStartedService());
    }

    @Test
    public void testVoiceSpeaksMessagesAroundSampleName() {
        preferences.edit().putString("Before Message", "Call from").putString("AfterMessage", "now").commit();
        click(openSettings(), R.id.btnTestVoice);
        // A fixed sample name sits between the saved messages.
        assertEquals("Call from Alex Morgan now", lastSpoken());
    }

    @Test
    public void aboutFeedbackSendsEmail() {
        Activity settings = openSettings();
        click(settings, R.id.layAbout);
        ShadowDialog.getLatestDialog().findViewById(R.id.txtFeedback).performClick();
        Intent email = shadowOf(settings).getNextStartedActivity();
        // The feedback intent targets one mail app package and carries the subject.
        assertEquals("com.google.android.gm", email.getComponent().getPackageName());
        assertEquals("Talk Caller Name Feedback", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    // The announcing service

    ServiceController<CallDetectService> startService() {
        click(openMain(), R.id.txtStatus);
        // The started intent is replayed into a built service; create runs onCreate, which
        // registers the call-state listener, and startCommand passes flags 0 and start id 1.
        return Robolectric.buildService(CallDetectService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    void ring(String number) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        // Lets the listener callback run before the assertions.
        shadowMainLooper().idle();
    }

    @Test
    public void ringingCallSpeaksContactNameOrNumber() {
        preferences.edit().putString("Before Message", "Call from").putString("AfterMessage", "now").commit();
        startService();
        ring("+31641600986");
        assertEquals("Call from Jane Doe now", lastSpoken());
        // A number the provider does not know is spoken as digits between the messages.
        ring("+15550100");
        assertEquals("Call from +15550100 now", lastSpoken());
    }

    @Test
    public void stoppedServiceSpeaksNothing() {
        // destroy runs onDestroy, removing the listener and shutting down the speech engine, so
        // the ring stays silent.
        startService().destroy();
        ring("+31641600986");
        assertNull(lastSpoken());
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void savedVoiceSpeedSetsServiceSpeechRate() {
        // The default speed index 2 gives rate 1.0, read as 100.
        assertEquals(100, speechRate(startService().get().tts));
        preferences.edit().putInt("voice_speed", 0).commit();
        // After index 0 is saved, a newly created service applies rate 0.5, read as 50.
        assertEquals(50, speechRate(startService().get().tts));
    }
}
