/*
 * List cell renderer that keeps the default colours and selection look of DefaultListCellRenderer
 * and replaces only the cell text.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.utils.i18n.Dictionary;

import java.awt.Component;
import java.util.Locale;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class LocaleListCellRenderer extends DefaultListCellRenderer
{
	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
        // Called first for the selection colours and border; the text it sets is then overwritten
        // by value type.
        super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (value instanceof Locale)
        {
            Locale l = (Locale)value;
            // A Locale cell shows its language name in the application's current locale, so the
            // same item reads differently after the interface language changes.
            setText(l!=null?l.getDisplayLanguage(Lokalizace.instance().getLocale()):"");
        } else if (value instanceof String)
        {
            setText((String)value);
        } else if (value instanceof Dictionary)
        {
            Dictionary l = (Dictionary)value;
            // A Dictionary cell shows the country of its locale rather than the language.
            setText(l.getLocale().getDisplayCountry(Lokalizace.instance().getLocale()));
        } else {
            // Null and any other type render as an empty cell.
            setText("");
        }

        return this;
    }

}
