/*
 * Immutable value object implementing DependencyRequestValidation that holds a dependency request,
 * an entry-point flag and an internal delegate. The constructor rejects null references, so
 * accessors, equals and hashCode can use the fields without null checks. Equality is decided
 * through the abstract type's accessors, so any DependencyRequestValidation with equal values
 * compares equal.
 */
package dagger.internal.codegen.validation;

import dagger.internal.codegen.model.BindingGraphModel.InternalDelegate;
import dagger.internal.codegen.validation.ValidationModel.DependencyRequestValidation;
import dagger.spi.model.DependencyRequest;

public final class AutoValue_DependencyRequestValidation extends DependencyRequestValidation {

  private final DependencyRequest dependencyRequest;

  private final boolean isEntryPoint;

  private final InternalDelegate internalDelegate;

  public AutoValue_DependencyRequestValidation(
      DependencyRequest dependencyRequest,
      boolean isEntryPoint,
      InternalDelegate internalDelegate) {
    // Both object fields are checked before use; the boolean needs no check because a primitive
    // cannot be null.
    if (dependencyRequest == null) {
      throw new NullPointerException("Null dependencyRequest");
    }
    this.dependencyRequest = dependencyRequest;
    this.isEntryPoint = isEntryPoint;
    if (internalDelegate == null) {
      throw new NullPointerException("Null internalDelegate");
    }
    this.internalDelegate = internalDelegate;
  }

  @Override
  public DependencyRequest dependencyRequest() {
    return dependencyRequest;
  }

  @Override
  public boolean isEntryPoint() {
    return isEntryPoint;
  }

  @Override
  public InternalDelegate internalDelegate() {
    return internalDelegate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Fields of the other object are read through its accessors rather than directly, since it may
    // be a different subclass.
    if (o instanceof DependencyRequestValidation) {
      DependencyRequestValidation that = (DependencyRequestValidation) o;
      return this.dependencyRequest.equals(that.dependencyRequest())
          && this.isEntryPoint == that.isEntryPoint()
          && this.internalDelegate.equals(that.internalDelegate());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running hash by 1000003 and XORing in that field's
    // hash; the flag contributes 1231 for true and 1237 for false, matching Boolean.hashCode.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= dependencyRequest.hashCode();
    h$ *= 1000003;
    h$ ^= isEntryPoint ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= internalDelegate.hashCode();
    return h$;
  }

}
