/*
 * Forwards the cancel button's action event to the parent-child delete dialog, which only disposes
 * itself.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteWarningBox_ParentChild_jButton_cancel_actionAdapter implements ActionListener {
      DeleteWarningBox_ParentChild adaptee;
      DeleteWarningBox_ParentChild_jButton_cancel_actionAdapter(DeleteWarningBox_ParentChild adaptee)
      {
          this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e)
      {
          adaptee.jButton_cancel_actionPerformed(e);
      }
}
