/*
 * Same shape as ColorEvent: wraps one ColorsBean, but as its own distinct type.
 */
package com.dorvirio.aidyeing.event;

import com.dorvirio.aidyeing.model.device.ColorsBean;

public class DocumentColorEvent {
  private ColorsBean message;
  public DocumentColorEvent(ColorsBean message) {
    this.message = message;
  }
  public ColorsBean getMessage() {
    return message;
  }
  public void setMessage(ColorsBean message) {
    this.message = message;
  }
}
