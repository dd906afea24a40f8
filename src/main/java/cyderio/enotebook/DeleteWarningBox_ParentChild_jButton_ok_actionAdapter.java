/*
 * Forwards the OK button's action event to the parent-child delete dialog, whose handler carries
 * out the chosen deletion.
 */
package cyderio.enotebook;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteWarningBox_ParentChild_jButton_ok_actionAdapter implements ActionListener {
      DeleteWarningBox_ParentChild adaptee;
      DeleteWarningBox_ParentChild_jButton_ok_actionAdapter(DeleteWarningBox_ParentChild adaptee)
      {
          this.adaptee = adaptee;
      }
      public void actionPerformed(ActionEvent e)
      {
          adaptee.jButton_ok_actionPerformed(e);
      }
}
