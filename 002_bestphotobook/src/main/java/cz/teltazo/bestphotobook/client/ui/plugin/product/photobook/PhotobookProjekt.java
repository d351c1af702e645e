package cz.teltazo.bestphotobook.client.ui.plugin.product.photobook;

import cz.teltazo.bestphotobook.client.model.Projekt;

/**
 * Toto je projekt pro Zakladni fotokniha.
 *
 */
public class PhotobookProjekt extends Projekt {
}
