/*
 * Parses each expression with ExpressionParser, adding the terminating ';', and checks the value
 * Calculator.calculate gives for a chosen t.
 */
import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import org.junit.Test;

public class CalculatorTest {
  /** Parses and evaluates as Calculator.main joins the two. */
  static double calc(String expression, double t) throws ParseException {
    ASTStart start = new ExpressionParser(new StringReader(expression + ";")).Start();
    return new Calculator().calculate(start, t);
  }

  @Test
  public void evaluatesAnExpressionInT() throws ParseException {
    assertEquals(-2.9699774898013365, calc("t*cos(t)", 3), 0);
  }

  @Test
  public void sumAppliesEachJoinToTheTermAfterIt() throws ParseException {
    // Evaluated left to right, (1-2)+3 is 2. Applying the '-' to "2+3" would give -4.
    assertEquals(2.0, calc("1-2+3", 0), 0);
  }

  @Test
  public void productFoldsACallIntoOneFactor() throws ParseException {
    // With t = 9: 9*3 = 27, 27/9 = 3, 3%4 = 3.
    assertEquals(3.0, calc("t*sqrt(t)/t%4", 9), 0);
  }

  @Test
  public void twoArgumentFunctionsReadBoth() throws ParseException {
    // With t = 3: pow(3,2) = 9 and max(3,1) = 3, so the sum is 12.
    assertEquals(12.0, calc("pow(t,2)+max(t,1)", 3), 0);
  }

  @Test
  public void constantsInsideAProductAreValues() throws ParseException {
    assertEquals(2 * Math.PI, calc("2*PI", 1), 0);
    assertEquals(2 * Math.PI, calc("PI*2", 1), 0);
    assertEquals(1.0, calc("sin(PI/2)", 0), 0);
  }

  @Test
  public void unknownIdentifierTakesTheValueOfT() throws ParseException {
    assertEquals(5.0, calc("x", 5), 0);
  }
}
