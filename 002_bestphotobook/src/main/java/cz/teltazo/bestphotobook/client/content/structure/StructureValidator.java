/*
 * Checks whether a page list fits the product structure by turning both into strings. Each page
 * contributes its type's value in list order. The structure's blocks become a regular expression
 * anchored with ^ and $, which is matched with Apache regexp RE. createSimulationClone builds
 * sorted type-and-index copies, so callers can apply a change to a copy and validate it first.
 */
package cz.teltazo.bestphotobook.client.content.structure;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.CompositeBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.StrukturaVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.regexp.RE;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Kontroluje souhlas strukturu struktury s regularnim vyrazem..
 */
public class StructureValidator {

    /**
     * Pomocna metoda pro simulaci zmen pres validator
     * @param source
     * @return
     */
    public static List< AbstractStrana > createSimulationClone(List<? extends AbstractStrana> source) {
        ArrayList<AbstractStrana> vysledek = new ArrayList<AbstractStrana>();
        for (AbstractStrana abstractStrana : source) {
            vysledek.add(new StranaSimulation(abstractStrana));
        }

        // Sorting matters because convertToString reads pages in list order.
        Collections.sort(vysledek);

        return vysledek;
    }

    public StructureValidator(List<? extends AbstractStrana> strany, StrukturaVO struktura){
        this.strany = strany;
        this.struktura = struktura;
    }

    /* Logger */
    protected Logger log = LoggerFactory.getLogger(this.getClass());
    private List<? extends AbstractStrana> strany;
    private StrukturaVO struktura;

    /**
     * Zakladni regularni vyraz struktury
     * @return
     */
    String getStructureRegExp(){

        StringBuilder builder = new StringBuilder("^");

        // Top-level blocks are concatenated in order, so the pages must follow the blocks'
        // sequence.
        for (BlockVO blockVO : struktura.getBlocks()) {
            builder.append(blockToString(blockVO));
        }

        builder.append("$");

        return builder.toString();
    }

    /**
     *
     * @param block BlockVO
     * @return
     */
    private String blockToString(BlockVO block) {

        // A simple block becomes its type value in a group with a quantifier; a block of type X
        // with counts 2 to 4 gives "(X){2,4}". A composite block nests its children, as in
        // "((A){1,1}(B){0,2}){1,3}". Type values are appended raw, so any regex syntax in them
        // acts as pattern.
        StringBuilder builder = new StringBuilder("(");

        if (block instanceof SimpleBlockVO) {
            builder.append(((SimpleBlockVO) block).getTypStrany().getValue());
        } else {
            // Any block that is not a SimpleBlockVO is cast to CompositeBlockVO, so any other type
            // throws ClassCastException.
            CompositeBlockVO cb = (CompositeBlockVO) block;
            for (BlockVO blockVO : cb.getBlocks()) {
                builder.append(blockToString(blockVO));
            }
        }

        builder.append("){");
        builder.append(block.getMinCount());
        builder.append(",");
        builder.append(block.getMaxCount());
        builder.append("}");

        return builder.toString();
    }

    /**
     * Konverze do stringu pro kontrolu..
     * @param source
     * @return
     */
    String convertToString(List<? extends AbstractStrana> source){

        StringBuilder builder = new StringBuilder();

        for (AbstractStrana abstractStrana : source) {
            builder.append(abstractStrana.getTypStrany().getValue());
        }

        return builder.toString();
    }

    /**
     * Kontroluje validitu projektu
     * @return
     */
    public boolean isValid(){

        log.debug("Check: "+convertToString(strany));
        log.debug("Expect: "+getStructureRegExp());

        RE regExp = new RE(getStructureRegExp());
        // The ^ and $ anchors force the whole page string to match, not just a part of it.
        boolean ret = regExp.match(convertToString(strany));

        log.info("Valid: "+ret);

        return ret;
    }
}
