/*
 * Diary project model built on AbstractDateProjekt: it holds a showLines flag and five text fields
 * named jmeno, prijmeni, adresa, telefon and email, each with a getter and a setter. Every setter
 * stores the value and then calls the inherited fireAktualniStranaContentChanged, so whatever
 * listens for changes to the current page is told after each change.
 */
package cz.teltazo.bestphotobook.client.ui.plugin.product.diary;

import cz.teltazo.bestphotobook.client.ui.plugin.product.AbstractDateProjekt;

public class DiaryProjekt extends AbstractDateProjekt {

    private boolean showLines;
    private String jmeno;
    private String prijmeni;
    private String adresa;
    private String telefon;
    private String email;

    public boolean isShowLines() {
        return showLines;
    }

    public void setShowLines(boolean showLines) {
        this.showLines = showLines;
        // This fires even when the value is unchanged, and the string setters below accept null
        // and notify in the same way.
        fireAktualniStranaContentChanged();
    }

    public String getAdresa() {
        return adresa;
    }

    public void setAdresa(String adresa) {
        this.adresa = adresa;
        fireAktualniStranaContentChanged();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        fireAktualniStranaContentChanged();
    }

    public String getJmeno() {
        return jmeno;
    }

    public void setJmeno(String jmeno) {
        this.jmeno = jmeno;
        fireAktualniStranaContentChanged();
    }

    public String getPrijmeni() {
        return prijmeni;
    }

    public void setPrijmeni(String prijmeni) {
        this.prijmeni = prijmeni;
        fireAktualniStranaContentChanged();
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
        fireAktualniStranaContentChanged();
    }


}
