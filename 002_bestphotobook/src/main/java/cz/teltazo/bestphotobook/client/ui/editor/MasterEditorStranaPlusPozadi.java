/*
 * Page editor plugin for StranaPlusPozadi that exposes only the page annotation. A
 * QuickEditorAnotace is bound two ways to this editor's entita.anotace through Beans Binding, and
 * its scroll pane fills the plugin container.
 */
package cz.teltazo.bestphotobook.client.ui.editor;

import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginStranaEditor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class MasterEditorStranaPlusPozadi extends PluginStranaEditor<StranaPlusPozadi> {
    private QuickEditorAnotace quickEditorAnotace;

    private JPanel remainder;

    private BindingGroup bindingGroup;

    /**
     * Creates new form MasterEditorStranaPlusPozadi
     */
    public MasterEditorStranaPlusPozadi() {
            initComponents();
    }

    @Override
    public void setEntita(StranaPlusPozadi entita) {
            super.setEntita(entita);
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();

        remainder = new JPanel();

        getContainerPluginStranaEditor().setLayout(new GridBagLayout());

        quickEditorAnotace = new QuickEditorAnotace();
        // READ_WRITE copies entita.anotace into the quick editor's anotace property and writes
        // edits back. Because the source path goes through this editor's entita, the shown value
        // follows whichever entity is current.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
            this,
            ELProperty.create("${entita.anotace}"),
            quickEditorAnotace,
            BeanProperty.create("anotace"));
        bindingGroup.addBinding(binding);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 5, 5, 5);
        // The quick editor's scroll pane is added instead of the editor itself, and it fills both
        // directions.
        getContainerPluginStranaEditor().add(quickEditorAnotace.getScrollPane(), gridBagConstraints);

        // The binding becomes active only here, after the target component has been created.
        bindingGroup.bind();
    }
}
