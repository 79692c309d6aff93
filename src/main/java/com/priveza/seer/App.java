/*
 * Process-wide Application object that keeps a task list and a list of record strings, and its
 * setters swap in the caller's list reference rather than copying it.
 */
package com.priveza.seer;

import android.app.Application;

import java.util.ArrayList;

public class App extends Application {
	String client;
	String adress;
	boolean ShowAnket;
    ArrayList<Task> tasks = new ArrayList<Task>();
    ArrayList<String> records = new ArrayList<String>();
    
	public ArrayList<String> getRecords() {
		return records;
	}
	public void setRecords(ArrayList<String> records) {
		this.records = records;
	}
	public ArrayList<Task> getTasks() {
		return tasks;
	}
	public void setTasks(ArrayList<Task> tasks) {
		this.tasks = tasks;
	}
	@Override
	public void onCreate() {
	}	
}
