package com.dorvirio.aidyeing.model.device;

import com.dorvirio.aidyeing.model.Base;

import java.util.List;

/**
 * One fastness row of a fabric: its child types to choose from and the types chosen.
 */
public class FastnessTypeItem {
    public int id;
    public String name;
    public boolean isChecked;
    public List<FastnessTypeItem> child;
    public List<Base> fastnessType;
}
