/*
 * Rewrites product, format and binding values on an XML document's root element, using old-to-new
 * mappings that the single instance reads from three classpath property files when it is
 * constructed. doUpgrade takes the root's produkt, format and vazba attributes, looks each value
 * up in the mapping of the same name, and replaces it only when that mapping lists it.
 */
package cz.teltazo.bestphotobook.client.content;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContentUpgrade {
    private static ContentUpgrade instance = null;
    
    public static ContentUpgrade instance() {
        if (instance == null)
            instance = new ContentUpgrade();
        return instance;
    }
    
    protected Logger log = LoggerFactory.getLogger(getClass());

    private Map<String, Properties> upgrade0 = new HashMap<String, Properties>();

    public ContentUpgrade() {
        loadUpgrade(upgrade0, "produkt", "upgrade-produkt");
        loadUpgrade(upgrade0, "format", "upgrade-format");
        loadUpgrade(upgrade0, "vazba", "upgrade-vazba");
    }

    /**
     * A missing or unreadable file is only logged, and an empty Properties is still stored, so
     * values of that attribute are then left unchanged.
     */
    private void loadUpgrade(Map<String, Properties> map, String key, String file) {
        Properties properties = new Properties();
        try (InputStream in = getClass().getResourceAsStream("/cz/teltazo/bestphotobook/client/content/"+file+".properties")) {
            properties.load(in);
        } catch (Exception ex) {
            log.warn("error loading upgrade properties from "+file);
        }
        map.put(key, properties);
    }
        
    /**
     * The root must carry all three attributes: a missing one gives a null Attribute, and the
     * resulting exception is logged and rethrown, while attributes already rewritten stay changed.
     * The same document is returned, modified in place.
     */
    public Document doUpgrade(Document document) throws Exception {
        Element root = document.getRootElement();
        try {
            upgradeAttribute(root.attribute("produkt"), upgrade0);
            upgradeAttribute(root.attribute("format"), upgrade0);
            upgradeAttribute(root.attribute("vazba"), upgrade0);
        } catch (Exception ex) {
            log.warn("upgrade failed");
            throw ex;
        }
        return document;
    }

    /**
     * Does a single lookup: with the mappings 12=15 and 15=20, a value of 12 becomes 15, not 20.
     */
    private void upgradeAttribute(Attribute attribute, Map<String, Properties> upgrade0) {
        Properties props = upgrade0.get(attribute.getName());
        if ((props != null) && props.containsKey(attribute.getValue())) {
            String value = props.getProperty(attribute.getValue());
            attribute.setValue(value);
        }
    }

}
