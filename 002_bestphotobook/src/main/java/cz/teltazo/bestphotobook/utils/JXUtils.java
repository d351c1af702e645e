/*
 * Static helpers that configure columns of a JXTable: titles, editability, renderers, fixed or
 * resizable widths and sort order. Each per-column helper first checks the index against the
 * table's current column count and does nothing when the index is too large. The bulk helpers
 * simply loop over the per-column ones.
 */
package cz.teltazo.bestphotobook.utils;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.decorator.SortOrder;
import org.jdesktop.swingx.table.TableColumnExt;

public class JXUtils {

    public static void setColumnTitle(JXTable table, int column, String title) {

        // An index at or past the column count is ignored instead of raising an error.
        if (column < table.getColumnCount()) {

            TableColumnExt tableColumn = table.getColumnExt(column);

            if (tableColumn != null) {

                tableColumn.setTitle(title);
            }
        }
    }

    public static void setColumnEditable(JXTable table, int column, boolean editable) {

        if (column < table.getColumnCount()) {

            TableColumnExt tableColumn = table.getColumnExt(column);

            if (tableColumn != null) {

                tableColumn.setEditable(editable);
            }
        }
    }

    public static void setEditable(JXTable table, boolean editable) {

        // Uses the column count at the moment of the call, so columns added later keep their own
        // editable setting.
        for (int i = 0; i < table.getColumnCount(); i++) {

            setColumnEditable(table, i, editable);
        }
    }

    public static void setColumnTitles(JXTable table, String... titles) {

        // Titles map to columns by position. Titles beyond the column count are dropped by
        // setColumnTitle, and a shorter list leaves later columns unchanged.
        for (int i = 0; i < titles.length; i++) {

            setColumnTitle(table, i, titles[i]);
        }
    }

    public static void setColumnRenderer(JXTable table, int column, TableCellRenderer renderer) {

        if (column < table.getColumnCount()) {

            TableColumn tableColumn = table.getColumn(column);

            if (tableColumn != null) {

                tableColumn.setCellRenderer(renderer);
            }
        }
    }

    public static void setColumnWidth(JXTable table, int column, int width) {

        // Defaults to a fixed column: min, width, preferred and max all become the given width.
        setColumnWidth(table, column, width, false);
    }

    public static void setColumnWidth(JXTable table, int column, int width, boolean resizable) {

        try {

            if (column < table.getColumnCount()) {

                TableColumn tableColumn = table.getColumn(column);

                if (tableColumn != null) {

                    tableColumn.setResizable(resizable);
                    // The minimum is raised first because setWidth and setPreferredWidth clamp to
                    // the min and max bounds. For example, width 80 yields min 80, width 80 and
                    // preferred 80.
                    tableColumn.setMinWidth(width);
                    tableColumn.setWidth(width);
                    tableColumn.setPreferredWidth(width);

                    // A resizable column keeps its previous maximum, so the user can still widen
                    // it. A fixed one gets max equal to width, which pins it.
                    if (!resizable) {

                        tableColumn.setMaxWidth(width);
                    }
                }
            }

        } catch (Exception ex) {

            // Any exception is printed and swallowed, which can leave the column only partly
            // configured.
            ex.printStackTrace();
        }
    }

    public static void setColumnSorted(JXTable table, int column, boolean ascending) {

        // Turns sorting on for the whole table before the order is applied to the one column.
        table.setSortable(true);
        table.setSortOrder(column, ascending ? SortOrder.ASCENDING : SortOrder.DESCENDING);
    }
}
