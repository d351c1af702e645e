/*
 * A Swing editor panel that edits the frame decoration (DekoraceRamecek) of Prvek elements: a
 * decorator name chosen with radio buttons, plus a width and a color that Beans Binding ties to a
 * slider and a color chooser. setEntita loads an element's decoration into the fields and selects
 * the matching button without writing anything back. Each change of type, width or color calls
 * apply(), which writes all three fields to the collection entries and the current entity. The
 * action buttons push the same settings to the current page or to every StranaPlusSablona page of
 * the project.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Entita;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionEvent;
import cz.teltazo.bestphotobook.client.model.EntitaSelectionListener;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.PrvekSelector;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.Tema;
import cz.teltazo.bestphotobook.client.model.operace.DekoraceRamecek;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.ColorChooser;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.IntegerSlider;
import cz.teltazo.bestphotobook.client.ui.components.KategorieFiltrListener;
import cz.teltazo.bestphotobook.common.DekoratorDissolve;
import cz.teltazo.bestphotobook.common.DekoratorRound;
import cz.teltazo.bestphotobook.common.DekoratorShadow;
import cz.teltazo.bestphotobook.common.DekoratorStroke;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JRadioButton;

/**
 * Listens for category and entity selection, but both listener methods are empty, so the edited
 * entity changes only through setEntita and setEntitaCollection.
 */
public class EditorPrvekRamecek<T extends Entita> extends AdvancedEditor<T> implements EntitaSelectionListener, KategorieFiltrListener {
	
	public EditorPrvekRamecek() {
		// initComponents must run first because it creates every radio button and panel the
		// following lines touch.
		initComponents();
		
		// Non-opaque radio buttons let the editor's own background show behind them.
		typDissolve.setOpaque(false);
		typLine.setOpaque(false);
		typNone.setOpaque(false);
		typShadow.setOpaque(false);
		typRound.setOpaque(false);
		typSkoda.setOpaque(false);
		
		// typSkoda is shown only when ProjektManager.isSkoda() is true; it stays in the button
		// group either way.
		typSkoda.setVisible(ProjektManager.isSkoda());
		// No decorator is chosen yet, so width and color start disabled.
		enableParams(false, false);
		
		saveToTheme.setVisible(false);
		
	}

	
	/**
	 * No-op: a category change leaves the form and the edited elements as they are.
	 */
	@Override
	public void kategorieChanged(KategorieVO kategorie) {
	}
	
	/**
	 * No-op: selection events are not used to change the edited entity.
	 */
	@Override
	public void entitaSelected(EntitaSelectionEvent event) {
	}

	
	/**
	 * Clearing the single entity puts the form into the "none" state with the actions panel
	 * hidden, so apply() then reaches only the collection entries.
	 */
	@Override
	public void setEntitaCollection(ArrayList<T> entitaCollection) {
		super.setEntitaCollection(entitaCollection);
		setEntita(null);
	}
	
