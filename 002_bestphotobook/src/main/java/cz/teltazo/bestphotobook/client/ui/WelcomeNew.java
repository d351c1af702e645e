/*
 * Welcome-screen panel that lists products in a two-column table, showing a preview icon and a
 * description, and starts a new project from the chosen one. Beans Binding fills the table rows
 * from getProdukty and ties the table's selected row to the selected property. The create button
 * and the table action installed by NovyProjektVyberAction both run akceNovyProjekt. That method
 * builds a Projekt through ProduktPlugins, makes it global and switches CreatorFrame to
 * ProjektNew.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.content.ContentFilter;
import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.TableActionAdapter;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.bestphotobook.utils.JXUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Predicate;
import org.pushingpixels.substance.api.DecorationAreaType;
import org.pushingpixels.substance.api.SubstanceLookAndFeel;

public class WelcomeNew extends DarkPanel
{
	/**
	 * Kept in step with the table's selected row by binding4; it is null while no row is selected.
	 */
	Produkt selected;
	/**
	 * Field initializers run before the constructor body, so this action already exists when
	 * initComponents attaches it to bigButton1.
	 */
	NovyProjektVyberAction novyProjektAction = new NovyProjektVyberAction();
	
	public WelcomeNew()
	{
		initComponents();
		// A row height of 100 pixels, together with the 100-pixel first column, gives each preview
		// icon a square cell.
		table.setRowHeight(100);
		// The localized titles replace the generated names "Nahled Icon" and "Popis". The argument
		// order must match the order of the column bindings.
		JXUtils.setColumnTitles(table, Lokalizace.get("common.view"), Lokalizace.get("product"));
		JXUtils.setEditable(table, false);
		JXUtils.setColumnWidth(table, 0, 100);
		// Registers the same action with the table through TableActionAdapter, in addition to the
		// create button.
		novyProjektAction.install(table);
	}

	public Produkt getSelected()
	{
		return selected;
	}

	public void setSelected(Produkt selected)
	{
		this.selected = selected;
	}	
	
	public ArrayList<Produkt> getProdukty()
	{
		// The ${produkty} binding reads this list during initComponents. The base list is first
		// passed through ContentFilter and then narrowed further below.
		ArrayList<Produkt> produkty = new ContentFilter<Produkt>().filter(ContentManager.instance().getProdukty());
		
		// CollectionUtils.filter removes, in place, every element for which evaluate returns
		// false.
		CollectionUtils.filter(produkty, new Predicate() {
			@Override
			public boolean evaluate(Object object)
			{
				try
				{ 
					// Keeps only products whose VO id is below 10. For example, an id of 7 is kept
					// and an id of 12 is dropped.
					boolean small = ((Produkt)object).getVo().getId() < 10;
					
					if(small) return true;
					else return false;
				}
				catch(Exception ex)
				{
					// Any exception while reading the id, such as a null getVo(), keeps the
					// product instead of dropping it.
					return true;
				}
			}
		});
		
		return produkty;
	}
	
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents()
	{
		bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

		tablePane = new javax.swing.JScrollPane();
		table = new org.jdesktop.swingx.JXTable();
		// Asks Substance to paint this panel with header decoration.
		SubstanceLookAndFeel.setDecorationType(this, DecorationAreaType.HEADER);
		
		
		bigButton1 = new cz.teltazo.bestphotobook.client.ui.components.BigButton();

		org.jdesktop.beansbinding.ELProperty eLProperty = org.jdesktop.beansbinding.ELProperty.create("${produkty}");
		// The rows come from getProdukty on this panel. Each row is one Produkt object.
		org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, eLProperty, table);
		org.jdesktop.swingbinding.JTableBinding.ColumnBinding jTableBinding$columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${nahledIcon}"));
		jTableBinding$columnBinding.setColumnName("Nahled Icon");
		// Declaring the column class as ImageIcon makes the table render the nahledIcon value as
		// an image rather than as text.
		jTableBinding$columnBinding.setColumnClass(javax.swing.ImageIcon.class);
		
		jTableBinding$columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${popis}"));
		jTableBinding$columnBinding.setColumnName("Popis");
		jTableBinding$columnBinding.setColumnClass(String.class);
		
		bindingGroup.addBinding(jTableBinding);

		jTableBinding.bind();
		// binding4 copies the table's selectedElement into selected and the other way round, so
		// setSelected is how row clicks arrive.
		org.jdesktop.beansbinding.Binding binding4 = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${selected}"), table, org.jdesktop.beansbinding.BeanProperty.create("selectedElement"));
		bindingGroup.addBinding(binding4);

		tablePane.setViewportView(table);
		
		bigButton1.setText(Lokalizace.get("welcome.create"));
		bigButton1.setToolTipText(Lokalizace.get("welcome.create.hint"));
		bigButton1.setIconResource("gtk-about");
		// A single action instance serves both the button and the table.
		bigButton1.addActionListener(novyProjektAction);

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
					.add(tablePane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 314, Short.MAX_VALUE)
					.add(bigButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
				.add(tablePane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 58, Short.MAX_VALUE)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(bigButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);

		// Activates the bindings in the group, including binding4 for the selection.
		bindingGroup.bind();
	}// </editor-fold>//GEN-END:initComponents

	private void akceNovyProjekt()
	{
		// With no product selected, only an error dialog is shown and nothing else changes.
		if(getSelected() == null) DialogFactory.error(Lokalizace.get("welcome.selectwarn"));
		else
		{
			try
			{
				// The product plugin builds the Projekt for the selected product. The selected
				// field and getSelected() return the same value here.
				Projekt p = ProduktPlugins.instance().getProject(selected);
				p.setProdukt(getSelected());
				// The project becomes global before the ProjektNew container is created and shown.
				ProjektManager.setGlobal(p);
				CreatorFrame.instance().setContainer(new ProjektNew());
			}
			catch(Exception ex)
			{
				// A failure in any step, including a null project from the plugin, shows an
				// exception dialog. Steps that already ran are not undone; for example, the global
				// project stays set if the container switch fails.
				DialogFactory.exception("plugin...", ex);
			}			
		}
	}
	
	/**
	 * Runs akceNovyProjekt for any event it receives, whether the source is the button or the
	 * table.
	 */
	class NovyProjektVyberAction extends TableActionAdapter
	{
		@Override
		public void actionPerformed(ActionEvent e)
		{
			akceNovyProjekt();
		}
	}
	
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private cz.teltazo.bestphotobook.client.ui.components.BigButton bigButton1;
	private org.jdesktop.swingx.JXTable table;
	private javax.swing.JScrollPane tablePane;
	private org.jdesktop.beansbinding.BindingGroup bindingGroup;
	// End of variables declaration//GEN-END:variables
}
