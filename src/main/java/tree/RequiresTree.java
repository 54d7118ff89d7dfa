/*
 * Declares a module directive node exposing one module-name expression and two flags, isStatic and
 * isTransitive, with accept and getKind.
 */
package tree;

public abstract interface RequiresTree
  extends DirectiveTree
{
  @Override
  public abstract Object accept(TreeVisitor visitor, Object data);
  
  @Override
  public abstract Tree.Kind getKind();
  
  public abstract ExpressionTree getModuleName();
  
  public abstract boolean isStatic();
  
  public abstract boolean isTransitive();
}
