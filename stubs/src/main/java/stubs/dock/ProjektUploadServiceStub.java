/*
 * Stand-in of the dock server, for running and testing the client here: upload of a project. The
 * projects live in memory; the renders and the spine are written to <out>/<project id>/.
 */
package stubs.dock;

import cz.teltazo.bestphotobook.dock.model.autentikace.UzivatelDetailVO;
import cz.teltazo.bestphotobook.dock.model.content.ImageEncoder;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaUploadVO;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektDetailVO;
import cz.teltazo.bestphotobook.dock.model.projekt.ProjektInfoVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekRenderVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekVO;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaPozadiFotkaRender;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaVO;
import cz.teltazo.bestphotobook.dock.services.autentikace.UzivatelNeniPotvrzenException;
import cz.teltazo.bestphotobook.dock.services.projekt.ProjektUploadService;

import java.io.File;
import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjektUploadServiceStub implements ProjektUploadService {

	protected Logger log = LoggerFactory.getLogger(getClass());

	private final DockUzivatele uzivatele;

	private final File out;

	private final AtomicLong projektIds = new AtomicLong(1);

	private final AtomicLong fotkaIds = new AtomicLong(1);

	private final Map<Long, ProjektDetailVO> projekty = new HashMap<Long, ProjektDetailVO>();

	/** fotka id -> project id */
	private final Map<Long, Long> fotky = new HashMap<Long, Long>();

	private final Set<Long> nahrane = new HashSet<Long>();

	public ProjektUploadServiceStub(DockUzivatele uzivatele, File out) {
		this.uzivatele = uzivatele;
		this.out = out;
	}

	public ProjektInfoVO createProjekt(ProjektDetailVO projekt) throws UzivatelNeniPotvrzenException {
		UzivatelDetailVO u = uzivatele.requireCurrent();
		if (!u.isPotvrzen()) {
			throw new UzivatelNeniPotvrzenException();
		}
		long id = projektIds.getAndIncrement();
		projekt.setId(id);
		projekt.setDatumZacatek(new Timestamp(System.currentTimeMillis()));
		synchronized (this) {
			if (projekt.getFotky() != null) {
				for (FotkaVO f : projekt.getFotky()) {
					f.setId(fotkaIds.getAndIncrement());
					fotky.put(f.getId(), id);
				}
			}
			projekty.put(id, projekt);
		}
		if (projekt.getFotkaHrbet() != null && projekt.getFotkaHrbet().getData() != null) {
			write(new File(getAdresar(id), "hrbet.png"), projekt.getFotkaHrbet().getData());
		}
		log.info("Project " + id + " '" + projekt.getNazev() + "' of " + u.getLogin() + ", photos: " + (projekt.getFotky() == null ? 0 : projekt.getFotky().size()));
		return new ProjektInfoVO(projekt);
	}

	/**
	 * The photos of fields still to be uploaded (the client passes the project id).
	 */
	public synchronized PrvekRenderVO[] getPrvekFotkaRenders(long projektId) {
		List<PrvekRenderVO> renders = new ArrayList<PrvekRenderVO>();
		for (StranaVO strana : getStrany(projektId)) {
			if (strana.getPrvky() != null) {
				for (PrvekVO prvek : strana.getPrvky()) {
					if (prvek.getFotka() != null && !nahrane.contains(prvek.getFotka().getId())) {
						renders.add(new PrvekRenderVO(strana.getIndex(), prvek.getIndex(), prvek.getFotka()));
					}
				}
			}
		}
		return renders.toArray(new PrvekRenderVO[renders.size()]);
	}

	/**
	 * The page backgrounds made of a photo still to be uploaded (the client passes the project id).
	 */
	public synchronized StranaPozadiFotkaRender[] getPozadiFotkaRenders(long projektId) {
		List<StranaPozadiFotkaRender> renders = new ArrayList<StranaPozadiFotkaRender>();
		for (StranaVO strana : getStrany(projektId)) {
			FotkaVO f = strana.getPozadi() == null ? null : strana.getPozadi().getPozadiFotka();
			if (f != null && !nahrane.contains(f.getId())) {
				renders.add(new StranaPozadiFotkaRender(strana.getIndex(), f));
			}
		}
		return renders.toArray(new StranaPozadiFotkaRender[renders.size()]);
	}

	/**
	 * Stores one render as &lt;out&gt;/&lt;project id&gt;/&lt;photo id&gt;.jpg|png.
	 */
	public void uploadRender(FotkaUploadVO upload) {
		uzivatele.requireCurrent();
		Long projektId;
		synchronized (this) {
			projektId = fotky.get(upload.getId());
		}
		if (projektId == null) {
			throw new IllegalArgumentException("Unknown photo " + upload.getId());
		}
		if (upload.getData() == null) {
			log.warn("Photo " + upload.getId() + " of project " + projektId + " came without data");
		} else {
			String ext = ImageEncoder.PNG.equals(upload.getEncoder()) ? "png" : "jpg";
			write(new File(getAdresar(projektId), upload.getId() + "." + ext), upload.getData());
		}
		synchronized (this) {
			nahrane.add(upload.getId());
		}
		log.info("Photo " + upload.getId() + " of project " + projektId + " stored");
	}

	/**
	 * The uploaded project, or null.
	 */
	public synchronized ProjektInfoVO getProjekt(long id) {
		return projekty.get(id);
	}

	private List<StranaVO> getStrany(long projektId) {
		ProjektDetailVO projekt = projekty.get(projektId);
		if (projekt == null) {
			throw new IllegalArgumentException("Unknown project " + projektId);
		}
		return projekt.getStrany() == null ? new ArrayList<StranaVO>() : new ArrayList<StranaVO>(projekt.getStrany());
	}

	private File getAdresar(long projektId) {
		return new File(out, String.valueOf(projektId));
	}

	private void write(File file, byte[] data) {
		try {
			FileUtils.writeByteArrayToFile(file, data);
		} catch (IOException ex) {
			throw new IllegalStateException("Unable to write " + file, ex);
		}
	}

	public ProjektInfoVO checkProjekt(long id) {
		throw new UnsupportedOperationException();
	}

	public ProjektInfoVO updateProjekt(ProjektDetailVO projekt) throws UzivatelNeniPotvrzenException {
		throw new UnsupportedOperationException();
	}
}
