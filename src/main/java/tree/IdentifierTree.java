/*
 * Declares an expression node identified by a Name, with visitor dispatch and kind accessors.
 */
package tree;

import element.Name;

public abstract interface IdentifierTree
  extends ExpressionTree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  @Override
  public abstract Tree.Kind getKind();
  
  public abstract Name getName();
}
