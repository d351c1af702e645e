/*
 * Loads per-PoleTyp images lazily into two static maps, one for fill images and one for field
 * images, keyed by the type. It also derives an icon scaled to a third of a given area.
 */
package cz.teltazo.bestphotobook.client.render;

import cz.teltazo.bestphotobook.client.CreatorResources;
import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;
import cz.teltazo.utils.image.SmoothScaleUtils;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.HashMap;

public class VykreslovacPoleTyp {

    private static HashMap<PoleTyp, BufferedImage> cachePole = new HashMap<PoleTyp, BufferedImage>();
    private static HashMap<PoleTyp, BufferedImage> cacheFill = new HashMap<PoleTyp, BufferedImage>();

    public static BufferedImage getFillImage(PoleTyp typ) {
        // containsKey is used, so a lookup that yields null is cached too and is not retried.
        if (!cacheFill.containsKey(typ)) {
            cacheFill.put(typ, CreatorResources.getImage("fill" + typ.toString(), null));
        }
        return cacheFill.get(typ);
    }

    public static BufferedImage getPoleImage(PoleTyp typ) {
        if (!cachePole.containsKey(typ)) {
            cachePole.put(typ, CreatorResources.getImage("pole" + typ.toString(), null));
        }
        return cachePole.get(typ);
    }

    public static BufferedImage getIkona(Dimension area, PoleTyp typ) {
        // Example: a 300x150 area fits the image into 100x50.
        return SmoothScaleUtils.getFittedImage(getPoleImage(typ), area.width / 3, area.height / 3);
    }

}
