package com.avast.android.generic.command;

/**
 * Mode describing the behaviour of the command receiver regarding its requirements on the data call queue.
 * 
 */
public enum ReceiverMode {
	INVALID, // invalid: the command is recognized but is somehow erroneous (like incorrect credentials)
	FIRST_ONE, // single receiver with highest prio on the command queue
	MULTIPLE, // multiple receiver; one of them chosen for data call (the same for all of them)
	TOOL // multiple receivers but all on their won (each one gets own data call)
}
