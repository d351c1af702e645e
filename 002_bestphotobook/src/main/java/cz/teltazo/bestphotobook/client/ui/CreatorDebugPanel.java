/*
 * Adds developer buttons to a debug panel for trying out parts of the creator: a one-second test
 * task, swapping the main container, saving the global project to XML, opening the update screen,
 * exporting pages as JPEG files and opening the cache monitor. The export and test actions run as
 * WorkerTask jobs through the creator frame, so their work happens via the frame's task runner,
 * not directly in the click handler. The nested NewDebugProjekt action builds a fresh global
 * project from a chosen product, format and binding, then switches the application to the editor
 * phase.
 */
package cz.teltazo.bestphotobook.client.ui;

import cz.teltazo.bestphotobook.client.CreatorMain;
import cz.teltazo.bestphotobook.client.loading.CacheMonitorDialog;
import cz.teltazo.bestphotobook.client.loading.FotkaLoader;
import cz.teltazo.bestphotobook.client.loading.PrvekLoader;
import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Format;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.Produkt;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.Prvek;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.client.model.VzorBinder;
import cz.teltazo.bestphotobook.client.render.ImageQuality;
import cz.teltazo.bestphotobook.client.ui.components.DialogFactory;
import cz.teltazo.bestphotobook.client.ui.components.Skin;
import cz.teltazo.bestphotobook.client.ui.plugin.PluginProjektConstructor;
import cz.teltazo.bestphotobook.client.ui.plugin.ProduktPlugins;
import cz.teltazo.utils.MetricUtils;
import cz.teltazo.utils.TransformacePomeru;
import cz.teltazo.utils.TransformaceZaokrouhlovani;
import cz.teltazo.utils.WorkerTask;
import cz.teltazo.utils.debug.DebugPanel;
import cz.teltazo.utils.image.ImageUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.DecimalFormat;

