/*
 * Commons Collections predicates that filter templates by the types of their fields; evaluate
 * casts its argument to Sablona.
 */
package cz.teltazo.bestphotobook.client.model;

import cz.teltazo.bestphotobook.dock.model.produkty.PoleTyp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.Predicate;

public abstract class SablonaPredicate implements Predicate{

	private List<PoleTyp> types;

	public static class Exact extends SablonaPredicate {

		public Exact(PoleTyp... types) {
			super(types);
		}

		/**
		 * Passes only if the set of field types in the template equals the given set: Exact(FOTKA)
		 * rejects a template with FOTKA and TEXT fields, and also one with no fields.
		 */
		@Override
		protected boolean decide(Sablona sablona) {
			HashMap<PoleTyp, Boolean> map = new HashMap<PoleTyp, Boolean>();
			for(PoleTyp typ: PoleTyp.getValues()){
				map.put(typ, false);
			}
			for(Pole pole: sablona.getPole()){
				map.put(pole.getTyp(), true);
			}
			for(PoleTyp typ: PoleTyp.getValues()){
				Boolean reqir = getTypes().contains(typ);
				if(!map.get(typ).equals(reqir)){
					return false;
				}
			}
			return true;
		}
	}

	public static class Require extends SablonaPredicate {

		public Require(PoleTyp... types) {
			super(types);
		}

		/**
		 * Passes as soon as any field has one of the given types; an empty template fails.
		 */
		@Override
		protected boolean decide(Sablona sablona) {
			for(Pole pole: sablona.getPole()){
				if(getTypes().contains(pole.getTyp())){
					return true;
				}
			}
			return false;
		}

	}


	public SablonaPredicate(PoleTyp... types) {
		this.types = Arrays.asList(types);
	}

	abstract boolean decide(Sablona sablona);

	public List<PoleTyp> getTypes() {
		return types;
	}

	@Override
	public boolean evaluate(Object object) {
		Sablona sablona = (Sablona)object;
		return decide(sablona);
	}
}
