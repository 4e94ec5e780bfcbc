/*
 * Fills one ClientMessage in place and hands it out. Setters and merges write straight into
 * result, and buildPartial returns that object and puts a fresh, default-filled one in its place,
 * so the builder can be reused and the handed-out message no longer changes through it. Parsing
 * maps tag 8 to the status, tag 18 to one appended report per occurrence, and tag 26 to the text,
 * all through the same setters. Reports accumulate, while a repeated singular field overwrites the
 * earlier value.
 */
package com.avast.proto.status.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Builds ClientMessage; build() hands out the message and starts a fresh one.
 */
public final class ClientMessageBuilder extends GeneratedMessageLite.Builder<ClientMessage, ClientMessageBuilder> {
  /**
   * The message under construction; it is never null after create, because create runs clear.
   */
  private ClientMessage result;

  private ClientMessageBuilder() {}

  static ClientMessageBuilder create() { return new ClientMessageBuilder().clear(); }

  public ClientMessageBuilder clear() {
    result = new ClientMessage(this);
    result.initFields();
    return this;
  }

  /**
   * Copies the set fields and reports into a new builder; report objects are shared by reference.
   */
  public ClientMessageBuilder clone() { return create().mergeFrom(result); }
  public ClientMessage getDefaultInstanceForType() { return ClientMessage.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public ClientMessage build() { return buildPartial(); }

  public ClientMessage buildPartial() {
    // Freezes the list in the handed-out message; the next result starts with its own empty list,
    // so the wrapped list is never written to again.
    result.report_ = Collections.unmodifiableList(result.report_);
    ClientMessage built = result;
    // Starting a new message here keeps later setter calls from changing the one just returned.
    clear();
    return built;
  }

  public ClientMessageBuilder mergeFrom(ClientMessage other) {
    if ((other.presenceBits & 0x1) != 0) setStatus(other.status_);
    for (ReportMessage element : other.report_) addReport(element);
    if ((other.presenceBits & 0x4) != 0) setText(other.text_);
    return this;
  }

  public ClientMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0: return this;
        case 8: {
          // A null from forNumber is skipped, so the status and its bit stay as they were.
          StatusCode value = StatusCode.forNumber(input.readEnum());
          if (value != null) setStatus(value);
          break;
        }
        case 18: {
          ReportMessageBuilder sub = ReportMessage.newBuilder();
          input.readMessage(sub, extensionRegistry);
          // Each field-2 occurrence becomes a separate list entry, in wire order.
          addReport(sub.buildPartial());
          break;
        }
        case 26: {
          TextMessageBuilder sub = TextMessage.newBuilder();
          input.readMessage(sub, extensionRegistry);
          setText(sub.buildPartial());
          break;
        }
        default:
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public ClientMessageBuilder setStatus(StatusCode value) { result.presenceBits |= 0x1; result.status_ = value; return this; }
  public ClientMessageBuilder addReport(ReportMessage value) {
    // The shared empty list cannot be added to, so the first report swaps in an ArrayList, and
    // later reports reuse it.
    if (result.report_.isEmpty()) result.report_ = new ArrayList<ReportMessage>();
    result.report_.add(value);
    return this;
  }
  public ClientMessageBuilder setText(TextMessage value) { result.presenceBits |= 0x4; result.text_ = value; return this; }
}
