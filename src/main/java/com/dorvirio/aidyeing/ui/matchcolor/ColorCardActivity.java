/*
 * Shows a colour card for a ColorCardBean (tinted wave image, Lab text, illuminant note) and
 * recomputes its spectrum when a screen it started reports back. initData reads the bean, match
 * type and optional 31-point reflectance list from the intent and renders them. The title's right
 * button opens parameter settings, OK opens the match result screen, and the 31-point row opens
 * the reflectance viewer, each started for a result. onActivityResult branches on the result code:
 * 804 and 811 recompute except for COLORO cards, 810 takes new reflectance values and recomputes,
 * and 809 passes completion back and closes. A recompute fetches the feasible plan, takes its
 * first illuminant and posts either a Lab or a spectrum calculation, whose result
 * setCalcSpectrumResult writes into mColor before redrawing.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityColorCardBinding;
import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.ColorCardBean;
import com.dorvirio.aidyeing.model.FeasiblePlanInfoModel;
import com.dorvirio.aidyeing.model.beans.Point31ItemBean;
import com.dorvirio.aidyeing.model.enums.MatchColorType;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.CalcSpectrumResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.AppConstants;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ImageUtils;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示色卡
 */
public class ColorCardActivity extends BaseActivity {
    private ActivityColorCardBinding binding;
    /**
     * The card being shown; calculations update it in place, and OK passes its current state to
     * the match result screen.
     */
    private ColorCardBean mColor;
    private MatchColorType mType;
    /**
     * Replaced only when the reflectance viewer returns result 810.
     */
    private ArrayList<Point31ItemBean> mReflectance31List;

    /**
     * Same as the four-argument form without a reflectance list, so arg_param2 is never set.
     */
    public static void startActivityForResult(Activity ctx, ColorCardBean color, MatchColorType type) {
        startActivityForResult(ctx, color, type, null);
    }

