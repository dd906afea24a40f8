package cyderio.enotebookbrowser;

import cyderio.enotebook.MainFrame_AboutBox;

//バージョン情報のダイアログ
public class BrowserFrame_AboutBox extends MainFrame_AboutBox {

  public BrowserFrame_AboutBox(BrowserFrame parent) {
    super(parent, "e-Notebook Browser");
  }
}
