/*
 * Defines a Substance skin whose colors come from named color schemes in a bundled resource file.
 * The constructor does all the work. It looks the schemes up by name and builds one
 * SubstanceColorSchemeBundle that maps component states and association kinds, such as fill,
 * border, highlight and tab, to those schemes. It registers that bundle with a background scheme
 * for the NONE decoration area and then sets the shaper, watermark and painters. getDisplayName
 * returns the constant NAME.
 */
package cz.teltazo.bestphotobook.client.ui.skin;

import org.pushingpixels.substance.api.ColorSchemeAssociationKind;
import org.pushingpixels.substance.api.ColorSchemeSingleColorQuery;
import org.pushingpixels.substance.api.ColorSchemeTransform;
import org.pushingpixels.substance.api.ComponentState;
import org.pushingpixels.substance.api.DecorationAreaType;
import org.pushingpixels.substance.api.SubstanceColorScheme;
import org.pushingpixels.substance.api.SubstanceColorSchemeBundle;
import org.pushingpixels.substance.api.SubstanceSkin;
import org.pushingpixels.substance.api.painter.border.ClassicBorderPainter;
import org.pushingpixels.substance.api.painter.border.CompositeBorderPainter;
import org.pushingpixels.substance.api.painter.border.DelegateBorderPainter;
import org.pushingpixels.substance.api.painter.decoration.MatteDecorationPainter;
import org.pushingpixels.substance.api.painter.fill.ClassicFillPainter;
import org.pushingpixels.substance.api.painter.highlight.ClassicHighlightPainter;
import org.pushingpixels.substance.api.painter.highlight.FractionBasedHighlightPainter;
import org.pushingpixels.substance.api.shaper.ClassicButtonShaper;

public class BestGraphiteSkin extends SubstanceSkin {

    /**
     * Display name returned by getDisplayName; the rollover scheme looked up below has the same
     * text as its name.
     */
    public final static String NAME = "Best Graphite Aqua"; //$NON-NLS-1$

