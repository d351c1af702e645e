package cz.teltazo.bestphotobook.dock.services;

/**
 * Info služba v rámci DOCK.
 * 
 */
public interface DockInfoService {

    /**
     * Takes no input and returns a String. The interface puts no constraint on its content.
     */
    String hello();
}
