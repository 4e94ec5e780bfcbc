package com.avast.android.generic.proto;

/**
 * Builder of ProductInfoOptions in the protobuf-lite 2.4 form of the message classes beside it: it keeps the
 * fields and presence bits, builds the message and parses the wire format.
 */
public final class ProductInfoOptionsBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder<ProductInfoOptions, ProductInfoOptionsBuilder> {

  private ProductInfoOptionsBuilder() {}
  static ProductInfoOptionsBuilder create() {
    return new ProductInfoOptionsBuilder();
  }

  public ProductInfoOptionsBuilder clear() {
    super.clear();
    return this;
  }

  public ProductInfoOptionsBuilder clone() {
    return create().mergeFrom(buildPartial());
  }

  public ProductInfoOptions getDefaultInstanceForType() {
    return ProductInfoOptions.getDefaultInstance();
  }

  public ProductInfoOptions build() {
    ProductInfoOptions result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public ProductInfoOptions buildPartial() {
    ProductInfoOptions result = new ProductInfoOptions(this);
    return result;
  }

  public ProductInfoOptionsBuilder mergeFrom(ProductInfoOptions other) {
    if (other == ProductInfoOptions.getDefaultInstance()) return this;
    return this;
  }

  public final boolean isInitialized() {
    return true;
  }

  public ProductInfoOptionsBuilder mergeFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

}
