/*
 * A Swing settings screen that loads stored client settings into its controls and saves them back
 * when the user confirms. The constructor builds the memory radio options, lays out the form,
 * fills the language list, applies the built-in defaults and then the stored values on top of
 * them. OK first tests any entered proxy with a live service call and stops there if the call
 * fails. Otherwise it writes language, import path, login, proxy, hint, price and quality settings
 * to CreatorSettings and pops the screen. Cancel pops the screen without saving. Heap-size changes
 * are applied at once by the radio actions, not by OK.
 */
package cz.teltazo.bestphotobook.client.ui;

import com.l2fprod.common.swing.JDirectoryChooser;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.FreshenHeapMemory;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.DailyCheckBox;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;
import cz.teltazo.utils.MemoryUtils;
import cz.teltazo.utils.swing.ComponentGroup;
import cz.teltazo.utils.swing.RadioPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Settings form shown as a CreatorContainer; most of its state lives in the widgets and is copied
 * to and from the CreatorSettings singleton.
 */
public class Nastaveni extends CreatorContainer {
	
	/**
	 * Copy of CreatorSettings.isDealer() taken in the constructor; it decides whether the quality
	 * slider is shown and saved, and which help node is used.
	 */
	private boolean												uzivatelDealer;
	/**
	 * One chooser is kept for the life of the form, so each reopen of the import-path dialog
	 * reuses the same instance.
	 */
	private JDirectoryChooser									dc = new JDirectoryChooser();
	/**
	 * Import path shown in fieldPath through a read-write binding; it is set from the stored
	 * settings, from the directory chooser, or by the user editing the field, and saved by OK.
	 */
	private String												userpath;
	
	private DailyCheckBox										checkFirst;
	private DailyCheckBox										checkWizard;
	private DailyCheckBox										checkPrice;
	private DailyCheckBox										checkProxy;
	private DailyCheckBox										checkRemember;
	private BigButton											buttonOk;
	private BigButton											buttonCancel;
	private BigButton											bigButton3;
	private BigButton											buttonProxy;
	private JTextField											fieldProxyServer;
	private JTextField											fieldProxyPort;
	private JTextField											fieldProxyUser;
	private JPasswordField										fieldProxyPassword;
	/**
	 * Holds the four proxy rows so they can be shown or hidden together when the proxy check box
	 * is toggled.
	 */
	private ComponentGroup										groupProxy	= new ComponentGroup();

	private String memDef, memAut, memExt;
	/**
	 * Heap sizes that map to the "default" and "extended" radio options; any other current heap
	 * size is shown as the automatic option.
	 */
	private final int MEM_DEF = 600, MEM_EXT = 900;
	/**
	 * Radio group for the heap size; each option runs a ChangeMemoryAction when picked.
	 */
	private RadioPanel radioPanel;
	
    /**
     * The radio panel must exist before initComponents runs, because initComponents adds it to the
     * form layout.
     */
    public Nastaveni() {
		memAut = Lokalizace.get("memory.auto");
		memDef = Lokalizace.get("memory.default");
		memExt = Lokalizace.get("memory.extended");
		// The labels are read before the options are added because they serve both as option
		// captions and as the values getMemorySetting returns.
		radioPanel = new RadioPanel();
		radioPanel.setOpaque(false);
		radioPanel.addOption(memDef, new ChangeMemoryAction(memDef, MEM_DEF));
		radioPanel.addOption(memExt, new ChangeMemoryAction(memExt, MEM_EXT));
		radioPanel.addOption(memAut, new ChangeMemoryAction(memAut, null));
		// Preselects the option that matches the current heap size, e.g. 900 selects the extended
		// option.
		radioPanel.setValue(getMemorySetting());
		
        // Creates every widget that the later steps of the constructor fill in, so this call must
        // come before them.
        initComponents();
        setLoginMenuEnabled(false);

        // Nastaveni rendereru pro jazyky
        listLanguage.setCellRenderer(new DefaultListCellRenderer() {
        	
            // Draws each language as its flag icon and trimmed name; the list values are assumed
            // to be JazykVO objects, and any other type would fail the cast.
            @Override
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            	// Default settings
                Component c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                c.setPreferredSize(new Dimension(80, 15));
                
                // Fill in values
        		JazykVO j = (JazykVO)value;
        		// The icon key is built from the language code, e.g. code "cs" looks up "flag_cs"
        		// at size 16.
        		setIcon(CreatorResources.getIcon("flag_" + j.getKod(), 16));
        		setText(j.getNazev().trim());
                
                // The super call returns this same label, so the setIcon and setText calls above
                // have changed the component being returned.
                return c;
            }
        });
        
