/*
 * Defines a second Substance skin, loaded from its own resource of named color schemes. The
 * constructor builds one SubstanceColorSchemeBundle and registers it for the NONE decoration area.
 * The bundle holds fill schemes per button state, highlight schemes at 0.8 alpha, per-state border
 * and mark schemes, and tab and separator schemes. It then adds a faint bottom line to title panes
 * and sets a split-gradient fill painter, a soft border painter and no watermark. getDisplayName
 * returns NAME.
 */
package cz.teltazo.bestphotobook.client.ui.skin;

import java.awt.Color;

import org.pushingpixels.substance.api.ColorSchemeAssociationKind;
import org.pushingpixels.substance.api.ColorSchemeSingleColorQuery;
import org.pushingpixels.substance.api.ColorSchemeTransform;
import org.pushingpixels.substance.api.ComponentState;
import org.pushingpixels.substance.api.DecorationAreaType;
import org.pushingpixels.substance.api.SubstanceColorScheme;
import org.pushingpixels.substance.api.SubstanceColorSchemeBundle;
import org.pushingpixels.substance.api.SubstanceSkin;
import org.pushingpixels.substance.api.painter.border.DelegateFractionBasedBorderPainter;
import org.pushingpixels.substance.api.painter.border.FractionBasedBorderPainter;
import org.pushingpixels.substance.api.painter.decoration.MatteDecorationPainter;
import org.pushingpixels.substance.api.painter.fill.FractionBasedFillPainter;
import org.pushingpixels.substance.api.painter.highlight.ClassicHighlightPainter;
import org.pushingpixels.substance.api.painter.overlay.BottomLineOverlayPainter;
import org.pushingpixels.substance.api.shaper.ClassicButtonShaper;
import org.pushingpixels.substance.internal.painter.SimplisticSoftBorderPainter;

public class BestSilverSkin extends SubstanceSkin {

    /**
     * Fixed name returned by getDisplayName.
     */
    public final static String NAME = "BestPhotobook Silver"; //$NON-NLS-1$