	/**
	 * Loads the form from a Prvek that has a decorator; any other entity, or a Prvek whose
	 * decorator is null, selects "none". Fields are assigned directly rather than through setSirka
	 * or setBarva, because those setters call apply() and would write the values straight back to
	 * the elements.
	 */
	@Override
	public void setEntita(T entita) {
		super.setEntita(entita);
		Prvek prvek = null;
		if (entita instanceof Prvek) {
			prvek = (Prvek) entita;
		}
		if (prvek != null && prvek.getDekoraceRamecek().getDekorator() != null) {
			panelActions.setVisible(true);
			
			this.sirka = prvek.getDekoraceRamecek().getSirka();
            // With an old value of null the event always fires, so the bound slider picks up the
            // width even when it equals the previous one.
            this.firePropertyChange("sirka", null, sirka);
    
			this.barva = prvek.getDekoraceRamecek().getBarva();
            this.firePropertyChange("barva", null, barva);
            
    		this.dekorator = prvek.getDekoraceRamecek().getDekorator();
    		// Decorators are stored as simple class name strings. The checks are separate ifs, but
    		// at most one can match because all five strings differ. An unknown name selects no
    		// button and leaves the parameter controls as they were.
    		if (DekoratorDissolve.class.getSimpleName().equals(dekorator)) {
    			typDissolve.setSelected(true);
    			enableParams(true, false);
    		}
    		if (DekoratorShadow.class.getSimpleName().equals(dekorator)) {
    			typShadow.setSelected(true);
    			enableParams(true, true);
    		}
    		if (DekoratorStroke.class.getSimpleName().equals(dekorator)) {
    			typLine.setSelected(true);
    			enableParams(true, true);
    		}
    		// Both the plain round name and the name with the "SkodaRound" suffix select typRound,
    		// matching the two strings typRoundActionPerformed can write.
    		if (DekoratorRound.class.getSimpleName().equals(dekorator) | (DekoratorRound.class.getSimpleName()+"SkodaRound").equals(dekorator))  {
    			typRound.setSelected(true);
    			enableParams(true, false);
    		}
    		// The "Skoda" suffix differs from "SkodaRound", so this branch and the previous one
    		// never both match.
    		if ((DekoratorRound.class.getSimpleName()+"Skoda").equals(dekorator)){
    			typSkoda.setSelected(true);
    			enableParams(true, false);
    		}
			
		}
		else {
			// The width and color fields keep their previous values here; only the decorator is
			// cleared.
			typNone.setSelected(true);
			this.dekorator = null;
			// The actions panel stays visible for a Prvek without a decorator, and it is hidden
			// only when there is no Prvek at all.
			panelActions.setVisible(prvek!=null);
			enableParams(false, false);
		}
		// Passes the Prvek on to the selector, which may receive null.
		prvekSelector1.setPrvek(prvek);
	}

	/**
	 * Empty hook that takes a page and does nothing.
	 */
	protected void pouzijNaStranu(AbstractStrana s) {
	}

	
	/**
	 * size enables the width label and slider, and color enables the color label and chooser. For
	 * example, dissolve calls (true, false): the width is editable and the color is greyed out.
	 */
	private void enableParams(boolean size, boolean color) {
		fieldColor.setEnabled(color);
		colorChooser1.setEnabled(color);
		fieldWidth.setEnabled(size);
		integerSlider1.setEnabled(size);
	}
	
	
	// ************************************************************************* //
	// *************************** KOD_EDITORU *********************************** //
	// ************************************************************************* //
	
	public static final DekoraceRamecek defaultRamecek = new DekoraceRamecek(); 

	/**
	 * Before closing, the current Prvek's decoration is copied into the static defaultRamecek,
	 * which is shared by every instance of this editor.
	 */
	@Override
	public void closeAdvancedEditor() {
		if (getEntita() != null && getEntita() instanceof Prvek) {
			((Prvek) getEntita()).getDekoraceRamecek().copyto(defaultRamecek);
		}
		super.closeAdvancedEditor();
	}

	/**
	 * Each collection entry is handled by type: a StranaPlusSablona gets its photo fields updated,
	 * and a Prvek is updated directly. The current entity is then updated as well. If it is also
	 * in the collection it is written twice with the same values, so the result does not change.
	 */
	protected void apply() {
		if(getEntitaCollection()!=null) {
			for(Entita e: getEntitaCollection()) {
				if(e instanceof StranaPlusSablona) {
					apply(((StranaPlusSablona)e));
				}
				if(e instanceof Prvek) {
					apply((Prvek)e);
				}
			}
		}
		if (getEntita() != null) {
			if (getEntita() instanceof  Prvek) {
				apply((Prvek)getEntita());
			}
		}
	}
	
	/**
	 * Only elements whose field type is PoleTyp.FOTKA are changed. The page fires one change event
	 * after all its elements, even when none of them qualified.
	 */
	protected void apply(StranaPlusSablona stranaPlusSablona) {
		for(Prvek prvek: stranaPlusSablona.getPrvky()) {
			if (PoleTyp.FOTKA.equals(prvek.getPole().getTyp())) {
				apply(prvek);
			}
		}
		stranaPlusSablona.fireChanged();
	}

	/**
	 * Empty elements (notEmpty() false) keep their decoration and fire nothing. The others receive
	 * the editor's decorator, color and width together, then fire one change event.
	 */
	protected void apply(Prvek prvek) {
		if (prvek.notEmpty()) {
			prvek.getDekoraceRamecek().setDekorator(this.dekorator);
			prvek.getDekoraceRamecek().setBarva(this.barva);
			prvek.getDekoraceRamecek().setSirka(this.sirka);
			prvek.fireChanged();
		}
	}
	
