/*
 * Declares a module directive node that exposes a service-name expression and a list of
 * implementation-name expressions, plus accept and getKind.
 */
package tree;

import java.util.List;

public abstract interface ProvidesTree
  extends DirectiveTree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  public abstract List<? extends ExpressionTree> getImplementationNames();
  
  @Override
  public abstract Tree.Kind getKind();
  
  public abstract ExpressionTree getServiceName();
}
