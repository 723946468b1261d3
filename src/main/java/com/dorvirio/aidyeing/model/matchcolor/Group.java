package com.dorvirio.aidyeing.model.matchcolor;

/**
 * A dye group of a grouped colour calculation; nothing reads or fills its members yet.
 */
public class Group {
}
