/*
 * Combines a JSlider and a text field into one integer editor whose value is kept between the
 * minimum and the maximum. When the user moves the slider, stateChanged passes the position to
 * setValueBase and then writes it into the field. Text confirmed with Enter or by leaving the
 * field goes through fieldEvent into the value and the slider. Programmatic changes go through
 * setValue, which updates value, slider and field, while setSliderValue and the bound setters
 * raise sliderUpdating so the slider's own event does not loop back. Every stored value is
 * published as a "value" property change.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class IntegerSlider extends JPanel {

    /**
     * Starts with an empty 0..0 range; setMinimum and setMaximum widen it, and a null bound is
     * passed to the slider as 0.
     */
    private JSlider slider = new JSlider(0,0,0);
    private JFormattedTextField field = new JFormattedTextField();
    /**
     * Boxed so that value and bounds can be null before they are configured; clamping in
     * setValueBase stops at the first comparison that meets a null, because the unboxing exception
     * is swallowed there.
     */
    private Integer value;
    private Integer minimum;
    private Integer maximum;

    /**
     * Chooses the side of the panel that holds the text field; see setSwap.
     */
    private boolean swap = false;
    /**
     * Set while this class moves the slider itself, so only the user's moves are copied into value.
     */
    private boolean sliderUpdating = false;

    public IntegerSlider() {
        super(new BorderLayout(5,0));
        setOpaque(false);

        slider.setOpaque(false);
        slider.setExtent(1);
        add(slider,BorderLayout.CENTER);

        add(field,BorderLayout.EAST);

        // One row height of 24 pixels is shared by the field and the whole panel so the two parts
        // line up.
        int h = 24;
        field.setMinimumSize(new Dimension(40,h));
        field.setPreferredSize(new Dimension(60,h));
        this.setMinimumSize(new Dimension(80, h));
        this.setPreferredSize(new Dimension(120, h));

        initListeners();
    }

    protected void initListeners() {
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Drops slider events caused by this class itself; otherwise setSliderValue would
                // re-enter stateChanged and fire a second value change.
                if (!sliderUpdating) IntegerSlider.this.stateChanged(e);
            }
        });

        field.addFocusListener(new FocusListener() {
            public void focusGained(FocusEvent e) {
                // Refreshes the text from value when editing starts and selects it, so typing
                // replaces the whole number.
                field.setText(String.valueOf(value));
                field.selectAll();
            }

            public void focusLost(FocusEvent e) {
                fieldEvent();
            }
        });

        field.addKeyListener( new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if ((KeyEvent.VK_ENTER == e.getKeyCode())) {
                    // Enter commits the text the same way as leaving the field; selecting it again
                    // keeps the number ready to be overtyped.
                    fieldEvent();
                    field.selectAll();
                }
            }
        });
    }

    /**
     * Commits the typed text. An in-range number goes to value and slider, and the field keeps
     * what the user typed. An out-of-range number goes through setValue, so the field is rewritten
     * with the clamped number: typing 150 with range 0..100 shows 100. Text that does not parse,
     * or a comparison against a null bound, throws and is ignored, and value stays unchanged.
     */
    private void fieldEvent() {
        try
        {
            Integer local = Integer.parseInt(field.getText());
            if (local > maximum | local < minimum) {
                this.setValue(local);
            }
            else {
                setValueBase(local);
                setSliderValue(local==null?0:local);
            }
        }
        catch (Exception ex)
        {
            // ignore
        }
    }

    public Integer getValue() {
        return value;
    }

    /**
     * Stores and clamps the value without touching slider or field; callers refresh those
     * themselves. The event carries a null old value, so it is delivered even when the number did
     * not change.
     */
    public void setValueBase(Integer param) {
        this.value = param;
        try
        {
            if (value > maximum ) value = maximum;
            if (value < minimum ) value = minimum;
        }
        catch (Exception ex)
        {
            // ignore
        }
        firePropertyChange("value", null, this.value);
    }

    /**
     * Entry point for programmatic changes: clamps through setValueBase, moves the slider quietly,
     * then rewrites the field. A null value puts the slider at 0.
     */
    public void setValue(Integer param) {
        setValueBase(param);
        setSliderValue(value==null?0:value);
        field.setText(String.valueOf(value));
    }

    public Integer getMaximum() {
        return maximum;
    }

    /**
     * Updates the bound and the slider range with slider events suppressed, then pulls an existing
     * value down through setValue. With value 80, setMaximum(50) leaves value, slider and field at
     * 50.
     */
    public void setMaximum(Integer maximum) {
        this.maximum = maximum;
        sliderUpdating = true;
        try {
            slider.setMaximum(maximum==null?0:maximum);
        } finally {
            sliderUpdating = false;
        }
        firePropertyChange("Maximum", null, maximum);
        if (maximum!=null && value!=null && value > maximum ) setValue(maximum);
    }

    public Integer getMinimum() {
        return minimum;
    }

    /**
     * Mirrors setMaximum for the lower bound: with value 3, setMinimum(10) raises value, slider
     * and field to 10.
     */
    public void setMinimum(Integer minimum) {
        this.minimum = minimum;
        sliderUpdating = true;
        try {
            slider.setMinimum(minimum==null?0:minimum);
        } finally {
            sliderUpdating = false;
        }
        firePropertyChange("Minimum", null, minimum);
        if (minimum!=null && value!=null && value < minimum) setValue(minimum);
    }

    /**
     * The finally block clears the flag even if the slider throws, so later user moves still reach
     * stateChanged.
     */
    private void setSliderValue(int n) {
        sliderUpdating = true;
        try {
            slider.setValue(n);
        } finally {
            sliderUpdating = false;
        }
    }

    /**
     * Handles user slider moves: copies the slider position into value, which fires the property
     * change, and shows it in the field.
     */
    public void stateChanged(ChangeEvent e) {
        this.setValueBase(slider.getValue());
        field.setText(String.valueOf(value));
    }

    /**
     * A JPanel does not pass its enabled state to its children, so the slider and the field are
     * switched here as well.
     */
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        slider.setEnabled(enabled);
        field.setEnabled(enabled);
    }

    public boolean isSwap() {
        return swap;
    }

    /**
     * Puts the field on the west side when swap is true and on the east side otherwise.
     */
    public void setSwap(boolean swap) {
        this.swap = swap;
        remove(field);
        add(field,swap?BorderLayout.WEST:BorderLayout.EAST);
    }

    public void setFieldVisible(boolean aFlag)
    {
        field.setVisible(aFlag);
    }

    public boolean isFieldVisible()
    {
        return field.isVisible();
    }

    public void setPaintTicks(boolean b)
    {
        slider.setPaintTicks(b);
    }

    public void setMinorTickSpacing(int n)
    {
        slider.setMinorTickSpacing(n);
    }

    public void setMajorTickSpacing(int n)
    {
        slider.setMajorTickSpacing(n);
    }

    public void setSnapToTicks(boolean b)
    {
        slider.setSnapToTicks(b);
    }

    public boolean getSnapToTicks()
    {
        return slider.getSnapToTicks();
    }

    public boolean getPaintTicks()
    {
        return slider.getPaintTicks();
    }

    public int getMinorTickSpacing()
    {
        return slider.getMinorTickSpacing();
    }

    public int getMajorTickSpacing()
    {
        return slider.getMajorTickSpacing();
    }

    /**
     * Registers directly on the inner slider, so these listeners also see the moves this class
     * makes itself; sliderUpdating hides those moves only from the internal listener.
     */
    public void addChangeListener(ChangeListener l)
   {
       slider.addChangeListener(l);
   }
}