import javax.swing.AbstractAction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatorDebugPanel extends DebugPanel {

	public CreatorDebugPanel() {

		// Sleeps one second inside a worker task, so the frame's task handling can be watched
		// without real work.
		addButton("task",new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				CreatorFrame.instance().excuteTask(new WorkerTask("TestWorker") {
					@SuppressWarnings("static-access")
					public void doTask() {
						try {
							Thread.currentThread().sleep(1000);
						} catch (InterruptedException e) {
							log.error("E",e);
						}
					}
				});
			}
		});

		addButton("container",new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Skin.instance().initDefault();
				CreatorFrame.instance().setContainer(new NewTextEditorMockup());
			}
		});

		addButton("vzor",new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				try {
					VzorBinder.saveToXML(ProjektManager.getGlobal());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});		

		addButton("update",new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Skin.instance().initDefault();
				ProjektManager trida = new ProjektManager();
				// Clears the project phase before putting the update screen in as the container,
				// started with the "--nofreshen" argument.
				trida.setPhaseUnchecked(null);
				CreatorFrame.instance().setContainer(new CreatorUpdate(new String[]{"--nofreshen"}));
			}
		});		
		
		addButton("export",new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				final Integer dpi;
				try {
					// A cancelled prompt or text that isn't a number makes parseInt throw, and the
					// action then ends without starting an export.
					String input = DialogFactory.input("DPI?", "300");
					dpi = Integer.parseInt(input);
				} catch (Exception ex) {
					return;
				}
				CreatorFrame.instance().excuteTask(new WorkerTask("export"){
					@Override
					public int getSize() {
						return ProjektManager.getGlobal().getPocetStran();
					}

					@Override
					public void doTask() {
						Projekt projekt = ProjektManager.getGlobal();						
						// The project is switched to the chosen DPI and both working caches are
						// emptied first, so rendering doesn't reuse images made at another
						// resolution.
						projekt.setDpi(dpi);
						FotkaLoader.getPracovniCache().emptyCache();
						PrvekLoader.getPracovniCache().emptyCache();
						System.gc();						
						DecimalFormat decimalFormat = new DecimalFormat("000");
						
						// Files go to a folder named after the project inside the temp directory;
						// mkdirs creates any missing parent folders.
						File dir = new File(CreatorMain.getTemp(),projekt.getNazev());
						dir.mkdirs();
						try {
							// Only selected pages of type StranaPlusSablona are exported; any
							// exception stops the remaining pages and is only logged.
							for (AbstractStrana as : projekt.getStrany()) {
								if(!as.isSelected()) continue;
								
								if(!(as instanceof StranaPlusSablona)) continue;
								
								StranaPlusSablona sps = (StranaPlusSablona) as;
								log.info("Export Strana="+sps.getIndex());
								
								//prvky na strane si vyrenderuju a ulozim
								for (Prvek prvek : sps.getPrvky()) {
									// Maps the element's base field size onto its pixel size at
									// the chosen DPI, with arithmetic rounding.
									TransformacePomeru tp = new TransformacePomeru(
											prvek.getPole().getDimension(),
											prvek.getPole().getDimension(dpi), 
											TransformaceZaokrouhlovani.ARITMETICKE);
									
									BufferedImage image = prvek.getPrvekAsBufferedImage(
											prvek.getPole().getDimension(dpi),
											tp, true,ImageQuality.TISK);
									
									if(image != null) {
										// The page number is padded to three digits, so element 2
										// on page 7 is written as strana007-2.jpg.
										File file = new File(dir,"strana"+decimalFormat.format(sps.getCislo())+"-"+prvek.getIndex()+".jpg");
										ImageUtils.encode(image, file, "jpeg/90");
										log.info("Export Strana="+sps.getIndex()+" Prvek="+prvek.getIndex()+ " File="+file);
									}									
								}
								
								//pozadi vyrenderuju
								if(sps.getPozadi() instanceof PozadiEntita | sps.getPozadi() instanceof PozadiSpecial) {
									// The page size with bleed is converted from millimetres to
									// pixels at the chosen DPI; the left-page flag is passed to
									// the renderer, and the file is named like pozadi-007.jpg.
									Dimension dim = MetricUtils.getPixelsFromMilimeterByDpi(as.getRozmerySpady(),dpi);
									BufferedImage image = sps.getPozadi().getPrvekAsBufferedImage(as.getRozmerySpady(), dim, ImageQuality.TISK, as.isLeva());
									if(image != null) {
										File file = new File(dir,"pozadi-"+decimalFormat.format(sps.getCislo())+".jpg");
										ImageUtils.encode(image, file, "jpeg/90");
										log.info("Export Strana="+sps.getIndex()+" Pozadi File="+file);
									}
								}
								fireOperation();
							}
						} catch (Exception e) {
							log.error("Exception",e);
						}
					}});
			}
		});		

		addButton("cache",new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				new CacheMonitorDialog()
					.setVisible(true);
			}
		});
	}
	
	/**
	 * Debug action that replaces the global project with a new one built from the given product,
	 * format and binding.
	 */
	protected static class NewDebugProjekt extends AbstractAction {
		
		protected Logger log = LoggerFactory.getLogger(getClass());
		
		Produkt p;
		Format f;
		Vazba v;

		NewDebugProjekt(Produkt p, Format f, Vazba v) {
			this.p = p;
			this.f = f;
			this.v = v;
			// The menu text shows the product name, the binding name and the binding id, for
			// example "Name Binding:12".
			putValue(NAME, p.getVo().getNazev()+" "+ v.getVo().getNazev()+":"+v.getVo().getId());
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				Projekt projekt = ProduktPlugins.instance().getProject(p);
				projekt.setProdukt(p);
				projekt.setFormat(f);
				projekt.setVazba(v);
				// The current time in milliseconds is appended, so each project created this way
				// gets a distinct name.
				projekt.setNazev(p.getVo().getNazev()+" "+ v.getVo().getNazev()+" "+System.currentTimeMillis());
				// The project is made global before the plugin constructor is fetched and run, and
				// pages are renumbered after construction and before the editor phase is set.
				ProjektManager.setGlobal(projekt);
				
				PluginProjektConstructor constructor = ProduktPlugins.instance().getConstructor(projekt);
				constructor.construct();
				projekt.precislujStrany();
				
				ProjektManager trida = new ProjektManager();
				trida.setPhaseUnchecked(ProjektManager.PHASE_EDITOR);
				
			} catch (Exception ex) {
				// Any failure is logged and shown to the user in an exception dialog; the global
				// project may already have been replaced by then.
				log.error("error create",ex);
				DialogFactory.exception(ex.getLocalizedMessage(), ex);
			}
		}
	}
}
