package cz.teltazo.bestphotobook.client.ui.components;

/**
 * Rozhraní, které musí implementovat posluchači oznamující otevírání a
 * zavírání komponent.
 */
public interface CreatorContainerListener
{
    /**
     * Volá se při otevření kontejneru.
     */
    public void onContainerOpen();

    /**
     * Volá se při zavření kontejneru.
     */
    public void onContainerClose();
}
