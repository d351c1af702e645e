/*
 * Shows short status messages one at a time in a single label. Producers call infoMessage,
 * alertMessage or criticalMessage, which put a Message on a concurrent queue and wake the cycler
 * thread by notifying on it. The thread drains the queue, flashes the background in the message
 * color, keeps the text for the message delay and then clears it. Only the no-argument constructor
 * starts the cycler; the other constructor just shows one fixed message.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import cz.teltazo.bestphotobook.client.CreatorResources;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfoMessage extends JPanel {

    protected Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Shared between caller threads and the cycler; getQueue exposes it directly.
     */
    private ConcurrentLinkedQueue<Message> queue = new ConcurrentLinkedQueue<Message>();
    private Thread cycler;

    public InfoMessage() {
        initComponents();
        // nastartuju cyklera
        cycler = new Thread("InfoMessage cycler") {

            // Fades the color from full opacity downward in ten 20 ms steps: alpha goes 255, 230,
            // and so on down to round(0.1 * 255) = 26, about 200 ms per flash.
            private void flash(Color c) throws InterruptedException {
                int steps = 10;
                for (float i = steps; i >0; i--) {
                    int alpha = Math.round((i / steps)*255f);
                    setBackground(new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha));
                    getParent().invalidate();
                    getParent().repaint();
                    sleep(20);
                }
            }

            @Override
            public void run() {
                // Loops until the thread is interrupted; when the queue is empty it waits on the
                // cycler monitor, which queueMessage notifies after adding a message.
                do {
                    try {
                        Message m = queue.poll();
                        if (m != null) {
                            // zpracuvam zpravu
                            setMessage(m);
                            // Without a parent the message is set but never flashed or cleared,
                            // and the loop goes straight on to the next message.
                            if (getParent() != null) {
                                // zobrazim blik
                                
                                setOpaque(true);
                                try {
                                    sleep(50);
                                    for (int i = 0; i < m.getFlashCount(); i++) {
                                        flash(m.getFlashColor());
                                    }
                                    // Returns to transparent after flashing, then the text stays
                                    // for the message delay before it is cleared; the finally
                                    // block restores transparency even if a sleep is interrupted.
                                    setOpaque(false);
                                    getParent().invalidate();
                                    getParent().repaint();
                                    sleep(m.getDelay());
                                    setMessage(null);
                                    sleep(50);
                                } finally {
                                    setOpaque(false);
                                }
                            }
                        } else {
                            // budu cekat
                            synchronized (cycler) {
                                cycler.wait();
                            }
                        }
                    } catch (InterruptedException ex) {
                        log.error("Interrupted", ex);
                    }
                } while (!isInterrupted());
            }
        };
        cycler.start();
    }

    /**
     * Displays m at once without starting the cycler, so this instance shows only that message.
     */
    public InfoMessage(Message m) {
        initComponents();
        setMessage(m);
    }

    /**
     * The message is queued before the notify so the woken cycler finds it on its next poll.
     */
    protected void queueMessage(int level, String message) {
        queue.add(new Message(level, message));
        synchronized (cycler) {
            cycler.notify();
        }
    }

    public ConcurrentLinkedQueue<Message> getQueue() {
        return queue;
    }

    /**
     * Null clears both icon and text; otherwise the icon is loaded at 16 pixels by the message's
     * icon name.
     */
    public void setMessage(Message m) {
        field.setIcon(m == null ? null : CreatorResources.getIcon(m.getIconName(), 16));
        field.setText(m == null ? null : m.getMessage());
    }

    public void infoMessage(String message) {
        queueMessage(2, message);
    }

    public void alertMessage(String message) {
        queueMessage(1, message);
    }

    public void criticalMessage(String message) {
        queueMessage(0, message);
    }

    private void initComponents() {

        field = new FieldLabel();

        setOpaque(false);
        setMinimumSize(new Dimension(25, 25));
        setPreferredSize(new Dimension(100, 25));
        setLayout(new GridBagLayout());

        field.setSkinColor("Contrast");
        field.setText(" ");
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(1, 5, 3, 5);
        add(field, gridBagConstraints);
    }

    private FieldLabel field;
}
