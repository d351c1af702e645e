package cz.teltazo.bestphotobook.client.ui.components;

/**
 * Informace, které mohou být poslány
 * z CreatorContaineru o změnách v obsahu kolekce.
 */
public class CreatorContainerEvent
{
    /**
     * Null when the event was built without a source.
     */
    private CreatorContainer source;
    /**
     * Null when the event was built with the no-argument constructor.
     */
    private Object object;

    /**
     * Konstruktor <code>CreatorContainerEvent</code>
     *
     * @param source
     *            kolekce, ze které je událost
     * @param object
     *            objekt (ovlivněný), který se přidal, změnil nebo
     *            odstranil
     */
    public CreatorContainerEvent(CreatorContainer source, Object object)
    {
        super();
        this.source = source;
        this.object = object;
    }

    /**
     * Konstruktor <code>CreatorContainerEvent</code>
     *
     * @param object
     *            objekt (ovlivněný), který se přidal, změnil nebo
     *            odstranil
     */
    public CreatorContainerEvent(Object object)
    {
        super();
        this.object = object;
    }

    /**
     * Konstruktor <code>CreatorContainerEvent</code>
     *
     */
    public CreatorContainerEvent()
    {
        super();
    }

    /**
     * Vrátí objekt, který je ovlivněný, tj. byl do kolekce přidán,
     * v kolekci změněn nebo z kolekce odstraněn.
     *
     * @return objekt ovlivněný v kolekci
     */
    public Object getObject()
    {
        return object;
    }

    /**
     * Nastaví objekt, který je ovlivněný, tj. byl do kolekce přidán,
     * v kolekci změněn nebo z kolekce odstraněn.
     *
     * @param object
     *            objekt ovlivněný v kolekci
     */
    public void setObject(Object object)
    {
        this.object = object;
    }

    /**
     * Kolekce, ze které je událost.
     *
     * @return kolekce, ze které je událost
     */
    public CreatorContainer getSource()
    {
        return source;
    }

    /**
     * Kolekce, ze které je událost.
     *
     * @param source
     *            kolekce, ze které je událost
     */
    public void setSource(CreatorContainer source)
    {
        this.source = source;
    }
}
