/*
 * Passes each action event from its menu item straight to MainFrame.jMenuItemHtml_actionPerformed,
 * leaving the event unchanged.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jMenuItemHtml_actionAdapter implements ActionListener {
    MainFrame adaptee;

    MainFrame_jMenuItemHtml_actionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuItemHtml_actionPerformed(e);
    }
}
