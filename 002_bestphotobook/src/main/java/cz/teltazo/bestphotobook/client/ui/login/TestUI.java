/*
 * Builds a Swing preview screen that shows the same ten FieldLabel skin colours against three
 * backgrounds (a DarkPanel, a plain JPanel and this container itself) below a toolbar of test
 * actions. initComponents creates every widget first, then fills the three label rows, lays out
 * each panel with the swing-layout GroupLayout, and finally places the panels under the toolbar.
 * The toolbar opens an exception dialog, a colour chooser and a message listing the "test" key in
 * each loaded language; the bottom button leaves the screen through CreatorFrame.
 */
package cz.teltazo.bestphotobook.client.ui.login;

import cz.teltazo.bestphotobook.client.content.ContentManager;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.DarkPanel;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.dock.model.lokalizace.JazykVO;

import java.awt.Color;

import javax.swing.JColorChooser;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestUI extends CreatorContainer {
	protected Logger log = LoggerFactory.getLogger(getClass());
    /**
     * All widgets are built eagerly here, so the Lokalizace lookup for the toolbar label runs once
     * per instance.
     */
    public TestUI() {
        initComponents();
    }

    /**
     * Every field must exist before a layout refers to it; the three label rows differ only in
     * which panel receives them and what background that panel shows.
     */
    private void initComponents() {
        darkPanel1 = new DarkPanel();
        jPanel2 = new javax.swing.JPanel();
        fieldLabel11 = new FieldLabel();
        fieldLabel12 = new FieldLabel();
        fieldLabel13 = new FieldLabel();
        fieldLabel14 = new FieldLabel();
        fieldLabel15 = new FieldLabel();
        fieldLabel16 = new FieldLabel();
        fieldLabel17 = new FieldLabel();
        fieldLabel18 = new FieldLabel();
        fieldLabel19 = new FieldLabel();
        fieldLabel20 = new FieldLabel();
        jPanel3 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        fieldLabel1 = new FieldLabel();
        fieldLabel2 = new FieldLabel();
        fieldLabel3 = new FieldLabel();
        fieldLabel4 = new FieldLabel();
        fieldLabel5 = new FieldLabel();
        fieldLabel9 = new FieldLabel();
        fieldLabel7 = new FieldLabel();
        fieldLabel8 = new FieldLabel();
        fieldLabel10 = new FieldLabel();
        fieldLabel6 = new FieldLabel();
        jPanel4 = new javax.swing.JPanel();
        fieldLabel21 = new FieldLabel();
        fieldLabel22 = new FieldLabel();
        fieldLabel23 = new FieldLabel();
        fieldLabel24 = new FieldLabel();
        fieldLabel25 = new FieldLabel();
        fieldLabel26 = new FieldLabel();
        fieldLabel27 = new FieldLabel();
        fieldLabel28 = new FieldLabel();
        fieldLabel29 = new FieldLabel();
        fieldLabel30 = new FieldLabel();
        dailyButton1 = new DailyButton();
        jToolBar1 = new javax.swing.JToolBar();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton4 = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();

        // jPanel2 sits inside darkPanel1; making it non-opaque lets the dark background show
        // behind the labels so each skin colour is seen against it.
        jPanel2.setOpaque(false);

        // Each label's text names the skin colour it is given, so a wrong mapping shows at a
        // glance.
        fieldLabel11.setSkinColor("Contrast");
        fieldLabel11.setText("Contrast");
        jPanel2.add(fieldLabel11);

        fieldLabel12.setSkinColor("Foreground");
        fieldLabel12.setText("Foreground");
        jPanel2.add(fieldLabel12);

        fieldLabel13.setSkinColor("UltraLight");
        fieldLabel13.setText("UltraLight");
        jPanel2.add(fieldLabel13);

        fieldLabel14.setSkinColor("ExtraLight");
        fieldLabel14.setText("ExtraLight");
        jPanel2.add(fieldLabel14);

        // No setSkinColor call for Light, so this label keeps FieldLabel's default colour; the
        // same holds in the other two rows.
        fieldLabel15.setText("Light");
        jPanel2.add(fieldLabel15);

        fieldLabel16.setSkinColor("Mid");
        fieldLabel16.setText("Mid");
        jPanel2.add(fieldLabel16);

        fieldLabel17.setSkinColor("Dark");
        fieldLabel17.setText("Dark");
        jPanel2.add(fieldLabel17);

        fieldLabel18.setSkinColor("UltraDark");
        fieldLabel18.setText("UltraDark");
        jPanel2.add(fieldLabel18);

        fieldLabel19.setSkinColor("BackgroundLight");
        fieldLabel19.setText("BackgroundLight");
        jPanel2.add(fieldLabel19);

        fieldLabel20.setSkinColor("BackgroundDark");
        fieldLabel20.setText("BackgroundDark");
        jPanel2.add(fieldLabel20);

        // A 0-to-386 spacer sets darkPanel1's preferred width to 386, which matches 46 + 235 +
        // 105: a fixed left inset of 46, jPanel2 fixed at 235, and a right gap that is the only
        // part allowed to grow.
        org.jdesktop.layout.GroupLayout darkPanel1Layout = new org.jdesktop.layout.GroupLayout(darkPanel1);
        darkPanel1.setLayout(darkPanel1Layout);
        darkPanel1Layout.setHorizontalGroup(
            darkPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 386, Short.MAX_VALUE)
            .add(darkPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(darkPanel1Layout.createSequentialGroup()
                    .add(46, 46, 46)
                    .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 235, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(105, Short.MAX_VALUE))
            )
        );
        // Same pattern vertically: 19 + 78 + 20 = 117 equals the spacer height, and only the
        // bottom gap stretches.
        darkPanel1Layout.setVerticalGroup(
            darkPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 117, Short.MAX_VALUE)
            .add(darkPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(darkPanel1Layout.createSequentialGroup()
                    .add(19, 19, 19)
                    .add(jPanel2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 78, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(20, Short.MAX_VALUE))
            )
        );

        // Labels appear in the order they are added; the field numbers are out of sequence here
        // (fieldLabel9 shows Mid, fieldLabel6 shows BackgroundDark), so go by the add calls rather
        // than the names when changing a colour.
        fieldLabel1.setSkinColor("Contrast");
        fieldLabel1.setText("Contrast");
        jPanel1.add(fieldLabel1);

        fieldLabel2.setSkinColor("Foreground");
        fieldLabel2.setText("Foreground");
        jPanel1.add(fieldLabel2);

        fieldLabel3.setSkinColor("UltraLight");
        fieldLabel3.setText("UltraLight");
        jPanel1.add(fieldLabel3);

        fieldLabel4.setSkinColor("ExtraLight");
        fieldLabel4.setText("ExtraLight");
        jPanel1.add(fieldLabel4);

        fieldLabel5.setText("Light");
        jPanel1.add(fieldLabel5);

        fieldLabel9.setSkinColor("Mid");
        fieldLabel9.setText("Mid");
        jPanel1.add(fieldLabel9);

        fieldLabel7.setSkinColor("Dark");
        fieldLabel7.setText("Dark");
        jPanel1.add(fieldLabel7);

        fieldLabel8.setSkinColor("UltraDark");
        fieldLabel8.setText("UltraDark");
        jPanel1.add(fieldLabel8);

        fieldLabel10.setSkinColor("BackgroundLight");
        fieldLabel10.setText("BackgroundLight");
        jPanel1.add(fieldLabel10);

        fieldLabel6.setSkinColor("BackgroundDark");
        fieldLabel6.setText("BackgroundDark");
        jPanel1.add(fieldLabel6);

        // jPanel1 keeps JPanel's default opaque background and sits in jPanel3, giving the plain
        // backdrop; 48 + 235 + 103 = 386, the same preferred width as darkPanel1, with the row
        // starting two pixels further right.
        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(48, 48, 48)
                .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 235, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(103, Short.MAX_VALUE))
        );
        // Top uses the default container gap, then jPanel1 at a fixed 78, then a bottom gap that
        // starts at 29 and takes any extra height.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 78, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(29, Short.MAX_VALUE))
        );

        // jPanel4 goes straight into this container with no wrapper; being non-opaque lets the
        // container's own background show behind its labels.
        jPanel4.setOpaque(false);

        fieldLabel21.setSkinColor("Contrast");
        fieldLabel21.setText("Contrast");
        jPanel4.add(fieldLabel21);

        fieldLabel22.setSkinColor("Foreground");
        fieldLabel22.setText("Foreground");
        jPanel4.add(fieldLabel22);

        fieldLabel23.setSkinColor("UltraLight");
        fieldLabel23.setText("UltraLight");
        jPanel4.add(fieldLabel23);

        fieldLabel24.setSkinColor("ExtraLight");
        fieldLabel24.setText("ExtraLight");
        jPanel4.add(fieldLabel24);

        fieldLabel25.setText("Light");
        jPanel4.add(fieldLabel25);

        fieldLabel26.setSkinColor("Mid");
        fieldLabel26.setText("Mid");
        jPanel4.add(fieldLabel26);

        fieldLabel27.setSkinColor("Dark");
        fieldLabel27.setText("Dark");
        jPanel4.add(fieldLabel27);

        fieldLabel28.setSkinColor("UltraDark");
        fieldLabel28.setText("UltraDark");
        jPanel4.add(fieldLabel28);

        fieldLabel29.setSkinColor("BackgroundLight");
        fieldLabel29.setText("BackgroundLight");
        jPanel4.add(fieldLabel29);

        fieldLabel30.setSkinColor("BackgroundDark");
        fieldLabel30.setText("BackgroundDark");
        jPanel4.add(fieldLabel30);

        dailyButton1.setText("Close");
        // The anonymous listeners only forward to the private handlers below, so behaviour changes
        // belong in those methods.
        dailyButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dailyButton1ActionPerformed(evt);
            }
        });

        // Rollover makes toolbar buttons draw their border only while the mouse is over them.
        jToolBar1.setRollover(true);

        jButton1.setText("exception");
        // Non-focusable toolbar buttons do not take keyboard focus when clicked; the text
        // positions apply relative to an icon, and none is set on these buttons.
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        jButton2.setText("colochooser");
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton2);

        // The label text is looked up once, during construction; nothing here refreshes it if the
        // language changes later.
        jButton3.setText(Lokalizace.get("test"));
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton3);

        jButton4.setText("jButton4");
        jButton4.setFocusable(false);
        jButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar1.add(jButton4);

        jButton5.setText("jButton5");
        jButton5.setFocusable(false);
        jButton5.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jButton5.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jToolBar1.add(jButton5);

        // Horizontally the close button hugs the right edge at its preferred size, jPanel3 and
        // darkPanel1 stretch across the width between container gaps, jPanel4 sits 40 pixels in at
        // a fixed 290, and the toolbar spans the full width outside those gaps with a preferred
        // 410.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, dailyButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, darkPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(40, 40, 40)
                        .add(jPanel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 290, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    )
                )
                .addContainerGap()
            )
            .add(jToolBar1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)
        );
        // Vertically: toolbar fixed at 25, a 27 gap, darkPanel1 and jPanel3 at preferred height
        // separated by related gaps, jPanel4 fixed at 76, then a gap of preferred 73 that absorbs
        // all spare height and so keeps the close button at the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .add(jToolBar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 25, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(27, 27, 27)
                .add(darkPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 76, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 73, Short.MAX_VALUE)
                .add(dailyButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
            )
        );
    }

    /**
     * Leaves this screen by asking CreatorFrame to pop its current container; this class holds
     * nothing that has to be released first.
     */
    private void dailyButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        CreatorFrame.instance().popContainer();
    }

    /**
     * A message-less RuntimeException is enough to exercise DialogFactory's exception dialog.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
    	DialogFactory.exception("Test exception", new RuntimeException());
    }

    /**
     * Opens JColorChooser's modal dialog starting at white; the method's result is not kept.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
    	JColorChooser.showDialog(this, "Select color", Color.WHITE);
    }

    /**
     * For each language from ContentManager this appends its code, a colon, the "test" text in
     * that language and two spaces; with two languages A and B the message reads "LokalizaceTest:
     * A:<text A>  B:<text B>  ", and with none it is just the prefix.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
    	StringBuilder sb = new StringBuilder();
    	for(JazykVO jazykVO : ContentManager.instance().getJazyky())
    		sb.append(jazykVO.getKod()).append(":").append(Lokalizace.instance().getStringJazyk("test", jazykVO.getKod())).append("  ");
    	DialogFactory.message("LokalizaceTest: " + sb.toString());
    }

    /**
     * fieldLabel1 to fieldLabel10 belong to jPanel1, fieldLabel11 to fieldLabel20 to jPanel2, and
     * fieldLabel21 to fieldLabel30 to jPanel4.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private DailyButton dailyButton1;
    private FieldLabel fieldLabel1;
    private FieldLabel fieldLabel2;
    private FieldLabel fieldLabel3;
    private FieldLabel fieldLabel4;
    private FieldLabel fieldLabel5;
    private FieldLabel fieldLabel6;
    private FieldLabel fieldLabel7;
    private FieldLabel fieldLabel8;
    private FieldLabel fieldLabel9;
    private FieldLabel fieldLabel10;
    private FieldLabel fieldLabel11;
    private FieldLabel fieldLabel12;
    private FieldLabel fieldLabel13;
    private FieldLabel fieldLabel14;
    private FieldLabel fieldLabel15;
    private FieldLabel fieldLabel16;
    private FieldLabel fieldLabel17;
    private FieldLabel fieldLabel18;
    private FieldLabel fieldLabel19;
    private FieldLabel fieldLabel20;
    private FieldLabel fieldLabel21;
    private FieldLabel fieldLabel22;
    private FieldLabel fieldLabel23;
    private FieldLabel fieldLabel24;
    private FieldLabel fieldLabel25;
    private FieldLabel fieldLabel26;
    private FieldLabel fieldLabel27;
    private FieldLabel fieldLabel28;
    private FieldLabel fieldLabel29;
    private FieldLabel fieldLabel30;
    private DarkPanel darkPanel1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JToolBar jToolBar1;
}
