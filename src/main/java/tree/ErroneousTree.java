/*
 * Declares an expression node that carries a list of error subtrees, with visitor dispatch through
 * accept and a kind.
 */
package tree;

import java.util.List;

public abstract interface ErroneousTree
  extends ExpressionTree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  public abstract List<? extends Tree> getErrorTrees();
  
  @Override
  public abstract Tree.Kind getKind();
}
