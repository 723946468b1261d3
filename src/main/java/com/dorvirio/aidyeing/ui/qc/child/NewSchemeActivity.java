/*
 * Form screen for creating or editing a colour-tolerance scheme. A scheme holds up to three
 * illuminants, a colour-difference formula, a qualified DE value with its warning value, and
 * optional min/max ranges for DL, Da, Db, DC and DH. When started with a model extra, initData
 * fills the form from that model and saving sends an update carrying the model's Id; without one
 * the form starts blank with the status box checked and saving sends an add. Illuminants are
 * fetched once into a shared list that the illuminant dialog, the slot filter and the name lookup
 * all read, while the three slot ids use -1 for an empty slot. Confirm runs validate first, then
 * opens SaveDialog, whose callback builds the request, and on server success the screen returns
 * the outcome through setResult and finishes.
 */
package com.dorvirio.aidyeing.ui.qc.child;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityNewSchemeBinding;
import com.dorvirio.aidyeing.model.ListItemBean;
import com.dorvirio.aidyeing.model.qc.AddProductControllerConfigRequest;
import com.dorvirio.aidyeing.model.qc.ProductControllerConfigModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;
import com.dorvirio.aidyeing.net.core.model.IlluminantResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.dialog.IlluminantDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.SaveDialog;
import com.dorvirio.aidyeing.weight.dialog.SingleSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click listener itself, so onClick dispatches every tappable row and button by
 * view id.
 */
