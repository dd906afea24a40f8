/*
 * Forwards the cancel button's action event to the single-page delete dialog, which then disposes
 * itself.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteWarningBox_jButton_cancel_actionAdapter implements ActionListener {
DeleteWarningBox adaptee;

DeleteWarningBox_jButton_cancel_actionAdapter(DeleteWarningBox adaptee)
{
    this.adaptee = adaptee;
}
public void actionPerformed(ActionEvent e)
{
    adaptee.jButton_cancel_actionPerformed(e);
}
}
