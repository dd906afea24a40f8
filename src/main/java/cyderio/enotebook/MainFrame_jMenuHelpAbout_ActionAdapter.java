package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Help > About clicks to the frame, which shows a modal dialog centered on it.
 */
class MainFrame_jMenuHelpAbout_ActionAdapter implements ActionListener {
    MainFrame adaptee;

    MainFrame_jMenuHelpAbout_ActionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jMenuHelpAbout_actionPerformed(e);
    }
}
