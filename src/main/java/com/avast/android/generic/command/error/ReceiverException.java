package com.avast.android.generic.command.error;

/**
 * Exception thrown by a receiver when some error occurs.
 * 
 */
public class ReceiverException extends Exception {
}
