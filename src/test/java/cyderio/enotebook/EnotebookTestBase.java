package cyderio.enotebook;

import cyderio.CydeRio;
import cyderio.enotebookbrowser.BrowserFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.Before;

/**
 * Lays out a fresh archive under the working directory (where the code's D:/... paths resolve) and
 * starts the program as CydeRio.main does. The archive:
 * root: 0001 Alpha, 0002 Beta, 0003 Gamma; 0001 > 0004 Delta > 0005 Epsilon.
 */
public abstract class EnotebookTestBase {
	public static final String ARCHIVE = "D:" + File.separator + "e-Notebook" + File.separator + "windows"
			+ File.separator + "archive" + File.separator;
	public static final String XML = ARCHIVE + "xml" + File.separator;
	public static final String IMAGE = ARCHIVE + "image" + File.separator;
	public static final String[] TITLES = { "", "Alpha", "Beta", "Gamma", "Delta", "Epsilon" };
	public static final String[] TEXTS = { "", "今日は良い天気です", "Beta text", "Gamma text", "Delta text", "Epsilon text" };
	public static final Color[] COLORS = { null, new Color(200, 40, 40), new Color(40, 200, 40),
			new Color(40, 40, 200), new Color(200, 200, 40), new Color(40, 200, 200) };

	protected MainFrame frame;
	protected BrowserFrame browser;

	@Before
	public void start() throws Exception {
		layOut();
		launch();
	}

	/** Starts both windows as CydeRio.main does. */
	protected void launch() {
		new CydeRio();
		for (Frame f : Frame.getFrames()) {
			if (f.isDisplayable() && f instanceof MainFrame) frame = (MainFrame) f;
			if (f.isDisplayable() && f instanceof BrowserFrame) browser = (BrowserFrame) f;
		}
	}

	@After
	public void stop() throws Exception {
		edt(() -> {
			for (Window w : Window.getWindows()) w.dispose();
		});
		// addressField is static: each BrowserFrame adds its listener to it
		for (ActionListener l : BrowserFrame.addressField.getActionListeners())
			BrowserFrame.addressField.removeActionListener(l);
		MainFrame.presentPath = MainFrame.defaultPath;
	}

	public static void layOut() throws IOException {
		deleteTree(new File("D:"));
		new File(XML).mkdirs();
		new File(IMAGE).mkdirs();
		new File(ARCHIVE + "xml_temp").mkdirs();
		new File("pages").mkdirs();
		Files.copy(new File(System.getProperty("basedir"), "e-Notebook/windows/archive/xml_temp/default_ver2.xml").toPath(),
				new File(ARCHIVE + "xml_temp/default_ver2.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
		write(IMAGE + "image.txt", "0006");
		write(XML + "state.txt", "");
		note(XML, 1);
		note(XML, 2);
		note(XML, 3);
		note(XML + "0001" + File.separator, 4);
		note(XML + "0001" + File.separator + "0004" + File.separator, 5);
	}

	static void note(String dir, int i) throws IOException {
		String name = name(i);
		write("pages/" + name + ".html", "<html><body>" + TITLES[i] + "</body></html>");
		write(dir + name + ".xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<note>\n<title>" + TITLES[i]
				+ "</title>\n<url>" + url(i) + "</url>\n<document>" + TEXTS[i] + "<edit></edit></document>\n</note>\n");
		new File(dir + name).mkdir();
		write(dir + name + File.separator + "state.txt", "");
		Files.write(new File(dir + "state.txt").toPath(), (name + "\n").getBytes(), java.nio.file.StandardOpenOption.APPEND);
		BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(COLORS[i]);
		g.fillRect(0, 0, 120, 90);
		ImageIO.write(image, "jpg", new File(IMAGE + name + ".jpg"));
	}

	public static String name(int i) {
		return "000" + i;
	}

	public static String url(int i) throws IOException {
		return new File("pages/" + name(i) + ".html").getAbsoluteFile().toURI().toURL().toString();
	}

	public static void write(String path, String text) throws IOException {
		Files.write(new File(path).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	static void deleteTree(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) deleteTree(c);
		f.delete();
	}

	public interface Step {
		void run() throws Exception;
	}

	/** Runs a step on the event thread, as the program's listeners run. */
	public static void edt(Step step) throws Exception {
		Exception[] thrown = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception e) {
				thrown[0] = e;
			}
		});
		if (thrown[0] != null) throw thrown[0];
	}

