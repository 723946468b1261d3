/*
 * DateBean under its own type name, with no added fields or methods.
 */
package com.dorvirio.aidyeing.weight.date;

import com.dorvirio.aidyeing.model.beans.DateBean;

public class DateEntity extends DateBean {
}
