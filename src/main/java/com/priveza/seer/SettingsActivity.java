/*
 * Settings screen with an ad banner and buttons to return to the main menu, open the about screen,
 * or pick a language. Navigation finishes this activity and starts the target explicitly, and Back
 * does the same toward the menu, because the menu finished itself when it opened this screen. The
 * language picker works like the main menu's: the chosen label sets the default locale and the
 * resources' configuration. This activity then restarts from its own intent to load the translated
 * strings.
 */
package com.priveza.seer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Locale;

public class SettingsActivity extends Activity {
	private final int    IDD_RADIO  = 2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
        AdView adView = (AdView) findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
	}	
	public void mainmenu_click(View v)
	{
		finish();
		Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
		startActivity(intent);
	}
	public void about_click(View v)
	{
		finish();
		Intent intent = new Intent(getApplicationContext(), AboutActivity.class);
		startActivity(intent);
	}
	public void lang_click(View v)
	{
	    // Calls onCreateDialog directly, so each tap builds a new dialog rather than reusing one
	    // kept by the activity.
	    onCreateDialog(IDD_RADIO);    
	}
			
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
        finish();
        Intent i = new Intent(getApplicationContext(), MainMenuActivity.class);
		startActivity(i);
	}
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch(id) 
		{			
			case IDD_RADIO:
				final String[] mChooseLocale = { "Русский", "English", "Deutsch", "Espanol" };
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.SetLang)
						.setCancelable(false)
						.setNeutralButton(R.string.Back, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						})
						.setSingleChoiceItems(mChooseLocale, -1, new DialogInterface.OnClickListener() {
							// Fallback language code, kept if no label matches.
							private String languageToLoad = "ru";
							public void onClick(DialogInterface dialog, int item) {
								// Matching goes by label text; Espanol (item 3), for example,
								// gives "es".
								if ( mChooseLocale[item].equals("Русский")) languageToLoad  = "ru";
								if ( mChooseLocale[item].equals("English")) languageToLoad  = "en";
								if ( mChooseLocale[item].equals("Deutsch")) languageToLoad  = "de";
								if ( mChooseLocale[item].equals("Espanol")) languageToLoad  = "es";
								Locale locale = new Locale(languageToLoad); 
								Locale.setDefault(locale);
								Configuration config = new Configuration();
								config.locale = locale;
								getBaseContext().getResources().updateConfiguration(config, 
								getBaseContext().getResources().getDisplayMetrics() );						
								dialog.dismiss();
								finish();
								// Restarting re-inflates this screen under the new locale.
								startActivity(getIntent());
						    }
						});			        
				builder.create();				
		        dialog = builder.show();
				break;
		}
		return dialog;
	}
}