    public BestSilverSkin() {

        // Scheme names below are looked up in this resource; the border lookups use names
        // beginning with Best Border rather than Best Silver.
        SubstanceSkin.ColorSchemes colorSchemes = SubstanceSkin.getColorSchemes("cz/teltazo/bestphotobook/resources/bestSilver.colorschemes");

        SubstanceColorScheme activeScheme = colorSchemes.get("Best Silver Active");
        SubstanceColorScheme defaultEnabledScheme = colorSchemes.get("Best Silver Enabled");

        // The argument order is active, enabled, disabled: Best Silver Active is the active
        // scheme, and Best Silver Enabled serves for both enabled and disabled.
        SubstanceColorSchemeBundle defaultSchemeBundle =
                new SubstanceColorSchemeBundle(activeScheme, defaultEnabledScheme, defaultEnabledScheme);
        // Disabled states reuse those schemes at 0.5 alpha, so a disabled control is drawn half
        // transparent in its enabled or active colors.
        defaultSchemeBundle.registerColorScheme(defaultEnabledScheme, 0.5f,
                ComponentState.DISABLED_UNSELECTED);
        defaultSchemeBundle.registerColorScheme(activeScheme, 0.5f,
                ComponentState.DISABLED_SELECTED);

        // Fill schemes for the rollover, rollover-selected, selected, pressed and pressed-selected
        // button states; the two-argument registrations that follow use the FILL kind.
        SubstanceColorScheme buttonRolloverEnabledScheme = colorSchemes.get("Best Silver Rollover");
        SubstanceColorScheme buttonRolloverSelectedScheme = colorSchemes.get("Best Silver Rollover Selected");
        SubstanceColorScheme buttonSelectedScheme = colorSchemes.get("Best Silver Selected");
        SubstanceColorScheme buttonPressedScheme = colorSchemes.get("Best Silver Pressed");
        SubstanceColorScheme buttonPressedSelectedScheme = colorSchemes.get("Best Silver Pressed Selected");

        //rollover
        defaultSchemeBundle.registerColorScheme(buttonRolloverEnabledScheme, ComponentState.ROLLOVER_UNSELECTED);
        //rollover selected
        defaultSchemeBundle.registerColorScheme(buttonRolloverSelectedScheme, ComponentState.ROLLOVER_SELECTED);
        // selected
        defaultSchemeBundle.registerColorScheme(buttonSelectedScheme, ComponentState.SELECTED);
        // pressed
        defaultSchemeBundle.registerColorScheme(buttonPressedScheme, ComponentState.PRESSED_UNSELECTED);
        // pressed selected
        defaultSchemeBundle.registerColorScheme(buttonPressedSelectedScheme, ComponentState.PRESSED_SELECTED);


        // Highlights use 0.8 alpha in every state, and the armed states borrow the selected scheme
        // rather than having one of their own.
        defaultSchemeBundle.registerHighlightColorScheme(buttonRolloverEnabledScheme, 0.8f,
                ComponentState.ROLLOVER_UNSELECTED);
        defaultSchemeBundle.registerHighlightColorScheme(buttonSelectedScheme, 0.8f,
                ComponentState.SELECTED);
        defaultSchemeBundle.registerHighlightColorScheme(buttonRolloverSelectedScheme, 0.8f,
                ComponentState.ROLLOVER_SELECTED);
        defaultSchemeBundle.registerHighlightColorScheme(buttonSelectedScheme, 0.8f,
                ComponentState.ARMED, ComponentState.ROLLOVER_ARMED);

        // Border schemes per state: enabled and disabled share borderEnabledScheme, DEFAULT uses
        // the active border, rollover-selected also covers the armed states, and both pressed
        // states share one scheme.
        SubstanceColorScheme borderEnabledScheme = colorSchemes.get("Best Silver Border Enabled");
        SubstanceColorScheme borderActiveScheme = colorSchemes.get("Best Silver Border Active");
        SubstanceColorScheme borderRolloverScheme = colorSchemes.get("Best Border Rollover");
        SubstanceColorScheme borderRolloverSelectedScheme = colorSchemes.get("Best Border Rollover Selected");
        SubstanceColorScheme borderSelectedScheme = colorSchemes.get("Best Border Selected");
        SubstanceColorScheme borderPressedScheme = colorSchemes.get("Best Border Pressed");

        //ENABLED
        defaultSchemeBundle.registerColorScheme(borderEnabledScheme,
                ColorSchemeAssociationKind.BORDER, ComponentState.ENABLED);
        //DISABLED
        defaultSchemeBundle.registerColorScheme(
                borderEnabledScheme, ColorSchemeAssociationKind.BORDER,
                ComponentState.DISABLED_SELECTED, ComponentState.DISABLED_UNSELECTED);
        //DEFAULT
        defaultSchemeBundle.registerColorScheme(borderActiveScheme,
                ColorSchemeAssociationKind.BORDER, ComponentState.DEFAULT);
        //ROLLOVER
        defaultSchemeBundle.registerColorScheme(borderRolloverScheme,
                ColorSchemeAssociationKind.BORDER, ComponentState.ROLLOVER_UNSELECTED);
        //ROLLOVER SELECTED
        defaultSchemeBundle.registerColorScheme(borderRolloverSelectedScheme,
                ColorSchemeAssociationKind.BORDER, ComponentState.ROLLOVER_SELECTED,
                ComponentState.ARMED, ComponentState.ROLLOVER_ARMED);
        //SELECTED
        defaultSchemeBundle.registerColorScheme(borderSelectedScheme,
                ColorSchemeAssociationKind.BORDER, ComponentState.SELECTED);
        //PRESSED
        defaultSchemeBundle.registerColorScheme(borderPressedScheme,
                ColorSchemeAssociationKind.BORDER, ComponentState.PRESSED_SELECTED,
                ComponentState.PRESSED_UNSELECTED);

        // Marks use one scheme for the enabled state and for both disabled states.
        SubstanceColorScheme markEnabledScheme = colorSchemes.get("Best Silver Mark Enabled");
        //MARK ENABLED
        defaultSchemeBundle.registerColorScheme(markEnabledScheme,
                ColorSchemeAssociationKind.MARK, ComponentState.ENABLED);
        //DISABLED
        defaultSchemeBundle.registerColorScheme(
                markEnabledScheme, ColorSchemeAssociationKind.MARK,
                ComponentState.DISABLED_SELECTED, ComponentState.DISABLED_UNSELECTED);

        // Attaches the bundle, with no separate background scheme, to the NONE decoration area.
        this.registerDecorationAreaSchemeBundle(defaultSchemeBundle,
                DecorationAreaType.NONE);

        // Tab-specific fill schemes, used only for the TAB association kind.
        SubstanceColorScheme tabSelectedScheme = colorSchemes.get("Best Silver Tab Selected");
        SubstanceColorScheme tabRolloverScheme = colorSchemes.get("Best Silver Tab Rollover");

        // The selected tab scheme covers selected, rollover-selected and both pressed states; the
        // rollover tab scheme covers only unselected rollover.
        defaultSchemeBundle.registerColorScheme(tabSelectedScheme, ColorSchemeAssociationKind.TAB,
                ComponentState.SELECTED, ComponentState.ROLLOVER_SELECTED,
                ComponentState.PRESSED_SELECTED, ComponentState.PRESSED_UNSELECTED);
        defaultSchemeBundle.registerColorScheme(tabRolloverScheme, ColorSchemeAssociationKind.TAB,
                ComponentState.ROLLOVER_UNSELECTED);
        // Tab borders use borderEnabledScheme when selected or hovered unselected, and the button
        // rollover-selected scheme when hovered while selected.
        defaultSchemeBundle.registerColorScheme(borderEnabledScheme, ColorSchemeAssociationKind.TAB_BORDER,
                ComponentState.SELECTED, ComponentState.ROLLOVER_UNSELECTED);
        defaultSchemeBundle.registerColorScheme(buttonRolloverSelectedScheme, ColorSchemeAssociationKind.TAB_BORDER,
                ComponentState.ROLLOVER_SELECTED);

        SubstanceColorScheme separatorScheme = colorSchemes.get("Best Silver Separator");
        defaultSchemeBundle.registerColorScheme(separatorScheme, ColorSchemeAssociationKind.SEPARATOR);
        // Registers the bundle for the NONE area again, now that the tab and separator schemes
        // have been added to it.
        this.registerDecorationAreaSchemeBundle(defaultSchemeBundle, DecorationAreaType.NONE);
        // Primary and secondary title panes get a bottom line in the scheme's foreground color at
        // alpha 72 of 255, about 28 percent opaque.
        this.addOverlayPainter(new BottomLineOverlayPainter(new ColorSchemeSingleColorQuery() {

            public Color query(SubstanceColorScheme scheme) {
                // Keeps the foreground's RGB and replaces only the alpha: a black foreground (0,
                // 0, 0) gives (0, 0, 0, 72).
                Color fg = scheme.getForegroundColor();
                return new Color(fg.getRed(), fg.getGreen(), fg.getBlue(), 72);
            }
        }), DecorationAreaType.PRIMARY_TITLE_PANE, DecorationAreaType.SECONDARY_TITLE_PANE);

        //WIDGETS
        this.buttonShaper = new ClassicButtonShaper();
        // No watermark is painted behind components.
        this.watermark = null;
        // Four stops make a hard split at mid-height. ULTRALIGHT at the top blends to LIGHT at
        // 0.49999, jumps to ULTRADARK at 0.5, then blends to EXTRALIGHT at the bottom. On a
        // 20-pixel-high button the color changes abruptly at about pixel 10.
        this.fillPainter = new FractionBasedFillPainter("Best Silver", new float[]{0.0f, 0.49999f, 0.5f, 1.0f}, new ColorSchemeSingleColorQuery[]{ColorSchemeSingleColorQuery.ULTRALIGHT, ColorSchemeSingleColorQuery.LIGHT, ColorSchemeSingleColorQuery.ULTRADARK, ColorSchemeSingleColorQuery.EXTRALIGHT});

        //outer, gradient
        FractionBasedBorderPainter outerBorderPainter = new FractionBasedBorderPainter("Best Silver Outer", new float[]{0.0f, 0.5f, 1.0f}, new ColorSchemeSingleColorQuery[]{ColorSchemeSingleColorQuery.LIGHT, ColorSchemeSingleColorQuery.ULTRADARK, ColorSchemeSingleColorQuery.MID});
        // inner painter is created but not assigned to the skin
        final int[] thinAlphas = new int[]{-1, -1, -1};
        new DelegateFractionBasedBorderPainter("Best Silver Inner",
                outerBorderPainter, thinAlphas,
                new ColorSchemeTransform() {

                    public SubstanceColorScheme transform(SubstanceColorScheme scheme) {
                        return scheme.tint(0.8f);
                    }
                });

        // Classic highlights, a soft simplistic border and matte decoration areas; buttons keep
        // the classic shaper set above.
        this.highlightPainter = new ClassicHighlightPainter();
        this.borderPainter = new SimplisticSoftBorderPainter();
        this.decorationPainter = new MatteDecorationPainter();

    }

    @Override
    public String getDisplayName() {
        return NAME;
    }
}