	/**
	 * Holds a simple class name string, or null for no frame. It is an Object only because
	 * setDekorator takes an Object.
	 */
	private Object dekorator = null;
	
	/**
	 * Stores the choice, adjusts which parameter controls are enabled and applies at once, so a
	 * radio click changes the elements without any confirm step.
	 */
	protected void setDekorator(Object dekorator, boolean size, boolean color) {
		this.dekorator = dekorator;
		enableParams(size, color);
		apply();
	}
	
	/**
	 * Starts as black and is replaced when setEntita loads an element that has a decorator.
	 */
	private Color barva = Color.BLACK;
 
	public Color getBarva() {
		return this.barva;
	}

	/**
	 * Called by the READ_WRITE binding when the user picks a color, so every color change is
	 * applied immediately. Unlike setSirka it fires no property change of its own.
	 */
	public void setBarva(Color barva) {
		this.barva = barva;
		apply();
	}

	/**
	 * Starts at 1. The bound slider limits user input to the range 1 to 40.
	 */
	private Integer sirka = 1;

	public Integer getSirka() {
		return sirka;
	}

	/**
	 * The event keeps the slider in step with programmatic changes, such as typSkoda setting 6,
	 * before the value is applied.
	 */
	public void setSirka(Integer sirka) {
		this.sirka = sirka;
		firePropertyChange("sirka", null, sirka);
		apply();
	}


