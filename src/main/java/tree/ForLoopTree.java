/*
 * Declares a for-loop node: a list of initializer statements, a condition expression, a list of
 * update expression statements, and a body statement, with accept and getKind.
 */
package tree;

import java.util.List;

public abstract interface ForLoopTree
  extends StatementTree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  public abstract ExpressionTree getCondition();
  
  public abstract List<? extends StatementTree> getInitializer();
  
  @Override
  public abstract Tree.Kind getKind();
  
  public abstract StatementTree getStatement();
  
  public abstract List<? extends ExpressionStatementTree> getUpdate();
}
