/*
 * Extends o5_2 and marks implementers as Cloneable; it redeclares the inherited members and adds
 * a(), which returns another t5_2.
 */
package com.google.vr.sdk.deps;

import java.io.IOException;

/**
 * Message interface that can also be cloned.
 */
public interface t5_2 extends o5_2, Cloneable {
  t5_2 a();

  @Override
  o5_2 getDefaultInstanceForType();

  @Override
  int getSerializedSize();

  @Override
  boolean isInitialized();

  @Override
  p5_2 newBuilderForType();

  @Override
  p5_2 toBuilder();

  @Override
  p1_2 toByteString();

  @Override
  void writeTo(y1_2 output) throws IOException;
}
