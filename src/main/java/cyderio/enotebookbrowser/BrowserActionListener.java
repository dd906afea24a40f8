/*
 * Routes Enter in the browser's shared address field to BrowserFrame.mySetPage, which loads the
 * typed address and records it as a new note; other sources are ignored.
 */
package cyderio.enotebookbrowser;

import cyderio.enotebook.MakeFile;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BrowserActionListener implements ActionListener{

    BrowserFrame browserFrame;
    ScreenCapture sc;
    MakeFile mkf;

    public BrowserActionListener(BrowserFrame brFrame){
        browserFrame = brFrame;
        sc = new ScreenCapture( browserFrame );
        mkf = new MakeFile();
    }
  public void actionPerformed(ActionEvent e) {

      if( e.getSource() == BrowserFrame.addressField ){

          browserFrame.mySetPage( BrowserFrame.addressField.getText() );

      }

  }

}
