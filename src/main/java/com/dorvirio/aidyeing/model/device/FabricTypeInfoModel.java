package com.dorvirio.aidyeing.model.device;

import com.dorvirio.aidyeing.net.core.model.FabricTypeBean;

/**
 * A fabric type shown as a selectable tab or spinner entry.
 */
public class FabricTypeInfoModel extends FabricTypeBean {

    public FabricTypeInfoModel() {
    }

    public FabricTypeInfoModel(boolean isChecked, int id, String name) {
        this.isChecked = isChecked;
        this.id = id;
        this.name = name;
    }
}
