import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * The plot canvas; paint lays a fresh white background and draws the x and y axes through the
 * centre, where AGraph2 puts the origin.
 */
public class MyCanvas extends Canvas {
  public void paint(Graphics g) {
    int w = getSize().width, h = getSize().height;
    g.setColor(Color.white);
    // Covers the whole canvas so curves from an earlier paint do not survive the repaint.
    g.fillRect(0, 0, w, h);
    g.setColor(Color.black);
    g.drawLine(0, h / 2, w, h / 2);
    g.drawLine(w / 2, 0, w / 2, h);
  }
}
