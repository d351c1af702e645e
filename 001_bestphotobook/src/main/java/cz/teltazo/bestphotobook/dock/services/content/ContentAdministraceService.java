/*
 * Declares administration operations on content: saving categories, storing raw image bytes
 * through an ImageEncoder, listing backgrounds, frames and themes for a product reference, and
 * creating, updating or removing those items.
 */
package cz.teltazo.bestphotobook.dock.services.content;

import cz.teltazo.bestphotobook.dock.model.content.ContentIdentifikatorVO;
import cz.teltazo.bestphotobook.dock.model.content.ImageEncoder;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;
import cz.teltazo.bestphotobook.dock.model.content.PozadiNahledVO;
import cz.teltazo.bestphotobook.dock.model.content.PozadiVO;
import cz.teltazo.bestphotobook.dock.model.content.RamecekIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.RamecekNahledVO;
import cz.teltazo.bestphotobook.dock.model.content.RamecekVO;
import cz.teltazo.bestphotobook.dock.model.produkty.TemaVO;

/**
 * Služby pro správu content objektů.
 * 
 */
public interface ContentAdministraceService {

    KategorieVO saveKategorie(KategorieVO vo);

    /**
     * Create methods take raw bytes together with an ImageEncoder, while updatePozadi and
     * updateRamecek take only the VO, so these signatures offer no way to replace image data on
     * update.
     */
    ContentIdentifikatorVO createContent(final byte[] data, ImageEncoder encoder);

    /**
     * The product reference is a Long and may therefore be null at the type level.
     */
    PozadiNahledVO[] listPozadi(Long produktReference);

    RamecekNahledVO[] listRamecky(Long produktReference);

    TemaVO[] listTemata(Long produktReference);

    void createPozadi(PozadiVO vo, byte[] content, ImageEncoder encoder);

    void updatePozadi(PozadiVO vo);

    void createRamecek(RamecekVO vo, byte[] content, ImageEncoder encoder);

    void updateRamecek(RamecekVO ramecek);

    void saveTema(TemaVO tema);

    RamecekIdentVO getRamecek(long id);

    void removePozadi(PozadiVO vo);
}
