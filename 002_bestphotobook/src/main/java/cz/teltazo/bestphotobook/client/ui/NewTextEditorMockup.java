/*
 * Builds a mockup screen for a text decoration editor: a form with a title field, a multi-line
 * text area, sample Swing widgets and colour swatches sits beside a preview component that renders
 * the title and text. On every repaint the preview creates a fresh DekoraceTextMockup, calls
 * margin to set its inset drawing area, then calls paint. paint reads the editor's nadpis and text
 * fields directly, wraps them into lines and draws them with the chosen alignment and effect.
 * margin must run before paint, because paint reads the rectangle that margin stores. The reload
 * action rebuilds the whole screen after reinitialising the skin.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.model.BinderUtils;
import cz.teltazo.bestphotobook.client.model.operace.TextEfekt;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.ui.commands.ContainerAction;
import cz.teltazo.bestphotobook.client.ui.components.ColorChooser;
import cz.teltazo.bestphotobook.client.ui.components.CreatorAction;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextEfekt;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextHalign;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextVO;
import cz.teltazo.bestphotobook.dock.model.produkty.DekoraceTextValign;
import cz.teltazo.bestphotobook.dock.model.produkty.FontVO;
import cz.teltazo.utils.PropertyObject;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.debug.TeltazoDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewTextEditorMockup extends CreatorContainer
{
	protected Logger log = LoggerFactory.getLogger(getClass());

	/**
	 * nadpis and text are read by DekoraceTextMockup.paint on each repaint, so they must be
	 * assigned before the preview is first painted.
	 */
	JTextField nadpis;
	JTextArea text;
	JComponent render;

	public NewTextEditorMockup()
	{
		// Two columns, a fixed 100px label column and a growing editor column, with rows at
		// preferred height.
		CreatorFormFactory kombi = new CreatorFormFactory(new DarkPanel(), "100px,100px:grow", "p");
		
		nadpis = new JTextField("Test nadpis");
		nadpis.setBackground(Color.white);
		nadpis.setForeground(Color.black);

		JTextField podpis = new JTextField("Test nadpis");
		podpis.setBackground(Color.black);
		podpis.setForeground(Color.white);

		text = new JTextArea("Prvni radka testovaciho textu.\nNa dalsi radce pokracujeme");
		text.setPreferredSize(new Dimension(100, 100));
		
		render = new RendererMockup();
		
		
		// panel komponent
		JPanel comps = new JPanel(new FlowLayout())
		{
			@Override
			public Component add(Component comp)
			{
				comp.setBackground(Color.WHITE);
				return super.add(comp);
			}
		};
		comps.add(new JTextField("TextField"));
		comps.add(new JComboBox(new String[] {"ComboBox"}));
		comps.add(new JCheckBox("Check"));
		comps.add(new JRadioButton("Radio"));
		comps.add(new JButton("Button"));
		comps.setPreferredSize(new Dimension(200, 100));
		comps.setBorder(new TitledBorder("Swing"));
		
		// prvky formulare
		kombi.addRowExt(new JComponent[] {new JLabel("NadpisO"), new JTextField("Test nadpis")});
		kombi.addRowExt(new JComponent[] {new JLabel("NadpisX"), nadpis});
		kombi.addRowExt(new JComponent[] {new JLabel("Text"), text});
		kombi.addRowExt(new JComponent[] {new JLabel("Components"), comps});
		kombi.addRowExt(new JComponent[] {new JLabel("NadpisO"), new ColorChooser()});
		kombi.addRowExt(new JComponent[] {new JLabel("White panel"), new TestPanel(Color.white)});
		kombi.addRowExt(new JComponent[] {new JLabel("Black panel"), new TestPanel(Color.black)});
		kombi.addRowExt(new JComponent[] {new JLabel("Red panel"), new TestPanel(Color.red)});

		HeaderPanel panel = new HeaderPanel("new editor text", "font");
		// The preview takes the left 400px column and the form takes the growing right column;
		// both stretch to fill the row height.
		CreatorFormFactory form = new CreatorFormFactory(panel, "400px,400px:grow", "fill:p:grow");
		form.addRowExt(new JComponent[]{render, kombi.getPanel()});

		CreatorAction actionReload = new CreatorAction("reload", "gtk-refresh")
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Skin defaults are reset first, then a brand-new instance replaces this one, so
				// every field and the preview are rebuilt with the fresh look.
				Skin.instance().initDefault();
				CreatorFrame.instance().setContainer(new NewTextEditorMockup());
			}
		};
		CreatorAction reset = new CreatorAction("reload", "gtk-refresh")
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				throw new UnsupportedOperationException("Not supported yet.");
			}
		};
		
		ContainerAction actionBack = new ContainerAction(Welcome.class, "back", "gtk-go-left");

		form.addButtons(actionBack.createBigButton(), actionReload.createBigButton());
		
		add(panel.getContainer());

	}
	

	/**
	 * Panel pro render textu. Jen tvoøí prostor pro náhledový panel.
	 */
	public class RendererMockup extends JComponent
	{
		/**
		 * Fills the component white, insets a 10px area and renders at print quality (TISK) on a
		 * new DekoraceTextMockup. The shrink-on-overflow branch in paint runs only for PRACOVNI,
		 * so it never applies here, and no font change survives between repaints. Exceptions are
		 * logged rather than propagated, so a rendering failure doesn't escape Swing painting.
		 */
		@Override
		public void paint(Graphics graphics)
		{
			super.paint(graphics);
			try
			{
				Graphics2D g = (Graphics2D) graphics;
				
				// bílé pozadí
				g.setColor(Color.white);
				Rectangle paper = new Rectangle(0, 0, getWidth(), getHeight());
				g.fill(paper);
				
				// vnitřní obrys
				int padding = 10;
				// Every font size below passes through this fixed-ratio transformer via
				// transformuj.
				TransformacePomeru tp = new TransformacePomeru(8.0);
				Rectangle area = new Rectangle(padding, padding, getWidth()-2*padding, getHeight()-2*padding);
				DekoraceTextMockup dtm = new DekoraceTextMockup();
				dtm.margin(area, tp, false);
				
				// samotné kreslení textu
				dtm.paint(g, tp, ImageQuality.TISK);
			}
			catch (Exception ex)
			{
				log.error("Error RenderMockup", ex);
			}
		}
	}
	
	// TODO: rozsekat do samostatných tříd, toto je finální zaèátek
	// TODO: padding implemnetovat pouze pøi zarovnání JUSTIFY
	// TODO: kreslit rámeèek s jemnì šedivými rohy,  aby bylo vidìt tuèné písmo, když nemá efekt
	public class DekoraceTextMockup extends PropertyObject
	{
		/**
		 * Base font at its real size; it is scaled per call through getFontSize or
		 * getFont(TransformacePomeru), never stored scaled.
		 */
		private Font font;
		private Color barva;
		private ZarovnaniVertikalni zarovnaniVertikalni;
		private ZarovnaniHorizontalni zarovnaniHorizontalni;
		private TextEfekt efekt;
		/**
		 * Inset drawing rectangle set by margin and read by paint; it stays null until margin is
		 * called, so paint needs margin first.
		 */
		private Rectangle pruhled;
		
		public DekoraceTextMockup()
		{
			font = new Font("arial", Font.PLAIN, 18);
			barva = Color.BLACK;
			zarovnaniVertikalni = ZarovnaniVertikalni.TOP;
			zarovnaniHorizontalni = ZarovnaniHorizontalni.LEFT;
			
			initTextEfekt();
		}

		/**
		 * Creates an effect with no type and relays any property change on it as an "efekt" change
		 * of this object, so listeners of the decoration hear about effect edits.
		 */
		public void initTextEfekt()
		{
			efekt = new TextEfekt();
			efekt.addPropertyChangeListener(new PropertyChangeListener()
			{
				@Override public void propertyChange(PropertyChangeEvent evt)
				{
					firePropertyChange("efekt", null, efekt);
				}
			});
			efekt.setTyp(null); // bez efektu
		}

		public Font getFont()
		{
			return font;
		}
		
		/**
		 * Vrací font pøizpùsobený transformátoru. Aplikuje velikost skuteèného fontu na velikosti prvku.
		 */
		public Font getFont(TransformacePomeru trans)
		{
			float size = trans.transformuj(font.getSize2D());
			return font.deriveFont(size);
		}

		/**
		 * Each setter stores the value and fires a property change named after the field, passing
		 * null as the old value.
		 */
		public void setFont(Font font)
		{
			this.font = font;
			firePropertyChange("font", null, font);
		}

		public Color getBarva()
		{
			return barva;
		}

		public void setBarva(Color barva)
		{
			this.barva = barva;
			firePropertyChange("barva", null, barva);
		}

		public TextEfekt getEfekt()
		{
			return efekt;
		}

		/**
		 * The replacement effect does not get the relay listener that initTextEfekt attaches, so
		 * its own edits are not forwarded as "efekt" changes.
		 */
		public void setEfekt(TextEfekt efekt)
		{
			this.efekt = efekt;
			firePropertyChange("efekt", null, efekt);
		}

		public Rectangle getPruhled()
		{
			return pruhled;
		}

		public ZarovnaniHorizontalni getZarovnaniHorizontalni()
		{
			return zarovnaniHorizontalni;
		}

		public void setZarovnaniHorizontalni(ZarovnaniHorizontalni zarovnaniHorizontalni)
		{
			this.zarovnaniHorizontalni = zarovnaniHorizontalni;
			firePropertyChange("zarovnaniHorizontalni", null, zarovnaniHorizontalni);
		}

		public ZarovnaniVertikalni getZarovnaniVertikalni()
		{
			return zarovnaniVertikalni;
		}

		public void setZarovnaniVertikalni(ZarovnaniVertikalni zarovnaniVertikalni)
		{
			this.zarovnaniVertikalni = zarovnaniVertikalni;
			firePropertyChange("zarovnaniVertikalni", null, zarovnaniVertikalni);
		}
		
		public String getZarovnaniHorizontalniString()
		{
			return zarovnaniHorizontalni.toString();
		}
		
		/**
		 * Enum valueOf needs the exact constant name, so for example "left" throws
		 * IllegalArgumentException.
		 */
		public void setZarovnaniHorizontalniString(String zarovnaniHorizontalniString)
		{
			setZarovnaniHorizontalni(ZarovnaniHorizontalni.valueOf(zarovnaniHorizontalniString));
		}
		
		public String getZarovnaniVertikalniString()
		{
			return zarovnaniVertikalni.toString();
		}
		
		public void setZarovnaniVertikalniString(String zarovnaniVertikalniString)
		{
			setZarovnaniVertikalni(ZarovnaniVertikalni.valueOf(zarovnaniVertikalniString));
		}
		
		/**
		 * Vrátí pruhlednı prostor v zadanıch souøadnicích. Pøiète padding, aby písmo nikdy šlo drátem.
		 *
		 * @param padding			vyšší padding kvùli šilhání textu
		 */
		public Rectangle margin(Rectangle rectangle, TransformacePomeru transformacePomeru, boolean padding)
		{
			// padding základní linie písma
			float fontSize = getFontSize(transformacePomeru);

			// The inset s grows with the scaled font size. For fontSize 100: with padding it is 10
			// either way; without padding it is 1 with no effect and 5 with an effect. The int
			// cast truncates, so small fonts give 0.
			int s = 0;
			boolean noefect = (getEfekt() == null || getEfekt().getTyp() == null || getEfekt().getTyp().equals(TextEfekt.TextEfektType.NONE));
			if (padding)
			{
				s = (int) (fontSize * (noefect ? 0.1f : 0.1f));
			}
			else
			{
				s = (int) (fontSize * (noefect ? 0.01f : 0.05f));				
			}
			
			// Shrinks equally on all four sides; a rectangle narrower or lower than 2*s gets a
			// negative width or height.
			pruhled = new Rectangle(rectangle.x + s, rectangle.y + s, rectangle.width - s * 2, rectangle.height - s * 2);
			return pruhled;
		}

		protected float getFontSize(TransformacePomeru transformacePomeru)
		{
			return transformacePomeru.transformuj(font.getSize2D());
		}
		
		public void paint(Graphics2D g2, TransformacePomeru transformacePomeru, ImageQuality quality)
		{
			float fontSize = getFontSize(transformacePomeru);

			Rectangle2D area = new Rectangle2D.Float(pruhled.x, pruhled.y, pruhled.width, pruhled.height);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if (TeltazoDebug.instance().isActive())
			{
				g2.setColor(Color.GREEN);
				g2.draw(pruhled);
			}

			// automatické multiline rozsazení textu
			FontRenderContext frc = g2.getFontRenderContext();

			
			// Lines are laid out first and drawn afterwards, because vertical alignment needs
			// page, the total height of all lines.
			ArrayList<Radek> radky = new ArrayList();
			
			// The title becomes the first paragraph. split drops trailing empty strings, so blank
			// lines at the end of the text area produce no lines, while blank lines inside it do.
			String[] tokens = (nadpis.getText() + "\n" + text.getText()).split("\n");
			
			
			// Height of "A" at body size; it is stored in each Radek but not used for positioning.
			AttributedString lineString = new AttributedString("A");
			lineString.addAttribute(TextAttribute.FONT, font.deriveFont(fontSize / 5f));
			TextLayout lineLayout = new TextLayout(lineString.getIterator(), frc);
			float line = (float) lineLayout.getBounds().getHeight();
			// Running top offset of the next line within the block; after the loop it is the total
			// block height.
			float page = 0;
			
			for (String token: tokens)
			{
				// prázdná řádka se kreslí jako mezera
				String s = token;
				// An empty paragraph is laid out as a single space so it still takes up one line
				// height.
				if (token == null || token.length() == 0)
				{
					 s = " ";
				}
				
				AttributedString specialString = new AttributedString(s);

				Font xxx;
				// Any laid-out line makes page positive, so only the first paragraph (the title,
				// including all its wrapped lines) is bold at a third of the scaled size; every
				// other paragraph uses a fifth.
				if (page == 0)
				{
					xxx = font.deriveFont(Font.BOLD, fontSize / 3f);
				}
				else
				{
					xxx = font.deriveFont(fontSize / 5f);
				}
				specialString.addAttribute(TextAttribute.FONT, xxx);

				AttributedCharacterIterator aci = specialString.getIterator();
				int paragraphStart = aci.getBeginIndex();
				int paragraphEnd = aci.getEndIndex();
				LineBreakMeasurer lineBreakMeasurer = new LineBreakMeasurer(aci, frc);
				lineBreakMeasurer.setPosition(paragraphStart);
				// nextLayout breaks the paragraph into lines no wider than the area.
				while (lineBreakMeasurer.getPosition() < paragraphEnd)
				{
					TextLayout layout = lineBreakMeasurer.nextLayout((float) area.getWidth());
					// Justifies every line except the last of each paragraph, which keeps its
					// natural width.
					if (ZarovnaniHorizontalni.JUSTIFY.equals(getZarovnaniHorizontalni()) && lineBreakMeasurer.getPosition() < paragraphEnd)
					{
						layout = layout.getJustifiedLayout((float) area.getWidth());
					}
					
					// The line is recorded with its top offset before page advances by its
					// descent, leading and ascent.
					radky.add(new Radek(token, layout, line, page));
					page = page + layout.getDescent();
					page = page + layout.getLeading();
					page = page + layout.getAscent();
				}
			}
			
			// již se to nevejde do prostoru
			if (ImageQuality.PRACOVNI.equals(quality) && page > area.getHeight())
			{
				g2.setColor(new Color(255, 191, 191));
				g2.fill(pruhled);
				
				if (font.getSize() > 1)
				{
					setFont(font.deriveFont(font.getSize() * 0.9f));
				}
				return;
			}
			
			// DEBUG
			if (TeltazoDebug.instance().isActive() && ImageQuality.PRACOVNI.equals(quality))
			{
				Font tmp = g2.getFont();
				g2.setFont(new Font("Dialog", Font.BOLD, 10));
				g2.setColor(Color.BLUE);
				// Shows the block height against the area height, 11px below the bottom edge of
				// the area.
				g2.drawString("page=" + page + " area=" + area.getHeight(), Math.round(area.getX()), Math.round(area.getY() + area.getHeight()) +  11);
				g2.setFont(tmp);
			}
			
			// Each line gets its own x from horizontal alignment and a baseline y from its offset
			// and the vertical alignment.
			for (Radek radek: radky)
			{
				// TODO: optimalizace vyvolávání f() na instanèních promìnnıch + volat pouze jednotlivì parametry, které se líší
				float x = radek.getX(area);
				float y = radek.getY(area, page);

				// stínící efekt
				if (getEfekt() != null && getEfekt().getTyp() != null && !getEfekt().getTyp().equals(TextEfekt.TextEfektType.NONE))
				{
					Shape shape = radek.getLayout().getOutline(AffineTransform.getTranslateInstance(x, y));
					getEfekt().getAreaEffect(transformacePomeru, fontSize).apply(g2, shape, pruhled.width, pruhled.height);
				}

				g2.setPaint(getBarva());
				radek.getLayout().draw(g2, x, y);
			}
		}
		
		/**
		 * Pøevede na value object. Nepøevádí všechny atributy, zobrazuje kompatibilní VO.
		 */
		public DekoraceTextVO toVO()
		{
			DekoraceTextVO vo = new DekoraceTextVO();
			vo.setBarvaEfektu(BinderUtils.toBarvaVO(efekt.getBarva()));
			vo.setBarvaTextu(BinderUtils.toBarvaVO(barva));
			vo.setEfektIntenzita(efekt.getIntenzita());
			
			vo.setFont(new FontVO(font.getName(), font.getStyle(), font.getSize()));
			
			vo.setHalign(DekoraceTextHalign.fromString(zarovnaniHorizontalni.toString()));
			vo.setValign(DekoraceTextValign.fromString(zarovnaniVertikalni.toString()));
			vo.setEfekt(DekoraceTextEfekt.fromString((efekt.getTyp() == null ? TextEfekt.TextEfektType.NONE : efekt.getTyp()).toString()));
			
			return vo;
		}
		
		
		/**
		 * One laid-out line; actual is its top offset within the text block and line is the body
		 * line height measured in paint.
		 */
		private class Radek
		{
			String token;
			TextLayout layout;
			float line;
			float actual;

			Radek(String token, TextLayout layout, float line, float actual)
			{
				this.token = token;
				this.layout = layout;
				this.line = line;
				this.actual = actual;
			}

			/**
			 * Leaves token null, which debugRadek prints as null.
			 */
			Radek(TextLayout layout, float line, float actual)
			{
				this.layout = layout;
				this.line = line;
				this.actual = actual;
			}

			public TextLayout getLayout()
			{
				return layout;
			}
			
			public Rectangle2D getBounds()
			{
				return layout.getBounds();
			}

			public float getActual()
			{
				return actual;
			}

			public float getLine()
			{
				return line;
			}

			/**
			 * Subtracting bounds x aligns the left edge of the ink, not the layout origin, with
			 * the area. With area x=10, width 200, bounds x=1, width 80: LEFT and JUSTIFY give 9,
			 * CENTER 69, RIGHT 129.
			 */
			public float getX(Rectangle2D area)
			{
				double x = area.getX() - getBounds().getX();
				// TODO: horizontální pozice na každé EXACTLY-rádce kvùli efektìm  - stíny, okraje
				if (ZarovnaniHorizontalni.CENTER.equals(getZarovnaniHorizontalni()))
				{
					x += (area.getWidth() - getBounds().getWidth()) / 2.0;
				}
				else if (ZarovnaniHorizontalni.RIGHT.equals(getZarovnaniHorizontalni()))
				{
					x += area.getWidth() - getBounds().getWidth();
				}
				return (float) x;
			}
			
			/**
			 * With area y=10, height 300, page 120, actual 40, ascent 15: TOP gives 65, BOTTOM
			 * 245, CENTER 155. When page exceeds the area height the shift is negative and the
			 * text starts above the area.
			 */
			public float getY(Rectangle2D area, float page)
			{
				// horní okraj + pozice řádky + účaří
				double y = area.getY() + getActual() + layout.getAscent();
				// spodní okraj
				if (ZarovnaniVertikalni.BOTTOM.equals(getZarovnaniVertikalni()))
				{
					y += (area.getHeight() - page);
				}
				// vertikální vycentrování
				else if (ZarovnaniVertikalni.CENTER.equals(getZarovnaniVertikalni()))
				{
					y += (area.getHeight() - page) / 2;
				}
				return (float) y;
			}
		}

		/**
		 * Keys come out in HashMap order, which is not fixed. Numbers are formatted as 0000.00; a
		 * token is a string that DecimalFormat rejects, so it is kept raw.
		 */
		protected String debugRadek(Radek r, Rectangle2D area, float page)
		{
			HashMap map = new HashMap();
			map.put("actu", r.actual);
			map.put("area", area.getHeight());
			map.put("page", page);
			map.put("rezy", r.getY(area, page));
			map.put("text", r.token);

			StringBuilder sb = new StringBuilder();
			DecimalFormat df = new DecimalFormat("0000.00");
			for (Object k: map.keySet())
			{
				Object v = map.get(k);
				try
				{
					v = df.format(v);
				}
				catch (Exception ex)
				{
				}
				sb.append(k).append("=").append(v).append(" ");
			}
			return sb.toString();
		}
	}
	
	public enum ZarovnaniHorizontalni
	{
		LEFT, CENTER, RIGHT, JUSTIFY;
		
		/**
		 * JUSTIFY is mapped to LEFT; the other names pass through unchanged to the SwingX enum.
		 */
		public AbstractLayoutPainter.HorizontalAlignment getHorizontalAlignment()
		{
			return AbstractLayoutPainter.HorizontalAlignment.valueOf(toString().equals("JUSTIFY") ? "LEFT" : toString());
		}
	};

	public enum ZarovnaniVertikalni
	{
		TOP, BOTTOM, CENTER;
		
		public AbstractLayoutPainter.VerticalAlignment getVerticalAlignment()
		{
			// Passes the name through unchanged, so each constant needs a same-named SwingX
			// VerticalAlignment constant.
			return AbstractLayoutPainter.VerticalAlignment.valueOf(toString());
		}
	}
	
	public class TestPanel extends JPanel
	{
		/**
		 * Fixed 40x40 swatch filled with the given background colour.
		 */
		private TestPanel(Color color)
		{
			setPreferredSize(new Dimension(40, 40));
			setBackground(color);
		}
	}
}