	/** Starts a step that opens a modal dialog and returns the dialog once it shows. */
	public static <T extends Window> T openModal(Runnable step, Class<T> type) throws InterruptedException {
		SwingUtilities.invokeLater(step);
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing()) return type.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError(type.getSimpleName() + " did not show");
	}

	public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		if (!condition.getAsBoolean()) throw new AssertionError("timed out");
	}

	/** Finds a component of the given type (and text, when one is given) inside a container. */
	public static <T extends Component> T find(Container c, Class<T> type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(textOf(child)))) return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null) return found;
			}
		}
		return null;
	}

	static String textOf(Component c) {
		if (c instanceof javax.swing.AbstractButton) return ((javax.swing.AbstractButton) c).getText();
		if (c instanceof javax.swing.JLabel) return ((javax.swing.JLabel) c).getText();
		if (c instanceof java.awt.Button) return ((java.awt.Button) c).getLabel();
		return null;
	}

	// ---- the editor as the user sees it

	protected List<String> listNames() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < frame.listModel.getSize(); i++) {
			String s = frame.listModel.get(i).toString();
			names.add(s.substring(s.length() - 8, s.length() - 4));
		}
		return names;
	}

	protected static List<String> lines(String path) throws IOException {
		List<String> names = new ArrayList<String>();
		for (String s : read(path).split("\n")) if (!s.trim().isEmpty()) names.add(s.trim());
		return names;
	}

	/** The titles of the tree, depth first, each indented by its depth. */
	protected String treeTitles() {
		StringBuilder sb = new StringBuilder();
		java.util.Enumeration e = ((DefaultMutableTreeNode) frame.treeModel.getRoot()).preorderEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (node.isRoot()) continue;
			for (int i = 1; i < node.getLevel(); i++) sb.append("  ");
			sb.append(((javax.swing.JLabel) node.getUserObject()).getText()).append("\n");
		}
		return sb.toString();
	}

	protected void clickList(int clickCount, int... indices) throws Exception {
		edt(() -> {
			frame.imageList.setSelectedIndices(indices);
			frame.imageList.dispatchEvent(new MouseEvent(frame.imageList, MouseEvent.MOUSE_CLICKED,
					System.currentTimeMillis(), 0, 10, 10, clickCount, false, MouseEvent.BUTTON1));
		});
	}

	protected ListMouseAction listMouseAction() {
		for (Object l : frame.imageList.getMouseListeners())
			if (l instanceof ListMouseAction) return (ListMouseAction) l;
		return null;
	}

	/** Right-presses the list, as for the popup, so the popup gets the selection, and finds the item. */
	protected JMenuItem popupItem(String text) throws Exception {
		edt(() -> frame.imageList.dispatchEvent(new MouseEvent(frame.imageList, MouseEvent.MOUSE_PRESSED,
				System.currentTimeMillis(), MouseEvent.BUTTON3_DOWN_MASK, 10, 10, 1, false, MouseEvent.BUTTON3)));
		return find(listMouseAction().pop, JMenuItem.class, text);
	}

	/** The center pixel of a list entry, as it is drawn. */
	protected Color drawn(int index) {
		ImageIcon icon = (ImageIcon) frame.listModel.get(index);
		BufferedImage b = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_RGB);
		icon.paintIcon(null, b.getGraphics(), 0, 0);
		return new Color(b.getRGB(b.getWidth() / 2, b.getHeight() / 2));
	}

	public static boolean near(Color a, Color b) {
		return Math.abs(a.getRed() - b.getRed()) < 30 && Math.abs(a.getGreen() - b.getGreen()) < 30
				&& Math.abs(a.getBlue() - b.getBlue()) < 30;
	}

	public static Color inverted(Color c) {
		return new Color(255 - c.getRed(), 255 - c.getGreen(), 255 - c.getBlue());
	}
}
