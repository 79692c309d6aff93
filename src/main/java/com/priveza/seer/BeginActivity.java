/*
 * Shows the question collection as a 300-page swipeable pager with an ad banner. The adapter
 * builds each page fragment by reparsing the XML resource through down() and handing the resulting
 * task list to PageFragment.newInstance. The launching intent's "id" extra chooses the starting
 * page. With 1, reading resumes from the index stored in PocketSeer/pref.txt on external storage,
 * which PageFragment writes as pages become visible; any other value starts at page 0. Back
 * returns to the main menu.
 */
package com.priveza.seer;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BeginActivity extends FragmentActivity {
	static final int PAGE_COUNT = 300;	
	ViewPager pager;
	PagerAdapter pagerAdapter;
	/**
	 * Walks the compiled XML resource event by event and returns tasks in document order. The tag
	 * flag is set by the first Article start tag and never reset, so from then on every TEXT event
	 * fills the current Task's Question. Because a Task counts as full as soon as its Question is
	 * non-null, each such text becomes its own Task, while text before any Article tag is ignored.
	 * The parser is closed in finally even when parsing throws.
	 */
	public ArrayList<Task> down() throws XmlPullParserException, IOException
	{
	    int tag = 0;	   
	    ArrayList <Task> arr = new ArrayList <Task>();	    
	    
	    Task tsk = new Task();
	    XmlResourceParser xpp = getResources().getXml(R.drawable.seer);	    
	    try {
	    // The first next() moves off START_DOCUMENT, so the loop begins at the first real event.
	    xpp.next();
	    int eventType = xpp.getEventType();
	    
	    while (eventType != XmlPullParser.END_DOCUMENT)
	    {
	        if (eventType == XmlPullParser.START_TAG) 
	        {
	        	if (xpp.getName().equals("Article"))
	        	   tag = 1;
	       } else 
	       	if (eventType == XmlPullParser.TEXT) 
	       	{
	       		String content =  xpp.getText();	       		
	       		switch (tag)
	       		{
	       		case 1: tsk.Question = content; break;
	       		}
	       	} 
	        
	       // Checked after every event; a fresh Task is started right after adding, so the stored
	       // one is not overwritten by later text.
	       if (tsk.isFullTask())
	       {
	    	   arr.add(tsk);
	    	   tsk = new Task();
	       }
	        eventType = xpp.next();	       	        
	     }
	    return arr;
	    } finally {
	    	xpp.close();
	    }
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);        
        setContentView(R.layout.begin);

        AdView adView = (AdView) findViewById(R.id.adpager);
        adView.loadAd(new AdRequest());        

        // The pager set-up below runs only when the intent carries extras; both menu buttons that
        // open this screen supply an id.
        Bundle extras = getIntent().getExtras();
        if (extras != null) 
        {
        	int idc = extras.getInt("id");        
        	int pagenum = 0;
        
        	// id 1 means resume; any other id keeps pagenum at 0.
        	if (idc == 1)
        	{
        		File prefFile = new File(Environment.getExternalStorageDirectory().getPath()+"/PocketSeer/pref.txt");        
        		if (prefFile.exists()) 
        		{
        			StringBuilder prefText = new StringBuilder();	     
        			try {
        				FileInputStream fileIS = new FileInputStream(prefFile);
        				BufferedReader buf = new BufferedReader(new InputStreamReader(fileIS));
        				String readString = new String(); 
        				while((readString = buf.readLine())!=null){
        					prefText.append(readString);
        					// The text read so far, trimmed and with spaces removed, is parsed as
        					// a zero-based page index. PageFragment writes it as plain decimal, so
        					// "42" resumes on index 42, which is shown as page 43.
        					String pageString = prefText.toString().trim().replace(" ", "");
        					pagenum = Integer.valueOf(pageString);
        					buf.close();        		     
        				}       		           
        				buf.close();
    	        	} catch (FileNotFoundException e) {	        	
    	        	} catch (IOException e) {	        	
    	        	}	        	        
        		} else pagenum = 0;      
        	}
        	pager = (ViewPager) findViewById(R.id.pager);
        	// getCount is fixed at 300, so setCurrentItem below can take any saved index from 0 to
        	// 299.
        	pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        	pager.setAdapter(pagerAdapter);        
        	pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        		@Override
        		public void onPageSelected(int position) {
        		}
        		@Override
        		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        		}
        		@Override
        		public void onPageScrollStateChanged(int state) {
        		}
        	});
        	// Jumps straight to the resumed page; with pagenum 0 this is the first page.
        	pager.setCurrentItem(pagenum);
        }
    }
    
    // Пейджер
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

      public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
      }

      /**
       * Called by the pager for pages it has not built yet. Every call reparses the whole resource
       * and replaces PageFragment's shared static list, and if parsing throws, null is returned.
       */
      @Override
      public Fragment getItem(int page) {
    	PageFragment fragment = null;
		try {
			fragment = PageFragment.newInstance(page, down());
		} catch (XmlPullParserException e) {
		} catch (IOException e) {		
		}
        return fragment;
      }

      /**
       * PageFragment reads list.get(page) for each index, so this fixed count and the number of
       * parsed articles have to agree.
       */
      @Override
      public int getCount() {
        return PAGE_COUNT;
      }
    }
	/**
	 * MainMenuActivity finishes itself when it opens this screen, so Back closes this activity and
	 * then explicitly starts a fresh menu.
	 */
	@Override
	public void onBackPressed() {		
		super.onBackPressed();
        finish();
        Intent i = new Intent(getApplicationContext(), MainMenuActivity.class);
		startActivity(i);
	}  
}
