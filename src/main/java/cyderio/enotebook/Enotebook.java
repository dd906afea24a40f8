package cyderio.enotebook;

import cyderio.enotebookbrowser.EnotebookBrowser;

//ノートエディタを起動するクラス
public class Enotebook
{
  //ブラウザから参照できるようにフレームを保持する
  public MainFrame frame;

  public Enotebook(EnotebookBrowser enotebookBrowser)
  {
    frame = new MainFrame(enotebookBrowser);
    frame.validate();
    frame.setVisible(true);
  }
}
