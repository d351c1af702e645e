/*
 * Groups the global project's pages into user-editable blocks. First, each top-level simple block
 * flagged as a user block gets a UzivatelskyBlok. Then the project's pages are walked per block:
 * pages with that block's id are assigned to it, and an index is recorded for the case of an empty
 * block. Lookups then find the block holding a page, or the first user block of NORMAL type.
 */
package cz.teltazo.bestphotobook.client.content.structure;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StrukturaProjektu {

    protected Logger log = LoggerFactory.getLogger(this.getClass());
    private List<UzivatelskyBlok> uzivatelskeBloky = new ArrayList<UzivatelskyBlok>();


    public StrukturaProjektu() {

        // Raw cast of the structure's blocks. Composite blocks and their children are not scanned,
        // so user blocks nested in them are ignored.
        List<BlockVO> bloky = (List) ProjektSelector.instance().getGlobal().getVazba().getVo().getStruktura().getBlocks();
        for (BlockVO blockVO : bloky) {
            if (blockVO instanceof SimpleBlockVO && ((SimpleBlockVO) blockVO).isUzivatelsky()) {
                UzivatelskyBlok pom = new UzivatelskyBlok((SimpleBlockVO) blockVO);
                uzivatelskeBloky.add(pom);
            }
        }

        // A separate list, so later changes to the project's list do not affect this walk.
        List<AbstractStrana> strany = new ArrayList<AbstractStrana>(ProjektSelector.instance().getGlobal().getStrany());

        for (UzivatelskyBlok blok : this.uzivatelskeBloky) {
            for (AbstractStrana strana : strany) {
                if (strana.getBlockVO().getId().equals(blok.getBlokVO().getId())) {
                    blok.addStrana(strana);
                }
                // Records the last page of an earlier block. If a block has no pages, its min and
                // max index report this value; a block after pages ending at 7 reports 7.
                if (strana.getBlockVO().getPoradi() < blok.getBlokVO().getPoradi()) {
                    blok.setEmptyIndex(strana.getIndex());
                }
                // jakmile je poradi vetsi nemam co dal...
                if(strana.getBlockVO().getPoradi() > blok.getBlokVO().getPoradi()){
                    // The walk stops at the first page of a later block, so pages must be ordered
                    // by block order for every matching page to be reached.
                    break;
                }
            }

            StringBuilder sb = new StringBuilder();
            for (AbstractStrana abstractStrana : blok.getStrany()) {
                sb.append(abstractStrana.getIndex()).append(", ");
            }
        }
    }

    public List<UzivatelskyBlok> getUzivatelskeBloky() {
        return uzivatelskeBloky;
    }

    /**
     * Compares with equals against every assigned page and returns null if none matches.
     */
    public UzivatelskyBlok getUzivatelskyBlok(AbstractStrana s) {
        for (UzivatelskyBlok uzivatelskyBlok : uzivatelskeBloky) {
            for (AbstractStrana abstractStrana : uzivatelskyBlok.getStrany()) {
                if (abstractStrana.equals(s)) {
                    return uzivatelskyBlok;
                }
            }
        }
        return null;
    }

    /**
     * Returns null when no user block has NORMAL page type.
     */
    public UzivatelskyBlok getPrvniUzivatelskyBlok() {
        for (UzivatelskyBlok uzivatelskyBlok : uzivatelskeBloky) {
            if (uzivatelskyBlok.getBlokVO().getTypStrany().equals(TypStrany.NORMAL)) {
                return uzivatelskyBlok;
            }
        }
        return null;
    }
}
