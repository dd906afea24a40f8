/*
 * Forwards each action event from the sound toggle button to jToggleButton_sound_actionPerformed
 * on the MainFrame given at construction.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jToggleButton_sound_actionAdapter implements ActionListener {
    MainFrame adaptee;

    MainFrame_jToggleButton_sound_actionAdapter(MainFrame adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.jToggleButton_sound_actionPerformed(e);
    }
}
