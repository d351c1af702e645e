/*
 * Combo box model listing the current year and the nine after it. Calendar.MONTH is zero-based, so
 * from July (index 6) onward the next year is preselected; before that, the current year is.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.DefaultComboBoxModel;

public class NextYearsComboBoxModel extends DefaultComboBoxModel {

   private static GregorianCalendar getCalendar() {
      GregorianCalendar gc = new GregorianCalendar();
      gc.setTime(new Date());
      return gc;
   }

   private static Integer[] getYears() {
      Integer[] years = new Integer[10];
      for (int i = 0; i < 10; i++) {
        years[i] = Integer.valueOf(getCalendar().get(Calendar.YEAR) + i);
      }
      return years;
   }

   public NextYearsComboBoxModel() {
      super(getYears());
      setSelectedItem(getElementAt(getCalendar().get(Calendar.MONTH)>5 ? 1 : 0));
   }
}
