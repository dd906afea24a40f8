package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards File > Exit clicks to the frame, which saves the state and closes the window.
 */
class MainFrame_jMenuFileExit_ActionAdapter implements ActionListener {
    MainFrame adaptee;

    MainFrame_jMenuFileExit_ActionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuFileExit_actionPerformed(e);
    }
}
