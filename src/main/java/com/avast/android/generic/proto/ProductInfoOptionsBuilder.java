/*
 * Builder for the field-less ProductInfoOptions: merging another instance changes nothing, and
 * parsing skips every field it meets until the input ends or an end-group tag appears.
 */
package com.avast.android.generic.proto;

/**
 * Builds a ProductInfoOptions; it also reads one from the wire format.
 */
public final class ProductInfoOptionsBuilder extends com.google.protobuf.GeneratedMessageLite.Builder<ProductInfoOptions, ProductInfoOptionsBuilder> {
  private ProductInfoOptions result = new ProductInfoOptions();

  ProductInfoOptionsBuilder() {
  }

  public ProductInfoOptions getDefaultInstanceForType() {
    return ProductInfoOptions.getDefaultInstance();
  }

  public boolean isInitialized() {
    return result.isInitialized();
  }

  public ProductInfoOptions build() {
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }

  /**
   * Returns the pending empty instance and starts a new one, so each build yields a distinct
   * object.
   */
  public ProductInfoOptions buildPartial() {
    ProductInfoOptions built = result;
    result = new ProductInfoOptions();
    return built;
  }

  public ProductInfoOptionsBuilder mergeFrom(ProductInfoOptions other) {
    return this;
  }

  public ProductInfoOptionsBuilder mergeFrom(com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default:
          // Any field, such as tag 8, is skipped without being stored, since this message defines
          // none.
          if (!parseUnknownField(input, extensionRegistry, tag)) {
            return this;
          }
      }
    }
  }
}
