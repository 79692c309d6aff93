/*
 * Renders one page of the reader: a WebView showing a single question on a paper background, with
 * a page counter below it. Pages are made through newInstance, which keeps the page index in the
 * fragment arguments. It stores the task list in a static field shared by all pages, so every page
 * renders from the most recently supplied list. When a page becomes visible, its index is written
 * to PocketSeer/pref.txt on external storage, where BeginActivity reads it to resume.
 */
package com.priveza.seer;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.xmlpull.v1.XmlPullParserException;

public class PageFragment extends Fragment {

	  static final String ARGUMENT_PAGE_NUMBER = "arg_page_number";

	  /**
	   * Zero-based index into list, reloaded from the arguments in onCreate and
	   * setUserVisibleHint.
	   */
	  int pageNumber;
	  int backColor;
	  /**
	   * Static, so it outlives single fragments; every newInstance call replaces it.
	   */
	  static ArrayList <Task> list;  		 

	  static PageFragment newInstance(int page,  ArrayList <Task> lst) 
			  throws XmlPullParserException, IOException {
	    PageFragment pageFragment = new PageFragment();
	    Bundle arguments = new Bundle();
	    // The framework restores arguments when it recreates a fragment, while plain fields would
	    // be lost.
	    arguments.putInt(ARGUMENT_PAGE_NUMBER, page);
	    pageFragment.setArguments(arguments);
	    list = lst;
	    return pageFragment;
	  }

	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);		
	    Random rnd = new Random();
	    // Alpha 40 of 255 gives a faint tint, with random colour channels for each fragment
	    // instance.
	    backColor = Color.argb(40, rnd.nextInt(256), rnd.nextInt(256),rnd.nextInt(256));		
	  }
	  @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	  public boolean canScrollHorizontally(int direction) {	    
	       return false;
	  }

	  @Override
	  @SuppressLint("InlinedApi")
	  public View onCreateView(LayoutInflater inflater, ViewGroup container,
	      Bundle savedInstanceState) {
	      View view = null;
		try {			
			view = inflater.inflate(R.layout.fragment, null);
			WebView web = (WebView)view.findViewById(R.id.webv);
			web.setBackgroundColor(Color.TRANSPARENT);
			web.setBackgroundResource(R.drawable.paper);
			// The question text is concatenated as is, so any markup in it renders as HTML. The
			// counter is one-based over the list size: index 0 in a 250-item list shows "1/250".
			String summary = "<html><body style=\"background-color:transparent;" +
					"text-align:justify; padding-top:15%;" +
					"padding-bottom:15%; margin-bottom:15%\">"
					+ list.get(pageNumber).Question
					+ "<br/><br/><br/><div style=\"text-align:justify; " +
					"padding-left:70%\">"+ 
	  				Integer.toString(pageNumber+1)+"/"+
					Integer.toString(list.size())+ "</div>" +
					"</body></html>";			
			web.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);
			web.setBackgroundColor(Color.TRANSPARENT);
			// setLayerType exists from Honeycomb on, so older devices skip this call.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			   web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);						
			web.setBackgroundResource(R.drawable.paper);
		} catch (Exception e) {
			// Any exception, such as an index past the end of list, leaves the page without a
			// view.
			view = null;
		}
	      return view;
	    }

	  /**
	   * The pager calls this with true for the page it shows, and not for the neighbours that it
	   * builds ahead, so pref.txt holds the page the user reads.
	   */
	  @Override
	  public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		pageNumber = getArguments().getInt(ARGUMENT_PAGE_NUMBER);
		// Only indexes below 299 are saved, so on the last of the 300 pages the file keeps the
		// previous value, for example 298.
		if (isVisibleToUser)
			if (pageNumber < 299)
			try {				
				File root = Environment.getExternalStorageDirectory();				
				File dir = new File(root.getAbsolutePath()+"/PocketSeer/");
				// mkdirs does nothing when the folder already exists; canWrite then guards the
				// write.
				dir.mkdirs();
				if (dir.canWrite())
				{
					File prefFile = new File(dir, "pref.txt");
					// FileWriter truncates the file, so it holds only the latest index as decimal
					// text.
					FileWriter prefWriter = new FileWriter(prefFile);
					BufferedWriter prefOut = new BufferedWriter(prefWriter);
					prefOut.write(Integer.toString(pageNumber));
					prefOut.close();
				}
			} catch (IOException e) {			
			}			
	  }
	}
