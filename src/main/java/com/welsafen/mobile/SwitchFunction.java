/*
 * Bundles many one-line conversions into one java.util.function.Function type. On every apply
 * call, the id given at construction selects which cast and call runs on the input. The input must
 * have the type its case casts to, or apply throws ClassCastException. Every id outside 0 to 28
 * falls to the default case.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.docprovider.WelsafenDocProvider;
import com.welsafen.mobile.model.FileRow;
import com.welsafen.mobile.persistance.DirectoryDbHelper;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.Streams;
import com.google.common.collect.b3_2;
import com.google.common.collect.g3_2;
import com.google.common.collect.g4_2;
import com.google.common.collect.h3_2;
import com.google.common.collect.i3_2;
import com.google.common.collect.k3_2;
import com.google.common.collect.l4_2;
import com.google.common.collect.m2_2;
import com.google.common.collect.q3_2;
import com.google.common.collect.r4_2;
import com.google.common.collect.t2_2;
import com.google.common.collect.t6_2;
import com.google.common.collect.u2_2;
import com.google.common.collect.u5_2;
import com.google.common.collect.v2_2;
import app.bookmarks.model.Bookmark;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

// Shared function whose behaviour is selected by the id passed at construction.
public final class SwitchFunction implements Function {
   /**
    * Not checked at construction; any int is accepted and read again on each apply.
    */
   public final int id;

   public SwitchFunction(int id) {
      this.id = id;
   }

   @Override
   public final Object apply(Object input) {
      switch(this.id) {
      // Ids 0 and 1 behave the same way, both returning the row's path.
      case 0:
         return ((FileRow)input).getPath();
      case 1:
         return ((FileRow)input).getPath();
      case 2:
         return WelsafenDocProvider.mapBookmark((Bookmark)input);
      case 3:
         // Id 3 passes a FileRow to DirectoryDbHelper.mapFileRow; id 2 maps a Bookmark through
         // WelsafenDocProvider.
         return DirectoryDbHelper.mapFileRow((FileRow)input);
      case 4:
         return com.google.common.collect.g_2.b((Map.Entry)input);
      case 5:
         // Returns the collection's own spliterator, not a stream.
         return ((Collection)input).spliterator();
      case 6:
         return ((t6_2.a_2)input).getValue();
      case 7:
         // copyOfSorted keeps the TreeMap's comparator, so the copy iterates in the same key
         // order.
         return ImmutableSortedMap.copyOfSorted((TreeMap)input);
      case 8:
         return u2_2.copyOf((g4_2)input);
      case 9:
         return v2_2.copyOf((LinkedHashMap)input);
      case 10:
         return com.google.common.collect.k0_2.m((r4_2)input);
      case 11:
         return ((com.google.common.collect.k0_2.a_2)input).toImmutableMap();
      case 12:
         return ((m2_2.a_2)input).build();
      case 13:
         return ((h3_2.d_2)input).build();
      case 14:
         return ((t2_2.b_2)input).build();
      case 15:
         return ((i3_2.a_2)input).build();
      case 16:
         return k3_2.copyOf((u5_2)input);
      case 17:
         return ((k3_2.a_2)input).build();
      case 18:
         return ((g3_2.c_2)input).build();
      case 19:
         return ((v2_2.b_2)input).build();
      case 20:
         return ((com.google.common.collect.k0_2.a_2)input).toImmutableMap();
      case 21:
         // Id 21 builds an ImmutableSortedMap from a builder the caller has already filled.
         return ((ImmutableSortedMap.Builder)input).build();
      case 22:
         return ((u2_2.a_2)input).build();
      case 23:
         return ((q3_2.b_2)input).build();
      case 24:
         return ((com.google.common.collect.k0_2.b_2)input).toImmutableSet();
      case 25:
         return l4_2.unmodifiableEntry((Map.Entry)input);
      case 26:
         // Ids 26 and 27 pick the key or the value out of a Map.Entry.
         return ((Map.Entry)input).getKey();
      case 27:
         return ((Map.Entry)input).getValue();
      case 28:
         return b3_2.b((Map.Entry)input);
      // Covers every other id, for example 29 or -1, and wraps any Iterable in a sequential stream
      // through Guava's Streams.stream.
      default:
         return Streams.stream((Iterable)input);
      }
   }
}