	// ************************************************************************* //
	// *************************** DESIGNER CODE ********************************* //
	// ************************************************************************* //
    private javax.swing.ButtonGroup buttonGroup1;
    private ColorChooser colorChooser1;
    private FieldLabel fieldColor;
    private FieldLabel fieldLabel1;
    private FieldLabel fieldLabel3;
    private FieldLabel fieldLabel4;
    private FieldLabel fieldWidth;
    private IntegerSlider integerSlider1;
    private javax.swing.JPanel jPanel2;
    /**
     * Holds the page and project buttons; setEntita shows it only while a Prvek is loaded.
     */
    private javax.swing.JPanel panelActions;
    private javax.swing.JPanel panelCard;
    private javax.swing.JPanel panelParameters;
    private PrvekSelector prvekSelector1;
    private DailyButton saveToTheme;
    private javax.swing.JRadioButton typDissolve;
    private javax.swing.JRadioButton typLine;
    private javax.swing.JRadioButton typNone;
    private javax.swing.JRadioButton typRound;
    private javax.swing.JRadioButton typShadow;
    /**
     * Visible only when ProjektManager.isSkoda() is true; see the constructor.
     */
    private JRadioButton typSkoda;
    private DailyButton usePage;
    private DailyButton useProject;
    /**
     * Holds the two READ_WRITE bindings (barva to the color chooser, sirka to the slider), which
     * stay inactive until bind() at the end of initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * Builds the layout in content container 2 on a grid. The radio buttons sit in two columns:
     * none at (0,1), dissolve at (0,2), line at (1,2), round at (0,3), shadow at (1,3) and
     * typSkoda at (0,4). The parameter card is on row 5 and the actions panel on row 7. All six
     * buttons share buttonGroup1, so selecting one deselects the rest.
     */
    private void initComponents() {
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        prvekSelector1 = new PrvekSelector();
        buttonGroup1 = new javax.swing.ButtonGroup();
        typNone = new javax.swing.JRadioButton();
        typDissolve = new javax.swing.JRadioButton();
        typShadow = new javax.swing.JRadioButton();
        typLine = new javax.swing.JRadioButton();
        panelActions = new javax.swing.JPanel();
        fieldLabel3 = new FieldLabel();
        usePage = new cz.teltazo.bestphotobook.client.ui.components.DailyButton();
        saveToTheme = new cz.teltazo.bestphotobook.client.ui.components.DailyButton();
        useProject = new cz.teltazo.bestphotobook.client.ui.components.DailyButton();
        fieldLabel1 = new FieldLabel();
        panelCard = new javax.swing.JPanel();
        panelParameters = new javax.swing.JPanel();
        fieldColor = new FieldLabel();
        fieldWidth = new FieldLabel();
        fieldLabel4 = new FieldLabel();
        colorChooser1 = new ColorChooser();
        integerSlider1 = new IntegerSlider();
        jPanel2 = new javax.swing.JPanel();
        typRound = new javax.swing.JRadioButton();
        typSkoda = new JRadioButton();

        setEditorNazev(Lokalizace.get("editor.border.title"));
        setIconResource("border");
        setHelpContext(57);

        getContentContainer2().setLayout(new java.awt.GridBagLayout());

        buttonGroup1.add(typNone);
        typNone.setText(Lokalizace.get("common.none")
        );
        typNone.setForeground(java.awt.Color.white);
        typNone.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typNoneActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(typNone, gridBagConstraints);

        buttonGroup1.add(typDissolve);
        typDissolve.setText(Lokalizace.get("editor.border.dissolve")
        );
        typDissolve.setForeground(java.awt.Color.white);
        typDissolve.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typDissolveActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(typDissolve, gridBagConstraints);

        buttonGroup1.add(typShadow);
        typShadow.setText(Lokalizace.get("editor.border.shadow")
        );
        typShadow.setForeground(java.awt.Color.white);
        typShadow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typShadowActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(typShadow, gridBagConstraints);

        buttonGroup1.add(typLine);
        typLine.setText(Lokalizace.get("editor.border.line")
        );
        typLine.setForeground(java.awt.Color.white);
        typLine.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typLineActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(typLine, gridBagConstraints);

        panelActions.setOpaque(false);
        panelActions.setLayout(new java.awt.GridBagLayout());

        fieldLabel3.setSkinColor("Contrast");
        fieldLabel3.setText(Lokalizace.get("common.actions"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        panelActions.add(fieldLabel3, gridBagConstraints);

        usePage.setText(Lokalizace.get("editor.use.page"));
        usePage.setPreferredSize(new java.awt.Dimension(140, 25));
        usePage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                usePageActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 6, 0, 0);
        panelActions.add(usePage, gridBagConstraints);

        saveToTheme.setText(Lokalizace.get("editor.userthemes"));
        // Disabled here; the constructor also hides it.
        saveToTheme.setEnabled(false);
        saveToTheme.setPreferredSize(new java.awt.Dimension(140, 25));
        saveToTheme.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveToThemeActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 6, 0, 0);
        panelActions.add(saveToTheme, gridBagConstraints);

        useProject.setText(Lokalizace.get("editor.use.project"));
        useProject.setPreferredSize(new java.awt.Dimension(140, 25));
        useProject.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                useProjectActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 6, 0, 0);
        panelActions.add(useProject, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(panelActions, gridBagConstraints);

        fieldLabel1.setSkinColor("Contrast");
        fieldLabel1.setText(Lokalizace.get("common.type")
        );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        getContentContainer2().add(fieldLabel1, gridBagConstraints);

        panelCard.setOpaque(false);
        // The CardLayout holds a single card, "params", added further down.
        panelCard.setLayout(new java.awt.CardLayout());

        panelParameters.setOpaque(false);
        panelParameters.setLayout(new java.awt.GridBagLayout());

        fieldColor.setText(Lokalizace.get("common.color")
        );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        panelParameters.add(fieldColor, gridBagConstraints);

        fieldWidth.setText(Lokalizace.get("common.width")
        );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        panelParameters.add(fieldWidth, gridBagConstraints);

        fieldLabel4.setSkinColor("Contrast");
        fieldLabel4.setText(Lokalizace.get("common.params")
        );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelParameters.add(fieldLabel4, gridBagConstraints);

        // READ_WRITE binding: once bound, the chooser shows barva, and a color picked in the
        // chooser goes through setBarva, which also applies it.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${barva}"), colorChooser1, org.jdesktop.beansbinding.BeanProperty.create("selectedColor"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        panelParameters.add(colorChooser1, gridBagConstraints);

        // The slider runs from 1 to 40 in steps of 1 and writes through setSirka, so every move is
        // applied to the elements.
        integerSlider1.setMajorTickSpacing(1);
        integerSlider1.setMaximum(40);
        integerSlider1.setMinimum(1);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${sirka}"), integerSlider1, org.jdesktop.beansbinding.BeanProperty.create("value"));
        bindingGroup.addBinding(binding);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        panelParameters.add(integerSlider1, gridBagConstraints);

        jPanel2.setOpaque(false);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        panelParameters.add(jPanel2, gridBagConstraints);

        panelCard.add(panelParameters, "params");

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        getContentContainer2().add(panelCard, gridBagConstraints);

        buttonGroup1.add(typRound);
        typRound.setText(Lokalizace.get("editor.border.round")
        );
        typRound.setForeground(java.awt.Color.white);
        typRound.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typRoundActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(typRound, gridBagConstraints);

        buttonGroup1.add(typSkoda);
        // The label is a literal string rather than a Lokalizace key, so it is not translated.
        typSkoda.setText("Northwind");
        typSkoda.setForeground(java.awt.Color.white);
        typSkoda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                typSkodaActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        getContentContainer2().add(typSkoda, gridBagConstraints);

        // Must come after every component and binding exists. Binding first copies barva and sirka
        // into the chooser and the slider.
        bindingGroup.bind();
    }


