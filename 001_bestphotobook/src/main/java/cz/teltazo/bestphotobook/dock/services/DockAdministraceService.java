package cz.teltazo.bestphotobook.dock.services;

/**
 * Služby sloužící k administraci DOCK.
 */
public interface DockAdministraceService {

    /**
     * Reload cache lokalizací.
     */
    void cacheLokalizaceReload();

    /**
     * Reload cache produktů.
     */
    void cacheProduktyReload();

    /**
     * Get aktuální verze aplikace.
     * 
     * @return Verze aplikace.
     */
    Object getVersion();

    /**
     * Get system property.
     * 
     * @param key Klíč.
     * @return Hodnota property.
     */
    String getProperty(String key);
    
    /**
     * Provedení procedury.
     * 
     * @param vo Vstup procedury.
     * @return Výsledek procedury.
     */
    Object executeProcedure(Object vo);

}
