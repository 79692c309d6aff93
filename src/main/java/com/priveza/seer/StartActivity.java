/*
 * Splash screen that shows its layout with the soft keyboard hidden and, after three seconds,
 * opens the main menu and finishes itself. A CountDownTimer drives the delay and is cancelled in
 * onDestroy. The class also carries a copy of the XML question parser, which turns the text
 * following Article start tags into Task objects.
 */
package com.priveza.seer;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StartActivity extends Activity{	
	App app;	
	CountDownTimer timer;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);        
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);                 
        
        // Because the interval equals the 3000 ms total, onTick stays empty and onFinish alone
        // moves on.
        timer = new CountDownTimer(3000, 3000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}
			@Override
			public void onFinish() {
               Intent i = new Intent(getApplicationContext(), MainMenuActivity.class);
			   startActivity(i);
			   // Finishing the splash means Back from the menu does not return here.
			   finish();					
			}
		}.start();
    }
    /**
     * Leaving the splash with Back stops the timer, so the menu does not open afterwards.
     */
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
    /**
     * Same walk as BeginActivity.down: once an Article start tag is seen, each TEXT event becomes
     * the Question of a new Task, and the parser is closed in finally.
     */
    protected ArrayList <Task> down() throws XmlPullParserException, IOException
	{	    
	    int tag = 0;	   
	    ArrayList <Task> arr = new ArrayList <Task>();	    
	    
	    Task tsk = new Task();
	    XmlResourceParser xpp = getResources().getXml(R.drawable.seer);	    
	    try {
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
}
