package cz.teltazo.bestphotobook.utils;

/**
 * Prostup jazyka.
 */
public class LokalizaceExport {

}
