/*
 * Applies structure edits (add, remove, move, replace) to one project's page list, which is kept
 * ordered by page index through Collections.sort. For most edits, the change is first replayed on
 * a list built by StructureValidator.createSimulationClone. The same change is applied to the real
 * list, under a lock on that list, only if the simulated list still matches the product structure;
 * otherwise StructureViolationException is thrown and the real pages stay untouched. Helpers
 * renumber the other pages' indices to open or close the gap. Every page entering or leaving the
 * real list gains or loses the project's page listener, and project-level edits end with
 * fireStrukturaChanged.
 */
package cz.teltazo.bestphotobook.client.content.structure;

import cz.teltazo.bestphotobook.client.model.AbstractPozadi;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.StrukturaVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

public class StructureFacade {

    protected Logger log = LoggerFactory.getLogger(this.getClass());
    private Projekt projekt;


    /* Konstruktory */
    public StructureFacade(Projekt projekt) {
        this.projekt = projekt;
    }

    /**
     * Uses the project currently held globally by ProjektSelector.
     */
    public StructureFacade() {
        this(ProjektSelector.instance().getGlobal());
    }


    private StrukturaVO getStruktura(){
        return projekt.getVazba().getVo().getStruktura();
    }

    private List<AbstractStrana> getStrany(){
        return projekt.getStrany();
    }

    /**
     * No simulated validation is done here. Each page is appended, then moved to the next
     * position. Example: with indices 0..4 and pozice 1, page A (null index) gets 5 and is moved
     * to 1, which shifts the old 1..4 to 2..5. Page B then gets 6 and is moved to 2, leaving A=1,
     * B=2 and the old pages at 3..6.
     */
    public void addStrany(List<AbstractStrana> strany, int pozice) throws StructureViolationException {
        synchronized (getStrany()) {
            int i = pozice;
            for (AbstractStrana strana : strany) {
                doAddStrana(strana, getStrany());
                doPresunStranu(strana, i++, getStrany());
            }
        }

        // Fired after the lock is released, so listeners never run while the page list is held.
        projekt.fireStrukturaChanged();
    }

    /**
     * Pridani strany do projektu (vcetne validace)
     * @param strana
     */
    public void addStrana(AbstractStrana strana) throws StructureViolationException{

        // nejdriv si to overim na klonovanych strankach (presunu)...
        List<AbstractStrana> simulace = StructureValidator.createSimulationClone(getStrany());
        // pridam osetrenim
        doAddStrana(new StranaSimulation(strana),simulace);

        // The simulation holds a StranaSimulation copy of the new page, so only its type and
        // position decide validity.
        StructureValidator validator = new StructureValidator(simulace, getStruktura());
        if (!validator.isValid()) {
            throw new StructureViolationException();
        } else {// pokud zmena nevede ke strukture, tak ji provedu...
            synchronized (getStrany()) {
                // The real page gets its index here too if it had none; its copy's index was
                // assigned on the copy only.
                doAddStrana(strana, getStrany());
            }
        }

        projekt.fireStrukturaChanged();
    }

    /**
     * Shared by the real and simulated paths, so the listener is also attached to simulated pages.
     */
    private void doAddStrana(AbstractStrana strana, List<AbstractStrana> strany) {

        // Sorting first makes the last element the highest index. A page without an index then
        // gets max+1 (indices 0..7 give 8). On an empty list this get(-1) throws
        // IndexOutOfBoundsException.
        Collections.sort(strany);

        if (strana.getIndex() == null) {
            strana.setIndex(strany.get(strany.size() - 1).getIndex() + 1);
        }
        strany.add(strana);

        strana.addEntitaChangeListener(projekt.getListenerStrana());

        // setrizeni
        Collections.sort(strany);
    }

