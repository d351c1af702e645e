/*
 * Builds a panel from a Wizard model, laid out in three parts: a large title, then the wizard
 * items in a GridBagLayout container, then a FlowLayout strip of extra controls at the bottom.
 * initWizard walks the items and collects plain items into a flow "paragraph" panel. It flushes
 * that paragraph as its own row whenever a step or a line break appears. addParagraph and
 * addComponent share the lines counter, which hands out grid rows in order. Optional info texts, a
 * help button and a checkbox that turns hints off follow the items.
 */
package cz.teltazo.bestphotobook.client.ui.wizard;

import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Wizard;
import cz.teltazo.bestphotobook.client.model.WizardItem;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.PinePanel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WizardPanel extends PinePanel
{
    protected Logger log = LoggerFactory.getLogger(getClass());

    public WizardPanel(Wizard wizard, boolean opaque)
    {
        // Only a true flag changes opacity; false leaves the inherited setting untouched.
        if (opaque)
            setOpaque(opaque);
        // initControls runs first because it places container and controls in this panel, and
        // initWizard then fills both of them.
        initControls();
        initWizard(wizard);
    }
    
    /**
     * Next free grid row; row 0 holds the title, so items start at row 1. Field initializers run
     * before the constructor body, so these fields are ready when initWizard uses them.
     */
    private int lines = 1;
    private JPanel container = new JPanel(new GridBagLayout());
    private JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 5));
    private FieldLabel fieldTitle;

    protected void initWizard(Wizard wizard)
    {
        fieldTitle = new FieldLabel();
        fieldTitle.setText(wizard.getText());
        fieldTitle.setFont(Skin.instance().getFontMain().deriveFont(15f));
        container.add(fieldTitle, getConstraints(0, 0, new Insets(10, 10, 10, 10), true));
        // With null, addParagraph adds nothing and just returns an empty paragraph to collect the
        // first items.
        JPanel paragraph = addParagraph(null, true);
        
        for (WizardItem item : wizard.getItems())
        {
            if (item instanceof WizardItem.Step)
            {
                // A step flushes the current paragraph, even an empty one, as a row, and then gets
                // its own row below it. For example, with lines at 1 the paragraph takes row 1 and
                // the step takes row 2.
                paragraph = addParagraph(paragraph, true);
                addComponent(item.getComponent());
            }
            else
            if (item instanceof WizardItem.BR)
                paragraph = addParagraph(paragraph, true);
            else
            if (paragraph != null)
                paragraph.add(item.getComponent());
            else
                log.warn("Illegal wizard format for item: " + item.getClass().getSimpleName() + " (" + item.getText() + ")");
        }
        
        // Flushes the last collected items; the fresh paragraph returned here receives the info0
        // text if it is shown.
        paragraph = addParagraph(paragraph, true);
        
        if (wizard.isShowInfo0())
        {
            final JCheckBox check = new JCheckBox(Lokalizace.get("wizard.noshow"), false);
            check.addActionListener(new ActionListener()
            {
                @Override
                public void actionPerformed(ActionEvent e)
                {
                    // Ticking the box means "do not show", so hints are set to the inverse of the
                    // check state.
                    CreatorSettings.instance().setHints(!check.isSelected());
                }
            });
            check.setForeground(Skin.scheme().getLightColor());
            check.setOpaque(false);
            getControls().add(check);
            
            FieldLabel info0 = new FieldLabel();
            info0.setText(Lokalizace.get("wizard.info0"));
            paragraph.add(info0);
            DailyButton help = new DailyButton();
            help.setIconResource("help-browser");
            paragraph.add(help);
            // Without info1, the info0 paragraph is flushed here with the non-indented insets;
            // otherwise the info1 block flushes it.
            if (!wizard.isShowInfo1())
                addParagraph(paragraph, false);
        }
        if (wizard.isShowInfo1())
        {
            // If info0 was not shown, this flushes the empty paragraph left from the end of the
            // item loop as a blank row.
            paragraph = addParagraph(paragraph, false);
            FieldLabel info1 = new FieldLabel();
            info1.setText(Lokalizace.get("wizard.info1"));
            paragraph.add(info1);
            paragraph = addParagraph(paragraph, false);
        }
    }

    protected void addComponent(JComponent component)
    {
        if (component != null)
            container.add(component, getConstraints(1, lines++, new Insets(5, 5, 5, 5), true));
    }

    /**
     * Adds the given paragraph, if any, as the next row and always returns a fresh transparent
     * flow panel, so callers must keep the return value to go on collecting. ident true gives
     * insets of top 0, left 25, bottom 5 and right 15; false gives 5, 5, 0 and 5.
     */
    protected JPanel addParagraph(JPanel paragraph, boolean ident)
    {
        if (paragraph != null)
            container.add(paragraph, getConstraints(1, lines++, new Insets(ident ? 0 : 5, ident ? 25 : 5, ident ? 5 : 0, ident ? 15 : 5), true));
        JPanel res = new JPanel(new FlowLayout(FlowLayout.LEADING));
        res.setOpaque(false);
        return res;
    }

    /**
     * Every call here passes span true, so each cell stretches horizontally with weight 1 and
     * covers two columns; fill BOTH lets it fill its cell.
     */
    private GridBagConstraints getConstraints(int gridx, int gridy, Insets insets, boolean span)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.weightx = (span) ? 1f : 0f;
        gbc.gridwidth = (span) ? 2 : 1;
        gbc.insets = insets;
        gbc.fill = GridBagConstraints.BOTH;
        return gbc;
    }

    public JPanel getControls()
    {
        return controls;
    }

    /**
     * The border layout puts the item grid in the centre and the controls strip at the bottom.
     */
    protected void initControls()
    {
        container.setOpaque(false);
        controls.setOpaque(false);
        setBorder(new EmptyBorder(5, 5, 5, 5));
        setLayout(new BorderLayout());
        add(container, BorderLayout.CENTER);
        add(controls, BorderLayout.SOUTH);
    }
}
