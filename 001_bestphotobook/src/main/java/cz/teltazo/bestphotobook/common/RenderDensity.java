/*
 * Resolution constants: 300 DPI for raster output and 72 for PDF.
 */
package cz.teltazo.bestphotobook.common;

public class RenderDensity {
    /**
     * DPI pro raster.
     */
    public static final int IMG_DPI = 300;

    public static final int PDF_DPI = 72;
}
