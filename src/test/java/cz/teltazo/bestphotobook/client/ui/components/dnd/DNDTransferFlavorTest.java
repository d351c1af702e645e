/*
 * Checks which data flavours the two photo drag transfers offer. The swap transfer offers both the
 * photo flavour and the element flavour, and it returns the very photo it was built with. The
 * plain transfer reports the element flavour as unsupported and throws when asked for it.
 */
package cz.teltazo.bestphotobook.client.ui.components.dnd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cz.teltazo.bestphotobook.client.model.Fotka;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;

import org.junit.Test;

public class DNDTransferFlavorTest {

	/**
	 * No project is given; these tests only compare this object by identity, so no file is needed.
	 */
	private final Fotka fotka = new Fotka("a.jpg", null, 1, 0, 100, 100);

	@Test
	public void swapCarriesPhotoAndElementFlavours() throws Exception {
		// the drop target swaps photos only when the element flavour is offered
		FotkaDNDTransferSwap swap = new FotkaDNDTransferSwap(fotka, null);
		// assertArrayEquals compares position by position, so the photo flavour must come first
		// and the element flavour second.
		assertArrayEquals(new DataFlavor[] { FotkaDNDTransfer.MIME_FOTKA, FotkaDNDTransferSwap.MIME_PRVEK },
				swap.getTransferDataFlavors());
		assertTrue(swap.isDataFlavorSupported(FotkaDNDTransferSwap.MIME_PRVEK));
		// assertSame requires the transfer to return the same object it was constructed with, not
		// an equal one.
		assertSame(fotka, swap.getTransferData(FotkaDNDTransfer.MIME_FOTKA));
	}

	/**
	 * The test passes only if getTransferData throws. If the assertFalse before it fails, the
	 * resulting AssertionError is not the expected type, so the test fails.
	 */
	@Test(expected = UnsupportedFlavorException.class)
	public void plainPhotoDragOffersNoElement() throws Exception {
		FotkaDNDTransfer transfer = new FotkaDNDTransfer(fotka);
		assertFalse(transfer.isDataFlavorSupported(FotkaDNDTransferSwap.MIME_PRVEK));
		transfer.getTransferData(FotkaDNDTransferSwap.MIME_PRVEK);
	}
}
