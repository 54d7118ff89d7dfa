/*
 * Iterates an i6_2 through a new k6_2 on each iterator() call; the public byte constructor
 * forwards to the private one.
 */
package com.google.vr.sdk.deps;

import java.util.Iterator;

public final class l6_2 extends r6_2 {
  private final i6_2 a;

  private l6_2(i6_2 message) {
    super(message, (byte) 0);
    this.a = message;
  }

  @Override
  public final Iterator iterator() {
    return new k6_2(a, (byte) 0);
  }

  public l6_2(i6_2 message, byte ignored) {
    this(message);
  }
}
