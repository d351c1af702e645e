package cz.teltazo.bestphotobook.client.loading;

import cz.teltazo.bestphotobook.client.ui.CreatorFrame;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

/**
 * Debug view of the image caches registered in CacheMonitor: for each cache its name, the number
 * of images against the limit, the memory they take and how many reads and writes it had since
 * the last refresh. The table is refreshed every second while the dialog is open; "Empty all"
 * clears every cache that is not global, as closing a project does.
 */
public class CacheMonitorDialog extends JDialog {

	/** Refresh period of the table in milliseconds. */
	private static final int PERIOD = 1000;

	private CacheTableModel model = new CacheTableModel();
	private Timer timer;

	public CacheMonitorDialog() {
		super(CreatorFrame.instance(), "Cache");
		initComponents();
		timer = new Timer(PERIOD, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				model.refresh();
			}
		});
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				timer.start();
			}

			@Override
			public void windowClosed(WindowEvent e) {
				timer.stop();
			}
		});
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		model.refresh();
		pack();
		setLocationRelativeTo(getOwner());
	}

	private void initComponents() {
		JTable table = new JTable(model);
		JScrollPane scroll = new JScrollPane(table);
		scroll.setPreferredSize(new Dimension(560, 160));

		JButton buttonEmpty = new JButton("Empty all");
		buttonEmpty.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CacheMonitor.emptyAll();
				model.refresh();
			}
		});
		JButton buttonClose = new JButton("Close");
		buttonClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(buttonEmpty);
		buttons.add(buttonClose);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(scroll, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	/**
	 * One row per cache. The values are read once per refresh, because reading the activity
	 * counters of an ImageCache resets them.
	 */
	private static class CacheTableModel extends AbstractTableModel {

		private static final String[] COLUMNS = {"Name", "Images", "Limit", "MB", "Reads", "Writes", "Global"};
		private Object[][] rows = new Object[0][];

		void refresh() {
			ImageCache[] caches = CacheMonitor.getAll().toArray(new ImageCache[0]);
			Object[][] nove = new Object[caches.length][];
			for (int i = 0; i < caches.length; i++) {
				ImageCache cache = caches[i];
				Integer limit = cache.getLimitSize();
				nove[i] = new Object[] {cache.getName(), cache.getCacheSize(), limit == null ? "-" : limit,
					cache.getBytesSize(), cache.getCacheActivityRead(), cache.getCacheActivityWrite(),
					cache.isGlobal()};
			}
			rows = nove;
			fireTableDataChanged();
		}

		@Override
		public int getRowCount() {
			return rows.length;
		}

		@Override
		public int getColumnCount() {
			return COLUMNS.length;
		}

		@Override
		public String getColumnName(int column) {
			return COLUMNS[column];
		}

		@Override
		public Object getValueAt(int row, int column) {
			return rows[row][column];
		}
	}
}