        // Naplneni jazyku
        listLanguage.setListData(ContentManager.instance().getJazyky().toArray());
        // Read before initSettings, which uses it to show or hide the quality controls and to pick
        // the help node.
        uzivatelDealer = CreatorSettings.instance().isDealer() ;
        
        // Inicializace komponent
        initDefault();
        // Defaults are applied first and the stored settings second, so any stored value overrides
        // its default and missing values keep the default.
        initSettings();
    }


	/**
     * Inicializace z aktualniho nastaveni
     */
    protected void initSettings() {
    	// Komponenty
    	labelQuality.setVisible(uzivatelDealer);
    	fieldQuality.setVisible(uzivatelDealer);
    	
    	// Jazyky
    	try {
        	// Failure to find or select the stored language is only logged, so the default "cs"
        	// selection from initDefault stays in place.
        	listLanguage.setSelectedValue(ContentManager.instance().getJazyk(CreatorSettings.instance().getJazyk()), true);
    	} catch (Exception ex) {
    		log.warn("Nelze nastavit vybrany jazyk");
    	}

    	// Nastaveni
    	checkWizard.setSelected(CreatorSettings.instance().isHints());
    	// The proxy fields are filled and shown only when a proxy server is stored; with no stored
    	// server, the check box keeps its default of unchecked.
    	if (CreatorSettings.instance().get("proxy.server") != null) {
    		checkProxy.setSelected(true);
    		groupProxy.setVisible(true);
    		fieldProxyServer.setText(CreatorSettings.instance().get("proxy.server"));
    		fieldProxyPort.setText(CreatorSettings.instance().get("proxy.port"));
    		fieldProxyUser.setText(CreatorSettings.instance().get("proxy.user"));
    		fieldProxyPassword.setText(CreatorSettings.instance().get("proxy.pass"));
    	}
    	checkFirst.setSelected(CreatorSettings.instance().isFirst());
    	// The remember-login box is enabled and ticked only when auto-login is already on, so the
    	// user can switch auto-login off here but not on.
    	checkRemember.setEnabled("true".equals(CreatorSettings.instance().get("login.auto")));
   	 	checkRemember.setSelected("true".equals(CreatorSettings.instance().get("login.auto")));
    	checkPrice.setSelected(CreatorSettings.instance().isPriceShow());

    	// Kvalita
    	if (uzivatelDealer) fieldQuality.setValue(CreatorSettings.instance().getQuality());
    	// Help
    	buttonHelp.setNode(uzivatelDealer ? 258 : 209);

    	// Goes through setUserpath so the bound path field shows the stored import path.
    	setUserpath(CreatorSettings.instance().getImportPath());
	}


	/**
     * Inicializace na vychozi hodnoty
     */
    protected void initDefault() {
    	// Resets the language to Czech and the quality slider to 300, the middle of its 200–400
    	// range; the import path and the memory option are left as they are.
    	listLanguage.setSelectedValue(ContentManager.instance().getJazyk("cs"), true);
    	checkProxy.setSelected(false);
    	checkWizard.setSelected(true);
    	checkFirst.setSelected(true);
    	checkPrice.setSelected(true);
    	fieldQuality.setValue(300);
	}

	public String getUserpath() {
		return userpath;
	}


	/**
	 * Firing with an old value of null makes the change event go out for any non-null path, even
	 * if it equals the current one, so the bound text field is refreshed.
	 */
	public void setUserpath(String userpath) {
		this.userpath = userpath;
        firePropertyChange("userpath", null, userpath);
	}


	/**
     * Vraceni hodnot prihlasovaci komponenty
     */
    protected String getProxyServer() {
        return this.fieldProxyServer.getText().trim();
    }


	/**
     * Vraceni hodnot prihlasovaci komponenty
     */
    protected Integer getProxyPort() {
    	try { 
    		// Falls back to port 8118 when the field cannot be parsed, e.g. "" or "abc" both give
    		// 8118, while " 3128 " gives 3128 after trimming.
    		return Integer.valueOf(this.fieldProxyPort.getText().trim());
    	} catch (Exception ex) {
    		return 8118;
    	}
    }


	/**
     * Vraceni hodnot prihlasovaci komponenty
     */
    protected String getProxyUser() {
        return this.fieldProxyUser.getText().trim();
    }


	/**
     * Vraceni hodnot prihlasovaci komponenty
     */
    protected String getProxyPass() {
        // Returns the password as entered, without trimming, unlike the other proxy getters.
        return String.valueOf(this.fieldProxyPassword.getPassword());
    }


	/**
     * Potvrzeni nastaveni a navrat na hlavni okno
     * @param evt
     */
    private void onButtonOk(ActionEvent evt) {
    	// Kontrola nastaveni
    	boolean proxy = checkProxy.isSelected() && !fieldProxyServer.getText().isEmpty();
		// The proxy counts as used only if the box is ticked and the server field is not empty; a
		// ticked box with an empty server is saved as no proxy.
		if (proxy) {
    		try {
    			this.fieldProxyPort.getText().trim();
    			// The proxy is set on the services before the test call and the stored proxy is
    			// restored if the call fails.
    			CreatorServices.instance().setProxyServer(getProxyServer(), getProxyPort());
    			CreatorServices.instance().setProxyCredentials(getProxyUser(), getProxyPass());
    			CreatorServices.getKlientService().getMeny();
    		} catch (Exception ex) {
    			log.error("Error trying proxy server", ex);
    			// Restores the proxy that was in effect before the test from the stored settings.
    			// The stored port is parsed only when a server is stored, and null is passed
    			// otherwise.
    			String oldServer = CreatorSettings.instance().get("proxy.server");
    			CreatorServices.instance().setProxyServer(oldServer, oldServer != null ? Integer.valueOf(CreatorSettings.instance().get("proxy.port")) : null);
    			CreatorServices.instance().setProxyCredentials(CreatorSettings.instance().get("proxy.user"), CreatorSettings.instance().get("proxy.pass"));
    			DialogFactory.error(Lokalizace.get("settings.proxyError"));
    			return;
    		}
    	}
    	
    	// Jazyk
    	JazykVO j = (JazykVO)listLanguage.getSelectedValue();
    	// The language is applied both to the stored settings and to the running localization, so
    	// new texts use it at once.
    	CreatorSettings.instance().setJazyk(j.getKod());
    	Lokalizace.instance().setJazyk(j.getKod());
    	CreatorSettings.instance().setImportPath(userpath);
    	
    	// Nastaveni
    	if (!checkRemember.isSelected()) {
    		// Turning remember-login off also removes the stored user name and password.
    		CreatorSettings.instance().set("login.auto", "false");
    		CreatorSettings.instance().del("login.user");
    		CreatorSettings.instance().del("login.password");
    	}
	 	// Nastaveni proxy serveru
		if (proxy) {
	 		// The saved port is the parsed value, so an unparseable entry is stored as "8118".
	 		CreatorSettings.instance().set("proxy.server", getProxyServer());
	 		CreatorSettings.instance().set("proxy.port", String.valueOf(getProxyPort()));
	 		CreatorSettings.instance().set("proxy.user", fieldProxyUser.getText().trim());
	 		CreatorSettings.instance().set("proxy.pass", String.valueOf(this.fieldProxyPassword.getPassword()));
	 	} else {
	 		CreatorSettings.instance().del("proxy.server");
	 		CreatorSettings.instance().del("proxy.port");
	 		CreatorSettings.instance().del("proxy.user");
	 		CreatorSettings.instance().del("proxy.pass");
	 	}
	 	
    	try {
			CreatorSettings.instance().setHints(checkWizard.isSelected());
			CreatorSettings.instance().setFirst(checkFirst.isSelected());
			CreatorSettings.instance().set("price.show", String.valueOf(checkPrice.isSelected()));
			// Non-dealers have their quality setting cleared to null, while dealers save the
			// slider value.
			if (uzivatelDealer)
				CreatorSettings.instance().setQuality(fieldQuality.getValue());
			else
				CreatorSettings.instance().setQuality(null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
    	
 		// The login menu is relocalized after the pop, because OK may have changed the language.
 		CreatorFrame.instance().popContainer();
    	CreatorFrame.instance().getLoginMenu().initLokalizace();
    }

    
    /**
     * Navrat na hlavni okno
     * @param evt
     */
    private void onButtonCancel(ActionEvent evt) {
		// Nothing from the form is saved; it only leaves the screen and refreshes the login menu
		// texts.
		CreatorFrame.instance().popContainer();
    	CreatorFrame.instance().getLoginMenu().initLokalizace();
    }


	/**
     * Vyber cesty k import
     * @param evt
     */
    private void onButtonOtevrit(ActionEvent evt) {
    	// Opens the chooser at the current import path when one is set.
    	if (userpath != null) dc.setSelectedFile(new File(userpath));
		// The path changes only when the dialog is approved; cancelling keeps the old value.
		if (dc.showOpenDialog(buttonOpen) == JFileChooser.APPROVE_OPTION) {
			setUserpath(dc.getSelectedFile().getAbsolutePath());
		}
    }


	/**
     * Nastaveni vychozich hodnot
     * @param evt
     */
    private void onButtonVychozi(ActionEvent evt) {
    	// Only the widgets are reset; nothing is saved until OK is pressed.
    	initDefault();
    }


	/**
     * Initialize component
     */
    private void initComponents() {
        // The group collects the bindings created below and is bound at the end of this method.
        bindingGroup = new BindingGroup();

        eyeHeader2 = new EyeHeader();
        darkPanel2 = new DarkPanel();
        paneJazyk = new JScrollPane();
        listLanguage = new JList();
        labelLanguage = new FieldLabel();
        labelPath = new FieldLabel();
        labelQuality = new FieldLabel();
        fieldQuality = new IntegerSlider();
        fieldPath = new JTextField();
        panel = new JPanel();

        setLayout(new GridBagLayout());

        eyeHeader2.setImageResource("gnome-desktop-config");
        eyeHeader2.setText(Lokalizace.get("settings"));

        eyeHeader2.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 5));

        buttonHelp = new HelpButton();
        buttonHelp.setNode(209);
        eyeHeader2.add(buttonHelp);

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        add(eyeHeader2, gridBagConstraints);

        buttonOk = new BigButton();
        buttonOk.setIconResource("gtk-ok");
        buttonOk.setText("Ok");
        buttonOk.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
        		onButtonOk(evt);
            }
        });

        buttonCancel = new BigButton();
        buttonCancel.setIconResource("gtk-cancel");
        buttonCancel.setText(Lokalizace.get("cancel"));
        buttonCancel.addActionListener(new ActionListener() {
        	@Override
			public void actionPerformed(ActionEvent evt) {
        		onButtonCancel(evt);
        	}
        });

        paneJazyk.setViewportView(listLanguage);

        // Nastaveni
        CreatorFormFactory layoutFactory = new CreatorFormFactory(panel, "p,p,p", "p");
        panel.setOpaque(false);
        layoutFactory.addRowGap(new JComponent[] {labelLanguage, paneJazyk});
        labelLanguage.setText(Lokalizace.get("common.lang"));
        checkRemember = new DailyCheckBox(Lokalizace.get("settings.remember"));
        layoutFactory.addRowGap(new JComponent[] {new FieldLabel(Lokalizace.get("login.automatic")), checkRemember});
        // Toggling the box shows or hides the proxy rows at once, before anything is saved.
        checkProxy = new DailyCheckBox(Lokalizace.get("settings.proxyUse"));checkProxy.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				groupProxy.setVisible(checkProxy.isSelected());
			}});
        layoutFactory.addRowGap(new JComponent[] {new FieldLabel(Lokalizace.get("settings.proxy")), checkProxy});
        fieldProxyServer = new JTextField();
        fieldProxyPort = new JTextField();
        fieldProxyUser = new JTextField();
        fieldProxyPassword = new JPasswordField();
        // Each proxy row is registered in groupProxy, so a single setVisible call covers all four
        // rows.
        groupProxy.add(layoutFactory.addRowExt(new JComponent[] {new FieldLabel(Lokalizace.get("settings.proxyServer")), fieldProxyServer}));
        groupProxy.add(layoutFactory.addRowExt(new JComponent[] {new FieldLabel(Lokalizace.get("settings.proxyPort")), fieldProxyPort}));
        groupProxy.add(layoutFactory.addRowExt(new JComponent[] {new FieldLabel(Lokalizace.get("settings.proxyUser")), fieldProxyUser}));
        groupProxy.add(layoutFactory.addRowExt(new JComponent[] {new FieldLabel(Lokalizace.get("settings.proxyPassword")), fieldProxyPassword}));
        // Hidden at first; initSettings shows the rows again if a proxy server is stored.
        groupProxy.setVisible(false);

        checkWizard = new DailyCheckBox(Lokalizace.get("settings.wizard"));
        layoutFactory.addRowGap(new JComponent[] {new FieldLabel(Lokalizace.get("settings.wizardshow")), checkWizard});
        checkFirst = new DailyCheckBox(Lokalizace.get("settings.first"));
        layoutFactory.addRowGap(new JComponent[] {new FieldLabel(Lokalizace.get("settings.firstshow")), checkFirst});
        checkPrice = new DailyCheckBox(Lokalizace.get("settings.price"));
        layoutFactory.addRowGap(new JComponent[] {new FieldLabel(Lokalizace.get("settings.priceshow")), checkPrice});

        layoutFactory.addRowGap(new JComponent[] {labelQuality, fieldQuality});
        labelQuality.setText(Lokalizace.get("settings.quality"));

        // Kvalita
        fieldQuality.setMajorTickSpacing(50);
        // Together with a tick spacing of 50 and snapping to ticks, the slider can only select
        // 200, 250, 300, 350 or 400.
        fieldQuality.setMaximum(new Integer(400));
        fieldQuality.setMinimum(new Integer(200));
        fieldQuality.setMinimumSize(new Dimension(160, 24));
        fieldQuality.setPaintTicks(true);
        fieldQuality.setPreferredSize(new Dimension(160, 24));
        fieldQuality.setSnapToTicks(true);
        fieldQuality.setSwap(true);

        labelPath.setText(Lokalizace.get("settings.path"));

        // Cesta k importu
        fieldPath.setEditable(false);
        // Opens the directory chooser. The path field next to it is not editable, so the path is
        // changed through this button.
        buttonOpen = new DailyButton();
        buttonOpen.setIconResource("gtk-open");
        buttonOpen.setText(Lokalizace.get("common.set"));
        buttonOpen.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                onButtonOtevrit(evt);
            }
        });

        // Nastaveni pameti
        layoutFactory.addRowGap(new JComponent[] {new FieldLabel(Lokalizace.get("memory.label")), radioPanel});
        
        layoutFactory.addRowGap(new JComponent[] {labelPath, fieldPath, buttonOpen});
        // Read-write binding between the userpath property and the path field text; setUserpath's
        // property event keeps the field current.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
            this,
            ELProperty.create("${userpath}"),
            fieldPath, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        buttonProxy = new BigButton();
        buttonProxy.setIconResource("gtk-refresh");
        buttonProxy.setText(Lokalizace.get("settings.proxyset"));
        buttonProxy.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
            }
        });

        bigButton3 = new BigButton();
        bigButton3.setIconResource("gtk-refresh");
        bigButton3.setText(Lokalizace.get("settings.defaults"));
        bigButton3.addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent evt) {
                onButtonVychozi(evt);
            }
        });

        GroupLayout darkPanel2Layout = new GroupLayout(darkPanel2);
        darkPanel2.setLayout(darkPanel2Layout);
        darkPanel2Layout.setHorizontalGroup(
            darkPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(darkPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(darkPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(panel, GroupLayout.DEFAULT_SIZE, 381, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, darkPanel2Layout.createSequentialGroup()
                        .add(bigButton3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED, 116, Short.MAX_VALUE)
                        .add(buttonOk, GroupLayout.PREFERRED_SIZE, 87, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonCancel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Makes the OK and Cancel buttons the same width.
        darkPanel2Layout.linkSize(new Component[] {buttonOk, buttonCancel}, GroupLayout.HORIZONTAL);
        darkPanel2Layout.setVerticalGroup(
            darkPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(darkPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(darkPanel2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(buttonOk, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(buttonCancel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(bigButton3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(0, 40, 20, 25);
        add(darkPanel2, gridBagConstraints);

        // Activates every binding added to the group; this runs after the binding has been added,
        // so the field starts with the current userpath.
        bindingGroup.bind();
    }

    /**
     * Action for one memory option; a null heap size stands for automatic sizing.
     */
    protected class ChangeMemoryAction extends AbstractAction {
    	Integer heapsize;

		ChangeMemoryAction(String label, Integer heapsize) {
			super(label);
			this.heapsize = heapsize;
		}
   	
		/**
		 * Applies the new heap size only after the user confirms. A failed apply shows an error,
		 * with extra advice on Windows.
		 */
		public void actionPerformed(ActionEvent e) {
			if (DialogFactory.confirmYesNo(Lokalizace.get("memory.change"), false)) {
				// The automatic size is computed on first use and kept in the field, so later
				// picks of this option reuse it without measuring again.
				if (heapsize == null) { 
					MemoryUtils memoryUtils = new MemoryUtils();
					// A reading below 3500 uses a divisor of 3, anything larger uses 5: e.g. 3000
					// gives 220 + 1000 = 1220, and 8000 gives 220 + 1600 = 1820.
					int multiplier = memoryUtils.physicalMemory() < 3500 ? 3 : 5;
					heapsize = 220 + (int)(memoryUtils.physicalMemory() / multiplier);
					log.info("Autodetected memory: " + heapsize + "m");
				}
				if (!FreshenHeapMemory.setHeapSize(heapsize)) {
					String s = Lokalizace.get("memory.failed");
					// Appends the Windows-specific hint when the OS name contains "win", compared
					// in lower case.
					if (System.getProperty("os.name").toLowerCase().contains("win")) { 
						 s += " " + Lokalizace.get("memory.failedWindows");
					}
					DialogFactory.error(s);
				}
			}
			// Resets the selection to the heap size actually in effect, so a refused or failed
			// change returns to the previous option.
			radioPanel.setValue(getMemorySetting());
		}

    }
    
    /**
     * Maps the current heap size to an option label: 600 gives default, 900 gives extended, and
     * any other value, including an automatic result, gives the automatic label.
     */
    protected String getMemorySetting() {
		int megabytes = FreshenHeapMemory.getHeapSize();
		if (megabytes == MEM_DEF) return memDef;
		if (megabytes == MEM_EXT) return memExt;
		return memAut;
	}

    // Variables declaration - do not modify
    private JPanel                                              panel;
    private DailyButton                                         buttonOpen;
    private DarkPanel                                           darkPanel2;
    private EyeHeader                                           eyeHeader2;
    private FieldLabel                                          labelLanguage;
    private JList                                               listLanguage;
    private JScrollPane                                         paneJazyk;
    private FieldLabel                                          labelQuality;
    private FieldLabel                                          labelPath;
    private IntegerSlider                                       fieldQuality;
    private JTextField                                          fieldPath;
	private HelpButton											buttonHelp;
    private BindingGroup                                        bindingGroup;

}