    /**
     * Odebere stranu, ktera je zaroven modifikovana okolnimi strankami
     * @param strana
     */
    public void removeStrana(AbstractStrana strana) throws StructureViolationException {

        // nejdriv si to overim na klonovanych strankach (presunu)...
        List<AbstractStrana> simulace = StructureValidator.createSimulationClone(getStrany());
        // odeberu ze simulace
        doRemoveStrana(getStrana(strana.getIndex(), simulace),simulace);

        // The simulated copy is looked up by index because the copies are separate objects from
        // the real pages.
        StructureValidator validator = new StructureValidator(simulace, getStruktura());
        if (!validator.isValid()) {
            throw new StructureViolationException();
        }

        // kontrola poctu stran
        int pocet = Projekt.getPocetStranVnitrni(simulace);
        boolean invalidCount = projekt.getVazba().getMinStran() > pocet | projekt.getVazba().getMaxStran() < pocet;

        if (invalidCount) {
            throw new StructureViolationException();
        } else {// pokud zmena nevede ke strukture, tak ji provedu...
            // nastaveni nove aktualni strany v editoru
            if (strana.equals(projekt.getAktualniStrana())) {
                // Runs before removal, so indices are still the old ones. If the removed page is
                // the last in the list, the previous index is selected; otherwise the next one.
                // For example, removing current page 5 of 0..5 selects 4, and removing page 2
                // selects 3.
                projekt.setAktualniStrana(projekt.getAktualniStrana().equals(
                        projekt.getStrany().get(projekt.getStrany().size() - 1))
                        ? projekt.getStrana(Integer.valueOf(projekt.getAktualniStrana().getIndex() - 1))
                        : projekt.getStrana(Integer.valueOf(projekt.getAktualniStrana().getIndex() + 1)));
            }
            // provedu odebrani strany
            synchronized (getStrany()) {
                doRemoveStrana(strana, getStrany());
            }
            // uvolnim prvky
            if (strana instanceof StranaPlusSablona) {
                StranaPlusSablona sps = (StranaPlusSablona)strana;
                for (Prvek prvek : sps.getPrvky()) {
                    prvek.setFotka(null);
                }
            }

        }

        projekt.fireStrukturaChanged();
    }

    /**
     * Detaches the listener before removal. Every page above the removed index moves down by one,
     * so removing 3 from 0..5 turns 4 and 5 into 3 and 4.
     */
    private void doRemoveStrana(AbstractStrana strana, List<AbstractStrana> strany) {

        strana.removeEntitaChangeListener(projekt.getListenerStrana());
        strany.remove(strana);
        int puvodniIndex = strana.getIndex();

        for (AbstractStrana pomocna : strany) {
            if (pomocna.getIndex() > puvodniIndex) {
                pomocna.setIndex(pomocna.getIndex() - 1);
            }
        }

        // setrizeni
        Collections.sort(strany);
    }

    /**
     * Swaps the whole list with no validation, lock or sort. Pages keep the indices and order they
     * arrive with, and the listener moves from the old pages to the new ones.
     */
    public void replaceStrany(List<AbstractStrana> items) {

        // TODO zobecnit!
        for (AbstractStrana stranaOld : getStrany()) {
            stranaOld.removeEntitaChangeListener(projekt.getListenerStrana());
        }
        getStrany().clear();
        getStrany().addAll(items);
        for (AbstractStrana stranaNew : getStrany()) {
            stranaNew.addEntitaChangeListener(projekt.getListenerStrana());
        }

        projekt.fireStrukturaChanged();

    }

    /**
     * The old page is found by the new page's index and replaced at the same list position. Only
     * the page's change event fires, not a structure change. An unknown index logs a warning and
     * changes nothing.
     */
    public void replaceStrana(AbstractStrana stranaNew) {
        AbstractStrana stranaOld = getStrana(stranaNew.getIndex(),getStrany());

        if (stranaOld == null) {
            log.warn("Unknown previous strana");
            return;
        }

        stranaOld.removeEntitaChangeListener(projekt.getListenerStrana());

        int index = getStrany().indexOf(stranaOld);
        getStrany().set(index, stranaNew);

        stranaNew.addEntitaChangeListener(projekt.getListenerStrana());

        stranaNew.fireChanged();
    }

    /**
     * Linear search by index equality. It returns null when no page matches, and throws
     * NullPointerException if a page in the list has a null index.
     */
    public AbstractStrana getStrana(Integer index, List<AbstractStrana> strany){
        for (AbstractStrana strana : strany) {
            if (strana.getIndex().equals(index)) {
                return strana;
            }
        }
        return null;
    }

