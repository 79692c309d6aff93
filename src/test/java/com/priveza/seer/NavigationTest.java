/*
 * Checks how the splash, main menu, entry, settings and about screens hand control to each other.
 * A screen usually leaves by starting another activity. The next helper picks up that started
 * intent and builds the activity it names, so a test can chain clicks from screen to screen.
 */
package com.priveza.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/** Opens the activity that the app started last, which must be of the given class. */
	static <T extends Activity> T next(Class<T> type) {
		// Robolectric removes the intent it returns from its queue of started activities, so
		// successive calls walk forward through the screens. It returns null when nothing was
		// started, and the next line then throws NullPointerException.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() runs create, start and resume, and the activity receives the same intent its
		// caller built.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void launcherShowsSplashThenMainMenu() throws Exception {
		// Resolving the launcher activity from the manifest, rather than naming StartActivity,
		// also checks the manifest's launch entry.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.priveza.seer");
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		assertTrue(splash instanceof StartActivity);
		// With the ru default data, down() must yield 300 tasks, and the first question must read
		// as asserted.
		ArrayList<Task> tasks = ((StartActivity) splash).down();
		assertEquals(300, tasks.size());
		assertEquals("Вопрос 1?", tasks.get(0).Question);
		// Advances the main looper's clock by three seconds. After that, the splash must have
		// finished and started the menu.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertTrue(splash.isFinishing());
		next(MainMenuActivity.class);
	}

	@Test
	public void backDuringSplashOpensNoMenu() {
		ActivityController<StartActivity> splash = Robolectric.buildActivity(StartActivity.class).setup();
		splash.get().onBackPressed();
		// Back is followed by the full teardown. After the same three seconds, no activity may
		// have been started.
		splash.pause().stop().destroy();
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void entryScreenLeadsBackToMenu() {
		// Records opens EntryActivity; each hop is checked by next.
		Robolectric.setupActivity(MainMenuActivity.class).findViewById(R.id.Records).performClick();
		next(EntryActivity.class).findViewById(R.id.MainMenu).performClick();
		next(MainMenuActivity.class).findViewById(R.id.Records).performClick();
		EntryActivity entry = next(EntryActivity.class);
		// Back must both finish the entry screen and start a fresh menu.
		entry.onBackPressed();
		assertTrue(entry.isFinishing());
		next(MainMenuActivity.class);
	}

	@Test
	public void settingsAndAboutLeadBackToMenu() {
		// Rules opens SettingsActivity. The test then covers each exit: the Mainmenu button, back,
		// and both exits from the about screen.
		Robolectric.setupActivity(MainMenuActivity.class).findViewById(R.id.Rules).performClick();
		next(SettingsActivity.class).findViewById(R.id.Mainmenu).performClick();
		next(MainMenuActivity.class).findViewById(R.id.Rules).performClick();
		SettingsActivity settings = next(SettingsActivity.class);
		settings.onBackPressed();
		next(MainMenuActivity.class).findViewById(R.id.Rules).performClick();
		next(SettingsActivity.class).findViewById(R.id.About).performClick();
		next(AboutActivity.class).findViewById(R.id.Mainmenu).performClick();
		next(MainMenuActivity.class).findViewById(R.id.Rules).performClick();
		next(SettingsActivity.class).findViewById(R.id.About).performClick();
		next(AboutActivity.class).onBackPressed();
		next(MainMenuActivity.class);
	}
}
