package com.avast.scan.proto;

/**
 * Implemented by ClientConfig and its builder; adds nothing beyond MessageLiteOrBuilder.
 */
public interface ClientConfigOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder {
}
