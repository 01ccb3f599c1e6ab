/**
 * Tree node for a function call's argument expressions; Calculator evaluates them into a double
 * array.
 */
public
class ASTArg extends SimpleNode {
	public ASTArg(int id) {
		super(id);
	}
	
	public ASTArg(ExpressionParser p, int id) {
		super(p, id);
	}
	
	/** Accept the visitor. **/
	public Object jjtAccept(ExpressionParserVisitor visitor, Object data) {
		return visitor.visit(this, data);
	}
}
