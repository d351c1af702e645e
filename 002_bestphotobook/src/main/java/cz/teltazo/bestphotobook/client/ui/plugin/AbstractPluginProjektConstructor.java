/*
 * Builds the page list of a newly created project from the block structure of its binding.
 * construct refuses to run if the project file already exists, sets up the optional spine and
 * resource, then walks the binding's blocks in order. projdiBlok repeats composite blocks and
 * turns each simple block into pages whose class follows TypStrany, while pocitejBlok decides how
 * many, for date projects from the calendar. The project's page list is shared state: it only
 * grows, and both the index of each new page and the offsets for dynamic counts are read from it.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.model.AbstractStrana;
import cz.teltazo.bestphotobook.client.model.Anotace;
import cz.teltazo.bestphotobook.client.model.Hrbet;
import cz.teltazo.bestphotobook.client.model.PozadiEntita;
import cz.teltazo.bestphotobook.client.model.PozadiSpecial;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.model.ResourceUnibind;
import cz.teltazo.bestphotobook.client.model.Sablona;
import cz.teltazo.bestphotobook.client.model.StranaPlusPozadi;
import cz.teltazo.bestphotobook.client.model.StranaPlusSablona;
import cz.teltazo.bestphotobook.client.model.StranaPrazdna;
import cz.teltazo.bestphotobook.client.model.StranaUnibind;
import cz.teltazo.bestphotobook.client.model.Vazba;
import cz.teltazo.bestphotobook.client.ui.plugin.product.AbstractDateProjekt;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.BlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.CompositeBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.DynamicCount;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.SimpleBlockVO;
import cz.teltazo.bestphotobook.dock.model.produkty.struktura.TypStrany;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;

import javax.swing.JPanel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * 
 * @param <T> -
 *            extending Projekt type
 */
public class AbstractPluginProjektConstructor<T extends Projekt> extends JPanel {

   /**
    * Named after the runtime class, so log lines are attributed to the concrete plugin constructor
    * rather than to this base class.
    */
   protected Logger log = LoggerFactory.getLogger(getClass());

   /**
    * Must be set before construct or pocitejBlok runs; every step reads the format, binding and
    * page list from it.
    */
   private T projekt;

   public AbstractPluginProjektConstructor() {
      // Transparent so the parent container's background shows through.
      setOpaque(false);
   }

   public T getProjekt() {
      return projekt;
   }

   public void setProjekt(T projekt) {
      this.projekt = projekt;
   }

   /**
    * Inicializuje vsechny promenne v Projekt
    * 
    * @throws ProjektExistujeException -
    */
   public void construct() throws ProjektExistujeException {
      if (new File(getProjekt().getFilePath()).exists()) {
         // projekt uz existuje
      }
      // An existing file at the project path aborts construction before anything on the project is
      // changed.
      if (new File(getProjekt().getFilePath()).exists()) {
         throw new ProjektExistujeException();
      }
      // inicializace projektu
      Assert.notNull(getProjekt().getFormat(), "format is null");
      // Spring's Assert throws IllegalArgumentException with the given text when the format or
      // binding is missing.
      Assert.notNull(getProjekt().getVazba(), "vazba is null");
      // inicializace hrbetu
      if (getProjekt().getVazba().getVo().isObalkaHrbet()) {
         // A spine object is created only for bindings whose cover has a spine, which
         // validateHrbet in PluginProjektValidator uses to decide whether to check spine text.
         getProjekt().setHrbet(new Hrbet());
      }

      if (getProjekt().getVazba().getVo().getId().equals(102L)) {
         // Binding id 102 is also the case that gets StranaUnibind pages at the first two
         // positions in projdiBlok.
         getProjekt().setUnibind(new ResourceUnibind(true,"wine"));
      }

      // inicializace stran
      for (BlockVO blockVO : getProjekt().getVazba().getVo().getStruktura().getBlocks()) {
         projdiBlok(blockVO, getProjekt().getStrany());
      }
      for (AbstractStrana as : projekt.getStrany()) {
         StringBuilder info = new StringBuilder();
         info.append(as.getIndex()).append(" ").append(as.getTypStrany().toString());
         if (as instanceof StranaPlusPozadi) {
            StranaPlusPozadi spp = (StranaPlusPozadi) as;
            if (spp.getPozadi() instanceof PozadiSpecial) {
               PozadiSpecial ps = (PozadiSpecial) spp.getPozadi();
               info.append(" ").append(ps.getVykreslovacClassName());
            }
         }
         
      }
   }

