/*
 * Loads one spectral data file chosen on the previous screen, uploads it for analysis and lets the
 * user pick one colour from the result before handing it on to colour matching or batch quality
 * control. initData reads the intent extras and starts a two-step network chain:
 * getFeasiblePlanByType fetches the illuminant list, then postSpectrum4QTXList uploads the file
 * under the first illuminant's id. setData shows either a single-colour panel or a selectable
 * list. mItem and mPosition hold the current selection that the confirm button reads. Result codes
 * 809 and 813 from the next screen are passed back to the caller and this screen closes.
 */
package com.dorvirio.aidyeing.ui.matchcolor.qtx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.QtxDetailAdapter;
import com.dorvirio.aidyeing.databinding.ActivityQtxDetailBinding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.enums.EnterQTXType;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.net.core.model.SpectrumQTXListResult;
import com.dorvirio.aidyeing.net.core.model.SpectrumQTXModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.matchcolor.ColorCardActivity;
import com.dorvirio.aidyeing.ui.qc.BatchSampleQCActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ImageUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QtxDetailActivity extends BaseActivity {

    private ActivityQtxDetailBinding binding;
    private MissionModel mission;
    /**
     * Illuminant name copied into the ColorCardBean; stays "D65" unless the plan request returns
     * at least one illuminant, in which case the first one's name replaces it.
     */
    private String mLightSource = "D65";
    /**
     * Chooses what the confirm button does: MATCH_COLOR opens the colour card and QC opens batch
     * sample quality control; any other value falls through the switch with no action.
     */
    private EnterQTXType mQTXType;
    /**
     * Holds only the one file whose path came in the intent; it is a list because the upload
     * builds one multipart part per file.
     */
    private List<File> mFiles;
    private QCType mType;
    private QtxDetailAdapter mAdapter;
    /**
     * Currently selected colour. setData sets it to a copy of the top-level result, and tapping a
     * list row replaces it; it is null until the upload succeeds, so confirm does nothing before
     * then.
     */
    private SpectrumQTXModel mItem;
    /**
     * Adapter index of the selected row; 0 by default, which after setData is the top-level result
     * inserted at the head of the list.
     */
    private int mPosition;

    /**
     * Extras are read back by these keys in initData; starting for result lets the 809 and 813
     * codes this screen sets reach the calling activity.
     */
    public static void startActivity4Result(Activity activity, MissionModel mission,
                                            EnterQTXType enterQTXType, String path, QCType type) {
        Intent intent = new Intent(activity, QtxDetailActivity.class);
        intent.putExtra("arg_param1", mission);
        intent.putExtra("arg_param2", enterQTXType);
        intent.putExtra("arg_param3", path);
        intent.putExtra("arg_param4", type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityQtxDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QtxDetailAdapter();
        // Single selection: clears every row's flag, then marks the tapped row and remembers it in
        // mItem and mPosition for the confirm button.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (SpectrumQTXModel item : mAdapter.getData()) {
                item.isChecked = false;
            }
            mItem = (SpectrumQTXModel) adapter.getItem(position);
            mItem.isChecked = true;
            mPosition = position;
            mAdapter.notifyDataSetChanged();
        });
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());

        binding.tvConfirm.setOnClickListener(view -> {
            switch (mQTXType) {
                case MATCH_COLOR:
                    if (mItem != null) {
                        // The colour card gets the selected row's colour data plus the illuminant
                        // name resolved by the plan request.
                        ColorCardBean colorCard = new ColorCardBean(mItem.lab, mItem.rgb);
                        colorCard.illuminantName = mLightSource;
                        colorCard.spectrums = mItem.spectrums;
                        colorCard.no = mItem.name;
                        colorCard.refllow = mItem.refllow;
                        ColorCardActivity.startActivityForResult(this, colorCard, MatchColorType.QTX);
                    }
                    break;
                case QC:
                    if (mItem != null) {
                        if (mItem.lab != null) {
                            // For QC, a selection whose Lab gives a value above 2 against the
                            // mission is rejected with a message and not passed on; a selection
                            // without Lab skips this check.
                            if (ArgusUtils.getAberrationValue(mItem.lab.l, mItem.lab.a, mItem.lab.b, mission) > 2) {
                                Toast.makeText(this, getString(R.string.qtx_6), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        CalcSpectrumResult calcSpectrumResult = new CalcSpectrumResult(mItem.lab, mItem.rgb);
                        calcSpectrumResult.spectrums = mItem.spectrums;
                        calcSpectrumResult.refllow = mItem.refllow;
                        BatchSampleQCActivity.startActivityForResult(this, mission, calcSpectrumResult, mType);
                    }
                    break;
            }
        });
    }

    @Override
    protected void initData() {
        // Keys must match those written by startActivity4Result: arg_param3 is the file path and
        // arg_param4 the QC type.
        mission = getIntent().getParcelableExtra("arg_param1");
        mQTXType = (EnterQTXType) getIntent().getSerializableExtra("arg_param2");
        mType = (QCType) getIntent().getSerializableExtra("arg_param4");
        String path = getIntent().getStringExtra("arg_param3");
        mFiles = new ArrayList<>(1);
        mFiles.add(new File(path));
        // The illuminant is fetched first because its id is a parameter of the upload that
        // follows.
        getFeasiblePlanByType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code: 809 or 813 from either the colour
        // card or the QC screen is passed up and this screen closes; any other code keeps it open.
        switch (resultCode) {
            case 809:
                setResult(809);
                finish();
                break;

            case 813:
                setResult(813);
                finish();
                break;
        }
    }

    private void getFeasiblePlanByType() {
        LoadingDialog.show(this);
        // The data type stored in MMKV, or 1 when it is absent, selects which plan is fetched.
        RetrofitManager.getRestApi()
                .getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel model, String msg, int total) {
                        // Falls back to illuminant id 0 and the default name when the model or its
                        // illuminant list is empty; the upload runs in either case.
                        int id = 0;
                        if (model != null) {
                            List<Base> lightSources = model.IlluminantNames;
                            if (lightSources != null && lightSources.size() > 0) {
                                id = lightSources.get(0).id;
                                mLightSource = lightSources.get(0).name;
                            }
                        }
                        postSpectrum4QTXList(id, mFiles);
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    public void postSpectrum4QTXList(int illuminantId, List<File> files) {
        LoadingDialog.show(this, true);
        // parts stays null when files is null, and the request is still sent.
        List<MultipartBody.Part> parts = null;
        if (files != null) {
            parts = new ArrayList<>(files.size());
            for (File file : files) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Each file becomes a form part named "files" that carries its own file name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("files", file.getName(), requestBody);
                parts.add(body);
            }
        }
        CoreRetrofit.getCoreAPI().postSpectrum4QTXList(illuminantId, parts)
                .enqueue(new CoreCallBack<List<SpectrumQTXListResult>>() {
                    @Override
                    protected void onSuccess(List<SpectrumQTXListResult> models) {
                        // Only the first result is used, which matches the single uploaded file.
                        if (models != null && models.size() > 0) {
                            SpectrumQTXListResult model = models.get(0);
                            int count = 0;
                            if (model.batchs != null) {
                                count = model.batchs.size();
                                if (count > 0) {
                                    // Warns when 50 or more batches come back, since setData shows
                                    // at most 49 of them. Example: with 60 batches the warning
                                    // appears, the description reads 61 and the list shows 50
                                    // rows.
                                    if (count >= 50) {
                                        Toast.makeText(QtxDetailActivity.this, getString(R.string.qtx_7), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                            // count + 1 also counts the top-level result, so with no batch list
                            // the description reads 1.
                            binding.tvDesc.setText(String.format(getString(R.string.qtx_8), (count + 1) + ""));
                            setData(model);
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    private void setData(SpectrumQTXListResult data) {
        // mItem starts as the top-level result, so confirm works without a tap.
        mItem = setItem(data);
        // A null batch list means one colour, shown in the single panel; an empty but non-null
        // list still takes the list branch with just the top-level row.
        if (data.batchs == null) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.rlSingleLayout.setVisibility(View.VISIBLE);

            binding.tvName.setText(data.name);
            binding.ivCheck.setImageResource(R.mipmap.right18);
            // color stays 0 when rgb is missing, and the LCh text colour is then chosen from 0.
            int color = 0;
            if (data.rgb != null) {
                color = Color.rgb(data.rgb.r, data.rgb.g, data.rgb.b);
                binding.wave.setImageBitmap(ImageUtils.getComBitmap(getResources(), R.mipmap.wave, color));
                String rgb = "R: " + data.rgb.r + "\t\t\t" +
                        "G: " + data.rgb.g + "\t\t\t" +
                        "B: " + data.rgb.b;
                binding.tvRgb.setText(rgb);
                // Dark text on light swatches and white on dark ones keep the numbers readable
                // over the tinted wave image.
                binding.tvRgb.setTextColor(ArgusUtils.isLightColor(color) ? AppConstants.COLOR3 : AppConstants.WHITE);
            }
            if (data.lab != null) {
                String lab = "L:" + ArgusUtils.formatNumber(data.lab.l) + "\t\t\t" +
                        "a:" + ArgusUtils.formatNumber(data.lab.a) + "\t\t\t" +
                        "b:" + ArgusUtils.formatNumber(data.lab.b);
                binding.tvLab.setText(lab);
            }
            if (data.lch != null) {
                String lch = "L: " + ArgusUtils.formatNumber(data.lch.l) + "\t\t\t" +
                        "C: " + ArgusUtils.formatNumber(data.lch.c) + "\t\t\t" +
                        "H: " + ArgusUtils.formatNumber(data.lch.h);
                binding.tvLch.setText(lch);
                binding.tvLch.setTextColor(ArgusUtils.isLightColor(color) ? AppConstants.COLOR3 : AppConstants.WHITE);
            }
        } else {
            List<SpectrumQTXModel> models = data.batchs;
            // Keeps 49 batches at most, so that with the head row the list holds no more than 50.
            if (data.batchs.size() > 49) {
                models = data.batchs.subList(0, 49);
            }
            // The top-level result goes first, at index 0.
            models.add(0, mItem);
            // Marks the row at mPosition, which is the head row unless a row was tapped before the
            // data arrived.
            for (int j = 0; j < models.size(); j++) {
                if (j == mPosition) {
                    models.get(j).isChecked = true;
                }
            }
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.rlSingleLayout.setVisibility(View.GONE);
            mAdapter.setNewData(models);
        }
    }


    /**
     * Copies the top-level result's fields into a row model, so it can sit in the same list as the
     * batches and be passed on like any of them; isChecked is left unset here.
     */
    private SpectrumQTXModel setItem(SpectrumQTXListResult data) {
        SpectrumQTXModel model = new SpectrumQTXModel();
        model.id = data.id;
        model.name = data.name;
        model.rgb = data.rgb;
        model.lab = data.lab;
        model.lch = data.lch;
        model.spectrums = data.spectrums;
        model.viewing = data.viewing;
        model.refllow = data.refllow;
        return model;
    }
}
