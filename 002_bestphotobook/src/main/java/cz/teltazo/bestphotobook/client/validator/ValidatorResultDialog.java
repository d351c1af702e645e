/*
 * Modal dialog over CreatorFrame.instance() that lists validation messages, one InfoMessage per
 * row, and offers buttons that depend on the message levels. If any message has level 0, only a
 * close button is shown; otherwise back and continue buttons let the caller choose. Each button
 * stores ACTION_CANCEL or ACTION_CONTINUE in action and hides the dialog. getResult reads that
 * value after its modal setVisible call returns.
 */
package cz.teltazo.bestphotobook.client.validator;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.components.BigButton;
import cz.teltazo.bestphotobook.client.ui.components.InfoMessage;
import cz.teltazo.bestphotobook.client.ui.components.Message;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class ValidatorResultDialog extends JDialog 
{
    public static final int ACTION_CONTINUE = 0;
    public static final int ACTION_CANCEL = 1;
    
    public ValidatorResultDialog(ArrayList<Message> messages)
    {
        // true makes the dialog modal, so setVisible(true) blocks the caller until a button or the
        // window frame closes it.
        super(CreatorFrame.instance(), true);
        initComponents();
        
        // A single level 0 message turns off the continue option; an empty list keeps canContinue
        // true and shows back and continue.
        boolean canContinue = true;
        for (Message m : messages)
            if (m.getLevel() == 0)
                canContinue = false;
        
        panelTyp1.setVisible(!canContinue);
        panelTyp2.setVisible(canContinue);
        
        this.messages = messages;
        for (Message m : messages)
            container.add(new InfoMessage(m));
        // Height is 80 plus 40 per message, so three messages give 450 by 200; this replaces the
        // size that pack set in initComponents.
        setSize(450, 80 + 40 * messages.size());
        setLocationRelativeTo(CreatorFrame.instance());
    }
    
    /**
     * Field initializers run before the constructor body, so this empty list does not overwrite
     * the assignment made in the constructor.
     */
    private ArrayList<Message> messages = new ArrayList<Message>();
    
    /**
     * Stays ACTION_CANCEL unless continue is pressed, so closing the window by its frame also
     * yields cancel.
     */
    private int action = ACTION_CANCEL;
    
    /**
     * Shows the dialog and, because it is modal, returns only after it is hidden, giving the
     * choice made meanwhile.
     */
    public int getResult()
    {
        setVisible(true);
        return action;
    }

    private BigButton bigButton1;
    private BigButton bigButton2;
    private BigButton bigButton4;
    private JPanel container;
    private JPanel panelTyp1;
    private JPanel panelTyp2;

    private void initComponents()
    {
        panelTyp1 = new JPanel();
        bigButton4 = new BigButton();
        panelTyp2 = new JPanel();
        bigButton1 = new BigButton();
        bigButton2 = new BigButton();
        container = new JPanel();

        // Closing by the window frame disposes the dialog without touching action.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new GridBagLayout());

        bigButton4.setIconResource("gtk-close");
        bigButton4.setText(Lokalizace.get("close"));
        bigButton4.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                bigButton4ActionPerformed(evt);
            }
        });

        GroupLayout panelTyp1Layout = new GroupLayout(panelTyp1);
        panelTyp1.setLayout(panelTyp1Layout);
        // A gap of preferred width 320 that can grow pushes the close button to the trailing edge.
        panelTyp1Layout.setHorizontalGroup(
            panelTyp1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, panelTyp1Layout.createSequentialGroup()
                .addContainerGap(320, Short.MAX_VALUE)
                .add(bigButton4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        panelTyp1Layout.setVerticalGroup(
            panelTyp1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, panelTyp1Layout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .add(bigButton4, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // The close row sits in grid row 1 and stretches only horizontally.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        getContentPane().add(panelTyp1, gridBagConstraints);

        bigButton1.setIconResource("gtk-go-left");
        bigButton1.setText(Lokalizace.get("validator.back"));
        bigButton1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                bigButton1ActionPerformed(evt);
            }
        });

        bigButton2.setIconResource("gtk-go-right");
        bigButton2.setText(Lokalizace.get("validator.continue"));
        bigButton2.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                bigButton2ActionPerformed(evt);
            }
        });

        GroupLayout panelTyp2Layout = new GroupLayout(panelTyp2);
        panelTyp2.setLayout(panelTyp2Layout);
        // Back sits at the leading edge and continue at the trailing edge, kept apart by a
        // growable gap of preferred width 308.
        panelTyp2Layout.setHorizontalGroup(
            panelTyp2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(panelTyp2Layout.createSequentialGroup()
                .addContainerGap()
                .add(bigButton1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED, 308, Short.MAX_VALUE)
                .add(bigButton2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        panelTyp2Layout.setVerticalGroup(
            panelTyp2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, panelTyp2Layout.createSequentialGroup()
                .addContainerGap(-1, Short.MAX_VALUE)
                .add(panelTyp2Layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(bigButton1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                    .add(bigButton2, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        getContentPane().add(panelTyp2, gridBagConstraints);

        // Zero rows and one column stack each InfoMessage in its own equal-height row.
        container.setLayout(new GridLayout(0, 1));

        // Only the message list has vertical weight, so it takes any extra height while the button
        // rows keep their preferred height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        getContentPane().add(container, gridBagConstraints);

        pack();
    }
    
    /**
     * Back returns cancel, the same result as close.
     */
    private void bigButton1ActionPerformed(ActionEvent evt)
    {
        action = ACTION_CANCEL; 
        setVisible(false);
    }

    private void bigButton2ActionPerformed(ActionEvent evt)
    {
        action = ACTION_CONTINUE;
        setVisible(false);
    }

    private void bigButton4ActionPerformed(ActionEvent evt)
    {
        action = ACTION_CANCEL;
        setVisible(false);
    }

}
