package cyderio.enotebookbrowser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cyderio.enotebook.EnotebookTestBase;
import cyderio.enotebook.MainFrame;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** What the browser window does, and the note counter it moves on. */
public class BrowserFrameTest extends EnotebookTestBase {

	void enter(String page) throws Exception {
		edt(() -> {
			BrowserFrame.addressField.setText(page);
			BrowserFrame.addressField.postActionEvent();
		});
	}

	@Test
	public void loadedPagesBecomeNotesInTheEditorsFolder() throws Exception {
		enter(url(2));
		assertEquals(url(2), BrowserFrame.jEditorPane.getPage().toString());
		assertTrue(new File(XML + "0006.xml").exists());
		assertTrue(new File(XML + "0006/state.txt").exists());
		assertEquals(Arrays.asList("0001", "0002", "0003", "0006"), lines(XML + "state.txt"));
		BufferedImage thumbnail = ImageIO.read(new File(IMAGE + "0006.jpg"));
		assertEquals(browser.getWidth(), thumbnail.getWidth());
		assertEquals("0007", MainFrame.newImageName);
		assertEquals(Arrays.asList("0001", "0002", "0003", "0006"), listNames());
		assertTrue(treeTitles().endsWith("Gamma\n無題\n"));

		edt(() -> BrowserFrame.jEditorPane.fireHyperlinkUpdate(new HyperlinkEvent(BrowserFrame.jEditorPane,
				HyperlinkEvent.EventType.ACTIVATED, new URL(url(3)))));
		assertEquals(url(3), BrowserFrame.addressField.getText());
		assertEquals(Arrays.asList("0001", "0002", "0003", "0006", "0007"), listNames());
		// each new note shows its page again on a thumbnail click
		clickList(1, 3);
		assertEquals(url(2), BrowserFrame.addressField.getText());
		clickList(1, 4);
		assertEquals(url(3), BrowserFrame.addressField.getText());

		// the thumbnail shows the page just loaded, also one that is slow to come
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			byte[] page = "<html><body bgcolor=\"#ff0000\">Red</body></html>".getBytes();
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		try {
			enter("http://localhost:" + server.getAddress().getPort() + "/red.html");
		} finally {
			server.stop(0);
		}
		BufferedImage red = ImageIO.read(new File(IMAGE + "0008.jpg"));
		assertTrue(near(Color.RED, new Color(red.getRGB(red.getWidth() / 2, red.getHeight() / 2))));

		// still there after File > 終了 in the editor and a restart
		edt(() -> frame.jMenuFileExit_actionPerformed(null));
		stop();
		launch();
		assertEquals(Arrays.asList("0001", "0002", "0003", "0006", "0007", "0008"), listNames());
		assertEquals("0009", MainFrame.newImageName);
	}

	@Test
	public void noteCounterKeepsFourDigitsAndStaysOnAFailedLoad() throws Exception {
		String[][] steps = { { "0009", "0010" }, { "0099", "0100" }, { "0999", "1000" } };
		for (String[] step : steps) {
			MainFrame.newImageName = step[0];
			enter(url(1));
			assertEquals(step[1], MainFrame.newImageName);
			assertTrue(new File(XML + step[0] + ".xml").exists());
		}
		enter("pages/0001.html");	// no protocol: setPage throws
		assertEquals("1000", MainFrame.newImageName);
		assertFalse(new File(XML + "1000.xml").exists());
	}

	@Test
	public void exitClosesTheBrowserOnly() throws Exception {
		edt(() -> browser.jMenuFileExit.doClick());
		assertFalse(browser.isDisplayable());
		assertTrue(frame.isDisplayable());
	}

	@Test
	public void aboutBoxShowsTheBrowser() throws Exception {
		// closing by OK is the editor's About box code, tested there
		BrowserFrame_AboutBox box = openModal(() -> browser.jMenuHelpAbout.doClick(), BrowserFrame_AboutBox.class);
		assertNotNull(find(box, JLabel.class, "e-Notebook Browser"));
	}
}
