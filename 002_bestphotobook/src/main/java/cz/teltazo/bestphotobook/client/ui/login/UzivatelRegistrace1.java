/*
 * First registration step: shows a UzivatelPanelZakladEditor for basic user data, with a Cancel
 * button that pops the screen and a Next button that moves forward. The uzivatel property is bound
 * READ_WRITE to the editor's uzivatel property, so setUzivatel fires a change that pushes the
 * object into the editor, and the editor's changes flow back. On Next, the editor's validator must
 * pass and the registration service must verify the user. Only then is a UzivatelRegistrace2 given
 * the same user object and pushed onto the CreatorFrame stack.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import com.jgoodies.forms.builder.ButtonBarBuilder2;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.EyeHeader;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.help.HelpButton;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.RegistraceUzivatelException;
import cz.teltazo.utils.StringMap;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import org.jdesktop.beansbinding.BindingGroup;

public class UzivatelRegistrace1 extends CreatorContainer {

  /**
   * Null until setUzivatel is called; getUzivatelSpecial dereferences it, so it must be set before
   * Next is pressed.
   */
  private UzivatelDetailVO uzivatel;

  public UzivatelRegistrace1() {
    initComponents();
  }

  public UzivatelDetailVO getUzivatel() {
    return uzivatel;
  }

  /**
   * Round-trips the special string through StringMap and writes the result back into the held
   * object in place. It returns the same reference as getUzivatel.
   */
  public UzivatelDetailVO getUzivatelSpecial() {
    StringMap special = new StringMap(uzivatel.getSpecial());
    uzivatel.setSpecial(special.toString());
    return uzivatel;
  }

  /**
   * With null as the old value, the event fires for any non-null value, even the same object
   * again; the binding uses this event to update the editor.
   */
  public void setUzivatel(UzivatelDetailVO uzivatel) {
    this.uzivatel = uzivatel;
    firePropertyChange("uzivatel", null, uzivatel);
  }

    /**
     * Wired to buttonStorno despite its name: leaves without verifying or passing on anything.
     */
    private void bigButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bigButton2ActionPerformed
      CreatorFrame.instance().popContainer();
    }//GEN-LAST:event_bigButton2ActionPerformed

    /**
     * Wired to buttonOk. If the validator fails, nothing else happens here and the screen stays.
     */
    private void bigButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_bigButton1ActionPerformed
      if(this.uzivatelPanelZakladEditor1.getValidator().valid()) {
        try {
          // Verifies the user after its special field has been normalized, and the next screen
          // receives that same object.
          CreatorServices.getRegistraceService().verify(this.getUzivatelSpecial());
          UzivatelRegistrace2 registrace2 = new UzivatelRegistrace2();
          registrace2.setUzivatel(this.getUzivatel());
          CreatorFrame.instance().pushContainer(registrace2);
        } catch(RegistraceUzivatelException ex) {
          // The exception message becomes the suffix of a localization key, so the service's
          // message text picks the error shown; any other failure goes to a generic exception
          // dialog, and in both cases the screen stays.
          DialogFactory.error(Lokalizace.get("register.error." + ex.getMessage()));
        } catch(Throwable th) {
          DialogFactory.exception("Error validating user", th);
        }
      }
    }//GEN-LAST:event_bigButton1ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private BigButton buttonOk;
    private BigButton buttonStorno;
    private DarkPanel darkPanel1;
    private EyeHeader eyeHeader1;
    private HelpButton helpButton1;
    private UzivatelPanelZakladEditor uzivatelPanelZakladEditor1;
    /**
     * Holds the single binding built in initComponents, which is bound once at its end.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables

    private void initComponents() {

        bindingGroup = new BindingGroup();

        eyeHeader1 = new EyeHeader();
        helpButton1 = new HelpButton();
        buttonStorno = new BigButton();
        buttonOk = new BigButton();

        eyeHeader1.setImageResource("gtk-edit");
        eyeHeader1.setText(Lokalizace.get("register1"));
        eyeHeader1.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 5));

        helpButton1.setNode(new Integer(64));
        eyeHeader1.add(helpButton1);

        buttonStorno.setIconResource("gtk-cancel");
        buttonStorno.setText(Lokalizace.get("cancel"));
        buttonStorno.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bigButton2ActionPerformed(evt);
            }
        });

        buttonOk.setIconResource("gtk-go-right");
        buttonOk.setText(Lokalizace.get("next"));
        buttonOk.setToolTipText(Lokalizace.get("register2"));
        buttonOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                bigButton1ActionPerformed(evt);
            }
        });

        FieldLabel labelInfo1 = new FieldLabel(Lokalizace.get("register.basic"), Skin.scheme().getContrastColor());
        uzivatelPanelZakladEditor1 = new UzivatelPanelZakladEditor();

        ButtonBarBuilder2 bb = new ButtonBarBuilder2();
        bb.addButton(buttonStorno);
        bb.addGlue();
        bb.addButton(buttonOk);

        // Two columns sit between 10 px margins: a fixed 160 px column and a growing one. The
        // heading is in row 2, the editor fills growing row 4 and the button bar is in row 11,
        // with row 10 soaking up spare height above the buttons; each item spans both columns.
        FormLayout formLayout = new FormLayout(
                "10px,160px,p:grow,10px",
                "10px,p,5px,fill:d:grow,10px,p,5px,p,p,10px:grow,p,10px");
        darkPanel1 = new DarkPanel(formLayout);
        darkPanel1.setPreferredSize(new java.awt.Dimension(480, 420));
        darkPanel1.add(labelInfo1, new CellConstraints(2, 2, 2, 1));
        darkPanel1.add(uzivatelPanelZakladEditor1, new CellConstraints(2, 4, 2, 1));
        darkPanel1.add(bb.getContainer(), new CellConstraints(2, 11, 2, 1));

        setLayout(new java.awt.GridBagLayout());

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 0, 10);
        add(eyeHeader1, gridBagConstraints);

        // The same constraints object is reused; gridx, gridy, fill and insets are all reassigned,
        // so no setting from the header row carries over.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.insets = new java.awt.Insets(0, 40, 20, 25);
        add(darkPanel1, gridBagConstraints);

        // Keeps this container's uzivatel and the editor's uzivatel in sync in both directions,
        // with this container as the source.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, this, org.jdesktop.beansbinding.ELProperty.create("${uzivatel}"), uzivatelPanelZakladEditor1, org.jdesktop.beansbinding.BeanProperty.create("uzivatel"));
        bindingGroup.addBinding(binding);

        // Binding activates the sync and copies the current uzivatel, still null at this point, to
        // the editor.
        bindingGroup.bind();
    }
}