    /**
     * Clears the decorator and disables both parameters. apply() still writes the current color
     * and width alongside the null decorator.
     */
    private void typNoneActionPerformed(java.awt.event.ActionEvent evt) {
        setDekorator(null, false, false); 
    }

    /**
     * Opens a TemaEditor dialog. Its listener is empty, so a chosen Tema has no effect here.
     */
    private void saveToThemeActionPerformed(java.awt.event.ActionEvent evt) {
        TemaEditor te = new TemaEditor();
        te.setTemaSelectionListener(new TemaEditor.TemaSelectionListener (){
			@Override
			public void temaSelected(Tema tema) {}
        });
        te.openAdvancedEditorDialog();
   }

    /**
     * Shadow uses both width and color.
     */
    private void typShadowActionPerformed(java.awt.event.ActionEvent evt) {
        setDekorator(DekoratorShadow.class.getSimpleName(), true, true); 
    }

    /**
     * Line uses both width and color; the second enableParams call repeats the same flags.
     */
    private void typLineActionPerformed(java.awt.event.ActionEvent evt) {
        setDekorator(DekoratorStroke.class.getSimpleName(), true, true); 
        enableParams(true, true);
    }

    /**
     * Dissolve uses the width only, so the color controls are disabled.
     */
    private void typDissolveActionPerformed(java.awt.event.ActionEvent evt) {
        setDekorator(DekoratorDissolve.class.getSimpleName(), true, false); 
        enableParams(true, false);
    }

    /**
     * The current page must be a StranaPlusSablona; any other AbstractStrana type makes the cast
     * throw ClassCastException.
     */
    private void usePageActionPerformed(java.awt.event.ActionEvent evt) {
    	apply((StranaPlusSablona)ProjektSelector.instance().getGlobal().getAktualniStrana());
    }

    /**
     * Pages of other AbstractStrana types are skipped. After every page is updated, one
     * structure-changed event is fired on ProjektManager's global project.
     */
    private void useProjectActionPerformed(java.awt.event.ActionEvent evt) {
        for (AbstractStrana as : ProjektSelector.instance().getGlobal().getStrany()) {
        	if(as instanceof StranaPlusSablona) {
                apply(((StranaPlusSablona)as));
        	}
        }
        ProjektManager.getGlobal().fireStrukturaChanged();
    }

    /**
     * Writes "DekoratorRound" normally, or "DekoratorRoundSkodaRound" when isSkoda() is true.
     * setEntita maps both names back to typRound.
     */
    private void typRoundActionPerformed(java.awt.event.ActionEvent evt) {
        String dekor = DekoratorRound.class.getSimpleName();
        if(ProjektManager.isSkoda()) {
        	dekor = DekoratorRound.class.getSimpleName()+"SkodaRound";
        }
    	setDekorator(dekor, true, false); 
    }

    /**
     * setSirka(6) runs first, so the slider shows 6 and that width is applied while the old
     * decorator is still set. setDekorator then applies again, writing the "Skoda" decorator
     * together with width 6.
     */
    private void typSkodaActionPerformed(java.awt.event.ActionEvent evt) {
    	String dekor = DekoratorRound.class.getSimpleName()+"Skoda";
    	setSirka(6);
        setDekorator(dekor, true, false);
    }

    
}
