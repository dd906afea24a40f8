package cyderio.enotebookbrowser;

import cyderio.enotebook.Enotebook;

//ブラウザを起動するクラス
public class EnotebookBrowser
{
  BrowserFrame frame;

  public EnotebookBrowser(Enotebook enotebook)
  {
    frame = new BrowserFrame(enotebook);
    //エディタのフレームをブラウザに渡す
    frame.connectToFrame(enotebook.frame);
    frame.validate();
    frame.setVisible(true);
  }
}
