/*
 * Immutable client status message carrying a status enum (field 1), a list of reports (field 2)
 * and a text message (field 3). Singular fields are written only when their presence bit is set,
 * while every report in the list is written, so an empty list adds no bytes. The serialized size
 * is computed once and cached, and writeTo asks for it first so the nested message sizes are
 * computed before writing. ClientMessageBuilder fills the fields directly.
 */
package com.avast.proto.status.messages;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

import java.util.Collections;
import java.util.List;

/**
 * A status message from the client: status (1), reports (2) and a text (3).
 */
public final class ClientMessage extends GeneratedMessageLite {
  ClientMessage(ClientMessageBuilder builder) { super(builder); }
  private ClientMessage(boolean noInit) {}

  private static final ClientMessage defaultInstance;
  public static ClientMessage getDefaultInstance() { return defaultInstance; }
  public ClientMessage getDefaultInstanceForType() { return defaultInstance; }

  // one bit per field that has been set
  int presenceBits;
  StatusCode status_;
  List<ReportMessage> report_;
  TextMessage text_;

  void initFields() {
    // These defaults are never serialized unless a setter also sets the matching bit.
    status_ = StatusCode.BATTERY_LOW;
    report_ = Collections.emptyList();
    text_ = TextMessage.getDefaultInstance();
  }
  public final boolean isInitialized() { return true; }

  public void writeTo(CodedOutputStream output) throws java.io.IOException {
    getSerializedSize();
    if ((presenceBits & 0x1) != 0) output.writeEnum(1, status_.getNumber());
    for (ReportMessage element : report_) output.writeMessage(2, element);
    if ((presenceBits & 0x4) != 0) output.writeMessage(3, text_);
  }

  /**
   * The cache stays valid only while the fields no longer change; -1 means not yet computed.
   */
  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
    size = 0;
    // For example, a status number below 128 costs one tag byte and one value byte, 2 in all.
    if ((presenceBits & 0x1) != 0) size += CodedOutputStream.computeEnumSize(1, status_.getNumber());
    for (ReportMessage element : report_) size += CodedOutputStream.computeMessageSize(2, element);
    if ((presenceBits & 0x4) != 0) size += CodedOutputStream.computeMessageSize(3, text_);
    memoizedSerializedSize = size;
    return size;
  }

  public MessageLite.Builder newBuilderForType() { return newBuilder(); }
  public static ClientMessageBuilder newBuilder() { return ClientMessageBuilder.create(); }
  public MessageLite.Builder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new ClientMessage(true);
    defaultInstance.initFields();
  }
}
