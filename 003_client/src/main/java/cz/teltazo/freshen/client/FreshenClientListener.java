/*
 * Callbacks that a FreshenClient invokes on its listeners at each stage of an update check.
 */
package cz.teltazo.freshen.client;

public interface FreshenClientListener {

    public void opCheck();
    
    public void opUpdateCount(int c);

    public void opDownload(int c);
    
    public void opContinue();

    public void opRestart();

    public void opReboot();

    public void opError(String m);
}
