/*
 * Shows verification images by prepending UrlAddress.IMAGE_URL to relative paths from the intent.
 * It shows either a single avatar in image1 or the two ID card sides in image1 and image2, and
 * sets the title to match.
 */
package com.telsatra.motunhomesh.businessmodel.technician;

import android.widget.ImageView;

import butterknife.BindView;

import com.telsatra.motunhomesh.R;
import com.telsatra.motunhomesh.base.BaseActivity;
import com.telsatra.motunhomesh.businessmodel.presenter.ZizhiRenzhengPresenter;
import com.telsatra.motunhomesh.net.UrlAddress;
import com.telsatra.motunhomesh.utils.CheckUtils;
import com.telsatra.motunhomesh.utils.ImageManager;

public class RealNameAvatarActivity extends BaseActivity{

    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_realname_avatar;
    }

    @Override
    protected void initViews() {

        String touxiangPath = getIntent().getStringExtra("touxiangPath");
        if (CheckUtils.checkStringNoNull(touxiangPath)) {
            initTitle(true, true, "头像认证");
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + touxiangPath, image1);
        }

        String idcardPath1 = getIntent().getStringExtra("idcardPath1");
        String idcardPath2 = getIntent().getStringExtra("idcardPath2");
        // When both extras are present this branch runs second, so its title and first image
        // replace the avatar; idcardPath2 is loaded whenever idcardPath1 is non-empty.
        if (CheckUtils.checkStringNoNull(idcardPath1)) {
            initTitle(true, true, "实名认证");
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + idcardPath1, image1);
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + idcardPath2, image2);
        }
    }

    /**
     * The screen makes no calls on this presenter.
     */
    @Override
    protected ZizhiRenzhengPresenter onCreatePresenter() {
        return new ZizhiRenzhengPresenter(mContext);
    }

    @Override
    protected void loadData() {

    }
}
