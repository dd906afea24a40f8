/*
 * Passes each action event from its button straight to MainFrame.jButton_up_actionPerformed,
 * leaving the event unchanged.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButton_up_actionAdapter implements ActionListener {
    MainFrame adaptee;
    
    MainFrame_jButton_up_actionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton_up_actionPerformed(e);
    }
}
