package cz.teltazo.bestphotobook.common.math;

/**
 * Repräsentiert einen Kreis im 2D Raum
 */
public class Circle {
    private Coordinate origin;
    private double radius;
    
    /**
     * @return den Mittelpunkt des Kreises
     */
    public Coordinate getOrigin() {
        return origin;
    }

    /**
     * @return den Radius des Kreises
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Erstellt einen Kreis mit dem Standardmittelpunkt und Radius eins
     */
    public Circle() {
        // The default circle has a radius of 1 around a default Coordinate.
        this.origin = new Coordinate();
        this.radius = 1;
    }
    
    /**
     * Erstellt einen Kreis mit bestimmten Mittelpunkt und Radius
     * @param newOrigin Mittelpunkt des Kreises
     * @param newRadius Radius des Kreises
     */
    public Circle(Coordinate newOrigin, double newRadius) {
        // Stores the given reference. A null origin or a negative radius is accepted as is.
        this.origin = newOrigin;
        this.radius = newRadius;
    }
}
