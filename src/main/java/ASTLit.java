/**
 * Tree node for a numeric literal whose name text Calculator parses into a Double.
 */
public class ASTLit extends SimpleNode {
  public ASTLit(int id) {
    super(id);
  }

  public ASTLit(ExpressionParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  public Object jjtAccept(ExpressionParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
