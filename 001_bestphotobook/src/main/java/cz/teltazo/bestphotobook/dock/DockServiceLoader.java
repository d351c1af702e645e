package cz.teltazo.bestphotobook.dock;

import cz.teltazo.utils.security.AxServiceLoader;

/**
 * Extends AxServiceLoader and adds only two constructors: one passes a URL, one uses the parent's
 * no-argument constructor.
 */
public class DockServiceLoader extends AxServiceLoader {
    public DockServiceLoader(String url) {
        super(url);
    }

    public DockServiceLoader() {
    }
}
