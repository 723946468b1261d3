/*
 * Shows one image full screen, loaded by Glide either from a path string or from an int resource
 * id passed as an intent extra, with a close button that finishes the activity. Each of the two
 * static startActivity overloads puts just one of the two extras, and initView chooses between
 * them by checking the path first.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.dorvirio.aidyeing.databinding.ActivityPhotoBinding;
import com.dorvirio.aidyeing.ui.BaseActivity;

public class PhotoActivity extends BaseActivity {

    public static final String IMAGE_PATH_EXTRA = "image_path_extra";
    public static final String RESID_EXTRA = "resid_extra";
    private ActivityPhotoBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityPhotoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.close.setOnClickListener(view -> {
            finish();
        });

        // A non-empty path wins; the resource id is read only when the path is null or empty, and
        // it defaults to -1 when that extra is absent.
        String imagePath = getIntent().getStringExtra(IMAGE_PATH_EXTRA);

        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this)
                    .load(imagePath)
                    .into(binding.photoView);

        } else {
            int resId = getIntent().getIntExtra(RESID_EXTRA, -1);
            Glide.with(this)
                    .load(resId)
                    .into(binding.photoView);
        }

    }

    @Override
    protected void initData() {

    }


    public static void startActivity(Activity activity, String imagePath) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra(IMAGE_PATH_EXTRA, imagePath);
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, int resId) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra(RESID_EXTRA, resId);
        activity.startActivity(intent);
    }

}
