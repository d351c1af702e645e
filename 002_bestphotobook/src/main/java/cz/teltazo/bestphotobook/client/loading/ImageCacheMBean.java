package cz.teltazo.bestphotobook.client.loading;

//daleko z dovoleno jen:
//       primitivni datove typy
//       String
//       ObjectInstance
//       ObjectName
//       DateType

public interface ImageCacheMBean {

    /**
     * JMX standard MBean: the interface name must be the class name plus "MBean". getLimitSize is
     * null for an unbounded cache.
     */
    public String getName();

    public int getCacheSize();

    public Integer getLimitSize();
}
