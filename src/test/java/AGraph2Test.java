/*
 * Drives the AGraph2 window end to end. start opens it through main and keeps the frame and its
 * applet. Before each test, reset clears the status, restores the x field and selects ct10k. press
 * finds a button by label, runs its action on the event thread and returns the status text. The
 * tests check that text and viewSize after SHOW, BIG, SMALL and CLEAR, after a different step
 * choice, and after bad input.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Needs a display: the README's test command runs it under Xvfb. */
public class AGraph2Test {
  static Frame frame;
  static AGraph2 applet;

  @BeforeClass
  public static void start() {
    AGraph2.main(new String[0]);
    // The first frame the JVM lists must be the one main opened, and the applet must be its first
    // child.
    frame = Frame.getFrames()[0];
    applet = (AGraph2) frame.getComponent(0);
  }

  @AfterClass
  public static void close() {
    frame.dispose();
  }

  @Before
  public void reset() {
    applet.status.setText("");
    applet.xinText.setText("t*cos(t)");
    // Selecting ct10k again stops a test that picks ct1k from carrying its wider delta into later
    // tests.
    applet.ct10k.setState(true);
  }

  /** Presses the button with this label as a click does, and returns the status text. */
  static String press(String label) throws Exception {
    for (Component panel : applet.getComponents()) {
      // The cast assumes each top-level child of the applet is a Container holding the buttons.
      for (Component c : ((Container) panel).getComponents()) {
        if (c instanceof Button && ((Button) c).getLabel().trim().equals(label)) {
          // invokeAndWait returns only after the handler has run, so the status text read next is
          // complete.
          EventQueue.invokeAndWait(() -> c.dispatchEvent(
              new ActionEvent(c, ActionEvent.ACTION_PERFORMED, label)));
          return applet.status.getText();
        }
      }
    }
    throw new AssertionError("no button " + label);
  }

  @Test
  public void showPlotsTheCurve() throws Exception {
    assertEquals("start\ndelta: 0.002\nfinished\n", press("SHOW"));
  }

  @Test
  public void emptyFieldIsReadAsOne() throws Exception {
    applet.xinText.setText("");
    String status = press("SHOW");
    assertTrue(status, status.contains(" is null!\n") && status.endsWith("finished\n"));
  }

  @Test
  public void expressionThatDoesNotParseIsReportedAndNotPlotted() throws Exception {
    applet.xinText.setText("t*");
    String status = press("SHOW");
    // "t*" fails in the parser and "t^2" fails in the lexer at the caret. Both report the error
    // and never reach the "delta" line, so nothing is plotted.
    assertTrue(status, status.startsWith("start\nEncountered \" \";\" ")
        && !status.contains("delta"));
    applet.status.setText("");
    applet.xinText.setText("t^2");
    status = press("SHOW");
    assertTrue(status, status.startsWith("start\nLexical error at line 1, column 2.")
        && !status.contains("delta"));
  }

  @Test
  public void bigThenSmallRedrawsAtTheSameScale() throws Exception {
    assertEquals("big\ndelta: 0.002\nfinished\n", press("BIG"));
    // BIG leaves viewSize at 62.5; SMALL then sets it to 50.
    assertEquals(62.5, applet.viewSize, 0);
    assertTrue(press("SMALL").endsWith("small\ndelta: 0.002\nfinished\n"));
    assertEquals(50.0, applet.viewSize, 0);
  }

  @Test
  public void clearResetsTheStatus() throws Exception {
    press("SHOW");
    assertEquals("cleared\n", press("CLEAR"));
  }

  @Test
  public void oneKStepsWidenTheDelta() throws Exception {
    applet.ct1k.setState(true);
    assertEquals("start\ndelta: 0.02\nfinished\n", press("SHOW"));
  }
}
