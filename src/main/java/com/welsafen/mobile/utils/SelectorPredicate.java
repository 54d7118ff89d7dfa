/*
 * A Predicate holding one String argument and a kind number, both fixed at construction. test
 * dispatches on kind to one of fourteen checks, each combining argument with the tested object.
 */
package com.welsafen.mobile.utils;

import com.welsafen.user.UserData;

import dagger.internal.codegen.binding.c3_2;
import dagger.internal.codegen.binding.z1_2;
import dagger.internal.codegen.writing.x3_2;
import dagger.spi.shaded.androidx.room.compiler.processing.t0_2;

import filtering.FilterEntry;
import filtering.NameFilters;

import java.util.function.Predicate;
import java.util.regex.Pattern;

public final class SelectorPredicate implements Predicate {
   public final int kind;
   public final String argument;

   /**
    * The parameter order is argument then kind, the reverse of the field declarations.
    */
   public SelectorPredicate(String argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final boolean test(Object object) {
      switch (this.kind) {
         case 0:
            // Kind 0 hands argument and the UserData to AppUtils.isOtherUser.
            return AppUtils.isOtherUser(this.argument, (UserData)object);
         case 1:
            return dagger.internal.codegen.base.d0_2.b(this.argument, (t0_2)object);
         case 2:
            return z1_2.a(this.argument, (dagger.spi.shaded.androidx.room.compiler.processing.h0_2)object);
         case 3:
            return c3_2.b(this.argument, (dagger.spi.shaded.androidx.room.compiler.processing.l_2)object);
         case 4:
            return c3_2.e(this.argument, (dagger.spi.shaded.androidx.room.compiler.processing.h0_2)object);
         case 5:
            return dagger.internal.codegen.kotlin.i_2.e(this.argument, (dagger.internal.codegen.kotlin.i_2.e_2)object);
         case 6:
            return dagger.internal.codegen.writing.v_2.f_2.o(this.argument, (dagger.spi.shaded.androidx.room.compiler.processing.h0_2)object);
         case 7:
            return x3_2.b(this.argument, (dagger.spi.shaded.androidx.room.compiler.processing.r_2)object);
         case 8:
            // Kind 8 tests whether argument contains the object as a substring. E.g. argument
            // "report.pdf" with "port" gives true. A null object throws NullPointerException.
            return this.argument.contains((String)object);
         case 9:
            return org.junit.platform.engine.discovery.b_2.c(this.argument, (Pattern)object);
         case 10:
            return org.junit.platform.engine.discovery.k_2.c(this.argument, (String)object);
         case 11:
            return org.junit.platform.engine.discovery.o_2.e(this.argument, (String)object);
         case 12:
            // Kind 12 is plain equality with argument as the receiver, so a null object gives
            // false instead of throwing.
            return this.argument.equals(object);
         default:
            // The fallback passes argument and the FilterEntry to NameFilters.matches.
            return NameFilters.matches(this.argument, (FilterEntry)object);
      }
   }
}