public class NewSchemeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key under which a successful add returns the request that was sent, beside the new id
     * stored under ADD_SCHEME_ID.
     */
    public static final String ADD_SCHEME_EXTRA = "add_scheme_extra";
    public static final String ADD_SCHEME_ID = "add_scheme_id";
    /**
     * Intent key under which a successful update returns a model rebuilt from the request fields.
     */
    public static final String UPDATE_SCHEME_EXTRA = "update_scheme_extra";

    private ActivityNewSchemeBinding binding;
    /**
     * Shared by all three illuminant rows; the slot number passed to showDialog comes back as
     * selectedOption in the selection callback.
     */
    private IlluminantDialog mIlluminantDialog;
    private SingleSelectDialog mSingleSelectDialog;
    private SaveDialog saveDialog;
    private int detType = 1;
    /**
     * Filled only by getIlluminant, and always in place with clear and addAll, so the reference
     * handed to IlluminantDialog at construction remains this same list.
     */
    private List<IlluminantInfoModel> mIlluminantList = new ArrayList<>();
    /**
     * Each slot id is -1 while the slot is empty; the save callback leaves out the second and
     * third slots while they are -1.
     */
    private int mainIlluminantId = -1;
    private int secondIlluminantId = -1;
    private int thirdIlluminantId = -1;
    /**
     * Null means create mode, and non-null means edit mode; the save callback branches on this to
     * call either update or add.
     */
    private ProductControllerConfigModel mProductController;
    /**
     * Set only in edit mode from the model's name, so it stays null for a new scheme when it is
     * passed to saveDialog.show.
     */
    private String title;

    /**
     * Passing a null entity opens the screen in create mode, because initData reads the same
     * "model_extra" key and branches on null. Request code 0 is fixed, so the caller tells add
     * from update by the result code, 815 or 814.
     */
    public static void startActivityForResult(Activity activity, ProductControllerConfigModel entity) {
        Intent starter = new Intent(activity, NewSchemeActivity.class);
        starter.putExtra("model_extra", entity);
        activity.startActivityForResult(starter, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityNewSchemeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.llMainLight.setOnClickListener(this);
        binding.llSecondLight.setOnClickListener(this);
        binding.llThirdLight.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llColorDiff.setOnClickListener(this);
        // The dialogs are built before any data arrives; the illuminant dialog gets the
        // still-empty shared list, which getIlluminant fills later.
        initDialog();
        initTextWatcher();
    }

    @Override
    protected void initData() {
        // Edit mode begins here, and hiding llNewScheme removes the create-only part of the
        // layout.
        mProductController = getIntent().getParcelableExtra("model_extra");
        if (mProductController != null) {
            title = mProductController.getName();
            binding.titleView.setTitle(title);
            binding.llNewScheme.setVisibility(View.GONE);
            // The ids are parsed only inside this branch, so a model with empty illuminant names
            // leaves all three slot ids at -1 whatever its id string holds.
            if (!TextUtils.isEmpty(mProductController.getIlluminantNames())) {
                // Names and ids are split separately and matched only by position. Each filled
                // position shows its name and swaps the row icon to the modify image, while any
                // missing position keeps its slot empty.
                String[] split = mProductController.getIlluminantNames().split(",");
                if (split.length >= 1) {
                    binding.tvPrimary.setText(split[0]);
                    binding.tvPrimary.setVisibility(View.VISIBLE);
                    binding.ivMainLight.setBackgroundResource(R.mipmap.modify);
                }
                if (split.length >= 2) {
                    binding.tvSecondLight.setText(split[1]);
                    binding.tvSecondLight.setVisibility(View.VISIBLE);
                    binding.ivSecondLight.setBackgroundResource(R.mipmap.modify);
                }
                if (split.length >= 3) {
                    binding.tvThirdLight.setText(split[2]);
                    binding.tvThirdLight.setVisibility(View.VISIBLE);
                    binding.ivThirdLight.setBackgroundResource(R.mipmap.modify);
                }
                String[] splitIds = mProductController.getIlluminantIds().split(",");
                if (splitIds.length >= 1) {
                    mainIlluminantId = Integer.parseInt(splitIds[0]);
                }
                if (splitIds.length >= 2) {
                    secondIlluminantId = Integer.parseInt(splitIds[1]);
                }
                if (splitIds.length >= 3) {
                    thirdIlluminantId = Integer.parseInt(splitIds[2]);
                }
            }
            // detType holds the code of the selector's entries: 1 = CMC(2:1), 2 = CIEDE2000.
            detType = mProductController.DEType;
            binding.tvTolerance.setText(mProductController.DETypeName);
            // A stored value of 0 is shown as an empty field, for example 0.0 becomes "" and 1.5
            // becomes "1.5". nullHandler turns an empty field back into 0 on save, so a blank
            // field and zero round-trip to the same value.
            binding.etUnqualifiedValue.setText(zeroHandler(mProductController.getWarningDE()));
            binding.etDeMax.setText(zeroHandler(mProductController.getDE()));
            binding.etDlMin.setText(zeroHandler(mProductController.getDL_Min()));
            binding.etDlMax.setText(zeroHandler(mProductController.getDL_Max()));
            binding.etDaMin.setText(zeroHandler(mProductController.getDa_Min()));
            binding.etDaMax.setText(zeroHandler(mProductController.getDa_Max()));
            binding.etDbMin.setText(zeroHandler(mProductController.getDb_Min()));
            binding.etDbMax.setText(zeroHandler(mProductController.getDb_Max()));
            binding.etDcMin.setText(zeroHandler(mProductController.getDC_Min()));
            binding.etDcMax.setText(zeroHandler(mProductController.getDC_Max()));
            binding.etDhMin.setText(zeroHandler(mProductController.getDH_Min()));
            binding.etDhMax.setText(zeroHandler(mProductController.getDH_Max()));
        } else {
            // New schemes start with the status box checked, and its state is sent as IsDefault on
            // save.
            binding.ckStatus.setChecked(true);
            binding.titleView.setTitle(getString(R.string.qc_new_qc_sample));
        }
        // Runs in both modes because the illuminant dialogs and getIlluminantNameById depend on
        // the fetched list.
        getIlluminant();
    }

    /**
     * This name is saved as the first illuminant name. It comes from the row text, while the
     * second and third names are looked up by id in the fetched list.
     */
    private String getMainLight() {
        return binding.tvPrimary.getText().toString().trim();
    }

    /**
     * Double concatenation gives Java's default formatting, for example 2.0 becomes "2.0".
     */
    private String zeroHandler(double d) {
        return d != 0 ? d + "" : "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrow tag and state are toggled here and reset to "NORMAL_UP" in the selection
            // callback.
            case R.id.ll_color_diff:
                mSingleSelectDialog.showDialog();
                ViewUtils.setArrowState(binding.ivTabRightArrow);
                break;
            // Each row offers only illuminants not already taken by the other two slots, so one
            // illuminant cannot fill two slots. An empty slot passes -1, which filters out nothing
            // as long as no illuminant has id -1.
            case R.id.ll_main_light:
                // This runs before setNewData, so the flag is set on the shared model objects that
                // the filtered copy also holds.
                setIlluminantCheckedState(mainIlluminantId);
                mIlluminantDialog.setNewData(filter(secondIlluminantId, thirdIlluminantId));
                mIlluminantDialog.showDialog(1);
                break;
            case R.id.ll_second_light:
                setIlluminantCheckedState(secondIlluminantId);
                mIlluminantDialog.setNewData(filter(mainIlluminantId, thirdIlluminantId));
                mIlluminantDialog.showDialog(2);
                break;
            case R.id.ll_third_light:
                setIlluminantCheckedState(thirdIlluminantId);
                mIlluminantDialog.setNewData(filter(mainIlluminantId, secondIlluminantId));
                mIlluminantDialog.showDialog(3);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            // The save dialog opens only after every field rule in validate passes, and the
            // request itself is built in the SaveDialog callback.
            case R.id.tv_confirm:
                if (validate()) {
                    binding.tvConfirm.setClickable(true);
                    binding.tvConfirm.setTextColor(getResources().getColor(R.color.white));
                    binding.tvConfirm.setBackgroundResource(R.drawable.selector_button_solid_bg);
                    saveDialog.show(title);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Has an effect only in edit mode, where it marks the illuminant holding this slot as checked.
     * It only sets flags and never clears them.
     */
    private void setIlluminantCheckedState(int id) {
        if (mProductController != null) {
            for (int i = 0; i < mIlluminantList.size(); i++) {
                if (mIlluminantList.get(i).getId() == id) {
                    mIlluminantList.get(i).isChecked = true;
                }
            }
        }
    }

    private void initDialog() {

        // The callback receives the slot number given to showDialog and updates only that slot's
        // text, id and icon. A checked model fills the slot, while an unchecked model empties it
        // back to -1 and the add icon.
        mIlluminantDialog = new IlluminantDialog(this, mIlluminantList, new IlluminantDialog.OnSelectedListener() {
            @Override
            public void onSelectListener(IlluminantInfoModel model, int selectedOption) {

                if (model != null) {
                    switch (selectedOption) {

                        case 1:
                            if (model.isChecked) {

                                // A checked model with an empty name leaves the slot unchanged.
                                if (!TextUtils.isEmpty(model.name)) {
                                    binding.tvPrimary.setText(model.name);
                                    binding.tvPrimary.setVisibility(View.VISIBLE);
                                    mainIlluminantId = model.id;
                                    binding.ivMainLight.setBackgroundResource(R.mipmap.modify);
                                }
                            } else {
                                binding.tvPrimary.setText("");
                                binding.tvPrimary.setVisibility(View.GONE);
                                binding.ivMainLight.setBackgroundResource(R.mipmap.add18);
                                mainIlluminantId = -1;
                            }

                            break;
                        case 2:

                            if (model.isChecked) {
                                if (!TextUtils.isEmpty(model.name)) {
                                    binding.tvSecondLight.setText(model.name);
                                    binding.tvSecondLight.setVisibility(View.VISIBLE);
                                    secondIlluminantId = model.getId();
                                    binding.ivSecondLight.setBackgroundResource(R.mipmap.modify);
                                }
                            } else {
                                binding.tvSecondLight.setText("");
                                binding.tvSecondLight.setVisibility(View.GONE);
                                binding.ivSecondLight.setBackgroundResource(R.mipmap.add18);
                                secondIlluminantId = -1;
                            }

                            break;
                        case 3:

                            if (model.isChecked) {
                                if (!TextUtils.isEmpty(model.name)) {
                                    binding.tvThirdLight.setText(model.name);
                                    binding.tvThirdLight.setVisibility(View.VISIBLE);
                                    thirdIlluminantId = model.getId();
                                    binding.ivThirdLight.setBackgroundResource(R.mipmap.modify);
                                }
                            } else {
                                binding.tvThirdLight.setText("");
                                binding.tvThirdLight.setVisibility(View.GONE);
                                binding.ivThirdLight.setBackgroundResource(R.mipmap.add18);
                                thirdIlluminantId = -1;
                            }

                            break;
                    }
                }

                // The dialog is dismissed on every callback, including a null model, which changes
                // no slot.
                mIlluminantDialog.dismiss();
            }
        });

        // The first two tolerance entries map to detType 1 (CMC 2:1) and 2 (CIEDE2000). The first
        // is pre-checked, matching the default detType of 1.
        String[] strArray = getResources().getStringArray(R.array.tolerance);
        // The boolean marks the pre-checked entry, and the int becomes detType through
        // item.position in the listener below.
        List<ListItemBean> newArrayList = new ArrayList();
        newArrayList.add(new ListItemBean(strArray[0], 1, true));
        newArrayList.add(new ListItemBean(strArray[1], 2, false));
        mSingleSelectDialog = new SingleSelectDialog(this, getString(R.string.qc_select_chromatic_aberration_standard));
        mSingleSelectDialog.setNewData(newArrayList);
        mSingleSelectDialog.setOnItemCheckedListener(item -> {
            if (item != null) {
                if (item.isChecked) {
                    binding.tvTolerance.setText(item.name + "");
                    // Unchecking clears only the label, so detType keeps the last selected code
                    // and is still sent on save.
                    detType = item.position;
                } else {
                    binding.tvTolerance.setText("");
                }
            }

            // Setting "NORMAL_UP" before setArrowState puts the arrow back to its closed look,
            // whichever state the click left it in.
            binding.ivTabRightArrow.setTag("NORMAL_UP");
            ViewUtils.setArrowState(binding.ivTabRightArrow);
            mSingleSelectDialog.dismiss();

        });


        // Rejects an empty name and keeps the dialog open. Otherwise it turns the form into one
        // request and sends it as an update in edit mode or an add in create mode.
        saveDialog = new SaveDialog(this, (name, status) -> {
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast(getString(R.string.qc_enter_scheme_name));
                return;
            }
            saveDialog.dismiss();
            AddProductControllerConfigRequest request = new AddProductControllerConfigRequest();
            request.Name = name;
            // The ids and names are joined in slot order, skipping empty slots. For example, main
            // 5, second -1 and third 7 give "5,7", so reopening that scheme places the third
            // illuminant in the second slot.
            String ids = mainIlluminantId + "";
            String names = getMainLight();
            if (secondIlluminantId > -1) {
                ids = ids + "," + secondIlluminantId;
                // getIlluminantNameById returns "" for an id missing from the loaded list, which
                // leaves an empty entry after the comma.
                names = names + "," + getIlluminantNameById(secondIlluminantId);
            }
            if (thirdIlluminantId > -1) {
                ids = ids + "," + thirdIlluminantId;
                names = names + "," + getIlluminantNameById(thirdIlluminantId);
            }
            request.IlluminantIds = ids;
            request.IlluminantNames = names;
            request.DETypeName = binding.tvTolerance.getText().toString().trim();
            request.DEType = detType;
            // Empty fields are sent as 0. The fields are parsed here without their own check, so
            // the numeric rules in validate must hold beforehand.
            request.WarningDE = nullHandler(binding.etUnqualifiedValue.getText().toString().trim());
            request.DE = nullHandler(binding.etDeMax.getText().toString().trim());
            request.DL_Min = nullHandler(binding.etDlMin.getText().toString());
            request.DL_Max = nullHandler(binding.etDlMax.getText().toString());
            request.Da_Min = nullHandler(binding.etDaMin.getText().toString());
            request.Da_Max = nullHandler(binding.etDaMax.getText().toString());
            request.Db_Min = nullHandler(binding.etDbMin.getText().toString());
            request.Db_Max = nullHandler(binding.etDbMax.getText().toString());
            request.DC_Min = nullHandler(binding.etDcMin.getText().toString());
            request.DC_Max = nullHandler(binding.etDcMax.getText().toString());
            request.DH_Min = nullHandler(binding.etDhMin.getText().toString());
            request.DH_Max = nullHandler(binding.etDhMax.getText().toString());
            // In edit mode this is read from the box state as the user left it, because initData
            // never sets it from the model.
            request.IsDefault = binding.ckStatus.isChecked();
            if (mProductController != null) {
                request.Id = mProductController.getId();
                updateProductControllerConfig(request);
            } else {
                addProductControllerConfig(request);
            }

        });


    }

    /**
     * Turns an empty string into 0; any other value is parsed and passed through
     * ArgusUtils.formatDouble before it is stored in the request.
     */
    private double nullHandler(String s) {
        return TextUtils.isEmpty(s) ? 0 : ArgusUtils.formatDouble(Double.parseDouble(s.trim()));
    }

    /**
     * A linear search of the fetched list that returns the first match, or "" when no illuminant
     * has that id.
     */
    private String getIlluminantNameById(int thirdIlluminantId) {
        for (int i = 0; i < mIlluminantList.size(); i++) {
            if (thirdIlluminantId == mIlluminantList.get(i).getId()) {
                return mIlluminantList.get(i).getName();
            }
        }
        return "";
    }


    /**
     * Sends the edited scheme and, on success, returns a model rebuilt from the request under
     * UPDATE_SCHEME_EXTRA with result code 814. The caller receives what was sent, not data read
     * back from the server.
     */
    public void updateProductControllerConfig(AddProductControllerConfigRequest request) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .putProductControllerConfig(request)
                .enqueue(new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String msg, int count) {
                        LoadingDialog.close();
                        ToastUtil.showShortToast(getString(R.string.qc_modify_scheme_succ));
                        Intent intent = new Intent();
                        // Only the request fields listed below are copied into the returned model,
                        // and IsDefault is not among them.
                        ProductControllerConfigModel model = new ProductControllerConfigModel();
                        model.Id = request.Id;
                        model.Name = request.Name;
                        model.IlluminantIds = request.IlluminantIds;
                        model.IlluminantNames = request.IlluminantNames;
                        model.DETypeName = request.DETypeName;
                        model.DEType = request.DEType;
                        model.WarningDE = request.WarningDE;
                        model.DE = request.DE;
                        model.DL_Min = request.DL_Min;
                        model.DL_Max = request.DL_Max;
                        model.Da_Min = request.Da_Min;
                        model.Da_Max = request.Da_Max;
                        model.Db_Min = request.Db_Min;
                        model.Db_Max = request.Db_Max;
                        model.DC_Min = request.DC_Min;
                        model.DC_Max = request.DC_Max;
                        model.DH_Min = request.DH_Min;
                        model.DH_Max = request.DH_Max;
                        intent.putExtra(UPDATE_SCHEME_EXTRA, model);
                        setResult(814, intent);
                        finish();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * On success the server's Integer result is returned under ADD_SCHEME_ID, together with the
     * full request under ADD_SCHEME_EXTRA, with result code 815.
     */
    public void addProductControllerConfig(AddProductControllerConfigRequest request) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .postProductControllerConfig(request)
                .enqueue(new BaseCallBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer data, String msg, int count) {
                        LoadingDialog.close();
                        ToastUtil.showShortToast(getString(R.string.qc_add_scheme_succ));
                        Intent intent = new Intent();
                        intent.putExtra(ADD_SCHEME_ID, data);
                        intent.putExtra(ADD_SCHEME_EXTRA, request);
                        setResult(815, intent);
                        finish();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * Loads the illuminants into mIlluminantList, showing the loading dialog until success.
     */
    public void getIlluminant() {
        LoadingDialog.show(this);
        CoreRetrofit.getCoreAPI()
                .getIlluminant(1,1000)
                .enqueue(new CoreCallBack<IlluminantResult>() {
                    @Override
                    protected void onSuccess(IlluminantResult data) {
                        // Only a non-empty response replaces the list, so a null or empty result
                        // keeps whatever the list already held.
                        if (data != null && data.illuminants != null && data.illuminants.size() > 0) {
                            mIlluminantList.clear();
                            mIlluminantList.addAll(data.illuminants);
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
     * Checks the rules in a fixed order and stops at the first failure with a single toast. The
     * order is primary illuminant, qualified DE, warning DE, then the DL, Da, Db, DC and DH
     * ranges.
     */
    private boolean validate() {

        //check primary light source is empty
        String primaryIlluminant = binding.tvPrimary.getText().toString().trim();

        if (TextUtils.isEmpty(primaryIlluminant)) {

            Toast.makeText(this, getString(R.string.qc_primary_must_elected), Toast.LENGTH_SHORT).show();
            return false;
        }

        //check qualified value is empty
        String deMax = binding.etDeMax.getText().toString().trim();

        // An empty or non-numeric qualified value shows the field's own hint as the message.
        if (TextUtils.isEmpty(deMax)) {
            ToastUtil.showShortToast(binding.etDeMax.getHint().toString());
            return false;
        }

        double de;
        try {
            de = Double.valueOf(deMax);
        } catch (NumberFormatException e) {
            ToastUtil.showShortToast(binding.etDeMax.getHint().toString());
            return false;
        }

        // The limit of 2 is applied to the formatted value, the same cap that the text watcher
        // enforces while typing.
        if(ArgusUtils.formatDouble(de) > 2){

            ToastUtil.showShortToast(getString(R.string.qc_qualified_value_cannot_exceed_2));
            return false;
        }

        //check unqualified value is empty
        String warningDE = binding.etUnqualifiedValue.getText().toString().trim();

        if (TextUtils.isEmpty(warningDE)) {
            ToastUtil.showShortToast(binding.etUnqualifiedValue.getHint().toString());
            return false;
        }

        double warningDE_;
        try {
            warningDE_ = Double.valueOf(warningDE);
        } catch (NumberFormatException e) {
            ToastUtil.showShortToast(binding.etUnqualifiedValue.getHint().toString());
            return false;
        }

        //warning value must lie between the qualified value and 1.5 times it
        double deRound = ArgusUtils.formatDouble(de);
        double warningDERound = ArgusUtils.formatDouble(warningDE_);
        // The warning value must lie within the closed range from the qualified value to 1.5 times
        // it. For example, with DE 1.0 a warning of 1.5 passes, while 0.9 or 1.6 is rejected.
        if (warningDERound < deRound || warningDERound > ArgusUtils.formatDouble(deRound * 1.5)) {
            ToastUtil.showLongToast(getString(R.string.qc_warning_value_must_be_greater_than_qualified_value));
            return false;
        }

        //check DL max,min value is entered correctly
        if (!validateInput(binding.etDlMin, binding.etDlMax, "DL")) {
            return false;
        }

        //check Da max,min value is entered correctly
        if (!validateInput(binding.etDaMin, binding.etDaMax, "Da")) {
            return false;
        }

        //check Db max,min value is entered correctly
        if (!validateInput(binding.etDbMin, binding.etDbMax, "Db")) {
            return false;
        }

        // DC and DH follow the same paired min/max rule as the checks above.
        if (!validateInput(binding.etDcMin, binding.etDcMax, "DC")) {
            return false;
        }

        if (!validateInput(binding.etDhMin, binding.etDhMax, "DH")) {
            return false;
        }

        return true;

    }

    /**
     * Requires that a range is either fully blank or fully filled. A filled max must be valid and
     * greater than 0 but at most 2, and a filled min must be valid and between -2 and 0 inclusive.
     * For example, min -1 with max 1.5 passes, min 0.5 fails, and both blank passes. The type text
     * is put into each message with String.format.
     */
    private boolean validateInput(EditText minEditText, EditText maxEditText, String type) {

        String minString = minEditText.getText().toString().trim();
        String maxString = maxEditText.getText().toString().trim();

        // Each side is checked only once the other side has text, so two empty fields return true.
        if (!TextUtils.isEmpty(minString)) {

            if (TextUtils.isEmpty(maxString)) {

                Toast.makeText(this, String.format(getString(R.string.enter_maximum_value), type), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!ArgusUtils.isValidNum(maxString)) {

                Toast.makeText(this, String.format(getString(R.string.enter_maximum_value_incorrectly), type), Toast.LENGTH_SHORT).show();
                return false;
            }
            double maxNum = ArgusUtils.formatDouble(Double.parseDouble(maxString));
            // Both limits apply to the formatted value, which means max must lie in (0, 2].
            if (maxNum > 2) {

                Toast.makeText(this, String.format(getString(R.string.enter_maximum_value_cannot_exceed2), type), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (maxNum <= 0) {
                Toast.makeText(this, String.format(getString(R.string.enter_max_value_cannot_be_less_than_or_equal_to_0), type), Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        // This block mirrors the one above: whenever max has text, min must also be present and
        // valid.
        if (!TextUtils.isEmpty(maxString)) {

            if (TextUtils.isEmpty(minString)) {

                Toast.makeText(this, String.format(getString(R.string.enter_minimum_value), type), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (!ArgusUtils.isValidNum(minString)) {

                Toast.makeText(this, String.format(getString(R.string.enter_minimum_value_incorrectly), type), Toast.LENGTH_SHORT).show();
                return false;
            }

            double minNum = ArgusUtils.formatDouble(Double.parseDouble(minString));

            if (minNum < -2) {

                Toast.makeText(this, String.format(getString(R.string.enter_minimum_value_cannot_less_than2), type), Toast.LENGTH_SHORT).show();
                return false;
            }

            // A min of exactly 0 is allowed, while the max above must be strictly greater than 0.
            if (minNum > 0) {

                Toast.makeText(this, String.format(getString(R.string.enter_min_value_cannot_be_greater_than_0), type), Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        return true;
    }

    /**
     * Returns a new list so the shared list is never shrunk. The varargs path with no ids returns
     * the shared list itself.
     */
    private List<IlluminantInfoModel> filter(int... ids) {
        if (ids == null || ids.length == 0) {
            return mIlluminantList;
        }
        // Copies the shared list so removals do not affect what getIlluminantNameById and later
        // filters see.
        List<IlluminantInfoModel> list = new ArrayList<>();
        for (int j = 0; j < mIlluminantList.size(); j++) {
            list.add(mIlluminantList.get(j));
        }
        // Walks backwards so removing at index i does not shift the positions still to be visited.
        // For example, ids 1,2,3,4 filtered by (2,-1) leave 1,3,4.
        for (int i = list.size() - 1; i >= 0; i--) {
            IlluminantInfoModel illuminantInfoModel = list.get(i);
            for (int j = 0; j < ids.length; j++) {
                if (ids[j] == illuminantInfoModel.getId()) {
                    list.remove(i);
                }
            }
        }
        return list;
    }

    /**
     * Keeps the warning field tied to the qualified field: each valid edit of the qualified value
     * overwrites the warning value with 1.5 times it. Only afterTextChanged does any work.
     */
    private void initTextWatcher() {
        binding.etDeMax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or non-numeric text, such as a lone "." while typing, is ignored and
                // leaves the warning field unchanged.
                if (!TextUtils.isEmpty(editable.toString())) {
                    Double maxDe;
                    try {
                        maxDe = Double.valueOf(editable.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    if (ArgusUtils.formatDouble(maxDe) > 2) {
                        ToastUtil.showShortToast(getString(R.string.maximum_qualified_value_input2));

                        // setText calls this watcher again with "2", which fills the warning field
                        // before this call does so as well.
                        binding.etDeMax.setText("2");
                        maxDe = 2d;
                    }
                    // For example, typing 1 sets the warning field to "1.5", and typing 3 is
                    // capped to 2, which gives "3.0".
                    Double value = ArgusUtils.formatDouble(maxDe * 1.5);
                    binding.etUnqualifiedValue.setText(String.valueOf(value));
                }
            }
        });
    }
}