   /**
    * Expands one block into pages added to collection, which must be the project's own page list,
    * because indexes and dynamic counts are read from getProjekt().getStrany().
    */
   private void projdiBlok(BlockVO block, Collection<AbstractStrana> collection) {
      // For a composite block the count is computed once and is the number of times all children
      // are repeated; e.g. a count of 12 over two child blocks processes the pair 12 times,
      // recomputing each child's count on every pass.
      int pocet = pocitejBlok(block);
      log.debug("block: " + block.getPoradi() + "(" + pocet + ")");
      if (block instanceof CompositeBlockVO) {
         CompositeBlockVO cb = (CompositeBlockVO) block;
         for (int i = 0; i < pocet; i++) {
            for (BlockVO blockVO : cb.getBlocks()) {
               projdiBlok(blockVO, collection);
            }
         }
      } else if (block instanceof SimpleBlockVO) {
         StringBuilder info = new StringBuilder();
         info.append(block.getClass().getSimpleName()).append(" (");
         info.append(" index=").append(block.getPoradi());
         info.append(" pocet=").append(pocet);
         info.append(" rozsah=").append(block.getMinCount()).append(":").append(block.getMaxCount());
         for (int i = 0; i < pocet; i++) {
            // vytvoreni strany dle typu
            Vazba rozmery = getProjekt().getVazba();
            // Zero-based position the page will get, taken before the add; e.g. with 5 pages
            // already built the next one gets index 5.
            int index = getProjekt().getStrany().size();
            AbstractStrana abstractStrana;
            final SimpleBlockVO sb = (SimpleBlockVO) block;
            if (sb.getTypStrany().equals(TypStrany.NORMAL) | sb.getTypStrany().equals(TypStrany.OBALKA)) {
               Sablona sablona = null;
               // A default template is optional; a name the binding cannot resolve only logs a
               // warning and leaves the page without a template.
               if (sb.getSablonaVychozi() != null) {
                  sablona = getProjekt().getVazba().getSablona(sb.getSablonaVychozi());
                  if (sablona == null) {
                     log.warn("cannot use vychozi sablona " + sb.getSablonaVychozi());
                  }
               }
               StranaPlusSablona stranaPlus = new StranaPlusSablona();
               stranaPlus.initialize(rozmery, index, sb);
               stranaPlus.initialize(sablona, sb.getTypStrany());
               // The background is set before the page is added, so sectiSpecialniStrany can
               // already count the page when later dynamic blocks are sized.
               initPozadi(stranaPlus, sb.getVykreslovacClassName());
               abstractStrana = stranaPlus;
            } else if (sb.getTypStrany().equals(TypStrany.SPECIAL)) {
               StranaPlusPozadi stranaPlus = new StranaPlusPozadi();
               stranaPlus.initialize(rozmery, index, sb);
               initPozadi(stranaPlus, sb.getVykreslovacClassName());
               abstractStrana = stranaPlus;
            } else if (sb.getTypStrany().equals(TypStrany.PRAZDNA)) {
               // Only index 0 and 1 of binding 102 become Unibind pages; later empty pages are
               // plain StranaPrazdna.
               if (getProjekt().getVazba().getVo().getId().equals(102L) && index < 2) {
                  abstractStrana = new StranaUnibind();
                  abstractStrana.initialize(rozmery, index, sb);
               } else {
                  abstractStrana = new StranaPrazdna();
                  abstractStrana.initialize(rozmery, index, sb);
               }
            } else {
               // An unknown page type stops construction with the pages from earlier blocks
               // already in the list.
               throw new UnsupportedOperationException("jiny typ bloku neni podporovan");
            }
            collection.add(abstractStrana);
            abstractStrana.addEntitaChangeListener(projekt.getListenerStrana());
         }
         info.append(" )");
         log.info(info.toString());
      }
   }

   /**
    * Pokud je nastaven vykreslovac, inicializuju Strana.anotace a Strana.pozadi
    * 
    * @param stranaPlus -
    * @param vykreslovacClassName -
    */
   private void initPozadi(StranaPlusPozadi stranaPlus, String vykreslovacClassName) {
      // Without a renderer name the page gets a plain PozadiEntita background. With one it gets a
      // PozadiSpecial for that class, plus an Anotace sized by the renderer's range when the
      // renderer declares annotations.
      if (vykreslovacClassName == null) {
         // thiere is not vykreslovac in selected block
         stranaPlus.setPozadi(new PozadiEntita());
      } else {
         // thiere is vykreslovac in selected block
         final PozadiSpecial pozadiSpecial = new PozadiSpecial(vykreslovacClassName);
         stranaPlus.setPozadi(pozadiSpecial);
         if (pozadiSpecial.hasVykreslovacAnotace()) {
            stranaPlus.setAnotace(new Anotace(pozadiSpecial.getVykreslovacAnotaceRozsah()));
         }
      }
   }

