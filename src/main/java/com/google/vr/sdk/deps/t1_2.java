package com.google.vr.sdk.deps;

import com.welsafen.upload.db.model.realm.ModelUtils;

/**
 * A byte string backed by a sub-range of a byte array, without copying.
 */
public final class t1_2
    extends w1_2 {
  private final int c;
  private final int d;

  /**
   * @param bytes array to wrap
   * @param offset index to first byte to use in bytes
   * @param length number of bytes to use from bytes
   */
  public t1_2(byte[] bytes, int offset, int length) {
    super(bytes);
    p1_2.b(offset, offset + length, bytes.length);

    this.c = offset;
    this.d = length;
  }

  @Override
  public final byte a(int index) {
    // We must check the index ourselves as we cannot rely on Java array index
    // checking for substrings.
    int bound = this.d;
    // Sign bit is set if index < 0 or index >= d; e.g. d=5, index=5 gives 5-6=-1, so one test
    // covers both bounds.
    if (((bound - (index + 1)) | index) < 0) {
      if (index < 0) {
        throw new ArrayIndexOutOfBoundsException(ModelUtils.concatInt(22, "Index < 0: ", index));
      }
      throw new ArrayIndexOutOfBoundsException(ModelUtils.concatInts(40, "Index > length: ",
          index, ", ", bound));
    }
    // Index is relative to the slice; c shifts it into the backing array.
    return b[c + index];
  }

  @Override
  public final int b() {
    return d;
  }

  @Override
  public final int f() {
    return c;
  }

  @Override
  public final byte b(int index) {
    return b[c + index];
  }

  @Override
  public final void a(byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
    System.arraycopy(b, c + sourceOffset, target, targetOffset, numberToCopy);
  }
}
