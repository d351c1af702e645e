/*
 * Carries search criteria (id, uzivatel and pdf) and the paging values firstResult, fetchSize and
 * maximumResultSize, all nullable and with no checks on range.
 */
package cz.teltazo.bestphotobook.dock.model.projekt;

import cz.teltazo.bestphotobook.dock.model.objednavka.PDFStav;

import java.io.Serializable;

@SuppressWarnings("serial")
public class ProjektFiltr implements Serializable {

	private Integer firstResult;
	private Integer fetchSize;
	private Integer maximumResultSize;
	private Long id;
	/**
	 * Typed as Object, so any value is accepted; whoever reads the filter must know which type was
	 * stored.
	 */
	private Object uzivatel;
	private PDFStav pdf;

	public ProjektFiltr() {
		super();
	}

	public ProjektFiltr(Long id, Object uzivatel, PDFStav pdf) {
		super();
		this.id = id;
		this.uzivatel = uzivatel;
		this.pdf = pdf;
	}

	/**
	 * Copies only the three criteria fields, so the paging values in the new filter stay null. A
	 * null otherBean gives an empty filter rather than an exception, because this() runs first and
	 * the guard then skips the copy.
	 */
	public ProjektFiltr(ProjektFiltr otherBean) {
		this();
		if (otherBean != null) {
			this.id = otherBean.getId();
			this.uzivatel = otherBean.getUzivatel();
			this.pdf = otherBean.getPdf();
		}
	}

	public Integer getFirstResult() {
		return firstResult;
	}

	public void setFirstResult(Integer firstResult) {
		this.firstResult = firstResult;
	}

	public Integer getFetchSize() {
		return fetchSize;
	}

	public void setFetchSize(Integer fetchSize) {
		this.fetchSize = fetchSize;
	}

	public Integer getMaximumResultSize() {
		return maximumResultSize;
	}

	public void setMaximumResultSize(Integer maximumResultSize) {
		this.maximumResultSize = maximumResultSize;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Object getUzivatel() {
		return uzivatel;
	}

	public void setUzivatel(Object uzivatel) {
		this.uzivatel = uzivatel;
	}

	public PDFStav getPdf() {
		return pdf;
	}

	public void setPdf(PDFStav pdf) {
		this.pdf = pdf;
	}

}
