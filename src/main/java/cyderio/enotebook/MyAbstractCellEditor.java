/*
 * A minimal cell editor whose value is the editor object itself. Its callbacks for stopped and
 * cancelled editing do nothing.
 */
package cyderio.enotebook;

import javax.swing.AbstractCellEditor;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;

 public class MyAbstractCellEditor extends AbstractCellEditor
    implements CellEditorListener {

  public MyAbstractCellEditor() {
    super();
  }

  public Object getCellEditorValue() {
    return this;
  }

  public void editingStopped(ChangeEvent e) {}

  public void editingCanceled(ChangeEvent e) {
  }

}
