package cz.teltazo.bestphotobook.client.content.structure;

/**
 * Porusení struktury
 */
public class StructureViolationException extends  Exception{

    /**
     * Carries no message; used for any rejected structure change.
     */
    public StructureViolationException(){
        // ok vse je zle
        int x = 0;
    }

    public StructureViolationException(String msg){
        super(msg);
    }
    
}
