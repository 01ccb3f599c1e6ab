/**
 * The node that JJTree builds the tree from; name holds the text the grammar gives each node.
 */
public class SimpleNode implements Node {
  protected Node parent;
  protected Node[] children;
  protected int id;
  /** Operators, literal text or identifier; empty until the grammar sets it. */
  public String name = "";

  public SimpleNode(int i) {
    id = i;
  }

  public SimpleNode(ExpressionParser p, int i) {
    this(i);
  }

  public void jjtOpen() {
  }

  public void jjtClose() {
  }

  public void jjtSetParent(Node n) {
    parent = n;
  }

  public Node jjtGetParent() {
    return parent;
  }

  /**
   * Grows the array to exactly i + 1 slots and copies existing children over. Skipped slots stay
   * null, so the child count is the highest index plus one.
   */
  public void jjtAddChild(Node n, int i) {
    if (children == null) {
      children = new Node[i + 1];
    } else if (i >= children.length) {
      Node[] c = new Node[i + 1];
      System.arraycopy(children, 0, c, 0, children.length);
      children = c;
    }
    children[i] = n;
  }

  public Node jjtGetChild(int i) {
    return children[i];
  }

  public int jjtGetNumChildren() {
    // A node with no children has no array yet and counts as zero.
    return (children == null) ? 0 : children.length;
  }

  public int getId() {
    return id;
  }

  /** Accept the visitor. **/
  public Object jjtAccept(ExpressionParserVisitor visitor, Object data) {
    return visitor.visit(this, data);
  }

  /** Accept the visitor on every child. **/
  public Object childrenAccept(ExpressionParserVisitor visitor, Object data) {
    if (children != null) {
      for (int i = 0; i < children.length; ++i) {
        // Every child gets the same data object, and the children's return values are dropped.
        children[i].jjtAccept(visitor, data);
      }
    }
    return data;
  }
}
