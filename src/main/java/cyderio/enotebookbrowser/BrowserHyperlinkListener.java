/*
 * Makes clicked links in the browser pane load and save a note through BrowserFrame.mySetPage.
 */
package cyderio.enotebookbrowser;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class BrowserHyperlinkListener implements HyperlinkListener {

    BrowserFrame browserFrame;
    ScreenCapture sc;

    public BrowserHyperlinkListener( BrowserFrame brFrame ) {

        browserFrame = brFrame;
        sc = new ScreenCapture( browserFrame );
    }

    public void hyperlinkUpdate( HyperlinkEvent e ) {

        // Only ACTIVATED (click) events act; hover events are ignored. The field is set first, so
        // it shows the address even if loading fails.
        if ( e.getEventType() == HyperlinkEvent.EventType.ACTIVATED ) {

            BrowserFrame.addressField.setText( e.getURL().toString() );
            browserFrame.mySetPage( e.getURL().toString() );

        }

    }

}
