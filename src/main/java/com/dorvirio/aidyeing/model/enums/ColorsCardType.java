/*
 * Lists the four kinds of color card the app tells apart.
 */
package com.dorvirio.aidyeing.model.enums;

public enum ColorsCardType {
    COLOR_SELECT,
    STD_COLOR_CARD,
    DOCUMENT_STD_COLOR_CARD,
    FEASIBILITY_COLOR_CARD,
}
