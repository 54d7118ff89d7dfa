/*
 * Declares a module directive node exposing a package name and a list of module-name expressions,
 * plus accept and getKind.
 */
package tree;

import java.util.List;

public abstract interface ExportsTree
  extends DirectiveTree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  @Override
  public abstract Tree.Kind getKind();
  
  public abstract List<? extends ExpressionTree> getModuleNames();
  
  public abstract ExpressionTree getPackageName();
}
