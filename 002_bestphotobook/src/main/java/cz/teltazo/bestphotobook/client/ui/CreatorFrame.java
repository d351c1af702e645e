/*
 * Builds and runs the editor's main window as a lazily created shared instance. The window shows
 * one CreatorContainer at a time in the centre of a dark panel and keeps three menu slots in a top
 * bar. Containers can be stacked with push and pop, and each switch moves login and project
 * listeners from the old container to the new one. Long WorkerTasks blur and lock the whole
 * content behind a progress bar until they report done. The title is rebuilt from the project name
 * and the user login on project and login events. The window size is kept in CreatorSettings, and
 * closing goes through ProjektManager.close().
 */
package cz.teltazo.bestphotobook.client.ui;

import com.jhlabs.image.BlurFilter;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektChangeListener;
import cz.teltazo.bestphotobook.client.model.ProjektSelectionListener;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerEvent;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerListener;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerTraversal;
import cz.teltazo.bestphotobook.client.ui.components.PinePanel;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLoginListener;
import cz.teltazo.bestphotobook.client.ui.login.UzivatelMenu;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.utils.WorkerListener;
import cz.teltazo.utils.WorkerTask;
import cz.teltazo.utils.branding.TeltazoProject;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.HashMap;
import java.util.Stack;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.effect.BufferedImageOpEffect;
import org.jdesktop.jxlayer.plaf.effect.LayerEffect;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jdesktop.swingx.JXFrame;
import org.jdesktop.swingx.JXPanel;
import org.jdesktop.swingx.auth.LoginEvent;
import org.jdesktop.swingx.color.ColorUtil;
import org.jdesktop.swingx.painter.MattePainter;
import org.pushingpixels.substance.internal.ui.SubstanceProgressBarUI;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hlavní okno editoru
 */
public class CreatorFrame extends JXFrame implements WindowListener, ProjektManagerListener, CreatorLoginListener {

	/**
	 * Created on the first call to instance().
	 */
	private static CreatorFrame instance;
	
	public static CreatorFrame instance() {
		if(instance == null) {
			instance = new CreatorFrame();
		}
		return instance;
	}
	
	protected Logger log = LoggerFactory.getLogger(getClass());
	private LockableUI lockable;
	private JProgressBar progress;
	private JXPanel panelMain;
	private JXPanel panelTop;
	private JPanel panelGlass;
	private JFrame full;
	
	private CreatorContainer container;
	/**
	 * Maps a top-bar slot index to the component currently in it: 0 holds the container's menu, 1
	 * the help menu and 2 the user menu. setMenu uses it to find the old occupant to remove.
	 */
	private HashMap<Integer, JComponent> menu = new HashMap<Integer, JComponent>();
	/**
	 * Holds containers displaced by pushContainer, which popContainer shows again.
	 */
	private Stack<CreatorContainer> stack = new Stack<CreatorContainer>();
	private HelpMenu helpMenu;
	private UzivatelMenu loginMenu;

