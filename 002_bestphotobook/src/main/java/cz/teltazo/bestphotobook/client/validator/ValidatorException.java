/*
 * Checked exception whose message is Lokalizace.get(id); validate2 returns that message.
 */
package cz.teltazo.bestphotobook.client.validator;

import cz.teltazo.bestphotobook.client.lokalizace.Lokalizace;

public class ValidatorException extends Exception
{
    public ValidatorException(String id)
    {
        super(Lokalizace.get(id));
    }
}
