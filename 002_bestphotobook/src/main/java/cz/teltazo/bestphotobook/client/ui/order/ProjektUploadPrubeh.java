/*
 * Shows the progress of sending an order's rendered images to the server and drives that transfer
 * with two threads. A generator thread gets the list of element and background renders from the
 * upload service, renders and encodes each one, and puts it into a small blocking queue. An upload
 * thread takes items from that queue and sends each to the service, retrying until it succeeds.
 * Both threads write to the shared progress bar and label. fail() interrupts both threads, and the
 * retry button reruns startThreads() from the beginning.
 */
package cz.teltazo.bestphotobook.client.ui.order;

import cz.teltazo.bestphotobook.client.CreatorExceptionHandler;
import cz.teltazo.bestphotobook.client.CreatorFormFactory;
import cz.teltazo.bestphotobook.client.CreatorServices;
import cz.teltazo.bestphotobook.client.CreatorSettings;
import cz.teltazo.bestphotobook.client.Feedback;
import cz.teltazo.bestphotobook.client.loading.CacheMonitor;
import cz.teltazo.bestphotobook.client.loading.FotkaLoader;
import cz.teltazo.bestphotobook.client.loading.PrvekLoader;
import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.ui.CreatorFrame;
import cz.teltazo.bestphotobook.client.ui.Welcome;
import cz.teltazo.bestphotobook.client.ui.components.CreatorContainer;
import cz.teltazo.bestphotobook.client.ui.components.DailyButton;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.FieldLabel;
import cz.teltazo.bestphotobook.client.ui.components.HeaderPanel;
import cz.teltazo.bestphotobook.dock.model.content.ImageEncoder;
import cz.teltazo.bestphotobook.dock.model.projekt.FotkaUploadVO;
import cz.teltazo.bestphotobook.dock.model.projekt.PrvekRenderVO;
import cz.teltazo.bestphotobook.dock.model.projekt.StranaPozadiFotkaRender;
import cz.teltazo.utils.MetricUtils;
import cz.teltazo.utils.image.ImageUtils;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JComponent;
import javax.swing.JProgressBar;

public class ProjektUploadPrubeh extends CreatorContainer
{
	private Projekt projekt;
	private UploadThread uploadThread;
	private GeneratorThread generatorThread;

	/**
	 * Carries encoded images from the generator to the uploader; startThreads() creates a new one
	 * on each run.
	 */
	private ArrayBlockingQueue<FotkaUploadVO> queue;

	private JProgressBar progress1;
	/**
	 * The secondary bar counts rendering and uploading steps together, so its maximum is twice the
	 * number of images.
	 */
	private JProgressBar progress2;
	private FieldLabel label;
	private DailyButton opakovat;
	private DailyButton storno;

	/**
	 * 
	 * @param projekt
	 */
	public ProjektUploadPrubeh(Projekt projekt)
	{
		this.projekt = projekt;

		initComponents();

		// The threads write to label, progress2 and opakovat, so the components must be built
		// before the work starts.
		startThreads();
	}

	protected void startThreads()
	{
		// uklid cache
		FotkaLoader.getPracovniCache().emptyCache();
		// Empties the working caches and requests a collection before the memory-heavy
		// print-resolution renders begin.
		PrvekLoader.getPracovniCache().emptyCache();

		System.gc();

		// spust vlakna
		queue = new ArrayBlockingQueue<FotkaUploadVO>(2);
		generatorThread = new GeneratorThread();
		generatorThread.start();
		// The upload thread is only created here. The generator starts it once it knows there is
		// something to send, and the uploader watches the generator's liveness to know when to
		// stop.
		uploadThread = new UploadThread(generatorThread);
	}

	// generator bitmap
	private class GeneratorThread extends Thread
	{
		GeneratorThread()
		{
			super("GeneratorThread");
		}