	public CreatorFrame() {
		
		// Sets a default of 900x650 first, then applies the saved size or maximizes.
		loadWidowSize();
		
		lockable = new LockableUI();
		// While locked, the layer blurs everything under it and blocks input; showGlass and
		// hideGlass toggle this.
		lockable.setLockedEffects(new LayerEffect[] { new BufferedImageOpEffect(new BlurFilter()) });

		progress = new JProgressBar();
		progress.setIndeterminate(true);
		progress.setStringPainted(true);
		progress.setUI(new SubstanceProgressBarUI());
		// Overlay shown by excuteTask; the default GridBagConstraints keep the progress bar
		// centred.
		panelGlass = new JPanel();
		panelGlass.setLayout(new GridBagLayout());
		panelGlass.add(progress, new GridBagConstraints());
		
		panelTop = new JXPanel();
		panelTop.setOpaque(false);
		panelTop.setMinimumSize(new Dimension(240, 46));
		panelTop.setPreferredSize(new Dimension(364, 46));
		panelTop.setLayout(new GridBagLayout());

		panelMain = new JXPanel();
		panelMain.setBackgroundPainter(new MattePainter(Color.DARK_GRAY));
		panelMain.setLayout(new BorderLayout());
		panelMain.add(panelTop, BorderLayout.NORTH);
		
		if(TeltazoDebug.instance().isEnabled()) {
			panelMain.add(new CreatorDebugPanel(), BorderLayout.SOUTH);
		}
		
		// Wrapping panelMain means the lock and blur cover the top bar and the debug panel as well
		// as the container.
		JXLayer<JComponent> layer = new JXLayer<JComponent>(panelMain, lockable);
		
		getContentPane().add(layer, BorderLayout.CENTER);

		//nutne pro uzavreni okna
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		// Because closing does nothing by default, windowClosing alone decides whether the
		// application exits.
		addWindowListener(this);

		ImageIcon icon = TeltazoProject.instance().getIcon();
		setIconImage(icon == null ? null : icon.getImage());

		if(Toolkit.getDefaultToolkit().getScreenSize().width == 3360) {
			setLocation(1680, 0);
		}
		
		// Login and project events are used here only to refresh the title.
		CreatorLogin.instance().addBestPhotobookLoginListener(this);
		ProjektManager.addProjektListener(this);
		
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
			}
		});
		
		panelTop.setBackgroundPainter(new MattePainter(ColorUtil.setAlpha(Color.BLACK, 128)));
		
		// The user menu takes slot 2 from the start, and the title is built once before any event
		// arrives.
		setLoginMenu(new UzivatelMenu());
		setTitle();
	}

	public CreatorContainer getContainer() {
		return container;
	}

	/**
	 * The panel is made transparent so the blurred content stays visible around the progress bar.
	 */
	private void showGlass(JPanel p) {
		p.setOpaque(false);
		setGlassPane(p);
		getGlassPane().setVisible(true);
		lockable.setLocked(true);
	}

	public void hideGlass() {
		getGlassPane().setVisible(false);
		lockable.setLocked(false);
	}

	public void setContainer(CreatorContainer newContainer) {
		setContainer(newContainer, null);
	}
	
	/**
	 * The old container is taken down fully before the new one goes up: it leaves the panel, loses
	 * its listeners and gets onContainerClose, then becomes the event source. The new one is
	 * subscribed, opened and then traversed with the caller's object. newContainer must not be
	 * null, because its menu is read below.
	 */
	public void setContainer(CreatorContainer newContainer, Object traverse) {
		
		CreatorContainerEvent event = new CreatorContainerEvent(traverse);
		
		if(container != null) {
			panelMain.remove(container);
			removeListeners(container);
			if (container instanceof CreatorContainerListener)
				((CreatorContainerListener) container).onContainerClose();
			event.setSource(container);
		}
		
		container = newContainer;
		addListeners(container);
		
		if (container instanceof CreatorContainerListener)
			((CreatorContainerListener) container).onContainerOpen();
		if (container instanceof CreatorContainerTraversal)
			((CreatorContainerTraversal) container).onContainerTraverse(event);

		setMenu(container.getBestPhotobookMenu(), 0);
		
		if(loginMenu != null) {
			loginMenu.setEnabled(container.isLoginMenuEnabled());
		}
		
		try {
			panelMain.add(container, BorderLayout.CENTER);
		} catch (NullPointerException npe) {
			log.error("NPE bug on JRE 1.6 U7");
		}
		// Needed because the component is swapped in a frame that may already be visible.
		container.revalidate();
		repaint();
		
	}
	
	public HelpMenu getHelpMenu() {
		return helpMenu;
	}
	
	public void setHelpMenu(HelpMenu helpMenu) {
		this.helpMenu = helpMenu;
		setMenu(helpMenu, 1);
	}
	
	public UzivatelMenu getLoginMenu() {
		return loginMenu;
	}
	
	public void setLoginMenu(UzivatelMenu loginMenu) {
		this.loginMenu = loginMenu;
		setMenu(loginMenu, 2);
	}

	/**
	 * Subscribes the container only to the interfaces it implements. Project listeners attach only
	 * if a global project exists at switch time; a project opened later is not wired to a
	 * container that is already showing.
	 */
	protected void addListeners(CreatorContainer container) {
		if(container instanceof CreatorLoginListener) CreatorLogin.instance().addBestPhotobookLoginListener((CreatorLoginListener) container);
		if(ProjektManager.hasGlobal()) {
			Projekt global = ProjektManager.getGlobal();
			if(container instanceof ProjektChangeListener) global.addProjektChangeListener((ProjektChangeListener) container);
			if(container instanceof ProjektSelectionListener) global.addProjektSelectionListener((ProjektSelectionListener) container);
		}
	}

	/**
	 * Mirrors addListeners, so each subscription made when the container was shown is undone here
	 * if the global project is still present.
	 */
	protected void removeListeners(CreatorContainer container) {
		if(container instanceof CreatorLoginListener) CreatorLogin.instance().removeBestPhotobookLoginListener((CreatorLoginListener) container);
		if(ProjektManager.hasGlobal()) {
			Projekt global = ProjektManager.getGlobal();
			if(container instanceof ProjektChangeListener) global.removeProjektChangeListener((ProjektChangeListener) container);
			if(container instanceof ProjektSelectionListener) global.removeProjektSelectionListener((ProjektSelectionListener) container);
		}
	}

	/**
	 * The current container, which is null if none has been set yet, goes on the stack to be
	 * restored later.
	 */
	public void pushContainer(CreatorContainer newContainer) {
		stack.push(container);
		setContainer(newContainer);
	}

	public void popContainer() {
		popContainer(null);
	}
	
	public void popContainer(Object traverse) {
		setContainer(stack.pop(), traverse);
	}
	
	public void popContainer(int depth) {
		popContainer(depth, null);
	}

	/**
	 * Pops depth entries and shows only the last one popped; those in between are dropped. With
	 * stack [A, B] and B on top, depth 2 pops B and then A, and shows A. Stack.pop throws
	 * EmptyStackException if depth exceeds the stack size; depth 0 leaves pop null, which
	 * setContainer cannot show.
	 */
	public void popContainer(int depth, Object traverse) {
		CreatorContainer pop = null;
		for (int i = 0; i < depth; i++) {
			pop = stack.pop();
		}
		setContainer(pop, traverse);
	}

	/**
	 * Passing null removes the slot's current component from the top bar without adding anything.
	 */
	public void setMenu(JComponent newMenu, int index) {
		if(menu.get(index) != null) panelTop.remove(menu.get(index));
		if(newMenu != null) {
			panelTop.add(newMenu, getMenuConstraints(index));
			menu.put(index, newMenu);
		}
	}
	
	private GridBagConstraints getMenuConstraints(int index) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = index;
		gbc.gridy = 0;
		gbc.fill = GridBagConstraints.BOTH;
		// Slot 0 takes all extra width, which pushes slots 1 and 2 to the right at their preferred
		// widths.
		gbc.weightx = index == 0 ? 1 : 0;
		return gbc;
	}

	/**
	 * Disables the frame and shows the overlay until the task reports done. For a size above 1 the
	 * bar is determinate from 0 to the size, and each operation callback adds one; a size of 5
	 * fills after five callbacks. The listener is added before start() so no callback is missed.
	 */
	public void excuteTask(WorkerTask task) {
		setEnabled(false);
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		if(task.getSize() > 1) {
			progress.setIndeterminate(false);
			progress.setValue(0);
			progress.setMinimum(0);
			progress.setMaximum(task.getSize());
		} else {
			progress.setIndeterminate(true);
		}
		progress.setString(task.getInfo());
		showGlass(panelGlass);
		task.addWorkerListener(new WorkerListener() {
			@Override
			public void operation(int operation) {
				progress.setValue(progress.getValue() + 1);
			}
			@Override
			public void done() {
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				hideGlass();
				setEnabled(true);
				requestFocusInWindow();
			}
		});
		task.start();
	}
	
	/**
	 * Yields, for example, "name version | project | login"; an unnamed project shows the
	 * localized untitled text, and each part after the first appears only if present.
	 */
	public void setTitle() {
		StringBuilder title = new StringBuilder();
		
		title.append(TeltazoProject.instance().getNamePlusVersion());
		
		Projekt projekt = ProjektManager.getGlobal();
		if(projekt != null) {
			title.append(" | ").append(projekt.getNazev() == null ? Lokalizace.get("project.untitled") : projekt.getNazev());
		}
		
		UzivatelDetailVO uzivatel = CreatorLogin.instance().getUzivatel();
		if(uzivatel != null) {
			title.append(" | ").append(uzivatel.getLogin());
		}
		
		setTitle(title.toString());
	}

	public BestPhotobookDialog createDialog(JComponent component, String title, String icon) {
		BestPhotobookDialog dialog = new BestPhotobookDialog(title, icon);
		dialog.setComponent(component);
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		return dialog;
	}

	/**
	 * Opens a separate undecorated frame the size of the screen. A CreatorContainer brings its own
	 * menu along, because this frame has no top-bar slots.
	 */
	public void showFullScreenContainer(JComponent c) {
		
		PinePanel panel = new PinePanel();
		panel.setLayout(new BorderLayout());
		
		if(c instanceof CreatorContainer) {
			CreatorContainer bpc = (CreatorContainer) c;
			panel.add(bpc.getBestPhotobookMenu(), BorderLayout.NORTH);
			panel.add(bpc, BorderLayout.CENTER);
		} else {
			panel.add(c);
		}
		
		full = new JFrame(TeltazoProject.instance().getName());
		full.setLayout(new BorderLayout());
		full.add(panel);
        full.setSize(Toolkit.getDefaultToolkit().getScreenSize());
		full.setUndecorated(true);
		full.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		full.setVisible(true);
		
	}
	
	/**
	 * Call this only after showFullScreenContainer. The frame is hidden and disposed.
	 */
	public void hideFullScreen() {
		full.setVisible(false);
		full.dispose();
		full = null;
	}
	
	/**
	 * The "window" setting is either "max" or "WIDTHxHEIGHT". "1024x768" is applied, while
	 * "300x768" is ignored because the width must exceed 400 and the height 200, which leaves
	 * 900x650. A missing value maximizes the window, and an unparsable one is logged and the
	 * default is kept.
	 */
	protected void loadWidowSize() {
		setSize(900, 650);
		String window = CreatorSettings.instance().get("window");
		if(window != null && !"max".equals(window)) {
			try {
				String[] strings = window.split("x");
				int width = Integer.parseInt(strings[0]);
				int height = Integer.parseInt(strings[1]);
				if(width > 400 & height > 200) {
					setSize(width, height);
				}
			} catch (Exception ex) {
				log.error("Error reading window size " + window);
			}
		} else {
			setExtendedState(getExtendedState() | JFrame.MAXIMIZED_BOTH);
		}
	}
	
	/**
	 * Writes the same format that loadWidowSize reads.
	 */
	protected void saveWindowSize() {
		if((getExtendedState() & JFrame.MAXIMIZED_BOTH) != 0) {
			CreatorSettings.instance().set("window", "max");
		} else {
			CreatorSettings.instance().set("window", getWidth() + "x" + getHeight());
		}
	}

	@Override
	public void projektClosed() {
		setTitle();
	}
	
	@Override
	public void projektOpened(Projekt p) {
		setTitle();
	}
	
	@Override
	public void error(String message, Throwable th) {
		setTitle();
	}
	
	@Override
	public void login(UzivatelDetailVO uzivatel) {
		setTitle();
	}
	
	@Override
	public void logout() {
		setTitle();
	}

	@Override
	public void windowActivated(WindowEvent e) {}
	@Override
	public void windowClosed(WindowEvent e) {}
	@Override
	public void windowClosing(WindowEvent e) {
		// If close() returns false, the window stays open and nothing is saved; the size is stored
		// only on the way to exit.
		if(new ProjektManager().close()) {
			saveWindowSize();
			System.exit(0);
		}
	}
	@Override
	public void windowDeactivated(WindowEvent e) {}
	@Override
	public void windowDeiconified(WindowEvent e) {}
	@Override
	public void windowIconified(WindowEvent e) {}
	@Override
	public void windowOpened(WindowEvent e) {}
	
	@Override
	public void progress(String progress) {}
	/**
	 * Each finished login attempt refreshes the title, since the user shown may have changed.
	 */
	public void loginCanceled(LoginEvent e) {
		setTitle();
	}
	public void loginFailed(LoginEvent e) {
		setTitle();
	}
	public void loginStarted(LoginEvent e) {}
	public void loginSucceeded(LoginEvent e) {
		setTitle();
	}
	
}
