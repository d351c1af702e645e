package cz.teltazo.bestphotobook.client.model;

/**
 * Stranka napovedy: id (uzel a jazyk, napr. "12_cs"), nadpis a obsah v HTML.
 */
public class Napoveda {

    private String id;
    private String title;
    private String html;

    public Napoveda(String id, String title, String html) {
        this.id = id;
        this.title = title;
        this.html = html;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHtml() {
        return html;
    }
}
