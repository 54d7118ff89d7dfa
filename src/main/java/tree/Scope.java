/*
 * Declares accessors for an enclosing class element, enclosing method element, enclosing Scope,
 * and an iterable of local elements.
 */
package tree;

import element.Element;
import element.ExecutableElement;
import element.TypeElement;

public abstract interface Scope
{
  public abstract TypeElement getEnclosingClass();
  
  public abstract ExecutableElement getEnclosingMethod();
  
  public abstract Scope getEnclosingScope();
  
  public abstract Iterable<? extends Element> getLocalElements();
}
