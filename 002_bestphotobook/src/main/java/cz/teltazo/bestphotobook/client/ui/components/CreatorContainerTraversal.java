package cz.teltazo.bestphotobook.client.ui.components;

/**
 * Posluchače pro kontajner, které komponenta používá k upozorňování komponent jimi obsažených,
 * které komponenty jsou aktuálně k vidění na obrazovce.
 *
 */
public interface CreatorContainerTraversal extends CreatorContainerListener
{
    /**
     * Volá se při průchodu kontejnerem.
     *
     * @param event událost
     */
    public void onContainerTraverse(CreatorContainerEvent event);
}
