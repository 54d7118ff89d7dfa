/*
 * Declares a statement node that wraps a single expression, with accept for visitors and getKind.
 */
package tree;

public abstract interface ExpressionStatementTree
  extends StatementTree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  public abstract ExpressionTree getExpression();
  
  @Override
  public abstract Tree.Kind getKind();
}
