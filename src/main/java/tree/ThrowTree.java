/*
 * Declares a statement node holding one expression, returned by getExpression, with accept and
 * getKind.
 */
package tree;

public abstract interface ThrowTree
  extends StatementTree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  public abstract ExpressionTree getExpression();
  
  @Override
  public abstract Tree.Kind getKind();
}
