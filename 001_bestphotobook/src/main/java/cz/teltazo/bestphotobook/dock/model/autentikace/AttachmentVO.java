/*
 * Carries an attachment as a serializable pair of a name and an arbitrary data object; the copy
 * constructor and the copy method both pass references along and do not duplicate contents.
 */
package cz.teltazo.bestphotobook.dock.model.autentikace;

import java.io.Serializable;

/**
 * Decorating Class to transport an attachment
 * 
 */
public class AttachmentVO implements Serializable {
  /**
   * Serialization also writes data, so an attachment whose data object is not Serializable fails
   * with NotSerializableException.
   */
  private static final long serialVersionUID = -5311684927155600963L;

  /**
   * Stored property
   */
  private String name;

  /**
   * Stored property
   */
  private Object data;

  /**
   * Constructor
   */
  public AttachmentVO() {
      this.name = null;
      this.data = null;
  }

  /**
   * Constructor
   */
  public AttachmentVO(String name, Object data) {
      this.name = name;
      this.data = data;
  }

  /**
   * Copy-Constructor
   */
  public AttachmentVO(AttachmentVO otherBean) {
      // Shares otherBean's data object rather than cloning it; a null otherBean throws
      // NullPointerException here, while copy ignores null.
      this(otherBean.getName(), otherBean.getData());
  }

  /**
   * Copy method
   */
  public void copy(AttachmentVO otherBean) {
    if (otherBean != null) {
      setName(otherBean.getName());
      setData(otherBean.getData());
    }
  }

/**
   * getter
   */
  public String getName() {
      return this.name;
  }

  /**
   * setter
   */
  public void setName(String name) {
      this.name = name;
  }

/**
   * getter
   */
  public Object getData() {
      return this.data;
  }

  /**
   * setter
   */
  public void setData(Object data) {
      this.data = data;
  }

}
