package cyderio.enotebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.MemoryImageSource;
import java.io.File;
import java.util.Arrays;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;

import org.junit.Test;

/** The rules the windows rest on: the XML split and rewrite, state.txt, deleting and moving notes. */
public class RulesTest extends EnotebookTestBase {

	static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<note version=\"2 &amp; &lt;3&gt;\" >\n<title>T</title>\n<url></url>\n<document>";
	static final String TAIL = "<edit mode=\"x\" >e</edit></document>\n</note>";

	void split(String path) {
		frame.strbuff = frame.str1 = frame.str2 = frame.str3 = "";
		new XmlSax(frame).xmlSax(path, "document");
	}

	@Test
	public void noteSplitsAroundItsTextAndRewritesKeepTheRest() throws Exception {
		String path = XML + "0009.xml";
		write(path, HEAD + "line1\nline2" + TAIL + "\n");
		split(path);
		assertEquals(HEAD, frame.str1);
		assertEquals("line1\nline2", frame.str2);
		assertEquals(TAIL, frame.str3);

		new WriteXml(frame).writeXml(path, "新しい\n本文 & <b>");
		split(path);
		assertEquals(HEAD, frame.str1);
		assertEquals("新しい\n本文 & <b>", frame.strbuff);
		assertEquals(TAIL, frame.str3);

		frame.strbuff = frame.str1 = frame.str2 = frame.str3 = "";
		new ChangeTagContents(frame).changeTagContents(path, "title");
		new WriteXml(frame).writeXml(path, "題名 & <");
		frame.title = frame.url = "";
		ExtractTagContents etc = new ExtractTagContents(frame);
		etc.extractTagContents(path, "title");
		etc.extractTagContents(path, "url");
		assertEquals("題名 & <", frame.title);
		assertEquals("an empty tag gives nothing", "", frame.url);
		split(path);
		assertEquals("新しい\n本文 & <b>", frame.str2);
		new WriteXml(frame).writeXml(path, "本文");
		frame.title = "";
		etc.extractTagContents(path, "title");
		assertEquals("題名 & <", frame.title);
	}

	@Test
	public void stateTxtRoundTripsTheListOrderAndMarksParents() throws Exception {
		DefaultListModel model = new DefaultListModel();
		for (String name : new String[] { "0003", "0001" })
			model.addElement(new ImageIcon(MainFrame.imagePath + name + ".jpg"));
		new StateSave(model).stateSave(XML);
		assertEquals(Arrays.asList("0003", "0001"), new Check_ParentChild().check_parentChild(XML + "state.txt"));
		new StateSave().stateAdd(XML, "0002");
		assertEquals(Arrays.asList("0003", "0001", "0002"), new Check_ParentChild().check_parentChild(XML + "state.txt"));

		edt(() -> {
			frame.listModel.clear();
			new RefreshList(frame.imageList).refreshStateList(XML);
		});
		assertEquals(Arrays.asList("0003", "0001", "0002"), listNames());
		assertFalse(((ImageIcon) frame.listModel.get(0)).getImage().getSource() instanceof MemoryImageSource);
		assertTrue(((ImageIcon) frame.listModel.get(1)).getImage().getSource() instanceof MemoryImageSource);

		assertTrue(new Check_ParentChild().check_parentChild(XML + "none/state.txt").isEmpty());
	}

	@Test
	public void deleteAndMoveWorkOnFoldersAndNoteFiles() throws Exception {
		FileMove move = new FileMove();
		assertTrue(move.moveDown("0003", "0002" + File.separator));
		assertTrue(new File(XML + "0002/0003/state.txt").exists());
		assertTrue(move.moveUp(XML + "0002/0003", XML + "0003"));
		assertTrue(new File(XML + "0003/state.txt").exists());
		assertFalse(move.moveUp(XML + "0008", XML + "0009"));

		FileDelete delete = new FileDelete();
		delete.fileDelete(XML + "0001" + File.separator);
		assertTrue("a folder with subfolders stays", new File(XML + "0001/0004").exists());
		delete.fileDelete(XML + "0002" + File.separator);
		delete.fileDelete(XML + "0002.xml");
		assertFalse(new File(XML + "0002").exists());
		assertFalse(new File(XML + "0002.xml").exists());
		delete.fileDelete_recursive(XML + "0001" + File.separator);
		assertFalse(new File(XML + "0001").exists());
	}
}
