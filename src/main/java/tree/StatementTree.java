/*
 * Declares the base statement node type, narrowing accept and getKind from Tree.
 */
package tree;

public abstract interface StatementTree
  extends Tree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  @Override
  public abstract Tree.Kind getKind();
}
