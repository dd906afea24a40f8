/*
 * Passes each action event from its button straight to MainFrame.jButton_down_actionPerformed,
 * leaving the event unchanged.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButton_down_actionAdapter implements ActionListener {
    MainFrame adaptee;
    
    MainFrame_jButton_down_actionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton_down_actionPerformed(e);
    }
}
