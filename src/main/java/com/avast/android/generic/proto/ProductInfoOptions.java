package com.avast.android.generic.proto;

/**
 * Options of a ProductInfo: which optional parts the caller asked for. No fields are defined yet.
 */
public final class ProductInfoOptions extends
    com.google.protobuf.GeneratedMessageLite {
  // Use ProductInfoOptions.newBuilder() to construct.
  ProductInfoOptions(ProductInfoOptionsBuilder builder) {
    super(builder);
  }
  private ProductInfoOptions(boolean noInit) {}

  private static final ProductInfoOptions defaultInstance;
  public static ProductInfoOptions getDefaultInstance() {
    return defaultInstance;
  }

  public ProductInfoOptions getDefaultInstanceForType() {
    return defaultInstance;
  }

  private void initFields() {
  }

  public final boolean isInitialized() {
    return true;
  }

  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    getSerializedSize();
  }

  private int memoizedSerializedSize = -1;
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  public static ProductInfoOptionsBuilder newBuilder() { return ProductInfoOptionsBuilder.create(); }
  public ProductInfoOptionsBuilder newBuilderForType() { return newBuilder(); }
  public ProductInfoOptionsBuilder toBuilder() { return newBuilder().mergeFrom(this); }

  static {
    defaultInstance = new ProductInfoOptions(true);
    defaultInstance.initFields();
  }
}
