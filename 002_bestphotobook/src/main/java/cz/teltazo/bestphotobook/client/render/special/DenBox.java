/*
 * Builds the layout of one day cell of a diary page, taking fonts, colours, the locale and the
 * calendar helpers from the global project, which must be a DiaryProjekt. The constructors only
 * build a tree of child boxes; painting is inherited from AbstractBox. A header shows the day
 * number and the weekday name, and radek chooses the body below it: a positive value gives an
 * annotation over ruled rows, zero splits the body between this day and the next, and a negative
 * value leaves the body empty.
 */
package cz.teltazo.bestphotobook.client.render.special;

import cz.teltazo.bestphotobook.client.model.ProjektSelector;
import cz.teltazo.bestphotobook.client.ui.plugin.product.diary.DiaryProjekt;
import cz.teltazo.bestphotobook.utils.CreatorUtils;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.GregorianCalendar;

public class DenBox extends AlignedBox
{
	
	/**
	 * mesic goes straight into GregorianCalendar.set, so it is zero-based: 0 is the first month.
	 */
	public DenBox(int rok,int mesic,int den,float relativeFont,int radek)
	{
		super(Alignment.CENTER, 95, 92);
		GregorianCalendar gc=new GregorianCalendar(getProjekt().getLocale());
		gc.set(rok, mesic, den);
		initialize(gc, relativeFont, null, radek);
	}
	
	/**
	 * The caller's calendar is used directly; when radek is 0 it is moved one day forward, and the
	 * caller sees that change.
	 */
	public DenBox(GregorianCalendar gc,float relativeFont,String anotace,int radek)
	{
		super(Alignment.CENTER, 95, 92);
		initialize(gc, relativeFont, anotace,radek);
	}
	
	private void initialize(GregorianCalendar gc,float relativeFont,String anotace,Integer radek)
	{
		DualTextBox textBox=new DualTextBox(getProjekt().getFontText(relativeFont));
		textBox.initFirst(getProjekt().getCalendarUtils().denCisloString(gc), getProjekt().getBarvaZvyrazneniText());
		textBox.initSecond(getProjekt().getCalendarUtils().denNazevString(gc).toLowerCase(), getProjekt().getBarvaNormalniText());
		
		add(new PositionBox(5, 0, 90, 6).add(textBox));
		
		// The body spans the full width and the bottom 90% of this cell.
		AbstractBox container=new AlignedBox(Alignment.BOTTOM, 100, 90);
		add(container);
		
		if(radek>0)
		{
			RichTextBox richTextBox=new RichTextBox(anotace,getProjekt().getFontText(relativeFont/2),getProjekt().getBarvaNormalniText());
			container.add(richTextBox);
			
			// One column of radek rows, filled top to bottom because horizontal is false. The loop
			// starts at 1, so radek-1 cells are filled and the last row stays empty: radek=4 gives
			// three ruled rows.
			GridFlowBox grid=new GridFlowBox(1,radek,false);
			grid.setBorder(getProjekt().getBarvaZvyrazneniFill());
			
			for (int i=1; i<radek;i++)
			{
				// Each row is 90% wide and centred; when the project shows lines, a line fills its
				// bottom 2%.
				AbstractBox root=new AlignedBox(Alignment.CENTER, 90, 100);
				if(getProjekt().isShowLines())
				{
					AlignedBox linka=new AlignedBox(Alignment.BOTTOM, 100, 2);
					linka.setBackground(getProjekt().getBarvaZvyrazneniFill());
					root.add(linka);
				}
				grid.add(root);
			}
			container.add(grid);
		}
		else if(radek==0)
		{
			// The top half of the body is an empty framed area for the current day.
			AbstractBox root=new AlignedBox(Alignment.TOP, 100, 50);
			root.setPaddingVertical(0.20f);
			root.setBorder(getProjekt().getBarvaZvyrazneniFill());
			container.add(root);
			
			// Moves the calendar on to the next day, so the header in the bottom half shows that
			// day.
			gc.add(GregorianCalendar.DATE,1);
			AbstractBox container1=new AlignedBox(Alignment.BOTTOM, 100, 50);
			
			DualTextBox textBox2=new DualTextBox(getProjekt().getFontText(relativeFont));
			textBox2.initFirst(getProjekt().getCalendarUtils().denCisloString(gc), getProjekt().getBarvaZvyrazneniText());
			textBox2.initSecond(getProjekt().getCalendarUtils().denNazevString(gc).toLowerCase(), getProjekt().getBarvaNormalniText());
			
			
			container1.add(new PositionBox(5, 15, 90, 6).add(textBox2));
			// The frame for the next day fills the bottom two thirds of that half, below its
			// header.
			AbstractBox root2=new AlignedBox(Alignment.BOTTOM, 100, 66);
			root2.setBorder(getProjekt().getBarvaZvyrazneniFill());
			container1.add(root2);
			container.add(container1);
		}
	}
	
	/**
	 * Builds a single TextBox with the weekday name at bottom left; getDenCislo does the same for
	 * the day of the month at bottom right, in the highlight colour.
	 */
	protected TextBox getDenNazev(GregorianCalendar gc,float relativeFont)
	{
		String textDenSlovy=CreatorUtils.getDayName(gc.get(GregorianCalendar.DAY_OF_WEEK),getProjekt().getLocale(),true);
		return new TextBox(Alignment.BOTTOM_LEFT, textDenSlovy, getProjekt().getFontText(relativeFont), getProjekt().getBarvaNormalniText());
	}
	protected TextBox getDenCislo(GregorianCalendar gc,float relativeFont)
	{
		String textDenCislo=String.valueOf(gc.get(GregorianCalendar.DAY_OF_MONTH));
		return new TextBox(Alignment.BOTTOM_RIGHT, textDenCislo, getProjekt().getFontText(relativeFont), getProjekt().getBarvaZvyrazneniText());
	}
		
	@Override
	public void paint(Graphics2D g2, Rectangle2D vnejsi, float pomer)
	{
		
		super.paint(g2, vnejsi, pomer);
		
	}
	
	
	private DiaryProjekt getProjekt() 
	{	
		// The global project is looked up on every call, so boxes built later see a changed
		// project; the cast fails if the global project is not a DiaryProjekt.
		return (DiaryProjekt) ProjektSelector.instance().getGlobal();
	}
}
