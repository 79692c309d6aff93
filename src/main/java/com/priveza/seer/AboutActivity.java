package com.priveza.seer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * About screen. Every way out restarts MainMenuActivity, because the menu finished itself when
 * it opened the settings screen that leads here.
 */
public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		AdView adView = (AdView) findViewById(R.id.ad);
		adView.loadAd(new AdRequest());
	}
	public void mainmenu_click(View v)
	{
		finish();
		Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
		startActivity(intent);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mainmenu_click(null);
	}
}