    public BestGraphiteSkin() {

        // nacteni colorschemes
        SubstanceSkin.ColorSchemes colorSchemes = SubstanceSkin.getColorSchemes("cz/teltazo/bestphotobook/resources/bestGraphite.colorschemes");

        // Variable names do not follow scheme names here: activeScheme holds the scheme named Best
        // Graphite Disabled and is used below for disabled states.
        SubstanceColorScheme activeSelectedDisabledScheme = colorSchemes.get("Best Graphite Selected Disabled");
        SubstanceColorScheme activeSelectedScheme = colorSchemes.get("Best Graphite Selected");
        SubstanceColorScheme activeScheme = colorSchemes.get("Best Graphite Disabled");
        SubstanceColorScheme defaultEnabledScheme = colorSchemes.get("Best Graphite Enabled");
        SubstanceColorScheme backgroundScheme = colorSchemes.get("Best Graphite Background");

        // Substance takes the active, enabled and disabled schemes in that order, so the enabled
        // scheme serves as both active and enabled, and activeScheme becomes the disabled one.
        SubstanceColorSchemeBundle defaultSchemeBundle =
                new SubstanceColorSchemeBundle(defaultEnabledScheme,
                defaultEnabledScheme, activeScheme);

        SubstanceColorScheme rolloverScheme = colorSchemes.get("Best Graphite Aqua");

        // Highlight alpha rises with the state: 0.75 for rollover, 0.9 for selected, and 1.0 for
        // rollover-selected and armed, all drawn from the same rollover scheme.
        defaultSchemeBundle.registerHighlightColorScheme(rolloverScheme, 0.75f,
                ComponentState.ROLLOVER_UNSELECTED);
        defaultSchemeBundle.registerHighlightColorScheme(rolloverScheme, 0.9f,
                ComponentState.SELECTED);
        defaultSchemeBundle.registerHighlightColorScheme(rolloverScheme, 1.0f,
                ComponentState.ROLLOVER_SELECTED);
        defaultSchemeBundle.registerHighlightColorScheme(rolloverScheme, 1.0f,
                ComponentState.ARMED, ComponentState.ROLLOVER_ARMED);

        // Rollover states get rolloverScheme borders, and SELECTED plus ROLLOVER_SELECTED get its
        // fill.
        defaultSchemeBundle.registerColorScheme(rolloverScheme, ColorSchemeAssociationKind.BORDER,
                ComponentState.ROLLOVER_ARMED, ComponentState.ROLLOVER_SELECTED, ComponentState.ROLLOVER_UNSELECTED);
        defaultSchemeBundle.registerColorScheme(rolloverScheme, ColorSchemeAssociationKind.FILL,
                ComponentState.SELECTED, ComponentState.ROLLOVER_SELECTED);

        SubstanceColorScheme buttonBorderScheme = colorSchemes.get("Best Graphite Border");
        SubstanceColorScheme separatorScheme = colorSchemes.get("Best Graphite Separator");

        // The highlight border uses rolloverScheme for every state that
        // ComponentState.getActiveStates returns.
        defaultSchemeBundle.registerColorScheme(rolloverScheme, ColorSchemeAssociationKind.HIGHLIGHT_BORDER,
                ComponentState.getActiveStates());

        // Registered without a state list, buttonBorderScheme covers borders and marks, and
        // separatorScheme covers separators.
        defaultSchemeBundle.registerColorScheme(buttonBorderScheme, ColorSchemeAssociationKind.BORDER);
        defaultSchemeBundle.registerColorScheme(separatorScheme, ColorSchemeAssociationKind.SEPARATOR);
        defaultSchemeBundle.registerColorScheme(buttonBorderScheme, ColorSchemeAssociationKind.MARK);

        // Selected text is highlighted with the rollover scheme.
        defaultSchemeBundle.registerColorScheme(rolloverScheme, ColorSchemeAssociationKind.TEXT_HIGHLIGHT,
                ComponentState.SELECTED, ComponentState.ROLLOVER_SELECTED);

        // No association kind is given, so this is a fill registration for the armed states.
        defaultSchemeBundle.registerColorScheme(rolloverScheme,
                ComponentState.ARMED, ComponentState.ROLLOVER_ARMED);

        // Disabled states are drawn at 0.5 alpha: with activeScheme when unselected and with the
        // selected-disabled scheme when selected.
        defaultSchemeBundle.registerColorScheme(activeScheme, 0.5f,
                ComponentState.DISABLED_UNSELECTED);
        defaultSchemeBundle.registerColorScheme(activeSelectedDisabledScheme, 0.5f,
                ComponentState.DISABLED_SELECTED);

        // rollover selected
        defaultSchemeBundle.registerColorScheme(rolloverScheme,
                ComponentState.ROLLOVER_SELECTED);
        // selected
        defaultSchemeBundle.registerColorScheme(activeSelectedScheme,
                ComponentState.SELECTED);

        // Tabs use their own scheme only while they are selected and under the mouse.
        SubstanceColorScheme tabSelectionScheme = colorSchemes.get("Best Graphite Tab Highlight");
        defaultSchemeBundle.registerColorScheme(tabSelectionScheme, ColorSchemeAssociationKind.TAB,
                ComponentState.ROLLOVER_SELECTED);

        // Attaches the bundle, with backgroundScheme as the background, to the NONE decoration
        // area.
        this.registerDecorationAreaSchemeBundle(defaultSchemeBundle, backgroundScheme,
                DecorationAreaType.NONE);

        // The selected-tab fade runs between 0.15 and 0.25.
        this.setSelectedTabFadeStart(0.15);
        this.setSelectedTabFadeEnd(0.25);


        // Buttons keep classic shapes, DarkMosaicWatermark supplies the watermark, and decoration
        // areas get matte painting.
        this.buttonShaper = new ClassicButtonShaper();
        this.watermark = new DarkMosaicWatermark();
        this.decorationPainter = new MatteDecorationPainter();
        this.highlightPainter = new FractionBasedHighlightPainter(
                "Best Graphite Aqua", new float[]{0.0f, 0.5f, 1.0f},
                new ColorSchemeSingleColorQuery[]{
                    ColorSchemeSingleColorQuery.EXTRALIGHT,
                    ColorSchemeSingleColorQuery.LIGHT,
                    ColorSchemeSingleColorQuery.MID});

        this.borderPainter = new CompositeBorderPainter("Best Graphite Aqua",
                new ClassicBorderPainter(),
                new DelegateBorderPainter("Best Graphite Aqua Inner",
                new ClassicBorderPainter(), 0xC0FFFFFF, 0x90FFFFFF, 0x30FFFFFF,
                new ColorSchemeTransform() {

                    public SubstanceColorScheme transform(SubstanceColorScheme scheme) {
                        return scheme.tint(0.25);
                    }
                }));

        // Highlight, border, fill and highlight-border painting all use the classic painters.
        this.highlightPainter = new ClassicHighlightPainter();
        this.borderPainter = new ClassicBorderPainter();
        this.fillPainter = new ClassicFillPainter();
        this.highlightBorderPainter = new ClassicBorderPainter();

    }


    @Override
    public String getDisplayName() {
        return NAME;
    }

}
