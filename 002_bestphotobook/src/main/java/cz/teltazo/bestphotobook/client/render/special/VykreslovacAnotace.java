/*
 * Marks a type, readable by reflection at runtime, with the VykreslovacAnotaceRozsah range it
 * covers.
 */
package cz.teltazo.bestphotobook.client.render.special;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface VykreslovacAnotace {

    VykreslovacAnotaceRozsah value();
}
