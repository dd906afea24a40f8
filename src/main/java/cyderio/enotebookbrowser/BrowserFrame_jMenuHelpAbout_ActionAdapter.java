/*
 * Forwards the Help > About menu action to BrowserFrame.jMenuHelpAbout_actionPerformed, which
 * shows a modal dialog centred on the frame.
 */
package cyderio.enotebookbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowserFrame_jMenuHelpAbout_ActionAdapter implements ActionListener {
    BrowserFrame adaptee;

    BrowserFrame_jMenuHelpAbout_ActionAdapter(BrowserFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuHelpAbout_actionPerformed(e);
    }
}
