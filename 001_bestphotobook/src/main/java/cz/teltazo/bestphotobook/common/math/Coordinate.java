package cz.teltazo.bestphotobook.common.math;

/**
 * Ein Punkt im 2D Raum; der Standardpunkt ist der Ursprung.
 */
public class Coordinate {
}