		public void run()
		{
			ProjektUploadRenderer renderer = new ProjektUploadRenderer(projekt);

			// docasne nastaveni rozliseni
			Integer qualityTemp = CreatorSettings.instance().getQuality();
			// Quality is switched to the project's DPI while rendering, because the background's
			// pixel size below is computed from it. The finally block restores the previous value,
			// even on failure.
			CreatorSettings.instance().setQuality(projekt.getDpi());

			// zakaz tlacitka opakovat
			opakovat.setVisible(false);
			progress2.setIndeterminate(true);

			try {
				long remoteId = projekt.getRemoteId();
				PrvekRenderVO[] uploadPrvekRenders = CreatorServices.getProjektUploadService().getPrvekFotkaRenders(remoteId);
				StranaPozadiFotkaRender[] uploadPozadiRenders = CreatorServices.getProjektUploadService().getPozadiFotkaRenders(remoteId);
				int uploadCount = uploadPrvekRenders.length + uploadPozadiRenders.length;

				log.info("Uploads: " + uploadCount);

				// nastaveni textu
				label.setText(Lokalizace.get("upload.progress.info2"));

				// nastaveni max hodnoty progressbaru
				progress2.setIndeterminate(false);
				// Each image moves the bar twice: once when it is queued here and once when it is
				// uploaded. For example, 3 element renders plus 2 backgrounds give a maximum of
				// 10.
				progress2.setMaximum(uploadCount * 2);
				progress2.setValue(progress2.getMinimum());

				// If there is nothing to render, the upload thread is never started and the
				// finished page is shown directly.
				if ((uploadPrvekRenders.length + uploadPozadiRenders.length) > 0) {
					// startuj upload
					uploadThread.start();

					// renderuj jen tolik fotek kolik jich je v projektu
					for (PrvekRenderVO prvekRenderVO : uploadPrvekRenders) {
						FotkaUploadVO upload = renderer.getFotkaUpload(prvekRenderVO);
						// Blocks while the queue is full, which keeps rendering in step with
						// upload speed.
						queue.put(upload);
						progress2.setValue(progress2.getValue() + 1);
					}

					// renderuj pozadi
					for (StranaPozadiFotkaRender r : uploadPozadiRenders) {
						FotkaUploadVO upload = new FotkaUploadVO();
						upload.setEncoder(ImageEncoder.JPEG);
						upload.setId(r.getFotka().getId());

						// The page is cast to StranaPlusPozadi, so a page of another type throws
						// here, and the Throwable handler reports it.
						AbstractStrana as = projekt.getStrana(r.getStranaIndex());

						BufferedImage image = null;
						// The pixel size comes from the page's getRozmerySpady() dimensions in
						// millimetres at the temporarily set quality, which is the project DPI.
						Dimension dim = MetricUtils.getPixelsFromMilimeterByDpi(as.getRozmerySpady(), CreatorSettings.instance().getQuality().intValue());
						image = ((StranaPlusPozadi) as).getPozadi().getPrvekAsBufferedImage(as.getRozmerySpady(), dim, ImageQuality.TISK, as.isLeva());

						upload.setData(ImageUtils.encode(image, "jpeg/90"));

						queue.put(upload);
						progress2.setValue(progress2.getValue() + 1);
					}

					CacheMonitor.emptyAll();
				} else {
					CreatorFrame.instance().setContainer(new ProjektUploadHotovo());
				}

			} catch (InterruptedException ex) {
				// An interrupt comes from fail() or from the upload thread, which handle the
				// user-facing outcome themselves.
				log.warn("Generation interrupted");
			} catch (Throwable th) {
				Feedback.sendFeedback("Chyba pri odesilani objednavky", th);

				// oznam chybu
				fail(Lokalizace.get("upload.error"), th);

				// zpracuj z ruznych zdroju
				CreatorExceptionHandler.handle(th);
			} finally {
				CreatorSettings.instance().setQuality(qualityTemp);
			}
		}
	}

	// upload
	private class UploadThread extends Thread
	{
		private GeneratorThread generatorThread;
		/**
		 * Set by fail() before it interrupts this thread. True means an error was already shown
		 * and the thread stays on this page; false means the user cancelled.
		 */
		private volatile boolean chyba;

		UploadThread(GeneratorThread generatorThread)
		{
			super("Upload render");
			this.generatorThread = generatorThread;
		}

		public void run()
		{
			try {
				// poll() waits briefly for an item and returns null if none arrives. The loop ends
				// once the generator is no longer alive.
				do {
					consume(queue.poll(200, TimeUnit.MILLISECONDS));
				} while (generatorThread.isAlive());

				// vypraz frontu
				ArrayList<FotkaUploadVO> zbytek = new ArrayList<FotkaUploadVO>();
				// Picks up items that were queued after the last poll but before the generator
				// ended, so every rendered image still gets sent.
				queue.drainTo(zbytek);

				for (FotkaUploadVO fotkaUploadVO : zbytek) {
					consume(fotkaUploadVO);
				}

				CreatorFrame.instance().setContainer(new ProjektUploadHotovo());
			} catch (InterruptedException ex) {
				log.warn("Upload interrupted: " + ex.getMessage());
				try {
					// Also stops the generator, which may be blocked in put() on a full queue.
					generatorThread.interrupt();
				} catch (Throwable th) {
				}

				// chyba uz byla oznamena, zustan na teto strance
				if (chyba)
					return;

				// oznam uzivateli ze objednavka byla zrusena
				DialogFactory.message(Lokalizace.get("order.cancelnote"));

				// zpet na uvitaci stranku
				CreatorFrame.instance().setContainer(new Welcome());
			} catch (Throwable th) {
				Feedback.sendFeedback("Chyba pri odesilani objednavky", th);

				// oznam chybu
				fail(Lokalizace.get("upload.error"), th);

				// zpracuj z ruznych zdroju
				CreatorExceptionHandler.handle(th);
			} finally {
				// vycisti cache
				CacheMonitor.emptyAll();
			}
		}

