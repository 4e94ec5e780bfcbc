/*
 * Declares the read interface for ActivationInfo, adding nothing to MessageLiteOrBuilder.
 */
package com.avast.license.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ActivationInfoOrBuilder extends
                    MessageLiteOrBuilder {
}
