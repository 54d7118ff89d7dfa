/*
 * Declares a single method that returns an n5_2 for a given x1_2 binding.
 */
package dagger.internal.codegen.writing;

import dagger.internal.codegen.binding.x1_2;

public interface l_2 {

  n5_2 getRequestRepresentation(x1_2 binding);
}
