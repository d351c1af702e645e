/*
 * Order-preparation screen that shows the product, project name, inner page count and price, and
 * collects a print note. Submitting runs PripravaWorkerTask, which builds the upload detail with
 * ProjektUploadFactory and sends it through the upload service. It then stores the returned remote
 * id, saves the project and moves on to ProjektUploadPrubeh, while the back action returns to the
 * viewer phase.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import com.jgoodies.forms.builder.ButtonBarBuilder2;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.Feedback;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektBinder;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.ProjektManager;
import cz.teltazo.bestphotobook.client.ui.components.CreatorAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerEvent;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainerTraversal;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.client.ui.components.RadioButton;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.login.CenaCalculator;
import cz.teltazo.bestphotobook.client.ui.login.CreatorLogin;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektDetailVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektInfoVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.UzivatelNeniPotvrzenException;
import cz.teltazo.utils.WorkerTask;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.text.DecimalFormat;

import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class ProjektUploadPriprava extends CreatorContainer implements CreatorContainerTraversal {

    DecimalFormat format = new DecimalFormat("0.00");
    JTextPane fieldPoznamka;
    /**
     * Grouped in one ButtonGroup so only one can be selected at a time. radio400 is visible only
     * to dealers.
     */
    RadioButton radio200, radio300, radio400;

    public ProjektUploadPriprava() {
        Projekt projekt = ProjektManager.getGlobal();

        fieldPoznamka = new JTextPane();
        radio200 = new RadioButton("200");
        radio300 = new RadioButton("300", true);
        radio400 = new RadioButton("400");

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(radio200);
        buttonGroup.add(radio300);
        buttonGroup.add(radio400);

        ButtonBarBuilder2 buttonBarBuilder = new ButtonBarBuilder2();
        buttonBarBuilder.addButton(radio200);
        buttonBarBuilder.addButton(radio300);
        buttonBarBuilder.addButton(radio400);
        buttonBarBuilder.addGlue();

        fieldPoznamka.setPreferredSize(new Dimension(200, 42));

        JScrollPane scrollPoznamka = new JScrollPane(fieldPoznamka);
        boolean dealer = CreatorLogin.instance().getUzivatel().isDealer();
        radio400.setVisible(dealer);

        HeaderPanel headerPanel = new HeaderPanel("upload.new", "gtk-print", 62);

        CreatorFormFactory formFactory = new CreatorFormFactory(headerPanel, "fill:150px,fill:150px", "fill:p");

        formFactory.addRowGap(new FieldLabel(Lokalizace.get("upload.prepare.info1"), Skin.scheme().getContrastColor()));

        // Combines product name, format name and vazba name as "produkt format - vazba".
        final String produktInfo = projekt.getProdukt().getNazev() + " " + projekt.getFormat().getNazev() + " - " + projekt.getVazba().getNazev();
        formFactory.addRowGap(new FieldLabel(Lokalizace.get("product")));
        formFactory.addRowExt(new FieldLabel(produktInfo, Skin.scheme().getUltraLightColor(), 14));

        formFactory.addRowGap(new FieldLabel(Lokalizace.get("project")));
        formFactory.addRowExt(new FieldLabel(projekt.getNazev(), Skin.scheme().getUltraLightColor(), 14));

        formFactory.addRowGap(new FieldLabel(Lokalizace.get("page.count")), new FieldLabel(Lokalizace.get("common.price")));
        FieldLabel fieldStrany = new FieldLabel(projekt.getPocetStranVnitrni4String(), Skin.scheme().getUltraLightColor());
        // The price is calculated once when the screen is built and is not refreshed afterwards.
        FieldLabel fieldCena = new FieldLabel(new CenaCalculator(projekt).getCenaString(false), Skin.scheme().getUltraLightColor());
        formFactory.addRowExt(fieldStrany, fieldCena);
        formFactory.addGap();

        formFactory.addRowGap(new FieldLabel(Lokalizace.get("upload.prepare.info2"), Skin.scheme().getContrastColor()));

        formFactory.addRowGap(new FieldLabel(Lokalizace.get("upload.printnote")));
        formFactory.addRowExt(scrollPoznamka);

        CreatorAction actionStorno = new CreatorAction("back", "upload.hint.back", "gtk-go-left") {
            public void actionPerformed(ActionEvent e) {
                new ProjektManager().setPhase(ProjektManager.PHASE_VIEWER);
            }
        };

        CreatorAction actionObjednat = new CreatorAction("upload.submit", "gtk-ok") {
            public void actionPerformed(ActionEvent e) {
                // The upload runs as a WorkerTask through CreatorFrame, labelled with the
                // upload.prepare text, rather than directly in the listener.
                CreatorFrame.instance().excuteTask(new PripravaWorkerTask());
            }
        };
        formFactory.addButton2(actionStorno.createBigButton(), actionObjednat.createBigButton());

        add(headerPanel.getContainer());
    }

    class PripravaWorkerTask extends WorkerTask {

        PripravaWorkerTask() {
            super(Lokalizace.get("upload.prepare"));
        }

        @Override
        public void doTask() {
            try {
                // If hello() returns false, nothing is built or sent and no dialog is shown.
                if (CreatorLogin.instance().hello()) {
                    Projekt projekt = ProjektManager.getGlobal();
                    ProjektUploadFactory factory = new ProjektUploadFactory(projekt);
                    ProjektDetailVO vo = factory.createProjektDetailVO();
                    // With a Unibind value the note is prefixed, e.g. Unibind "X" and note "abc"
                    // give "Unibind: X\nabc".
                    if (projekt.getUnibind() != null) {
                        vo.setPoznamka("Unibind: " + projekt.getUnibind() + "\n" + fieldPoznamka.getText());
                    } else {
                        vo.setPoznamka(fieldPoznamka.getText());
                    }
                    // The same quality value goes both to the uploaded VO and onto the local
                    // project.
                    vo.setDpi(getKvalita());
                    projekt.setDpi(getKvalita());

                    ProjektInfoVO info = CreatorServices.getProjektUploadService().createProjekt(vo);
                    // The remote id is set before saving, so the saved project includes it and
                    // ProjektUploadHotovo can display it.
                    projekt.setRemoteId(info.getId());

                    ProjektBinder.saveProjekt(projekt);

                    CreatorFrame.instance().setContainer(new ProjektUploadPrubeh(projekt));
                }
            } catch (UzivatelNeniPotvrzenException ex) {
                DialogFactory.error(Lokalizace.get("upload.needemailvalidate"));
            } catch (Throwable th) {
                Feedback.sendFeedback("Chyba vytvoreni objednavky", th);
                DialogFactory.exception("Error uploading order", th);
            }
        }
    }

    /**
     * The traversal and open/close callbacks need no handling on this screen.
     */
    @Override
    public void onContainerTraverse(CreatorContainerEvent event) {
    }

    @Override
    public void onContainerOpen() {
    }

    @Override
    public void onContainerClose() {
    }

    /**
     * Returns the fixed value 300. It is protected so a subclass can supply a different value.
     */
    protected int getKvalita() {
        return 300;
    }
}
