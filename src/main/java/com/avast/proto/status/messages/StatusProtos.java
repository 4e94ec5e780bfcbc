package com.avast.proto.status.messages;

/**
 * Holder class of the generated status messages.
 */
public final class StatusProtos {
}
