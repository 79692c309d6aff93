/*
 * Holds one question text; a task is complete once Question is non-null, and Clear() resets it.
 */
package com.priveza.seer;

public class Task {
   public String Question;
   
   public void Clear()
   {
   	Question = null;
   	
   }
   public boolean isFullTask()
   {
   	return Question != null;
   }
}
