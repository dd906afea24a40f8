/*
 * Forwards the breadth-back button's action events to jButton_breadthBack_actionPerformed on the
 * MainFrame passed to the constructor.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;



class MainFrame_jButton_breadthBack_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jButton_breadthBack_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton_breadthBack_actionPerformed(e);
  }
}