    public void presunStranu(AbstractStrana zdrojovaStrana, int cilovaPozice)
            throws StructureViolationException {

        // Only pages of user blocks may be moved; any other page fails before any simulation is
        // built.
        if(!zdrojovaStrana.getBlockVO().isUzivatelsky()){
            throw new StructureViolationException("Blok neni uzivatelsky");
        }
        // nejdriv si to overim na klonovanych strankach (presunu)...
        List<AbstractStrana> simulace = StructureValidator.createSimulationClone(getStrany());
        // In a duplex project, a move touching a two-page spread at either the source or the
        // target moves both halves together.
        boolean duplexPresun = projekt.isDuplex() && isDuplexPresun(zdrojovaStrana.getIndex(), cilovaPozice);
        AbstractStrana zdrojovaStranaL = null;
        AbstractStrana zdrojovaStranaP = null;
        int cilovaPoziceL = 0;
        int cilovaPoziceP = 0;

        if (duplexPresun) {
            if (zdrojovaStrana.isLeva()) {
                zdrojovaStranaL = zdrojovaStrana;
                zdrojovaStranaP = projekt.getPravaStrana(zdrojovaStrana);
            } else {
                zdrojovaStranaL = projekt.getLevaStrana(zdrojovaStrana);
                zdrojovaStranaP = zdrojovaStrana;
            }

            // The target pair is taken from the side of the page now at the target position. A
            // right page at 5 gives L=4, P=5; a left page at 5 gives L=5, P=6.
            if (projekt.getStrana(cilovaPozice).isLeva()) {
                cilovaPoziceL = cilovaPozice;
                cilovaPoziceP = cilovaPozice + 1;
            } else {
                cilovaPoziceL = cilovaPozice - 1;
                cilovaPoziceP = cilovaPozice;
            }

            // premistim v simulace
            doPresunDvojstranu(
                    getStrana(zdrojovaStranaL.getIndex(), simulace),
                    getStrana(zdrojovaStranaP.getIndex(), simulace),
                    cilovaPoziceL, cilovaPoziceP, simulace);
        } else {
            // premistim v simulace
            doPresunStranu(
                    getStrana(zdrojovaStrana.getIndex(),simulace),
                    cilovaPozice, simulace);
        }


        StructureValidator validator = new StructureValidator(simulace, getStruktura());
        if (!validator.isValid()) {
            throw new StructureViolationException();
        } else {// pokud zmena nevede ke strukture, tak ji provedu...
            // The real move repeats exactly the steps that passed validation on the simulation.
            synchronized (getStrany()) {
                if (duplexPresun) {
                    doPresunDvojstranu(zdrojovaStranaL, zdrojovaStranaP, cilovaPoziceL, cilovaPoziceP, getStrany());
                } else {
                    doPresunStranu(zdrojovaStrana, cilovaPozice, getStrany());
                }
            }
        }

        projekt.fireStrukturaChanged();
    }

    /**
     * The order of the two single moves keeps the pair adjacent. Forward (L=2,P=3 to 6,7): moving
     * P to 7 leaves L at 2, then moving L to 6 leaves P at 7. Backward (6,7 to 2,3): moving L to 2
     * leaves P at 7, then P goes to 3. If L is already in place, only P moves.
     */
    private void doPresunDvojstranu(AbstractStrana zdrojovaStranaL, AbstractStrana zdrojovaStranaP,
            int cilovaPoziceL, int cilovaPoziceP, List<AbstractStrana> strany) {
        if (zdrojovaStranaL.getIndex() == cilovaPoziceL) {
            doPresunStranu(zdrojovaStranaL, cilovaPoziceP, strany);
        } else {
            if (zdrojovaStranaL.getIndex() > cilovaPoziceL) {
                doPresunStranu(zdrojovaStranaL, cilovaPoziceL, strany);
                doPresunStranu(zdrojovaStranaP, cilovaPoziceP, strany);
            } else {
                doPresunStranu(zdrojovaStranaP, cilovaPoziceP, strany);
                doPresunStranu(zdrojovaStranaL, cilovaPoziceL, strany);
            }
        }
    }

    /**
     * Returns false for a missing index or an unchanged position. Otherwise it is true when the
     * page at either index belongs to a spread.
     */
    private boolean isDuplexPresun(Integer s, Integer t) throws StructureViolationException {
        if (s == null || t == null) {
            return false;
        } else if (s.intValue() == t.intValue()) {
            return false;
        }
        int a;
        int b;

        if (s < t) {
            a = s;
            b = t;
        } else {
            a = t;
            b = s;
        }

        // Non-short-circuit |, so both indices are checked and either check may throw.
        if (isDvoustrana(a) | isDvoustrana(b)) {
            return true;
        }


        return false;
    }

