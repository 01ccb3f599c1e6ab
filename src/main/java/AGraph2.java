/*
 * Plots a parametric curve (x(t), y(t)). The user enters the X and Y expressions, a t range, a
 * sample count and line or point mode; SHOW parses both expressions with ExpressionParser and
 * evaluates them at evenly spaced t with Calculator. Each result is scaled by viewSize and drawn
 * about the canvas centre, with y pointing up. Every draw uses the one graphics field taken at the
 * end of init, so init must run after the component is displayable and before any button is used.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.StringReader;

public class AGraph2 extends Applet {
  Canvas canvas;
  Panel panel;
  TextArea status;
  TextField maxt, mint, xinText, yinText;
  /**
   * Null until init finishes; useCalculator and the BIG and SMALL handlers draw through it
   * directly, not inside a paint call.
   */
  Graphics graphics;
  Checkbox ct1k, ct10k, ct100k;
  /**
   * Pixels per unit of x and y. BIG multiplies it by 1.25 and SMALL by 0.8, so 50.0 becomes 62.5
   * after one BIG.
   */
  double viewSize = 50.0;
  Checkbox line, point;

  // コンポーネント追加のメソッド
  protected void addCom(Component c, GridBagLayout gb,
      GridBagConstraints gbc) {
    // GridBagLayout.setConstraints stores a copy of gbc, so init can keep changing one constraints
    // object without moving components added earlier.
    gb.setConstraints(c, gbc);
    add(c);
  }

  // 初期化
  public void init() {
    this.setSize(650, 500);
    this.setBackground(new Color(0x8080ff));

    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    this.setLayout(gb);

    panel = new Panel();
    canvas = new MyCanvas();
    canvas.setSize(400, 400);
    canvas.setBackground(Color.white);
    canvas.repaint();
    panel.add(canvas);
    // The canvas panel spans one column and four rows, so the next four rows, each ending in
    // REMAINDER, stack on its right.
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridwidth = 1;
    gbc.gridheight = 4;
    gbc.insets = new Insets(10, 10, 10, 10);
    addCom(panel, gb, gbc);

    status = new TextArea("/*\n * Graph ver2.0 \n"
        + " *\n * @author TARO\n"
        + " * @version 2.0, 21/01/2001\n */\n", 9, 25,
        TextArea.SCROLLBARS_VERTICAL_ONLY);
    status.setFont(new Font("Dialog", Font.BOLD, 10));
    Panel p = new Panel();
    p.add(status);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.gridheight = 1;
    addCom(p, gb, gbc);

    Panel buttons = new Panel(new GridLayout(3, 2, 10, 10));
    Button bt = new Button(" SHOW ");
    bt.addActionListener(new ShowAction());
    buttons.add(bt);
    bt = new Button(" BIG ");
    bt.addActionListener(new BigAction());
    buttons.add(bt);
    bt = new Button("CLEAR");
    bt.addActionListener(new ClearAction());
    buttons.add(bt);
    bt = new Button("SMALL");
    bt.addActionListener(new SmallAction());
    buttons.add(bt);
    CheckboxGroup cbg = new CheckboxGroup();
    line = new Checkbox("LINE", true, cbg);
    buttons.add(line);
    point = new Checkbox("POINT", false, cbg);
    buttons.add(point);
    addCom(buttons, gb, gbc);

    Panel ct = new Panel();
    cbg = new CheckboxGroup();
    ct1k = new Checkbox("1K", false, cbg);
    ct.add(ct1k);
    ct10k = new Checkbox("10K", true, cbg);
    ct.add(ct10k);
    ct100k = new Checkbox("100K", false, cbg);
    ct.add(ct100k);
    addCom(ct, gb, gbc);

    p = new Panel();
    p.add(new Label("X="));
    xinText = new TextField("t*cos(t)", 20);
    p.add(xinText);
    addCom(p, gb, gbc);

    p = new Panel();
    Label la = new Label("t-max: ");
    final Label lm = new Label("t-min: ");
    maxt = new TextField("10.0", 10);
    mint = new TextField("-10.0", 10);
    p.add(lm);
    p.add(mint);
    p.add(la);
    p.add(maxt);
    gbc.gridwidth = 1;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    addCom(p, gb, gbc);

    p = new Panel();
    p.add(new Label("Y="));
    yinText = new TextField("t*sin(t)", 20);
    p.add(yinText);
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    addCom(p, gb, gbc);
    this.setVisible(true);

    graphics = canvas.getGraphics();
    xinText.requestFocus();
  }

  public static void main(String[] args) {
    AGraph2 applet = new AGraph2();
    Frame frame = new Frame("Graph ver2.0");
    frame.add(applet);
    // init takes the canvas Graphics once, so the frame must be displayable before it runs.
    frame.addNotify();
    applet.init();
    frame.pack();
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    frame.setVisible(true);
  }

  protected class ShowAction implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      status.append("start\n");
      useCalculator();
    }
  }

  protected class BigAction implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      status.append("big\n");
      // Runs the canvas's own paint on the stored graphics first, then redraws from the current
      // fields, so edited expressions or ranges are also picked up.
      canvas.paint(graphics);
      viewSize *= 1.25;
      useCalculator();
    }
  }

  protected class ClearAction implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      status.setText("cleared\n");
      canvas.repaint();
    }
  }

  protected class SmallAction implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      status.append("small\n");
      canvas.paint(graphics);
      viewSize *= 0.8;
      useCalculator();
    }
  }

  /**
   * An empty field is read as 1; other text that will not parse throws NumberFormatException to
   * the caller.
   */
  double getDouble(TextField t) {
    return Double.parseDouble(getString(t));
  }
  String getString(TextField t) {
    String s = t.getText();
    if (s.equals("")) {
      status.append(t.getName() + " is null!\n");
      s = "1";
    }
    return s;
  }

  void useCalculator() {
    // 前準備
    // 色
    graphics.setColor(Color.blue);

    // 変域
    double maxt, mint;
    // A bad number in either field is logged and nothing is drawn. If mint is above maxt the step
    // is negative and the range is walked backwards; if they are equal the step is 0 and every
    // sample sits at mint.
    try {
      maxt = getDouble(this.maxt);
      mint = getDouble(this.mint);
    } catch (NumberFormatException e) {
      status.append(e.getMessage() + "\n");
      return;
    }
    int max = 10000;
    if (ct1k.getState())
      max = 1000;
    else if (ct100k.getState())
      max = 100000;
    // 線描画 or 点描画
    int calcFlag = (point.getState() ? 0 : 1);

    // 変換式の設定
    ASTStart xNode = getStartNode(getString(xinText));
    ASTStart yNode = getStartNode(getString(yinText));
    if (xNode == null || yNode == null)
      return;

    // 軸の座標設定
    Point p0 = new Point(canvas.getSize().width / 2,
        canvas.getSize().height / 2);

    // 刻み幅
    double h = (maxt - mint) / max;
    status.append("delta: " + h + "\n");
    // 座標計算
    Calculator ca = new Calculator();
    double x1 = 0, y1 = 0, x2 = 0, y2 = 0;
    if (calcFlag != 0) {
      // Draws max - 1 segments, from sample i to sample i + 1. The last point reached is mint + h
      // * (max - 1), one step short of maxt (9.998 in the default case). Each inner sample is
      // evaluated twice.
      for (int i = 0; i < max - 1; i++) {
        // 点の計算で取得
        x1 = viewSize * ca.calculate(xNode, mint + h * i);
        y1 = viewSize * ca.calculate(yNode, mint + h * i);
        x2 = viewSize * ca.calculate(xNode, mint + h * (i + 1));
        y2 = viewSize * ca.calculate(yNode, mint + h * (i + 1));

        // Screen y grows downward, so y is negated. The casts truncate toward zero; NaN becomes 0
        // and an infinity becomes an int limit.
        graphics.drawLine((int) x1 + p0.x, -(int) y1 + p0.y,
            (int) x2 + p0.x, -(int) y2 + p0.y);
      }
    } else {
      for (int i = 0; i < max; i++) {
        // 点の計算で取得
        x1 = viewSize * ca.calculate(xNode, mint + h * i);
        y1 = viewSize * ca.calculate(yNode, mint + h * i);

        graphics.fillOval((int) x1 + p0.x - 1, -(int) y1 + p0.y - 1, 2,
            2);
      }
    }
    status.append("finished\n");
  }

  ASTStart getStartNode(String statement) {
    // 前準備
    // 式からの構文解析
    ExpressionParser parser = new ExpressionParser(
        new StringReader(statement + ";"));
    ASTStart startNode = null;
    try {
      startNode = parser.Start();
    } catch (ParseException | TokenMgrError e) {
      status.append(e.getMessage() + "\n");
    }
    // Returns null when parsing fails, after the error is shown in the status.
    return startNode;
  }
}
