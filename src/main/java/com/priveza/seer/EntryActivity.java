package com.priveza.seer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Entry screen. Every way out restarts MainMenuActivity, because the menu finished itself when
 * it opened this screen.
 */
public class EntryActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);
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
