/*
 * Declares the base expression node type, narrowing accept and getKind from Tree.
 */
package tree;

public abstract interface ExpressionTree
  extends Tree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  @Override
  public abstract Tree.Kind getKind();
}
