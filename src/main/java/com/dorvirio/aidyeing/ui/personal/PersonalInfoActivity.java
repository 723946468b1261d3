/*
 * Shows the logged-in user's name, signature and avatar from the locally cached user model. Each
 * row opens a screen to edit the avatar, name or signature. The fields are filled in onResume
 * rather than initData, so changes made in those screens appear on return.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityPersonalInfoBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends BaseActivity {
    private ActivityPersonalInfoBinding binding;
    /**
     * Avatar URL from the cached user; it stays null until onResume finds a user, and it is passed
     * to the avatar screen.
     */
    private String mImagePath;

    @Override
    protected void setLayoutView() {
        binding = ActivityPersonalInfoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.llItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAvatarActivity.startActivity(PersonalInfoActivity.this, mImagePath);
            }
        });
        binding.llItem2.setOnClickListener(v -> ActivityUtils.startActivity(this, UserNameActivity.class, false));
        binding.llItem3.setOnClickListener(v -> ActivityUtils.startActivity(this, SignatureSettActivity.class, false));
    }

    @Override
    protected void onResume() {
        super.onResume();

        UserModel user = BaseActivity.getUserModel();
        if (user != null) {
            binding.tvUsername.setText(user.Name);
            // A blank or whitespace-only signature leaves the view's existing text.
            if (!TextUtils.isEmpty(user.Signature) && !TextUtils.isEmpty(user.Signature.trim()))
                binding.tvSignature.setText(user.Signature);
            mImagePath = user.Url;
            Glide.with(this)
                    .load(mImagePath)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_def)
                    .into(binding.ivUserIcon);
        }
    }

    @Override
    protected void initData() {
    }
}
