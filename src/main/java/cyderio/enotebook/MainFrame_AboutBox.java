package cyderio.enotebook;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

//バージョン情報のダイアログ
public class MainFrame_AboutBox extends JDialog implements ActionListener {
  JPanel jPanel_main = new JPanel();
  JPanel jPanel_south = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JLabel jLabel_product = new JLabel();
  JButton jButton_ok = new JButton();

  public MainFrame_AboutBox(MainFrame parent) {
    this(parent, "e-Notebook Editor");
  }

  //ブラウザのバージョン情報（BrowserFrame_AboutBox）と共用する
  protected MainFrame_AboutBox(Frame parent, String product) {
    super(parent);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit(product);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit(String product) throws Exception {
    this.setTitle("バージョン情報");
    jPanel_main.setLayout(borderLayout1);
    jPanel_main.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
    jLabel_product.setText(product);
    jButton_ok.setText("OK");
    jButton_ok.addActionListener(this);
    jPanel_main.add(jLabel_product, BorderLayout.CENTER);
    jPanel_south.add(jButton_ok, null);
    jPanel_main.add(jPanel_south, BorderLayout.SOUTH);
    this.getContentPane().add(jPanel_main, BorderLayout.CENTER);
    this.setResizable(false);
  }
  //Overridden so we can close the dialog when window is closed
  protected void processWindowEvent(WindowEvent e) {
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }
  //Close the dialog
  void cancel() {
    dispose();
  }
  //Close the dialog on a button event
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == jButton_ok) {
      cancel();
    }
  }
}
