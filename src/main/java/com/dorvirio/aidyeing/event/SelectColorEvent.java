/*
 * Another single-ColorsBean holder, kept as a separate type so it can be told apart from the other
 * color events.
 */
package com.dorvirio.aidyeing.event;

import com.dorvirio.aidyeing.model.device.ColorsBean;

public class SelectColorEvent {
  private ColorsBean message;
  public SelectColorEvent(ColorsBean message) {
    this.message = message;
  }
  public ColorsBean getMessage() {
    return message;
  }
  public void setMessage(ColorsBean message) {
    this.message = message;
  }
}
