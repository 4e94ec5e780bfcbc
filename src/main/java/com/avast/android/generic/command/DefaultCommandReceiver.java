package com.avast.android.generic.command;

/**
 * Default command receiver. It adds no behaviour of its own to the command
 * receiver it extends.
 * 
 */
public class DefaultCommandReceiver extends CommandReceiver {
}
