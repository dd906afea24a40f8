package cyderio.enotebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cyderio.FileChooserHtmlOutput;
import cyderio.enotebookbrowser.BrowserFrame;

import java.awt.Button;
import java.awt.Point;
import java.awt.TextField;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.function.Function;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

/** One test for each thing the editor window does, run through the windows as CydeRio joins them. */
public class MainFrameTest extends EnotebookTestBase {

	TreePath path(int... children) {
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) frame.treeModel.getRoot();
		for (int i : children) node = (DefaultMutableTreeNode) node.getChildAt(i);
		return new TreePath(node.getPath());
	}

	void clickTree(TreePath... paths) throws Exception {
		edt(() -> {
			frame.tree.setSelectionPaths(paths);
			frame.tree.dispatchEvent(new MouseEvent(frame.tree, MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1));
		});
	}

	boolean marked(int index) {
		return ((ImageIcon) frame.listModel.get(index)).getImage().getSource() instanceof MemoryImageSource;
	}

	/** Drags the thumbnail at start onto the thumbnail at end, x pixels into it. */
	void drop(int start, int end, int x) throws Exception {
		Point from = new Point(), to = new Point();
		// the list lays out its cells on the event thread
		edt(() -> {
			from.setLocation(frame.imageList.indexToLocation(start));
			to.setLocation(frame.imageList.indexToLocation(end));
		});
		from.translate(50, 50);
		to.translate(x, 50);
		drop(frame.imageList.transferld, from, to);
	}

	/** Drags data over the child field from one point to another and drops it there. */
	void drop(Transferable data, Point from, Point to) throws Exception {
		DropTarget dt = frame.imageList.getDropTarget();
		int move = DnDConstants.ACTION_MOVE, both = DnDConstants.ACTION_COPY_OR_MOVE;
		Function<Point, DropTargetDragEvent> over = p -> new DropTargetDragEvent(dt.getDropTargetContext(), p, move, both) {
			public boolean isDataFlavorSupported(DataFlavor flavor) {
				return data.isDataFlavorSupported(flavor);
			}
		};
		edt(() -> {
			dt.dragEnter(over.apply(from));
			dt.dragOver(over.apply(to));
			dt.drop(new DropTargetDropEvent(dt.getDropTargetContext(), to, move, both) {
				public boolean isDataFlavorSupported(DataFlavor flavor) {
					return data.isDataFlavorSupported(flavor);
				}

				public Transferable getTransferable() {
					return data;
				}
			});
		});
	}

	@Test
	public void startShowsRootNotesAsThumbnailsAndTitlesInTheTree() {
		assertTrue(frame.isShowing());
		assertEquals("e-Notebook Editor", frame.getTitle());
		assertTrue(browser.isShowing());
		assertEquals("e-Notebook Browser", browser.getTitle());
		assertEquals(Arrays.asList("0001", "0002", "0003"), listNames());
		assertTrue("a note with children carries the parent mark", marked(0));
		assertFalse(marked(1));
		assertTrue(frame.parentListModel.get(0).toString().endsWith("root.png"));
		assertEquals("Alpha\n  Delta\n    Epsilon\nBeta\nGamma\n", treeTitles());
		assertEquals("every level is expanded", 6, frame.tree.getRowCount());
	}

	@Test
	public void treeClickShowsTheNoteItsChildrenAndItsPage() throws Exception {
		clickTree(path(0));
		assertEquals(Arrays.asList("0004"), listNames());
		assertTrue(frame.parentListModel.get(0).toString().endsWith("0001.jpg"));
		assertEquals(TEXTS[1], frame.jTextArea.getText());
		assertEquals("Alpha", frame.statusBar.getText());
		assertEquals(url(1), BrowserFrame.addressField.getText());
		assertEquals(url(1), BrowserFrame.jEditorPane.getPage().toString());

		clickTree(path(0, 0));
		assertEquals("Alpha - Delta", frame.statusBar.getText());
		assertEquals(Arrays.asList("0005"), listNames());

		clickTree(path(0), path(1));
		assertEquals("Alpha + Beta", frame.statusBar.getText());

		clickTree(path());
		assertEquals(MainFrame.defaultPath, MainFrame.presentPath);
		assertEquals(Arrays.asList("0001", "0002", "0003"), listNames());
	}

	void editTitle(TreePath path, String title) throws Exception {
		edt(() -> {
			frame.tree.setSelectionPath(path);
			frame.tree.startEditingAtPath(path);
			frame.editor.tf.setText(title);
			frame.editor.tf.dispatchEvent(new KeyEvent(frame.editor.tf, KeyEvent.KEY_TYPED,
					System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, '\n'));
		});
	}

	@Test
	public void editedTreeTitleIsWrittenIntoTheNote() throws Exception {
		editTitle(path(0), "Alpha2");
		assertFalse(frame.tree.isEditing());
		assertEquals("Alpha2\n  Delta\n    Epsilon\nBeta\nGamma\n", treeTitles());
		// read back from the archive
		edt(() -> frame.tree.refreshTree());
		assertEquals("Alpha2\n  Delta\n    Epsilon\nBeta\nGamma\n", treeTitles());
		clickList(1, 0);
		assertEquals("Alpha2", frame.statusBar.getText());
		assertEquals(TEXTS[1], frame.jTextArea.getText());

		editTitle(path(0), "Alpha3");
		long enterListeners = Arrays.stream(frame.editor.tf.getKeyListeners())
				.filter(l -> l instanceof TreeCellEditorKeyListener).count();
		assertEquals("Enter is handled once", 1, enterListeners);
	}

	static class RecordingChasen extends ChasenAnalyze {
		String[] handed;

		public String[] chasenReturnOriginal(String s) {
			handed = super.chasenReturnOriginal(s);
			return handed;
		}
	}

	@Test
	public void thumbnailClickShowsTheNoteAndHandsItsWordsToSpeech() throws Exception {
		RecordingChasen chasen = new RecordingChasen();
		listMouseAction().tts.cha = chasen;
		clickList(1, 0);
		assertEquals(TEXTS[1], frame.jTextArea.getText());
		assertEquals("Alpha", frame.statusBar.getText());
		assertEquals(url(1), BrowserFrame.addressField.getText());
		assertEquals("D:\\e-Notebook\\windows\\enotebookSystem\\WindowsApplication2.exe", chasen.handed[0]);
		String[] words = Arrays.copyOfRange(chasen.handed, 1, chasen.handed.length);
		assertTrue(Arrays.toString(words), words.length > 3);
		assertEquals(TEXTS[1], String.join("", words));

		clickList(1, 0, 2);
		assertEquals("Alpha + Gamma", frame.statusBar.getText());
	}

	@Test
	public void selectedThumbnailsAreDrawnInverted() throws Exception {
		edt(() -> frame.imageList.setSelectedIndex(1));
		assertTrue(near(inverted(COLORS[2]), drawn(1)));
		assertTrue(near(COLORS[1], drawn(0)));
		assertTrue(marked(0));
		assertTrue(near(COLORS[3], drawn(2)));

		edt(() -> frame.imageList.setSelectedIndex(0));
		assertTrue(near(inverted(COLORS[1]), drawn(0)));
		assertTrue(near(COLORS[2], drawn(1)));
	}

	@Test
	public void goDownByDoubleClickOrDownButton() throws Exception {
		write(XML + "state.txt", "");
		clickList(2, 0);
		assertEquals(XML + "0001" + File.separator, MainFrame.presentPath);
		assertEquals(Arrays.asList("0004"), listNames());
		assertTrue(frame.parentListModel.get(0).toString().endsWith("0001.jpg"));
		assertEquals("the folder left is saved", Arrays.asList("0001", "0002", "0003"), lines(XML + "state.txt"));

		write(XML + "0001/state.txt", "");
		edt(() -> {
			frame.imageList.setSelectedIndex(0);
			frame.jButton_down.doClick();
		});
		assertEquals(XML + "0001" + File.separator + "0004" + File.separator, MainFrame.presentPath);
		assertEquals(Arrays.asList("0005"), listNames());
		assertTrue(frame.parentListModel.get(0).toString().endsWith("0004.jpg"));
		assertEquals(Arrays.asList("0004"), lines(XML + "0001/state.txt"));
	}

	@Test
	public void goUpByUpButtonOrPopupStopsAtTheTop() throws Exception {
		clickList(2, 0);
		clickList(2, 0);
		edt(() -> frame.jButton_up.doClick());
		assertEquals(XML + "0001" + File.separator, MainFrame.presentPath);
		assertEquals(Arrays.asList("0004"), listNames());
		assertTrue(frame.parentListModel.get(0).toString().endsWith("0001.jpg"));

		JMenuItem back = popupItem("上の階層へ戻る");
		edt(() -> back.doClick());
		assertEquals(MainFrame.defaultPath, MainFrame.presentPath);
		assertEquals(Arrays.asList("0001", "0002", "0003"), listNames());
		assertTrue(frame.parentListModel.get(0).toString().endsWith("root.png"));

		edt(() -> frame.jButton_up.doClick());
		assertEquals(MainFrame.defaultPath, MainFrame.presentPath);
		assertEquals(Arrays.asList("0001", "0002", "0003"), listNames());
	}

	@Test
	public void saveWritesTheNoteTextThatReadsBack() throws Exception {
		clickList(1, 0);
		edt(() -> {
			frame.jTextArea.setText("書き換えた本文\n二行目");
			frame.jMenuSave.doClick();
		});
		clickList(1, 1);
		clickList(1, 0);
		assertEquals("書き換えた本文\n二行目", frame.jTextArea.getText());
		assertEquals("Alpha", frame.statusBar.getText());
		assertEquals(url(1), BrowserFrame.addressField.getText());

		// a save right after a title edit keeps the new title
		clickTree(path(1));
		editTitle(path(1), "Beta & <2>");
		edt(() -> {
			frame.jTextArea.setText("A & B < C");
			frame.jMenuSave.doClick();
		});
		clickTree(path(0));
		clickTree(path(1));
		assertEquals("A & B < C", frame.jTextArea.getText());
		assertEquals("Beta & <2>", frame.statusBar.getText());

		// a note that can't be written: the user is told and the editor stays open
		new File(XML + "0002.xml").delete();
		new File(XML + "0002.xml").mkdir();
		JDialog error = openModal(() -> frame.jMenuSave.doClick(), JDialog.class);
		edt(() -> error.dispose());
		edt(() -> { });
		assertTrue(frame.isDisplayable());
	}

	@Test
	public void htmlExportWritesTheShownNoteUnlessCancelled() throws Exception {
		clickList(1, 0);
		edt(() -> frame.jTextArea.setText("a < b & c > d"));
		File out = new File("note.html").getAbsoluteFile();
		for (String button : new String[] { "保存", "ｷｬﾝｾﾙ" }) {
			out.delete();
			FileChooserHtmlOutput dialog = openModal(() -> frame.jMenuItemHtml.doClick(), FileChooserHtmlOutput.class);
			edt(() -> {
				find(dialog, TextField.class, null).setText(out.getPath());
				Button b = find(dialog, Button.class, button);
				b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, button));
			});
			waitFor(() -> !dialog.isDisplayable());
			edt(() -> { });
			if (button.equals("保存")) {
				waitFor(() -> out.length() > 0);
				String html = read(out.getPath());
				assertTrue(html, html.contains("<title>Alpha</title>"));
				assertTrue(html, html.contains("<h1>Alpha</h1>"));
				assertTrue(html, html.contains("<a href=\"" + url(1) + "\">"));
				assertTrue(html, html.contains("<pre>a &lt; b &amp; c &gt; d</pre>"));
			}
		}
		assertFalse(out.exists());
	}

	@Test
	public void exitOrClosingSavesTheFolderAndNoteCounter() throws Exception {
		clickList(2, 0);
		write(XML + "0001/state.txt", "");
		edt(() -> frame.jMenuFileExit.doClick());
		assertFalse(frame.isDisplayable());
		assertEquals(Arrays.asList("0004"), lines(XML + "0001/state.txt"));
		assertEquals("0006", read(IMAGE + "image.txt"));

		stop();
		launch();
		MainFrame.newImageName = "0042";
		edt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		assertFalse(frame.isDisplayable());
		assertEquals("0042", read(IMAGE + "image.txt"));
	}

	@Test
	public void aboutBoxShowsTheEditorAndClosesByItsButton() throws Exception {
		MainFrame_AboutBox box = openModal(() -> frame.jMenuHelpAbout.doClick(), MainFrame_AboutBox.class);
		assertNotNull(find(box, JLabel.class, "e-Notebook Editor"));
		edt(() -> find(box, JButton.class, "OK").doClick());
		assertFalse(box.isDisplayable());
	}

	@Test
	public void deleteWarnsAndDeletesOnlyOnOk() throws Exception {
		edt(() -> frame.imageList.setSelectedIndex(1));
		for (String button : new String[] { "CANCEL", "OK" }) {
			JMenuItem delete = popupItem("削除");
			DeleteWarningBox box = openModal(() -> delete.doClick(), DeleteWarningBox.class);
			assertNotNull(find(box, JLabel.class, "Betaを削除しようとしています。"));
			edt(() -> find(box, JButton.class, button).doClick());
			waitFor(() -> !box.isDisplayable());
			edt(() -> { });
			if (button.equals("CANCEL")) {
				assertTrue(new File(XML + "0002.xml").exists());
				assertEquals(Arrays.asList("0001", "0002", "0003"), listNames());
			}
		}
		assertFalse(new File(XML + "0002.xml").exists());
		assertFalse(new File(XML + "0002").exists());
		assertEquals(Arrays.asList("0001", "0003"), listNames());
		assertEquals(Arrays.asList("0001", "0003"), lines(XML + "state.txt"));
		assertEquals("Alpha\n  Delta\n    Epsilon\nGamma\n", treeTitles());
	}

	@Test
	public void deleteOfAParentMovesChildrenUpOrDeletesAll() throws Exception {
		for (String choice : new String[] { "このページを削除", "全て削除" }) {
			edt(() -> frame.imageList.setSelectedIndex(0));
			JMenuItem delete = popupItem("削除");
			DeleteWarningBox_ParentChild box = openModal(() -> delete.doClick(), DeleteWarningBox_ParentChild.class);
			edt(() -> {
				find(box, JRadioButton.class, choice).setSelected(true);
				find(box, JButton.class, "OK").doClick();
			});
			waitFor(() -> !box.isDisplayable());
			edt(() -> { });
			if (choice.equals("このページを削除")) {
				assertFalse(new File(XML + "0001").exists());
				assertFalse(new File(XML + "0001.xml").exists());
				assertTrue(new File(XML + "0004/0005.xml").exists());
				assertEquals(Arrays.asList("0004", "0002", "0003"), lines(XML + "state.txt"));
				assertEquals(Arrays.asList("0004", "0002", "0003"), listNames());
				assertTrue(marked(0));
				assertEquals("Delta\n  Epsilon\nBeta\nGamma\n", treeTitles());
			}
		}
		assertFalse(new File(XML + "0004").exists());
		assertFalse(new File(XML + "0004.xml").exists());
		assertEquals(Arrays.asList("0002", "0003"), lines(XML + "state.txt"));
		assertEquals("Beta\nGamma\n", treeTitles());
	}

	@Test
	public void moveUpTakesSelectedNotesToTheParentFolder() throws Exception {
		clickList(2, 0);
		edt(() -> frame.imageList.setSelectedIndex(0));
		JMenuItem up = popupItem("上の階層へ移動");
		edt(() -> up.doClick());
		assertTrue(new File(XML + "0004.xml").exists());
		assertTrue(new File(XML + "0004/0005.xml").exists());
		assertEquals(Arrays.asList("0001", "0002", "0003", "0004"), lines(XML + "state.txt"));
		assertEquals(Arrays.asList(), lines(XML + "0001/state.txt"));
		assertEquals("Alpha\nBeta\nGamma\nDelta\n  Epsilon\n", treeTitles());

		edt(() -> frame.jButton_up.doClick());
		edt(() -> frame.imageList.setSelectedIndex(0));
		JMenuItem again = popupItem("上の階層へ移動");
		edt(() -> again.doClick());
		assertTrue("nothing moves at the top", new File(XML + "0001.xml").exists());
		assertEquals(Arrays.asList("0001", "0002", "0003", "0004"), lines(XML + "state.txt"));
	}

	@Test
	public void relatedFilesPrintsTheJoinedNames() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			edt(() -> frame.imageList.setSelectedIndices(new int[] { 0, 2 }));
			JMenuItem related = popupItem("関連ファイルの作成");
			edt(() -> related.doClick());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("0001+0003+\n"));
	}

	@Test
	public void dropOnTheMiddleMovesSelectedNotesIntoThatNote() throws Exception {
		edt(() -> frame.imageList.setSelectedIndex(1));
		drop(1, 0, 50);
		assertTrue(new File(XML + "0001/0002.xml").exists());
		assertTrue(new File(XML + "0001/0002").isDirectory());
		assertEquals(Arrays.asList("0004", "0002"), lines(XML + "0001/state.txt"));
		assertEquals(Arrays.asList("0001", "0003"), lines(XML + "state.txt"));
		assertEquals(Arrays.asList("0001", "0003"), listNames());
		assertEquals("Alpha\n  Delta\n    Epsilon\n  Beta\nGamma\n", treeTitles());
	}

	@Test
	public void dropZonesReorderAndSaveTheOrder() throws Exception {
		int[][] drops = { { 2, 0, 10 }, { 0, 2, 10 }, { 0, 2, 90 }, { 2, 0, 90 } };
		String[][] orders = { { "0003", "0001", "0002" }, { "0001", "0003", "0002" },
				{ "0003", "0002", "0001" }, { "0003", "0001", "0002" } };
		for (int i = 0; i < drops.length; i++) {
			drop(drops[i][0], drops[i][1], drops[i][2]);
			assertEquals("drop " + i, Arrays.asList(orders[i]), listNames());
			assertEquals("drop " + i, Arrays.asList(orders[i]), lines(XML + "state.txt"));
		}
		assertEquals("Gamma\nAlpha\n  Delta\n    Epsilon\nBeta\n", treeTitles());

		// the middle of the dragged note itself, or of a selected note, moves nothing
		drop(1, 1, 50);
		edt(() -> frame.imageList.setSelectedIndex(0));
		drop(1, 0, 50);
		assertEquals(Arrays.asList("0003", "0001", "0002"), lines(XML + "state.txt"));
		assertTrue(new File(XML + "0001.xml").exists());

		// text dragged in from outside moves nothing, also over a folder without notes
		Point last = new Point();
		edt(() -> last.setLocation(frame.imageList.indexToLocation(2)));
		drop(new StringSelection("0001"), last, new Point(10, 50));
		assertEquals(Arrays.asList("0003", "0001", "0002"), lines(XML + "state.txt"));
		clickList(2, 2);
		drop(new StringSelection("0001"), new Point(10, 10), new Point(60, 10));
		assertEquals(Arrays.asList(), listNames());
		assertEquals(Arrays.asList("0003", "0001", "0002"), lines(XML + "state.txt"));
	}

	@Test
	public void traversalButtonsWalkTheTreeBreadthAndDepthFirst() throws Exception {
		clickTree(path());
		for (int i = 0; i < 3; i++) edt(() -> frame.jButton_breadthNext.doClick());
		assertEquals(TEXTS[2], frame.jTextArea.getText());
		assertEquals(Arrays.asList(), listNames());
		edt(() -> frame.jButton_breadthBack.doClick());
		assertEquals(TEXTS[1], frame.jTextArea.getText());
		assertEquals(Arrays.asList("0004"), listNames());

		for (int i = 0; i < 3; i++) edt(() -> frame.jButton_depthNext.doClick());
		assertEquals(TEXTS[4], frame.jTextArea.getText());
		assertEquals(XML + "0001" + File.separator + "0004" + File.separator, MainFrame.presentPath);
		edt(() -> frame.jButton_depthBack.doClick());
		assertEquals(TEXTS[1], frame.jTextArea.getText());
	}
}
