/*
 * Binds one row of colour-difference values per item, accepting either of two model types and
 * writing the same set of text views from each. convert checks the item's runtime type and formats
 * every numeric field with ArgusUtils.formatNumber. For the L, a, b, C and H differences it also
 * looks up a comment text from the item's matching string field. The primary-light flag set on the
 * adapter is read at bind time and only affects the mi column, and items of any other type leave
 * the row's views as they were.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.net.core.model.qc.SampleAdapterBean;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class LABCHAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * When true, the mi column shows "-" instead of a number; setting it does not refresh rows, so
     * callers must notify the adapter for bound rows to change.
     */
    private boolean isPrimaryLight;

    public void setPrimaryLight(boolean primaryLight) {
        isPrimaryLight = primaryLight;
    }

    public LABCHAdapter() {
        super(R.layout.item_tolerance_labch);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        // The two branches write identical view ids; only the field names differ between the two
        // model classes.
        if (item instanceof SampleAdapterBean) {
            SampleAdapterBean info = (SampleAdapterBean )item;
            String dl = ArgusUtils.formatNumber(info.dL);
            helper.setText(R.id.tv_dl, dl);
            // The check is an exact string match on the formatted text: if formatNumber returns
            // "0.00" for dL, the comment reads "-" and no lookup is done, and any other text looks
            // up the comment from dLStr.
            helper.setText(R.id.tv_dl_comment, dl.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.dLStr));
            String da = ArgusUtils.formatNumber(info.dA);
            helper.setText(R.id.tv_da, da);
            helper.setText(R.id.tv_da_comment, da.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.dAStr));
            String db = ArgusUtils.formatNumber(info.dB);
            helper.setText(R.id.tv_db, db);
            helper.setText(R.id.tv_db_comment, db.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.dBStr));
            String dc = ArgusUtils.formatNumber(info.dC);
            helper.setText(R.id.tv_dc, dc);
            helper.setText(R.id.tv_dc_comment, dc.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.dCStr));
            String dh = ArgusUtils.formatNumber(info.dH);
            helper.setText(R.id.tv_dh, dh);
            helper.setText(R.id.tv_dh_comment, dh.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.dHStr));
            helper.setText(R.id.tv_de, ArgusUtils.formatNumber(info.dE));
            helper.setText(R.id.tv_cmcde, ArgusUtils.formatNumber(info.dECmc));
            // Only mi is hidden under primary light; the weight column below still shows its
            // number.
            helper.setText(R.id.tv_mi, isPrimaryLight?"-":ArgusUtils.formatNumber(info.mi));
            helper.setText(R.id.tv_wgt, ArgusUtils.formatNumber(info.wgt));
        }
        else if (item instanceof BatchInfoModel) {
            BatchInfoModel info = (BatchInfoModel)item;
            String dl = ArgusUtils.formatNumber(info.DL);
            helper.setText(R.id.tv_dl, dl);
            helper.setText(R.id.tv_dl_comment, dl.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.DL_Str));
            String da = ArgusUtils.formatNumber(info.Da);
            helper.setText(R.id.tv_da, da);
            helper.setText(R.id.tv_da_comment, da.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.Da_Str));
            String db = ArgusUtils.formatNumber(info.Db);
            helper.setText(R.id.tv_db, db);
            helper.setText(R.id.tv_db_comment, db.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.Db_Str));
            String dc = ArgusUtils.formatNumber(info.DC);
            helper.setText(R.id.tv_dc, dc);
            helper.setText(R.id.tv_dc_comment, dc.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.DC_Str));
            String dh = ArgusUtils.formatNumber(info.DH);
            helper.setText(R.id.tv_dh, dh);
            helper.setText(R.id.tv_dh_comment, dh.equals("0.00")?"-":ArgusUtils.getComment(mContext, info.DH_Str));
            helper.setText(R.id.tv_de, ArgusUtils.formatNumber(info.DE));
            helper.setText(R.id.tv_cmcde, ArgusUtils.formatNumber(info.CMCDE));
            helper.setText(R.id.tv_mi, isPrimaryLight?"-":ArgusUtils.formatNumber(info.mi));
            helper.setText(R.id.tv_wgt, ArgusUtils.formatNumber(info.wgt));
        }
    }
}
