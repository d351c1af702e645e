/*
 * Stand-in of the dock server, for running and testing the client here: orders of the signed-in user
 * (in memory).
 */
package stubs.dock;

import cz.teltazo.bestphotobook.dock.model.ObjednavkaProjektPairVO;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelInfoVO;
import cz.teltazo.bestphotobook.dock.model.fakturace.FakturaVO;
import cz.teltazo.bestphotobook.dock.model.mailing.MailVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaDetailVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaInfoVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaPolozkaVO;
import cz.teltazo.bestphotobook.dock.model.objednavka.ObjednavkaStav;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektInfoVO;
import cz.teltazo.bestphotobook.dock.services.objednavka.ObjednavkaService;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjednavkaServiceStub implements ObjednavkaService {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private final DockUzivatele uzivatele;

	private final ProjektUploadServiceStub projekty;

	private final AtomicLong ids = new AtomicLong(1);

	private final Map<Long, ObjednavkaDetailVO> objednavky = new LinkedHashMap<Long, ObjednavkaDetailVO>();

	public ObjednavkaServiceStub(DockUzivatele uzivatele, ProjektUploadServiceStub projekty) {
		this.uzivatele = uzivatele;
		this.projekty = projekty;
	}

	public synchronized ObjednavkaDetailVO create(ObjednavkaDetailVO objednavka) {
		UzivatelDetailVO u = uzivatele.requireCurrent();
		UzivatelInfoVO klient = new UzivatelInfoVO(u);
		objednavka.setId(ids.getAndIncrement());
		objednavka.setStav(ObjednavkaStav.NOVA);
		objednavka.setDatumVytvoreni(new Timestamp(System.currentTimeMillis()));
		objednavka.setKlient(klient);
		objednavky.put(objednavka.getId(), objednavka);
		log.info("Order " + objednavka.getId() + " of " + u.getLogin() + " from " + objednavka.getZdroj()
				+ ", items: " + (objednavka.getPolozky() == null ? 0 : objednavka.getPolozky().size()));
		return objednavka;
	}

	/**
	 * The new orders of the signed-in user with their projects other than the given one.
	 */
	public synchronized List listMineFixable(long projektId) {
		List<ObjednavkaProjektPairVO> pairs = new ArrayList<ObjednavkaProjektPairVO>();
		for (ObjednavkaDetailVO o : getMine()) {
			if (!ObjednavkaStav.NOVA.equals(o.getStav()) || o.getPolozky() == null) {
				continue;
			}
			for (ObjednavkaPolozkaVO p : o.getPolozky()) {
				if (p.getProjektId() != null && p.getProjektId().longValue() != projektId) {
					ProjektInfoVO projekt = projekty.getProjekt(p.getProjektId());
					projekt = (projekt == null) ? new ProjektInfoVO() : new ProjektInfoVO(projekt);
					projekt.setId(p.getProjektId());
					pairs.add(new ObjednavkaProjektPairVO(o.getId() + "/" + p.getProjektId(), projekt, new ObjednavkaInfoVO(o)));
				}
			}
		}
		return pairs;
	}

	public synchronized void replaceProjekt(long objednavkaId, long staryProjektId, long novyProjektId) {
		ObjednavkaDetailVO o = objednavky.get(objednavkaId);
		if (o == null || !getMine().contains(o)) {
			throw new IllegalArgumentException("Unknown order " + objednavkaId);
		}
		if (o.getPolozky() != null) {
			for (ObjednavkaPolozkaVO p : o.getPolozky()) {
				if (p.getProjektId() != null && p.getProjektId().longValue() == staryProjektId) {
					p.setProjektId(novyProjektId);
					p.setProjekt(null);
					log.info("Order " + objednavkaId + ": project " + staryProjektId + " replaced by " + novyProjektId);
					return;
				}
			}
		}
		throw new IllegalArgumentException("Order " + objednavkaId + " has no project " + staryProjektId);
	}

	private List<ObjednavkaDetailVO> getMine() {
		Long id = uzivatele.requireCurrent().getId();
		List<ObjednavkaDetailVO> mine = new ArrayList<ObjednavkaDetailVO>();
		for (ObjednavkaDetailVO o : objednavky.values()) {
			if (id.equals(o.getKlient().getId())) {
				mine.add(o);
			}
		}
		return mine;
	}

	/**
	 * In this stub, listMine, sendMail, createFaktura, createProforma and createSheet only throw
	 * UnsupportedOperationException. Orders are kept in memory: create stores them and
	 * replaceProjekt changes their items.
	 */
	public List listMine() {
		throw new UnsupportedOperationException();
	}

	public boolean sendMail(long id, MailVO mail) {
		throw new UnsupportedOperationException();
	}

	public FakturaVO createFaktura(long id) {
		throw new UnsupportedOperationException();
	}

	public FakturaVO createProforma(long id) {
		throw new UnsupportedOperationException();
	}

	public void createSheet(long id) {
		throw new UnsupportedOperationException();
	}
}