    /**
     * Finds the partner of the page: the right page of a left one, otherwise the left page. When
     * both have backgrounds, the spread flag comes from the first page's PozadiEntita if it has
     * one, else from the partner's. In every other case with two templated pages the result is
     * false.
     */
    private boolean isDvoustrana(int index) throws StructureViolationException {

        AbstractStrana stranaA = projekt.getStrana(index);
        AbstractStrana stranaB;

        if (stranaA.isLeva()) {
            stranaB = projekt.getPravaStrana(stranaA);
        } else {
            stranaB = projekt.getLevaStrana(stranaA);
        }

        if (stranaA instanceof StranaPlusSablona && stranaB instanceof StranaPlusSablona) {
            StranaPlusSablona a = (StranaPlusSablona) stranaA;
            StranaPlusSablona b = (StranaPlusSablona) stranaB;
            if (a instanceof StranaPlusPozadi && b instanceof StranaPlusPozadi) {
                AbstractPozadi pozadi = ((StranaPlusPozadi) stranaA).getPozadi();
                if (pozadi instanceof PozadiEntita) {
                    return ((PozadiEntita) pozadi).isDvoustrana();
                } else {
                    pozadi = ((StranaPlusPozadi) stranaB).getPozadi();
                    if (pozadi instanceof PozadiEntita) {
                        return ((PozadiEntita) pozadi).isDvoustrana();
                    }
                }
            } else {
                return false;
            }
        } else {
            // Also reached when the partner is null, since instanceof fails on null. The exception
            // propagates out of presunStranu.
            throw new StructureViolationException();
        }

        return false;
    }

    /**
     * Spring's Assert.notNull throws IllegalArgumentException if the source, the page at
     * cilovaPozice or either index is missing.
     */
    private void doPresunStranu(AbstractStrana zdrojovaStrana, int cilovaPozice, List<AbstractStrana> strany) {

        AbstractStrana cilovaStrana = getStrana(cilovaPozice, strany);

        Assert.notNull(zdrojovaStrana,"zdrojovaStrana");
        Assert.notNull(cilovaStrana,"cilovaStrana");
        Assert.notNull(zdrojovaStrana.getIndex(),"stranaIndex "+zdrojovaStrana.getCislo()+" @1");
        Assert.notNull(cilovaStrana.getIndex(),"stranaIndex "+cilovaStrana.getCislo()+" @2");


        // Moving backward, pages from the target up to the old source index shift up by one.
        // Moving 4 to 1 in 0..5 turns 1,2,3 into 2,3,4 and leaves 5 as it is.
        if (zdrojovaStrana.getIndex() > cilovaPozice) {
            ArrayList<AbstractStrana> pomocna = new ArrayList<AbstractStrana>();
            for (AbstractStrana strana : strany) {
                Assert.notNull(strana.getIndex(),"stranaIndex "+strana.getCislo()+" @3");
                if (strana.getIndex() >= cilovaStrana.getIndex()) {
                    pomocna.add(strana);
                }
            }
            pomocna.remove(zdrojovaStrana);

            int puvodniIndex = zdrojovaStrana.getIndex();
            zdrojovaStrana.setIndex(cilovaStrana.getIndex());

            for (AbstractStrana strana : pomocna) {
                Assert.notNull(strana.getIndex(),"stranaIndex "+strana.getCislo()+" @4");
                if (strana.getIndex() <= puvodniIndex) {
                    strana.setIndex(strana.getIndex() + 1);
                }
            }
        } else {
            // Moving forward, pages between source and target shift down by one: moving 1 to 4
            // turns 2,3,4 into 1,2,3. An equal source and target goes here and changes nothing.
            ArrayList<AbstractStrana> pomocna = new ArrayList<AbstractStrana>();
            for (AbstractStrana strana : strany) {
                Assert.notNull(strana.getIndex(),"stranaIndex "+strana.getCislo()+" @5");
                if (strana.getIndex() <= cilovaStrana.getIndex()
                        && strana.getIndex() >= zdrojovaStrana.getIndex()) {
                    pomocna.add(strana);
                }
            }
            pomocna.remove(zdrojovaStrana);

            zdrojovaStrana.setIndex(cilovaStrana.getIndex());

            for (AbstractStrana strana : pomocna) {
                Assert.notNull(strana.getIndex(),"stranaIndex "+strana.getCislo()+" @6");
                strana.setIndex(strana.getIndex() - 1);
            }
        }

        // setrizeni
        Collections.sort(strany);
    }


}
