/*
 * Declares read operations on content: listing backgrounds, frames and categories, and downloading
 * a preview or working form of a single item.
 */
package cz.teltazo.bestphotobook.dock.services.content;

import cz.teltazo.bestphotobook.dock.model.content.ContentNahledVO;
import cz.teltazo.bestphotobook.dock.model.content.ContentPracovniVO;
import cz.teltazo.bestphotobook.dock.model.content.KategorieVO;
import cz.teltazo.bestphotobook.dock.model.content.PozadiIdentVO;
import cz.teltazo.bestphotobook.dock.model.content.RamecekIdentVO;

/**
 * Služby pro manipulaci content dat.
 * 
 */
public interface ContentService {

    PozadiIdentVO[] getPozadi();

    RamecekIdentVO[] getRamecky();

    /**
     * The reference is a primitive long, so a caller holding a null Long gets NullPointerException
     * when unboxing it.
     */
    ContentNahledVO downloadNahled(long contentReference);

    ContentPracovniVO downloadPracovni(long contentReference);

    KategorieVO[] getKategorie();
}
