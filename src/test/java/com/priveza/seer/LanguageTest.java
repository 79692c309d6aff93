/*
 * Checks language switching under the ru resource qualifier, so each test starts with Russian
 * labels. It opens the language list from the main menu or the settings screen, then picks an item
 * or cancels. Labels are read from the activity started next, because a choice restarts the screen
 * rather than relabelling it in place.
 */
package com.priveza.seer;

import static com.priveza.seer.NavigationTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ru")
public class LanguageTest {

	/**
	 * Throws ClassCastException if the id names a view that is not a Button.
	 */
	static String text(Activity activity, int id) {
		return ((Button) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Acts on the most recently shown AlertDialog, so the call that opens the language list must
	 * come just before.
	 */
	static void choose(int item) {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void menuLangRestartsMenuInEnglish() {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		assertEquals("Новая игра", text(menu, R.id.Newgame));
		// The options-menu item with id 201 is expected to open the language list dialog.
		shadowOf(menu).clickMenuItem(201);
		// Item 1 yields English labels, which the next line checks on the restarted menu.
		choose(1);
		assertEquals("New game", text(next(MainMenuActivity.class), R.id.Newgame));
	}

	@Test
	public void settingsLangRestartsSettingsInSpanish() {
		SettingsActivity settings = Robolectric.setupActivity(SettingsActivity.class);
		settings.findViewById(R.id.Lang).performClick();
		choose(3);
		assertEquals("Acerca de", text(next(SettingsActivity.class), R.id.About));
	}

	@Test
	public void backInDialogChangesNothing() {
		MainMenuActivity menu = Robolectric.setupActivity(MainMenuActivity.class);
		shadowOf(menu).clickMenuItem(201);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Idling the main looper afterwards lets the dialog's dismissal run before isShowing is
		// checked.
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing() || menu.isFinishing());
		assertEquals("Новая игра", text(menu, R.id.Newgame));
		// Checking the resources as well as the button shows the configuration was left in
		// Russian, not just the view.
		assertEquals("Новая игра", menu.getString(R.string.NewGame));
	}
}
