/*
 * Collects ValidatorRule objects for form components and runs them in two passes. validate1 checks
 * that each component is filled and paints its background VALID or INVALID; validate2 then runs
 * the content test and returns its message. valid reports failures in a modal
 * ValidatorResultDialog, while validSilent only returns the outcome. The add overloads wrap text
 * fields, combo boxes and tables in rules that define only the filled check.
 */
package cz.teltazo.bestphotobook.client.validator;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;
import cz.teltazo.bestphotobook.client.ui.components.Message;

import java.awt.Color;
import java.util.ArrayList;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Validator 
{
    protected Logger log = LoggerFactory.getLogger(getClass());
    
    public static final Color INVALID   = new Color(255, 255, 0);
    public static final Color VALID     = new Color(255, 255, 255); 
    
    private ArrayList<ValidatorRule> rules = new ArrayList<ValidatorRule>();

    public boolean validSilent()
    {
        // Both passes run over every rule even after a failure, so all backgrounds get recoloured;
        // any exception from a rule makes the result false.
        boolean ret = true;
        try
        {
            for (ValidatorRule rule : rules)
                if (!rule.validate1()) ret = false;
            for (ValidatorRule rule : rules)
                if (rule.validate2() != null) ret = false;
        }
        catch (Exception ex)
        {
            ret = false;
        }
        return ret;
    }
    
    /**
     * <p>Validace vstupnich dat. Projde vsechna pravidla a pri chybe zobrazi dialog s chybovymi hlasenimi.</p>
     * 
     * @return true pokud validace probehla v poradku. Alespon jedna chyba nastava false.
     */
    public boolean valid()
    {
        ArrayList<Message> messages = new ArrayList<Message>();
        // validate1 is evaluated before messages.isEmpty(), so every rule still colours its
        // component, while only one unfilled message is added however many fields are empty.
        for (ValidatorRule rule : rules)
            if (!rule.validate1() && messages.isEmpty()) 
                messages.add(new Message(0, Lokalizace.get("validator.unfilled")));
        for (ValidatorRule rule : rules)
        {
            try
            {
                // An empty component skips its content test so it is not reported twice; a rule
                // without check throws UnsupportedOperationException and is still tested.
                if (!rule.check())
                    continue;
            }
            catch (UnsupportedOperationException ex){}
            String msg = rule.validate2();
            if (msg != null)
                messages.add(new Message(0, msg));
        }
        // Every message built here has level 0, so the dialog shows only the close button, and its
        // modal setVisible blocks until it is closed.
        if (messages.size() > 0)
        {
            new ValidatorResultDialog(messages).setVisible(true);
            return false;
        }
        else
            return true;
    }
    
    /** Obecne prida svoje pravidlo */
    public void add(ValidatorRule r) 
    {
        rules.add(r);
    }
    
    public void add(final JTextField f) 
    {
        // These anonymous rules define only check, so validate2 returns null for them. A text of
        // only spaces counts as empty.
        rules.add(new ValidatorRule<JTextField>(f)
        {
            @Override
            public boolean check()
            {
                return !get().getText().trim().isEmpty();
            }
        });
    }
    
    public void add(final JComboBox f)
    {
        rules.add(new ValidatorRule<JComboBox>(f)
        {
            @Override
            public boolean check()
            {
                return get().getSelectedIndex()!=-1;
            }
        });
    }
    
    public void add(final JTable f)
    {
        rules.add(new ValidatorRule<JTable>(f)
        {
            @Override
            public boolean check()
            {
                return get().getSelectedRow()!=-1;
            }
        });
    }
}
