/*
 * Evaluates a parsed expression tree at one value of t by visiting it. calculate passes t down as
 * a boxed Double in the visitor data. Each node returns a Double, except an argument list, which
 * returns a double[] that only a function call inside a product consumes. Sums and products fold
 * their children left to right using operator characters stored in the node's name. The class has
 * no fields, so one instance can evaluate any number of trees; main parses one expression from the
 * command line and prints its value.
 */
import java.io.StringReader;

public class Calculator implements ExpressionParserVisitor {

  public static void main(String[] args) {
    if (args.length != 2) {
      System.out
          .println("usage: java Calculator \"expression\" inputNumber");
      System.exit(0);
    }
    double input = Double.parseDouble(args[1]);
    // 前準備
    // 式からの構文解析
    ExpressionParser parser = new ExpressionParser(
        new StringReader(args[0] + ";"));
    ASTStart startNode = null;
    try {
      startNode = parser.Start();
    } catch (ParseException | TokenMgrError e) {
      System.out.println(e.getMessage());
      System.exit(1);
    }
    Calculator visitor = new Calculator();
    System.out.println(visitor.calculate(startNode, input));
  }

  /**
   * Fallback for plain nodes: the children are visited only for their effect, and the input t is
   * returned unchanged.
   */
  public Object visit(SimpleNode node, Object data) {
    node.childrenAccept(this, data);
    return data;
  }

  public Object visit(ASTStart node, Object data) {
    return node.jjtGetChild(0).jjtAccept(this, data);
  }

  public Object visit(ASTAdd node, Object data) {
    // Operator i - 1 of name joins the running total to child i. For example, children 5, 3, 2
    // with name "-+" give 5 - 3 = 2, then 2 + 2 = 4.
    char[] joins = node.name.toCharArray();
    int kazu = node.jjtGetNumChildren();
    Object value = node.jjtGetChild(0).jjtAccept(this, data);
    double add = getdouble(value);
    for (int i = 1; i < kazu; i++) {
      Node child = node.jjtGetChild(i);
      value = child.jjtAccept(this, data);
      add = additive(add, joins[i - 1], value);
    }
    return new Double(add);
  }

  static double additive(double add, char op, Object value) {
    // Any other character leaves the total unchanged.
    if (op == '+') {
      add += getdouble(value);
    } else if (op == '-') {
      add -= getdouble(value);
    }
    return add;
  }

  public Object visit(ASTMult node, Object data) {
    char[] joins = node.name.toCharArray();
    int kazu = node.jjtGetNumChildren();
    double[] child = new double[kazu];
    double tmp = 0, mult = 1;
    // 関数名とその引数は一つの値にまとめる
    int count = 0;
    for (int i = 0; i < kazu; i++) {
      Node a = node.jjtGetChild(i);
      // An identifier followed by an ASTArg is a function call, and that ASTArg is consumed as its
      // arguments, so the two produce one factor. This is why count can be less than kazu and joins
      // are matched to the folded factors, not to the raw children.
      if (a instanceof ASTID && i + 1 < kazu && node.jjtGetChild(i + 1) instanceof ASTArg) {
        ASTID id = (ASTID) a;
        a = node.jjtGetChild(++i);
        tmp = function(id.name, a.jjtAccept(this, data));
      } else {
        Object b = a.jjtAccept(this, data);
        tmp = getdouble(b);
      }
      child[count] = tmp;
      count++;
    }
    mult = child[0];
    for (int i = 0; i < joins.length; i++) {
      mult = multiplicative(mult, joins[i], child[i + 1]);
    }
    return new Double(mult);
  }

  /**
   * It is only called with an ASTArg's double[]; an unknown name returns 0.
   */
  static double function(String func, Object value) {
    double[] tmp = null;
    if (value instanceof double[]) {
      tmp = (double[]) value;
    }
    double d = 0;
    if (func.equals("sin")) {
      // pow, max and min read two arguments and the others read only the first. Extra arguments
      // are ignored; too few throw ArrayIndexOutOfBoundsException.
      d = Math.sin(tmp[0]);
    } else if (func.equals("cos")) {
      d = Math.cos(tmp[0]);
    } else if (func.equals("tan")) {
      d = Math.tan(tmp[0]);
    } else if (func.equals("ln")) {
      d = Math.log(tmp[0]);
    } else if (func.equals("exp")) {
      d = Math.exp(tmp[0]);
    } else if (func.equals("pow")) {
      d = Math.pow(tmp[0], tmp[1]);
    } else if (func.equals("abs")) {
      d = Math.abs(tmp[0]);
    } else if (func.equals("max")) {
      d = Math.max(tmp[0], tmp[1]);
    } else if (func.equals("min")) {
      d = Math.min(tmp[0], tmp[1]);
    } else if (func.equals("sqrt")) {
      d = Math.sqrt(tmp[0]);
    }
    return d;
  }

  static double multiplicative(double mult, char op, double r) {
    // Floating-point rules apply: division by zero gives an infinity or NaN instead of an
    // exception, and % keeps the dividend's sign, so -7 % 3 is -1.
    if (op == '*') {
      mult *= r;
    } else if (op == '/') {
      mult /= r;
    } else if (op == '%') {
      mult %= r;
    }
    return mult;
  }

  public Object visit(ASTLit node, Object data) {
    return new Double(node.name);
  }

  public Object visit(ASTArg node, Object data) {
    double[] doubles = new double[node.jjtGetNumChildren()];
    for (int i = 0; i < doubles.length; i++) {
      Node child = node.jjtGetChild(i);
      doubles[i] = getdouble(child.jjtAccept(this, data));
    }
    return doubles;
  }

  public Object visit(ASTID node, Object data) {
    // Any name other than E and PI, t included, evaluates to the input, so at t = 3 the expression
    // x*2 gives 6.
    if (node.name.equals("t")) {
      return data;
    } else if (node.name.equals("E")) {
      return new Double(Math.E);
    } else if (node.name.equals("PI")) {
      return new Double(Math.PI);
    }
    return data;
  }

  /**
   * Anything other than a Double, such as an argument array not taken by a function, prints a
   * message and ends the JVM with status 0.
   */
  static double getdouble(Object d) {
    if (d instanceof Double) {
      return ((Double) d).doubleValue();
    } else {
      // エラー処理
      System.out.println("not Double : " + d);
      System.exit(0);
      return 0;
    }
  }

  // 計算ルーチン

  public double calculate(ASTStart start, double t) {
    Object result = null;
    double res = 0;
    // A result that is not a Double yields 0.
    result = this.visit(start, new Double(t));
    if (result instanceof Double) {
      res = ((Double) result).doubleValue();
    }
    return res;
  }
}
