/*
 * Starts the application: it sets the platform look and feel, then builds the notebook editor and
 * the browser and gives each one a reference to the other.
 */
package cyderio;

import cyderio.enotebook.Enotebook;
import cyderio.enotebookbrowser.EnotebookBrowser;

import javax.swing.UIManager;

public class CydeRio {
	Enotebook enotebook;
	EnotebookBrowser enotebookBrowser;

	public CydeRio(){
		try{
  			// If the system look and feel cannot be set, the stack trace is printed and Swing
  			// keeps its default look and feel.
  			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
  		} catch(Exception e){
  			e.printStackTrace();
  		}

  		enotebook = new Enotebook(enotebookBrowser);
  		enotebookBrowser = new EnotebookBrowser(enotebook);
  		//ブラウザはエディタの後に作られるので、出来てからエディタに渡す
  		enotebook.frame.enotebookBrowser = enotebookBrowser;

	}

	public static void main(String args[]){
		new CydeRio();
	}

}
