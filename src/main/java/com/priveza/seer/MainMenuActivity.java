/*
 * Full-screen main menu with an ad banner. Each button starts another screen and then finishes
 * this one, so getting back here needs those screens to start the menu again. The two reader
 * buttons differ only in the "id" extra: 0 opens at the first page and 1 resumes at the saved
 * page. The options menu offers exit, which ends the whole process, and a language picker. The
 * picker switches the app's resource locale and restarts this activity so its strings reload.
 */
package com.priveza.seer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.Locale;

public class MainMenuActivity extends Activity {
	/**
	 * Dialog id that the language menu item passes straight to onCreateDialog.
	 */
	private final int  IDD_RADIO  = 2;
	private static final int IDM_EXIT = 101;
	private static final int IDM_LANG = 201;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features can't be requested once content
		// is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
			    WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.main);
		AdView adView = (AdView) findViewById(R.id.ad);
        adView.loadAd(new AdRequest());
	}	
	public void newgame_click(View v)
	{
	    Intent i = new Intent(getApplicationContext(), BeginActivity.class);
	    i.putExtra("id", 0);
	    startActivity(i);
	    finish();
	}
	public void retry_click(View v)
	{
	    Intent i = new Intent(getApplicationContext(), BeginActivity.class);
	    i.putExtra("id", 1);
	    startActivity(i);
	    finish();
	}	
	public void records_click(View v)
	{
	    Intent i = new Intent(getApplicationContext(), EntryActivity.class);
	    startActivity(i);
	    finish();
	}	
	public void rules_click(View v)
	{
	    Intent i = new Intent(getApplicationContext(), SettingsActivity.class);		
	    startActivity(i);
		finish();
	}
	public void exit_click(View v)
	{
		// System.exit ends the process outright instead of only finishing the activity.
		System.exit(0);
	}
			
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, IDM_LANG, Menu.NONE, R.string.Lang);
		menu.add(Menu.NONE, IDM_EXIT, Menu.NONE, R.string.Exit);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
			case IDM_EXIT:				
				System.exit(0);
				break;
			case IDM_LANG:
				// Calls onCreateDialog directly instead of showDialog, so the activity neither
				// manages nor caches the dialog; builder.show() inside is what displays it.
				onCreateDialog(IDD_RADIO);
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }					
	@Override
	protected Dialog onCreateDialog(int id)
	{
		Dialog dialog = null;
		switch(id) 
		{			
			case IDD_RADIO:
				// Labels are matched by their text below, so their spelling must stay in step with
				// those comparisons.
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
							// Fallback code, kept if a label matches none of the comparisons.
							private String languageToLoad = "ru";
							public void onClick(DialogInterface dialog, int item) {
								// Maps the tapped label to a language code; tapping Deutsch (item
								// 2), for example, yields "de".
								if ( mChooseLocale[item].equals("Русский")) languageToLoad  = "ru";
								if ( mChooseLocale[item].equals("English")) languageToLoad  = "en";
								if ( mChooseLocale[item].equals("Deutsch")) languageToLoad  = "de";
								if ( mChooseLocale[item].equals("Espanol")) languageToLoad  = "es";
								Locale locale = new Locale(languageToLoad); 
								// Sets the process-wide default locale as well as the resources'
								// configuration, so locale-dependent formatting elsewhere follows
								// the choice too.
								Locale.setDefault(locale);
								Configuration config = new Configuration();
								config.locale = locale;
								getBaseContext().getResources().updateConfiguration(config, 
								getBaseContext().getResources().getDisplayMetrics() );						
								dialog.dismiss();
								// Recreating the activity from its own intent re-inflates the
								// layout with strings from the new locale.
								finish();
								startActivity(getIntent());
						    }
						});			        
				// The create() result is discarded; show() builds and displays its own dialog,
				// which is what this method returns.
				builder.create();				
		        dialog = builder.show();
				break;
		}
		return dialog;
	}
}
