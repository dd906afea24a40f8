/*
 * Forwards the File > Exit menu action to BrowserFrame.jMenuFileExit_actionPerformed, which
 * disposes the browser window.
 */
package cyderio.enotebookbrowser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowserFrame_jMenuFileExit_ActionAdapter implements ActionListener {
    BrowserFrame adaptee;

    BrowserFrame_jMenuFileExit_ActionAdapter(BrowserFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuFileExit_actionPerformed(e);
    }
}
