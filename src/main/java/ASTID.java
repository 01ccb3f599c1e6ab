/**
 * Tree node for a name, which Calculator reads as t, E, PI or a function name.
 */
public class ASTID extends SimpleNode {
  public ASTID(int id) {
    super(id);
  }

  public ASTID(ExpressionParser p, int id) {
    super(p, id);
  }


  /** Accept the visitor. **/
  public Object jjtAccept(ExpressionParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }
}
