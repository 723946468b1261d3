package com.dorvirio.aidyeing.event;

import com.dorvirio.aidyeing.model.qc.ColorModel;

import java.util.List;

/**
 * Colours to choose from and the index of the chosen one.
 */
public class ColorsEvent {
    public List<ColorModel> contents;
    public int index;
}
