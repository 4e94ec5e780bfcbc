/*
 * Fills a Product in place. setName changes the held result directly and sets its presence bit,
 * and mergeFrom takes a set name from another Product or reads one from a stream. buildPartial
 * hands out the held message and starts a fresh one, so setters called afterwards do not reach the
 * built message.
 */
package com.avast.client.api.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builds Product; build() hands out the message and starts a fresh one.
 */
public final class ProductBuilder extends GeneratedMessageLite.Builder<Product, ProductBuilder> {
  private Product result;

  private ProductBuilder() {}

  /**
   * clear makes the first result, so result is never null.
   */
  static ProductBuilder create() { return new ProductBuilder().clear(); }

  public ProductBuilder clear() {
    result = new Product(this);
    result.initFields();
    return this;
  }

  /**
   * The clone holds only what mergeFrom copies, the name if set.
   */
  public ProductBuilder clone() { return create().mergeFrom(result); }
  public Product getDefaultInstanceForType() { return Product.getDefaultInstance(); }
  public boolean isInitialized() { return true; }
  public Product build() { return buildPartial(); }

  public Product buildPartial() {
    Product built = result;
    clear();
    return built;
  }

  public ProductBuilder mergeFrom(Product other) {
    if ((other.presenceBits & 0x1) != 0) setName(other.name_);
    return this;
  }

  public ProductBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        // A zero tag marks the end of the input.
        case 0: return this;
        // Field 1, length-delimited wire type 2, gives tag (1 << 3) | 2 = 10.
        case 10: setName(input.readString()); break;
        default:
          // Other fields are skipped; a false return, as at an end-group tag, stops the parse.
          if (!parseUnknownField(input, extensionRegistry, tag)) return this;
      }
    }
  }

  public ProductBuilder setName(String value) { result.presenceBits |= 0x1; result.name_ = value; return this; }
}
