/*
 * Forwards the OK button's action event to the single-page delete dialog, which deletes the page
 * and closes.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteWarningBox_jButton_ok_actionAdapter implements ActionListener {
      DeleteWarningBox adaptee;
      DeleteWarningBox_jButton_ok_actionAdapter(DeleteWarningBox adaptee)
      {
          this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e)
      {
          adaptee.jButton_ok_actionPerformed(e);
      }
}
