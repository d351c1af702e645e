/*
 * Declares saving a SkupinaSablonVO, which returns a SkupinaSablonVO, and listing SkupinaSablonVO
 * records as an array.
 */
package cz.teltazo.bestphotobook.dock.services.produkty;

import cz.teltazo.bestphotobook.dock.model.produkty.SkupinaSablonVO;

public interface SkupinySablonService {

	SkupinaSablonVO saveSkupinaSablon(SkupinaSablonVO skupinaSablonVO);

	SkupinaSablonVO[] getSkupinySablon();

}
