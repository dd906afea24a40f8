/*
 * Passes each action event from the button it is registered on straight to
 * MainFrame.jButton_depthBack_actionPerformed, leaving the event unchanged.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButton_depthBack_actionAdapter implements ActionListener {
    MainFrame adaptee;
    MainFrame_jButton_depthBack_actionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton_depthBack_actionPerformed(e);
    }
}