		/**
		 * 
		 * @param f
		 * @throws InterruptedException
		 */
		private void consume(FotkaUploadVO f) throws InterruptedException
		{
			// pokud pred jeste neco dojde, ignoruj to
			if (f == null)
				return;

			// Repeats until the upload succeeds, because f is cleared only after uploadRender
			// returns. Each failure waits 2 s and then counts down 5 s before the next attempt.
			do {
				try {
					CreatorServices.getProjektUploadService().uploadRender(f);
					f = null;

					progress2.setValue(progress2.getValue() + 1);
				} catch (Exception ex) {
					// Checked first so that an interrupt is not treated as a transfer failure and
					// retried.
					if (ex instanceof InterruptedException)
						throw new InterruptedException("consume1");

					log.warn("UploadThread Exceotion: " + ex.getMessage());
					label.setText(Lokalizace.get("upload.lost"));

					// vycekej
					sleep(2000);

					// pokus se znova odeslat
					for (int i = 5; i > 0; i--) {
						label.setText(Lokalizace.get("upload.retry") + ": " + i + "...");

						// cekej...
						sleep(1000);
					}

					label.setText(Lokalizace.get("upload.progress.info2"));
				}
			} while (f != null);

			// kontrola stavu vlakna
			if (interrupted())
				throw new InterruptedException("consume2");

			try {
				System.gc();
			} catch (Throwable th) {
				th.printStackTrace();
			}
		}
	}

	/**
	 * 
	 * @param message
	 * @param ex
	 *          zadani null znamena cancel
	 */
	private void fail(String message, Throwable ex)
	{
		// prerus nejdriv vlakna
		try {
			// A null ex means the user cancelled, so chyba is false and the upload thread shows
			// the cancel note and returns to the welcome page. A real error sets chyba to true, so
			// the message stays on this page.
			this.uploadThread.chyba = ex != null;
			this.uploadThread.interrupt();
		} catch (Throwable th) {
		}

		try {
			this.generatorThread.interrupt();
		} catch (Throwable th) {
		}

		// oznam chybu
		progress2.setIndeterminate(false);
		label.setText(message);
		log.error(message, ex);

		// odemkni tlacitko opakovat
		opakovat.setVisible(true);
	}

	private void initComponents()
	{
		progress2 = new JProgressBar();
		label = new FieldLabel();
		opakovat = new DailyButton();
		storno = new DailyButton();
		progress1 = new JProgressBar();

		// Both bars stay indeterminate until the generator knows how many images there are.
		progress2.setIndeterminate(true);

		HeaderPanel headerPanel = new HeaderPanel("upload.progress", "system-software-update");
		CreatorFormFactory formFactory = new CreatorFormFactory(headerPanel, "300px:grow", "p");
		formFactory.addRowGap(new JComponent[] { label });
		formFactory.addRowGap(new JComponent[] { progress1 });
		formFactory.addRowGap(new JComponent[] { progress2 });
		formFactory.addButtons(storno, opakovat);

		label.setText("<message>");

		opakovat.setIconResource("gtk-refresh");
		opakovat.setText(Lokalizace.get("retry"));
		opakovat.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				opakovatActionPerformed(evt);
			}
		});

		storno.setIconResource("gtk-cancel");
		storno.setText(Lokalizace.get("cancel"));
		storno.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				stornoActionPerformed(evt);
			}
		});

		progress1.setIndeterminate(true);

		add(headerPanel.getContainer());
	}

	private void opakovatActionPerformed(java.awt.event.ActionEvent evt)
	{
		// Starts over from scratch: the caches are emptied, and a new queue and new threads are
		// created. The generator hides this button again when it runs.
		startThreads();
	}

	private void stornoActionPerformed(java.awt.event.ActionEvent evt)
	{
		// The cancel goes through fail() with a null exception, which the upload thread reads as a
		// user cancel rather than an error.
		if (DialogFactory.confirmYesNo(Lokalizace.get("order.askcancel"), false)) {
			fail(Lokalizace.get("order.cancel"), null);
		}
	}
}
