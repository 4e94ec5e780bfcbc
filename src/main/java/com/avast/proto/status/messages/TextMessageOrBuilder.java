/*
 * Or-builder interface that adds nothing to MessageLiteOrBuilder.
 */
package com.avast.proto.status.messages;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMessageOrBuilder extends MessageLiteOrBuilder {
}
