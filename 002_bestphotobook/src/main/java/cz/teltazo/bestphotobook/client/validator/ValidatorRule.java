/*
 * Base rule bound to one Swing component, with two optional checks that subclasses override: check
 * for "filled" and test for correct content. validate1 and validate2 call them and paint the
 * component background with Validator.VALID or Validator.INVALID. Both turn the default
 * UnsupportedOperationException into a pass, so a rule may override only one of the two checks.
 */
package cz.teltazo.bestphotobook.client.validator;

import javax.swing.JComponent;

import org.dom4j.rule.Rule;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ValidatorRule<T extends JComponent> extends Rule
{
    protected Logger log = LoggerFactory.getLogger(getClass());

    private T src;

    public ValidatorRule(T src)
    {
        this.src = src;
    }

    public T get()
    {
        return src;
    }

    /** Zkontroluje objekt na vyplneni - neni prazdny */
    public boolean validate1()
    {
        // When check is not overridden, the component keeps its colour and counts as filled.
        try
        {
            boolean ret = check();
            get().setBackground(ret ? Validator.VALID : Validator.INVALID);
            log.debug(get().getClass().getSimpleName() + " check: " + (ret ? "passed" : "failed"));
            return ret;
        }
        catch (UnsupportedOperationException ex)
        {
            return true;
        }
    }

    /** Zkontroluje objekt na spravnost obsahu */
    public String validate2()
    {
        try
        {
            // A passing test repaints the component VALID, and a ValidatorException returns its
            // message for the result dialog.
            test();
            get().setBackground(Validator.VALID);
            log.debug(get().getClass().getSimpleName() + " test: passed");
            return null;
        }
        catch (UnsupportedOperationException ex)
        {
            return null;
        }
        catch (ValidatorException ex)
        {
            log.debug(get().getClass().getSimpleName() + " test: failed");
            get().setBackground(Validator.INVALID);
            return ex.getMessage();
        }
    }

    /** Samotna kontrola overeni na neprazdnost */
    public boolean check()
    {
        log.debug(get().getClass().getSimpleName() + " unsupported");
        throw new UnsupportedOperationException();
    }

    /** Samotna kontrola overeni zadaneho testu. */
    public void test() throws ValidatorException
    {
        log.debug(get().getClass().getSimpleName() + " unsupported");
        throw new UnsupportedOperationException();
    }
}