   /**
    * Returns how many pages or repetitions a block yields: minCount for fixed blocks, otherwise a
    * calendar value for the project's year. Dynamic counts require the project to be an
    * AbstractDateProjekt, otherwise Assert throws IllegalArgumentException; an unknown dynamic
    * count name throws UnsupportedOperationException.
    */
   public int pocitejBlok(BlockVO b) {
      Assert.notNull(b);
      if (b.getDynamicCount() != null) {
         Assert.isAssignable(AbstractDateProjekt.class, getProjekt().getClass());
         AbstractDateProjekt dateProjekt = (AbstractDateProjekt) getProjekt();
         if (DynamicCount.WEEKS_IN_YEAR.getValue().equals(b.getDynamicCount())) {
            GregorianCalendar gc = new GregorianCalendar(dateProjekt.getRok(), Calendar.FEBRUARY, 1);
            // Uses GregorianCalendar's overall maximum WEEK_OF_YEAR, so the result does not depend
            // on the year.
            return gc.getMaximum(Calendar.WEEK_OF_YEAR);
         } else if ("WeeksDoubleInYear".equals(b.getDynamicCount())) {
            // TODO : doplnit do DynamicCount enum
            GregorianCalendar gc = new GregorianCalendar(dateProjekt.getRok(), Calendar.FEBRUARY, 1);
            // Half the maximum week count, rounded up; if that maximum is 53, then 53/2 = 26.5
            // gives 27.
            return new BigDecimal(gc.getMaximum(Calendar.WEEK_OF_YEAR)/ (float) 2).setScale(0,RoundingMode.CEILING).intValue();
         } else if (DynamicCount.WEEKS_IN_MONTH.getValue().equals(b.getDynamicCount())) {
            // The offset is the number of DiaryWeek pages already built, which grows with each
            // repetition of an enclosing block.
            GregorianCalendar gc = dateProjekt.getWeekCalendar(dateProjekt.getRok(), sectiSpecialniStrany("DiaryWeek"));
            int pocet = 0;
            int mesicOk;
            do {
               // Steps forward one week at a time and counts until a step lands in a month other
               // than the one the step started from; a start date still in the previous year
               // counts as January. E.g. starting on 28 Dec of the prior year, the steps reach 4,
               // 11, 18 and 25 Jan and then 1 Feb, giving 5.
               mesicOk = (gc.get(Calendar.YEAR) < dateProjekt.getRok() ? 0 : gc.get(Calendar.MONTH));
               gc.add(Calendar.WEEK_OF_YEAR, 1);
               pocet++;
            } while (gc.get(Calendar.MONTH) == mesicOk);
            return pocet;
         } else if (DynamicCount.DAYS_IN_MONTH.getValue().equals(b.getDynamicCount())) {
            GregorianCalendar gc = dateProjekt.getDayCalendar(dateProjekt.getRok(), sectiSpecialniStrany("DiaryDay"));
            // Number of days in the calendar's current month, e.g. 29 for February of a leap year.
            int pocet = gc.getActualMaximum(Calendar.DATE);
            return pocet;
         } else {
            throw new UnsupportedOperationException("Unsupported dynamic count " + b.getDynamicCount());
         }
      } else {
         return b.getMinCount();
      }
   }

   /**
    * Counts the pages already in the project whose background is a PozadiSpecial with exactly this
    * renderer class name; the result is the offset used for dynamic week and day blocks.
    */
   private int sectiSpecialniStrany(String vykreslovac) {
      int pocet = 0;
      for (AbstractStrana abstractStrana : getProjekt().getStrany()) {
         if (StranaPlusPozadi.class.isAssignableFrom(abstractStrana.getClass())
               && ((StranaPlusPozadi) abstractStrana).getPozadi() instanceof PozadiSpecial
               && ((PozadiSpecial) ((StranaPlusPozadi) abstractStrana).getPozadi()).getVykreslovacClassName().equals(vykreslovac)) {
            pocet++;
         }
      }
      return pocet;
   }
}
