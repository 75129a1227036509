/*
 * Main screen that shows and toggles whether call detection is on. The flag lives in default
 * shared preferences under "called_name_status", and toggling starts or stops CallDetectService to
 * match. The screen also loads an interstitial ad that is shown when it loads and again at several
 * later points, and it opens the CallerNameTalker settings screen. onResume re-reads the flag so
 * the label matches the stored value whenever the screen comes back.
 */
package solralia.locationtracker.free1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    TextView txtStatus;
    TextView btnSettings;
    SharedPreferences preferences;
    Typeface boldTypeface;
    Typeface regularTypeface;
    /**
     * Cached copy of the stored flag: the status click handler flips it and writes it back, and
     * onResume reloads it.
     */
    boolean callerNameStatus;
    TextView txtLogo, txtInfo;
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener below shows the interstitial as soon as it finishes loading, with no user
        // action needed.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });


        // requestWindowFeature and setTheme both have to run before setContentView, which is why
        // they come ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            setTheme(android.R.style.Theme_Holo_Light);
        }
        setContentView(R.layout.activity_splash);
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeue-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/HelveticaNeue.ttf");

        // preferences must be assigned before getCallerNameStatus, which reads from it.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        callerNameStatus = getCallerNameStatus();

        txtStatus = (TextView) findViewById(R.id.txtStatus);
        txtLogo = (TextView) findViewById(R.id.txtLogo);
        txtInfo = (TextView) findViewById(R.id.txtInfo);
        txtLogo.setTypeface(boldTypeface);
        txtInfo.setTypeface(boldTypeface);
        btnSettings = (TextView) findViewById(R.id.btnSettings);
        // Each branch shows the ad only if it has already loaded; otherwise isLoaded is false and
        // nothing appears.
        if (callerNameStatus) {
            txtStatus.setText("ON");
            if (interstitial.isLoaded()) {
                interstitial.show();
            }

            txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_on);
        } else {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
            txtStatus.setText("OFF");
            txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_off);
        }
        // Flips the flag, persists it, updates the label and background, then stops or starts
        // CallDetectService to match. The ad is shown only when turning detection on.
        txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CallDetectService.class);
                if (callerNameStatus) {
                    callerNameStatus = false;
                    saveBoolean("called_name_status", callerNameStatus);
                    txtStatus.setText("OFF");
                    txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_off);
                    stopService(intent);
                } else {
                    callerNameStatus = true;
                    saveBoolean("called_name_status", callerNameStatus);
                    txtStatus.setText("ON");
                    txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_on);
                    startService(intent);
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }
            }
        });

        // Opens the settings activity, then shows the ad if it has loaded.
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CallerNameTalker.class);
                startActivity(intent);
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }

            }
        });
    }

    private boolean getCallerNameStatus() {
        // Defaults to false, so with nothing stored the status starts as OFF and the service is
        // not running from this screen.
        return preferences.getBoolean("called_name_status", false);
    }

    // To Save Boolean Value in Preference
    private void saveBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(key, value);
        // commit writes synchronously, so the flag is stored before the caller goes on to start or
        // stop the service.
        edit.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing from preferences keeps the label in step with the stored flag each time the
        // activity comes to the front, including right after onCreate.
        callerNameStatus = getCallerNameStatus();
        if (callerNameStatus) {
            txtStatus.setText("ON");
            txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_on);
            interstitial.show();
        } else {
            txtStatus.setText("OFF");
            txtStatus.setBackgroundResource(R.drawable.status_button_white_circle_off);
            interstitial.show();
        }
    }

}
