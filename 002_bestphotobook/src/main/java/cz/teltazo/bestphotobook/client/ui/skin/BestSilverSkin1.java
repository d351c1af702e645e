/*
 * Builds a Substance look-and-feel skin whose colours come from named schemes loaded out of a
 * colorschemes resource. A single bundle collects the schemes for fill, highlight, border, mark,
 * tab, tab border and separator, each keyed by component state, and is registered for the NONE
 * decoration area. The constructor then sets the selected-tab fade range and a translucent line
 * under title panes. It also assigns the button shaper and the fill, two-layer border, decoration
 * and highlight painters to inherited fields of SubstanceSkin. getDisplayName reports NAME.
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
import org.pushingpixels.substance.api.painter.border.CompositeBorderPainter;
import org.pushingpixels.substance.api.painter.border.DelegateFractionBasedBorderPainter;
import org.pushingpixels.substance.api.painter.border.FractionBasedBorderPainter;
import org.pushingpixels.substance.api.painter.border.SubstanceBorderPainter;
import org.pushingpixels.substance.api.painter.decoration.FractionBasedDecorationPainter;
import org.pushingpixels.substance.api.painter.fill.FractionBasedFillPainter;
import org.pushingpixels.substance.api.painter.highlight.ClassicHighlightPainter;
import org.pushingpixels.substance.api.painter.overlay.BottomLineOverlayPainter;
import org.pushingpixels.substance.api.shaper.ClassicButtonShaper;

public class BestSilverSkin1 extends SubstanceSkin {

	public final static String	NAME	= "BestPhotobook Silver";

	public BestSilverSkin1() {
		// load color schemes
		ColorSchemes schemes = SubstanceSkin.getColorSchemes("cz/teltazo/bestphotobook/resources/bestSilver.colorschemes");

		SubstanceColorScheme iconActiveBase = schemes.get("Best Silver Active");
		SubstanceColorScheme iconEnabledBase = schemes.get("Best Silver Enabled");
		// The three constructor arguments are the active, enabled and disabled schemes, so
		// disabled controls start from the enabled scheme.
		SubstanceColorSchemeBundle iconColorSchemeBundle = new SubstanceColorSchemeBundle(iconActiveBase, iconEnabledBase, iconEnabledBase);
		// Disabled states reuse the enabled or active scheme at 0.5 alpha, so disabled controls
		// are drawn half transparent rather than with a separate scheme.
		iconColorSchemeBundle.registerColorScheme(iconEnabledBase, 0.5f, ComponentState.DISABLED_UNSELECTED);
		iconColorSchemeBundle.registerColorScheme(iconActiveBase, 0.5f, ComponentState.DISABLED_SELECTED);

		SubstanceColorScheme controlCS = schemes.get("Best Silver Rollover");
		SubstanceColorScheme controlRSCS = schemes.get("Best Silver Rollover Selected");
		SubstanceColorScheme controlSelCS = schemes.get("Best Silver Selected");
		SubstanceColorScheme controlPressCS = schemes.get("Best Silver Pressed");
		SubstanceColorScheme controlPressSelCS = schemes.get("Best Silver Pressed Selected");

		// These per-state entries override the base schemes for rollover, selected and pressed
		// fills.
		iconColorSchemeBundle.registerColorScheme(controlCS, ComponentState.ROLLOVER_UNSELECTED);
		iconColorSchemeBundle.registerColorScheme(controlRSCS, ComponentState.ROLLOVER_SELECTED);
		iconColorSchemeBundle.registerColorScheme(controlSelCS, ComponentState.SELECTED);
		iconColorSchemeBundle.registerColorScheme(controlPressCS, ComponentState.PRESSED_UNSELECTED);
		iconColorSchemeBundle.registerColorScheme(controlPressSelCS, ComponentState.PRESSED_SELECTED);

		// Highlights such as list or menu selection use the same control schemes at 0.8 alpha;
		// armed states borrow the selected scheme.
		iconColorSchemeBundle.registerHighlightColorScheme(controlCS, 0.8f, ComponentState.ROLLOVER_UNSELECTED);
		iconColorSchemeBundle.registerHighlightColorScheme(controlSelCS, 0.8f, ComponentState.SELECTED);
		iconColorSchemeBundle.registerHighlightColorScheme(controlRSCS, 0.8f, ComponentState.ROLLOVER_SELECTED);
		iconColorSchemeBundle.registerHighlightColorScheme(controlSelCS, 0.8f, ComponentState.ARMED, ComponentState.ROLLOVER_ARMED);

		SubstanceColorScheme borderEnabledCS = schemes.get("Best Silver Border Enabled");
		SubstanceColorScheme borderActiveCS = schemes.get("Best Silver Border Active");
		SubstanceColorScheme borderRolloverCS = schemes.get("Best Border Rollover");
		SubstanceColorScheme borderRolloverSelCS = schemes.get("Best Border Rollover Selected");
		SubstanceColorScheme borderSelCS = schemes.get("Best Border Selected");
		SubstanceColorScheme borderPressCS = schemes.get("Best Border Pressed");

		// BORDER entries colour only outlines; enabled and disabled components share one border
		// scheme.
		iconColorSchemeBundle.registerColorScheme(borderEnabledCS, ColorSchemeAssociationKind.BORDER, ComponentState.ENABLED);
		iconColorSchemeBundle.registerColorScheme(borderEnabledCS, ColorSchemeAssociationKind.BORDER, ComponentState.DISABLED_SELECTED, ComponentState.DISABLED_UNSELECTED);

		// DEFAULT marks a default button, which gets the active border scheme instead of the
		// enabled one.
		iconColorSchemeBundle.registerColorScheme(borderActiveCS, ColorSchemeAssociationKind.BORDER, ComponentState.DEFAULT);

		iconColorSchemeBundle.registerColorScheme(borderRolloverCS, ColorSchemeAssociationKind.BORDER, ComponentState.ROLLOVER_UNSELECTED);
		// Armed states reuse the rollover-selected border, so an armed item is outlined like a
		// hovered selected one.
		iconColorSchemeBundle.registerColorScheme(borderRolloverSelCS, ColorSchemeAssociationKind.BORDER, ComponentState.ROLLOVER_SELECTED, ComponentState.ARMED, ComponentState.ROLLOVER_ARMED);

		iconColorSchemeBundle.registerColorScheme(borderSelCS, ColorSchemeAssociationKind.BORDER, ComponentState.SELECTED);

		iconColorSchemeBundle.registerColorScheme(borderPressCS, ColorSchemeAssociationKind.BORDER, ComponentState.PRESSED_SELECTED, ComponentState.PRESSED_UNSELECTED);

		SubstanceColorScheme checkMarkEnabledCS = schemes.get("Best Silver Mark Enabled");

		// MARK schemes colour check marks and similar glyphs, with no difference between enabled
		// and disabled.
		iconColorSchemeBundle.registerColorScheme(checkMarkEnabledCS, ColorSchemeAssociationKind.MARK, ComponentState.ENABLED);
		iconColorSchemeBundle.registerColorScheme(checkMarkEnabledCS, ColorSchemeAssociationKind.MARK, ComponentState.DISABLED_SELECTED, ComponentState.DISABLED_UNSELECTED);
		// The tab and separator entries added below go into this same bundle object, which is
		// registered again after them.
		this.registerDecorationAreaSchemeBundle(iconColorSchemeBundle, DecorationAreaType.NONE);

		SubstanceColorScheme tabSelectedScheme = schemes.get("Best Silver Tab Selected");
		SubstanceColorScheme tabRolloverScheme = schemes.get("Best Silver Tab Rollover");

		// Pressed tabs, selected or not, are filled like selected tabs; only unselected rollover
		// gets its own tab scheme.
		iconColorSchemeBundle.registerColorScheme(tabSelectedScheme, ColorSchemeAssociationKind.TAB, ComponentState.SELECTED, ComponentState.ROLLOVER_SELECTED, ComponentState.PRESSED_SELECTED,
				ComponentState.PRESSED_UNSELECTED);
		iconColorSchemeBundle.registerColorScheme(tabRolloverScheme, ColorSchemeAssociationKind.TAB, ComponentState.ROLLOVER_UNSELECTED);
		// TAB_BORDER reuses the enabled border scheme and, for rollover-selected tabs, the
		// rollover-selected control scheme.
		iconColorSchemeBundle.registerColorScheme(borderEnabledCS, ColorSchemeAssociationKind.TAB_BORDER, ComponentState.SELECTED, ComponentState.ROLLOVER_UNSELECTED);
		iconColorSchemeBundle.registerColorScheme(controlRSCS, ColorSchemeAssociationKind.TAB_BORDER, ComponentState.ROLLOVER_SELECTED);

		SubstanceColorScheme separatorCS = schemes.get("Best Silver Separator");
		// The separator scheme is registered without listing any component state.
		iconColorSchemeBundle.registerColorScheme(separatorCS, ColorSchemeAssociationKind.SEPARATOR);

		this.registerDecorationAreaSchemeBundle(iconColorSchemeBundle, DecorationAreaType.NONE);

		// Fade range for the selected tab, given as the fractions 0.6 and 0.9.
		this.setSelectedTabFadeStart(0.6);
		this.setSelectedTabFadeEnd(0.9);

		// The line under title panes takes the scheme's foreground colour at alpha 72 of 255,
		// about 28% opacity.
		BottomLineOverlayPainter titleBottomLine = new BottomLineOverlayPainter(new ColorSchemeSingleColorQuery() {

			@Override
			public Color query(SubstanceColorScheme scheme) {
				Color fg = scheme.getForegroundColor();
				return new Color(fg.getRed(), fg.getGreen(), fg.getBlue(), 72);
			}
		});
		this.addOverlayPainter(titleBottomLine, DecorationAreaType.PRIMARY_TITLE_PANE, DecorationAreaType.SECONDARY_TITLE_PANE);
		// These inherited fields are what SubstanceSkin reads when painting; the watermark is left
		// unset.
		buttonShaper = new ClassicButtonShaper();

		watermark = null;

		// The stops at 0.49999 and 0.5 make an almost hard step at mid-height: light in the upper
		// half, ultradark just below the middle, easing to extralight at the bottom.
		fillPainter = new FractionBasedFillPainter("Best Silver", new float[] { 0.0f, 0.49999f, 0.5f, 1.0f }, new ColorSchemeSingleColorQuery[] { ColorSchemeSingleColorQuery.ULTRALIGHT,
				ColorSchemeSingleColorQuery.LIGHT, ColorSchemeSingleColorQuery.ULTRADARK, ColorSchemeSingleColorQuery.EXTRALIGHT });

		// Outer border: light at the top edge, ultradark at the middle, mid at the bottom.
		FractionBasedBorderPainter fbbp = new FractionBasedBorderPainter("Best Silver Outer", new float[] { 0.0f, 0.5f, 1.0f }, new ColorSchemeSingleColorQuery[] {
				ColorSchemeSingleColorQuery.LIGHT, ColorSchemeSingleColorQuery.ULTRADARK, ColorSchemeSingleColorQuery.MID });
		// The inner border follows the outer painter's three stops, one mask entry per stop, and
		// draws them with a tinted copy of the scheme.
		SubstanceBorderPainter fbbp2 = new DelegateFractionBasedBorderPainter("Best Silver Inner", fbbp, new int[] { -1, -1, -1 }, new ColorSchemeTransform() {

			@Override
			public SubstanceColorScheme transform(SubstanceColorScheme scheme) {
				// 0.4 times 2.0 gives a tint factor of 0.8, which lightens the inner border
				// noticeably against the outer one.
				return scheme.tint(0.4f * 2.0f);
			}
		});

		// The composite draws the outer painter and then the inner one, producing a double
		// outline.
		borderPainter = new CompositeBorderPainter("Best Silver", fbbp, fbbp2);

		// Title and decoration areas have a hard edge at a quarter of the height (0.2499999 to
		// 0.25), jumping from extralight to dark, then blend through mid and light back to
		// ultralight.
		decorationPainter = new FractionBasedDecorationPainter("Best Silver", new float[] { 0.0f, 0.2499999f, 0.25f, 0.3f, 0.7f, 1.0f }, new ColorSchemeSingleColorQuery[] {
				ColorSchemeSingleColorQuery.ULTRALIGHT, ColorSchemeSingleColorQuery.EXTRALIGHT, ColorSchemeSingleColorQuery.DARK, ColorSchemeSingleColorQuery.MID,
				ColorSchemeSingleColorQuery.LIGHT, ColorSchemeSingleColorQuery.ULTRALIGHT });

		highlightPainter = new ClassicHighlightPainter();
	}

	@Override
	public String getDisplayName() {
		return NAME;
	}
}
