/*
 * Tests IntegerSlider, a component that holds a JSlider and a JFormattedTextField: moving the
 * inner slider must update the value, the text and a single "value" event, and a value set before
 * the range must survive the range being set.
 */
package cz.teltazo.bestphotobook.client.ui.components;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JSlider;

import org.junit.Test;

public class IntegerSliderTest {

	/**
	 * Returns the first direct child of the given type and fails the test if there is none.
	 */
	private static <T> T child(IntegerSlider s, Class<T> type) {
		for (java.awt.Component c : s.getComponents()) {
			if (type.isInstance(c)) {
				return type.cast(c);
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	@Test
	public void movingTheSliderUpdatesAndAnnouncesTheValue() {
		IntegerSlider s = new IntegerSlider();
		s.setMinimum(5);
		s.setMaximum(100);
		s.setValue(10);
		final List<Object> announced = new ArrayList<Object>();
		s.addPropertyChangeListener("value", new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				announced.add(evt.getNewValue());
			}
		});

		// This moves the inner slider the way a drag would, not through the component's own
		// setter.
		child(s, JSlider.class).setValue(42);

		assertEquals(Integer.valueOf(42), s.getValue());
		// Exactly one event is expected; a second one would mean the value was announced twice.
		assertEquals(1, announced.size());
		assertEquals(42, announced.get(0));
		assertEquals("42", child(s, JFormattedTextField.class).getText());
	}

	@Test
	public void settingTheRangeKeepsAValueSetBefore() {
		// bindings may set the value before the range (EditorStranaNova)
		IntegerSlider s = new IntegerSlider();
		// 7 lies inside the range 1 to 20 set afterwards, so neither bound should move it.
		s.setValue(7);
		s.setMaximum(20);
		s.setMinimum(1);
		assertEquals(Integer.valueOf(7), s.getValue());
	}
}