    /**
     * The request code is always 0; the receiving onActivityResult looks only at the result code.
     */
    public static void startActivityForResult(Activity ctx, ColorCardBean color, MatchColorType type, ArrayList<Point31ItemBean> reflectance31List) {
        Intent i = new Intent(ctx, ColorCardActivity.class);
        i.putExtra("model_extra", color);
        i.putExtra("arg_param1", type);
        // When omitted, initData reads a null list.
        if (reflectance31List != null) {
            i.putParcelableArrayListExtra("arg_param2", reflectance31List);
        }
        ctx.startActivityForResult(i, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityColorCardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // The settings screen receives the match type so it can show the matching options.
        binding.titleView.setRightListener(value -> {
            Intent i = new Intent(this, ParameterSettingActivity.class);
            i.putExtra("match_color_type_extra", mType);
            startActivityForResult(i, 0);
        });

        // Passes mColor as it stands now, including any values from the last recomputation.
        binding.tvOk.setOnClickListener(v -> {
            Intent i = new Intent(this, MatchColorResultActivity.class);
            i.putExtra("color_card_extra", mColor);
            i.putExtra("match_color_type_extra", mType);
            startActivityForResult(i, 0);
        });

        //查看31点反射率
        binding.checkPoint31Layout.setOnClickListener(v -> ViewReflectance31Activity.startActivityForResult(this, mReflectance31List));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode decides the action; requestCode is ignored because every launch here
        // uses 0.
        switch (resultCode) {
            // Both codes fall out of the switch to the type check and recompute below.
            case 804:
            case 811:
                //重新计算光谱
                break;
            case 810:
                //31点反射率添加
                ArrayList<Point31ItemBean> spectrums = data.getParcelableArrayListExtra("spectrums");

                // A missing extra leaves the card unchanged.
                if (spectrums != null) {
                    this.mReflectance31List = spectrums;
                    // Values map one-to-one by index; an empty value stays 0.0, and "12.5" is
                    // parsed as a float and widened to double. A non-numeric value throws
                    // NumberFormatException.
                    double[] newSpectrums = new double[spectrums.size()];
                    for (int i = 0; i < spectrums.size(); i++) {
                        Point31ItemBean item = spectrums.get(i);
                        if (!TextUtils.isEmpty(item.value)) {
                            newSpectrums[i] = Float.parseFloat(item.value);
                        }
                    }
                    mColor.spectrums = newSpectrums;
                    // This path recomputes for every type, unlike the 804/811 path, and returns so
                    // the code below doesn't run a second recompute.
                    getFeasiblePlanInfoModel();
                }
                return;
            // Passes completion up to the screen that started this one.
            case 809:
                //完成调色
                setResult(809);
                finish();
                return;
            default:
                return;
        }

        // COLORO cards keep their values on 804/811 results.
        if (mType == MatchColorType.COLORO) {
            return;
        }
        getFeasiblePlanInfoModel();
    }

    @Override
    protected void initData() {
        // A missing bean becomes an empty ColorCardBean so later field reads don't hit null.
        mColor = getIntent().getParcelableExtra("model_extra");
        if (mColor == null) {
            mColor = new ColorCardBean();
        }
        mType = (MatchColorType) getIntent().getSerializableExtra("arg_param1");
        mReflectance31List = getIntent().getParcelableArrayListExtra("arg_param2");
        showColorCard();
    }

    private void showColorCard() {
        if (mColor != null) {
            // The text colour follows the swatch's lightness: a light swatch gets COLOR3 text, a
            // dark one white text.
            int color = Color.rgb(mColor.red, mColor.green, mColor.blue);
            int textColor = ArgusUtils.isLightColor(color) ? AppConstants.COLOR3 : AppConstants.WHITE;

            // COLORO cards use their own layout, which shows the card number and tints the Lab
            // text; other types use the second layout, where the Lab text keeps its default
            // colour.
            if (mType == MatchColorType.COLORO) {
                binding.point31Layout.setVisibility(View.GONE);
                binding.coloroLayout.setVisibility(View.VISIBLE);
                binding.wave.setImageBitmap(ImageUtils.getComBitmap(getResources(), R.mipmap.wave, color));
                binding.tvRemark.setTextColor(textColor);
                binding.tvRemark.setText(String.format(getString(R.string.match_based_on_display), mColor.illuminantName));
                binding.tvNo.setText(mColor.no.trim());
                binding.tvLab.setTextColor(textColor);
                String MLab = "L:" + mColor.l + "\t\t\t" +
                        "a:" + mColor.a + "\t\t\t" +
                        "b:" + mColor.b;
                binding.tvLab.setText(MLab);
            } else {
                binding.coloroLayout.setVisibility(View.GONE);
                binding.point31Layout.setVisibility(View.VISIBLE);
                binding.wave2.setImageBitmap(ImageUtils.getComBitmap(getResources(), R.mipmap.wave, color));
                binding.tvRemark2.setText(String.format(getString(R.string.match_based_on_display), mColor.illuminantName));
                binding.tvRemark2.setTextColor(textColor);
                String MLab = "L:" + mColor.l + "\t\t\t" +
                        "a:" + mColor.a + "\t\t\t" +
                        "b:" + mColor.b;
                binding.tvLab2.setText(MLab);
            }

            // The 31-point viewer entry is shown only for POINT31 and XIAOMENG cards.
            switch (mType) {
                case POINT31:
                case XIAOMENG:
                    binding.checkPoint31Layout.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.checkPoint31Layout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * 获取可用光源并计算光谱
     */
    private void getFeasiblePlanInfoModel() {
        LoadingDialog.show(this);
        // The data type comes from MMKV and defaults to 1; only the first illuminant of the
        // returned plan is used, and an empty list skips the calculation.
        RetrofitManager.getRestApi().getFeasiblePlanByType(MMKV.defaultMMKV().decodeInt("mmkv_data_type", 1))
                .enqueue(new BaseCallBack<FeasiblePlanInfoModel>() {
                    @Override
                    protected void onSuccess(FeasiblePlanInfoModel result, String message, int count) {
                        if (result != null) {
                            List<Base> items = result.IlluminantNames;
                            if (items != null && items.size() > 0) {
                                int id = items.get(0).id;

                                // LAB cards send their Lab values; every other type sends the
                                // spectrum array currently held in mColor.
                                if (mType == MatchColorType.LAB) {
                                    //lab调色
                                    postCalculateSpectrum4Lab(id, mColor.l, mColor.a, mColor.b, items.get(0).name);
                                } else {
                                    postCalculateSpectrum(id, mColor.spectrums, items.get(0).name);
                                }
                            }
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * 根据反射率计算反射率光谱
     *
     * @param illuminantId 光源id
     */
    public void postCalculateSpectrum(int illuminantId, double[] spectrums, String name) {
        // refllow is sent only when positive, and a null spectrum array is sent as an empty array.
        LoadingDialog.show(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("illuminantId", illuminantId);
        if (mColor.refllow > 0) {
            jsonObject.addProperty("refllow", mColor.refllow);
        }
        JsonArray specArray = new JsonArray();
        if (spectrums != null) {
            for (double spectrum : spectrums) {
                specArray.add(spectrum);
            }
        }
        jsonObject.add("spectrums", specArray);

        CoreRetrofit.getCoreAPI().postCalculateSpectrum(jsonObject).enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult result) {
                setCalcSpectrumResult(result, name);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 根据lab值计算反射率光谱
     *
     * @param illuminantId 光源id
     */
    public void postCalculateSpectrum4Lab(int illuminantId, double l, double a, double b, String name) {
        // Unlike the spectrum path, the returned spectrum is passed through
        // SpectrumUtil.formatSpectrums before it is stored.
        LoadingDialog.show(this);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("illuminantId", illuminantId);
        JsonObject lab = new JsonObject();
        lab.addProperty("l", l);
        lab.addProperty("a", a);
        lab.addProperty("b", b);
        jsonObject.add("lab", lab);

        CoreRetrofit.getCoreAPI().postCalculateSpectrum4Lab(jsonObject).enqueue(new CoreCallBack<CalcSpectrumResult>() {
            @Override
            protected void onSuccess(CalcSpectrumResult result) {
                if (result != null) {
                    result.spectrums = SpectrumUtil.formatSpectrums(result.spectrums);
                }
                setCalcSpectrumResult(result, name);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * A null result leaves the card unchanged but still closes the loading dialog; Lab and RGB are
     * overwritten only when the server returns them, and the illuminant name is the one taken from
     * the feasible plan.
     */
    private void setCalcSpectrumResult(CalcSpectrumResult result, String name) {
        if (result != null) {
            mColor.spectrums = result.spectrums;
            mColor.illuminantName = name;
            if (result.lab != null) {
                mColor.l = result.lab.l;
                mColor.a = result.lab.a;
                mColor.b = result.lab.b;
            }
            if (result.rgb != null) {
                mColor.red = result.rgb.r;
                mColor.green = result.rgb.g;
                mColor.blue = result.rgb.b;
            }

            showColorCard();
        }
        LoadingDialog.close();
    }
}
