/*
 * Checks the question pager reached from the main menu. New game and Retry both open
 * BeginActivity, whose ViewPager shows one question per page in a WebView. The current page index
 * is saved to PocketSeer/pref.txt on external storage, and Retry reopens that page.
 */
package com.priveza.seer;

import static com.priveza.seer.NavigationTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagerTest {
	/**
	 * retryWithoutSavedPageOpensFirstPage expects each test to start without this file.
	 */
	File pref = new File(Environment.getExternalStorageDirectory(), "PocketSeer/pref.txt");

	BeginActivity open(int button) {
		Robolectric.setupActivity(MainMenuActivity.class).findViewById(button).performClick();
		BeginActivity begin = next(BeginActivity.class);
		// Idling lets the pager attach its page fragments before a test looks them up.
		shadowOf(Looper.getMainLooper()).idle();
		return begin;
	}

	static String page(BeginActivity begin, int page) {
		// The tag follows FragmentPagerAdapter's "android:switcher:<pager id>:<position>" form. It
		// finds only pages the adapter has already created, such as the current page and its
		// neighbours.
		WebView web = (WebView) begin.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView().findViewById(R.id.webv);
		return shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void newGameShowsFirstArticle() {
		String html = page(open(R.id.Newgame), 0);
		// The counter text shows the page position plus one, out of 300.
		assertTrue(html, html.contains("Вопрос 1?") && html.contains("1/300"));
	}

	@Test
	public void laterPageShowsItsArticleAndIsSaved() throws Exception {
		BeginActivity begin = open(R.id.Newgame);
		((ViewPager) begin.findViewById(R.id.pager)).setCurrentItem(41);
		// Page index 41 holds question 42, so the counter reads 42/300. The saved file must hold
		// exactly "41".
		shadowOf(Looper.getMainLooper()).idle();
		String html = page(begin, 41);
		assertTrue(html, html.contains("Вопрос 42?") && html.contains("42/300"));
		assertEquals("41", new String(Files.readAllBytes(pref.toPath())));
	}

	@Test
	public void retryOpensSavedPage() throws Exception {
		pref.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(pref)) {
			// The trailing space checks that the saved value is still read as 12 when whitespace
			// follows it.
			writer.write("12 ");
		}
		assertEquals(12, ((ViewPager) open(R.id.Retry).findViewById(R.id.pager)).getCurrentItem());
	}

	@Test
	public void retryWithoutSavedPageOpensFirstPage() {
		assertTrue(!pref.exists());
		BeginActivity begin = open(R.id.Retry);
		assertEquals(0, ((ViewPager) begin.findViewById(R.id.pager)).getCurrentItem());
		assertTrue(page(begin, 0).contains("Вопрос 1?"));
	}

	@Test
	public void backFromPagerStartsMenu() {
		BeginActivity begin = open(R.id.Newgame);
		// Back must finish the pager and start a new menu.
		begin.onBackPressed();
		assertTrue(begin.isFinishing());
		next(MainMenuActivity.class);
	}
}
