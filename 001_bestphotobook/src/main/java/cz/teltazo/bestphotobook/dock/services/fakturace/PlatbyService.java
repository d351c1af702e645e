/*
 * Declares saving a PlatbaVO, which may throw NelzeSnizitCastkuException, and listing platby for a
 * rok.
 */
package cz.teltazo.bestphotobook.dock.services.fakturace;

import cz.teltazo.bestphotobook.dock.model.fakturace.PlatbaVO;

import java.util.Collection;

public interface PlatbyService {

	PlatbaVO savePlatba(PlatbaVO platbaVO) throws NelzeSnizitCastkuException;

	Collection getPlatby(int rok);

}
