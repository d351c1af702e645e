/*
 * Contract for objects that expose a transformation object and can reset their zoom.
 */
package cz.teltazo.bestphotobook.client.model.operace;

import cz.teltazo.utils.image.TransformaceObject;

public interface TransformaceSupport {

	TransformaceObject getTransformace();

	public void resetZoom();

}
