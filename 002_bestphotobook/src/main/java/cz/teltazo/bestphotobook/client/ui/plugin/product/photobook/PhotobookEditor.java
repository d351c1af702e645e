package cz.teltazo.bestphotobook.client.ui.plugin.product.photobook;

import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektEditor;

public class PhotobookEditor extends PluginProjektEditor {

    /** Creates new form PhotobookEditor */
    public PhotobookEditor() {
        initComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Width 100 with height 0 leaves the height to the parent layout. Child components belong
        // in getContentContainer(), not in the editor itself.
        setPreferredSize(new java.awt.Dimension(100, 0));
        getContentContainer().setLayout(new java.awt.GridBagLayout());
    }// </editor-fold>//GEN-END:initComponents
}
