/*
 * Turns the server's calculate-color result into the app's view model. Illuminant names go to mps,
 * and only the first fabric type supplies id, name and English name. Each of that fabric's
 * formulas becomes a ComputationModel carrying colour, colour differences, a fastness tree and
 * per-illuminant rows. For a non-null result, mps, ftNameEn and formulas are created even when
 * empty, while rgb stays null if the result has none.
 */
package com.dorvirio.aidyeing.model.device;

import com.dorvirio.aidyeing.model.qc.productcontrol.LhcModel;
import com.dorvirio.aidyeing.model.qc.productcontrol.RgbModel;
import com.dorvirio.aidyeing.net.core.model.FabricType;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;
import com.dorvirio.aidyeing.net.core.model.formula.FormulaFastness;
import com.dorvirio.aidyeing.net.core.model.formula.Formulas;
import com.dorvirio.aidyeing.net.core.model.formula.IlluminantResult;
import com.dorvirio.aidyeing.net.core.model.formula.SolutionBy31PointResult;
import com.dorvirio.aidyeing.net.core.model.qc.DeInfo;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;

import java.util.ArrayList;
import java.util.List;

/**
 * Feasibility of one colour on one fabric: the best formulas, the colour of the target and the
 * names of the illuminants (mps).
 */
public class SolutionBy31PointModel {
    public int id;
    public String fabric;
    /**
     * from leaves mFlag, lhc and cmccon02s at their defaults.
     */
    public int mFlag;
    public RgbModel rgb;
    public LhcModel lhc;
    public List<CMCCON02Model> cmccon02s;
    /**
     * from puts at most one entry here: the English name of the first fabric type.
     */
    public List<String> ftNameEn;
    public List<String> mps;
    public List<ComputationModel> formulas;

    /**
     * Reads the first fabric of a calculate-color result.
     */
    public static SolutionBy31PointModel from(SolutionBy31PointResult result) {
        if (result == null) {
            return null;
        }
        SolutionBy31PointModel model = new SolutionBy31PointModel();
        model.rgb = toRgb(result.rgb);
        model.mps = new ArrayList<>();
        if (result.illuminants != null) {
            for (IlluminantInfoModel illuminant : result.illuminants) {
                model.mps.add(illuminant.name);
            }
        }
        model.ftNameEn = new ArrayList<>();
        model.formulas = new ArrayList<>();
        // Fabric types after the first are ignored; with none, id stays 0 and fabric stays null.
        if (result.fabricTypes != null && result.fabricTypes.size() > 0) {
            FabricType fabricType = result.fabricTypes.get(0);
            model.id = fabricType.id;
            model.fabric = fabricType.name;
            model.ftNameEn.add(fabricType.nameEn);
            if (fabricType.formulas != null) {
                for (Formulas item : fabricType.formulas) {
                    model.formulas.add(toComputation(item));
                }
            }
        }
        return model;
    }

    private static ComputationModel toComputation(Formulas item) {
        ComputationModel formula = new ComputationModel();
        formula.key = item.key;
        if (item.group != null) {
            formula.productGroupId = item.group.id;
            formula.productGroupName = item.group.name;
            formula.productGroupType = item.group.type;
        }
        formula.products = item.products;
        formula.lab = item.lab;
        formula.lch = item.lch;
        formula.rgb = toRgb(item.rgb);
        // deInfos is read by position: entry 0 gives dE and its components, entries 1 and 2 give
        // the values stored as cmc21dE and cmc11dE. Fewer than three entries leave every
        // difference field at its default, so a list of two entries fills none.
        if (item.deInfos != null && item.deInfos.size() > 2) {
            DeInfo deInfo = item.deInfos.get(0);
            formula.dE = deInfo.dE;
            formula.dL = deInfo.dL;
            formula.da = deInfo.dA;
            formula.db = deInfo.dB;
            formula.dC = deInfo.dC;
            formula.dH = deInfo.dH;
            formula.cmc21dE = item.deInfos.get(1).dE;
            formula.cmc11dE = item.deInfos.get(2).dE;
        }
        formula.fastnessInfo = toFastness(item.fastnesses);
        formula.dMs = new ArrayList<>();
        formula.mps = new ArrayList<>();
        if (item.illuminants != null) {
            for (IlluminantResult illuminant : item.illuminants) {
                MpModel mp = new MpModel();
                mp.mpId = illuminant.id;
                mp.mpName = illuminant.name;
                mp.lab = illuminant.lab;
                mp.lch = illuminant.lch;
                mp.rgb = toRgb(illuminant.rgb);
                // The same positional reading applies per illuminant; a short list leaves that
                // row's differences unset, but the row is still added.
                if (illuminant.deInfos != null && illuminant.deInfos.size() > 2) {
                    mp.dE = illuminant.deInfos.get(0).dE;
                    mp.cmc21dE = illuminant.deInfos.get(1).dE;
                    mp.cmc11dE = illuminant.deInfos.get(2).dE;
                }
                // dMs and mps grow together, so the i-th MI value belongs to the i-th illuminant
                // row.
                formula.dMs.add(illuminant.mi);
                formula.mps.add(mp);
            }
        }
        return formula;
    }

    /**
     * Recurses into children so the fastness tree keeps its full depth; a null list at any level
     * yields an empty, non-null list.
     */
    private static List<FastnessInfoModel> toFastness(List<FormulaFastness> list) {
        List<FastnessInfoModel> result = new ArrayList<>();
        if (list != null) {
            for (FormulaFastness item : list) {
                FastnessInfoModel fastness = FastnessInfoModel.convert(item);
                fastness.Children = toFastness(item.children);
                result.add(fastness);
            }
        }
        return result;
    }

    private static RgbModel toRgb(Rgb rgb) {
        // Null stays null, so a missing colour can be told apart from black (0, 0, 0).
        return rgb == null ? null : new RgbModel(rgb.r, rgb.g, rgb.b);
    }
}
