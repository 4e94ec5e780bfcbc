package com.avast.android.generic.util;

/**
 * In UserTask the status only moves from PENDING to RUNNING to FINISHED, never back.
 */
public enum TaskStatus {
	/**
	 * Indicates that the task has not been executed yet.
	 */
	PENDING,
	/**
	 * Indicates that the task is running.
	 */
	RUNNING,
	/**
	 * Indicates that {@link UserTask#onPostExecute(Object)} has finished.
	 */
	FINISHED,            
}
