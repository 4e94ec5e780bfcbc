package com.avast.android.generic.command.error;

/**
 * Exception signalling that the result of processing is unsuccessful.
 * 
 */
public class ResultException extends Exception {
}
