/*
 * Base for per-product project checks, with two modes that share one message list. check clears
 * the list, lets the subclass fill it, and queues each message with ProjektInfo as information
 * only. validate fills the list through doValidate instead; it returns true when nothing was
 * found, otherwise it shows the messages in a dialog and returns whether the user pressed OK. The
 * protected helpers add messages for common rules.
 */
package cz.teltazo.bestphotobook.client.ui.plugin;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.model.Projekt;
import cz.teltazo.bestphotobook.client.ui.ProjektInfo;
import cz.teltazo.bestphotobook.client.ui.components.Message;
import cz.teltazo.bestphotobook.client.validator.ValidatorResultDialog;

import java.util.ArrayList;

import javax.swing.JOptionPane;

public abstract class PluginProjektValidator {

   public Projekt getProjekt() {
      return projekt;
   }

   public void setProjekt(Projekt projekt) {
      this.projekt = projekt;
   }

   /**
    * Set by ProduktPlugins.getValidator before check or validate runs.
    */
   Projekt projekt;
   protected ArrayList<Message> messages = new ArrayList<Message>();

   /**
    * Hlaseni zobrazuje jako informace a neblokuje prechod na dalsi krok.
    */
   public void check() {
      // Cleared first so messages from an earlier run are not shown again.
      messages.clear();
      doCheck();
      for (Message m : messages) {
         ProjektInfo.instance().queueMessage(m);
      }
   }

   public boolean validate() {
      messages.clear();
      doValidate();
      if (messages.size() > 0) {
         return new ValidatorResultDialog(messages).getResult() == JOptionPane.OK_OPTION;
      } else {
         return true;
      }
   }

   public abstract void doCheck();

   public abstract void doValidate();
   
   // validace
   
   protected void validateDiv4() {
      // The inner page count must be a multiple of 4; 30 inner pages, for example, adds a message.
      if (projekt.getPocetStranVnitrni()%4 != 0) {
         messages.add(new Message(1,Lokalizace.get("validate.div4alert")));
      }
   }
   
   protected void validateHrbet() {
      if (projekt.getHrbet() != null) {
        // Spine text that is missing, empty or only whitespace adds the alert; any exception while
        // reading it, such as a null decoration, counts the same.
        try {
            if (projekt.getHrbet().getDekoraceText().getText().trim().length()<1)
                throw new Exception();
        }
           catch (Exception ex) {
            messages.add(new Message(1,Lokalizace.get("validate.hrbetalert")));
        }

      }
   }

}
