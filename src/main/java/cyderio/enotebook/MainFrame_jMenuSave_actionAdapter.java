/*
 * Passes each action event from its menu item straight to MainFrame.jMenuSave_actionPerformed,
 * leaving the event unchanged.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuSave_actionAdapter implements ActionListener {
    MainFrame adaptee;

    MainFrame_jMenuSave_actionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuSave_actionPerformed(e);
    }
}
