/*
 * An IntFunction whose kind, fixed at construction, picks which of six factories receives the
 * requested size; the result is returned as a plain Object.
 */
package com.welsafen.mobile.utils;

import dagger.internal.codegen.writing.c2_2;

import java.util.function.IntFunction;

import org.openjdk.tools.javac.comp.s0_2;

public final class SelectorIntFunction implements IntFunction {
   public final int kind;

   public SelectorIntFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object apply(int size) {
      switch (this.kind) {
         case 0:
            return AppUtils.newUserArray(size);
         case 1:
            return c2_2.a(size);
         case 2:
            return org.junit.platform.commons.util.w_2.z(size);
         case 3:
            return org.junit.platform.commons.util.w_2.G(size);
         case 4:
            return s0_2.i_2.a(size);
         default:
            return org.openjdk.tools.sjavac.comp.c_2.b(size);
      }
   }
}
