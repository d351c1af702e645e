package cz.teltazo.bestphotobook.client.model.operace;

/**
 * vyhozeno pri vykreslovani, kdyz se text nevejde do platna.
 */
public class DirtyException extends RuntimeException {
}
