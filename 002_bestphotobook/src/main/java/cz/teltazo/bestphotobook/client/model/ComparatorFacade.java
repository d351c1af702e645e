/*
 * Shared comparators for sorting value objects by weight and photos by index, import path,
 * modification time or use count. Every one of them catches any exception and returns 1, for
 * instance when an argument is null. Such a pair compares as greater whichever way round it is
 * passed, so a sort over bad elements may not give a consistent order.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.FormatVO;
import cz.teltazo.bestphotobook.dock.model.produkty.ProduktVO;
import cz.teltazo.bestphotobook.dock.model.produkty.VazbaVO;
import cz.teltazo.bestphotobook.dock.model.vo.DefaultVO;
import cz.teltazo.utils.StringUtils;

import java.util.Comparator;

public class ComparatorFacade {

	/**
	 * The value objects' own order by id, where a null id sorts before any other id; any other
	 * exception makes the pair compare as 1, whatever the order of the arguments.
	 */
	public static Comparator<DefaultVO> DefaultVO = new Comparator<DefaultVO>() {

		@Override
		public int compare(final DefaultVO o1, final DefaultVO o2) {

			try {
				return o1.compareTo(o2);
			} catch (final Exception ex) {
				return 1;
			}
		}
	};

	public static Comparator<ProduktVO> ProduktVoWeight = new Comparator<ProduktVO>() {

		@Override
		public int compare(final ProduktVO o1, final ProduktVO o2) {

			try {
				// Ascending by weight, so 3 sorts before 10; the FormatVO and VazbaVO comparators
				// below follow the same rule.
				return Integer.valueOf(o1.getWeight()).compareTo(o2.getWeight());
			} catch (final Exception ex) {
				return 1;
			}
		}
	};

	public static Comparator<FormatVO> FormatVoWeight = new Comparator<FormatVO>() {

		@Override
		public int compare(final FormatVO o1, final FormatVO o2) {

			try {
				return Integer.valueOf(o1.getWeight()).compareTo(o2.getWeight());
			} catch (final Exception ex) {
				return 1;
			}
		}
	};

	public static Comparator<VazbaVO> VazbaVoWeight = new Comparator<VazbaVO>() {

		@Override
		public int compare(final VazbaVO o1, final VazbaVO o2) {

			try {
				return Integer.valueOf(o1.getWeight()).compareTo(o2.getWeight());
			} catch (final Exception ex) {
				return 1;
			}
		}
	};

	/**
	 * A null index sorts before any other index.
	 */
	public static Comparator<Fotka> FotkaByIndex = new Comparator<Fotka>() {

		@Override
		public int compare(final Fotka o1, final Fotka o2) {

			try {
				if (o1.getIndex() == null || o2.getIndex() == null) {
					// Two null indices compare equal; a null o1 against a set o2 gives -1, and the
					// reverse gives 1.
					return o1.getIndex() == null ? (o2.getIndex() == null ? 0 : -1) : 1;
				}
				return o1.getIndex().compareTo(o2.getIndex());
			} catch (final Exception ex) {
				return 1;
			}
		}
	};

	public static Comparator<Fotka> FotkaByName = new Comparator<Fotka>() {

		@Override
		public int compare(final Fotka o1, final Fotka o2) {

			try {
				// Order is whatever StringUtils.compareNatural gives for the two import paths,
				// with the false and null arguments passed through as they stand.
				return StringUtils.compareNatural(o1.getImportPath(), o2.getImportPath(), false, null);
			} catch (final Exception ex) {
				return 1;
			}
		}
	};

	public static Comparator<Fotka> FotkaByDate = new Comparator<Fotka>() {

		@Override
		public int compare(final Fotka o1, final Fotka o2) {

			try {
				// Older modification timestamps sort first; the first value is boxed so that
				// compareTo can take the second.
				return new Long(o1.getModificationTimestamp()).compareTo(o2.getModificationTimestamp());
			} catch (final Exception ex) {
				return 1;
			}
		}
	};

	public static Comparator<Fotka> FotkaByUsed = new Comparator<Fotka>() {

		@Override
		public int compare(final Fotka o1, final Fotka o2) {

			try {
				// Ascending by use count, so a photo used 0 times comes before one used 3 times.
				if (o1.getPouzito() == o2.getPouzito()) {
					return 0;
				} else if (o1.getPouzito() >= o2.getPouzito()) {
					return 1;
				} else {
					return -1;
				}
			} catch (final Exception ex) {
				return 1;
			}
		}
	};
}
